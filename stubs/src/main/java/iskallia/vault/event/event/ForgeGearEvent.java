// Stand-in for Vault Hunters' ForgeGearEvent: gear was crafted at a forge.
package iskallia.vault.event.event;

import iskallia.vault.gear.crafting.recipe.VaultForgeRecipe;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class ForgeGearEvent extends Event {
    private final Player player;
    private final VaultForgeRecipe recipe;

    public ForgeGearEvent(Player player, VaultForgeRecipe recipe) { this.player = player; this.recipe = recipe; }

    public Player getPlayer() { return player; }
    public VaultForgeRecipe getRecipe() { return recipe; }
}
