package com.galsabex.lastminuteflights;

/** Build constants (no Android Gradle plugin generates them here). */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
