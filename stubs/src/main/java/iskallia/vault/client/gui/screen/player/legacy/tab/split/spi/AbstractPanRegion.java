// Stand-in for Vault Hunters' AbstractPanRegion: a pannable, zoomable region centred on its widgets.
package iskallia.vault.client.gui.screen.player.legacy.tab.split.spi;

import iskallia.vault.client.gui.screen.player.AbstractSkillTabElementContainerScreen;
import java.awt.Rectangle;
import java.util.Collection;
import java.util.List;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.Vec2;

public abstract class AbstractPanRegion {
    protected final AbstractSkillTabElementContainerScreen<?> parentScreen;
    protected float viewportScale = 1;
    protected Vec2 viewportTranslation = new Vec2(0, 0);
    private final Rectangle bounds = new Rectangle(0, 0, 400, 300);

    protected AbstractPanRegion(AbstractSkillTabElementContainerScreen<?> parentScreen, Component title) {
        this.parentScreen = parentScreen;
    }

    public Rectangle getBounds() { return bounds; }

    protected Collection<? extends AbstractWidget> getWidgets() { return List.of(); }

    protected Vec2 getCenter() { return new Vec2(0, 0); }
}
