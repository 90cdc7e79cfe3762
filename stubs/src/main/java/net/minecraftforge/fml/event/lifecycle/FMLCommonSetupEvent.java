// Stand-in for Forge's FMLCommonSetupEvent (host program, not rebuilt): plain behaviour for the mod's calls.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
}
