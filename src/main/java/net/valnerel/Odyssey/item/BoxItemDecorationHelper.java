package net.valnerel.Odyssey.item;

import net.minecraft.world.item.ItemStack;

/**
 * Helper class to determine if a BoxItem should be rendered as a decoration
 */
public class BoxItemDecorationHelper {

    /**
     * Check if the ItemStack should display as a decoration
     * Returns a value greater than 0 if it's a decoration, based on the decoration name
     */
    public static float getDecorationId(ItemStack stack) {
        // Stacks without a custom name never count as decorations, whatever the item.
        if (!stack.m_41788_()) {
            return 0.0f;
        }

        // Lowercasing and trimming make matching case-insensitive and ignore outer spaces.
        // contains() matches the key anywhere in the name.
        String name = stack.m_41786_().getString().toLowerCase().trim();

        // Identificar decoraciones específicas basado en el nombre
        if (name.contains("morvanth")) return 1.0f;
        // Tests run top to bottom and the first hit wins, so a name with two keys gets the earlier
        // id. Short keys such as "doc", "fem" or "bug" also match inside longer words: "document"
        // yields 1.3.
        if (name.contains("tilbrek") || name.contains("ostravin")) return 1.1f;
        if (name.contains("pellumar")) return 1.2f;
        if (name.contains("ivo_brantley") || name.contains("ivo brantley") ||
            name.contains("ivobrantley") || name.contains("doc")) return 1.3f;
        if (name.contains("gift") || name.contains("regalo") ||
            name.contains("pressent") || name.contains("presente")) return 1.4f;
        if (name.contains("xmas") || name.contains("christmas") || name.contains("navidad")) return 1.5f;
        if (name.contains("dino") || name.contains("dino google")) return 1.6f;
        if (name.contains("koishi") || name.contains("yondle")) return 1.7f;
        if (name.contains("jkestrel") || name.contains("kestrel")) return 1.8f;
        if (name.contains("borvik") || name.contains("comunica")) return 1.9f;
        if (name.contains("frandolo")) return 2.0f;
        if (name.contains("galaxy")) return 2.1f;
        if (name.contains("fem") || name.contains("big_cat")) return 2.2f;
        if (name.contains("puro") || name.contains("bug")) return 2.3f;
        if (name.contains("vendaval")) return 2.4f;
        if (name.contains("petey")) return 2.5f;
        if (name.contains("glurrax")) return 2.6f;
        if (name.contains("valent")) return 2.7f;
        if (name.contains("sulvetti")) return 2.8f;
        if (name.contains("tanque")) return 2.9f;
        if (name.contains("zembrin")) return 3.0f;
        if (name.contains("commando")) return 3.1f;

        // Ids step by 0.1 from 1.0 to 3.1. 0.0 means no decoration.
        return 0.0f;
    }
}
