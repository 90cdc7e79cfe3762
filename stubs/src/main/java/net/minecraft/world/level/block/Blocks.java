// Stand-in for Minecraft's Blocks (host program, not rebuilt): the vanilla blocks the mod names, registered under minecraft ids.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block f_50016_ = register("air", new Block(BlockBehaviour.Properties.m_284310_().m_60910_().replaceable()));
    public static final Block f_50069_ = register("stone", new Block(BlockBehaviour.Properties.m_284310_().m_60999_().m_60978_(1.5F)));
    public static final Block f_50122_ = register("granite", new Block(BlockBehaviour.Properties.m_284310_().m_60999_().m_60978_(1.5F)));
    public static final Block f_50228_ = register("diorite", new Block(BlockBehaviour.Properties.m_284310_().m_60999_().m_60978_(1.5F)));
    public static final Block f_50334_ = register("andesite", new Block(BlockBehaviour.Properties.m_284310_().m_60999_().m_60978_(1.5F)));
    /**
     * Vanilla deepslate and basalt are pillar blocks with an axis property, but here each is a
     * plain Block with one state.
     */
    public static final Block f_152550_ = register("deepslate", new Block(BlockBehaviour.Properties.m_284310_().m_60999_().m_60978_(3.0F)));
    public static final Block f_152497_ = register("calcite", new Block(BlockBehaviour.Properties.m_284310_().m_60999_().m_60978_(0.75F)));
    public static final Block f_50352_ = register("terracotta", new Block(BlockBehaviour.Properties.m_284310_().m_60999_().m_60978_(1.25F)));
    public static final Block f_50287_ = register("white_terracotta", new Block(BlockBehaviour.Properties.m_284310_().m_60999_().m_60978_(1.25F)));
    public static final Block f_50288_ = register("orange_terracotta", new Block(BlockBehaviour.Properties.m_284310_().m_60999_().m_60978_(1.25F)));
    public static final Block f_50291_ = register("yellow_terracotta", new Block(BlockBehaviour.Properties.m_284310_().m_60999_().m_60978_(1.25F)));
    public static final Block f_50301_ = register("red_terracotta", new Block(BlockBehaviour.Properties.m_284310_().m_60999_().m_60978_(1.25F)));
    public static final Block f_49992_ = register("sand", new Block(BlockBehaviour.Properties.m_284310_().m_60978_(0.5F)));
    public static final Block f_50075_ = register("iron_block", new Block(BlockBehaviour.Properties.m_284310_().m_60999_().m_60978_(5.0F)));
    public static final Block f_50137_ = register("basalt", new Block(BlockBehaviour.Properties.m_284310_().m_60999_().m_60978_(1.25F).m_60918_(SoundType.f_56718_)));
    public static final Block f_152544_ = register("moss_block", new Block(BlockBehaviour.Properties.m_284310_().m_60978_(0.1F)));
    public static final Block f_220864_ = register("mud", new Block(BlockBehaviour.Properties.m_284310_().m_60978_(0.5F)));
    /**
     * Vanilla water is a liquid block whose level property picks the fluid, but here every water
     * state gives a water source.
     */
    public static final Block f_49990_ = register("water", new Block(BlockBehaviour.Properties.m_284310_().m_60910_().replaceable()) {
        @Override
        public FluidState m_5888_(BlockState state) {
            return Fluids.f_76193_.m_76068_(false);
        }
    });
    public static final Block f_50038_ = register("tall_seagrass", new DoublePlantBlock(BlockBehaviour.Properties.m_284310_().m_60910_().replaceable()) {
        @Override
        public FluidState m_5888_(BlockState state) {
            return Fluids.f_76193_.m_76068_(false);
        }
    });
    /**
     * Vanilla turtle eggs have egg and hatch properties, but here the block is plain with one
     * state.
     */
    public static final Block f_50578_ = register("turtle_egg", new Block(BlockBehaviour.Properties.m_284310_().m_60978_(0.5F).m_60977_()));

    private static Block register(String name, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", name), block);
        return block;
    }
}
