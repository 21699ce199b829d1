// Stand-in for Minecraft's EntityDataAccessor: the id of one synched value.
package net.minecraft.network.syncher;

public class EntityDataAccessor<T> {
    private final int id;

    public EntityDataAccessor(int id) { this.id = id; }

    public int m_135015_() { return id; }
}
