/*
 * Reports a non-2xx download to the task callback's onFailure, passing the Response's toString
 * text as the error string.
 */
package com.prilerio.download;

import com.squareup.okhttp.Response;

class ResponseNotifier implements Runnable {
    final  DownloadTask task;
    final Response response;

    ResponseNotifier(DownloadTask task, Response response) {
        this.task = task;
        this.response = response;

    }

    @Override
    public void run() {
        task.callback.onFailure(response.toString());
    }
}
