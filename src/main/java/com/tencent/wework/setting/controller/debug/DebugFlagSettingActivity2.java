package com.tencent.wework.setting.controller.debug;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.tencent.feedback.eup.CrashReport;
import com.tencent.mm.api.AppBrandPreInstall;
import com.tencent.mm.api.FutureCallback;
import com.tencent.mm.api.IAppBrandLauncher;
import com.tencent.mm.api.IdKey_78503230;
import com.tencent.proxy.api.ProxyStatus;
import com.tencent.wecomponent.MK;
import com.tencent.wework.common.build.BuildConfig;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.controller.demo.data.DemoCommonDataListViewModel;
import com.tencent.wework.common.list.CommonDataListFragment;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.dialog.WWProgressDialog;
import com.tencent.wework.enterprise.api.CalendarCreateActivity_Params;
import com.tencent.wework.enterprise.api.CalendarCreateFragment_Params;
import com.tencent.wework.flutter.controller.SuperFlutterFragmentActivity;
import com.tencent.wework.foundation.api.IDepartmentService;
import com.tencent.wework.foundation.api.callback.ISearchUserCallback;
import com.tencent.wework.foundation.api.logic.search.ISearchUserResult;
import com.tencent.wework.foundation.api.logic.search.ISearchedUser;
import com.tencent.wework.foundation.api.logic.search.PageIterator;
import com.tencent.wework.foundation.model.pb.LocalJNI;
import com.tencent.wework.foundation.model.pb.Upgrade;
import com.tencent.wework.launch.api.WebViewCoreStatus;
import com.tencent.wework.office.api.ITencentOffice;
import com.tencent.wework.setting.api.ClickDebugItem;
import com.tencent.wework.setting.api.DebugItem;
import com.tencent.wework.setting.api.FolderDebugItem;
import com.tencent.wework.setting.api.SwitchDebugItem;
import com.tencent.wework.setting.controller.DebugInfoActivity;
import com.tencent.wework.setting.controller.IdentityRecognitionAgreementActivity;
import com.tencent.wework.setting.controller.IdentityRecognitionRecordActivity;
import com.tencent.wework.setting.controller.IdentityRecognitionResultActivity;
import com.tencent.wework.setting.controller.SettingFontSizeActivity;
import com.tencent.wework.setting.controller.UserRealNameCardIdCheckActivity;
import com.tencent.wework.setting.controller.debugswitch.demos.DemoBaseFragment;
import com.tencent.wework.setting.controller.demos.DemoNewColorsFragment;
import com.tencent.wework.setting.model.DebugTable;
import com.tencent.wework.wxapi.WXSDKEngine;
import com.tencent.weworklocal.api.ILocalLauncher;
import com.tencent.weworklocal.foundation.callback.Callback1;
import com.tencent.weworklocal.foundation.callback.IConversationListCallback;
import com.tencent.weworklocal.foundation.callback.IUpgradeCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.ConversationService;
import com.tencent.weworklocal.foundation.logic.IToDoService;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.utils.VidConverter;
import com.tencent.wwl.youtuocr.OcrResult;
import com.tencent.xweb.XWebSdk;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SignatureException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.SSLContext;
import javax.net.ssl.X509TrustManager;

import moai.httpdns.HttpDns;

import org.apache.commons.io.FileUtils;
import org.jetbrains.annotations.NotNull;

import unnamed.ConversationItem2;
import com.tencent.wework.launch.api.IDownloadAppUtils;
import unnamed.ImageSourcePicker;
import unnamed.DocTypeManager;
import unnamed.BaseDialogUtil;
import unnamed.ConfigFactory;
import unnamed.PermissionHelper;
import unnamed.ActivityStackManager2;
import unnamed.FaceVerifyState;
import unnamed.QyDiskProvider;
import com.tencent.proxy.ProxyTaskManager;
import unnamed.DebugLogger;
import unnamed.WidgetStarter;
import unnamed.StringUtils3;
import unnamed.LogConfig2;
import unnamed.TargetSdkHookDelegate;
import unnamed.AuthUtil;
import unnamed.Logger3;
import unnamed.MailPluginManager;
import unnamed.LogUploader;
import unnamed.FeatureSwitch;
import unnamed.HttpDnsLog;
import unnamed.WebNavigator;
import unnamed.VoicePlaybackManager;
import unnamed.RecordManager;
import unnamed.StringRes7;
import unnamed.AppBrandEntry;
import unnamed.VoicePlayer;
import unnamed.LocalLauncherProvider;
import unnamed.XWebStatusListener;
import unnamed.VoipManager;
import unnamed.DialogUtil;
import unnamed.IdentityRecognitionManager;
import unnamed.MeetingManager;
import unnamed.RecordParams;
import unnamed.AppConfig;
import unnamed.PlayerCallback;
import unnamed.RecordListener;
import unnamed.ToastUtil2;
import unnamed.LogFlusher;
import unnamed.MessageManager;
import unnamed.TaskExecutor2;
import unnamed.SharedPreferenceUtil;
import unnamed.SaasLoginManager;
import unnamed.OpenApiManager;
import unnamed.AccountProvider;
import unnamed.Logger7;
import unnamed.FileNameResolver;
import unnamed.FoldScreenHelper;
import unnamed.AppletNavigator;
import unnamed.IntentFactory;
import unnamed.SecureWindowHelper;
import unnamed.EnterpriseProvider;
import unnamed.AssetCryptoDebug;
import unnamed.SensitiveInfoHook;
import unnamed.FeatureFlags4;
import unnamed.DebugItemIcon;
import unnamed.TuringOaidManager;
import unnamed.ConfigManager2;
import unnamed.SpxDecoder;
import com.tencent.wework.launch.api.ICore;

public class DebugFlagSettingActivity2 extends DebugFlagActivity implements TopBarView.OnButtonClickListener {
    private static final String COVERAGE_REPORT_URL = "https://logs.example/cgi-bin/log_upload?inputc=utf-8&outputc=utf-8&func=PerformanceLogSaveLocal";
    public static final String KEY_CRT_BANABA_PATH = "banana.crt";
    public static final String KEY_CRT_CLIENT_PATH = "";
    private static final String OSSLOG_HOST = "";
    private static final String OSSLOG_IP = "";
    private static final String TAG = "DebugFlagSettingActivity2";
    private static boolean sGapConnetionConnected = true;
    public static boolean isBeta = BuildConfig.DEBUG;
    public static int lastOpenIdx = 0;
    public WWProgressDialog progressDialog;
    public ClickDebugItem circleSetAudioSource = new ClickDebugItem("") {
        @Override
        public void onClick(Activity activity) {
        }
    };
    public ClickDebugItem testGetFilenameFromRequest = new ClickDebugItem("测试从请求中获取文件名") {
        @Override
        public void onClick(Activity activity) {
            FilenameTestCase[] testCases = {new FilenameTestCase("", "inline;filename=“美黑人死亡事件发酵 抗议活动多地蔓延”国内外新闻标题比对.docx.pdf", "", ""), new FilenameTestCase("http://203.0.113.10/pms-mobile/cbt/attachment/downloadFiles?ids=e035da3ba908415d99256a034fb22022&accessToken=ACCESS_TOKEN_PLACEHOLDER|contentDisposition", "filename=“美黑人死亡事件发酵 抗议活动多地蔓延”国内外新闻标题比对.docx.pdf&xxx=something", "", ""), new FilenameTestCase("", "attachment; filename=\"1000%E6%96%87%E5%AD%97.doc\"", "1000%E6%96%87%E5%AD%97.doc", ""), new FilenameTestCase("http://203.0.113.10/pms-mobile/cbt/attachment/downloadFiles?ids=e035da3ba908415d99256a034fb22022&accessToken=ACCESS_TOKEN_PLACEHOLDER|contentDisposition", "attachment; filename=C40DB-F01研发专业开发计划-3.xls", "", ""), new FilenameTestCase("https://cdn.xylink.com/as/150130/new/app-normal-release_22911-7586_9_xylink_sign.apk?r=1591062960658", "", "app-normal-release_22911-7586_9_xylink_sign.apk", ""), new FilenameTestCase("", "", "preview.pdf", "application/pdf")};
            int count = 0;
            for (int i = 0; i < testCases.length; i++) {
                FilenameTestCase entity = testCases[i];
                String filename = FileNameResolver.resolveFileName(entity.url, entity.contentDisposition, entity.mimeType);
                if (filename.equals(entity.expectedFilename)) {
                    count++;
                    Logger7.info(TAG, "测试从请求中获取文件名 PASS ", entity.url, entity.contentDisposition, entity.expectedFilename, "---->", filename);
                } else {
                    Logger7.warn(TAG, "测试从请求中获取文件名 FAIL ", entity.url, entity.contentDisposition, entity.expectedFilename, "---->", filename);
                }
            }
            ToastUtil2.showToast(String.format("测试结果 total: %d, pass: %d", Integer.valueOf(testCases.length), Integer.valueOf(count)), 0);
        }
    };
    public SwitchDebugItem allowJsCalls = createSwitchItem("", FeatureFlags4.allowJsCalls);
    public DebugItem zipAppDebugItem = new DebugTable("") {
        @Override
        public DebugItem[] getItems() {
            return new DebugItem[]{new FolderDebugItem("离线应用列表") {
                @Override
                public DebugItem[] getItems() {
                    return WebNavigator.get().getZipAppDebugItemList().toArray(new ClickDebugItem[0]);
                }
            }};
        }
    };
    public DebugItem uiAppDebugItem = new DebugTable("") {
        @Override
        public DebugItem[] getItems() {
            return new DebugItem[]{new ClickDebugItem("大字体字号预览") {
                @Override
                public void onClick(Activity activity) {
                    WwUtil.startActivity(new Intent(activity, SettingFontSizeActivity.class));
                }
            }, new ClickDebugItem("") {
                @Override
                public void onClick(Activity activity) {
                    activity.startActivity(DemoBaseFragment.Companion.start(activity, DemoNewColorsFragment.class, ""));
                }
            }};
        }
    };
    public DebugItem calendarItem = new DebugTable("") {
        @Override
        public DebugItem[] getItems() {
            return new DebugItem[]{new ClickDebugItem("") {
                @Override
                public void onClick(Activity activity) {
                    CalendarCreateActivity_Params calendarCreateActivityParams = new CalendarCreateActivity_Params();
                    calendarCreateActivityParams.pageMode = "calendar_create_page";
                    CalendarCreateFragment_Params calendarCreateFragmentParams = new CalendarCreateFragment_Params(null, false, 1668528000000L, false, null, 9);
                    calendarCreateActivityParams.calendarParams = calendarCreateFragmentParams;
                    calendarCreateFragmentParams.pageType = 1;
                    calendarCreateFragmentParams.calendarFromType = 7;
                    EnterpriseProvider.get().start_CalendarCreateActivity(DebugFlagSettingActivity2.this, calendarCreateActivityParams);
                }
            }, new SwitchDebugItem("日程显示在会话列表", IToDoService.getService().isBeTopShowCalOnMessageList()) {
                @Override
                public void onSwitchChange(Activity activity, boolean z) {
                    IToDoService.getService().setBeTopShowCalOnMessageList(z);
                }
            }};
        }
    };
    public DebugItem mailPluginGroupItem = new DebugTable("") {
        @Override
        public DebugItem[] getItems() {
            return new DebugItem[]{new ClickDebugItem("") {
                @Override
                public void onClick(Activity activity) {
                    MailPluginManager.get().getToDebugPage();
                }
            }};
        }
    };
    public XWebStatusListener listener = null;
    public final FileNode internalFileData = new FileNode(FileUtil.getFilesDirPath(), null);
    public final FileNode sdcardFileData = new FileNode(TargetSdkHookDelegate.getExternalStorageDir().getParent(), null);
    private boolean mIsRecording = false;
    private RecordListener mIRecordListenerImpl = new RecordListener() {
        @Override
        public void onBuffer(byte[] bytes) {
            Logger7.info(TAG, new StringBuilder().append("onBuffer ").append(Thread.currentThread().getName()).append(" ").append(bytes == null ? "null" : (Object) Integer.valueOf(bytes.length)).toString());
            byte[] encodeData;
            try {
                encodeData = DebugFlagSettingActivity2.this.mSpeex.encode(bytes, 0, bytes.length);
                Logger7.info(TAG, "onBuffer after encode bytes.length=" + encodeData.length);
            } catch (Throwable th) {
                Logger7.error(TAG, "onBuffer 3304", th);
                return;
            }
            try {
                FileUtils.writeByteArrayToFile(DebugFlagSettingActivity2.this.mSpxFile, encodeData, true);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onStart(int samplerate) {
            DebugFlagSettingActivity2.this.mIsRecording = true;
        }

        @Override
        public void onPause(int samplerate) {
        }

        @Override
        public void onResume(int samplerate) {
        }

        @Override
        public void onCompletion() {
        }

        @Override
        public void onError() {
        }

        @Override
        public void onStop() {
        }
    };
    private SpxDecoder mSpeex = null;
    private File mSpxFile = null;

    @NotNull
    public static ClickDebugItem createDockerListItem() {
        return new ClickDebugItem("") {
            @Override
            public void onClick(Activity activity) {
                activity.startActivity(DebugDockerListActivity.obtainIntent(activity));
            }
        };
    }

    public static boolean recursivelyDeleteFile(File file, boolean deleteRoot) {
        try {
            if (!deleteRoot && !file.exists()) {
                return true;
            }
            if (deleteRoot && !file.isDirectory() || file.isFile()) {
                return file.delete();
            }
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null) {
                    for (File child : files) {
                        recursivelyDeleteFile(child, deleteRoot);
                    }
                    return file.delete();
                }
            }
            return true;
        } catch (Exception e) {
            Logger7.error(TAG, "recursivelyDeleteFile failed, current file is %s, exception is %s", file.getAbsolutePath(), Log.getStackTraceString(e));
            return false;
        }
    }

    public static SSLContext createSslContext(Context context, String assetPath) {
        SSLContext sslContext = null;
        try {
            CertificateFactory factory = CertificateFactory.getInstance("");
            InputStream stream = new BufferedInputStream(context.getResources().getAssets().open(assetPath));
            Certificate trustedCert;
            try {
                trustedCert = factory.generateCertificate(stream);
            } finally {
                stream.close();
            }
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new X509TrustManager[]{new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] certificates, String authType) throws CertificateException {
                    Log.d("HttpClientSslHelper", "checkClientTrusted --> authType = " + authType);
                }

                @Override
                public void checkServerTrusted(X509Certificate[] certificates, String authType) throws CertificateException {
                    Log.d("HttpClientSslHelper", "checkServerTrusted --> authType = " + authType);
                    for (X509Certificate certificate : certificates) {
                        certificate.checkValidity();
                        try {
                            certificate.verify(trustedCert.getPublicKey());
                        } catch (NoSuchAlgorithmException | InvalidKeyException | NoSuchProviderException | SignatureException e) {
                            throw new CertificateException(e);
                        }
                    }
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            }}, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sslContext;
    }

    private void onCancelXWeb(DialogInterface dialogInterface) {
        Logger7.warn("", "onCancel xweb listener");
        ICore.get().removeStatusListenterForXWeb(listener);
        ToastUtil2.showShort("");
    }

    private void onXWebConfirm(Context context, DialogInterface dialogInterface, int which) {
        if (which == -1) {
            AppConfig.useXWebKernel.set(Boolean.TRUE);
            ProxyTaskManager.INSTANCE.onWebViewTypeChanged();
            initXWeb(context);
        }
    }

    @Override
    public void initDebugItems() {
        if (!isBeta) {
            sDebugItemDefine = new DebugItem[]{createMainTable(), zipAppDebugItem, uiAppDebugItem, createAdvancedTable(), createMainDebugTable()};
            return;
        }
        sDebugItemDefine = new DebugItem[]{createAdvancedDebugTable(), zipAppDebugItem, uiAppDebugItem, calendarItem, mailPluginGroupItem, createTestTable(), createBusinessDebugTable(), createDebugTable(), createRemoteDebugTable()};
    }

    @NotNull
    public final DebugTable createMainTable() {
        return new DebugTable("") {
            @Override
            public DebugItem[] getItems() {
                return new DebugItem[]{createDebugInfoItem(), DebugFlagSettingActivity2.createDockerListItem(), new ClickDebugItem("覆盖率&调用链上传") {
                    @Override
                    public void onClick(Activity activity) {
                        FileUtil.uploadPerformanceLog();
                        FileUtil.uploadCallChain();
                    }
                }, new SwitchDebugItem("", OpenApiManager.get().isNoRecvApiMsgTimeInternalTimeShot()) {
                    @Override
                    public void onSwitchChange(Activity activity, boolean z) {
                        OpenApiManager.get().setNoRecvApiMsgTimeInternalTimeShot(z);
                    }
                }, new SwitchDebugItem("", FeatureFlags4.restartRequiredSwitch.getValue().booleanValue()) {
                    @Override
                    public void onSwitchChange(Activity activity, boolean z) {
                        FeatureFlags4.restartRequiredSwitch.setValue(z);
                        TaskExecutor2.runOnUiThreadDelayed(new Runnable() {
                            @Override
                            public void run() {
                                android.os.Process.killProcess(android.os.Process.myPid());
                            }
                        }, 1000L);
                    }
                }, createBrowserUpgradeItem()};
            }
        };
    }

    @NotNull
    public final DebugTable createAdvancedTable() {
        return new DebugTable("") {
            @Override
            public DebugItem[] getItems() {
                return new DebugItem[]{allowJsCalls, createNotificationBarSwitch(), getDatabaseFolder(), createSwitchItem("打开卡顿监控", FeatureFlags4.lagMonitor), createCopyDebugFilesItem(), getCrashTestFolder(), createClearLogItem(), getFileBrowserFolder(), createDebugSwitch(), getDebugSwitchItem()};
            }
        };
    }

    @NotNull
    public final DebugTable createAdvancedDebugTable() {
        return new DebugTable("") {
            @Override
            public DebugItem[] getItems() {
                return new DebugItem[]{createDebugInfoItem(), DebugFlagSettingActivity2.createDockerListItem(), createOverlayPermissionItem(), createAppLogItem(), new ClickDebugItem("覆盖率&调用链上传") {
                    @Override
                    public void onClick(Activity activity) {
                        FileUtil.uploadPerformanceLog();
                        FileUtil.uploadCallChain();
                    }
                }, createSwitchItem("", FeatureFlags4.advancedSwitch), new SwitchDebugItem("", OpenApiManager.get().isNoRecvApiMsgTimeInternalTimeShot()) {
                    @Override
                    public void onSwitchChange(Activity activity, boolean z) {
                        OpenApiManager.get().setNoRecvApiMsgTimeInternalTimeShot(z);
                    }
                }, new ClickDebugItem("") {
                    @Override
                    public void onClick(Activity activity) {
                        try {
                            Thread.sleep(5000L);
                        } catch (InterruptedException interruptedException) {
                            interruptedException.printStackTrace();
                        }
                    }
                }, new ClickDebugItem("") {
                    @Override
                    public void onClick(Activity activity) {
                        LogUploader.sendFeedback().subscribe();
                    }
                }, new ClickDebugItem("") {
                    @Override
                    public void onClick(Activity activity) {
                        DebugLogger.writeLog(TAG, "ISetting.get().addDebugItem(ClickDebugItemFactory.createClickDebugItem中文测试测试public void onClick(Activity currentActivity)测试测试测试一共十public void onClick(Activity currentActivity)久个汉字new ClickDebugItemFactory.IOnItemClickCallback()一二三");
                    }
                }, createSwitchItem("关闭微信功能", FeatureFlags4.disableWechat), new SwitchDebugItem("", FeatureFlags4.restartRequiredSwitch.getValue().booleanValue()) {
                    @Override
                    public void onSwitchChange(Activity activity, boolean z) {
                        FeatureFlags4.restartRequiredSwitch.setValue(z);
                        TaskExecutor2.runOnUiThreadDelayed(new Runnable() {
                            @Override
                            public void run() {
                                android.os.Process.killProcess(android.os.Process.myPid());
                            }
                        }, 1000L);
                    }
                }, createBrowserUpgradeItem()};
            }
        };
    }

    @NotNull
    public final DebugTable createMainDebugTable() {
        return new DebugTable("") {
            @Override
            public DebugItem[] getItems() {
                return new DebugItem[]{circleSetAudioSource, new ClickDebugItem("开始/停止录制speex文件") {
                    @Override
                    public void onClick(Activity activity) {
                        if (mIsRecording) {
                            stopRecordVoice();
                            ToastUtil2.showToast("", 0);
                        } else {
                            startRecordVoice();
                            ToastUtil2.showToast("", 0);
                        }
                    }
                }, new ClickDebugItem("获取私有化会议日志") {
                    @Override
                    public void onClick(Activity activity) {
                        MeetingManager.get().getLocalTMLogs();
                    }
                }, new ClickDebugItem("") {
                    @Override
                    public void onClick(Activity activity) {
                        DebugFlagSettingActivity2.this.playSpeexFile();
                    }
                }, getAppBrandFolder(), createLoginTestFolder(), getMeetingFolder(), createSwitchItem("", FeatureFlags4.toolsSwitch), getProxyFolder(), getWebDebugFolder(), new SwitchDebugItem("启用logcat和详细日志", LogConfig2.getInstance().isEnabled()) {
                    @Override
                    public void onSwitchChange(Activity activity, boolean z) {
                        LogConfig2 logConfig = LogConfig2.getInstance();
                        logConfig.setEnabled(z);
                        if (logConfig.isEnabled()) {
                            logConfig.setLevel(2);
                            Logger3.setLogOptions(true, true, true, false);
                        } else {
                            logConfig.setLevel(4);
                            Logger3.setLogOptions(false, false, true, false);
                        }
                        if ((BuildConfig.isEnableXlog || FeatureFlags4.enableXlog.getValue().booleanValue()) && z) {
                            DebugLogger.setXlogOptions(true, true, true, false);
                        }
                    }
                }, getNetLogSwitch(), createSwitchItem("", FeatureFlags4.businessSwitch), createSwitchItem("注入H5 VConsole调试功能", FeatureFlags4.injectVConsole), createSwitchItem("", FeatureFlags4.h5DebugSwitch), createSwitchItem("打开隐私权限调用日志", FeatureFlags4.privacyApiLog), new ClickDebugItem("") {
                    @Override
                    public void onClick(Activity activity) {
                        Logger7.info(TAG, "clear /app_tbs/home/default" + DebugFlagSettingActivity2.recursivelyDeleteFile(new File("/data/data/" + WwUtil.appContext.getPackageName() + "/app_tbs/home/default"), true));
                    }
                }, createConversationInfoItem(), new ClickDebugItem("CommonCellData") {
                    @Override
                    public void onClick(Activity activity) {
                        CommonDataListFragment.start(activity, DemoCommonDataListViewModel.class, null);
                    }
                }, new SwitchDebugItem("windowManager方案适配折叠屏开关", FeatureFlags4.windowManagerFoldScreen.getValue().booleanValue()) {
                    @Override
                    public void onSwitchChange(Activity activity, boolean z) {
                        FeatureFlags4.windowManagerFoldScreen.setValue(z);
                        FoldScreenHelper.refresh();
                    }
                }, createSwitchItem("", FeatureFlags4.fdDebugSwitch), new ClickDebugItem("") {
                    @Override
                    public void onClick(Activity activity) {
                        File dir = new File("/proc/self/fd");
                        Logger7.info("FDCount", "total length is " + dir.list().length);
                        try {
                            File[] listFiles = dir.listFiles();
                            if (listFiles != null) {
                                for (File file : listFiles) {
                                    Log.i("FDCount", "" + file.getName() + " -> " + file.getCanonicalPath() + " -> " + file.getAbsolutePath());
                                }
                            }
                        } catch (IOException e) {
                            Log.e("FDCount", e.toString());
                        }
                    }
                }, new SwitchDebugItem("", FeatureFlags4.experimentSwitch.getValue().booleanValue()) {
                    @Override
                    public void onSwitchChange(Activity activity, boolean z) {
                        FeatureFlags4.experimentSwitch.setValue(z);
                    }
                }, createSwitchItem("", FeatureFlags4.extraDebugSwitch)};
            }
        };
    }

    @NotNull
    public final DebugTable createTestTable() {
        return new DebugTable("") {
            @Override
            public DebugItem[] getItems() {
                return new DebugItem[]{testGetFilenameFromRequest, allowJsCalls, createCopyDebugFilesItem(), getCrashTestFolder(), createClearLogItem(), getFileBrowserFolder(), createNotificationBarSwitch(), getDatabaseFolder(), createSwitchItem("", FeatureFlags4.toolsSwitch), new ClickDebugItem("") {
                    @Override
                    public void onClick(Activity activity) {
                        DebugFlagSettingActivity2.this.initHttpDns();
                    }
                }, new FolderDebugItem("获取assets文件加解密后文件") {
                    @Override
                    public DebugItem[] getItems() {
                        return new DebugItem[]{createSwitchItem("使用加密后的assets文件", FeatureFlags4.useEncryptedAssets), new ClickDebugItem("获取assets解密文件") {
                            @Override
                            public void onClick(Activity activity) {
                                AssetCryptoDebug.exportAssets(false);
                            }
                        }, new ClickDebugItem("获取assets加密文件") {
                            @Override
                            public void onClick(Activity activity) {
                                AssetCryptoDebug.exportAssets(true);
                            }
                        }, new ClickDebugItem("将assets解密文件夹里的内容加密") {
                            @Override
                            public void onClick(Activity activity) {
                                AssetCryptoDebug.encryptDecryptedAssets();
                            }
                        }};
                    }
                }, new ClickDebugItem("") {
                    @Override
                    public void onClick(Activity activity) {
                        DebugFlagSettingActivity2.createSslContext(WwUtil.appContext, "");
                        DebugFlagSettingActivity2.createSslContext(WwUtil.appContext, KEY_CRT_BANABA_PATH);
                    }
                }, getRecordPlayItem(), new ClickDebugItem("获取当前网络类型") {
                    @Override
                    public void onClick(Activity activity) {
                        Logger7.debug(TAG, "获得当前网络类型", NetworkUtil.getNetworkType(WwUtil.appContext));
                    }
                }, createDebugSwitch(), getDebugSwitchItem()};
            }
        };
    }

    @NotNull
    public final DebugTable createBusinessDebugTable() {
        return new DebugTable("") {
            @Override
            public DebugItem[] getItems() {
                return new DebugItem[]{new ClickDebugItem("私有化会议主界面") {
                    @Override
                    public void onClick(Activity activity) {
                        MeetingManager.get().setEnterMeetingConversation(0L);
                        MeetingManager.get().startMeetingHomeActivity();
                    }
                }, new ClickDebugItem("微会议主界面") {
                    @Override
                    public void onClick(Activity activity) {
                        WwUtil.startActivity(VoipManager.get().obtainIntent_CloudMeetingMainActivity(activity));
                    }
                }, new ClickDebugItem("获取私有化会议日志") {
                    @Override
                    public void onClick(Activity activity) {
                        MeetingManager.get().getLocalTMLogs();
                    }
                }, new ClickDebugItem("Night Mode") {
                    @Override
                    public void onClick(Activity activity) {
                        DebugFlagSettingActivity2.this.startActivity(new Intent(activity, DebugNightModeActivity.class));
                    }
                }, new ClickDebugItem("生成网络探测日志") {
                    @Override
                    public void onClick(Activity activity) {
                        Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetConversationService().TestLog2NetworkDetect();
                    }
                }, new ClickDebugItem("触发网络探测红条") {
                    @Override
                    public void onClick(Activity activity) {
                        Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetConversationService().TestNetworkNotConnect();
                    }
                }, new ClickDebugItem("上传日志到云端") {
                    @Override
                    public void onClick(Activity activity) {
                        ActivityStackManager2.get().uploadLog();
                        ToastUtil2.showInfo("click");
                    }
                }, createLocalToSaasVidItem(), createSaasToLocalVidItem(), new ClickDebugItem("") {
                    @Override
                    public void onClick(Activity activity) {
                        AccountProvider.get().getLoginUser().ConvertPbUser();
                    }
                }, circleSetAudioSource, new ClickDebugItem("开始/停止录制speex文件") {
                    @Override
                    public void onClick(Activity activity) {
                        if (mIsRecording) {
                            stopRecordVoice();
                            ToastUtil2.showToast("", 0);
                        } else {
                            startRecordVoice();
                            ToastUtil2.showToast("", 0);
                        }
                    }
                }, new ClickDebugItem("") {
                    @Override
                    public void onClick(Activity activity) {
                        DebugFlagSettingActivity2.this.playSpeexFile();
                    }
                }, new ClickDebugItem("") {
                    @Override
                    public void onClick(Activity activity) {
                        OpenApiManager.get().startMeeting_OpenApiEngine(activity);
                    }
                }, createOcrFolder(), getAppBrandFolder(), createLoginTestFolder(), getMeetingFolder(), getProxyFolder(), getWebDebugFolder(), getFlutterFolder(), getNativeFolder(), getPushSwitch(), createLogcatSwitch(), getBetaSwitch(), getNetLogSwitch(), createSwitchItem("", FeatureFlags4.businessSwitch), new SwitchDebugItem("所有页面禁止截屏", !AppConfig.allowScreenshot) {
                    @Override
                    public void onSwitchChange(Activity activity, boolean z) {
                        AppConfig.allowScreenshot = !z;
                        SecureWindowHelper.update();
                    }
                }, getEncryptFolder(), new SwitchDebugItem("", AppConfig.debugOptionEnabled) {
                    @Override
                    public void onSwitchChange(Activity activity, boolean z) {
                        AppConfig.debugOptionEnabled = z;
                    }
                }, new ClickDebugItem("h5工作台重新加载数据，显示loading过程") {
                    @Override
                    public void onClick(Activity activity) {
                        WwUtil.getEventCenter().sendEvent("debug_show_workbench_data_loading_event", 0, 0, 0, null);
                    }
                }, createSwitchItem("打开/关闭单位模式", FeatureFlags4.unitMode), new ClickDebugItem("开启/关闭投诉入口") {
                    @Override
                    public void onClick(Activity activity) {
                        WwUtil.chatComplaint ^= true;
                    }
                }, createSwitchItem("注入H5 VConsole调试功能", FeatureFlags4.injectVConsole), createSwitchItem("", FeatureFlags4.h5DebugSwitch), createSwitchItem("打开隐私权限调用日志", FeatureFlags4.privacyApiLog), createConversationInfoItem(), new ClickDebugItem("") {
                    @Override
                    public void onClick(Activity activity) {
                        Logger7.info(TAG, "clear /app_tbs/home/default" + DebugFlagSettingActivity2.recursivelyDeleteFile(new File("/data/data/" + WwUtil.appContext.getPackageName() + "/app_tbs/home/default"), true));
                    }
                }, new ClickDebugItem("CommonCellData") {
                    @Override
                    public void onClick(Activity activity) {
                        CommonDataListFragment.start(activity, DemoCommonDataListViewModel.class, null);
                    }
                }, new ClickDebugItem("lib_weworkservice api测试") {
                    @Override
                    public void onClick(Activity activity) {
                        IDepartmentService requireService = MK.service(IDepartmentService.class);
                        requireService.FetchAllUserToMemory();
                        requireService.SearchUsers("testuser", new ISearchUserCallback() {
                            @Override
                            public void onResult(int i, @Nullable ISearchUserResult<? extends ISearchedUser> iSearchUserResult) {
                                if (iSearchUserResult == null) {
                                    return;
                                }
                                PageIterator<? extends ISearchedUser> it = iSearchUserResult.iterator();
                                while (it.hasNext()) {
                                    ISearchedUser[] nextPage = it.nextPage();
                                    for (ISearchedUser iSearchedUser : nextPage) {
                                    }
                                }
                            }
                        });
                    }
                }, new ClickDebugItem("") {
                    @Override
                    public void onClick(Activity activity) {
                        ConfigFactory.getInstance().getCommonConfig().putBoolean("key_depratment_conversation_guide_shown", false);
                    }
                }, new ClickDebugItem("") {
                    @Override
                    public void onClick(Activity activity) {
                        SensitiveInfoHook.listenPhoneState((TelephonyManager) activity.getSystemService("phone"), new PhoneStateListener(), 32);
                    }
                }, new ClickDebugItem("") {
                    @Override
                    public void onClick(Activity activity) {
                        ConfigFactory.getInstance().getCommonConfig().putBoolean("first_tip_revoke", true);
                        ConfigFactory.getInstance().getCommonConfig().putBoolean("first_tip_revoke_external", true);
                    }
                }, new SwitchDebugItem("windowManager方案适配折叠屏开关", FeatureFlags4.windowManagerFoldScreen.getValue().booleanValue()) {
                    @Override
                    public void onSwitchChange(Activity activity, boolean z) {
                        FeatureFlags4.windowManagerFoldScreen.setValue(z);
                        FoldScreenHelper.refresh();
                    }
                }, new ClickDebugItem("") {
                    @Override
                    public void onClick(Activity activity) {
                        ConversationService.getService().convertChineseKeyword("", new Callback1<List<String>>() {
                            @Override
                            public void onResult(List<String> list) {
                                Logger7.debug(TAG, "", StringUtils3.join(WwUtil.toStringArray(list)));
                            }
                        });
                    }
                }, createSwitchItem("", FeatureFlags4.fdDebugSwitch), new ClickDebugItem("") {
                    @Override
                    public void onClick(Activity activity) {
                        File dir = new File("/proc/self/fd");
                        Logger7.info("FDCount", "total length is " + dir.list().length);
                        try {
                            File[] listFiles = dir.listFiles();
                            if (listFiles != null) {
                                for (File file : listFiles) {
                                    Log.i("FDCount", "" + file.getName() + " -> " + file.getCanonicalPath() + " -> " + file.getAbsolutePath());
                                }
                            }
                        } catch (IOException e) {
                            Log.e("FDCount", e.toString());
                        }
                    }
                }, new SwitchDebugItem("启用新版加密", FeatureFlags4.newEncryption.getValue().booleanValue()) {
                    @Override
                    public void onSwitchChange(Activity activity, boolean z) {
                        FeatureFlags4.newEncryption.setValue(z);
                    }
                }, new SwitchDebugItem("", FeatureFlags4.experimentSwitch.getValue().booleanValue()) {
                    @Override
                    public void onSwitchChange(Activity activity, boolean z) {
                        FeatureFlags4.experimentSwitch.setValue(z);
                    }
                }, createSwitchItem("", FeatureFlags4.extraDebugSwitch), createSwitchItem("关闭Check.checkTrue检查(慎用!)", FeatureFlags4.disableCheckTrue)};
            }
        };
    }

    @NotNull
    public final FolderDebugItem getDatabaseFolder() {
        return new FolderDebugItem("") {
            @Override
            public DebugItem[] getItems() {
                return new DebugItem[]{new ClickDebugItem("删除大架构数据库") {
                    @Override
                    public void onClick(Activity activity) {
                        Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetLargeArchService().DeleteArchDbData();
                    }
                }, new ClickDebugItem("") {
                    @Override
                    public void onClick(Activity activity) {
                        deleteDbAndRestartApp();
                    }
                }, new ClickDebugItem("") {
                    @Override
                    public void onClick(Activity activity) {
                        Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetDepartmentService().SimulateDBError(true);
                    }
                }, new ClickDebugItem("") {
                    @Override
                    public void onClick(Activity activity) {
                        Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetDepartmentService().ClearDepartmentData(true);
                    }
                }, new ClickDebugItem("") {
                    @Override
                    public void onClick(Activity activity) {
                        Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetDepartmentService().SimulateInfoDBErro(true);
                    }
                }, new ClickDebugItem("") {
                    @Override
                    public void onClick(Activity activity) {
                        Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetMailService().SimulateDBError();
                    }
                }, new ClickDebugItem("") {
                    @Override
                    public void onClick(Activity activity) {
                        Glide.get(DebugFlagSettingActivity2.this).clearMemory();
                        TaskExecutor2.runInBackground(new Runnable() {
                            @Override
                            public void run() {
                                Glide.get(DebugFlagSettingActivity2.this).clearDiskCache();
                                FileUtil.clearDirectoryContents(FileUtil.getAppCachePath(FileUtil.getImageCacheDirName()));
                                TaskExecutor2.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil2.showShort("图片缓存清理完成");
                                    }
                                });
                            }
                        });
                    }
                }, new ClickDebugItem("删除离线应用") {
                    @Override
                    public void onClick(Activity activity) {
                        DialogUtil.showConfirmDialog(DebugFlagSettingActivity2.this, "", "", "", "", (dialogInterface, i) -> {
                            if (i == -1) {
                                WebNavigator.get().clearZipAppFilesExceptMain();
                                ToastUtil2.showShort("");
                            }
                        });
                    }
                }, new ClickDebugItem("") {
                    private void clearLogFiles() {
                        File logDir = new File(FileUtil.getAppCachePath("src_log"));
                        if (logDir.exists()) {
                            FileUtil.deleteRecursive(logDir);
                        }
                        TaskExecutor2.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil2.showShort("删除日志完成");
                            }
                        });
                    }

                    @Override
                    public void onClick(Activity activity) {
                        TaskExecutor2.runInBackgroundDelayed(() -> clearLogFiles(), 500L);
                    }
                }, new ClickDebugItem("") {
                    @Override
                    public void onClick(Activity activity) {
                        IDownloadAppUtils.get().deleteDownloadApp();
                        ToastUtil2.showShort("");
                    }
                }};
            }
        };
    }

    @NotNull
    public final FolderDebugItem getNativeFolder() {
        return new FolderDebugItem("") {
            @Override
            public DebugItem[] getItems() {
                return new DebugItem[]{new ClickDebugItem("微盘原生列表") {
                    @Override
                    public void onClick(Activity activity) {
                        WwUtil.startActivity(activity, QyDiskProvider.get().obtainIntent_NativeMainActivity());
                    }
                }, new ClickDebugItem("") {
                    @Override
                    public void onClick(Activity activity) {
                        WwUtil.startActivity(activity, QyDiskProvider.get().obtainWeDriveFlutterMainPage());
                    }
                }, new ClickDebugItem("") {
                    @Override
                    public void onClick(Activity activity) {
                        Intent intentObtainIntent_QyDiskHomePageActivity = QyDiskProvider.get().obtainIntent_QyDiskHomePageActivity(activity);
                        DebugFlagSettingActivity2.this.startActivity(intentObtainIntent_QyDiskHomePageActivity);
                    }
                }, new ClickDebugItem("") {
                    @Override
                    public void onClick(Activity activity) {
                        WwUtil.startActivity(activity, ITencentOffice.Companion.get().obtainTenOfficeDebugActivity(activity));
                    }
                }, new ClickDebugItem("测试发送扩容请求") {
                    @Override
                    public void onClick(Activity activity) {
                        QyDiskProvider.get().sendMessageToAdmin((SuperActivity) activity, "");
                    }
                }, new ClickDebugItem("收集表工作台入口") {
                    @Override
                    public void onClick(Activity activity) {
                        DocTypeManager.get().startSmartCollectActivityFromBench(activity);
                    }
                }};
            }
        };
    }

    @NotNull
    public final ClickDebugItem createBrowserUpgradeItem() {
        return new ClickDebugItem("使用浏览器下载升级包") {
            @Override
            public void onClick(Activity activity) {
                Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetDepartmentService().getUpgradeInfo(WwUtil.getVersionName(), WwUtil.getVersionCode(), WwUtil.getChannel(), WwUtil.getClientType(), new IUpgradeCallback() {
                    @Override
                    public void onUpgrade(@Nullable Upgrade.UpGradeInfoRsp rsp) {
                        WwUtil.startActivity(DebugDownloadApkActivity.newIntent(rsp));
                    }
                });
            }
        };
    }

    @NotNull
    public final SwitchDebugItem getNetLogSwitch() {
        return new SwitchDebugItem("打开详细网络日志开关", Application.getInstance().GetSettingManager().getDetailNetLogEnable()) {
            @Override
            public void onSwitchChange(Activity activity, boolean z) {
                Application.getInstance().GetSettingManager().setDetailNetLogEnable(z);
            }
        };
    }

    @NotNull
    public final SwitchDebugItem createLogcatSwitch() {
        return new SwitchDebugItem("启用logcat和详细日志", LogConfig2.getInstance().isEnabled()) {
            @Override
            public void onSwitchChange(Activity activity, boolean z) {
                LogConfig2 logConfig = LogConfig2.getInstance();
                logConfig.setEnabled(z);
                if (logConfig.isEnabled()) {
                    logConfig.setLevel(2);
                } else {
                    logConfig.setLevel(4);
                }
            }
        };
    }

    @NotNull
    public final SwitchDebugItem getBetaSwitch() {
        return new SwitchDebugItem("", FeatureFlags4.enableXlog.getValue().booleanValue()) {
            @Override
            public void onSwitchChange(Activity activity, boolean z) {
                FeatureFlags4.enableXlog.setValue(z);
                if (z) {
                    DebugLogger.setXlogOptions(true, true, true, false);
                    ToastUtil2.showToast("", 0);
                    TaskExecutor2.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ActivityStackManager2.get().killMyself();
                        }
                    }, 2000L);
                }
            }
        };
    }

    @NotNull
    public final FolderDebugItem getFlutterFolder() {
        return new FolderDebugItem("") {
            @Override
            public DebugItem[] getItems() {
                return new DebugItem[]{new ClickDebugItem("硬件Flutter Channels Demo列表") {
                    @Override
                    public void onClick(Activity activity) {
                        SuperFlutterFragmentActivity.FlutterRouteBuilder routeBuilder = SuperFlutterFragmentActivity.Companion.newBuilder(SuperFlutterFragmentActivity.class);
                        routeBuilder.setRoute(10008);
                        activity.startActivity(routeBuilder.buildIntent(activity));
                    }
                }, new ClickDebugItem("") {
                    @Override
                    public void onClick(Activity activity) {
                    }
                }};
            }
        };
    }

    @NotNull
    public final SwitchDebugItem getPushSwitch() {
        return new SwitchDebugItem("", sGapConnetionConnected) {
            @Override
            public void onSwitchChange(Activity activity, boolean z) {
                DebugFlagSettingActivity2.sGapConnetionConnected = z;
                if (z) {
                    Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetPushService().Start();
                } else {
                    Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetPushService().Stop();
                }
            }
        };
    }

    @NotNull
    public final DebugTable createDebugTable() {
        return new DebugTable("") {
            @Override
            public DebugItem[] getItems() {
                return new DebugItem[]{new FolderDebugItem("") {
                    @Override
                    public DebugItem[] getItems() {
                        return new DebugItem[]{new ClickDebugItem("人脸认证前置页面") {
                            @Override
                            public void onClick(Activity activity) {
                                IdentityRecognitionManager.getManagerInstance().stopRecognition();
                                IdentityRecognitionManager.getManagerInstance().setVerifyFlag(false);
                                FaceVerifyState faceVerifyState = new FaceVerifyState();
                                faceVerifyState.state = 2;
                                faceVerifyState.needLiveness = true;
                                faceVerifyState.uploadResult = false;
                                IdentityRecognitionManager.getManagerInstance().setLiveState(faceVerifyState);
                                IdentityRecognitionManager.ResultCallback resultCallback = new IdentityRecognitionManager.ResultCallback() {
                                    @Override
                                    public void onDone() {
                                        ToastUtil2.showToast("", 3);
                                    }

                                    @Override
                                    public void onFail() {
                                        ToastUtil2.showToast(IdentityRecognitionManager.getErrorMessageWithDefault(IdentityRecognitionManager.getManagerInstance().getErrorCode(), Boolean.TRUE), 3);
                                    }

                                    @Override
                                    public void onSequence(String str) {
                                    }

                                    @Override
                                    public void onPin(String str) {
                                    }
                                };
                                IdentityRecognitionManager.getManagerInstance().setResultCallback(resultCallback);
                                activity.startActivity(new Intent(activity, IdentityRecognitionAgreementActivity.class));
                            }
                        }, new ClickDebugItem("") {
                            @Override
                            public void onClick(Activity activity) {
                                UserRealNameCardIdCheckActivity.Param param = new UserRealNameCardIdCheckActivity.Param();
                                param.name = "";
                                UserRealNameCardIdCheckActivity.launch(DebugFlagSettingActivity2.this, param);
                                TaskExecutor2.runOnUiThreadDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        DebugFlagSettingActivity2.this.finish();
                                    }
                                }, 500L);
                            }
                        }, new ClickDebugItem("") {
                            @Override
                            public void onClick(Activity activity) {
                                IdentityRecognitionManager.getManagerInstance().stopRecognition();
                                IdentityRecognitionManager.getManagerInstance().setVerifyFlag(false);
                                FaceVerifyState faceVerifyState = new FaceVerifyState();
                                faceVerifyState.state = 2;
                                faceVerifyState.needLiveness = true;
                                faceVerifyState.uploadResult = false;
                                IdentityRecognitionManager.getManagerInstance().setLiveState(faceVerifyState);
                                IdentityRecognitionManager.ResultCallback resultCallback = new IdentityRecognitionManager.ResultCallback() {
                                    @Override
                                    public void onDone() {
                                        ToastUtil2.showToast("", 3);
                                    }

                                    @Override
                                    public void onFail() {
                                        ToastUtil2.showToast(IdentityRecognitionManager.getErrorMessageWithDefault(IdentityRecognitionManager.getManagerInstance().getErrorCode(), Boolean.TRUE), 3);
                                    }

                                    @Override
                                    public void onSequence(String str) {
                                    }

                                    @Override
                                    public void onPin(String str) {
                                    }
                                };
                                IdentityRecognitionManager.getManagerInstance().setResultCallback(resultCallback);
                                IdentityRecognitionRecordActivity.startVerifyActivity(activity, -1, 0);
                            }
                        }, new ClickDebugItem("") {
                            @Override
                            public void onClick(Activity activity) {
                                IdentityRecognitionResultActivity.start(activity, -1, IdentityRecognitionResultActivity.buildResultData(activity, 0));
                            }
                        }};
                    }
                }};
            }
        };
    }

    @NotNull
    public final SwitchDebugItem createNotificationBarSwitch() {
        return new SwitchDebugItem("显示通知栏上报", FeatureFlags4.notificationReport.getValue().booleanValue()) {
            @Override
            public void onSwitchChange(Activity activity, boolean z) {
                FeatureFlags4.notificationReport.setValue(z);
                if (z) {
                    if (Build.VERSION.SDK_INT >= 26) {
                        LogFlusher.getInstance().start();
                    }
                } else {
                    LogFlusher.getInstance().stop();
                }
            }
        };
    }

    public final DebugItem[] buildFileItems(FileNode fileNode) {
        List<DebugItem> items = new ArrayList<>();
        if (!fileNode.children.isEmpty()) {
            for (FileNode node : fileNode.children) {
                String sizeStr = " (" + Float.toString(Math.round(node.size / 1024.0F / 1024.0F * 100.0F) / 100.0F) + "";
                if (node.children.isEmpty()) {
                    items.add(new ClickDebugItem(node.name + sizeStr) {
                        @Override
                        public void onClick(Activity activity) {
                        }
                    });
                    continue;
                }
                items.add(new FolderDebugItem(node.name + sizeStr) {
                    @Override
                    public DebugItem[] getItems() {
                        return DebugFlagSettingActivity2.this.buildFileItems(node);
                    }
                });
            }
        }
        return items.toArray(new DebugItem[0]);
    }

    @NotNull
    public final FolderDebugItem createOcrFolder() {
        return new FolderDebugItem("") {
            @Override
            public DebugItem[] getItems() {
                return new DebugItem[]{new ClickDebugItem("") {
                    @Override
                    public void onClick(Activity activity) {
                        WidgetStarter.ResultCallback.startForResult(activity, ImageSourcePicker.get().obtainIntent_OcrCameraScanActivity(activity), new WidgetStarter.ResultCallback() {
                            @Override
                            public void onActivityResult(int requestCode, int resultCode, @org.jetbrains.annotations.Nullable Intent data) {
                                Logger7.debug(TAG, "" + requestCode + " resultCode: " + resultCode);
                                if (data != null) {
                                    OcrResult ocrResult = (OcrResult) data.getParcelableExtra("OcrResult");
                                    Logger7.debug(TAG, "" + ocrResult.getErrorCode() + " errorMessage: " + ocrResult.getErrorMessage() + " ocrResult: " + ocrResult.getErrorMessage());
                                }
                            }
                        });
                    }
                }};
            }
        };
    }

    @NotNull
    public final FolderDebugItem getAppBrandFolder() {
        return new FolderDebugItem("") {
            @Override
            public DebugItem[] getItems() {
                return new DebugItem[]{new SwitchDebugItem("关闭主体验证", TuringOaidManager.getInstance().get_closeCheckEnterpriseEntity_WxAppBrandLaunchConfig()) {
                    @Override
                    public void onSwitchChange(Activity activity, boolean z) {
                        TuringOaidManager.getInstance().set_closeCheckEnterpriseEntity_WxAppBrandLaunchConfig(z);
                    }
                }, new ClickDebugItem("打开步数助手小程序") {
                    @Override
                    public void onClick(Activity activity) {
                        WXSDKEngine.getInstance().launchMiniProgram("", "pages/index/index?product_name=", new WXSDKEngine.LaunchCallback() {
                            @Override
                            public void onResult(String str) {
                                ToastUtil2.showToast("" + str, 1);
                            }
                        });
                    }
                }, new FolderDebugItem("") {
                    @Override
                    public DebugItem[] getItems() {
                        return DebugFlagSettingActivity2.this.buildAppBrandItems();
                    }
                }};
            }
        };
    }

    @NotNull
    public final FolderDebugItem getCrashTestFolder() {
        return new FolderDebugItem("crash test") {
            @Override
            public DebugItem[] getItems() {
                return new DebugItem[]{new ClickDebugItem("native crash 1") {
                    @Override
                    public void onClick(Activity activity) {
                        Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetDepartmentService().CrashTest1();
                    }
                }, new ClickDebugItem("native crash 2") {
                    @Override
                    public void onClick(Activity activity) {
                        Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetDepartmentService().CrashTest2();
                    }
                }, new ClickDebugItem("native crash 3") {
                    @Override
                    public void onClick(Activity activity) {
                        Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetDepartmentService().CrashTest3();
                    }
                }, new ClickDebugItem("CrashReport.testNativeCrash") {
                    @Override
                    public void onClick(Activity activity) {
                        CrashReport.testNativeCrash();
                    }
                }, new ClickDebugItem("CrashReport.testJavaCrash") {
                    @Override
                    public void onClick(Activity activity) {
                        CrashReport.testJavaCrash();
                    }
                }, new ClickDebugItem("CrashReport.testANRCrash") {
                    @Override
                    public void onClick(Activity activity) {
                        CrashReport.testANRCrash();
                    }
                }, new ClickDebugItem("java NullPointer crash") {
                    @Override
                    public void onClick(Activity activity) {
                        Integer num = null;
                        num.intValue();
                    }
                }};
            }
        };
    }

    public final SwitchDebugItem getDebugSwitchItem() {
        return createSwitchItem("", FeatureFlags4.debugSwitch);
    }

    @NotNull
    public final ClickDebugItem createOverlayPermissionItem() {
        return new ClickDebugItem("") {
            @Override
            public void onClick(Activity activity) {
                Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + WwUtil.appContext.getPackageName()));
                ActivityStackManager2.get().getTopActivity().startActivityForResult(intent, 1001);
            }
        };
    }

    @NotNull
    public final FolderDebugItem getProxyFolder() {
        return new FolderDebugItem("") {
            @Override
            public DebugItem[] getItems() {
                int proxyType = Application.getInstance().GetSettingManager().getLocalProxySdkType();
                return new DebugItem[]{new SwitchDebugItem("", proxyType == 0) {
                    @Override
                    public void onSwitchChange(Activity activity, boolean z) {
                        if (z) {
                            Application.getInstance().GetSettingManager().setLocalProxySdkType(0);
                            BaseDialogUtil.showMessageDialog(activity, "", "网关开启，重启 APP 生效", "", "", (dialogInterface, i) -> {
                                if (i == -1) {
                                    WwUtil.restartApp();
                                }
                            });
                        } else {
                            Application.getInstance().GetSettingManager().setLocalProxySdkType(2);
                            ProxyTaskManager.INSTANCE.clear();
                            ToastUtil2.showShort("");
                        }
                    }
                }, new ClickDebugItem("") {
                    @Override
                    public void onClick(Activity activity) {
                        DebugFlagSettingActivity2.this.checkProxy(activity);
                    }
                }};
            }
        };
    }

    @NotNull
    public final DebugTable createRemoteDebugTable() {
        return new DebugTable("") {
            @Override
            public DebugItem[] getItems() {
                return new DebugItem[]{new ClickDebugItem("") {
                    @Override
                    public void onClick(Activity activity) {
                        try {
                            WwUtil.startActivity(new Intent(activity, Class.forName("com.tencent.weworklocal.foundation.RemoteDebugActivity")));
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }};
            }
        };
    }

    @NotNull
    public final FolderDebugItem getMeetingFolder() {
        return new FolderDebugItem("融合会议相关") {
            @Override
            public DebugItem[] getItems() {
                return new DebugItem[]{new ClickDebugItem("融合会议主界面") {
                    @Override
                    public void onClick(Activity activity) {
                        MeetingManager.get().startMeetingHomeActivity();
                    }
                }, DebugFlagSettingActivity2.this.createSwitchItem("融合会议-默认创建外部会议", FeatureFlags4.meetingExternalByDefault), new ClickDebugItem("发起专网会议") {
                    @Override
                    public void onClick(Activity activity) {
                        MeetingManager.get().quickMeeting(activity);
                    }
                }, DebugFlagSettingActivity2.this.createSwitchItem("融合会议-禁止使用代理", FeatureFlags4.meetingNoProxy), DebugFlagSettingActivity2.this.createSwitchItem("强制打开会议入口", FeatureFlags4.forceMeetingEntry)};
            }
        };
    }

    @NotNull
    public final ClickDebugItem getRecordPlayItem() {
        return new ClickDebugItem("测试保存的录音") {
            @Override
            public void onClick(Activity activity) {
                File[] files = new File(FileUtil.getAppCachePath("")).listFiles();
                if (files != null && files.length != 0) {
                    VoicePlaybackManager.get().startPlay(files[0].getAbsolutePath(), true, new PlayerCallback() {
                        @Override
                        public void onStart() {
                            ToastUtil2.showToast("", 0);
                        }

                        @Override
                        public void onCompletion() {
                        }

                        @Override
                        public void onError() {
                        }

                        @Override
                        public void onStop() {
                        }
                    });
                } else {
                    ToastUtil2.showToast("没有音频文件", 0);
                }
            }
        };
    }

    @NotNull
    public final FolderDebugItem getEncryptFolder() {
        return new FolderDebugItem("") {
            @Override
            public DebugItem[] getItems() {
                return new DebugItem[]{new SwitchDebugItem("打开第三方加密", AppConfig.thirdPartyEncrypt) {
                    @Override
                    public void onSwitchChange(Activity activity, boolean z) {
                        AppConfig.thirdPartyEncrypt = z;
                        MessageManager.get().setEncryptLocalSwitch(z);
                    }
                }, new SwitchDebugItem("强制第三方加解密失败", AppConfig.forceThirdEncryptFail) {
                    @Override
                    public void onSwitchChange(Activity activity, boolean z) {
                        AppConfig.forceThirdEncryptFail = z;
                        MessageManager.get().setForceThirdEncryptFalied(z);
                    }
                }, new ClickDebugItem("打开第三方加密界面step1") {
                    @Override
                    public void onClick(Activity activity) {
                        WwUtil.startActivity(activity, AccountProvider.get().obtainIntent_LoginThirdPartAuthActivity(WwUtil.appContext, AuthUtil.getLoginInfo(), false));
                    }
                }, new ClickDebugItem("打开第三方加密界面step2") {
                    @Override
                    public void onClick(Activity activity) {
                        WwUtil.startActivity(activity, AccountProvider.get().obtainIntent_LoginThirdPartAuthStep2Activity(activity, AccountProvider.get().get_EMAIL_VerifyType_LoginThirdPartAuthStep2Activity(), ""));
                    }
                }};
            }
        };
    }

    public final long computeFolderSize(FileNode fileNode) {
        long size = 0L;
        for (FileNode child : fileNode.children) {
            if (child.size == 0L && !child.children.isEmpty()) {
                child.size = computeFolderSize(child);
            }
            size += child.size;
        }
        return size;
    }

    @NotNull
    public final ClickDebugItem createSaasToLocalVidItem() {
        return new ClickDebugItem("saas\u00a0vid\u00a0到\u00a0本地\u00a0vid") {
            @Override
            public void onClick(Activity activity) {
                long saasVid = FeatureSwitch.getTestSaasVid();
                VidConverter.convertVidToLocal(saasVid, localVid -> Logger7.info(TAG, "newToLocalVidItem saasVid", saasVid, "localVid", localVid));
            }
        };
    }

    public final void initXWeb(Context context) {
        if (ICore.get().hasXWebInited()) {
            ToastUtil2.showToast("", 0);
            return;
        }
        ICore.get().tryInitXWeb();
        WWProgressDialog progressDialog = this.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        this.progressDialog = WWProgressDialog.createCancelableDialog(context, "", true, dialogInterface -> onCancelXWeb(dialogInterface));
        listener = new XWebStatusListener() {
            @Override
            public void onUpdateCallback(boolean z) {
                Logger7.warn("", "onUpdateCallback " + z);
                if (DebugFlagSettingActivity2.this.progressDialog.isShowing()) {
                    DebugFlagSettingActivity2.this.progressDialog.dismiss();
                }
                BaseDialogUtil.showMessageDialog(context, "", z ? "XWeb更新完成，重启 APP 生效" : "", "", "", (dialogInterface, i) -> {
                    if (i == -1) {
                        WwUtil.restartApp();
                    }
                });
                ICore.get().removeStatusListenterForXWeb(DebugFlagSettingActivity2.this.listener);
            }

            @Override
            public void onInitCallback(boolean z) {
                Logger7.warn("", "onInitCallback " + z);
                if (z) {
                    ToastUtil2.showShort("");
                } else {
                    ToastUtil2.showShort("");
                }
            }

            @Override
            public void onUpdateProgress(int progress) {
                if (!DebugFlagSettingActivity2.this.progressDialog.isShowing()) {
                    DebugFlagSettingActivity2.this.progressDialog.show();
                }
            }
        };
        ICore.get().addStatusListenterForXWeb(listener);
    }

    @NotNull
    public final ClickDebugItem createLocalToSaasVidItem() {
        return new ClickDebugItem("本地vid\u00a0到\u00a0saas\u00a0vid") {
            @Override
            public void onClick(Activity activity) {
                long localVid = FeatureSwitch.getTestLocalVid();
                VidConverter.convertVidToSaas(localVid, saasVid -> Logger7.info(TAG, "newToSaasVidItem localVid", localVid, "", saasVid));
            }
        };
    }

    public final void checkProxyAndInit(Context context) {
        if (ProxyTaskManager.INSTANCE.isProxyInitCompleted()) {
            ToastUtil2.showShort("");
            return;
        }
        if (ProxyTaskManager.INSTANCE.getStatus() == ProxyStatus.LOCAL_PROXY_INIT_FAILED) {
            BaseDialogUtil.showMessageDialog(context, "", "", "", "", (dialogInterface, i) -> {
                if (i == -1) {
                    WwUtil.restartApp();
                }
            });
            return;
        }
        if (AppConfig.isXWebKernel()) {
            checkWebViewState(context);
        } else {
            initWebViewCore(context);
        }
    }

    public void checkProxy(Context context) {
        if (!Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetProxySrvice().proxyForAllWebIsOpen()) {
            Logger7.info(TAG, " proxy is not open");
            ToastUtil2.showShort("当前环境没有开启代理");
            return;
        }
        checkProxyAndInit(context);
    }

    public final void initWebViewCore(Context context) {
        WebViewCoreStatus status = ICore.get().getX5Status();
        if (status == WebViewCoreStatus.NOT_INIT) {
            if (!SharedPreferenceUtil.hasAgreedPrivacy()) {
                Logger7.warn(TAG, "没有同意过隐私政策，无法初始化内核。静默补枪");
                AccountProvider.get().initAfterAgreedPrivacy();
            } else {
                ActivityStackManager2.get().tryInitWebViewCore();
            }
            ToastUtil2.showShort("已经触发内核初始化，请稍后重试");
            return;
        }
        ProxyStatus proxyStatus = ProxyTaskManager.INSTANCE.getStatus();
        if (status != WebViewCoreStatus.INIT_FAILED && proxyStatus != ProxyStatus.X5_SET_PROXY_FAILED || WwUtil.skipX5Check) {
            ToastUtil2.showShort("");
            return;
        }
        BaseDialogUtil.showMessageDialog(context, "", "", "", "", (dialogInterface, i) -> onXWebConfirm(context, dialogInterface, i));
    }

    @NotNull
    public final ClickDebugItem createAppLogItem() {
        return new ClickDebugItem("查看应用日志") {
            @Override
            public void onClick(Activity activity) {
                Intent intent = new Intent(activity, SettingLogPickerActivity.class);
                DebugFlagSettingActivity2.this.startActivity(intent);
            }
        };
    }

    public final void checkWebViewState(Context context) {
        ProxyStatus proxyStatus = ProxyTaskManager.INSTANCE.getStatus();
        WebViewCoreStatus webViewStatus = ICore.get().getXWebStatus();
        if (proxyStatus == ProxyStatus.XWEB_INIT_FAILED && webViewStatus == WebViewCoreStatus.NOT_INIT) {
            if (!SharedPreferenceUtil.hasAgreedPrivacy()) {
                Logger7.warn(TAG, "没有同意过隐私政策，无法初始化内核。静默补枪");
                AccountProvider.get().initAfterAgreedPrivacy();
            } else {
                ActivityStackManager2.get().tryInitWebViewCore();
            }
            ToastUtil2.showShort("已经触发内核初始化，请稍后重试");
            return;
        }
        if (webViewStatus == WebViewCoreStatus.INIT_SUCCESS && proxyStatus == ProxyStatus.XWEB_SET_PROXY_FAILED && XWebSdk.isXWebView() && XWebSdk.getAvailableVersion() == -1) {
            BaseDialogUtil.showMessageDialog(context, "", "XWeb首次下载完成，请重启 APP 重试", "", "", (dialogInterface, i) -> {
                if (i == -1) {
                    WwUtil.restartApp();
                }
            });
        }
    }

    @NotNull
    public final FolderDebugItem getWebDebugFolder() {
        return new FolderDebugItem("") {
            @Override
            public DebugItem[] getItems() {
                return new DebugItem[]{new ClickDebugItem("") {
                    @Override
                    public void onClick(Activity activity) {
                        ToastUtil2.showInfo("已开启调试开关");
                        WebView.setWebContentsDebuggingEnabled(true);
                    }
                }, DebugFlagSettingActivity2.this.createSwitchItem("", FeatureFlags4.webDebugSwitch), new ClickDebugItem("加载应用外部文件") {
                    @Override
                    public void onClick(Activity activity) {
                        WebNavigator.get().startWebActivityForCommon_JsWebActivity(DebugFlagSettingActivity2.this, "", "file:///storage/emulated/0/documents/hahah.pdf");
                    }
                }, new SwitchDebugItem("use tbs oneshot", AppConfig.useTbsOneshot) {
                    @Override
                    public void onSwitchChange(Activity activity, boolean z) {
                        AppConfig.useTbsOneshot = z;
                    }
                }, new SwitchDebugItem("", AppConfig.useXWebKernel.get().booleanValue()) {
                    @Override
                    public void onSwitchChange(Activity activity, boolean z) {
                        AppConfig.useXWebKernel.set(z);
                        ProxyTaskManager.INSTANCE.onWebViewTypeChanged();
                        if (z) {
                            initXWeb(activity);
                        } else {
                            ToastUtil2.showToast("", 0);
                        }
                    }
                }, new SwitchDebugItem("use xfile", AppConfig.useXFile.get().booleanValue()) {
                    @Override
                    public void onSwitchChange(Activity activity, boolean z) {
                        AppConfig.useXFile.set(z);
                    }
                }};
            }
        };
    }

    public final void deleteDbAndRestartApp() {
        Application.getInstance().GetProfileManager().GetCurrentProfile().deleteDBFiles();
        ToastUtil2.showToast("", 0);
        TaskExecutor2.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityStackManager2.get().killMyself();
            }
        }, 2000L);
    }

    public void playSpeexFile() {
        if (this.mSpeex == null) {
            this.mSpeex = new SpxDecoder();
            this.mSpeex.initEncoder();
            this.mSpeex.initDecoder();
        }
        File file = new File(VoipManager.get().getVoiceMsgFilePath(""));
        File outputSpeexFile = new File(VoipManager.get().getVoiceMsgFilePath("test.spx.decode"));
        if (!outputSpeexFile.getParentFile().exists()) {
            outputSpeexFile.getParentFile().mkdirs();
        }
        if (outputSpeexFile.exists()) {
            outputSpeexFile.delete();
        }
        if (file.exists()) {
            byte[] allBytes = FileUtil.readFileBytes(file);
            Logger7.debug(TAG, "playSpeexFile all data size", allBytes.length);
            int bufSize = AudioTrack.getMinBufferSize(16000, 4, 2);
            AudioTrack audioTrack = new AudioTrack(3, 16000, 4, 2, bufSize, 1);
            audioTrack.play();
            int offset = 0;
            try {
                while (true) {
                    int chunkSize = 60;
                    if (offset >= allBytes.length - 60) {
                        break;
                    }
                    if (allBytes.length - offset <= 60) {
                        chunkSize = allBytes.length - offset;
                    }
                    byte[] result = this.mSpeex.decode(allBytes, offset, chunkSize);
                    audioTrack.write(result, 0, result.length);
                    offset += 60;
                    Logger7.debug(TAG, "playSpeexFile decode ok, size", result.length);
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
            audioTrack.stop();
            audioTrack.release();
            Logger7.debug(TAG, "playSpeexFile decode finished, size", outputSpeexFile.length());
        }
    }

    public final DebugItem[] buildAppBrandItems() {
        ArrayList<AppBrandEntry> entries = new ArrayList<>();
        entries.add(new AppBrandEntry(AppBrandPreInstall.WXBIZ_TESTCASE_XYYL, "小鱼云视频会议", "", false));
        entries.add(new AppBrandEntry(AppBrandPreInstall.WWBIZ_TESTCASE_CORP_WX_WORK, "CorpWxWork", "", false));
        entries.add(new AppBrandEntry(AppBrandPreInstall.WXBIZ_TESTCASE_JONYQIN, "", "", false));
        entries.add(new AppBrandEntry(AppBrandPreInstall.WXBIZ_TESTCASE_WEIQI, "", "", false));
        entries.add(new AppBrandEntry(AppBrandPreInstall.WXBIZ_TESTCASE_DEMO, "微信小程序示例", "", false));
        entries.add(new AppBrandEntry(AppBrandPreInstall.WXBIZ_PAYBILL, WwUtil.getString(StringRes7.payBillTitle), "", false));
        AppBrandPreInstall hongbao = AppBrandPreInstall.WWBIZ_HONGBAO;
        entries.add(new AppBrandEntry(hongbao, WwUtil.getString(StringRes7.hongbaoTitle), "", IntentFactory.get().get_WELCOME_HONGBAO_INDEX_1_SUFFIX(), false));
        entries.add(new AppBrandEntry(hongbao, WwUtil.getString(StringRes7.hongbaoRankTitle), "", IntentFactory.get().get_WELCOME_HONGBAO_RANK_SUFFIX(), false));
        ArrayList<DebugItem> result = new ArrayList<>();
        int widthAndHeight = WwUtil.dpToPx(32.0F);
        for (AppBrandEntry appItem : entries) {
            result.add(new ClickDebugItem(appItem.name, null, new DebugItemIcon(appItem.iconUrl, widthAndHeight, widthAndHeight)) {
                @Override
                public void onClick(Activity activity) {
                    if (appItem.useNewLaunch) {
                        ILocalLauncher launcher = LocalLauncherProvider.get();
                        AppBrandPreInstall preInstall = appItem.preInstall;
                        launcher.clean(preInstall.username, preInstall.appid, preInstall.versionType, null);
                        AppletNavigator.get().obtainPreInstall(appItem.preInstall).enterPath(appItem.enterPath).visitScene(1047).fromScene(IdKey_78503230.FromScene.DEBUG).launch(activity);
                    } else {
                        Logger7.log(5, TAG, "");
                        IAppBrandLauncher launcher = AppletNavigator.get();
                        AppBrandPreInstall preInstall = appItem.preInstall;
                        launcher.obtain(preInstall.username, preInstall.appid).version(appItem.preInstall.versionType).enterPath(appItem.enterPath).visitScene(1047).fromScene(IdKey_78503230.FromScene.DEBUG).observeOn(new FutureCallback() {
                            @Override
                            public void onError(int errCode, String errMsg) {
                                ToastUtil2.showError(errCode + " " + errMsg);
                                Logger3.reportError(TAG, errCode, errMsg);
                            }

                            @Override
                            public void onComplete() {
                            }
                        }).launch(activity);
                    }
                }
            });
        }
        return result.toArray(new DebugItem[result.size()]);
    }

    public final LocalJNI.ConversationKeyList buildConversationKeyList() {
        LocalJNI.ConversationKeyList conversationKeyList = new LocalJNI.ConversationKeyList();
        conversationKeyList.converationKeyList = new LocalJNI.ConversationKey[1];
        LocalJNI.ConversationKey conversationKey = new LocalJNI.ConversationKey();
        conversationKey.type = 7;
        conversationKey.remoteId = 11002L;
        conversationKeyList.converationKeyList[0] = conversationKey;
        return conversationKeyList;
    }

    public void startRecordVoice() {
        PermissionHelper.checkMicPermission(WwUtil.appContext, new PermissionHelper.PermissionCallback() {
            @Override
            public void call(boolean z) {
                Logger7.warn("startRecordVoiceBufferInterface", "checkMicPermission", z);
                if (z) {
                    if (DebugFlagSettingActivity2.this.mSpeex == null) {
                        DebugFlagSettingActivity2.this.mSpeex = new SpxDecoder();
                        try {
                            Logger7.error("startRecordVoiceBufferInterface", "speex init err", DebugFlagSettingActivity2.this.mSpeex.initEncoder());
                        } catch (Throwable th) {
                            DebugFlagSettingActivity2.this.mSpeex.release();
                            DebugFlagSettingActivity2.this.mSpeex = null;
                            return;
                        }
                    } else {
                        Logger7.error("startRecordVoiceBufferInterface", "speex init err", DebugFlagSettingActivity2.this.mSpeex.initEncoder());
                    }
                    Logger7.info(TAG, "startRecordVoiceBufferInterface maxDuration", 0, "sampleRate", 16000);
                    RecordParams recordParams = new RecordParams();
                    recordParams.maxDurationMs = 60000L;
                    recordParams.listener = DebugFlagSettingActivity2.this.mIRecordListenerImpl;
                    recordParams.name = "test";
                    recordParams.audioConfig.sampleRate = 16000;
                    recordParams.saveToFile = false;
                    RecordManager.get().startRecord(recordParams);
                    DebugFlagSettingActivity2.this.mSpxFile = new File(RecordManager.get().getVoiceMsgFilePath(""));
                    if (DebugFlagSettingActivity2.this.mSpxFile.getParentFile() != null && !DebugFlagSettingActivity2.this.mSpxFile.getParentFile().exists()) {
                        DebugFlagSettingActivity2.this.mSpxFile.getParentFile().mkdirs();
                    }
                    Logger7.info(TAG, "startRecordVoiceBufferInterface", DebugFlagSettingActivity2.this.mSpxFile.getAbsolutePath());
                    DebugFlagSettingActivity2.this.mSpxFile.delete();
                }
            }
        });
    }

    public void stopRecordVoice() {
        VoicePlayer.get().stopRecord();
        SpxDecoder speex = this.mSpeex;
        if (speex != null) {
            speex.release();
            this.mSpeex = null;
        }
        this.mIsRecording = false;
    }

    public final void initHttpDns() {
        HttpDns.setReportListener(new HttpDns.ReportListener() {
            @Override
            public void onResult(boolean z, Throwable th) {
                if (!z) {
                    StringBuilder sb = new StringBuilder(128);
                    if (th != null) {
                        while (th.getCause() != null) {
                            th = th.getCause();
                        }
                        StackTraceElement[] stack = th.getStackTrace();
                        if (stack != null && stack.length > 0) {
                            sb.append(th.toString().replace(";", "##"));
                            for (int i = 0; i < Math.min(stack.length, 10); i++) {
                                sb.append("|");
                                sb.append(stack[i]);
                            }
                        }
                    }
                }
            }

            @Override
            public void onResolved(HttpDns.DnsType dnsType, String host, InetAddress[] inetAddresses, long cost) {
            }
        });
        HttpDns.setLogger(2, new HttpDnsLog.Logger() {
            @Override
            public void log(int priority, String tag, String msg, Throwable tr) {
                if (priority >= 4) {
                    Logger7.logThrowable(priority, tag, msg, tr);
                } else if (priority == 3) {
                    Log.d(tag, msg, tr);
                } else {
                    Log.v(tag, msg, tr);
                }
            }
        });
        ConcurrentHashMap<String, List<String>> ips = new ConcurrentHashMap<>();
        List<String> list = new ArrayList<>();
        list.add("");
        ips.put("", list);
        HttpDns.setPresetIps(ips);
        HttpDns.setPreResolveHosts(new String[]{"mail.corp.example"});
        HttpDns.setHostWhitelist(new String[]{"", "*.corp.example"});
        HttpDns.init(this);
    }

    public final void scanFileTree(FileNode fileNode) {
        Queue<FileNode> queue = new ArrayDeque<>();
        queue.add(fileNode);
        while (!queue.isEmpty()) {
            FileNode node = queue.poll();
            File file = new File(node.path);
            if (file.isDirectory()) {
                File[] childFiles = file.listFiles();
                if (childFiles == null) {
                    continue;
                }
                for (File childFile : childFiles) {
                    FileNode childNode = new FileNode(childFile.getAbsolutePath(), node);
                    childNode.name = childFile.getName();
                    node.children.add(childNode);
                    if (childFile.isDirectory()) {
                        queue.offer(childNode);
                    } else {
                        childNode.size = childFile.length();
                    }
                }
            }
        }
        fileNode.size = computeFolderSize(fileNode);
    }

    public final FolderDebugItem getFileBrowserFolder() {
        if (internalFileData.children.isEmpty()) {
            scanFileTree(internalFileData);
        }
        if (sdcardFileData.children.isEmpty()) {
            scanFileTree(sdcardFileData);
        }
        return new FolderDebugItem("") {
            @Override
            public DebugItem[] getItems() {
                return new DebugItem[]{new FolderDebugItem("内部文件查看") {
                    @Override
                    public DebugItem[] getItems() {
                        return DebugFlagSettingActivity2.this.buildFileItems(DebugFlagSettingActivity2.this.internalFileData);
                    }
                }, new FolderDebugItem("") {
                    @Override
                    public DebugItem[] getItems() {
                        return DebugFlagSettingActivity2.this.buildFileItems(DebugFlagSettingActivity2.this.sdcardFileData);
                    }
                }};
            }
        };
    }

    public final SwitchDebugItem createDebugSwitch() {
        return createSwitchItem("", FeatureFlags4.developerSwitch);
    }

    public final ClickDebugItem createClearLogItem() {
        return new ClickDebugItem("clearLog") {
            @Override
            public void onClick(Activity activity) {
                ActivityStackManager2.get().clearLog_WwScheduledJobs();
            }
        };
    }

    @NotNull
    public final ClickDebugItem createConversationInfoItem() {
        return new ClickDebugItem("获取所有会话信息") {
            @Override
            public void onClick(Activity activity) {
                List<ConversationItem2> sortedConversationList = MessageManager.get().getSortedConversationList();
                StringBuilder sb = new StringBuilder();
                for (ConversationItem2 conversationItem : sortedConversationList) {
                    sb.append(conversationItem.toString());
                    sb.append("\n\n");
                }
                DebugInfoActivity.start(DebugFlagSettingActivity2.this, sb.toString());
            }
        };
    }

    @NotNull
    public final FolderDebugItem createLoginTestFolder() {
        return new FolderDebugItem("") {
            @Override
            public DebugItem[] getItems() {
                return new DebugItem[]{new ClickDebugItem("") {
                    @Override
                    public void onClick(Activity activity) {
                        SaasLoginManager.get().checkSaasLoginWithSence(activity, 1000, null);
                    }
                }, DebugFlagSettingActivity2.this.createConversationTopItem(), new ClickDebugItem("") {
                    @Override
                    public void onClick(Activity activity) {
                        WwUtil.startActivity(DebugVidConvertActivity.getStartIntent());
                    }
                }};
            }
        };
    }

    @NotNull
    public final ClickDebugItem createConversationTopItem() {
        return new ClickDebugItem("") {
            @Override
            public void onClick(Activity activity) {
                Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetConversationService().GetConversationListByKey(DebugFlagSettingActivity2.this.buildConversationKeyList(), new IConversationListCallback() {
                    @Override
                    public void onResult(int i, Conversation[] conversationArr) {
                        if (i == 0 && conversationArr.length > 0) {
                            ConversationService.getService().SetTop(conversationArr[0], true, (result, conversation) -> {
                                if (result == 0) {
                                    Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetConversationService().ShowConversation(conversationArr[0]);
                                }
                            });
                        }
                    }
                });
            }
        };
    }

    @NotNull
    public final SwitchDebugItem createSwitchItem(String title, FeatureFlags4<Boolean> flag) {
        return new SwitchDebugItem(title, flag.getValue().booleanValue()) {
            @Override
            public void onSwitchChange(Activity activity, boolean isOn) {
                flag.setValue(isOn);
            }
        };
    }

    @NotNull
    public final ClickDebugItem createCopyDebugFilesItem() {
        return new ClickDebugItem("拷贝调试文件至sdcard") {
            public void copyData() {
                String path = FileUtil.buildCachePath(-1, "WeworkLocalDebug", "");
                File toFile = new File(path);
                toFile.delete();
                toFile.mkdirs();
                StringBuilder builder = new StringBuilder("Copy to: ");
                builder.append("\n");
                builder.append(toFile);
                builder.append("\n");
                builder.append("\n");
                for (File file : WwUtil.appContext.getFilesDir().getParentFile().listFiles()) {
                    String cp = "";
                    if (file.isDirectory()) {
                        cp = cp + "".toString();
                    }
                    String cmd = cp + file + " " + toFile;
                    try {
                        Process process = Runtime.getRuntime().exec(cmd);
                        process.waitFor();
                        process.destroy();
                        builder.append(file.getName());
                        builder.append(" --- success\n");
                    } catch (Exception e) {
                        Logger7.logThrowable(5, TAG, "copy data failed", e);
                        builder.append(file.getName());
                        builder.append(" --- failed!!\n");
                    }
                }
                Toast.makeText(WwUtil.appContext, builder.toString(), 1).show();
            }

            @Override
            public void onClick(Activity activity) {
                copyData();
            }
        };
    }

    @NotNull
    public final ClickDebugItem createDebugInfoItem() {
        return new ClickDebugItem("") {
            @Override
            public void onClick(Activity activity) {
                WwUtil.startActivity(WwDebugInfoActivity.createIntent(ConfigManager2.get().getDebugInfo()));
            }
        };
    }

    public class FileNode {
        public String name;
        public long size;
        public List<FileNode> children = new ArrayList<>();
        public String path;

        public FileNode(String path, FileNode parent) {
            this.path = path;
        }
    }

    public static class FilenameTestCase {
        public String url = "";
        public String contentDisposition = "";
        public String expectedFilename = "";
        public String mimeType = "";

        public FilenameTestCase(String url, String contentDisposition, String expectedFilename, String mimeType) {
            this.url = url;
            this.contentDisposition = contentDisposition;
            this.expectedFilename = expectedFilename;
            this.mimeType = mimeType;
        }
    }
}
