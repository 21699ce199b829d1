// Stand-in for Minecraft's CommandSourceStack: a command source with its permission level; replies are kept.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

public class CommandSourceStack {
    private final MinecraftServer server;
    private final int permissionLevel;
    public final List<Component> replies = new ArrayList<>();

    public CommandSourceStack(MinecraftServer server, int permissionLevel) { this.server = server; this.permissionLevel = permissionLevel; }

    public boolean m_6761_(int level) { return permissionLevel >= level; }

    public void m_81352_(Component message) { replies.add(message); }
}
