// Stand-in for Forge's FluidStack (host program, not rebuilt): a fluid with an amount in millibuckets.
package net.minecraftforge.fluids;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.registries.ForgeRegistries;

public class FluidStack {
    /**
     * Forge throws on a null fluid; this EMPTY is built from one.
     */
    public static final FluidStack EMPTY = new FluidStack((Fluid) null, 0);

    private final Fluid fluid;
    private int amount;

    public FluidStack(Fluid fluid, int amount) {
        this.fluid = fluid;
        this.amount = amount;
    }

    public FluidStack(FluidStack stack, int amount) {
        this(stack.fluid, amount);
    }

    public static FluidStack loadFluidStackFromNBT(CompoundTag nbt) {
        if (!nbt.m_128441_("FluidName")) {
            return EMPTY;
        }
        return new FluidStack(ForgeRegistries.FLUIDS.getValue(new ResourceLocation(nbt.m_128461_("FluidName"))), nbt.m_128451_("Amount"));
    }

    public CompoundTag writeToNBT(CompoundTag nbt) {
        if (!isEmpty()) {
            nbt.m_128359_("FluidName", ForgeRegistries.FLUIDS.getKey(fluid).toString());
            nbt.m_128405_("Amount", amount);
        }
        return nbt;
    }

    public Fluid getFluid() {
        return fluid;
    }

    public int getAmount() {
        return isEmpty() ? 0 : amount;
    }

    public void grow(int amount) {
        this.amount += amount;
    }

    public void shrink(int amount) {
        this.amount -= amount;
    }

    public boolean isEmpty() {
        return fluid == null || amount <= 0;
    }

    public boolean isFluidEqual(FluidStack other) {
        // Forge also compares the stacks' NBT tags, which this stub does not hold.
        return !isEmpty() && !other.isEmpty() && fluid == other.fluid;
    }
}
