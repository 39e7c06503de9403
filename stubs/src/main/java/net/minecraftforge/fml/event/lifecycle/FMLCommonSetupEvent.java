package net.minecraftforge.fml.event.lifecycle;

/** Stand-in for the host's FMLCommonSetupEvent: posted on the mod bus on both sides after registration. */
public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
