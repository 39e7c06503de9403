package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

/**
 * Stand-in for the host's StructureTemplateManager: the templates found on the class path under
 * data/NAMESPACE/structures/PATH.nbt, kept once loaded.
 */
public class StructureTemplateManager {
    private final Map<ResourceLocation, StructureTemplate> templates = new HashMap<>();

    /** The template with the id, if its file exists. */
    public Optional<StructureTemplate> m_230407_(ResourceLocation id) {
        StructureTemplate template = templates.get(id);
        if (template == null) {
            String path = "/data/" + id.m_135827_() + "/structures/" + id.m_135815_() + ".nbt";
            if (StructureTemplateManager.class.getResource(path) == null) {
                return Optional.empty();
            }
            template = new StructureTemplate(id);
            templates.put(id, template);
        }
        return Optional.of(template);
    }

    /** The template with the id; an empty one when its file does not exist. */
    public StructureTemplate getOrCreate(ResourceLocation id) {
        return m_230407_(id).orElseGet(() -> templates.computeIfAbsent(id, StructureTemplate::new));
    }
}
