package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.sun.net.httpserver.HttpServer;
import com.tencent.wework.launch.ActivityInterceptor;
import com.tencent.wework.launch.DownloadAppUtils;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's update download (DownloadAppUtils.downloadApkByHttp, through HttpDownloadHelper): it
 * resumes from the bytes already on disk, and the file ends up holding the server's file. A
 * download from the local server (downloadApkByLocal, through FileDownloadHelper) that fails
 * leaves the way open for the next one.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpDownloadHelperTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HttpServer server;

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void tearDown() throws Exception {
        if (server != null) {
            server.stop(0);
        }
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void aServerThatSendsTheWholeFileReplacesThePartOnDisk() throws Exception {
        final byte[] body = "0123456789".getBytes(StandardCharsets.US_ASCII);
        // The server ignores the Range header and answers 200 with the whole file.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/app.apk", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        File file = folder.newFile("app.apk");
        Files.write(file.toPath(), "01234".getBytes(StandardCharsets.US_ASCII));
        final AtomicInteger end = new AtomicInteger();

        String url = "http://localhost:" + server.getAddress().getPort() + "/app.apk";
        HttpDownloadHelper.download(256, url, file, 0, (id, status, progress) -> {
            if (status >= 3) {
                end.set(status);
            }
        });
        idleMainLooperWhile(() -> end.get() == 0);

        assertEquals(3, end.get());
        assertArrayEquals(body, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void aDownloadFromTheLocalServerThatFailsWithNoDialogLetsTheNextOneStart() throws Exception {
        // The local server has no such file.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/app.apk", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        String appName = DownloadAppUtils.appName;
        DownloadAppUtils.appName = "app.apk";
        try {
            DownloadAppUtils update = new DownloadAppUtils();
            // The user has closed the download dialog, so the download runs on behind it.
            update.downloadApkByLocal("http://localhost:" + server.getAddress().getPort() + "/app.apk", "file1", 10);
            idleMainLooperWhile(() -> update.getDownloadState() == DownloadAppUtils.DownloadState.DOWNLOADING);

            // startDownload refuses to start while the state is DOWNLOADING.
            assertEquals(DownloadAppUtils.DownloadState.DOWNLOAD_ERROR, update.getDownloadState());
        } finally {
            DownloadAppUtils.appName = appName;
        }
    }

    /** Runs the main looper's posted work until the condition no longer holds, for at most 10 s. */
    private static void idleMainLooperWhile(BooleanSupplier condition) throws InterruptedException {
        for (long deadline = System.currentTimeMillis() + 10000; condition.getAsBoolean() && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
