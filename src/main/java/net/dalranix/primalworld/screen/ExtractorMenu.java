package net.dalranix.primalworld.screen;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;
import net.dalranix.primalworld.block.entity.ExtractorBlockEntity;
import net.dalranix.primalworld.blocksmachines.Extractor;

/**
 * Menu of the extractor: input (slot 0) and output (slot 1), then player inventory slots 2 to 28
 * and hotbar slots 29 to 37.
 */
public class ExtractorMenu extends MachineMenu<ExtractorBlockEntity> {
    /**
     * Player slots begin at index 2.
     */
    private static final int MACHINE_SLOTS = 2;
    /**
     * Only slot 0 receives shift-clicked items; the output slot 1 does not.
     */
    private static final int INPUT_SLOTS = 1;
    /**
     * The screen's bar grows rightward across the 66 pixels between the input and the output.
     */
    private static final int PROGRESS_BAR_SIZE = 66;

    public ExtractorMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
        // Two values, progress and maxProgress, which the data slots fill from the server.
        this(id, inv, blockEntityAt(inv, extraData), new SimpleContainerData(2));
    }

    public ExtractorMenu(int id, Inventory inv, BlockEntity entity, ContainerData data) {
        super(ModMenuTypes.EXTRACTOR_MENU.get(), id, inv, (ExtractorBlockEntity) entity, data,
                Extractor.EXTRACTOR, MACHINE_SLOTS, INPUT_SLOTS, PROGRESS_BAR_SIZE);
    }

    @Override
    protected void addMachineSlots(IItemHandler handler) {
        this.m_38897_(new SlotItemHandler(handler, 0, 36, 35)); // Entrada
        this.m_38897_(new SlotItemHandler(handler, 1, 124, 35)); // Saída
    }
}
