// Stand-in for Forge's NetworkHooks (host program, not rebuilt): plain behaviour for the mod's calls.
package net.minecraftforge.network;

import java.util.function.Consumer;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class NetworkHooks {
    private static int containerCounter;

    public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, BlockPos pos) {
        openScreen(player, containerSupplier, buf -> buf.m_130064_(pos));
    }

    public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, Consumer<FriendlyByteBuf> extraDataWriter) {
        // One counter is shared by all players here; vanilla keeps one per player, cycling 1 to
        // 100 the same way.
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = containerSupplier.m_7208_(containerCounter, player.f_36093_, player);
        player.f_36096_ = menu;
        FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer());
        extraDataWriter.accept(extraData);
        // No network: as in single player, the client menu is built at once from the extra data.
        MenuType<?> type = menu.m_6772_();
        AbstractContainerMenu clientMenu = type.create(containerCounter, player.f_36093_, extraData);
        menu.remote = clientMenu;
        menu.m_38946_();
        Minecraft.m_91087_().f_91080_ = MenuScreens.create(type, clientMenu, player.f_36093_, containerSupplier.m_5446_());
    }
}
