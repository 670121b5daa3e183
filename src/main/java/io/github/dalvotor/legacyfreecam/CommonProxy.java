/*
 * Base proxy whose preInit and init do nothing; ClientProxy overrides init.
 */
package io.github.dalvotor.legacyfreecam;

public class CommonProxy {

    public void preInit() {}

    public void init() {}
}
