/*
 * Renders a companion as a player-shaped model that wears its owner's skin and is scaled by the
 * companion's own scale value. The constructor builds a wide and a slim PlayerModel and adds an
 * armour layer and the held-item layer. On each render call, one of the two models is picked from
 * the owner's UUID before the superclass draws. The texture lookup tries a static per-owner cache,
 * then the live owner player's skin, then a profile lookup through the game's skin manager, and
 * finally a default skin. Results found in the second and third steps are stored in SKIN_CACHE
 * until clearSkinCache empties it.
 */
package com.valravia.vaultersparadise.client.render;

import com.valravia.vaultersparadise.VaultersParadise;
import com.valravia.vaultersparadise.entity.CompanionEntity;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class CompanionRenderer extends LivingEntityRenderer<CompanionEntity, PlayerModel<CompanionEntity>> {

    /**
     * Static, so every CompanionRenderer shares it. An entry stays until clearSkinCache runs, so a
     * cached owner keeps the same texture even if a later lookup would find another.
     */
    private static final Map<UUID, ResourceLocation> SKIN_CACHE = new HashMap<>();

    private final PlayerModel<CompanionEntity> wideModel;
    private final PlayerModel<CompanionEntity> slimModel;

    public CompanionRenderer(EntityRendererProvider.Context context) {
        // The wide model passed here ends up in f_115290_. The next line keeps a reference to it
        // before m_7392_ starts replacing that field.
        super(context, new PlayerModel<>(context.m_174023_(ModelLayers.f_171162_), false), 0.5f);
        this.wideModel = this.f_115290_;
        this.slimModel = new PlayerModel<>(context.m_174023_(ModelLayers.f_171166_), true);

        this.m_115326_(new HumanoidArmorLayer<>(this,
                new HumanoidModel<>(context.m_174023_(ModelLayers.f_171164_)),
                new HumanoidModel<>(context.m_174023_(ModelLayers.f_171165_))
        ));

        this.m_115326_(new CompanionItemInHandLayer<>(this));

        VaultersParadise.LOGGER.info("CompanionRenderer initialized");
    }

    @Override
    public ResourceLocation m_5478_(CompanionEntity entity) {
        UUID ownerUUID = entity.getOwnerUUID();
        Player owner = entity.getOwner();

        // The cache is checked first, so once an owner is cached, the player and profile lookups
        // below never run again for that UUID.
        if (ownerUUID != null && SKIN_CACHE.containsKey(ownerUUID)) {
            return SKIN_CACHE.get(ownerUUID);
        }

        if (owner instanceof AbstractClientPlayer abstractPlayer) {
            ResourceLocation skinLoc = abstractPlayer.m_108560_();
            // A skin found this way is cached only when there is a UUID to key it by. Otherwise it
            // is still returned, but it is looked up again next frame.
            if (ownerUUID != null) {
                SKIN_CACHE.put(ownerUUID, skinLoc);
            }
            return skinLoc;
        }

        if (ownerUUID != null) {
            try {
                // The profile pairs the owner's UUID with the string held in the synced skin
                // field, which setOwner fills from the player's name.
                GameProfile gameProfile = new GameProfile(ownerUUID, entity.getSkinTexture());
                Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> textureMap =
                        Minecraft.m_91087_().m_91109_().m_118815_(gameProfile);

                // If the map has no SKIN entry, nothing is cached and the code falls through to
                // the default. The lookup is then repeated on every later call.
                if (textureMap.containsKey(MinecraftProfileTexture.Type.SKIN)) {
                    MinecraftProfileTexture skinTexture = textureMap.get(MinecraftProfileTexture.Type.SKIN);
                    ResourceLocation skinLoc = Minecraft.m_91087_().m_91109_()
                            .m_118825_(skinTexture, MinecraftProfileTexture.Type.SKIN);
                    SKIN_CACHE.put(ownerUUID, skinLoc);
                    return skinLoc;
                }
            } catch (Exception e) {
                // Any failure in the profile lookup is logged, and the code falls through to the
                // default skin instead of stopping the render.
                VaultersParadise.LOGGER.warn("Failed to load skin for companion owner: " + entity.getSkinTexture(), e);
            }
        }

        // A known UUID gives a default skin picked from that UUID. No UUID gives a single fixed
        // default.
        return ownerUUID != null
                ? DefaultPlayerSkin.m_118627_(ownerUUID)
                : DefaultPlayerSkin.m_118626_();
    }

    @Override
    protected void m_7546_(CompanionEntity entity, PoseStack poseStack, float partialTick) {
        // The same factor goes on all three axes, so the default 0.5 draws the companion at half
        // size in every direction.
        float scale = entity.getCompanionScale();
        poseStack.m_85841_(scale, scale, scale);
    }

    @Override
    public void m_7392_(CompanionEntity entity, float entityYaw, float partialTicks,
                         PoseStack matrixStack, MultiBufferSource buffer, int packedLight) {
        // Slim arms when the owner's default skin model is slim, wide arms otherwise.
        UUID ownerUUID = entity.getOwnerUUID();
        // The arm model comes from the UUID's default skin model, not from the texture found
        // above. For example, a UUID whose default model is "slim" gets slimModel even if its
        // actual skin is wide.
        this.f_115290_ = ownerUUID != null && DefaultPlayerSkin.m_118629_(ownerUUID).equals("slim") ? slimModel : wideModel;
        // These model fields are set before every draw because one model instance serves every
        // companion this renderer draws. Values from one entity would otherwise carry over to the
        // next.
        this.m_7200_().m_8009_(true);
        this.m_7200_().f_102817_ = entity.m_6047_();

        super.m_7392_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }

    @Override
    protected boolean m_6512_(CompanionEntity entity) {
        // The label shows only when both the entity's m_6052_ and the superclass's own check
        // return true.
        return entity.m_6052_() && super.m_6512_(entity);
    }

    /**
     * Drops every cached owner skin, so the next m_5478_ call for each owner runs the full lookup
     * again.
     */
    public static void clearSkinCache() {
        SKIN_CACHE.clear();
    }
}
