// Stand-in for Vault Hunters' VaultForgeRecipe: inputs and an output made at a given gear level.
package iskallia.vault.gear.crafting.recipe;

import iskallia.vault.container.oversized.OverSizedItemStack;
import iskallia.vault.gear.data.VaultGearData;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class VaultForgeRecipe {
    private final ResourceLocation id;
    private final ItemStack output;
    private final List<ItemStack> inputs;

    public VaultForgeRecipe(ResourceLocation id, ItemStack output, List<ItemStack> inputs) {
        this.id = id; this.output = output; this.inputs = inputs;
    }

    public ResourceLocation getId() { return id; }
    public List<ItemStack> getInputs() { return inputs; }

    /** Unlocking recipes is not modelled in the host: every player may craft every recipe. */
    public boolean canCraft(Player player) { return true; }

    public ItemStack createOutput(List<OverSizedItemStack> consumed, ServerPlayer crafter, int level) {
        ItemStack stack = output.m_41777_();
        VaultGearData data = VaultGearData.read(stack);
        data.setItemLevel(level);
        data.write(stack);
        return stack;
    }
}
