package net.dalranix.primalworld;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/** What a player does in the tests: place a block, use it, fill its menu, look at its screen, let the level run. */
final class Play {
    private Play() {
    }

    static BlockHitResult hit(BlockPos pos) {
        // The hit lands at the centre of the top face, as a click from above would.
        return new BlockHitResult(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5), Direction.UP, pos, false);
    }

    static BlockState place(Player player, BlockPos pos, Block block) {
        // The state comes from the block's own placement logic with its own item, and flag 3 both
        // updates neighbours and notifies clients. The state read back is returned because it can
        // differ from the one computed.
        BlockState state = block.m_5573_(new BlockPlaceContext(player, InteractionHand.MAIN_HAND, new ItemStack(block), hit(pos)));
        player.m_9236_().m_7731_(pos, state, 3);
        return player.m_9236_().m_8055_(pos);
    }

    static InteractionResult use(Player player, BlockPos pos) {
        BlockState state = player.m_9236_().m_8055_(pos);
        // Calls the block's use directly with the main hand and the same top-face hit.
        return state.m_60734_().m_6227_(state, player.m_9236_(), pos, player, InteractionHand.MAIN_HAND, hit(pos));
    }

    // Places the block, uses it and shift-clicks the stacks into the menu it opened.
    static AbstractContainerMenu open(Player player, BlockPos pos, Block block, ItemStack... stacks) {
        place(player, pos, block);
        use(player, pos);
        insert(player, player.f_36096_, stacks);
        return player.f_36096_;
    }

    // Shift-clicks each stack in from the first hotbar slot, the menu's last slot; the machine's
    // slots take only what they accept.
    static void insert(Player player, AbstractContainerMenu menu, ItemStack... stacks) {
        for (ItemStack stack : stacks) {
            // Hotbar slot 0 is overwritten for each stack, so anything the menu did not take is
            // lost when the next stack goes in.
            player.f_36093_.m_6836_(0, stack);
            // For a menu with 3 machine slots and the 36 player slots, the size is 39, and 39 - 9
            // = 30 is hotbar slot 0.
            menu.m_7648_(player, menu.f_38839_.size() - 9);
        }
    }

    static boolean lit(Level level, BlockPos pos) {
        // The block at pos must have this property, or the lookup throws.
        return level.m_8055_(pos).m_61143_(BlockStateProperties.f_61443_);
    }

    // Draws the open screen; gives what it blitted.
    static List<GuiGraphics.Blit> render() {
        GuiGraphics graphics = new GuiGraphics();
        ((AbstractContainerScreen<?>) Minecraft.m_91087_().f_91080_).m_88315_(graphics, 0, 0, 0);
        return graphics.blits;
    }

    // The stacks lying as item entities in the block's space.
    static List<ItemStack> drops(Level level, BlockPos pos) {
        // The box covers the whole block, so an item entity overlapping it counts.
        AABB block = new AABB(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), pos.m_123341_() + 1, pos.m_123342_() + 1, pos.m_123343_() + 1);
        return level.m_6443_(ItemEntity.class, block, item -> true).stream().map(ItemEntity::m_32055_).toList();
    }

    static void tick(Level level, int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }
}
