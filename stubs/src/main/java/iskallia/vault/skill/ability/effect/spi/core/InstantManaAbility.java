// Stand-in for Vault Hunters' InstantManaAbility: an ability cast at once for mana, with a cooldown.
package iskallia.vault.skill.ability.effect.spi.core;

import com.google.gson.JsonObject;
import iskallia.vault.core.data.adapter.Adapters;
import iskallia.vault.core.net.BitBuffer;
import iskallia.vault.skill.base.LearnableSkill;
import iskallia.vault.skill.base.SkillContext;
import java.util.Optional;
import net.minecraft.nbt.CompoundTag;

public abstract class InstantManaAbility extends LearnableSkill {
    private int cooldownTicks;
    private float manaCost;
    private int activeCooldown;

    public InstantManaAbility(int unlockLevel, int learnPointCost, int regretPointCost, int cooldownTicks, float manaCost) {
        super(unlockLevel, learnPointCost, regretPointCost);
        this.cooldownTicks = cooldownTicks;
        this.manaCost = manaCost;
    }

    public InstantManaAbility() { }

    public int getCooldownTicks() { return cooldownTicks; }
    public float getManaCost() { return manaCost; }
    public int getActiveCooldown() { return activeCooldown; }

    protected abstract ActionResult doAction(SkillContext context);

    /** Casts the ability; a result that asks for it starts the cooldown. */
    public ActionResult cast(SkillContext context) {
        if (activeCooldown > 0) return ActionResult.fail();
        ActionResult result = doAction(context);
        if (result.startsCooldown()) activeCooldown = cooldownTicks;
        return result;
    }

    @Override
    public void writeBits(BitBuffer buffer) {
        super.writeBits(buffer);
        Adapters.INT_SEGMENTED_7.writeBits(cooldownTicks, buffer);
        Adapters.FLOAT.writeBits(manaCost, buffer);
    }

    @Override
    public void readBits(BitBuffer buffer) {
        super.readBits(buffer);
        cooldownTicks = Adapters.INT_SEGMENTED_7.readBits(buffer).orElseThrow();
        manaCost = Adapters.FLOAT.readBits(buffer).orElseThrow();
    }

    @Override
    public Optional<CompoundTag> writeNbt() {
        return super.writeNbt().map(nbt -> {
            nbt.m_128405_("cooldownTicks", cooldownTicks);
            nbt.m_128350_("manaCost", manaCost);
            return nbt;
        });
    }

    @Override
    public void readNbt(CompoundTag nbt) {
        super.readNbt(nbt);
        cooldownTicks = nbt.m_128451_("cooldownTicks");
        manaCost = nbt.m_128457_("manaCost");
    }

    @Override
    public Optional<JsonObject> writeJson() {
        return super.writeJson().map(json -> {
            json.addProperty("cooldownTicks", cooldownTicks);
            json.addProperty("manaCost", manaCost);
            return json;
        });
    }

    @Override
    public void readJson(JsonObject json) {
        super.readJson(json);
        cooldownTicks = Adapters.INT.readJson(json.get("cooldownTicks")).orElse(0);
        manaCost = Adapters.FLOAT.readJson(json.get("manaCost")).orElse(0f);
    }

    public record ActionResult(boolean success, boolean startsCooldown) {
        public static ActionResult successCooldownImmediate() { return new ActionResult(true, true); }
        public static ActionResult fail() { return new ActionResult(false, false); }
    }
}
