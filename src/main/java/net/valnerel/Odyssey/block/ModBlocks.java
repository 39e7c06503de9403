/*
 * Declares the mod's blocks as Forge DeferredRegister entries in the "odyssey_cnm" namespace. Each
 * entry is a supplier that builds the block later, once register(eventBus) has attached BLOCKS to
 * the mod bus and Forge fires the block registry event. Until then every RegistryObject here is an
 * empty handle. Entries created through registerBlock also add a BlockItem with the same name to
 * ModItems.ITEMS. Entries created through BLOCKS.register directly get no item from this class.
 * Stairs and wall signs point at sibling entries through suppliers, so those lookups are resolved
 * only after the siblings exist.
 */
package net.valnerel.Odyssey.block;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.valnerel.Odyssey.block.custom.BuddingCitrineBlock;
import net.valnerel.Odyssey.block.custom.ChargedYbrialLogBlock;
import net.valnerel.Odyssey.block.custom.CitrineBlock;
import net.valnerel.Odyssey.block.custom.CitrineClusterBlock;
import net.valnerel.Odyssey.block.custom.ConnectorBlock;
import net.valnerel.Odyssey.block.custom.CreativeEnergyBlock;
import net.valnerel.Odyssey.block.custom.DodoEggBlock;
import net.valnerel.Odyssey.block.custom.ElectricLightBlock;
import net.valnerel.Odyssey.block.custom.EnergyReceiverBlock;
import net.valnerel.Odyssey.block.custom.ExtractorBlock;
import net.valnerel.Odyssey.block.custom.GeneratorBlock;
import net.valnerel.Odyssey.block.custom.ResonanceCatalystBlock;
import net.valnerel.Odyssey.block.custom.RubberCauldronBlock;
import net.valnerel.Odyssey.block.custom.RubberCeilingHangingSignBlock;
import net.valnerel.Odyssey.block.custom.RubberLeavesBlock;
import net.valnerel.Odyssey.block.custom.RubberSaplingBlock;
import net.valnerel.Odyssey.block.custom.RubberStandingSignBlock;
import net.valnerel.Odyssey.block.custom.RubberWallHangingSignBlock;
import net.valnerel.Odyssey.block.custom.RubberWallSignBlock;
import net.valnerel.Odyssey.block.custom.UmbrellaCapBlock;
import net.valnerel.Odyssey.block.custom.UmbrellaMushroomBlock;
import net.valnerel.Odyssey.block.custom.UmbrellaSaplingBlock;
import net.valnerel.Odyssey.block.custom.YbrialCeilingHangingSignBlock;
import net.valnerel.Odyssey.block.custom.YbrialHeartBlock;
import net.valnerel.Odyssey.block.custom.YbrialStandingSignBlock;
import net.valnerel.Odyssey.block.custom.YbrialWallHangingSignBlock;
import net.valnerel.Odyssey.block.custom.YbrialWallSignBlock;
import net.valnerel.Odyssey.item.ModItems;
import net.valnerel.Odyssey.worldgen.YbrialTreeGrower;

/**
 * Holds only static state: one DeferredRegister plus a public static RegistryObject per block.
 * Other classes read the blocks through these handles with get(), which is only valid after the
 * registry event has run.
 */
public class ModBlocks {
    /**
     * The namespace string becomes the prefix of every registry name below, so "white_bricks" is
     * registered as odyssey_cnm:white_bricks. Changing it renames every block here and breaks
     * saved worlds and any data files keyed on the old names.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "odyssey_cnm");

    /**
     * Goes through registerBlock, so this block also gets a BlockItem named
     * "juan_the_tutorial_block" in ModItems.ITEMS. The floats 2.5 and 5 passed to m_284180_'s
     * sibling m_60913_ are the same pair shape every solid block below uses.
     */
    public static final RegistryObject<Block> JUAN_THE_TUTORIAL_BLOCK = registerBlock("juan_the_tutorial_block",
            () -> new JuanTheTutorialBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283906_)
                    .m_60999_()
                    .m_60913_(2.5f,5f)
                    .m_60918_(SoundType.f_56743_)));

    /**
     * Differs from the entry above only in its second m_60913_ float (6 instead of 5) and the
     * extra m_60955_ call at the end of the chain. Like that entry, it is given an item through
     * registerBlock.
     */
    public static final RegistryObject<Block> COMPRESSOR = registerBlock("compressor",
            () -> new CompressorBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283906_)
                    .m_60999_()
                    .m_60913_(2.5f,6f)
                    .m_60918_(SoundType.f_56743_)
                    .m_60955_()));
    /**
     * First of sixteen colour brick families. Each family is a base block, a slab, stairs and a
     * wall, all built with the same m_60913_(2f, 6f), m_60999_, m_60918_(SoundType.f_56742_)
     * chain. None of the sixty-four entries uses registerBlock, so no BlockItem for them is
     * created in this class.
     */
    public static final RegistryObject<Block> WHITE_BRICKS = BLOCKS.register("white_bricks",
            () -> new Block(BlockBehaviour.Properties.m_284310_()
                .m_60913_(2f, 6f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)));
    /**
     * A new Properties chain is built inside this supplier rather than reusing the base block's
     * object. Each block's settings are therefore independent of the others.
     */
    public static final RegistryObject<SlabBlock> WHITE_BRICK_SLAB = BLOCKS.register("white_brick_slab",
        () -> new SlabBlock(BlockBehaviour.Properties.m_284310_()
                .m_60913_(2f, 6f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)));
    /**
     * StairBlock receives a supplier of the base state rather than the state itself. The lambda
     * calls WHITE_BRICKS.get() only when the stair asks for it, by which time the registry event
     * has filled that handle. Calling get() directly here would run during class initialisation,
     * when the handle is still empty.
     */
    public static final RegistryObject<StairBlock> WHITE_BRICK_STAIRS = BLOCKS.register("white_brick_stairs",
        () -> new StairBlock(() -> ModBlocks.WHITE_BRICKS.get().m_49966_(),
            BlockBehaviour.Properties.m_284310_()
                .m_60913_(2f, 6f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)));
    /**
     * Walls for white, orange, magenta, light blue, yellow, lime, pink, gray, light gray, cyan,
     * purple and blue end their chain at m_60918_. Only brown, green, red and black walls append
     * m_280606_.
     */
    public static final RegistryObject<WallBlock> WHITE_BRICK_WALL = BLOCKS.register("white_brick_wall",
        () -> new WallBlock(BlockBehaviour.Properties.m_284310_()
                .m_60913_(2f, 6f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)));
    // Orange Bricks
    public static final RegistryObject<Block> ORANGE_BRICKS = BLOCKS.register("orange_bricks",
        () -> new Block(BlockBehaviour.Properties.m_284310_()
                .m_60913_(2f, 6f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)));
    /**
     * Same slab pattern as the white family. The colour only shows up in the registry name,
     * "orange_brick_slab", which resource files must match exactly.
     */
    public static final RegistryObject<SlabBlock> ORANGE_BRICK_SLAB = BLOCKS.register("orange_brick_slab",
        () -> new SlabBlock(BlockBehaviour.Properties.m_284310_()
                .m_60913_(2f, 6f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)));
    /**
     * The base-state supplier must name the block of the same colour, here ORANGE_BRICKS. Copying
     * a stair line without updating that handle would give the stair another family's base state
     * while keeping this name.
     */
    public static final RegistryObject<StairBlock> ORANGE_BRICK_STAIRS = BLOCKS.register("orange_brick_stairs",
        () -> new StairBlock(() -> ModBlocks.ORANGE_BRICKS.get().m_49966_(),
            BlockBehaviour.Properties.m_284310_()
                .m_60913_(2f, 6f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)));
    /**
     * The orange wall closes its family with the plain four-call chain, without m_280606_.
     */
    public static final RegistryObject<WallBlock> ORANGE_BRICK_WALL = BLOCKS.register("orange_brick_wall",
        () -> new WallBlock(BlockBehaviour.Properties.m_284310_()
                .m_60913_(2f, 6f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)));

    // Magenta Bricks
    public static final RegistryObject<Block> MAGENTA_BRICKS = BLOCKS.register("magenta_bricks",
        () -> new Block(BlockBehaviour.Properties.m_284310_()
                .m_60913_(2f, 6f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)));
    /**
     * Magenta slab, built from the same shared settings as every brick slab in this class.
     */
    public static final RegistryObject<SlabBlock> MAGENTA_BRICK_SLAB = BLOCKS.register("magenta_brick_slab",
        () -> new SlabBlock(BlockBehaviour.Properties.m_284310_()
                .m_60913_(2f, 6f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)));
    /**
     * Resolves MAGENTA_BRICKS lazily for the same reason the white stairs defer their lookup.
     */
    public static final RegistryObject<StairBlock> MAGENTA_BRICK_STAIRS = BLOCKS.register("magenta_brick_stairs",
        () -> new StairBlock(() -> ModBlocks.MAGENTA_BRICKS.get().m_49966_(),
            BlockBehaviour.Properties.m_284310_()
                .m_60913_(2f, 6f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)));
    /**
     * Wall without m_280606_, matching the first twelve colour families.
     */
    public static final RegistryObject<WallBlock> MAGENTA_BRICK_WALL = BLOCKS.register("magenta_brick_wall",
        () -> new WallBlock(BlockBehaviour.Properties.m_284310_()
                .m_60913_(2f, 6f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)));

    // Light Blue Bricks
    public static final RegistryObject<Block> LIGHT_BLUE_BRICKS = BLOCKS.register("light_blue_bricks",
        () -> new Block(BlockBehaviour.Properties.m_284310_()
                .m_60913_(2f, 6f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)));
    /**
     * Registry name "light_blue_brick_slab" keeps the underscore between the two colour words. The
     * matching base block is "light_blue_bricks".
     */
    public static final RegistryObject<SlabBlock> LIGHT_BLUE_BRICK_SLAB = BLOCKS.register("light_blue_brick_slab",
        () -> new SlabBlock(BlockBehaviour.Properties.m_284310_()
                .m_60913_(2f, 6f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)));
    /**
     * The stair's base state comes from LIGHT_BLUE_BRICKS, declared four entries above in the same
     * family.
     */
    public static final RegistryObject<StairBlock> LIGHT_BLUE_BRICK_STAIRS = BLOCKS.register("light_blue_brick_stairs",
        () -> new StairBlock(() -> ModBlocks.LIGHT_BLUE_BRICKS.get().m_49966_(),
            BlockBehaviour.Properties.m_284310_()
                .m_60913_(2f, 6f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)));
    /**
     * Light blue wall, plain chain.
     */
    public static final RegistryObject<WallBlock> LIGHT_BLUE_BRICK_WALL = BLOCKS.register("light_blue_brick_wall",
        () -> new WallBlock(BlockBehaviour.Properties.m_284310_()
                .m_60913_(2f, 6f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)));

    // Yellow Bricks
    public static final RegistryObject<Block> YELLOW_BRICKS = BLOCKS.register("yellow_bricks",
        () -> new Block(BlockBehaviour.Properties.m_284310_()
                .m_60913_(2f, 6f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)));
    /**
     * Yellow slab; nothing distinguishes it from the other brick slabs except its name.
     */
    public static final RegistryObject<SlabBlock> YELLOW_BRICK_SLAB = BLOCKS.register("yellow_brick_slab",
        () -> new SlabBlock(BlockBehaviour.Properties.m_284310_()
                .m_60913_(2f, 6f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)));
    /**
     * Deferred base state from YELLOW_BRICKS.
     */
    public static final RegistryObject<StairBlock> YELLOW_BRICK_STAIRS = BLOCKS.register("yellow_brick_stairs",
        () -> new StairBlock(() -> ModBlocks.YELLOW_BRICKS.get().m_49966_(),
            BlockBehaviour.Properties.m_284310_()
                .m_60913_(2f, 6f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)));
    /**
     * Yellow wall, plain chain.
     */
    public static final RegistryObject<WallBlock> YELLOW_BRICK_WALL = BLOCKS.register("yellow_brick_wall",
        () -> new WallBlock(BlockBehaviour.Properties.m_284310_()
                .m_60913_(2f, 6f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)));
    // Lime Bricks
    public static final RegistryObject<Block> LIME_BRICKS = BLOCKS.register("lime_bricks",
        () -> new Block(BlockBehaviour.Properties.m_284310_()
                .m_60913_(2f, 6f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)));
    /**
     * Lime slab, shared settings.
     */
    public static final RegistryObject<SlabBlock> LIME_BRICK_SLAB = BLOCKS.register("lime_brick_slab",
        () -> new SlabBlock(BlockBehaviour.Properties.m_284310_()
                .m_60913_(2f, 6f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)));
    /**
     * Deferred base state from LIME_BRICKS.
     */
    public static final RegistryObject<StairBlock> LIME_BRICK_STAIRS = BLOCKS.register("lime_brick_stairs",
        () -> new StairBlock(() -> ModBlocks.LIME_BRICKS.get().m_49966_(),
            BlockBehaviour.Properties.m_284310_()
                .m_60913_(2f, 6f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)));
    /**
     * Lime wall, plain chain.
     */
    public static final RegistryObject<WallBlock> LIME_BRICK_WALL = BLOCKS.register("lime_brick_wall",
        () -> new WallBlock(BlockBehaviour.Properties.m_284310_()
                .m_60913_(2f, 6f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)));

    // Pink Bricks
    public static final RegistryObject<Block> PINK_BRICKS = BLOCKS.register("pink_bricks",
        () -> new Block(BlockBehaviour.Properties.m_284310_()
                .m_60913_(2f, 6f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)));
    /**
     * Pink slab, shared settings.
     */
    public static final RegistryObject<SlabBlock> PINK_BRICK_SLAB = BLOCKS.register("pink_brick_slab",
        () -> new SlabBlock(BlockBehaviour.Properties.m_284310_()
                .m_60913_(2f, 6f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)));
    /**
     * Deferred base state from PINK_BRICKS.
     */
    public static final RegistryObject<StairBlock> PINK_BRICK_STAIRS = BLOCKS.register("pink_brick_stairs",
        () -> new StairBlock(() -> ModBlocks.PINK_BRICKS.get().m_49966_(),
            BlockBehaviour.Properties.m_284310_()
                .m_60913_(2f, 6f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)));
    /**
     * Pink wall, plain chain.
     */
    public static final RegistryObject<WallBlock> PINK_BRICK_WALL = BLOCKS.register("pink_brick_wall",
        () -> new WallBlock(BlockBehaviour.Properties.m_284310_()
                .m_60913_(2f, 6f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)));
    // Gray Bricks
    public static final RegistryObject<Block> GRAY_BRICKS = BLOCKS.register("gray_bricks",
        () -> new Block(BlockBehaviour.Properties.m_284310_()
                .m_60913_(2f, 6f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)));
    /**
     * Gray slab; "gray" and "light_gray" are two separate families with distinct registry names.
     */
    public static final RegistryObject<SlabBlock> GRAY_BRICK_SLAB = BLOCKS.register("gray_brick_slab",
        () -> new SlabBlock(BlockBehaviour.Properties.m_284310_()
                .m_60913_(2f, 6f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)));
    /**
     * Deferred base state from GRAY_BRICKS, not LIGHT_GRAY_BRICKS.
     */
    public static final RegistryObject<StairBlock> GRAY_BRICK_STAIRS = BLOCKS.register("gray_brick_stairs",
        () -> new StairBlock(() -> ModBlocks.GRAY_BRICKS.get().m_49966_(),
            BlockBehaviour.Properties.m_284310_()
                .m_60913_(2f, 6f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)));
    /**
     * Gray wall, plain chain.
     */
    public static final RegistryObject<WallBlock> GRAY_BRICK_WALL = BLOCKS.register("gray_brick_wall",
        () -> new WallBlock(BlockBehaviour.Properties.m_284310_()
                .m_60913_(2f, 6f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)));

    // Light Gray Bricks
    public static final RegistryObject<Block> LIGHT_GRAY_BRICKS = BLOCKS.register("light_gray_bricks",
        () -> new Block(BlockBehaviour.Properties.m_284310_()
                .m_60913_(2f, 6f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)));
    /**
     * Light gray slab, shared settings.
     */
    public static final RegistryObject<SlabBlock> LIGHT_GRAY_BRICK_SLAB = BLOCKS.register("light_gray_brick_slab",
        () -> new SlabBlock(BlockBehaviour.Properties.m_284310_()
                .m_60913_(2f, 6f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)));
    /**
     * Deferred base state from LIGHT_GRAY_BRICKS. Only the indentation of its chain differs from
     * the neighbouring stairs; the calls are the same.
     */
    public static final RegistryObject<StairBlock> LIGHT_GRAY_BRICK_STAIRS = BLOCKS.register("light_gray_brick_stairs",
        () -> new StairBlock(() -> ModBlocks.LIGHT_GRAY_BRICKS.get().m_49966_(),
            BlockBehaviour.Properties.m_284310_()
                    .m_60913_(2f, 6f)
                    .m_60999_()
                    .m_60918_(SoundType.f_56742_)));
    /**
     * Light gray wall, plain chain.
     */
    public static final RegistryObject<WallBlock> LIGHT_GRAY_BRICK_WALL = BLOCKS.register("light_gray_brick_wall",
        () -> new WallBlock(BlockBehaviour.Properties.m_284310_()
                .m_60913_(2f, 6f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)));

    // Cyan Bricks
    public static final RegistryObject<Block> CYAN_BRICKS = BLOCKS.register("cyan_bricks",
        () -> new Block(BlockBehaviour.Properties.m_284310_()
                .m_60913_(2f, 6f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)));
    /**
     * Cyan slab, shared settings.
     */
    public static final RegistryObject<SlabBlock> CYAN_BRICK_SLAB = BLOCKS.register("cyan_brick_slab",
        () -> new SlabBlock(BlockBehaviour.Properties.m_284310_()
                .m_60913_(2f, 6f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)));
    /**
     * Deferred base state from CYAN_BRICKS.
     */
    public static final RegistryObject<StairBlock> CYAN_BRICK_STAIRS = BLOCKS.register("cyan_brick_stairs",
        () -> new StairBlock(() -> ModBlocks.CYAN_BRICKS.get().m_49966_(),
            BlockBehaviour.Properties.m_284310_()
                .m_60913_(2f, 6f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)));
    /**
     * Cyan wall, plain chain.
     */
    public static final RegistryObject<WallBlock> CYAN_BRICK_WALL = BLOCKS.register("cyan_brick_wall",
        () -> new WallBlock(BlockBehaviour.Properties.m_284310_()
                .m_60913_(2f, 6f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)));
    // Purple Bricks
    public static final RegistryObject<Block> PURPLE_BRICKS = BLOCKS.register("purple_bricks",
        () -> new Block(BlockBehaviour.Properties.m_284310_()
                .m_60913_(2f, 6f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)));
    /**
     * Purple slab, shared settings.
     */
    public static final RegistryObject<SlabBlock> PURPLE_BRICK_SLAB = BLOCKS.register("purple_brick_slab",
        () -> new SlabBlock(BlockBehaviour.Properties.m_284310_()
                .m_60913_(2f, 6f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)));
    /**
     * Deferred base state from PURPLE_BRICKS.
     */
    public static final RegistryObject<StairBlock> PURPLE_BRICK_STAIRS = BLOCKS.register("purple_brick_stairs",
        () -> new StairBlock(() -> ModBlocks.PURPLE_BRICKS.get().m_49966_(),
            BlockBehaviour.Properties.m_284310_()
                .m_60913_(2f, 6f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)));
    /**
     * Purple wall, plain chain.
     */
    public static final RegistryObject<WallBlock> PURPLE_BRICK_WALL = BLOCKS.register("purple_brick_wall",
        () -> new WallBlock(BlockBehaviour.Properties.m_284310_()
                .m_60913_(2f, 6f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)));
    // Blue Bricks
    public static final RegistryObject<Block> BLUE_BRICKS = BLOCKS.register("blue_bricks",
        () -> new Block(BlockBehaviour.Properties.m_284310_()
                .m_60913_(2f, 6f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)));
    /**
     * Blue slab, shared settings.
     */
    public static final RegistryObject<SlabBlock> BLUE_BRICK_SLAB = BLOCKS.register("blue_brick_slab",
        () -> new SlabBlock(BlockBehaviour.Properties.m_284310_()
                .m_60913_(2f, 6f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)));
    /**
     * Deferred base state from BLUE_BRICKS.
     */
    public static final RegistryObject<StairBlock> BLUE_BRICK_STAIRS = BLOCKS.register("blue_brick_stairs",
        () -> new StairBlock(() -> ModBlocks.BLUE_BRICKS.get().m_49966_(),
            BlockBehaviour.Properties.m_284310_()
                .m_60913_(2f, 6f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)));
    /**
     * Last wall of the twelve that stop at m_60918_.
     */
    public static final RegistryObject<WallBlock> BLUE_BRICK_WALL = BLOCKS.register("blue_brick_wall",
        () -> new WallBlock(BlockBehaviour.Properties.m_284310_()
                .m_60913_(2f, 6f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)));
    // Brown Bricks
    public static final RegistryObject<Block> BROWN_BRICKS = BLOCKS.register("brown_bricks",
        () -> new Block(BlockBehaviour.Properties.m_284310_()
                .m_60913_(2f, 6f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)));
    /**
     * Brown slab, shared settings.
     */
    public static final RegistryObject<SlabBlock> BROWN_BRICK_SLAB = BLOCKS.register("brown_brick_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60913_(2f, 6f)
                    .m_60999_()
                    .m_60918_(SoundType.f_56742_)));
    /**
     * Deferred base state from BROWN_BRICKS.
     */
    public static final RegistryObject<StairBlock> BROWN_BRICK_STAIRS = BLOCKS.register("brown_brick_stairs",
            () -> new StairBlock(() -> ModBlocks.BROWN_BRICKS.get().m_49966_(),
                    BlockBehaviour.Properties.m_284310_()
                            .m_60913_(2f, 6f)
                            .m_60999_()
                            .m_60918_(SoundType.f_56742_)));
    /**
     * First wall whose chain appends m_280606_ after the sound call. Green, red and black walls do
     * the same.
     */
    public static final RegistryObject<WallBlock> BROWN_BRICK_WALL = BLOCKS.register("brown_brick_wall",
            () -> new WallBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60913_(2f, 6f)
                    .m_60999_()
                    .m_60918_(SoundType.f_56742_)
                    .m_280606_()));
    // Green Bricks
    public static final RegistryObject<Block> GREEN_BRICKS = BLOCKS.register("green_bricks",
        () -> new Block(BlockBehaviour.Properties.m_284310_()
                .m_60913_(2f, 6f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)));
    /**
     * Green slab, shared settings.
     */
    public static final RegistryObject<SlabBlock> GREEN_BRICK_SLAB = BLOCKS.register("green_brick_slab",
        () -> new SlabBlock(BlockBehaviour.Properties.m_284310_()
                .m_60913_(2f, 6f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)));
    /**
     * Deferred base state from GREEN_BRICKS.
     */
    public static final RegistryObject<StairBlock> GREEN_BRICK_STAIRS = BLOCKS.register("green_brick_stairs",
        () -> new StairBlock(() -> ModBlocks.GREEN_BRICKS.get().m_49966_(),
            BlockBehaviour.Properties.m_284310_()
                .m_60913_(2f, 6f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)));
    /**
     * Green wall, with m_280606_ appended.
     */
    public static final RegistryObject<WallBlock> GREEN_BRICK_WALL = BLOCKS.register("green_brick_wall",
        () -> new WallBlock(BlockBehaviour.Properties.m_284310_()
                .m_60913_(2f, 6f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)
                .m_280606_()));
    // Red Bricks
    public static final RegistryObject<Block> RED_BRICKS = BLOCKS.register("red_bricks",
        () -> new Block(BlockBehaviour.Properties.m_284310_()
                .m_60913_(2f, 6f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)));
    /**
     * Red slab, shared settings.
     */
    public static final RegistryObject<SlabBlock> RED_BRICK_SLAB = BLOCKS.register("red_brick_slab",
        () -> new SlabBlock(BlockBehaviour.Properties.m_284310_()
                .m_60913_(2f, 6f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)));
    /**
     * Deferred base state from RED_BRICKS.
     */
    public static final RegistryObject<StairBlock> RED_BRICK_STAIRS = BLOCKS.register("red_brick_stairs",
        () -> new StairBlock(() -> ModBlocks.RED_BRICKS.get().m_49966_(),
            BlockBehaviour.Properties.m_284310_()
                .m_60913_(2f, 6f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)));
    /**
     * Red wall, with m_280606_ appended.
     */
    public static final RegistryObject<WallBlock> RED_BRICK_WALL = BLOCKS.register("red_brick_wall",
        () -> new WallBlock(BlockBehaviour.Properties.m_284310_()
                .m_60913_(2f, 6f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)
                .m_280606_()));
    // Black Bricks
    public static final RegistryObject<Block> BLACK_BRICKS = BLOCKS.register("black_bricks",
        () -> new Block(BlockBehaviour.Properties.m_284310_()
                .m_60913_(2f, 6f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)));
    /**
     * Black slab, shared settings.
     */
    public static final RegistryObject<SlabBlock> BLACK_BRICK_SLAB = BLOCKS.register("black_brick_slab",
        () -> new SlabBlock(BlockBehaviour.Properties.m_284310_()
                .m_60913_(2f, 6f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)));
    /**
     * Deferred base state from BLACK_BRICKS.
     */
    public static final RegistryObject<StairBlock> BLACK_BRICK_STAIRS = BLOCKS.register("black_brick_stairs",
        () -> new StairBlock(() -> ModBlocks.BLACK_BRICKS.get().m_49966_(),
            BlockBehaviour.Properties.m_284310_()
                .m_60913_(2f, 6f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)));
    /**
     * Black wall, with m_280606_ appended. It closes the colour brick families.
     */
    public static final RegistryObject<WallBlock> BLACK_BRICK_WALL = BLOCKS.register("black_brick_wall",
        () -> new WallBlock(BlockBehaviour.Properties.m_284310_()
                .m_60913_(2f, 6f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)
                .m_280606_()));

    /**
     * DropExperienceBlock takes a UniformInt as its second argument. Here it is built from 4 and
     * 9, while the deepslate variant below uses 3 and 7. Registered with BLOCKS.register, so this
     * class creates no item for it.
     */
    public static final RegistryObject<Block> TUNGSTEN_ORE = BLOCKS.register("tungsten_ore",
            () -> new DropExperienceBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283947_)
                    .m_60913_(4f, 8f)
                    .m_60999_()
                    .m_60918_(SoundType.f_56742_), UniformInt.m_146622_(4,9)));

    /**
     * Deepslate variant: a different map colour, a higher m_60913_ pair (5.5 and 10.5 against 4
     * and 8) and sound f_154677_ instead of the stone sound used by the plain ore.
     */
    public static final RegistryObject<Block> DEEPSLATE_TUNGSTEN_ORE = BLOCKS.register("deepslate_tungsten_ore",
            () -> new DropExperienceBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283875_)
                    .m_60913_(5.5f, 10.5f)
                    .m_60999_()
                    .m_60918_(SoundType.f_154677_), UniformInt.m_146622_(3,7)));

    /**
     * Uses the highest m_60913_ pair in the class apart from the two -1 entries further down.
     */
    public static final RegistryObject<Block> TUNGSTEN_BLOCK = BLOCKS.register("tungsten_block",
            () -> new Block(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283906_)
                    .m_60913_(6f,17f)
                    .m_60999_()
                    .m_60918_(SoundType.f_56743_)));

    /**
     * The function given to m_60953_ runs per block state. It returns 13 when the state's
     * GeneratorBlock.LIT property is true and 0 otherwise. GeneratorBlock must therefore declare
     * LIT as a boolean property in its state definition, or m_61143_ has nothing to read.
     */
    public static final RegistryObject<Block> GENERATOR = BLOCKS.register("generator",
            () -> new GeneratorBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_)
                    .m_60913_(2.8f, 3.8f)
                    .m_60999_()
                    .m_60955_()
                    .m_60953_(state -> state.m_61143_(GeneratorBlock.LIT) ? 13 : 0)));

    /**
     * Builds on Blocks.f_152490_ through m_60926_ and then overrides with m_60978_(1.5f) and its
     * own sound. Calls later in the chain win over values copied earlier.
     */
    public static final RegistryObject<Block> CITRINE_BLOCK = BLOCKS.register("citrine_block",
            () -> new CitrineBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_152490_)
                    .m_60978_(1.5f)
                    .m_60918_(SoundType.f_154654_)
                    .m_60999_()));

    /**
     * Same chain as the citrine block, plus m_60977_, and a different source block passed to
     * m_60926_.
     */
    public static final RegistryObject<Block> BUDDING_CITRINE = BLOCKS.register("budding_citrine",
            () -> new BuddingCitrineBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_152491_)
                    .m_60978_(1.5f)
                    .m_60918_(SoundType.f_154654_)
                    .m_60999_()
                    .m_60977_()));

    /**
     * First of four cluster stages sharing CitrineClusterBlock. The two leading ints change per
     * stage: 3/4, 4/3, 5/3 and 7/3. The constant returned to m_60953_ rises 2, 4, 6, 8 in step
     * with them.
     */
    public static final RegistryObject<Block> SMALL_CITRINE_BUD = BLOCKS.register("small_citrine_bud",
            () -> new CitrineClusterBlock(3, 4, BlockBehaviour.Properties.m_60926_(Blocks.f_152495_)
                    .m_60978_(1.5f)
                    .m_60918_(SoundType.f_154655_)
                    .m_60955_()
                    .m_60953_(state -> 2)));

    /**
     * Second stage: ints 4 and 3, m_60953_ constant 4.
     */
    public static final RegistryObject<Block> MEDIUM_CITRINE_BUD = BLOCKS.register("medium_citrine_bud",
            () -> new CitrineClusterBlock(4, 3, BlockBehaviour.Properties.m_60926_(Blocks.f_152494_)
                    .m_60978_(1.5f)
                    .m_60918_(SoundType.f_154655_)
                    .m_60955_()
                    .m_60953_(state -> 4)));

    /**
     * Third stage: ints 5 and 3, m_60953_ constant 6.
     */
    public static final RegistryObject<Block> LARGE_CITRINE_BUD = BLOCKS.register("large_citrine_bud",
            () -> new CitrineClusterBlock(5, 3, BlockBehaviour.Properties.m_60926_(Blocks.f_152493_)
                    .m_60978_(1.5f)
                    .m_60918_(SoundType.f_154655_)
                    .m_60955_()
                    .m_60953_(state -> 6)));

    /**
     * Final stage: ints 7 and 3, m_60953_ constant 8. Each stage passes a different Blocks field
     * to m_60926_.
     */
    public static final RegistryObject<Block> CITRINE_CLUSTER = BLOCKS.register("citrine_cluster",
            () -> new CitrineClusterBlock(7, 3, BlockBehaviour.Properties.m_60926_(Blocks.f_152492_)
                    .m_60978_(1.5f)
                    .m_60918_(SoundType.f_154655_)
                    .m_60955_()
                    .m_60953_(state -> 8)));

    /**
     * Connector and energy receiver share the same chain (m_60978_(3f), metal-style sound
     * f_56743_, m_60999_). They differ only in their block class.
     */
    public static final RegistryObject<Block> CONNECTOR = BLOCKS.register("connector",
            () -> new ConnectorBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60978_(3f)
                    .m_60918_(SoundType.f_56743_)
                    .m_60999_()));

    /**
     * Mirrors the generator's state-dependent function but returns 15 instead of 13 when
     * ElectricLightBlock.LIT is true, and 0 otherwise.
     */
    public static final RegistryObject<Block> ELECTRIC_LIGHT = BLOCKS.register("electric_light",
            () -> new ElectricLightBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60978_(0.3f)
                    .m_60918_(SoundType.f_56744_)
                    .m_60955_()
                    .m_60953_(state -> state.m_61143_(ElectricLightBlock.LIT) ? 15 : 0)));

    /**
     * Passes the pair -1 and 3600000f to m_60913_. The resonance catalyst further down uses the
     * same pair. Its m_60953_ function ignores the state and always returns 15.
     */
    public static final RegistryObject<Block> CREATIVE_ENERGY = BLOCKS.register("creative_energy",
            () -> new CreativeEnergyBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60913_(-1, 3600000f)
                    .m_60918_(SoundType.f_56743_)
                    .m_60955_()
                    .m_60953_(state -> 15)));

    /**
     * Same settings as the connector; the behaviour difference lies entirely in
     * EnergyReceiverBlock.
     */
    public static final RegistryObject<Block> ENERGY_RECEIVER = BLOCKS.register("energy_receiver",
            () -> new EnergyReceiverBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60978_(3f)
                    .m_60918_(SoundType.f_56743_)
                    .m_60999_()));

    /**
     * From here the ybrial entries mix the two registration paths. Log, heart, stripped log, wood,
     * stripped wood, leaves and charged log use registerBlock and get items. The remaining ybrial
     * blocks use BLOCKS.register and do not.
     */
    public static final RegistryObject<Block> YBRIAL_LOG = registerBlock("ybrial_log",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50004_)));

    /**
     * Overrides the copied m_60913_ values with 10 and 15 and returns a constant 5 from m_60953_
     * for every state.
     */
    public static final RegistryObject<Block> YBRIAL_HEART = registerBlock("ybrial_heart",
            () -> new YbrialHeartBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_)
                    .m_60913_(10, 15)
                    .m_60999_()
                    .m_60955_()
                    .m_60953_(state -> 5)));

    /**
     * RotatedPillarBlock with settings copied wholesale from another vanilla block; no overrides.
     */
    public static final RegistryObject<Block> STRIPPED_YBRIAL_LOG = registerBlock("stripped_ybrial_log",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50009_)));

    /**
     * Same construction as the log, with a different source block.
     */
    public static final RegistryObject<Block> YBRIAL_WOOD = registerBlock("ybrial_wood",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50043_)));

    /**
     * Same construction again for the stripped wood.
     */
    public static final RegistryObject<Block> STRIPPED_YBRIAL_WOOD = registerBlock("stripped_ybrial_wood",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50049_)));

    /**
     * Plain vanilla LeavesBlock, unlike RUBBER_LEAVES, which uses its own subclass.
     */
    public static final RegistryObject<Block> YBRIAL_LEAVES = registerBlock("ybrial_leaves",
            () -> new LeavesBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50055_)));

    /**
     * Registered without an item, yet YBRIAL_STAIRS takes its base state from this entry.
     */
    public static final RegistryObject<Block> YBRIAL_PLANKS = BLOCKS.register("ybrial_planks",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_)));

    /**
     * The slab copies its settings from a vanilla block rather than from YBRIAL_PLANKS, so
     * changing the planks' settings does not reach it.
     */
    public static final RegistryObject<Block> YBRIAL_SLAB = BLOCKS.register("ybrial_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50398_)));

    /**
     * Deferred base state from YBRIAL_PLANKS, resolved only when the stair asks for it.
     */
    public static final RegistryObject<Block> YBRIAL_STAIRS = BLOCKS.register("ybrial_stairs",
            () -> new StairBlock(() -> ModBlocks.YBRIAL_PLANKS.get().m_49966_(),
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50086_)));

    /**
     * Settings copied from a vanilla fence block; no overrides.
     */
    public static final RegistryObject<Block> YBRIAL_FENCE = BLOCKS.register("ybrial_fence",
            () -> new FenceBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50132_)));

    /**
     * This FenceGateBlock constructor takes two explicit SoundEvents. RUBBER_FENCE_GATE uses the
     * form that takes a wood type instead.
     */
    public static final RegistryObject<Block> YBRIAL_FENCE_GATE = BLOCKS.register("ybrial_fence_gate",
            () -> new FenceGateBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50192_), SoundEvents.f_11873_, SoundEvents.f_11872_));

    /**
     * ButtonBlock's int is how many ticks it stays pressed and the boolean whether arrows can
     * press it. Here that is 30 ticks and true, against 20 and false for the quartzite buttons.
     */
    public static final RegistryObject<Block> YBRIAL_BUTTON = BLOCKS.register("ybrial_button",
            () -> new ButtonBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50251_), BlockSetType.f_271198_, 30, true));

    /**
     * Sensitivity.EVERYTHING lets any entity trigger the plate; the quartzite plates use MOBS
     * instead. Shares BlockSetType.f_271198_ with the ybrial button, door and trapdoor.
     */
    public static final RegistryObject<Block> YBRIAL_PRESSURE_PLATE = BLOCKS.register("ybrial_pressure_plate",
            () -> new PressurePlateBlock(PressurePlateBlock.Sensitivity.EVERYTHING,
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50167_), BlockSetType.f_271198_));

    /**
     * Uses the vanilla set type f_271198_ rather than a mod-defined one; the rubber door uses
     * ModBlockSetTypes.RUBBER.
     */
    public static final RegistryObject<Block> YBRIAL_DOOR = BLOCKS.register("ybrial_door",
            () -> new DoorBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50154_), BlockSetType.f_271198_));

    /**
     * Same set type as the ybrial door.
     */
    public static final RegistryObject<Block> YBRIAL_TRAPDOOR = BLOCKS.register("ybrial_trapdoor",
            () -> new TrapDoorBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50216_), BlockSetType.f_271198_));

    /**
     * The YbrialTreeGrower instance is created when this supplier runs at registration. The
     * vanilla SaplingBlock then delegates tree growth to it. m_60978_(0F) is set explicitly after
     * m_60910_ and m_60977_.
     */
    public static final RegistryObject<Block> YBRIAL_SAPLING = BLOCKS.register("ybrial_sapling",
            () -> new SaplingBlock(new YbrialTreeGrower(), BlockBehaviour.Properties.m_284310_()
                    .m_60910_()
                    .m_60977_()
                    .m_60978_(0F)
                    .m_60918_(SoundType.f_56740_)));

    /**
     * Nothing is configured here: the constructor takes no arguments, so this entry passes no
     * Properties.
     */
    public static final RegistryObject<Block> UMBRELLA_CAP = BLOCKS.register("umbrella_cap",
            () -> new UmbrellaCapBlock());

    /**
     * The stem and the cap are separate entries, and neither uses registerBlock.
     */
    public static final RegistryObject<Block> UMBRELLA_MUSHROOM_STEM = BLOCKS.register("umbrella_mushroom_stem",
            () -> new UmbrellaMushroomBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50182_)));

    /**
     * Same chain as the ybrial sapling apart from the sound field and the added m_60953_ function.
     * The sapling class is UmbrellaSaplingBlock rather than a vanilla SaplingBlock with a grower.
     */
    public static final RegistryObject<Block> UMBRELLA_SAPLING = BLOCKS.register("umbrella_sapling",
            () -> new UmbrellaSaplingBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60910_()
                    .m_60977_()
                    .m_60978_(0F)
                    .m_60918_(SoundType.f_56711_)
                    .m_60953_((state) -> {
                        // Ignores the state argument, so every state of the umbrella sapling
                        // yields 6.
                        return 6;
                    })));

    /**
     * Copies the same vanilla source as RUBBER_LOG (Blocks.f_49999_) but overrides with
     * m_60978_(2f) and a constant 12 from m_60953_. Gets an item through registerBlock.
     */
    public static final RegistryObject<Block> CHARGED_YBRIAL_LOG = registerBlock("charged_ybrial_log",
            () -> new ChargedYbrialLogBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_49999_)
                    .m_60978_(2f)
                    .m_60953_(state -> 12)));

    /**
     * Standing and wall sign share the wood type ModWoodTypes.YBRIAL and the same one-line chain.
     * No item is created here for any of the four sign blocks.
     */
    public static final RegistryObject<Block> YBRIAL_SIGN = BLOCKS.register("ybrial_sign",
            () -> new YbrialStandingSignBlock(BlockBehaviour.Properties.m_284310_().m_60910_().m_60978_(1.0F).m_60918_(SoundType.f_56736_), ModWoodTypes.YBRIAL));

    /**
     * lootFrom takes the YBRIAL_SIGN handle and makes this block use the standing sign's loot
     * table. Because the call sits inside the supplier, the handle is passed when YBRIAL_SIGN is
     * already declared above.
     */
    public static final RegistryObject<Block> YBRIAL_WALL_SIGN = BLOCKS.register("ybrial_wall_sign",
            () -> new YbrialWallSignBlock(BlockBehaviour.Properties.m_284310_().m_60910_().m_60978_(1.0F).m_60918_(SoundType.f_56736_).lootFrom(YBRIAL_SIGN), ModWoodTypes.YBRIAL));

    /**
     * Ceiling hanging sign; it is the loot source for the wall hanging sign below.
     */
    public static final RegistryObject<Block> YBRIAL_HANGING_SIGN = BLOCKS.register("ybrial_hanging_sign",
            () -> new YbrialCeilingHangingSignBlock(BlockBehaviour.Properties.m_284310_().m_60910_().m_60978_(1.0F).m_60918_(SoundType.f_56736_), ModWoodTypes.YBRIAL));

    /**
     * Takes its drops from YBRIAL_HANGING_SIGN through lootFrom, pairing the two hanging variants
     * the same way as the standing and wall signs.
     */
    public static final RegistryObject<Block> YBRIAL_WALL_HANGING_SIGN = BLOCKS.register("ybrial_wall_hanging_sign",
            () -> new YbrialWallHangingSignBlock(BlockBehaviour.Properties.m_284310_().m_60910_().m_60978_(1.0F).m_60918_(SoundType.f_56736_).lootFrom(YBRIAL_HANGING_SIGN), ModWoodTypes.YBRIAL));

    /**
     * Registered with registerBlock, so it gets a BlockItem here. Uses m_60978_(0.5F) and the
     * f_56743_ sound, and appends m_60955_.
     */
    public static final RegistryObject<Block> DODO_EGG = registerBlock("dodo_egg",
            () -> new DodoEggBlock(BlockBehaviour.Properties.m_284310_()
                .m_60978_(0.5F).m_60918_(SoundType.f_56743_).m_60955_()));

    /**
     * Rubber wood blocks copy their settings wholesale from vanilla Blocks fields and are
     * registered without items.
     */
    public static final RegistryObject<Block> RUBBER_LOG = BLOCKS.register("rubber_log",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_49999_)));

    /**
     * Same construction as the rubber log, copied from a different vanilla block.
     */
    public static final RegistryObject<Block> RUBBER_WOOD = BLOCKS.register("rubber_wood",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50011_)));

    /**
     * Stripped log variant, same pattern.
     */
    public static final RegistryObject<Block> STRIPPED_RUBBER_LOG = BLOCKS.register("stripped_rubber_log",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50010_)));

    /**
     * Stripped wood variant, same pattern.
     */
    public static final RegistryObject<Block> STRIPPED_RUBBER_WOOD = BLOCKS.register("stripped_rubber_wood",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50044_)));

    /**
     * Copies the same source block as YBRIAL_PLANKS.
     */
    public static final RegistryObject<Block> RUBBER_PLANKS = BLOCKS.register("rubber_planks",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_)));

    /**
     * Deferred base state from RUBBER_PLANKS.
     */
    public static final RegistryObject<Block> RUBBER_STAIRS = BLOCKS.register("rubber_stairs",
            () -> new StairBlock(() -> ModBlocks.RUBBER_PLANKS.get().m_49966_(),
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50086_)));

    /**
     * Copies the same source block as YBRIAL_SLAB.
     */
    public static final RegistryObject<Block> RUBBER_SLAB = BLOCKS.register("rubber_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50398_)));

    /**
     * Fence with settings copied from the same vanilla fence as the ybrial one.
     */
    public static final RegistryObject<Block> RUBBER_FENCE = BLOCKS.register("rubber_fence",
            () -> new FenceBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50132_)));

    /**
     * Uses the FenceGateBlock constructor that takes a wood type, here ModWoodTypes.RUBBER.
     */
    public static final RegistryObject<Block> RUBBER_FENCE_GATE = BLOCKS.register("rubber_fence_gate",
            () -> new FenceGateBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50192_), ModWoodTypes.RUBBER));

    /**
     * Appends m_60955_ after the copy and uses the mod's own ModBlockSetTypes.RUBBER rather than a
     * vanilla set type.
     */
    public static final RegistryObject<Block> RUBBER_DOOR = BLOCKS.register("rubber_door",
            () -> new DoorBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50154_).m_60955_(), ModBlockSetTypes.RUBBER));

    /**
     * Same additions as the rubber door.
     */
    public static final RegistryObject<Block> RUBBER_TRAPDOOR = BLOCKS.register("rubber_trapdoor",
            () -> new TrapDoorBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50216_).m_60955_(), ModBlockSetTypes.RUBBER));

    /**
     * Same EVERYTHING sensitivity as the ybrial plate but with the rubber set type.
     */
    public static final RegistryObject<Block> RUBBER_PRESSURE_PLATE = BLOCKS.register("rubber_pressure_plate",
            () -> new PressurePlateBlock(PressurePlateBlock.Sensitivity.EVERYTHING,
                    BlockBehaviour.Properties.m_60926_(Blocks.f_50167_), ModBlockSetTypes.RUBBER));

    /**
     * Same tick count (30) and arrow flag (true) as the ybrial button.
     */
    public static final RegistryObject<Block> RUBBER_BUTTON = BLOCKS.register("rubber_button",
            () -> new ButtonBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50251_), ModBlockSetTypes.RUBBER, 30, true));

    /**
     * The only rubber block registered through registerBlock, so it is the only one given an item
     * here.
     */
    public static final RegistryObject<Block> RUBBER_LEAVES = registerBlock("rubber_leaves",
            () -> new RubberLeavesBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50050_)));

    /**
     * RubberSaplingBlock receives only copied Properties; no grower is passed in as the ybrial
     * sapling's is.
     */
    public static final RegistryObject<Block> RUBBER_SAPLING = BLOCKS.register("rubber_sapling",
            () -> new RubberSaplingBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50746_)));

    /**
     * The rubber signs copy their settings from vanilla sign Blocks fields and add no lootFrom
     * call.
     */
    public static final RegistryObject<Block> RUBBER_SIGN = BLOCKS.register("rubber_sign",
            () -> new RubberStandingSignBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50095_), ModWoodTypes.RUBBER));

    /**
     * Paired with RUBBER_SIGN only by the shared ModWoodTypes.RUBBER.
     */
    public static final RegistryObject<Block> RUBBER_WALL_SIGN = BLOCKS.register("rubber_wall_sign",
            () -> new RubberWallSignBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50158_), ModWoodTypes.RUBBER));

    /**
     * Ceiling hanging sign, copied from a vanilla hanging-sign block.
     */
    public static final RegistryObject<Block> RUBBER_HANGING_SIGN = BLOCKS.register("rubber_hanging_sign",
            () -> new RubberCeilingHangingSignBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_244319_), ModWoodTypes.RUBBER));

    /**
     * Wall hanging sign, copied from a vanilla wall-hanging-sign block.
     */
    public static final RegistryObject<Block> RUBBER_WALL_HANGING_SIGN = BLOCKS.register("rubber_wall_hanging_sign",
            () -> new RubberWallHangingSignBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_244093_), ModWoodTypes.RUBBER));

    /**
     * Built from scratch rather than copied, using m_60978_(0.5F) and sound f_56750_.
     */
    public static final RegistryObject<Block> RUBBER_BLOCK = BLOCKS.register("rubber_block",
            () -> new Block(BlockBehaviour.Properties.m_284310_()
                    .m_60978_(0.5F)
                    .m_60918_(SoundType.f_56750_)));

    /**
     * Has no sound call, so whatever sound m_284310_ starts with stays in place.
     */
    public static final RegistryObject<Block> EXTRACTOR = BLOCKS.register("extractor",
            () -> new ExtractorBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60955_()
                    .m_60978_(1.5f)
                    .m_60999_()));

    /**
     * Starts from a vanilla cauldron's settings through m_60926_ and appends m_60977_.
     */
    public static final RegistryObject<Block> RUBBER_CAULDRON = BLOCKS.register("rubber_cauldron",
            () -> new RubberCauldronBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50256_)
                    .m_60977_()));

    // Shared properties for the red quartzite family.
    private static BlockBehaviour.Properties quartziteProps() {
        // Each call runs the whole chain again and returns that result, with nothing stored in a
        // field. Per-block additions such as m_60910_().m_60955_() on the plates and buttons
        // therefore apply only to the object that one call returned.
        return BlockBehaviour.Properties.m_284310_()
                .m_60913_(1.5f, 1200f)
                .m_60999_()
                .m_60918_(SoundType.f_56742_);
    }

    // Base
    public static final RegistryObject<Block> RED_QUARTZITE = registerBlock("red_quartzite",
            () -> new Block(quartziteProps()));

    /**
     * All red quartzite entries go through registerBlock and so get items. Both the smooth and the
     * brick sub-families repeat slab, stairs, wall, plate and button.
     */
    public static final RegistryObject<Block> SMOOTH_RED_QUARTZITE = registerBlock("smooth_red_quartzite",
            () -> new Block(quartziteProps()));
    /**
     * Uses the unmodified quartzite chain.
     */
    public static final RegistryObject<Block> SMOOTH_RED_QUARTZITE_SLAB = registerBlock("smooth_red_quartzite_slab",
            () -> new SlabBlock(quartziteProps()));
    /**
     * References SMOOTH_RED_QUARTZITE without the class prefix, which works because the lambda is
     * inside ModBlocks. It is resolved lazily like the other stairs.
     */
    public static final RegistryObject<Block> SMOOTH_RED_QUARTZITE_STAIRS = registerBlock("smooth_red_quartzite_stairs",
            () -> new StairBlock(() -> SMOOTH_RED_QUARTZITE.get().m_49966_(), quartziteProps()));
    /**
     * Uses the unmodified quartzite chain.
     */
    public static final RegistryObject<Block> SMOOTH_RED_QUARTZITE_WALL = registerBlock("smooth_red_quartzite_wall",
            () -> new WallBlock(quartziteProps()));
    /**
     * Sensitivity.MOBS means only living entities trigger it, not items or other non-living
     * entities. Its chain adds m_60910_ and m_60955_ on a freshly built Properties.
     */
    public static final RegistryObject<Block> SMOOTH_RED_QUARTZITE_PRESSURE_PLATE = registerBlock("smooth_red_quartzite_pressure_plate",
            () -> new PressurePlateBlock(PressurePlateBlock.Sensitivity.MOBS,
                    quartziteProps().m_60910_().m_60955_(), BlockSetType.f_271479_));
    /**
     * Stays pressed for 20 ticks, and false means arrows cannot press it. Uses the same
     * BlockSetType.f_271479_ as the plates.
     */
    public static final RegistryObject<Block> SMOOTH_RED_QUARTZITE_BUTTON = registerBlock("smooth_red_quartzite_button",
            () -> new ButtonBlock(quartziteProps().m_60910_().m_60955_(), BlockSetType.f_271479_, 20, false));

    /**
     * The brick sub-family mirrors the smooth one entry for entry.
     */
    public static final RegistryObject<Block> RED_QUARTZITE_BRICKS = registerBlock("red_quartzite_bricks",
            () -> new Block(quartziteProps()));
    /**
     * Uses the unmodified quartzite chain.
     */
    public static final RegistryObject<Block> RED_QUARTZITE_BRICK_SLAB = registerBlock("red_quartzite_brick_slab",
            () -> new SlabBlock(quartziteProps()));
    /**
     * Base state supplied lazily from RED_QUARTZITE_BRICKS.
     */
    public static final RegistryObject<Block> RED_QUARTZITE_BRICK_STAIRS = registerBlock("red_quartzite_brick_stairs",
            () -> new StairBlock(() -> RED_QUARTZITE_BRICKS.get().m_49966_(), quartziteProps()));
    /**
     * Uses the unmodified quartzite chain.
     */
    public static final RegistryObject<Block> RED_QUARTZITE_BRICK_WALL = registerBlock("red_quartzite_brick_wall",
            () -> new WallBlock(quartziteProps()));
    /**
     * Same MOBS sensitivity and set type as the smooth plate.
     */
    public static final RegistryObject<Block> RED_QUARTZITE_BRICK_PRESSURE_PLATE = registerBlock("red_quartzite_brick_pressure_plate",
            () -> new PressurePlateBlock(PressurePlateBlock.Sensitivity.MOBS,
                    quartziteProps().m_60910_().m_60955_(), BlockSetType.f_271479_));

    /**
     * Same 20 ticks and false as the smooth button.
     */
    public static final RegistryObject<Block> RED_QUARTZITE_BRICK_BUTTON = registerBlock("red_quartzite_brick_button",
            () -> new ButtonBlock(quartziteProps().m_60910_().m_60955_(), BlockSetType.f_271479_, 20, false));

    /**
     * Shares the -1 and 3600000f pair with CREATIVE_ENERGY but adds m_60999_. Its m_60953_
     * function returns a constant 7.
     */
    public static final RegistryObject<Block> RESONANCE_CATALYST = BLOCKS.register("resonance_catalyst",
            () -> new ResonanceCatalystBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60913_(-1, 3600000f)
                    .m_60999_()
            .m_60918_(SoundType.f_56743_).m_60955_().m_60953_((s)->7)));

    /**
     * Generic so callers keep the concrete block type in the returned handle. The item handle is
     * built as a side effect and discarded.
     */
    private static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block) {
        // The block must be registered before its item because the item supplier captures this
        // handle.
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        // The name is reused for the item, so the block and its item share one registry name.
        registerBlockItem(name, toReturn);
        // Only the block handle is returned; the item is reachable only through ModItems.ITEMS by
        // name.
        return toReturn;
    }

    /**
     * Adds to ModItems.ITEMS, so ModItems' own register must also be attached to the bus for these
     * items to exist.
     */
    private static <T extends Block> RegistryObject<Item> registerBlockItem(String name,
                                                                            RegistryObject<T> block) {
        // block.get() runs only when the item supplier runs. Forge fires block registration before
        // item registration, so the handle is filled by then. The BlockItem uses default
        // Item.Properties.
        return ModItems.ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }

    /**
     * Must be called with the mod event bus before registration events fire; otherwise none of the
     * suppliers above ever run and every get() fails.
     */
    public static void register(IEventBus eventBus) {
        // Attaching subscribes BLOCKS to the registry event. The entries themselves were queued
        // earlier, while ModBlocks' static fields were initialised.
        BLOCKS.register(eventBus);
    }
}
