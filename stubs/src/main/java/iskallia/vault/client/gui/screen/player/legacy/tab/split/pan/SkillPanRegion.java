// Stand-in for Vault Hunters' SkillPanRegion: the pan of skill widgets, group frames and connectors.
package iskallia.vault.client.gui.screen.player.legacy.tab.split.pan;

import com.mojang.blaze3d.vertex.PoseStack;
import iskallia.vault.client.gui.screen.player.SkillsElementContainerScreen;
import iskallia.vault.client.gui.screen.player.legacy.tab.split.dialog.SkillDialog;
import iskallia.vault.client.gui.screen.player.legacy.tab.split.spi.AbstractPanRegion;
import iskallia.vault.client.gui.screen.player.legacy.widget.SkillWidget;
import iskallia.vault.client.gui.screen.player.legacy.widget.TalentGroupWidget;
import iskallia.vault.client.gui.screen.player.legacy.widget.connect.ConnectorWidget;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.network.chat.Component;

public class SkillPanRegion extends AbstractPanRegion {
    protected Map<String, ? extends SkillWidget<?>> skillWidgets = new LinkedHashMap<>();
    protected List<TalentGroupWidget> groupWidgets = new ArrayList<>();
    protected List<ConnectorWidget> skillConnectors = new ArrayList<>();

    public SkillPanRegion(SkillsElementContainerScreen parentScreen, Component title, SkillDialog skillDialog) {
        super(parentScreen, title);
    }

    public void renderTabForeground(PoseStack poseStack, Rectangle containerBounds, int mouseX, int mouseY, float partialTick,
                                    List<Runnable> postContainerRender) {
        poseStack.m_85836_();
        skillConnectors.forEach(c -> c.renderConnection(poseStack));
        skillWidgets.values().forEach(w -> w.renderWidget(poseStack, containerBounds, mouseX, mouseY, mouseX, mouseY, partialTick, postContainerRender));
        poseStack.m_85849_();
    }
}
