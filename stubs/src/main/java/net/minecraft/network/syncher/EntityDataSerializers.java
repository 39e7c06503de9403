package net.minecraft.network.syncher;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/** Stand-in for the host's EntityDataSerializers: the vanilla kinds of entity data values. */
public class EntityDataSerializers {
    public static final EntityDataSerializer<Byte> f_135027_ = new EntityDataSerializer<>("byte", v -> v);
    public static final EntityDataSerializer<Integer> f_135028_ = new EntityDataSerializer<>("int", v -> v);
    public static final EntityDataSerializer<ItemStack> f_135033_ = new EntityDataSerializer<>("item_stack", ItemStack::m_41777_);
    public static final EntityDataSerializer<Boolean> f_135035_ = new EntityDataSerializer<>("boolean", v -> v);
    /** A text, or none (an entity's custom name). */
    public static final EntityDataSerializer<Component> COMPONENT = new EntityDataSerializer<>("optional_component", v -> v);

    private EntityDataSerializers() {
    }
}
