package net.minecraft.world.effect;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

/**
 * Stand-in for the host's MobEffect: a kind of effect with its category, colour and attribute
 * modifiers; subclasses act on each tick they choose.
 */
public class MobEffect {
    private final MobEffectCategory category;
    private final int color;
    private final Map<Attribute, AttributeModifier> modifiers = new LinkedHashMap<>();

    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
        this.color = color;
    }

    public MobEffectCategory category() {
        return category;
    }

    public int color() {
        return color;
    }

    /** Acts on the entity on a tick chosen by m_6584_; nothing here. */
    public void m_6742_(LivingEntity entity, int amplifier) {
    }

    /** Whether m_6742_ runs at this remaining duration; never here. */
    public boolean m_6584_(int duration, int amplifier) {
        return false;
    }

    /**
     * Adds a modifier the effect puts on the attribute while it lasts; its amount is multiplied by
     * the amplifier plus one.
     */
    public MobEffect m_19472_(Attribute attribute, String uuid, double amount, AttributeModifier.Operation operation) {
        modifiers.put(attribute, new AttributeModifier(UUID.fromString(uuid), "effect", amount, operation));
        return this;
    }

    /** Puts this effect's modifiers on the entity's attributes. */
    public void addAttributeModifiers(LivingEntity entity, AttributeMap attributes, int amplifier) {
        modifiers.forEach((attribute, modifier) -> {
            AttributeInstance instance = attributes.getInstance(attribute);
            instance.removeModifier(modifier.id());
            instance.addModifier(new AttributeModifier(modifier.id(), modifier.name(),
                    modifier.amount() * (amplifier + 1), modifier.operation()));
        });
    }

    /** Takes this effect's modifiers off the entity's attributes when the effect ends. */
    public void m_6386_(LivingEntity entity, AttributeMap attributes, int amplifier) {
        modifiers.forEach((attribute, modifier) -> attributes.getInstance(attribute).removeModifier(modifier.id()));
    }
}
