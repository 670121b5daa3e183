// Stand-in for Minecraft 1.6.4's KeyBinding, written from this mod's calls.
package net.minecraft.client.settings;

public class KeyBinding {

    public final String description;
    /** LWJGL key code. */
    public int field_74512_d;
    /** Pressed state, set by the client tick. */
    public boolean field_74513_e;

    public KeyBinding(String description, int keyCode) {
        this.description = description;
        this.field_74512_d = keyCode;
    }
}
