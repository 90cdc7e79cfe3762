/*
 * Runs a two-input, one-output crafting menu for the paleo table. Any change to the two input
 * slots triggers createResult, which asks the level's recipe manager for a PaleoTableRecipe and
 * puts a copy of its result in the output slot. Taking the output shrinks each input by one and
 * fires a level event at the table. invalidBrush records whether the last lookup with both inputs
 * filled failed, and the screen reads it through isInvalidBrush. Slot indices follow the order the
 * slots are added: 0 and 1 are inputs, 2 is the output, 3 to 29 are the main inventory and 30 to
 * 38 the hotbar, and the shift-click logic depends on this.
 */
package net.dalranix.primalworld.screen;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.dalranix.primalworld.blocksmachines.PaleoTable;
import net.dalranix.primalworld.recipe.ModRecipes;
import net.dalranix.primalworld.recipe.PaleoTableRecipe;

public class PaleoTableMenu extends AbstractContainerMenu {

    /**
     * Links the menu to the table's block position; stillValid, the recipe lookup, the level event
     * on taking and the return of inputs on close all run through it.
     */
    private final ContainerLevelAccess access;
    private final Level level;
    /**
     * True only after createResult saw both inputs filled but found no recipe, or found one whose
     * matches check failed; set back to false when an input is empty or a recipe matches.
     */
    private boolean invalidBrush = false;

    /**
     * Overriding the change hook routes every edit of the input slots to this menu's m_6199_, so
     * the output is recomputed without any caller asking.
     */
    private final SimpleContainer inputSlots = new SimpleContainer(2) {
        @Override
        public void m_6596_() {
            super.m_6596_();
            PaleoTableMenu.this.m_6199_(this);
        }
    };
    /**
     * Holds only what createResult puts there, because the output slot refuses stacks placed by
     * hand.
     */
    private final SimpleContainer resultSlots = new SimpleContainer(1);

    /**
     * Client-side constructor: reads the table's block position from the buffer sent when the menu
     * opens, and pairs it with the player's own level.
     */
    public PaleoTableMenu(int id, Inventory playerInventory, FriendlyByteBuf extraData) {
        this(id, playerInventory, ContainerLevelAccess.m_39289_(playerInventory.f_35978_.m_9236_(), extraData.m_130135_()));
    }

    public PaleoTableMenu(int id, Inventory playerInventory, ContainerLevelAccess access) {
        super(ModMenuTypes.PALEO_TABLE_MENU.get(), id);
        this.access = access;
        this.level = playerInventory.f_35978_.m_9236_();

        // Slots de entrada
        this.m_38897_(new Slot(inputSlots, 0, 27, 47));
        this.m_38897_(new Slot(inputSlots, 1, 76, 47));

        // Slot de resultado
        this.m_38897_(new Slot(resultSlots, 0, 134, 47) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return false;
            }

            @Override
            public void m_142406_(Player player, ItemStack stack) {
                super.m_142406_(player, stack);
                // Consumes exactly one item from each input for each output taken.
                PaleoTableMenu.this.inputSlots.m_8020_(0).m_41774_(1);
                PaleoTableMenu.this.inputSlots.m_8020_(1).m_41774_(1);

                // The lambda runs only when the access holds a level and position, and then fires
                // level event 1044 at the table.
                access.m_39292_((level, pos) -> {
                    level.m_46796_(1044, pos, 0);
                });
            }
        });

        addPlayerInventory(playerInventory);
        addPlayerHotbar(playerInventory);
    }

    /**
     * Adds the 27 main-inventory slots, player slots 9 to 35, in three rows of nine spaced 18
     * pixels apart; for example row 1, column 0 maps to player slot 18 at (8, 102).
     */
    private void addPlayerInventory(Inventory inv) {
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 9; j++) {
                this.m_38897_(new Slot(inv, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }
    }

    /**
     * Adds the nine hotbar slots, player slots 0 to 8, on one row at y 142.
     */
    private void addPlayerHotbar(Inventory inv) {
        for (int i = 0; i < 9; i++) {
            this.m_38897_(new Slot(inv, i, 8 + i * 18, 142));
        }
    }

    @Override
    public boolean m_6875_(Player player) {
        // Keeps the menu open only while the block at the access position is still a paleo table
        // and the player stays close enough to it.
        return AbstractContainerMenu.m_38889_(access, player, PaleoTable.PALEO_TABLE.get());
    }

    /**
     * Shift-click handler: returns a copy of the moved stack so the caller repeats the move, or an
     * empty stack to stop.
     */
    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack itemstack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);

        if (slot != null && slot.m_6657_()) {
            ItemStack sourceStack = slot.m_7993_();
            itemstack = sourceStack.m_41777_();

            // Output goes to player slots 3 to 38 and is filled from the end, so the hotbar comes
            // first; the slot is then told how much was moved.
            if (index == 2) { // Resultado
                if (!this.m_38903_(sourceStack, 3, 39, true)) {
                    return ItemStack.f_41583_;
                }
                slot.m_40234_(sourceStack, itemstack);
            } else if (index >= 3) {
                if (!this.m_38903_(sourceStack, 0, 2, false)) {
                    return ItemStack.f_41583_;
                }
            } else {
                // Inputs go back to the player slots in normal order.
                if (!this.m_38903_(sourceStack, 3, 39, false)) {
                    return ItemStack.f_41583_;
                }
            }

            if (sourceStack.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }

            // If nothing moved, for example a stack of 5 still counts 5, returning empty stops
            // repeated attempts.
            if (sourceStack.m_41613_() == itemstack.m_41613_()) {
                return ItemStack.f_41583_;
            }
            // For the output slot this runs the override above, which consumes one of each input.
            slot.m_142406_(player, sourceStack);
        }
        return itemstack;
    }

    /**
     * Empties the output when either input is empty; otherwise it places a copy of the matching
     * recipe's result, or sets invalidBrush when none fits.
     */
    public void createResult() {
        ItemStack input1 = this.inputSlots.m_8020_(0);
        ItemStack input2 = this.inputSlots.m_8020_(1);

        if (input1.m_41619_() || input2.m_41619_()) {
            this.resultSlots.m_6836_(0, ItemStack.f_41583_);
            invalidBrush = false;
        } else {
            // The lookup runs only where the access holds a level, so without one the output and
            // invalidBrush are left as they were.
            access.m_39292_((level, pos) -> {
                var recipeOpt = level.m_7465_()
                        .m_44015_(ModRecipes.PALEO_RECIPE_TYPE.get(), inputSlots, level);

                if (recipeOpt.isPresent()) {
                    PaleoTableRecipe recipe = recipeOpt.get();
                    if (recipe.m_5818_(inputSlots, level)) {
                        // The result is copied, so the stack in the slot is separate from the one
                        // the recipe returns.
                        this.resultSlots.m_6836_(0, recipe.m_8043_(level.m_9598_()).m_41777_());
                        invalidBrush = false; // Reseta o estado por receita válida
                        System.out.println("[DEBUG] Receita encontrada: " + recipe.m_6423_());
                    } else {
                        this.resultSlots.m_6836_(0, ItemStack.f_41583_);
                        invalidBrush = true; // Pincel inteiro -> inválido
                        System.out.println("[DEBUG] Receita inválida com pincel inteiro ou receita errada.");
                    }
                } else {
                    this.resultSlots.m_6836_(0, ItemStack.f_41583_);
                    invalidBrush = true; // Nenhuma receita -> inválido
                    System.out.println("[DEBUG] Nenhuma receita encontrada com: "
                            + input1.m_41720_().m_5524_() + " + " + input2.m_41720_().m_5524_());
                }
            });
        }
    }


    private boolean isBrush(ItemStack stack) {
        return stack.m_41720_().m_5524_().contains("brush");
    }

    public boolean isInvalidBrush() {
        return invalidBrush;
    }

    /**
     * Only changes from inputSlots trigger recomputation.
     */
    @Override
    public void m_6199_(Container container) {
        if (container == this.inputSlots) {
            createResult();
        }
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        // On close, any items still in the input slots are handed back to the player; the output
        // slot is not cleared here.
        this.access.m_39292_((level, pos) -> {
            this.m_150411_(player, this.inputSlots);
        });
    }
}
