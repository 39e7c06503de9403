package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.vehicle.Boat;

/**
 * Stand-in for the host's BoatModel: the hull, paddle and water patch parts as a plain tree. The
 * paddles are not animated.
 */
public class BoatModel extends ListModel<Boat> implements WaterPatchModel {
    private static final String[] HULL = {"bottom", "back", "front", "right", "left", "left_paddle", "right_paddle"};

    private final ModelPart waterPatch;
    private final List<ModelPart> parts = new ArrayList<>();

    public BoatModel(ModelPart root) {
        for (String name : partNames()) {
            parts.add(root.m_171324_(name));
        }
        this.waterPatch = root.m_171324_("water_patch");
    }

    /** The names of the parts drawn as the boat. */
    protected List<String> partNames() {
        return List.of(HULL);
    }

    public static LayerDefinition m_246613_() {
        MeshDefinition mesh = new MeshDefinition();
        addHull(mesh.m_171576_());
        return LayerDefinition.m_171565_(mesh, 128, 64);
    }

    static void addHull(PartDefinition root) {
        // No m_171514_ call is made, so every hull, paddle and water patch cube takes texture
        // offset 0,0 here, while the host gives each part its own region of the texture.
        root.m_171599_("bottom", CubeListBuilder.m_171558_().m_171481_(-14.0F, -9.0F, -3.0F, 28.0F, 16.0F, 3.0F),
                PartPose.m_171423_(0.0F, 3.0F, 1.0F, (float) (Math.PI / 2), 0.0F, 0.0F));
        root.m_171599_("back", CubeListBuilder.m_171558_().m_171481_(-13.0F, -7.0F, -1.0F, 18.0F, 6.0F, 2.0F),
                PartPose.m_171423_(-15.0F, 4.0F, 4.0F, 0.0F, (float) (Math.PI * 1.5), 0.0F));
        root.m_171599_("front", CubeListBuilder.m_171558_().m_171481_(-8.0F, -7.0F, -1.0F, 16.0F, 6.0F, 2.0F),
                PartPose.m_171423_(15.0F, 4.0F, 0.0F, 0.0F, (float) (Math.PI / 2), 0.0F));
        root.m_171599_("right", CubeListBuilder.m_171558_().m_171481_(-14.0F, -7.0F, -1.0F, 28.0F, 6.0F, 2.0F),
                PartPose.m_171423_(0.0F, 4.0F, -9.0F, 0.0F, (float) Math.PI, 0.0F));
        root.m_171599_("left", CubeListBuilder.m_171558_().m_171481_(-14.0F, -7.0F, -1.0F, 28.0F, 6.0F, 2.0F),
                PartPose.m_171419_(0.0F, 4.0F, 9.0F));
        root.m_171599_("left_paddle", CubeListBuilder.m_171558_().m_171481_(-1.0F, 0.0F, -5.0F, 2.0F, 2.0F, 18.0F),
                PartPose.m_171419_(3.0F, -5.0F, 9.0F));
        root.m_171599_("right_paddle", CubeListBuilder.m_171558_().m_171481_(-1.0F, 0.0F, -5.0F, 2.0F, 2.0F, 18.0F),
                PartPose.m_171419_(3.0F, -5.0F, -9.0F));
        root.m_171599_("water_patch", CubeListBuilder.m_171558_().m_171481_(-14.0F, -9.0F, -3.0F, 28.0F, 16.0F, 3.0F),
                PartPose.m_171423_(0.0F, -3.0F, 1.0F, (float) (Math.PI / 2), 0.0F, 0.0F));
    }

    /** The boat keeps its built pose; the paddles do not row. */
    @Override
    public void m_6973_(Boat entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
                        float headPitch) {
    }

    @Override
    public Iterable<ModelPart> parts() {
        return parts;
    }

    @Override
    public ModelPart m_102282_() {
        return waterPatch;
    }
}
