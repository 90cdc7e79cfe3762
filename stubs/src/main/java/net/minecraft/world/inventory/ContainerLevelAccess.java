// Stand-in for Minecraft's ContainerLevelAccess (host program, not rebuilt): plain behaviour for the mod's calls.
package net.minecraft.world.inventory;

import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public interface ContainerLevelAccess {

    static ContainerLevelAccess m_39289_(Level level, BlockPos pos) {
        return new ContainerLevelAccess() {
            @Override
            public <T> Optional<T> evaluate(BiFunction<Level, BlockPos, T> function) {
                // A null result gives an empty Optional here, where the game's Optional.of throws.
                return Optional.ofNullable(function.apply(level, pos));
            }
        };
    }

    <T> Optional<T> evaluate(BiFunction<Level, BlockPos, T> function);

    default void m_39292_(BiConsumer<Level, BlockPos> consumer) {
        evaluate((level, pos) -> {
            consumer.accept(level, pos);
            return Optional.empty();
        });
    }
}
