/*
 * Declares the mod's sound events in a deferred register under the primalworld namespace; the
 * entries only reach the game registry once register is called with the mod event bus.
 */
package net.dalranix.primalworld.sound;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {

    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "primalworld");

    /**
     * This is a handle that resolves only after registration has run.
     */
    public static final RegistryObject<SoundEvent> ECHOES = registerSoundEvents("echoes");

    private static RegistryObject<SoundEvent> registerSoundEvents(String name) {
        // The same name serves as both the registry path and the sound id.
        ResourceLocation id = new ResourceLocation("primalworld", name);
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(id));
    }

    public static void register(IEventBus eventBus) {
        // Must be called with the mod event bus, or the entries are never registered.
        SOUND_EVENTS.register(eventBus);
    }
}
