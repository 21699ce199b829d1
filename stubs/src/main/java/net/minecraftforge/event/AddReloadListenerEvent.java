// Stand-in for Forge's AddReloadListenerEvent, posted on a resource reload.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.Event;

public class AddReloadListenerEvent extends Event {
}
