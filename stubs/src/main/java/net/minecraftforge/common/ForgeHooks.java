package net.minecraftforge.common;

import net.minecraft.world.entity.LivingEntity;

/** Stand-in for the host's ForgeHooks: the hooks the mod calls into. */
public class ForgeHooks {
    /**
     * Tells listeners an entity jumped; the plain host has no jump event, so nothing happens.
     */
    public static void onLivingJump(LivingEntity entity) {
    }
}
