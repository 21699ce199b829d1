// Stand-in for Minecraft's CommandSourceStack: the server as a command source; replies are kept.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

public class CommandSourceStack {
    private final MinecraftServer server;
    public final List<Component> replies = new ArrayList<>();

    public CommandSourceStack(MinecraftServer server) { this.server = server; }

    public void m_81352_(Component message) { replies.add(message); }
}
