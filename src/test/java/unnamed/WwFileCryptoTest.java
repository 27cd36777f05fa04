package unnamed;

import static org.junit.Assert.assertEquals;

import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The buffer size that the file encrypt and decrypt calls acquire for a file of a given length. */
@RunWith(RobolectricTestRunner.class)
public class WwFileCryptoTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void aFileOfOneAndAHalfGigabytesGetsTheCappedBuffer() {
        assertEquals(WwFileCrypto.maxBufferSize, WwFileCrypto.computeBufferSize(1_500_000_000L));
    }
}
