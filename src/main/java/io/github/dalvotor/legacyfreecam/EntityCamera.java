package io.github.dalvotor.legacyfreecam;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Client-side, size-less entity used as the render view entity while freecam is active.
 */
public class EntityCamera extends EntityLivingBase {

    /**
     * FreecamManager.enable creates this camera and positions it. This code only sets it as the
     * render view and never adds it to the world.
     */
    public EntityCamera(World world) {
        super(world);
        this.field_70145_X = true;
        // Zero size. FreecamManager sets its own small collision box around it before each move.
        this.func_70105_a(0.0F, 0.0F);
    }

    // Holds no items or equipment.
    public ItemStack func_70694_bm() { return null; }
    public ItemStack func_71124_b(int slot) { return null; }
    public void func_70062_b(int slot, ItemStack stack) {}
    /**
     * Returns a new array of five null slots on every call.
     */
    public ItemStack[] func_70035_c() { return new ItemStack[5]; }
}
