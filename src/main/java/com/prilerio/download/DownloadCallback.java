package com.prilerio.download;

import java.io.File;

/**
 * Need a implement to get the download result
 */
public interface DownloadCallback {
    /**
     * DownloadTask delivers at most one of these per run, always on the main thread.
     */
    void onSuccess(File file);
    void onFailure(String error);
}
