// Stand-in for Minecraft's SoundEvents (host program, not rebuilt): the vanilla sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11779_ = create("item.bucket.empty_fish");
    public static final SoundEvent f_12327_ = create("entity.salmon.ambient");
    public static final SoundEvent f_12328_ = create("entity.salmon.death");
    public static final SoundEvent f_12329_ = create("entity.salmon.flop");
    public static final SoundEvent f_12330_ = create("entity.salmon.hurt");
    public static final SoundEvent f_12533_ = create("entity.turtle.egg_break");
    public static final SoundEvent f_12534_ = create("entity.turtle.egg_crack");
    public static final SoundEvent f_12535_ = create("entity.turtle.egg_hatch");

    /**
     * Builds the event unregistered, whereas Minecraft puts each vanilla sound in its registry.
     */
    private static SoundEvent create(String name) {
        return SoundEvent.m_262824_(new ResourceLocation(name));
    }
}
