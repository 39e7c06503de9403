package net.minecraft.world.level.levelgen.structure.templatesystem;

/** Stand-in for the host's StructureProcessor: changes or drops template blocks as they are placed. */
public abstract class StructureProcessor {
}
