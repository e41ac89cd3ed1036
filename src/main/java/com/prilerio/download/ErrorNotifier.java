/*
 * Passes a DownloadTask IOException to the task callback's onFailure as the exception message,
 * which may be null.
 */
package com.prilerio.download;

import java.io.IOException;

class ErrorNotifier implements Runnable {
    final DownloadTask task;
    final IOException error;

    ErrorNotifier(DownloadTask task, IOException error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public void run() {
        task.callback.onFailure(error.getMessage());
    }
}
