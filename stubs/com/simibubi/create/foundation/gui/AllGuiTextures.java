// Stand-in for Create's AllGuiTextures: draws nothing.
package com.simibubi.create.foundation.gui;

import net.minecraft.client.gui.GuiGraphics;

public enum AllGuiTextures {
    JEI_SLOT, JEI_SHADOW, JEI_LIGHT, JEI_LONG_ARROW;

    public void render(GuiGraphics graphics, int x, int y) {}
}
