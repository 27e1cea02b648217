// Stand-in for Minecraft's VillagerProfession: the profession the mod names and one other.
package net.minecraft.world.entity.npc;

import java.util.List;

public class VillagerProfession {
    public static final VillagerProfession f_35589_ = new VillagerProfession(), OTHER = new VillagerProfession();
    public static final List<VillagerProfession> ALL = List.of(f_35589_, OTHER);
}
