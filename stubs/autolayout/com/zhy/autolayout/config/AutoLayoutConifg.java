package com.zhy.autolayout.config;

/**
 * Stand-in for AutoLayout's AutoLayoutConifg (com.zhy.autolayout, not served by any registry
 * here): the library's settings. The stand-in scales nothing (see AutoLinearLayout); it keeps the
 * "use the whole device size" setting only.
 */
public class AutoLayoutConifg {
    private static final AutoLayoutConifg INSTANCE = new AutoLayoutConifg();
    private boolean useDeviceSize;

    private AutoLayoutConifg() {
    }

    public static AutoLayoutConifg getInstance() {
        return INSTANCE;
    }

    public AutoLayoutConifg useDeviceSize() {
        useDeviceSize = true;
        return this;
    }

    public boolean isUseDeviceSize() {
        return useDeviceSize;
    }
}
