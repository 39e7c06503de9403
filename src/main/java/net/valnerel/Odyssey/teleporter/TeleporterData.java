/*
 * Holds two saved destinations and a two-flag selection mode, and can be saved to and restored
 * from a CompoundTag. Each destination is three double coordinates plus a dimension string. A
 * destination counts as set only when its dimension string is non-empty; the coordinates never
 * decide this. Through the setters, turning one selection flag on turns the other off.
 * TeleporterEvents attaches this data to players through TeleporterDataProvider and carries it
 * across clones with copyFrom.
 */
package net.valnerel.Odyssey.teleporter;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.util.INBTSerializable;

public class TeleporterData implements INBTSerializable<CompoundTag> {
    private double xPos1 = 0;
    private double yPos1 = 0;
    private double zPos1 = 0;
    /**
     * Empty means no position stored. hasPos1 tests only this, so a stored position at 0,0,0 still
     * counts as present once a dimension is set.
     */
    private String dimension1 = "";
    
    private double xPos2 = 0;
    private double yPos2 = 0;
    private double zPos2 = 0;
    private String dimension2 = "";
    
    /**
     * The two flags are mutually exclusive when changed through the setters. deserializeNBT and
     * copyFrom write both flags directly, so they keep whatever the source holds.
     */
    private boolean isSelectingPos1 = false;
    private boolean isSelectingPos2 = false;

    // Position 1 getters/setters
    public double getXPos1() { return xPos1; }
    public void setXPos1(double xPos1) { this.xPos1 = xPos1; }
    
    public double getYPos1() { return yPos1; }
    public void setYPos1(double yPos1) { this.yPos1 = yPos1; }
    
    public double getZPos1() { return zPos1; }
    public void setZPos1(double zPos1) { this.zPos1 = zPos1; }
    
    public String getDimension1() { return dimension1; }
    public void setDimension1(String dimension1) { this.dimension1 = dimension1; }
    
    public boolean hasPos1() { return !dimension1.isEmpty(); }

    // Position 2 getters/setters
    public double getXPos2() { return xPos2; }
    public void setXPos2(double xPos2) { this.xPos2 = xPos2; }
    
    public double getYPos2() { return yPos2; }
    public void setYPos2(double yPos2) { this.yPos2 = yPos2; }
    
    public double getZPos2() { return zPos2; }
    public void setZPos2(double zPos2) { this.zPos2 = zPos2; }
    
    public String getDimension2() { return dimension2; }
    public void setDimension2(String dimension2) { this.dimension2 = dimension2; }
    
    public boolean hasPos2() { return !dimension2.isEmpty(); }

    // Selection mode getters/setters
    public boolean isSelectingPos1() { return isSelectingPos1; }
    /**
     * Turning pos1 selection on clears pos2 selection; passing false changes only this flag and
     * never turns the other one on.
     */
    public void setSelectingPos1(boolean selecting) {
        this.isSelectingPos1 = selecting;
        if (selecting) this.isSelectingPos2 = false;
    }
    
    public boolean isSelectingPos2() { return isSelectingPos2; }
    public void setSelectingPos2(boolean selecting) {
        this.isSelectingPos2 = selecting;
        if (selecting) this.isSelectingPos1 = false;
    }
    
    /**
     * True while either position is being picked. cancelSelection clears both flags and leaves the
     * stored positions as they are.
     */
    public boolean isSelecting() {
        return isSelectingPos1 || isSelectingPos2;
    }
    
    public void cancelSelection() {
        this.isSelectingPos1 = false;
        this.isSelectingPos2 = false;
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128347_("XPos1", xPos1);
        tag.m_128347_("YPos1", yPos1);
        tag.m_128347_("ZPos1", zPos1);
        tag.m_128359_("Dimension1", dimension1);
        
        tag.m_128347_("XPos2", xPos2);
        tag.m_128347_("YPos2", yPos2);
        tag.m_128347_("ZPos2", zPos2);
        tag.m_128359_("Dimension2", dimension2);
        
        tag.m_128379_("SelectingPos1", isSelectingPos1);
        tag.m_128379_("SelectingPos2", isSelectingPos2);
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        xPos1 = tag.m_128459_("XPos1");
        yPos1 = tag.m_128459_("YPos1");
        zPos1 = tag.m_128459_("ZPos1");
        dimension1 = tag.m_128461_("Dimension1");
        
        xPos2 = tag.m_128459_("XPos2");
        yPos2 = tag.m_128459_("YPos2");
        zPos2 = tag.m_128459_("ZPos2");
        dimension2 = tag.m_128461_("Dimension2");
        
        isSelectingPos1 = tag.m_128471_("SelectingPos1");
        isSelectingPos2 = tag.m_128471_("SelectingPos2");
    }

    /**
     * Field-by-field copy, used to carry data onto the new player on clone. Both objects then
     * share the same String instances, which cannot be modified.
     */
    public void copyFrom(TeleporterData source) {
        this.xPos1 = source.xPos1;
        this.yPos1 = source.yPos1;
        this.zPos1 = source.zPos1;
        this.dimension1 = source.dimension1;
        
        this.xPos2 = source.xPos2;
        this.yPos2 = source.yPos2;
        this.zPos2 = source.zPos2;
        this.dimension2 = source.dimension2;
        
        this.isSelectingPos1 = source.isSelectingPos1;
        this.isSelectingPos2 = source.isSelectingPos2;
    }
}
