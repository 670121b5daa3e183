// Stand-in for Minecraft 1.6.4's client, written from this mod's calls: the game's state and its tick loop.
package net.minecraft.client;

import java.io.File;

import cpw.mods.fml.common.TickType;
import cpw.mods.fml.common.registry.TickRegistry;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

import org.lwjgl.input.Keyboard;

public class Minecraft {

    private static Minecraft instance;

    public EntityClientPlayerMP field_71439_g;
    public World field_71441_e;
    public GameSettings field_71474_y = new GameSettings();
    /** The entity the view is rendered from. */
    public EntityLivingBase field_71451_h;
    /** The game directory. */
    public File field_71412_D;

    public Minecraft(File gameDir) {
        this.field_71412_D = gameDir;
        instance = this;
    }

    /** The instance the host made. */
    public static Minecraft func_71410_x() {
        return instance;
    }

    /** Puts {@code world} in place of the current one and moves the player into it. */
    public void loadWorld(World world) {
        this.field_71441_e = world;
        if (field_71439_g != null) {
            field_71439_g.field_70170_p = world;
        }
    }

    /** One client tick: key states, tick start of the client handlers, the player, their tick end. */
    public void func_71407_l() {
        for (KeyBinding binding : field_71474_y.movementKeys) {
            binding.field_74513_e = Keyboard.isKeyDown(binding.field_74512_d);
        }
        TickRegistry.tick(TickType.CLIENT, true);
        if (field_71439_g != null) {
            field_71439_g.onUpdate();
        }
        TickRegistry.tick(TickType.CLIENT, false);
    }

    /** One render frame: tick start and tick end of the render handlers. */
    public void renderFrame() {
        // Draws nothing between the two calls, where the game renders the world between its render
        // tick start and end.
        TickRegistry.tick(TickType.RENDER, true);
        TickRegistry.tick(TickType.RENDER, false);
    }
}
