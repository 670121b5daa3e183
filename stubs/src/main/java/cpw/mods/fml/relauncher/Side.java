// Stand-in for FML's Side (Minecraft 1.6.4), written from this mod's use.
package cpw.mods.fml.relauncher;

/**
 * FML's Side also has isClient and isServer, which this stub lacks.
 */
public enum Side {
    CLIENT,
    SERVER
}
