/*
 * Puts the IWxAppApi interface in front of the mini-program runtime by passing its calls on to
 * static helpers and singletons. Those calls cover boot setup, closing apps, launching from QR
 * data or debug and trial packages, launch-config flags, local media lookup, picking the CGI
 * service and the bottom-button bar. The class has no fields besides TAG, and setupPackageName
 * writes shared static fields of WxaBootParam. The one stateful object is the debug-package
 * opener, which keeps its completion deferred weakly between setCallback and handleQRLink. A
 * self-check method fills in a report and compares its serialized form with a fixed string.
 */
package com.tencent.mm;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.luggage.sdk.processes.LuggageMiniProgramProcessManager;
import com.tencent.luggage.wxa.standalone_open_runtime.report.KVReport_CALL_JSAPI_13542;
import com.tencent.mm.api.AppletAction;
import com.tencent.mm.api.FailFutureCallback;
import com.tencent.mm.api.FutureCallback;
import com.tencent.mm.api.IJsApiDebugPkgOpener;
import com.tencent.mm.api.IWxAppApi;
import com.tencent.mm.api.ThumbFactory;
import com.tencent.mm.autogen.events.StartAppBrandUIFromOuterEvent;
import com.tencent.mm.param.DynamicBootParam;
import com.tencent.mm.param.WxaBootParam;
import com.tencent.mm.plugin.appbrand.appstorage.AppBrandLocalMediaObject;
import com.tencent.mm.plugin.appbrand.appstorage.AppBrandLocalMediaObjectManager;
import com.tencent.mm.plugin.appbrand.callbacks.AppBrandLifecycleCallback;
import com.tencent.mm.plugin.appbrand.config.AppBrandLaunchContext;
import com.tencent.mm.plugin.appbrand.config.AppBrandLauncher;
import com.tencent.mm.plugin.appbrand.config.MenuDelegateConfig;
import com.tencent.mm.plugin.appbrand.config.WebUrlFutureCallback;
import com.tencent.mm.plugin.appbrand.config.WxaAttrsContentResolver;
import com.tencent.mm.plugin.appbrand.config.report.AppBrandSchemeHanlder;
import com.tencent.mm.plugin.appbrand.jsapi.extension.share.ThumbWorkerWithDefaultSnapshot;
import com.tencent.mm.plugin.appbrand.jsapi.extension.share.ThumbWorkerWithWxfile;
import com.tencent.mm.plugin.appbrand.networking.CgiServiceRouteManager;
import com.tencent.mm.plugin.appbrand.networking.ICgiService;
import com.tencent.mm.plugin.appbrand.networking.cgi.WWCgiService;
import com.tencent.mm.plugin.appbrand.ui.AppBrandBottomBarProvider;
import com.tencent.mm.plugin.appbrand.ui.AppBrandBottomButtonView;
import com.tencent.mm.plugin.appbrand.ui.menu.MenuDelegate_ShareAppMsgWW;
import com.tencent.mm.vending.pipeline.PipeableTerminal;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.callback.CgiError;
import com.tencent.wework.launch.core.AppBrandLaunchConfig;
import com.tencent.wework.launch.wxapp.WxAppLifecycle;
import com.tencent.wework.launch.wxapp.WxaContext;

import java.lang.ref.WeakReference;

import javax.annotation.Nullable;

import org.jdeferred.Promise;

import org.jdeferred.impl.DeferredObject;
import unnamed.Logger3;
import unnamed.WxAppDebugLauncher;
import unnamed.StoragePaths;
import unnamed.WxAppTrialLoader;
import unnamed.QrCodeAppLauncher;
import unnamed.WxAppLoginHelper;
import unnamed.WxAppBatchSync;
import unnamed.WxAppBootSetup;
import unnamed.AppBrandLaunchConfig2;
import unnamed.ClientCheckDataReporter;

public class IWxAppApiImpl implements IWxAppApi {

    /**
     * Log tag used by the QR-link logging in the debug-package opener.
     */
    private static final String TAG = "IWxAppApiImpl";

    @Override
    public void new_WxAppBoot_setup() {
        WxAppBootSetup.setupOnIdle();
    }

    @Override
    public void wxa_updateTuringOAID(String userId) {
        WxaContext.instance.getApi().updateTuringOAID(userId);
    }

    @Override
    public void setupPackageName() {
        // Logs the previous WxaBootParam package name next to the host's before overwriting it.
        Logger3.E("boot", "setupPackageName:", WxaBootParam.packageName, WwUtil.packageName);
        // Package name and application id are both set to the same host package name.
        WxaBootParam.packageName = WwUtil.packageName;
        WxaBootParam.applicationId = WwUtil.packageName;
        // The anonymous DynamicBootParam asks WxAppLifecycle each time getRJavaPackageName is
        // called, so the value is not captured at setup.
        WxaBootParam.ext = new DynamicBootParam() {
            @Override
            public String getRJavaPackageName() {
                return WxAppLifecycle.getRJavaPackageName();
            }
        };
    }

    @Override
    public void closeApp(String appid) {
        // Hands closing to the process manager by app id; the -1 argument is passed through
        // unchanged.
        LuggageMiniProgramProcessManager.INSTANCE.closeByAppId(appid, -1);
    }

    @Override
    public Promise<Boolean, CgiError, Void> checkBindWeApp(String appid, String username) {
        // Only appid and username are filled in; the rest of LaunchParams keeps its defaults, and
        // the returned promise comes straight from AppBrandLauncherReport.
        AppBrandLauncherFactory.LaunchParams launchParams = new AppBrandLauncherFactory.LaunchParams();
        launchParams.appid = appid;
        launchParams.username = username;
        return AppBrandLauncherReport.checkBindWeApp(launchParams);
    }

    @Override
    public void AppBrandLauncher_openAppBrandLauncherUI(Activity activity) {
    }

    @Override
    public String AppBrandWxapkgViewer_MimeType() {
        return "application/wxapkg";
    }

    @Override
    public Promise<String, CgiError, Void> launchByQRRawData(Context context, String qrRawData) {
        return WxAppDebugLauncher.launchByQrRawData(context, qrRawData);
    }

    @Nullable
    @Override
    public IJsApiDebugPkgOpener new_JsApiDebugPkgOpener() {
        // Each call builds a new opener with its own callback slot. setCallback must run before
        // handleQRLink, or handleQRLink returns without doing anything.
        return new IJsApiDebugPkgOpener() {
            // Starts as a reference to null so the field is never null and get() simply yields
            // null until setCallback is called; because the reference is weak, a deferred no one
            // else holds can be collected, and then handleQRLink does nothing.
            private @NonNull WeakReference<DeferredObject<StartAppBrandUIFromOuterEvent.Result, CgiError, Void>> callbackRef
                    = new WeakReference<>(null);

            @Override
            public void handleQRLink(Context context, String qrUrl, int entryStyle, Bundle bundle) {
                final DeferredObject<StartAppBrandUIFromOuterEvent.Result, CgiError, Void> cb = callbackRef.get();
                // entryStyle is not used
                if (cb == null) return;
                // A deferred that is already resolved or rejected is skipped, so a second QR link
                // for the same deferred starts no second launch.
                if (!cb.isPending()) return;

                // The launch outcome arrives through exactly one of the two handlers chained here:
                // onTerminate with a Boolean, or onInterrupt with an error object.
                QrCodeAppLauncher.launchByQrRawData(context, qrUrl).onTerminate(new PipeableTerminal.Terminate<Boolean>() {
                    @Override
                    public void onTerminate(Boolean aBoolean) {
                        Logger3.E(TAG, "handleQRLink onTerminate:", aBoolean);
                        StartAppBrandUIFromOuterEvent.Result result = new StartAppBrandUIFromOuterEvent.Result();
                        // The assignment sits inside the condition. openOk becomes true only for
                        // Boolean.TRUE; false or null set openOk false and the "not open" message,
                        // yet the deferred is still resolved rather than rejected.
                        if (result.openOk = Boolean.TRUE.equals(aBoolean)) {
                            result.returnMsg = "ok";
                        } else {
                            result.returnMsg = "internal error, not open";
                        }
                        // Checked again because the deferred may have been settled while the
                        // launch was running; jdeferred's DeferredObject throws
                        // IllegalStateException when resolved or rejected a second time.
                        if (cb.isPending()) {
                            cb.resolve(result);
                        }
                    }
                }).onInterrupt(new PipeableTerminal.Interrupt() {
                    @Override
                    public void onInterrupt(Object error) {
                        Logger3.E(TAG, "handleQRLink onInterrupt:", error);
                        // Turns any interrupt payload into a CgiError with code -1: null gives a
                        // fixed message, a Throwable gives its getMessage() (which may itself be
                        // null), and anything else gives toString().
                        CgiError cgiError;
                        if (error == null) {
                            cgiError = CgiError.makeExcept(-1, "internal error, unknown");
                        } else if (error instanceof Throwable) {
                            cgiError = CgiError.makeExcept(-1, ((Throwable) error).getMessage());
                        } else {
                            cgiError = CgiError.makeExcept(-1, error.toString());
                        }
                        if (cb.isPending()) {
                            cb.reject(cgiError);
                        }
                    }
                });
            }

            @Override
            public void setCallback(DeferredObject<StartAppBrandUIFromOuterEvent.Result, CgiError, Void> cb) {
                // Replaces the earlier reference, so only the most recently set deferred receives
                // results.
                callbackRef = new WeakReference<>(cb);
            }
        };
    }

    @Override
    public void set_closeCheckEnterpriseEntity_WxAppBrandLaunchConfig(boolean b) {
        // Stored on the AppBrandLaunchConfig2 singleton; the getter below reads the same flag
        // back.
        AppBrandLaunchConfig2.INSTANCE.setCloseCheckEnterpriseEntity(b);
    }

    @Override
    public boolean get_closeCheckEnterpriseEntity_WxAppBrandLaunchConfig() {
        return AppBrandLaunchConfig2.INSTANCE.getCloseCheckEnterpriseEntity();
    }

    @Override
    public boolean AppBrandLaunchConfigBase_isSystemVersionNotSupport() {
        return AppBrandLaunchConfig.isSystemVersionNotSupport();
    }

    @Override
    public boolean AppBrandLaunchConfigBase_isAppbrandNotSupport() {
        return AppBrandLaunchConfig.isForceDisabled();
    }

    @Override
    public void MenuDelegateConfig_setShareAppMsgToWxAllowed(String appid, boolean b) {
        MenuDelegateConfig.setShareAppMsgToWxAllowed(appid, b);
    }

    @Override
    public int MenuDelegate_ShareAppMsgWW_MenuItemId_ShareAppMsgWW() {
        return MenuDelegate_ShareAppMsgWW.MenuItemId_ShareAppMsgWW;
    }

    @Override
    public byte[] getEncryptedClientCheckData(int checkType) {
        return ClientCheckDataReporter.getEncryptedData(checkType);
    }

    @Override
    public void reportEncryptedClientCheckData(int checkType, boolean doReport) {
        ClientCheckDataReporter.report(checkType, doReport);
    }

    @Override
    public void WxAppDebugPkgLoader_launch(Activity activity, String debugUrl, boolean isTrialVersion, FutureCallback future) {
        // The flag alone picks the loader: true goes to the trial loader, false to the
        // debug-package launcher, and both get the same URL and callback.
        if (isTrialVersion) {
            WxAppTrialLoader.launchTrial(activity, debugUrl, future);
        } else {
            WxAppDebugLauncher.launchDebugPkg(activity, debugUrl, future);
        }
    }

    @Override
    public boolean WxAppDebugPkgLoader_isAppTrial(String appID) {
        // Trial state is read and written per app id through WxAppTrialLoader.
        return WxAppTrialLoader.isAppTrial(appID);
    }

    @Override
    public void WxAppDebugPkgLoader_setAppTrial(String appID, boolean isTrial) {
        WxAppTrialLoader.setAppTrial(appID, isTrial);
    }

    @Override
    public String CConstants_DATAROOT_SDCARD_PATH() {
        // Returns the shared storage-path constants unchanged.
        return StoragePaths.DATAROOT_SDCARD_PATH;
    }

    @Override
    public String CConstants_DATAROOT_SDCARD_CAMERA_PATH() {
        return StoragePaths.DATAROOT_SDCARD_CAMERA_PATH;
    }

    @Override
    public void WxAppBoot_setupOnBoot() {
        WxAppBootSetup.setupOnBoot();
    }

    @Override
    public void WxAppBoot_setAppLanguage(String language) {
        WxAppBootSetup.saveLanguage(language);
    }

    @Override
    public FailFutureCallback new_WebUrlFutureCallback(Activity activity, String url) {
        // Returns a new callback bound to this activity and URL on every call.
        return new WebUrlFutureCallback(activity, url);
    }

    @Override
    public String AppBrandLauncher_wrapPathHtml(String s) {
        return AppBrandLaunchContext.wrapPathHtml(s);
    }


    @Override
    public void NoWxCgiProxyConfig_registerAccountEventListener() {
    }

    @Override
    public boolean NoWxCgiProxyConfig_updateJsonConfig(String url) {
        return false;
    }

    @Override
    public String genMediaFilePath(String appId, String filename) {
        return AppBrandLocalMediaObjectManager.genMediaFilePath(appId, filename);
    }

    @Override
    public String getItemByLocalId(String appId, String localId) {
        // A localId that already names an existing file is returned as it is, with no media
        // lookup.
        if (FileUtil.fileExists(localId)) {
            return localId;
        }
        String fileFullPath = "";
        AppBrandLocalMediaObject object = null;
        if (localId.startsWith("wxfile://")) {
            object = AppBrandLocalMediaObjectManager.getItemByLocalId(appId, localId);
        } else {
            localId = "wxfile://" + localId;
            object = AppBrandLocalMediaObjectManager.getItemByLocalId(appId, localId);
        }
        // The result is never null: it stays the empty string when no media object is found or the
        // object has no full path.
        if (object != null && object.fileFullPath != null) {
            fileFullPath = object.fileFullPath;
        }
        return fileFullPath;
    }

    @Override
    public AppletAction new_AppBrandSchemeHanlder() {
        return new AppBrandSchemeHanlder();
    }

    @Override
    public void doSync_WxAppBatchSync(boolean isForegroundResume) {
        WxAppBatchSync.doSync(isForegroundResume);
    }

    @Override
    public ICgiService getCgiService(boolean supportWWAuthority) {
        // true selects the WWCgiService singleton; false falls back to the CgiServiceRouteManager
        // singleton.
        if (supportWWAuthority) {
            return WWCgiService.INSTANCE;
        }
        return CgiServiceRouteManager.INSTANCE;
    }

    @Override
    public void WxAppBoot_forceKillAllAppBrandInMainProc() {
    }

    @Override
    public ThumbFactory.ThumbWorker new_ThumbWorkerWithDefaultSnapshot() {
        return new ThumbWorkerWithDefaultSnapshot();
    }

    @Override
    public ThumbFactory.ThumbWorker new_ThumbWorkerWithWxfile() {
        return new ThumbWorkerWithWxfile();
    }

    @Override
    public Promise<String, CgiError, Void> WxAppAccount_getA8Key(Context context, String s) {
        return WxAppLoginHelper.getWxaQRCodeInfo(context, s);
    }

    @Override
    public void AppBrandLauncher_showProfile(Activity activity, String appid, String user, int versionType, @NonNull FutureCallback callback) {
        AppBrandLauncher.showProfile(activity, appid, user, versionType, callback);
    }

    @Override
    public View AppBrandBottomButtonManager_showMultiSelect(Activity activity, boolean hasHover, boolean hasClick, boolean hasJumpClick, CharSequence normal, CharSequence selected, View.OnClickListener onHoverClick, View.OnClickListener onClickListener) {
        return null;
    }

    @Override
    public void registerActivityLifecycleCallbacks(Application application) {
        // A null application is ignored. Each call registers a new AppBrandLifecycleCallback, so
        // calling this twice registers two callbacks.
        if (application == null) {
            return;
        }
        application.registerActivityLifecycleCallbacks(new AppBrandLifecycleCallback());
    }

    @Override
    public void AppBrandBottomButtonManager_show(Activity activity, CharSequence text, View.OnClickListener listener) {
        // The bottom bar is found through the activity; an activity without a provider, or a
        // provider without a button view, makes the call a silent no-op.
        AppBrandBottomBarProvider slot = AppBrandBottomBarProvider.of(activity);
        if (slot == null) {
            return;
        }
        // The button view is looked up by class from the provider; text and listener are set
        // before show(), so the view appears with its current content.
        AppBrandBottomButtonView bottomButtonView = slot.provide(AppBrandBottomButtonView.class);
        if (bottomButtonView == null) {
            return;
        }
        bottomButtonView.setButtonText(text);
        bottomButtonView.setButtonClickListener(listener);
        bottomButtonView.show();
    }


    @Override
    public void AppBrandBottomButtonManager_showAppTry(Activity activity, Drawable drawableLeft, CharSequence text, View.OnClickListener listener) {
        // Same lookup as show: a missing provider or button view returns quietly, otherwise the
        // text and listener are set and the view is shown.
        AppBrandBottomBarProvider slot = AppBrandBottomBarProvider.of(activity);
        if (slot == null) {
            return;
        }
        AppBrandBottomButtonView bottomButtonView = slot.provide(AppBrandBottomButtonView.class);
        if (bottomButtonView == null) {
            return;
        }
        bottomButtonView.setButtonText(text);
        bottomButtonView.setButtonClickListener(listener);
        bottomButtonView.show();
    }

    @Override
    public void AppBrandBottomButtonManager_dimiss(Activity activity) {
        // Uses the same provider and view lookup as the show methods, so it only dismisses a view
        // those lookups can reach; otherwise it does nothing.
        AppBrandBottomBarProvider slot = AppBrandBottomBarProvider.of(activity);
        if (slot == null) {
            return;
        }
        AppBrandBottomButtonView bottomButtonView = slot.provide(AppBrandBottomButtonView.class);
        if (bottomButtonView == null) {
            return;
        }
        bottomButtonView.dismiss();
    }

    @Override
    public byte[] getUsernameByAppid(String appid) {
        try {
            // Queries only the username column for the app id. Any Throwable, including the one
            // from a missing row or null username, yields an empty array; getBytes uses the
            // platform default charset.
            return WxaAttrsContentResolver.instance().queryWithAppId(appid, "username").field_username.getBytes();
        } catch (Throwable t) {
            return new byte[0];
        }
    }

    @Override
    public boolean KVReport_JSAPI_13542_AUTO_TEST() {
        // Self-check of the report serializer: every setter gets a distinct value, and the result
        // is true only when toRptValue joins them with commas in the order of the setter calls.
        // For example, cost time 7 must come before error message 8, which must come before
        // "errorMsgStr".
        KVReport_CALL_JSAPI_13542 report = new KVReport_CALL_JSAPI_13542();
        report.setScene(1);
        report.setSceneNote("sceneNote");
        report.setWxaAppid("wxaAppid");
        report.setAppVersion(2);
        report.setAppState(3);
        report.setPagePath("pagePath");
        report.setNetworkType("networkType");
        report.setFunctionName("functionName");
        report.setKeyParam("keyParam");
        report.setResult(4);
        report.setPermissionValue(5);
        report.setErrorCode(6);
        report.setCostTime(7);
        report.setErrorMsg(8);
        report.setErrorMsgStr("errorMsgStr");
        report.setUsedState(9);
        report.setPrescene(10);
        report.setPresceneNote("presceneNote");
        report.setAppType(11);
        report.setKeyResult("keyResult");
        report.setKeyRequest("keyRequest");
        report.setInstanceId("instanceId");
        return "1,sceneNote,wxaAppid,2,3,pagePath,networkType,functionName,keyParam,4,5,6,7,8,errorMsgStr,9,10,presceneNote,11,keyResult,keyRequest,instanceId"
                .equals(report.toRptValue());
    }
}
