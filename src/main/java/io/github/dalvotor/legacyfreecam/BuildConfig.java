package io.github.dalvotor.legacyfreecam;

/**
 * Compile-time build flags.
 */
public final class BuildConfig {
    /** Edition flavor for the current build. */
    public static final String EDITION = "fair";

    /**
     * When {@code true}: the freecam collides with blocks and fullbright is off.
     */
    public static final boolean FAIR = true;

    private BuildConfig() {}
}
