// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import java.util.UUID;
import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private final MinecraftServer server;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, profile);
        this.server = server;
    }

    @Override public MinecraftServer m_20194_() { return server; }
    @Override public ServerLevel m_183503_() { return (ServerLevel) f_19853_; }

    /**
     * Routes the message through m_5661_, while Minecraft sends a chat packet to the client.
     */
    public void m_9146_(Component message, ChatType type, UUID sender) {
        m_5661_(message, type == ChatType.GAME_INFO);
    }
}
