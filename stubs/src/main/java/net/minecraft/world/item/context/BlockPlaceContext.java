// Stand-in for Minecraft's BlockPlaceContext (host program, not rebuilt): plain behaviour for the mod's calls.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;

public class BlockPlaceContext extends UseOnContext {
    public BlockPlaceContext(Player player, InteractionHand hand, ItemStack itemStack, BlockHitResult hitResult) {
        super(player.m_9236_(), player, hand, itemStack, hitResult);
    }

    // The block goes where the hit result points (the stand-in leaves out the step to the clicked face).
    public BlockPos m_8083_() {
        return hitResult().m_82425_();
    }
}
