// Stand-in for FML's Loader (Minecraft 1.6.4): loads a @Mod class by name on the client side, as FML does.
package cpw.mods.fml.common;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

public class Loader {

    /**
     * Sets each static @SidedProxy field to a new instance of its clientSide class, then calls the
     * mod's @Mod.EventHandler methods with pre-init, then with init. Returns the mod instance.
     */
    public static Object loadMod(String className) throws ReflectiveOperationException {
        Class<?> modClass = Class.forName(className);
        if (!modClass.isAnnotationPresent(Mod.class)) {
            throw new IllegalArgumentException(className + " is not a @Mod class");
        }
        for (Field field : modClass.getDeclaredFields()) {
            SidedProxy sided = field.getAnnotation(SidedProxy.class);
            if (sided != null && Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                // Always the clientSide class; FML picks the class for the side it runs on.
                field.set(null, Class.forName(sided.clientSide()).getDeclaredConstructor().newInstance());
            }
        }
        Object mod = modClass.getDeclaredConstructor().newInstance();
        // Only pre-init and init are fired; FML also fires construction and post-init events.
        fire(mod, new FMLPreInitializationEvent());
        fire(mod, new FMLInitializationEvent());
        return mod;
    }

    private static void fire(Object mod, Object event) throws ReflectiveOperationException {
        for (Method method : mod.getClass().getMethods()) {
            Class<?>[] params = method.getParameterTypes();
            if (method.isAnnotationPresent(Mod.EventHandler.class) && params.length == 1 && params[0].isInstance(event)) {
                method.invoke(mod, event);
            }
        }
    }
}
