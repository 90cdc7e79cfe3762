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
import net.dalranix.primalworld.block.entity.InfuserBlockEntity;
import net.dalranix.primalworld.blocksmachines.Infuser;

/**
 * Menu of the infuser: DNA syringe (slot 0), egg (slot 1) and output (slot 2) in one row, then
 * player inventory slots 3 to 29 and hotbar slots 30 to 38.
 */
public class InfuserMenu extends AbstractContainerMenu {
    private static final int MACHINE_SLOTS = 3;
    private static final int PLAYER_SLOTS = 36;
    /**
     * The screen's bar runs behind the row of slots, 136 pixels wide, which is why its sprite
     * sits below the background in the texture.
     */
    private static final int PROGRESS_BAR_SIZE = 136;

    public final InfuserBlockEntity blockEntity;
    private final Level level;
    private final ContainerData data;

    /**
     * Client-side constructor: reads the block position from the open-menu buffer and takes the
     * block entity from the player's level; the data values arrive through the data slots.
     */
    public InfuserMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
        this(id, inv, inv.f_35978_.m_9236_().m_7702_(extraData.m_130135_()), new SimpleContainerData(2));
    }

    public InfuserMenu(int id, Inventory inv, BlockEntity entity, ContainerData data) {
        super(ModMenuTypes.INFUSER_MENU.get(), id);
        this.blockEntity = (InfuserBlockEntity) entity;
        this.level = inv.f_35978_.m_9236_();
        this.data = data;

        this.blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(handler -> {
            this.m_38897_(new SlotItemHandler(handler, 0, 26, 21)); // Seringa de DNA
            this.m_38897_(new SlotItemHandler(handler, 1, 80, 21)); // Ovo
            this.m_38897_(new SlotItemHandler(handler, 2, 134, 21)); // Saída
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
                if (!this.m_38903_(sourceStack, 0, 2, false)) {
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
                player, Infuser.INFUSER.get());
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
