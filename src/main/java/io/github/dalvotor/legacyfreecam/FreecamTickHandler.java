/*
 * Forwards FML client and render ticks to FreecamManager. At the start of a client tick, mouse
 * look moves onto the camera, and at its end the camera moves. At the start of each render tick,
 * look made between client ticks also reaches the camera.
 */
package io.github.dalvotor.legacyfreecam;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;

import java.util.EnumSet;

/**
 * Forwards client and render ticks to {@link FreecamManager}.
 */
public class FreecamTickHandler implements ITickHandler {

    @Override
    public EnumSet<TickType> ticks() {
        return EnumSet.of(TickType.CLIENT, TickType.RENDER);
    }

    @Override
    public String getLabel() {
        return "LegacyFreecam.tick";
    }

    @Override
    public void tickStart(EnumSet<TickType> type, Object... tickData) {
        if (type.contains(TickType.CLIENT)) {
            FreecamManager.onClientTickStart();
        }
        if (type.contains(TickType.RENDER)) {
            FreecamManager.onRenderTickStart();
        }
    }

    @Override
    public void tickEnd(EnumSet<TickType> type, Object... tickData) {
        // Only the end of a client tick is forwarded, so the camera moves once per game tick.
        if (type.contains(TickType.CLIENT)) {
            FreecamManager.onClientTickEnd();
        }
    }
}
