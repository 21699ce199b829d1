// Stand-in for Minecraft's NarratedElementType: the part of an element a narration is for.
package net.minecraft.client.gui.narration;

public enum NarratedElementType { TITLE }
