package unnamed;

import static org.junit.Assert.assertEquals;

import com.tencent.qqmail.attachment.model.Attach;
import com.tencent.qqmail.xmail.datasource.net.model.app_attach.AttachmentData;
import com.tencent.wework.launch.ActivityInterceptor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AttachConverter2Test {
    private final Locale savedLocale = Locale.getDefault();

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restore() throws Exception {
        Locale.setDefault(savedLocale);
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void aVideoIsAVideoOnATurkishDevice() {
        Locale.setDefault(new Locale("tr", "TR"));
        AttachmentData data = new AttachmentData();
        data.setName("clip.mp4");
        data.setType("mp4");
        data.setMailid("1");

        Attach attach = AttachConverter2.INSTANCE.toAttach(1, data);

        assertEquals("video", attach.getViewMode());
    }
}
