/*
 * Boots the mod without a game and counts the painting variants in the odyssey_cnm namespace that
 * also belong to the placeable tag, expecting 16, then reads one variant's size.
 */
package net.valnerel.Odyssey.entity;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.decoration.PaintingVariant;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegistryManager;
import net.valnerel.Odyssey.Launch;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The mod's 16 painting variants are registered with their sizes, and placeable. */
class PaintingsTest {
    @Test
    void sixteenPaintingsAreRegistered() {
        Launch.mod();
        ForgeRegistry<PaintingVariant> paintings = RegistryManager.getRegistry(Registries.f_256836_);
        TagKey<PaintingVariant> placeable = TagKey.m_203882_(Registries.f_256836_, new ResourceLocation("placeable"));
        // Keys are filtered first by namespace, so vanilla variants are not counted, then by tag
        // membership, so a mod variant left out of the tag would drop the count below 16.
        assertEquals(16, paintings.getKeys().stream().filter(k -> k.m_135827_().equals("odyssey_cnm"))
                .filter(k -> placeable.contains(paintings.getValue(k))).count(), "a painting item can hang each");
        PaintingVariant remember = paintings.getValue(new ResourceLocation("odyssey_cnm", "remember"));
        assertEquals(96, remember.width());
        assertEquals(64, remember.height());
    }
}
