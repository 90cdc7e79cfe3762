package net.dalranix.primalworld.screen;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.network.IContainerFactory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers the menu type of the paleo table and of each machine. Forge builds every type from the
 * menu's client constructor, which reads the block position from the open-screen buffer.
 */
public class ModMenuTypes {
    /**
     * The namespace must match the mod id so that the menu types get its resource names.
     */
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "primalworld");

    /**
     * The menu constructors call get() on these entries, so a menu can only be built after the
     * register has fired.
     */
    public static final RegistryObject<MenuType<PaleoTableMenu>> PALEO_TABLE_MENU =
            registerMenuType("paleo_table_menu", PaleoTableMenu::new);

    public static final RegistryObject<MenuType<DNACombinatorMenu>> DNA_COMBINATOR_MENU =
            registerMenuType("dna_combinator_menu", DNACombinatorMenu::new);

    public static final RegistryObject<MenuType<DNAReaderMenu>> DNA_READER_MENU =
            registerMenuType("dna_reader_menu", DNAReaderMenu::new);

    public static final RegistryObject<MenuType<EggMachineMenu>> EGG_MACHINE_MENU =
            registerMenuType("egg_machine_menu", EggMachineMenu::new);

    public static final RegistryObject<MenuType<ExtractorMenu>> EXTRACTOR_MENU =
            registerMenuType("extractor_menu", ExtractorMenu::new);

    public static final RegistryObject<MenuType<FossilCleanerMenu>> FOSSIL_CLEANER_MENU =
            registerMenuType("fossil_cleaner_menu", FossilCleanerMenu::new);

    public static final RegistryObject<MenuType<InfuserMenu>> INFUSER_MENU =
            registerMenuType("infuser_menu", InfuserMenu::new);

    public static final RegistryObject<MenuType<SynthesizerMenu>> SYNTHESIZER_MENU =
            registerMenuType("synthesizer_menu", SynthesizerMenu::new);

    /**
     * The factory is the menu's (id, inventory, buffer) constructor; the type is only built when the
     * deferred register fires.
     */
    private static <T extends AbstractContainerMenu> RegistryObject<MenuType<T>> registerMenuType(String name, IContainerFactory<T> factory) {
        // The supplier delays IForgeMenuType.create until registration, and the type's client side
        // calls the buffer constructor.
        return MENUS.register(name, () -> IForgeMenuType.create(factory));
    }

    public static void register(IEventBus eventBus) {
        // This must be called with the mod event bus during mod construction, or no menu type is
        // registered.
        MENUS.register(eventBus);
    }
}
