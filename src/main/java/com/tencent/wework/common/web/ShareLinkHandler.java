/*
 * Shares the current web page as a link. onInterruptMenuItemClick either asks the page for share
 * data through sendEvent or starts a native forward at once. onMenuItemClick works on the
 * inherited link, title, desc and imgUrl fields: it rewrites the link, resolves the image, stores
 * a LinkMessage in the fragment's mCustomForwadMsg, and routes by mCurrentShareType. The routes
 * are group send, a shareToWechat share with ShareLinkCallback, favourites, or an in-app forward
 * with ShareMessageCallback.
 */
package com.tencent.wework.common.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.shsrmzf.ssbzwy.wxapi.WXEntryActivity;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;

import java.net.URL;

import unnamed.ActivityHost;
import unnamed.InterruptMenuHost;
import unnamed.Logger7;
import unnamed.ShareHelper2;
import unnamed.ShareMenuJsApi;
import unnamed.StringUtil3;
import unnamed.WebViewMenuBuilder;
import unnamed.ZipAppUrlHelper;

public class ShareLinkHandler extends ShareMenuJsApi {

    public final JsWebFragment fragment;

    public ShareLinkHandler(JsWebFragment jsWebInterface, ActivityHost activityHost, String configAppId,
                            WebViewMenuBuilder menuBuilder, String from) {
        super(activityHost, configAppId, menuBuilder, from);
        fragment = jsWebInterface;
    }

    @Override
    public boolean onInterruptMenuItemClick(InterruptMenuHost host, int value) {

        long startTime = System.currentTimeMillis();
        Logger7.warn("JsWebFragment", "onInterruptMenuItemClick: ", value);
        StatisticsUtil.report(78502671, "JSAPI_onMenuShareAppMessage", 1);
        // The checkRegister interface is removed on every tap, before either branch runs.
        fragment.mJsApiHandler.removeJsInterface("checkRegister");
        if (canJsCall("sendAppMessage")) {
            // Setting WWLT here makes the later onMenuItemClick take the in-app forward branch.
            fragment.mCurrentShareType = JsWebFragment.ShareType.WWLT.ordinal();
            sendEvent();
        } else {
            fragment.onForwardMsg();
        }

        // Result 0 is reported once the tap is handled, on both branches; the share's own outcome
        // is reported later by the callbacks.
        report(configAppId, startTime, 0);
        return true;
    }

    @Override
    public void onMenuItemClick(ActivityHost activityHost, String callbackId, Bundle params,
                                WebViewMenuBuilder menuBuilder) {

        long startTime = System.currentTimeMillis();

        // The link is rewritten for every share type except WX.
        if (fragment.mCurrentShareType != JsWebFragment.ShareType.WX.ordinal()) {
            if (fragment.needTransferWebInnerForward(link)) {
                link = fragment.getWebInnerForwardUrl(fragment.mOriginalUrlRecordByFragment, link);
            }
            link = JsWebFragment.getUnSupportUrl(link);
            if (fragment.multiWindowUri != null) {
                // When multiWindowUri is set, ZipAppUrlHelper turns the already rewritten link
                // into its share form.
                link = ZipAppUrlHelper.INSTANCE.toShareUrl(fragment.multiWindowUri, link);
            }
        }

        String url = fragment.mWebView.getUrl();
        // Resolve a relative image path against the current page's host
        if (imgUrl != null && !imgUrl.startsWith("http")) {
            try {
                URL tmp = new URL(url);
                imgUrl = new URL(tmp.getProtocol(), tmp.getHost(), imgUrl).toString();
            } catch (Exception e) {
            }
        }

        // An empty or null image falls back to the fragment's icon, and a null result then becomes
        // "", so the message and the share never get a null icon.
        String iconUrl = TextUtils.isEmpty(imgUrl) ? fragment.mIcon : imgUrl;
        String shareIcon = iconUrl;
        if (iconUrl == null) {
            shareIcon = "";
        }

        // The field is cleared first, so if a conversion below throws it stays null instead of
        // keeping an earlier message.
        fragment.mCustomForwadMsg = null;
        LinkMessageProto.LinkMessage msg = new LinkMessageProto.LinkMessage();

        try {
            msg.title = StringUtil3.toBytes(title);
            msg.linkUrl = StringUtil3.toBytes(link);
            msg.description = StringUtil3.toBytes(desc);
            msg.imageUrl = StringUtil3.toBytes(shareIcon);
            fragment.mCustomForwadMsg = msg;
        } catch (Exception e) {
            Log.w("JsWebFragment", "getPageShareLinkMessage err", e);
        }

        // Group-send pages take precedence over every share type; they hand the message back and
        // finish the page.
        if (fragment.isGroupSendWeb) {
            fragment.getLinkMessageAndFinish(fragment.mCustomForwadMsg);
        } else if (fragment.mCurrentShareType == JsWebFragment.ShareType.WX.ordinal()) {
            ShareHelper2.shareToWechat(fragment.mContext, link, title, desc, shareIcon, fragment.mPageReceivedIcon, false, new ShareLinkCallback(this, callbackId, startTime));
            // The flag is set after shareToWechat returns; ShareWechatHandler sets the same value.
            WXEntryActivity.isSuccessFlag = -2;
        } else if (fragment.mCurrentShareType == JsWebFragment.ShareType.WWSC.ordinal()) {
            fragment.onFavorite();
            // Favourites reports result 0 right away and sends no page callback.
            report(configAppId, startTime, 0);
        } else if (fragment.mCurrentShareType == JsWebFragment.ShareType.WWLT.ordinal()) {
            // The forward reads its message back from mCustomForwadMsg through
            // ShareMessageCallback.getLinkMessage.
            menuBuilder.forwardCurrentPage(new ShareMessageCallback(this, callbackId, startTime));
        }
    }

}
