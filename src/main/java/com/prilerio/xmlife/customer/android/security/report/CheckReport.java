/*
 * Mutable record of one check run, filled by AntiCheatChecker.buildReport. The detail, ARM flag
 * and build property list are created eagerly and reached through getters, so callers change them
 * in place. Environment flags, system flags and file result are instead replaced wholesale through
 * setters. Boxed fields stay null until set, except score, which starts at 0.
 */
package com.prilerio.xmlife.customer.android.security.report;

import java.util.ArrayList;
import java.util.List;

public class CheckReport {

    private String checkType;
    private Boolean rooted;
    private Boolean emulator;

    /**
     * Never reassigned, so codes written through getDetail stay in this report.
     */
    private CheckDetail detail = new CheckDetail();

    private Integer riskLevel;
    private Boolean debuggable;
    private Boolean hooked;

    private String token;
    private String userId;
    private String appId;
    private String deviceId;
    private Integer score = 0;

    /**
     * setTimestamps replaces this list with the caller's list rather than adding to it.
     */
    private List<Long> timestamps = new ArrayList<>();
    private List<BuildProperty> buildProperties = new ArrayList<>();
    private EnvironmentFlags environmentFlags = new EnvironmentFlags();
    private SystemFlags systemFlags = new SystemFlags();
    private BoolFlag armFlag = new BoolFlag();
    private FileResult fileResult = new FileResult();

    public void setRooted(Boolean rooted) {
        this.rooted = rooted;
    }

    public void setRiskLevel(Integer riskLevel) {
        this.riskLevel = riskLevel;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * Returns null until setEmulator has been called.
     */
    public Boolean getEmulator() {
        return emulator;
    }

    public Boolean getRooted() {
        return rooted;
    }

    public void setDebuggable(Boolean debuggable) {
        this.debuggable = debuggable;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setHooked(Boolean hooked) {
        this.hooked = hooked;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public CheckDetail getDetail() {
        return detail;
    }


    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Integer getScore() {
        return score;
    }

    /**
     * Returns the live list, so entries that buildReport adds go straight into this report.
     */
    public List<BuildProperty> getBuildProperties() {
        return buildProperties;
    }

    public BoolFlag getArmFlag() {
        return armFlag;
    }

    public void setEnvironmentFlags(EnvironmentFlags environmentFlags) {
        this.environmentFlags = environmentFlags;
    }

    public void setSystemFlags(SystemFlags systemFlags) {
        this.systemFlags = systemFlags;
    }
    
    public void setFileResult(FileResult fileResult) {
        this.fileResult = fileResult;
    }
    
    public void setEmulator(Boolean emulator) {
        this.emulator = emulator;
    }

    public void setTimestamps(List<Long> timestamps) {
        this.timestamps = timestamps;
    }

}
