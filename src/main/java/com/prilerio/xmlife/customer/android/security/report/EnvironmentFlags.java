/*
 * Collects the results of the environment scan, such as root, debug, hook, emulator and ARM
 * indicators, plus optional detail strings. Each value stays null until a detector sets it.
 */
package com.prilerio.xmlife.customer.android.security.report;

import java.util.ArrayList;
import java.util.List;

public class EnvironmentFlags {

    private Boolean rootFlag;
    private String rootPath;
    private Boolean debugFlag;
    private String debugInfo;
    private Boolean hookFlag;
    private Boolean emulatorFlag;
    private Boolean armFlag;

    /**
     * Created empty and only exposed live through getProperties, with no setter, so detectors
     * append to it rather than replace it.
     */
    private List<BuildProperty> properties = new ArrayList<>();

    public void setRootFlag(Boolean rootFlag) {
        this.rootFlag = rootFlag;
    }

    public void setRootPath(String rootPath) {
        this.rootPath = rootPath;
    }

    public void setDebugFlag(Boolean debugFlag) {
        this.debugFlag = debugFlag;
    }

    public void setDebugInfo(String debugInfo) {
        this.debugInfo = debugInfo;
    }

    public void setHookFlag(Boolean hookFlag) {
        this.hookFlag = hookFlag;
    }

    public void setEmulatorFlag(Boolean emulatorFlag) {
        this.emulatorFlag = emulatorFlag;
    }

    public void setArmFlag(Boolean armFlag) {
        this.armFlag = armFlag;
    }

    public List<BuildProperty> getProperties() {
        return properties;
    }

}
