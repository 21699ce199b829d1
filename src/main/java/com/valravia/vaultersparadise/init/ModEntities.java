/*
 * Registers the companion entity type through a deferred register and supplies its attribute set.
 * register must be called with the mod event bus so the type gets created during registry events.
 * registerAttributes is found by the class-level subscriber annotation on that same bus and needs
 * COMPANION to be resolved by then.
 */
package com.valravia.vaultersparadise.init;

import com.valravia.vaultersparadise.VaultersParadise;
import com.valravia.vaultersparadise.entity.CompanionEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "vaultersparadise", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITIES, "vaultersparadise");

    /**
     * The supplier runs only when the registry event fires, so the builder chain is not evaluated
     * when the class loads; the id string passed at the end is vaultersparadise:companion.
     */
    public static final RegistryObject<EntityType<CompanionEntity>> COMPANION =
            ENTITY_TYPES.register("companion",
                    () -> EntityType.Builder.<CompanionEntity>m_20704_(CompanionEntity::new, MobCategory.CREATURE)
                            .m_20699_(0.6F, 1.8F)
                            .m_20702_(8)
                            .m_20717_(3)
                            .m_20712_(new ResourceLocation("vaultersparadise", "companion").toString()));

    public static void register(IEventBus eventBus) {
        VaultersParadise.LOGGER.info("Registering ModEntities");
        ENTITY_TYPES.register(eventBus);
    }

    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        VaultersParadise.LOGGER.info("Registering entity attributes");
        // createAttributes returns a builder, and the chained call produces the attribute set that
        // the event maps to the resolved companion type.
        event.put(COMPANION.get(), CompanionEntity.createAttributes().m_22265_());
    }
}
