package net.dalranix.primalworld.screen;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.SlotItemHandler;
import net.dalranix.primalworld.block.entity.EggMachineBlockEntity;
import net.dalranix.primalworld.blocksmachines.EggMachine;

/**
 * Menu of the egg machine: egg (slot 0), calcite powder (slot 1), mold (slot 2) and output (slot 3),
 * then player inventory slots 4 to 30 and hotbar slots 31 to 39.
 */
public class EggMachineMenu extends AbstractContainerMenu {
    private static final int MACHINE_SLOTS = 4;
    private static final int PLAYER_SLOTS = 36;
    /**
     * The screen's 38-pixel-tall bar grows rightward from the input column towards the output,
     * 30 pixels at most.
     */
    private static final int PROGRESS_BAR_SIZE = 30;

    public final EggMachineBlockEntity blockEntity;
    private final Level level;
    private final ContainerData data;

    /**
     * Client-side constructor: reads the block position from the open-menu buffer and takes the
     * block entity from the player's level; the data values arrive through the data slots.
     */
    public EggMachineMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
        this(id, inv, inv.f_35978_.m_9236_().m_7702_(extraData.m_130135_()), new SimpleContainerData(2));
    }

    public EggMachineMenu(int id, Inventory inv, BlockEntity entity, ContainerData data) {
        super(ModMenuTypes.EGG_MACHINE_MENU.get(), id);
        this.blockEntity = (EggMachineBlockEntity) entity;
        this.level = inv.f_35978_.m_9236_();
        this.data = data;

        this.blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(handler -> {
            this.m_38897_(new SlotItemHandler(handler, 0, 52, 17)); // Ovo
            this.m_38897_(new SlotItemHandler(handler, 1, 52, 35)); // Pó de calcita
            this.m_38897_(new SlotItemHandler(handler, 2, 52, 53)); // Forma
            this.m_38897_(new SlotItemHandler(handler, 3, 112, 35)); // Saída
        });

        addPlayerInventory(inv);
        addPlayerHotbar(inv);

        // Index 0 is progress and index 1 is maxProgress, as the block entity exposes them.
        this.m_38884_(data);
    }

    public boolean isCrafting() {
        return data.m_6413_(0) > 0;
    }

    public int getScaledProgress() {
        int progress = this.data.m_6413_(0);
        int maxProgress = this.data.m_6413_(1);

        return maxProgress != 0 && progress != 0 ? progress * PROGRESS_BAR_SIZE / maxProgress : 0;
    }

    /**
     * Shift-click: machine slots go to the player slots, filling from the end; player slots go to
     * the machine's input slots, never straight into the output.
     */
    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack itemstack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);

        if (slot != null && slot.m_6657_()) {
            ItemStack sourceStack = slot.m_7993_();
            itemstack = sourceStack.m_41777_();

            if (index < MACHINE_SLOTS) {
                if (!this.m_38903_(sourceStack, MACHINE_SLOTS, MACHINE_SLOTS + PLAYER_SLOTS, true)) {
                    return ItemStack.f_41583_;
                }
            } else {
                if (!this.m_38903_(sourceStack, 0, 3, false)) {
                    return ItemStack.f_41583_;
                }
            }

            if (sourceStack.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }

            if (sourceStack.m_41613_() == itemstack.m_41613_()) {
                return ItemStack.f_41583_;
            }
            slot.m_142406_(player, sourceStack);
        }
        return itemstack;
    }

    @Override
    public boolean m_6875_(Player player) {
        return AbstractContainerMenu.m_38889_(ContainerLevelAccess.m_39289_(level, blockEntity.m_58899_()),
                player, EggMachine.EGG_MACHINE.get());
    }

    private void addPlayerInventory(Inventory inv) {
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 9; j++) {
                this.m_38897_(new Slot(inv, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }
    }

    private void addPlayerHotbar(Inventory inv) {
        for (int i = 0; i < 9; i++) {
            this.m_38897_(new Slot(inv, i, 8 + i * 18, 142));
        }
    }
}
