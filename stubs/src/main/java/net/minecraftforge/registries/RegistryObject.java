// Stand-in for Forge's RegistryObject: filled when its deferred register runs.
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

/**
 * Lacks Forge's isPresent and other helpers.
 */
public class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation name;
    T value;

    RegistryObject(ResourceLocation name) { this.name = name; }

    @Override public T get() { return Objects.requireNonNull(value, () -> "Registry Object not present: " + name); }
    public ResourceLocation getId() { return name; }
}
