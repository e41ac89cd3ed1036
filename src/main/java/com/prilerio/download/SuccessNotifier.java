/*
 * Hands the task's target file to the callback's onSuccess once the download has completed.
 */
package com.prilerio.download;

class SuccessNotifier implements Runnable {
    final DownloadTask task;

    SuccessNotifier(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.callback.onSuccess(task.file);
    }
}
