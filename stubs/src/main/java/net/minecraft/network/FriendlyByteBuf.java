// Stand-in for Minecraft's FriendlyByteBuf (host program, not rebuilt): a netty buffer that really writes and reads the mod's values.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.WrappedByteBuf;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.registries.ForgeRegistries;

public class FriendlyByteBuf extends WrappedByteBuf {
    private static final int TAG_END = 0;
    private static final int TAG_INT = 3;
    private static final int TAG_STRING = 8;
    private static final int TAG_COMPOUND = 10;

    public FriendlyByteBuf(ByteBuf source) {
        super(source);
    }

    public FriendlyByteBuf m_130130_(int value) {
        while ((value & -128) != 0) {
            writeByte(value & 127 | 128);
            value >>>= 7;
        }
        writeByte(value);
        return this;
    }

    public int m_130242_() {
        int value = 0;
        int shift = 0;
        byte b;
        do {
            b = readByte();
            value |= (b & 127) << shift;
            shift += 7;
            if (shift > 35) {
                throw new RuntimeException("VarInt too big");
            }
        } while ((b & 128) != 0);
        return value;
    }

    /**
     * No length limit is checked here, whereas Minecraft's writeUtf throws once a string passes
     * 32767 characters.
     */
    public FriendlyByteBuf m_130070_(String string) {
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        m_130130_(bytes.length);
        writeBytes(bytes);
        return this;
    }

    public String m_130277_() {
        byte[] bytes = new byte[m_130242_()];
        readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * Writes three ints, 12 bytes in all, whereas Minecraft packs the position into one long and
     * reads it back the same way.
     */
    public FriendlyByteBuf m_130064_(BlockPos pos) {
        writeInt(pos.m_123341_());
        writeInt(pos.m_123342_());
        writeInt(pos.m_123343_());
        return this;
    }

    public BlockPos m_130135_() {
        return new BlockPos(readInt(), readInt(), readInt());
    }

    // Items go by registry name (the stand-in has no numeric ids), then count and tag.
    public FriendlyByteBuf m_130055_(ItemStack stack) {
        if (stack.m_41619_()) {
            writeBoolean(false);
        } else {
            writeBoolean(true);
            m_130070_(ForgeRegistries.ITEMS.getKey(stack.m_41720_()).toString());
            writeByte(stack.m_41613_());
            m_130079_(stack.m_41783_());
        }
        return this;
    }

    public ItemStack m_130267_() {
        if (!readBoolean()) {
            return ItemStack.f_41583_;
        }
        ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(m_130277_())), readByte());
        stack.m_41751_(m_130260_());
        return stack;
    }

    public FriendlyByteBuf m_130079_(CompoundTag tag) {
        if (tag == null) {
            writeByte(TAG_END);
        } else {
            writeByte(TAG_COMPOUND);
            writeTagPayload(tag);
        }
        return this;
    }

    public CompoundTag m_130260_() {
        return readByte() == TAG_END ? null : (CompoundTag) readTagPayload(TAG_COMPOUND);
    }

    /**
     * Handles only int, string and compound tags; any other tag, such as a boolean's ByteTag,
     * fails the cast, whereas Minecraft writes every tag type.
     */
    private void writeTagPayload(Tag tag) {
        if (tag instanceof IntTag intTag) {
            writeInt(intTag.value());
        } else if (tag instanceof StringTag stringTag) {
            m_130070_(stringTag.value());
        } else {
            CompoundTag compound = (CompoundTag) tag;
            for (String key : compound.m_128431_()) {
                Tag child = compound.m_128423_(key);
                writeByte(child instanceof IntTag ? TAG_INT : child instanceof StringTag ? TAG_STRING : TAG_COMPOUND);
                m_130070_(key);
                writeTagPayload(child);
            }
            writeByte(TAG_END);
        }
    }

    private Tag readTagPayload(int type) {
        if (type == TAG_INT) {
            return new IntTag(readInt());
        }
        if (type == TAG_STRING) {
            return new StringTag(m_130277_());
        }
        CompoundTag compound = new CompoundTag();
        for (int childType = readByte(); childType != TAG_END; childType = readByte()) {
            String key = m_130277_();
            compound.m_128365_(key, readTagPayload(childType));
        }
        return compound;
    }

    /**
     * Sends only the fluid name and amount, whereas Forge's packet form of a FluidStack also
     * carries its tag.
     */
    public void writeFluidStack(FluidStack stack) {
        if (stack.isEmpty()) {
            writeBoolean(false);
        } else {
            writeBoolean(true);
            m_130070_(ForgeRegistries.FLUIDS.getKey(stack.getFluid()).toString());
            m_130130_(stack.getAmount());
        }
    }

    public FluidStack readFluidStack() {
        if (!readBoolean()) {
            return FluidStack.EMPTY;
        }
        return new FluidStack(ForgeRegistries.FLUIDS.getValue(new ResourceLocation(m_130277_())), m_130242_());
    }
}
