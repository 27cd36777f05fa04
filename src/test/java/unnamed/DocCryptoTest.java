package unnamed;

import static org.junit.Assert.assertArrayEquals;

import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The key of an encrypted download is read from its URL's "key" query value (Base64), whatever
 * other query pairs stand beside it, a bare flag without "=" included.
 */
@RunWith(RobolectricTestRunner.class)
public class DocCryptoTest {

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void theKeyIsFoundBesideAFlagWithoutAValue() {
        byte[] key = DocCrypto.parseKeyFromUrl("https://files.example/f/1?download&key=AQID&v=2");
        assertArrayEquals(new byte[] {1, 2, 3}, key);
    }
}
