/*
 * Checks client rendering by drawing into fresh MultiBufferSource.BufferSource instances and
 * reading back which textures received vertices. everyRendererDraws walks the registered entity
 * renderer types, block entity renderer types and items, with extra checks for the rubber bullet,
 * the angel, the heart, the flintlock and the mod's armour. The other tests check overlay layers
 * on customised mobs, the item the dodo holds, the resonance creeper's boss bar replacing only its
 * own bar through the Forge overlay event, and the arm angles the flintlock sets on the player
 * model. The render, texture and textures helpers keep the buffer handling in one place.
 */
package net.valnerel.Odyssey.client;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.client.event.CustomizeGuiOverlayEvent;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.loading.StandInGame;
import net.minecraftforge.registries.ForgeRegistries;
import net.valnerel.Odyssey.Launch;
import net.valnerel.Odyssey.block.entity.ModBlockEntities;
import net.valnerel.Odyssey.entity.BigCatEntity;
import net.valnerel.Odyssey.entity.BoxEntity;
import net.valnerel.Odyssey.entity.ModEntities;
import net.valnerel.Odyssey.entity.custom.AngelEntity;
import net.valnerel.Odyssey.entity.custom.DodoEntity;
import net.valnerel.Odyssey.entity.custom.ResonanceLaserEntity;
import net.valnerel.Odyssey.item.ModItems;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.core.animation.AnimationController;

import static org.junit.jupiter.api.Assertions.*;

/** Every entity, block entity, item and armour renderer and the mobs' layers draw; the boss bar overlay and the flintlock arm pose. */
class RenderersTest {
    /**
     * Passed as the packed light to every draw, so all the calls use the same value.
     */
    private static final int LIGHT = 15728880;

    @Test
    void everyRendererDraws() {
        StandInGame game = Launch.game();
        Minecraft client = game.client;
        client.renderFrame(0);
        for (EntityType<?> type : EntityRenderers.types()) {
            Entity entity = type.m_20615_(client.f_91073_);
            // The laser gets the local player as its target and its own position, so it is drawn
            // with both set.
            if (entity instanceof ResonanceLaserEntity laser) {
                laser.setTarget(client.f_91074_);
                laser.m_6034_(0, 70, 5);
            }
            MultiBufferSource.BufferSource buffer = new MultiBufferSource.BufferSource();
            client.m_91290_().m_114384_(entity, 0, 0, 0, 0, 0, new PoseStack(), buffer, LIGHT);
            // The rubber bullet is checked through the item renderer's newest stack instead of a
            // texture, because it draws as its item.
            if (type == ModEntities.RUBBER_BULLET.get()) {
                assertSame(ModItems.RUBBER_BULLET.get(), last(client.m_91291_().rendered()).stack().m_41720_(), "drawn as its item");
            } else {
                @SuppressWarnings("unchecked")
                EntityRenderer<Entity> renderer = (EntityRenderer<Entity>) client.m_91290_().getRenderer(entity);
                // Every other entity must send vertices under the texture its renderer reports for
                // it.
                assertTrue(textures(buffer).contains(renderer.m_5478_(entity)), type + " draws its texture");
            }
            if (entity instanceof AngelEntity angel) {
                // The angel's idle_controller must be running for its instance id. If the
                // controller is renamed, get returns null and the check fails with
                // NullPointerException.
                assertSame(AnimationController.State.RUNNING, angel.getAnimatableInstanceCache().getManagerForId(angel.m_19879_())
                        .getAnimationControllers().get("idle_controller").getAnimationState(), "the angel's idle loop runs");
            }
        }

        for (BlockEntityType<?> type : BlockEntityRenderers.types()) {
            // Any block whose default state the type accepts serves as the host; orElseThrow fails
            // for a type with no such block.
            Block block = ForgeRegistries.BLOCKS.getValues().stream().filter(b -> type.isValid(b.m_49966_())).findFirst().orElseThrow();
            BlockEntity blockEntity = type.create(new BlockPos(0, 64, 0), block.m_49966_());
            blockEntity.setLevel(client.f_91073_);
            @SuppressWarnings("unchecked")
            BlockEntityRenderer<BlockEntity> renderer = (BlockEntityRenderer<BlockEntity>) BlockEntityRenderers.create(type);
            MultiBufferSource.BufferSource buffer = new MultiBufferSource.BufferSource();
            renderer.m_6922_(blockEntity, 0, new PoseStack(), buffer, LIGHT, 0);
            if (type == ModBlockEntities.YBRIAL_HEART_BE.get()) {
                // A new heart has never been activated, so exactly one texture, the off one, may
                // be drawn.
                assertEquals(List.of(new ResourceLocation("odyssey_cnm", "textures/block/ybrial_heart_off.png")), textures(buffer));
            }
        }

        // The armour models below are checked against this shared buffer source rather than the
        // buffers made for each item.
        MultiBufferSource.BufferSource worn = client.m_91269_().m_110104_();
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            ItemStack stack = new ItemStack(item);
            MultiBufferSource.BufferSource buffer = new MultiBufferSource.BufferSource();
            // Each item is drawn in the first-person right hand; only the flintlock's exact output
            // is asserted.
            client.m_91291_().m_269128_(stack, ItemDisplayContext.FIRST_PERSON_RIGHT_HAND, LIGHT, 0, new PoseStack(), buffer, client.f_91073_, 0);
            if (item == ModItems.FLINTLOCK.get()) {
                assertEquals(List.of(new ResourceLocation("odyssey_cnm", "textures/item/flintlock.png")), textures(buffer));
            }
            // Only armour whose registry namespace is odyssey_cnm is checked.
            if (item instanceof ArmorItem armor && ForgeRegistries.ITEMS.getKey(item).m_135827_().equals("odyssey_cnm")) {
                // A plain 64x32 humanoid model is passed in as the default, and the item's
                // extension must return a different model.
                HumanoidModel<?> original = new HumanoidModel<>(LayerDefinition.m_171565_(HumanoidModel.createMesh(), 64, 32).bakeRoot());
                HumanoidModel<?> model = IClientItemExtensions.of(stack).getHumanoidArmorModel(client.f_91074_, stack, armor.getEquipmentSlot(), original);
                assertNotSame(original, model, item + " hands over its own armour renderer");
                // The model is rendered with a null consumer, so the texture check reads worn
                // rather than a buffer passed in.
                model.m_7695_(new PoseStack(), null, LIGHT, 0, 1, 1, 1, 1);
                // The material is the registry path up to its first underscore: a path x_helmet
                // gives x and expects textures/armor/x_armor.png.
                String material = ForgeRegistries.ITEMS.getKey(item).m_135815_().split("_")[0];
                assertTrue(textures(worn).contains(new ResourceLocation("odyssey_cnm", "textures/armor/" + material + "_armor.png")), item + " is worn");
            }
        }
    }

    @Test
    void layersDrawOverTamedMobsAndNamedBoxes() {
        StandInGame game = Launch.game();
        BigCatEntity cat = spawn(game, ModEntities.BIG_CAT.get().m_20615_(game.level));
        // Each mob is configured on the level's instance; after game.tick(1) the renders use the
        // entity Launch.seen returns for it.
        cat.m_7105_(true);
        cat.setSaddled(true);
        cat.setGlowingCollar(true);
        DodoEntity dodo = spawn(game, ModEntities.DODO.get().m_20615_(game.level));
        dodo.m_7105_(true);
        BoxEntity box = spawn(game, ModEntities.BOX.get().m_20615_(game.level));
        box.m_6593_(Component.m_237113_("Gift for Doc"));
        game.tick(1);
        assertTrue(textures(render(game, Launch.seen(game, cat))).containsAll(List.of(texture("big_cat_collar_glow"), texture("big_cat_saddle"))));
        assertTrue(textures(render(game, Launch.seen(game, dodo))).contains(texture("dodo_collar")));
        assertTrue(textures(render(game, Launch.seen(game, box))).contains(texture("box_doc")), "the first name in the list wins");

        dodo.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(ModItems.IRON_MACE.get()));
        game.tick(1);
        PoseStack pose = new PoseStack();
        // The pose stack is kept so its depth can be read afterwards; a depth of 1 means the
        // renderer's pushes and pops balanced out.
        game.client.m_91290_().m_114384_(Launch.seen(game, dodo), 0, 0, 0, 0, 0, pose, new MultiBufferSource.BufferSource(), LIGHT);
        assertSame(ModItems.IRON_MACE.get(), last(game.client.m_91291_().rendered()).stack().m_41720_(), "the sword in its beak");
        assertEquals(1, pose.depth());
        // The held item's translation is recorded, the dodo is moved to (40.5, 64, 20.5), and the
        // translation must still match, so the item's pose does not depend on the world position.
        Vector3f held = last(game.client.m_91291_().rendered()).pose().getTranslation(new Vector3f());
        dodo.m_6034_(40.5, 64, 20.5);
        game.tick(1);
        render(game, Launch.seen(game, dodo));
        assertEquals(held, last(game.client.m_91291_().rendered()).pose().getTranslation(new Vector3f()), "wherever the dodo stands");
    }

    private static <T extends Entity> T spawn(StandInGame game, T entity) {
        // All the spawned entities share the spot (2.5, 64, 0.5) before being added to the level.
        entity.m_6034_(2.5, 64, 0.5);
        game.level.m_7967_(entity);
        return entity;
    }

    @Test
    void resonanceBossBarReplacesOnlyItsOwnBar() {
        StandInGame game = Launch.game();
        game.level.m_7967_(ModEntities.RESONANCE_CREEPER.get().m_20615_(game.level));
        game.tick(1);
        // The host's boss overlay posts one event per bar, 91 left of the middle of the 427-wide GUI.
        BossEvent boss = game.player.bossBars().iterator().next();
        // The creeper's bar is taken as the first bar the player tracks.
        boss.m_142711_(0.5F);
        GuiGraphics graphics = new GuiGraphics();
        // Forge's post returns true only when a listener cancels the event, which here means the
        // mod drew the bar itself.
        assertTrue(MinecraftForge.EVENT_BUS.post(new CustomizeGuiOverlayEvent.BossEventProgress(graphics, boss, 122, 12, 19)));
        // At half health the progress blit is 91 wide, half of the 182-wide background, and both
        // sit at the event's (122, 12).
        assertEquals(List.of(
                new GuiGraphics.Drawn("blit", "odyssey_cnm:textures/gui/boss_bar_rc_background.png", 122, 12, 182, 5, 0),
                new GuiGraphics.Drawn("blit", "odyssey_cnm:textures/gui/boss_bar_rc_progress.png", 122, 12, 91, 5, 0)),
                graphics.drawn().subList(0, 2));
        GuiGraphics.Drawn name = graphics.drawn().get(2);
        assertEquals("Resonance Creeper", name.what());
        // The name is centred within 1 pixel of x 213, which is 122 + 182 / 2 and also the middle
        // of the 427-wide GUI.
        assertEquals(213, name.x() + name.width() / 2, 1);
        assertEquals(3, name.y());

        // 0.004 × 182 ≈ 0.73, less than one pixel, so only the background and the name are drawn:
        // two entries.
        boss.m_142711_(0.004F);
        GuiGraphics almostDead = new GuiGraphics();
        MinecraftForge.EVENT_BUS.post(new CustomizeGuiOverlayEvent.BossEventProgress(almostDead, boss, 122, 12, 19));
        assertEquals(2, almostDead.drawn().size(), "no fill under 1/182");

        // For a bar the mod did not create, the event must stay uncanceled and nothing may be
        // drawn, which leaves the bar to the host.
        ServerBossEvent other = new ServerBossEvent(Component.m_237113_("Wither"), BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.NOTCHED_10);
        GuiGraphics vanilla = new GuiGraphics();
        assertFalse(MinecraftForge.EVENT_BUS.post(new CustomizeGuiOverlayEvent.BossEventProgress(vanilla, other, 122, 12, 19)));
        assertTrue(vanilla.drawn().isEmpty());
    }

    @Test
    void flintlockRaisesTheArmHoldingIt() {
        StandInGame game = Launch.game();
        LocalPlayer player = game.client.f_91074_;
        HumanoidModel<?> model = ((PlayerRenderer) game.client.m_91290_().getRenderer(player)).m_7200_();
        player.f_19797_ = 0; // age 0: the arms' idle bob is 0
        // The expected pitch for an aimed arm is −π/2 plus the player's m_146909_ in radians.
        float aim = (float) -Math.PI / 2 + (float) Math.toRadians(player.m_146909_());

        render(game, player);
        assertEquals(0.0F, model.f_102811_.f_104203_, 1.0E-4F, "empty hands hang at rest");
        assertEquals(0.0F, model.f_102812_.f_104203_, 1.0E-4F);

        // A flintlock in the off hand alone must raise both arms to the aim.
        player.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(ModItems.FLINTLOCK.get()));
        render(game, player);
        assertEquals(aim, model.f_102812_.f_104203_, 1.0E-4F, "its bow pose aims the left arm along the head");
        assertEquals(aim, model.f_102811_.f_104203_, 1.0E-4F, "and the right arm with it");

        // With a flintlock in the main hand as well, the right arm keeps that aim.
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(ModItems.FLINTLOCK.get()));
        render(game, player);
        assertEquals(aim, model.f_102811_.f_104203_, 1.0E-4F);
    }

    private static MultiBufferSource.BufferSource render(StandInGame game, Entity entity) {
        MultiBufferSource.BufferSource buffer = new MultiBufferSource.BufferSource();
        game.client.m_91290_().m_114384_(entity, 0, 0, 0, 0, 0, new PoseStack(), buffer, LIGHT);
        return buffer;
    }

    private static ResourceLocation texture(String name) {
        return new ResourceLocation("odyssey_cnm", "textures/entity/" + name + ".png");
    }

    private static List<ResourceLocation> textures(MultiBufferSource.BufferSource buffer) {
        // Gives one entry for each render type that received vertices, mapped to its texture.
        // Render types that share a texture give repeats, which contains and containsAll tolerate.
        return buffer.vertexCounts().keySet().stream().map(RenderType::texture).toList();
    }

    private static <T> T last(List<T> list) {
        return list.get(list.size() - 1);
    }
}
