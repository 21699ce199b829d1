/*
 * Declares the mod's three items in a deferred item register, along with the creative tab they
 * share. Each supplier builds its item with properties that reference that tab plus a stack-size
 * setting. No item is constructed until the register is attached to an event bus and registration
 * runs.
 */
package com.valravia.vaultersparadise.init;

import com.valravia.vaultersparadise.item.CompanionItem;
import com.valravia.vaultersparadise.item.MysteriousMobEggItem;
import com.valravia.vaultersparadise.item.VaultTokenItem;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "vaultersparadise");

    /**
     * Created eagerly when the class loads; its icon method resolves VAULT_TOKEN only when it is
     * called, so it must not be asked for before item registration.
     */
    public static final CreativeModeTab VAULTERSPARADISE_TAB = new ModCreativeTab("vaultersparadise");

    public static final RegistryObject<Item> VAULT_TOKEN = ITEMS.register("vault_token", () -> new VaultTokenItem(
            new Item.Properties()
                    .m_41491_(VAULTERSPARADISE_TAB)
                    .m_41487_(16)
    ));

    /**
     * Up to 64 per stack, compared with 16 for tokens and 1 for the charm.
     */
    public static final RegistryObject<Item> MYSTERIOUS_MOB_EGG = ITEMS.register("mysterious_mob_egg", () -> new MysteriousMobEggItem(
            new Item.Properties()
                    .m_41491_(VAULTERSPARADISE_TAB)
                    .m_41487_(64)
    ));

    public static final RegistryObject<Item> COMPANION_ITEM = ITEMS.register("companion_charm", () -> new CompanionItem(
            new Item.Properties()
                    .m_41491_(VAULTERSPARADISE_TAB)
                    .m_41487_(1)
                    .m_41503_(1) // Durability of 1.
    ));
}
