/*
 * Handles a page request to open a mini program. In preMode the request goes to the fragment's
 * permission check. Otherwise the handler checks that WXSDKEngine reports the app installed and a
 * high enough supported API level; if either check fails it shows a dialog and reports. Only when
 * both pass does it launch the mini program, and MiniProgramCallback carries the reply back.
 */
package com.tencent.wework.common.web;

import android.os.Bundle;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.wxapi.WXSDKEngine;

import unnamed.ActivityHost;
import unnamed.DialogUtil;
import unnamed.JsApiBase;
import unnamed.StringRes10;
import unnamed.StringUtils3;

public class MiniProgramHandler extends JsApiBase {

    /**
     * Supplies the context for the dialogs and runs the permission check on the preMode path.
     */
    public final JsWebFragment fragment;

    public MiniProgramHandler(JsWebFragment jsWebInterface, ActivityHost activityHost, String configAppId) {
        super(activityHost, configAppId);
        this.fragment = jsWebInterface;
    }

    @Override
    public void run(ActivityHost activityHost, String callbackId, Bundle params) {

        long startTime = System.currentTimeMillis();
        String preMode = params.getString("preMode");

        // A null or empty preMode means false. Any other text goes through Boolean.valueOf, so
        // only "true" in any letter case turns it on; for example, "yes" gives false.
        Boolean isPreMode = StringUtils3.isNullOrEmpty(preMode) ? false : Boolean.valueOf(preMode);

        if (isPreMode) {
            // 判断权限
            this.fragment.checkPermission(this, callbackId, 0, params);
        } else if (!WXSDKEngine.getInstance().isWechatInstalled()) {
            DialogUtil.showDialog(this.fragment.mContext, WwUtil.getString(StringRes10.wechat_not_installed_tip), null, WwUtil.getString(StringRes10.ok_button), null, null);
            // On this path and the version path below, only the report with 0 is made; neither
            // notifySuccess nor notifyFail is called.
            this.report(this.configAppId, startTime, 0);
        } else if (WXSDKEngine.getInstance().getWechatSupportApi() < 620823808) {
            DialogUtil.showDialog(this.fragment.mContext, WwUtil.getString(StringRes10.wechat_version_too_low_tip), null, WwUtil.getString(StringRes10.ok_button), null, null);
            this.report(this.configAppId, startTime, 0);
        } else {

            // The mini program's user name and path are fixed here and are not read from params.
            String userName = "gh_xxxxxxxxxxxx";
            String path = "pages/index/index?product_name=";
            WXSDKEngine.getInstance().launchMiniProgram(userName, path, new MiniProgramCallback(this, callbackId, startTime));
        }

    }

}
