/*
 * Client-only container screen that draws a 256 by 256 textured panel, four action buttons and a
 * model of the local player that turns with the cursor. m_7856_ places the buttons relative to
 * f_97735_ and f_97736_. Each button's callback sends one packet through TeleporterNetworking and
 * then calls m_6915_ on the client player. Each frame, m_88315_ draws m_280273_, then the
 * inherited rendering, then the player model, then m_280072_. The model is drawn by the static
 * renderEntityInInventoryFollowsMouse, which briefly overwrites the player's rotation fields and
 * then restores them.
 */
package net.valnerel.Odyssey.teleporter;

import com.mojang.blaze3d.platform.Lighting;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.valnerel.Odyssey.teleporter.network.TeleporterNetworking;

@OnlyIn(Dist.CLIENT)
public class TeleporterScreen extends AbstractContainerScreen<TeleporterMenu> {
    /**
     * m_7286_ draws this image at the size held in f_97726_ and f_97727_, which the constructor
     * sets to 256 each.
     */
    private static final ResourceLocation TEXTURE = ResourceLocation.parse("odyssey_cnm:textures/gui/teleporter_gui.png");

    // Button positions
    private static final int BUTTON_1_X = 108;
    /**
     * All four buttons share x 108 and step down by 27 pixels (31, 58, 85, 112), so each 22 pixel
     * tall button has a 5 pixel gap below it.
     */
    private static final int BUTTON_1_Y = 31;

    private static final int BUTTON_2_X = 108;
    private static final int BUTTON_2_Y = 58;

    private static final int BUTTON_3_X = 108;
    private static final int BUTTON_3_Y = 85;

    private static final int BUTTON_4_X = 108;
    private static final int BUTTON_4_Y = 112;

    /**
     * Every button uses this one size, so each spans x 108 to 220 relative to f_97735_.
     */
    private static final int BUTTON_WIDTH = 113;
    private static final int BUTTON_HEIGHT = 22;

    // Player display area
    private static final int DISPLAY_X = 9;
    /**
     * This box is read only by renderPlayerDisplay, to derive where the player model is anchored.
     */
    private static final int DISPLAY_Y = 17;
    private static final int DISPLAY_WIDTH = 90;
    private static final int DISPLAY_HEIGHT = 94;

    // Track mouse position for follow effect
    private float mouseXOffset = 0;
    private float mouseYOffset = 0;

    /**
     * Setting both sizes to 256 here is what lets m_7286_ center and draw the whole 256 by 256
     * texture. f_97731_ becomes 256 - 94 = 162.
     */
    public TeleporterScreen(TeleporterMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.f_97726_ = 256;  // matches texture width
        this.f_97727_ = 256; // matches texture height

        // Inventory label position for the 256x256 texture
        this.f_97731_ = this.f_97727_ - 94;
    }

    /**
     * Button positions are computed after super.m_7856_ returns, so they use whatever f_97735_ and
     * f_97736_ hold at that point. Each lambda ignores its button argument and routes to one
     * private callback below.
     */
    @Override
    protected void m_7856_() {
        super.m_7856_();

        // Add 4 teleporter buttons
        this.m_142416_(new TeleporterButton(this.f_97735_ + BUTTON_1_X, this.f_97736_ + BUTTON_1_Y,
                BUTTON_WIDTH, BUTTON_HEIGHT,
                Component.m_237115_("gui.odyssey_cnm.teleporter.button.select_pos1"),
                button -> this.onSelectPos1()));

        this.m_142416_(new TeleporterButton(this.f_97735_ + BUTTON_2_X, this.f_97736_ + BUTTON_2_Y,
                BUTTON_WIDTH, BUTTON_HEIGHT,
                Component.m_237115_("gui.odyssey_cnm.teleporter.button.tp_pos1"),
                button -> this.onTeleportPos1()));

        this.m_142416_(new TeleporterButton(this.f_97735_ + BUTTON_3_X, this.f_97736_ + BUTTON_3_Y,
                BUTTON_WIDTH, BUTTON_HEIGHT,
                Component.m_237115_("gui.odyssey_cnm.teleporter.button.select_pos2"),
                button -> this.onSelectPos2()));

        this.m_142416_(new TeleporterButton(this.f_97735_ + BUTTON_4_X, this.f_97736_ + BUTTON_4_Y,
                BUTTON_WIDTH, BUTTON_HEIGHT,
                Component.m_237115_("gui.odyssey_cnm.teleporter.button.tp_pos2"),
                button -> this.onTeleportPos2()));
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        // Slightly transparent background
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 0.85F);
        RenderSystem.setShaderTexture(0, TEXTURE);

        // Integer division drops the odd pixel, so a width of 427 gives (427 - 256) / 2 = 85.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        guiGraphics.m_280218_(TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);
    }

    /**
     * The model is drawn after the inherited call so it sits above what that call drew. Moving the
     * model earlier would let the panel cover it.
     */
    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        this.renderPlayerDisplay(guiGraphics, mouseX, mouseY);

        // Render tooltip last so it's on top
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Empty - suppresses the default title and inventory labels
    }

    /**
     * The model is anchored at f_97735_ + 69 (9 + 45 + 15) and f_97736_ + 129 (17 + 94 + 18). The
     * renderer receives anchor minus cursor, but the vertical value is measured from a point 75
     * pixels higher, at f_97736_ + 54. So a cursor 40 pixels right of the anchor passes -40, and a
     * cursor level with f_97736_ + 54 passes 0 for the tilt.
     */
    private void renderPlayerDisplay(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Get the local player directly (not from menu)
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        // Nothing is drawn while f_91074_ is null.
        if (player == null) return;

        // Calculate player position in the display area
        int displayCenterX = this.f_97735_ + DISPLAY_X + (DISPLAY_WIDTH / 2) + 15;
        int displayCenterY = this.f_97736_ + DISPLAY_Y + DISPLAY_HEIGHT + 18; // Placed below the display area

        // Calculate look direction based on mouse position
        float lookX = mouseX - displayCenterX;
        float lookY = mouseY - displayCenterY;

        // Smooth the look direction
        mouseXOffset += (lookX * 0.05f - mouseXOffset) * 0.3f;
        mouseYOffset += (lookY * 0.05f - mouseYOffset) * 0.3f;

        // Limit the rotation range
        mouseXOffset = Math.max(-40, Math.min(40, mouseXOffset));
        mouseYOffset = Math.max(-30, Math.min(30, mouseYOffset));

        // Render the player entity facing the cursor
        renderEntityInInventoryFollowsMouse(
                guiGraphics,
                displayCenterX,
                displayCenterY,
                30, // Scale
                (float)displayCenterX - mouseX,
                (float)(displayCenterY - 75) - mouseY,
                player
        );
    }

    /**
     * mouseX and mouseY are offsets, not cursor positions. atan(value / 40) turns each one into an
     * angle whose size stays below pi / 2 however far the cursor goes. The entity passed in is a
     * live one, so its five rotation values are saved, overwritten only for the draw, and put back
     * afterwards.
     */
    public static void renderEntityInInventoryFollowsMouse(
            GuiGraphics guiGraphics,
            int x,
            int y,
            int scale,
            float mouseX,
            float mouseY,
            LivingEntity entity
    ) {
        // Worked example: an offset of 40 gives atan(1) ≈ 0.785, and an offset of -40 gives ≈
        // -0.785.
        float angleX = (float)(Math.atan(mouseX / 40.0F));
        float angleY = (float)(Math.atan(mouseY / 40.0F));

        PoseStack poseStack = guiGraphics.m_280168_();
        poseStack.m_85836_();

        // Move origin to screen coords
        poseStack.m_85837_(x, y, 50.0D);

        // Negative Z scale flips between screen space and world space
        poseStack.m_85841_(scale, scale, -scale);

        poseStack.m_85837_(0.0D, -1.0D, 0.0D); // Move down a bit

        // Rotate to face camera
        poseStack.m_252781_(Axis.f_252403_.m_252977_(180.0F)); // Flip upright

        poseStack.m_252781_(Axis.f_252529_.m_252977_(angleY * 20.0F));

        // These five values are restored one to one after drawing. Any field added to the
        // overrides below needs a matching save here and a restore later.
        float yBodyRotO = entity.f_20883_;
        float yRotO = entity.m_146908_();
        float xRotO = entity.m_146909_();
        float yHeadRotO = entity.f_20886_;
        float yHeadRot = entity.f_20885_;

        // With angleX ≈ 0.785, f_20883_ becomes about 195.7. The value set through m_146922_,
        // which f_20885_ and f_20886_ then copy, becomes about 211.4, because the angle counts
        // twice as much there.
        entity.f_20883_ = 180.0F + angleX * 20.0F;
        entity.m_146922_(180.0F + angleX * 40.0F);
        entity.m_146926_(-angleY * 20.0F);
        entity.f_20885_ = entity.m_146908_();
        entity.f_20886_ = entity.m_146908_();

        Lighting.m_166384_();

        EntityRenderDispatcher entityRenderDispatcher =
                Minecraft.m_91087_().m_91290_();
        // This is switched back to true right after the flush below; keep the pair together.
        entityRenderDispatcher.m_114468_(false); // disable shadow

        MultiBufferSource.BufferSource bufferSource =
                Minecraft.m_91087_().m_91269_()
                        .m_110104_();

        RenderSystem.runAsFancy(() -> {
            entityRenderDispatcher.m_114384_(entity, 0.0D, 0.0D, 0.0D,
                    0.0F, 1.0F, poseStack, bufferSource, 15728880);
        });

        // The flush draws what m_114384_ buffered. It runs before the setting at m_114468_ and the
        // entity fields are put back.
        bufferSource.m_109911_();
        entityRenderDispatcher.m_114468_(true);

        // Each value overwritten above is restored from its saved copy.
        entity.f_20883_ = yBodyRotO;
        entity.m_146922_(yRotO);
        entity.m_146926_(xRotO);
        entity.f_20886_ = yHeadRotO;
        entity.f_20885_ = yHeadRot;

        // This balances the m_85836_ call at the start, so the translation, scale and rotations
        // don't carry into later drawing.
        poseStack.m_85849_();
        Lighting.m_84931_();
    }

    // Button callbacks - send packets to server
    private void onSelectPos1() {
        // The packet is sent whether or not the close can happen. m_6915_ runs only when both
        // f_96541_ and its f_91074_ are non-null. The other three callbacks follow the same order.
        TeleporterNetworking.sendSelectPos1Packet();
        if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
            this.f_96541_.f_91074_.m_6915_(); // Close screen
        }
    }

    private void onTeleportPos1() {
        TeleporterNetworking.sendTeleportPos1Packet();
        if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
            this.f_96541_.f_91074_.m_6915_(); // Close screen
        }
    }

    private void onSelectPos2() {
        TeleporterNetworking.sendSelectPos2Packet();
        if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
            this.f_96541_.f_91074_.m_6915_(); // Close screen
        }
    }

    private void onTeleportPos2() {
        TeleporterNetworking.sendTeleportPos2Packet();
        if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
            this.f_96541_.f_91074_.m_6915_(); // Close screen
        }
    }
}
