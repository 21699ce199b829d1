/*
 * Adds a float negativeModifierRemovalChance to a LearnableSkill and carries it through the base
 * class's three saved forms: bit buffer, NBT and JSON. Each write lets the base class write first
 * and then appends the float. Each read lets the base class read first and then takes the float,
 * so the field order in the bit stream must match between writeBits and readBits.
 */
package com.valravia.vaultersparadise.expertise;

import com.google.gson.JsonObject;

import iskallia.vault.core.data.adapter.Adapters;
import iskallia.vault.core.net.BitBuffer;
import iskallia.vault.skill.base.LearnableSkill;

import java.util.Optional;

import net.minecraft.nbt.CompoundTag;

public class PurifierExpertise extends LearnableSkill {
    private float negativeModifierRemovalChance;

    public PurifierExpertise(int unlockLevel, int learnPointCost, int regretPointCost, float negativeModifierRemovalChance) {
        super(unlockLevel, learnPointCost, regretPointCost);
        this.negativeModifierRemovalChance = negativeModifierRemovalChance;
    }

    /**
     * Leaves the chance at 0.0f until one of the read methods fills it.
     */
    public PurifierExpertise() {

    }

    @Override
    public void writeBits(BitBuffer buffer) {
        super.writeBits(buffer);
        Adapters.FLOAT.writeBits(this.negativeModifierRemovalChance, buffer);
    }

    @Override
    public void readBits(BitBuffer buffer) {
        super.readBits(buffer);
        // An empty result from the adapter makes orElseThrow fail the whole read with
        // NoSuchElementException instead of keeping the old value.
        this.negativeModifierRemovalChance = Adapters.FLOAT.readBits(buffer).orElseThrow();
    }

    @Override
    public Optional<CompoundTag> writeNbt() {
        // If the base class yields no tag, the chance is not written either; a failed float
        // conversion just leaves the key out.
        return super.writeNbt().map((nbt) -> {
            Adapters.FLOAT.writeNbt(this.negativeModifierRemovalChance).ifPresent((tag) -> nbt.m_128365_("negativeModifierRemovalChance", tag));
            return nbt;
        });
    }

    @Override
    public void readNbt(CompoundTag nbt) {
        super.readNbt(nbt);
        this.negativeModifierRemovalChance = Adapters.FLOAT.readNbt(nbt.m_128423_("negativeModifierRemovalChance")).orElseThrow();
    }

    @Override
    public Optional<JsonObject> writeJson() {
        return super.writeJson().map((json) -> {
            Adapters.FLOAT.writeJson(this.negativeModifierRemovalChance).ifPresent((t) -> json.add("negativeModifierRemovalChance", t));
            return json;
        });
    }

    @Override
    public void readJson(JsonObject json) {
        super.readJson(json);
        this.negativeModifierRemovalChance = Adapters.FLOAT.readJson(json.get("negativeModifierRemovalChance")).orElseThrow();
    }

    public float getNegativeModifierRemovalChance() {
        return this.negativeModifierRemovalChance;
    }
}
