/*
 * Item used on a living entity. When the target is a pirarucu that may drop an egg, it spawns a
 * pirarucu egg item from that entity and stamps the entity's lastEggDropTime with the level value
 * from m_46467_.
 */
package net.dalranix.primalworld.item.tools;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.dalranix.primalworld.entity.custom.PirarucuEntity;
import net.dalranix.primalworld.item.ModItems;

public class EggCatcher extends Item {
    public EggCatcher(Properties pProperties) {
        super(pProperties);
    }

    @SuppressWarnings("unused")
    @Override
    public InteractionResult m_6880_(ItemStack pStack, Player pPlayer, LivingEntity pInteractionTarget, InteractionHand pUsedHand) {
        // Any entity other than a PirarucuEntity skips both branches and gets PASS.
        if (pInteractionTarget instanceof PirarucuEntity pirarucuEntity) {
            // FAIL is returned when the pirarucu may not drop an egg yet. In that case nothing is
            // spawned and lastEggDropTime is left unchanged.
            if (pirarucuEntity.canDropEgg()) {
                pirarucuEntity.m_19998_(ModItems.PIRARUCU_EGG.get());
                // The time is written on the same entity right after the drop, so the stored value
                // reflects this use.
                pirarucuEntity.lastEggDropTime = pirarucuEntity.m_9236_().m_46467_();
                return InteractionResult.SUCCESS;
            } else {
                return InteractionResult.FAIL;
            }
        }
        return InteractionResult.PASS;
    }
}
