/*
 * Turns presses of the mod's keys into toggles of freecam and, outside the fair build, of
 * fullbright. The base key handler polls every binding at the start and at the end of each client
 * tick and calls keyDown for each. This subclass acts only on the tick-end call and ignores
 * releases.
 */
package io.github.dalvotor.legacyfreecam;

import cpw.mods.fml.client.registry.KeyBindingRegistry;
import cpw.mods.fml.common.TickType;

import java.util.EnumSet;

import net.minecraft.client.settings.KeyBinding;

/**
 * Binds the freecam key, and the fullbright key unless this is the fair edition. Neither repeats.
 */
public class ModKeyHandler extends KeyBindingRegistry.KeyHandler {

    public ModKeyHandler() {
        // The second array must be as long as the first, with one repeat flag per binding; false
        // means that holding the key fires only once.
        super(BuildConfig.FAIR
                        ? new KeyBinding[] {ClientProxy.TOGGLE_FREECAM}
                        : new KeyBinding[] {ClientProxy.TOGGLE_FREECAM, ClientProxy.TOGGLE_FULLBRIGHT},
                BuildConfig.FAIR ? new boolean[] {false} : new boolean[] {false, false});
    }

    @Override
    public String getLabel() {
        return "LegacyFreecam.keys";
    }

    @Override
    public EnumSet<TickType> ticks() {
        return EnumSet.of(TickType.CLIENT);
    }

    /**
     * keyDown comes at the start and again at the end of the tick in which the key goes down, so
     * toggling only at tick end makes one toggle a press.
     */
    @Override
    public void keyDown(EnumSet<TickType> types, KeyBinding kb, boolean tickEnd, boolean isRepeat) {
        if (!tickEnd) {
            return;
        }
        // Bindings are compared by identity, so only the ClientProxy instances match, not other
        // bindings that use the same key code.
        if (kb == ClientProxy.TOGGLE_FREECAM) {
            FreecamManager.toggle();
        } else if (kb == ClientProxy.TOGGLE_FULLBRIGHT) {
            FullbrightManager.toggle();
        }
    }

    @Override
    public void keyUp(EnumSet<TickType> types, KeyBinding kb, boolean tickEnd) {}
}
