// Stand-in for Minecraft's Items (host program, not rebuilt): the vanilla items the mod names, registered under their minecraft ids.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    /**
     * All of these are plain Items; in the game the buckets, eggs, bottle and brush have their own
     * item classes with use behaviour.
     */
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
    public static final Item f_271356_ = register("brush", new Item(new Item.Properties().m_41503_(64)));
    public static final Item f_276468_ = register("sniffer_egg", new Item(new Item.Properties()));
    public static final Item f_42279_ = register("turtle_egg", new Item(new Item.Properties()));
    public static final Item f_42405_ = register("wheat", new Item(new Item.Properties()));
    public static final Item f_42446_ = register("bucket", new Item(new Item.Properties().m_41487_(16)));
    public static final Item f_42447_ = register("water_bucket", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42521_ = register("egg", new Item(new Item.Properties().m_41487_(16)));
    public static final Item f_42590_ = register("glass_bottle", new Item(new Item.Properties()));
    public static final Item f_42616_ = register("emerald", new Item(new Item.Properties()));

    private static Item register(String name, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", name), item);
        return item;
    }
}
