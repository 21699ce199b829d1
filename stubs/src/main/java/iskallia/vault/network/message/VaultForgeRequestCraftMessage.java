// Stand-in for Vault Hunters' VaultForgeRequestCraftMessage: a client's request to craft a forge recipe.
package iskallia.vault.network.message;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;

public class VaultForgeRequestCraftMessage {
    private final ResourceLocation recipe;
    private final int level;
    private final boolean shift;

    public VaultForgeRequestCraftMessage(ResourceLocation recipe, int level, boolean shift) {
        this.recipe = recipe; this.level = level; this.shift = shift;
    }

    /** The host's own handling is not modelled; the mod replaces it. */
    public static void handle(VaultForgeRequestCraftMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        contextSupplier.get().setPacketHandled(true);
    }
}
