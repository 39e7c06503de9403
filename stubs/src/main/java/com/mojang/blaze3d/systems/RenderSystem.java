package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import com.mojang.blaze3d.shaders.FogShape;

import net.minecraft.resources.ResourceLocation;

/**
 * Stand-in for the host's RenderSystem: state calls are accepted and the last values kept, so a
 * caller's fog and colour settings can be read back. Nothing is drawn.
 */
public final class RenderSystem {
    private static float fogStart;
    private static float fogEnd;
    private static FogShape fogShape = FogShape.SPHERE;
    private static final float[] shaderColor = {1.0F, 1.0F, 1.0F, 1.0F};
    private static ResourceLocation shaderTexture;
    private static boolean blend;

    private RenderSystem() {
    }

    /** The shader supplier is accepted and never called. */
    public static void setShader(Supplier<?> shader) {
    }

    public static void setShaderColor(float red, float green, float blue, float alpha) {
        shaderColor[0] = red;
        shaderColor[1] = green;
        shaderColor[2] = blue;
        shaderColor[3] = alpha;
    }

    public static void setShaderTexture(int unit, ResourceLocation texture) {
        shaderTexture = texture;
    }

    public static void enableBlend() {
        blend = true;
    }

    public static void disableBlend() {
        blend = false;
    }

    public static void defaultBlendFunc() {
    }

    public static void setShaderFogStart(float start) {
        fogStart = start;
    }

    public static void setShaderFogEnd(float end) {
        fogEnd = end;
    }

    public static void setShaderFogShape(FogShape shape) {
        fogShape = shape;
    }

    /** Runs the work at once. */
    public static void runAsFancy(Runnable work) {
        work.run();
    }

    public static float getShaderFogStart() {
        return fogStart;
    }

    public static float getShaderFogEnd() {
        return fogEnd;
    }

    public static FogShape getShaderFogShape() {
        return fogShape;
    }

    public static float[] getShaderColor() {
        return shaderColor.clone();
    }

    public static ResourceLocation getShaderTexture() {
        return shaderTexture;
    }

    public static boolean isBlendEnabled() {
        return blend;
    }
}
