// Stand-in for Vault Hunters' SkillWidget: a skill's button on the pan; drawing is recorded.
package iskallia.vault.client.gui.screen.player.legacy.widget;

import com.mojang.blaze3d.vertex.PoseStack;
import java.awt.Rectangle;
import java.util.List;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.TextComponent;

public class SkillWidget<T> extends AbstractWidget {
    public SkillWidget(String skillId, int x, int y) { super(x, y, 24, 24, new TextComponent(skillId)); }

    public void renderWidget(PoseStack poseStack, Rectangle bounds, int mouseX, int mouseY, int containerMouseX, int containerMouseY,
                             float partialTick, List<Runnable> postRender) {
        poseStack.log.add("skill " + m_6035_().getString());
    }

    @Override public void m_142291_(NarrationElementOutput output) { m_168802_(output); }
}
