// Stand-in for Vault Hunters' Template: a structure template known by its key.
package iskallia.vault.core.world.template;

import net.minecraft.resources.ResourceLocation;

public class Template {
    private final Key key;

    public Template(ResourceLocation id) { this.key = new Key(id); }

    public Key getKey() { return key; }

    public record Key(ResourceLocation getId) { }
}
