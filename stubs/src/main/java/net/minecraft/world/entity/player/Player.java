package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stat;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

import org.jetbrains.annotations.Nullable;

/**
 * Stand-in for the host's Player: a living entity with a name, an inventory that holds its hands
 * and armour, abilities, item cooldowns and the messages shown to it. Each tick is wrapped in
 * TickEvent.PlayerTickEvent START and END.
 */
public abstract class Player extends LivingEntity {
    /** The entity type of players. */
    public static final EntityType<Player> TYPE = EntityType.Builder.<Player>m_20704_((type, level) -> null, MobCategory.MISC)
            .m_20699_(0.6F, 1.8F).m_20712_("player");

    static {
        DefaultAttributes.put(TYPE, Mob.m_21552_().m_22268_(Attributes.f_22276_, 20.0).m_22268_(Attributes.f_22279_, 0.1)
                .m_22268_(Attributes.f_22281_, 1.0).m_22265_());
    }

    private final String name;
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final List<Component> messages = new ArrayList<>();
    private final Map<Stat<?>, Integer> stats = new HashMap<>();
    /** The menu the player has open, or null. */
    @Nullable
    public AbstractContainerMenu containerMenu;

    protected Player(Level level, BlockPos pos, float yRot, String name) {
        super(TYPE, level);
        this.name = name;
        this.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, yRot, 0.0F);
    }

    /** The player's name. */
    public String name() {
        return name;
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public Abilities m_150110_() {
        return abilities;
    }

    /** Whether the player is in creative mode (creative building). */
    public boolean m_7500_() {
        return abilities.f_35937_;
    }

    public ItemCooldowns m_36335_() {
        return cooldowns;
    }

    public boolean m_6047_() {
        return this.m_6144_();
    }

    /** Gives the stack to the inventory; what does not fit stays in the stack. */
    public boolean m_36356_(ItemStack stack) {
        return inventory.m_36054_(stack);
    }

    /** Throws the stack out in front of the player. */
    @Nullable
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        if (stack.m_41619_() || this.m_9236_().f_46443_) {
            return null;
        }
        ItemEntity drop = new ItemEntity(this.m_9236_(), this.m_20185_(), this.m_20188_() - 0.3, this.m_20189_(), stack);
        drop.m_32010_(40);
        this.m_9236_().m_7967_(drop);
        return drop;
    }

    /** Shows a message to the player (above the hotbar when overlay is set); kept in order. */
    public void m_5661_(Component message, boolean overlay) {
        messages.add(message);
    }

    /** The messages shown so far. */
    public List<Component> messages() {
        return Collections.unmodifiableList(messages);
    }

    /** Counts one more of the statistic. */
    public void m_36246_(Stat<?> stat) {
        stats.merge(stat, 1, Integer::sum);
    }

    /** How often the statistic was counted. */
    public int stat(Stat<?> stat) {
        return stats.getOrDefault(stat, 0);
    }

    /**
     * A right click on the entity with the hand: the entity's own interaction runs and
     * its result is the click's.
     */
    public InteractionResult m_36157_(Entity entity, InteractionHand hand) {
        return entity.m_6096_(this, hand);
    }

    /** A left click on the entity: it is hit for the player's attack damage. */
    public void m_5706_(Entity target) {
        target.m_6469_(this.m_269291_().m_269075_(this), (float) this.m_21133_(Attributes.f_22281_));
    }

    /** Closes the open menu. */
    public void m_6915_() {
        if (containerMenu != null) {
            containerMenu.m_6877_(this);
            containerMenu = null;
        }
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.getSelected();
            case OFFHAND -> inventory.offhand.get(0);
            case FEET -> inventory.armor.get(0);
            case LEGS -> inventory.armor.get(1);
            case CHEST -> inventory.armor.get(2);
            case HEAD -> inventory.armor.get(3);
        };
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.f_35974_.set(inventory.selected, stack);
            case OFFHAND -> inventory.offhand.set(0, stack);
            case FEET -> inventory.armor.set(0, stack);
            case LEGS -> inventory.armor.set(1, stack);
            case CHEST -> inventory.armor.set(2, stack);
            case HEAD -> inventory.armor.set(3, stack);
        }
    }

    /** A player's movement comes from its side's input, not from the plain mob step. */
    @Override
    protected void aiStep() {
    }

    @Override
    protected SoundSource soundSource() {
        return SoundSource.PLAYERS;
    }

    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        cooldowns.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}
