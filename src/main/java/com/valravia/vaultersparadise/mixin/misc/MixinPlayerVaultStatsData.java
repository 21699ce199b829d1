/*
 * Scales vault experience by the player's unlocked VaultExperiencedExpertise skills before it is
 * recorded. When any are unlocked, their percentages are summed onto 100 and the exp is scaled. A
 * colored notice of the extra amount is sent with ChatType.GAME_INFO, and the scaled amount is
 * added through the player's stats object in place of the original addVaultExp body. With none
 * unlocked, the original method runs untouched.
 */
package com.valravia.vaultersparadise.mixin.misc;

import com.valravia.vaultersparadise.VaultersParadise;
import com.valravia.vaultersparadise.expertise.VaultExperiencedExpertise;
import com.valravia.vaultersparadise.util.VaultPlayer;

import iskallia.vault.skill.base.Skill;
import iskallia.vault.skill.tree.ExpertiseTree;
import iskallia.vault.world.data.PlayerExpertisesData;
import iskallia.vault.world.data.PlayerVaultStatsData;

import java.util.List;

import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = PlayerVaultStatsData.class, remap = false)
public class MixinPlayerVaultStatsData {

    @Inject(method = "addVaultExp", at = @At("HEAD"), remap = false, cancellable = true)
    private void applyWisdomExpertise(ServerPlayer player, int exp, CallbackInfoReturnable<PlayerVaultStatsData> cir) {

        // The cast requires the player's level to be a ServerLevel; the expertise tree is looked
        // up per player from that level's data.
        ExpertiseTree expertises = PlayerExpertisesData.get((ServerLevel) player.f_19853_).getExpertises(player);
        List<VaultExperiencedExpertise> vaultExpertises = expertises.getAll(VaultExperiencedExpertise.class, Skill::isUnlocked);


        // Returning without cancelling lets the original addVaultExp record the unchanged exp.
        if (vaultExpertises.isEmpty()) {
            return;
        }

        double percent = 100.0;

        // Percentages add up rather than multiply: entries of 10 and 25 give 135 percent, so 200
        // exp becomes 270. Dividing by 100 last keeps a whole result whole (100 at 115 is 115).
        for(VaultExperiencedExpertise expertise : vaultExpertises) {
            percent += expertise.getIncreasedExpPercentage();
        }

        // The cast drops the fraction, so 7 exp at 110 percent gives 7.7 and then 7, a difference
        // of 0 and no message; results above Integer.MAX_VALUE saturate at that value.
        int modifiedExp = (int)(exp * percent / 100.0);

        VaultersParadise.LOGGER.info("Changed from {} to {}", exp, modifiedExp);
        int difference = modifiedExp - exp;
        // Only a positive gain is announced; a zero or negative difference still adds modifiedExp
        // below, just without a message.
        if(difference > 0) {
            int gold = 14286592;
            int gray = 11184810;

            // Four styled parts are chained: the title and the amount in gold, the two connecting
            // phrases in gray, with the amount formatted with commas by VaultPlayer.
            Component enabledMessage = Component.m_130674_("Vault Wisdom ")
                    .m_6881_()
                    .m_130938_((style) -> style.m_131148_(TextColor.m_131266_(gold))).m_6881_()
                    .m_7220_(Component.m_130674_("granted you").m_6881_()
                            .m_130938_((style) -> {
                                return style.m_131148_(TextColor.m_131266_(gray));
                            }))
                    .m_7220_(Component.m_130674_(" " + VaultPlayer.formatNumberWithCommas(difference)).m_6881_().m_130938_((style) -> {
                        return style.m_131148_(TextColor.m_131266_(gold));
                    }))
                    .m_7220_(Component.m_130674_(" extra experience").m_6881_()
                            .m_130938_((style) -> {
                                return style.m_131148_(TextColor.m_131266_(gray));
                            }));
            player.m_9146_(enabledMessage, ChatType.GAME_INFO, player.m_142081_());

        }

        PlayerVaultStatsData self = (PlayerVaultStatsData) (Object) this;
        // With the original body skipped, this call is where the scaled exp is actually recorded.
        self.getVaultStats(player).addVaultExp(player.m_20194_(), modifiedExp);

        self.m_77762_();
        // The data object itself is returned, as the original method's return type requires.
        cir.setReturnValue(self);
        cir.cancel();
    }
}
