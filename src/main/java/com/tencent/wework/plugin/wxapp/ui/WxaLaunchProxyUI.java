/*
 * Trampoline activity that starts a mini program: it unwraps the launch Intent carried in its own
 * extras, records per-app launch parameters, starts that Intent and finishes in onCreate. When the
 * packed action has an app id, any stored launch configuration is looked up and cleaned, then
 * applied to a new launch context, and the resulting optional parameters are persisted with
 * marshallToMMKV. Only in the main process are the feature vid and an AppProperty built from the
 * enterprise app list added.
 */
package com.tencent.wework.plugin.wxapp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.tencent.luggage.launch.task.MayRequestLaunchProxyUI;
import com.tencent.luggage.launch.task.WxaProcessManagerKt;
import com.tencent.luggage.struct.LaunchContainerAction;
import com.tencent.mm.api.AppProperty;
import com.tencent.mm.plugin.appbrand.config.AppBrandLaunchContext;
import com.tencent.mm.plugin.appbrand.report.AppBrandStatObject;
import com.tencent.wework.common.build.BuildConfig;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.setting.api.AppItemData;

import java.util.List;

import unnamed.StringUtil3;
import unnamed.FeatureSwitch;
import unnamed.EnterpriseAppDataListener;
import unnamed.OpenApiManager;
import unnamed.Logger7;
import unnamed.ConfigManager2;

public class WxaLaunchProxyUI extends AppCompatActivity {
    private static final String TAG = "WxaLaunchProxyUI";

    /**
     * Returns true in the main process; elsewhere a debug build throws IllegalStateException and a
     * release build returns false, so callers skip the main-process-only work.
     */
    public static boolean ensureInMainProcess() {
        if (WwUtil.isMainProcess()) return true;
        boolean isDebug = BuildConfig.DEBUG;
        if (isDebug) {
            IllegalStateException e = new IllegalStateException("Activity 'com.tencent.wework.plugin.wxapp.ui.WxaLaunchProxyUI' not declared in main process?");
            Logger7.error(TAG, "ensureInMainProcess fail:", e);
            throw e;
        }
        return false;
    }

    /**
     * Supplies the Intent that targets this activity so the launch flow can route through it.
     */
    public static final class ProxyUIIntentProvider implements MayRequestLaunchProxyUI {
        @Override
        public Intent getProxyUIIntent(Context context) {
            return new Intent(context, WxaLaunchProxyUI.class);
        }
    }

    /**
     * Scans the enterprise app items for the first one with hasFlag2048 whose wxa appid equals the
     * given id and copies its details; with no match the AppProperty is returned as constructed,
     * with no fields set here. appid must be non-null because equals is called on it.
     */
    public final AppProperty buildAppProperty(String appid) {
        AppProperty appProperty = new AppProperty();
        // The listener passed here ignores both change callbacks; only the item list returned now
        // is read.
        List<AppItemData> appItems = ConfigManager2.getInstance().initEnterpriseAppMainHelper(new EnterpriseAppDataListener() {
            @Override
            public void onEnterpriseAppDataChanged(boolean once) {
                // noop
            }

            @Override
            public void onEnterpriseFavoriteAppChanged() {
                // noop
            }
        }).getAppItems();

        for (AppItemData appItem : appItems) {
            if (appItem.hasFlag2048() && appid.equals(StringUtil3.orEmpty(appItem.getCorpAppWxaInfo().appid))) {
                appProperty.wxAppId = appid;
                appProperty.appId = appItem.mDetail.appId;
                appProperty.isSupportSendMsg = OpenApiManager.getInstance().canEnterpriseAppSendMessage(appItem.mDetail);
                appProperty.title = StringUtil3.orEmpty(appItem.mDetail.name);
                appProperty.iconUrl = StringUtil3.orEmpty(appItem.mDetail.imgid);
                appProperty.desc = StringUtil3.orEmpty(appItem.mDetail.desc);
                appProperty.homeInfo = StringUtil3.orEmpty(appItem.mDetail.homeInfo);
                appProperty.reportLocFlag = appItem.mDetail.reportLocFlag;
                appProperty.showEntrance = !appItem.isMyUseXcx();
                break;
            }
        }

        return appProperty;
    }

    public final void launchWxaApp() {
        Intent intent = getIntent();
        if (intent == null) return;

        // The launch Intent is nested: a Bundle extra holds a Parcelable Intent under the same
        // key, and a missing level ends the method without starting anything, though onCreate
        // still finishes.
        Bundle proxyBundle = intent.getBundleExtra("WxaTaskManager.launchWxaIntent");
        if (proxyBundle == null) return;

        Intent launchIntent = proxyBundle.getParcelable("WxaTaskManager.launchWxaIntent");
        if (launchIntent == null) return;

        LaunchContainerAction action = new LaunchContainerAction();
        String appid = null;
        // Set before the extras are read so that parcelled classes such as AppBrandStatObject can
        // be unparcelled.
        launchIntent.setExtrasClassLoader(AppBrandStatObject.class.getClassLoader());
        if (WxaProcessManagerKt.unmarshallFromIntent(action, launchIntent, "action")) {
            appid = action.appId;
            Logger7.info(TAG, "launchWxaApp appid:", appid);
            // Copies the app id to a plain extra on the Intent that is about to be started.
            launchIntent.putExtra("WxaTaskManager.launchWxaIntent.appId", action.appId);

            if (!TextUtils.isEmpty(action.appId)) {
                AppBrandLaunchContext session = new AppBrandLaunchContext(action.appId);
                // findConfiguration runs before clean for the same app id, and its result is kept
                // in cfg for the branch below.
                AppBrandLaunchContext.Configuration cfg = AppBrandLaunchContext.findConfiguration(action.appId);
                AppBrandLaunchContext.clean(action.appId);

                // Without a stored configuration, a fresh parameter object carrying the app id,
                // plus vid and AppProperty in the main process, is persisted; otherwise the
                // session's parameters get vid and AppProperty before cfg.apply runs and are
                // persisted after it.
                if (cfg == null) {
                    AppBrandLaunchContext.LaunchParamsOptional paramsOptional = new AppBrandLaunchContext.LaunchParamsOptional();
                    paramsOptional.appid = action.appId;
                    if (ensureInMainProcess()) {
                        paramsOptional.vid = FeatureSwitch.currentVid();
                        paramsOptional.appProperty = buildAppProperty(appid);
                    }
                    paramsOptional.marshallToMMKV();
                } else {
                    if (ensureInMainProcess()) {
                        session.launchParamsOptional.vid = FeatureSwitch.currentVid();
                        session.launchParamsOptional.appProperty = buildAppProperty(appid);
                    }
                    cfg.apply(session);
                    session.launchParamsOptional.marshallToMMKV();
                }
            }
        }

        // A debug build fails fast when no app id was unpacked; a release build goes on and starts
        // the launch Intent anyway.
        if (BuildConfig.DEBUG && TextUtils.isEmpty(appid)) {
            IllegalStateException e = new IllegalStateException("no action or appid?");
            Logger7.error(TAG, "launchWxaApp fail:", e);
            throw e;
        }

        this.startActivity(launchIntent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Finishes right after launching so this proxy does not stay in the back stack.
        launchWxaApp();
        finish();
    }
}
