/*
 * Registers the creative-mode tab primal_fossils_tab, which lists fossil blocks from ModBlocks and
 * fossil items from ModItems. Nothing is built until register attaches the deferred register to an
 * event bus, and the contents lambda runs each time the tab is filled.
 */
package net.dalranix.primalworld.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;
import net.dalranix.primalworld.block.ModBlocks;

public class PrimalFossilsTab {
    /**
     * Each tab class has its own deferred register for the creative-tab registry under the same
     * namespace, so each needs its own register call.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "primalworld");


    /**
     * The icon supplier is evaluated lazily, so JURASSIC_RARE only has to be registered when the
     * tab is drawn, not when this class loads.
     */
    public static final RegistryObject<CreativeModeTab> PRIMAL_TAB = CREATIVE_MODE_TABS.register("primal_fossils_tab",
            () -> CreativeModeTab.builder()
                    .m_257737_(() -> new ItemStack(ModItems.JURASSIC_RARE.get()))
                    .m_257941_(Component.m_237115_("Primal Fossils"))
                    .m_257501_((pParameters, pOutput) -> {
                        // The tab keeps this call order: ores first, then stone and terracotta
                        // fossil blocks, then items.
                        pOutput.m_246326_(ModBlocks.AMBER_ORE.get());
                        pOutput.m_246326_(ModBlocks.DEEPSLATE_AMBER_ORE.get());
                        pOutput.m_246326_(ModBlocks.ANDESITE_FOSSIL_BLOCK.get());
                        pOutput.m_246326_(ModBlocks.DIORITE_FOSSIL_BLOCK.get());
                        pOutput.m_246326_(ModBlocks.FOSSIL_BLOCK.get());
                        pOutput.m_246326_(ModBlocks.GRANITE_FOSSIL_BLOCK.get());
                        pOutput.m_246326_(ModBlocks.CALCITE_FOSSIL.get());
                        pOutput.m_246326_(ModBlocks.ORANGE_TERRACOTTA_FOSSIL.get());
                        pOutput.m_246326_(ModBlocks.RED_TERRACOTTA_FOSSIL.get());
                        pOutput.m_246326_(ModBlocks.TERRACOTTA_FOSSIL.get());
                        pOutput.m_246326_(ModBlocks.WHITE_TERRACOTTA_FOSSIL.get());
                        pOutput.m_246326_(ModBlocks.YELLOW_TERRACOTTA_FOSSIL.get());
                        pOutput.m_246326_(ModItems.TRIASSIC_COMMON.get());
                        pOutput.m_246326_(ModItems.TRIASSIC_RARE.get());
                        pOutput.m_246326_(ModItems.JURASSIC_COMMON.get());
                        pOutput.m_246326_(ModItems.JURASSIC_RARE.get());
                        pOutput.m_246326_(ModItems.CRETACEOUS_COMMON.get());
                        pOutput.m_246326_(ModItems.CRETACEOUS_RARE.get());
                        pOutput.m_246326_(ModItems.TRIASSIC_TISSUE.get());
                        pOutput.m_246326_(ModItems.JURASSIC_TISSUE.get());
                        pOutput.m_246326_(ModItems.CRETACEOUS_TISSUE.get());
                        // This block is accepted after all the items, so it appears last.
                        pOutput.m_246326_(ModBlocks.IRRITATOR_EGG.get());

                    })
                    .m_257652_());


    /**
     * Without this call PRIMAL_TAB is never registered, and its get() cannot be used.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
