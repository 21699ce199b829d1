// Stand-in for Vault Hunters' BountyElement: the bounty selected on the table and its status.
package iskallia.vault.client.gui.screen.bounty.element;

import iskallia.vault.bounty.Bounty;

public class BountyElement {
    public Bounty selectedBounty;
    public Status status = Status.AVAILABLE;

    public Bounty getSelectedBounty() { return selectedBounty; }
    public Status getStatus() { return status; }

    public enum Status { ACTIVE, AVAILABLE, COMPLETE }
}
