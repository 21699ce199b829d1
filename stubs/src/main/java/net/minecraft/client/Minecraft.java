// Stand-in for Minecraft's client: the level, local player, font, window, item renderer and skins.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.SkinManager;

public class Minecraft {
    /**
     * Built at class load with no-argument parts, whereas the game sets its single instance when
     * its client starts.
     */
    private static final Minecraft INSTANCE = new Minecraft();
    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public final Font f_91062_ = new Font();
    private final Window window = new Window();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final SkinManager skinManager = new SkinManager();

    public static Minecraft m_91087_() { return INSTANCE; }

    public Window m_91268_() { return window; }
    public ItemRenderer m_91291_() { return itemRenderer; }
    public SkinManager m_91109_() { return skinManager; }
}
