// Stand-in for Minecraft's AABB.
package net.minecraft.world.phys;

public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public AABB m_82400_(double r) { return new AABB(minX - r, minY - r, minZ - r, maxX + r, maxY + r, maxZ + r); }

    public boolean intersects(AABB o) {
        return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ;
    }

    /** The fraction of the way from a to b at which the segment enters this box, or -1 when it misses. */
    public double clip(Vec3 a, Vec3 b) {
        double[] min = {minX, minY, minZ}, max = {maxX, maxY, maxZ}, from = {a.f_82479_, a.f_82480_, a.f_82481_};
        double[] step = {b.f_82479_ - from[0], b.f_82480_ - from[1], b.f_82481_ - from[2]};
        double enter = 0, leave = 1;
        for (int i = 0; i < 3; i++) {
            if (step[i] == 0) {
                if (from[i] < min[i] || from[i] > max[i]) return -1;
                continue;
            }
            double t1 = (min[i] - from[i]) / step[i], t2 = (max[i] - from[i]) / step[i];
            enter = Math.max(enter, Math.min(t1, t2));
            leave = Math.min(leave, Math.max(t1, t2));
        }
        return enter <= leave ? enter : -1;
    }
}
