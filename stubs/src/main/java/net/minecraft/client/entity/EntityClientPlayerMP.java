// Stand-in for Minecraft 1.6.4's client player, written from this mod's calls: it walks by its movement input.
package net.minecraft.client.entity;

import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MovementInput;
import net.minecraft.util.MovementInputFromOptions;
import net.minecraft.world.World;

public class EntityClientPlayerMP extends EntityLivingBase {

    /** Blocks a tick that a full key press walks. */
    private static final double WALK_SPEED = 0.1;

    public MovementInput field_71158_b;

    public EntityClientPlayerMP(World world, GameSettings settings) {
        super(world);
        this.field_71158_b = new MovementInputFromOptions(settings);
    }

    /** One client tick: updates the input and walks by it along the yaw. */
    public void onUpdate() {
        // Walks input × 0.1 along the yaw, with no gravity, collision or friction, unlike the
        // game's player; forward 1 at yaw 0 moves +0.1 in z.
        field_71158_b.func_78898_a();
        double yaw = Math.toRadians(field_70177_z);
        double forward = field_71158_b.field_78900_b * WALK_SPEED;
        double strafe = field_71158_b.field_78902_a * WALK_SPEED;
        func_70107_b(
                field_70165_t + strafe * Math.cos(yaw) - forward * Math.sin(yaw),
                field_70163_u,
                field_70161_v + forward * Math.cos(yaw) + strafe * Math.sin(yaw));
    }
}
