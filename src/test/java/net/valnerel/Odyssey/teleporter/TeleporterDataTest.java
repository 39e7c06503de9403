/*
 * Checks that `TeleporterData` survives an NBT round trip and a `copyFrom`, and that its two
 * selection flags exclude each other. The first test fills only position 1 and the pos-2 selection
 * flag, serializes, and loads into a fresh object. The test then checks each field, copies the
 * loaded object into another, and compares the whole serialized tag.
 */
package net.valnerel.Odyssey.teleporter;

import net.minecraft.nbt.CompoundTag;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The player's teleporter positions are kept through NBT (save with the player) and through
 * copyFrom (respawn after death).
 */
class TeleporterDataTest {
    @Test
    void positionsSurviveSaveLoadAndCopy() {
        TeleporterData data = new TeleporterData();
        data.setXPos1(10.5);
        data.setYPos1(64);
        data.setZPos1(-3.25);
        data.setDimension1("minecraft:the_nether");
        // This flag is set after position 1's fields, so the loaded object should still report
        // pos-2 selection as on and pos-1 selection as off.
        data.setSelectingPos2(true);

        CompoundTag tag = data.serializeNBT();
        TeleporterData loaded = new TeleporterData();
        // The data is loaded into a new object, so every value read below comes from the tag and
        // not from the original.
        loaded.deserializeNBT(tag);

        assertTrue(loaded.hasPos1());
        assertFalse(loaded.hasPos2(), "position 2 was never set: its dimension stays empty");
        assertEquals(10.5, loaded.getXPos1());
        // The y value is set as the integer 64 and read back as a double, so this compares 64
        // against 64.0.
        assertEquals(64, loaded.getYPos1());
        assertEquals(-3.25, loaded.getZPos1());
        assertEquals("minecraft:the_nether", loaded.getDimension1());
        assertTrue(loaded.isSelectingPos2());
        assertFalse(loaded.isSelectingPos1());

        TeleporterData respawned = new TeleporterData();
        respawned.copyFrom(loaded);
        // Comparing the whole serialized tag checks every stored field at once, including the
        // unset position 2 and both selection flags.
        assertEquals(tag, respawned.serializeNBT());
    }

    @Test
    void selectingOnePositionClearsTheOther() {
        TeleporterData data = new TeleporterData();
        data.setSelectingPos1(true);
        // Turning on pos-2 selection must turn pos-1 selection off, so at most one selection mode
        // is active at a time.
        data.setSelectingPos2(true);
        assertFalse(data.isSelectingPos1());
        data.setSelectingPos2(false);
        // Once pos-2 selection is switched off again, no selection is active, because pos-1
        // selection was already cleared.
        assertFalse(data.isSelecting());
    }
}
