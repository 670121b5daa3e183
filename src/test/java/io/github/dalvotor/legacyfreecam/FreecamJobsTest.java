/*
 * Runs the mod end to end on the client that Main builds. Each test sets LWJGL key states, the
 * player's look, solid blocks or the sprint properties file, then advances client ticks and render
 * frames and checks where the camera and the player end up. The game, the original player and the
 * registered handlers are static and shared by every test, so freshWorld must undo whatever the
 * previous test changed. The tests in the second group pin the speeds, limits and config rules
 * that the job tests depend on.
 */
package io.github.dalvotor.legacyfreecam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.common.registry.TickRegistry;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.main.Main;
import net.minecraft.entity.Entity;
import net.minecraft.util.MovementInput;
import net.minecraft.util.MovementInputFromOptions;
import net.minecraft.world.World;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

/**
 * The jobs of ../shared/JOBS.md, each through the mod as the stand-in client loads it, driven by
 * keys, the player's look, blocks, the sprint file and ticks. The mod is loaded once per JVM.
 */
public class FreecamJobsTest {

    /**
     * LWJGL key codes; W, A and S match the forward, left and back bindings in GameSettings (17,
     * 30, 31), so they drive the camera's movement.
     */
    private static final int F6 = 64, W = 17, S = 31, A = 30, LCONTROL = 29;
    /**
     * Tolerance for the double comparisons; the positions are sums of 0.6 steps and are not exact
     * in binary.
     */
    private static final double EPS = 1.0E-6;

    private static Minecraft mc;
    private static EntityClientPlayerMP player;
    private static File config;
    /**
     * Only its increments matter: each write adds 1000 ms, so every write across all tests gets a
     * later time than the one before.
     */
    private static long configStamp = 1500000000000L;

    @BeforeClass
    public static void loadMod() throws Exception {
        // A new temporary game directory for each run, so the sprint file starts absent.
        File gameDir = Files.createTempDirectory("legacyfreecam").toFile();
        config = new File(gameDir, "config/easysprint.properties");
        // FileWriter does not create folders, so config must exist before writeConfig runs.
        config.getParentFile().mkdirs();
        mc = Main.start(LegacyFreecam.class.getName(), gameDir);
        // Kept so that freshWorld can put it back after a test swaps in a respawned player.
        player = mc.field_71439_g;
    }

    /** All keys up and freecam off, then a new empty world with the player back at its start. */
    @Before
    public void freshWorld() {
        // LWJGL key codes fit in 0 to 255, so this releases every key.
        for (int key = 0; key < 256; key++) {
            Keyboard.setKeyDown(key, false);
        }
        // One tick with all keys up makes the key handler record every key as released at tick
        // end, so the F6 press below counts as a new press.
        tick(1);
        // Freecam is left through the key so the mod itself restores the view, the input and the
        // camera setting.
        if (FreecamManager.isActive()) {
            pressF6();
        }
        // With the file gone, the mod's sprint defaults apply to the next test.
        config.delete();
        // Needed after aRespawnedPlayerEndsFreecam, which installs a different player.
        mc.field_71439_g = player;
        // A new world drops any blocks that earlier tests placed.
        mc.loadWorld(new World());
        player.func_70012_b(0.5, 64.0, 0.5, 0.0F, 0.0F);
        // A fresh input in case a test left the player holding the one freecam swapped in.
        player.field_71158_b = new MovementInputFromOptions(mc.field_71474_y);
        mc.field_71451_h = player;
        mc.field_71474_y.field_74320_O = 0;
    }

    /**
     * Each step is a client tick followed by a render frame, so both tick types that
     * FreecamTickHandler asks for run once.
     */
    private static void tick(int n) {
        for (int i = 0; i < n; i++) {
            mc.func_71407_l();
            mc.renderFrame();
        }
    }

    private static void pressF6() {
        // The key stays down for one tick, and the handler fires at that tick's end; the release
        // tick clears its state so the next call counts as a new press.
        Keyboard.setKeyDown(F6, true);
        tick(1);
        Keyboard.setKeyDown(F6, false);
        tick(1);
    }

    private static Entity camera() {
        return mc.field_71451_h;
    }

    /** How far the camera moves in one tick. */
    private static double step() {
        // Reads the camera after each tick, so if the view entity changes mid-tick the distance is
        // taken across two entities.
        double x = camera().field_70165_t, y = camera().field_70163_u, z = camera().field_70161_v;
        tick(1);
        double dx = camera().field_70165_t - x, dy = camera().field_70163_u - y, dz = camera().field_70161_v - z;
        // Euclidean distance; for example, one tick forward at base speed gives 0.6.
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /** Writes the sprint file with an mtime of its own, as two writes within a clock tick share one. */
    private static void writeConfig(String text) throws IOException {
        FileWriter out = new FileWriter(config);
        out.write(text);
        // The file is closed before its time is set, so the write cannot move the stamp
        // afterwards.
        out.close();
        config.setLastModified(configStamp += 1000);
    }

    private static void flyForwardWithTheSprintKey() {
        // No tick runs after the keys go down, so the caller's next step() both sees the press and
        // measures its move.
        pressF6();
        Keyboard.setKeyDown(W, true);
        Keyboard.setKeyDown(LCONTROL, true);
    }

    // ----- one test a job -----

    @Test
    public void loadRegistersF6AloneAndTheTickHandler() {
        assertTrue(LegacyFreecam.proxy instanceof ClientProxy);
        List<ITickHandler> handlers = TickRegistry.clientHandlers;
        // Order matters: the key handler is registered first and the tick handler second.
        assertEquals(2, handlers.size());
        ModKeyHandler keys = (ModKeyHandler) handlers.get(0);
        // A single binding (F6) means the fair build, in which ModKeyHandler leaves out the
        // fullbright key.
        assertEquals(1, keys.keyBindings.length);
        assertEquals(F6, keys.keyBindings[0].field_74512_d);
        assertTrue(handlers.get(1) instanceof FreecamTickHandler);
        assertEquals(EnumSet.of(TickType.CLIENT, TickType.RENDER), handlers.get(1).ticks());
    }

    @Test
    public void f6TogglesFreecamOnAndOff() {
        MovementInput input = player.field_71158_b;
        // A non-zero view setting shows both that freecam forces first person (0) and that it
        // restores the old value (2).
        mc.field_71474_y.field_74320_O = 2;
        player.func_70012_b(3.0, 70.0, -2.0, 45.0F, 10.0F);
        pressF6();
        assertTrue(FreecamManager.isActive());
        assertTrue(camera() instanceof EntityCamera);
        assertEquals(3.0, camera().field_70165_t, EPS);
        assertEquals(70.0, camera().field_70163_u, EPS);
        assertEquals(-2.0, camera().field_70161_v, EPS);
        assertEquals(45.0F, camera().field_70177_z, EPS);
        assertEquals(10.0F, camera().field_70125_A, EPS);
        // The player's input is swapped out, so movement keys stop walking the player while the
        // camera flies.
        assertTrue(player.field_71158_b instanceof DummyMovementInput);
        assertEquals(0, mc.field_71474_y.field_74320_O);

        // The look is changed while freecam is on; after the toggle off the player is back at the
        // saved 45, so the change did not stay on the player.
        player.field_70177_z += 30.0F;
        pressF6();
        assertFalse(FreecamManager.isActive());
        assertSame(player, mc.field_71451_h);
        assertSame(input, player.field_71158_b);
        assertEquals(2, mc.field_71474_y.field_74320_O);
        assertEquals(45.0F, player.field_70177_z, EPS);
        assertEquals(10.0F, player.field_70125_A, EPS);

        World world = mc.field_71441_e;
        // With no world loaded, F6 neither turns freecam on nor moves the view.
        mc.field_71441_e = null;
        pressF6();
        mc.field_71441_e = world;
        assertFalse(FreecamManager.isActive());
        assertSame(player, mc.field_71451_h);
    }

    @Test
    public void forwardFliesTheCameraWhileThePlayerStandsStill() {
        pressF6();
        Keyboard.setKeyDown(W, true);
        tick(5);
        // Five ticks of 0.6 along +z at yaw 0: 0.5 + 3.0 = 3.5, while the player stays at 0.5.
        assertEquals(3.5, camera().field_70161_v, EPS);
        assertEquals(0.5, camera().field_70165_t, EPS);
        assertEquals(0.5, player.field_70161_v, EPS);
    }

    @Test
    public void mouseLookMovesOntoTheCamera() {
        pressF6();
        player.field_70177_z += 30.0F;
        // One render frame moves the 30 degrees onto the camera and sets the player's yaw back to
        // 0.
        mc.renderFrame();
        assertEquals(30.0F, camera().field_70177_z, EPS);
        assertEquals(0.0F, player.field_70177_z, EPS);
    }

    @Test
    public void aBlockAheadStopsTheCamera() {
        mc.field_71441_e.setBlockSolid(0, 64, 2);
        pressF6();
        Keyboard.setKeyDown(W, true);
        tick(5);
        // Unblocked, the camera would reach 3.5 as above; it stops 0.1 short of z 2.
        assertEquals(1.9, camera().field_70161_v, EPS);
    }

    @Test
    public void doubleTapOfForwardBoosts() {
        pressF6();
        // The boosted move is four times the base step: 4 × 0.6 = 2.4.
        assertEquals(2.4, doubleTap(6), EPS);
    }

    /** Presses W, releases it, presses it again {@code gap} ticks after the first press; the last move. */
    private static double doubleTap(int gap) {
        Keyboard.setKeyDown(W, true);
        tick(1);
        Keyboard.setKeyDown(W, false);
        // The second press comes at tick `gap` counted from the first press; the first tick has
        // already moved the camera 0.6.
        tick(gap - 1);
        Keyboard.setKeyDown(W, true);
        return step();
    }

    @Test
    public void aNewWorldEndsFreecam() {
        mc.field_71474_y.field_74320_O = 1;
        pressF6();
        mc.loadWorld(new World());
        tick(1);
        assertFalse(FreecamManager.isActive());
        assertSame(player, mc.field_71451_h);
        // The camera setting from before freecam (1) comes back when the new world ends freecam.
        assertEquals(1, mc.field_71474_y.field_74320_O);
    }

    /** A respawn in the same world brings a new player, as the game's respawn does. */
    @Test
    public void aRespawnedPlayerEndsFreecam() {
        pressF6();
        EntityClientPlayerMP respawned = new EntityClientPlayerMP(mc.field_71441_e, mc.field_71474_y);
        mc.field_71439_g = respawned;
        mc.field_71451_h = respawned;
        // Checks that ending freecam does not write the old player's saved look onto the new
        // player; the delta 0 demands the exact value.
        respawned.field_70177_z = 30.0F;
        tick(1);
        assertFalse(FreecamManager.isActive());
        assertEquals(30.0F, respawned.field_70177_z, 0.0F);
    }

    @Test
    public void fullbrightMaxesGammaAndGivesItBack() {
        mc.field_71474_y.field_74333_Y = 0.5F;
        FullbrightManager.toggle();
        assertEquals(100.0F, mc.field_71474_y.field_74333_Y, EPS);
        FullbrightManager.toggle();
        assertEquals(0.5F, mc.field_71474_y.field_74333_Y, EPS);

        // If gamma is already at 100 when fullbright turns on, turning it off gives 1.0 rather
        // than 100.
        mc.field_71474_y.field_74333_Y = 100.0F;
        FullbrightManager.toggle();
        FullbrightManager.toggle();
        assertEquals(1.0F, mc.field_71474_y.field_74333_Y, EPS);
    }

    // ----- the rules the jobs rest on -----

    @Test
    public void aDiagonalIsNormalisedAndOppositeKeysCancel() {
        pressF6();
        Keyboard.setKeyDown(W, true);
        Keyboard.setKeyDown(A, true);
        // W and A together still move 0.6 in all, not 0.6 × √2 ≈ 0.85.
        assertEquals(0.6, step(), EPS);
        // Left at yaw 0 is +x, so both axes move by the same 0.6/√2 ≈ 0.424.
        assertEquals(camera().field_70161_v - 0.5, camera().field_70165_t - 0.5, EPS);
        Keyboard.setKeyDown(A, false);
        Keyboard.setKeyDown(S, true);
        // Forward and back cancel, so the camera does not move.
        assertEquals(0.0, step(), EPS);
    }

    @Test
    public void pitchIsHeldAt90AndForwardThenFliesStraightDown() {
        pressF6();
        // 0 + 120 would pass straight down, so the camera's pitch is held at 90.
        player.field_70125_A += 120.0F;
        mc.renderFrame();
        assertEquals(90.0F, camera().field_70125_A, EPS);
        Keyboard.setKeyDown(W, true);
        tick(1);
        // At pitch 90 forward is straight down: 64 − 0.6 = 63.4, with z unchanged.
        assertEquals(63.4, camera().field_70163_u, EPS);
        assertEquals(0.5, camera().field_70161_v, EPS);
    }

    @Test
    public void theCameraSlidesAlongAWall() {
        // A wall along x from 0 to 3 at z 2, wide enough that the camera stays in front of it for
        // all six ticks.
        for (int x = 0; x < 4; x++) {
            mc.field_71441_e.setBlockSolid(x, 64, 2);
        }
        pressF6();
        Keyboard.setKeyDown(W, true);
        Keyboard.setKeyDown(A, true);
        tick(6);
        assertEquals(1.9, camera().field_70161_v, EPS);
        // z stops at 1.9 while x keeps its diagonal share: 0.5 + 6 × 0.424 ≈ 3.05.
        assertEquals(0.5 + 6 * 0.6 / Math.sqrt(2), camera().field_70165_t, EPS);
    }

    @Test
    public void aSecondPressSevenTicksLaterDoesNotBoost() {
        pressF6();
        // Seven ticks between the presses is outside the boost window that six ticks falls within,
        // so this is the plain 0.6.
        assertEquals(0.6, doubleTap(7), EPS);
    }

    @Test
    public void theSprintKeyBoostsWhileHeld() {
        flyForwardWithTheSprintKey();
        assertEquals(2.4, step(), EPS);
        Keyboard.setKeyDown(LCONTROL, false);
        assertEquals(0.6, step(), EPS);
    }

    @Test
    public void inToggleModeEachPressFlipsTheBoost() throws IOException {
        writeConfig("toggleMode=true\n");
        flyForwardWithTheSprintKey();
        assertEquals(2.4, step(), EPS);
        Keyboard.setKeyDown(LCONTROL, false);
        // In toggle mode the release keeps the boost on; only the next press turns it off.
        assertEquals(2.4, step(), EPS);
        Keyboard.setKeyDown(LCONTROL, true);
        assertEquals(0.6, step(), EPS);
    }

    @Test
    public void keycodeZeroTurnsTheKeyOffUntilTheFileIsEdited() throws IOException {
        // Key code 0 turns the sprint key off, so holding the control key does nothing.
        writeConfig("keycode=0\n");
        flyForwardWithTheSprintKey();
        assertEquals(0.6, step(), EPS);
        // The newer file time makes the mod read the file again on the next tick, and the held
        // control key boosts at once.
        writeConfig("keycode=" + LCONTROL + "\n");
        assertEquals(2.4, step(), EPS);
    }

    @Test
    public void aNonNumericKeycodeGivesTheDefaults() throws IOException {
        // A bad key code makes the whole file fall back to defaults, so toggleMode=true is ignored
        // as well and releasing the key ends the boost.
        writeConfig("keycode=ctrl\ntoggleMode=true\n");
        flyForwardWithTheSprintKey();
        assertEquals(2.4, step(), EPS);
        Keyboard.setKeyDown(LCONTROL, false);
        assertEquals(0.6, step(), EPS);
    }
}
