// Stand-in for Mojang's RenderSystem: render state calls do nothing here.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static void m_69478_() { }
}
