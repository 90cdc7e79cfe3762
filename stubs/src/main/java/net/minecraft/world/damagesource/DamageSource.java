// Stand-in for Minecraft's DamageSource (host program, not rebuilt): the entity that caused the damage, if any.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final Entity entity;

    // A mob's attack: the source carries the attacking entity (damage types are not rebuilt).
    public DamageSource(Entity entity) {
        this.entity = entity;
    }

    public Entity m_7639_() {
        return entity;
    }
}
