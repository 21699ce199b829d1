// Stand-in for Minecraft's Item: stack size, durability, creative tab and the use and tooltip hooks.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> {
    private final int maxStackSize, maxDamage;
    private final CreativeModeTab category;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.category = properties.category;
    }

    public int m_41459_() { return maxStackSize; }
    public int m_41462_() { return maxDamage; }
    public CreativeModeTab m_41471_() { return category; }

    /**
     * Gives SUCCESS on the client and CONSUME on the server; Minecraft's default passes unless the
     * item is food.
     */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.m_5776_());
    }

    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }

    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) { }

    public static class Properties {
        int maxStackSize = 64, maxDamage;
        CreativeModeTab category;

        public Properties m_41491_(CreativeModeTab tab) { category = tab; return this; }
        /**
         * No check here; Minecraft throws when a stack size is set after durability.
         */
        public Properties m_41487_(int size) { maxStackSize = size; return this; }

        public Properties m_41503_(int damage) {
            maxDamage = damage;
            maxStackSize = 1;
            return this;
        }
    }
}
