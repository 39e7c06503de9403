/*
 * Declares the mod's items as deferred registrations in the "odyssey_cnm" namespace and exposes
 * each one as a RegistryObject handle that other code reads with get(). Each field pairs a
 * registry path with a supplier. The suppliers do not run when the class loads; they run only
 * after register has attached the DeferredRegister to the mod event bus and the item registry
 * event fires. Most entries wrap a block from ModBlocks in a BlockItem, so those suppliers depend
 * on the block registry already being filled. The other entries are plain or custom Item
 * subclasses configured through Item.Properties chains, and registerItemProperties then binds a
 * model property to the box item, so it can only run once that item exists.
 */
package net.valnerel.Odyssey.item;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.HangingSignItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SignItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.valnerel.Odyssey.block.ModBlocks;
import net.valnerel.Odyssey.item.custom.CopperWireReelItem;
import net.valnerel.Odyssey.item.custom.ElectricLightItem;
import net.valnerel.Odyssey.item.custom.FlintlockItem;
import net.valnerel.Odyssey.item.custom.MultimeterItem;
import net.valnerel.Odyssey.item.custom.ResonanceArmorItem;
import net.valnerel.Odyssey.item.custom.ResonanceCoreItem;
import net.valnerel.Odyssey.item.custom.RubberBoatItem;
import net.valnerel.Odyssey.item.custom.RubberBulletItem;
import net.valnerel.Odyssey.item.custom.SilvanEssenceBottle;
import net.valnerel.Odyssey.item.custom.TungstenArmorItem;
import net.valnerel.Odyssey.item.custom.TungstenAxeItem;
import net.valnerel.Odyssey.item.custom.TungstenHoeItem;
import net.valnerel.Odyssey.item.custom.TungstenPickaxeItem;
import net.valnerel.Odyssey.item.custom.TungstenShovelItem;
import net.valnerel.Odyssey.item.custom.TungstenSwordItem;
import net.valnerel.Odyssey.item.custom.YbrialBoatItem;

/**
 * Static holder with no instance members. All fields are initialised in declaration order the
 * first time the class loads, but that only queues suppliers and creates empty handles; no Item
 * object is built at that point.
 */
public class ModItems {
    /**
     * Every field below registers through this single DeferredRegister, so each path becomes an id
     * of the form odyssey_cnm:<path>. The same namespace literal is repeated in
     * registerItemProperties, so changing one copy without the other would put the box property
     * under a different namespace than the items. A path registered twice is rejected by
     * DeferredRegister when the second register call runs.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "odyssey_cnm");

    /**
     * The properties chain passes 1 to m_41487_ and Rarity.COMMON to m_41497_. Later entries reuse
     * the same method chain, so entries given the same arguments end up with the same settings.
     * DataKeyItem is neither imported nor declared here, so it resolves from this package, as do
     * IronMaceItem, BoxItem, the teleporter classes, ModArmorMaterials and
     * BoxItemDecorationHelper.
     */
    public static final RegistryObject<Item> DATA_KEY = ITEMS.register("data_key",
            () -> new DataKeyItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON)));

    /**
     * A plain Item with no behaviour of its own. The only change from default properties is
     * Rarity.UNCOMMON passed to m_41497_.
     */
    public static final RegistryObject<Item> REINFORCED_IRON_SHEET = ITEMS.register("reinforced_iron_sheet",
            () -> new Item(new Item.Properties().m_41497_(Rarity.UNCOMMON)));

    /**
     * Besides FLINTLOCK, this is the only entry that calls m_41503_; it passes 900 here, against
     * 800 there, and both entries also pass 1 to m_41487_.
     */
    public static final RegistryObject<Item> IRON_MACE = ITEMS.register("iron_mace",
            () -> new IronMaceItem(new Item.Properties().m_41487_(1).m_41503_(900).m_41497_(Rarity.COMMON)));

    /**
     * Passes 16 to m_41487_. registerItemProperties reads this handle, so renaming or removing the
     * field also breaks that method.
     */
    public static final RegistryObject<Item> BOX = ITEMS.register("box",
            () -> new BoxItem(new Item.Properties().m_41487_(16).m_41497_(Rarity.COMMON)));

    /**
     * TeleporterItem and TeleporterPlusItem get identical properties: 1 to m_41487_ and
     * Rarity.UNCOMMON. The two entries differ only in their class and path, so any difference in
     * behaviour lives in those classes.
     */
    public static final RegistryObject<Item> TELEPORTER = ITEMS.register("teleporter",
            () -> new TeleporterItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> TELEPORTER_PLUS = ITEMS.register("teleporter_plus",
            () -> new TeleporterPlusItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));

    /**
     * Start of the brick family: sixteen colours, each with four registrations for bricks, slab,
     * stairs and wall, all wrapping the matching ModBlocks entry in a plain BlockItem with default
     * properties. ModBlocks.X.get() must stay inside the supplier. At class load it would run
     * before the block registry event and fail, because a RegistryObject holds no value until its
     * registry has been filled. Forge fills blocks before items, which is what lets these
     * suppliers resolve.
     */
    public static final RegistryObject<Item> WHITE_BRICKS = ITEMS.register("white_bricks",
            () -> new BlockItem(ModBlocks.WHITE_BRICKS.get(), new Item.Properties()));
    public static final RegistryObject<Item> WHITE_BRICK_SLAB = ITEMS.register("white_brick_slab",
            () -> new BlockItem(ModBlocks.WHITE_BRICK_SLAB.get(), new Item.Properties()));
    public static final RegistryObject<Item> WHITE_BRICK_STAIRS = ITEMS.register("white_brick_stairs",
            () -> new BlockItem(ModBlocks.WHITE_BRICK_STAIRS.get(), new Item.Properties()));
    public static final RegistryObject<Item> WHITE_BRICK_WALL = ITEMS.register("white_brick_wall",
            () -> new BlockItem(ModBlocks.WHITE_BRICK_WALL.get(), new Item.Properties()));

    /**
     * Same four-part pattern as the white group. The field name, the path and the ModBlocks field
     * all change together per colour, so a copy-paste edit that updates only one of them pairs an
     * item id with the wrong block.
     */
    public static final RegistryObject<Item> ORANGE_BRICKS = ITEMS.register("orange_bricks",
            () -> new BlockItem(ModBlocks.ORANGE_BRICKS.get(), new Item.Properties()));
    public static final RegistryObject<Item> ORANGE_BRICK_SLAB = ITEMS.register("orange_brick_slab",
            () -> new BlockItem(ModBlocks.ORANGE_BRICK_SLAB.get(), new Item.Properties()));
    public static final RegistryObject<Item> ORANGE_BRICK_STAIRS = ITEMS.register("orange_brick_stairs",
            () -> new BlockItem(ModBlocks.ORANGE_BRICK_STAIRS.get(), new Item.Properties()));
    public static final RegistryObject<Item> ORANGE_BRICK_WALL = ITEMS.register("orange_brick_wall",
            () -> new BlockItem(ModBlocks.ORANGE_BRICK_WALL.get(), new Item.Properties()));

    public static final RegistryObject<Item> MAGENTA_BRICKS = ITEMS.register("magenta_bricks",
            () -> new BlockItem(ModBlocks.MAGENTA_BRICKS.get(), new Item.Properties()));
    public static final RegistryObject<Item> MAGENTA_BRICK_SLAB = ITEMS.register("magenta_brick_slab",
            () -> new BlockItem(ModBlocks.MAGENTA_BRICK_SLAB.get(), new Item.Properties()));
    public static final RegistryObject<Item> MAGENTA_BRICK_STAIRS = ITEMS.register("magenta_brick_stairs",
            () -> new BlockItem(ModBlocks.MAGENTA_BRICK_STAIRS.get(), new Item.Properties()));
    public static final RegistryObject<Item> MAGENTA_BRICK_WALL = ITEMS.register("magenta_brick_wall",
            () -> new BlockItem(ModBlocks.MAGENTA_BRICK_WALL.get(), new Item.Properties()));

    public static final RegistryObject<Item> LIGHT_BLUE_BRICKS = ITEMS.register("light_blue_bricks",
            () -> new BlockItem(ModBlocks.LIGHT_BLUE_BRICKS.get(), new Item.Properties()));
    public static final RegistryObject<Item> LIGHT_BLUE_BRICK_SLAB = ITEMS.register("light_blue_brick_slab",
            () -> new BlockItem(ModBlocks.LIGHT_BLUE_BRICK_SLAB.get(), new Item.Properties()));
    public static final RegistryObject<Item> LIGHT_BLUE_BRICK_STAIRS = ITEMS.register("light_blue_brick_stairs",
            () -> new BlockItem(ModBlocks.LIGHT_BLUE_BRICK_STAIRS.get(), new Item.Properties()));
    public static final RegistryObject<Item> LIGHT_BLUE_BRICK_WALL = ITEMS.register("light_blue_brick_wall",
            () -> new BlockItem(ModBlocks.LIGHT_BLUE_BRICK_WALL.get(), new Item.Properties()));

    public static final RegistryObject<Item> YELLOW_BRICKS = ITEMS.register("yellow_bricks",
            () -> new BlockItem(ModBlocks.YELLOW_BRICKS.get(), new Item.Properties()));
    public static final RegistryObject<Item> YELLOW_BRICK_SLAB = ITEMS.register("yellow_brick_slab",
            () -> new BlockItem(ModBlocks.YELLOW_BRICK_SLAB.get(), new Item.Properties()));
    public static final RegistryObject<Item> YELLOW_BRICK_STAIRS = ITEMS.register("yellow_brick_stairs",
            () -> new BlockItem(ModBlocks.YELLOW_BRICK_STAIRS.get(), new Item.Properties()));
    public static final RegistryObject<Item> YELLOW_BRICK_WALL = ITEMS.register("yellow_brick_wall",
            () -> new BlockItem(ModBlocks.YELLOW_BRICK_WALL.get(), new Item.Properties()));

    public static final RegistryObject<Item> LIME_BRICKS = ITEMS.register("lime_bricks",
            () -> new BlockItem(ModBlocks.LIME_BRICKS.get(), new Item.Properties()));
    public static final RegistryObject<Item> LIME_BRICK_SLAB = ITEMS.register("lime_brick_slab",
            () -> new BlockItem(ModBlocks.LIME_BRICK_SLAB.get(), new Item.Properties()));
    public static final RegistryObject<Item> LIME_BRICK_STAIRS = ITEMS.register("lime_brick_stairs",
            () -> new BlockItem(ModBlocks.LIME_BRICK_STAIRS.get(), new Item.Properties()));
    public static final RegistryObject<Item> LIME_BRICK_WALL = ITEMS.register("lime_brick_wall",
            () -> new BlockItem(ModBlocks.LIME_BRICK_WALL.get(), new Item.Properties()));

    public static final RegistryObject<Item> PINK_BRICKS = ITEMS.register("pink_bricks",
            () -> new BlockItem(ModBlocks.PINK_BRICKS.get(), new Item.Properties()));
    public static final RegistryObject<Item> PINK_BRICK_SLAB = ITEMS.register("pink_brick_slab",
            () -> new BlockItem(ModBlocks.PINK_BRICK_SLAB.get(), new Item.Properties()));
    public static final RegistryObject<Item> PINK_BRICK_STAIRS = ITEMS.register("pink_brick_stairs",
            () -> new BlockItem(ModBlocks.PINK_BRICK_STAIRS.get(), new Item.Properties()));
    public static final RegistryObject<Item> PINK_BRICK_WALL = ITEMS.register("pink_brick_wall",
            () -> new BlockItem(ModBlocks.PINK_BRICK_WALL.get(), new Item.Properties()));

    /**
     * Gray and light_gray are separate groups with separate paths and separate ModBlocks fields.
     * Nothing here links them beyond the shared naming scheme.
     */
    public static final RegistryObject<Item> GRAY_BRICKS = ITEMS.register("gray_bricks",
            () -> new BlockItem(ModBlocks.GRAY_BRICKS.get(), new Item.Properties()));
    public static final RegistryObject<Item> GRAY_BRICK_SLAB = ITEMS.register("gray_brick_slab",
            () -> new BlockItem(ModBlocks.GRAY_BRICK_SLAB.get(), new Item.Properties()));
    public static final RegistryObject<Item> GRAY_BRICK_STAIRS = ITEMS.register("gray_brick_stairs",
            () -> new BlockItem(ModBlocks.GRAY_BRICK_STAIRS.get(), new Item.Properties()));
    public static final RegistryObject<Item> GRAY_BRICK_WALL = ITEMS.register("gray_brick_wall",
            () -> new BlockItem(ModBlocks.GRAY_BRICK_WALL.get(), new Item.Properties()));

    public static final RegistryObject<Item> LIGHT_GRAY_BRICKS = ITEMS.register("light_gray_bricks",
            () -> new BlockItem(ModBlocks.LIGHT_GRAY_BRICKS.get(), new Item.Properties()));
    public static final RegistryObject<Item> LIGHT_GRAY_BRICK_SLAB = ITEMS.register("light_gray_brick_slab",
            () -> new BlockItem(ModBlocks.LIGHT_GRAY_BRICK_SLAB.get(), new Item.Properties()));
    public static final RegistryObject<Item> LIGHT_GRAY_BRICK_STAIRS = ITEMS.register("light_gray_brick_stairs",
            () -> new BlockItem(ModBlocks.LIGHT_GRAY_BRICK_STAIRS.get(), new Item.Properties()));
    public static final RegistryObject<Item> LIGHT_GRAY_BRICK_WALL = ITEMS.register("light_gray_brick_wall",
            () -> new BlockItem(ModBlocks.LIGHT_GRAY_BRICK_WALL.get(), new Item.Properties()));

    public static final RegistryObject<Item> CYAN_BRICKS = ITEMS.register("cyan_bricks",
            () -> new BlockItem(ModBlocks.CYAN_BRICKS.get(), new Item.Properties()));
    public static final RegistryObject<Item> CYAN_BRICK_SLAB = ITEMS.register("cyan_brick_slab",
            () -> new BlockItem(ModBlocks.CYAN_BRICK_SLAB.get(), new Item.Properties()));
    public static final RegistryObject<Item> CYAN_BRICK_STAIRS = ITEMS.register("cyan_brick_stairs",
            () -> new BlockItem(ModBlocks.CYAN_BRICK_STAIRS.get(), new Item.Properties()));
    public static final RegistryObject<Item> CYAN_BRICK_WALL = ITEMS.register("cyan_brick_wall",
            () -> new BlockItem(ModBlocks.CYAN_BRICK_WALL.get(), new Item.Properties()));

    public static final RegistryObject<Item> PURPLE_BRICKS = ITEMS.register("purple_bricks",
            () -> new BlockItem(ModBlocks.PURPLE_BRICKS.get(), new Item.Properties()));
    public static final RegistryObject<Item> PURPLE_BRICK_SLAB = ITEMS.register("purple_brick_slab",
            () -> new BlockItem(ModBlocks.PURPLE_BRICK_SLAB.get(), new Item.Properties()));
    public static final RegistryObject<Item> PURPLE_BRICK_STAIRS = ITEMS.register("purple_brick_stairs",
            () -> new BlockItem(ModBlocks.PURPLE_BRICK_STAIRS.get(), new Item.Properties()));
    public static final RegistryObject<Item> PURPLE_BRICK_WALL = ITEMS.register("purple_brick_wall",
            () -> new BlockItem(ModBlocks.PURPLE_BRICK_WALL.get(), new Item.Properties()));

    public static final RegistryObject<Item> BLUE_BRICKS = ITEMS.register("blue_bricks",
            () -> new BlockItem(ModBlocks.BLUE_BRICKS.get(), new Item.Properties()));
    public static final RegistryObject<Item> BLUE_BRICK_SLAB = ITEMS.register("blue_brick_slab",
            () -> new BlockItem(ModBlocks.BLUE_BRICK_SLAB.get(), new Item.Properties()));
    public static final RegistryObject<Item> BLUE_BRICK_STAIRS = ITEMS.register("blue_brick_stairs",
            () -> new BlockItem(ModBlocks.BLUE_BRICK_STAIRS.get(), new Item.Properties()));
    public static final RegistryObject<Item> BLUE_BRICK_WALL = ITEMS.register("blue_brick_wall",
            () -> new BlockItem(ModBlocks.BLUE_BRICK_WALL.get(), new Item.Properties()));

    public static final RegistryObject<Item> BROWN_BRICKS = ITEMS.register("brown_bricks",
            () -> new BlockItem(ModBlocks.BROWN_BRICKS.get(), new Item.Properties()));
    public static final RegistryObject<Item> BROWN_BRICK_SLAB = ITEMS.register("brown_brick_slab",
            () -> new BlockItem(ModBlocks.BROWN_BRICK_SLAB.get(), new Item.Properties()));
    public static final RegistryObject<Item> BROWN_BRICK_STAIRS = ITEMS.register("brown_brick_stairs",
            () -> new BlockItem(ModBlocks.BROWN_BRICK_STAIRS.get(), new Item.Properties()));
    public static final RegistryObject<Item> BROWN_BRICK_WALL = ITEMS.register("brown_brick_wall",
            () -> new BlockItem(ModBlocks.BROWN_BRICK_WALL.get(), new Item.Properties()));

    public static final RegistryObject<Item> GREEN_BRICKS = ITEMS.register("green_bricks",
            () -> new BlockItem(ModBlocks.GREEN_BRICKS.get(), new Item.Properties()));
    public static final RegistryObject<Item> GREEN_BRICK_SLAB = ITEMS.register("green_brick_slab",
            () -> new BlockItem(ModBlocks.GREEN_BRICK_SLAB.get(), new Item.Properties()));
    public static final RegistryObject<Item> GREEN_BRICK_STAIRS = ITEMS.register("green_brick_stairs",
            () -> new BlockItem(ModBlocks.GREEN_BRICK_STAIRS.get(), new Item.Properties()));
    public static final RegistryObject<Item> GREEN_BRICK_WALL = ITEMS.register("green_brick_wall",
            () -> new BlockItem(ModBlocks.GREEN_BRICK_WALL.get(), new Item.Properties()));

    public static final RegistryObject<Item> RED_BRICKS = ITEMS.register("red_bricks",
            () -> new BlockItem(ModBlocks.RED_BRICKS.get(), new Item.Properties()));
    public static final RegistryObject<Item> RED_BRICK_SLAB = ITEMS.register("red_brick_slab",
            () -> new BlockItem(ModBlocks.RED_BRICK_SLAB.get(), new Item.Properties()));
    public static final RegistryObject<Item> RED_BRICK_STAIRS = ITEMS.register("red_brick_stairs",
            () -> new BlockItem(ModBlocks.RED_BRICK_STAIRS.get(), new Item.Properties()));
    public static final RegistryObject<Item> RED_BRICK_WALL = ITEMS.register("red_brick_wall",
            () -> new BlockItem(ModBlocks.RED_BRICK_WALL.get(), new Item.Properties()));

    /**
     * Black closes the sixteen colour groups. A new colour needs the same four lines plus its four
     * ModBlocks entries registered; otherwise the get() inside the supplier fails during item
     * registration.
     */
    public static final RegistryObject<Item> BLACK_BRICKS = ITEMS.register("black_bricks",
            () -> new BlockItem(ModBlocks.BLACK_BRICKS.get(), new Item.Properties()));
    public static final RegistryObject<Item> BLACK_BRICK_SLAB = ITEMS.register("black_brick_slab",
            () -> new BlockItem(ModBlocks.BLACK_BRICK_SLAB.get(), new Item.Properties()));
    public static final RegistryObject<Item> BLACK_BRICK_STAIRS = ITEMS.register("black_brick_stairs",
            () -> new BlockItem(ModBlocks.BLACK_BRICK_STAIRS.get(), new Item.Properties()));
    public static final RegistryObject<Item> BLACK_BRICK_WALL = ITEMS.register("black_brick_wall",
            () -> new BlockItem(ModBlocks.BLACK_BRICK_WALL.get(), new Item.Properties()));

    // ORES ITEMS
    public static final RegistryObject<Item> TUNGSTEN_BLOCK = ITEMS.register("tungsten_block",
            () -> new BlockItem(ModBlocks.TUNGSTEN_BLOCK.get(), new Item.Properties()));
    /**
     * The two ore entries and the block above it are BlockItems. raw_tungsten and tungsten_ingot
     * below are plain Items with no block behind them, so their suppliers do not touch ModBlocks
     * and do not depend on block registration order.
     */
    public static final RegistryObject<Item> TUNGSTEN_ORE = ITEMS.register("tungsten_ore",
            () -> new BlockItem(ModBlocks.TUNGSTEN_ORE.get(), new Item.Properties()));
    public static final RegistryObject<Item> DEEPSLATE_TUNGSTEN_ORE = ITEMS.register("deepslate_tungsten_ore",
            () -> new BlockItem(ModBlocks.DEEPSLATE_TUNGSTEN_ORE.get(), new Item.Properties()));
    public static final RegistryObject<Item> RAW_TUNGSTEN = ITEMS.register("raw_tungsten",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> TUNGSTEN_INGOT = ITEMS.register("tungsten_ingot",
            () -> new Item(new Item.Properties()));

    // ARMOR ITEMS
    public static final RegistryObject<Item> TUNGSTEN_HELMET = ITEMS.register("tungsten_helmet",
            () -> new TungstenArmorItem(ModArmorMaterials.TUNGSTEN, ArmorItem.Type.HELMET, new Item.Properties()));
    /**
     * Each armor set registers exactly four pieces, one per ArmorItem.Type, with the same material
     * constant. Within a set the entries differ only in Type and path; the Type argument selects
     * which slot the piece belongs to.
     */
    public static final RegistryObject<Item> TUNGSTEN_CHESTPLATE = ITEMS.register("tungsten_chestplate",
            () -> new TungstenArmorItem(ModArmorMaterials.TUNGSTEN, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final RegistryObject<Item> TUNGSTEN_LEGGINGS = ITEMS.register("tungsten_leggings",
            () -> new TungstenArmorItem(ModArmorMaterials.TUNGSTEN, ArmorItem.Type.LEGGINGS, new Item.Properties()));
    public static final RegistryObject<Item> TUNGSTEN_BOOTS = ITEMS.register("tungsten_boots",
            () -> new TungstenArmorItem(ModArmorMaterials.TUNGSTEN, ArmorItem.Type.BOOTS, new Item.Properties()));
    /**
     * The resonance set mirrors the tungsten set with ResonanceArmorItem and
     * ModArmorMaterials.RESONANCE. A piece paired with the other set's material would still
     * register but would carry that material's values.
     */
    public static final RegistryObject<Item> RESONANCE_HELMET = ITEMS.register("resonance_helmet",
            () -> new ResonanceArmorItem(ModArmorMaterials.RESONANCE, ArmorItem.Type.HELMET, new Item.Properties()));
    public static final RegistryObject<Item> RESONANCE_CHESTPLATE = ITEMS.register("resonance_chestplate",
            () -> new ResonanceArmorItem(ModArmorMaterials.RESONANCE, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final RegistryObject<Item> RESONANCE_LEGGINGS = ITEMS.register("resonance_leggings",
            () -> new ResonanceArmorItem(ModArmorMaterials.RESONANCE, ArmorItem.Type.LEGGINGS, new Item.Properties()));
    public static final RegistryObject<Item> RESONANCE_BOOTS = ITEMS.register("resonance_boots",
            () -> new ResonanceArmorItem(ModArmorMaterials.RESONANCE, ArmorItem.Type.BOOTS, new Item.Properties()));

    // TOOLS
    public static final RegistryObject<Item> TUNGSTEN_PICKAXE = ITEMS.register("tungsten_pickaxe",
            () -> new TungstenPickaxeItem(new Item.Properties()));
    /**
     * The tool classes take only default properties, so nothing about their tier, damage or speed
     * is set in this file.
     */
    public static final RegistryObject<Item> TUNGSTEN_AXE = ITEMS.register("tungsten_axe",
            () -> new TungstenAxeItem(new Item.Properties()));
    public static final RegistryObject<Item> TUNGSTEN_SWORD = ITEMS.register("tungsten_sword",
            () -> new TungstenSwordItem(new Item.Properties()));
    public static final RegistryObject<Item> TUNGSTEN_SHOVEL = ITEMS.register("tungsten_shovel",
            () -> new TungstenShovelItem(new Item.Properties()));
    public static final RegistryObject<Item> TUNGSTEN_HOE = ITEMS.register("tungsten_hoe",
            () -> new TungstenHoeItem(new Item.Properties()));

    // ENERGY
    public static final RegistryObject<Item> GENERATOR = ITEMS.register("generator",
            () -> new BlockItem(ModBlocks.GENERATOR.get(), new Item.Properties()));

    // CITRINE
    public static final RegistryObject<Item> CITRINE_BLOCK = ITEMS.register("citrine_block",
            () -> new BlockItem(ModBlocks.CITRINE_BLOCK.get(), new Item.Properties()));
    /**
     * budding_citrine through citrine_cluster are BlockItems over the ModBlocks growth stages. The
     * two shard entries below are plain Items.
     */
    public static final RegistryObject<Item> BUDDING_CITRINE = ITEMS.register("budding_citrine",
            () -> new BlockItem(ModBlocks.BUDDING_CITRINE.get(), new Item.Properties()));
    public static final RegistryObject<Item> SMALL_CITRINE_BUD = ITEMS.register("small_citrine_bud",
            () -> new BlockItem(ModBlocks.SMALL_CITRINE_BUD.get(), new Item.Properties()));
    public static final RegistryObject<Item> MEDIUM_CITRINE_BUD = ITEMS.register("medium_citrine_bud",
            () -> new BlockItem(ModBlocks.MEDIUM_CITRINE_BUD.get(), new Item.Properties()));
    public static final RegistryObject<Item> LARGE_CITRINE_BUD = ITEMS.register("large_citrine_bud",
            () -> new BlockItem(ModBlocks.LARGE_CITRINE_BUD.get(), new Item.Properties()));
    public static final RegistryObject<Item> CITRINE_CLUSTER = ITEMS.register("citrine_cluster",
            () -> new BlockItem(ModBlocks.CITRINE_CLUSTER.get(), new Item.Properties()));
    /**
     * citrine_shard and citrine_shards are two distinct items. In this file they differ only by
     * path, so recipes, models and language keys must name the exact one they mean.
     */
    public static final RegistryObject<Item> CITRINE_SHARD = ITEMS.register("citrine_shard",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CITRINE_SHARDS = ITEMS.register("citrine_shards",
            () -> new Item(new Item.Properties()));

    // POWER
    public static final RegistryObject<Item> CONNECTOR = ITEMS.register("connector",
            () -> new BlockItem(ModBlocks.CONNECTOR.get(), new Item.Properties()));
    /**
     * ElectricLightItem receives the block the way a BlockItem does. Its supplier therefore
     * depends on ModBlocks.ELECTRIC_LIGHT being registered, just like the plain BlockItem entries.
     */
    public static final RegistryObject<Item> ELECTRIC_LIGHT = ITEMS.register("electric_light",
            () -> new ElectricLightItem(ModBlocks.ELECTRIC_LIGHT.get(), new Item.Properties()));
    public static final RegistryObject<Item> CREATIVE_ENERGY = ITEMS.register("creative_energy",
            () -> new BlockItem(ModBlocks.CREATIVE_ENERGY.get(), new Item.Properties()));
    public static final RegistryObject<Item> ENERGY_RECEIVER = ITEMS.register("energy_receiver",
            () -> new BlockItem(ModBlocks.ENERGY_RECEIVER.get(), new Item.Properties()));
    /**
     * The copper wire reel and the multimeter both pass 1 to m_41487_ and set no rarity, so
     * m_41497_ keeps its default for them.
     */
    public static final RegistryObject<Item> COPPER_WIRE_REEL = ITEMS.register("copper_wire_reel",
            () -> new CopperWireReelItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> MULTIMETER = ITEMS.register("multimeter",
            () -> new MultimeterItem(new Item.Properties().m_41487_(1)));

    // Ybrial Wood
    public static final RegistryObject<Item> YBRIAL_PLANKS = ITEMS.register("ybrial_planks",
            () -> new BlockItem(ModBlocks.YBRIAL_PLANKS.get(), new Item.Properties()));
    /**
     * The ybrial wood set is all plain BlockItems. Each item path matches its ModBlocks field name
     * in lower case.
     */
    public static final RegistryObject<Item> YBRIAL_SLAB = ITEMS.register("ybrial_slab",
            () -> new BlockItem(ModBlocks.YBRIAL_SLAB.get(), new Item.Properties()));
    public static final RegistryObject<Item> YBRIAL_STAIRS = ITEMS.register("ybrial_stairs",
            () -> new BlockItem(ModBlocks.YBRIAL_STAIRS.get(), new Item.Properties()));
    public static final RegistryObject<Item> YBRIAL_FENCE = ITEMS.register("ybrial_fence",
            () -> new BlockItem(ModBlocks.YBRIAL_FENCE.get(), new Item.Properties()));
    public static final RegistryObject<Item> YBRIAL_FENCE_GATE = ITEMS.register("ybrial_fence_gate",
            () -> new BlockItem(ModBlocks.YBRIAL_FENCE_GATE.get(), new Item.Properties()));
    public static final RegistryObject<Item> YBRIAL_BUTTON = ITEMS.register("ybrial_button",
            () -> new BlockItem(ModBlocks.YBRIAL_BUTTON.get(), new Item.Properties()));
    public static final RegistryObject<Item> YBRIAL_PRESSURE_PLATE = ITEMS.register("ybrial_pressure_plate",
            () -> new BlockItem(ModBlocks.YBRIAL_PRESSURE_PLATE.get(), new Item.Properties()));
    public static final RegistryObject<Item> YBRIAL_DOOR = ITEMS.register("ybrial_door",
            () -> new BlockItem(ModBlocks.YBRIAL_DOOR.get(), new Item.Properties()));
    public static final RegistryObject<Item> YBRIAL_TRAPDOOR = ITEMS.register("ybrial_trapdoor",
            () -> new BlockItem(ModBlocks.YBRIAL_TRAPDOOR.get(), new Item.Properties()));
    /**
     * The field name ends in _ITEM but the registry path is "ybrial_sapling". Java code reaches it
     * through the field, while model, loot and recipe files refer to odyssey_cnm:ybrial_sapling.
     * UMBRELLA_SAPLING_ITEM follows the same split.
     */
    public static final RegistryObject<Item> YBRIAL_SAPLING_ITEM = ITEMS.register("ybrial_sapling",
            () -> new BlockItem(ModBlocks.YBRIAL_SAPLING.get(), new Item.Properties()));

    // Mushroom parts
    public static final RegistryObject<Item> UMBRELLA_CAP = ITEMS.register("umbrella_cap",
            () -> new BlockItem(ModBlocks.UMBRELLA_CAP.get(), new Item.Properties()));
    /**
     * The mushroom cap, stem and sapling are BlockItems. umbrella_sap below is a plain Item with
     * no block.
     */
    public static final RegistryObject<Item> UMBRELLA_MUSHROOM_STEM = ITEMS.register("umbrella_mushroom_stem",
            () -> new BlockItem(ModBlocks.UMBRELLA_MUSHROOM_STEM.get(), new Item.Properties()));
    public static final RegistryObject<Item> UMBRELLA_SAPLING_ITEM = ITEMS.register("umbrella_sapling",
            () -> new BlockItem(ModBlocks.UMBRELLA_SAPLING.get(), new Item.Properties()));
    public static final RegistryObject<Item> UMBRELLA_SAP = ITEMS.register("umbrella_sap",
            () -> new Item(new Item.Properties()));

    // Silvan's Bottle
    public static final RegistryObject<Item> SILVAN_ESSENCE_BOTTLE = ITEMS.register("silvan_essence_bottle",
            () -> new SilvanEssenceBottle(new Item.Properties().m_41487_(16).m_41497_(Rarity.EPIC)));

    // Ybrial Boats
    public static final RegistryObject<Item> YBRIAL_BOAT = ITEMS.register("ybrial_boat",
            () -> new YbrialBoatItem(false, new Item.Properties().m_41487_(1)));
    /**
     * Differs from YBRIAL_BOAT only in the first constructor argument, true here and false above.
     * The rubber boats further down use the same false/true pairing on their own class.
     */
    public static final RegistryObject<Item> YBRIAL_CHEST_BOAT = ITEMS.register("ybrial_chest_boat",
            () -> new YbrialBoatItem(true, new Item.Properties().m_41487_(1)));

    // Signs
    public static final RegistryObject<Item> YBRIAL_SIGN = ITEMS.register("ybrial_sign",
            () -> new SignItem(new Item.Properties().m_41487_(16), ModBlocks.YBRIAL_SIGN.get(), ModBlocks.YBRIAL_WALL_SIGN.get()));
    /**
     * HangingSignItem takes the two blocks first and the properties last, the reverse of SignItem
     * just above, which takes the properties first and then the standing and wall blocks. Swapping
     * the two block arguments in either call would register the variants in the wrong positions.
     */
    public static final RegistryObject<Item> YBRIAL_HANGING_SIGN = ITEMS.register("ybrial_hanging_sign",
            () -> new HangingSignItem(ModBlocks.YBRIAL_HANGING_SIGN.get(), ModBlocks.YBRIAL_WALL_HANGING_SIGN.get(), new Item.Properties().m_41487_(16)));

    // Flintlock
    public static final RegistryObject<Item> FLINTLOCK = ITEMS.register("flintlock",
            () -> new FlintlockItem(new Item.Properties().m_41487_(1).m_41503_(800)));
    /**
     * Registered under the path "rubber", not "rubber_bullet". Its model, language key and recipes
     * are therefore keyed odyssey_cnm:rubber, which is a separate id from rubber_block, rubber_log
     * and the other rubber entries. It passes 64 to m_41487_.
     */
    public static final RegistryObject<Item> RUBBER_BULLET = ITEMS.register("rubber",
            () -> new RubberBulletItem(new Item.Properties().m_41487_(64)));
    /**
     * The handle, canon and charger are plain Items, each passing 1 to m_41487_. In this file they
     * have no link to FlintlockItem other than their naming.
     */
    public static final RegistryObject<Item> FLINTLOCK_HANDLE = ITEMS.register("flintlock_handle",
            () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> FLINTLOCK_CANON = ITEMS.register("flintlock_canon",
            () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> FLINTLOCK_CHARGER = ITEMS.register("flintlock_charger",
            () -> new Item(new Item.Properties().m_41487_(1)));

    // Rubber Wood
    public static final RegistryObject<Item> RUBBER_LOG = ITEMS.register("rubber_log",
            () -> new BlockItem(ModBlocks.RUBBER_LOG.get(), new Item.Properties()));
    /**
     * The rubber wood set follows the ybrial pattern and adds log, wood and stripped variants, all
     * as plain BlockItems over the matching ModBlocks entries.
     */
    public static final RegistryObject<Item> RUBBER_WOOD = ITEMS.register("rubber_wood",
            () -> new BlockItem(ModBlocks.RUBBER_WOOD.get(), new Item.Properties()));
    public static final RegistryObject<Item> STRIPPED_RUBBER_LOG = ITEMS.register("stripped_rubber_log",
            () -> new BlockItem(ModBlocks.STRIPPED_RUBBER_LOG.get(), new Item.Properties()));
    public static final RegistryObject<Item> STRIPPED_RUBBER_WOOD = ITEMS.register("stripped_rubber_wood",
            () -> new BlockItem(ModBlocks.STRIPPED_RUBBER_WOOD.get(), new Item.Properties()));
    public static final RegistryObject<Item> RUBBER_PLANKS = ITEMS.register("rubber_planks",
            () -> new BlockItem(ModBlocks.RUBBER_PLANKS.get(), new Item.Properties()));
    public static final RegistryObject<Item> RUBBER_STAIRS = ITEMS.register("rubber_stairs",
            () -> new BlockItem(ModBlocks.RUBBER_STAIRS.get(), new Item.Properties()));
    public static final RegistryObject<Item> RUBBER_SLAB = ITEMS.register("rubber_slab",
            () -> new BlockItem(ModBlocks.RUBBER_SLAB.get(), new Item.Properties()));
    public static final RegistryObject<Item> RUBBER_FENCE = ITEMS.register("rubber_fence",
            () -> new BlockItem(ModBlocks.RUBBER_FENCE.get(), new Item.Properties()));
    public static final RegistryObject<Item> RUBBER_FENCE_GATE = ITEMS.register("rubber_fence_gate",
            () -> new BlockItem(ModBlocks.RUBBER_FENCE_GATE.get(), new Item.Properties()));
    public static final RegistryObject<Item> RUBBER_DOOR = ITEMS.register("rubber_door",
            () -> new BlockItem(ModBlocks.RUBBER_DOOR.get(), new Item.Properties()));
    public static final RegistryObject<Item> RUBBER_TRAPDOOR = ITEMS.register("rubber_trapdoor",
            () -> new BlockItem(ModBlocks.RUBBER_TRAPDOOR.get(), new Item.Properties()));
    public static final RegistryObject<Item> RUBBER_PRESSURE_PLATE = ITEMS.register("rubber_pressure_plate",
            () -> new BlockItem(ModBlocks.RUBBER_PRESSURE_PLATE.get(), new Item.Properties()));
    public static final RegistryObject<Item> RUBBER_BUTTON = ITEMS.register("rubber_button",
            () -> new BlockItem(ModBlocks.RUBBER_BUTTON.get(), new Item.Properties()));
    public static final RegistryObject<Item> RUBBER_SAPLING = ITEMS.register("rubber_sapling",
            () -> new BlockItem(ModBlocks.RUBBER_SAPLING.get(), new Item.Properties()));
    /**
     * Uses the same argument orders as the ybrial signs: properties first for SignItem, properties
     * last for HangingSignItem. Both pass 16 to m_41487_.
     */
    public static final RegistryObject<Item> RUBBER_SIGN = ITEMS.register("rubber_sign",
            () -> new SignItem(new Item.Properties().m_41487_(16), ModBlocks.RUBBER_SIGN.get(), ModBlocks.RUBBER_WALL_SIGN.get()));
    public static final RegistryObject<Item> RUBBER_HANGING_SIGN = ITEMS.register("rubber_hanging_sign",
            () -> new HangingSignItem(ModBlocks.RUBBER_HANGING_SIGN.get(), ModBlocks.RUBBER_WALL_HANGING_SIGN.get(), new Item.Properties().m_41487_(16)));

    // Rubber Boats
    public static final RegistryObject<Item> RUBBER_BOAT = ITEMS.register("rubber_boat",
            () -> new RubberBoatItem(false, new Item.Properties().m_41487_(1)));
    /**
     * Same false/true split as the ybrial boats, on RubberBoatItem instead.
     */
    public static final RegistryObject<Item> RUBBER_CHEST_BOAT = ITEMS.register("rubber_chest_boat",
            () -> new RubberBoatItem(true, new Item.Properties().m_41487_(1)));

    /**
     * Plain BlockItem over ModBlocks.EXTRACTOR with default properties.
     */
    public static final RegistryObject<Item> EXTRACTOR = ITEMS.register("extractor",
            () -> new BlockItem(ModBlocks.EXTRACTOR.get(), new Item.Properties()));
    /**
     * The only BlockItem in this file whose properties are changed, passing 64 to m_41487_. Every
     * other block entry uses a bare new Item.Properties().
     */
    public static final RegistryObject<Item> RUBBER_BLOCK = ITEMS.register("rubber_block",
            () -> new BlockItem(ModBlocks.RUBBER_BLOCK.get(), new Item.Properties().m_41487_(64)));

    /**
     * Plain BlockItem over the catalyst block, with its supplier deferred like the others.
     */
    public static final RegistryObject<Item> RESONANCE_CATALYST = ITEMS.register("resonance_catalyst",
            () -> new BlockItem(ModBlocks.RESONANCE_CATALYST.get(), new Item.Properties()));

    /**
     * Passes 16 to m_41487_, the same value used for BOX, SILVAN_ESSENCE_BOTTLE and the signs.
     */
    public static final RegistryObject<Item> RESONANCE_CORE = ITEMS.register("resonance_core",
            () -> new ResonanceCoreItem(new Item.Properties().m_41487_(16)));

    /**
     * Must be called with the mod event bus during mod construction, before the registry events
     * fire. If it is never called, none of the suppliers above run and every get() on these
     * handles fails.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }

    /**
     * ItemProperties lives in the client renderer package, so this method belongs on the client
     * side. It also calls BOX.get(), so it must run after item registration has finished. The
     * lambda ignores level, entity and seed and returns whatever
     * BoxItemDecorationHelper.getDecorationId yields for the stack. The box model's overrides
     * compare that value against their "odyssey_cnm:decoration" thresholds, and the last override
     * whose threshold is met wins. With overrides at 1 and 2, a value of 1.5 selects the first, 2
     * or more selects the second, and below 1 keeps the base model.
     */
    public static void registerItemProperties() {
        // Register decoration value for the box model
        ItemProperties.register(BOX.get(), ResourceLocation.fromNamespaceAndPath("odyssey_cnm", "decoration"),
                (itemStack, level, entity, seed) ->
                        BoxItemDecorationHelper.getDecorationId(itemStack));
    }
}
