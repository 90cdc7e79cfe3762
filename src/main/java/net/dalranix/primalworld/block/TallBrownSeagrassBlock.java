/*
 * Defines a two-block-tall seagrass plant that reports a fixed fluid state, decides placement from
 * the state of a neighbouring block's upward face, and clears both halves when either is broken. A
 * client-only hook assigns its render layer during client setup.
 */
package net.dalranix.primalworld.block;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public class TallBrownSeagrassBlock extends DoublePlantBlock {
    public TallBrownSeagrassBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
    // Always reports still water, so the plant sits submerged
    public FluidState m_5888_(BlockState state) {
        return Fluids.f_76193_.m_76068_(false);
    }
    /**
     * The result comes only from the given state's check against its UP face at pos.
     */
    protected boolean m_6266_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return state.m_60783_(worldIn, pos, Direction.UP);
    }
    // Removes the other half of the plant along with the broken one
    @Override
    public void m_5707_(Level worldIn, BlockPos pos, BlockState state, Player player) {
        DoubleBlockHalf half = state.m_61143_(DoublePlantBlock.f_52858_);
        // The partner position depends on which half was broken, so either half can start the
        // removal.
        BlockPos blockpos = half == DoubleBlockHalf.LOWER ? pos.m_7494_() : pos.m_7495_();
        BlockState blockState = worldIn.m_8055_(blockpos);
        // Acting only when the partner is this block with the opposite half leaves unrelated
        // neighbours untouched.
        if (blockState.m_60713_(this) && blockState.m_61143_(DoublePlantBlock.f_52858_) != half) {
            worldIn.m_46961_(blockpos, false);
            worldIn.m_5898_(player, 2001, blockpos, Block.m_49956_(blockState));
        }
        // The base handling still runs for the broken half after its partner is cleared.
        super.m_5707_(worldIn, pos, state, player);
    }
    @OnlyIn(Dist.CLIENT)
    public static void setRenderLayer(FMLClientSetupEvent event) {
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.TALL_BROWN_SEAGRASS.get(), RenderType.m_110463_()
        );
    }
}
