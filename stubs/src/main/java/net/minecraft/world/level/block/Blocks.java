/*
 * Each field is a fresh block with only its strength, tool requirement and a few flags set. Unlike
 * the game's Blocks, none is registered, so ForgeRegistries.BLOCKS finds no id for them and
 * Block.toString falls back to the class name.
 */
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

/** Stand-in for the host's Blocks: the vanilla blocks the mod names, as plain unregistered instances. */
public class Blocks {
    /** Air: the state of every empty position. */
    public static final Block f_50016_ = new Block(Properties.m_284310_().m_60910_().air());
    /** Water: a source block holding water of amount 8. */
    public static final Block f_49990_ = new Block(Properties.m_284310_().m_60910_().m_60978_(100.0F).replaceable()) {
        @Override
        protected FluidState getFluidState(BlockState state) {
            // Always a source of amount 8, whatever the state, whereas the game's water block
            // reads its fluid from the level property of its state.
            return new FluidState(Fluids.f_76193_, 8);
        }
    };
    public static final Block f_49991_ = new Block(Properties.m_284310_().m_60910_().m_60978_(100.0F).replaceable());
    /** Unbreakable. */
    public static final Block f_50752_ = new Block(Properties.m_284310_().m_60913_(-1.0F, 3600000.0F));
    public static final Block f_50069_ = new Block(Properties.m_284310_().m_60913_(1.5F, 6.0F).m_60999_());
    public static final Block f_50440_ = new Block(Properties.m_284310_().m_60978_(0.6F).m_60977_());
    public static final Block f_50493_ = new Block(Properties.m_284310_().m_60978_(0.5F));
    public static final Block f_50599_ = new Block(Properties.m_284310_().m_60978_(0.5F));
    public static final Block f_50137_ = new Block(Properties.m_284310_().m_60978_(0.4F));
    public static final Block f_50730_ = new Block(Properties.m_284310_().m_60978_(0.4F));
    public static final Block f_50450_ = new Block(Properties.m_284310_().m_60978_(0.4F));
    public static final Block f_50134_ = new Block(Properties.m_284310_().m_60978_(0.4F));

    public static final Block f_49999_ = log();
    public static final Block f_50004_ = log();
    public static final Block f_50009_ = log();
    public static final Block f_50010_ = log();
    public static final Block f_50011_ = log();
    public static final Block f_50043_ = log();
    public static final Block f_50044_ = log();
    public static final Block f_50049_ = log();
    public static final Block f_50705_ = new Block(Properties.m_284310_().m_60913_(2.0F, 3.0F));
    public static final Block f_50086_ = new StairBlock(() -> Blocks.f_50705_.m_49966_(), Properties.m_60926_(f_50705_));
    public static final Block f_50398_ = new SlabBlock(Properties.m_284310_().m_60913_(2.0F, 3.0F));
    public static final Block f_50132_ = new FenceBlock(Properties.m_284310_().m_60913_(2.0F, 3.0F));
    public static final Block f_50192_ = new FenceGateBlock(Properties.m_284310_().m_60913_(2.0F, 3.0F), WoodType.f_61830_);
    public static final Block f_50154_ = new DoorBlock(Properties.m_284310_().m_60978_(3.0F).m_60955_(), BlockSetType.f_271198_);
    public static final Block f_50216_ = new TrapDoorBlock(Properties.m_284310_().m_60978_(3.0F).m_60955_(), BlockSetType.f_271198_);
    public static final Block f_50167_ = new PressurePlateBlock(PressurePlateBlock.Sensitivity.EVERYTHING,
            Properties.m_284310_().m_60910_().m_60978_(0.5F), BlockSetType.f_271198_);
    public static final Block f_50251_ = new ButtonBlock(Properties.m_284310_().m_60910_().m_60978_(0.5F),
            BlockSetType.f_271198_, 30, true);
    public static final Block f_50050_ = new LeavesBlock(Properties.m_284310_().m_60978_(0.2F).m_60977_().m_60955_());
    public static final Block f_50055_ = new LeavesBlock(Properties.m_284310_().m_60978_(0.2F).m_60977_().m_60955_());
    public static final Block f_50746_ = new Block(Properties.m_284310_().m_60910_().m_60977_().replaceable());
    public static final Block f_50095_ = new StandingSignBlock(Properties.m_284310_().m_60910_().m_60978_(1.0F), WoodType.f_61830_);
    public static final Block f_50158_ = new WallSignBlock(Properties.m_284310_().m_60910_().m_60978_(1.0F), WoodType.f_61830_);
    public static final Block f_244319_ = new CeilingHangingSignBlock(Properties.m_284310_().m_60910_().m_60978_(1.0F), WoodType.f_61830_);
    public static final Block f_244093_ = new WallHangingSignBlock(Properties.m_284310_().m_60910_().m_60978_(1.0F), WoodType.f_61830_);
    public static final Block f_50182_ = new HugeMushroomBlock(Properties.m_284310_().m_60978_(0.2F));

    public static final Block f_50075_ = new Block(Properties.m_284310_().m_60913_(5.0F, 6.0F).m_60999_());
    public static final Block f_50076_ = new Block(Properties.m_284310_().m_60913_(2.0F, 6.0F).m_60999_());
    public static final Block f_50410_ = new SlabBlock(Properties.m_60926_(f_50076_));
    public static final Block f_50193_ = new StairBlock(() -> Blocks.f_50076_.m_49966_(), Properties.m_60926_(f_50076_));
    public static final Block f_50604_ = new WallBlock(Properties.m_60926_(f_50076_));
    public static final Block f_50256_ = new Block(Properties.m_284310_().m_60978_(2.0F).m_60999_().m_60955_());
    public static final Block f_50332_ = new HopperBlock(Properties.m_284310_().m_60913_(3.0F, 4.8F).m_60999_().m_60955_());

    public static final Block f_152490_ = new AmethystBlock(Properties.m_284310_().m_60978_(1.5F).m_60999_());
    public static final Block f_152491_ = new Block(Properties.m_284310_().m_60978_(1.5F).m_60977_().m_60999_());
    public static final Block f_152492_ = new AmethystClusterBlock(7, 3, Properties.m_284310_().m_60978_(1.5F).m_60955_());
    public static final Block f_152493_ = new AmethystClusterBlock(5, 3, Properties.m_60926_(f_152492_));
    public static final Block f_152494_ = new AmethystClusterBlock(4, 3, Properties.m_60926_(f_152492_));
    public static final Block f_152495_ = new AmethystClusterBlock(3, 4, Properties.m_60926_(f_152492_));

    public static final Block f_152501_ = copper();
    public static final Block f_152502_ = copper();
    public static final Block f_152503_ = copper();
    public static final Block f_152504_ = copper();
    public static final Block f_152510_ = copper();
    public static final Block f_152567_ = copper();
    public static final Block f_152568_ = copper();
    public static final Block f_152569_ = copper();
    public static final Block f_152570_ = copper();
    public static final Block f_152571_ = copper();
    public static final Block f_152586_ = copper();

    private static Block log() {
        return new RotatedPillarBlock(Properties.m_284310_().m_60978_(2.0F));
    }

    private static Block copper() {
        return new Block(Properties.m_284310_().m_60913_(3.0F, 6.0F).m_60999_());
    }
}
