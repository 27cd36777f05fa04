package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.tencent.wework.foundation.model.pb.ForwardMessageProto;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessageConverterTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    /** A merged-forward file child whose url is a web link is answered for a SaaS target, so the merge can finish. */
    @Test
    public void aLinkedFileForwardedToSaasIsAnswered() {
        ForwardMessageProto.ForwardMessage child = new ForwardMessageProto.ForwardMessage();
        child.contenttype = 8;
        WwRichmessage.FileMessage file = new WwRichmessage.FileMessage();
        file.url = "http://files.example/report.pdf".getBytes();
        int[] code = {Integer.MIN_VALUE};
        MessageConverter.downloadFileBeforeForward(0, null, child, null, new ForwardOptions(2),
                (errorCode, message) -> code[0] = errorCode, file);
        assertEquals(0, code[0]);
        assertSame(file, child.getExtension(ForwardMessageProto.fILEMESSAGE));
    }
}
