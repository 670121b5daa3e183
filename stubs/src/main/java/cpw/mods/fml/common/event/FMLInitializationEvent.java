// Stand-in for FML's init event (Minecraft 1.6.4); this mod only takes it.
package cpw.mods.fml.common.event;

public class FMLInitializationEvent {}
