package com.veldalia.lovegreetings;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
