package com.tencent.wework.common.web;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.EmptyViewStub;
import com.tencent.wework.common.views.JsPermissionConfirmDialog;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.foundation.api.observer.INotificationObserver;
import com.tencent.wework.msg.views.floatwindow.floatwindow.FloatIconLayout;
import com.tencent.weworklocal.foundation.callback.ICommonBooleanCallback;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import moai.oss.local.OssDefine;
import unnamed.PermissionHelper;
import unnamed.JsApiBase;
import unnamed.ProxyManager;
import unnamed.ViewUtil;
import unnamed.StringUtils3;
import unnamed.CookieHelper;
import unnamed.ColorRes6;
import unnamed.FeatureSwitch;
import unnamed.DrawableRes10;
import unnamed.DialogUtil;
import unnamed.EnterpriseMgrProvider;
import unnamed.DensityUtil;
import unnamed.StringRes10;
import unnamed.WebViewWrapper;
import unnamed.ToastUtil2;
import unnamed.MessageManager;
import unnamed.OpenApiManager;
import unnamed.AccountProvider;
import unnamed.Logger7;
import unnamed.ConfirmDialogBuilder;
import unnamed.SslErrorCallback;
import unnamed.ValueCallback5;

/**
 * Web page host fragment: loads and guards URLs, and swaps between the web view, a loading circle
 * and an error or forbidden page. It also shows full-screen custom views and asks the user before
 * granting camera, microphone or JS API permissions to a page.
 */
public class JsWebFragment extends SuperFragment implements
        TopBarView.OnButtonClickListener, View.OnLongClickListener, INotificationObserver {

    public static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    /**
     * Both counters are static, so they are shared by every instance in the process. Once
     * haveReport is set, no further proxy-loading report is made until the process restarts.
     */
    private static boolean haveReport = false;
    private static int showWebProxyLoadingCount = 0;

    public TopBarView mTopBar = null;
    private ProgressBar mProgressBar = null;

    public WebViewWrapper mWebView = null;
    private String mUrl = null;
    private String mTitle = null;

    private FloatIconLayout mFloatIconLayout = FloatIconLayout.getInstance();

    private EmptyViewStub mWebErrorPageView;
    private String mFailUrl;

    private FrameLayout fullscreenContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;

    private ValueCallback5<Uri> mUploadMessage;
    private ValueCallback5<Uri[]> mUploadMessages;

    private View customView;

    public Activity mActivity;

    public Context mContext;

    private View mLoadingCircleView;
    private TextView mLoadingTextView;
    private ReportHandler reportHandler;
    public boolean mOpenWaterMask;

    public View.OnClickListener mOnRefreshListener;

    private void repeatRequestMMWebTitle() {
        // Below KITKAT nothing is evaluated, so mTitle is left as it was.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String javascript = "(function() {" +
                    "    var metaTags = document.getElementsByTagName('meta');" +
                    "    for (var i = 0; i < metaTags.length; i++) {" +
                    "        var metaTag = metaTags[i];" +
                    "        var propertyName = metaTag.getAttribute('property');" +
                    "        if (propertyName === 'twitter:title' || propertyName === 'og:title') {" +
                    "            return metaTag.getAttribute('content');" +
                    "        }" +
                    "    }" +
                    "    return null;" +
                    "})();";
            mWebView.evaluateJavascript(javascript, new ValueCallback5<String>() {
                @Override
                public void onReceiveValue(String s) {
                    Logger7.debug("JsWebFragment", "xyz: title = ", s);
                    if (!StringUtils3.isBlankString(s)) {
                        // The script result comes back JSON-encoded, so a found title arrives
                        // wrapped in quotes. Splitting on the quote keeps the first quoted run:
                        // "\"Home\"" splits to ["", "Home"] and gives Home. A lone quote splits to
                        // an empty array; the index error is swallowed and mTitle stays as it was.
                        // Any other non-blank result is stored unchanged.
                        if (s.startsWith("\"")) {
                            try {
                                String[] array = s.split("\"");
                                mTitle = array[1].trim();
                            } catch (Throwable ignored) {
                            }
                        } else {
                            mTitle = s;
                        }
                    }
                }
            });
        }
    }

    private void resumeClipPaste() {
        // The clipboard is restored from MessageManager only when secure copy is not allowed. If
        // there is no saved clip, the clipboard is left untouched.
        if (EnterpriseMgrProvider.getInstance().isSecureAllowCopy()) {
            return;
        }
        ClipboardManager manage = (ClipboardManager) WwUtil.appContext.getSystemService(
                Context.CLIPBOARD_SERVICE);
        if (MessageManager.getInstance().getClipData() != null) {
            manage.setPrimaryClip(MessageManager.getInstance().getClipData());
        }
    }

    private void setBitmapDrawableTint(BitmapDrawable bitmapDrawable, int tintcolor) {
        // tintcolor is a color resource id, not a color value. SRC_IN keeps the bitmap's alpha and
        // replaces every visible pixel with that color.
        int color = getResources().getColor(tintcolor);
        bitmapDrawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
    }

    public static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }

    }


    private void setErrorPageMode(int mode, int errorCode, String errString, String failUrl,
            SslErrorCallback handler) {

        Logger7.info("JsWebFragment.Url", "setErrorPageMode", mode, errorCode, errString, failUrl);

        // Mode 0 hides the error page and restores the page title. Every other mode shows the
        // error page over a visible web view.
        if (mode == 0) {
            ViewUtil.setGone(mWebErrorPageView);

            if (mWebView != null) {
                mWebView.getView().setVisibility(View.VISIBLE);
            }

            if (mWebErrorPageView.getInflateRootView() != null) {
                mWebErrorPageView.getInflateRootView().setOnClickListener(null);
            }
            if (mTopBar != null && mWebView != null) {
                // With no history to step back to, the title goes in slot 80; otherwise it goes in
                // slot 2.
                boolean canBack = mWebView.canGoBackOrForward(-1);
                setTopBarViewMainTitlePosition(canBack, mTitle);
            }
            return;
        }
        if (mTopBar != null && mWebView != null) {
            boolean canBack = mWebView.canGoBackOrForward(-1);
            setTopBarViewMainTitlePosition(canBack, WwUtil.getString(StringRes10.webErrorPageTitle));
        }

        ViewUtil.setVisible(mWebErrorPageView);
        if (mWebView != null) {
            mWebView.getView().setVisibility(View.VISIBLE);
        }
        ViewUtil.setGone(mProgressBar);
        // Mode 4 shows the forbidden-URL page and returns before the error statistic, mFailUrl and
        // the detail view are set. In every other non-zero mode, errString is replaced by
        // getErrString.
        if (4 == mode) {
            showForbidUrlTips();
            return;
        }

        if (mWebErrorPageView != null) {
            mWebErrorPageView
                    .setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID,
                            DrawableRes10.webErrorIcon);
            mWebErrorPageView.setViewInvisibleOrVisible(EmptyViewStub.TEXT_VIEW_ID, false);
            mWebErrorPageView.setViewInvisibleOrVisible(EmptyViewStub.ICON_VIEW_ID, true);
            mWebErrorPageView
                    .setViewInvisibleOrVisible(EmptyViewStub.BUTTON_TEXT_VIEW_ID, true);
            mWebErrorPageView.setViewInvisibleOrVisible(EmptyViewStub.TITLE_VIEW_ID, false);
            mWebErrorPageView.setViewInvisibleOrVisible(EmptyViewStub.SUB_TEXT_VIEW_ID, false);
            if (mWebErrorPageView.getInflateRootView() != null) {
                mWebErrorPageView.getInflateRootView().setOnClickListener(mOnRefreshListener);
            }
            TextView textView = (TextView) mRootView
                    .findViewById(EmptyViewStub.BUTTON_TEXT_VIEW_ID);
            ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
            if (JsUtil.castOrNull(layoutParams, RelativeLayout.LayoutParams.class) != null) {
                ((RelativeLayout.LayoutParams) layoutParams).topMargin = WwUtil.dip2px(20f);
                textView.setLayoutParams(layoutParams);
            }
            errString = getErrString(mode, errorCode, true);
            // Only mode 105 uses the alternate suffix after the error text.
            if (mode == 105) {
                mWebErrorPageView.setTextById(EmptyViewStub.BUTTON_TEXT_VIEW_ID,
                        errString.concat(WwUtil.getString(StringRes10.webErrorTipSuffixAlt)));
            } else {
                mWebErrorPageView.setTextById(EmptyViewStub.BUTTON_TEXT_VIEW_ID,
                        errString.concat(WwUtil.getString(StringRes10.webErrorTipSuffix)));
            }
        }

        View imageView = mRootView.findViewById(EmptyViewStub.IMAGE_VIEW_ID);
        if (imageView != null) {
            ((RelativeLayout.LayoutParams) imageView.getLayoutParams()).topMargin = WwUtil.dip2px(
                    71.33f);
            imageView.setLayoutParams(imageView.getLayoutParams());
        }
        View iconView = mRootView.findViewById(EmptyViewStub.ICON_VIEW_ID);
        if (iconView != null) {
            // place the detail view below the error text
            ((RelativeLayout.LayoutParams) iconView.getLayoutParams()).getRules()[3] = EmptyViewStub.BUTTON_TEXT_VIEW_ID;
            // The rule is written straight into the rules array, so the params are set again to
            // make the view lay itself out anew.
            iconView.setLayoutParams(iconView.getLayoutParams());
        }

        StatisticsUtil.report(78503131, "open_url_error_unable", 1);

        mFailUrl = failUrl;
        setWebErrDetailView(mode, errorCode);
    }

    private void setTopBarViewMainTitlePosition(boolean canBack, String text) {
        // The slot not used is cleared, so the title never appears in both.
        if (!canBack) {
            mTopBar.setButton(2, -1, null);
            mTopBar.setButton(80, -1,
                    getTopBarWebTitle(text));
        } else {
            mTopBar.setButton(80, -1, null);
            mTopBar.setButton(2, -1,
                    getTopBarWebTitle(text));
        }
    }


    private void setWebErrDetailView(int mode, int errorCode) {
        TextView errDetailTV = (TextView) this.mRootView
                .findViewById(EmptyViewStub.ICON_VIEW_ID);
        errDetailTV.setText(StringRes10.webErrorShowDetail);
        errDetailTV.setTextSize(14);
        errDetailTV.setTextColor(WwUtil.getColor(ColorRes6.errorDetailTextColor));

        Drawable rightDrawable = WwUtil.appContext.getResources().getDrawable(
                DrawableRes10.errorDetailArrow);
        rightDrawable.setTint(WwUtil.getColor(ColorRes6.errorDetailTextColor));
        Rect originBounds = rightDrawable.getBounds();
        // The arrow is resized from its current origin to 5dp wide by 10.2dp tall.
        // setCompoundDrawables keeps these bounds rather than the intrinsic size.
        rightDrawable.setBounds(originBounds.left, originBounds.top,
                originBounds.left + WwUtil.dip2px(5), originBounds.top + WwUtil.dip2px(10.2f));
        errDetailTV.setCompoundDrawables(null, null, rightDrawable, null);

        Drawable textViewBackground = getResources().getDrawable(
                DrawableRes10.errorDetailBackground);
        GradientDrawable gradient = (GradientDrawable) JsUtil.castOrNull(
                textViewBackground, GradientDrawable.class);
        if (gradient != null) {
            gradient.setColor(getResources().getColor(
                    ColorRes6.errorDetailBackgroundColor));
            gradient.setCornerRadius(WwUtil.dip2px(26));
            errDetailTV.setBackground(gradient);
        }
        errDetailTV.setPadding(WwUtil.dip2px(16), WwUtil.dip2px(5), WwUtil.dip2px(16), WwUtil.dip2px(5));

        ViewGroup.LayoutParams params = errDetailTV.getLayoutParams();
        RelativeLayout.LayoutParams relayoutParams = (RelativeLayout.LayoutParams)
                JsUtil.castOrNull(params, RelativeLayout.LayoutParams.class);
        if (relayoutParams != null) {
            relayoutParams.topMargin = WwUtil.dip2px(20.0F);
            errDetailTV.setLayoutParams(params);
        }
        // The detail text is computed once, here. The click shows it and turns the rounded button
        // into plain 13sp text on a transparent background with no arrow.
        String errDetailText = getErrString(mode, errorCode, false);
        errDetailTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                errDetailTV.setText(errDetailText);
                errDetailTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                errDetailTV.setBackgroundColor(Color.argb(0, 0, 0, 0));
                errDetailTV.setTextSize(13);
                errDetailTV.setTextColor(WwUtil.getColor(ColorRes6.errorDetailTextColor));
                // Mode 3 is counted separately as a certificate error.
                if (3 == mode) {
                    StatisticsUtil.report(78503131, "open_url_error_http_certificate_show_message", 1);
                } else {
                    StatisticsUtil.report(78503131, "open_url_error_unable_show_message", 1);
                }
            }
        });
    }


    private boolean shouldInterceptFileUrl(String url) {
        if (!url.startsWith("file://")) {
            return false;
        }
        // only the app's own files and bundled resources may be loaded
        final String fileUrl = url.substring(7);
        if (!fileUrl.startsWith(FileUtil.getDataRootPath())
                && !fileUrl.startsWith(FileUtil.getExternalRootDir().getAbsolutePath())
                && !fileUrl.startsWith("/android_asset/")
                && !fileUrl.startsWith("/android_res/")) {
            Logger7.error("JsWebFragment",
                    "url contains file:// but not private file, should reject to load ", url);
            return true;
        }
        return false;
    }

    private void showCustomView(View customView, WebChromeClient.CustomViewCallback customViewCallback) {
        // Only one custom view may be full screen at a time. A second request is declined at once
        // through its own callback, and the current one stays.
        if (this.customView != null) {
            customViewCallback.onCustomViewHidden();
            return;
        }
        Logger7.info("JsWebFragment.FullScreen", "show custom view for full screen");
        this.mActivity.getWindow().getDecorView();
        FrameLayout decor = (FrameLayout) this.mActivity.getWindow().getDecorView();

        this.fullscreenContainer = new FullscreenHolder(this.mActivity);
        // The same static params object is used for both the custom view and the holder. Both fill
        // their parent.
        this.fullscreenContainer.addView(customView, COVER_SCREEN_PARAMS);
        decor.addView(this.fullscreenContainer, COVER_SCREEN_PARAMS);

        this.customView = customView;
        DensityUtil.setSystemBarsVisible(mActivity, false, false);
        this.customViewCallback = customViewCallback;
        if (mActivity instanceof SuperActivity) {
            SuperActivity superActivity = (SuperActivity) mActivity;
            if (mOpenWaterMask) {
                // The watermark is removed and rebuilt only after the holder is on the decor view
                // and the system bars are hidden.
                superActivity.removeWaterMask();
                superActivity.updateWaterMask();
            }
        }
        //注意这里是先全屏而后再去请求旋转屏幕
        changeOrientationForFullScreenVedio(getOrientationForFullScreenVedio());
    }


    private void showFileChooserDialog(ConfirmDialogBuilder builder) {
        DialogUtil.showSelectDialog(
                getContext(),
                WwUtil.getString(StringRes10.fileChooserTitle),
                builder
        ).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling hands null to whichever chooser callback is pending, then clears it.
                // The page then learns no file was picked, and a later chooser starts without a
                // stale callback.
                if (mUploadMessages != null) {
                    mUploadMessages.onReceiveValue(null);
                    mUploadMessages = null;
                }

                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                    mUploadMessage = null;
                }
            }
        });
    }

    private void showForbidUrlTips() {
        // canBack is forced to true, so this title always sits in slot 2.
        setTopBarViewMainTitlePosition(true, WwUtil.getString(StringRes10.forbidUrlTitle));
        mWebErrorPageView.setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID,
                DrawableRes10.forbidUrlIcon);
        mWebErrorPageView.setTextById(EmptyViewStub.BUTTON_TEXT_VIEW_ID,
                WwUtil.getForbidUrlTips());
        mWebErrorPageView.setViewInvisibleOrVisible(EmptyViewStub.TEXT_VIEW_ID, false);
        mWebErrorPageView.setViewInvisibleOrVisible(EmptyViewStub.ICON_VIEW_ID, false);
        mWebErrorPageView.setViewInvisibleOrVisible(EmptyViewStub.TITLE_VIEW_ID, false);
        mWebErrorPageView.setViewInvisibleOrVisible(EmptyViewStub.SUB_TEXT_VIEW_ID, false);

        View imageView = mRootView.findViewById(EmptyViewStub.IMAGE_VIEW_ID);
        if (imageView != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            params.topMargin = WwUtil.dip2px(160.67F);
            imageView.setLayoutParams(params);
        }
        // Button 32 is disabled while the forbidden page is up, but only when the top bar menu is
        // shown.
        if (shouldShowTopBarMenu()) {
            mTopBar.setButtonEnabled(32, false);
        }
    }

    private void showLoadingCircleView(String text) {
        Logger7.info("JsWebFragment", "showLoadingCircleView");
        // Nothing happens until the loading view exists. The error page is hidden so it never
        // shows together with the loading circle.
        if (mLoadingCircleView == null) {
            return;
        }

        mLoadingTextView.setText(text);

        mLoadingCircleView.setVisibility(View.VISIBLE);
        ViewUtil.applyVisibility(mWebErrorPageView, View.GONE);
    }

    private void showPermissionConfirmDialog(final long appId, final JsApiBase jsApi,
            final String callbackId, final int permissionType, final Bundle data) {
        JsPermissionConfirmDialog.AuthInfo authInfo = new JsPermissionConfirmDialog.AuthInfo();
        authInfo.appId = appId;
        authInfo.permissionType = permissionType;
        Dialog dialog = JsPermissionConfirmDialog
                .create(mContext, authInfo, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        boolean authorized = true;
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            OpenApiManager.getInstance().SetShouldAskUserPermission(
                                    appId, permissionType, true /*ask*/);
                            authorized = true;
                        } else {
                            OpenApiManager.getInstance().SetShouldAskUserPermission(
                                    appId, permissionType, false /*ask*/);
                            authorized = false;
                        }
                        if (!authorized) {
                            jsApi.notifyFail(callbackId, 2, "error_not_authorized");
                            return;
                        }
                        // Only types 0, 1 and 2 lead to an action. For any other type, nothing
                        // further is sent to the JS callback after authorization.
                        switch (permissionType) {
                            case 0:
                                getStepCount(jsApi, callbackId);
                                break;
                            case 1:
                                readContacts(jsApi, callbackId);
                                break;
                            case 2:
                                writeCalendar(jsApi, callbackId, data);
                                break;
                        }
                    }
                });
        try {
            dialog.show();
        } catch (Exception e) {
            //do nothing
        }
    }

    private void showSetupGestureDialog() {
        String content = null;
        String htPro = AccountProvider.getInstance().getGesturePasswordText();

        /* 判断设备是否有指纹功能
         * 以决定是否要添加text
         * */
        if (AccountProvider.getInstance().isHarewareDetected_FingerprintFactory()) {
            // The fingerprint hint fills the second placeholder only when fingerprint hardware is
            // detected. Otherwise the placeholder gets an empty string.
            content = WwUtil.formatString(StringRes10.setupGestureMessage, htPro, WwUtil.getString(
                    StringRes10.fingerprintHint));
        } else {
            content = WwUtil.formatString(StringRes10.setupGestureMessage, htPro, "");
        }
        String btn_sure = WwUtil.getString(StringRes10.setupGestureConfirm);
        String btn_cancel = WwUtil.getString(StringRes10.cancel);

        DialogUtil.showConfirmDialog(mContext, null, content, btn_sure, btn_cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            Intent intent = AccountProvider.getInstance()
                                    .createIntentForSetPsw();
                            // Accepting opens the password setup screen and closes this page.
                            // Cancelling leaves the page open.
                            startActivity(intent);
                            finish();
                        }
                    }
                });
    }

    private void showWebPermissionDialog(boolean needCamera, boolean needAudio, String origin,
            ICommonBooleanCallback callback) {
        Logger7.info("JsWebFragment", "showWebPermissionDialog : ", needCamera, needAudio, origin,
                callback != null);
        // Nothing is shown, and the callback is never called, when neither device is requested or
        // there is no callback to report to.
        if (!needCamera && !needAudio || callback == null) {
            return;
        }
        String message;
        String[] permissions;
        int deniedTip;
        if (needCamera && needAudio) {
            message = WwUtil.formatString(StringRes10.webPermissionCameraAndAudio, origin);
            permissions = new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};
            deniedTip = StringRes10.permissionDeniedCameraAndAudio;
        } else if (needCamera) {
            message = WwUtil.formatString(StringRes10.webPermissionCamera, origin);
            permissions = new String[]{"android.permission.CAMERA"};
            deniedTip = StringRes10.permissionDeniedCamera;
        } else {
            message = WwUtil.formatString(StringRes10.webPermissionAudio, origin);
            permissions = new String[]{"android.permission.RECORD_AUDIO"};
            deniedTip = StringRes10.permissionDeniedAudio;
        }
        Context context = this.mContext;
        final String[] requestPermissions = permissions;
        final int deniedTipRes = deniedTip;
        DialogUtil.showConfirmDialog(context, message, "", context.getString(StringRes10.allow),
                this.mContext.getString(StringRes10.deny),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The callback is answered only after the system permission request.
                        // Choosing deny in this dialog logs the refusal but never calls it.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            Logger7.info("JsWebFragment", "user approve to grant permission to web : ",
                                    Arrays.toString(requestPermissions), origin);
                            PermissionHelper.requestPermissions(getActivity(), new PermissionHelper.Callback() {
                                @Override
                                public void call(boolean granted) {
                                    callback.onResult(granted);
                                    if (!granted) {
                                        ToastUtil2.show(deniedTipRes, 0);
                                    }
                                }
                            }, requestPermissions);
                        } else {
                            Logger7.warn("JsWebFragment", "user deny to grant permission to web : ",
                                    Arrays.toString(requestPermissions), origin);
                        }
                    }
                });
    }

    // pause every video on the page while a voip call is floating
    private void stopVideoWhenVoip() {
        if (mFloatIconLayout.isInVoip()) {
            // The script runs through a javascript: URL and leaves the variables videos and i on
            // the page's global scope.
            mWebView.loadUrl("javascript: "
                    + "videos=document.querySelectorAll('video');\nfor(i=0;i<videos.length;i++){\n    videos[i].pause();\n}");
        }
    }

    private void syncCookies(String url) {
        if (StringUtils3.isBlankString(url)) {
            return;
        }
        // The cookie is only set for URLs isLishiUrl accepts. Blank URLs are skipped before that
        // check.
        if (!isLishiUrl(url)) {
            return;
        }
        // With vid 12345 the cookie is "vid=12345". The helper is initialised before every set.
        String cookie = String.format("vid=%1$s", Long.valueOf(FeatureSwitch.getVid()));
        CookieHelper cookieHelper = CookieHelper.INSTANCE;
        cookieHelper.init();
        cookieHelper.setCookie(url, cookie);
    }

    public static String[] toUrlArray(List<String> list) {
        ArrayList<String> res = new ArrayList<String>();
        // Null and empty entries are dropped and order is kept: ["a", "", null, "b"] becomes ["a",
        // "b"]. A null list throws.
        for (String item : list) {
            if (!TextUtils.isEmpty(item)) {
                res.add(item);
            }
        }
        return res.toArray(new String[res.size()]);
    }

    // report once on the third proxy loading, otherwise schedule the next check
    private void tryReportWebProxyLoading() {
        if (haveReport) {
            return;
        }
        // The first two calls only schedule another check. The third reports the current proxy
        // status and sets haveReport. The count reset has no later effect because haveReport
        // already blocks re-entry.
        showWebProxyLoadingCount++;
        if (showWebProxyLoadingCount == 3) {
            Logger7.info("JsWebFragment", "showWebProxyLoadingCount is 3, report new");
            OssDefine.SHOW_WEB_PROXY_LOADING.report(
                    Integer.valueOf(ProxyManager.getInstance().getCurrentProxyStatus().getCode()));
            haveReport = true;
            showWebProxyLoadingCount = 0;
        } else {
            reportHandler.scheduleReport();
        }
    }

    private void tryToAllowAutoPlayVideo() {
        // Any failure is logged and swallowed, so playback settings never stop the page from
        // loading.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                //有视频自动播放的需求，该配置就要设置成false，否则视频不能自动播放
                mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
            }
        } catch (Throwable e) {
            Logger7.warn("JsWebFragment", "tryToAllowAutoPlayVideo fail 配置自动播放失败");
        }
    }

    private void recordAndLoadUrl(String url) {
        // This runs before mUrl is overwritten, so it still sees the previous URL.
        recordCurPageUrl();
        mUrl = url;
        checkAndLoadUrl();
    }

    private void updateErrorPageView(int errorCode, String errorDesc, String failUrl) {
        // Without a context the fragment is detached, so no views are touched.
        if (getContext() == null) {
            Logger7.log(Log.ERROR, "JsWebFragment", "updateErrorPageView, getContext is null!! " + mUrl);
            return;
        }
        Logger7.log(Log.INFO, "JsWebFragment", "updateErrorPageView, errorCode: "+ errorCode + ", mUrl: " + mUrl);
        // A non-zero error code always shows the error page. With no error and an empty mUrl, the
        // page is shown with code -12. Only a non-empty mUrl with no error hides it.
        if (errorCode != 0) {
            setErrorPageMode(2, errorCode, errorDesc, failUrl, null);
        } else {
            if (TextUtils.isEmpty(mUrl)) {
                setErrorPageMode(2, -12, errorDesc, failUrl, null);
            } else {
                setErrorPageMode(
                        0, errorCode, errorDesc, failUrl, null);
            }
        }
    }

}
