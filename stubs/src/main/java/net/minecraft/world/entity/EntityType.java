package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

/**
 * Stand-in for the host's EntityType: makes entities of one kind, with their size and category.
 */
public class EntityType<T extends Entity> {
    public static final EntityType<Cow> f_20557_ = Builder.m_20704_(Cow::new, MobCategory.CREATURE)
            .m_20699_(0.9F, 1.4F).m_20712_("cow");
    public static final EntityType<Mob> f_20510_ = Builder.<Mob>m_20704_((type, level) -> null, MobCategory.CREATURE)
            .m_20712_("f_20510_");
    public static final EntityType<Mob> f_20520_ = Builder.<Mob>m_20704_((type, level) -> null, MobCategory.CREATURE)
            .m_20712_("f_20520_");
    public static final EntityType<Mob> f_20555_ = Builder.<Mob>m_20704_((type, level) -> null, MobCategory.CREATURE)
            .m_20712_("f_20555_");

    static {
        DefaultAttributes.put(f_20557_, Cow.createAttributes().m_22265_());
    }

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final EntityDimensions dimensions;
    private final int clientTrackingRange;
    private final int updateInterval;
    private final boolean flagged;
    private final String name;

    private EntityType(Builder<T> builder, String name) {
        this.factory = builder.factory;
        this.category = builder.category;
        this.dimensions = builder.dimensions;
        this.clientTrackingRange = builder.clientTrackingRange;
        this.updateInterval = builder.updateInterval;
        this.flagged = builder.flagged;
        this.name = name;
    }

    /** Makes a new entity of this type in the level, or null when this type cannot be made. */
    @Nullable
    public T m_20615_(Level level) {
        return factory.create(this, level);
    }

    /**
     * The translated name of this type: key {@code entity.<namespace>.<path>} of its registry id,
     * or {@code entity.minecraft.<name>} while it is not registered.
     */
    public Component m_20676_() {
        ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(this);
        String key = id != null ? "entity." + id.m_135827_() + "." + id.m_135815_() : "entity.minecraft." + name;
        return Component.m_237115_(key);
    }

    /** Size of entities of this type. */
    public EntityDimensions dimensions() {
        return dimensions;
    }

    /** Spawn group of this type. */
    public MobCategory category() {
        return category;
    }

    /** Ticks between the position updates the server sends of entities of this type. */
    public int updateInterval() {
        return updateInterval;
    }

    @Override
    public String toString() {
        return "EntityType[" + name + "]";
    }

    /** Makes an entity of a type in a level. */
    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        @Nullable
        T create(EntityType<T> type, Level level);
    }

    /** Collects the settings of an entity type. */
    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private EntityDimensions dimensions = new EntityDimensions(0.6F, 1.8F);
        private int clientTrackingRange = 5;
        private int updateInterval = 3;
        private boolean flagged;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }

        public Builder<T> m_20699_(float width, float height) {
            this.dimensions = new EntityDimensions(width, height);
            return this;
        }

        public Builder<T> m_20702_(int range) {
            this.clientTrackingRange = range;
            return this;
        }

        public Builder<T> m_20717_(int interval) {
            this.updateInterval = interval;
            return this;
        }

        public Builder<T> m_20716_() {
            this.flagged = true;
            return this;
        }

        public EntityType<T> m_20712_(String name) {
            return new EntityType<>(this, name);
        }
    }
}
