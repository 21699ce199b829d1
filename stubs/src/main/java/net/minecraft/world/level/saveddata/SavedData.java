// Stand-in for Minecraft's SavedData: data saved with the world once marked dirty.
package net.minecraft.world.level.saveddata;

public abstract class SavedData {
    private boolean dirty;

    public void m_77762_() { dirty = true; }
    public boolean m_77764_() { return dirty; }
}
