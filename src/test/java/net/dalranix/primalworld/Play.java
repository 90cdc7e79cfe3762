package net.dalranix.primalworld;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/** What a player does in the tests: place a block, use it, let the level run. */
final class Play {
    private Play() {
    }

    static BlockHitResult hit(BlockPos pos) {
        return new BlockHitResult(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5), Direction.UP, pos, false);
    }

    static BlockState place(Player player, BlockPos pos, Block block) {
        BlockState state = block.m_5573_(new BlockPlaceContext(player, InteractionHand.MAIN_HAND, new ItemStack(block), hit(pos)));
        player.m_9236_().m_7731_(pos, state, 3);
        return player.m_9236_().m_8055_(pos);
    }

    static InteractionResult use(Player player, BlockPos pos) {
        BlockState state = player.m_9236_().m_8055_(pos);
        return state.m_60734_().m_6227_(state, player.m_9236_(), pos, player, InteractionHand.MAIN_HAND, hit(pos));
    }

    static void tick(Level level, int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }
}
