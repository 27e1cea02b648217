// Stand-in for Minecraft's ThrowableItemProjectile (with Projectile's owner and aim): each tick it hits the first entity
// its step crosses, else a non-air block where the step ends, then moves and falls by its gravity.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableItemProjectile extends Entity {
    private Entity owner;

    protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) {
        super(type, level);
    }

    protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, LivingEntity shooter, Level level) {
        this(type, level);
        setPos(shooter.m_20185_(), shooter.getEyeY() - 0.1, shooter.m_20189_());
        owner = shooter;
    }

    public Entity m_19749_() { return owner; }

    public void m_5602_(Entity owner) { this.owner = owner; }

    /**
     * Ignores the stack; Minecraft stores it as the item the projectile shows.
     */
    public void m_37446_(ItemStack stack) {}

    protected abstract Item m_7881_();

    protected float m_7139_() { return 0.03F; }

    /** Aims along the rotations (degrees) at the given speed. */
    public void m_37251_(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        // No random spread from inaccuracy and no shooter motion are added here; Minecraft adds
        // both.
        double x = -Math.sin(Math.toRadians(yRot)) * Math.cos(Math.toRadians(xRot));
        double y = -Math.sin(Math.toRadians(xRot + roll));
        double z = Math.cos(Math.toRadians(yRot)) * Math.cos(Math.toRadians(xRot));
        m_20256_(new Vec3(x, y, z).m_82541_().m_82490_(velocity));
    }

    protected void m_6532_(HitResult result) {}

    @Override
    public void tick() {
        super.tick();
        Vec3 from = m_20182_(), to = from.m_82520_(getDeltaMovement().f_82479_, getDeltaMovement().f_82480_, getDeltaMovement().f_82481_);
        Entity hit = null;
        double nearest = 2;
        for (Entity e : m_9236_().entities) {
            double at = e.m_20191_().clip(from, to);
            if (e != this && e != owner && e.m_6084_() && at >= 0 && at < nearest) {
                hit = e;
                nearest = at;
            }
        }
        BlockPos end = BlockPos.containing(to);
        if (hit != null) m_6532_(new EntityHitResult(hit));
        else if (!m_9236_().m_8055_(end).m_60795_()) m_6532_(new BlockHitResult(end));
        if (isRemoved()) return;
        setPos(to.f_82479_, to.f_82480_, to.f_82481_);
        // No drag here; Minecraft scales motion by 0.99 in air and 0.8 in water each tick.
        m_5997_(0, -m_7139_(), 0);
    }
}
