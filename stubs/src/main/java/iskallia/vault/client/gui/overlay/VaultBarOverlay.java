// Stand-in for Vault Hunters' VaultBarOverlay: the client's view of its level and unspent points.
package iskallia.vault.client.gui.overlay;

public class VaultBarOverlay {
    public static int vaultLevel;
    public static int unspentSkillPoints;
}
