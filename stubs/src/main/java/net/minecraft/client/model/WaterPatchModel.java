package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;

/** Stand-in for the host's WaterPatchModel: a model with a part that masks water. */
public interface WaterPatchModel {
    ModelPart m_102282_();
}
