// Stand-in for Minecraft 1.6.4's client main: makes the game, loads a @Mod class and reads typed commands
// in place of the keyboard, the mouse and the game loop.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Locale;

import cpw.mods.fml.common.Loader;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import org.lwjgl.input.Keyboard;

public class Main {

    /** Usage: Main MODCLASS [GAMEDIR] */
    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: Main MODCLASS [GAMEDIR]");
            System.exit(2);
        }
        // Reads typed commands from standard input; the game's Main parses launch options such as
        // the username and runs the game loop.
        Minecraft mc = start(args[0], new File(args.length > 1 ? args[1] : "."));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                command(mc, line.trim().split("\\s+"));
            } catch (RuntimeException e) {
                System.out.println("error: " + line.trim() + ": " + e);
            }
        }
    }

    /** Makes the game with a player at (0.5, 64.0, 0.5) in an empty world, then loads the mod. */
    public static Minecraft start(String modClass, File gameDir) throws ReflectiveOperationException {
        Minecraft mc = new Minecraft(gameDir);
        World world = new World();
        mc.field_71439_g = new EntityClientPlayerMP(world, mc.field_71474_y);
        mc.field_71439_g.func_70012_b(0.5, 64.0, 0.5, 0.0F, 0.0F);
        mc.loadWorld(world);
        mc.field_71451_h = mc.field_71439_g;
        // Loads only the one named class, where FML finds mods in the mods folder.
        Loader.loadMod(modClass);
        return mc;
    }

    private static void command(Minecraft mc, String[] words) {
        EntityClientPlayerMP player = mc.field_71439_g;
        String word = words[0];
        if (word.equals("press") || word.equals("release")) {
            Keyboard.setKeyDown(Integer.parseInt(words[1]), word.equals("press"));
        } else if (word.equals("tick")) {
            for (int n = words.length > 1 ? Integer.parseInt(words[1]) : 1; n > 0; n--) {
                mc.func_71407_l();
                mc.renderFrame();
            }
        } else if (word.equals("look")) {
            float yaw = Float.parseFloat(words[1]);
            float pitch = Float.parseFloat(words[2]);
            player.field_70177_z += yaw;
            player.field_70125_A += pitch;
        } else if (word.equals("block")) {
            mc.field_71441_e.setBlockSolid(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
        } else if (word.equals("world")) {
            mc.loadWorld(new World());
        } else if (word.equals("status")) {
            System.out.println(String.format(Locale.ROOT, "freecam %s view %s %s player %s thirdPersonView %d gamma %.2f",
                    mc.field_71451_h != player ? "on" : "off", mc.field_71451_h.getClass().getSimpleName(),
                    place(mc.field_71451_h), place(player), mc.field_71474_y.field_74320_O, mc.field_71474_y.field_74333_Y));
        } else if (!word.isEmpty()) {
            throw new IllegalArgumentException("unknown command " + word);
        }
    }

    /** x y z yaw pitch */
    private static String place(Entity entity) {
        return String.format(Locale.ROOT, "%.3f %.3f %.3f %.1f %.1f",
                entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, entity.field_70177_z, entity.field_70125_A);
    }
}
