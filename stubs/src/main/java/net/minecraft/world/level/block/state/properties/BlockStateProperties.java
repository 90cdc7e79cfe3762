// Stand-in for Minecraft's BlockStateProperties (host program, not rebuilt): the shared properties the mod's blocks declare.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

import net.minecraft.core.Direction;

public class BlockStateProperties {
    public static final DirectionProperty f_61374_ = new DirectionProperty("facing", List.of(Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST));
    public static final BooleanProperty f_61443_ = new BooleanProperty("lit");
    public static final IntegerProperty f_61415_ = new IntegerProperty("eggs", 1, 4);
    public static final IntegerProperty f_61416_ = new IntegerProperty("hatch", 0, 2);
}
