// Stand-in for Minecraft 1.6.4's MovementInputFromOptions: the player's input from the movement keys.
package net.minecraft.util;

import net.minecraft.client.settings.GameSettings;

public class MovementInputFromOptions extends MovementInput {

    private final GameSettings settings;

    public MovementInputFromOptions(GameSettings settings) {
        this.settings = settings;
    }

    @Override
    public void func_78898_a() {
        this.field_78902_a = (settings.field_74370_x.field_74513_e ? 1.0F : 0.0F) - (settings.field_74366_z.field_74513_e ? 1.0F : 0.0F);
        this.field_78900_b = (settings.field_74351_w.field_74513_e ? 1.0F : 0.0F) - (settings.field_74368_y.field_74513_e ? 1.0F : 0.0F);
        this.field_78901_c = settings.field_74314_A.field_74513_e;
        // Sneaking leaves the move values unscaled here; Minecraft multiplies them by 0.3.
        this.field_78899_d = settings.field_74311_E.field_74513_e;
    }
}
