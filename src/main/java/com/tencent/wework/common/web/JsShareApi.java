/*
 * Handles share menu actions for the web page. A direct menu click sends the page an event when it
 * may call shareTimeline; otherwise it shares the page itself with its title, description and
 * icons. A JS-configured menu item shares the link, title, description and image URL held by the
 * parent class, and the outcome is reported through ShareResultCallback.
 */
package com.tencent.wework.common.web;

import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.weworklocal.foundation.logic.Application;

import unnamed.ActivityHost;
import unnamed.InterruptMenuHost;
import unnamed.Logger;
import unnamed.ShareHelper2;
import unnamed.ShareMenuJsApi;
import unnamed.WebViewMenuBuilder;

public class JsShareApi extends ShareMenuJsApi {
    public final JsWebFragment fragment;

    public JsShareApi(JsWebFragment fragment, ActivityHost host, String configAppId, WebViewMenuBuilder menuBuilder, String title) {
        super(host, configAppId, menuBuilder, title);
        this.fragment = fragment;
    }

    @Override
    public boolean onInterruptMenuItemClick(InterruptMenuHost host, int itemId) {
        long startTime = System.currentTimeMillis();

        Logger.verbose("JsWebFragment", "onInterruptMenuItemClick: ", itemId);
        // Whichever branch runs, this handler returns true and reports code 0.
        if (canJsCall("shareTimeline")) {
            sendEvent();
        } else {
            // The target URL goes through getUnSupportUrl and then nativeGetWebExternalValidUrl
            // before sharing. A null share callback means this path receives no result.
            String url = Application.getInstance().nativeGetWebExternalValidUrl(JsWebFragment.getUnSupportUrl(fragment.getTargetUrl()));
            ShareHelper2.shareToWeChat(fragment.mContext, url, fragment.getWebTitle(), fragment.getWebDescription(),
                    fragment.mIcon, fragment.mPageReceivedIcon, true, null);
        }

        report(configAppId, startTime, 0);
        return true;
    }

    @Override
    public void onMenuItemClick(ActivityHost host, String callbackId, Bundle args, WebViewMenuBuilder menuBuilder) {
        long startTime = System.currentTimeMillis();

        // Uses the fragment's icon when the page set no image URL.
        String icon = imgUrl;
        if (TextUtils.isEmpty(icon)) {
            icon = fragment.mIcon;
        }
        // super.link is overwritten with the converted value, so the converted link is what
        // remains for later clicks.
        super.link = JsWebFragment.getUnSupportUrl(super.link);
        String url = Application.getInstance().nativeGetWebExternalValidUrl(super.link);
        // Reporting is left to ShareResultCallback, unlike the interrupt path, which reports right
        // away.
        ShareHelper2.shareToWeChat(fragment.mContext, url, super.title, super.desc,
                icon, fragment.mPageReceivedIcon, true, new ShareResultCallback(this, callbackId, startTime));
    }
}
