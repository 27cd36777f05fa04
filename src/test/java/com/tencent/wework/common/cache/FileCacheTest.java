package com.tencent.wework.common.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.tencent.wework.launch.ActivityInterceptor;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Copying a local file into the file cache. */
@RunWith(RobolectricTestRunner.class)
public class FileCacheTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void aCopiedFileIsGivenByItsCachePathAndAMissingOneGivesNone() throws Exception {
        FileCache.CacheParams params = new FileCache.CacheParams("test");
        params.diskCacheDir = folder.newFolder("cache");
        FileCache cache = new FileCache(params);
        File source = folder.newFile("photo.jpg");
        Files.write(source.toPath(), "image".getBytes(StandardCharsets.UTF_8));

        String copy = cache.copyLocalFileToCache(false, "photo", source.getPath(), false);
        assertEquals("image", new String(Files.readAllBytes(Paths.get(copy)), StandardCharsets.UTF_8));
        assertNull(cache.copyLocalFileToCache(false, "gone", new File(folder.getRoot(), "gone.jpg").getPath(), false));
    }
}
