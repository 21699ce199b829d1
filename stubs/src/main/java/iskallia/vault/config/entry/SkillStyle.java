// Stand-in for Vault Hunters' SkillStyle: a skill's place on its screen.
package iskallia.vault.config.entry;

public record SkillStyle(int x, int y) { }
