// Stand-in for Forge's mod loading (host program, not rebuilt): does Forge's part at start-up and no more.
package net.minecraftforge.fml;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Stream;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.library.PluginLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLauncher {
    public record Boot(ServerLevel level, ServerPlayer player) {
    }

    // Classes of these packages are the stand-ins themselves, never the mod's.
    private static final List<String> STAND_IN_PACKAGES =
            List.of("net.minecraft.", "net.minecraftforge.", "com.mojang.", "mezz.", "software.bernie.");

    private static String modId;
    private static RecipeManager recipeManager;
    private static final List<Class<?>> jeiPlugins = new ArrayList<>();

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void main(String[] args) {
        boot();
        for (ForgeRegistry<?> registry : ForgeRegistries.all()) {
            long fromMod = registry.getKeys().stream().filter(key -> key.m_135827_().equals(modId)).count();
            System.out.println("registry " + registry.getRegistryName() + ": " + fromMod + " entries from " + modId);
        }
        // Recipes are counted by the type they report.
        Map<String, Integer> byType = new TreeMap<>();
        ForgeRegistries.RECIPE_TYPES.getValues().forEach(type -> byType.put(type.toString(), 0));
        recipeManager.m_44051_().forEach(recipe -> byType.merge(recipe.m_6671_().toString(), 1, Integer::sum));
        byType.forEach((type, loaded) -> System.out.println("recipe type " + type + ": " + loaded + " recipes loaded"));
    }

    // The mod is loaded on the first boot; every boot gives a fresh level and player over the same
    // registries and recipes.
    public static synchronized Boot boot() {
        boolean first = modId == null;
        if (first) {
            load();
        }
        ServerLevel level = new ServerLevel();
        ClientLevel clientLevel = new ClientLevel();
        // One game on both sides, as in single player: the client sees the server's recipes.
        level.recipeManager = recipeManager;
        clientLevel.recipeManager = recipeManager;
        ServerPlayer player = new ServerPlayer(level);
        level.m_7967_(player);
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.f_91073_ = clientLevel;
        minecraft.f_91080_ = null;
        if (first) {
            // JEI reads the recipes from the client level, so its plugins run once that exists.
            for (Class<?> plugin : jeiPlugins) {
                PluginLoader.LOADED.load((IModPlugin) construct(plugin));
            }
        }
        return new Boot(level, player);
    }

    private static void load() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        Path root = modRoot(loader);
        List<Class<?>> classes = modClasses(root, loader);
        Class<?> modClass = classes.stream().filter(type -> type.isAnnotationPresent(Mod.class)).findFirst().orElseThrow();
        String id = modClass.getAnnotation(Mod.class).value();

        // Vanilla content exists before any mod loads.
        initialise(loader, Blocks.class, Fluids.class, Items.class);
        ForgeRegistries.VILLAGER_PROFESSIONS.register(new ResourceLocation("minecraft", "none"),
                new VillagerProfession("none", job -> false, job -> false, Set.of(), Set.of(), null));

        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        construct(modClass);
        // Both sides are played here, so client-only subscribers are registered too.
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && (subscriber.modid().isEmpty() || subscriber.modid().equals(id))) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
            if (type.isAnnotationPresent(JeiPlugin.class)) {
                jeiPlugins.add(type);
            }
        }

        // Blocks first, then items, then every other registry.
        Set<IForgeRegistry<?>> order = new LinkedHashSet<>(List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS));
        order.addAll(ForgeRegistries.all());
        for (IForgeRegistry<?> registry : order) {
            modBus.post(new RegisterEvent(registry));
        }

        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(new SpawnPlacementRegisterEvent());
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
        modBus.post(new EntityRenderersEvent.RegisterRenderers());

        for (VillagerProfession profession : ForgeRegistries.VILLAGER_PROFESSIONS.getValues()) {
            Map<Integer, List<VillagerTrades.ItemListing>> trades = new HashMap<>();
            for (int villagerLevel = 1; villagerLevel <= 5; villagerLevel++) {
                trades.put(villagerLevel, new ArrayList<>());
            }
            MinecraftForge.EVENT_BUS.post(new VillagerTradesEvent(trades, profession));
            VillagerTrades.TRADES.put(profession, trades);
        }

        recipeManager = new RecipeManager();
        recipeManager.loadFromClasspath(root);
        Language.loadFromClasspath(loader, id);
        modId = id;
    }

    // The mod's classes and data lie beside its mods.toml, in a classes directory or a jar.
    private static Path modRoot(ClassLoader loader) {
        try {
            URI uri = loader.getResource("META-INF/mods.toml").toURI();
            if (uri.getScheme().equals("jar")) {
                FileSystems.newFileSystem(uri, Map.of());
            }
            return Path.of(uri).getParent().getParent();
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot find the mod's mods.toml", e);
        }
    }

    // Loaded without running their static initialisers.
    private static List<Class<?>> modClasses(Path root, ClassLoader loader) {
        try {
            List<String> names;
            try (Stream<Path> files = Files.walk(root)) {
                names = files.map(file -> root.relativize(file).toString())
                        .filter(file -> file.endsWith(".class") && !file.endsWith("-info.class"))
                        .map(file -> file.substring(0, file.length() - ".class".length()).replace(root.getFileSystem().getSeparator(), "."))
                        .filter(name -> STAND_IN_PACKAGES.stream().noneMatch(name::startsWith))
                        .sorted()
                        .toList();
            }
            List<Class<?>> classes = new ArrayList<>();
            for (String name : names) {
                classes.add(Class.forName(name, false, loader));
            }
            return classes;
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Cannot list the mod's classes", e);
        }
    }

    private static void initialise(ClassLoader loader, Class<?>... types) {
        try {
            for (Class<?> type : types) {
                Class.forName(type.getName(), true, loader);
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object construct(Class<?> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot construct " + type.getName(), e);
        }
    }
}
