// Stand-in for FML's TickType (Minecraft 1.6.4), written from this mod's use.
package cpw.mods.fml.common;

public enum TickType {
    /**
     * Only two constants; FML's TickType also has others, such as SERVER and PLAYER.
     */
    CLIENT,
    RENDER
}
