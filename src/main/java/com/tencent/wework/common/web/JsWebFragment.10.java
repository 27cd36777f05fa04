package com.tencent.wework.common.web;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import com.google.gson.Gson;
import com.tencent.wework.common.build.BuildConfig;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.fusionjsapi.api.FusionJsApiCheckSchedule;
import com.tencent.wework.common.fusionjsapi.api.FusionJsApiWedocSelectDoc;
import com.tencent.wework.common.fusionjsapi.api.FusionJsApiWedriveSelectDir;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.utils.YZYReflectionUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.dropdown.DropdownMenu;
import com.tencent.wework.common.web.jsapi.JsFuncStartMeeting;
import com.tencent.wework.common.web.jsapi.bridge.JsWebHandler;
import com.tencent.wework.common.web.jsapi3rd.JSFuncGetNetworkType;
import com.tencent.wework.common.web.jsapi3rd.JSFuncRequestCert;
import com.tencent.wework.common.web.jsapi3rd.JSFuncSendChatMessage;
import com.tencent.wework.common.web.jsapi3rd.bluetooth.JsApiOpenBluetoothAdapter;
import com.tencent.wework.common.web.jsapi3rd.iBeacon.JsApiStartBeaconDiscovery;
import com.tencent.wework.common.web.jsapi3rd.vpn.StartVPNForGDZF;
import com.tencent.wework.common.web.json.OpenEnterpriseContactParams;
import com.tencent.wework.common.web.multiWindows.MultiWindows;
import com.tencent.wework.common.web.zipApp.ZipAppManager;
import com.tencent.wework.foundation.api.observer.INotificationObserver;
import com.tencent.wework.foundation.model.pb.WwAllconfig;
import com.tencent.wework.msg.api.ShowLocationActivity_OpenLocation;
import com.tencent.wework.setting.api.AppItemData;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AccountJsApi;
import unnamed.AccountProvider;
import unnamed.ActionSheetJsApi;
import unnamed.ActivityHost;
import unnamed.ActivityStackManager2;
import unnamed.AgentConfigJsApi;
import unnamed.AppConfig;
import unnamed.AppInfoJsApi;
import unnamed.AppItemListener;
import unnamed.AppLinkJsApi;
import unnamed.AttendanceManager;
import unnamed.BeaconJsApi;
import unnamed.BioassayAuthenticationJsApi;
import unnamed.BluetoothJsApi;
import unnamed.BoolJsApi;
import unnamed.BrowserJsApi;
import unnamed.CalendarJsApi;
import unnamed.CameraJsApi;
import unnamed.CertListJsHandler;
import unnamed.CertSignJsHandler;
import unnamed.ChatInfoJsApi;
import unnamed.ChatJsApi;
import unnamed.ChooseVideoJsApi;
import unnamed.ClipboardJsApi;
import unnamed.ColorParser;
import unnamed.ColorRes6;
import unnamed.CompassBridge;
import unnamed.ConfigFactory;
import unnamed.ConfigManager2;
import unnamed.ContactJsApi;
import unnamed.ContactPickerJsApi;
import unnamed.ConversationJsApi;
import unnamed.CorpInfoJsApi;
import unnamed.CreateDocAction;
import unnamed.DeleteCertJsApi;
import unnamed.DialogUtil;
import unnamed.DocumentJsApi;
import unnamed.DownloadVideoJsApi;
import unnamed.FaceIdJsApi;
import unnamed.FaceVerifyJsApi;
import unnamed.FileJsApi;
import unnamed.GetAuthCodeFunc;
import unnamed.GetCurExternalChatApi;
import unnamed.GpsJsApi;
import unnamed.HideMenuItemsHandler;
import unnamed.HideMenuItemsRequest;
import unnamed.HistoryBackJsApi;
import unnamed.ImageLoadCallback;
import unnamed.ImageScanJsApi;
import unnamed.ImageSizeRes;
import unnamed.InitCertJsApi;
import unnamed.InterruptMenuHost;
import unnamed.IsVpnOnlineHandler;
import unnamed.JsApiBase;
import unnamed.JsApiRegistrar;
import unnamed.JsApiUtil2;
import unnamed.JsGetContextFunction;
import unnamed.JsGetCurExternalContact;
import unnamed.JsHideTabFunc;
import unnamed.JsOpenChatWithMsg;
import unnamed.JsShowTabFunction;
import unnamed.JsStartDlnaFunction;
import unnamed.JsonHelper;
import unnamed.LocalFileDataApi;
import unnamed.LocalPathResolver;
import unnamed.Logger7;
import unnamed.MapResultJsApi;
import unnamed.MediaJsApi;
import unnamed.MeetingPatterns;
import unnamed.MenuAppJsApi;
import unnamed.MenuJsApi;
import unnamed.MessageImageCache;
import unnamed.MessageManager;
import unnamed.MomentsSettingJsFunc;
import unnamed.NetworkJsApi;
import unnamed.NotificationJsApi;
import unnamed.OcrBridge;
import unnamed.OpenApiManager;
import unnamed.OpenAppJsApi;
import unnamed.OpenChatWithMsgJsApi;
import unnamed.OpenEnterpriseChatJsInterface;
import unnamed.OpenUrlJsApi;
import unnamed.PackageReporter;
import unnamed.PageVisibilityJsApi;
import unnamed.PermissionJsApis;
import unnamed.PhoneJsApi;
import unnamed.PhotoPickerJsApi;
import unnamed.ProgressJsApi;
import unnamed.PromiseJsApiRequest;
import unnamed.QqJsApi;
import unnamed.ScanResultCallback2;
import unnamed.ScreenJsApi;
import unnamed.ScreenshotJsApi;
import unnamed.SearchFileChooser;
import unnamed.SelectExternalContactJsApi;
import unnamed.SensorJsApi;
import unnamed.ShareMenuJsApi;
import unnamed.ShareToExternalChatHandler;
import unnamed.ShareToExternalContactHandler;
import unnamed.ShareToExternalMomentsJsApi;
import unnamed.SharedPreferenceUtil;
import unnamed.ShowMenuJsApi;
import unnamed.SoundJsApi;
import unnamed.StartVpnJsApi;
import unnamed.StopVPNHandler;
import unnamed.StringRes10;
import unnamed.StringUtil;
import unnamed.StringUtils3;
import unnamed.SuperActivityJsApi;
import unnamed.SystemInfoJsApi;
import unnamed.TelephonyJsApi;
import unnamed.TitleMenuJsApi;
import unnamed.ToastUtil2;
import unnamed.ToolbarMenuJsApi;
import unnamed.UpgradeCertJsApi;
import unnamed.UploadVideoJsApi;
import unnamed.UploadVideoJsApi2;
import unnamed.VideoJsApi;
import unnamed.VoicePlayer;
import unnamed.VoicePlayerHelper;
import unnamed.VoipManager;
import unnamed.VpnOnlineJsApi;
import unnamed.VpnStatusJsApi;
import unnamed.WebViewMenuBuilder;
import unnamed.WebViewPermissionManager;
import unnamed.WebViewWrapper;
import unnamed.WedriveSelectFileApi;
import unnamed.WxOpenUrlJsApi;
import unnamed.WxPayFunction;

public class JsWebFragment extends SuperFragment implements TopBarView.OnButtonClickListener,
        View.OnLongClickListener, INotificationObserver {
    public Activity mActivity;
    AgentConfigManager mAgentConfigMgr;
    public Bundle mBundle;
    public Context mContext;
    public boolean mOpenWaterMask;
    private Map<String, String> mRequestHeaders;
    private WebViewPermissionManager mWebViewPermission;
    private long configAppId = 0L;
    public TopBarView mTopBar = null;
    public WebViewMenuBuilder mMenuBuilder = null;
    private DropdownMenu[] mDropdownMenu = {null};
    public WebViewWrapper mWebView = null;
    public JsWebHandler mJsApiHandler = null;
    private String mUserAgent = null;
    private int jsapiStatusType = 0;
    private int jsapiColorResource = 0;
    private long mCurExternalVid = 0L;

    private long mConvId = 0;

    private JsApiBase choseMedia = null;

    private JsApiBase mCallBackJsapiInterface = null;

    private String mMenuKey = "";

    int mCurrentShareType;

    public enum ShareType {
        WWLT,
        WX,
        WWSC
    }

    public void init3rdJsApi() {
        if (urlHostEndWithQQ()) {
            mJsApiHandler.addJsInterface(new QqJsApi(mJsApiHandler));
        }

        mJsApiHandler.addJsInterface(new TitleMenuJsApi(mJsApiHandler, this.mMenuBuilder, this.mDropdownMenu));
        mJsApiHandler.addJsInterface(new HideMenuItemsHandler(mJsApiHandler, this.mMenuBuilder, this.mDropdownMenu));
        mJsApiHandler.addJsInterface(new MenuAppJsApi(mJsApiHandler, this.mMenuBuilder, this.mDropdownMenu));
        mJsApiHandler.addJsInterface(new HideMenuItemsRequest(mJsApiHandler, this.mMenuBuilder, this.mDropdownMenu));
        mJsApiHandler.addJsInterface(new ToolbarMenuJsApi(mJsApiHandler, this.mMenuBuilder, this.mDropdownMenu));
        mJsApiHandler.addJsInterface(new ShowMenuJsApi(mJsApiHandler, this.mMenuBuilder));

        mJsApiHandler.addJsInterface("wwapp.showWebviewRightMenu", new JsApiBase(mJsApiHandler, "wwapp.showWebviewRightMenu") {

            @Override
            public void run(ActivityHost activity, String callbackId, Bundle extras) {
                if (extras == null) {
                    notifyFail(callbackId);
                    return;
                }
                String menuKey = extras.getString("menuKey");
                if (TextUtils.equals(menuKey, "hide")) {
                    mTopBar.setButton(128, 0, 0);
                    mTopBar.setButton(32, 0, 0);
                    notifySuccess(callbackId, null);
                } else if (TextUtils.equals(menuKey, "sysShare")) {
                    mTopBar.setButton(32, 0, 0);
                    mTopBar.setButton(128, ImageSizeRes.shareIcon, 0);

                } else if (TextUtils.equals(menuKey, "text")) {
                    mTopBar.setButton(32, 0, 0);
                    mTopBar.setButton(128, 0, extras.getString("menuInfo"));
                    notifySuccess(callbackId, null);

                } else if (TextUtils.equals(menuKey, "image")) {
                    BitmapDrawable drawable = MessageImageCache.getInstance().loadDrawableWithBytes(
                            extras.getString("menuInfo"), 3, null,
                            new ImageLoadCallback() {

                                @Override
                                public void onCallBack(Object tag, int index, final BitmapDrawable paramDrawable) {
                                    if (WwUtil.needTintIcon) {
                                        setBitmapDrawableTint(paramDrawable, ColorRes6.topBarIconTint);
                                    }
                                    mTopBar.setButton(128, paramDrawable, "", "", -1);
                                }
                            });
                    if (drawable != null) {
                        if (WwUtil.needTintIcon) {
                            setBitmapDrawableTint(drawable, ColorRes6.topBarIconTint);
                        }
                        mTopBar.setButton(128, drawable, "", "", -1);
                    }
                    mTopBar.setButton(32, 0, 0);

                    notifySuccess(callbackId, null);
                } else {
                    notifyFail(callbackId, "menuKey invalid");
                }
                mMenuKey = menuKey;
                onTopBarButtonUpdated();
            }
        });

        mJsApiHandler.addJsInterface("wwapp.closeCurrentWebview", new BoolJsApi() {

            @Override
            public boolean execute(Bundle extras) {
                finish();
                return true;
            }
        });
        mJsApiHandler.addJsInterface(new MapResultJsApi(mJsApiHandler, "log") {

            @Override
            public Map<String, Object> execute(ActivityHost activity, String callbackId, Bundle extras) throws JSONException {
                long begin = System.currentTimeMillis();
                String string = extras.getString("msg");
                Logger7.info("Wx3rdJsApi_LOG", string);
                report(configAppId, begin, 0);
                return MapResultJsApi.EMPTY_RESULT;
            }
        });
        mJsApiHandler.addJsInterface(new JsApiBase(mJsApiHandler, "preVerifyJSAPI") {

            @Override
            public void run(ActivityHost activity, String callbackId, Bundle extras) {
                long begin = System.currentTimeMillis();
                String appId = extras.getString("verifyAppId");
                String signature = extras.getString("verifySignature");
                String nonceStr = extras.getString("verifyNonceStr");
                String timestamp = extras.getString("verifyTimestamp");
                String verifySignType = extras.getString("verifySignType");
                String[] jsapiList = extras.getStringArray("verifyJsApiList");

                Logger7.info("I3rdJsInterface", "ConstantsJSAPIFunc.FUNC_PRE_VERIFY_JSAPI, appid:"
                        , appId, signature, nonceStr, timestamp, verifySignType, java.util.Arrays.toString(jsapiList));
                if (jsapiList == null || jsapiList.length <= 0) {
                    notifyFail(callbackId, "jsapiList is empty");
                    report(configAppId, begin, 1);
                } else {
                    updatePermissions(this, callbackId, jsapiList, extras);
                    report(configAppId, begin, 0);
                }
            }
        });
        mJsApiHandler.addJsInterface(new CheckJsApiConfHandler(this, mJsApiHandler, "agentConfig"));
        mJsApiHandler.addJsInterface(new MapResultJsApi(mJsApiHandler, "checkJsApi") {

            @Override
            public Map<String, Object> execute(final ActivityHost activity, final String callbackId, Bundle extras) throws JSONException {
                long begin = System.currentTimeMillis();
                String[] jsapiList = extras.getStringArray("jsApiList");
                if (jsapiList == null || jsapiList.length <= 0) {
                    // always throws
                    reportError("checkJsApi param is empty");
                }
                JSONObject jSONObject = new JSONObject();
                for (String jsapiName : jsapiList) {
                    jSONObject.put(jsapiName, isJsApiAllowed(jsapiName));
                }
                Map<String, Object> map = new HashMap<>();
                map.put("checkResult", jSONObject.toString());
                report(configAppId, begin, 0);
                return map;
            }

            public final boolean isJsApiAllowed(String jsapiName) {
                if (StringUtil.isEmpty(jsapiName)) {
                    return false;
                }
                return !JsApiUtil2.blockedJsApis.contains(jsapiName)
                        && mWebViewPermission.getJsPermission().allows(jsapiName);
            }
        });
        mJsApiHandler.addJsInterface(new JsApiBase(mJsApiHandler, "getLocalResPath") {

            @Override
            public void run(ActivityHost activity, String callbackId, Bundle extras) {
                long begin = System.currentTimeMillis();
                String localId = extras.getString("localId");
                Logger7.debug("I3rdJsInterface", "getLocalResPath localId : ", localId);
                if (localId != null && localId.startsWith("[\"") && localId.endsWith("\"]")) {
                    localId = localId.substring(2, localId.length() - 2);
                    localId = localId.replace("\\/", "/");
                }
                Logger7.debug("I3rdJsInterface", "getLocalResPath localId after fix : ", localId);
                String filePath = JsonHelper.toImagePath(localId);
                Logger7.debug("I3rdJsInterface", "localId toImagePath : ", filePath);
                if (filePath == null || filePath.equals(localId)) {
                    filePath = LocalPathResolver.resolve(localId);
                    Logger7.debug("I3rdJsInterface", "localId toFilePath : ", filePath);
                }

                if (filePath == null || filePath.isEmpty() || filePath.equals(localId)) {
                    DialogUtil.showDialogDefault(mContext);
                    notifyFail(callbackId, "bad localId : " + localId);
                    report(configAppId, begin, 1);
                } else {
                    notifySuccess(callbackId, newParam("localResPath", filePath));
                    report(configAppId, begin, 0);
                }

            }
        });

        mJsApiHandler.addJsInterface(new GetLocalImgDataHandler(this, mJsApiHandler, "getLocalImgData"));
        choseMedia = new ChooseImageHandler(this, mJsApiHandler, "chooseImage");
        mJsApiHandler.addJsInterface(choseMedia);
        MapResultJsApi previewHandler = new MapResultJsApi(mJsApiHandler, "imagePreview") {

            @Override
            public Map<String, Object> execute(ActivityHost activity, String callbackId, Bundle extras)
                    throws JSONException {
                long begin = System.currentTimeMillis();
                StatisticsUtil.addCount(78502671, "JSAPI_previewImage", 1);
                String curImage = extras.getString("current");
                String[] urlArray = extras.getStringArray("urls");
                String[] hidePreviewMenuList = extras.getStringArray("hidePreviewMenuList");
                if (urlArray != null && urlArray.length > 0) {
                    // index of the current image, 0 when it is not in the list
                    int idx = 0;
                    while (true) {
                        if (idx >= urlArray.length || curImage == null) {
                            idx = 0;
                            break;
                        }
                        if (curImage.equalsIgnoreCase(urlArray[idx])) {
                            break;
                        }
                        idx++;
                    }
                    if (mRequestHeaders == null) {
                        mRequestHeaders = new HashMap<>();
                    }
                    if (mRequestHeaders.isEmpty()) {
                        mRequestHeaders.put("User-Agent", mUserAgent);
                    }
                    Gson gson = new Gson();
                    MessageManager.getInstance().startActivityFromJsApi_ShowImageController(
                            hidePreviewMenuList, JsonHelper.toUrlArray(urlArray), gson.toJson(mRequestHeaders),
                            idx, 11, mOpenWaterMask);
                } else {
                    reportError("previewImage urls is empty");
                }
                report(configAppId, begin, 0);
                return MapResultJsApi.EMPTY_RESULT;
            }
        };
        mJsApiHandler.addJsInterface("previewImage", previewHandler);
        mJsApiHandler.addJsInterface("imagePreview", previewHandler);

        mJsApiHandler.addJsInterface("previewFile", new BoolJsApi() {

            @Override
            public boolean execute(Bundle extras) {
                long begin = System.currentTimeMillis();
                String url = extras.getString("url");
                String name = extras.getString("name");
                String[] hidePreviewMenu = extras.getStringArray("hidePreviewMenuList");
                String[] showPreviewMenu = new Gson().fromJson(extras.getString("showPreviewMenuList"), String[].class);
                int size = JsUtil.getInt(extras, "size", 0);
                int useBackgroundDownloader = JsUtil.getInt(extras, "isLocalUrl", 0);

                Logger7.verbose("JsWebFragment", "previewFile url=", url, " name=", name, " size=", size, " isLocalUrl=", useBackgroundDownloader);

                if (StringUtil.isEmpty(url)) {
                    reportStatus(configAppId, "previewFile", begin, 1);
                    return false;
                }

                if (size <= 0) {
                    reportStatus(configAppId, "previewFile", begin, 1);
                    return false;
                }

                String title;
                if (StringUtil.isEmpty(name)) {
                    title = url.substring(url.lastIndexOf('/') + 1);
                } else {
                    title = name;
                    int i = title.lastIndexOf('/');
                    if (i >= 0) {
                        title = title.substring(i + 1);
                    }
                }

                String referer = mWebView.getUrl();
                if (useBackgroundDownloader != 1) {
                    if (!url.startsWith("http")) {
                        try {
                            URL u = new URL(referer);
                            url = new URL(u.getProtocol(), u.getHost(), url).toString();
                        } catch (Exception ex) {
                        }
                    }

                    Logger7.verbose("JsWebFragment", "previewFile url=", url, " referer=", referer);

                    if (!url.startsWith("http")) {
                        reportStatus(configAppId, "previewFile", begin, 1);
                        return false;
                    }
                }

                ActivityStackManager2.getInstance().startFilePreview(getActivity(), title, url, size, url, referer, mOpenWaterMask, hidePreviewMenu, showPreviewMenu, false, true, useBackgroundDownloader == 1);
                Logger7.verbose("JsWebFragment", "previewFile halfway done.");

                reportStatus(configAppId, "previewFile", begin, 0);

                return true;
            }
        });
        mJsApiHandler.addJsInterface("uploadImage", new UploadImageHandler(this, mJsApiHandler, "uploadImage"));
        mJsApiHandler.addJsInterface("downloadImage", new DownloadImageHandler(this, mJsApiHandler, "downloadImage"));
        mJsApiHandler.addJsInterface(new MapResultJsApi(mJsApiHandler, "closeWindow") {

            @Override
            public Map<String, Object> execute(ActivityHost activity, String callbackId, Bundle extras) throws Exception {
                long begin = System.currentTimeMillis();
                StatisticsUtil.addCount(78502671, "JSAPI_closeWindow", 1);
                if (isMainTabH5App()) {
                    while (mWebView.canGoBackOrForward(-1)) {
                        mWebView.goBackOrForward(-1);
                        Logger7.info("I3rdJsInterface", "MainTabH5App, webView go back");
                    }
                } else {
                    finish();
                }
                report(configAppId, begin, 0);
                return MapResultJsApi.EMPTY_RESULT;
            }
        });
        mJsApiHandler.addJsInterface(new MapResultJsApi(mJsApiHandler, "openLocation") {

            @Override
            public Map<String, Object> execute(ActivityHost activity, String callbackId, Bundle extras)
                    throws Exception {
                long begin = System.currentTimeMillis();
                StatisticsUtil.addCount(78502671, "JSAPI_openLocation", 1);
                ShowLocationActivity_OpenLocation params = new ShowLocationActivity_OpenLocation();
                params.latitude = JsUtil.getFloat(extras, "latitude", 0.0f);
                params.longitude = JsUtil.getFloat(extras, "longitude", 0.0f);
                params.name = extras.getString("name");
                params.address = extras.getString("address");
                params.scale = JsUtil.getInt(extras, "scale", 15);
                if (params.scale <= 0) {
                    params.scale = 15;
                }
                params.scale = AttendanceManager.getInstance().mapZoomMapController2TencentMap_ShowLocationActivity(params.scale);
                params.infoUrl = extras.getString("infoUrl");
                if (params.isInvalid()) {
                    reportError("check latitude, longitude or scale first?");
                }
                Activity activity2 = getActivity();
                activity2.startActivity(AttendanceManager.getInstance().obtainIntent_ShowLocationActivity(activity2,
                        AttendanceManager.getInstance().get_FROM_JSAPI_ShowLocationActivity(),
                        params));
                report(configAppId, begin, 0);
                return MapResultJsApi.EMPTY_RESULT;
            }
        });
        mJsApiHandler.addJsInterface(new GetLocationHandler(this, mJsApiHandler, "geoLocation"));
        mJsApiHandler.addJsInterface(new JsApiBase(mJsApiHandler, "scanQRCode") {

            @Override
            public void run(ActivityHost activity, final String callbackId, Bundle extras) {
                long begin = System.currentTimeMillis();
                StatisticsUtil.addCount(78502671, "JSAPI_scanQRCode", 1);
                int scanAction = 0;
                final int needResult = JsUtil.getInt(extras, "needResult", 0);
                String scanType = extras.getString("scanType");

                try {
                    List scanTypes = Arrays.asList(extras.getStringArray("scanType"));
                    if (scanTypes.contains("qrCode")) {
                        scanAction = 1;
                    }
                    if (!scanTypes.contains("barCode")) {
                        scanAction |= 2;
                    }
                } catch (Throwable th) {
                }

                if (scanType != null) {
                    if (scanType.contains("qrCode")) {
                        scanAction |= 1;
                    }
                    if (scanType.contains("barCode")) {
                        scanAction |= 2;
                    }
                }

                if (VoipManager.getInstance().checkVoip(true)) {
                    notifyFail(callbackId);
                    report(configAppId, begin, 1);
                    return;
                }

                String scanDesc = extras.getString("desc");
                startActivity(
                        AccountProvider.getInstance().obtainQRScannerIntent2(scanAction, scanDesc, new ScanResultCallback2() {

                            @Override
                            public void onCancel() {
                                notifyCancel(callbackId);
                            }

                            @Override
                            public void onScanResult(final String qrString) {
                                Logger7.logArgs(4, "I3rdJsInterface", "onScanResult: qrString", qrString,
                                        "needResult", needResult, "callbackId", callbackId);
                                if (needResult == 0) {
                                    if (!AccountProvider.getInstance().initScanHelper(getActivity()).handleScanResult(qrString)) {
                                        if (qrString.startsWith("zipapp://appid.")) {
                                            Logger7.info("I3rdJsInterface", "ScanQRCode onScanResult, is a zipapp url");
                                            String temp = qrString.substring(15);
                                            final String agentId = temp.substring(0, temp.indexOf("/"));
                                            OpenApiManager.getInstance().fetchAppInfoByAgentId(Long.parseLong(agentId),
                                                    new AppItemListener() {
                                                        @Override
                                                        public void onAppItemSelected(AppItemData appItem) {
                                                            if (appItem != null) {
                                                                ZipAppManager mng = ZipAppManager.instance;
                                                                MultiWindows.WindowExtra extra = mng.createWindowExtra(String.valueOf(appItem.appOpenId), qrString);
                                                                MultiWindows.instance.checkUpdateAndStartWidget(appItem, extra, (FragmentActivity) mActivity);
                                                            } else {
                                                                Logger7.warn("I3rdJsInterface", "scanQRCode fetchAppInfo return null zipapp");
                                                                MessageManager.getInstance().startQrScanResultActivity(mContext, getString(StringRes10.zipAppNotFound));
                                                            }
                                                        }
                                                    });
                                        } else if (StringUtils3.matchesWhole(MeetingPatterns.openApiUrlPattern, qrString)) {
                                            Logger7.info("I3rdJsInterface", "startWebActivity_QRJumpUtil: ", qrString);
                                            OpenApiManager.getInstance().startOpenApiUrl("", qrString, 0L);
                                        } else {
                                            MessageManager.getInstance().startQrScanResultActivity(mContext, qrString);
                                        }
                                    }
                                    notifySuccess(callbackId, null);
                                    return;
                                }
                                Map<String, Object> hashMap = new HashMap<>();
                                hashMap.put("resultStr", qrString);
                                notifySuccess(callbackId, hashMap);
                            }
                        }));
                report(configAppId, begin, 0);
            }
        });
        mJsApiHandler.addJsInterface(new MapResultJsApi(mJsApiHandler, "hideOptionMenu") {

            @Override
            public Map<String, Object> execute(ActivityHost activity, String callbackId, Bundle extras) throws Exception {
                long begin = System.currentTimeMillis();
                StatisticsUtil.addCount(78502671, "JSAPI_hideOptionMenu", 1);
                mMenuBuilder.removeActionItems();
                mDropdownMenu[0] = null;
                report(configAppId, begin, 0);
                return MapResultJsApi.EMPTY_RESULT;
            }
        });
        mJsApiHandler.addJsInterface(new MapResultJsApi(mJsApiHandler, "showOptionMenu") {

            @Override
            public Map<String, Object> execute(ActivityHost activity, String callbackId, Bundle extras) throws Exception {
                long begin = System.currentTimeMillis();
                StatisticsUtil.addCount(78502671, "JSAPI_showOptionMenu", 1);
                mMenuBuilder.addDefaultItems();
                mDropdownMenu[0] = null;
                report(configAppId, begin, 0);
                return MapResultJsApi.EMPTY_RESULT;
            }
        });
        mJsApiHandler.addJsInterface(new MapResultJsApi(mJsApiHandler, "hideAllNonBaseMenuItem") {

            @Override
            public Map<String, Object> execute(ActivityHost activity, String callbackId, Bundle extras) throws Exception {
                long begin = System.currentTimeMillis();
                StatisticsUtil.addCount(78502671, "JSAPI_hideAllNonBaseMenuItem", 1);
                mMenuBuilder.removeActionItems();
                mDropdownMenu[0] = null;
                report(configAppId, begin, 0);
                return MapResultJsApi.EMPTY_RESULT;
            }
        });
        mJsApiHandler.addJsInterface(new MapResultJsApi(mJsApiHandler, "showAllNonBaseMenuItem") {

            @Override
            public Map<String, Object> execute(ActivityHost activity, String callbackId, Bundle extras) throws Exception {
                long begin = System.currentTimeMillis();
                StatisticsUtil.addCount(78502671, "JSAPI_showAllNonBaseMenuItem", 1);
                mMenuBuilder.addDefaultItems();
                mDropdownMenu[0] = null;
                report(configAppId, begin, 0);
                return MapResultJsApi.EMPTY_RESULT;
            }
        });
        mJsApiHandler.addJsInterface(new MapResultJsApi(mJsApiHandler, "showMenuItems") {

            @Override
            public Map<String, Object> execute(ActivityHost activity, String callbackId, Bundle extras) throws Exception {
                long begin = System.currentTimeMillis();
                StatisticsUtil.addCount(78502671, "JSAPI_showMenuItems", 1);
                String[] menuList = extras.getStringArray("menuList");
                mMenuBuilder.addItems(JsApiUtil2.parseIds(menuList));
                mDropdownMenu[0] = null;
                report(configAppId, begin, 0);
                return MapResultJsApi.EMPTY_RESULT;
            }
        });
        mJsApiHandler.addJsInterface(new MapResultJsApi(mJsApiHandler, "hideMenuItems") {

            @Override
            public Map<String, Object> execute(ActivityHost activity, String callbackId, Bundle extras) throws Exception {
                long begin = System.currentTimeMillis();
                StatisticsUtil.addCount(78502671, "JSAPI_hideMenuItems", 1);
                String[] menuList = extras.getStringArray("menuList");
                mMenuBuilder.removeItems(JsApiUtil2.parseIds(menuList));
                mDropdownMenu[0] = null;
                report(configAppId, begin, 0);
                return MapResultJsApi.EMPTY_RESULT;
            }
        });

        mJsApiHandler.addJsInterface("wwapp.pageVisibility", new PageVisibilityJsApi((SuperActivity) getActivity()));

        final ShareMenuJsApi[] shareHolder = new ShareMenuJsApi[]{null};
        shareHolder[0] = new ShareLinkHandler(this, mJsApiHandler, "sendAppMessage",
                mMenuBuilder, "menu:share:appmessage");
        mJsApiHandler.addJsInterface(shareHolder[0]);
        mMenuBuilder.registerListener(2003, new InterruptMenuHost.OnInterruptMenuItemClickListener() {
            @Override
            public boolean onInterruptMenuItemClick(InterruptMenuHost menu, int itemId) {
                if (shareHolder[0].canJsCall("sendAppMessage")) {
                    mCurrentShareType = ShareType.WWSC.ordinal();
                    shareHolder[0].sendEvent();

                } else {
                    onFavorite();
                }
                return true;
            }
        });

        mJsApiHandler.addJsInterface(new ShareWechatHandler(this, mJsApiHandler, "shareWechat",
                mMenuBuilder, "menu:share:wechat"));

        mJsApiHandler.addJsInterface(new JsShareApi(this, mJsApiHandler, "shareTimeline",
                mMenuBuilder, "menu:share:timeline"));

        mJsApiHandler.addJsInterface(new ShareMenuJsApi(mJsApiHandler, "shareQQ",
                mMenuBuilder, "menu:share:qq") {

            @Override
            public void onMenuItemClick(ActivityHost activity, String callbackId, Bundle extras, WebViewMenuBuilder menuBuilder) {
                long begin = System.currentTimeMillis();
                Logger7.verbose("JsWebFragment", "menu:share:qq", link, title, desc, imgUrl);
                notifyCancel(callbackId);
                report(configAppId, begin, 0);
            }
        });

        mJsApiHandler.addJsInterface(new ShareMenuJsApi(mJsApiHandler, "shareQZone",
                mMenuBuilder, "menu:share:QZone") {

            @Override
            public void onMenuItemClick(ActivityHost activity, String callbackId, Bundle extras, WebViewMenuBuilder menuBuilder) {
                long begin = System.currentTimeMillis();
                Logger7.verbose("JsWebFragment", "menu:share:QZone", link, title, desc, imgUrl);
                notifyCancel(callbackId);
                report(configAppId, begin, 0);
            }
        });

        mJsApiHandler.addJsInterface(new ShareMenuJsApi(mJsApiHandler, "shareWeiboApp",
                mMenuBuilder, "menu:share:weiboApp") {

            @Override
            public void onMenuItemClick(ActivityHost activity, String callbackId, Bundle extras, WebViewMenuBuilder menuBuilder) {
                long begin = System.currentTimeMillis();
                Logger7.verbose("JsWebFragment", "menu:share:weiboApp", link, title, desc, imgUrl);
                notifyCancel(callbackId);
                report(configAppId, begin, 0);
            }
        });

        final VoiceRecordListener recordListener = new VoiceRecordListener(mJsApiHandler, "startRecord");
        mJsApiHandler.addJsInterface(recordListener);

        mJsApiHandler.addJsInterface(new RecordBufferListener(mJsApiHandler, "startRecordVoiceBuffer"));
        mJsApiHandler.addJsInterface(new StopRecordBufferHandler(mJsApiHandler, "stopRecordVoiceBuffer"));


        mJsApiHandler.addJsInterface(new JsApiBase(mJsApiHandler, "stopRecord") {

            @Override
            public void run(ActivityHost activity, String callbackId, Bundle extras) {
                long begin = System.currentTimeMillis();
                Logger7.verbose("Wx3rdJsApi", "stopRecord");
                StatisticsUtil.addCount(78502671, "JSAPI_stopRecord", 1);

                VoicePlayer.getInstance().stopRecord();
                String msgFilePath = VoicePlayer.getInstance().getVoiceMsgFilePath(recordListener.localId);
                if (FileUtil.isFileExist(msgFilePath)) {
                    Map<String, Object> hashMap = new HashMap<>();
                    hashMap.put("localId", msgFilePath);
                    notifySuccess(callbackId, hashMap);
                    report(configAppId, begin, 0);
                    return;
                } else {
                    notifyFail(callbackId, "");
                    report(configAppId, begin, 1);
                    return;
                }
            }
        });
        VoicePlayListener playListener;
        mJsApiHandler.addJsInterface(playListener = new VoicePlayListener(mJsApiHandler, "playVoice"));
        mJsApiHandler.addJsInterface(new JsApiBase(mJsApiHandler, "pauseVoice") {

            @Override
            public void run(ActivityHost activity, String callbackId, Bundle extras) {
                long begin = System.currentTimeMillis();
                Logger7.verbose("Wx3rdJsApi", "pauseVoice");
                StatisticsUtil.addCount(78502671, "JSAPI_pauseVoice", 1);
                VoicePlayerHelper.getInstance().pausePlay();
                Map<String, Object> hashMap = new HashMap<>();
                hashMap.put("localId", playListener.localId);
                notifySuccess(callbackId, hashMap);
                report(configAppId, begin, 0);
            }
        });
        mJsApiHandler.addJsInterface(new JsApiBase(mJsApiHandler, "stopVoice") {

            @Override
            public void run(ActivityHost activity, String callbackId, Bundle extras) {
                long begin = System.currentTimeMillis();
                Logger7.verbose("Wx3rdJsApi", "stopVoice");
                StatisticsUtil.addCount(78502671, "JSAPI_stopVoice", 1);
                VoicePlayerHelper.getInstance().stopPlay(true, false);
                Map<String, Object> hashMap = new HashMap<>();
                hashMap.put("localId", playListener.localId);
                notifySuccess(callbackId, hashMap);
                report(configAppId, begin, 0);
            }
        });
        mJsApiHandler.addJsInterface("uploadVoice", new UploadVoiceHandler(this, mJsApiHandler, "uploadVoice"));
        mJsApiHandler.addJsInterface("downloadVoice", new DownloadVoiceHandler(this, mJsApiHandler, "downloadVoice"));

        mJsApiHandler.addJsInterface(new JsApiBase(mJsApiHandler, "openEnterpriseContact") {

            @Override
            public void run(ActivityHost activity, String callbackId, Bundle extras) {
                long begin = System.currentTimeMillis();
                try {
                    extras.getString("groupId");
                    extras.getString("timestamp");
                    extras.getString("nonceStr");
                    extras.getString("signature");
                    final long t0 = SystemClock.uptimeMillis();
                    String params = extras.getString("params");
                    OpenEnterpriseContactParams oecParam = new Gson().fromJson(params, OpenEnterpriseContactParams.class);
                    Logger7.verbose("I3rdJsInterface", "openEnterpriseContact", "parse params cost in ms:", SystemClock.uptimeMillis() - t0, oecParam);
                    notifyFail(callbackId, "not handled");
                    report(configAppId, begin, 0);
                } catch (Exception e) {
                    Logger7.verbose("I3rdJsInterface", "openEnterpriseContact", e);
                    notifyFail(callbackId);
                    report(configAppId, begin, 1);
                }
            }
        });

        mJsApiHandler.addJsInterface(new JsApiBase(mJsApiHandler, "getInstallState") {
            @Override
            public void run(ActivityHost activity, String callbackId, Bundle extras) {
                long begin = System.currentTimeMillis();
                try {
                    String packageName = extras.getString("packageName");
                    extras.getString("packageUrl");

                    if (BuildConfig.BUILT_IN_VPN) {
                        if (packageName != null && packageName.equals("com.sangfor.ssl.miniconnect")) {
                            Map<String, Object> hashMap = new HashMap<>();
                            hashMap.put("is_installed", true);
                            notifySuccess(callbackId, hashMap);
                            return;
                        }
                    }

                    if (!TextUtils.isEmpty(packageName)) {
                        Map<String, Object> hashMap = new HashMap<>();
                        hashMap.put("is_installed", PackageReporter.checkAndReport(packageName));
                        hashMap.put("version_name", WwUtil.getVersionName(packageName));
                        hashMap.put("version_code", WwUtil.getVersionCode(packageName));
                        notifySuccess(callbackId, hashMap);
                        report(configAppId, begin, 0);
                    } else {
                        notifyFail(callbackId);
                        report(configAppId, begin, 1);
                    }
                } catch (Exception e) {
                    Logger7.verbose("I3rdJsInterface", "getInstallState", e);
                    notifyFail(callbackId);
                    report(configAppId, begin, 1);
                }
            }
        });

        this.mJsApiHandler.addJsInterface(new OpenEnterpriseChatJsInterface(this.mJsApiHandler, this.mContext, this.mAgentConfigMgr));

        JsApiRegistrar.register(myActivity(), this.mJsApiHandler, this.mAgentConfigMgr);

        mJsApiHandler.addJsInterface("launch3rdApp", new JsApiBase(mJsApiHandler, "launch3rdApp") {

            @Override
            public void run(ActivityHost activity, String callbackId, Bundle extras) {
                long begin = System.currentTimeMillis();
                String packageName = "";
                try {
                    packageName = extras.getString("packageName");
                } catch (Throwable th) {
                }
                try {
                    if (StringUtils3.isBlankString(packageName)) {
                        notifyFail(callbackId, " param error");
                        report(configAppId, begin, 1);
                        return;
                    }
                    try {
                        extras.getString("appID");
                    } catch (Throwable th2) {
                    }
                    String appName;
                    try {
                        appName = extras.getString("appName");
                    } catch (Throwable th3) {
                        appName = "";
                    }
                    String param;
                    try {
                        param = extras.getString("param");
                    } catch (Throwable th4) {
                        param = "";
                    }
                    if (TextUtils.isEmpty(appName)) {
                        appName = WwUtil.getAppName(packageName);
                    }
                    if (TextUtils.isEmpty(appName)) {
                        appName = WwUtil.getString(StringRes10.defaultAppName);
                    }
                    if (BuildConfig.BUILT_IN_VPN) {
                        String vpnAddr = ConfigFactory.getInstance().getCommonConfig().getString("key_jsapi_vpn_address");
                        String session = YZYReflectionUtil.getVpnSession();
                        Logger7.log(4, "I3rdJsInterface", "launch3rdApp packageName " + packageName + " vpnAddress " + vpnAddr + " before param " + param);
                        if (param != null && param.contains("&get_vpn_session=")) {
                            param = param.replace("&get_vpn_session=", "&get_vpn_session=" + session);
                        }
                        if (param != null && param.contains("&get_vpn_address=")) {
                            param = param.replace("&get_vpn_address=", "&get_vpn_address=" + vpnAddr);
                        }
                        Logger7.log(4, "I3rdJsInterface", "launch3rdApp packageName " + packageName + " vpnAddress " + vpnAddr + " after param " + param);
                    }

                    String[] pkgs;
                    WwAllconfig.systemconfig updateInfo = ConfigManager2.getInstance().getUpdateInfo();
                    if (updateInfo != null) {
                        String pkgName = updateInfo.launch3RdappBlacklistPackages;
                        pkgs = pkgName != null ? pkgName.split(",") : new String[0];
                    } else {
                        pkgs = new String[0];
                    }
                    String title;
                    if (isBlacklistPackage(packageName, pkgs)) {
                        ToastUtil2.showToast(StringRes10.launchAppBlocked);
                        report(configAppId, begin, 1);
                        notifyFail(callbackId, " black list package");
                    } else if (!ConfigManager2.getInstance().isHideLaunch3rdAppAlert()) {
                        String pkgNameCpy = packageName;
                        String paramCpy = param;
                        title = WwUtil.getFormattedString(StringRes10.launchAppAlert, WwUtil.getString(StringRes10.appName), appName);
                        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == -1) {
                                    try {
                                        if (!PackageReporter.checkAndReport(pkgNameCpy)) {
                                            ToastUtil2.showToast(StringRes10.appNotInstalled);
                                            notifyFail(callbackId, " app not exist");
                                            return;
                                        }
                                        WwUtil.launchApp(pkgNameCpy, paramCpy);
                                        notifySuccess(callbackId, null);
                                    } catch (Throwable th) {
                                        notifyFail(callbackId, " throwable:" + th);
                                    }
                                } else {
                                    notifyCancel(callbackId);
                                }
                            }
                        };
                        DialogUtil.showConfirmDialog(mContext, null, null, title, 10,
                                WwUtil.getString(StringRes10.launchAppConfirm), WwUtil.getString(StringRes10.launchAppCancel), onClickListener);
                    } else {
                        try {
                            if (!PackageReporter.checkAndReport(packageName)) {
                                ToastUtil2.showToast(StringRes10.appNotInstalled);
                                notifyFail(callbackId, " app not exist");
                            } else {
                                WwUtil.launchApp(packageName, param);
                                notifySuccess(callbackId, null);
                            }
                        } catch (Throwable th5) {
                            notifyFail(callbackId, " throwable:" + th5);
                        }
                    }

                    if (PackageReporter.checkAndReport(packageName)) {
                        report(configAppId, begin, 0);
                    }
                } catch (Throwable th5) {
                }
                report(configAppId, begin, 1);
            }
        });

        choseMedia = new ChooseVideoJsApi(mJsApiHandler, "chooseVideo", mActivity, this.mBundle);
        mJsApiHandler.addJsInterface(choseMedia);

        if (WwUtil.appEnv.isUploadVideoEnabled()) {
            mJsApiHandler.addJsInterface(new UploadVideoJsApi(mJsApiHandler, mContext));
        } else {
            mJsApiHandler.addJsInterface(new UploadVideoJsApi2(mJsApiHandler, mContext));
        }
        mJsApiHandler.addJsInterface(new DownloadVideoJsApi(mJsApiHandler, "downloadVideo", mContext));

        mJsApiHandler.addJsInterface(new JsApiBase(mJsApiHandler, "addCalendarEvent") {

            @Override
            public void run(ActivityHost activity, String callbackId, Bundle extras) {
                long begin = System.currentTimeMillis();
                checkPermission(this, callbackId, 2, extras);
                report(configAppId, begin, 0);
            }
        });
        mJsApiHandler.addJsInterface(new JsApiBase(mJsApiHandler, "getAllPhoneContacts") {

            @Override
            public void run(ActivityHost activity, String callbackId, Bundle extras) {
                long begin = System.currentTimeMillis();
                checkPermission(this, callbackId, 1, extras);
                report(configAppId, begin, 0);
            }
        });

        mJsApiHandler.addJsInterface(new MiniProgramHandler(this, mJsApiHandler, "getStepCount"));


        mJsApiHandler.addJsInterface(new JsApiBase(mJsApiHandler, "showWatermark") {

            @Override
            public void run(ActivityHost activity, String callbackId, Bundle extras) {
                long begin = System.currentTimeMillis();
                updateWaterMask(true);
                notifySuccess(callbackId, null);
                report(configAppId, begin, 0);
            }
        });
        mJsApiHandler.addJsInterface(new JsApiBase(mJsApiHandler, "hideWatermark") {

            @Override
            public void run(ActivityHost activity, String callbackId, Bundle extras) {
                long begin = System.currentTimeMillis();
                updateWaterMask(false);
                notifySuccess(callbackId, null);
                report(configAppId, begin, 0);
            }
        });

        if (BuildConfig.BUILT_IN_VPN) {
            mJsApiHandler.addJsInterface(new StartVPNForGDZF(mJsApiHandler));
            mJsApiHandler.addJsInterface(new StopVPNHandler(mJsApiHandler));
            mJsApiHandler.addJsInterface(new IsVpnOnlineHandler(mJsApiHandler));
        } else {
            mJsApiHandler.addJsInterface(new StartVpnJsApi(mJsApiHandler));
            mJsApiHandler.addJsInterface(new VpnStatusJsApi(mJsApiHandler));
            mJsApiHandler.addJsInterface(new VpnOnlineJsApi(mJsApiHandler));
        }

        mJsApiHandler.addJsInterface(new BrowserJsApi(mJsApiHandler, mContext, this.mWebView.hashCode()));
        mJsApiHandler.addJsInterface(new OpenUrlJsApi("openUrl", mJsApiHandler, mContext, this.mWebView.hashCode()));
        mJsApiHandler.addJsInterface(new WxOpenUrlJsApi("wwapp.openUrl", mJsApiHandler, this.mWebView, this.mWebView.hashCode()));

        this.mJsApiHandler.addJsInterface(new BioassayAuthenticationJsApi((SuperActivity) getActivity(), this.mJsApiHandler));

        mJsApiHandler.addJsInterface(new ChatJsApi(mJsApiHandler, mContext, mAgentConfigMgr));
        mJsApiHandler.addJsInterface(new ChatInfoJsApi(mJsApiHandler, mContext, mAgentConfigMgr));
        mJsApiHandler.addJsInterface(new AppLinkJsApi(mJsApiHandler, mContext, mAgentConfigMgr));
        mJsApiHandler.addJsInterface(new NotificationJsApi(mJsApiHandler, mContext));
        mJsApiHandler.addJsInterface(new MediaJsApi(mJsApiHandler, mContext));
        mJsApiHandler.addJsInterface(new AppInfoJsApi(mJsApiHandler, mContext));
        mJsApiHandler.addJsInterface(new ActionSheetJsApi(mJsApiHandler));
        mJsApiHandler.addJsInterface(new MenuJsApi(mJsApiHandler, mMenuBuilder));

        mJsApiHandler.addJsInterface(new VideoJsApi(mJsApiHandler));

        mJsApiHandler.addJsInterface(new JsOpenChatWithMsg(mJsApiHandler, mContext, mAgentConfigMgr, mWebView));

        mJsApiHandler.addJsInterface(new ConversationJsApi(mJsApiHandler, mConvId, mAgentConfigMgr));

        mJsApiHandler.addJsInterface(new OpenAppJsApi(mJsApiHandler, this, mAgentConfigMgr));

        mJsApiHandler.addJsInterface(new GpsJsApi(mJsApiHandler, mContext));

        mJsApiHandler.addJsInterface(ActivityStackManager2.getInstance().initJsApiStopWifi(mJsApiHandler));
        mJsApiHandler.addJsInterface(ActivityStackManager2.getInstance().initJsApiGetWifiList(mJsApiHandler));
        mJsApiHandler.addJsInterface(ActivityStackManager2.getInstance().initJsApiGetConnectedWifi(mJsApiHandler));
        mJsApiHandler.addJsInterface(ActivityStackManager2.getInstance().initJsApiConnectWifi(mJsApiHandler));

        mJsApiHandler.addJsInterface(new JsApiBase(mJsApiHandler, "startWifi") {

            @Override
            public void run(ActivityHost activity, String callbackId, Bundle extras) {
                long begin = System.currentTimeMillis();
                if (Build.VERSION.SDK_INT < 23
                        || getActivity().checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION")
                        == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                    ActivityStackManager2.getInstance().doStartWifi(mJsApiHandler, callbackId);
                    Map<String, Object> hashMap = new HashMap<>();
                    hashMap.put("errCode", 0);
                    notifySuccess(callbackId, hashMap);
                } else {
                    requestPermissions(new String[]{"android.permission.ACCESS_COARSE_LOCATION"}, 1);
                }
                report(configAppId, begin, 0);
            }
        });

        mJsApiHandler.addJsInterface(new GetAuthCodeFunc(mJsApiHandler));
        mJsApiHandler.addJsInterface(new TelephonyJsApi(mJsApiHandler));

        mJsApiHandler.addJsInterface(new JSFuncGetNetworkType(mJsApiHandler, true));

        mJsApiHandler.addJsInterface(new PermissionJsApis.CalendarPermissionJsApi(mJsApiHandler, getActivity(), mAgentConfigMgr));
        mJsApiHandler.addJsInterface(new PermissionJsApis.ContactPermissionJsApi(mJsApiHandler, getActivity(), mAgentConfigMgr));


        mJsApiHandler.addJsInterface(new CompassBridge.GetCompassHandler(mJsApiHandler));
        mJsApiHandler.addJsInterface(new CompassBridge.StartAutoCompassHandler(mJsApiHandler, getActivity()));
        mJsApiHandler.addJsInterface(new CompassBridge.StopAutoCompassHandler(mJsApiHandler, getActivity()));


        mJsApiHandler.addJsInterface(new JsApiOpenBluetoothAdapter(mJsApiHandler));
        mJsApiHandler.addJsInterface(new ImageScanJsApi(mJsApiHandler));
        mJsApiHandler.addJsInterface(new BeaconJsApi(mJsApiHandler));
        mJsApiHandler.addJsInterface(new ContactJsApi(mJsApiHandler));
        mJsApiHandler.addJsInterface(new FileJsApi(mJsApiHandler));
        mJsApiHandler.addJsInterface(new CalendarJsApi(mJsApiHandler));
        mJsApiHandler.addJsInterface(new ScreenJsApi(mJsApiHandler));
        mJsApiHandler.addJsInterface(new ClipboardJsApi(mJsApiHandler));

        mJsApiHandler.addJsInterface(new SensorJsApi(mJsApiHandler));
        mJsApiHandler.addJsInterface(new ContactPickerJsApi(mJsApiHandler));
        mJsApiHandler.addJsInterface(new SoundJsApi(mJsApiHandler));
        mJsApiHandler.addJsInterface(new PhoneJsApi(mJsApiHandler));
        mJsApiHandler.addJsInterface(new ScreenshotJsApi(mJsApiHandler));
        mJsApiHandler.addJsInterface(new NetworkJsApi(mJsApiHandler));
        mJsApiHandler.addJsInterface(new CameraJsApi(mJsApiHandler));

        mJsApiHandler.addJsInterface(new JsApiStartBeaconDiscovery(mJsApiHandler));
        mJsApiHandler.addJsInterface(new BluetoothJsApi(mJsApiHandler));
        mJsApiHandler.addJsInterface(new HistoryBackJsApi(mJsApiHandler, "historyBack", this));
        mJsApiHandler.addJsInterface(new InitCertJsApi(mJsApiHandler));
        mJsApiHandler.addJsInterface(new JSFuncRequestCert(mJsApiHandler));
        mJsApiHandler.addJsInterface(new CertListJsHandler(mJsApiHandler));
        mJsApiHandler.addJsInterface(new DeleteCertJsApi(mJsApiHandler));
        mJsApiHandler.addJsInterface(new UpgradeCertJsApi(mJsApiHandler));
        mJsApiHandler.addJsInterface(new CertSignJsHandler(mJsApiHandler));
        mJsApiHandler.addJsInterface(new JsStartDlnaFunction(mContext, mJsApiHandler));

        mJsApiHandler.addJsInterface(new AccountJsApi(mJsApiHandler, mAgentConfigMgr, mContext));

        FragmentActivity hostActivity = getActivity();
        boolean isSuperActivity = hostActivity instanceof SuperActivity;
        if (isSuperActivity) {
            mJsApiHandler.addJsInterface(new SuperActivityJsApi(mJsApiHandler, (SuperActivity) hostActivity));
        }

        mJsApiHandler.addJsInterface(new JsShowTabFunction(mJsApiHandler));
        mJsApiHandler.addJsInterface(new JsHideTabFunc(mJsApiHandler));
        mJsApiHandler.addJsInterface(new JsApiBase(mJsApiHandler, "checkIsGesturePwdSet") {
            @Override
            public void run(ActivityHost activity, String callbackId, Bundle extras) {
                if (!SharedPreferenceUtil.isGesturePwdNotSet()) {
                    notifySuccess(callbackId, null);
                } else {
                    notifyFail(callbackId);
                }
            }
        });

        mJsApiHandler.addJsInterface(mCallBackJsapiInterface = new JsApiBase(mJsApiHandler, "verifyGesturePwd") {

            private void onGestureDialogClick(DialogInterface dialog, int which) {
                if (which == -1) {
                    startActivityForResult(AccountProvider.getInstance().createIntent_SettingGestureActivity(
                            AccountProvider.getInstance().get_PAGE_TYPE_SETTING_PWD_GestureDefine()),
                            2000);
                }
            }

            @Override
            public void run(ActivityHost activity, String callbackId, Bundle extras) {
                String isMultiFactor;
                if (mBundle == null) {
                    mBundle = new Bundle();
                }
                if (extras != null) {
                    isMultiFactor = extras.getString("isMultiFactor");
                } else {
                    isMultiFactor = "";
                }
                boolean isMultiFactor2 = !StringUtils3.isBlankString(isMultiFactor) && isMultiFactor.equals("true");
                mBundle.putString("save_key_callback_id", callbackId);
                if (SharedPreferenceUtil.isGesturePwdNotSet()) {
                    DialogUtil.showGestureDialog(getActivity(), getString(StringRes10.gesturePwdNotSetTitle), getString(StringRes10.gesturePwdNotSetMessage),
                            getString(StringRes10.gesturePwdGoSet), getString(StringRes10.gesturePwdCancel), (dialog, which) -> onGestureDialogClick(dialog, which));
                } else {
                    startActivityForResult(AccountProvider.getInstance().createIntent_SettingGesturePwdActivity(
                            AccountProvider.getInstance().get_PAGE_TYPE_VERIFY_GESTURE_BY_JSAPI_GestureDefine(), isMultiFactor2),
                            2000);
                }
            }
        });

        mJsApiHandler.addJsInterface(new OcrBridge(mJsApiHandler, mActivity));
        mJsApiHandler.addJsInterface(new JsApiBase(mJsApiHandler, "changeNaviColor") {
            @Override
            public void run(ActivityHost activity, String callbackId, Bundle extras) {
                String navbar_color = "";
                if (extras != null) {
                    navbar_color = extras.getString("navbar_color");
                }
                String status_type = "";
                if (extras != null) {
                    status_type = extras.getString("status_type");
                }
                Logger7.log(4, "JsWebFragment.Url", "changeNaviColor navbarColor " + navbar_color + ", statusType " + status_type);
                jsapiStatusType = Integer.parseInt(status_type);
                jsapiColorResource = ColorParser.parseColor(navbar_color, getResources().getColor(ColorRes6.defaultNavBarColor));
                ConfigManager2.getInstance().setWebStatusType(mWebView.hashCode(), jsapiStatusType);
                ConfigManager2.getInstance().setWebColorResource(mWebView.hashCode(), jsapiColorResource);
                updatePageColor(false);
            }
        });

        mJsApiHandler.addJsInterface(new AgentConfigJsApi(mJsApiHandler, mAgentConfigMgr));
        mJsApiHandler.addJsInterface(new SystemInfoJsApi(mJsApiHandler));
        mJsApiHandler.addJsInterface(new WxPayFunction(mJsApiHandler));
        mJsApiHandler.addJsInterface(new PhotoPickerJsApi(mJsApiHandler));
        mJsApiHandler.addJsInterface(new SelectExternalContactJsApi(mJsApiHandler, "selectExternalContact", mAgentConfigMgr));
        mJsApiHandler.addJsInterface(new JsGetContextFunction(mJsApiHandler));
        mJsApiHandler.addJsInterface(new JsGetCurExternalContact(mJsApiHandler, getActivity(), mAgentConfigMgr, mCurExternalVid));
        mJsApiHandler.addJsInterface(new GetCurExternalChatApi(mJsApiHandler));
        mJsApiHandler.addJsInterface(new JSFuncSendChatMessage(mJsApiHandler));

        if (isSuperActivity) {
            SuperActivity superActivity = (SuperActivity) hostActivity;
            mJsApiHandler.addJsInterface(new ShareToExternalContactHandler(mJsApiHandler, superActivity, mAgentConfigMgr));
            mJsApiHandler.addJsInterface(new ShareToExternalChatHandler(mJsApiHandler, superActivity, mAgentConfigMgr));
        }

        mJsApiHandler.addJsInterface(new CorpInfoJsApi(mJsApiHandler, mAgentConfigMgr));

        mJsApiHandler.addJsInterface(new ShareToExternalMomentsJsApi(mJsApiHandler));
        mJsApiHandler.addJsInterface(new MomentsSettingJsFunc(mJsApiHandler));

        mJsApiHandler.addJsInterface(new DocumentJsApi(mJsApiHandler));
        mJsApiHandler.addJsInterface(new OpenChatWithMsgJsApi(mJsApiHandler));
        mJsApiHandler.addJsInterface(new ProgressJsApi(mJsApiHandler));

        PromiseJsApiRequest.Factory factory = PromiseJsApiRequest.factory;
        mJsApiHandler.addJsInterface(factory.create(mJsApiHandler, new LocalFileDataApi()));
        mJsApiHandler.addJsInterface(factory.create(mJsApiHandler, new SearchFileChooser()));
        mJsApiHandler.addJsInterface(factory.create(mJsApiHandler, new CreateDocAction()));
        mJsApiHandler.addJsInterface(factory.create(mJsApiHandler, new FusionJsApiWedocSelectDoc()));
        mJsApiHandler.addJsInterface(factory.create(mJsApiHandler, new FusionJsApiCheckSchedule(mAgentConfigMgr)));
        mJsApiHandler.addJsInterface(new JsFuncStartMeeting(mJsApiHandler));
        initCommonPrivateJsApi(mJsApiHandler);

        if (AppConfig.enableFaceJsApi) {
            mJsApiHandler.addJsInterface(new FaceIdJsApi(mJsApiHandler));
            mJsApiHandler.addJsInterface(new FaceVerifyJsApi(mJsApiHandler));
        }

        mJsApiHandler.addJsInterface(factory.create(mJsApiHandler, new FusionJsApiWedriveSelectDir()));

        mJsApiHandler.addJsInterface(factory.create(mJsApiHandler, new WedriveSelectFileApi()));
    }
}
