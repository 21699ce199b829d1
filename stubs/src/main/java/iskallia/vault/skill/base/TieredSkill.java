// Stand-in for Vault Hunters' TieredSkill: a skill learnt tier by tier, each tier its own skill.
package iskallia.vault.skill.base;

import java.util.List;

public class TieredSkill extends LearnableSkill {
    private final List<LearnableSkill> tiers;
    private int tier;

    public TieredSkill(String id, List<LearnableSkill> tiers) {
        this.id = id;
        this.tiers = tiers;
    }

    public List<LearnableSkill> getTiers() { return tiers; }
    public int getUnmodifiedTier() { return tier; }
    public int getMaxLearnableTier() { return tiers.size(); }
    @Override public boolean isUnlocked() { return tier > 0; }

    @Override
    public void learn(SkillContext context) {
        if (tier >= tiers.size()) return;
        tiers.get(tier++).learn(context);
    }

    @Override
    public void regret(SkillContext context) {
        if (tier == 0) return;
        tiers.get(--tier).regret(context);
    }
}
