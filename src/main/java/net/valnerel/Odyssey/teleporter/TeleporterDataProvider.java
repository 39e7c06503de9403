package net.valnerel.Odyssey.teleporter;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Attaches one TeleporterData to a player. TeleporterEvents adds a new provider to every player,
 * and the data is saved and loaded with the player through the NBT methods below.
 */
public class TeleporterDataProvider implements ICapabilitySerializable<CompoundTag> {
    /**
     * The key players are asked with. It is the same object on every call, so callers can compare
     * it with ==.
     */
    public static final Capability<TeleporterData> TELEPORTER_DATA = CapabilityManager.get(new CapabilityToken<TeleporterData>() { });

    private final TeleporterData data = new TeleporterData();
    private final LazyOptional<TeleporterData> optional = LazyOptional.of(() -> data);

    /**
     * The data is offered for any side, including a null side; every other capability is empty.
     */
    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        if (cap == TELEPORTER_DATA) {
            return optional.cast();
        }
        return LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        return data.serializeNBT();
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        data.deserializeNBT(tag);
    }
}
