/*
 * The host also offers fluid-handler capabilities, which this stub lacks.
 */
package net.minecraftforge.common.capabilities;

import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.items.IItemHandler;

/** Stand-in for the host's ForgeCapabilities: the built-in capabilities. */
public class ForgeCapabilities {
    public static final Capability<IEnergyStorage> ENERGY = CapabilityManager.get(IEnergyStorage.class.getName(), true);
    public static final Capability<IItemHandler> ITEM_HANDLER = CapabilityManager.get(IItemHandler.class.getName(), true);
}
