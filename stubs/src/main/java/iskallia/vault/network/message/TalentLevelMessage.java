// Stand-in for Vault Hunters' TalentLevelMessage: learn (true) or unlearn (false) a talent.
package iskallia.vault.network.message;

public record TalentLevelMessage(String talentName, boolean upgrade) { }
