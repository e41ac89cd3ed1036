/*
 * Implements ReportListener with empty bodies, so code-change and log-file-ready notifications
 * from report logging are dropped.
 */
package com.prilerio.xmlife.customer.android;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.report.ReportListener;

class NoOpCallbacks implements ReportListener {
    final AppModule module;

    NoOpCallbacks(AppModule module) {
        this.module = module;
        // Nuwa hotfix hook.
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onCodeChanged(int newCode) {
    }

    @Override
    public void onLogFileReady(String zipPath) {
    }
}
