package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.tencent.wework.audio.AudioConfig;
import com.tencent.wework.launch.ActivityInterceptor;
import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Recording (RecordEngine.startRecord) when the recorder can't open its output file. */
@RunWith(RobolectricTestRunner.class)
public class RecordEngineTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void tearDown() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void aRecorderThatCannotStartReportsTheErrorAndFreesTheEngine() throws Exception {
        // The output's parent is a plain file, so the recorder's prepare throws.
        File notADirectory = folder.newFile("voice");
        final AtomicInteger errors = new AtomicInteger();
        RecordEngine engine = new RecordEngine();
        engine.startRecord(new File(notADirectory, "rec.wav").getPath(), new RecordListener() {
            @Override
            public void onError() {
                errors.incrementAndGet();
            }
        }, null, AudioConfig.RECMODE.PCM, 16000, false, -1);

        assertEquals(1, errors.get());
        assertNull(engine.recorder);
        assertNull(engine.pollTimer);
    }
}
