package net.minecraft.client.renderer;

/** Stand-in for the host's ShaderInstance: no shader is compiled. */
public class ShaderInstance {
}
