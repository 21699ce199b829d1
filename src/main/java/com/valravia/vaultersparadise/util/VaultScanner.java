package com.valravia.vaultersparadise.util;

import iskallia.vault.core.vault.Vault;
import iskallia.vault.core.vault.WorldManager;
import iskallia.vault.core.world.generator.VaultGenerator;
import iskallia.vault.core.world.generator.layout.VaultLayout;
import iskallia.vault.core.world.template.JigsawTemplate;
import iskallia.vault.core.world.template.Template;
import iskallia.vault.world.data.ServerVaults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

/**
 * Walks the player's vault layout for room pieces and reports counts of the listed omega rooms.
 */
public class VaultScanner {
    /**
     * Map of readable room names to their room IDs
     */
    public static final Map<String, ResourceLocation> OMEGA_ROOMS = new HashMap<>();
    /**
     * Every omega room ID, including those that share a readable name
     */
    public static final List<ResourceLocation> OMEGA_ROOM_IDS = new ArrayList<>();
    
    static {
        // Initialize with omega room IDs
        String[] omegaRoomPaths = {
            "the_vault:vault/rooms/omega/mush_room1",
            "the_vault:vault/rooms/omega/blacksmith1",
            "the_vault:vault/rooms/omega/cove1",
            "the_vault:vault/rooms/omega/omega_digsite2",
            "the_vault:vault/rooms/omega/library1",
            "the_vault:vault/rooms/omega/mine1",
            "the_vault:vault/rooms/omega/mine2",
            "the_vault:vault/rooms/omega/painting1"
        };
        
        // Create readable names from the room paths
        for (String path : omegaRoomPaths) {
            // The key drops the folders and trailing digits. mine1 and mine2 both become "mine",
            // and the later put wins in the map; both ids stay in OMEGA_ROOM_IDS. omega_digsite2
            // becomes "omega_digsite".
            ResourceLocation id = new ResourceLocation(path);
            String roomType = path.substring(path.lastIndexOf('/') + 1);
            // Remove trailing numbers for readable name
            String readableName = roomType.replaceAll("\\d+$", "");
            OMEGA_ROOMS.put(readableName, id);
            OMEGA_ROOM_IDS.add(id);
        }
    }

    /**
     * Scans the current vault for room pieces and returns their found positions.
     * 
     * @param player The player in the vault
     * @param targetRoomIds List of room piece IDs to look for (empty matches all rooms)
     * @param searchRadius The search radius in chunks
     * @return Map of block positions to their room piece IDs
     */
    public static Map<BlockPos, ResourceLocation> scanVaultForRooms(
            ServerPlayer player, 
            List<ResourceLocation> targetRoomIds,
            int searchRadius) {
        
        // Stays empty when the level has no vault, and is returned as is when the scan fails.
        Map<BlockPos, ResourceLocation> foundRooms = new HashMap<>();
        
        // Try to get the vault instance
        Optional<Vault> vaultCheck = ServerVaults.get(player.f_19853_);
        if (vaultCheck.isEmpty()) return foundRooms;
        
        Vault vault = vaultCheck.get();
        
        try {
            // Get the world generator from vault data
            VaultGenerator gen = vault.get(Vault.WORLD).get(WorldManager.GENERATOR);
            
            // Use expanding iterator to find room pieces
            Iterator<VaultLayout.LayoutEntry> layoutIterator = gen.getLayout().expandingIterator(vault, searchRadius);
            // Counts every ROOM entry, matched or not, so each position encodes the entry's index
            // in the layout.
            int roomCount = 0;
            
            while (layoutIterator.hasNext()) {
                VaultLayout.LayoutEntry entry = layoutIterator.next();
                
                // Only ROOM pieces are considered; other piece types are not counted.
                if (entry.type() != VaultLayout.PieceType.ROOM) continue;
                
                Template tpl = entry.template();
                // A jigsaw template is identified by its root template; a null root is skipped.
                if (tpl instanceof JigsawTemplate jigsawTemplate) {
                    tpl = jigsawTemplate.getRoot();
                }
                
                if (tpl == null) {
                    continue;
                }
                
                // Get the room ID and block position
                ResourceLocation templateId = tpl.getKey().getId();
                
                // An empty target list accepts every room. Example: the room at index 2 is stored
                // at (32, 0, 32). Distinct indexes keep the keys unique.
                if (targetRoomIds.isEmpty() || targetRoomIds.contains(templateId)) {
                    // Layout entries carry no block position, so a synthetic one
                    // is derived from the room index
                    BlockPos roomPos = new BlockPos(roomCount * 16, 0, roomCount * 16);
                    
                    // Store the template ID and position
                    foundRooms.put(roomPos, templateId);
                }
                
                roomCount++;
            }
        }
        catch (Exception e) {
            // The message is printed, and rooms collected before the failure are still returned.
            System.out.println("Error scanning vault rooms: " + e.getMessage());
        }
        
        return foundRooms;
    }
    
    /**
     * Counts the instances of each omega room type in the current vault
     * 
     * @param foundRooms Map of found room positions and IDs
     * @return Map of room type to count
     */
    public static Map<String, Integer> countOmegaRoomTypes(Map<BlockPos, ResourceLocation> foundRooms) {
        // Initialize counts
        Map<String, Integer> roomCounts = new HashMap<>();
        // Every known type starts at zero, so the result always contains all OMEGA_ROOMS keys.
        for (String roomType : OMEGA_ROOMS.keySet()) {
            roomCounts.put(roomType, 0);
        }
        
        // Count each found room type
        for (ResourceLocation roomId : foundRooms.values()) {
            String path = roomId.m_135815_();
            
            // A room matches on its exact id, or on a path containing "/" plus the key, which also
            // catches longer names starting with it. The first match wins, in HashMap order.
            for (Map.Entry<String, ResourceLocation> entry : OMEGA_ROOMS.entrySet()) {
                String roomType = entry.getKey();
                ResourceLocation omegaRoomId = entry.getValue();
                
                // Check if the room matches any of our omega room types
                if (roomId.equals(omegaRoomId) || path.contains("/" + roomType)) {
                    // Found a match, increment count
                    roomCounts.put(roomType, roomCounts.get(roomType) + 1);
                    break;
                }
            }
        }
        
        return roomCounts;
    }
    
    /**
     * Scans a vault for omega rooms and counts them by type
     * 
     * @param player The player in the vault
     * @param searchRadius The search radius in chunks
     * @return Map of room type to count
     */
    public static Map<String, Integer> scanAndCountOmegaRooms(ServerPlayer player, int searchRadius) {
        // Every omega room id is requested, so mine1 and mine2 are both found and counted as "mine".
        Map<BlockPos, ResourceLocation> foundRooms = scanVaultForRooms(player, OMEGA_ROOM_IDS, searchRadius);
        
        // Count the room types
        return countOmegaRoomTypes(foundRooms);
    }
    
    
    /**
     * Creates a formated chat message listing all omega rooms in the vault
     * 
     * @param player The player to send the message to
     * @param searchRadius The search radius in chunks
     */
    public static void sendOmegaRoomsList(ServerPlayer player, int searchRadius) {
        // Types with a zero count are skipped below. Listing order follows HashMap iteration, not
        // the path array.
        Map<String, Integer> roomCounts = scanAndCountOmegaRooms(player, searchRadius);
        
        // Send header
        player.m_6352_(Component.m_130674_("\u00a76\u00a7l===== Omega Rooms in this Vault ====="), player.m_142081_());
        
        // Check if any rooms were found
        boolean foundAny = roomCounts.values().stream().anyMatch(count -> count > 0);
        
        if (!foundAny) {
            player.m_6352_(Component.m_130674_("\u00a7cNo omega rooms found within search radius."), player.m_142081_());
        } else {
            // List each room type with count
            for (Map.Entry<String, Integer> entry : roomCounts.entrySet()) {
                String roomType = entry.getKey();
                int count = entry.getValue();
                
                if (count > 0) {
                    // Capitalize first letter for display
                    String displayName = roomType.substring(0, 1).toUpperCase() + roomType.substring(1);
                    String color = count > 0 ? "\u00a7a" : "\u00a7e";
                    
                    player.m_6352_(Component.m_130674_(color + displayName + ": " + count), player.m_142081_());
                }
            }
        }
        
        // Show scanning radius info
        player.m_6352_(Component.m_130674_("\u00a77(Search radius: " + searchRadius + " chunks)"), player.m_142081_());
    }
}
