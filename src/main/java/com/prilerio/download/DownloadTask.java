/*
 * Downloads a URL with a blocking OkHttp call, streams the body into a file and reports the
 * outcome to a DownloadCallback on the Android main thread. run() belongs on a worker thread; it
 * posts a SuccessNotifier, ResponseNotifier or ErrorNotifier, which read this task's callback and
 * file fields.
 */
package com.prilerio.download;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * this class will download a file from given url, and callback
 */
public class DownloadTask implements Runnable {
    private OkHttpClient client;
    private String url;
    /**
     * Tied to the main looper, so notifiers run on the UI thread whichever thread ran run().
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    File file;
    DownloadCallback callback;

    public DownloadTask(OkHttpClient client, String url, File file, DownloadCallback callback) {
        this.client=client;
        this.url = url;
        this.file = file;
        this.callback=callback;
    }



    @Override
    public void run() {

        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        try {
            Request request = new Request.Builder().url(url).build();
            Response response = client.newCall(request).execute();
            // Only a 2xx status opens the file; any other code leaves it untouched and reports the
            // Response.
            if (response.isSuccessful()) {
                is = response.body().byteStream();
                fos = new FileOutputStream(file);
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                }
                // With a null callback the file is still written, just without a notice.
                if (callback!=null){
                    handler.post(new SuccessNotifier(this));
                }

            } else {
                if (callback!=null){
                    handler.post(new ResponseNotifier(this,response));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (callback!=null){
                handler.post(new ErrorNotifier(this,e));
            }

        } finally {
            try {
                // Closing failures are only logged, after any notice was already posted.
                if (is != null)
                    is.close();
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
}
