package unnamed;

import static org.junit.Assert.assertEquals;

import com.tencent.wework.launch.ActivityInterceptor;
import java.io.IOException;
import java.io.InputStream;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The lazily loaded stream that WebResponseFactory hands to the WebView. */
@RunWith(RobolectricTestRunner.class)
public class WebResponseFactoryTest {

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void tearDown() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void aFailedReadEndsTheStream() throws IOException {
        WebResponseFactory.WebResourceInputStream stream = new WebResponseFactory.WebResourceInputStream("", null);
        stream.delegate = new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("connection reset");
            }
        };

        assertEquals(-1, stream.read());
        assertEquals(-1, stream.read(new byte[8], 0, 8));
    }
}
