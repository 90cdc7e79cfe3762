// Stand-in for Minecraft's Player (host program, not rebuilt): plain behaviour for the mod's calls.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public abstract class Player extends LivingEntity {
    public final Inventory f_36093_ = new Inventory(this);
    // The open menu; set when a screen is opened (no inventory menu in this host).
    public AbstractContainerMenu f_36096_;

    protected Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    // The main hand is the selected hotbar slot.
    @Override
    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? f_36093_.m_8020_(f_36093_.f_35977_) : super.m_21120_(hand);
    }

    @Override
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) {
            f_36093_.m_6836_(f_36093_.f_35977_, stack);
        } else {
            super.m_21008_(hand, stack);
        }
    }

    public boolean m_36356_(ItemStack stack) {
        return f_36093_.m_36054_(stack);
    }

    // Throws the stack from just below the eyes (eye height 1.62) as an item entity in the level.
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        if (stack.m_41619_()) {
            return null;
        }
        // Unlike vanilla, no throw speed, pickup delay or thrower is set.
        ItemEntity drop = new ItemEntity(m_9236_(), m_20185_(), m_20186_() + 1.62D - 0.3D, m_20189_(), stack);
        m_9236_().m_7967_(drop);
        return drop;
    }

    // Right-click on an entity: Forge's EntityInteract event first (a cancelled event gives its
    // result), then the held item's interaction with a living target.
    public InteractionResult m_36157_(Entity entity, InteractionHand hand) {
        PlayerInteractEvent.EntityInteract event = new PlayerInteractEvent.EntityInteract(this, hand, entity);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return event.getCancellationResult();
        }
        // Unlike vanilla, the entity's own interact is not tried before the item.
        ItemStack stack = m_21120_(hand);
        if (!stack.m_41619_() && entity instanceof LivingEntity target) {
            return stack.m_41720_().m_6880_(stack, this, target, hand);
        }
        return InteractionResult.PASS;
    }
}
