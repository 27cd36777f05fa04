package unnamed;

import static org.junit.Assert.assertEquals;

import com.tencent.wework.setting.controller.SettingStorageHelper2;

import java.util.Arrays;

import org.junit.Test;

public class StorageCleanListHelperTest {
    @Test
    public void cachedSizesPastTwoGigabytesAddUp() {
        SettingStorageHelper2.getFileSizeCache().put("/clean/a.mp4", 1_500_000_000L);
        SettingStorageHelper2.getFileSizeCache().put("/clean/b.mp4", 1_500_000_000L);
        try {
            assertEquals(3_000_000_000L, StorageCleanListHelper.StorageCleanItem.sumFileSizes(
                    Arrays.asList("/clean/a.mp4", "/clean/b.mp4")));
        } finally {
            SettingStorageHelper2.getFileSizeCache().remove("/clean/a.mp4");
            SettingStorageHelper2.getFileSizeCache().remove("/clean/b.mp4");
        }
    }
}
