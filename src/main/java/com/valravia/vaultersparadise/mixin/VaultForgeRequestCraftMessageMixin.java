/*
 * Replaces the handling of a vault forge craft request packet with its own version that adds a
 * modifier step to the crafted item. The private recipe, level and shift fields are read from the
 * message by reflection. A task queued on the network context then finds a craftable recipe among
 * the tile's supported types, consumes its inputs from the player and tile inventories, and builds
 * the output at a bounded level. The output passes through
 * CatalystUtil.replaceRandomNegativeModifier before it is placed, followed by a level event, a
 * container update, a particle packet and a ForgeGearEvent.
 */
package com.valravia.vaultersparadise.mixin;

import com.valravia.vaultersparadise.VaultersParadise;
import com.valravia.vaultersparadise.util.CatalystUtil;

import iskallia.vault.block.entity.base.ForgeRecipeTileEntity;
import iskallia.vault.config.recipe.ForgeRecipeType;
import iskallia.vault.container.oversized.OverSizedInventory;
import iskallia.vault.container.oversized.OverSizedItemStack;
import iskallia.vault.container.spi.ForgeRecipeContainer;
import iskallia.vault.event.event.ForgeGearEvent;
import iskallia.vault.gear.crafting.recipe.VaultForgeRecipe;
import iskallia.vault.init.ModConfigs;
import iskallia.vault.init.ModNetwork;
import iskallia.vault.network.message.ForgeParticleMessage;
import iskallia.vault.network.message.VaultForgeRequestCraftMessage;
import iskallia.vault.util.InventoryUtil;
import iskallia.vault.util.SidedHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = VaultForgeRequestCraftMessage.class, remap = false)
public class VaultForgeRequestCraftMessageMixin {

    /**
     * Cancelling at HEAD means the packet's own handle body never runs, so everything the original
     * did must happen here.
     */
    @Inject(method = "handle", at = @At("HEAD"), cancellable = true)
    private static void handle(VaultForgeRequestCraftMessage message, Supplier<NetworkEvent.Context> contextSupplier, CallbackInfo ci) {
        ci.cancel();
        try {
            // Use reflection to access private fields
            Field recipeField = VaultForgeRequestCraftMessage.class.getDeclaredField("recipe");
            Field levelField = VaultForgeRequestCraftMessage.class.getDeclaredField("level");
            Field shiftField = VaultForgeRequestCraftMessage.class.getDeclaredField("shift");
            
            recipeField.setAccessible(true);
            levelField.setAccessible(true);
            shiftField.setAccessible(true);
            
            final ResourceLocation recipe = (ResourceLocation) recipeField.get(message);
            final int level = (Integer) levelField.get(message);
            final boolean shift = (Boolean) shiftField.get(message);
            
            NetworkEvent.Context context = contextSupplier.get();
            // The craft runs later inside the queued task, so exceptions thrown in it are not
            // caught by the surrounding try.
            context.enqueueWork(() -> {
                ServerPlayer requester = context.getSender();
                if (requester == null) {
                    return;
                }
                AbstractContainerMenu abstractMenu = requester.f_36096_;
                if (!(abstractMenu instanceof ForgeRecipeContainer container)) {
                    return;
                }
                // Returns without crafting unless m_41619_ holds for the result slot's current
                // stack.
                if (!container.getResultSlot().m_7993_().m_41619_()) {
                    return;
                }
                ForgeRecipeTileEntity tile = container.getTile();
                if (tile == null) {
                    return;
                }
                VaultForgeRecipe forgeRecipe = null;
                // The first supported recipe type that knows the id and whose recipe passes
                // canCraft for this player wins; later types are not consulted.
                for (ForgeRecipeType type : tile.getSupportedRecipeTypes()) {
                    VaultForgeRecipe found = type.getRecipe(recipe);
                    if (found != null && found.canCraft(requester)) {
                        forgeRecipe = found;
                        break;
                    }
                }
                if (forgeRecipe == null) {
                    return;
                }
                Inventory playerInventory = requester.m_150109_();
                OverSizedInventory tileInventory = tile.getInventory();
                List<OverSizedItemStack> consumed = new ArrayList<>();
                // The inputs are first checked with the true flag; only if that succeeds is the
                // same call repeated with false, which fills consumed with the stacks that
                // createOutput receives.
                if (InventoryUtil.consumeInputs(forgeRecipe.getInputs(), playerInventory, tileInventory, true)) {
                    if (InventoryUtil.consumeInputs(forgeRecipe.getInputs(), playerInventory, tileInventory, false, consumed)) {
                        // m_14045_ takes the requested level with 0 and the smaller of the
                        // configured max level and the player's vault level; for a request of 80
                        // with a max of 100 and a vault level of 50, the upper argument is 50.
                        int itemLevel = Mth.m_14045_(level, 0, Math.min(ModConfigs.LEVELS_META.getMaxLevel(), SidedHelper.getVaultLevel(requester)));
                        ItemStack output = forgeRecipe.createOutput(consumed, requester, itemLevel);


            VaultersParadise.LOGGER.info("========== FORGE CRAFTING OUTPUT ==========");
            VaultersParadise.LOGGER.info("Player: {}", requester.m_7755_().getString());
            VaultersParadise.LOGGER.info("Recipe: {}", recipe);
            VaultersParadise.LOGGER.info("Level: {}", itemLevel);
            VaultersParadise.LOGGER.info("Item: {}", output.m_41720_().getRegistryName());
            // The NBT is logged before and after the modifier change, and the change itself only
            // happens when m_41782_ is true for the output.
            if (output.m_41782_()) {


                VaultersParadise.LOGGER.info("Original NBT Data: {}", output.m_41783_().toString());
                

                CatalystUtil.replaceRandomNegativeModifier(output);
                
                
                VaultersParadise.LOGGER.info("Modified NBT Data: {}", output.m_41783_().toString());
            } else {
                VaultersParadise.LOGGER.info("No NBT data present on item");
            }
            VaultersParadise.LOGGER.info("==========================================");


                        // With shift set, the output goes to the result slot only when m_36054_ on
                        // the player inventory returns false; without shift it always goes there.
                        if (shift) {
                            if (!requester.m_150109_().m_36054_(output)) {
                                container.getResultSlot().m_5852_(output);
                            }
                        } else {
                            container.getResultSlot().m_5852_(output);
                        }
                        requester.f_19853_.m_46796_(1030, tile.m_58899_(), 0);
                        container.m_38946_();
                        // The particle packet goes to every connected client, not just those near
                        // the tile.
                        ModNetwork.CHANNEL.send(PacketDistributor.ALL.noArg(), new ForgeParticleMessage(tile.m_58899_()));
                        MinecraftForge.EVENT_BUS.post(new ForgeGearEvent(requester, forgeRecipe));
                    }
                }
         });
         // Marked handled right after queuing, before the task has run.
         context.setPacketHandled(true);
        } catch (Exception e) {
            // Only reflection failures and errors while queuing reach here; the task queued below
            // just logs, so no item is crafted and the packet is still marked handled.
            VaultersParadise.LOGGER.error("Error in VaultForgeRequestCraftMessageMixin: ", e);

            ci.cancel();
           
            NetworkEvent.Context context = contextSupplier.get();
            context.enqueueWork(() -> {
                VaultersParadise.LOGGER.error("Falling back to original handle method");
            });
            context.setPacketHandled(true);
        }
         
     }
 }
