package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tencent.wework.launch.ActivityInterceptor;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Writing a download's body to its file. */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    /** The rest of a file that a server sends on a resumed (206) request. */
    private static HttpURLConnection answering(String body) throws Exception {
        return new HttpURLConnection(new URL("http://localhost/file")) {
            @Override
            public InputStream getInputStream() {
                return new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8));
            }

            @Override
            public int getContentLength() {
                return body.length();
            }

            @Override
            public void connect() {}

            @Override
            public void disconnect() {}

            @Override
            public boolean usingProxy() {
                return false;
            }
        };
    }

    @Test
    public void aResumeFromBeyondTwoGigabytesAppendsToThePartialFile() throws Exception {
        File file = folder.newFile("video.mp4");
        Files.write(file.toPath(), "abc".getBytes(StandardCharsets.UTF_8));
        HttpUtil http = new HttpUtil("http://localhost/file");
        http.connection = answering("def");

        assertTrue(http.downloadToFile(file, 3_000_000_000L, null));
        assertEquals("abcdef", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }
}
