package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

/** Stand-in for the host's Block: a block type with its states and default state. */
public class Block extends BlockBehaviour implements ItemLike {
    /** Every block state ever made, in order; a state's index is its id. */
    private static final List<BlockState> STATE_IDS = new ArrayList<>();

    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        this.m_7926_(builder);
        this.f_49792_ = builder.create(BlockState::new);
        synchronized (STATE_IDS) {
            STATE_IDS.addAll(this.f_49792_.getPossibleStates());
        }
        this.m_49959_(this.f_49792_.m_61090_());
    }

    /** A shape of one box given in sixteenths of a block. */
    public static VoxelShape m_49796_(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return Shapes.m_83048_(minX / 16.0, minY / 16.0, minZ / 16.0, maxX / 16.0, maxY / 16.0, maxZ / 16.0);
    }

    /** Drops the stack as an item entity at the centre of the position (server side only). */
    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
        if (level.f_46443_ || stack.m_41619_()) {
            return;
        }
        ItemEntity entity = new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5,
                pos.m_123343_() + 0.5, stack);
        entity.m_32060_();
        level.m_7967_(entity);
    }

    /** The id of a state (its index among all states made), or -1 for null. */
    public static int m_49956_(BlockState state) {
        if (state == null) {
            return -1;
        }
        synchronized (STATE_IDS) {
            return STATE_IDS.indexOf(state);
        }
    }

    /** The state with the given id, or null. */
    public static BlockState stateById(int id) {
        synchronized (STATE_IDS) {
            return id >= 0 && id < STATE_IDS.size() ? STATE_IDS.get(id) : null;
        }
    }

    /** Adds this block's properties to the builder; none by default. */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    }

    /** Sets the default state. */
    protected final void m_49959_(BlockState state) {
        this.defaultState = state;
    }

    /** The default state. */
    public final BlockState m_49966_() {
        return defaultState;
    }

    /** The state definition (every state of this block). */
    public StateDefinition<Block, BlockState> getStateDefinition() {
        return f_49792_;
    }

    /** The state to place for the context; the default state unless a block says otherwise. */
    public BlockState m_5573_(BlockPlaceContext context) {
        return this.m_49966_();
    }

    /** The block was placed by an entity. Does nothing by default. */
    public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
    }

    /**
     * A player broke the block with the tool: its drop is popped out, which in the stand-in (no
     * loot tables) is the item of the block whose loot it uses (its own by default).
     */
    public void m_6240_(Level level, Player player, BlockPos pos, BlockState state, BlockEntity blockEntity,
                        ItemStack tool) {
        Block lootBlock = properties.getLootFrom() != null ? properties.getLootFrom().get() : this;
        ItemStack drop = new ItemStack(lootBlock);
        if (!drop.m_41619_()) {
            m_49840_(level, pos, drop);
        }
    }

    /** The light the state gives off, from the properties' light function. */
    public int getLightEmission(BlockState state, BlockGetter level, BlockPos pos) {
        return properties.getLightEmission(state);
    }

    /** What a piston does to this block; pushed normally by default. */
    public PushReaction getPistonPushReaction(BlockState state) {
        return PushReaction.NORMAL;
    }

    /** The item of this block (set when its block item is made), or null. */
    @Override
    public Item m_5456_() {
        return Item.BY_BLOCK.get(this);
    }

    @Override
    public String toString() {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(this);
        return "Block{" + (id != null ? id : getClass().getSimpleName()) + "}";
    }
}
