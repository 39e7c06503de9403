package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;

/** Stand-in for the host's StructurePlaceSettings: how a template is turned and placed. */
public class StructurePlaceSettings {
    private Rotation rotation;
    private Mirror mirror;
    private BlockPos rotationPivot = BlockPos.ZERO;
    private boolean ignoreEntities;
    private final List<StructureProcessor> processors = new ArrayList<>();

    public StructurePlaceSettings m_74379_(Rotation rotation) {
        this.rotation = rotation;
        return this;
    }

    public StructurePlaceSettings m_74377_(Mirror mirror) {
        this.mirror = mirror;
        return this;
    }

    /** The point, relative to the template, that the rotation turns about. */
    public StructurePlaceSettings m_74385_(BlockPos rotationPivot) {
        this.rotationPivot = rotationPivot;
        return this;
    }

    /** Whether the template's entities are left out. */
    public StructurePlaceSettings m_74392_(boolean ignoreEntities) {
        this.ignoreEntities = ignoreEntities;
        return this;
    }

    /** Adds a processor run on the template's blocks. */
    public StructurePlaceSettings m_74383_(StructureProcessor processor) {
        this.processors.add(processor);
        return this;
    }

    public Rotation rotation() {
        return rotation;
    }

    public Mirror mirror() {
        return mirror;
    }

    public BlockPos rotationPivot() {
        return rotationPivot;
    }

    public boolean ignoreEntities() {
        return ignoreEntities;
    }

    public List<StructureProcessor> processors() {
        return List.copyOf(processors);
    }
}
