/*
 * Registers one creative-mode tab in the primalworld namespace that lists three food-related
 * items. The tab only exists once register hands the deferred register to an event bus, and its
 * icon and contents are read lazily from ModItems.
 */
package net.dalranix.primalworld.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class PrimalFoodTab {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "primalworld");


    public static final RegistryObject<CreativeModeTab> PRIMAL_TAB = CREATIVE_MODE_TABS.register("primal_foods_tab",
            () -> CreativeModeTab.builder()
                    .m_257737_(() -> new ItemStack(ModItems.PIRARUCU.get()))
                    .m_257941_(Component.m_237115_("Primal Foods"))
                    .m_257501_((pParameters, pOutput) -> {
                        // Items appear in the tab in the order they are accepted here, and each
                        // get() needs its item registered before the tab is filled.
                        pOutput.m_246326_(ModItems.PIRARUCU.get());
                        pOutput.m_246326_(ModItems.COOKED_PIRARUCU.get());
                        pOutput.m_246326_(ModItems.PIRARUCU_EGG.get());

                    })
                    .m_257652_());


    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
