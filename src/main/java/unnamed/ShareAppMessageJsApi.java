/*
 * Handles the web page's shareAppMessage call by forwarding a link card through the page's
 * WebViewMenuBuilder. Cancel, success or failure is reported to the call's callbackId. run fills a
 * missing link and title from the web view, then either shares at once or, when enableIdTrans is
 * "1", first sends title and desc through openDataIdTrans and shares the title and desc that come
 * back. When is_form_url is "true", the card is decoded from the base64 form_card_msg instead of
 * being built from the separate fields.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.wework.common.web.JsUtil;
import com.tencent.wework.common.web.jsapi.bridge.JsWebHandler;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.weworklocal.foundation.logic.OpenApiService;
import com.tencent.wework.common.launch.ActivityNavigator;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.office.flutter.jsapi.JsApiUtil;
import com.tencent.wework.office.util.TenOfficeShareHelper;

import android.app.Activity;

import org.json.JSONObject;

public class ShareAppMessageJsApi extends JsApiBase {
    public ShareAppMessageJsApi(ActivityHost activityHost) {
        super(activityHost, "shareAppMessage");
    }

    /**
     * A nonzero error code, a null reply or an empty result buffer fails the call with no message.
     * A buffer that does not parse fails it with a message. link and imgUrl pass through
     * unchanged; only title and desc are taken from the reply.
     */
    private void onDataIdTransResult(String callbackId, String link, String imgUrl, String isFormUrl, String formCardMsg, int errorCode, String errorMsg, WwOpenapi.OpenDataIdTransRsp openDataIdTransRsp) {
        if (errorCode != 0 || openDataIdTransRsp == null || openDataIdTransRsp.resultBuffer == null || openDataIdTransRsp.resultBuffer.length <= 0) {
            notifyFail(callbackId);
            return;
        }
        ShareTransCodec.TransData parseTransBuffer = ShareTransCodec.parseTransBuffer(openDataIdTransRsp.resultBuffer);
        if (parseTransBuffer == null) {
            notifyFail(callbackId, "parse trans buffer fail");
        } else {
            shareLinkMessage(parseTransBuffer.getTitle(), link, parseTransBuffer.getDesc(), imgUrl, isFormUrl, formCardMsg, callbackId);
        }
    }

    /**
     * The forward callbacks report the outcome, and getLinkMessage builds the card only when it is
     * called. After forwardPage, the shared item, if any, gets shareType 3.
     */
    public final void shareLinkMessage(final String title, final String link, final String desc, final String imgUrl, final String isFormUrl, final String formCardMsg, final String callbackId) {
        ((WebViewMenuBuilder) this.api.getHost().getDetailItem()).forwardPage(title, new WebViewMenuBuilder.ForwardCallback() {
            @Override
            public void onCancel() {
                ShareAppMessageJsApi.this.notifyCancel(callbackId);
            }

            @Override
            public void onSuccess() {
                ShareAppMessageJsApi.this.notifySuccess(callbackId, null);
            }

            @Override
            public void onFail() {
                ShareAppMessageJsApi.this.notifyFail(callbackId);
            }

            @Override
            public LinkMessageProto.LinkMessage getLinkMessage() {
                LinkMessageProto.LinkMessage linkMessage = new LinkMessageProto.LinkMessage();
                try {
                    // Null fields become empty byte arrays. getBytes uses the platform default
                    // charset, which is UTF-8 on Android.
                    if (isFormUrl == null || !isFormUrl.equalsIgnoreCase("true")) {
                        linkMessage.title = title == null ? "".getBytes() : title.getBytes();
                        linkMessage.linkUrl = link == null ? "".getBytes() : link.getBytes();
                        linkMessage.description = desc == null ? "".getBytes() : desc.getBytes();
                        linkMessage.imageUrl = imgUrl == null ? "".getBytes() : imgUrl.getBytes();
                    } else {
                        linkMessage = LinkMessageProto.LinkMessage.parseFrom(Base64Utils.decode(formCardMsg));
                    }
                } catch (Exception e) {
                    Logger3.error("JsShareAppMessage", "getCurrentPageLinkMessage err", e);
                }
                return linkMessage;
            }
        });
        if (ActivityStackManager2.getInstance().getSharedItem() != null) {
            ActivityStackManager2.getInstance().getSharedItem().shareType = 3;
        }
    }

    @Override
    public void run(ActivityHost activityHost, String callbackId, Bundle bundle) {
        // Sharing requires the host's detail item to be a WebViewMenuBuilder; any other host fails
        // at once.
        if (!(activityHost.getHost().getDetailItem() instanceof WebViewMenuBuilder)) {
            notifyFail(callbackId);
            return;
        }
        String title = bundle.getString("title");
        String link = bundle.getString("link");
        String desc = bundle.getString("desc");
        String imgUrl = bundle.getString("imgUrl");
        String isFormUrl = bundle.getString("is_form_url");
        String formCardMsg = bundle.getString("form_card_msg");
        // Only the exact string "1" turns on id translation, and a missing key counts as "0".
        boolean enableIdTrans = TextUtils.equals(bundle.getString("enableIdTrans", "0"), "1");
        JsUtil.getIntegerValue(bundle, "filterType", 0).intValue();
        if (TextUtils.isEmpty(link)) {
            link = ((JsWebHandler) this.api).getWebview().getUrl();
        }
        if (TextUtils.isEmpty(title)) {
            title = ((JsWebHandler) this.api).getWebview().getTitle();
        }
        if (enableIdTrans) {
            WwOpenapi.OpenDataIdTransReq openDataIdTransReq = new WwOpenapi.OpenDataIdTransReq();
            ShareTransCodec.TransData transData = new ShareTransCodec.TransData();
            transData.setDesc(desc);
            transData.setTitle(title);
            openDataIdTransReq.buffer = ShareTransCodec.toTransBuffer(transData);
            openDataIdTransReq.jsapiName = StringUtil3.safeBytes(StringUtil3.getJsApiName(this.event));
            openDataIdTransReq.corpappid = activityHost.getcorpappid();
            openDataIdTransReq.bindCorpid = activityHost.getBind_corpid();
            // A copy of link is needed because link may be reassigned above, and a lambda can only
            // capture effectively final locals.
            String transLink = link;
            // The share then happens in the reply callback, and run returns without waiting for
            // it.
            OpenApiService.getService().openDataIdTrans(openDataIdTransReq,
                    (errorCode, errorMsg, openDataIdTransRsp) -> onDataIdTransResult(callbackId, transLink, imgUrl, isFormUrl, formCardMsg, errorCode, errorMsg, openDataIdTransRsp));
            return;
        }
        shareLinkMessage(title, link, desc, imgUrl, isFormUrl, formCardMsg, callbackId);
    }

    /**
     * The document page's shareAppMessage: the link card built from title, link, desc and imgUrl is
     * sent to the chats picked in the message-forward picker of the page on top. Fails (-1) when no
     * page is on top.
     */
    public static JsApiResponse shareAppMessage(JSONObject params) {
        final Activity activity = WwUtil.getTopActivity();
        if (activity == null) {
            return JsApiUtil.INSTANCE.buildResponse(-1L, "no activity", null);
        }
        final String title = params.optString("title");
        final LinkMessageProto.LinkMessage linkMessage = new LinkMessageProto.LinkMessage();
        // optString gives "" for missing keys, so every card field gets a value.
        linkMessage.title = title.getBytes();
        linkMessage.linkUrl = params.optString("link").getBytes();
        linkMessage.description = params.optString("desc").getBytes();
        linkMessage.imageUrl = params.optString("imgUrl").getBytes();
        android.content.Intent intent = ContactSelectRouter.getInstance().obtainSelectForMsgForward(
                activity, 1, 0L, 0L, null, null, title, null, 0, 0);
        // The "ok" response is returned right away, before the picker closes, so the caller learns
        // nothing about the later send.
        ActivityNavigator.FOR(activity).startActivityForResult(intent, (resultCode, data) -> {
            // -1 is Activity.RESULT_OK; a cancelled picker sends nothing.
            if (resultCode == -1) {
                TenOfficeShareHelper.INSTANCE.sendToSelectedContacts(activity, data,
                        MessageManager.getInstance().buildTemp(13, linkMessage), null);
            }
        });
        return JsApiUtil.INSTANCE.buildResponse(0L, "ok", null);
    }
}
