// Stand-in for Vault Hunters' LearnableSkill: unlock level and point costs; learning unlocks it.
package iskallia.vault.skill.base;

import com.google.gson.JsonObject;
import iskallia.vault.core.data.adapter.Adapters;
import iskallia.vault.core.net.BitBuffer;
import java.util.Optional;
import net.minecraft.nbt.CompoundTag;

public abstract class LearnableSkill extends Skill {
    private int unlockLevel, learnPointCost, regretPointCost;
    private boolean unlocked;

    public LearnableSkill(int unlockLevel, int learnPointCost, int regretPointCost) {
        this.unlockLevel = unlockLevel; this.learnPointCost = learnPointCost; this.regretPointCost = regretPointCost;
    }

    public LearnableSkill() { }

    public int getUnlockLevel() { return unlockLevel; }
    public int getLearnPointCost() { return learnPointCost; }
    @Override public boolean isUnlocked() { return unlocked; }
    public void learn(SkillContext context) { unlocked = true; }
    public void regret(SkillContext context) { unlocked = false; }

    @Override
    public void writeBits(BitBuffer buffer) {
        super.writeBits(buffer);
        Adapters.INT_SEGMENTED_7.writeBits(unlockLevel, buffer);
        Adapters.INT_SEGMENTED_7.writeBits(learnPointCost, buffer);
        Adapters.INT_SEGMENTED_7.writeBits(regretPointCost, buffer);
    }

    @Override
    public void readBits(BitBuffer buffer) {
        super.readBits(buffer);
        unlockLevel = Adapters.INT_SEGMENTED_7.readBits(buffer).orElseThrow();
        learnPointCost = Adapters.INT_SEGMENTED_7.readBits(buffer).orElseThrow();
        regretPointCost = Adapters.INT_SEGMENTED_7.readBits(buffer).orElseThrow();
    }

    @Override
    public Optional<CompoundTag> writeNbt() {
        return super.writeNbt().map(nbt -> {
            nbt.m_128405_("unlockLevel", unlockLevel);
            nbt.m_128405_("learnPointCost", learnPointCost);
            nbt.m_128405_("regretPointCost", regretPointCost);
            return nbt;
        });
    }

    @Override
    public void readNbt(CompoundTag nbt) {
        super.readNbt(nbt);
        unlockLevel = nbt.m_128451_("unlockLevel");
        learnPointCost = nbt.m_128451_("learnPointCost");
        regretPointCost = nbt.m_128451_("regretPointCost");
    }

    @Override
    public Optional<JsonObject> writeJson() {
        return super.writeJson().map(json -> {
            json.addProperty("unlockLevel", unlockLevel);
            json.addProperty("learnPointCost", learnPointCost);
            json.addProperty("regretPointCost", regretPointCost);
            return json;
        });
    }

    @Override
    public void readJson(JsonObject json) {
        super.readJson(json);
        unlockLevel = Adapters.INT.readJson(json.get("unlockLevel")).orElse(0);
        learnPointCost = Adapters.INT.readJson(json.get("learnPointCost")).orElse(0);
        regretPointCost = Adapters.INT.readJson(json.get("regretPointCost")).orElse(0);
    }
}
