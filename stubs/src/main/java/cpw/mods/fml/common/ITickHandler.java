// Stand-in for FML's ITickHandler (Minecraft 1.6.4), written from this mod's use.
package cpw.mods.fml.common;

import java.util.EnumSet;

public interface ITickHandler {

    void tickStart(EnumSet<TickType> type, Object... tickData);

    void tickEnd(EnumSet<TickType> type, Object... tickData);

    /** The tick types this handler is called for. */
    EnumSet<TickType> ticks();

    String getLabel();
}
