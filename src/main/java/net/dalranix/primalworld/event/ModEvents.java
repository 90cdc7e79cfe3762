package net.dalranix.primalworld.event;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.dalranix.primalworld.entity.custom.PirarucuEntity;
import net.dalranix.primalworld.item.ModItems;
import net.dalranix.primalworld.villager.PaleontologistVillager;

/**
 * With no bus given this uses the Forge bus, where villager trade and interaction events are
 * fired.
 */
@Mod.EventBusSubscriber(modid = "primalworld")
public class ModEvents {
    @SubscribeEvent
    public static void addCustomTrades(VillagerTradesEvent event) {
        if (event.getType() == PaleontologistVillager.PALEONTOLOGIST.get()) {
            var trades = event.getTrades();

            // First Trade: Exchange Emeralds for Tissue
            ItemStack tissueStack = new ItemStack(ModItems.MESOZOIC_TISSUE.get(), 1);
            // Level 1 trades, meaning these are offered to a novice paleontologist.
            trades.get(1).add((trader, random) -> new MerchantOffer(
                    new ItemStack(Items.f_42616_, 10), // Price in emeralds
                    tissueStack,                       // The tissue being bought
                    2,  // Max uses
                    5,  // XP reward
                    0.06f // Price multiplier
            ));

            // Second Trade: Exchange Emeralds for a brush
            ItemStack brushStack = new ItemStack(Items.f_271356_); // Create brush item stack with quantity 1
            trades.get(1).add((trader, random) -> new MerchantOffer(
                    new ItemStack(Items.f_42616_, 3),  // 3 emeralds for buying
                    brushStack,                        // The item being sold (brush)
                    5,  // Max uses
                    10, // XP reward
                    0.05f // Price multiplier
            ));
        }
    }

    @SubscribeEvent
    public static void onRightClickEntity(PlayerInteractEvent.EntityInteract event) {
        Level level = event.getLevel();
        Player player = event.getEntity();
        InteractionHand hand = event.getHand();
        ItemStack itemStack = player.m_21120_(hand);

        // Only an empty bucket works here; the bucket item named in PirarucuEntity is the result.
        if (event.getTarget() instanceof PirarucuEntity pirarucu && itemStack.m_150930_(Items.f_42446_)) {
            // The swap and removal run on the server only; the client still cancels so the vanilla
            // interaction does not also run.
            if (!level.f_46443_) {
                ItemStack pirarucuBucket = new ItemStack(ModItems.PIRARUCU_BUCKET.get());

                // One empty bucket is used: the last one becomes the pirarucu bucket in the hand,
                // otherwise it goes into the inventory, or is dropped when that is full.
                itemStack.m_41774_(1);
                if (itemStack.m_41619_()) {
                    player.m_21008_(hand, pirarucuBucket);
                } else if (!player.m_36356_(pirarucuBucket)) {
                    player.m_36176_(pirarucuBucket, false);
                }
                pirarucu.m_146870_();
            }

            // Cancel the event to prevent further interactions
            event.setCancellationResult(InteractionResult.SUCCESS);
            event.setCanceled(true); // Prevent double handling
        }
    }

}
