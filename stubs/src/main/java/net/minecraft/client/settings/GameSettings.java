// Stand-in for Minecraft 1.6.4's GameSettings, written from this mod's calls.
package net.minecraft.client.settings;

public class GameSettings {

    /**
     * The game keeps every binding in its keyBindings array; this stub has only the six movement
     * bindings.
     */
    public KeyBinding field_74351_w = new KeyBinding("key.forward", 17);
    public KeyBinding field_74370_x = new KeyBinding("key.left", 30);
    public KeyBinding field_74368_y = new KeyBinding("key.back", 31);
    public KeyBinding field_74366_z = new KeyBinding("key.right", 32);
    public KeyBinding field_74314_A = new KeyBinding("key.jump", 57);
    public KeyBinding field_74311_E = new KeyBinding("key.sneak", 42);
    /** The movement bindings, whose pressed state each client tick reads from the keyboard. */
    public KeyBinding[] movementKeys = {field_74351_w, field_74370_x, field_74368_y, field_74366_z, field_74314_A, field_74311_E};
    /** 0 = first person, 1 = third person behind, 2 = third person in front. */
    public int field_74320_O;
    public float field_74333_Y;
}
