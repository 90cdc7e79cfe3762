package net.dalranix.primalworld.screen;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;
import net.dalranix.primalworld.block.entity.SynthesizerBlockEntity;
import net.dalranix.primalworld.blocksmachines.Synthesizer;

/**
 * Menu of the synthesizer: full drive (slot 0), life soup (slot 1), empty syringe (slot 2) and
 * output syringe (slot 3), then player inventory slots 4 to 30 and hotbar slots 31 to 39.
 */
public class SynthesizerMenu extends MachineMenu<SynthesizerBlockEntity> {
    /**
     * Player slots begin at index 4.
     */
    private static final int MACHINE_SLOTS = 4;
    /**
     * Shift-clicks fill the drive, soup and syringe slots 0 to 2, but never the output slot 3.
     */
    private static final int INPUT_SLOTS = 3;
    /**
     * The screen's vertical bar is 38 pixels tall; it scales the horizontal one from the same
     * value.
     */
    private static final int PROGRESS_BAR_SIZE = 38;

    public SynthesizerMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
        // Two values, progress and maxProgress, which the data slots fill from the server.
        this(id, inv, blockEntityAt(inv, extraData), new SimpleContainerData(2));
    }

    public SynthesizerMenu(int id, Inventory inv, BlockEntity entity, ContainerData data) {
        super(ModMenuTypes.SYNTHESIZER_MENU.get(), id, inv, (SynthesizerBlockEntity) entity, data,
                Synthesizer.SYNTHESIZER, MACHINE_SLOTS, INPUT_SLOTS, PROGRESS_BAR_SIZE);
    }

    @Override
    protected void addMachineSlots(IItemHandler handler) {
        this.m_38897_(new SlotItemHandler(handler, 0, 33, 23)); // Drive
        this.m_38897_(new SlotItemHandler(handler, 1, 9, 9)); // Sopa da vida
        this.m_38897_(new SlotItemHandler(handler, 2, 33, 45)); // Seringa vazia
        this.m_38897_(new SlotItemHandler(handler, 3, 112, 33)); // Saída
    }
}
