package net.minecraftforge.fml.event.lifecycle;

/** Stand-in for the host's FMLClientSetupEvent: posted on the mod bus on the client after common setup. */
public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
