/*
 * Runs DownloadTask against a local MockWebServer and checks both outcomes: a successful body is
 * written to the target file and onSuccess gets that file, while a 404 reaches onFailure and
 * leaves no file behind. run() is called directly on the test thread, but the callbacks only fire
 * once the main looper is idled, so each test idles it before reading received or error.
 */
package com.prilerio.download;

import android.os.Looper;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DownloadTaskTest {

    MockWebServer server = new MockWebServer();
    File file;
    File received;
    String error;

    /**
     * Records what the task reports; received and error stay null until the matching callback
     * runs.
     */
    DownloadCallback callback = new DownloadCallback() {
        @Override
        public void onSuccess(File f) {
            received = f;
        }

        @Override
        public void onFailure(String e) {
            error = e;
        }
    };

    @Before
    public void setUp() throws Exception {
        server.start();
        // createTempFile only reserves a unique path, and deleting it at once means the file
        // exists afterwards only if the task wrote it, which the 404 test relies on.
        file = File.createTempFile("download", ".bin");
        file.delete();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        file.delete();
    }

    @Test
    public void writesTheBodyToTheFileAndReportsOnTheMainThread() throws Exception {
        server.enqueue(new MockResponse().setBody("patch-bytes"));
        new DownloadTask(new OkHttpClient(), server.url("/patch.jar").toString(), file, callback).run();
        // Still null here because the result is posted to the main looper rather than delivered
        // inside run().
        assertNull(received);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(file, received);
        assertEquals("patch-bytes", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
        assertEquals("/patch.jar", server.takeRequest().getPath());
    }

    @Test
    public void anErrorStatusIsReportedAndNoFileIsWritten() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404));
        new DownloadTask(new OkHttpClient(), server.url("/missing").toString(), file, callback).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(error.contains("code=404"));
        assertNull(received);
        assertFalse(file.exists());
    }
}
