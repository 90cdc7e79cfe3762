/*
 * Runs a four-slot machine that looks up an EggMachineRecipe for its current slots on the server
 * each tick. While a recipe matches, it counts up to that recipe's processing time, then turns one
 * egg and one calcite powder into the recipe's result and leaves the mold in place. tick drives
 * everything and keeps the lit block state and maxProgress in step with the recipe. The inventory,
 * progress and maxProgress are saved to NBT and sent to clients in the update tag, where
 * onDataPacket loads them. The menu sees progress through the data object.
 */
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
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.dalranix.primalworld.item.ModItems;
import net.dalranix.primalworld.recipe.EggMachineRecipe;
import net.dalranix.primalworld.recipe.ModRecipes;
import net.dalranix.primalworld.screen.EggMachineMenu;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EggMachineBlockEntity extends BlockEntity implements MenuProvider {

    // Inventário (Slot 0: Ovo, Slot 1: Calcita, Slot 2: Formas, Slot 3: Saída)
    private final ItemStackHandler itemHandler = new ItemStackHandler(4) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
        }

        // The output slot refuses all insertion through the handler; craftItem fills it with
        // setStackInSlot, which does not consult this check.
        @Override
        public boolean isItemValid(int slot, @NotNull ItemStack stack) {
            switch (slot) {
                case SLOT_EGG:
                    return stack.m_41720_() == Items.f_42521_  || stack.m_41720_() == Items.f_42279_ || stack.m_41720_() == Items.f_276468_;
                case SLOT_POWDER:
                    return stack.m_150930_(ModItems.CALCITE_POWDER.get());
                case SLOT_MOLD:
                    return stack.m_41720_() == ModItems.SMALL_MOLD.get() || stack.m_41720_() == ModItems.MEDIUM_MOLD.get() || stack.m_41720_() == ModItems.BIG_MOLD.get();
                case SLOT_OUTPUT:
                    return false;
                default:
                    return false;
            }
        }

        // Every slot, the output included, is capped at 64 whatever the item.
        @Override
        public int getSlotLimit(int slot) {
            return 64;
        }
    };
    public static final int SLOT_EGG = 0;
    public static final int SLOT_POWDER = 1;
    public static final int SLOT_MOLD = 2;
    public static final int SLOT_OUTPUT = 3;

    /**
     * Empty until onLoad wraps the handler; invalidateCaps invalidates it again.
     */
    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();

    protected final ContainerData data;
    private int progress = 0;
    private int maxProgress = 100; // Base: 100 ticks (5 segundos)

    public EggMachineBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.EGG_MACHINE_BLOCK_ENTITY.get(),pos,state);
        // Index 0 is progress and index 1 is maxProgress. A menu write to index 1 is overwritten
        // by tick on the next working tick whenever it differs from the recipe's processing time.
        this.data = new ContainerData() {
            @Override
            public int m_6413_(int index) {
                return switch (index) {
                    case 0 -> progress;
                    case 1 -> maxProgress;
                    default -> 0;
                };
            }

            @Override
            public void m_8050_(int index, int value) {
                switch (index) {
                    case 0: progress = value; break;
                    case 1: maxProgress = value; break;
                }
            }

            @Override
            public int m_6499_() {
                return 2;
            }
        };
    }

    public void tick(Level level, BlockPos pos, BlockState state) {
        // All work runs on the server; clients learn progress through data syncing and the update
        // packet.
        if (level.m_5776_()) return;

        // The recipe is looked up fresh every tick, so swapping items mid-process changes or stops
        // the craft at once and resets progress when nothing matches.
        Optional<EggMachineRecipe> recipeOpt = getCurrentRecipe();

        if (recipeOpt.isPresent()) {
            EggMachineRecipe recipe = recipeOpt.get();

            // Lógica de animação/estado
            if (!state.m_61143_(BlockStateProperties.f_61443_)) {
                level.m_7731_(pos, state.m_61124_(BlockStateProperties.f_61443_, true), 3);
            }
            // Atualiza o tempo máximo apenas se mudou
            if (this.maxProgress != recipe.getProcessingTime()) {
                this.maxProgress = recipe.getProcessingTime();
            }

            // For example, a recipe with processing time 100 crafts on the 100th consecutive
            // matching tick, when progress reaches 100, and progress then returns to 0.
            progress++;
            m_155232_(level, pos, state);

            // If the output slot cannot take the result, craftItem changes nothing, yet progress
            // still resets and the count starts over.
            if (progress >= maxProgress) {
                craftItem(recipe);
                resetProgress();
            }

        } else {
            if (state.m_61143_(BlockStateProperties.f_61443_)) {
                level.m_7731_(pos, state.m_61124_(BlockStateProperties.f_61443_, false), 3);
            }
            resetProgress();
        }
    }


    private Optional<EggMachineRecipe> getCurrentRecipe() {
        // Copies the handler's stacks into a temporary container because the recipe manager
        // matches against a Container; returns empty while the level is not set.
        SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, itemHandler.getStackInSlot(i));
        }

        if(f_58857_ == null) return Optional.empty();

        return f_58857_.m_7465_().m_44015_(ModRecipes.EGG_MACHINE_RECIPE_TYPE.get(), inventory, f_58857_);
    }

    /**
     * Accepts an empty output, or one holding the same item with a count below its max stack size;
     * for example, 63 of the result passes but 64 does not.
     */
    private boolean canInsertItem(ItemStack outputStack) {
        return itemHandler.getStackInSlot(SLOT_OUTPUT).m_41619_() ||
                (itemHandler.getStackInSlot(SLOT_OUTPUT).m_150930_(outputStack.m_41720_()) &&
                        itemHandler.getStackInSlot(SLOT_OUTPUT).m_41613_() < itemHandler.getStackInSlot(SLOT_OUTPUT).m_41741_());
    }

    private void craftItem(EggMachineRecipe machineRecipe) {
        ItemStack resultItem = machineRecipe.getResult();

        if(canInsertItem(resultItem)) {
            // Consumir o Ovo (Slot 0)
            itemHandler.extractItem(SLOT_EGG, 1, false);
            // Consumir o Pó de Calcita (Slot 1)
            itemHandler.extractItem(SLOT_POWDER, 1, false);

            // A forma (Slot 2) não é consumida

            ItemStack outputSlot = itemHandler.getStackInSlot(SLOT_OUTPUT);
            if(outputSlot.m_41619_()) {
                // A copy goes into the slot so that later growth changes the slot's own stack, not
                // the stack returned by getResult.
                itemHandler.setStackInSlot(SLOT_OUTPUT, resultItem.m_41777_());
            } else if (outputSlot.m_150930_(resultItem.m_41720_())) {
                // The handler returns its live stack, so growing it here changes the stored output
                // directly by the result's count.
                outputSlot.m_41769_(resultItem.m_41613_());
            }
        }
    }

    private void resetProgress() {
        this.progress = 0;
    }

    public void drops() {
        // Copies every slot into a temporary container so the vanilla drop helper can spill them
        // at this block's position.
        SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, itemHandler.getStackInSlot(i));
        }
        Containers.m_19002_(this.f_58857_, this.f_58858_, inventory);
    }

    @Override
    public Component m_5446_() {
        return Component.m_237113_("Egg Machine");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inv, Player player) {
        return new EggMachineMenu(id, inv, this, this.data);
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
        // progress and maxProgress are stored alongside the inventory, so a half-finished craft
        // resumes after a reload.
        tag.m_128405_("progress", progress);
        tag.m_128405_("maxProgress", maxProgress);
        super.m_183515_(tag);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        itemHandler.deserializeNBT(tag.m_128469_("inventory"));
        // A missing key reads back as 0.
        progress = tag.m_128451_("progress");
        maxProgress = tag.m_128451_("maxProgress");
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public CompoundTag m_5995_() {
        // The update tag is the full saved data, so clients receive the inventory, progress and
        // maxProgress.
        CompoundTag tag = new CompoundTag();
        this.m_183515_(tag);
        return tag;
    }

    @Override
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket pkt) {
        // Loads only on the client side and only when the packet carries a tag; on the server the
        // packet is ignored.
        if (this.f_58857_ != null && this.f_58857_.m_5776_()) {
            CompoundTag tag = pkt.m_131708_();
            if (tag != null) {
                this.m_142466_(tag);
            }
        }
    }
}
