// Stand-in for Mojang's PoseStack: keeps only its push depth.
package com.mojang.blaze3d.vertex;

import org.joml.Quaternionf;

public class PoseStack {
    private int depth;

    public int depth() { return depth; }

    public void m_85836_() { depth++; }

    public void m_85849_() { depth--; }

    public void m_252880_(float x, float y, float z) {}

    public void m_252781_(Quaternionf rotation) {}
}
