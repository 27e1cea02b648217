// Stand-in for Catnip's GuiGameElement: draws nothing.
package net.createmod.catnip.gui.element;

import net.minecraft.client.gui.GuiGraphics;

public class GuiGameElement {
    /**
     * The model and every setting below are ignored, while Catnip's element renders the model with
     * them.
     */
    public static GuiGameElement of(Object model) { return new GuiGameElement(); }

    public GuiGameElement rotateBlock(double x, double y, double z) { return this; }

    public GuiGameElement atLocal(double x, double y, double z) { return this; }

    public GuiGameElement scale(double scale) { return this; }

    public GuiGameElement lighting(Object lighting) { return this; }

    public void render(GuiGraphics graphics) {}
}
