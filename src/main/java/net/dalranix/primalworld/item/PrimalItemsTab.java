/*
 * Registers the creative-mode tab primal_items_tab, which lists tools and crafting items such as
 * drives, syringes, glass parts, scanners, molds, eggs, calcite powder and a record, with
 * EMPTY_SYRINGE as both an entry and the icon. As in the other tab classes, the builder supplier
 * runs only after register attaches the deferred register to an event bus.
 */
package net.dalranix.primalworld.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class PrimalItemsTab {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "primalworld");


    /**
     * The title is the literal text Primal Items passed as a translation key; the id string here,
     * not the title, names the tab in the registry.
     */
    public static final RegistryObject<CreativeModeTab> PRIMAL_TAB = CREATIVE_MODE_TABS.register("primal_items_tab",
            () -> CreativeModeTab.builder()
                    .m_257737_(() -> new ItemStack(ModItems.EMPTY_SYRINGE.get()))
                    .m_257941_(Component.m_237115_("Primal Items"))
                    .m_257501_((pParameters, pOutput) -> {
                        // Entries show in call order, which keeps the scanners and the molds
                        // grouped together. Nothing is gathered automatically, so a new item needs
                        // its own accept call here.
                        pOutput.m_246326_(ModItems.DRIVE.get());
                        pOutput.m_246326_(ModItems.FULL_DRIVE.get());
                        pOutput.m_246326_(ModItems.EGG_CATCHER.get());
                        pOutput.m_246326_(ModItems.EMPTY_SYRINGE.get());
                        pOutput.m_246326_(ModItems.DNA_SYRINGE.get());
                        pOutput.m_246326_(ModItems.GLASS_GROUP.get());
                        pOutput.m_246326_(ModItems.LENS.get());
                        pOutput.m_246326_(ModItems.LIFE_SOUP.get());
                        pOutput.m_246326_(ModItems.NUTRIENTS_BOTTLE.get());
                        pOutput.m_246326_(ModItems.KELP_GLASS.get());
                        pOutput.m_246326_(ModItems.SCANNER.get());
                        pOutput.m_246326_(ModItems.IRON_SCANNER.get());
                        pOutput.m_246326_(ModItems.COPPER_SCANNER.get());
                        pOutput.m_246326_(ModItems.DIAMOND_SCANNER.get());
                        pOutput.m_246326_(ModItems.GOLD_SCANNER.get());
                        pOutput.m_246326_(ModItems.EMERALD_SCANNER.get());
                        pOutput.m_246326_(ModItems.NETHERITE_SCANNER.get());
                        pOutput.m_246326_(ModItems.REDSTONE_SCANNER.get());
                        pOutput.m_246326_(ModItems.LAPIS_SCANNER.get());
                        pOutput.m_246326_(ModItems.TITANIUM_SCANNER.get());
                        pOutput.m_246326_(ModItems.SMALL_MOLD.get());
                        pOutput.m_246326_(ModItems.MEDIUM_MOLD.get());
                        pOutput.m_246326_(ModItems.BIG_MOLD.get());
                        pOutput.m_246326_(ModItems.SMALL_EGG.get());
                        pOutput.m_246326_(ModItems.MEDIUM_EGG.get());
                        pOutput.m_246326_(ModItems.BIG_EGG.get());
                        pOutput.m_246326_(ModItems.CALCITE_POWDER.get());
                        pOutput.m_246326_(ModItems.ECHOES_RECORD.get());

                    })
                    .m_257652_());


    /**
     * Call this once during mod setup, or this tab is never registered.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
