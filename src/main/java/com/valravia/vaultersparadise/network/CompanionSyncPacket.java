/*
 * Carries a companion's entity id, owner UUID, skin texture and scale from the server to the
 * client. The client then applies these values to its copy of that entity. encode and decode must
 * agree on the field order: int id, boolean flag, the UUID only when the flag is true, the string,
 * then the float. handle defers the work to the client main thread, finds the entity by id, and
 * then clears the renderer's skin cache.
 */
package com.valravia.vaultersparadise.network;

import com.valravia.vaultersparadise.VaultersParadise;
import com.valravia.vaultersparadise.entity.CompanionEntity;

import java.lang.reflect.Method;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

public class CompanionSyncPacket {
    private final int entityId;
    private final UUID ownerUUID;
    private final String skinTexture;
    private final float scale;
    
    public CompanionSyncPacket(int entityId, UUID ownerUUID, String skinTexture, float scale) {
        this.entityId = entityId;
        this.ownerUUID = ownerUUID;
        this.skinTexture = skinTexture;
        this.scale = scale;
    }
    
    /**
     * Takes a snapshot of the companion's current values, so later changes to the entity do not
     * alter this packet.
     */
    public CompanionSyncPacket(CompanionEntity companion) {
        this.entityId = companion.m_142049_();
        this.ownerUUID = companion.getOwnerUUID();
        this.skinTexture = companion.getSkinTexture();
        this.scale = companion.getCompanionScale();
    }
    
    /**
     * Field order here is the wire format, and decode reads the fields back in exactly this
     * sequence.
     */
    public static void encode(CompanionSyncPacket packet, FriendlyByteBuf buffer) {
        buffer.writeInt(packet.entityId);
        
        // Write owner UUID (can be null)
        if (packet.ownerUUID != null) {
            // The flag lets a null owner travel as a single false byte, with no UUID following it.
            buffer.writeBoolean(true);
            buffer.m_130077_(packet.ownerUUID);
        } else {
            buffer.writeBoolean(false);
        }
        
        buffer.m_130070_(packet.skinTexture);
        buffer.writeFloat(packet.scale);
    }
    
    /**
     * Reads the fields in the same order encode wrote them. Reading any other order would shift
     * every later field.
     */
    public static CompanionSyncPacket decode(FriendlyByteBuf buffer) {
        int entityId = buffer.readInt();
        
        UUID ownerUUID = null;
        if (buffer.readBoolean()) {
            ownerUUID = buffer.m_130259_();
        }
        
        String skinTexture = buffer.m_130277_();
        float scale = buffer.readFloat();
        
        return new CompanionSyncPacket(entityId, ownerUUID, skinTexture, scale);
    }
    
    public static void handle(CompanionSyncPacket packet, Supplier<NetworkEvent.Context> ctx) {
        // The body runs later on the main thread, because the client level and entities must not
        // be touched from the network thread.
        ctx.get().enqueueWork(() -> {
            // No level means no world is loaded, for example between disconnect and join, so the
            // packet is dropped.
            if (Minecraft.m_91087_().f_91073_ == null) return;
            
            Entity entity = Minecraft.m_91087_().f_91073_.m_6815_(packet.entityId);
            
            // An unknown id or an entity of another type skips all updates, including the log
            // line.
            if (entity instanceof CompanionEntity companion) {
                // Set the owner
                if (packet.ownerUUID != null && packet.ownerUUID.equals(Minecraft.m_91087_().f_91074_.m_142081_())) {
                    // Only an owner UUID equal to the local player's makes the local player the
                    // owner.
                    companion.setOwner(Minecraft.m_91087_().f_91074_);
                }
                
                // Update all data from the packet including skin texture and scale
                companion.setSkinTexture(packet.skinTexture);
                companion.setScale(packet.scale);
                
                // If we have an owner, refresh the renderer's skin cache
                if (companion.getOwnerUUID() != null) {
                    // This point is reached whenever the companion has an owner UUID, whether it
                    // was set just now or earlier. The renderer class is found by name at runtime
                    // and its static clearSkinCache is called. Any lookup or invoke failure is
                    // swallowed, and the data already applied stays in place.
                    try {
                        Class<?> rendererClass = Class.forName("com.valravia.vaultersparadise.client.render.CompanionRenderer");
                        Method clearCacheMethod = rendererClass.getMethod("clearSkinCache");
                        clearCacheMethod.invoke(null);
                    } catch (Exception e) {
                        // Ignore if we can't refresh the cache
                    }
                }
                
                VaultersParadise.LOGGER.debug("Updated companion data - Skin: {}, Scale: {}", 
                    packet.skinTexture, packet.scale);
            }
        });
        // The packet is marked handled at once, before the queued work has run.
        ctx.get().setPacketHandled(true);
    }
}
