/*
 * Keys each ResourceKey field as minecraft:<field name>, then builds an entry-less tab per key,
 * titled with its id, into an unmodifiable map.
 */
package net.minecraft.world.item;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Stand-in for the host's CreativeModeTabs: keys (minecraft:<field name>) and plain tabs of the vanilla tabs used. */
public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> f_256725_ = key("f_256725_");
    public static final ResourceKey<CreativeModeTab> f_256731_ = key("f_256731_");
    public static final ResourceKey<CreativeModeTab> f_256776_ = key("f_256776_");
    public static final ResourceKey<CreativeModeTab> f_256788_ = key("f_256788_");
    public static final ResourceKey<CreativeModeTab> f_256791_ = key("f_256791_");
    public static final ResourceKey<CreativeModeTab> f_256797_ = key("f_256797_");
    public static final ResourceKey<CreativeModeTab> f_256869_ = key("f_256869_");
    public static final ResourceKey<CreativeModeTab> f_256968_ = key("f_256968_");
    public static final ResourceKey<CreativeModeTab> f_257028_ = key("f_257028_");

    /** The vanilla tabs by key, in field order, for the host to build (their own lists are empty). */
    public static final Map<ResourceKey<CreativeModeTab>, CreativeModeTab> VANILLA_TABS;

    static {
        Map<ResourceKey<CreativeModeTab>, CreativeModeTab> tabs = new LinkedHashMap<>();
        for (Field field : CreativeModeTabs.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == ResourceKey.class) {
                try {
                    @SuppressWarnings("unchecked")
                    ResourceKey<CreativeModeTab> key = (ResourceKey<CreativeModeTab>) field.get(null);
                    tabs.put(key, CreativeModeTab.builder()
                            .m_257941_(Component.m_237113_(key.m_135782_().toString())).m_257652_());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        VANILLA_TABS = Collections.unmodifiableMap(tabs);
    }

    private static ResourceKey<CreativeModeTab> key(String name) {
        // Unlike the game's descriptive tab paths, this stub uses the field name as the path.
        return ResourceKey.m_135785_(Registries.f_279569_, new ResourceLocation("minecraft", name));
    }
}
