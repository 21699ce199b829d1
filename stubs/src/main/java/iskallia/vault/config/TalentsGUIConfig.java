// Stand-in for Vault Hunters' TalentsGUIConfig: where each talent is drawn.
package iskallia.vault.config;

import iskallia.vault.config.entry.SkillStyle;
import java.util.HashMap;

public class TalentsGUIConfig {
    private final HashMap<String, SkillStyle> styles = new HashMap<>();

    public HashMap<String, SkillStyle> getStyles() { return styles; }
}
