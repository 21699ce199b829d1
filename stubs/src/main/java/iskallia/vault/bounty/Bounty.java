// Stand-in for Vault Hunters' Bounty.
package iskallia.vault.bounty;

import java.util.UUID;

public record Bounty(UUID id) { }
