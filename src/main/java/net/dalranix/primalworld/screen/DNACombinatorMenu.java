package net.dalranix.primalworld.screen;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;
import net.dalranix.primalworld.block.entity.DNACombinatorBlockEntity;
import net.dalranix.primalworld.blocksmachines.DNACombinator;

/**
 * Menu of the DNA combinator: two drive inputs (slots 0 and 1) and the combined drive (slot 2),
 * then player inventory slots 3 to 29 and hotbar slots 30 to 38.
 */
public class DNACombinatorMenu extends MachineMenu<DNACombinatorBlockEntity> {
    /**
     * Player slots start at this index, and shift-clicking any slot below it sends the stack to
     * the player.
     */
    private static final int MACHINE_SLOTS = 3;
    /**
     * Shift-clicked items only reach slots 0 and 1, so the combined drive slot never receives
     * them.
     */
    private static final int INPUT_SLOTS = 2;
    /**
     * The screen draws the bar 52 pixels wide from just under the two input slots down to the
     * output slot, 26 pixels below.
     */
    private static final int PROGRESS_BAR_SIZE = 26;

    public DNACombinatorMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
        // Two values, progress and maxProgress, which the data slots fill from the server's copy.
        this(id, inv, blockEntityAt(inv, extraData), new SimpleContainerData(2));
    }

    public DNACombinatorMenu(int id, Inventory inv, BlockEntity entity, ContainerData data) {
        super(ModMenuTypes.DNA_COMBINATOR_MENU.get(), id, inv, (DNACombinatorBlockEntity) entity, data,
                DNACombinator.DNA_COMBINATOR, MACHINE_SLOTS, INPUT_SLOTS, PROGRESS_BAR_SIZE);
    }

    @Override
    protected void addMachineSlots(IItemHandler handler) {
        this.m_38897_(new SlotItemHandler(handler, 0, 62, 17)); // Drive 1
        this.m_38897_(new SlotItemHandler(handler, 1, 98, 17)); // Drive 2
        this.m_38897_(new SlotItemHandler(handler, 2, 80, 61)); // Drive combinado
    }
}
