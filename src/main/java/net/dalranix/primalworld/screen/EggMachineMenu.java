package net.dalranix.primalworld.screen;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;
import net.dalranix.primalworld.block.entity.EggMachineBlockEntity;
import net.dalranix.primalworld.blocksmachines.EggMachine;

/**
 * Menu of the egg machine: egg (slot 0), calcite powder (slot 1), mold (slot 2) and output (slot 3),
 * then player inventory slots 4 to 30 and hotbar slots 31 to 39.
 */
public class EggMachineMenu extends MachineMenu<EggMachineBlockEntity> {
    /**
     * Player slots begin at index 4, right after the output.
     */
    private static final int MACHINE_SLOTS = 4;
    /**
     * Shift-clicked items go to the egg, powder and mold slots 0 to 2; the output slot 3 stays out
     * of that range.
     */
    private static final int INPUT_SLOTS = 3;
    /**
     * The screen's 38-pixel-tall bar grows rightward from the input column towards the output,
     * 30 pixels at most.
     */
    private static final int PROGRESS_BAR_SIZE = 30;

    public EggMachineMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
        // Two values, progress and maxProgress, which the data slots fill from the server.
        this(id, inv, blockEntityAt(inv, extraData), new SimpleContainerData(2));
    }

    public EggMachineMenu(int id, Inventory inv, BlockEntity entity, ContainerData data) {
        super(ModMenuTypes.EGG_MACHINE_MENU.get(), id, inv, (EggMachineBlockEntity) entity, data,
                EggMachine.EGG_MACHINE, MACHINE_SLOTS, INPUT_SLOTS, PROGRESS_BAR_SIZE);
    }

    @Override
    protected void addMachineSlots(IItemHandler handler) {
        this.m_38897_(new SlotItemHandler(handler, 0, 52, 17)); // Ovo
        this.m_38897_(new SlotItemHandler(handler, 1, 52, 35)); // Pó de calcita
        this.m_38897_(new SlotItemHandler(handler, 2, 52, 53)); // Forma
        this.m_38897_(new SlotItemHandler(handler, 3, 112, 35)); // Saída
    }
}
