/*
 * Handles a successful app-info lookup from the profile page's add button. With app info present,
 * an enterprise admin installs the app directly while the profile listens for app store events,
 * and any other user is sent through a bridge activity to pick an admin.
 */
package com.tencent.wework.plugin.wxapp.ui;

import com.tencent.mm.api.IWxApp;
import com.tencent.mm.sdk.platformtools.Log;
import com.tencent.wecomponent.MK;
import com.tencent.wework.common.controller.BridgeActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.login.api.IAccount;

import org.jdeferred.DoneCallback;
import unnamed.ToastDuration;
import unnamed.StringRes;
import unnamed.ToastUtil2;
import unnamed.TpfTopics;

public class AddAppDoneCallback implements DoneCallback<BaseProfileActivity.ProfileAttrs> {
    public final BaseProfileActivity profileActivity;

    public AddAppDoneCallback(BaseProfileActivity profileActivity) {
        this.profileActivity = profileActivity;
    }

    @Override
    public void onDone(BaseProfileActivity.ProfileAttrs profileAttrs) {
        // Logs which of the two fields is missing before the check; only appInfo stops the flow,
        // and a null serviceCorp is still passed on to install or admin selection.
        Log.w("BaseProfileActivity", "onClickAddApp check null, appInfo[%b], serviceCorp[%b]",
                profileAttrs.appInfo == null, profileAttrs.serviceCorp == null);
        if (profileAttrs.appInfo == null) {
            ToastUtil2.showToast(WwUtil.getString(StringRes.APP_INFO_FAILED), ToastDuration.SHORT);
            return;
        }

        // 判断管理员
        boolean isAdmin = MK.service(IAccount.class).isCurrentUserEnterpriseAdmin();
        if (isAdmin) {
            // 注册事件监听
            WwUtil.getTpfEventBus().addListener(BaseProfileActivity.getTpfEventObserver(profileActivity), TpfTopics.APP_STORE);
            // 安装应用
            MK.service(IWxApp.class).AppStoreEngine_installApp(profileActivity, profileAttrs.appInfo, profileAttrs.serviceCorp);

        } else {
            // 跳转至应用选择管理员界面
            BridgeActivity.startBridge(profileActivity, new AdminSelectCallback(this, profileAttrs));
        }
    }
}
