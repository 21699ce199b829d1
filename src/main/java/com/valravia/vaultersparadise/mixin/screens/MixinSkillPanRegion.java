/*
 * Adds six labelled category boxes, laid out in a three-by-two grid, to the expertises pan region
 * and draws them under the skill widgets. The constructor hook builds the boxes only on the
 * expertises screen; on any other screen extraBoxes stays null, and every method that reads it
 * checks for that. getWidgets adds the boxes to the skill widgets, so getCenter centres the view
 * on the whole grid. The foreground render is replaced so that the boxes can be drawn between the
 * talent groups and the connectors, all inside one transformed pose.
 */
package com.valravia.vaultersparadise.mixin.screens;

import com.valravia.vaultersparadise.util.CategoryHeaderWidget;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import iskallia.vault.client.gui.screen.player.AbstractSkillTabElementContainerScreen;
import iskallia.vault.client.gui.screen.player.ExpertisesElementContainerScreen;
import iskallia.vault.client.gui.screen.player.SkillsElementContainerScreen;
import iskallia.vault.client.gui.screen.player.legacy.tab.split.dialog.SkillDialog;
import iskallia.vault.client.gui.screen.player.legacy.tab.split.pan.SkillPanRegion;
import iskallia.vault.client.gui.screen.player.legacy.tab.split.spi.AbstractPanRegion;
import iskallia.vault.client.gui.screen.player.legacy.widget.SkillWidget;
import iskallia.vault.client.gui.screen.player.legacy.widget.TalentGroupWidget;
import iskallia.vault.client.gui.screen.player.legacy.widget.connect.ConnectorWidget;
import iskallia.vault.util.MiscUtils;

import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.Vec2;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = SkillPanRegion.class,remap = false)
public abstract class MixinSkillPanRegion extends AbstractPanRegion {
    /**
     * These shadowed collections belong to the target class and are read here for centering and
     * drawing.
     */
    @Shadow(remap = false) protected Map<String, ? extends SkillWidget<?>> skillWidgets;
    @Shadow(remap = false) protected List<TalentGroupWidget> groupWidgets;
    @Shadow(remap = false) protected List<ConnectorWidget> skillConnectors;

    /**
     * Null unless the parent screen is the expertises screen.
     */
    private List<CategoryHeaderWidget> extraBoxes;

    protected MixinSkillPanRegion(AbstractSkillTabElementContainerScreen<?> parentScreen, Component title) {
        super(parentScreen, title);
    }

    /**
     * Runs at the end of the target constructor, after its own setup has finished.
     */
    @Inject(method = "<init>", at = @At("TAIL"), remap = false)
    private void initExtraBoxes(SkillsElementContainerScreen parentScreen, Component title, SkillDialog skillDialog, CallbackInfo ci) {
        // Category boxes are only drawn on the expertises screen
        if(!(parentScreen instanceof ExpertisesElementContainerScreen)) {
            this.extraBoxes = null;
            return;
        }
        this.extraBoxes = new ArrayList<>();

        // Layout in container coordinates: bottomLineY = -50 + 165 + 55 = 170, middleX = 0 + 190 +
        // 40 = 230 and rightX = 230 + 190 + 40 = 460. The grid therefore spans x 0 to 650 and y
        // -50 to 335.
        int sectionWidth = 190;
        int boxHeight = 165;
        int horizontalGap = 40;
        int verticalGap = 55;

        int leftX = 0;
        int topLineY = -50;
        int bottomLineY = topLineY + boxHeight + verticalGap;
        int middleX = leftX + sectionWidth + horizontalGap;
        int rightX = middleX + sectionWidth + horizontalGap;

        // The first three boxes form the top row and the next three the bottom row; all six use
        // the same pair of color values.
        this.extraBoxes.add(new CategoryHeaderWidget(leftX, topLineY, sectionWidth, boxHeight, "Crystals", 0xFF336699, 0xFFFFFFFF));
        this.extraBoxes.add(new CategoryHeaderWidget(middleX, topLineY, sectionWidth, boxHeight, "Vault", 0xFF336699, 0xFFFFFFFF));
        this.extraBoxes.add(new CategoryHeaderWidget(rightX, topLineY, sectionWidth, boxHeight, "Gear", 0xFF336699, 0xFFFFFFFF));

        this.extraBoxes.add(new CategoryHeaderWidget(leftX, bottomLineY, sectionWidth, boxHeight, "Overworld", 0xFF336699, 0xFFFFFFFF));
        this.extraBoxes.add(new CategoryHeaderWidget(middleX, bottomLineY, sectionWidth, boxHeight, "Gods", 0xFF336699, 0xFFFFFFFF));
        this.extraBoxes.add(new CategoryHeaderWidget(rightX, bottomLineY, sectionWidth, boxHeight, "Utility", 0xFF336699, 0xFFFFFFFF));
    }

    /**
     * Copies the skill widgets into a new list, so adding the boxes does not change the
     * skillWidgets map.
     */
    protected Collection<? extends AbstractWidget> getWidgets() {
        Collection<AbstractWidget> widgets = new ArrayList<>(this.skillWidgets.values());
        if(this.extraBoxes != null) widgets.addAll(this.extraBoxes);
        return widgets;
    }

    /**
     * Finds the bounding range over all widgets, using the smallest f_93620_ and f_93621_ and the
     * largest f_93620_ + m_5711_() and f_93621_ + m_93694_(), and returns the negated midpoint.
     * With only the six boxes this is ((0 + 650) / -2, (-50 + 335) / -2) = (-325, -142), because
     * integer division truncates. With no widgets the extremes stay unchanged, MAX_VALUE +
     * MIN_VALUE is -1, and -1 / -2 gives 0.
     */
    protected Vec2 getCenter() {
        int minX = Integer.MAX_VALUE, maxX = Integer.MIN_VALUE;
        int minY = Integer.MAX_VALUE, maxY = Integer.MIN_VALUE;

        for( AbstractWidget widget : this.getWidgets() ) {
            if( widget.f_93620_ < minX ) minX = widget.f_93620_;
            if( widget.f_93620_ + widget.m_5711_() > maxX ) maxX = widget.f_93620_ + widget.m_5711_();

            if( widget.f_93621_ < minY ) minY = widget.f_93621_;
            if( widget.f_93621_ + widget.m_93694_() > maxY ) maxY = widget.f_93621_ + widget.m_93694_();
        }

        // Both divisions are integer divisions and happen before the results are converted to Vec2
        // floats.
        return new Vec2((minX + maxX) / -2, (minY + maxY) / -2);
    }

    /**
     * Takes over the whole foreground render; the cancel at the end stops the original body from
     * drawing a second time.
     */
    @Inject(method = "renderTabForeground", at = @At("HEAD"), cancellable = true, remap = false)
    private void onRenderTabForeground(PoseStack renderStack, Rectangle containerBounds, int mouseX, int mouseY, float pTicks, List<Runnable> postContainerRender, CallbackInfo ci) {
        RenderSystem.m_69478_();

        Point2D.Float midpoint = MiscUtils.getMidpoint(this.getBounds());

        // The pose moves to the region's midpoint, then scales, then applies the viewport
        // translation; changing this order would move or stretch everything drawn.
        renderStack.m_85836_();
        renderStack.m_85837_(midpoint.x, midpoint.y, 0.0D);
        renderStack.m_85841_(this.viewportScale, this.viewportScale, 1.0F);
        renderStack.m_85837_(this.viewportTranslation.f_82470_, this.viewportTranslation.f_82471_, 0.0D);
        // Reverses the pose steps to map the mouse into container space: with mouseX 300,
        // midpoint.x 200, scale 2 and translation x 10, the result is (300 - 200) / 2 - 10 = 40.
        int containerMouseX = (int)((mouseX - midpoint.x) / this.viewportScale - this.viewportTranslation.f_82470_);
        int containerMouseY = (int)((mouseY - midpoint.y) / this.viewportScale - this.viewportTranslation.f_82471_);
        Iterator iterator = this.groupWidgets.iterator();

        TalentGroupWidget groupWidget;
        while(iterator.hasNext()) {
            groupWidget = (TalentGroupWidget)iterator.next();
            groupWidget.renderWidget(renderStack, containerBounds, mouseX, mouseY, containerMouseX, containerMouseY, pTicks, postContainerRender);
        }

        // Because the boxes are drawn after the groups and before the connectors and skills, they
        // sit beneath the skills. They receive the raw mouse coordinates, not the container ones.
        if(this.extraBoxes != null) for(CategoryHeaderWidget headerWidget : this.extraBoxes) headerWidget.m_6305_(renderStack, mouseX, mouseY, pTicks);

        iterator = this.skillConnectors.iterator();

        while(iterator.hasNext()) {
            ConnectorWidget connector = (ConnectorWidget)iterator.next();
            connector.renderConnection(renderStack);
        }

        iterator = this.skillWidgets.values().iterator();

        while(iterator.hasNext()) {
            SkillWidget<?> skillWidget = (SkillWidget)iterator.next();
            skillWidget.renderWidget(renderStack, containerBounds, mouseX, mouseY, containerMouseX, containerMouseY, pTicks, postContainerRender);
        }
        // Pops the pose pushed before the transforms.
        renderStack.m_85849_();
        ci.cancel();
    }
}
