/*
 * Starts a ReportThread on a temporary log folder holding one file and checks, through a
 * MockWebServer, that it first asks for the log config and then uploads the file. Session token
 * and network status come from a DefaultClientInfo delegate, which tearDown removes together with
 * the prilerio.server property.
 */
package com.prilerio.generic.report;

import com.prilerio.generic.rpc.DefaultClientInfo;
import com.squareup.okhttp.mockwebserver.Dispatcher;
import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;
import com.squareup.okhttp.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ReportThreadTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        System.clearProperty("prilerio.server");
        DefaultClientInfo.getInstance().setDelegate(null);
        server.shutdown();
    }

    @Test
    public void uploadsTheLogFilesWithTheConfiguredInterval() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // getLogConfig gets an interval of 1 and level 0; any other path, the upload
                // included, gets just interval 1, both wrapped in a c:0 envelope.
                String answer = request.getPath().contains("getLogConfig") ? "{\"interval\":1,\"level\":0}" : "{\"interval\":1}";
                return new MockResponse().setHeader("Content-Type", "text/json").setBody("{\"c\":0,\"r\":" + answer + "}");
            }
        });
        server.start();
        System.setProperty("prilerio.server", server.url("/").toString());
        DefaultClientInfo.getInstance().setDelegate(new DefaultClientInfo() {
            @Override
            public String getSessionToken() { return "token-1"; }

            @Override
            public int getNetworkStatus() { return 4; }
        });
        File logs = dir.newFolder("logs");
        // One file with one known line, so the upload body can be matched exactly.
        Files.write(new File(logs, "app.log").toPath(), "order 7 paid\n".getBytes("UTF-8"));

        // Built directly: the initializer starts one thread per process, and the app may have started it.
        new ReportThread(RuntimeEnvironment.getApplication(), logs.getPath(), new ReportListener() {
            public void onLogFileReady(String filePath) { }

            public void onCodeChanged(int code) { }
        });

        // Requests are taken in arrival order, so the config request must come first; each wait
        // ends after 15 seconds.
        assertTrue(server.takeRequest(15, TimeUnit.SECONDS).getPath().contains("getLogConfig"));
        // takeRequest returns null on timeout, which assertNotNull turns into a failure.
        RecordedRequest upload = server.takeRequest(15, TimeUnit.SECONDS);
        assertNotNull(upload);
        assertTrue(upload.getPath(), upload.getPath().contains("/log?"));
        // The file's content follows a +=>name<=- line, here +=>app.log<=- and then order 7 paid.
        assertTrue(upload.getBody().readUtf8().contains("+=>app.log<=-\norder 7 paid\n"));
    }
}
