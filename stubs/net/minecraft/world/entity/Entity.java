// Stand-in for Minecraft's Entity: position, motion, a box from its size, fall distance, hurt cooldown, frozen ticks and Forge's persistent data.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    public float f_19789_;
    public boolean f_19864_;
    public int f_19797_;
    public int f_19802_;
    public boolean onGround;
    private final Level level;
    private final float width, height;
    private double x, y, z;
    private float xRot, yRot;
    private Vec3 delta = Vec3.ZERO;
    private int ticksFrozen;
    private boolean removed;
    private final CompoundTag persistentData = new CompoundTag();

    public Entity(EntityType<?> type, Level level) {
        this.level = level;
        // A null type gives a 0.6 by 1.8 size here, which Player passes; Minecraft reads the size
        // from the type.
        width = type == null ? 0.6F : type.width;
        height = type == null ? 1.8F : type.height;
    }

    public Level m_9236_() { return level; }

    public double m_20185_() { return x; }

    public double m_20186_() { return y; }

    public double m_20189_() { return z; }

    public Vec3 m_20182_() { return new Vec3(x, y, z); }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getEyeY() { return y + height * 0.85; }

    public float m_20206_() { return height; }

    public AABB m_20191_() { return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2); }

    public Vec3 getDeltaMovement() { return delta; }

    public void m_20256_(Vec3 delta) { this.delta = delta; }

    public void m_5997_(double x, double y, double z) { delta = delta.m_82520_(x, y, z); }

    public float m_146909_() { return xRot; }

    public float m_146908_() { return yRot; }

    public void setRot(float yRot, float xRot) {
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public boolean m_20096_() { return onGround; }

    public int m_146888_() { return ticksFrozen; }

    public void m_146917_(int ticks) { ticksFrozen = ticks; }

    public CompoundTag getPersistentData() { return persistentData; }

    public boolean m_6469_(DamageSource source, float amount) { return false; }

    /**
     * Always false here; Minecraft returns true for removed entities, among other cases.
     */
    public boolean m_6673_(DamageSource source) { return false; }

    public boolean m_6084_() { return !removed; }

    public boolean isRemoved() { return removed; }

    public void m_146870_() { removed = true; }

    /**
     * Empty here, abstract in Minecraft.
     */
    protected void m_8097_() {}

    public void tick() {
        f_19797_++;
        if (f_19802_ > 0) f_19802_--;
    }
}
