package net.dalranix.primalworld.screen;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;
import net.dalranix.primalworld.block.entity.InfuserBlockEntity;
import net.dalranix.primalworld.blocksmachines.Infuser;

/**
 * Menu of the infuser: DNA syringe (slot 0), egg (slot 1) and output (slot 2) in one row, then
 * player inventory slots 3 to 29 and hotbar slots 30 to 38.
 */
public class InfuserMenu extends MachineMenu<InfuserBlockEntity> {
    /**
     * Player slots begin at index 3.
     */
    private static final int MACHINE_SLOTS = 3;
    /**
     * Shift-clicks fill the syringe and egg slots. The output slot 2 is left out.
     */
    private static final int INPUT_SLOTS = 2;
    /**
     * The screen's bar runs behind the row of slots, 136 pixels wide, which is why its sprite
     * sits below the background in the texture.
     */
    private static final int PROGRESS_BAR_SIZE = 136;

    public InfuserMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
        // Two values, progress and maxProgress, which the data slots fill from the server.
        this(id, inv, blockEntityAt(inv, extraData), new SimpleContainerData(2));
    }

    public InfuserMenu(int id, Inventory inv, BlockEntity entity, ContainerData data) {
        super(ModMenuTypes.INFUSER_MENU.get(), id, inv, (InfuserBlockEntity) entity, data,
                Infuser.INFUSER, MACHINE_SLOTS, INPUT_SLOTS, PROGRESS_BAR_SIZE);
    }

    @Override
    protected void addMachineSlots(IItemHandler handler) {
        this.m_38897_(new SlotItemHandler(handler, 0, 26, 21)); // Seringa de DNA
        this.m_38897_(new SlotItemHandler(handler, 1, 80, 21)); // Ovo
        this.m_38897_(new SlotItemHandler(handler, 2, 134, 21)); // Saída
    }
}
