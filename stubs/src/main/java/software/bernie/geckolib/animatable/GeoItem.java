package software.bernie.geckolib.animatable;

import java.util.concurrent.atomic.AtomicLong;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;

/**
 * Stand-in for the host's GeoItem: an animated item; each stack gets its own instance id, kept in
 * the stack's tag.
 */
public interface GeoItem extends SingletonGeoAnimatable {
    String ID_NBT_KEY = "GeckoLibID";

    /** The stack's id, assigning the next free one (and saving it on the stack) if it has none. */
    static long getOrAssignId(ItemStack stack, ServerLevel level) {
        CompoundTag tag = stack.m_41784_();
        if (!tag.m_128441_(ID_NBT_KEY)) {
            tag.m_128356_(ID_NBT_KEY, Ids.NEXT.incrementAndGet());
        }
        return tag.m_128454_(ID_NBT_KEY);
    }

    /** The id counter. */
    final class Ids {
        static final AtomicLong NEXT = new AtomicLong();

        private Ids() {
        }
    }
}
