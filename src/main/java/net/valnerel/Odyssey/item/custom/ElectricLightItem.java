/*
 * Block item for the electric light whose tooltip adds two fixed lines about energy use ahead of
 * the inherited tooltip lines.
 */
package net.valnerel.Odyssey.item.custom;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.Nullable;

public class ElectricLightItem extends BlockItem {

    public ElectricLightItem(Block block, Properties properties) {
        super(block, properties);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltipComponents, TooltipFlag isAdvanced) {
        // The 20 FE every 20 s rate works out to the 1 FE per second on the next line. The text is
        // written here and not read from the block, so it must be edited by hand if the
        // consumption changes.
        tooltipComponents.add(Component.m_237113_("Consumo: ")
                .m_130940_(ChatFormatting.GRAY)
                .m_7220_(Component.m_237113_("20 FE cada 20s")
                        .m_130940_(ChatFormatting.YELLOW)));

        tooltipComponents.add(Component.m_237113_("(1 FE/segundo)")
                .m_130940_(ChatFormatting.DARK_GRAY));

        super.m_7373_(stack, level, tooltipComponents, isAdvanced);
    }
}
