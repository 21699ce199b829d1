// Stand-in for Forge's RenderGameOverlayEvent.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraftforge.eventbus.api.Event;

public class RenderGameOverlayEvent extends Event {
    private final PoseStack matrixStack;
    private final ElementType type;

    public RenderGameOverlayEvent(PoseStack matrixStack, ElementType type) {
        this.matrixStack = matrixStack;
        this.type = type;
    }

    public PoseStack getMatrixStack() { return matrixStack; }
    public ElementType getType() { return type; }

    /**
     * Only four element types; Forge's enum has many more, such as FOOD.
     */
    public enum ElementType { ALL, HELMET, HEALTH, TEXT }

    public static class Post extends RenderGameOverlayEvent {
        public Post(PoseStack matrixStack, ElementType type) { super(matrixStack, type); }
    }
}
