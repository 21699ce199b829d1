// Stand-in for Minecraft's ParticleTypes: named particle kinds.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions f_123813_ = named("explosion");
    public static final ParticleOptions f_123796_ = named("cloud");

    /**
     * These are unregistered objects that carry only a name, unlike Minecraft's registered types.
     */
    private static ParticleOptions named(String name) {
        return new ParticleOptions() {
            @Override public String toString() { return name; }
        };
    }
}
