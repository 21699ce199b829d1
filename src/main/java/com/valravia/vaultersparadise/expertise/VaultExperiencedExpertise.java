/*
 * A learnable skill that carries one extra float, the percentage added to vault experience,
 * through the three formats its base class defines: bit buffers, NBT and JSON. Each path handles
 * the base fields first and the float after them, so every reader must consume data in the same
 * order its writer produced it. getIncreasedExpPercentage exposes the value to code that sums the
 * learned tiers.
 */
package com.valravia.vaultersparadise.expertise;

import com.google.gson.JsonObject;

import iskallia.vault.core.data.adapter.Adapters;
import iskallia.vault.core.net.BitBuffer;
import iskallia.vault.skill.base.LearnableSkill;

import java.util.Optional;

import net.minecraft.nbt.CompoundTag;

/**
 * Vault Wisdom: each unlocked tier adds its percentage to the vault experience a player gains. The
 * percentage is stored after the base skill fields in every format.
 */
public class VaultExperiencedExpertise extends LearnableSkill {
    /**
     * A whole-number percentage, not a fraction: GearTest learns tiers of 3 and 12 and sees 100
     * experience become 115.
     */
    private float increasedExpPercentage;

    @Override
    public void writeBits(BitBuffer buffer) {
        super.writeBits(buffer);
        // Written after super, so that readBits, which also reads the base fields first, finds the
        // float at the same position.
        Adapters.FLOAT.writeBits(this.increasedExpPercentage, buffer);
    }

    @Override
    public void readBits(BitBuffer buffer) {
        super.readBits(buffer);
        // orElseThrow makes an unreadable float fail the whole read instead of leaving the field
        // at 0.
        this.increasedExpPercentage = Adapters.FLOAT.readBits(buffer).orElseThrow();
    }

    @Override
    public Optional<CompoundTag> writeNbt() {
        return super.writeNbt().map((nbt) -> {
            // The key is added only when the base produced a tag; an empty Optional from
            // super.writeNbt passes through, and nothing is saved.
            Adapters.FLOAT.writeNbt(this.increasedExpPercentage).ifPresent((tag) -> nbt.m_128365_("increasedExpPercentage", tag));
            return nbt;
        });
    }

    @Override
    public void readNbt(CompoundTag nbt) {
        super.readNbt(nbt);
        this.increasedExpPercentage = Adapters.FLOAT.readNbt(nbt.m_128423_("increasedExpPercentage")).orElseThrow();
    }

    @Override
    public Optional<JsonObject> writeJson() {
        return super.writeJson().map((json) -> {
            // Mirrors the NBT path under the same key, so JSON configs name the field
            // increasedExpPercentage.
            Adapters.FLOAT.writeJson(this.increasedExpPercentage).ifPresent((t) -> json.add("increasedExpPercentage", t));
            return json;
        });
    }

    @Override
    public void readJson(JsonObject json) {
        super.readJson(json);
        this.increasedExpPercentage = Adapters.FLOAT.readJson(json.get("increasedExpPercentage")).orElseThrow();
    }

    public float getIncreasedExpPercentage() {
        return this.increasedExpPercentage;
    }
}
