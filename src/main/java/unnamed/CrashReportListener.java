/*
 * Supplies extra data to a crash-reporting handler. For native crashes it attaches the tail of
 * freshly collected app logs; for every crash it builds a one-line state summary, followed by
 * recent log lines on Java crashes. The start, saving and end callbacks only log and flush, so
 * those lines reach storage while the crash is handled. A crash whose stack mentions the X5
 * WebView class also sets a config flag forcing the system WebView.
 */
package unnamed;

import com.tencent.feedback.eup.CrashHandleListener;
import com.tencent.smtt.sdk.WebView;
import com.tencent.wework.common.build.BuildConfig;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;

public class CrashReportListener implements CrashHandleListener {
    public static final String TAG = "w0e";

    // Reads at most maxLen bytes from the end of the file; null if it is missing, empty or unreadable.
    public final byte[] readTailBytes(String file, int maxLen) {
        InputStream is = null;

        try {
            if (FileUtil.fileExists(file)) {
                is = new FileInputStream(file);
                // available() is taken as the file size; zero, a missing file or any exception
                // ends in null.
                int avail = is.available();
                if (avail > 0) {
                    int tailLen = avail;
                    int i = 0;
                    if (avail > maxLen) {
                        // With 25000 bytes and maxLen 10000, the first 15000 bytes are skipped and
                        // the last 10000 are read.
                        i = avail - maxLen;
                        tailLen = avail - i;
                    }

                    byte[] arr = new byte[tailLen];
                    is.skip(i);
                    is.read(arr);
                    return arr;
                }
            }
        } catch (Throwable t) {
        } finally {
            // Closed on every path, with close errors ignored.
            if (null != is) {
                try {
                    is.close();
                } catch (Throwable t) {
                }
            }

        }

        return null;
    }

    @Override
    public byte[] getCrashExtraData(boolean isNativeCrashed, String crashType, String crashAddress, String crashStack, int nativeSiCode, long crashTime) {
        // Java crashes get no attached data.
        if (!isNativeCrashed) {
            return null;
        } else {
            String file = null;

            try {
                // If log collection fails, file stays null and readTailBytes yields null either
                // way, since its own catch covers any error.
                file = LogUploadUtil.collectAppLogs();
            } catch (Throwable t) {
                file = null;
            }

            byte[] data = this.readTailBytes(file, 10000);
            // The collected log file is deleted once its tail is copied, so no log copy is left
            // behind after the report.
            if (!StringUtils.isNullOrEmpty(file)) {
                LogUploadUtil.deleteLogFile(file);
            }

            return data;
        }
    }

    @Override
    public String getCrashExtraMessage(boolean isNativeCrashed, String crashType, String crashAddress, String crashStack, int nativeSiCode, long crashTime) {
        Logger.debug(TAG, "getCrashExtraMessage");
        // Flushed before the message is built so earlier log lines are written out.
        Logger.flush();
        StringBuilder buffer = new StringBuilder();

        try {
            buffer.append("foreground: ");
            buffer.append(!ActivityStackManager.get().isBackground());
            buffer.append(", topactivity: ");
            buffer.append(ActivityLifecycleManager.getTopActivity());
            buffer.append(", topfragment: ");
            buffer.append(VisibleFragmentFinder.Companion.getVisibleFragmentList());
            buffer.append(", vid: ");
            buffer.append(FeatureSwitch.getVid());
            buffer.append(", corpid: ");
            buffer.append(FeatureSwitch.getCorpId());
            buffer.append(", apptype: ");
            buffer.append(BuildConfig.APP_TYPE);
            buffer.append(", appname: ");
            buffer.append(WwUtil.appName);
            buffer.append(", gitsha: ");
            buffer.append(BuildConfig.GIT_SHA);
            buffer.append(", landun project name: ");
            buffer.append(BuildConfig.LANDUN_CI_PROJECT_NAME);
            buffer.append(", landun pipeline name: ");
            buffer.append(BuildConfig.LANDUN_CI_PIPELINE_NAME);
            buffer.append(", landun build no: ");
            buffer.append(BuildConfig.LANDUN_CI_BUILD_NUM);
            buffer.append(", encodeDeviceModel: ");
            buffer.append(WwUtil.encode(WwUtil.getDeviceModel()));
            buffer.append(", encodeAndroidId: ");
            buffer.append(WwUtil.encode(WwUtil.getAndroidIdValue()));

            // Nested try so a failure in the X5 SDK call drops only that field; a failure
            // elsewhere in the outer block stops appending, but the text built so far is still
            // returned.
            try {
                buffer.append(", x5sdk: ");
                buffer.append(WebView.getCrashExtraMessage(WwUtil.appContext));
                Logger.debug("x5sdk extra", WebView.getCrashExtraMessage(WwUtil.appContext));
            } catch (Throwable t) {
            }

            buffer.append("\n");
            // Recent log lines are added only for Java crashes, each ended by CRLF; native crashes
            // get their logs through getCrashExtraData instead.
            if (!isNativeCrashed) {
                List<String> list = ConfigManager2.get().getWwLog_FeedbackHelper(false, 20);
                if (null != list) {
                    for (int index = 0; index < list.size(); ++index) {
                        buffer.append(list.get(index));
                        buffer.append("\r\n");
                    }
                }
            }
        } catch (Throwable t) {
            Logger.warn(TAG, t.getMessage());
        }

        // Outside the try block, so the flag is written even if building the message failed.
        if (crashStack.contains("com.tencent.smtt.webkit.WebView")) {
            ConfigFactory.getInstance().getCommonConfig().putBoolean("webview_force_use_system", true);
        }

        return buffer.toString();
    }

    @Override
    public boolean onCrashHandleEnd(boolean b) {
        Logger.debug(TAG, "onCrashHandleEnd");
        Logger.flush();
        return true;
    }

    @Override
    public void onCrashHandleStart(boolean b) {
        Logger.debug(TAG, "onCrashHandleStart", b);
        Logger.flush();
    }

    @Override
    public boolean onCrashSaving(boolean isNativeCrashed, String crashType, String crashAddress, String crashStack, int nativeSiCode, long crashTime, String userId, String deviceId, String crashUuid, String processName) {
        Logger.debug(TAG, "onCrashSaving");
        Logger.flush();
        return true;
    }
}
