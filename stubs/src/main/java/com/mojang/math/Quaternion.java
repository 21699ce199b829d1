// Stand-in for Mojang's Quaternion: a rotation about an axis.
package com.mojang.math;

public class Quaternion {
    /**
     * Ignores both arguments, while Mojang's Quaternion computes its rotation from them.
     */
    public Quaternion(Vector3f axis, float degrees) { }
}
