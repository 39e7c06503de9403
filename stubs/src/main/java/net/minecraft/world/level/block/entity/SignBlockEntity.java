package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/** Stand-in for the host's SignBlockEntity: the front and back text of a sign, saved with it. */
public class SignBlockEntity extends BlockEntity {
    private static final BlockEntityType<SignBlockEntity> SIGN =
            BlockEntityType.Builder.m_155273_(SignBlockEntity::new, Blocks.f_50095_, Blocks.f_50158_).m_58966_(null);

    private SignText frontText = new SignText();
    private SignText backText = new SignText();

    /** A vanilla sign's block entity. */
    public SignBlockEntity(BlockPos pos, BlockState state) {
        this(SIGN, pos, state);
    }

    public SignBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    /** The front face. */
    public SignText m_277142_() {
        return frontText;
    }

    /** The back face. */
    public SignText m_277159_() {
        return backText;
    }

    /** Replaces one face and marks the sign changed. */
    public void setText(SignText text, boolean front) {
        if (front) {
            this.frontText = text;
        } else {
            this.backText = text;
        }
        this.m_6596_();
    }

    /** The distance between two lines, in text pixels. */
    public int m_245065_() {
        return 10;
    }

    /** The widest a line may be, in text pixels. */
    public int m_245123_() {
        return 90;
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128365_("front_text", frontText.save());
        tag.m_128365_("back_text", backText.save());
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        if (tag.m_128441_("front_text")) {
            frontText = SignText.load(tag.m_128469_("front_text"));
        }
        if (tag.m_128441_("back_text")) {
            backText = SignText.load(tag.m_128469_("back_text"));
        }
    }

    @Override
    public CompoundTag m_5995_() {
        return this.m_187482_();
    }
}
