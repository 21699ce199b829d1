// Stand-in for Vault Hunters' TalentGroupWidget: a group frame on the pan; drawing is recorded.
package iskallia.vault.client.gui.screen.player.legacy.widget;

import com.mojang.blaze3d.vertex.PoseStack;
import java.awt.Rectangle;
import java.util.List;

public class TalentGroupWidget {
    public void renderWidget(PoseStack poseStack, Rectangle bounds, int mouseX, int mouseY, int containerMouseX, int containerMouseY,
                             float partialTick, List<Runnable> postRender) {
        poseStack.log.add("group");
    }
}
