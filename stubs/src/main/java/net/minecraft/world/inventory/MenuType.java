// Stand-in for Minecraft's MenuType (host program, not rebuilt): plain behaviour for the mod's calls.
package net.minecraft.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.network.IContainerFactory;

public class MenuType<T extends AbstractContainerMenu> implements IForgeMenuType<T> {
    private final IContainerFactory<T> factory;

    public MenuType(IContainerFactory<T> factory) {
        this.factory = factory;
    }

    // The client-side menu, built from the extra data the server wrote when opening the screen.
    @Override
    public T create(int containerId, Inventory playerInventory, FriendlyByteBuf extraData) {
        return factory.create(containerId, playerInventory, extraData);
    }
}
