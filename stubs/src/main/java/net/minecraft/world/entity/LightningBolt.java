package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

/**
 * Stand-in for the host's LightningBolt: on its first server tick it strikes every entity within
 * 3 blocks (their m_8038_), then it is gone.
 */
public class LightningBolt extends Entity {
    /** The entity type of lightning bolts. */
    public static final EntityType<LightningBolt> TYPE = EntityType.Builder.<LightningBolt>m_20704_(LightningBolt::new, MobCategory.MISC)
            .m_20699_(0.0F, 0.0F).m_20712_("lightning_bolt");

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_() instanceof ServerLevel level) {
            for (Entity entity : level.m_45933_(this, this.m_20191_().m_82400_(3.0))) {
                entity.m_8038_(level, this);
            }
        }
        this.m_146870_();
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
    }
}
