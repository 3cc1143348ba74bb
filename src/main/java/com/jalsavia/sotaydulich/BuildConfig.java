package com.jalsavia.sotaydulich;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
