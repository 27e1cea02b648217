// Stand-in for Create's AnimatedKinetics.
package com.simibubi.create.compat.jei.category.animations;

public class AnimatedKinetics {
    public static final Object DEFAULT_LIGHTING = new Object();

    /**
     * Always 0 here; Create's angle advances with render time.
     */
    public static float getCurrentAngle() { return 0; }
}
