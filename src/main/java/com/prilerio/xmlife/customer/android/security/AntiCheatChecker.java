/*
 * Runs a series of device checks and collects them into a CheckReport with a summed score.
 * buildReport is the entry point: it creates the report that every check method writes into, so
 * calling a check before buildReport has run once fails on a null report. Emulator checks add
 * weighted points, and any positive emulator sum marks the report as emulator. The hook-app check
 * adds 3 points, while the hook-framework check only sets a flag and scores 0. One instance built
 * on the application context is shared, and its report is replaced on each buildReport call.
 */
package com.prilerio.xmlife.customer.android.security;

import android.content.Context;
import android.os.Build;

import com.prilerio.xmlife.customer.android.config.FeatureFlags;
import com.prilerio.xmlife.customer.android.security.emulator.ArmCheckRunner;
import com.prilerio.xmlife.customer.android.security.emulator.EmulatorDetector;
import com.prilerio.xmlife.customer.android.security.emulator.EmulatorSocketDetector;
import com.prilerio.xmlife.customer.android.security.emulator.SystemPropertyChecker;
import com.prilerio.xmlife.customer.android.security.report.BuildProperty;
import com.prilerio.xmlife.customer.android.security.report.CheckReport;
import com.prilerio.xmlife.customer.android.security.report.EnvironmentFlags;
import com.prilerio.xmlife.customer.android.security.report.FileResult;
import com.prilerio.xmlife.customer.android.security.report.SystemFlags;
import com.prilerio.xmlife.customer.android.security.xposed.HookFrameworkChecker;
import com.prilerio.xmlife.customer.android.security.xposed.XposedDetector;
import com.prilerio.xmlife.customer.android.utils.StringUtils;

import java.io.IOException;

public class AntiCheatChecker {

    private static AntiCheatChecker instance;

    private Context context;

    private CheckReport report;
    private boolean hookDetected;
    /**
     * Set by checkHookFile and checkRootEnvironment and read back by buildReport, so those checks
     * must run before the report fields are filled.
     */
    private boolean rootDetected;

    private AntiCheatChecker(Context context) {
        this.context = context;
    }

    public static synchronized AntiCheatChecker getInstance(Context context) {
        // Only the first call's context is used; later calls ignore their argument, and storing
        // the application context avoids keeping an Activity alive.
        if (null == instance) {
            instance = new AntiCheatChecker(context.getApplicationContext());
        }
        return instance;
    }

    // 环境检测
    public int checkEnvironment() {
        EnvironmentFlags flags = new EnvironmentFlags();

        // Weights are interfaces 3, build properties 1, subscriber id 3, line1 number 3 and
        // operator 2, giving a range of 0 to 12; each detector also records into flags.
        int s = 0;

        // The interface check runs first and still records into flags on Huawei devices, where
        // only its 3 points are withheld; a null manufacturer counts as empty.
        if (EmulatorDetector.checkNetworkInterfaces(flags) && !"huawei".equalsIgnoreCase(StringUtils.nullToEmpty(Build.MANUFACTURER).trim())) {
            s += 3;
        }
        if (EmulatorDetector.checkBuildProperties(context, flags)) {
            s += 1;
        }
        if (EmulatorDetector.checkSubscriberId(context, flags)) {
            s += 3;
        }
        if (EmulatorDetector.checkLine1Number(context, flags)) {
            s += 3;
        }
        if (EmulatorDetector.checkNetworkOperator(context, flags)) {
            s += 2;
        }

        report.setEnvironmentFlags(flags);

        return s;
    }

    // 系统标记
    public int checkSystemFlags() {
        SystemFlags flags = new SystemFlags();
        // Weights are property 2, build 1 and CPU 2, so the score ranges 0 to 5.
        int s = 0;

        if (SystemPropertyChecker.checkPropertyFlag(flags)) {
            s += 2;
        }
        if (SystemPropertyChecker.checkBuildFlag(flags)) {
            s += 1;
        }
        if (SystemPropertyChecker.checkCpuFlag(flags)) {
            s += 2;
        }

        report.setSystemFlags(flags);

        return s;
    }

    // 判断是否是模拟器环境
    public int checkCpuAbi() {
        int s = 0;
        // The ARM flag is set on both branches, so after this call it is never left null.
        if (EmulatorSocketDetector.hasEmulatorSocket()) {
            s += 3;
            report.getArmFlag().setFlag(true);
        } else {
            report.getArmFlag().setFlag(false);
        }
        return s;
    }

    // ARM检测
    public int checkArmBinary() {
        int s = 0;
        // Only IOException is caught here; any other exception from extraction propagates out of
        // buildReport.
        try {
            ArmCheckRunner.extractArmCheck(context);
        } catch (IOException e) {
            report.getDetail().setCode(1);
            report.getDetail().setMessage("copy failed...: " + e.getMessage());
            // Each failed step returns 1 at once with its own code (1 extract, 2 chmod, 3 exec),
            // skipping the later steps and the result match. For example, an exec error gives code
            // 3 and score 1.
            return 1;
        }

        try {
            ArmCheckRunner.chmodArmCheck(context);
        } catch (Exception e) {
            report.getDetail().setCode(2);
            report.getDetail().setMessage("chmod failed...: " + e.getMessage());
            return 1;
        }

        String result;
        try {
            result = ArmCheckRunner.runArmCheck(context);
        } catch (Exception e) {
            report.getDetail().setCode(3);
            report.getDetail().setMessage("exec failed...: " + e.getMessage());
            return 1;
        }

        // Reached only when all three steps succeeded; the extracted file is removed before its
        // output is inspected.
        ArmCheckRunner.deleteArmCheck(context);

        // A null output or one lacking "prilerio" scores 3 with code 4; a match scores 0 with code
        // 0.
        if (result != null && result.contains("prilerio")) {
            report.getDetail().setCode(0);
            report.getDetail().setMessage("arm check result match...");
        } else {
            report.getDetail().setCode(4);
            report.getDetail().setMessage("arm check result DOES NOT match...");
            s += 3;
        }

        return s;
    }

    // Hook 检测
    public int checkHookFile() {
        int s = 0;
        FileResult fileResult = new FileResult();
        // Both branches store the FileResult the detector filled, so the report reflects the
        // latest scan; only a hit sets hookDetected and adds 3.
        if (XposedDetector.checkXposedApps(context, fileResult)) {
            hookDetected = true;
            s = s + 3;
            report.setFileResult(fileResult);
        } else {
            hookDetected = false;
            report.setFileResult(fileResult);
        }
        return s;
    }

    public int checkRootEnvironment() {
        // Always returns 0; it only sets rootDetected from the hook-framework probe, which
        // buildReport copies into the report's rooted field.
        if (HookFrameworkChecker.isHookFrameworkPresent()) {
            rootDetected = true;
        } else {
            rootDetected = false;
        }
        return 0;
    }

    public CheckReport buildReport(String deviceId, int riskLevel, String phoneNumber, String userId, String appId) {
        // A new report on each call discards the previous one, and it must exist before any check
        // runs, since each check writes into it.
        report = new CheckReport();

        int es = checkEnvironment();
        int ss = checkSystemFlags();
        int as = checkArmBinary();
        int cs = checkCpuAbi();
        // Hook and root scores are left out of this sum. For example es 1 and ss, as, cs 0 gives
        // emulator true, while only hs 3 gives false.
        boolean emulator = (es + ss + as + cs) > 0;
        int hs = checkHookFile();
        int rs = checkRootEnvironment();

        report.setCheckType("anti_cheating_check_result");
        report.setRooted(rootDetected);
        // The caller's risk level is stored unchanged and is not derived from the score.
        report.setRiskLevel(riskLevel);
        // The phone number argument is stored in the report's token field.
        report.setToken(phoneNumber);
        report.setEmulator(emulator);
        report.setDebuggable(FeatureFlags.DEBUG_MODE);
        report.setHooked(hookDetected);
        report.setDeviceId(deviceId);
        report.setUserId(userId);
        report.setAppId(appId);
        // For example es 4, ss 2, as 0, cs 3, hs 3 and rs 0 give a score of 12.
        report.setScore(es + ss + as + cs + hs + rs);

       /*  -------------- build properties ----------- */
        report.getBuildProperties().add(new BuildProperty("Build.PRODUCT", Build.PRODUCT));
        report.getBuildProperties().add(new BuildProperty("Build.MANUFACTURER", Build.MANUFACTURER));
        report.getBuildProperties().add(new BuildProperty("Build.BRAND", Build.BRAND));
        report.getBuildProperties().add(new BuildProperty("Build.DEVICE", Build.DEVICE));
        report.getBuildProperties().add(new BuildProperty("Build.MODEL", Build.MODEL));
        report.getBuildProperties().add(new BuildProperty("Build.HARDWARE", Build.HARDWARE));
        report.getBuildProperties().add(new BuildProperty("Build.FINGERPRINT", Build.FINGERPRINT));
        report.getBuildProperties().add(new BuildProperty("Build.BOARD", Build.BOARD));
        report.getBuildProperties().add(new BuildProperty("Build.BOOTLOADER", Build.BOOTLOADER));
        // Labelled Build.VERSION but holds only the release string.
        report.getBuildProperties().add(new BuildProperty("Build.VERSION", Build.VERSION.RELEASE));

        return report;
    }

}
