/*
 * Checks the ybrial forest from both sides: the overworld TerraBlender region named
 * odyssey_cnm:ybrial_region maps exactly one climate point to the biome, and the surface rule
 * registered for odyssey_cnm picks grass or dirt only inside that biome. The surface helper
 * applies that rule to a context built from a biome and three flags and returns the block state it
 * chooses, or null when no branch matches.
 */
package net.valnerel.Odyssey.worldgen;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.SurfaceRules;
import net.minecraftforge.fml.loading.StandInGame;
import net.valnerel.Odyssey.Launch;
import net.valnerel.Odyssey.biomes.ModBiomes;
import org.junit.jupiter.api.Test;
import terrablender.api.Region;
import terrablender.api.RegionType;
import terrablender.api.Regions;
import terrablender.api.SurfaceRuleManager;

import static org.junit.jupiter.api.Assertions.*;

/** The TerraBlender region maps its climate to the Ybrial forest, which the world has, with its surface rules. */
class YbrialForestTest {
    /**
     * Plains serves only as a biome outside the mod, to show the rule gives nothing there.
     */
    private static final ResourceKey<Biome> PLAINS =
            ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("minecraft", "plains"));

    @Test
    void regionMapsItsClimateToTheYbrialForestOfTheWorld() {
        StandInGame game = Launch.game();
        Registry<Biome> biomes = game.level.m_9598_().m_175515_(Registries.f_256952_);
        // The region is picked by name from all overworld regions; orElseThrow fails if it is not
        // registered.
        Region region = Regions.get(RegionType.OVERWORLD).stream()
                .filter(r -> r.getName().equals(new ResourceLocation("odyssey_cnm", "ybrial_region"))).findFirst().orElseThrow();

        List<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapped = new ArrayList<>();
        // Each mapping the region adds goes into the list through mapped::add.
        region.addBiomes(biomes, mapped::add);

        assertEquals(1, mapped.size());
        assertSame(ModBiomes.YBRIAL_FOREST, mapped.get(0).getSecond());
        // Mild, half humid, between coast and inland, on the surface.
        assertEquals(Climate.m_186798_(Climate.Parameter.m_186822_(-0.1F, 0.1F), Climate.Parameter.m_186822_(0.4F, 0.6F),
                Climate.Parameter.m_186822_(-0.08F, 0.08F), Climate.Parameter.m_186822_(-0.1F, 0.1F),
                Climate.Parameter.m_186820_(0.0F), Climate.Parameter.m_186822_(-0.2F, 0.2F), 0.0F), mapped.get(0).getFirst());
        Biome forest = biomes.m_203636_(ModBiomes.YBRIAL_FOREST).orElseThrow().m_203334_();
        assertEquals(0.7F, forest.m_47554_());
        // On the floor, not under it, above water: the only case that gives grass.
        assertEquals(Blocks.f_50440_.m_49966_(), surface(ModBiomes.YBRIAL_FOREST, true, false, true));
    }

    @Test
    void surfaceRulesGiveGrassOnDryFloorAndDirtElseOnlyInTheForest() {
        // Only Launch.mod() is called here; the rule is read without a level.
        Launch.mod();
        BlockState dirt = Blocks.f_50493_.m_49966_();
        // The same floor case with aboveWater false gives dirt instead of grass.
        assertEquals(dirt, surface(ModBiomes.YBRIAL_FOREST, true, false, false), "floor under water");
        assertEquals(dirt, surface(ModBiomes.YBRIAL_FOREST, false, true, true), "under the floor");
        // With neither floor flag set the rule does not apply and the helper returns null.
        assertNull(surface(ModBiomes.YBRIAL_FOREST, false, false, true), "deeper down");
        // Plains with the grass flags still gives null, so the rule is limited to the forest.
        assertNull(surface(PLAINS, true, false, true), "another biome");
    }

    private static BlockState surface(ResourceKey<Biome> biome, boolean onFloor, boolean underFloor, boolean aboveWater) {
        // Only the overworld rule registered under the odyssey_cnm namespace is applied.
        SurfaceRules.RuleSource rules = SurfaceRuleManager.getNamespacedRules(SurfaceRuleManager.RuleCategory.OVERWORLD).get("odyssey_cnm");
        return rules.tryApply(new SurfaceRules.Context(biome, onFloor, underFloor, aboveWater));
    }
}
