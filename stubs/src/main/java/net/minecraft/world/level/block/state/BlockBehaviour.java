// Stand-in for Minecraft's BlockBehaviour (host program, not rebuilt): block properties and the overridable block callbacks.
package net.minecraft.world.level.block.state;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    private static final VoxelShape FULL_BLOCK = new VoxelShape(new AABB(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D));

    protected final BlockBehaviour.Properties properties;

    protected BlockBehaviour(BlockBehaviour.Properties properties) {
        this.properties = properties;
    }

    public boolean m_6864_(BlockState state, BlockPlaceContext useContext) {
        // Ignores the held item, while vanilla also refuses replacement when the player holds this
        // block's own item.
        return properties.replaceable;
    }

    public FluidState m_5888_(BlockState state) {
        return Fluids.f_76191_.m_76145_();
    }

    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        return true;
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Always a full cube here, even for blocks without collision, while vanilla gives an empty
        // shape for those.
        return FULL_BLOCK;
    }

    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
    }

    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        if (state.m_60734_() instanceof EntityBlock && !newState.m_60713_(state.m_60734_())) {
            level.removeBlockEntity(pos);
        }
    }

    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    // Only what the stand-ins read is kept: hardness, resistance, tool need and sound are not rebuilt.
    public static class Properties {
        private boolean hasCollision = true;
        private boolean replaceable;
        private boolean isRandomlyTicking;

        private Properties() {
        }

        public static BlockBehaviour.Properties m_284310_() {
            return new BlockBehaviour.Properties();
        }

        public static BlockBehaviour.Properties m_60926_(BlockBehaviour blockBehaviour) {
            BlockBehaviour.Properties source = blockBehaviour.properties;
            BlockBehaviour.Properties copy = new BlockBehaviour.Properties();
            copy.hasCollision = source.hasCollision;
            copy.replaceable = source.replaceable;
            copy.isRandomlyTicking = source.isRandomlyTicking;
            return copy;
        }

        public BlockBehaviour.Properties m_60910_() {
            this.hasCollision = false;
            return this;
        }

        public BlockBehaviour.Properties replaceable() {
            this.replaceable = true;
            return this;
        }

        public BlockBehaviour.Properties m_60977_() {
            this.isRandomlyTicking = true;
            return this;
        }

        public BlockBehaviour.Properties m_60999_() {
            return this;
        }

        public BlockBehaviour.Properties m_60918_(SoundType soundType) {
            return this;
        }

        public BlockBehaviour.Properties m_60978_(float strength) {
            return this;
        }
    }

    public abstract static class BlockStateBase extends StateHolder<Block, BlockState> {
        protected BlockStateBase(Block owner, Map<Property<?>, Comparable<?>> values) {
            super(owner, values);
        }

        public Block m_60734_() {
            return owner;
        }

        public boolean m_60713_(Block block) {
            return owner == block;
        }

        public boolean m_60710_(LevelReader level, BlockPos pos) {
            return owner.m_7898_((BlockState) this, level, pos);
        }

        public FluidState m_60819_() {
            return owner.m_5888_((BlockState) this);
        }

        public boolean m_60823_() {
            return owner.properties.isRandomlyTicking;
        }

        /**
         * Reads only the collision flag, while vanilla also requires a solid block and excludes
         * cobwebs and bamboo saplings.
         */
        public boolean blocksMotion() {
            return owner.properties.hasCollision;
        }

        // Plain rule: only a colliding full cube is sturdy, on every face.
        public boolean m_60783_(BlockGetter level, BlockPos pos, Direction face) {
            AABB box = owner.m_5940_((BlockState) this, level, pos, CollisionContext.m_82749_()).m_83215_();
            return blocksMotion() && box.f_82288_ == 0.0D && box.f_82289_ == 0.0D && box.f_82290_ == 0.0D
                    && box.f_82291_ == 1.0D && box.f_82292_ == 1.0D && box.f_82293_ == 1.0D;
        }
    }
}
