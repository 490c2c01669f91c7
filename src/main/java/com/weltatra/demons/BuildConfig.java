package com.weltatra.demons;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
