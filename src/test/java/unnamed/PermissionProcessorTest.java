package unnamed;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import com.tencent.wemeet.sdk.permissionutils.IPermissionController;
import com.tencent.wemeet.sdk.permissionutils.IPermissionHandler;
import com.tencent.wemeet.sdk.permissionutils.PermissionProcessor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each request is checked against its own permissions, not the group of the one before. */
@RunWith(RobolectricTestRunner.class)
public class PermissionProcessorTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restore() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void aPermissionAfterAGrantedGroupIsAskedFor() {
        List<String> granted = Arrays.asList("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        List<String> events = new ArrayList<>();
        PermissionProcessor processor = new PermissionProcessor(new IPermissionController() {
            @Override public boolean isPermissionGrantedCompat(String permission) { return granted.contains(permission); }
            @Override public boolean shouldShowRequestPermissionRationaleCompat(String permission) { return false; }
            @Override public void requestPermissionsActual(String[] permissions) { }
            @Override public void showPermissionRationaleDialog(IPermissionHandler handler, Function0<Unit> permit) { events.add("ask " + handler.getPermission()); }
            @Override public void showPermissionSettingsGuideDialog(IPermissionHandler handler) { }
        });
        for (String permission : new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}) {
            processor.requestPermission(new IPermissionHandler() {
                @Override public String getPermission() { return permission; }
                @Override public void onGranted(String p) { events.add("granted " + p); }
            });
        }
        assertEquals(Arrays.asList("granted " + Manifest.permission.WRITE_EXTERNAL_STORAGE, "ask " + Manifest.permission.CAMERA), events);
    }
}
