// Stand-in for Vault Hunters' JigsawTemplate: a template assembled around a root template.
package iskallia.vault.core.world.template;

import net.minecraft.resources.ResourceLocation;

public class JigsawTemplate extends Template {
    private final Template root;

    public JigsawTemplate(ResourceLocation id, Template root) {
        super(id);
        this.root = root;
    }

    public Template getRoot() { return root; }
}
