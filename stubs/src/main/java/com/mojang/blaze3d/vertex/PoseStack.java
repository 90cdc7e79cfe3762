// Stand-in for Minecraft's PoseStack (host program, not rebuilt): a stack of scale factors only.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<float[]> poses = new ArrayDeque<>();

    public PoseStack() {
        this.poses.push(new float[] {1.0F, 1.0F, 1.0F});
    }

    public void m_85836_() {
        this.poses.push(this.poses.peek().clone());
    }

    public void m_85849_() {
        this.poses.pop();
    }

    public void m_85841_(float x, float y, float z) {
        float[] scale = this.poses.peek();
        scale[0] *= x;
        scale[1] *= y;
        scale[2] *= z;
    }

    public float[] currentScale() {
        return this.poses.peek().clone();
    }
}
