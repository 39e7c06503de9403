/*
 * Each public static Item field here goes into ForgeRegistries.ITEMS when the class loads, keyed
 * by the field's own name; the game's Items instead registers every item in its built-in registry
 * under the item's vanilla name.
 */
package net.minecraft.world.item;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** Stand-in for the host's Items: vanilla items as plain instances, registered as minecraft:<field name>; dyes are DyeItems. */
public class Items {
    /**
     * Apart from the dyes, every item here is a plain Item with default properties, whereas the
     * game's class builds many items from subclasses with their own settings.
     */
    public static final Item f_150994_ = new Item(new Item.Properties());
    public static final Item f_151049_ = new Item(new Item.Properties());
    public static final Item f_151056_ = new Item(new Item.Properties());
    public static final Item f_151086_ = new Item(new Item.Properties());
    public static final Item f_186362_ = new Item(new Item.Properties());
    public static final Item f_220218_ = new Item(new Item.Properties());
    public static final Item f_244260_ = new Item(new Item.Properties());
    public static final Item f_244637_ = new Item(new Item.Properties());
    public static final Item f_276468_ = new Item(new Item.Properties());
    public static final Item f_41844_ = new Item(new Item.Properties());
    public static final Item f_41913_ = new Item(new Item.Properties());
    public static final Item f_42025_ = new Item(new Item.Properties());
    public static final Item f_42149_ = new Item(new Item.Properties());
    public static final Item f_42151_ = new Item(new Item.Properties());
    public static final Item f_42264_ = new Item(new Item.Properties());
    public static final Item f_42387_ = new Item(new Item.Properties());
    public static final Item f_42398_ = new Item(new Item.Properties());
    public static final Item f_42402_ = new Item(new Item.Properties());
    public static final Item f_42403_ = new Item(new Item.Properties());
    public static final Item f_42416_ = new Item(new Item.Properties());
    public static final Item f_42418_ = new Item(new Item.Properties());
    public static final Item f_42450_ = new Item(new Item.Properties());
    public static final Item f_42483_ = new Item(new Item.Properties());
    public static final Item f_42484_ = new Item(new Item.Properties());
    public static final Item f_42489_ = new DyeItem(DyeColor.PINK, new Item.Properties());
    public static final Item f_42490_ = new DyeItem(DyeColor.GRAY, new Item.Properties());
    public static final Item f_42491_ = new DyeItem(DyeColor.LIGHT_GRAY, new Item.Properties());
    public static final Item f_42492_ = new DyeItem(DyeColor.CYAN, new Item.Properties());
    public static final Item f_42493_ = new DyeItem(DyeColor.PURPLE, new Item.Properties());
    public static final Item f_42494_ = new DyeItem(DyeColor.BLUE, new Item.Properties());
    public static final Item f_42495_ = new DyeItem(DyeColor.BROWN, new Item.Properties());
    public static final Item f_42496_ = new DyeItem(DyeColor.GREEN, new Item.Properties());
    public static final Item f_42497_ = new DyeItem(DyeColor.RED, new Item.Properties());
    public static final Item f_42498_ = new DyeItem(DyeColor.BLACK, new Item.Properties());
    public static final Item f_42516_ = new Item(new Item.Properties());
    public static final Item f_42518_ = new Item(new Item.Properties());
    public static final Item f_42522_ = new Item(new Item.Properties());
    public static final Item f_42526_ = new Item(new Item.Properties());
    public static final Item f_42527_ = new Item(new Item.Properties());
    public static final Item f_42528_ = new Item(new Item.Properties());
    public static final Item f_42529_ = new Item(new Item.Properties());
    public static final Item f_42532_ = new Item(new Item.Properties());
    public static final Item f_42535_ = new DyeItem(DyeColor.WHITE, new Item.Properties());
    public static final Item f_42536_ = new DyeItem(DyeColor.ORANGE, new Item.Properties());
    public static final Item f_42537_ = new DyeItem(DyeColor.MAGENTA, new Item.Properties());
    public static final Item f_42538_ = new DyeItem(DyeColor.LIGHT_BLUE, new Item.Properties());
    public static final Item f_42539_ = new DyeItem(DyeColor.YELLOW, new Item.Properties());
    public static final Item f_42540_ = new DyeItem(DyeColor.LIME, new Item.Properties());
    public static final Item f_42545_ = new Item(new Item.Properties());
    public static final Item f_42574_ = new Item(new Item.Properties());
    public static final Item f_42575_ = new Item(new Item.Properties());
    public static final Item f_42589_ = new Item(new Item.Properties());
    public static final Item f_42590_ = new Item(new Item.Properties());
    public static final Item f_42612_ = new Item(new Item.Properties());
    public static final Item f_42616_ = new Item(new Item.Properties());
    public static final Item f_42713_ = new Item(new Item.Properties());
    public static final Item f_42736_ = new Item(new Item.Properties());
    public static final Item f_42739_ = new Item(new Item.Properties());
    public static final Item f_42752_ = new Item(new Item.Properties());
    public static final Item f_42777_ = new Item(new Item.Properties());
    public static final Item f_42787_ = new Item(new Item.Properties());
    public static final Item f_42790_ = new Item(new Item.Properties());
    public static final Item f_42791_ = new Item(new Item.Properties());
    public static final Item f_42792_ = new Item(new Item.Properties());

    static {
        // Class.getFields() promises no order, so items may be registered in an order other than
        // the declaration order the game's class follows.
        for (Field field : Items.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) && Item.class.isAssignableFrom(field.getType())) {
                try {
                    ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", field.getName()),
                            (Item) field.get(null));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** Makes sure the vanilla items are registered (loads this class). */
    static void bootstrap() {
    }
}
