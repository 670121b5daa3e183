// Stand-in for Minecraft 1.6.4's World, written from this mod's calls: a set of solid unit blocks.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.util.AxisAlignedBB;

public class World {

    private final List<AxisAlignedBB> solidBlocks = new ArrayList<AxisAlignedBB>();

    /** Makes the block at x, y, z solid. */
    public void setBlockSolid(int x, int y, int z) {
        solidBlocks.add(new AxisAlignedBB(x, y, z, x + 1, y + 1, z + 1));
    }

    /** The boxes of the solid blocks that strictly overlap {@code box}. */
    public List func_72945_a(Entity entity, AxisAlignedBB box) {
        // Ignores entity; Minecraft also returns nearby entities' collision boxes, which this stub
        // never does.
        List<AxisAlignedBB> hits = new ArrayList<AxisAlignedBB>();
        for (AxisAlignedBB block : solidBlocks) {
            if (block.intersects(box)) {
                hits.add(block);
            }
        }
        return hits;
    }
}
