package com.renvotia.integration.jei;

import com.simibubi.create.foundation.gui.AllGuiTextures;

import mezz.jei.api.gui.drawable.IDrawable;

import net.minecraft.client.gui.GuiGraphics;

/**
 * A JEI drawable of the given size that renders one Create GUI texture at the offset JEI passes
 * in. FreezingCategory uses it as the 18 x 18 slot frame.
 */
public class CreateSlotDrawable implements IDrawable {

    private final AllGuiTextures texture;
    private final int width;
    private final int height;

    public CreateSlotDrawable(AllGuiTextures texture, int width, int height) {
        this.texture = texture;
        this.width = width;
        this.height = height;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public void draw(GuiGraphics guiGraphics, int xOffset, int yOffset) {
        texture.render(guiGraphics, xOffset, yOffset);
    }
}
