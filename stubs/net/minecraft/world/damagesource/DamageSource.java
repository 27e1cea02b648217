// Stand-in for Minecraft's DamageSource: a type name and the causing entity.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public record DamageSource(String type, Entity entity) {
    public Entity m_7639_() { return entity; }
}
