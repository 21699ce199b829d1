/*
 * Applies the same pattern as PurifierExpertise with an int toolsLevel: base class fields come
 * first, then toolsLevel, in bit, NBT and JSON form. EquipmentChangeEvent takes the highest
 * toolsLevel among unlocked instances to decide whether a tool follows the player's vault level.
 */
package com.valravia.vaultersparadise.expertise;

import com.google.gson.JsonObject;

import iskallia.vault.core.data.adapter.Adapters;
import iskallia.vault.core.net.BitBuffer;
import iskallia.vault.skill.base.LearnableSkill;

import java.util.Optional;

import net.minecraft.nbt.CompoundTag;

public class ToolsExpertise extends LearnableSkill {
    /**
     * Set only by the read methods; with no constructor assigning it, it stays 0 until loaded, and
     * 0 counts as no tools expertise in EquipmentChangeEvent.
     */
    private int toolsLevel;

    @Override
    public void writeBits(BitBuffer buffer) {
        super.writeBits(buffer);
        Adapters.INT.writeBits(this.toolsLevel, buffer);
    }

    @Override
    public void readBits(BitBuffer buffer) {
        super.readBits(buffer);
        this.toolsLevel = Adapters.INT.readBits(buffer).orElseThrow();
    }

    @Override
    public Optional<CompoundTag> writeNbt() {
        return super.writeNbt().map((nbt) -> {
            Adapters.INT.writeNbt(this.toolsLevel).ifPresent((tag) -> nbt.m_128365_("toolsLevel", tag));
            return nbt;
        });
    }

    @Override
    public void readNbt(CompoundTag nbt) {
        super.readNbt(nbt);
        // Any empty result from the adapter makes orElseThrow fail the load with
        // NoSuchElementException.
        this.toolsLevel = Adapters.INT.readNbt(nbt.m_128423_("toolsLevel")).orElseThrow();
    }

    @Override
    public Optional<JsonObject> writeJson() {
        return super.writeJson().map((json) -> {
            Adapters.INT.writeJson(this.toolsLevel).ifPresent((t) -> json.add("toolsLevel", t));
            return json;
        });
    }

    @Override
    public void readJson(JsonObject json) {
        super.readJson(json);
        this.toolsLevel = Adapters.INT.readJson(json.get("toolsLevel")).orElseThrow();
    }

    public int getToolsLevel() {
        return this.toolsLevel;
    }
}
