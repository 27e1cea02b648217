// Stand-in for Minecraft's FriendlyByteBuf: a growing byte buffer of var ints, strings and item stacks (count, then item id).
package net.minecraft.network;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class FriendlyByteBuf {
    private byte[] bytes = new byte[64];
    private int writeIndex, readIndex;

    public void writeByte(int b) {
        if (writeIndex == bytes.length) bytes = Arrays.copyOf(bytes, writeIndex * 2);
        bytes[writeIndex++] = (byte) b;
    }

    public int readByte() {
        if (readIndex >= writeIndex) throw new IndexOutOfBoundsException("Nothing left to read");
        return bytes[readIndex++];
    }

    public FriendlyByteBuf m_130130_(int value) {
        for (; (value & ~0x7F) != 0; value >>>= 7) writeByte(value & 0x7F | 0x80);
        writeByte(value);
        return this;
    }

    public int m_130242_() {
        int value = 0, shift = 0, b;
        do {
            b = readByte();
            value |= (b & 0x7F) << shift;
            shift += 7;
        } while ((b & 0x80) != 0);
        return value;
    }

    public FriendlyByteBuf writeUtf(String s) {
        byte[] utf = s.getBytes(StandardCharsets.UTF_8);
        m_130130_(utf.length);
        for (byte b : utf) writeByte(b);
        return this;
    }

    public String readUtf() {
        byte[] utf = new byte[m_130242_()];
        for (int i = 0; i < utf.length; i++) utf[i] = (byte) readByte();
        return new String(utf, StandardCharsets.UTF_8);
    }

    /**
     * Writes the count as a var int, then the item id as text unless the stack is empty; Minecraft
     * writes a presence flag, the registry id, a count byte and the tag.
     */
    public FriendlyByteBuf m_130055_(ItemStack stack) {
        m_130130_(stack.m_41613_());
        return stack.m_41619_() ? this : writeUtf(ForgeRegistries.ITEMS.getKey(stack.m_41720_()).toString());
    }

    public ItemStack m_130267_() {
        int count = m_130242_();
        return count == 0 ? ItemStack.f_41583_
                : new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(readUtf())), count);
    }
}
