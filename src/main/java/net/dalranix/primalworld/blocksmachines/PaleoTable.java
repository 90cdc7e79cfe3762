package net.dalranix.primalworld.blocksmachines;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.dalranix.primalworld.item.ModItems;
import net.dalranix.primalworld.screen.PaleoTableMenu;

/**
 * Registers the paleo table and its item. Unlike the machines it has no block entity: its menu
 * keeps the items itself and works only through the level and position it is opened at.
 */
public class PaleoTable {

    /**
     * Both the block and its item are queued here. PALEO_TABLE resolves only after register
     * attaches this register to the mod event bus.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "primalworld");

    public static final RegistryObject<Block> PALEO_TABLE = registerBlock("paleo_table",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_).m_60918_(SoundType.f_56718_).m_60978_(1.0f).m_60999_()) {
                // The held item is never checked, so a right click opens the table whatever is in
                // hand.
                @Override
                public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
                    // The menu is opened only on the server. NetworkHooks writes the position into
                    // the open-menu buffer, which the menu's client constructor reads back.
                    if (!pLevel.m_5776_()) {
                        // The cast relies on the server check above. Only on the server is the
                        // player a ServerPlayer.
                        NetworkHooks.openScreen((ServerPlayer) pPlayer, new MenuProvider() {
                            @Override
                            public Component m_5446_() {
                                return Component.m_237113_("Paleo Table");
                            }

                            // Each opening builds a new menu, so two players at one table never
                            // share a menu.
                            @Override
                            public AbstractContainerMenu m_7208_(int id, Inventory inv, Player player) {
                                // The server menu gets the real level and position, so it can look
                                // up recipes and check the player is still at the table.
                                return new PaleoTableMenu(id, inv, ContainerLevelAccess.m_39289_(pLevel, pPos));
                            }
                        }, pPos);
                    }

                    // Success on the client (hand swing), consumed on the server.
                    return InteractionResult.m_19078_(pLevel.m_5776_());
                }
            });

    /**
     * Queues the block here and a BlockItem of the same name in ModItems.ITEMS. It must run before
     * those registers receive their registry event.
     */
    public static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block) {
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        registerBlockItem(name, toReturn);
        return toReturn;
    }

    private static <T extends Block> RegistryObject<Item> registerBlockItem(String name, RegistryObject<T> block) {
        // block.get() sits inside the supplier, so it is read only when the item is built, after
        // the block exists.
        return ModItems.ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }

    public static void register(IEventBus eventBus) {
        // Only the block register is attached here. The block item is attached with ModItems.ITEMS
        // by ModItems.register.
        BLOCKS.register(eventBus);
    }
}
