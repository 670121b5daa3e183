// Stand-in for Minecraft 1.6.4's EntityLivingBase, written from this mod's calls: head and body rotation.
package net.minecraft.entity;

import net.minecraft.world.World;

/**
 * Concrete here, whereas the game's EntityLivingBase is abstract.
 */
public class EntityLivingBase extends Entity {

    public float field_70759_as;
    public float field_70758_at;
    public float field_70761_aq;
    public float field_70760_ar;

    public EntityLivingBase(World world) {
        super(world);
    }
}
