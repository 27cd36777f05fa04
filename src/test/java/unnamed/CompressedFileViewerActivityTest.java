package unnamed;

import static org.junit.Assert.assertArrayEquals;

import com.tencent.wework.common.controller.CompressedFileViewerActivity;
import com.tencent.wework.launch.ActivityInterceptor;
import java.io.File;
import java.nio.file.Files;
import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZMethod;
import org.apache.commons.compress.archivers.sevenz.SevenZOutputFile;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Opening a 7z archive writes out each file whole. */
@RunWith(RobolectricTestRunner.class)
public class CompressedFileViewerActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void a7zEntryIsExtractedWhole() throws Exception {
        byte[] content = new byte[200000];
        for (int i = 0; i < content.length; i++) {
            content[i] = (byte) ('a' + i % 26);
        }
        File archive = tmp.newFile("docs.7z");
        try (SevenZOutputFile out = new SevenZOutputFile(archive)) {
            out.setContentCompression(SevenZMethod.DEFLATE);
            SevenZArchiveEntry entry = new SevenZArchiveEntry();
            entry.setName("report.txt");
            out.putArchiveEntry(entry);
            out.write(content);
            out.closeArchiveEntry();
        }
        File dest = tmp.newFolder("docs.7z_decompress");
        new CompressedFileViewerActivity().extract7zArchive(archive.getPath(), dest.getPath());
        assertArrayEquals(content, Files.readAllBytes(new File(dest, "report.txt").toPath()));
    }
}
