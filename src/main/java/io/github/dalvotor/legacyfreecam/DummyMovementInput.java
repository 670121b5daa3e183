package io.github.dalvotor.legacyfreecam;

import net.minecraft.util.MovementInput;

/**
 * Movement input that always reports no movement. Replaces {@code player.movementInput}
 * during freecam so the player stands still.
 */
public class DummyMovementInput extends MovementInput {

    /**
     * Zeroes both axes and clears both flags on every call, so no input carries over from before
     * the swap.
     */
    @Override
    public void func_78898_a() {
        this.field_78902_a = 0.0F;
        this.field_78900_b = 0.0F;
        this.field_78901_c = false;
        this.field_78899_d = false;
    }
}
