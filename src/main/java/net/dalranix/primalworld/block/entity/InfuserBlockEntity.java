package net.dalranix.primalworld.block.entity;

import java.util.Optional;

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
import net.dalranix.primalworld.item.tools.DnaSyringe;
import net.dalranix.primalworld.recipe.InfuserRecipe;
import net.dalranix.primalworld.recipe.ModRecipes;
import net.dalranix.primalworld.screen.InfuserMenu;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class InfuserBlockEntity extends BlockEntity implements MenuProvider {
	// ===============================================================
	// CONSTANTES E CAMPOS PRIVADOS
	// ===============================================================
	private final ItemStackHandler itemHandler = new ItemStackHandler(3) {
		@Override
		protected void onContentsChanged(int slot) {
			// This runs on every slot change, including extraction during crafting, so the chunk
			// is always saved afterwards.
			m_6596_(); // Marca o bloco como modificado sempre que um slot muda.
		}

		@Override
		public boolean isItemValid(int slot, @NotNull ItemStack stack) {
			return switch (slot) {
			// Only slots 0 and 1 take player input; slot 2 rejects everything, but the block
			// itself can still write to it through setStackInSlot.
			case SYRINGE_SLOT -> stack.m_41720_() instanceof DnaSyringe; // Slot 0: Apenas Seringa de DNA
			case EGG_SLOT -> stack.m_150930_(ModItems.SMALL_EGG.get()) || stack.m_150930_(ModItems.MEDIUM_EGG.get()) || stack.m_150930_(ModItems.BIG_EGG.get()); 
			case OUTPUT_SLOT -> false; // Slot 2: Saída (não aceita item do jogador)
			default -> false;
			};
		}

		@Override
		public int getSlotLimit(int slot) {
			// Cada slot pode conter no máximo 1 item.
			return 1;
		}
	};
	
	// Constantes para os índices dos slots, tornando o código mais legível.
    public static final int SYRINGE_SLOT = 0;
    public static final int EGG_SLOT = 1;
    public static final int OUTPUT_SLOT = 2;
	
	private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();

	protected final ContainerData data;
	private int progress = 0; // Progresso atual da receita.
	private int maxProgress = 800; // Duração da receita em ticks (800 ticks = 40 segundos).

	// ===============================================================
	// CONSTRUTOR
	// ===============================================================
	public InfuserBlockEntity(BlockPos pos, BlockState state) {
		super(ModBlockEntities.INFUSER_BLOCK_ENTITY.get(), pos, state);

		// Implementação do ContainerData para sincronizar o progresso entre o servidor e o cliente.
		// O servidor escreve o progresso aqui, e o cliente o lê para atualizar a barra de progresso na tela (GUI).
		this.data = new ContainerData() {
			// Index 0 is progress and index 1 is maxProgress; the menu must use the same order.
			@Override
			public int m_6413_(int index) {
				return switch (index) {
				case 0 -> InfuserBlockEntity.this.progress;
				case 1 -> InfuserBlockEntity.this.maxProgress;
				default -> 0;
				};
			}

			@Override
			public void m_8050_(int index, int value) {
				switch (index) {
				case 0 -> InfuserBlockEntity.this.progress = value;
				case 1 -> InfuserBlockEntity.this.maxProgress = value;
				}
			}

			@Override
			public int m_6499_() {
				return 2; // Temos duas propriedades para sincronizar: progresso e progresso máximo.
			}
		};
	}

	// ===============================================================
	// O MOTOR DA MÁQUINA
	// ===============================================================
	// Método tick(), chamado a cada tick do jogo. É o coração da lógica.
	public void tick(Level pLevel, BlockPos pPos, BlockState pState) {
		// A lógica de processamento só deve rodar no lado do servidor.
		if (pLevel.m_5776_()) {
			return;
		}

		// hasRecipe also requires that the result fits the output, so a blocked output turns the
		// machine off and resets progress instead of pausing it.
		if (hasRecipe()) {
			// Se a máquina tem uma receita válida, ela deve estar "ligada" (a animação
			// rodando).
			if (!pState.m_61143_(BlockStateProperties.f_61443_)) {
				// Se a máquina estiver desligada, liga e atualiza o bloco.
				pLevel.m_7731_(pPos, pState.m_61124_(BlockStateProperties.f_61443_, true), 3);
			}

			// Se tem uma receita, avança o progresso de uma unidade de tempo.
			progress++;

			// Marca o bloco como modificado para que o estado (como o progresso) seja salvo.
			m_155232_(pLevel, pPos, pState);

			// With 800 ticks and one tick per call, every craft finishes after 40 seconds.
			// Progress is cleared right after crafting, so the next cycle starts from zero.
			if (progress >= maxProgress) {
				// Se o progresso atingiu o máximo, crafte o item e reinicia.
				craftItem();
				resetProgress();
			}
		} else {
			// Se a máquina não tem uma receita válida, ela deve estar desligada.
			if (pState.m_61143_(BlockStateProperties.f_61443_)) {
				// Se a máquina estiver ligada, desliga e atualiza o bloco.
				pLevel.m_7731_(pPos, pState.m_61124_(BlockStateProperties.f_61443_, false), 3);
			}
			// Reseta o progresso para evitar que continue de onde parou.
			resetProgress();
		}
	}

	/**
	 * The output slot limit is 1, so a stack that already holds the same item can never receive
	 * more. In practice only an empty output slot lets a craft run.
	 */
	private boolean canInsertItem(ItemStack outputStack) {
		// O slot de saída só pode receber o item se estiver vazio
		// ou se ele já contiver o mesmo item que será produzido.
		return this.itemHandler.getStackInSlot(OUTPUT_SLOT).m_41619_()
				|| this.itemHandler.getStackInSlot(OUTPUT_SLOT).m_150930_(outputStack.m_41720_())
						&& this.itemHandler.getStackInSlot(OUTPUT_SLOT).m_41613_() < this.itemHandler
								.getSlotLimit(OUTPUT_SLOT);
	}

	// Método craftItem(), chamado quando uma receita é concluída.
	private void craftItem() {
		// The recipe lookup needs a Container, so the handler's stacks are placed into a temporary
		// SimpleContainer that holds the same 3 slots.
		SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
		for (int i = 0; i < itemHandler.getSlots(); i++) {
			inventory.m_6836_(i, itemHandler.getStackInSlot(i));
		}

		Level level = this.f_58857_;
		if (level == null) {
			return;
		}

		Optional<InfuserRecipe> recipe = level.m_7465_()
				.m_44015_(ModRecipes.INFUSER_RECIPE_TYPE.get(), inventory, level);

		recipe.ifPresent(r -> {
			ItemStack resultItem = r.getResult();
			// This check is repeated at craft time, so a full or mismatched output slot consumes
			// no ingredients.
			if (canInsertItem(resultItem)) {
				// 1. Consome os ingredientes dos slots de entrada
				itemHandler.extractItem(SYRINGE_SLOT, 1, false); // Consome 1 item do slot 0 (Seringa)
				itemHandler.extractItem(EGG_SLOT, 1, false); // Consome 1 item do slot 1 (Ovo)

				// 2. Coloca o item resultado no slot de saída
				itemHandler.setStackInSlot(OUTPUT_SLOT, resultItem.m_41777_()); // cópia para não alterar o item da
																				// receita
			}
		});
	}

	// Verifica se a máquina tem os itens necessários para iniciar uma receita.



	private boolean hasRecipe() {
		// If the level is not yet set, the method reports no recipe, so tick turns the machine off
		// and keeps progress at zero.
		SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
		for (int i = 0; i < itemHandler.getSlots(); i++) {
			inventory.m_6836_(i, itemHandler.getStackInSlot(i));
		}

		Level level = this.f_58857_;
		if (level == null) {
			return false;
		}

		Optional<InfuserRecipe> recipe = level.m_7465_()
				.m_44015_(ModRecipes.INFUSER_RECIPE_TYPE.get(), inventory, level);

		// Só retorna true se a receita existe E o item resultado pode ser inserido.
		return recipe.isPresent() && canInsertItem(recipe.get().getResult());
	}



	private void resetProgress() {
		this.progress = 0;
	}

	// ===============================================================
	// PERSISTÊNCIA, INVENTÁRIO E DROPS
	// ===============================================================
	public void drops() {
		SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
		for (int i = 0; i < itemHandler.getSlots(); i++) {
			inventory.m_6836_(i, itemHandler.getStackInSlot(i));
		}
		// Every slot is dropped at the block position, including a finished output that was not
		// collected.
		Containers.m_19002_(this.f_58857_, this.f_58858_, inventory);
	}

	@Override
	public @NotNull Component m_5446_() {
		return Component.m_237113_("Infuser");
	}

	@Override
	public @Nullable AbstractContainerMenu m_7208_(int pContainerId, @NotNull Inventory pPlayerInventory,
			@NotNull Player pPlayer) {
		return new InfuserMenu(pContainerId, pPlayerInventory, this, this.data);
	}

	@Override
	public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
		if (cap == ForgeCapabilities.ITEM_HANDLER) {
			// The capability exists only after onLoad; before that, callers get an empty optional.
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
		// The handler is invalidated here so that neighbours holding the optional stop using this
		// block's inventory once it is removed.
		lazyItemHandler.invalidate();
	}

	@Override
	protected void m_183515_(CompoundTag pTag) {
		// The inventory, progress and maxProgress are written before the base class data, and the
		// same keys are read back on load.
		pTag.m_128365_("inventory", itemHandler.serializeNBT());
		pTag.m_128405_("progress", this.progress);
		pTag.m_128405_("maxProgress", this.maxProgress);
		super.m_183515_(pTag);
	}

	@Override
	public void m_142466_(@NotNull CompoundTag pTag) {
		super.m_142466_(pTag);
		itemHandler.deserializeNBT(pTag.m_128469_("inventory"));
		progress = pTag.m_128451_("progress");
		// If the key is missing, this reads 0, so progress reaches maxProgress on the first tick
		// and a craft is tried at once.
		maxProgress = pTag.m_128451_("maxProgress");
	}

	@Override
	public @Nullable Packet<ClientGamePacketListener> m_58483_() {
		return ClientboundBlockEntityDataPacket.m_195640_(this);
	}

	@Override
	public @NotNull CompoundTag m_5995_() {
		CompoundTag nbt = new CompoundTag();
		// The update tag reuses the save format, so clients receive the inventory and progress as
		// well.
		m_183515_(nbt);
		return nbt;
	}

	@Override
	public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) {
		// The packet is applied only on the client side, so a server-side call never overwrites
		// the server's own state.
		if (f_58857_ != null && f_58857_.m_5776_()) {
			CompoundTag nbt = pkt.m_131708_();
			if (nbt != null) {
				m_142466_(nbt);
			}
		}
	}
}
