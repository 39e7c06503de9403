package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.registries.ForgeRegistries;

/** Stand-in for the host's BlockEntity: a block's data at a position, with level, state, NBT and capabilities. */
public class BlockEntity {
    private final BlockEntityType<?> type;
    protected Level f_58857_;
    protected final BlockPos f_58858_;
    private BlockState blockState;
    private boolean removed;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.f_58858_ = pos;
        this.blockState = state;
    }

    /** The block entity type. */
    public BlockEntityType<?> m_58903_() {
        return type;
    }

    /** The level it is in, or null before it is placed. */
    public Level m_58904_() {
        return f_58857_;
    }

    /** Sets the level (done by the level when it adds the block entity). */
    public void setLevel(Level level) {
        this.f_58857_ = level;
    }

    /** Its position. */
    public BlockPos m_58899_() {
        return f_58858_;
    }

    /** The block state at its position. */
    public BlockState m_58900_() {
        return blockState;
    }

    /** Keeps the block state at its position (done by the level when the state changes). */
    public void setBlockState(BlockState state) {
        this.blockState = state;
    }

    /** Marks the data changed, so the level knows to save it. */
    public void m_6596_() {
        if (f_58857_ != null) {
            f_58857_.m_151543_(f_58858_);
        }
    }

    /** Writes the block entity's own data into the tag. Nothing by default. */
    protected void m_183515_(CompoundTag tag) {
    }

    /** Reads the block entity's own data from the tag. Nothing by default. */
    public void m_142466_(CompoundTag tag) {
    }

    /** A new tag holding the block entity's own data. */
    public CompoundTag m_187482_() {
        CompoundTag tag = new CompoundTag();
        this.m_183515_(tag);
        return tag;
    }

    /** The tag the level saves: the block entity's own data plus its type's id under "id". */
    public CompoundTag saveWithId() {
        CompoundTag tag = m_187482_();
        tag.m_128359_("id", String.valueOf(ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(m_58903_())));
        return tag;
    }

    /**
     * A block entity loaded from saved data: made by the type its "id" names (null when unknown),
     * then given the tag.
     */
    public static BlockEntity loadStatic(BlockPos pos, BlockState state, CompoundTag tag) {
        BlockEntityType<?> type = ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(new ResourceLocation(tag.m_128461_("id")));
        if (type == null) {
            return null;
        }
        BlockEntity blockEntity = type.create(pos, state);
        blockEntity.m_142466_(tag);
        return blockEntity;
    }

    /** The tag sent to clients with the chunk; empty by default. */
    public CompoundTag m_5995_() {
        return new CompoundTag();
    }

    /** The packet sent to clients when the block updates; none by default. */
    public Packet<ClientGamePacketListener> m_58483_() {
        return null;
    }

    /** A data packet from the server arrived: reads its tag, if any. */
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket packet) {
        CompoundTag tag = packet.m_131708_();
        if (tag != null) {
            this.m_142466_(tag);
        }
    }

    /** The block entity joined a loaded level. Nothing by default. */
    public void onLoad() {
    }

    /** The block entity's capabilities become invalid. Nothing by default. */
    public void invalidateCaps() {
    }

    /** The capability on the given side (null for no side); none by default. */
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        return LazyOptional.empty();
    }

    /** Marks the block entity removed and invalidates its capabilities. */
    public void m_7651_() {
        this.removed = true;
        this.invalidateCaps();
    }

    /** Whether it was removed. */
    public boolean isRemoved() {
        return removed;
    }
}
