package net.valnerel.Odyssey.event;

import com.mojang.logging.LogUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;
import net.valnerel.Odyssey.entity.variants.AdvancedTemperatureVariantRegistry;
import net.valnerel.Odyssey.entity.variants.AdvancedVariantHelper;
import net.valnerel.Odyssey.entity.variants.TemperatureVariantNetworking;
import net.valnerel.Odyssey.entity.variants.TemperatureVariantPacket;

import org.slf4j.Logger;

/**
 * Handles Advanced Temperature Variant spawning.
 * Simple biome detection using the biome's base temperature.
 *
 * - Server-only: Uses EntityJoinLevelEvent
 * - Save/Load safe: Variant stored in persistent NBT data
 * - Sent to each client that starts seeing the mob
 */
@Mod.EventBusSubscriber(modid = "odyssey_cnm", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class AdvancedTemperatureVariantSpawnHandler {

    private static final Logger LOGGER = LogUtils.getLogger();

    // ========================================================================================
    // ENTITY SPAWN EVENT
    // ========================================================================================

    @SubscribeEvent
    public static void onEntitySpawn(EntityJoinLevelEvent event) {
        Entity entity = event.getEntity();
        Level level = event.getLevel();

        // Server-only operation
        if (level.m_5776_()) return;

        // Check if entity supports temperature variants
        if (!(entity instanceof LivingEntity livingEntity)) return;
        // Types without registered variants get no tag, so they are checked again on every later
        // join.
        if (!AdvancedTemperatureVariantRegistry.hasVariants(entity.m_6095_())) return;

        // Get persistent data - skip if already has variant (load from save)
        CompoundTag persistentData = livingEntity.getPersistentData();
        // A saved tag means the variant was already chosen, so a reloaded entity keeps it instead
        // of being re-rolled for its current biome.
        if (persistentData.m_128441_("TemperatureVariant")) return;

        // Get biome at spawn position
        BlockPos spawnPos = entity.m_20183_();
        // The temperature is read once, at the entity's block position, and used both to pick the
        // variant and for the log.
        float temperature = level.m_204166_(spawnPos).m_203334_().m_47554_();

        // Calculate variant based on temperature
        int variant = AdvancedTemperatureVariantRegistry.getVariantForTemperature(entity.m_6095_(), temperature);
        persistentData.m_128405_("TemperatureVariant", variant);

        // Log the assigned variant
        String variantName = variant == 0 ? "COLD" : (variant == 2 ? "HOT" : "TEMPERATE");
        LOGGER.info("=== TEMPERATURE VARIANT ASSIGNED ===");
        LOGGER.info("Entity: {}", entity.m_6095_().m_20676_().getString());
        LOGGER.info("Variant: {} ({})", variant, variantName);
        LOGGER.info("Temperature: {}", temperature);
        LOGGER.info("Biome: {}", level.m_204166_(spawnPos).m_203543_().get().m_135782_());
        LOGGER.info("===================================");
    }

    /**
     * A player who starts seeing a mob with a variant gets it through the mod's channel, so the
     * client's copy is drawn with the variant the server gave it.
     */
    @SubscribeEvent
    public static void onStartTracking(PlayerEvent.StartTracking event) {
        if (event.getTarget() instanceof LivingEntity livingEntity && event.getEntity() instanceof ServerPlayer player
                && livingEntity.getPersistentData().m_128441_("TemperatureVariant")) {
            TemperatureVariantNetworking.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player),
                    new TemperatureVariantPacket(livingEntity.m_19879_(), AdvancedVariantHelper.getVariant(livingEntity)));
        }
    }
}
