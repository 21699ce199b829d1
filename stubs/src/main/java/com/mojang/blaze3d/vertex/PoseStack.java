// Stand-in for Mojang's PoseStack: push/pop depth is tracked and draw calls are recorded in a log instead of drawn.
package com.mojang.blaze3d.vertex;

import com.mojang.math.Quaternion;
import java.util.ArrayList;
import java.util.List;

public class PoseStack {
    private int depth;
    public final List<String> log = new ArrayList<>();

    public void m_85836_() { depth++; }

    public void m_85849_() {
        if (depth == 0) throw new IllegalStateException("pose stack underflow");
        depth--;
    }

    public int depth() { return depth; }
    /**
     * This method and the one taking a Quaternion ignore their arguments, while the game's
     * PoseStack applies them to the current pose.
     */
    public void m_85837_(double x, double y, double z) { }
    public void m_85841_(float x, float y, float z) { log.add("scale " + x + " " + y + " " + z); }
    public void m_85845_(Quaternion rotation) { }
}
