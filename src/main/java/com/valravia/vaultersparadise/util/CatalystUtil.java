package com.valravia.vaultersparadise.util;

import com.valravia.vaultersparadise.VaultersParadise;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.world.item.ItemStack;

/**
 * Rewrites the the_vault:random_negative placeholder in a stack's string-list "modifiers" tag.
 */
public class CatalystUtil {
    /**
     * One shared unseeded generator, so picks differ from run to run.
     */
    private static final Random RANDOM = new Random();
    
    // List of actual negative modifiers that can replace the random_negative modifier
    private static final List<String> NEGATIVE_REPLACEMENTS = Arrays.asList(
        "the_vault:mob_increase",
        "the_vault:ruthless_mobs",
        "the_vault:chunky_mobs",
        "the_vault:trapped",
        "the_vault:infuriated_mobs",
        "the_vault:draining",
        "the_vault:bingo_challenge"
    );

    /**
     * Replaces a random negative modifier in a vault catalyst item with one of the actual negative modifiers
     * @param stack The ItemStack to modify
     * @return true if a replacement occurred, false otherwise
     */
    public static boolean replaceRandomNegativeModifier(ItemStack stack) {
        System.out.println("Checking");
        // Stacks failing either check are left unchanged and report false.
        if (stack.m_41619_() || !stack.m_41782_()) return false;
        System.out.println("Not empty");
        
        CompoundTag tag = stack.m_41783_();
        if (tag == null || !tag.m_128441_("modifiers")) {
            System.out.println(tag.toString());
            return false;
        }
        System.out.println("Getting modifiers");

        
        // Get the modifiers list (it's a list of strings, not compounds)
        ListTag modifiers = tag.m_128437_("modifiers", 8); // 8 = String type
        boolean replaced = false;
        System.out.println(modifiers);
        
        // Check each modifier
        for (int i = 0; i < modifiers.size(); i++) {
            String mod = modifiers.m_128778_(i);
            // Every placeholder in the list is replaced, each with its own pick, so two
            // placeholders can get different modifiers.
            if ("the_vault:random_negative".equals(mod)) {
                // Get a random replacement
                String randomModifier = NEGATIVE_REPLACEMENTS.get(RANDOM.nextInt(NEGATIVE_REPLACEMENTS.size()));
                
                // Set the tag to the new tag
                modifiers.set(i, StringTag.m_129297_(randomModifier));
                VaultersParadise.LOGGER.info("Found random_negative modifier, replacing with {}", randomModifier);
                replaced = true;
            }
        }
        
        // The list and tag are written back only when something changed; otherwise the stack is
        // not touched.
        if (replaced) {
            // Update the tag with the modified list
            tag.m_128365_("modifiers", modifiers);
            stack.m_41751_(tag);
        }
        
        return replaced;
    }
    
    /**
     * Replaces a random negative modifier in a vault catalyst item with a specific negative modifier
     * @param stack The ItemStack to modify
     * @param replacement The specific modifier to replace the random_negative one with
     * @return true if a replacement occurred, false otherwise
     */
    public static boolean replaceRandomNegativeModifier(ItemStack stack, String replacement) {
        // Same flow as the overload above, but every placeholder gets the given id. The id is not
        // checked against NEGATIVE_REPLACEMENTS.
        if (stack.m_41619_() || !stack.m_41782_()) return false;
        
        CompoundTag tag = stack.m_41783_();
        if (tag == null || !tag.m_128441_("modifiers")) return false;
        
        // Get the modifiers list (it's a list of strings, not compounds)
        ListTag modifiers = tag.m_128437_("modifiers", 8); // 8 = String type
        boolean replaced = false;
        
        // Check each modifier
        for (int i = 0; i < modifiers.size(); i++) {
            String mod = modifiers.m_128778_(i);
            if ("the_vault:random_negative".equals(mod)) {
                // Set the tag to the new tag
                modifiers.set(i, StringTag.m_129297_(replacement));
                VaultersParadise.LOGGER.info("Found random_negative modifier, replacing with {}", replacement);
                replaced = true;
            }
        }
        
        if (replaced) {
            // Update the tag with the modified list
            tag.m_128365_("modifiers", modifiers);
            stack.m_41751_(tag);
        }
        
        return replaced;
    }
    
    /**
     * Gets the list of possible negative modifier replacements
     * @return List of negative modifier IDs
     */
    public static List<String> getNegativeReplacements() {
        // Returns the shared list itself. Arrays.asList allows set but not add or remove, and a
        // set here changes later random picks.
        return NEGATIVE_REPLACEMENTS;
    }
}
