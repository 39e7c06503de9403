/*
 * Defines an item that adds two translated tooltip lines, each in a fixed RGB colour, and that
 * returns true from m_5812_ for every stack.
 */
package net.valnerel.Odyssey.item.custom;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class SilvanEssenceBottle extends Item {

    public SilvanEssenceBottle(Properties properties) {
        super(properties);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // Line 1 — light purple
        tooltip.add(Component.m_237115_("tooltip.odyssey_cnm.silvan_essence_bottle.line1")
                .m_130938_(style -> style.m_178520_(0x9B59B6)));
        // Line 2 — darker purple
        tooltip.add(Component.m_237115_("tooltip.odyssey_cnm.silvan_essence_bottle.line2")
                .m_130938_(style -> style.m_178520_(0x8E44AD)));
        // The base tooltip is appended after the two custom lines, so they appear first.
        super.m_7373_(stack, level, tooltip, flag);
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        // This returns true no matter what the stack holds.
        return true;
    }
}
