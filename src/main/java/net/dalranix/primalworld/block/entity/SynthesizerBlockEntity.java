/*
 * Runs a four-slot machine that turns a drive with a DNA quality of exactly 100, a nutrient item
 * and an empty syringe into a DNA syringe tagged with the drive's species. Each call to tick
 * checks the inputs and the output slot. It advances a progress counter while they allow it, and
 * when progress reaches maxProgress it consumes the syringe, swaps the nutrient for another item
 * and fills the output. The one item handler is shared by the tick logic, the menu, the capability
 * exposed through lazyItemHandler, and the drop and save code. Progress and maxProgress reach the
 * screen through the data object, which reads and writes these same fields.
 */
package net.dalranix.primalworld.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.dalranix.primalworld.item.ModItems;
import net.dalranix.primalworld.screen.SynthesizerMenu;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SynthesizerBlockEntity extends BlockEntity implements MenuProvider {
	// ===============================================================
	// CONSTANTES E CAMPOS PRIVADOS
	// ===============================================================
	private final ItemStackHandler itemHandler = new ItemStackHandler(4) {
		@Override
		protected void onContentsChanged(int slot) {
			// Runs on every slot change, including the extract and set calls made during
			// synthesis, so each craft step triggers it too.
			m_6596_(); // Marca o bloco como modificado sempre que um slot muda.
		}

		@Override
		public boolean isItemValid(int slot, @NotNull ItemStack stack) {
			// Only the three inputs accept items through the handler, each a single item type; the
			// output slot accepts nothing here and is filled only by setStackInSlot in
			// synthesizeSyringe, which does not consult this check.
			return switch (slot) {
			case INPUT_DRIVE_SLOT -> stack.m_150930_(ModItems.FULL_DRIVE.get());
			case INPUT_NUTRIENTS_SLOT -> stack.m_150930_(ModItems.LIFE_SOUP.get());
			case INPUT_SYRINGE_SLOT -> stack.m_150930_(ModItems.EMPTY_SYRINGE.get());
			case OUTPUT_SYRINGE_SLOT -> false; // Saída não aceita item externo
			default -> false;
			};
		}

		// With a limit of one, the output slot is either empty or holds one finished syringe,
		// which is why tick only needs to test whether it is empty.
		@Override
		public int getSlotLimit(int slot) {
			// Cada slot pode conter no máximo 1 item.
			return 1;
		}
	};

	/**
	 * These indices cover the handler's four slots; any other index falls to the default cases and
	 * is rejected.
	 */
	private static final int INPUT_DRIVE_SLOT = 0;
	private static final int INPUT_NUTRIENTS_SLOT = 1;
	private static final int INPUT_SYRINGE_SLOT = 2;
	private static final int OUTPUT_SYRINGE_SLOT = 3;

	/**
	 * Stays empty until onLoad, so a capability query made before then gets an empty optional.
	 */
	private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();

	protected final ContainerData data;
	private int progress = 0; // Progresso atual da receita.
	private int maxProgress = 200; // Duração da receita em ticks (200 ticks = 10 segundos).

	// ===============================================================
	// CONSTRUTOR
	// ===============================================================
	public SynthesizerBlockEntity(BlockPos pos, BlockState state) {
		super(ModBlockEntities.SYNTHESIZER_BLOCK_ENTITY.get(), pos, state);

		// Implementação do ContainerData para sincronizar o progresso entre o servidor e o cliente.
		// O servidor escreve o progresso aqui, e o cliente o lê para atualizar a barra de progresso na tela (GUI).
		this.data = new ContainerData() {
			// Index 0 maps to progress and 1 to maxProgress; any other index reads as 0 and writes
			// to it are ignored, matching the count of 2 below.
			@Override
			public int m_6413_(int index) {
				return switch (index) {
				case 0 -> SynthesizerBlockEntity.this.progress;
				case 1 -> SynthesizerBlockEntity.this.maxProgress;
				default -> 0;
				};
			}

			@Override
			public void m_8050_(int index, int value) {
				switch (index) {
				case 0 -> SynthesizerBlockEntity.this.progress = value;
				case 1 -> SynthesizerBlockEntity.this.maxProgress = value;
				}
			}

			@Override
			public int m_6499_() {
				return 2; // Temos duas propriedades para sincronizar: progresso e progresso máximo.
			}
		};
	}
    
    // ===============================================================
 	// PERSISTÊNCIA, INVENTÁRIO E DROPS
 	// ===============================================================
    public void drops() {
		// Copies each slot into a plain container of the same size so that Containers.m_19002_ can
		// drop the items at this entity's position.
		SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
		for (int i = 0; i < itemHandler.getSlots(); i++) {
			inventory.m_6836_(i, itemHandler.getStackInSlot(i));
		}
		Containers.m_19002_(this.f_58857_, this.f_58858_, inventory);
	}

	@Override
	public @NotNull Component m_5446_() {
		return Component.m_237113_("Synthesizer");
	}

	@Override
	public @Nullable AbstractContainerMenu m_7208_(int containerId, @NotNull Inventory playerInventory,
			@NotNull Player player) {
		return new SynthesizerMenu(containerId, playerInventory, this, this.data);
	}

	@Override
	public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
		if (cap == ForgeCapabilities.ITEM_HANDLER) {
			// Every side gets the same handler, since side is never checked.
			return lazyItemHandler.cast();
		}
		return super.getCapability(cap, side);
	}

	@Override
	public void onLoad() {
		super.onLoad();
		lazyItemHandler = LazyOptional.of(() -> itemHandler);
	}

	@Override
	public void invalidateCaps() {
		super.invalidateCaps();
		// Invalidating tells holders of the optional that the handler is gone once the entity's
		// capabilities are dropped.
		lazyItemHandler.invalidate();
	}

	@Override
	protected void m_183515_(CompoundTag pTag) {
		// The tag holds only the inventory, under the key "inventory", which m_142466_ reads back.
		pTag.m_128365_("inventory", itemHandler.serializeNBT());
		super.m_183515_(pTag);
	}

	@Override
	public void m_142466_(@NotNull CompoundTag pTag) {
		super.m_142466_(pTag);
		itemHandler.deserializeNBT(pTag.m_128469_("inventory"));
	}

	// ===============================================================
 	// TICK E LÓGICA DE SÍNTESE
 	// ===============================================================
    public void tick(Level pLevel, BlockPos pPos, BlockState pState) {
		// Both conditions are checked again on every tick, so removing any input or leaving a
		// syringe in the output switches to the else branch and clears progress.
		if (canSynthesize() && isOutputSlotEmpty()) {
			// The state is written only when the flag differs, which avoids a block update on
			// every tick.
			if (!pState.m_61143_(BlockStateProperties.f_61443_)) {
				pLevel.m_7731_(pPos, pState.m_61124_(BlockStateProperties.f_61443_, true), 3);
			}
			increaseProcessing();
			m_155232_(pLevel, pPos, pState);

			// With maxProgress at 200, progress counts 1, 2, and so on, so the 200th qualifying
			// tick in a row reaches 200; the syringe is made then and the counter returns to 0.
			if (hasProcessFinished()) {
				synthesizeSyringe();
				resetProgress();
			}
		} else {
			if (pState.m_61143_(BlockStateProperties.f_61443_)) {
				pLevel.m_7731_(pPos, pState.m_61124_(BlockStateProperties.f_61443_, false), 3);
			}
			resetProgress();
		}
	}

	/**
	 * A drive passes only if it has a tag whose "qualidadeDNA" int is exactly 100, so 99 and 101
	 * both fail; an empty drive slot fails before the tag is read.
	 */
	private boolean canSynthesize() {
		// 1. Drive presente?
		ItemStack drive = this.itemHandler.getStackInSlot(INPUT_DRIVE_SLOT);
		// 2. Nutriente presente?
		ItemStack nutrients = this.itemHandler.getStackInSlot(INPUT_NUTRIENTS_SLOT);
		// 3. Seringa para sintetizar presente?
		ItemStack syringe = this.itemHandler.getStackInSlot(INPUT_SYRINGE_SLOT);

		// Verifica se o DNA está completo (qualidade 100)
		boolean isCompleteDNA = !drive.m_41619_() && drive.m_41782_() && drive.m_41783_().m_128451_("qualidadeDNA") == 100;

		return isCompleteDNA && syringe.m_150930_(ModItems.EMPTY_SYRINGE.get()) && nutrients.m_150930_(ModItems.LIFE_SOUP.get());
	}

	/**
	 * The drive is read but never extracted, so it stays in its slot and can feed later cycles as
	 * long as new nutrients and syringes are supplied.
	 */
	private void synthesizeSyringe() {
		// 1. Pega os dados do DNA
		ItemStack drive = this.itemHandler.getStackInSlot(INPUT_DRIVE_SLOT);

		// 2. Consome os ingredientes
		this.itemHandler.extractItem(INPUT_SYRINGE_SLOT, 1, false);
		// Replacing the nutrient stack with a vanilla item makes the nutrient check in
		// canSynthesize fail until a new nutrient item is put back in this slot.
		this.itemHandler.setStackInSlot(INPUT_NUTRIENTS_SLOT, new ItemStack(Items.f_42590_));

		// 3. Cria a seringa de DNA pura a partir dos dados do DNA
		if (drive.m_41782_() && drive.m_41783_().m_128441_("especie")) {
			// The output only gets a syringe when the drive carries an "especie" string, and the
			// syringe's tag is a new compound holding just that key.
			String especie = drive.m_41783_().m_128461_("especie");
			ItemStack speciesSyringe = new ItemStack(ModItems.DNA_SYRINGE.get());
			CompoundTag tagSyringe = new CompoundTag();
			tagSyringe.m_128359_("especie", especie);
			speciesSyringe.m_41751_(tagSyringe);
			this.itemHandler.setStackInSlot(OUTPUT_SYRINGE_SLOT, speciesSyringe);
		}
	}

	// ===============================================================
 	// AUXILIARES DE LÓGICA
 	// ===============================================================
    private void resetProgress() {
		this.progress = 0;
	}

	private boolean hasProcessFinished() {
		return this.progress >= this.maxProgress;
	}

	private void increaseProcessing() {
		this.progress++;
	}

	private boolean isOutputSlotEmpty() {
		return this.itemHandler.getStackInSlot(OUTPUT_SYRINGE_SLOT).m_41619_();
	}

    
    // ===============================================================
 	// PACOTES DE SINCRONIZAÇÃO
 	// ===============================================================
    @Override
 	public @Nullable Packet<ClientGamePacketListener> m_58483_() {
 		return ClientboundBlockEntityDataPacket.m_195640_(this);
 	}

 	@Override
 	public @NotNull CompoundTag m_5995_() {
 		// The update tag comes from m_187482_ rather than being built by hand as in m_183515_.
 		return m_187482_();
 	}

 	@Override
 	public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) {
 		// Incoming data is passed straight to the superclass handling.
 		super.onDataPacket(net, pkt);
 	}
}
