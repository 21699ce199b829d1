// Stand-in for Minecraft's AbstractClientPlayer: a player seen by the client, with its skin.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractClientPlayer extends Player {
    protected AbstractClientPlayer(ClientLevel level, GameProfile profile) {
        super(level, profile);
    }

    /**
     * Asks the skin manager directly; Minecraft's uses the player's connection info, else the
     * default skin.
     */
    public ResourceLocation m_108560_() {
        var skins = Minecraft.m_91087_().m_91109_();
        MinecraftProfileTexture skin = skins.m_118815_(m_36316_()).get(MinecraftProfileTexture.Type.SKIN);
        return skin == null ? DefaultPlayerSkin.m_118627_(m_142081_()) : skins.m_118825_(skin, MinecraftProfileTexture.Type.SKIN);
    }
}
