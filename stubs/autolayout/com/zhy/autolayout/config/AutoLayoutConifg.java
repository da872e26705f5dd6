package com.zhy.autolayout.config;

/**
 * Stand-in for AutoLayout's AutoLayoutConifg (com.zhy.autolayout, not served by any registry
 * here): the library's settings. The stand-in scales nothing (see AutoLinearLayout), so the
 * "use the whole device size" setting does nothing.
 */
public class AutoLayoutConifg {
    private static final AutoLayoutConifg INSTANCE = new AutoLayoutConifg();

    private AutoLayoutConifg() {
    }

    public static AutoLayoutConifg getInstance() {
        return INSTANCE;
    }

    public AutoLayoutConifg useDeviceSize() {
        return this;
    }
}
