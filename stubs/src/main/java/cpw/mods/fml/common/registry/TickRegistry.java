// Stand-in for FML's TickRegistry (Minecraft 1.6.4), written from this mod's calls; the stand-in client ticks the client side.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.relauncher.Side;

public class TickRegistry {

    /** The client-side handlers, in the order they were registered. No server runs, so none is kept for it. */
    public static final List<ITickHandler> clientHandlers = new ArrayList<ITickHandler>();

    public static void registerTickHandler(ITickHandler handler, Side side) {
        if (side == Side.CLIENT) {
            clientHandlers.add(handler);
        }
    }

    /** Calls tick start or tick end of each client handler that asked for {@code type}. */
    public static void tick(TickType type, boolean start) {
        for (ITickHandler handler : clientHandlers) {
            if (handler.ticks().contains(type)) {
                if (start) {
                    // No tick data is passed; FML passes the partial-tick time as the first item
                    // on render ticks.
                    handler.tickStart(EnumSet.of(type));
                } else {
                    handler.tickEnd(EnumSet.of(type));
                }
            }
        }
    }
}
