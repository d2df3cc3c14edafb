package com.garvario.bank.ccb.view;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
}
