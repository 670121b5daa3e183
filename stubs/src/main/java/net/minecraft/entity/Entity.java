// Stand-in for Minecraft 1.6.4's Entity, written from this mod's calls: position, look and bounding box.
package net.minecraft.entity;

import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public class Entity {

    public World field_70170_p;
    public final AxisAlignedBB field_70121_D = new AxisAlignedBB(0, 0, 0, 0, 0, 0);
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public double field_70169_q;
    public double field_70167_r;
    public double field_70166_s;
    public double field_70142_S;
    public double field_70137_T;
    public double field_70136_U;
    public float field_70177_z;
    public float field_70125_A;
    public float field_70126_B;
    public float field_70127_C;
    public float field_70129_M;
    public boolean field_70145_X;
    private float width = 0.6F;
    private float height = 1.8F;

    public Entity(World world) {
        this.field_70170_p = world;
    }

    /** Sets the size of the bounding box. */
    protected void func_70105_a(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** Sets position and look. */
    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        // Leaves the previous-position and previous-rotation fields alone; the game's version sets
        // them to the new values as well.
        this.field_70177_z = yaw;
        this.field_70125_A = pitch;
        func_70107_b(x, y, z);
    }

    /** Sets the position and puts the bounding box around it. */
    public void func_70107_b(double x, double y, double z) {
        this.field_70165_t = x;
        this.field_70163_u = y;
        this.field_70161_v = z;
        double bottom = y - field_70129_M;
        field_70121_D.func_72324_b(x - width / 2, bottom, z - width / 2, x + width / 2, bottom + height, z + width / 2);
    }
}
