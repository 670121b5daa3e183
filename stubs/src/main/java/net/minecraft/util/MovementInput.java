// Stand-in for Minecraft 1.6.4's MovementInput, written from this mod's calls.
package net.minecraft.util;

public class MovementInput {

    public float field_78902_a;
    public float field_78900_b;
    public boolean field_78901_c;
    public boolean field_78899_d;

    /** Updates the input from the keys; the base reads none. */
    public void func_78898_a() {}
}
