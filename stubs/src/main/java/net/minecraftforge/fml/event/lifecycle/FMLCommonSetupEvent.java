// Stand-in for Forge's FMLCommonSetupEvent (host program, not rebuilt): plain behaviour for the mod's calls.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
