// Stand-in for Minecraft's ItemTransforms.
package net.minecraft.client.renderer.block.model;

public class ItemTransforms {
    /**
     * Lacks Minecraft's first-person, head and fixed transform types.
     */
    public enum TransformType { NONE, THIRD_PERSON_LEFT_HAND, THIRD_PERSON_RIGHT_HAND, GUI, GROUND }
}
