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
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.dalranix.primalworld.recipe.ExtractorRecipe;
import net.dalranix.primalworld.recipe.ModRecipes;
import net.dalranix.primalworld.screen.ExtractorMenu;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Block entity for the extractor: slot 0 holds the input and slot 1 the output. Any item that an
 * extractor recipe accepts is turned into that recipe's result after maxProgress ticks.
 */
public class ExtractorBlockEntity extends BlockEntity implements MenuProvider {

    /**
     * Two slots, with INPUT_SLOT as 0 and OUTPUT_SLOT as 1. Any slot change flags the block
     * entity, so its contents are saved.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(2) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
        }

        @Override
        public boolean isItemValid(int slot, @NotNull ItemStack stack) {
            // The input slot takes anything, since the recipes decide what is extracted. The output
            // slot refuses insertion, so only the machine fills it through setStackInSlot.
            return slot == INPUT_SLOT;
        }
    };
    public static final int INPUT_SLOT = 0;
    public static final int OUTPUT_SLOT = 1;

    /**
     * This stays empty until onLoad, so capability queries made earlier get nothing.
     */
    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();

    protected final ContainerData data;
    /**
     * Counts ticks of the current run, from 0 up to maxProgress.
     */
    private int progress = 0;
    /**
     * maxProgress can be changed through data, but it is not saved, so it is 100 again after a
     * reload.
     */
    private int maxProgress = 100; // 100 ticks (5 segundos)

    public ExtractorBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.EXTRACTOR_BLOCK_ENTITY.get(), pos, state);
        // Index 0 is progress and index 1 is maxProgress; the menu reads them in this order.
        this.data = new ContainerData() {
            @Override
            public int m_6413_(int index) {
                return switch (index) {
                    case 0 -> progress;
                    case 1 -> maxProgress;
                    // Unknown indexes read as 0.
                    default -> 0;
                };
            }

            @Override
            public void m_8050_(int index, int value) {
                switch (index) {
                    case 0 -> progress = value;
                    // Writes to unknown indexes are ignored.
                    case 1 -> maxProgress = value;
                }
            }

            @Override
            public int m_6499_() {
                // This must match the number of cases above, or the menu syncs too few values.
                return 2;
            }
        };
    }

    /**
     * While any recipe matches, progress grows by 1 per tick, so with maxProgress at 100 one item
     * is crafted every 100 ticks.
     */
    public void tick(Level level, BlockPos pos, BlockState state) {
        // Crafting and all state changes run only on the server.
        if (level.m_5776_()) return;

        Optional<ExtractorRecipe> recipeOpt = getCurrentRecipe();

        if (recipeOpt.isPresent()) {
            // The block state is rewritten only when the flag differs, so the block is not updated
            // every tick. Flag 3 notifies neighbours and sends the change to clients.
            if (!state.m_61143_(BlockStateProperties.f_61443_)) {
                level.m_7731_(pos, state.m_61124_(BlockStateProperties.f_61443_, true), 3);
            }

            progress++;
            // Flags the block entity as changed, so the new progress is saved.
            m_155232_(level, pos, state);

            // A full output slot does not stop the run: the craft then uses nothing and the cycle
            // starts again, as in the egg machine.
            if (progress >= maxProgress) {
                craftItem(recipeOpt.get());
                resetProgress();
            }
        } else {
            if (state.m_61143_(BlockStateProperties.f_61443_)) {
                level.m_7731_(pos, state.m_61124_(BlockStateProperties.f_61443_, false), 3);
            }
            // When no recipe matches, progress drops to 0, so taking the input out loses a
            // half-finished run.
            resetProgress();
        }
    }

    /**
     * Recipes are matched against a Container, so the handler's stacks are placed in a
     * SimpleContainer first. Returns empty while the level is not yet set.
     */
    private Optional<ExtractorRecipe> getCurrentRecipe() {
        SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, itemHandler.getStackInSlot(i));
        }

        if (f_58857_ == null) return Optional.empty();

        // Returns the first extractor recipe that matches the snapshot.
        return f_58857_.m_7465_().m_44015_(ModRecipes.EXTRACTOR_RECIPE_TYPE.get(), inventory, f_58857_);
    }

    /**
     * Only the item is compared, not its tag. For example, with 60 in the output, a result of 4
     * and a stack limit of 64, the result fits; with 61 it does not.
     */
    private boolean canInsertItem(ItemStack resultItem) {
        // The output must be empty, or hold the same item with room for the whole result.
        ItemStack outputSlot = itemHandler.getStackInSlot(OUTPUT_SLOT);
        return outputSlot.m_41619_() ||
                (outputSlot.m_150930_(resultItem.m_41720_()) &&
                        outputSlot.m_41613_() + resultItem.m_41613_() <= outputSlot.m_41741_());
    }

    /**
     * Each craft takes one input item, whatever the stack size in the input slot.
     */
    private void craftItem(ExtractorRecipe recipe) {
        ItemStack resultItem = recipe.getResult();

        if (canInsertItem(resultItem)) {
            itemHandler.extractItem(INPUT_SLOT, 1, false);

            ItemStack outputSlot = itemHandler.getStackInSlot(OUTPUT_SLOT);
            if (outputSlot.m_41619_()) {
                // A copy, so the recipe's own result stack is never changed.
                itemHandler.setStackInSlot(OUTPUT_SLOT, resultItem.m_41777_());
            } else {
                // The grown stack is set back through the handler, so the change is saved.
                ItemStack grown = outputSlot.m_41777_();
                grown.m_41769_(resultItem.m_41613_());
                itemHandler.setStackInSlot(OUTPUT_SLOT, grown);
            }
        }
    }

    private void resetProgress() {
        this.progress = 0;
    }

    /**
     * Spills both slots into the world at this block's position.
     */
    public void drops() {
        SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, itemHandler.getStackInSlot(i));
        }
        Containers.m_19002_(this.f_58857_, this.f_58858_, inventory);
    }

    @Override
    public Component m_5446_() {
        // The title is a fixed literal and is not translated.
        return Component.m_237113_("Extractor");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inv, Player player) {
        // The menu gets the data too, so the screen can show progress.
        return new ExtractorMenu(id, inv, this, this.data);
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // The same handler is given for every side, including a null side. Insertion rules come
        // from isItemValid.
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
        // Holders of the handler must drop it once this invalidates.
        lazyItemHandler.invalidate();
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        // The keys "inventory" and "progress" must match those read in the load method below.
        tag.m_128365_("inventory", itemHandler.serializeNBT());
        // Progress is saved so a half-finished run continues after a reload.
        tag.m_128405_("progress", progress);
        super.m_183515_(tag);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        itemHandler.deserializeNBT(tag.m_128469_("inventory"));
        // A missing "progress" key reads as 0.
        progress = tag.m_128451_("progress");
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        // The packet carries the update tag built below.
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public CompoundTag m_5995_() {
        // The update tag carries the full saved state, so clients see the inventory and progress.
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
