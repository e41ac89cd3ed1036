/*
 * Records whether each of the three system checks fired: property, build and CPU. Each Boolean
 * stays null until its setter runs, and SystemPropertyChecker fills them while AntiCheatChecker
 * scores them.
 */
package com.prilerio.xmlife.customer.android.security.report;

import java.util.ArrayList;
import java.util.List;

public class SystemFlags {

    private Boolean propertyEnabled;
    private Boolean buildEnabled;
    private Boolean cpuEnabled;

    private List<Object> extras = new ArrayList<>();

    public void setPropertyEnabled(Boolean propertyEnabled) {
        this.propertyEnabled = propertyEnabled;
    }

    public void setBuildEnabled(Boolean buildEnabled) {
        this.buildEnabled = buildEnabled;
    }

    public void setCpuEnabled(Boolean cpuEnabled) {
        this.cpuEnabled = cpuEnabled;
    }
}
