package com.tencent.wework.common.web;

import org.jdeferred.impl.DeferredObject;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.util.Base64;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.PopupWindow;
import com.google.protobuf.nano.MessageNano;
import com.tencent.mm.plugin.appbrand.jsapi.internal.JsApiOperator;
import com.tencent.mm.plugin.appbrand.jsapi.internal.JsApiOperatorPool;
import com.tencent.wework.foundation.callback.CgiError;
import com.tencent.wework.foundation.callback.ICommonResultDataISBsCallback;
import com.tencent.wework.foundation.logic.AppStoreService;
import com.tencent.wework.launch.ActivityInterceptor;
import com.tencent.wework.wedoc.listener.DocPreviewViewListener;
import com.tencent.wework.wedoc.utils.DocUtil;
import com.tencent.wework.wedoc.views.DocPreviewWebView;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import unnamed.DeferredImpl;
import unnamed.JsonHelper;
import unnamed.ThirdAppOrder;
import unnamed.ThirdAppOrderListResponse;
import unnamed.WebNavigator;

/**
 * The JS APIs run from a call by name, handed in as the page's bridge hands it, to an answer
 * computed from the arguments (or to the page, dialog or popup where the user gives it): the
 * document preview's functions through its web view's bridge URL (DocJsApiPool), the document
 * pages' functions through the web API (IWeb.handleDocJsApi, DocJsApiManager), the mini-program's
 * main-process operators across the process hop by name (JsApiOperatorPool). Each test names every
 * call that is not answered or throws.
 */
@RunWith(RobolectricTestRunner.class)
public class JsApisJoinedTest {

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void documentPageCallsAnswerThroughTheBridge() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<String> heard = Collections.synchronizedList(new ArrayList<>());
        DocPreviewViewListener listener = (DocPreviewViewListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{DocPreviewViewListener.class}, (proxy, method, args) -> {
                    heard.add(method.getName() + (args == null ? "" : " " + args[0]));
                    return null;
                });
        DocPreviewWebView page = new DocPreviewWebView(app);
        page.setListener(listener);
        WebView engine = (WebView) page.getChildAt(0);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File image = new File(DocUtil.getPostImgErrorPath("img1"));
        image.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // name -> params, and what the answer must hold
        Map<String, String[]> calls = new LinkedHashMap<>();
        calls.put("enableSendButton", new String[]{"{\"enable\":1}", "onEnableSendButton true"});
        calls.put("syncDocFormat", new String[]{"{\"bold\":true}", "onSyncDocFormat"});
        calls.put("syncExcelFormat", new String[]{"{\"bold\":true}", "onSyncExcelFormat"});
        calls.put("toast", new String[]{"{\"text\":\"saved\"}", "toast saved"});
        calls.put("getLocalImage", new String[]{"{\"imageId\":\"img1\"}", "script cb-getLocalImage"});
        calls.put("closeWebView", new String[]{"{}", "closeWebView"});
        List<String> faults = new ArrayList<>();
        for (Map.Entry<String, String[]> call : calls.entrySet()) {
            heard.clear();
            String name = call.getKey();
            String queue = new JSONArray().put(new JSONObject().put("func", name)
                    .put("params", new JSONObject(call.getValue()[0])).put("callbackId", "cb-" + name).toString()).toString();
            String url = "qqmailapijs://private/setresult/fetchqueue&" + Base64.encodeToString(queue.getBytes(), Base64.NO_WRAP);
            try {
                shadowOf(engine).getWebViewClient().shouldOverrideUrlLoading(engine, pageRequest(url));
                String expected = call.getValue()[1];
                for (int waited = 0; waited < 50 && !answered(heard, engine, expected); waited++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                    Thread.sleep(20);
                }
                if (!answered(heard, engine, expected)) {
                    faults.add(name + ": no answer (" + expected + "), heard " + heard);
                }
            } catch (Throwable fault) {
                faults.add(name + ": " + fault);
            }
        }
        assertTrue(faults.size() + " document page calls fail:\n" + String.join("\n", faults), faults.isEmpty());
    }

    /** A navigation of the page's main frame to url, as the web view hands it to its client. */
    private static WebResourceRequest pageRequest(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    private static boolean answered(List<String> heard, WebView engine, String expected) {
        if (expected.startsWith("toast ")) {
            return expected.substring(6).equals(ShadowToast.getTextOfLatestToast());
        }
        if (expected.startsWith("script ")) {
            String script = shadowOf(engine).getLastEvaluatedJavascript();
            return script != null && script.contains(expected.substring(7));
        }
        synchronized (heard) {
            for (String call : heard) {
                if (call.startsWith(expected)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void documentFunctionsAnswerThroughTheWebApi() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // name -> arguments the document page gives
        Map<String, JSONObject> calls = new LinkedHashMap<>();
        calls.put("wwapp.doc.collectionTable.closeWebView", new JSONObject());
        calls.put("geoLocation", new JSONObject().put("type", "wgs84"));
        calls.put("shareAppMessage", new JSONObject().put("title", "t").put("link", "https://doc.weixin.qq.com/s/1"));
        calls.put("shareAppMessageWithRoomId", new JSONObject().put("roomId", "1").put("title", "t"));
        List<String> faults = new ArrayList<>();
        for (Map.Entry<String, JSONObject> call : calls.entrySet()) {
            String name = call.getKey();
            List<String> answers = Collections.synchronizedList(new ArrayList<>());
            try {
                PopupWindow popupBefore = forgetAsked(app);
                WebNavigator.getInstance().handleDocJsApi(name, "https://doc.weixin.qq.com/", page, "cb-" + name, call.getValue(),
                        (code, msg, data) -> answers.add(code + " " + msg));
                boolean asked = false;
                for (int waited = 0; waited < 30 && answers.isEmpty() && !asked; waited++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    Thread.sleep(20);
                    asked = asksUser(app, popupBefore);
                }
                if (!asked && (answers.isEmpty() || answers.get(0).contains("fail_no"))) {
                    faults.add(name + ": no answer " + answers);
                }
            } catch (Throwable fault) {
                faults.add(name + ": " + fault);
            }
        }
        assertTrue(faults.size() + " document functions fail:\n" + String.join("\n", faults), faults.isEmpty());
    }

    @Test
    public void localImageDataIsLabelledAsTheJpegItHolds() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        File image = new File(page.getCacheDir(), "local.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        List<String> answers = Collections.synchronizedList(new ArrayList<>());
        WebNavigator.getInstance().handleDocJsApi("getLocalImgData", "https://doc.weixin.qq.com/", page, "cb-img",
                new JSONObject().put("localId", JsonHelper.toLocalId(image.getPath())),
                (code, msg, data) -> answers.add(code + " " + data.optString("localData")));
        for (int waited = 0; waited < 30 && answers.isEmpty(); waited++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(String.valueOf(answers), !answers.isEmpty() && answers.get(0).startsWith("0 data:image/jpeg;base64,"));
    }

    @Test
    @Config(shadows = JsApisJoinedTest.ShadowOrderQuery.class)
    public void miniProgramOperatorsAnswerAcrossTheProcessHop() throws Exception {
        // the order that the native core holds: paid, one invoice still to apply for
        ThirdAppOrder paid = new ThirdAppOrder();
        paid.orderStatus = 1;
        paid.canApplyCount = 1;
        ShadowOrderQuery.orders.list.orders = new ThirdAppOrder[]{paid};
        // name -> arguments the page gives
        Map<String, JSONObject> calls = new LinkedHashMap<>();
        calls.put("openUrl", new JSONObject().put("url", "https://work.weixin.qq.com/").put("title", "t"));
        calls.put("sweepApp", new JSONObject().put("appid", "wx1"));
        calls.put("selectWorknoteTime", new JSONObject().put("startTime", 1).put("endTime", 2));
        calls.put("selectClassGroup", new JSONObject().put("selectedRoomIds", "[1,2]"));
        calls.put("fetchReceipt", new JSONObject().put("orderid", "o1"));
        List<String> faults = new ArrayList<>();
        for (Map.Entry<String, JSONObject> call : calls.entrySet()) {
            String name = call.getKey();
            JsApiOperator op = JsApiOperatorPool.get(name);
            if (op == null) {
                faults.add(name + ": not in the registry");
                continue;
            }
            try {
                Application app = RuntimeEnvironment.getApplication();
                PopupWindow popupBefore = forgetAsked(app);
                DeferredObject<String, CgiError, Void> answer = ask(op, call.getValue());
                if (answer.isPending() && !asksUser(app, popupBefore)) {
                    faults.add(name + ": no answer");
                }
            } catch (Throwable fault) {
                faults.add(name + ": " + fault);
            }
        }
        assertTrue(faults.size() + " operators fail:\n" + String.join("\n", faults), faults.isEmpty());
    }

    /**
     * The native core's order query (wework_framework, not in the tree): it answers with the
     * orders that the test gives it.
     */
    @Implements(AppStoreService.class)
    public static class ShadowOrderQuery {
        static final ThirdAppOrderListResponse orders = new ThirdAppOrderListResponse();

        @Implementation
        protected void nativeGetThirdAppOrderList(long handle, byte[] request, ICommonResultDataISBsCallback callback) {
            callback.onResult(0, "", MessageNano.toByteArray(orders));
        }
    }

    /**
     * A call that asks the user answers once the user is done with the page, dialog or popup that
     * it shows.
     */
    private static boolean asksUser(Application app, PopupWindow popupBefore) {
        return shadowOf(app).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != null
                || shadowOf(app).getLatestPopupWindow() != popupBefore;
    }

    /** Drops what earlier calls showed; returns the popup shown last. */
    private static PopupWindow forgetAsked(Application app) {
        while (shadowOf(app).getNextStartedActivity() != null) {
            // taken
        }
        ShadowDialog.reset();
        return shadowOf(app).getLatestPopupWindow();
    }

    /**
     * The client's task goes to the main process as a parcel, which finds its operator by name;
     * the main process's answer comes back as a parcel and settles the client's promise.
     */
    private static DeferredObject<String, CgiError, Void> ask(JsApiOperator op, JSONObject args) throws Exception {
        DeferredObject<String, CgiError, Void> answer = new DeferredImpl<>();
        JsApiOperator.IPCTask client = new JsApiOperator.IPCTask(op, answer);
        // what IPCTask.run hands the main process
        java.lang.reflect.Field argsField = JsApiOperator.IPCTask.class.getDeclaredField("args");
        argsField.setAccessible(true);
        argsField.set(client, args);
        JsApiOperator.IPCTask main = JsApiOperator.IPCTask.CREATOR.createFromParcel(roundTrip(client));
        main.runInMainProcess();
        for (int waited = 0; waited < 50 && !answeredInMain(main); waited++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        if (answeredInMain(main)) {
            client.parseFromParcel(roundTrip(main));
            client.runInClientProcess();
        }
        return answer;
    }

    private static boolean answeredInMain(JsApiOperator.IPCTask main) throws Exception {
        return field(main, "resultInProc") != null || field(main, "errorInProc") != null;
    }

    private static Object field(JsApiOperator.IPCTask task, String name) throws Exception {
        java.lang.reflect.Field field = JsApiOperator.IPCTask.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(task);
    }

    private static Parcel roundTrip(JsApiOperator.IPCTask task) {
        Parcel parcel = Parcel.obtain();
        task.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel;
    }
}
