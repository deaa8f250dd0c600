package com.nornedor.ramcharitmanas;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
