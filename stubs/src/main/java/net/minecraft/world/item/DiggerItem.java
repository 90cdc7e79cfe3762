// Stand-in for Minecraft's DiggerItem (host program, not rebuilt): a digging tool, known by its class alone.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class DiggerItem extends Item {
    public DiggerItem(float attackDamage, float attackSpeed, Tier tier, TagKey<Block> blocks, Properties properties) {
        // Unlike the game, only properties is kept.
        super(properties);
    }
}
