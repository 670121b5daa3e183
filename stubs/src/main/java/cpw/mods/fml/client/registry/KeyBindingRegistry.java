// Stand-in for FML's KeyBindingRegistry (Minecraft 1.6.4), written from this mod's calls.
package cpw.mods.fml.client.registry;

import java.util.EnumSet;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.client.settings.KeyBinding;

import org.lwjgl.input.Keyboard;

public class KeyBindingRegistry {

    public static void registerKeyBinding(KeyHandler handler) {
        TickRegistry.registerTickHandler(handler, Side.CLIENT);
    }

    /** Reads its bindings' keys at tick start and tick end and reports presses and releases. */
    public abstract static class KeyHandler implements ITickHandler {

        public final KeyBinding[] keyBindings;
        private final boolean[] repeatings;
        /** Each key's state at the last tick end. */
        private final boolean[] keyDown;

        public KeyHandler(KeyBinding[] keyBindings, boolean[] repeatings) {
            this.keyBindings = keyBindings;
            this.repeatings = repeatings;
            this.keyDown = new boolean[keyBindings.length];
        }

        public abstract void keyDown(EnumSet<TickType> types, KeyBinding kb, boolean tickEnd, boolean isRepeat);

        public abstract void keyUp(EnumSet<TickType> types, KeyBinding kb, boolean tickEnd);

        @Override
        public final void tickStart(EnumSet<TickType> type, Object... tickData) {
            keyTick(type, false);
        }

        @Override
        public final void tickEnd(EnumSet<TickType> type, Object... tickData) {
            keyTick(type, true);
        }

        private void keyTick(EnumSet<TickType> type, boolean tickEnd) {
            for (int i = 0; i < keyBindings.length; i++) {
                // Reads only the keyboard; FML's KeyHandler reads a mouse button for a negative
                // key code.
                boolean down = Keyboard.isKeyDown(keyBindings[i].field_74512_d);
                if (down && (!keyDown[i] || repeatings[i])) {
                    keyDown(type, keyBindings[i], tickEnd, keyDown[i]);
                } else if (!down && keyDown[i]) {
                    keyUp(type, keyBindings[i], tickEnd);
                }
                if (tickEnd) {
                    keyDown[i] = down;
                }
            }
        }
    }
}
