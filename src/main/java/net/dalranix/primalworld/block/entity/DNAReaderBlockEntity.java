/*
 * Runs a two-slot machine that turns one tissue item and a blank drive into a filled drive. The
 * filled drive carries a randomly chosen species, a DNA quality and a 20-letter genetic code. The
 * world calls tick, which lights the block and counts progress up to maxProgress while hasRecipe
 * holds; craftItem then consumes one tissue and replaces the drive with a tagged one. The menu
 * reads and writes progress and maxProgress through the data object. Other blocks reach the same
 * item handler through the item-handler capability once onLoad has run, and only the inventory is
 * written to NBT.
 */
package net.dalranix.primalworld.block.entity;

import java.util.Random;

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
import net.dalranix.primalworld.screen.DNAReaderMenu;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DNAReaderBlockEntity extends BlockEntity implements MenuProvider{

    /**
     * Slot 0 accepts only the three tissue items and slot 1 only a blank drive item; any content
     * change marks the block entity changed so the inventory gets saved.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(2) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
        }

        @Override
        public boolean isItemValid(int slot, @NotNull ItemStack stack) {
            switch (slot){
                case INPUT_SLOT: return stack.m_41720_() == ModItems.JURASSIC_TISSUE.get()
                || stack.m_41720_() == ModItems.CRETACEOUS_TISSUE.get()
                || stack.m_41720_() == ModItems.TRIASSIC_TISSUE.get();
                case DRIVE: return stack.m_41720_() == ModItems.DRIVE.get();
                default: return super.isItemValid(slot,stack);
            }
        }

        @Override
        public int getSlotLimit(int slot) {
            // Capping slot 1 at one item means craftItem's setStackInSlot replaces exactly one
            // blank drive with one filled drive.
            if (slot == DRIVE) {
                return 1;
            }
            return super.getSlotLimit(slot);
        }
    };


    private static final int INPUT_SLOT = 0;
    private static final int DRIVE = 1;

    /**
     * Stays empty until onLoad wraps the handler; getCapability hands out this wrapper and
     * invalidateCaps invalidates it, so holders stop using the handler once the block entity is
     * gone.
     */
    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();

    protected final ContainerData data;
    private int progress = 0;
    private int maxProgress = 800; // Começa com 800 como valor padrão

    public DNAReaderBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(ModBlockEntities.DNA_READER_BLOCK_ENTITY.get(), pPos, pBlockState);
        // Index 0 maps to progress and index 1 to maxProgress. Other indexes read as 0 and writes
        // to them are ignored, and the count of 2 tells the menu how many values to sync.
        this.data = new ContainerData() {
            @Override
            public int m_6413_(int pIndex) {
                return switch (pIndex) {
                    case 0 -> DNAReaderBlockEntity.this.progress;
                    case 1 -> DNAReaderBlockEntity.this.maxProgress;
                    default -> 0;
                };
            }

            @Override
            public void m_8050_(int pIndex, int pValue) {
                switch (pIndex) {
                    case 0:
                        DNAReaderBlockEntity.this.progress = pValue;
                        break;
                    case 1:
                        DNAReaderBlockEntity.this.maxProgress = pValue;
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
     * Copies each slot into a temporary container because the vanilla drop helper takes a
     * Container rather than an item handler, then spills the items at this block's position.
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
        return Component.m_237113_("DNA Reader");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int pContainerId, Inventory pPlayerInventory, Player pPlayer) {
        return new DNAReaderMenu(pContainerId,pPlayerInventory,this,this.data);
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
        // The supplier returns the live handler, so capability users, the menu and tick all work
        // on the same stacks.
        lazyItemHandler = LazyOptional.of(() -> itemHandler);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        lazyItemHandler.invalidate();
    }

    @Override
    protected void m_183515_(CompoundTag pTag) {
        // Only the inventory is written, under "inventory"; progress is not stored, so after a
        // reload the field starts again from its initial 0.
        pTag.m_128365_("inventory",itemHandler.serializeNBT());
        super.m_183515_(pTag);
    }

    @Override
    public void m_142466_(CompoundTag pTag) {
        super.m_142466_(pTag);
        itemHandler.deserializeNBT(pTag.m_128469_("inventory"));
    }

    /**
     * Each call has three outcomes. If slot 1 has no room, or there is no tissue plus blank drive,
     * the block is unlit and progress drops to 0. Otherwise the block is lit, progress rises by
     * one and the block entity is marked changed. With the default 800, the 800th qualifying tick
     * reaches progress 800, crafts and resets to 0.
     */
    public void tick(Level level, BlockPos pPos, BlockState pState) {
        if (isOutputSlotEmptyOrReceivable()) {
            if (this.hasRecipe()) {
                // The lit state is written only when it differs, so the block is not updated with
                // flag 3 (neighbours and clients notified) on every tick.
                if (!pState.m_61143_(BlockStateProperties.f_61443_)) {
                    level.m_7731_(pPos, pState.m_61124_(BlockStateProperties.f_61443_, true), 3);
                }

                this.increaseCraftingProcess();
                m_155232_(level, pPos, pState);

                if (hasProgressFinished()) {
                    craftItem();
                    this.resetProgress();
                }
            } else {
                if (pState.m_61143_(BlockStateProperties.f_61443_)) {
                    level.m_7731_(pPos, pState.m_61124_(BlockStateProperties.f_61443_, false), 3);
                }
                this.resetProgress();
            }
        } else {
            if (pState.m_61143_(BlockStateProperties.f_61443_)) {
                level.m_7731_(pPos, pState.m_61124_(BlockStateProperties.f_61443_, false), 3);
            }
            this.resetProgress();
        }
    }


    /**
     * Consumes one tissue, then builds a FULL_DRIVE whose tag holds "especie" from the weighted
     * pick, "qualidadeDNA" in 0–50 and "codigoGenetico" of 20 letters. It puts that drive over the
     * blank one in slot 1.
     */
    private void craftItem() {
        ItemStack tissue = itemHandler.getStackInSlot(INPUT_SLOT);

        itemHandler.extractItem(INPUT_SLOT, 1, false);


        // Obter as configurações com base no tipo de tecido
        String especie = escolherEspecieAleatoria(tissue);
        int qualidadeDNA = gerarQualidadeDNAAleatoria(especie);
        String codigoGenetico = gerarCodigoGeneticoAleatorio();

        ItemStack driveComDados = new ItemStack(ModItems.FULL_DRIVE.get());
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("especie", especie);
        tag.m_128405_("qualidadeDNA", qualidadeDNA);
        tag.m_128359_("codigoGenetico", codigoGenetico);
        driveComDados.m_41751_(tag);

        itemHandler.setStackInSlot(DRIVE, driveComDados);
    }

    /**
     * Jurassic tissue yields Stegosaurus or Brachiosaurus, and Cretaceous tissue yields
     * Triceratops or Irritator, each weighted 5 of a total of 10; any other stack, including
     * Triassic tissue, yields Tyrannosaurus.
     */
    private String escolherEspecieAleatoria(ItemStack tissue) {
        Random random = new Random();
        String[] especies;
        int[] pesos;

        if (tissue.m_150930_(ModItems.JURASSIC_TISSUE.get())) {
            especies = new String[]{"Stegosaurus", "Brachiosaurus"};
            pesos = new int[]{5, 5};
        } else if (tissue.m_150930_(ModItems.CRETACEOUS_TISSUE.get())) {
            especies = new String[]{"Triceratops", "Irritator"};
            pesos = new int[]{5, 5};
        } else {
            especies = new String[]{"Tyrannosaurus"};
            pesos = new int[]{1};
        }

        // Calcular o peso total
        int pesoTotal = 0;
        for (int peso : pesos) {
            pesoTotal += peso;
        }

        // Escolher um número aleatório dentro do peso total
        int numeroAleatorio = random.nextInt(pesoTotal);

        // Cumulative weights turn the roll into a bucket: with weights 5 and 5, a roll of 0–4
        // stops at the first species (sum 5) and a roll of 5–9 at the second (sum 10).
        int pesoAcumulado = 0;
        for (int i = 0; i < especies.length; i++) {
            pesoAcumulado += pesos[i];
            if (numeroAleatorio < pesoAcumulado) {
                return especies[i];
            }
        }

        // Retornar a última espécie, embora isso nunca deva ocorrer
        return especies[especies.length - 1];
    }

    /**
     * Rolls 0–50 inclusive. For Tyrannosaurus, any roll above 15 is replaced by a fresh roll of
     * 0–14, so 32 becomes something in 0–14, 12 stays 12, and 15 is reachable only from the first
     * roll.
     */
    private int gerarQualidadeDNAAleatoria(String especie) {
        Random random = new Random();
        int qualidadeDNA = random.nextInt(51); // Valor padrão para qualidade de DNA

        if(especie.equalsIgnoreCase("Tyrannosaurus")) {
            if (qualidadeDNA > 15) {
                qualidadeDNA = random.nextInt(15);
            }
        }

        return qualidadeDNA;
    }


    /**
     * Builds 20 characters, each drawn uniformly from A, T, C and G.
     */
    private String gerarCodigoGeneticoAleatorio() {
        String caracteres = "ATCG";
        Random random = new Random();
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < 20; i++) { // Gerar um código genético de 20 caracteres
            sb.append(caracteres.charAt(random.nextInt(caracteres.length())));
        }

        return sb.toString();
    }



    private void resetProgress() {
        this.progress = 0;
    }

    /**
     * Uses >= so that, if maxProgress is lowered below the current progress through data, the
     * craft still finishes on the next working tick.
     */
    private boolean hasProgressFinished() {
        return progress >= maxProgress;
    }

    private void increaseCraftingProcess() {
        progress++;
    }

    /**
     * Work needs a blank drive in slot 1 and one of the three tissues in slot 0; an empty slot, a
     * tagged drive or any other item stops it.
     */
    private boolean hasRecipe() {
        return canInsertItemIntoDriveSlot() && hasTissueInInputSlot();
    }

    private boolean hasTissueInInputSlot() {
        ItemStack tissue = itemHandler.getStackInSlot(INPUT_SLOT);
        return tissue.m_150930_(ModItems.JURASSIC_TISSUE.get())
                || tissue.m_150930_(ModItems.CRETACEOUS_TISSUE.get())
                || tissue.m_150930_(ModItems.TRIASSIC_TISSUE.get());
    }

    private boolean canInsertItemIntoDriveSlot() {
        // A drive item that already carries any tag is not treated as blank.
        return itemHandler.getStackInSlot(DRIVE).m_41720_() == ModItems.DRIVE.get()
                && !itemHandler.getStackInSlot(DRIVE).m_41782_();
    }

    /**
     * Checked first in tick. An empty slot 1 passes here but then fails hasRecipe, which requires
     * a blank drive.
     */
    private boolean isOutputSlotEmptyOrReceivable() {
        return itemHandler.getStackInSlot(DRIVE).m_41619_()
                || itemHandler.getStackInSlot(DRIVE).m_41613_() < itemHandler.getStackInSlot(DRIVE).m_41741_();
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        // The packet carries the tag from getUpdateTag to clients when the block updates.
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public CompoundTag m_5995_() {
        // The tag holds the saved data without position and type, which here is the inventory.
        return m_187482_();
    }

    @Override
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket pkt) {
        super.onDataPacket(connection,pkt);
    }

}
