package net.valnerel.Odyssey.teleporter.plus;

import com.mojang.blaze3d.platform.Lighting;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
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

@OnlyIn(Dist.CLIENT)
public class TeleporterPlusScreen extends AbstractContainerScreen<TeleporterPlusMenu> {
    private static final ResourceLocation TEXTURE = ResourceLocation.parse("odyssey_cnm:textures/gui/teleporter_plus_gui.png");
    
    // Coordenadas de los 4 botones redondeados
    private static final int BUTTON_1_X = 83;
    /**
     * Buttons are 27 pixels apart: 22 high plus a 5-pixel gap (64, 91, 118, 145).
     */
    private static final int BUTTON_1_Y = 64;
    private static final int BUTTON_2_X = 83;
    private static final int BUTTON_2_Y = 91;
    private static final int BUTTON_3_X = 83;
    private static final int BUTTON_3_Y = 118;
    private static final int BUTTON_4_X = 83;
    private static final int BUTTON_4_Y = 145;
    private static final int BUTTON_WIDTH = 113;
    private static final int BUTTON_HEIGHT = 22;
    
    // Coordenadas del botón de confirmar
    private static final int BUTTON_CONFIRM_X = 215;
    /**
     * The confirm button spans x 215 to 292, inside the 320-pixel-wide image.
     */
    private static final int BUTTON_CONFIRM_Y = 149;
    private static final int BUTTON_CONFIRM_WIDTH = 77;
    private static final int BUTTON_CONFIRM_HEIGHT = 23;
    
    // Coordenadas del área para renderizar jugador
    private static final int DISPLAY_X = 9;
    /**
     * The display area spans x 9–77 and y 93–171 within the image.
     */
    private static final int DISPLAY_Y = 93;
    private static final int DISPLAY_WIDTH = 68;
    private static final int DISPLAY_HEIGHT = 78;
    
    // Coordenadas de los campos de texto para coordenadas
    private static final int TEXTFIELD_X = 192;
    /**
     * Fields are 31 pixels apart (23 high plus an 8-pixel gap). At x 192 + 122 = 314 they stay
     * within the 320-wide image.
     */
    private static final int TEXTFIELD_Y_X = 176; // Campo X
    private static final int TEXTFIELD_Y_Y = 207; // Campo Y
    private static final int TEXTFIELD_Y_Z = 238; // Campo Z
    private static final int TEXTFIELD_WIDTH = 122;
    private static final int TEXTFIELD_HEIGHT = 23;
    
    // Campos de texto
    private EditBox xField;
    private EditBox yField;
    private EditBox zField;
    
    // Variables para el movimiento suave del jugador
    private float mouseXOffset = 0.0f;
    private float mouseYOffset = 0.0f;

    public TeleporterPlusScreen(TeleporterPlusMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        // Must match the 320x320 texture size passed to the blit in m_7286_.
        this.f_97726_ = 320; // Tamaño del GUI en píxeles
        this.f_97727_ = 320;
        
        // Posicionar los textos; 10000 los deja fuera de pantalla
        this.f_97731_ = 120;
        this.f_97729_ = 10000;
        this.f_97728_ = 10000;
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Texto del inventario del jugador, fuera de pantalla
        int inventarioX = 26;
        int inventarioY = 10000;
        guiGraphics.m_280614_(this.f_96547_, this.f_169604_, inventarioX, inventarioY, 0x404040, false);
        
        // Título principal, fuera de pantalla
        int tituloX = 8;
        int tituloY = 10000;
        guiGraphics.m_280614_(this.f_96547_, this.f_96539_, tituloX, tituloY, 0x404040, false);
    }

    @Override
    protected void m_7856_() {
        // The parent call runs first because every widget position below is an offset from
        // f_97735_ and f_97736_.
        super.m_7856_();
        
        // Crear campos de texto
        createTextFields();
        
        // Crear los 4 botones redondeados y transparentes
        this.m_142416_(new TeleporterPlusButton(
            this.f_97735_ + BUTTON_1_X, 
            this.f_97736_ + BUTTON_1_Y, 
            BUTTON_WIDTH, 
            BUTTON_HEIGHT, 
            Component.m_237115_("gui.odyssey_cnm.teleporter_plus.button.select_pos1"), 
            button -> this.onSelectPos1()
        ));
        
        this.m_142416_(new TeleporterPlusButton(
            this.f_97735_ + BUTTON_2_X, 
            this.f_97736_ + BUTTON_2_Y, 
            BUTTON_WIDTH, 
            BUTTON_HEIGHT, 
            Component.m_237115_("gui.odyssey_cnm.teleporter_plus.button.tp_pos1"), 
            button -> this.onTeleportPos1()
        ));
        
        this.m_142416_(new TeleporterPlusButton(
            this.f_97735_ + BUTTON_3_X, 
            this.f_97736_ + BUTTON_3_Y, 
            BUTTON_WIDTH, 
            BUTTON_HEIGHT, 
            Component.m_237115_("gui.odyssey_cnm.teleporter_plus.button.select_pos2"), 
            button -> this.onSelectPos2()
        ));
        
        this.m_142416_(new TeleporterPlusButton(
            this.f_97735_ + BUTTON_4_X, 
            this.f_97736_ + BUTTON_4_Y, 
            BUTTON_WIDTH, 
            BUTTON_HEIGHT, 
            Component.m_237115_("gui.odyssey_cnm.teleporter_plus.button.tp_pos2"), 
            button -> this.onTeleportPos2()
        ));
        
        // Crear el botón de confirmar
        this.m_142416_(new TeleporterPlusButton(
            this.f_97735_ + BUTTON_CONFIRM_X, 
            this.f_97736_ + BUTTON_CONFIRM_Y, 
            BUTTON_CONFIRM_WIDTH, 
            BUTTON_CONFIRM_HEIGHT, 
            Component.m_237115_("gui.odyssey_cnm.teleporter_plus.button.confirm"), 
            button -> this.onConfirmPos3()
        ));
    }

    private void createTextFields() {
        // Campo X
        this.xField = new EditBox(
            this.f_96547_, // Font
            this.f_97735_ + TEXTFIELD_X, // X position
            this.f_97736_ + TEXTFIELD_Y_X, // Y position
            TEXTFIELD_WIDTH, // Width
            TEXTFIELD_HEIGHT, // Height
            Component.m_237113_("X")
        );
        // 15 characters fits a value such as "-30000000.12345".
        this.xField.m_94199_(15); // Max length (suficiente para números largos)
        this.xField.m_94144_(""); // Valor inicial vacío
        this.xField.m_94202_(0xFFFFFF); // Color del texto blanco
        this.xField.m_94182_(true); // Con borde
        this.xField.m_94186_(true); // Editable
        this.xField.m_94190_(true); // Can lose focus
        this.xField.m_93692_(false); // No focused inicialmente
        this.m_142416_(this.xField);
        
        // Campo Y
        this.yField = new EditBox(
            this.f_96547_, // Font
            this.f_97735_ + TEXTFIELD_X, // X position
            this.f_97736_ + TEXTFIELD_Y_Y, // Y position
            TEXTFIELD_WIDTH, // Width
            TEXTFIELD_HEIGHT, // Height
            Component.m_237113_("Y")
        );
        this.yField.m_94199_(15); // Max length (suficiente para números largos)
        this.yField.m_94144_(""); // Valor inicial vacío
        this.yField.m_94202_(0xFFFFFF); // Color del texto blanco
        this.yField.m_94182_(true); // Con borde
        this.yField.m_94186_(true); // Editable
        this.yField.m_94190_(true); // Can lose focus
        this.yField.m_93692_(false); // No focused inicialmente
        this.m_142416_(this.yField);
        
        // Campo Z
        this.zField = new EditBox(
            this.f_96547_, // Font
            this.f_97735_ + TEXTFIELD_X, // X position
            this.f_97736_ + TEXTFIELD_Y_Z, // Y position
            TEXTFIELD_WIDTH, // Width
            TEXTFIELD_HEIGHT, // Height
            Component.m_237113_("Z")
        );
        this.zField.m_94199_(15); // Max length (suficiente para números largos)
        this.zField.m_94144_(""); // Valor inicial vacío
        this.zField.m_94202_(0xFFFFFF); // Color del texto blanco
        this.zField.m_94182_(true); // Con borde
        this.yField.m_94186_(true); // Editable
        this.zField.m_94190_(true); // Can lose focus
        this.zField.m_93692_(false); // No focused inicialmente
        this.m_142416_(this.zField);
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Blend must be on for the 0.85 shader alpha to show. The color and blend are reset
        // afterwards so later draws are not faded.
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 0.85F); // 85% de opacidad
        RenderSystem.setShaderTexture(0, TEXTURE);

        // Centers the image. For example, a 480x360 screen gives x 80 and y 20.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;
        
        guiGraphics.m_280163_(TEXTURE, x, y, 0.0f, 0.0f, this.f_97726_, this.f_97727_, 320, 320);
        
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F); // Reset color
        RenderSystem.disableBlend();
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Tooltips are drawn last so they sit on top of the background, the parent rendering and
        // the player model.
        this.m_280273_(guiGraphics); // Render background
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        
        // Renderizar jugador en el área designada
        this.renderPlayerDisplay(guiGraphics, mouseX, mouseY);
        
        this.m_280072_(guiGraphics, mouseX, mouseY); // Render tooltips
    }

    private void renderPlayerDisplay(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        // Without a local player, nothing is drawn.
        if (player == null) return;

        // Calcular la posición absoluta del área donde se renderizará el entity
        int x = this.f_97735_ + DISPLAY_X + DISPLAY_WIDTH / 2;
        int y = this.f_97736_ + DISPLAY_Y + DISPLAY_HEIGHT - 10;

        // Calcular offsets suaves para seguimiento del mouse
        float mouseRelativeX = mouseX - x;
        float mouseRelativeY = mouseY - y;
        
        // Suavizar el movimiento (factor de suavizado)
        float smoothing = 0.05f;
        this.mouseXOffset += ((mouseRelativeX * smoothing) - this.mouseXOffset) * 0.3f;
        this.mouseYOffset += ((mouseRelativeY * smoothing) - this.mouseYOffset) * 0.3f;
        
        // Limitar el movimiento máximo - más espacio horizontal, menos vertical
        this.mouseXOffset = Math.max(-40.0f, Math.min(40.0f, this.mouseXOffset));
        this.mouseYOffset = Math.max(-30.0f, Math.min(30.0f, this.mouseYOffset));

        // The vertical argument is zero when the mouse is 60 pixels above the anchor, which gives
        // pitch 0. Size 30 is the model scale.
        renderEntityInInventoryFollowsMouse(
            guiGraphics, 
            x, 
            y, 
            30, 
            x - mouseX, 
            y - 60 - mouseY, 
            player
        );
    }

    /**
     * Renderiza un LivingEntity en un inventario que sigue el mouse
     */
    public static void renderEntityInInventoryFollowsMouse(GuiGraphics guiGraphics, int x, int y, int size, float mouseX, float mouseY, LivingEntity entity) {
        // atan keeps both angles under ±π/2. For example, a 40-pixel offset gives atan(1) ≈ 0.785,
        // so the body turns 180 + 15.7 and the head 180 + 31.4 degrees.
        float yaw = (float)Math.atan(mouseX / 40.0F);
        float pitch = (float)Math.atan(mouseY / 40.0F);
        PoseStack poseStack = guiGraphics.m_280168_();
        poseStack.m_85836_();
        poseStack.m_85837_(x, y, 50.0D);
        poseStack.m_85841_(size, size, -size);
        poseStack.m_85837_(0.0D, -1.0D, 0.0D);
        poseStack.m_252781_(Axis.f_252403_.m_252977_(180.0F));
        poseStack.m_252781_(Axis.f_252529_.m_252977_(pitch * 20.0F));
        // These are the entity's live rotation fields. They are saved here and restored after
        // drawing; without the restore, the player would keep the preview pose.
        float yBodyRotO = entity.f_20883_;
        float yRotO = entity.m_146908_();
        float xRotO = entity.m_146909_();
        float yHeadRotO = entity.f_20886_;
        float yHeadRot = entity.f_20885_;
        entity.f_20883_ = 180.0F + yaw * 20.0F;
        entity.m_146922_(180.0F + yaw * 40.0F);
        entity.m_146926_(-pitch * 20.0F);
        entity.f_20885_ = entity.m_146908_();
        entity.f_20886_ = entity.m_146908_();
        Lighting.m_166384_();
        EntityRenderDispatcher entityRenderDispatcher = Minecraft.m_91087_().m_91290_();
        entityRenderDispatcher.m_114468_(false);
        MultiBufferSource.BufferSource bufferSource = Minecraft.m_91087_().m_91269_().m_110104_();
        RenderSystem.runAsFancy(() -> {
            entityRenderDispatcher.m_114384_(entity, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F, poseStack, bufferSource, 15728880);
        });
        bufferSource.m_109911_();
        // Restaurar las sombras de entidades del mundo
        entityRenderDispatcher.m_114468_(true);
        entity.f_20883_ = yBodyRotO;
        entity.m_146922_(yRotO);
        entity.m_146926_(xRotO);
        entity.f_20886_ = yHeadRotO;
        entity.f_20885_ = yHeadRot;
        poseStack.m_85849_();
        Lighting.m_84931_();
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Escape (256) goes straight to super.m_7933_, which closes the screen. Each field sees
        // any other key first, in x, y, z order. While a field returns true from m_94204_, the
        // key stops here even if unused, so it never reaches super.m_7933_.
        if (keyCode == 256) {
            return super.m_7933_(keyCode, scanCode, modifiers);
        }
        if (this.xField.m_7933_(keyCode, scanCode, modifiers) || this.xField.m_94204_()) {
            return true;
        }
        if (this.yField.m_7933_(keyCode, scanCode, modifiers) || this.yField.m_94204_()) {
            return true;
        }
        if (this.zField.m_7933_(keyCode, scanCode, modifiers) || this.zField.m_94204_()) {
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean m_5534_(char codePoint, int modifiers) {
        // Characters go to the first field that accepts them. A character reaches super only when
        // no field accepts it.
        if (this.xField.m_5534_(codePoint, modifiers)) {
            return true;
        }
        if (this.yField.m_5534_(codePoint, modifiers)) {
            return true;
        }
        if (this.zField.m_5534_(codePoint, modifiers)) {
            return true;
        }
        return super.m_5534_(codePoint, modifiers);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Verificar si se hizo click en algún campo de texto
        boolean xFieldClicked = this.xField.m_6375_(mouseX, mouseY, button);
        boolean yFieldClicked = this.yField.m_6375_(mouseX, mouseY, button);
        boolean zFieldClicked = this.zField.m_6375_(mouseX, mouseY, button);
        
        // Si se hizo click en un campo, desenfocar los otros y enfocar este
        if (xFieldClicked) {
            this.xField.m_93692_(true);
            this.yField.m_93692_(false);
            this.zField.m_93692_(false);
            return true;
        }
        if (yFieldClicked) {
            this.xField.m_93692_(false);
            this.yField.m_93692_(true);
            this.zField.m_93692_(false);
            return true;
        }
        if (zFieldClicked) {
            this.xField.m_93692_(false);
            this.yField.m_93692_(false);
            this.zField.m_93692_(true);
            return true;
        }
        
        // Si se hizo click fuera de los campos, desenfocarlos todos
        this.xField.m_93692_(false);
        this.yField.m_93692_(false);
        this.zField.m_93692_(false);
        
        return super.m_6375_(mouseX, mouseY, button);
    }

    /**
     * Sends the request and closes immediately, so the screen never sees the result.
     */
    private void onSelectPos1() {
        // Enviar packet para seleccionar posición 1
        net.valnerel.Odyssey.teleporter.plus.network.TeleporterPlusNetworking.sendSelectPositionPacket(1);
        this.m_7379_(); // Cerrar GUI
    }
    
    private void onTeleportPos1() {
        // Enviar packet para teleportar a posición 1
        net.valnerel.Odyssey.teleporter.plus.network.TeleporterPlusNetworking.sendTeleportPacket(1);
        this.m_7379_(); // Cerrar GUI
    }
    
    private void onSelectPos2() {
        // Enviar packet para seleccionar posición 2
        net.valnerel.Odyssey.teleporter.plus.network.TeleporterPlusNetworking.sendSelectPositionPacket(2);
        this.m_7379_(); // Cerrar GUI
    }
    
    private void onTeleportPos2() {
        // Enviar packet para teleportar a posición 2
        net.valnerel.Odyssey.teleporter.plus.network.TeleporterPlusNetworking.sendTeleportPacket(2);
        this.m_7379_(); // Cerrar GUI
    }
    
    /**
     * All three fields must parse before anything is sent. An empty or non-numeric field throws
     * NumberFormatException; then nothing is sent and the screen stays open. Double.parseDouble
     * also accepts inputs like "1e3", " 5 ", "NaN" and "Infinity", which are sent as parsed.
     */
    private void onConfirmPos3() {
        // Validar y enviar las coordenadas para Pos3
        try {
            double x = Double.parseDouble(this.xField.m_94155_());
            double y = Double.parseDouble(this.yField.m_94155_());
            double z = Double.parseDouble(this.zField.m_94155_());
            
            // Enviar packet para establecer Pos3
            net.valnerel.Odyssey.teleporter.plus.network.TeleporterPlusNetworking.sendTeleportPos3Packet(x, y, z);
            this.m_7379_(); // Cerrar GUI
        } catch (NumberFormatException e) {
            // Si las coordenadas no son válidas, mostrar mensaje al jugador
            Minecraft.m_91087_().f_91074_.m_5661_(
                Component.m_237115_("gui.odyssey_cnm.teleporter_plus.invalid_coords"), 
                true
            );
        }
    }
}
