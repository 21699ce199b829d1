// Stand-in for Vault Hunters' ForgeRecipeType: a kind of forge recipe and its recipes by id.
package iskallia.vault.config.recipe;

import iskallia.vault.gear.crafting.recipe.VaultForgeRecipe;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class ForgeRecipeType {
    private final Map<ResourceLocation, VaultForgeRecipe> recipes = new HashMap<>();

    public ForgeRecipeType add(VaultForgeRecipe recipe) { recipes.put(recipe.getId(), recipe); return this; }
    public VaultForgeRecipe getRecipe(ResourceLocation id) { return recipes.get(id); }
}
