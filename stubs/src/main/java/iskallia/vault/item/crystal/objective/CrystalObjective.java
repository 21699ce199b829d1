// Stand-in for Vault Hunters' CrystalObjective: what a vault made from a crystal asks of its players.
package iskallia.vault.item.crystal.objective;

public abstract class CrystalObjective {
}
