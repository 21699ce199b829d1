// Stand-in for Mojang's Window: the GUI-scaled screen size.
package com.mojang.blaze3d.platform;

public class Window {
    /**
     * These sizes never change here, unlike the game's window, whose size follows the real screen.
     */
    private int width = 854, height = 480;

    public int m_85445_() { return width; }
    public int m_85446_() { return height; }
}
