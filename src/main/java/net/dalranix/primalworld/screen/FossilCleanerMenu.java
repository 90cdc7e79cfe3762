package net.dalranix.primalworld.screen;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;
import net.dalranix.primalworld.block.entity.FossilCleanerBlockEntity;
import net.dalranix.primalworld.blocksmachines.FossilCleaner;

/**
 * Menu of the fossil cleaner: specimen (slot 0), water bucket (slot 1), output (slot 2) and brush
 * (slot 3), then player inventory slots 4 to 30 and hotbar slots 31 to 39. Besides progress, the
 * data carries the tank's amount so the screen can draw the water gauge.
 */
public class FossilCleanerMenu extends MachineMenu<FossilCleanerBlockEntity> {
    /**
     * Player slots begin at index 4, after the brush slot.
     */
    private static final int MACHINE_SLOTS = 4;
    /**
     * The screen's bar fills the 38 by 6 area at (70, 54) from left to right, the same area JEI
     * opens its category from.
     */
    private static final int PROGRESS_BAR_SIZE = 38;
    /**
     * Height of the water gauge at (13, 13), as tall as the gauge in the JEI category.
     */
    private static final int TANK_GAUGE_SIZE = 56;

    public FossilCleanerMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
        // Three values: progress, maxProgress and the tank amount at index 2, which getTankAmount
        // reads.
        this(id, inv, blockEntityAt(inv, extraData), new SimpleContainerData(3));
    }

    public FossilCleanerMenu(int id, Inventory inv, BlockEntity entity, ContainerData data) {
        // No input range: moveToMachine picks the slot by item.
        super(ModMenuTypes.FOSSIL_CLEANER_MENU.get(), id, inv, (FossilCleanerBlockEntity) entity, data,
                FossilCleaner.FOSSIL_CLEANER, MACHINE_SLOTS, 0, PROGRESS_BAR_SIZE);
    }

    @Override
    protected void addMachineSlots(IItemHandler handler) {
        // Specimen, brush and output sit where the JEI category shows them.
        this.m_38897_(new SlotItemHandler(handler, 0, 80, 35)); // Fóssil
        this.m_38897_(new SlotItemHandler(handler, 1, 35, 13)); // Balde de água
        this.m_38897_(new SlotItemHandler(handler, 2, 80, 61)); // Saída
        this.m_38897_(new SlotItemHandler(handler, 3, 80, 13)); // Pincel
    }

    /**
     * Data index 2 is the tank amount, as the block entity exposes it.
     */
    public int getTankAmount() {
        return data.m_6413_(2);
    }

    /**
     * Gauge height in pixels for the water held: the tank amount scaled to the 56-pixel gauge.
     */
    public int getScaledTank() {
        // Multiplying before dividing keeps precision, and integer division floors. For example,
        // 1000 of 4000 mB gives 1000 * 56 / 4000 = 14 pixels.
        return getTankAmount() * TANK_GAUGE_SIZE / FossilCleanerBlockEntity.TANK_CAPACITY;
    }

    /**
     * The specimen and brush slots take any item, so the target is chosen by item: a brush to
     * slot 3, a water bucket to slot 1, anything else to the specimen slot 0.
     */
    @Override
    protected boolean moveToMachine(ItemStack stack) {
        int target = stack.m_150930_(Items.f_271356_) ? 3 : stack.m_150930_(Items.f_42447_) ? 1 : 0;
        // The end bound is exclusive, so only the chosen slot is tried. false fills it from the
        // start of that range.
        return this.m_38903_(stack, target, target + 1, false);
    }
}
