// Stand-in for Minecraft's Screen: the shift key's state is a field set by the host.
package net.minecraft.client.gui.screens;

public class Screen {
    public static boolean shiftDown;

    public static boolean m_96638_() { return shiftDown; }
}
