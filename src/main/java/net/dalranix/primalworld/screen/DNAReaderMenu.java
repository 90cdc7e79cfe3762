package net.dalranix.primalworld.screen;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;
import net.dalranix.primalworld.block.entity.DNAReaderBlockEntity;
import net.dalranix.primalworld.blocksmachines.DNAReader;

/**
 * Menu of the DNA reader: the tissue (slot 0) and the drive that receives the reading (slot 1),
 * then player inventory slots 2 to 28 and hotbar slots 29 to 37.
 */
public class DNAReaderMenu extends MachineMenu<DNAReaderBlockEntity> {
    /**
     * With two machine slots, player slots begin at index 2.
     */
    private static final int MACHINE_SLOTS = 2;
    /**
     * This equals MACHINE_SLOTS, so a shift-click from the player can land in the drive slot 1 as
     * well as the tissue slot.
     */
    private static final int INPUT_SLOTS = 2;
    /**
     * The screen fills a 64 by 64 panel between the two slots from the top down.
     */
    private static final int PROGRESS_BAR_SIZE = 64;

    public DNAReaderMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
        // Two values, progress and maxProgress, which the data slots fill from the server.
        this(id, inv, blockEntityAt(inv, extraData), new SimpleContainerData(2));
    }

    public DNAReaderMenu(int id, Inventory inv, BlockEntity entity, ContainerData data) {
        super(ModMenuTypes.DNA_READER_MENU.get(), id, inv, (DNAReaderBlockEntity) entity, data,
                DNAReader.DNA_READER, MACHINE_SLOTS, INPUT_SLOTS, PROGRESS_BAR_SIZE);
    }

    @Override
    protected void addMachineSlots(IItemHandler handler) {
        this.m_38897_(new SlotItemHandler(handler, 0, 26, 32)); // Tecido
        this.m_38897_(new SlotItemHandler(handler, 1, 134, 32)); // Drive
    }
}
