// Stand-in for Forge's FMLClientSetupEvent (host program, not rebuilt): plain behaviour for the mod's calls.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
