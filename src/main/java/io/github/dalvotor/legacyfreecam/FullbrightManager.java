package io.github.dalvotor.legacyfreecam;

import net.minecraft.client.Minecraft;

/**
 * Fullbright toggle — standalone (does not depend on the fullbright mod).
 *
 * Maxes MC's stock gamma setting on toggle-on and restores the saved value on toggle-off.
 */
public final class FullbrightManager {

    /** Max stock gamma → near-total frame brightening. */
    private static final float FULLBRIGHT_GAMMA = 100.0f;
    /** Fallback restore value if no sane value was saved (default MC gamma is 1.0). */
    private static final float SAFE_DEFAULT_GAMMA = 1.0f;

    /**
     * Tracks only this class's own change. Gamma edits made elsewhere while it is on are
     * overwritten by savedGamma when toggled off.
     */
    private static boolean active = false;
    /** Gamma to restore on toggle-off. */
    private static float savedGamma;

    private FullbrightManager() {}

    public static boolean isActive() {
        return active;
    }

    /** Toggle fullbright on/off. */
    public static void toggle() {
        Minecraft mc = Minecraft.func_71410_x();
        // Without settings the toggle is ignored and active stays as it was.
        if (mc == null || mc.field_71474_y == null) {
            return;
        }
        if (active) {
            mc.field_71474_y.field_74333_Y = savedGamma;
            active = false;
            LegacyFreecam.LOGGER.info("Fullbright disabled");
        } else {
            // Save the current gamma; if it is already at the fullbright value, save the
            // safe default instead so toggling off doesn't leave it maxed.
            savedGamma = mc.field_71474_y.field_74333_Y >= FULLBRIGHT_GAMMA ? SAFE_DEFAULT_GAMMA : mc.field_71474_y.field_74333_Y;
            // Example: with 0.5 saved, toggling on sets 100.0 and toggling off restores 0.5.
            mc.field_71474_y.field_74333_Y = FULLBRIGHT_GAMMA;
            active = true;
            LegacyFreecam.LOGGER.info("Fullbright enabled");
        }
    }

}
