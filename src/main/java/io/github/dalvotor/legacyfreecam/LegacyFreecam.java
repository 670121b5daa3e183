/*
 * Entry point for the loader, which fills the static proxy with a new instance of the clientSide
 * class and then calls preInit and init in that order. Each handler passes the event on to the
 * proxy and ignores its contents.
 */
package io.github.dalvotor.legacyfreecam;

import java.util.logging.Logger;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

/**
 * The mod class the host loads. Both lifecycle events are handed to the sided proxy.
 */
@Mod(modid = "legacyfreecam", name = "Legacy Freecam", version = "1.0")
public class LegacyFreecam {

    public static final Logger LOGGER = Logger.getLogger("LegacyFreecam");

    /**
     * The field is static so the loader can set it before any instance exists; the test checks
     * that the client side gets a ClientProxy.
     */
    @SidedProxy(clientSide = "io.github.dalvotor.legacyfreecam.ClientProxy", serverSide = "io.github.dalvotor.legacyfreecam.CommonProxy")
    public static CommonProxy proxy;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        proxy.preInit();
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        proxy.init();
    }
}
