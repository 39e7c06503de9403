/*
 * Measures explosion damage by building a fresh game per case, equipping resonance pieces, setting
 * off a radius-1 explosion one block east of the player and returning the health lost. The
 * expected losses fall by a tenth per piece worn. The second test reads durability and slot values
 * straight from the registered items.
 */
package net.valnerel.Odyssey.item;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.loading.StandInGame;
import net.valnerel.Odyssey.Launch;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Tungsten tools and armour last as their tier and material say; resonance armour softens explosions per piece. */
class ArmorTest {
    /** Health the player loses to an explosion one block away, wearing the given resonance pieces. */
    private static float explosionLoss(List<EquipmentSlot> worn, boolean holdChestplate) {
        StandInGame game = Launch.game();
        ServerPlayer player = game.player;
        for (EquipmentSlot slot : worn) {
            // Maps each armour slot to its resonance piece; any other slot, FEET included, falls
            // to boots.
            player.setItemSlot(slot, new ItemStack(switch (slot) {
                case HEAD -> ModItems.RESONANCE_HELMET.get();
                case CHEST -> ModItems.RESONANCE_CHESTPLATE.get();
                case LEGS -> ModItems.RESONANCE_LEGGINGS.get();
                default -> ModItems.RESONANCE_BOOTS.get();
            }));
        }
        if (holdChestplate) {
            player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(ModItems.RESONANCE_CHESTPLATE.get()));
        }
        float before = player.m_21223_();
        // The explosion has no source entity, no fire and MOB interaction.
        game.level.m_255391_(null, player.m_20185_() + 1, player.m_20186_(), player.m_20189_(), 1.0F, false, Level.ExplosionInteraction.MOB);
        return before - player.m_21223_();
    }

    @Test
    void resonanceArmourLowersExplosionDamageByPiecesWorn() {
        // The chestplate is only held here, not worn, showing that holding gives no reduction: the
        // loss stays 6.
        float bare = explosionLoss(List.of(), true);
        assertEquals(6.0F, bare);
        assertEquals(bare * 0.9F, explosionLoss(List.of(EquipmentSlot.HEAD), false), 1e-4);
        assertEquals(bare * 0.8F, explosionLoss(List.of(EquipmentSlot.CHEST, EquipmentSlot.FEET), false), 1e-4);
        // Slots 2 to 5 of EquipmentSlot.values() are FEET, LEGS, CHEST and HEAD, so all four
        // pieces give 6 × 0.6 = 3.6.
        assertEquals(bare * 0.6F, explosionLoss(List.of(EquipmentSlot.values()).subList(2, 6), false), 1e-4);

        // Other damage is not softened.
        StandInGame game = Launch.game();
        game.player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ModItems.RESONANCE_HELMET.get()));
        game.player.m_6469_(game.player.m_269291_().m_269333_(game.player), 5.0F);
        assertEquals(15.0F, game.player.m_21223_());
    }

    @Test
    void tungstenAndResonanceGearHaveTheirStats() {
        Launch.game();
        assertEquals(2500, new ItemStack(ModItems.TUNGSTEN_PICKAXE.get()).m_41720_().getMaxDamage());
        assertEquals(2500, new ItemStack(ModItems.TUNGSTEN_SWORD.get()).m_41720_().getMaxDamage());
        ArmorItem helmet = (ArmorItem) ModItems.TUNGSTEN_HELMET.get();
        // Helmet durability is its slot's base of 11 times 40, and the chestplate's is 16 times
        // 60.
        assertEquals(11 * 40, helmet.getMaxDamage());
        assertEquals(EquipmentSlot.HEAD, helmet.getEquipmentSlot());
        assertEquals(16 * 60, ModItems.RESONANCE_CHESTPLATE.get().getMaxDamage());

    }
}
