// Stand-in for Minecraft's Level (host program, not rebuilt): keeps block states, block entities and entities; records particles, sounds, level and game events.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

// Stand-in extras: the recipeManager field (set by the launcher), tick(), removeBlockEntity()
// and the public record lists; ServerLevel has the time setters and randomTick().
public abstract class Level implements LevelAccessor {
    public record Particle(ParticleOptions options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
    }

    public record Sound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public record LevelEvent(Player player, int eventId, BlockPos pos, int data) {
    }

    public record GameEventRecord(GameEvent event, BlockPos pos, GameEvent.Context context) {
    }

    private static final int MIN_BUILD_HEIGHT = -64;

    public final RandomSource f_46441_ = RandomSource.m_216327_();
    public final boolean f_46443_;
    public RecipeManager recipeManager;
    // The mobGriefing game rule (read by ForgeEventFactory.getMobGriefingEvent); tests may turn it off.
    public boolean mobGriefing = true;
    public final List<Particle> particles = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    public final List<LevelEvent> levelEvents = new ArrayList<>();
    public final List<GameEventRecord> gameEvents = new ArrayList<>();
    protected long gameTime;
    protected long dayTime;
    private final Map<BlockPos, BlockState> blockStates = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final RegistryAccess registryAccess = new RegistryAccess() {
    };

    protected Level(boolean isClientSide) {
        this.f_46443_ = isClientSide;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public RecipeManager m_7465_() {
        return recipeManager;
    }

    public RegistryAccess m_9598_() {
        return registryAccess;
    }

    public long m_46467_() {
        return gameTime;
    }

    public long m_46468_() {
        return dayTime;
    }

    public float m_46942_(float partialTick) {
        double d = dayTime / 24000.0D - 0.25D;
        d -= Math.floor(d);
        double e = 0.5D - Math.cos(d * Math.PI) / 2.0D;
        return (float) (d * 2.0D + e) / 3.0F;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return blockStates.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    @Override
    public int m_6924_(Heightmap.Types type, int x, int z) {
        int height = MIN_BUILD_HEIGHT;
        for (Map.Entry<BlockPos, BlockState> entry : blockStates.entrySet()) {
            BlockPos pos = entry.getKey();
            if (pos.m_123341_() == x && pos.m_123343_() == z && type.isOpaque().test(entry.getValue())) {
                height = Math.max(height, pos.m_123342_() + 1);
            }
        }
        return height;
    }

    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (old == state) {
            return false;
        }
        if (state.m_60713_(Blocks.f_50016_)) {
            blockStates.remove(pos);
        } else {
            blockStates.put(pos, state);
        }
        // The old block's onRemove removes its block entity when the block changes.
        old.m_60734_().m_6810_(old, this, pos, state, false);
        Block block = state.m_60734_();
        // A block entity already at pos is kept as it is; the game hands it the new state with
        // setBlockState.
        if (block instanceof EntityBlock entityBlock && !blockEntities.containsKey(pos)) {
            BlockEntity blockEntity = entityBlock.m_142194_(pos, state);
            if (blockEntity != null) {
                blockEntities.put(pos, blockEntity);
                blockEntity.setLevel(this);
                blockEntity.onLoad();
            }
        }
        // onRemove above and onPlace here run on either side; the game runs them only on the
        // server side.
        block.m_6807_(state, this, pos, old, false);
        return true;
    }

    public void removeBlockEntity(BlockPos pos) {
        BlockEntity blockEntity = blockEntities.remove(pos);
        if (blockEntity != null) {
            blockEntity.setRemoved();
        }
    }

    @Override
    public boolean m_7471_(BlockPos pos, boolean isMoving) {
        return m_7731_(pos, emptied(m_8055_(pos)), 3);
    }

    // Loot tables are not rebuilt: a dropped block drops its own item.
    @Override
    public boolean m_46961_(BlockPos pos, boolean dropBlock) {
        BlockState state = m_8055_(pos);
        if (state.m_60713_(Blocks.f_50016_)) {
            return false;
        }
        // Event 2001 is sent for every block here; the game skips it for fire blocks.
        m_46796_(2001, pos, Block.m_49956_(state));
        if (dropBlock) {
            m_7967_(new ItemEntity(this, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, new ItemStack(state.m_60734_())));
        }
        boolean changed = m_7731_(pos, emptied(state), 3);
        if (changed) {
            m_220407_(GameEvent.f_157794_, pos, GameEvent.Context.m_223722_(state));
        }
        return changed;
    }

    // What is left when a block goes: its fluid (water is the only fluid here) or air.
    private static BlockState emptied(BlockState state) {
        return state.m_60819_().m_76178_() ? Blocks.f_50016_.m_49966_() : Blocks.f_49990_.m_49966_();
    }

    @Override
    public boolean m_7967_(Entity entity) {
        entities.add(entity);
        return true;
    }

    public <T extends Entity> List<T> m_6443_(Class<T> entityClass, AABB area, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (!entity.isRemoved() && entityClass.isInstance(entity)) {
                T candidate = entityClass.cast(entity);
                if (candidate.m_20191_().m_82381_(area) && filter.test(candidate)) {
                    found.add(candidate);
                }
            }
        }
        return found;
    }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        // Particles are recorded on either side; the game's Level.addParticle does nothing, and
        // only the client level draws particles.
        particles.add(new Particle(particle, x, y, z, xSpeed, ySpeed, zSpeed));
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource category, float volume, float pitch) {
        sounds.add(new Sound(player, pos, sound, category, volume, pitch));
    }

    @Override
    public void m_5898_(Player player, int eventId, BlockPos pos, int data) {
        levelEvents.add(new LevelEvent(player, eventId, pos, data));
    }

    @Override
    public void m_220407_(GameEvent event, BlockPos pos, GameEvent.Context context) {
        gameEvents.add(new GameEventRecord(event, pos, context));
    }

    // One game tick: block entity tickers from getTicker, then entities, then time. Random ticks are not automatic (ServerLevel.randomTick).
    public void tick() {
        // Block entities tick first and time advances last; the game's server tick advances time
        // first, then ticks entities, then block entities.
        for (BlockEntity blockEntity : new ArrayList<>(blockEntities.values())) {
            BlockPos pos = blockEntity.m_58899_();
            if (blockEntities.get(pos) == blockEntity) {
                tickBlockEntity(blockEntity, m_8055_(pos), blockEntity.m_58903_());
            }
        }
        for (Entity entity : new ArrayList<>(entities)) {
            if (!entity.isRemoved()) {
                entity.m_8119_();
            }
        }
        entities.removeIf(Entity::isRemoved);
        gameTime++;
        dayTime++;
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tickBlockEntity(BlockEntity blockEntity, BlockState state, BlockEntityType<T> type) {
        BlockEntityTicker<T> ticker = ((EntityBlock) state.m_60734_()).m_142354_(this, state, type);
        if (ticker != null) {
            ticker.m_155252_(this, blockEntity.m_58899_(), state, (T) blockEntity);
        }
    }
}
