// Stand-in for Minecraft's SkinManager: profile textures the host knows, registered as texture locations.
package net.minecraft.client.resources;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.resources.ResourceLocation;

public class SkinManager {
    public final Map<UUID, Map<MinecraftProfileTexture.Type, MinecraftProfileTexture>> profileTextures = new HashMap<>();

    public Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> m_118815_(GameProfile profile) {
        return profileTextures.getOrDefault(profile.getId(), Map.of());
    }

    public ResourceLocation m_118825_(MinecraftProfileTexture texture, MinecraftProfileTexture.Type type) {
        // Uses the hash as is; Minecraft's hashes it again and downloads the texture.
        return new ResourceLocation("skins/" + texture.getHash());
    }
}
