/*
 * Boots the shared server once per JVM from the compiled mod classes, then gives tests new levels,
 * joined players, registered items and reflective access to members they cannot reach directly.
 * The static block runs before any helper is used, so all of them work on the one Host.server it
 * leaves behind.
 */
package com.valravia.vaultersparadise;

import com.mojang.authlib.GameProfile;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Paths;
import java.util.UUID;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import standin.Host;

/**
 * Boots the mod once per JVM in the stand-in host, as the start does, and builds players, levels
 * and items the way the game would have them.
 */
public final class TestHost {
    public static final ResourceKey<Level> VAULT = new ResourceKey<>(new ResourceLocation("the_vault", "vault_test"));

    static {
        try {
            // Resolved against the working directory, so tests must run from the project root.
            Host.load(Paths.get("target/classes"));
        } catch (Exception e) {
            // After this, every later use of the class fails with NoClassDefFoundError instead of
            // retrying the boot.
            throw new ExceptionInInitializerError(e);
        }
    }

    private TestHost() {}

    public static MinecraftServer server() {
        return Host.server;
    }

    /** A fresh level of the server, so entities of one test do not meet another's. */
    public static ServerLevel level(ResourceKey<Level> dimension) {
        // A new instance per call, even with the same key.
        return new ServerLevel(Host.server, dimension);
    }

    /** A player logged in to the server and standing in the level. */
    public static ServerPlayer player(String name, ServerLevel level) {
        // A random UUID, so two players with one name stay distinct.
        ServerPlayer player = new ServerPlayer(Host.server, level, new GameProfile(UUID.randomUUID(), name));
        level.m_7967_(player);
        Host.server.m_6846_().m_11314_().add(player);
        return player;
    }

    /** The item registered under the id, registering a plain one (or the given one) first. */
    public static Item item(String id, Item item) {
        // An id without a namespace falls under minecraft.
        ResourceLocation key = new ResourceLocation(id);
        // An id already taken keeps its first item. The passed item is then dropped and the
        // earlier one is returned.
        if (ForgeRegistries.ITEMS.getValue(key) == null) {
            item.setRegistryName(key);
            ForgeRegistries.ITEMS.register(item);
        }
        return ForgeRegistries.ITEMS.getValue(key);
    }

    public static Item item(String id) {
        return item(id, new Item(new Item.Properties()));
    }

    public static Object get(Object target, Class<?> owner, String field) throws ReflectiveOperationException {
        // Searches owner only, not its superclasses; target may be null for a static field.
        Field f = owner.getDeclaredField(field);
        f.setAccessible(true);
        return f.get(target);
    }

    public static void set(Object target, Class<?> owner, String field, Object value) throws ReflectiveOperationException {
        Field f = owner.getDeclaredField(field);
        f.setAccessible(true);
        f.set(target, value);
    }

    public static Object call(Object target, Class<?> owner, String method) throws ReflectiveOperationException {
        // Finds only no-argument methods; an exception they throw arrives wrapped in
        // InvocationTargetException.
        Method m = owner.getDeclaredMethod(method);
        m.setAccessible(true);
        return m.invoke(target);
    }
}
