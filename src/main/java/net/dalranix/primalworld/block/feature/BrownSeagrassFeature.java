package net.dalranix.primalworld.block.feature;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.ProbabilityFeatureConfiguration;
import net.dalranix.primalworld.block.ModBlocks;

/**
 * Places one tall brown seagrass, both halves, on the ocean floor under the feature's origin.
 */
public class BrownSeagrassFeature extends Feature<ProbabilityFeatureConfiguration> {
    public BrownSeagrassFeature(Codec<ProbabilityFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<ProbabilityFeatureConfiguration> context) {
        WorldGenLevel level = context.m_159774_();
        BlockPos origin = context.m_159777_();
        RandomSource random = context.m_225041_();

        // The ocean-floor heightmap gives the first block above the sea bed in the origin's column.
        int floorY = level.m_6924_(Heightmap.Types.OCEAN_FLOOR, origin.m_123341_(), origin.m_123343_());
        // Only the origin's X and Z are used; its Y is replaced by the sea-bed height.
        BlockPos lowerPos = new BlockPos(origin.m_123341_(), floorY, origin.m_123343_());
        BlockPos upperPos = lowerPos.m_7494_();

        // Both halves must go into water, and the configuration's probability decides whether the
        // plant grows here at all.
        if (!level.m_8055_(lowerPos).m_60713_(Blocks.f_49990_) || !level.m_8055_(upperPos).m_60713_(Blocks.f_49990_)) {
            // For example, where the water is one block deep, the upper half would not be in
            // water, so nothing is placed.
            return false;
        }
        // With a probability of 0.3, about 30% of the spots that pass the water check get a plant.
        // A probability of 0 never places one.
        if (random.m_188501_() >= context.m_159778_().f_67859_) {
            return false;
        }

        // The lower half is placed first, and the upper half is derived from it with only the half
        // property changed.
        BlockState lower = ModBlocks.TALL_BROWN_SEAGRASS.get().m_49966_().m_61124_(DoublePlantBlock.f_52858_, DoubleBlockHalf.LOWER);
        // Flag 2 sends the change to clients without block updates, as world generation does.
        level.m_7731_(lowerPos, lower, 2);
        level.m_7731_(upperPos, lower.m_61124_(DoublePlantBlock.f_52858_, DoubleBlockHalf.UPPER), 2);
        // Returning true tells world generation that a plant was placed.
        return true;
    }
}
