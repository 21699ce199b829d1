// Stand-in for Vault Hunters' ModConfigs: the configs the mod reads.
package iskallia.vault.init;

import iskallia.vault.config.BountyConfig;
import iskallia.vault.config.LevelsMetaConfig;
import iskallia.vault.config.SkillGatesConfig;
import iskallia.vault.config.TalentsGUIConfig;

/**
 * Fixed at class load; the mod assigns these fields when it reads its config files.
 */
public class ModConfigs {
    public static final LevelsMetaConfig LEVELS_META = new LevelsMetaConfig();
    public static final BountyConfig BOUNTY_CONFIG = new BountyConfig();
    public static final SkillGatesConfig SKILL_GATES = new SkillGatesConfig();
    public static final TalentsGUIConfig TALENTS_GUI = new TalentsGUIConfig();
}
