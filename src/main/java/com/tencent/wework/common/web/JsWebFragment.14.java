package com.tencent.wework.common.web;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.WwWebView;
import com.tencent.wework.common.web.jsapi.bridge.JsWebHandler;
import com.tencent.wework.foundation.api.observer.INotificationObserver;
import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.wework.msg.MediaSendData;
import com.tencent.wework.msg.views.floatwindow.floatwindow.FloatIconLayout;
import com.tencent.wework.msg.views.floatwindow.floatwindow.FloatWindowUtils;
import com.tencent.wework.msg.views.floatwindow.floatwindow.ScaleRoundRectView;
import com.tencent.wework.setting.api.STATUS_TEXT_COLOR;
import com.tencent.weworklocal.foundation.callback.CheckUriOAuth2Callback2;
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;
import com.tencent.weworklocal.foundation.callback.IPostApprovalImageCallback;
import com.tencent.weworklocal.foundation.logic.WorkflowApplyService;
import java.net.URL;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;
import unnamed.ActivityHost;
import unnamed.AlbumPathConfig;
import unnamed.ConfigManager2;
import unnamed.DialogUtil;
import unnamed.DimenRes9;
import unnamed.DrawableRes10;
import unnamed.FloatWindowData;
import unnamed.FragmentLifecycleCallback;
import unnamed.LayoutRes8;
import unnamed.Logger7;
import unnamed.OpenApiManager;
import unnamed.RequestInfo;
import unnamed.StringRes10;
import unnamed.StringUtils3;
import unnamed.ViewIds11;
import unnamed.ViewUtil;
import unnamed.WebViewWrapper;

public class JsWebFragment extends SuperFragment implements TopBarView.OnButtonClickListener, View.OnLongClickListener, INotificationObserver {
    private static FloatWindowUtils mFloatWindowUtils = FloatWindowUtils.getInstance();
    private static final int SCALE_CIRCLE_RADIUS = WwUtil.getDimensionPixelSize(DimenRes9.floatCircleSize);
    private boolean isHidden;
    public Context mContext;
    private boolean mOnlyShowLeftCloseButton;
    private FrameLayout mParent;
    private ScaleRoundRectView mScaleRoundRectView;
    public ConfigurableTextView mTopBarLeftView;
    private boolean mNeedBlock = true;
    public TopBarView mTopBar = null;
    private ViewGroup mWebPageLayout = null;
    public WebViewWrapper mWebView = null;
    public JsWebHandler mJsApiHandler = null;
    private String mUrl = null;
    private String mOriginalUserAgent = null;
    private String mTitle = null;
    private String mBanner = "";
    private final CopyOnWriteArrayList<FragmentLifecycleCallback> mLifecycleCallbacks = new CopyOnWriteArrayList<>();
    private FloatIconLayout mFloatIconLayout = FloatIconLayout.getInstance();
    private String mFloatSavedUrl = null;
    private boolean mShowBottomSelect;
    public View mBottomSelectView;
    private String mCode;

    public void startRoundRectAnimation(int openApiTpye) {
        if (mFloatSavedUrl != null) {
            FloatWindowData floatWindowData = mFloatWindowUtils.findFloatInfo(mFloatSavedUrl);
            if (floatWindowData != null && !mFloatIconLayout.getCurrentData().contains(floatWindowData)) {
                mFloatIconLayout.getCurrentData().add(floatWindowData);
            }
            mFloatIconLayout.setForceUpdate(true);
            mFloatWindowUtils.showItems(mFloatIconLayout.getCurrentData());
        }

        if (!FloatWindowUtils.isPortrait()) {
            finish();
        } else if (!FloatWindowUtils.clickEnabled) {
            return;
        } else {
            Bitmap bitmap = Bitmap.createBitmap(mParent.getWidth(), mParent.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            mParent.draw(canvas);

            boolean isRight = mFloatWindowUtils.isRightSideByPosition();
            int startLeft = isRight ? FloatWindowUtils.screenWidth - SCALE_CIRCLE_RADIUS : 0;
            int startRight = isRight ? FloatWindowUtils.screenWidth : SCALE_CIRCLE_RADIUS;
            int startTop = mFloatWindowUtils.getExpandHeight();

            mScaleRoundRectView = new ScaleRoundRectView(mContext);
            mParent.addView(mScaleRoundRectView);
            mScaleRoundRectView.initScaleParams(
                    openApiTpye,
                    FloatWindowUtils.screenWidth,
                    startLeft,
                    startRight,
                    0,
                    FloatWindowUtils.screenHeight + WwUtil.getStatusBarHeight(),
                    startTop,
                    startTop + SCALE_CIRCLE_RADIUS,
                    20,
                    SCALE_CIRCLE_RADIUS / 2
            );
            mScaleRoundRectView.setSnapshot(bitmap);
            mRootView.setVisibility(View.GONE);

            mScaleRoundRectView.setScaleCircleListener(() -> moveToFloatWindow());
        }
    }

    public void unregisterFragmentLifecycleCallbacks(FragmentLifecycleCallback callback) {
        synchronized (mLifecycleCallbacks) {
            int size = mLifecycleCallbacks.size();
            for (int i = 0; i < size; i++) {
                if (mLifecycleCallbacks.get(i) == callback) {
                    mLifecycleCallbacks.remove(i);
                    break;
                }
            }
        }
    }

    public void updateBottomBar() {
        if (!mShowBottomSelect) {
            return;
        }
        mBottomSelectView = ViewUtil.findOrInflateWithLayout(mRootView, ViewIds11.bottomSelectStub, ViewIds11.bottomSelectRoot,
                LayoutRes8.bottomSelectBar);
        if (mBottomSelectView == null) {
            return;
        }

        mBottomSelectView.setVisibility(View.VISIBLE);
        ((RelativeLayout.LayoutParams) mWebPageLayout.getLayoutParams()).addRule(RelativeLayout.ABOVE, ViewIds11.bottomSelectRoot);

        mBottomSelectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSelectViewClick();
            }
        });
    }

    public void updateNavbarColor(boolean isH5Tab) {
        int color = ConfigManager2.getInstance().getWw230TabNavbarColor(getActivity(), isH5Tab, mWebView.hashCode());
        WwUtil.setNavigationBarColor(getActivity().getWindow(), color);
        STATUS_TEXT_COLOR statusColor = ConfigManager2.getInstance().getStatusColor(isH5Tab, mWebView.hashCode());
        boolean needAdjust = statusColor != STATUS_TEXT_COLOR.COLOR_DEFAULT || WwUtil.defaultDarkStatusText;
        boolean requestLightTextStatus =
                (ConfigManager2.getInstance().getStatusColor(isH5Tab, mWebView.hashCode()) == STATUS_TEXT_COLOR.COLOR_DARK)
                    || (ConfigManager2.getInstance().getStatusColor(isH5Tab, mWebView.hashCode()) == STATUS_TEXT_COLOR.COLOR_DEFAULT
                            && WwUtil.defaultDarkStatusText);
        if (needAdjust) {
            adjustSystemStatusBar(null, color, requestLightTextStatus);
        }
    }

    /**
     * 根据参数修改页面样式
     */
    public void updatePageColor(boolean isH5Tab) {
        if (!canUpdatePageColor()) {
            Logger7.warn("JsWebFragment", "updatePageColor, page is not visible, will not update");
            return;
        }

        Logger7.info("JsWebFragment", "updatePageColor isH5Tab=" + isH5Tab);
        updateNavbarColor(isH5Tab);
        updateTopbarIconColor(isH5Tab);
    }

    public void updateTitleString(String title) {
        if (!TextUtils.isEmpty(title)) {
            mTitle = title;
        }

        if (!mOnlyShowLeftCloseButton) {
            if (!TextUtils.isEmpty(title) && mTopBar != null) {
                setTopBarViewMainTitlePosition(mWebView.canGoBackOrForward(-1), title);
                ensureTopBarViewGobackButtonStatus();
                enableTopBarViewCloseButton(mWebView.canGoBackOrForward(showClosePageIndex()));

                if (!isHidden) {
                    updatePageColor(isH5Tab());
                }
            }
        }
    }

    public void updateTopbarIconColor(boolean isH5Tab) {
        boolean bHasRightBtn = false;
        TextView rightBtn = mTopBar.getButton(1);
        if (rightBtn != null && rightBtn.getVisibility() == View.VISIBLE) {
            bHasRightBtn = true;
        }

        mTopBar.setBackgroundColor(ConfigManager2.getInstance().getWw230TabNavbarColor(getActivity(), isH5Tab, mWebView.hashCode()));
        if (ConfigManager2.getInstance().getStatusColor(isH5Tab, mWebView.hashCode()) == STATUS_TEXT_COLOR.COLOR_DARK) {
            if (!isHideMoreBtn()) {
                mTopBar.setButton(32, DrawableRes10.moreIconDark, 0, false);
            }
            if (mWebView.canGoBackOrForward(-1)) {
                mTopBar.getButton(2).setTextColor(Color.BLACK);
            } else {
                mTopBar.getButton(80).setTextColor(Color.BLACK);
            }
            mTopBarLeftView.setCompoundDrawablesWithIntrinsicBounds(DrawableRes10.backArrowDark, 0, 0, 0);
            if (bHasRightBtn) {
                mTopBar.setButton(1, DrawableRes10.leftButtonIconDark, -1);
            }
        } else if (ConfigManager2.getInstance().getStatusColor(isH5Tab, mWebView.hashCode()) == STATUS_TEXT_COLOR.COLOR_LIGHT) {
            if (!isHideMoreBtn()) {
                mTopBar.setButton(32, DrawableRes10.moreIconLight, 0, false);
            }
            if (mWebView.canGoBackOrForward(-1)) {
                mTopBar.getButton(2).setTextColor(Color.WHITE);
            } else {
                mTopBar.getButton(80).setTextColor(Color.WHITE);
            }
            mTopBarLeftView.setCompoundDrawablesWithIntrinsicBounds(DrawableRes10.backArrowLight, 0, 0, 0);
            if (bHasRightBtn) {
                mTopBar.setButton(1, DrawableRes10.leftButtonIconLight, -1);
            }
        }
    }

    private void checkOAuth() {
        Logger7.log(4, "JsWebFragment", "initweb checkOAuth start");

        OpenApiManager.getInstance().CheckOAuth2URL(mUrl, new CheckUriOAuth2Callback2() {
            @Override
            public void onResult(int err, byte[] data) {
                mBanner = "";
                String redirecturl = null;
                try {
                    WwOpenapi.CheckOAuthRsp rsp = WwOpenapi.CheckOAuthRsp.parseFrom(data);
                    redirecturl = StringUtils3.bytesToString(rsp.redirecturl);
                    if (rsp.filterType == 2) {
                        mBanner = rsp.bannerMsg;
                    }
                } catch (Throwable e) {
                }
                updatebanner();

                String url = TextUtils.isEmpty(redirecturl) ? mUrl : redirecturl;
                if (TextUtils.isEmpty(url)) {
                    url = mUrl;
                }
                if (url != null && url.contains("open.work.weixin.qq.com/wwopen/uriconfirm?err_type=continue_visit")) {
                    mNeedBlock = false;
                }
                String responseRedirectUri = Uri.parse(redirecturl != null ? Uri.decode(redirecturl) : "")
                        .getQueryParameter("redirect_uri");

                boolean isParamErr = redirecturl != null && redirecturl.contains("open.work.weixin.qq.com") && redirecturl.contains("err_type=param_err");

                Logger7.log(4, "JsWebFragment", "initweb CheckOAuth2URL result, errorCode: " + err + ", mBanner: " + mBanner + ", mNeedBlock: " + mNeedBlock + ", isHaveWeixinUa: " + isHaveWeixinUa() + ", isRemoveWxUa: " + isParamErr + "\n" + "redirecturl: " + redirecturl + "\n" + "responseRedirectUri: " + responseRedirectUri + "\n" + "mUrl: " + mUrl + "\n" + "url:" + url);

                if ((err == 1100 || isParamErr) && isHaveWeixinUa()) {
                    mWebView.getSettings().setUserAgentString(WwWebView.getCustomUserAgentWithoutWx(mOriginalUserAgent));
                    Logger7.info("JsWebFragment", "init checkOAuth", "SetUserAgent", mWebView.getSettings().getUserAgentString());
                    mWebView.stopLoading();
                    Logger7.log(4, "JsWebFragment", "init Oauth url " + mUrl);
                    checkProxyAndLoadUrl(mUrl);
                } else if (err == 0) {
                    mUrl = url;
                    mUrl = getValidUrl(mUrl);
                    mCode = parseCode(mUrl);
                    mWebView.stopLoading();
                    handleST(mUrl, new ICommonStringCallback() {
                        @Override
                        public void onResult(int errCode, String url) {
                            mUrl = url;
                            loadUrl();
                        }
                    });
                } else {
                    setErrorPageMode(1, -1, null, null, null);
                    Logger7.log(4, "JsWebFragment", "initweb checkOAuth " + url);
                }
            }
        });
    }

    // Probes the url without certificate checks; only static resources (image, js, css) count as skippable.
    private static boolean isSkipSsl(final String httpsUrl) {
        HttpsURLConnection conn = null;
        boolean skip = true;
        try {
            URL url = new URL(httpsUrl);
            conn = (HttpsURLConnection) url.openConnection();
            TrustManager tm = new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] xcs, String string) throws CertificateException {
                    Logger7.log(4, "JsWebFragment", "checkClientTrusted, authType: " + string);
                }

                @Override
                public void checkServerTrusted(X509Certificate[] xcs, String string) throws CertificateException {
                    Logger7.log(4, "JsWebFragment", "checkServerTrusted, authType: " + string);
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            };
            TrustManager[] tms = {tm};
            SSLContext ctx = SSLContext.getInstance("SSL");
            ctx.init(null, tms, new SecureRandom());
            SSLSocketFactory ssf = ctx.getSocketFactory();
            conn.setHostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String s, SSLSession sslSession) {
                    Logger7.log(4, "JsWebFragment", "verify, hostname: " + s);
                    return true;
                }
            });
            conn.setSSLSocketFactory(ssf);
            conn.setConnectTimeout(3000);
            conn.setRequestMethod("GET");
            int respCode = conn.getResponseCode();
            String contentType = conn.getContentType().toLowerCase();
            Logger7.debug("JsWebFragment", "isSkipSsl", respCode, contentType);
            if (contentType.startsWith("image") || contentType.startsWith("application/x-javascript")
                    || contentType.startsWith("text/css")) {
                skip = true;
            } else {
                skip = false;
            }
            return skip;
        } catch (Throwable e) {
            Logger7.debug("JsWebFragment", "isSkipSsl", e);
            return false;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void onJsSelectImageResult(int resultCode, Intent intent) {
        if (intent == null) {
            Logger7.error("JsWebFragment", "onJsSelectImageResult null data");
            return;
        }
        try {
            String callbackId = intent.getBundleExtra("extra_saved_data").getString("extra_js_callback_id");
            if (resultCode == 0) {
                mJsApiHandler.notifyJsMessageHandled(callbackId, 1, null);
                return;
            }
            if (-1 == resultCode) {
                List<MediaSendData> selectedList = (List<MediaSendData>) intent.getSerializableExtra("album_extra_key_extra_data");
                int selectedCount = selectedList == null ? 0 : selectedList.size();
                List<String> imagePaths = new ArrayList<>();
                if (selectedList != null) {
                    for (MediaSendData data : selectedList) {
                        String contentPath = data.getContentPath();
                        if (data.getType() == 3 && FileUtil.isFileExist(contentPath)) {
                            imagePaths.add(contentPath);
                        }
                    }
                }
                int imageCount = imagePaths.size();
                if (imageCount < 1) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("uploadFailCnt", selectedCount);
                    mJsApiHandler.notifyJsMessageHandled(callbackId, 2, map);
                    return;
                }
                IPostApprovalImageCallback callback = new IPostApprovalImageCallback() {
                    public int resultCount = 0;
                    public List<String> imageUrls = Arrays.asList(new String[imageCount]);
                    public List<String> fileIds = Arrays.asList(new String[imageCount]);

                    @Override
                    public void onResult(boolean success, String imageUrl, String localPath, String fileId) {
                        Logger7.verbose("JsWebFragment", "onJsSelectImageResult: ", success, imageUrl, localPath, fileId, resultCount);
                        if (localPath != null) {
                            try {
                                if (localPath.startsWith(AlbumPathConfig.getInstance().get_TEMP_IMAGE_CACHE_ROOT_PATH_CustomAlbumEngine())) {
                                    FileUtil.deleteFile(localPath);
                                }
                            } catch (Exception e) {
                            }
                        }
                        if (success) {
                            // find the first slot of this path that has no result yet
                            Iterator<String> iterator = imagePaths.iterator();
                            int index;
                            for (index = 0; iterator.hasNext() && (!iterator.next().equals(localPath)
                                    || imageUrls.get(index) != null || fileIds.get(index) != null); index++) {
                            }
                            if (index >= 0 && index < imageCount) {
                                imageUrls.set(index, imageUrl);
                                fileIds.set(index, fileId);
                            }
                        }
                        if (++resultCount < imageCount) {
                            return;
                        }
                        String[] urls = JsWebFragment.toUrlArray(imageUrls);
                        String[] ids = JsWebFragment.toUrlArray(fileIds);
                        Logger7.verbose("JsWebFragment", "onJsSelectImageResult: ", urls.length, Arrays.toString(urls), ids.length,
                                Arrays.toString(ids));
                        Map<String, Object> result = new HashMap<>();
                        if (urls.length > 0) {
                            result.put("imageUrls", urls);
                            result.put("fileIds", ids);
                            result.put("uploadFailCnt", selectedCount - urls.length);
                            mJsApiHandler.notifyJsMessageHandled(callbackId, 0, result);
                        } else {
                            result.put("uploadFailCnt", selectedCount);
                            mJsApiHandler.notifyJsMessageHandled(callbackId, 2, result);
                        }
                        DialogUtil.dismissProgress(getActivity());
                    }
                };
                for (String path : imagePaths) {
                    Logger7.verbose("JsWebFragment", "onJsSelectImageResult upload: ", path);
                    WorkflowApplyService.getService().PostApprovalImage(FileUtil.getFileName(path), path.getBytes(), callback);
                }
                DialogUtil.showProgress(mContext, WwUtil.getString(StringRes10.uploadingTip));
            } else {
                mJsApiHandler.notifyJsMessageHandled(callbackId, 2, null);
            }
        } catch (Throwable e) {
            Logger7.error("JsWebFragment", "onJsSelectImageResult err: ", e);
        }
    }

    private boolean urlHostEndWithQQ() {
        return true;
    }

    public WebResourceResponse interceptResource(RequestInfo requestInfo) {
        return null;
    }

    public boolean interceptSuperFinish() {
        return false;
    }

    public boolean isMainTabH5App() {
        return false;
    }

    public void onTopBarButtonUpdated() {
    }

    public void onWebViewLoadStarted() {
    }

    public boolean openWebView(Bundle bundle) {
        return false;
    }

    public void sendCardMsg(ActivityHost activity, String action, Bundle params) {
    }

    public String shouldInterceptUrl(String url) {
        return url;
    }

    public void showActionMenu(ActivityHost activity, String action, Bundle params) {
    }

    public void showAlertWithInputField(ActivityHost activity, String action, Bundle params) {
    }

    public int showClosePageIndex() {
        return -1;
    }

    public boolean topBarStatusCanChange() {
        return false;
    }

    public boolean webViewDisableBounce(Bundle bundle) {
        return true;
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
}
