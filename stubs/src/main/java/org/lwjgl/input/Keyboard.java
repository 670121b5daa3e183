// Stand-in for LWJGL's keyboard device, written from this mod's calls: a table of key states.
package org.lwjgl.input;

public class Keyboard {

    public static final int KEY_LCONTROL = 29;
    public static final int KEY_L = 38;
    public static final int KEY_F6 = 64;

    private static final boolean[] keyDown = new boolean[256];

    public static boolean isKeyDown(int key) {
        // No created-device check here; LWJGL throws IllegalStateException instead.
        return keyDown[key];
    }

    /** Presses or releases a key, as the device does when it reads one. */
    public static void setKeyDown(int key, boolean down) {
        keyDown[key] = down;
    }
}
