/*
 * Registers an operator command that rewrites the item level stored on the vault gear in a
 * player's main hand. Forge calls onRegisterCommands on the game event bus. The tree nests
 * paradise, tool and level, then a one-word player name and an integer, and only the full chain
 * reaches setToolLevel. setToolLevel reads the gear data off the stack, replaces its level and
 * writes it back.
 */
package com.valravia.vaultersparadise.command;

import com.valravia.vaultersparadise.util.VaultPlayer;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import iskallia.vault.gear.data.VaultGearData;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * "paradise tool level <player> <level>": sets the item level of the vault tool in that player's
 * main hand. For operators (permission level 2); EquipmentChangeEvent runs it from the server.
 */
@Mod.EventBusSubscriber(modid = "vaultersparadise", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ParadiseCommand {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        // The requirement sits on the root node, so every branch under it inherits it; GearTest
        // shows that a level-0 source gets no effect. StringArgumentType.word() takes one unquoted
        // token, and IntegerArgumentType.integer() sets no bounds, so zero or negative levels pass
        // straight through.
        event.getDispatcher().register(Commands.m_82127_("paradise")
                .requires(source -> source.m_6761_(2))
                .then(Commands.m_82127_("tool")
                        .then(Commands.m_82127_("level")
                                .then(Commands.m_82129_("player", StringArgumentType.word())
                                        .then(Commands.m_82129_("level", IntegerArgumentType.integer())
                                                .executes(ParadiseCommand::setToolLevel))))));
    }

    private static int setToolLevel(CommandContext<CommandSourceStack> context) {
        // The player is found by name only; HelpersTest shows this lookup ignores case, so
        // "borrower" finds a player registered with a capitalised name.
        ServerPlayer player = VaultPlayer.getPlayerByUsername(StringArgumentType.getString(context, "player"));
        // Returning 0 tells Brigadier that nothing was affected; no message goes back for an
        // unknown name.
        if (player == null) return 0;
        ItemStack tool = player.m_21205_();
        // The level is set through VaultGearData and then written back onto the same stack, the
        // same read, set and write sequence that GearTest.tool uses.
        VaultGearData data = VaultGearData.read(tool);
        data.setItemLevel(IntegerArgumentType.getInteger(context, "level"));
        data.write(tool);
        return 1;
    }
}
