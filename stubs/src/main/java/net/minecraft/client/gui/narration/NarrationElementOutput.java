// Stand-in for Minecraft's NarrationElementOutput: where a GUI element puts what the narrator reads.
package net.minecraft.client.gui.narration;

import net.minecraft.network.chat.Component;

public interface NarrationElementOutput {
    void m_169146_(NarratedElementType type, Component contents);
}
