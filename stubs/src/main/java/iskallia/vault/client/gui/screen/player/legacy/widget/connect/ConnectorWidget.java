// Stand-in for Vault Hunters' ConnectorWidget: a line between two skills; drawing is recorded.
package iskallia.vault.client.gui.screen.player.legacy.widget.connect;

import com.mojang.blaze3d.vertex.PoseStack;

public class ConnectorWidget {
    public void renderConnection(PoseStack poseStack) { poseStack.log.add("connector"); }
}
