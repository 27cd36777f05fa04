/*
 * Base profile screen for a mini program that shows its service telephone and an add button driven
 * by WxaThirdInfo, and installs the matching enterprise app when that button is clicked.
 * loadAppInfo fetches the info through AppBrandNativeService, and updateWxaThirdInfo stores it in
 * the shared mAttrExt and toggles the views bound in initViews. onClickAddApp looks up app details
 * through AppStoreService, fills the same mAttrExt and resolves a deferred handled by
 * AddAppDoneCallback. A successful install arrives as an app store event that hides the add button
 * and requests fresh info.
 */
package com.tencent.wework.plugin.wxapp.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.mm.api.IWxApp;
import com.tencent.mm.plugin.appbrand.ui.AppBrandProfileFooterItemViewHolder;
import com.tencent.mm.plugin.appbrand.ui.AppBrandProfileHeaderItemViewHolder;
import com.tencent.mm.sdk.platformtools.Log;
import com.tencent.mm.sdk.platformtools.Util;
import com.tencent.mm.ui.BaseActivity;
import com.tencent.mm.ui.base.WxaUiUtilKt;
import com.tencent.wecomponent.MK;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.nano.WwWeapp;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.foundation.logic.AppBrandNativeService;
import com.tencent.weworklocal.foundation.logic.AppStoreService;
import com.tencent.weworklocal.foundation.logic.api.IAppStoreService;

import java.util.List;

import org.jdeferred.Deferred;
import org.jdeferred.DoneCallback;
import org.jdeferred.FailCallback;
import org.jdeferred.impl.DeferredObject;
import unnamed.ColorRes;
import unnamed.ViewUtil;
import unnamed.TPFEventListener;
import unnamed.AppConfigBundle;
import unnamed.ToastUtil2;
import unnamed.ServiceCorp;
import unnamed.TpfTopics;
import unnamed.UserCommentList;
import unnamed.IsCanAddOrderInfo;
import unnamed.StringUtil;
import unnamed.StringRes;
import unnamed.ToastDuration;

public abstract class BaseProfileActivity extends BaseActivity {
    private static final String TAG = "BaseProfileActivity";

    @Nullable
    private String mAppId;

    /**
     * Listener that AddAppDoneCallback registers just before installing; it reacts only to event
     * type 200 on the app store topic and unregisters itself at the end of every call, whatever
     * the topic or type.
     */
    private final TPFEventListener ITPFEventObserver = new TPFEventListener() {
        @Override
        public void onTPFEvent(String topic, int eventType, int msgRan, int msgSeq, Object result) {
            if ("topic_appstore".equals(topic)) {
                switch (eventType) {
                    case 200: // app installed
                        // Clearing canInstalled first makes updateWxaThirdInfo hide the add
                        // button, because the button needs both isThird and canInstalled.
                        if (mAttrExt.wxaThirdInfo != null) {
                            mAttrExt.wxaThirdInfo.canInstalled = false;
                        }

                        Log.w(TAG, "EVENT_INSTALL_SUCC updateWxaThirdInfo");
                        updateWxaThirdInfo(mAppId, mAttrExt.wxaThirdInfo);

                        // Forces a fresh fetch (second argument true, as in the latest request of
                        // loadAppInfo); the result is only logged and is not passed to
                        // updateWxaThirdInfo.
                        AppBrandNativeService.getService()
                                .GetWxaThirdInfo(mAppId, true)
                                .done(new DoneCallback<WwWeapp.WxaThirdInfo>() {
                                    @Override
                                    public void onDone(@Nullable WwWeapp.WxaThirdInfo newInfo) {
                                        if (newInfo != null) {
                                            Log.w(TAG, "EVENT_INSTALL_SUCC GetWxaThirdInfo updated: " + newInfo);
                                        }
                                    }
                                });
                        break;
                }
            }

            WwUtil.getTpfEventBus().removeListener(TpfTopics.APP_STORE, this);
        }
    };

    /**
     * Single attribute holder shared by the views, the add flow and the event listener; the
     * deferred in onClickAddApp resolves with this same instance, not a copy.
     */
    private final ProfileAttrs mAttrExt = new ProfileAttrs();

    private final AppBrandProfileHeaderItemViewHolder phoneNumberVH = new AppBrandProfileHeaderItemViewHolder();
    @Nullable
    private View phoneNumberDiv;

    @Nullable
    private View addBtnDiv;
    private final AppBrandProfileFooterItemViewHolder addBtnVH = new AppBrandProfileFooterItemViewHolder();

    /**
     * Static accessor so AddAppDoneCallback can register this activity's private listener.
     */
    public static TPFEventListener getTpfEventObserver(BaseProfileActivity activity) {
        return activity.ITPFEventObserver;
    }

    public final void initViews(View view) {
        phoneNumberDiv = WxaUiUtilKt.findViewByName(view, "phone_number_div");
        View phoneNumberItem = WxaUiUtilKt.findViewByName(view, "phone_number");
        TextView phoneDescView = (TextView) WxaUiUtilKt.findViewByName(phoneNumberItem, "service_tele_desc");
        if (phoneDescView != null) {
            phoneDescView.setTextColor(WwUtil.getColor(ColorRes.PHONE_DESC_COLOR));
        }

        phoneNumberVH.bind(phoneNumberItem, phoneDescView);
        phoneNumberVH.bindClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the number back from the view holder's content rather than from
                // WxaThirdInfo, so the dial uses whatever updateWxaThirdInfo last displayed; an
                // empty text does nothing.
                CharSequence phoneNumber = phoneNumberVH.contentView.getText();
                if (Util.isNullOrNil(phoneNumber)) {
                    return;
                }
                MK.service(IWxApp.class).WeworkUtil_dialPhone(phoneNumber.toString());
            }
        });
        // Both sections start hidden until updateWxaThirdInfo decides from the fetched info.
        phoneNumberVH.setVisible(false);

        addBtnDiv = WxaUiUtilKt.findViewByName(view, "add_btn_div");
        TextView btnView = (TextView) WxaUiUtilKt.findViewByName(view, "add_btn");
        addBtnVH.bind(btnView);
        addBtnVH.bindClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickAddApp();
            }
        });
        addBtnVH.setVisible(false);

        // The button label is chosen once here and is not refreshed if admin status changes while
        // the screen is open.
        boolean isAdmin = MK.service(IAccount.class).isCurrentUserEnterpriseAdmin();
        String btnText = WwUtil.getString(isAdmin ? StringRes.ADD_APP_ADMIN_BUTTON : StringRes.ADD_APP_BUTTON);
        addBtnVH.updateContent(btnText);
    }

    public final void onClickAddApp() {
        // Clicks before the first info arrives, or after a null result, are ignored.
        if (mAttrExt.wxaThirdInfo == null) {
            Log.w(TAG, "onClickAddApp WxaThirdInfo should not be null");
            return;
        }

        if (!NetworkUtil.isNetworkConnected()) {
            ToastUtil2.showResToast(StringRes.ADD_APP_NET_ERROR, 2);
            return;
        }

        String appId = mAttrExt.wxaThirdInfo.thirdappId;
        Log.w(TAG, "onClickAddApp thirdappId=%s", appId);

        // Callbacks are attached before GetAppInfo starts; a nonzero error code rejects with that
        // code and shows the failure toast, while success resolves with mAttrExt.
        final Deferred deferred = new DeferredObject<>();
        deferred
                .done(new AddAppDoneCallback(this))
                .fail(new FailCallback<Integer>() {
                    @Override
                    public void onFail(Integer errCode) {
                        Log.w(TAG, "GetAppInfo errorcode=" + errCode);
                        ToastUtil2.showToast(WwUtil.getString(StringRes.APP_INFO_FAILED), ToastDuration.SHORT);
                    }
                });

        AppStoreService.getService().GetAppInfo(appId, new IAppStoreService.GetAppInfoCallBack() {
            @Override
            public void callback(int errorCode,
                                 boolean fromCache,
                                 @Nullable final AppConfigBundle appConfig,
                                 @Nullable final ServiceCorp serviceCorp,
                                 @Nullable List<AppConfigBundle> extraApps,
                                 @Nullable UserCommentList comments,
                                 IsCanAddOrderInfo isCanAddOrderInfo) {
                if (errorCode != 0) {
                    deferred.reject(errorCode);

                } else {
                    mAttrExt.appInfo = appConfig;
                    mAttrExt.serviceCorp = serviceCorp;

                    // Guards against resolving twice if the callback reports success more than
                    // once; the fields above are still overwritten each time.
                    if (deferred.isPending()) {
                        deferred.resolve(mAttrExt);
                    }
                }
            }
        });
    }

    /**
     * Stores the id even when it is empty, so the event listener later uses the same value; an
     * empty or null id then fetches nothing. With obtainLatest both a normal and a forced fetch
     * run, and whichever finishes last decides what updateWxaThirdInfo leaves on screen.
     */
    public void loadAppInfo(final String appId, boolean obtainLatest) {
        mAppId = appId;
        if (Util.isNullOrNil(appId)) {
            return;
        }

        final DoneCallback<WwWeapp.WxaThirdInfo> done = new DoneCallback<WwWeapp.WxaThirdInfo>() {
            @Override
            public void onDone(@Nullable WwWeapp.WxaThirdInfo info) {
                updateWxaThirdInfo(appId, info);
            }
        };

        // first
        AppBrandNativeService.getService()
                .GetWxaThirdInfo(appId, false)
                .done(done);

        // if need obtain latest, second
        if (obtainLatest) {
            AppBrandNativeService.getService()
                    .GetWxaThirdInfo(appId, true)
                    .done(done);
        }
    }

    /**
     * Stores the info and recomputes visibility of both sections from it; for example isThird true
     * with canInstalled false shows the phone row when a number exists but hides the add button.
     */
    public final void updateWxaThirdInfo(final String appId, @Nullable WwWeapp.WxaThirdInfo info) {
        mAttrExt.wxaThirdInfo = info;

        // A null result hides both sections and also makes later add clicks return early in
        // onClickAddApp.
        if (info == null) {
            Log.w(TAG, "assert fail, updateWxaThirdInfo should not be null");
            ViewUtil.setGone(phoneNumberDiv);
            phoneNumberVH.setVisible(false);
            ViewUtil.setGone(addBtnDiv);
            addBtnVH.setVisible(false);
            return;
        }

        Log.w(TAG, "updateWxaThirdInfo appid=%s, thirdappId=%s, isThird=%b",
                appId, info.thirdappId, info.isThird);

        if (StringUtil.isEmpty(info.serviceTelephone)) {
            ViewUtil.setGone(phoneNumberDiv);
            phoneNumberVH.setVisible(false);
        } else {
            phoneNumberVH.updateContent(info.serviceTelephone);
            ViewUtil.setVisible(phoneNumberDiv);
            phoneNumberVH.setVisible(true);
        }

        if (info.isThird && info.canInstalled) {
            ViewUtil.setVisible(addBtnDiv);
            addBtnVH.setVisible(true);
        } else {
            ViewUtil.setGone(addBtnDiv);
            addBtnVH.setVisible(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener in case no app store event arrived to unregister it.
        WwUtil.getTpfEventBus().removeListener(TpfTopics.APP_STORE, ITPFEventObserver);
    }

    /**
     * Filled in two stages: wxaThirdInfo by updateWxaThirdInfo, and appInfo with serviceCorp by
     * the GetAppInfo callback in onClickAddApp.
     */
    public static class ProfileAttrs {
        @Nullable
        public AppConfigBundle appInfo;
        @Nullable
        public ServiceCorp serviceCorp;
        public WwWeapp.WxaThirdInfo wxaThirdInfo;
    }

}
