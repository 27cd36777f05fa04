/*
 * Shares the current page as a link through ShareHelper2.shareToWechat. On a menu tap, the handler
 * passes control to the page through sendEvent when shareWechat can be called. Otherwise it shares
 * the fragment's own target URL, title, description and icon with a null callback. When the page
 * supplies share data, onMenuItemClick shares that link with a ShareWechatCallback and stores the
 * callback id on the fragment.
 */
package com.tencent.wework.common.web;

import android.os.Bundle;
import android.text.TextUtils;

import com.shsrmzf.ssbzwy.wxapi.WXEntryActivity;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.weworklocal.foundation.logic.Application;

import unnamed.ActivityHost;
import unnamed.InterruptMenuHost;
import unnamed.Logger7;
import unnamed.ShareHelper2;
import unnamed.ShareMenuJsApi;
import unnamed.WebViewMenuBuilder;

public class ShareWechatHandler extends ShareMenuJsApi {
    public final JsWebFragment fragment;

    public ShareWechatHandler(JsWebFragment jsWebInterface, ActivityHost activityHost, String configAppId,
                              WebViewMenuBuilder menuBuilder, String from) {
        super(activityHost, configAppId, menuBuilder, from);
        fragment = jsWebInterface;
    }

    @Override
    public boolean onInterruptMenuItemClick(InterruptMenuHost host, int value) {
        long startTime = System.currentTimeMillis();
        Logger7.warn("JsWebFragment", "onInterruptMenuItemClick: ", value);
        StatisticsUtil.report(78502671, "JSAPI_onMenuShareWechat", 1);
        // The checkRegister interface is removed on every tap, before either branch runs.
        fragment.mJsApiHandler.removeJsInterface("checkRegister");
        if (canJsCall("shareWechat")) {
            sendEvent();
        } else {

            // The target URL goes through getUnSupportUrl and then nativeGetWebExternalValidUrl
            // before sharing. With a null callback, the report below is the only outcome recorded
            // for this share.
            String shareUrl = fragment.getTargetUrl();
            String share = JsWebFragment.getUnSupportUrl(shareUrl);
            Application application = Application.getInstance();
            String tmpUrl = application.nativeGetWebExternalValidUrl(share);
            ShareHelper2.shareToWechat(fragment.mContext, tmpUrl, fragment.getWebTitle(), fragment.getWebDescription(),
                    fragment.mIcon, fragment.mPageReceivedIcon, false, null );
        }
        // Result 0 is reported as soon as the tap is handled, on both branches.
        report(configAppId, startTime, 0);
        return true;
    }

    @Override
    public void onMenuItemClick(ActivityHost activityHost, String callbackId, Bundle params, WebViewMenuBuilder menuBuilder) {

        long startTime = System.currentTimeMillis();
        // imgUrl is used as given, with no resolving of relative paths; an empty or null value
        // falls back to the fragment's icon.
        String shareIcon = TextUtils.isEmpty(imgUrl) ? fragment.mIcon : imgUrl;
        // The inherited link field keeps the rewritten value; the validated form in tmpUrl is
        // passed to the share but not stored.
        link = JsWebFragment.getUnSupportUrl(link);
        Application application = Application.getInstance();
        String tmpUrl = application.nativeGetWebExternalValidUrl(link);
        ShareHelper2.shareToWechat(fragment.mContext, tmpUrl, title, desc,
                shareIcon, fragment.mPageReceivedIcon, false, new ShareWechatCallback(this, startTime, callbackId));
        WXEntryActivity.isSuccessFlag = -2;
        fragment.mShareCallbackId = callbackId;

    }

}
