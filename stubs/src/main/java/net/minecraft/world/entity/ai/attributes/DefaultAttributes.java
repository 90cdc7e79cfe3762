// Stand-in for Minecraft's DefaultAttributes (host program, not rebuilt): plain behaviour for the mod's calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public class DefaultAttributes {
    // Attributes by entity type: the host's own mobs get the living defaults, the rest come from
    // EntityAttributeCreationEvent.
    private static final AttributeSupplier LIVING = LivingEntity.m_21183_().m_22265_();
    /**
     * Zombie, turtle and bat lack their own game values here.
     */
    private static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> SUPPLIERS = new HashMap<>(Map.of(
            EntityType.PLAYER, LIVING, EntityType.f_20501_, LIVING, EntityType.f_20490_, LIVING, EntityType.f_20549_, LIVING));

    public static AttributeSupplier getSupplier(EntityType<? extends LivingEntity> type) {
        return SUPPLIERS.get(type);
    }

    public static void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) {
        SUPPLIERS.put(type, supplier);
    }
}
