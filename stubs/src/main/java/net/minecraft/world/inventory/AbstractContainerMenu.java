// Stand-in for Minecraft's AbstractContainerMenu: an open menu; broadcasts are counted.
package net.minecraft.world.inventory;

public abstract class AbstractContainerMenu {
    public int broadcasts;

    public void m_38946_() { broadcasts++; }
}
