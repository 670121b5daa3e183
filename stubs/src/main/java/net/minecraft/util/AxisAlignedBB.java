// Stand-in for Minecraft 1.6.4's AxisAlignedBB, written from this mod's calls: a box and its collision clipping.
package net.minecraft.util;

public class AxisAlignedBB {

    public double field_72340_a;
    public double field_72338_b;
    public double field_72339_c;
    public double field_72336_d;
    public double field_72337_e;
    public double field_72334_f;

    /**
     * Public here; the game's constructor is protected, and boxes come from getBoundingBox or the
     * pool.
     */
    public AxisAlignedBB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        func_72324_b(minX, minY, minZ, maxX, maxY, maxZ);
    }

    /** Sets the bounds in place. */
    public AxisAlignedBB func_72324_b(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        field_72340_a = minX;
        field_72338_b = minY;
        field_72339_c = minZ;
        field_72336_d = maxX;
        field_72337_e = maxY;
        field_72334_f = maxZ;
        return this;
    }

    /** A new box stretched by the move: a negative component lowers that min, a positive one raises that max. */
    public AxisAlignedBB func_72321_a(double dx, double dy, double dz) {
        return new AxisAlignedBB(
                field_72340_a + Math.min(dx, 0), field_72338_b + Math.min(dy, 0), field_72339_c + Math.min(dz, 0),
                field_72336_d + Math.max(dx, 0), field_72337_e + Math.max(dy, 0), field_72334_f + Math.max(dz, 0));
    }

    /** Shifts the box in place. */
    public AxisAlignedBB func_72317_d(double dx, double dy, double dz) {
        return func_72324_b(field_72340_a + dx, field_72338_b + dy, field_72339_c + dz, field_72336_d + dx, field_72337_e + dy, field_72334_f + dz);
    }

    /** Shortens a move of {@code box} along x so it stops at this box's face. */
    public double func_72316_a(AxisAlignedBB box, double dx) {
        boolean across = overlaps(field_72338_b, field_72337_e, box.field_72338_b, box.field_72337_e)
                && overlaps(field_72339_c, field_72334_f, box.field_72339_c, box.field_72334_f);
        return clip(across, dx, field_72340_a, field_72336_d, box.field_72340_a, box.field_72336_d);
    }

    /** Shortens a move of {@code box} along y so it stops at this box's face. */
    public double func_72323_b(AxisAlignedBB box, double dy) {
        boolean across = overlaps(field_72340_a, field_72336_d, box.field_72340_a, box.field_72336_d)
                && overlaps(field_72339_c, field_72334_f, box.field_72339_c, box.field_72334_f);
        return clip(across, dy, field_72338_b, field_72337_e, box.field_72338_b, box.field_72337_e);
    }

    /** Shortens a move of {@code box} along z so it stops at this box's face. */
    public double func_72322_c(AxisAlignedBB box, double dz) {
        boolean across = overlaps(field_72340_a, field_72336_d, box.field_72340_a, box.field_72336_d)
                && overlaps(field_72338_b, field_72337_e, box.field_72338_b, box.field_72337_e);
        return clip(across, dz, field_72339_c, field_72334_f, box.field_72339_c, box.field_72334_f);
    }

    /** True when this box and {@code box} overlap strictly on all three axes. */
    public boolean intersects(AxisAlignedBB box) {
        return overlaps(field_72340_a, field_72336_d, box.field_72340_a, box.field_72336_d)
                && overlaps(field_72338_b, field_72337_e, box.field_72338_b, box.field_72337_e)
                && overlaps(field_72339_c, field_72334_f, box.field_72339_c, box.field_72334_f);
    }

    private static boolean overlaps(double min, double max, double otherMin, double otherMax) {
        return otherMax > min && otherMin < max;
    }

    /** The move along one axis, cut so a box from otherMin to otherMax stops at the face of min to max. */
    private static double clip(boolean across, double move, double min, double max, double otherMin, double otherMax) {
        if (across && move > 0 && otherMax <= min) {
            return Math.min(move, min - otherMax);
        }
        if (across && move < 0 && otherMin >= max) {
            return Math.max(move, max - otherMin);
        }
        return move;
    }
}
