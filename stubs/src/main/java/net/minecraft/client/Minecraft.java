package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.shaders.FogShape;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;

/**
 * Stand-in for the host's Minecraft: the one client of the game. It holds the client player and
 * level, the current screen, the font, renderers, sounds and particles. No window opens; a frame
 * only posts the fog and level-stage events.
 */
public class Minecraft {
    private static final int GUI_WIDTH = 427;
    private static final int GUI_HEIGHT = 240;
    private static final float RENDER_DISTANCE = 192.0F;
    private static Minecraft instance;

    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public final Font f_91062_ = new Font();
    public final GameRenderer f_91063_ = new GameRenderer();
    public final Options f_91066_ = new Options();

    private final User user = new User("Dev");
    private final Window window = new Window(GUI_WIDTH, GUI_HEIGHT);
    private final SoundManager soundManager = new SoundManager();
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final EntityModelSet entityModels = new EntityModelSet();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final EntityRenderDispatcher entityRenderDispatcher =
            new EntityRenderDispatcher(itemRenderer, entityModels);
    private final ParticleEngine particleEngine = new ParticleEngine();
    private Screen screen;
    private ViewportEvent.RenderFog lastRenderFog;
    private ViewportEvent.ComputeFogColor lastFogColor;

    public static Minecraft m_91087_() {
        if (instance == null) {
            instance = new Minecraft();
        }
        return instance;
    }

    public User m_91094_() {
        return user;
    }

    public Window m_91268_() {
        return window;
    }

    public SoundManager m_91106_() {
        return soundManager;
    }

    public RenderBuffers m_91269_() {
        return renderBuffers;
    }

    public EntityRenderDispatcher m_91290_() {
        return entityRenderDispatcher;
    }

    public ItemRenderer m_91291_() {
        return itemRenderer;
    }

    public EntityModelSet getEntityModels() {
        return entityModels;
    }

    public ParticleEngine particleEngine() {
        return particleEngine;
    }

    /** The camera follows the player. */
    public Entity m_91288_() {
        return f_91074_;
    }

    public boolean m_167974_() {
        return false;
    }

    /**
     * Shows the screen, sized to the GUI and with its widgets built; null closes the current one.
     */
    public void m_91152_(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.m_6575_(this, window.m_85445_(), window.guiScaledHeight());
        }
    }

    /** The screen shown, or null. */
    public Screen screen() {
        return screen;
    }

    /** One client tick: the client level ticks, then the particles move. */
    public void tick() {
        if (f_91073_ != null) {
            f_91073_.tick();
        }
        particleEngine.tick();
    }

    /**
     * One frame seen from the player: posts the fog colour and fog events, then the sky and
     * translucent-block level stages, on the Forge bus. Nothing is drawn. The host's own terrain
     * fog is set first; a cancelled fog event's distances and shape then replace it. The main
     * buffer's batches are all ended before the translucent-block stage, as the host ends them.
     */
    public void renderFrame(float partialTick) {
        Camera camera = f_91063_.m_109153_();
        camera.setup(f_91074_);
        lastFogColor = new ViewportEvent.ComputeFogColor(camera, 0.7F, 0.8F, 1.0F);
        MinecraftForge.EVENT_BUS.post(lastFogColor);
        lastRenderFog = new ViewportEvent.RenderFog(camera, RENDER_DISTANCE * 0.75F, RENDER_DISTANCE, FogShape.CYLINDER);
        applyFog(lastRenderFog);
        if (MinecraftForge.EVENT_BUS.post(lastRenderFog)) {
            applyFog(lastRenderFog);
        }
        PoseStack poseStack = new PoseStack();
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_SKY, poseStack, camera,
                partialTick));
        renderBuffers.m_110104_().m_109911_();
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS,
                poseStack, camera, partialTick));
    }

    private static void applyFog(ViewportEvent.RenderFog fog) {
        RenderSystem.setShaderFogStart(fog.getNearPlaneDistance());
        RenderSystem.setShaderFogEnd(fog.getFarPlaneDistance());
        RenderSystem.setShaderFogShape(fog.getFogShape());
    }

    /** The fog event of the last frame, as its listeners left it. */
    public ViewportEvent.RenderFog lastRenderFog() {
        return lastRenderFog;
    }

    /** The fog colour event of the last frame, as its listeners left it. */
    public ViewportEvent.ComputeFogColor lastFogColor() {
        return lastFogColor;
    }
}
