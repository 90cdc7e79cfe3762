package net.dalranix.primalworld.block.entity;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.templates.FluidTank;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.dalranix.primalworld.recipe.FossilCleanRecipe;
import net.dalranix.primalworld.recipe.ModRecipes;
import net.dalranix.primalworld.screen.FossilCleanerMenu;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Block entity for the fossil cleaner. A specimen is brushed clean in water: each run uses one
 * specimen and the recipe's water, keeps the brush, and rolls the recipe's outputs for the single
 * result.
 */
public class FossilCleanerBlockEntity extends BlockEntity implements MenuProvider {

    // Slot 0: espécime, Slot 1: balde de água, Slot 2: saída, Slot 3: pincel
    private final ItemStackHandler itemHandler = new ItemStackHandler(4) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
        }

        @Override
        public boolean isItemValid(int slot, @NotNull ItemStack stack) {
            return switch (slot) {
                // The specimen and the brush are checked by the recipes, so any item goes in.
                case SPECIMEN_SLOT, BRUSH_SLOT -> true;
                // The empty bucket that fillTankFromBucket leaves here is set directly, so this
                // check does not block it.
                case BUCKET_SLOT -> stack.m_150930_(Items.f_42447_);
                // The output slot refuses insertion; the machine fills it through setStackInSlot.
                default -> false;
            };
        }
    };
    /**
     * The recipes read these slot indexes from the snapshot, so they must not move.
     */
    public static final int SPECIMEN_SLOT = 0;
    public static final int BUCKET_SLOT = 1;
    public static final int OUTPUT_SLOT = 2;
    public static final int BRUSH_SLOT = 3;

    /**
     * One water bucket fills 1000 mB, so the tank holds four buckets.
     */
    public static final int TANK_CAPACITY = 4000;
    /**
     * The amount one bucket adds to the tank.
     */
    private static final int BUCKET_AMOUNT = 1000;

    /**
     * The tank accepts only water. It is not exposed as a capability, so fillTankFromBucket is its
     * only inlet.
     */
    private final FluidTank fluidTank = new FluidTank(TANK_CAPACITY, fluid -> fluid.getFluid() == Fluids.f_76193_);

    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();

    protected final ContainerData data;
    private int progress = 0;
    private int maxProgress = 100; // 100 ticks (5 segundos)

    public FossilCleanerBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.FOSSIL_CLEANER_BLOCK_ENTITY.get(), pos, state);
        // Index 0 is progress, 1 is maxProgress and 2 the water in the tank, in mB; the menu and
        // screen read them in this order.
        this.data = new ContainerData() {
            @Override
            public int m_6413_(int index) {
                return switch (index) {
                    case 0 -> progress;
                    case 1 -> maxProgress;
                    case 2 -> fluidTank.getFluidAmount();
                    default -> 0;
                };
            }

            @Override
            public void m_8050_(int index, int value) {
                // The tank amount is only reported; it changes through the tank itself.
                switch (index) {
                    case 0 -> progress = value;
                    case 1 -> maxProgress = value;
                }
            }

            @Override
            public int m_6499_() {
                return 3;
            }
        };
    }

    /**
     * The bucket is emptied before the recipe check, so water poured this tick already counts
     * toward this tick's run.
     */
    public void tick(Level level, BlockPos pos, BlockState state) {
        // Crafting and all state changes run only on the server.
        if (level.m_5776_()) return;

        fillTankFromBucket();

        Optional<FossilCleanRecipe> recipeOpt = getCurrentRecipe();

        // A run needs a matching recipe, enough water and an empty output slot. Unlike the
        // extractor, the result must be taken out before the next run starts.
        if (recipeOpt.isPresent() && hasFluidFor(recipeOpt.get()) && itemHandler.getStackInSlot(OUTPUT_SLOT).m_41619_()) {
            if (!state.m_61143_(BlockStateProperties.f_61443_)) {
                level.m_7731_(pos, state.m_61124_(BlockStateProperties.f_61443_, true), 3);
            }

            progress++;
            m_155232_(level, pos, state);

            if (progress >= maxProgress) {
                craftItem(recipeOpt.get());
                resetProgress();
            }
        } else {
            if (state.m_61143_(BlockStateProperties.f_61443_)) {
                level.m_7731_(pos, state.m_61124_(BlockStateProperties.f_61443_, false), 3);
            }
            resetProgress();
        }
    }

    /**
     * Empties a water bucket from slot 1 into the tank, but only when the whole 1000 mB fits; the
     * empty bucket is left in the same slot.
     */
    private void fillTankFromBucket() {
        // For example, at 3500 mB the space is 500, so the bucket waits; at 3000 mB it fills the
        // tank to 4000.
        if (itemHandler.getStackInSlot(BUCKET_SLOT).m_150930_(Items.f_42447_) && fluidTank.getSpace() >= BUCKET_AMOUNT) {
            fluidTank.fill(new FluidStack(Fluids.f_76193_, BUCKET_AMOUNT), IFluidHandler.FluidAction.EXECUTE);
            // The slot is replaced with one empty bucket.
            itemHandler.setStackInSlot(BUCKET_SLOT, new ItemStack(Items.f_42446_));
        }
    }

    private boolean hasFluidFor(FossilCleanRecipe recipe) {
        FluidStack needed = recipe.getFluid();
        // Both the fluid type and the amount must match. For example, a recipe needing 250 mB does
        // not run with 200 mB in the tank.
        return fluidTank.getFluid().getFluid() == needed.getFluid() && fluidTank.getFluidAmount() >= needed.getAmount();
    }

    /**
     * The recipe reads the specimen from slot 0 and the brush from slot 3 of this snapshot.
     */
    private Optional<FossilCleanRecipe> getCurrentRecipe() {
        SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, itemHandler.getStackInSlot(i));
        }

        if (f_58857_ == null) return Optional.empty();

        return f_58857_.m_7465_().m_44015_(ModRecipes.FOSSIL_CLEAN_RECIPE_TYPE.get(), inventory, f_58857_);
    }

    /**
     * The specimen and the water are used before the roll, so a failed roll still costs both.
     */
    private void craftItem(FossilCleanRecipe recipe) {
        itemHandler.extractItem(SPECIMEN_SLOT, 1, false);
        fluidTank.drain(recipe.getFluid().getAmount(), IFluidHandler.FluidAction.EXECUTE);
        // O pincel (Slot 3) não é consumido

        // Each output is rolled in order against its own chance; the first that passes is the
        // result, and if none passes the specimen is used up for nothing.
        for (FossilCleanRecipe.OutputItem output : recipe.getOutputs()) {
            // The roll is a float from 0 inclusive to 1 exclusive. With chances 0.3 then 0.5, the
            // first output comes 30% of the time and the second 0.7 × 0.5 = 35%. A chance of 1
            // always passes.
            if (f_58857_.f_46441_.m_188501_() < output.chance) {
                // The tick check keeps the output slot empty, so this never overwrites a result.
                itemHandler.setStackInSlot(OUTPUT_SLOT, output.item.m_41777_());
                break;
            }
        }
        // Draining the tank does not go through the item handler, so the block entity is flagged
        // here so the tank change is saved.
        m_6596_();
    }

    private void resetProgress() {
        this.progress = 0;
    }

    public void drops() {
        SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, itemHandler.getStackInSlot(i));
        }
        // Only items are dropped; the water in the tank is lost.
        Containers.m_19002_(this.f_58857_, this.f_58858_, inventory);
    }

    @Override
    public Component m_5446_() {
        return Component.m_237113_("Fossil Cleaner");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inv, Player player) {
        return new FossilCleanerMenu(id, inv, this, this.data);
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            return lazyItemHandler.cast();
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        lazyItemHandler = LazyOptional.of(() -> itemHandler);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        lazyItemHandler.invalidate();
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        tag.m_128365_("inventory", itemHandler.serializeNBT());
        // The tank is saved under "tank", and the load method below reads the same key.
        tag.m_128365_("tank", fluidTank.writeToNBT(new CompoundTag()));
        tag.m_128405_("progress", progress);
        super.m_183515_(tag);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        itemHandler.deserializeNBT(tag.m_128469_("inventory"));
        fluidTank.readFromNBT(tag.m_128469_("tank"));
        progress = tag.m_128451_("progress");
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public CompoundTag m_5995_() {
        // The update tag carries the full saved state: inventory, tank and progress.
        CompoundTag tag = new CompoundTag();
        this.m_183515_(tag);
        return tag;
    }

    @Override
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket pkt) {
        // Only the client loads the packet; a missing tag is skipped.
        if (this.f_58857_ != null && this.f_58857_.m_5776_()) {
            CompoundTag tag = pkt.m_131708_();
            if (tag != null) {
                this.m_142466_(tag);
            }
        }
    }
}
