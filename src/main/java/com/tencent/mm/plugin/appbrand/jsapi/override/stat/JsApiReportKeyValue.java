/*
 * Handles the "reportKeyValue" JS call by turning each key/value entry of "dataArray" into a
 * report item and sending it on through the main process. Each entry is matched to a ReportFilter
 * by its log id, and entries whose id has no filter, or which the filter rejects, are dropped
 * without notice. An accepted entry becomes a parcelable ReportTask whose channel, set by the
 * filter, decides the send once it reaches the main process. That send goes either to
 * AppBrandNativeService or out as an OSS log line, and runs on a background thread. After its own
 * pass, invoke hands the same arguments to a second reportKeyValue handler from the report
 * package.
 */
package com.tencent.mm.plugin.appbrand.jsapi.override.stat;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.google.common.base.Joiner;
import com.google.protobuf.nano.MessageNano;
import com.tencent.mm.api.AppBrandPreInstall;
import com.tencent.mm.plugin.appbrand.config.AppBrandSysConfig;
import com.tencent.mm.plugin.appbrand.ipc.MainProcessTask;
import com.tencent.mm.plugin.appbrand.jsapi.AppBrandAsyncJsApi;
import com.tencent.mm.plugin.appbrand.jsapi.AppBrandComponent;
import com.tencent.mm.plugin.appbrand.jsapi.AppBrandComponentWithExtra;
import com.tencent.mm.sdk.platformtools.Log;
import com.tencent.mm.sdk.platformtools.Util;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.nano.WwWeapp;
import com.tencent.wework.foundation.logic.AppBrandNativeService;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StringUtil3;
import unnamed.FeatureSwitch;
import unnamed.ThreadUtil;

public class JsApiReportKeyValue extends AppBrandAsyncJsApi<AppBrandComponentWithExtra> {
    private static final String TAG = "MicroMsg.JsApiReportKeyValue";
    public static final String NAME = "reportKeyValue";
    public static final int CTRL_INDEX = 63;

    /**
     * Cache for getLibVersion: null until the first call, then it holds the parsed or fallback
     * version.
     */
    private static String libVersion;

    /**
     * Decides for each log id whether an entry is reported and which ReportTask channel carries
     * it; instances are looked up by log id in reportFilters.
     */
    public interface ReportFilter {
        int Logid_Display = 0x3C88;
        int Logid_JsError = 0x350E;

        boolean accept(int logId, String appId);

        int reportChannel();
    }

    public static class DisplayReportFilter implements ReportFilter {

        private DisplayReportFilter() {}

        @Override
        public boolean accept(int logId, String appId) {
            // Display entries pass unless they come from the WWBIZ_APPROVAL preinstalled app;
            // equals is called on the constant, so a null appId does not throw here.
            return Logid_Display == logId && !AppBrandPreInstall.WWBIZ_APPROVAL.appid.equals(appId);
        }

        @Override
        public int reportChannel() {
            return ReportTask.Method_AddWeAppReportData;
        }
    }

    public static class JsErrorReportFilter implements ReportFilter {

        private JsErrorReportFilter() {}

        @Override
        public boolean accept(int logId, String appId) {
            // JS error entries are accepted on log id alone; the app id is ignored.
            return Logid_JsError == logId;
        }

        @Override
        public int reportChannel() {
            return ReportTask.Method_OSSLog;
        }
    }

    /**
     * Carries one item across processes: asyncReport fills the fields, the parcel methods move
     * them, CREATOR rebuilds the task, and runInMainProcess dispatches on reportChannel.
     */
    public static class ReportTask extends MainProcessTask {

        public final static int Method_AddWeAppReportData = 0x01;
        public final static int Method_OSSLog = 0x02;
        /**
         * Shared sentinel meaning "no item"; it is compared by identity, so a freshly built item,
         * even a blank one, never counts as empty.
         */
        private final static WwWeapp.WxaAppReportReqItem EMPTY = new WwWeapp.WxaAppReportReqItem();
        /**
         * 0 matches no case in the run switch, so a task whose channel is never set sends nothing.
         */
        public int reportChannel = 0x00;
        public int logId;

        @NonNull
        public WwWeapp.WxaAppReportReqItem item = EMPTY;

        private ReportTask() {}

        @Override
        public void runInMainProcess() {
            // Drops tasks still holding the sentinel, including those whose parcel failed to
            // parse.
            if (EMPTY != this.item) {
                // The send runs off the calling thread, and exceptions from either send are caught
                // inside the runnable.
                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            switch (reportChannel) {
                                case ReportTask.Method_AddWeAppReportData:
                                    ReportTask.this.AddWeAppReportData();
                                    break;
                                case ReportTask.Method_OSSLog:
                                    ReportTask.this.OssLog();
                                    break;
                                default:
                                    break;
                            }
                        } catch (Throwable ex) {}
                    }
                });
            }
        }

        private void AddWeAppReportData() {
            // Also gated on FeatureSwitch.isEnabled(), so nothing reaches the native service while
            // the switch is off.
            if (FeatureSwitch.isEnabled() && EMPTY != this.item) {
                AppBrandNativeService.getService().AddWeAppReportData(this.item);
            }
        }

        private void OssLog() {
            // The OSS path needs a nonzero logId and a real item.
            if (0 == this.logId || null == this.item || EMPTY == this.item) {
                return;
            }
            // Example: appid "wx1", appversion 3, appstate 0 and reportData "a=b" give
            // "wx1,3,0,a=b"; libVer is not part of the line.
            String runtimeinfo = Joiner.on(",").join(
                    StringUtil3.fromBytes(item.appid),
                    item.appversion,
                    item.appstate,
                    StringUtil3.fromBytes(item.reportData));

            // Only the JS error id produces a log line, under the item name
            // "WeAppLog_ReportJSError" with the log id as key.
            if (ReportFilter.Logid_JsError == this.logId) {
                new OSSLOG_WeAppLog()
                        .setItemname("WeAppLog_ReportJSError")
                        .setWxKey(this.logId)
                        .append(runtimeinfo)
                        .report();
            }
        }

        @Override
        public void parseFromParcel(Parcel in) {
            try {
                // Read order must mirror writeToParcel: channel, logId, byte length, then the
                // bytes.
                reportChannel = in.readInt();
                logId = in.readInt();
                // The length prefix sizes the buffer so that readByteArray gets an array matching
                // the written length.
                byte[] buf = new byte[in.readInt()];
                in.readByteArray(buf);
                item = WwWeapp.WxaAppReportReqItem.parseFrom(buf);
            } catch (Throwable ex) {
                // Any failure resets the item to EMPTY so the task is dropped; reportChannel and
                // logId keep whatever was already read.
                item = EMPTY;
            }
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            try {
                dest.writeInt(reportChannel);
                dest.writeInt(logId);
                // The nano message is serialized to bytes, and its length is written first for
                // parseFromParcel.
                byte[] buf = MessageNano.toByteArray(this.item);
                dest.writeInt(buf.length);
                dest.writeByteArray(buf);
            } catch (Throwable ex) {}
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Rebuilds a task from a parcel by making a blank ReportTask and filling it with
         * parseFromParcel.
         */
        public final static Parcelable.Creator<ReportTask> CREATOR = new Parcelable.Creator<ReportTask>() {
            @Override
            public ReportTask createFromParcel(Parcel source) {
                ReportTask task = new ReportTask();
                task.parseFromParcel(source);
                return task;
            }

            @Override
            public ReportTask[] newArray(int size) {
                return new ReportTask[size];
            }
        };

    }

    /**
     * Takes the text from the last "{updateTime:" marker, up to the next ';', parses it as JSON
     * and returns its "version". A missing asset, marker or field, or invalid JSON, falls back to
     * "2.4.0".
     */
    private static String getLibVersion() {
        // The fallback is cached too, so later calls return at once without reading the asset
        // again.
        if (null != libVersion) {
            return libVersion;
        }
        try {
            final String jsonStr = FileUtil.readAssetText(
                    WwUtil.appContext,
                    "wxa_library/WAService.js",
                    "UTF8");

            final String key = "{updateTime:";
            int start = jsonStr.lastIndexOf(key);
            int end = jsonStr.indexOf(';', start);

            // The substring keeps the opening brace, e.g. {updateTime:1,version:"x.y.z"}, and
            // org.json's lenient parser accepts the unquoted keys.
            JSONObject libJson = new JSONObject(jsonStr.substring(start, end));
            libVersion = libJson.getString("version");
        } catch (Throwable ex) {
            libVersion = "2.4.0";
        }
        return libVersion;
    }

    /**
     * Maps a log id to its filter; only the two registered in the constructor exist.
     */
    private SparseArray<ReportFilter> reportFilters = new SparseArray<>();
    /**
     * Second reportKeyValue handler that invoke calls after the local reporting pass.
     */
    private com.tencent.mm.plugin.appbrand.jsapi.report.JsApiReportKeyValue wxProxy;
    public JsApiReportKeyValue() {
        this.wxProxy = new com.tencent.mm.plugin.appbrand.jsapi.report.JsApiReportKeyValue();

        reportFilters.put(ReportFilter.Logid_Display, new DisplayReportFilter());
        reportFilters.put(ReportFilter.Logid_JsError, new JsErrorReportFilter());
    }

    private void asyncReport(int logId, String appId, int appVersion, int appState, int libVersion, String logInfo) {
        try {
            // Unregistered log ids get null and return without reporting.
            ReportFilter filter = reportFilters.get(logId, null);
            if (null == filter || false == filter.accept(logId, appId)) {
                return;
            }

            ReportTask task = new ReportTask();
            task.reportChannel = filter.reportChannel();
            task.logId = logId;
            task.item = new WwWeapp.WxaAppReportReqItem();
            // getBytes uses the platform default charset for the app id and the report data.
            task.item.appid = appId.getBytes();
            task.item.appversion = appVersion;
            task.item.appstate = appState;
            // libVer holds the cached asset version string read by getLibVersion.
            task.item.libVer = getLibVersion().getBytes();
            task.item.reportData = logInfo.getBytes();
            task.execAsync();
        } catch (Throwable ex) {}

    }

    private void doWwReport(AppBrandComponent component, JSONObject data, int callbackId) {
        JSONArray dataArray = data.optJSONArray("dataArray");
        // A missing or non-array "dataArray" answers "fail:invalid data"; invoke still passes the
        // call on to wxProxy afterwards.
        if (null == dataArray) {
            component.callback(callbackId, makeReturnJson("fail:invalid data"));
            return;
        }

        data.optInt("version", -1);

        // The package version and debug type come from the sys config, so without it the whole
        // batch fails.
        AppBrandSysConfig sysConfig = component.getConfig(AppBrandSysConfig.class);
        if (null == sysConfig) {
            Log.e(TAG, "config is Null!");
            component.callback(callbackId, makeReturnJson("fail"));
            return;
        }

        // Each entry is handled on its own, and a malformed entry is logged while the loop goes
        // on.
        for (int idx = 0; idx < dataArray.length(); ++idx) {
            try {
                JSONObject report = dataArray.getJSONObject(idx);
                int logId = report.optInt("key");
                String logInfo = report.optString("value");
                // optInt gives 0 for a missing or non-numeric key, so such entries are skipped
                // along with negative keys and empty values.
                if (0 >= logId || Util.isNullOrNil(logInfo)) {
                    continue;
                }
                // Example: pkgDebugType 0 is passed as 1 in the libVersion slot; appstate is fixed
                // at 0.
                asyncReport(logId, component.getAppId(),
                        sysConfig.appPkgInfo.pkgVersion,
                        0, //appstate
                        sysConfig.appPkgInfo.pkgDebugType + 1,
                        logInfo);
            } catch (Exception ioe) {
                Log.e(TAG, "AppBrandComponent parse report value failed : %s", ioe.getMessage());
            }
        }
    }

    @Override
    public void invoke(AppBrandComponentWithExtra component, JSONObject data, int callbackId) {
        // Local reporting runs first, then the proxy gets the same component, data and callbackId.
        doWwReport(component, data, callbackId);
        wxProxy.invoke(component, data, callbackId);
    }
}
