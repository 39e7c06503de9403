/*
 * Spawns a BoxEntity next to the clicked position and carries the box's contents in the stack's
 * tag. Placement builds a throwaway entity to test the spot, then spawns a second one with the
 * stack's custom name, the stack saved under "StoredItem" and the "BoxType" byte. The tooltip
 * reads the same "StoredItem" tag, and BoxType also decides the glint.
 */
package net.valnerel.Odyssey.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.valnerel.Odyssey.entity.BoxEntity;
import net.valnerel.Odyssey.entity.ModEntities;

import org.jetbrains.annotations.Nullable;

public class BoxItem extends Item {

    public BoxItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();

        // While level.f_46443_ is set it reports SUCCESS without spawning or consuming anything;
        // all placement happens past this check.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }

        BlockPos clickedPos = context.m_8083_();
        Direction direction = context.m_43719_();
        Player player = context.m_43723_();
        ItemStack itemStack = context.m_43722_();

        // Calculate spawn position based on clicked block and face
        BlockPos spawnPos = clickedPos.m_121945_(direction);
        double x = spawnPos.m_123341_() + 0.5;
        // Every branch below replaces this y, so the height comes from the clicked position rather
        // than spawnPos.
        double y = spawnPos.m_123342_();
        double z = spawnPos.m_123343_() + 0.5;

        // Adjust Y based on the clicked face
        if (direction == Direction.UP) {
            // With the clicked block at y 64, face UP gives 65.0, DOWN gives 63.5 and any side
            // face gives 64.0, while x and z sit at the centre of spawnPos.
            y = clickedPos.m_123342_() + 1.0;
        } else if (direction == Direction.DOWN) {
            y = clickedPos.m_123342_() - 0.5;
        } else {
            y = clickedPos.m_123342_();
        }

        // Check if the space is clear for the Box entity
        BoxEntity testBox = new BoxEntity(ModEntities.BOX.get(), level);
        testBox.m_6034_(x, y, z);

        // If the test box does not pass level.m_45786_, the result is FAIL and nothing is spawned
        // or used up.
        if (!level.m_45786_(testBox)) {
            return InteractionResult.FAIL;
        }

        // Create the Box Entity
        BoxEntity box = new BoxEntity(ModEntities.BOX.get(), level);
        box.m_6034_(x, y, z);

        // Set custom name if the item has one
        if (itemStack.m_41788_()) {
            box.m_6593_(itemStack.m_41786_());
        }

        // Store the stored item from NBT
        CompoundTag tag = itemStack.m_41783_();
        // BoxType is read only when StoredItem exists, so a tag holding BoxType alone spawns a box
        // with neither value set from the tag.
        if (tag != null && tag.m_128441_("StoredItem")) {
            ItemStack storedItem = ItemStack.m_41712_(tag.m_128469_("StoredItem"));
            box.setStoredItem(storedItem);
            box.setBoxType(tag.m_128445_("BoxType"));
        }

        level.m_7967_(box);

        // Consume the box item
        if (player != null && !player.m_7500_()) {
            // The stack shrinks by one only when a player is present and player.m_7500_() is
            // false.
            itemStack.m_41774_(1);
        }

        return InteractionResult.CONSUME;
    }

    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> components, TooltipFlag flag) {
        super.m_7373_(itemStack, level, components, flag);

        CompoundTag tag = itemStack.m_41783_();
        if (tag != null && tag.m_128441_("StoredItem")) {
            ItemStack storedItem = ItemStack.m_41712_(tag.m_128469_("StoredItem"));
            if (!storedItem.m_41619_()) {
                // Adds a gray line of the form "<name> x<count>", such as "Stone x3"; an empty
                // stored stack adds no line.
                components.add(storedItem.m_41786_().m_6881_()
                        .m_130946_(" x" + storedItem.m_41613_())
                        .m_130940_(ChatFormatting.GRAY));
            }
        }
    }

    /**
     * Boxes of byte types 3 and 4 render with the enchantment glint
     */
    @Override
    public boolean m_5812_(ItemStack stack) {
        // Read the box type from the NBT
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_("BoxType")) {
            byte boxType = tag.m_128445_("BoxType");
            return boxType == 3 || boxType == 4;
        }
        // A stack with no tag, or no BoxType key, gets no glint.
        return false;
    }
}
