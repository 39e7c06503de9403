/*
 * Declares the mod's block entity types in one deferred register under the namespace
 * "odyssey_cnm", each pairing a constructor with the block or blocks that may host it. The
 * builders run inside suppliers, so the ModBlocks lookups happen only when the register fires.
 * Every RegistryObject here, including the ones the block entity constructors call get() on,
 * resolves only after that. Each sign type lists a standing and a wall block, so one type serves
 * both placements.
 */
package net.valnerel.Odyssey.block.entity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.HangingSignBlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.valnerel.Odyssey.block.ModBlocks;

public class ModBlockEntities {
    /**
     * This namespace is the same one used in GeneratorBlockEntity's translation key,
     * block.odyssey_cnm.generator.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "odyssey_cnm");

    /**
     * Each string is the registry path of its type, so renaming one changes the id the type is
     * registered and looked up under.
     */
    public static final RegistryObject<BlockEntityType<CompressorBlockEntity>> COMPRESSOR =
            BLOCK_ENTITIES.register("compressor", () ->
                    BlockEntityType.Builder.m_155273_(CompressorBlockEntity::new,
                            ModBlocks.COMPRESSOR.get()).m_58966_(null));

    /**
     * GeneratorBlockEntity's constructor reads this object, and ModBlocks.GENERATOR is the only
     * block listed for it.
     */
    public static final RegistryObject<BlockEntityType<GeneratorBlockEntity>> GENERATOR_BE =
            BLOCK_ENTITIES.register("generator_be", () ->
                    BlockEntityType.Builder.m_155273_(GeneratorBlockEntity::new,
                            ModBlocks.GENERATOR.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<ConnectorBlockEntity>> CONNECTOR_BE =
            BLOCK_ENTITIES.register("connector_be", () ->
                    BlockEntityType.Builder.m_155273_(ConnectorBlockEntity::new,
                            ModBlocks.CONNECTOR.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<ElectricLightBlockEntity>> ELECTRIC_LIGHT_BE =
            BLOCK_ENTITIES.register("electric_light_be", () ->
                    BlockEntityType.Builder.m_155273_(ElectricLightBlockEntity::new,
                            ModBlocks.ELECTRIC_LIGHT.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<CreativeEnergyBlockEntity>> CREATIVE_ENERGY_BE =
            BLOCK_ENTITIES.register("creative_energy_be", () ->
                    BlockEntityType.Builder.m_155273_(CreativeEnergyBlockEntity::new,
                            ModBlocks.CREATIVE_ENERGY.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<EnergyReceiverBlockEntity>> ENERGY_RECEIVER_BE =
            BLOCK_ENTITIES.register("energy_receiver_be", () ->
                    BlockEntityType.Builder.m_155273_(EnergyReceiverBlockEntity::new,
                            ModBlocks.ENERGY_RECEIVER.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<YbrialHeartBlockEntity>> YBRIAL_HEART_BE =
            BLOCK_ENTITIES.register("ybrial_heart_be", () ->
                    BlockEntityType.Builder.m_155273_(YbrialHeartBlockEntity::new,
                            ModBlocks.YBRIAL_HEART.get()).m_58966_(null));

    /**
     * The standing and wall variants share this type, which is typed with the mod's own subclass.
     */
    public static final RegistryObject<BlockEntityType<YbrialSignBlockEntity>> YBRIAL_SIGN =
            BLOCK_ENTITIES.register("ybrial_sign", () -> BlockEntityType.Builder.m_155273_(YbrialSignBlockEntity::new,
                    ModBlocks.YBRIAL_SIGN.get(), ModBlocks.YBRIAL_WALL_SIGN.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<YbrialHangingSignBlockEntity>> YBRIAL_HANGING_SIGN =
            BLOCK_ENTITIES.register("ybrial_hanging_sign", () -> BlockEntityType.Builder.m_155273_(YbrialHangingSignBlockEntity::new,
                    ModBlocks.YBRIAL_HANGING_SIGN.get(), ModBlocks.YBRIAL_WALL_HANGING_SIGN.get()).m_58966_(null));

    /**
     * The explicit <SignBlockEntity> type argument makes this a BlockEntityType<SignBlockEntity>,
     * even though the constructor builds RubberSignBlockEntity. That subclass passes this object
     * to its superclass and returns it from m_58903_.
     */
    public static final RegistryObject<BlockEntityType<SignBlockEntity>> RUBBER_SIGN =
            BLOCK_ENTITIES.register("rubber_sign", () -> BlockEntityType.Builder.<SignBlockEntity>m_155273_(RubberSignBlockEntity::new,
                    ModBlocks.RUBBER_SIGN.get(), ModBlocks.RUBBER_WALL_SIGN.get()).m_58966_(null));

    /**
     * Follows the same pattern with <HangingSignBlockEntity> for the rubber hanging sign and its
     * wall variant.
     */
    public static final RegistryObject<BlockEntityType<HangingSignBlockEntity>> RUBBER_HANGING_SIGN =
            BLOCK_ENTITIES.register("rubber_hanging_sign", () -> BlockEntityType.Builder.<HangingSignBlockEntity>m_155273_(RubberHangingSignBlockEntity::new,
                    ModBlocks.RUBBER_HANGING_SIGN.get(), ModBlocks.RUBBER_WALL_HANGING_SIGN.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<ExtractorBlockEntity>> EXTRACTOR =
            BLOCK_ENTITIES.register("extractor", () ->
                    BlockEntityType.Builder.m_155273_(ExtractorBlockEntity::new,
                            ModBlocks.EXTRACTOR.get()).m_58966_(null));

}
