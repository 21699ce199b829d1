// Stand-in for Forge's EntityRenderersEvent.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class EntityRenderersEvent extends Event {
    /**
     * Lacks Forge's registerLayerDefinition.
     */
    public static class RegisterLayerDefinitions extends EntityRenderersEvent {
    }
}
