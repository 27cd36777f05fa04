package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.launch.ActivityInterceptor;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileUtilTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void aWriteThatFailsReportsFailure() throws Exception {
        File notADirectory = folder.newFile("plain");
        assertFalse(FileUtil.writeFileBytes(new File(notADirectory, "a.bin").getPath(), new byte[]{1}));
    }

    @Test
    public void aWebpFileIsTakenForWebp() throws Exception {
        File webp = folder.newFile("a.webp");
        Files.write(webp.toPath(), "RIFF\0\0\0\0WEBPVP8 ".getBytes(StandardCharsets.US_ASCII));
        assertEquals("webp", ImageUtils.detectImageType(webp.getPath(), false));
    }
}
