package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/** Stand-in for the host's ChestBoatModel: the boat parts plus the chest's bottom, lid and lock. */
public class ChestBoatModel extends BoatModel {
    private static final List<String> CHEST = List.of("chest_bottom", "chest_lid", "chest_lock");

    public ChestBoatModel(ModelPart root) {
        super(root);
    }

    @Override
    protected List<String> partNames() {
        List<String> names = new ArrayList<>(super.partNames());
        names.addAll(CHEST);
        return names;
    }

    public static LayerDefinition m_247175_() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        addHull(root);
        // The chest cubes also keep texture offset 0,0 here; the host gives them their own regions
        // of the texture.
        root.m_171599_("chest_bottom", CubeListBuilder.m_171558_().m_171481_(0.0F, 0.0F, 0.0F, 12.0F, 8.0F, 12.0F),
                PartPose.m_171423_(-2.0F, -5.0F, -6.0F, 0.0F, (float) (-Math.PI / 2), 0.0F));
        root.m_171599_("chest_lid", CubeListBuilder.m_171558_().m_171481_(0.0F, 0.0F, 0.0F, 12.0F, 4.0F, 12.0F),
                PartPose.m_171423_(-2.0F, -9.0F, -6.0F, 0.0F, (float) (-Math.PI / 2), 0.0F));
        root.m_171599_("chest_lock", CubeListBuilder.m_171558_().m_171481_(0.0F, 0.0F, 0.0F, 2.0F, 4.0F, 1.0F),
                PartPose.m_171423_(-1.0F, -6.0F, -1.0F, 0.0F, (float) (-Math.PI / 2), 0.0F));
        return LayerDefinition.m_171565_(mesh, 128, 128);
    }
}
