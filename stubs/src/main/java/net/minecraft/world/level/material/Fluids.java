// Stand-in for Minecraft's Fluids (host program, not rebuilt): the empty fluid and water, registered under minecraft ids.
package net.minecraft.world.level.material;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Fluids {
    public static final Fluid f_76191_ = register("empty", new Fluid() {
    });
    public static final FlowingFluid f_76193_ = register("water", new FlowingFluid() {
    });

    private static <T extends Fluid> T register(String name, T fluid) {
        ForgeRegistries.FLUIDS.register(new ResourceLocation("minecraft", name), fluid);
        return fluid;
    }
}
