/*
 * Client-side setup: init registers the key handler and a client-only tick handler that drives
 * FreecamManager, then logs the fair-edition behavior. The two key bindings are built once when
 * the class loads, with F6 and L as their default keys.
 */
package io.github.dalvotor.legacyfreecam;

import cpw.mods.fml.client.registry.KeyBindingRegistry;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.client.settings.KeyBinding;

import org.lwjgl.input.Keyboard;

public class ClientProxy extends CommonProxy {

    // LWJGL keycode 64 = F6.
    public static final int DEFAULT_FREECAM_KEY = Keyboard.KEY_F6;
    /** LWJGL keycode 38 = L. */
    public static final int DEFAULT_FULLBRIGHT_KEY = Keyboard.KEY_L;

    public static final KeyBinding TOGGLE_FREECAM = new KeyBinding("Toggle Freecam", DEFAULT_FREECAM_KEY);
    public static final KeyBinding TOGGLE_FULLBRIGHT = new KeyBinding("Toggle Fullbright", DEFAULT_FULLBRIGHT_KEY);

    @Override
    public void init() {
        KeyBindingRegistry.registerKeyBinding(new ModKeyHandler());
        // Registered for the client side only, so freecam ticks run only in the client's tick
        // loop.
        TickRegistry.registerTickHandler(new FreecamTickHandler(), Side.CLIENT);
        LegacyFreecam.LOGGER.info("Legacy Freecam [fair]: registered keys (freecam=F6); camera collides with blocks, no fullbright");
    }
}
