/*
 * Turns the vanilla brick block, slab, stairs and wall into one of sixteen colored sets on a dye
 * right-click, and back again on a water-bottle right-click, all on the server side. The static
 * block fills DYE_TO_BRICKS once through registerColor. onRightClickBlock reads the held stack and
 * classifies it with isDye and getDyeColor, or with isWaterBottle. It then asks
 * convertVanillaToColored or convertColoredToVanilla for a replacement state. A null state means
 * the clicked block is not part of the family, and the click is left to run normally; a non-null
 * state is placed, the item is consumed outside creative mode, and the event is cancelled with
 * SUCCESS.
 */
package net.valnerel.Odyssey.event;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegistryObject;
import net.valnerel.Odyssey.block.ModBlocks;

/**
 * Handles color conversion for Odyssey bricks blocks using dyes.
 * Right-click with dye to convert vanilla bricks to colored bricks.
 * Right-click dyed bricks with a water bottle to convert back to vanilla bricks.
 */
@Mod.EventBusSubscriber(modid = "odyssey_cnm", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class BricksConversionHandler {

    /** Stores block, slab, stairs, and wall variants for each color */
    private static class ColoredBrickSet {
        /**
         * Raw RegistryObject handles are stored and resolved through get() only when a click is
         * handled, which is why the converters cast each result to Block.
         */
        final RegistryObject block;
        final RegistryObject slab;
        final RegistryObject stairs;
        final RegistryObject wall;

        ColoredBrickSet(RegistryObject block, RegistryObject slab, RegistryObject stairs, RegistryObject wall) {
            this.block = block;
            this.slab = slab;
            this.stairs = stairs;
            this.wall = wall;
        }
    }

    /** Map of dye color names to colored brick sets */
    private static final Map<String, ColoredBrickSet> DYE_TO_BRICKS = new HashMap<>();

    static {
        // Register all 16 dye colors
        registerColor("white", ModBlocks.WHITE_BRICKS, ModBlocks.WHITE_BRICK_SLAB, ModBlocks.WHITE_BRICK_STAIRS, ModBlocks.WHITE_BRICK_WALL);
        // Each key string must equal a name that getDyeColor returns; a key that getDyeColor never
        // returns is never reached.
        registerColor("orange", ModBlocks.ORANGE_BRICKS, ModBlocks.ORANGE_BRICK_SLAB, ModBlocks.ORANGE_BRICK_STAIRS, ModBlocks.ORANGE_BRICK_WALL);
        registerColor("magenta", ModBlocks.MAGENTA_BRICKS, ModBlocks.MAGENTA_BRICK_SLAB, ModBlocks.MAGENTA_BRICK_STAIRS, ModBlocks.MAGENTA_BRICK_WALL);
        registerColor("light_blue", ModBlocks.LIGHT_BLUE_BRICKS, ModBlocks.LIGHT_BLUE_BRICK_SLAB, ModBlocks.LIGHT_BLUE_BRICK_STAIRS, ModBlocks.LIGHT_BLUE_BRICK_WALL);
        registerColor("yellow", ModBlocks.YELLOW_BRICKS, ModBlocks.YELLOW_BRICK_SLAB, ModBlocks.YELLOW_BRICK_STAIRS, ModBlocks.YELLOW_BRICK_WALL);
        registerColor("lime", ModBlocks.LIME_BRICKS, ModBlocks.LIME_BRICK_SLAB, ModBlocks.LIME_BRICK_STAIRS, ModBlocks.LIME_BRICK_WALL);
        registerColor("pink", ModBlocks.PINK_BRICKS, ModBlocks.PINK_BRICK_SLAB, ModBlocks.PINK_BRICK_STAIRS, ModBlocks.PINK_BRICK_WALL);
        registerColor("gray", ModBlocks.GRAY_BRICKS, ModBlocks.GRAY_BRICK_SLAB, ModBlocks.GRAY_BRICK_STAIRS, ModBlocks.GRAY_BRICK_WALL);
        registerColor("light_gray", ModBlocks.LIGHT_GRAY_BRICKS, ModBlocks.LIGHT_GRAY_BRICK_SLAB, ModBlocks.LIGHT_GRAY_BRICK_STAIRS, ModBlocks.LIGHT_GRAY_BRICK_WALL);
        registerColor("cyan", ModBlocks.CYAN_BRICKS, ModBlocks.CYAN_BRICK_SLAB, ModBlocks.CYAN_BRICK_STAIRS, ModBlocks.CYAN_BRICK_WALL);
        registerColor("purple", ModBlocks.PURPLE_BRICKS, ModBlocks.PURPLE_BRICK_SLAB, ModBlocks.PURPLE_BRICK_STAIRS, ModBlocks.PURPLE_BRICK_WALL);
        registerColor("blue", ModBlocks.BLUE_BRICKS, ModBlocks.BLUE_BRICK_SLAB, ModBlocks.BLUE_BRICK_STAIRS, ModBlocks.BLUE_BRICK_WALL);
        registerColor("brown", ModBlocks.BROWN_BRICKS, ModBlocks.BROWN_BRICK_SLAB, ModBlocks.BROWN_BRICK_STAIRS, ModBlocks.BROWN_BRICK_WALL);
        registerColor("green", ModBlocks.GREEN_BRICKS, ModBlocks.GREEN_BRICK_SLAB, ModBlocks.GREEN_BRICK_STAIRS, ModBlocks.GREEN_BRICK_WALL);
        registerColor("red", ModBlocks.RED_BRICKS, ModBlocks.RED_BRICK_SLAB, ModBlocks.RED_BRICK_STAIRS, ModBlocks.RED_BRICK_WALL);
        registerColor("black", ModBlocks.BLACK_BRICKS, ModBlocks.BLACK_BRICK_SLAB, ModBlocks.BLACK_BRICK_STAIRS, ModBlocks.BLACK_BRICK_WALL);
    }

    /**
     * HashMap.put overwrites, so registering the same color twice keeps only the later set.
     */
    private static void registerColor(String color, RegistryObject block, RegistryObject slab, RegistryObject stairs, RegistryObject wall) {
        DYE_TO_BRICKS.put(color, new ColoredBrickSet(block, slab, stairs, wall));
    }

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        Player player = event.getEntity();
        Level level = event.getLevel();
        BlockPos pos = event.getPos();
        InteractionHand hand = event.getHand();
        // The stack comes from the hand this event fired for, so a dye held in the other hand is
        // ignored for this event.
        ItemStack itemStack = player.m_21120_(hand);

        // Only process on server side (converted blocks are server-authoritative)
        if (level.f_46443_) return;

        // The state is read once, before either branch, so both conversions see the block as it
        // was before this click.
        BlockState blockState = level.m_8055_(pos);

        // Check if player is holding a dye
        if (isDye(itemStack)) {
            String dyeColor = getDyeColor(itemStack);
            // A dye whose color has no registered set, or a block outside the vanilla family,
            // leaves nothing converted; control then reaches the water-bottle check, which a dye
            // never passes, so the event continues untouched.
            if (dyeColor != null && DYE_TO_BRICKS.containsKey(dyeColor)) {
                // Try to convert vanilla bricks to colored bricks
                BlockState newBlockState = convertVanillaToColored(blockState, dyeColor);
                if (newBlockState != null) {
                    // Trigger arm swing animation on client
                    player.m_21011_(hand, true);
                    
                    level.m_7731_(pos, newBlockState, 3);
                    level.m_5594_(null, pos, SoundEvents.f_144133_, SoundSource.BLOCKS, 1.0F, 1.0F);

                    // Consume dye if not in creative mode
                    if (!player.m_7500_()) {
                        itemStack.m_41774_(1);
                    }

                    // Cancel the event to prevent default behavior
                    event.setCancellationResult(InteractionResult.SUCCESS);
                    event.setCanceled(true);
                    // Cancelling stops the default right-click handling, and the return keeps the
                    // water branch from also running on the same click.
                    return;
                }
            }
        }

        // Check if player is holding a water bottle
        if (isWaterBottle(itemStack)) {
            // A dyed block, slab, stair or wall of any registered color maps back to the matching
            // vanilla shape, so one water bottle undoes any color.
            BlockState vanillaBlockState = convertColoredToVanilla(blockState);
            if (vanillaBlockState != null) {
                // Trigger arm swing animation on client
                player.m_21011_(hand, true);
                
                level.m_7731_(pos, vanillaBlockState, 3);
                
                // Spawn water particles (server to client)
                if (level instanceof ServerLevel serverLevel) {
                    // Twenty particles are spawned around the block center: X and Z offsets fall
                    // in [-0.6, 0.6) and Y in [0, 1.2). For example, a random value of 0.25 gives
                    // an X offset of (0.25 - 0.5) * 1.2 = -0.3, so that particle sits at pos.x +
                    // 0.2.
                    for (int i = 0; i < 20; i++) {
                        double offsetX = (level.f_46441_.m_188500_() - 0.5) * 1.2;
                        double offsetY = level.f_46441_.m_188500_() * 1.2;
                        double offsetZ = (level.f_46441_.m_188500_() - 0.5) * 1.2;
                        
                        // Each call asks for a count of 1 with zero spread, so the randomness
                        // comes only from the offsets computed above; 0.1 is passed as the speed.
                        serverLevel.m_8767_(
                            ParticleTypes.f_123769_,
                            pos.m_123341_() + 0.5 + offsetX,
                            pos.m_123342_() + 0.5 + offsetY,
                            pos.m_123343_() + 0.5 + offsetZ,
                            1,
                            0.0, 0.0, 0.0,
                            0.1
                        );
                    }
                }
                
                level.m_5594_(null, pos, SoundEvents.f_11778_, SoundSource.BLOCKS, 1.0F, 1.0F);

                // Consume water bottle if not in creative mode
                if (!player.m_7500_()) {
                    // The water bottle is taken from the held stack before the empty bottle is
                    // created, so a stack of one becomes empty and a stack of several keeps the
                    // rest.
                    itemStack.m_41774_(1);
                    // Give back an empty glass bottle
                    ItemStack emptyBottle = new ItemStack(Items.f_42590_);
                    // When the inventory cannot take the empty bottle, it is passed to the second
                    // call instead, so the player still receives it.
                    if (!player.m_150109_().m_36054_(emptyBottle)) {
                        player.m_36176_(emptyBottle, false);
                    }
                }

                // Cancel the event to prevent default behavior
                event.setCancellationResult(InteractionResult.SUCCESS);
                event.setCanceled(true);
            }
        }
    }

    /** Check if ItemStack is any dye */
    private static boolean isDye(ItemStack itemStack) {
        // Tests the same sixteen items in the same order as getDyeColor, so isDye is true exactly
        // when getDyeColor returns a non-null name.
        return itemStack.m_150930_(Items.f_42535_) || itemStack.m_150930_(Items.f_42536_) ||
               itemStack.m_150930_(Items.f_42537_) || itemStack.m_150930_(Items.f_42538_) ||
               itemStack.m_150930_(Items.f_42539_) || itemStack.m_150930_(Items.f_42540_) ||
               itemStack.m_150930_(Items.f_42489_) || itemStack.m_150930_(Items.f_42490_) ||
               itemStack.m_150930_(Items.f_42491_) || itemStack.m_150930_(Items.f_42492_) ||
               itemStack.m_150930_(Items.f_42493_) || itemStack.m_150930_(Items.f_42494_) ||
               itemStack.m_150930_(Items.f_42495_) || itemStack.m_150930_(Items.f_42496_) ||
               itemStack.m_150930_(Items.f_42497_) || itemStack.m_150930_(Items.f_42498_);
    }

    /** Get dye color name from ItemStack */
    private static String getDyeColor(ItemStack itemStack) {
        // The first matching item wins, and each item maps to one color name that must also be a
        // DYE_TO_BRICKS key.
        if (itemStack.m_150930_(Items.f_42535_)) return "white";
        if (itemStack.m_150930_(Items.f_42536_)) return "orange";
        if (itemStack.m_150930_(Items.f_42537_)) return "magenta";
        if (itemStack.m_150930_(Items.f_42538_)) return "light_blue";
        if (itemStack.m_150930_(Items.f_42539_)) return "yellow";
        if (itemStack.m_150930_(Items.f_42540_)) return "lime";
        if (itemStack.m_150930_(Items.f_42489_)) return "pink";
        if (itemStack.m_150930_(Items.f_42490_)) return "gray";
        if (itemStack.m_150930_(Items.f_42491_)) return "light_gray";
        if (itemStack.m_150930_(Items.f_42492_)) return "cyan";
        if (itemStack.m_150930_(Items.f_42493_)) return "purple";
        if (itemStack.m_150930_(Items.f_42494_)) return "blue";
        if (itemStack.m_150930_(Items.f_42495_)) return "brown";
        if (itemStack.m_150930_(Items.f_42496_)) return "green";
        if (itemStack.m_150930_(Items.f_42497_)) return "red";
        if (itemStack.m_150930_(Items.f_42498_)) return "black";
        // Null for any item not listed above; the caller treats this as no conversion.
        return null;
    }

    /** Check if ItemStack is a water bottle */
    private static boolean isWaterBottle(ItemStack itemStack) {
        // Matching the item type alone is not enough: the potion stored in the stack must also
        // equal the one compared below, so other potions of the same item type are rejected.
        if (!itemStack.m_150930_(Items.f_42589_)) return false;
        return PotionUtils.m_43579_(itemStack) == Potions.f_43599_;
    }

    /** Convert vanilla bricks to colored bricks while preserving block state */
    private static BlockState convertVanillaToColored(BlockState vanillaState, String color) {
        // A color missing from the map yields null, the same result as a block outside the vanilla
        // family.
        ColoredBrickSet brickSet = DYE_TO_BRICKS.get(color);
        if (brickSet == null) return null;

        // The full block copies no properties, so the colored block always starts from its default
        // state.
        if (vanillaState.m_60713_(Blocks.f_50076_)) {
            return ((Block) brickSet.block.get()).m_49966_();
        } else if (vanillaState.m_60713_(Blocks.f_50410_)) {
            // The two SlabBlock properties are copied so the slab keeps its placed form. This
            // requires the colored slab block to define the same properties, or setting them
            // fails.
            return ((Block) brickSet.slab.get()).m_49966_()
                .m_61124_(SlabBlock.f_56353_, vanillaState.m_61143_(SlabBlock.f_56353_))
                .m_61124_(SlabBlock.f_56354_, vanillaState.m_61143_(SlabBlock.f_56354_));
        } else if (vanillaState.m_60713_(Blocks.f_50193_)) {
            // All four StairBlock properties are copied, so the colored stairs keep the vanilla
            // stairs' orientation and shape instead of resetting to defaults.
            return ((Block) brickSet.stairs.get()).m_49966_()
                .m_61124_(StairBlock.f_56841_, vanillaState.m_61143_(StairBlock.f_56841_))
                .m_61124_(StairBlock.f_56842_, vanillaState.m_61143_(StairBlock.f_56842_))
                .m_61124_(StairBlock.f_56843_, vanillaState.m_61143_(StairBlock.f_56843_))
                .m_61124_(StairBlock.f_56844_, vanillaState.m_61143_(StairBlock.f_56844_));
        } else if (vanillaState.m_60713_(Blocks.f_50604_)) {
            // All six WallBlock properties are copied, so a wall's existing connections survive
            // the recolor without waiting for a neighbor update.
            return ((Block) brickSet.wall.get()).m_49966_()
                .m_61124_(WallBlock.f_57951_, vanillaState.m_61143_(WallBlock.f_57951_))
                .m_61124_(WallBlock.f_57950_, vanillaState.m_61143_(WallBlock.f_57950_))
                .m_61124_(WallBlock.f_57952_, vanillaState.m_61143_(WallBlock.f_57952_))
                .m_61124_(WallBlock.f_57953_, vanillaState.m_61143_(WallBlock.f_57953_))
                .m_61124_(WallBlock.f_57949_, vanillaState.m_61143_(WallBlock.f_57949_))
                .m_61124_(WallBlock.f_57954_, vanillaState.m_61143_(WallBlock.f_57954_));
        }

        // Any other block returns null, which tells the caller to leave the click alone.
        return null;
    }

    /** Convert colored bricks back to vanilla bricks while preserving block state */
    private static BlockState convertColoredToVanilla(BlockState coloredState) {
        // Check all colors
        for (ColoredBrickSet brickSet : DYE_TO_BRICKS.values()) {
            // Each of the up to sixteen registered sets is scanned with four block checks, so a
            // block outside the family costs every comparison before returning null.
            if (coloredState.m_60713_((Block) brickSet.block.get())) {
                return Blocks.f_50076_.m_49966_();
            } else if (coloredState.m_60713_((Block) brickSet.slab.get())) {
                // Properties are read from the colored state this time, so each colored variant
                // must carry the same properties as its vanilla counterpart for the copy to
                // succeed.
                return Blocks.f_50410_.m_49966_()
                    .m_61124_(SlabBlock.f_56353_, coloredState.m_61143_(SlabBlock.f_56353_))
                    .m_61124_(SlabBlock.f_56354_, coloredState.m_61143_(SlabBlock.f_56354_));
            } else if (coloredState.m_60713_((Block) brickSet.stairs.get())) {
                return Blocks.f_50193_.m_49966_()
                    .m_61124_(StairBlock.f_56841_, coloredState.m_61143_(StairBlock.f_56841_))
                    .m_61124_(StairBlock.f_56842_, coloredState.m_61143_(StairBlock.f_56842_))
                    .m_61124_(StairBlock.f_56843_, coloredState.m_61143_(StairBlock.f_56843_))
                    .m_61124_(StairBlock.f_56844_, coloredState.m_61143_(StairBlock.f_56844_));
            } else if (coloredState.m_60713_((Block) brickSet.wall.get())) {
                return Blocks.f_50604_.m_49966_()
                    .m_61124_(WallBlock.f_57951_, coloredState.m_61143_(WallBlock.f_57951_))
                    .m_61124_(WallBlock.f_57950_, coloredState.m_61143_(WallBlock.f_57950_))
                    .m_61124_(WallBlock.f_57952_, coloredState.m_61143_(WallBlock.f_57952_))
                    .m_61124_(WallBlock.f_57953_, coloredState.m_61143_(WallBlock.f_57953_))
                    .m_61124_(WallBlock.f_57949_, coloredState.m_61143_(WallBlock.f_57949_))
                    .m_61124_(WallBlock.f_57954_, coloredState.m_61143_(WallBlock.f_57954_));
            }
        }
        // Null when no set owns the block, including the vanilla bricks themselves, so a water
        // bottle used on plain bricks converts nothing here.
        return null;
    }
}
