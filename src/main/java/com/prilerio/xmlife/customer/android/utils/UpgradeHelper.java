/*
 * Checks this build's version against the server and acts on the answer on the main thread: a
 * dialog offering or requiring an APK download, a quiet patch download, or a toast when nothing is
 * new. setMode starts the check, and release cancels it and dismisses any dialog it opened. The
 * static helpers take the helper as an argument, so callback objects built around it can reach its
 * fields. The two preferences decide whether a patch is fetched again and record which version a
 * downloaded patch belongs to.
 */
package com.prilerio.xmlife.customer.android.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.f2prateek.rx.preferences.Preference;
import com.prilerio.download.DownloadTask;
import com.prilerio.xmlife.api.ProfileService;
import com.prilerio.xmlife.api.UpdateInfo;
import com.prilerio.xmlife.customer.android.CustomerApp;
import com.prilerio.xmlife.customer.android.R;
import com.squareup.okhttp.OkHttpClient;

import java.io.File;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * A screen's update check. The server's answer says what to do by its strategy: 1 offers a new
 * version, 2 requires it (the screen closes once the download starts), 3 brings a hot patch that
 * is downloaded quietly and loaded by CustomerApp at the next start; anything else means this
 * version is current.
 */
public class UpgradeHelper {

    /** Told when a patch has been downloaded. */
    interface UpgradeListener {
        void onDownloaded(UpdateInfo info);
    }

    final Context context;
    /**
     * Compared with the server's patch version so that the same patch is not downloaded twice.
     */
    final Preference<String> patchVersionStore;
    final Preference<String> versionWithPatchStore;
    final OkHttpClient httpClient;
    /**
     * Holds the answer last passed to recordUpgradeInfo.
     */
    UpdateInfo upgradeInfo;
    AlertDialog installDialog;
    private AlertDialog upgradeDialog;
    private Subscription subscription;

    /** A downloaded patch is recorded against this version, the only one CustomerApp loads it for. */
    final UpgradeListener upgradeListener = new UpgradeListener() {
        @Override
        public void onDownloaded(UpdateInfo info) {
            // A version name such as "2.3.1-beta" is stored as "2.3.1 beta".
            versionWithPatchStore.set(versionName(context).replace("-", " "));
        }
    };

    public UpgradeHelper(Context context, Preference<String> patchVersionStore,
            Preference<String> versionWithPatchStore, OkHttpClient httpClient) {
        this.context = context;
        this.patchVersionStore = patchVersionStore;
        this.versionWithPatchStore = versionWithPatchStore;
        this.httpClient = httpClient;
    }

    /** Asks the server about this version; MANUAL also reports a failed check or no update. */
    public void setMode(UpgradeMode mode) {
        // Releasing first keeps an earlier check's subscription and dialogs from outliving a
        // second call.
        release();
        // Results are delivered on the main thread because they show dialogs and toasts.
        subscription = new ProfileService().checkVersion(versionName(context), "android")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UpgradeCheckSuccess(this, mode), new UpgradeCheckError(this, mode));
    }

    public void release() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        if (upgradeDialog != null) {
            upgradeDialog.dismiss();
        }
        if (installDialog != null) {
            installDialog.dismiss();
        }
    }

    static void handleUpgradeInfo(UpgradeHelper helper, UpdateInfo info, UpgradeMode mode) {
        switch (info.getStrategy()) {
            case 1:
                helper.showUpgradeDialog(info, false);
                break;
            case 2:
                helper.showUpgradeDialog(info, true);
                break;
            case 3:
                helper.downloadPatch(info);
                break;
            default:
                // An automatic check stays silent when there is nothing new.
                if (mode == UpgradeMode.MANUAL) {
                    Toast.makeText(helper.context, R.string.upgrade_latest, Toast.LENGTH_SHORT).show();
                }
        }
    }

    static void recordUpgradeInfo(UpgradeHelper helper, UpdateInfo info) {
        helper.upgradeInfo = info;
    }

    static void startDownload(UpgradeHelper helper, Activity activity, String url) {
        // A fixed name in the cache directory, so each download replaces the previous APK.
        File apk = new File(activity.getCacheDir(), "upgrade.apk");
        // The download runs on its own thread; its listener is given the activity.
        new Thread(new DownloadTask(helper.httpClient, url, apk, new DownloadListener(helper, activity))).start();
    }

    static void installApk(Context context, Uri uri) {
        // The package-archive type hands the file to the installer, and NEW_TASK lets a
        // non-Activity context start it.
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    void showInstallDialog() {
        installDialog = new AlertDialog.Builder(context)
                .setMessage(R.string.upgrade_patch_ready)
                .setPositiveButton(R.string.dialog_btn_ok, null)
                .show();
    }

    private void showUpgradeDialog(UpdateInfo info, boolean required) {
        // Precondition: context must be an Activity here, or the cast throws.
        Activity activity = (Activity) context;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.upgrade_title, info.getVersionStr()))
                .setMessage(info.getDesc())
                .setCancelable(!required)
                .setPositiveButton(R.string.upgrade_now, new UpgradeDialogClickListener(this, activity, info, required));
        if (!required) {
            builder.setNegativeButton(R.string.dialog_btn_cancel, null);
        }
        upgradeDialog = builder.show();
    }

    /** A patch already downloaded (same patch version) is not fetched again. */
    private void downloadPatch(UpdateInfo info) {
        String url = info.getPatchDownloadUrl();
        // Skips the download when the answer carries no URL or the stored patch version already
        // matches.
        if (TextUtils.isEmpty(url) || TextUtils.equals(info.getPatchVersion(), patchVersionStore.get())) {
            return;
        }
        // The application object must be CustomerApp; the patch is written to the path it
        // provides.
        File patch = new File(((CustomerApp) context.getApplicationContext()).getPatchPath());
        new Thread(new DownloadTask(httpClient, url, patch, new UpgradeCallback(this, info))).start();
    }

    private static String versionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Failing to find the app's own package surfaces as an unchecked exception.
            throw new IllegalStateException(e);
        }
    }
}
