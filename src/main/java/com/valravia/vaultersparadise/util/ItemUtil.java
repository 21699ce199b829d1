/*
 * Sets a plain-text custom name on an item stack by writing serialized JSON into the "Name" entry
 * of its "display" compound.
 */
package com.valravia.vaultersparadise.util;

import com.valravia.vaultersparadise.VaultersParadise;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.item.ItemStack;

public class ItemUtil {
    public static ItemStack renameItem(ItemStack stack, String name) {
        // An empty stack is returned untouched, with no tag added.
        if (stack.m_41619_()) return stack;
            
        CompoundTag tag = stack.m_41782_() ? stack.m_41783_() : new CompoundTag();
        // An existing display compound is reused, so its other entries survive the rename.
        CompoundTag displayTag = tag.m_128441_("display") ? tag.m_128469_("display") : new CompoundTag();
        
        // Create a plain text component
        TextComponent nameComponent = new TextComponent(name);
        
        // Set the name in the tag
        displayTag.m_128359_("Name", Component.Serializer.m_130703_(nameComponent));
        tag.m_128365_("display", displayTag);
        VaultersParadise.LOGGER.info("tag set to " +displayTag);
        
        // Set the tag back to the stack
        stack.m_41751_(tag);
        
        // The same stack is returned, and it has been changed in place.
        return stack;
    }
}
