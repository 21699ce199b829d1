// Stand-in for Forge's FMLCommonSetupEvent: setup fired on the client and the dedicated server.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent { }
