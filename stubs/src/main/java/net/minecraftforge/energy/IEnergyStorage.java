package net.minecraftforge.energy;

/**
 * Stand-in for the host's IEnergyStorage: a store of Forge energy (FE). With {@code simulate} the
 * transfer is only computed, not done; both transfers return the amount moved.
 */
public interface IEnergyStorage {
    int receiveEnergy(int maxReceive, boolean simulate);

    int extractEnergy(int maxExtract, boolean simulate);

    int getEnergyStored();

    int getMaxEnergyStored();

    boolean canExtract();

    boolean canReceive();
}
