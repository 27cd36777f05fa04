package com.tencent.mm.plugin.appbrand.jsapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import com.google.protobuf.nano.MessageNano;
import com.tencent.luggage.container.BaseContainerActivity;
import com.tencent.mm.api.ActivityTransitionUtil;
import com.tencent.mm.plugin.appbrand.AppBrandRuntime;
import com.tencent.mm.plugin.appbrand.AppBrandService;
import com.tencent.mm.plugin.appbrand.config.AppBrandInitConfig;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.web.JSAPISendMessageDefine.MsgTypeText;
import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.wework.launch.ActivityInterceptor;
import com.tencent.wework.msg.MediaSendData;
import com.tencent.wework.msg.api.MessageKey.EventObj.JSEvent;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.ICommonCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.OpenApiService;
import com.tencent.weworklocal.foundation.logic.OpenApiServiceDispatcher;
import com.tencent.weworklocal.foundation.logic.ServiceManager;
import com.tencent.weworklocal.foundation.logic.ShadowProfile;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import unnamed.ShareTicketManager;
import unnamed.TPFEventListener;

/**
 * The app's own mini-program JS APIs, found by name in the pool that ShareTicketManager fills for
 * a mini-program's service, called as the host calls them on a running mini-program (wx1) shown in
 * its container screen; the answers reach the page through the service's callback.
 */
@RunWith(RobolectricTestRunner.class)
public class AppJsApisTest {
    private final Map<String, AppBrandJsApi> pool = new HashMap<>();
    private final List<String> answers = new ArrayList<>();
    private Activity page;
    private AppBrandService service;

    @Before
    public void openMiniProgram() {
        ShareTicketManager.getInstance().onInitServicePool(pool);
        page = Robolectric.buildActivity(BaseContainerActivity.class).setup().get();
        AppBrandInitConfig config = new AppBrandInitConfig();
        config.appId = "wx1";
        service = new AppBrandRuntime(page, config).getService();
        service.setJsBridge(new AppBrandService.JsBridge() {
            @Override public void onCallback(int callbackId, String data) { answers.add(callbackId + " " + data); }
            @Override public void onEvent(String event, String data, int componentId) { }
        });
    }

    /**
     * Signs the user out and drops the services made with this test's shadows. WwApplication puts
     * its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own.
     */
    @After
    public void restoreInstrumentation() throws Exception {
        ShadowProfile.signedInVid = 0;
        forgetOpenApiService();
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    /**
     * Called with no arguments by a signed-in user whose session check passes, each app API of the
     * pool answers the page, or asks the user first (a screen or dialog); a call that crosses to the
     * main process goes through the relay screen. Left out: the APIs that answer only once the native
     * core answers a further request (applyCodeForRestrictedChat's code, the moments share), and
     * bioassayFaceCompare, whose code leaves its result to the face check after the session.
     */
    @Test
    @Config(shadows = {SessionOfWx1.class, SessionOfWx1.OfDispatcher.class, SessionOfWx1.OfSaas.class})
    public void everyAppApiOfThePoolAnswers() throws Exception {
        ShadowProfile.signedInVid = 1;
        forgetOpenApiService();
        List<String> faults = new ArrayList<>();
        int callbackId = 100;
        List<String> leftOut = Arrays.asList("qy__applyCodeForRestrictedChat", "qy__shareToExternalMoments", "qy__bioassayFaceCompare");
        for (AppBrandJsApi api : pool.values()) {
            if (leftOut.contains(api.getName())) {
                continue;
            }
            String answer = " " + ++callbackId + " ";
            answers.clear();
            while (shadowOf(page).getNextStartedActivity() != null) {
                // drop what the call before started
            }
            ShadowDialog.reset();
            try {
                Method invoke = Arrays.stream(api.getClass().getMethods()).filter(method -> method.getName().equals("invoke")
                        && method.getParameterCount() == 3 && method.getParameterTypes()[0].isInstance(service)).findFirst().get();
                invoke.invoke(api, service, new JSONObject(), callbackId);
                for (int waited = 0; waited < 50 && answers.stream().noneMatch(a -> (" " + a).startsWith(answer)); waited++) {
                    Intent started = shadowOf(page).peekNextStartedActivity();
                    if (started != null && started.getComponent() != null
                            && started.getComponent().getClassName().equals(ActivityTransitionUtil.class.getName())) {
                        Robolectric.buildActivity(ActivityTransitionUtil.class, shadowOf(page).getNextStartedActivity()).setup();
                    } else if (started != null || ShadowDialog.getLatestDialog() != null) {
                        break;
                    }
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    Thread.sleep(20);
                }
                if (answers.stream().noneMatch(a -> (" " + a).startsWith(answer))
                        && shadowOf(page).peekNextStartedActivity() == null && ShadowDialog.getLatestDialog() == null) {
                    faults.add(api.getName() + ": no answer");
                }
            } catch (Throwable fault) {
                faults.add(api.getName() + ": " + (fault.getCause() == null ? fault : fault.getCause()));
            }
        }
        assertTrue(faults.size() + " app APIs fail:\n" + String.join("\n", faults), faults.isEmpty());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void reportKeyValueLogsTheJsErrorAndRefusesAReportWithoutData() throws Exception {
        AppBrandAsyncJsApi<AppBrandComponentWithExtra> api = (AppBrandAsyncJsApi<AppBrandComponentWithExtra>) pool.get("reportKeyValue");
        api.invoke(service, new JSONObject().put("dataArray", new JSONArray()
                .put(new JSONObject().put("key", 13582).put("value", "boom"))), 1);
        // the JS error (log id 0x350E) goes to the OSS log as appid, version, state, data
        String logged = waitFor(() -> {
            String line = ssValues().get("0:osslog");
            return line != null && line.contains("WeAppLog_ReportJSError") ? line : null;
        });
        assertTrue(logged, logged.endsWith(",WeAppLog_ReportJSError,13582,wx1,0,0,boom"));
        assertTrue(answers.toString(), answers.contains("1 {\"errMsg\":\"reportKeyValue:ok\"}"));

        api.invoke(service, new JSONObject(), 2);
        assertTrue(answers.toString(), answers.contains("2 {\"errMsg\":\"reportKeyValue:fail:invalid data\"}"));
    }

    @Test
    public void chooseImageFromTheAlbumHandsBackTheChosenPicture() throws Exception {
        ((AppBrandAsyncJsApiCompat) pool.get("chooseImage")).invoke(service,
                new JSONObject().put("sourceType", new JSONArray().put("album")).put("count", 20), 3);
        Intent album = startedForResult();
        // at most nine pictures, however many the page asks for
        assertEquals(9, album.getIntExtra("extra_key_set_select_max", 0));

        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "chosen.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[] {1, 2, 3});
        }
        ArrayList<MediaSendData> chosen = new ArrayList<>();
        chosen.add(new MediaSendData(3, picture.getPath(), null));
        shadowOf(page).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra("album_extra_key_extra_data", chosen));
        String answer = waitFor(() -> answers.isEmpty() ? null : answers.get(0));
        JSONObject result = new JSONObject(answer.substring(2));
        assertEquals(answer, "chooseImage:ok", result.getString("errMsg"));
        assertEquals(answer, 3, result.getJSONArray("tempFileSizes").getLong(0));
    }

    @Test
    @Config(shadows = {SessionOfWx1.class, SessionOfWx1.OfDispatcher.class})
    public void sendChatMessageHandsTheTextToTheChatAndAnswersItsResult() throws Exception {
        List<JSEvent> toChat = new ArrayList<>();
        // the chat screen that takes the mini-program's messages
        TPFEventListener chat = (topic, msgCode, arg1, arg2, obj) -> {
            toChat.add((JSEvent) obj);
            ((JSEvent) obj).sendResult(0, "");
        };
        ShadowProfile.signedInVid = 1;
        forgetOpenApiService();
        WwUtil.getDispatcher().register(chat, "TOPIC_MESSAGE_JSAPI");
        String answer;
        try {
            ((AppBrandAsyncJsApiCompat) pool.get("qy__sendChatMessage")).invoke(service, new JSONObject()
                    .put("msgtype", "text").put("text", new JSONObject().put("content", "hi")).put("conv_ticket", "t1"), 4);
            // the call crosses to the main process through the relay screen
            Intent relay = startedForResult();
            Robolectric.buildActivity(Class.forName(relay.getComponent().getClassName()).asSubclass(Activity.class), relay).setup();
            answer = waitFor(() -> answers.isEmpty() ? null : answers.get(0));
        } finally {
            WwUtil.getDispatcher().unregister(chat, "TOPIC_MESSAGE_JSAPI");
        }
        assertEquals("4 {\"errMsg\":\"qy__sendChatMessage:ok\"}", answer);
        assertEquals(1, toChat.size());
        assertEquals("t1", toChat.get(0).inputs.getString("conv_ticket"));
        toChat.get(0).inputs.setClassLoader(getClass().getClassLoader());
        assertEquals("hi", ((MsgTypeText) toChat.get(0).inputs.getParcelable("EXTRA_KEY_SEND_MESSAGE_RESULT")).content);
    }

    /** A text message whose text is no object has nothing to send: the page is told that it failed, not that it went. */
    @Test
    @Config(shadows = {SessionOfWx1.class, SessionOfWx1.OfDispatcher.class})
    public void sendChatMessageWithNoMessageAnswersFail() throws Exception {
        ShadowProfile.signedInVid = 1;
        forgetOpenApiService();
        ((AppBrandAsyncJsApiCompat) pool.get("qy__sendChatMessage")).invoke(service, new JSONObject()
                .put("msgtype", "text").put("text", "hi").put("conv_ticket", "t1"), 5);
        Intent relay = startedForResult();
        Robolectric.buildActivity(Class.forName(relay.getComponent().getClassName()).asSubclass(Activity.class), relay).setup();
        String answer = waitFor(() -> answers.isEmpty() ? null : answers.get(0));
        assertEquals("5 {\"errCode\":2001,\"errMsg\":\"qy__sendChatMessage:fail \"}", answer);
    }

    /** The native core's session check: the mini-program works for corp 2, corp app 3. */
    @Implements(OpenApiService.class)
    public static class SessionOfWx1 {
        @Implementation
        protected void nativeGetXCXSessionInfo(long handle, byte[] req, ICommonCallback callback) {
            WwOpenapi.GetXCXSessionInfoRsp rsp = new WwOpenapi.GetXCXSessionInfoRsp();
            rsp.bindCorpid = 2;
            rsp.corpappid = 3;
            callback.call(0, 0, 0, MessageNano.toByteArray(rsp));
        }

        /** The same for the service's class as the profile makes it. */
        @Implements(OpenApiServiceDispatcher.class)
        public static class OfDispatcher extends SessionOfWx1 {
        }

        /** The same for the session check of the cloud (SaaS) side. */
        @Implements(com.tencent.wework.foundation.logic.OpenApiService.class)
        public static class OfSaas {
            @Implementation
            protected void nativeGetXCXSessionInfo(long handle, byte[] req, com.tencent.wework.foundation.callback.ICommonCallback callback) {
                WwOpenapi.GetXCXSessionInfoRsp rsp = new WwOpenapi.GetXCXSessionInfoRsp();
                rsp.bindCorpid = 2;
                rsp.corpappid = 3;
                callback.call(0, 0, 0, MessageNano.toByteArray(rsp));
            }
        }
    }

    /** The screen that the page started for a result. */
    private Intent startedForResult() throws Exception {
        return waitFor(() -> shadowOf(page).peekNextStartedActivityForResult() == null ? null
                : shadowOf(page).peekNextStartedActivityForResult().intent);
    }

    /** Drops the open API service that the profile keeps, so that the next one is made with this test's shadows. */
    private static void forgetOpenApiService() throws Exception {
        Field kept = ServiceManager.class.getDeclaredField("mOpenApiService");
        kept.setAccessible(true);
        kept.set(Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager(), null);
        Field keptSaas = com.tencent.wework.foundation.logic.ServiceManager.class.getDeclaredField("mOpenApiService");
        keptSaas.setAccessible(true);
        keptSaas.set(com.tencent.wework.foundation.logic.Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager(), null);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> ssValues() throws Exception {
        Field values = SS.class.getDeclaredField("sValues");
        values.setAccessible(true);
        synchronized (SS.class) {
            return new HashMap<>((Map<String, String>) values.get(null));
        }
    }

    /** What the work on the main looper and the worker threads gives within five seconds. */
    private static <T> T waitFor(Callable<T> result) throws Exception {
        for (int waited = 0; waited < 50; waited++) {
            T value = result.call();
            if (value != null) {
                return value;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        throw new AssertionError("no answer");
    }
}
