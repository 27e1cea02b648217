// Stand-in for Minecraft's Player: inventory and abilities.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();

    public Player(Level level) { super(null, level); }

    public Inventory m_150109_() { return inventory; }

    public Abilities m_150110_() { return abilities; }
}
