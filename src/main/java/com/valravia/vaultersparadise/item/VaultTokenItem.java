/*
 * Turns a held stack of tokens into currency balance. Using it on a block passes, so only the
 * in-air use path acts. On the server that path reads the whole stack count, messages the player,
 * empties the stack and credits that count to the player's balance in the money manager under a
 * fixed currency id. The client side returns the held stack unchanged.
 */
package com.valravia.vaultersparadise.item;

import dicemc.money.api.MoneyManager;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class VaultTokenItem extends Item {
    public VaultTokenItem(Properties properties) {
        super(properties);
    }

    @Override // Shift-Hover Tooltip
    public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(new TextComponent("Grants a ").m_130940_(ChatFormatting.YELLOW)
                .m_7220_(new TextComponent("Vault Token ").m_130940_(ChatFormatting.BLUE))
                .m_7220_(new TextComponent("upon use,").m_130940_(ChatFormatting.YELLOW))
        );
        tooltip.add(new TextComponent("Which can be used in the ").m_130940_(ChatFormatting.YELLOW)
                .m_7220_(new TextComponent("Server Shop").m_130940_(ChatFormatting.BLUE))
        );
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        // PASS lets the game fall through to the in-air use handler, so redemption does not depend
        // on what is targeted.
        return InteractionResult.PASS;
    }

    // Currency System API: Namespace = "dicemcmm", ID = "player".
    public static final ResourceLocation currencyType = new ResourceLocation("dicemcmm", "player");

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        // Grant purchasing power upon use.
        // Run on server-side = "!world.isClientSide" = Executes on the server and is synced to the client.
        if (!world.m_5776_()) { // m_5776_() = isClientSide.
            // The whole stack is redeemed in one use, not a single token.
            ItemStack stack = player.m_21120_(hand);
            // 1 Token = 1 Currency
            int count = stack.m_41613_();

            player.m_6352_(new TextComponent(count + " Vault Tokens were redeemed!")
                    .m_130940_(ChatFormatting.RED), player.m_142081_());
            // count was captured first, so emptying the stack does not change the amount credited:
            // with 16 tokens held, the player is told 16, the stack drops to 0 and the balance
            // rises by 16.
            stack.m_41774_(count);

            // The 16-per-stack limit set in ModItems caps one redemption at 16 units.
            MoneyManager.get().changeBalance(VaultTokenItem.currencyType, player.m_142081_(), count);
        }
        // Re-reads the held slot, which after a server-side redemption holds the emptied stack.
        return InteractionResultHolder.m_19092_(player.m_21120_(hand), world.m_5776_());
    }
}
