/*
 * Holds a three-slot item handler for drive items and merges two drives of the same species into
 * one output drive over a timed process. An external caller runs tick, which advances progress
 * while both inputs carry tags with equal "especie" values and the output has room. Tick also
 * mirrors this activity in a boolean block-state property, and at maxProgress it calls
 * combineDrives and then resets. Progress and maxProgress reach the menu through the ContainerData
 * at indexes 0 and 1. The handler is offered as a capability between onLoad and invalidateCaps,
 * and its contents are saved under "inventory", which also feeds the client update tag.
 */
package net.dalranix.primalworld.block.entity;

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
import net.dalranix.primalworld.item.ModItems;
import net.dalranix.primalworld.screen.DNACombinatorMenu;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DNACombinatorBlockEntity extends BlockEntity implements MenuProvider {
    /**
     * Every slot, the output included, accepts only FULL_DRIVE and holds at most one item; any
     * change marks the block entity dirty so the inventory is saved.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(3) {
        @Override
        protected void onContentsChanged(int slot) {
            DNACombinatorBlockEntity.this.m_6596_();
        }

        @Override
        public boolean isItemValid(int slot, @NotNull ItemStack stack) {
            return stack.m_150930_(ModItems.FULL_DRIVE.get());
        }

        @Override
        public int getSlotLimit(int slot) {
            return 1;
        }
    };

    private static final int INPUT_SLOT_1 = 0;
    private static final int INPUT_SLOT_2 = 1;
    private static final int OUTPUT_SLOT = 2;

    /**
     * This stays empty until onLoad, so capability queries made earlier receive an empty optional.
     */
    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();
    /**
     * Index 0 maps to progress and index 1 to maxProgress. The setter lets the menu side write
     * both values back, while other indexes read as 0 and are ignored on write.
     */
    protected final ContainerData data;

    private int progress = 0;
    /**
     * progress counts up to this value, so a combination completes on the 400th consecutive
     * qualifying tick call.
     */
    private int maxProgress = 400; // Tempo para combinar drives

    public DNACombinatorBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(ModBlockEntities.DNA_COMBINATOR_BLOCK_ENTITY.get(), pPos, pBlockState);
        this.data = new ContainerData() {
            @Override
            public int m_6413_(int pIndex) {
                return switch (pIndex) {
                    case 0 -> DNACombinatorBlockEntity.this.progress;
                    case 1 -> DNACombinatorBlockEntity.this.maxProgress;
                    default -> 0;
                };
            }

            @Override
            public void m_8050_(int pIndex, int pValue) {
                switch (pIndex) {
                    case 0:
                        DNACombinatorBlockEntity.this.progress = pValue;
                        break;
                    case 1:
                        DNACombinatorBlockEntity.this.maxProgress = pValue;
                        break;
                }
            }

            @Override
            public int m_6499_() {
                return 2;
            }
        };
    }

    /**
     * Collects the stacks from all three slots into a temporary container so they can be scattered
     * in the world at this block's position.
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
        return Component.m_237113_("DNA Combinator");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int pContainerId, Inventory pPlayerInventory, Player pPlayer) {
        // The menu receives this entity and the same data object, which is how it reads live
        // progress.
        return new DNACombinatorMenu(pContainerId, pPlayerInventory, this, data);
    }

    @NotNull
    @Override
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            return lazyItemHandler.cast();
        }

        return super.getCapability(cap, side);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // The optional is created here, so the capability becomes available only once the entity
        // has loaded.
        lazyItemHandler = LazyOptional.of(() -> itemHandler);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        // Invalidating the optional tells holders of it to stop using the handler.
        lazyItemHandler.invalidate();
    }

    @Override
    protected void m_183515_(CompoundTag pTag) {
        // The inventory is written before the parent data; loading reads it back under the same
        // key after the parent data.
        pTag.m_128365_("inventory", itemHandler.serializeNBT());
        super.m_183515_(pTag);
    }

    @Override
    public void m_142466_(CompoundTag pTag) {
        super.m_142466_(pTag);
        itemHandler.deserializeNBT(pTag.m_128469_("inventory"));
    }

    public void tick(Level level, BlockPos pos, BlockState state) {
        // Verificar se é possível combinar os drives
        if (canCombine() && isOutputSlotEmptyOrReceivable()) {
            // The property is written only when its value differs, so a flag-3 block update is not
            // sent on every tick.
            if (!state.m_61143_(BlockStateProperties.f_61443_)) {
                level.m_7731_(pos, state.m_61124_(BlockStateProperties.f_61443_, true), 3);
            }

            this.increaseCraftingProcess();
            this.m_155232_(level, pos, state);

            // With maxProgress at 400, the 400th consecutive qualifying call reaches it, combines
            // the drives and resets progress to 0.
            if (this.hasProgressFinished()) {
                combineDrives();  // Combina os drives
                this.resetProgress();  // Reinicia o progresso
            }
        } else {
            if (state.m_61143_(BlockStateProperties.f_61443_)) {
                level.m_7731_(pos, state.m_61124_(BlockStateProperties.f_61443_, false), 3);
            }

            // Any tick on which a condition fails discards progress, so removing a drive
            // mid-process restarts the count from zero.
            this.resetProgress();
        }
    }

    private boolean canCombine() {
        ItemStack drive1 = itemHandler.getStackInSlot(INPUT_SLOT_1);
        ItemStack drive2 = itemHandler.getStackInSlot(INPUT_SLOT_2);

        // Both inputs must be present and carry a tag, because the tag getter is used unchecked
        // below.
        if (drive1.m_41619_() || !drive1.m_41782_() || drive2.m_41619_() || !drive2.m_41782_()) {
            return false;
        }

        // The species strings are compared exactly, so a difference in letter case prevents
        // combining.
        String especie1 = drive1.m_41783_().m_128461_("especie");
        String especie2 = drive2.m_41783_().m_128461_("especie");

        // Verifica se ambos os drives têm a mesma espécie
        return especie1.equals(especie2);
    }

    private void combineDrives() {
        // Extraction is performed for real rather than simulated, so each input slot is emptied
        // before the tags are read.
        ItemStack drive1 = itemHandler.extractItem(INPUT_SLOT_1, 1, false);  // Retira o primeiro drive
        ItemStack drive2 = itemHandler.extractItem(INPUT_SLOT_2, 1, false);  // Retira o segundo drive

        if (!drive1.m_41782_() || !drive2.m_41782_()) {
            return;
        }

        String especie = drive1.m_41783_().m_128461_("especie");
        int qualidadeDNA1 = drive1.m_41783_().m_128451_("qualidadeDNA");
        int qualidadeDNA2 = drive2.m_41783_().m_128451_("qualidadeDNA");

        // Qualities add together and cap at 100: 30 and 40 give 70, while 70 and 45 give 100.
        int qualidadeDNACombinada = Math.min(100, qualidadeDNA1 + qualidadeDNA2);

        // Species and genetic code come from the first drive only; the second drive contributes
        // just its quality.
        String codigoGenetico = drive1.m_41783_().m_128461_("codigoGenetico");

        ItemStack driveCombinado = new ItemStack(ModItems.FULL_DRIVE.get());
        // The result gets a fresh tag holding only these three keys, so any other data on the
        // inputs is dropped.
        CompoundTag tagCombinado = new CompoundTag();

        tagCombinado.m_128359_("especie", especie);
        tagCombinado.m_128405_("qualidadeDNA", qualidadeDNACombinada);
        tagCombinado.m_128359_("codigoGenetico", codigoGenetico);

        driveCombinado.m_41751_(tagCombinado);

        // The output slot is replaced outright; the output check in tick keeps this from running
        // while the slot is occupied.
        itemHandler.setStackInSlot(OUTPUT_SLOT, driveCombinado);
    }

    private void resetProgress() {
        this.progress = 0;
    }

    private boolean hasProgressFinished() {
        return this.progress >= this.maxProgress;
    }

    private void increaseCraftingProcess() {
        this.progress++;
    }

    /**
     * With a slot limit of 1, the count test adds nothing: a held drive has count 1, which is not
     * below 1, so only an empty output lets work continue.
     */
    private boolean isOutputSlotEmptyOrReceivable() {
        // True when the output is empty or under its slot limit.
        return this.itemHandler.getStackInSlot(OUTPUT_SLOT).m_41619_() ||
                this.itemHandler.getStackInSlot(OUTPUT_SLOT).m_41613_() < this.itemHandler.getSlotLimit(OUTPUT_SLOT);
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        // Builds the client sync packet from this entity's update tag.
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public CompoundTag m_5995_() {
        // The update tag is the full save without metadata, so clients receive the inventory
        // written in the save method.
        return this.m_187482_();
    }

    @Override
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) {
        super.onDataPacket(net, pkt);
    }
}
