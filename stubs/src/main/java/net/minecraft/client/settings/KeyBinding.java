// Stand-in for Minecraft 1.6.4's KeyBinding, written from this mod's calls.
package net.minecraft.client.settings;

public class KeyBinding {

    /** LWJGL key code. */
    public int field_74512_d;
    /** Pressed state, set by the client tick. */
    public boolean field_74513_e;

    /** The description only labels the key in the game's controls screen, which the stand-in has not. */
    public KeyBinding(String description, int keyCode) {
        // Unlike the game's constructor, this one adds the binding to no static key list.
        this.field_74512_d = keyCode;
    }
}
