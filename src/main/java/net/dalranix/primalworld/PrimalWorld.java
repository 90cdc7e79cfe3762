/*
 * Runs once when the mod loads: the constructor takes the mod event bus and passes it to each
 * holder's register method, then subscribes the client event class and a client setup listener to
 * the same bus. No registry entries are created during these calls; the deferred registers fill
 * only when the registry events fire later. So the order of calls here does not set the order in
 * which blocks, items and block entity types come into being. clientSetup runs after all
 * registries are filled, which is what lets it read the menu types.
 */
package net.dalranix.primalworld;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.dalranix.primalworld.block.ModBlocks;
import net.dalranix.primalworld.block.TallBrownSeagrassBlock;
import net.dalranix.primalworld.block.entity.ModBlockEntities;
import net.dalranix.primalworld.block.feature.ModFeatures;
import net.dalranix.primalworld.blocksmachines.DNACombinator;
import net.dalranix.primalworld.blocksmachines.DNAReader;
import net.dalranix.primalworld.blocksmachines.EggMachine;
import net.dalranix.primalworld.blocksmachines.Extractor;
import net.dalranix.primalworld.blocksmachines.FossilCleaner;
import net.dalranix.primalworld.blocksmachines.Infuser;
import net.dalranix.primalworld.blocksmachines.PaleoTable;
import net.dalranix.primalworld.blocksmachines.Synthesizer;
import net.dalranix.primalworld.enchantment.ModEnchantments;
import net.dalranix.primalworld.entity.ModEntities;
import net.dalranix.primalworld.event.ModClientEvents;
import net.dalranix.primalworld.item.ModItems;
import net.dalranix.primalworld.item.PrimalFoodTab;
import net.dalranix.primalworld.item.PrimalFossilsTab;
import net.dalranix.primalworld.item.PrimalItemsTab;
import net.dalranix.primalworld.recipe.ModRecipes;
import net.dalranix.primalworld.screen.DNACombinatorScreen;
import net.dalranix.primalworld.screen.DNAReaderScreen;
import net.dalranix.primalworld.screen.EggMachineScreen;
import net.dalranix.primalworld.screen.ExtractorScreen;
import net.dalranix.primalworld.screen.FossilCleanerScreen;
import net.dalranix.primalworld.screen.InfuserScreen;
import net.dalranix.primalworld.screen.ModMenuTypes;
import net.dalranix.primalworld.screen.PaleoTableScreen;
import net.dalranix.primalworld.screen.SynthesizerScreen;
import net.dalranix.primalworld.sound.ModSounds;
import net.dalranix.primalworld.villager.PaleontologistVillager;

/**
 * Entry point of the mod: attaches every deferred register to the mod event bus, so they fill
 * when the registry events fire, and hooks up the client side.
 */
@Mod("primalworld")
public class PrimalWorld {

    public PrimalWorld() {
        // Registry and lifecycle events travel on this mod bus, not the game's main event bus, so
        // every register must be attached to it.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // ModItems is attached before ModBlocks loads, and that still works: calling
        // ModBlocks.register on the next line first initializes its static fields, and those add
        // the block items to ModItems.ITEMS, all before any registry event fires.
        ModItems.register(modEventBus);
        ModBlocks.register(modEventBus);

        // Each machine keeps its own block register; their block items go into ModItems.ITEMS.
        DNACombinator.register(modEventBus);
        DNAReader.register(modEventBus);
        EggMachine.register(modEventBus);
        Extractor.register(modEventBus);
        FossilCleaner.register(modEventBus);
        Infuser.register(modEventBus);
        Synthesizer.register(modEventBus);
        PaleoTable.register(modEventBus);

        ModBlockEntities.register(modEventBus);
        ModMenuTypes.register(modEventBus);
        ModRecipes.register(modEventBus);
        ModEntities.register(modEventBus);
        ModSounds.register(modEventBus);
        ModFeatures.register(modEventBus);

        PrimalItemsTab.register(modEventBus);
        PrimalFossilsTab.register(modEventBus);
        PrimalFoodTab.register(modEventBus);

        PaleontologistVillager.register(modEventBus);
        ModEnchantments.register(modEventBus);

        // ModClientEvents has no subscriber annotation, so its layer and renderer registration
        // runs only because it is registered here.
        modEventBus.register(ModClientEvents.class);
        // FMLClientSetupEvent fires only on the client, so clientSetup and the screen classes it
        // names are not run on a dedicated server.
        modEventBus.addListener(this::clientSetup);
    }

    /**
     * Ties each menu type to the screen that opens for it, and gives the seagrass its cut-out
     * render layer.
     */
    private void clientSetup(FMLClientSetupEvent event) {
        // get() works here only because client setup comes after registration; the same call in
        // the constructor would fail, since no menu type exists yet.
        MenuScreens.m_96206_(ModMenuTypes.PALEO_TABLE_MENU.get(), PaleoTableScreen::new);
        MenuScreens.m_96206_(ModMenuTypes.DNA_COMBINATOR_MENU.get(), DNACombinatorScreen::new);
        MenuScreens.m_96206_(ModMenuTypes.DNA_READER_MENU.get(), DNAReaderScreen::new);
        MenuScreens.m_96206_(ModMenuTypes.EGG_MACHINE_MENU.get(), EggMachineScreen::new);
        MenuScreens.m_96206_(ModMenuTypes.EXTRACTOR_MENU.get(), ExtractorScreen::new);
        MenuScreens.m_96206_(ModMenuTypes.FOSSIL_CLEANER_MENU.get(), FossilCleanerScreen::new);
        MenuScreens.m_96206_(ModMenuTypes.INFUSER_MENU.get(), InfuserScreen::new);
        MenuScreens.m_96206_(ModMenuTypes.SYNTHESIZER_MENU.get(), SynthesizerScreen::new);

        TallBrownSeagrassBlock.setRenderLayer(event);
    }
}
