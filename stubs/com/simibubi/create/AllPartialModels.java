// Stand-in for Create's AllPartialModels.
package com.simibubi.create;

public class AllPartialModels {
    public static final Object ENCASED_FAN_INNER = new Object();
}
