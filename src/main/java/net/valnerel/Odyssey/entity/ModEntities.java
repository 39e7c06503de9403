/*
 * Declares the mod's entity types in one DeferredRegister for the entity-type registry under the
 * odyssey_cnm namespace. Each field registers a supplier lambda that builds its EntityType with
 * EntityType.Builder only when Forge fills the registry, not when the class loads. Nothing here
 * exists until ENTITIES is attached to the mod event bus, and each type is then reached through
 * its RegistryObject. Every builder takes a constructor reference and a MobCategory, two size
 * values via m_20699_, integer settings via m_20702_ and sometimes m_20717_, and ends with
 * m_20712_ given the same string as the registry id.
 */
package net.valnerel.Odyssey.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.valnerel.Odyssey.entity.custom.AngelEntity;
import net.valnerel.Odyssey.entity.custom.DodoEntity;
import net.valnerel.Odyssey.entity.custom.ResonanceCreeperEntity;
import net.valnerel.Odyssey.entity.custom.ResonanceLaserEntity;
import net.valnerel.Odyssey.entity.custom.RubberBoatEntity;
import net.valnerel.Odyssey.entity.custom.RubberBulletEntity;
import net.valnerel.Odyssey.entity.custom.RubberChestBoatEntity;
import net.valnerel.Odyssey.entity.custom.YbrialBoatEntity;
import net.valnerel.Odyssey.entity.custom.YbrialChestBoatEntity;

public class ModEntities {
    /**
     * Every entry below shares this register, so the ids become odyssey_cnm:box,
     * odyssey_cnm:big_cat and so on.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "odyssey_cnm");

    /**
     * The size values are written as quarters: 2.5/4 = 0.625 and 2.0/4 = 0.5. Its m_20717_ value
     * of 20 is the largest in this file.
     */
    public static final RegistryObject<EntityType<BoxEntity>> BOX = ENTITIES.register("box",
            () -> EntityType.Builder.m_20704_(BoxEntity::new, MobCategory.MISC)
                    .m_20699_(2.5f / 4, 2.0f / 4)
                    .m_20702_(10)
                    .m_20717_(20)
                    .m_20712_("box"));

    public static final RegistryObject<EntityType<BigCatEntity>> BIG_CAT = ENTITIES.register("big_cat",
            () -> EntityType.Builder.m_20704_(BigCatEntity::new, MobCategory.CREATURE)
                    .m_20699_(1.4f, 1.8f)
                    .m_20702_(10)
                    .m_20717_(3)
                    .m_20712_("big_cat"));

    public static final RegistryObject<EntityType<AngelEntity>> ANGEL = ENTITIES.register("angel",
            () -> EntityType.Builder.m_20704_(AngelEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.8F)
                    .m_20702_(64)
                    .m_20717_(1)
                    .m_20712_("angel"));

    /**
     * The four boat types share the size 1.375 by 0.5625, use MISC and an m_20702_ of 10, and set
     * no m_20717_ value, so they keep the builder's default.
     */
    public static final RegistryObject<EntityType<YbrialBoatEntity>> YBRIAL_BOAT = ENTITIES.register("ybrial_boat",
            () -> EntityType.Builder.<YbrialBoatEntity>m_20704_(YbrialBoatEntity::new, MobCategory.MISC)
                    .m_20699_(1.375f, 0.5625f)
                    .m_20702_(10)
                    .m_20712_("ybrial_boat"));

    public static final RegistryObject<EntityType<YbrialChestBoatEntity>> YBRIAL_CHEST_BOAT = ENTITIES.register("ybrial_chest_boat",
            () -> EntityType.Builder.<YbrialChestBoatEntity>m_20704_(YbrialChestBoatEntity::new, MobCategory.MISC)
                    .m_20699_(1.375f, 0.5625f)
                    .m_20702_(10)
                    .m_20712_("ybrial_chest_boat"));

    public static final RegistryObject<EntityType<DodoEntity>> DODO = ENTITIES.register("dodo",
            () -> EntityType.Builder.m_20704_(DodoEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.6F, 1.2F)
                    .m_20702_(10)
                    .m_20712_("dodo"));

    /**
     * The bullet and laser are small MISC types with larger m_20702_ values (64 and 80) than the
     * boats' 10.
     */
    public static final RegistryObject<EntityType<RubberBulletEntity>> RUBBER_BULLET = ENTITIES.register("rubber_bullet",
            () -> EntityType.Builder.<RubberBulletEntity>m_20704_(RubberBulletEntity::new, MobCategory.MISC)
                    .m_20699_(0.25F, 0.25F)
                    .m_20702_(64)
                    .m_20717_(1)
                    .m_20712_("rubber_bullet"));

    public static final RegistryObject<EntityType<RubberBoatEntity>> RUBBER_BOAT = ENTITIES.register("rubber_boat",
            () -> EntityType.Builder.<RubberBoatEntity>m_20704_(RubberBoatEntity::new, MobCategory.MISC)
                    .m_20699_(1.375f, 0.5625f)
                    .m_20702_(10)
                    .m_20712_("rubber_boat"));

    public static final RegistryObject<EntityType<RubberChestBoatEntity>> RUBBER_CHEST_BOAT = ENTITIES.register("rubber_chest_boat",
            () -> EntityType.Builder.<RubberChestBoatEntity>m_20704_(RubberChestBoatEntity::new, MobCategory.MISC)
                    .m_20699_(1.375f, 0.5625f)
                    .m_20702_(10)
                    .m_20712_("rubber_chest_boat"));

    public static final RegistryObject<EntityType<ResonanceCreeperEntity>> RESONANCE_CREEPER = ENTITIES.register("resonance_creeper",
            () -> EntityType.Builder.m_20704_(ResonanceCreeperEntity::new, MobCategory.MONSTER)
                    .m_20699_(1.2F, 2.2F)
                    .m_20702_(80)
                    .m_20712_("resonance_creeper"));

    /**
     * This is the only entry that calls m_20716_; its size of 0.1 by 0.1 is the smallest here.
     */
    public static final RegistryObject<EntityType<ResonanceLaserEntity>> RESONANCE_LASER = ENTITIES.register("resonance_laser",
            () -> EntityType.Builder.<ResonanceLaserEntity>m_20704_(ResonanceLaserEntity::new, MobCategory.MISC)
                    .m_20699_(0.1F, 0.1F)
                    .m_20702_(80)
                    .m_20716_()
                    .m_20712_("resonance_laser"));
}
