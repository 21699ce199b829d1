// Stand-in for VHAPI's VHAPIProcessorsEvent, posted around its config processors.
package xyz.iwolfking.vhapi.api.events;

import net.minecraftforge.eventbus.api.Event;

public class VHAPIProcessorsEvent extends Event {
    public static class End extends VHAPIProcessorsEvent {
    }
}
