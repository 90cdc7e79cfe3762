package net.dalranix.primalworld.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds the mod's enchantments under the "primalworld" namespace.
 */
public class ModEnchantments {
    /**
     * FOSSIL_LUCKY cannot be resolved until register has attached this to the mod event bus.
     */
    public static final DeferredRegister<Enchantment> ENCHANTMENTS =
            DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "primalworld");

    /**
     * Rare, and counted only on the tool held in the main hand.
     */
    public static final RegistryObject<Enchantment> FOSSIL_LUCKY = ENCHANTMENTS.register("fossil_lucky",
            () -> new FossilLuckyEnchantment(Enchantment.Rarity.RARE, EquipmentSlot.MAINHAND));

    /**
     * Call this once from the mod constructor with the mod event bus.
     */
    public static void register(IEventBus eventBus) {
        ENCHANTMENTS.register(eventBus);
    }
}
