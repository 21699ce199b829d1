package com.valravia.vaultersparadise.item;

import java.util.List;
import java.util.Random;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Trades itself for a random spawn egg drawn from two mod namespaces.
 */
public class MysteriousMobEggItem extends Item {

    public MysteriousMobEggItem(Properties properties) {
        super(properties);
    }

    // Does nothing when used on a block.
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        return InteractionResult.PASS;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        // Spawn logic if the item is used.
        // Run on server-side = "!world.isClientSide" = Executes on the server and is synced to the client.
        if (!world.m_5776_()) { // m_5776_() = isClientSide.
            // The candidate list is rebuilt from the item registry on every use. It keeps
            // tropicraft keys ending in _spawn_egg that contain no "void", plus any
            // alexsmobs:spawn_egg_ key. With no match, nothing is given and the item is kept.
            ItemStack stack = player.m_21120_(hand);
            // Get all matching spawn eggs.
            List<ResourceLocation> spawnEggs = ForgeRegistries.ITEMS.getKeys().stream()
                    // Filter out bad eggs.
                    .filter(key -> 
                        (!key.toString().contains("void") && key.toString().startsWith("tropicraft:") && key.toString().endsWith("_spawn_egg")) || key.toString().startsWith("alexsmobs:spawn_egg_")
                    ).toList();
            // Pick a random spawn egg.
            if (!spawnEggs.isEmpty()) {
                ResourceLocation randomEgg = spawnEggs.get(new Random().nextInt(spawnEggs.size()));
                ItemStack spawnEgg = new ItemStack(ForgeRegistries.ITEMS.getValue(randomEgg));
                // Give the player the Spawn Egg.
                player.m_36176_(spawnEgg, false);
                // One item is consumed, only after the egg is handed over.
                stack.m_41774_(1); // Consume this item.
            }
        }
        return InteractionResultHolder.m_19092_(player.m_21120_(hand), world.m_5776_());
    }
}
