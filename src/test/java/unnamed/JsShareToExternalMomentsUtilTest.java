package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import com.tencent.wework.common.web.jsapi.JsShareToExternalMoments_Msg;
import com.tencent.wework.common.web.jsapi.JsShareToExternalMomentsUtil;
import com.tencent.wework.launch.ActivityInterceptor;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sharing to moments: the downloaded attachments become the messages that compose opens with. */
@RunWith(RobolectricTestRunner.class)
public class JsShareToExternalMomentsUtilTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    /** Nine images and then a video pass the count checks; the video, tenth, is shared too. */
    @Test
    public void aVideoAfterNineImagesIsShared() throws Exception {
        JSONArray attachments = new JSONArray();
        for (int i = 0; i < 9; i++) {
            attachments.put(new JSONObject().put("msgtype", "image").put("image", new JSONObject().put("mediaid", "i" + i)));
        }
        attachments.put(new JSONObject().put("msgtype", "video").put("video", new JSONObject().put("mediaid", "v")));
        Bundle arg = new Bundle();
        arg.putString("attachments", attachments.toString());
        File video = File.createTempFile("video", ".mp4");
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        List<Integer> codes = new ArrayList<>();
        List<JsShareToExternalMoments_Msg> msgList = new ArrayList<>();

        JsShareToExternalMomentsUtil.Companion.processAttachments(arg, Collections.emptyList(),
                Collections.singletonList(new JsShareToExternalMomentsUtil.ImageAndMediaInfo("v", video.getPath())),
                new ArrayList<>(), msgList, (code, errMsgList, messages) -> codes.add(code));

        assertEquals(Collections.singletonList(0), codes);
        assertEquals(3, msgList.get(msgList.size() - 1).getType());
    }

    /** A video whose download failed (empty local path) is left out, not shared without its file. */
    @Test
    public void aVideoThatFailedToDownloadIsLeftOut() throws Exception {
        JSONArray attachments = new JSONArray()
                .put(new JSONObject().put("msgtype", "video").put("video", new JSONObject().put("mediaid", "v")));
        Bundle arg = new Bundle();
        arg.putString("attachments", attachments.toString());
        List<JsShareToExternalMoments_Msg> msgList = new ArrayList<>();

        JsShareToExternalMomentsUtil.Companion.processAttachments(arg, Collections.emptyList(),
                Collections.singletonList(new JsShareToExternalMomentsUtil.ImageAndMediaInfo("v", "")),
                new ArrayList<>(), msgList, (code, errMsgList, messages) -> { });

        assertEquals(0, msgList.size());
    }
}
