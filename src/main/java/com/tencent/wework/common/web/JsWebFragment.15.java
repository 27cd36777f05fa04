package com.tencent.wework.common.web;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import com.tencent.wework.apihost.WWAPIHelper;
import com.tencent.wework.audio.AudioConfig$RECMODE;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.web.jsapi.bridge.JsWebHandler;
import com.tencent.wework.foundation.api.observer.INotificationObserver;
import com.tencent.wework.foundation.model.pb.WwLoginKeys;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import moai.oss.local.OssDefine;
import unnamed.DocTypeManager;
import unnamed.StringUtil;
import unnamed.PermissionHelper;
import unnamed.JsApiBase;
import unnamed.QyDiskProvider;
import unnamed.ProxyManager;
import unnamed.StringUtils3;
import unnamed.Logger3;
import unnamed.UrlAuthHelper;
import unnamed.VoicePlaybackManager;
import unnamed.RecordManager;
import unnamed.VoicePlayer;
import unnamed.VoipManager;
import unnamed.ActivityHost;
import unnamed.RecordParams;
import unnamed.ThreadUtil;
import unnamed.StringRes10;
import unnamed.PlayerCallback;
import unnamed.RecordListener;
import unnamed.SchemeHandler;
import unnamed.AccountProvider;
import unnamed.Logger7;
import unnamed.SpxDecoder;

public class JsWebFragment extends SuperFragment implements TopBarView.OnButtonClickListener, View.OnLongClickListener, INotificationObserver {
    public Context mContext;
    private String mUrl = null;
    public TopBarView mTopBar = null;
    public JsWebHandler mJsApiHandler = null;
    private SpxDecoder mSpeex;
    public StringBuilder mRecordString;
    public long mLastRecordTime;
    public long RECORD_INTERVAL;
    private boolean mIsStartRecordVoiceBufferInterfaceSuccess;
    private static boolean haveReport = false;

    public static class ReportHandler extends Handler {
        private ReportHandler() {
        }

        /**
         * Reports only if cancelReport is not called within 3000 ms.
         */
        public void scheduleReport() {
            postDelayed(reportRunnable, 3000L);
        }

        public void cancelReport() {
            removeCallbacks(reportRunnable);
        }

        public Runnable reportRunnable = () -> {
            // haveReport is static, so the slow-loading report fires at most once per process
            // across all fragments.
            if (haveReport) {
                return;
            }
            Logger7.info("JsWebFragment_ReportHandler", "show loading more than 3s, report now");
            OssDefine.SHOW_WEB_PROXY_LOADING.report(ProxyManager.get().getCurrentProxyStatus().getCode());

            haveReport = true;
        };
    }

    public class DocDriveUrlHandler implements SchemeHandler {

        @Override
        public boolean handleUrl(String url) {
            try {
                Uri uri = Uri.parse(url);
                String host = uri.getHost();
                // Hosts are matched by suffix, so subdomains of the three hosts match too.
                if ((host != null) && (host.endsWith("drive.docs.example")
                        || host.endsWith("doc.docs.example")
                        || host.endsWith("board.docs.example"))) {
                    // Authentication is asynchronous. True is returned right away, and the page
                    // reloads with the authenticated URL once the callback sets mUrl.
                    UrlAuthHelper.authenticateUrl(url, AccountProvider.get().getLoginUserId(),
                            (authedUrl, loginKeys) -> onUrlAuthed2(authedUrl, loginKeys));
                    return true;
                }
                if (QyDiskProvider.get().isQyDiskUrl(url) && QyDiskProvider.get().isCloudDiskAppEnabled()) {
                    QyDiskProvider.get().jumpToDiskByUrl(JsWebFragment.this.getActivity(), url);
                    return true;
                }
            } catch (Throwable throwable) {
                Logger3.error("JsWebFragment", "DocDriveHostUrlHandler handleUrl", throwable.getMessage());
            }
            return false;
        }

        private void onUrlAuthed2(String url, WwLoginKeys.LoginKeys loginKeys) {
            Logger3.debug("JsWebFragment", "onUrlAuthed", "AUTH_TYPE_ST", Logger3.mask(url));
            mUrl = url;
            checkAndLoadUrl();
        }
    }

    public class DocUrlHandler implements SchemeHandler {
        @Override
        public boolean handleUrl(String url) {
            DocTypeManager.get().setStartTime(System.currentTimeMillis());
            Uri uri = Uri.parse(url);
            // getQueryParameter throws on opaque URIs such as "mailto:x", so those are rejected
            // before the query is read.
            if (!uri.isHierarchical()) {
                return false;
            }
            if (DocTypeManager.get().isMailDocUrl(url) || DocTypeManager.get().isTcnt2DocUrl(url) || DocTypeManager.get().isTencentOfficeUrl(url)) {
                String convidString = uri.getQueryParameter("convid");
                String createsrc = uri.getQueryParameter("createsrc");
                // The literal text "null" (in any case) is treated like a missing convid. Such
                // URLs open with conversation id 0.
                if (convidString != null && !StringUtils3.isEmpty(convidString) && !convidString.equalsIgnoreCase("null")) {
                    DocTypeManager.get().openDoc(url, Long.valueOf(convidString).longValue(), true, getActivity());
                    // Opening from a template also closes this page.
                    if (createsrc != null && createsrc.equals("template")) {
                        finish();
                    }

                    return true;
                } else {
                    DocTypeManager.get().openDoc(url, 0L, getActivity());

                    if (createsrc != null && createsrc.equals("template")) {
                        finish();
                    }

                    return true;
                }
            }
            return false;
        }
    }

    public class ApiHelperUrlHandler implements SchemeHandler {

        @Override
        public boolean handleUrl(String url) {
            if (WWAPIHelper.handleUrl(url, getActivity())) {
                // The page closes 800 ms after the API helper accepts the URL, not at once.
                ThreadUtil.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 800L);
                return true;
            }
            return false;
        }
    }

    public class RecordBufferListener extends JsApiBase implements RecordListener {
        public String callbackId;
        public String voiceMsgName;
        public File recordFile = null;

        public RecordBufferListener(ActivityHost activityHost, String event) {
            super(activityHost, event);
        }

        @Override
        public void run(ActivityHost host, final String id, final Bundle options) {
            Logger7.verbose("startRecordVoiceBufferInterface", "run");
            // An active VoIP call blocks recording, and the request fails without asking for
            // permission.
            if (VoipManager.get().checkVoip(false)) {
                notifyFail(id);
                return;
            }

            PermissionHelper.checkMicPermission(getActivity(), new PermissionHelper.PermissionCallback() {
                @Override
                public void call(boolean success) {
                    Logger7.verbose("startRecordVoiceBufferInterface", "checkMicPermission", success);
                    if (!success) {
                        RecordBufferListener.this.notifyFail(id, "no_permission");
                        return;
                    }
                    // Everything below runs only after the microphone permission callback
                    // succeeds.
                    callbackId = id;
                    voiceMsgName = VoicePlayer.get().createVoiceMsgName();
                    // The first start creates and initialises the decoder. A failure releases it
                    // and fails the request. On later starts the existing instance is initialised
                    // again.
                    if (mSpeex == null) {
                        mSpeex = new SpxDecoder();
                        try {
                            Logger7.error("startRecordVoiceBufferInterface", "speex init err", mSpeex.init());
                        } catch (Throwable e) {
                            Logger7.error(event, e);
                            mSpeex.release();
                            mSpeex = null;
                            notifyFail(callbackId);
                            return;
                        }
                    } else {
                        Logger7.error("startRecordVoiceBufferInterface", "speex init err", mSpeex.init());
                    }

                    int maxDuration = 0;
                    try {
                        maxDuration = Integer.parseInt(options.getString("maxDuration"));
                    } catch (Throwable e) {
                        Logger7.error("I3rdJsInterface", "startRecordVoiceBufferInterface cast to integer err: ", e);
                    }
                    // 16000 Hz is used when sampleRate is missing or not an integer.
                    int sampleRate = 16000;
                    try {
                        sampleRate = Integer.parseInt(options.getString("sampleRate"));
                    } catch (Throwable e) {
                        Logger7.error("I3rdJsInterface", "startRecordVoiceBufferInterface cast to integer err: ", e);
                    }
                    Logger7.info("I3rdJsInterface", "startRecordVoiceBufferInterface maxDuration", maxDuration, "sampleRate", sampleRate);
                    RecordParams recordParams = new RecordParams();
                    // Nothing is saved by the recorder. Audio comes only through onBuffer.
                    recordParams.saveToFile = false;
                    // defaults to 60 seconds when no positive duration is given
                    recordParams.maxDurationMs = 1000 * (maxDuration <= 0 ? 60 : maxDuration);
                    recordParams.listener = RecordBufferListener.this;
                    recordParams.name = "test";
                    recordParams.audioConfig.sampleRate = sampleRate;
                    RecordManager.get().startRecord(recordParams);

                    recordFile = new File(VoicePlayer.get().getVoiceMsgFilePath("test.spx"));
                    if (!recordFile.getParentFile().exists())
                        recordFile.getParentFile().mkdirs();
                    // Any file left from an earlier run at this path is removed.
                    recordFile.delete();

                    notifySuccess(callbackId, null);

                    // Set only after the recorder has started and the page has been told of
                    // success.
                    mIsStartRecordVoiceBufferInterfaceSuccess = true;
                }
            });
        }

        @Override
        public void onStart(int maxDuration) {
            // The recording hint stays on the top bar until onStop, onCompletion or the stop
            // handler clears it.
            if (mTopBar != null) mTopBar.setButton(48, 0, StringRes10.recording_hint);

            // The notification service runs only while buffered recording is active, and onStop
            // stops it.
            RecordVoiceBufferNotificationService.Companion.start(mContext);
        }

        @Override
        public void onStop() {
            if (mTopBar != null) mTopBar.setButton(48, 0, 0);

            RecordVoiceBufferNotificationService.Companion.stop(mContext);
        }

        @Override
        public void onError() {
            // Fails the callback id saved when recording started. The id is null if the permission
            // callback never succeeded.
            notifyFail(callbackId);
        }

        @Override
        public void onBuffer(byte[] buffers) {
            Log.i("I3rdJsInterface", "onBuffer " + Thread.currentThread().getName() + " " + ((buffers == null) ? "null" : buffers.length));
            // Buffers that arrive after stop has released the decoder are dropped.
            if (mSpeex == null) {
                Log.i("I3rdJsInterface", "onBuffer mSpeex is null");
                return;
            }
            byte[] bytes = null;
            try {
                bytes = mSpeex.encode(buffers, 0, buffers.length);
                Log.i("I3rdJsInterface", "onBuffer after encode bytes.length=" + bytes.length);
            } catch (Throwable e) {
                Logger7.error("I3rdJsInterface", "onBuffer 3304", e);
                return;
            }
            String base64Str = Base64.encodeToString(bytes, Base64.NO_WRAP);

            mRecordString.append(base64Str);
            long current = System.currentTimeMillis();
            // buffered data is flushed to the page at most once per RECORD_INTERVAL
            if (current - mLastRecordTime > RECORD_INTERVAL) {
                HashMap<String, Object> data = new HashMap<>();
                data.put("buffer", mRecordString.toString());
                mRecordString.delete(0, mRecordString.length());
                Log.i("I3rdJsInterface", "onBuffer base64 " + base64Str);
                mJsApiHandler.sendJsEvent("onRecordBufferReceived", data);
                mLastRecordTime = System.currentTimeMillis();
            }
        }

        @Override
        public void onCompletion() {
            if (mTopBar != null) mTopBar.setButton(48, 0, 0);
        }

        @Override
        public void onRecordVolume(int maxDuration) {
        }

        @Override
        public void onRecordTime(int maxDuration) {
        }
    }

    public class StopRecordBufferHandler extends JsApiBase {
        public StopRecordBufferHandler(ActivityHost activityHost, String event) {
            super(activityHost, event);
        }

        @Override
        public void run(ActivityHost host, String id, Bundle options) {
            // Anything still held since the last flush is sent before recording stops, so the tail
            // shorter than RECORD_INTERVAL reaches the page.
            if (mRecordString.length() > 0) {
                HashMap<String, Object> data = new HashMap<>();
                data.put("buffer", mRecordString.toString());
                mRecordString.delete(0, mRecordString.length());
                mJsApiHandler.sendJsEvent("onRecordBufferReceived", data);
            }

            Logger7.verbose("Wx3rdJsApi", "stopRecordVoiceBuffer");

            VoicePlayer.get().stopRecord();

            HashMap<String, Object> data = new HashMap<>();
            // The decoder is dropped here, so the next start creates and initialises a fresh one.
            if (mSpeex != null) {
                mSpeex.release();
                mSpeex = null;
            }

            if (mTopBar != null) mTopBar.setButton(48, 0, 0);
            notifySuccess(id, data);

            RecordVoiceBufferNotificationService.Companion.stop(mContext);
        }
    }

    public class VoiceRecordListener extends JsApiBase implements RecordListener {
        public String localId;
        public String callbackId;

        public VoiceRecordListener(ActivityHost activityHost, String event) {
            super(activityHost, event);
        }

        @Override
        public void run(ActivityHost host, final String id, Bundle options) {
            Logger7.verbose("Wx3rdJsApi", event);
            StatisticsUtil.report(78502671, "JSAPI_startRecord", 1);
            if (VoipManager.get().checkVoip(false)) {
                notifyFail(id);
                return;
            }

            options.getString("duration", "");
            int sampleRate = Integer.parseInt(options.getString("sampleRate", "16000"));
            int numberOfChannels = 1;
            try {
                numberOfChannels = Integer.parseInt(options.getString("numberOfChannels", "1"));
            } catch (Throwable e) {
                Log.e("Wx3rdJsApi", e.getMessage());
            }
            options.getString("encodeBitRate", "");
            options.getString("format", "");

            // Only mono is accepted.
            if (!Arrays.asList(1).contains(numberOfChannels)) {
                notifyFail(id, "numberOfChannels invalid");
            }
            // Accepted sample rates in Hz. The default when the option is absent is 16000.
            if (!Arrays.asList(8000, 11025, 12000, 16000, 22050, 24000, 32000, 44100, 48000)
                    .contains(sampleRate)) {
                notifyFail(id, "sampleRate invalid");
            }

            callbackId = id;
            localId = VoicePlayer.get().createVoiceMsgName();

            // Recording starts 100 ms later on a Handler bound to the calling thread's Looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    VoipManager.get().startRecord(localId,
                            AudioConfig$RECMODE.PCM, VoiceRecordListener.this);
                }
            }, 100);
        }

        public final void notifyVoiceRecordEnd(String reason) {
            Logger7.verbose("Wx3rdJsApi", "notifyOnVoiceRecordEnd reason:", reason);

            // The event carries the full file path under "localId", not the generated name.
            // Nothing is sent if no file was written.
            String filepath = VoicePlayer.get().getVoiceMsgFilePath(localId);
            if (!FileUtil.fileExists(filepath)) {
                return;
            }

            Map<String, Object> map = new HashMap<>();
            map.put("localId", filepath);
            JsWebFragment.this.mJsApiHandler.sendJsEvent("onVoiceRecordEnd", map);
        }

        @Override
        public void onStart(int duration) {
            if (mTopBar != null) mTopBar.setButton(48, 0, StringRes10.recording_hint);
        }

        @Override
        public void onStop() {
            if (mTopBar != null) mTopBar.setButton(48, 0, 0);
        }

        @Override
        public void onError() {
            notifyFail(callbackId);
        }

        @Override
        public void onBuffer(byte[] bytes) {

        }

        @Override
        public void onCompletion() {
            if (mTopBar != null) mTopBar.setButton(48, 0, 0);

            notifyVoiceRecordEnd("onCompletion");
        }

        @Override
        public void onRecordVolume(int maxDuration) {

        }

        @Override
        public void onRecordTime(int maxDuration) {

        }
    }

    public class VoicePlayListener extends JsApiBase implements PlayerCallback {
        public String callbackId;
        public String localId;

        public VoicePlayListener(ActivityHost activityHost, String event) {
            super(activityHost, event);
        }

        @Override
        public void run(ActivityHost host, final String id, Bundle options) {
            StatisticsUtil.report(78502671, "JSAPI_playVoice", 1);
            this.callbackId = id;

            String localId = options.getString("localId");
            if (!isVoiceMsgFile(localId)) {
                notifyFail(id);
                return;
            }
            // resume only when the same paused voice is requested again
            if (VoicePlaybackManager.get().hasStarted() && VoicePlaybackManager.get().isPause()
                    && StringUtil.isEqual(localId, this.localId)) {
                VoicePlaybackManager.get().resumePlay();
            } else {
                VoicePlaybackManager.get().startPlay(localId, true, this);
            }

            // Stored after the check, so the next request is compared with this one.
            this.localId = localId;
        }

        private boolean isVoiceMsgFile(String path) {
            if (path == null) {
                return false;
            }
            try {
                File file = new File(path);
                File expected = new File(VoicePlayer.get().getVoiceMsgFilePath(file.getName()));
                // Comparing canonical paths resolves "..", "." and symbolic links, so playback is
                // limited to a file that really sits at the voice message location for its own
                // name. A null path or an IOException while resolving counts as a mismatch.
                return expected.getCanonicalPath().equals(file.getCanonicalPath());
            } catch (IOException e) {
                return false;
            }
        }

        public final void notifyVoicePlayStart() {
            Logger7.verbose("Wx3rdJsApi", "notifyOnVoicePlayStart");

            // The begin and end events are sent only while the file still exists.
            if (!FileUtil.fileExists(localId)) {
                return;
            }

            Map<String, Object> map = new HashMap<>();
            map.put("localId", localId);
            JsWebFragment.this.mJsApiHandler.sendJsEvent("onVoicePlayBegin", map);
        }

        public final void notifyVoicePlayEnd(String reason) {
            Logger7.verbose("Wx3rdJsApi", "notifyOnVoiceRecordEnd reason:", reason);

            if (!FileUtil.fileExists(localId)) {
                return;
            }

            Map<String, Object> map = new HashMap<>();
            map.put("localId", localId);
            JsWebFragment.this.mJsApiHandler.sendJsEvent("onVoicePlayEnd", map);
        }

        @Override
        public void onStart() {
            notifyVoicePlayStart();
        }

        @Override
        public void onStop() {

        }

        @Override
        public void onError() {
            notifyFail(callbackId);
        }

        @Override
        public void onCompletion() {
            notifyVoicePlayEnd("onCompletion");
        }
    }

    public class OAuthTask {
        public String url;
        public String name;

        public OAuthTask(String url, String name) {
            this.url = url;
            this.name = name;
        }
    }

    public static class JsEventData {
        public String mEventName = null;
        public Map<String, Object> mParam = null;

        public Map<String, Object> getParam2() {
            return this.mParam;
        }

        public void setEventName(final String eventName) {
            this.mEventName = eventName;
        }

        public void setParam(final Map<String, Object> param) {
            this.mParam = param;
        }

        @Override
        public String toString() {
            // Logs the event name and parameters as labelled pairs.
            return StringUtils3.logArgs("mEventName", this.mEventName, "mParam", this.mParam);
        }
    }

    public enum ShareType {
        WWLT, WX, WWSC
    }

    public static interface ResultCallback {
        void onResult(final String text);
    }
}
