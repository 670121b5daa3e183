package io.github.dalvotor.legacyfreecam;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MovementInput;

import org.lwjgl.input.Keyboard;

/**
 * Freecam state and movement.
 *
 * While active, the render view is a separate {@link EntityCamera}. Mouse look applied to
 * the player is moved onto the camera and the player's look is held at its values from
 * when freecam started. Movement keys fly the camera, clipped against collision boxes.
 */
public final class FreecamManager {

    /**
     * Blocks per client tick after normalisation. Boosted, a move is 0.6 * 4.0 = 2.4 per tick.
     */
    private static final double SPEED = 0.6;
    private static final double BOOST = 4.0;
    /** Ticks within which a second W keypress counts as a self-sprint double-tap. */
    private static final int SPRINT_DOUBLE_TAP_WINDOW = 7;
    /** Collision half-extent when clipping the camera against blocks. */
    private static final double FAIR_COLLISION_HALF = 0.1;
    /**
     * All state is static, so there is one freecam session per client. camera, savedPlayer,
     * savedInput and the saved look only mean something while active is true.
     */
    private static boolean active = false;
    private static EntityCamera camera;
    /** The player freecam started for; a respawn replaces it with a new player object. */
    private static EntityClientPlayerMP savedPlayer;
    private static MovementInput savedInput;
    private static int savedThirdPerson;
    private static boolean sprinting;
    private static int sprintDoubleTapTimer;
    private static boolean forwardWasDown;
    // Sprint-key toggle-mode state.
    private static boolean sprintKeyToggledOn;
    private static boolean sprintKeyWasDown;
    // The player's look when freecam started; the player is held at these while freecam is on.
    private static float savedYaw;
    private static float savedPitch;
    private static float savedYawHead;
    private static float savedRenderYawOffset;

    private FreecamManager() {}

    public static boolean isActive() {
        return active;
    }

    /**
     * A press with no player or world is ignored and changes nothing.
     */
    public static void toggle() {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null || mc.field_71439_g == null || mc.field_71441_e == null) {
            return;
        }
        if (active) {
            disable(mc);
        } else {
            enable(mc);
        }
    }

    // ----- enable / disable -----

    private static void enable(Minecraft mc) {
        EntityClientPlayerMP player = mc.field_71439_g;

        // The camera is bound to the current world. validate resets freecam if the world object
        // later changes.
        camera = new EntityCamera(mc.field_71441_e);
        camera.field_70129_M = player.field_70129_M; // match the player's y offset
        camera.func_70012_b(
                player.field_70165_t,
                player.field_70163_u,
                player.field_70161_v,
                player.field_70177_z,
                player.field_70125_A);
        // Seed previous/last position and rotation so rendering doesn't interpolate from the origin.
        syncPrevPosition();
        camera.field_70126_B = camera.field_70177_z;
        camera.field_70127_C = camera.field_70125_A;

        // foldLookIntoCamera treats any difference from these saved values as mouse movement meant
        // for the camera.
        savedYaw = player.field_70177_z;
        savedPitch = player.field_70125_A;
        savedYawHead = player.field_70759_as;
        savedRenderYawOffset = player.field_70761_aq;

        // Ensure a known sprint state on enable.
        sprinting = false;
        sprintDoubleTapTimer = 0;
        forwardWasDown = false;
        sprintKeyToggledOn = false;
        sprintKeyWasDown = false;

        // The player's input is swapped out rather than cleared, so disable can put the original
        // object back. The dummy keeps the player still while the same keys fly the camera.
        savedPlayer = player;
        savedInput = player.field_71158_b;
        player.field_71158_b = new DummyMovementInput();

        savedThirdPerson = mc.field_71474_y.field_74320_O;
        // onClientTickEnd forces first person again every tick, so the view mode cannot change
        // mid-session.
        mc.field_71474_y.field_74320_O = 0;

        mc.field_71451_h = camera;
        active = true;
        LegacyFreecam.LOGGER.info("Freecam enabled");
    }

    /**
     * Puts back the render view, the input and the view mode. The look goes through
     * freezePlayerLook, so the player faces exactly as at enable, not where the camera looked.
     */
    private static void disable(Minecraft mc) {
        if (mc.field_71439_g != null) {
            mc.field_71451_h = mc.field_71439_g;
            if (savedInput != null) {
                mc.field_71439_g.field_71158_b = savedInput;
            }
            // Restore the player's look from before freecam.
            freezePlayerLook(mc.field_71439_g);
        }
        if (mc.field_71474_y != null) {
            mc.field_71474_y.field_74320_O = savedThirdPerson;
        }
        camera = null;
        savedPlayer = null;
        savedInput = null;
        active = false;
        LegacyFreecam.LOGGER.info("Freecam disabled");
    }

    // ----- ticks -----

    /**
     * Start of a client tick: move pending mouse look onto the camera and reset the
     * camera's previous position.
     */
    public static void onClientTickStart() {
        if (!active) {
            return;
        }
        Minecraft mc = Minecraft.func_71410_x();
        if (!validate(mc)) {
            return;
        }
        foldLookIntoCamera(mc.field_71439_g);
        // Previous position = current, so interpolation starts from where the camera is.
        syncPrevPosition();
    }

    public static void onClientTickEnd() {
        if (!active) {
            return;
        }
        Minecraft mc = Minecraft.func_71410_x();
        if (!validate(mc)) {
            return;
        }
        // Keep first-person view while freecam is active.
        mc.field_71474_y.field_74320_O = 0;
        // Movement happens at tick end, after syncPrevPosition at tick start. Rendering then
        // interpolates between this tick's start and end positions.
        moveCamera(mc);
    }

    /**
     * Start of a render tick: move mouse look made since the last tick onto the camera.
     */
    public static void onRenderTickStart() {
        if (!active) {
            return;
        }
        Minecraft mc = Minecraft.func_71410_x();
        if (!validate(mc)) {
            return;
        }
        // Folding on every render frame keeps the camera's look responsive between client ticks
        // and keeps the player's look pinned.
        foldLookIntoCamera(mc.field_71439_g);
    }

    // ----- easysprint behavior -----

    /** keyForward + self-sprint double-tap + (if enabled) toggle-mode state. */
    private static void updateSprint(Minecraft mc, GameSettings gs) {
        // Reload easysprint.properties if it changed.
        EasySprintConfig.refresh(mc);

        boolean forwardDown = gs.field_74351_w.field_74513_e;

        // Double-tapping forward starts sprinting; releasing it stops.
        boolean forwardTapped = forwardDown && !forwardWasDown;
        // The timer drops once per tick before the tap check. A second tap 1 to 6 ticks after the
        // first starts sprinting. At 7 ticks the timer has reached 0, so the tap opens a new
        // window instead.
        if (sprintDoubleTapTimer > 0) {
            sprintDoubleTapTimer--;
        }
        if (forwardTapped) {
            if (sprintDoubleTapTimer > 0) {
                sprinting = true;
            } else {
                sprintDoubleTapTimer = SPRINT_DOUBLE_TAP_WINDOW;
            }
        }
        if (!forwardDown) {
            sprinting = false;
        }
        forwardWasDown = forwardDown;

        // Sprint key: in toggle mode each press flips the toggle.
        int code = EasySprintConfig.keycode();
        // A keycode of zero or below never reads as down, so the toggle cannot flip.
        boolean keyDown = code > 0 && Keyboard.isKeyDown(code);
        if (EasySprintConfig.toggleMode()) {
            if (keyDown && !sprintKeyWasDown) {
                sprintKeyToggledOn = !sprintKeyToggledOn;
            }
        } else {
            // In hold mode the toggle is cleared, so switching the file to toggle mode always
            // starts with the toggle off.
            sprintKeyToggledOn = false;
        }
        sprintKeyWasDown = keyDown;
    }

    /** Self-sprint OR (toggle ? toggle-state : hold-of-key). */
    private static boolean isBoosting() {
        // Self-sprint boosts in either mode, whatever the sprint key is doing.
        if (sprinting) {
            return true;
        }
        int code = EasySprintConfig.keycode();
        if (code <= 0) {
            return false;
        }
        return EasySprintConfig.toggleMode() ? sprintKeyToggledOn : Keyboard.isKeyDown(code);
    }

    private static void moveCamera(Minecraft mc) {
        GameSettings gs = mc.field_71474_y;

        // updateSprint runs every tick, even with no movement keys held, so tap timing and key
        // edges stay current.
        updateSprint(mc, gs);

        double speed = SPEED;
        if (isBoosting()) {
            speed *= BOOST;
        }

        double yaw = Math.toRadians(camera.field_70177_z);
        double pitch = Math.toRadians(camera.field_70125_A);

        double sinYaw = Math.sin(yaw);
        double cosYaw = Math.cos(yaw);
        double sinPitch = Math.sin(pitch);
        double cosPitch = Math.cos(pitch);

        double dx = 0;
        double dy = 0;
        double dz = 0;

        // Flight direction; components accumulate as doubles, then scaled by `speed`.
        if (gs.field_74351_w.field_74513_e) { // keyForward
            // Forward follows the camera's full look. At yaw 0 and pitch 0 it is +z; at pitch 90
            // it is straight down (dy = -1).
            dx += -sinYaw * cosPitch;
            dz += cosYaw * cosPitch;
            dy += -sinPitch;
        }
        if (gs.field_74368_y.field_74513_e) { // keyBack
            dx += sinYaw * cosPitch;
            dz += -cosYaw * cosPitch;
            dy += sinPitch;
        }
        // Strafing stays horizontal whatever the pitch.
        if (gs.field_74370_x.field_74513_e) { // keyLeft
            dx += cosYaw;
            dz += sinYaw;
        }
        if (gs.field_74366_z.field_74513_e) { // keyRight
            dx += -cosYaw;
            dz += -sinYaw;
        }
        // Jump and sneak add a fixed world-vertical ±1, independent of look.
        if (gs.field_74314_A.field_74513_e) { // keyJump (raw Y)
            dy += 1;
        }
        if (gs.field_74311_E.field_74513_e) { // keySneak
            dy -= 1;
        }

        // Opposite keys cancel out. A near-zero sum skips the move, which also avoids dividing by
        // zero.
        double mag = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (mag < 1.0E-4) {
            return;
        }

        // Normalize, then scale to `speed`.
        dx = dx / mag * speed;
        dy = dy / mag * speed;
        dz = dz / mag * speed;

        moveCameraClipped(dx, dy, dz);
    }

    /**
     * Moves the camera by the given delta, clipping each axis in turn (y, x, z) against the
     * world's collision boxes so the camera slides along walls. The collision query box is
     * expanded along the movement.
     */
    private static void moveCameraClipped(double dx, double dy, double dz) {
        // The camera's box is reset to a 0.2-wide cube around its position before every move.
        double half = FAIR_COLLISION_HALF;
        AxisAlignedBB box = camera.field_70121_D;
        box.func_72324_b(
                camera.field_70165_t - half,
                camera.field_70163_u - half,
                camera.field_70161_v - half,
                camera.field_70165_t + half,
                camera.field_70163_u + half,
                camera.field_70161_v + half);
        // Collision boxes are fetched once for the box grown by the whole delta, then reused for
        // all three axes.
        List collisions = camera.field_70170_p.func_72945_a(camera, box.func_72321_a(dx, dy, dz));

        // Each axis is clipped and the box shifted by that amount before the next axis is tested,
        // so later axes are checked from the moved position.
        for (int i = 0; i < collisions.size(); i++) dy = ((AxisAlignedBB) collisions.get(i)).func_72323_b(box, dy);
        box.func_72317_d(0.0, dy, 0.0);
        for (int i = 0; i < collisions.size(); i++) dx = ((AxisAlignedBB) collisions.get(i)).func_72316_a(box, dx);
        box.func_72317_d(dx, 0.0, 0.0);
        for (int i = 0; i < collisions.size(); i++) dz = ((AxisAlignedBB) collisions.get(i)).func_72322_c(box, dz);
        box.func_72317_d(0.0, 0.0, dz);

        // The camera is re-centred on the moved box, which is how the clipped deltas take effect.
        camera.func_70107_b(
                (box.field_72340_a + box.field_72336_d) / 2.0,
                (box.field_72338_b + box.field_72337_e) / 2.0,
                (box.field_72339_c + box.field_72334_f) / 2.0);
    }

    // ----- state bridging -----

    /** prev = current position, so interpolation doesn't jump across a reposition. */
    private static void syncPrevPosition() {
        camera.field_70169_q = camera.field_70142_S = camera.field_70165_t;
        camera.field_70167_r = camera.field_70137_T = camera.field_70163_u;
        camera.field_70166_s = camera.field_70136_U = camera.field_70161_v;
    }

    /**
     * Moves any look change the mouse made on the player onto the camera (pitch clamped
     * to ±90), then puts the player's look back to the saved values.
     */
    private static void foldLookIntoCamera(EntityClientPlayerMP player) {
        // Any difference can only be input since the last fold, because every fold ends by
        // resetting the player to the saved look.
        float deltaYaw = player.field_70177_z - savedYaw;
        float deltaPitch = player.field_70125_A - savedPitch;
        if (deltaYaw != 0.0F || deltaPitch != 0.0F) {
            camera.field_70177_z += deltaYaw;
            camera.field_70125_A += deltaPitch;
            // Only pitch is clamped. Yaw is left unwrapped and can pass 360.
            if (camera.field_70125_A > 90.0F) {
                camera.field_70125_A = 90.0F;
            } else if (camera.field_70125_A < -90.0F) {
                camera.field_70125_A = -90.0F;
            }
            // The previous rotation is set equal to the current one, so the look does not
            // interpolate across the change.
            camera.field_70126_B = camera.field_70177_z;
            camera.field_70127_C = camera.field_70125_A;
        }
        freezePlayerLook(player);
    }

    /** Sets the player's look, head and body rotation (current and previous) to the saved values. */
    private static void freezePlayerLook(EntityClientPlayerMP player) {
        player.field_70177_z = savedYaw;
        player.field_70126_B = savedYaw;
        player.field_70125_A = savedPitch;
        player.field_70127_C = savedPitch;
        player.field_70759_as = savedYawHead;
        player.field_70758_at = savedYawHead;
        player.field_70761_aq = savedRenderYawOffset;
        player.field_70760_ar = savedRenderYawOffset;
    }

    // ----- guards -----

    /**
     * Returns true if freecam is safe to run. Force-resets the manager when the player
     * or world is gone, the camera is missing, the camera belongs to a different world, or
     * the player is not the one freecam started for.
     */
    private static boolean validate(Minecraft mc) {
        // Comparing worlds catches a world change in which a new world object replaced the one the
        // camera was built in. Comparing players catches a respawn in the same world.
        if (mc == null
                || mc.field_71439_g == null
                || mc.field_71441_e == null
                || camera == null
                || camera.field_70170_p != mc.field_71441_e
                || mc.field_71439_g != savedPlayer) {
            forceReset(mc);
            return false;
        }
        return true;
    }

    /** Silent cleanup — nothing is logged. */
    private static void forceReset(Minecraft mc) {
        // Unlike disable, this does not restore the player's input or look.
        active = false;
        camera = null;
        savedPlayer = null;
        savedInput = null;
        if (mc != null) {
            if (mc.field_71439_g != null) {
                mc.field_71451_h = mc.field_71439_g;
            }
            if (mc.field_71474_y != null) {
                mc.field_71474_y.field_74320_O = savedThirdPerson;
            }
        }
    }
}
