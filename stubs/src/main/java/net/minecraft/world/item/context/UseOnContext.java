// Stand-in for Minecraft's UseOnContext (host program, not rebuilt): plain behaviour for the mod's calls.
package net.minecraft.world.item.context;

import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class UseOnContext {
    private final Player player;
    private final BlockHitResult hitResult;
    private final Level level;
    private final ItemStack itemStack;

    /**
     * The hand is dropped here; the game keeps it and returns it from getHand.
     */
    public UseOnContext(Level level, Player player, InteractionHand hand, ItemStack itemStack, BlockHitResult hitResult) {
        this.player = player;
        this.hitResult = hitResult;
        this.level = level;
        this.itemStack = itemStack;
    }

    protected final BlockHitResult hitResult() {
        return hitResult;
    }

    public ItemStack m_43722_() {
        return itemStack;
    }

    public Level m_43725_() {
        return level;
    }

    public boolean m_7078_() {
        return player != null && player.m_20161_();
    }

    public Direction m_8125_() {
        return player == null ? Direction.NORTH : player.m_6350_();
    }
}
