// Stand-in for Vault Hunters' VaultXPFoodItem: food that grants vault experience when eaten.
package iskallia.vault.item;

import iskallia.vault.util.MathUtilities;
import iskallia.vault.world.data.PlayerVaultStatsData;
import java.util.function.Supplier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;

public abstract class VaultXPFoodItem extends Item {
    protected VaultXPFoodItem(Item.Properties properties) { super(properties); }

    public abstract void grantExp(ServerPlayer player, int count);

    public static class Flat extends VaultXPFoodItem {
        private final Supplier<Integer> min;
        private final Supplier<Integer> max;

        public Flat(Supplier<Integer> min, Supplier<Integer> max, Item.Properties properties) {
            super(properties);
            this.min = min;
            this.max = max;
        }

        /** One roll for the whole count. */
        @Override
        public void grantExp(ServerPlayer player, int count) {
            PlayerVaultStatsData.get(player.m_183503_()).addVaultExp(player, MathUtilities.getRandomInt(min.get(), max.get()) * count);
        }
    }
}
