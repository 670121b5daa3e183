package io.github.dalvotor.legacyfreecam;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;

/**
 * Self-contained hold/toggle-sprint key read (standalone — does NOT
 * depend on easysprint being installed).
 *
 * <p>Reads {@code <Minecraft dataDir>/config/easysprint.properties} DIRECTLY with
 * plain {@code java.io}, so that one file controls the sprint key for freecam.
 *
 * <ul>
 *   <li>{@code keycode} — LWJGL {@link org.lwjgl.input.Keyboard} keycode of the sprint
 *       key. Default {@link #DEFAULT_KEYCODE} (left ctrl = 29). A
 *       value {@code <= 0} disables boosting.</li>
 *   <li>{@code toggleMode} — when {@code true} (default {@code false})
 *       the key toggles sprint on/off (edge-toggled) instead of holding. The
 *       self-sprint double-tap still works in freecam regardless.</li>
 * </ul>
 *
 * <p>The file is re-read when its mtime changes, so edits in-game are picked
 * up without a restart. {@code refresh(mc)} takes the {@code Minecraft} to resolve
 * the data dir.
 */
public final class EasySprintConfig {

    /** LWJGL keycode of the left-control key (29). */
    private static final int DEFAULT_KEYCODE = Keyboard.KEY_LCONTROL;

    /** Path under the Minecraft data dir. */
    private static final String RELATIVE_PATH = "config/easysprint.properties";

    /** Cached file handle (built on first refresh once mc is known). */
    private static File file;
    /** Last seen mtime; -1 = not yet read. */
    private static long lastModified = -1L;

    /**
     * LWJGL keycode read by FreecamManager. Zero or below means the sprint key never counts as
     * pressed.
     */
    private static int keycode = DEFAULT_KEYCODE;
    /** Hold-vs-toggle: {@code true} = toggle, {@code false} = hold. */
    private static boolean toggleMode = false;

    private EasySprintConfig() {}

    /**
     * Re-read the config file iff it changed since the last read. Cheap mtime check;
     * safe to call every tick. Missing/unreadable file → defaults.
     */
    public static void refresh(Minecraft mc) {
        // The handle is built once, on the first call with a usable mc and data dir. Until then
        // each call returns and leaves the current values as they are.
        if (file == null) {
            if (mc == null || mc.field_71412_D == null) return;
            file = new File(mc.field_71412_D, RELATIVE_PATH);
        }
        // A missing file maps to mtime 0. Deleting the file therefore counts as a change and
        // resets to defaults once.
        long mtime = file.exists() ? file.lastModified() : 0L;
        if (mtime == lastModified) return; // unchanged
        // The mtime is recorded before reading, so a file that fails to parse is not retried until
        // it changes again.
        lastModified = mtime;

        // Reset first so the no-file return below leaves the defaults in place.
        keycode = DEFAULT_KEYCODE;
        toggleMode = false;
        if (mtime == 0L) return; // no file → defaults

        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            Properties props = new Properties();
            props.load(in);
            // A non-numeric keycode throws here, and the catch then resets both values, even a
            // valid toggleMode.
            keycode = Integer.parseInt(props.getProperty("keycode", String.valueOf(DEFAULT_KEYCODE)).trim());
            toggleMode = Boolean.parseBoolean(props.getProperty("toggleMode", "false").trim());
        } catch (Exception e) {
            keycode = DEFAULT_KEYCODE;
            toggleMode = false;
        } finally {
            if (in != null) {
                try { in.close(); } catch (IOException ignored) {}
            }
        }
    }

    public static int keycode() { return keycode; }

    /** {@code true} = toggle-on/off; {@code false} = hold-to-sprint. */
    public static boolean toggleMode() { return toggleMode; }
}
