package com.tencent.wework.common.web;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.tencent.mm.plugin.appbrand.jsapi.extension.share.ShareAppMessageParcel;
import com.tencent.wework.apihost.WWAPIHelper;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.EmptyViewStub;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.dropdown.DropdownMenu;
import com.tencent.wework.common.web.api.MultiWindows_WindowUri;
import com.tencent.wework.common.web.jsapi.bridge.JsWebHandler;
import com.tencent.wework.common.web.multiWindows.MultiWindows;
import com.tencent.wework.foundation.api.observer.INotificationObserver;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.wework.msg.views.floatwindow.floatwindow.FloatWindowUtils;
import com.tencent.weworklocal.foundation.callback.CheckJSAPICallback;
import com.tencent.weworklocal.foundation.model.pb.GraySwtichKeys;
import com.tencent.weworklocal.msg.api.HelpBarAddEditLinkData;
import java.lang.ref.SoftReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import org.json.JSONException;
import org.json.JSONObject;
import unnamed.WebFragmentRegistry;
import unnamed.MailManager;
import unnamed.StringUtil;
import unnamed.JsApiBase;
import unnamed.ProxyManager;
import unnamed.Notifiable;
import unnamed.StringUtils3;
import unnamed.AnimRes;
import unnamed.WebViewLifecycle;
import unnamed.ViewIds11;
import unnamed.LayoutRes8;
import unnamed.ImageUtils;
import unnamed.StringRes10;
import unnamed.WebViewWrapper;
import unnamed.MessageManager;
import unnamed.TaskExecutor2;
import unnamed.FloatWindowData;
import unnamed.WebViewMenuBuilder;
import unnamed.UrlAuthHelper2;
import unnamed.WebViewPermissionManager;
import unnamed.OpenApiManager;
import unnamed.Logger7;
import unnamed.FeatureFlags4;

public class JsWebFragment extends SuperFragment
    implements TopBarView.TopBarCallback, View.OnLongClickListener, INotificationObserver {

  public Context mContext;
  public boolean mOpenWaterMask;

  /**
   * The same topic list is unregistered in finish(), so any topic added here must stay in this
   * array to be removed again.
   */
  private static String TOPICS[] = {
    "topic_web_view_event", "TOPIC_STATIC_EVENT", "WWAPIHelper", "wework.verify.event",
  };

  private MultiWindows.WindowExtra multiWindowExtra = null;
  MultiWindows_WindowUri multiWindowUri = null;

  public long getCurExternalVid() {
    return mCurExternalVid;
  }

  private boolean mHideFloat;
  private boolean mSupportFloatWindow;
  private static FloatWindowUtils mFloatWindowUtils = FloatWindowUtils.getInstance();
  private FrameLayout mParent;
  private long mAppIdFromBarAdd;

  private void updateFloatWindowMenu() {
    if (GraySwtichKeys.getGetInfoFromFloatingWindowVal() && mSupportFloatWindow) {
      // The float item is hidden in landscape or when mHideFloat is set. The favorite item is
      // shown only while a float URL is saved.
      this.mMenuBuilder.setFloatItemHidden(!FloatWindowUtils.isPortrait() || mHideFloat);
      this.mMenuBuilder.addFavoriteItem(mFloatSavedUrl != null);
      // mDropdownMenu has one slot, and only index 0 is ever replaced with the rebuilt menu.
      this.mDropdownMenu[0] = this.mMenuBuilder.buildMenu();
    }
  }

  private void updatePermissions(
      final JsApiBase jsApiBase, final String callbackId, String[] jsApiList, Bundle data) {
    Logger7.d("JsWebFragment", "updatePermissions", callbackId);

    // Fails at once on a null or empty API list or on missing data. Nothing is sent to the server.
    if (jsApiList == null || jsApiList.length <= 0 || data == null) {
      jsApiBase.notifyFail(callbackId, "jsapiList is empty");
      return;
    }

    final String url = mWebView.getUrl();

    if (TextUtils.isEmpty(url)) {
      jsApiBase.notifyFail(callbackId, "url is empty");
      return;
    }

    Logger7.d("JsWebFragment", "updatePermissions go", url);

    WwOpenapi.CheckJsAPIReq checkInfo = new WwOpenapi.CheckJsAPIReq();

    // Each verify field is copied only when present. Absent ones stay unset in the request.
    String appid = data.getString("verifyAppId");
    if (appid != null) checkInfo.appid = appid.getBytes();
    // The third-party appid is set on the handler before the check runs, and it stays set even if
    // the check fails.
    if (appid != null) mJsApiHandler.setThirdWebAppid(appid);

    String timestamp = data.getString("verifyTimestamp");
    if (timestamp != null) checkInfo.timestamp = timestamp.getBytes();

    String noncestr = data.getString("verifyNonceStr");
    if (noncestr != null) checkInfo.noncestr = noncestr.getBytes();

    String signature = data.getString("verifySignature");
    if (signature != null) checkInfo.signature = signature.getBytes();

    checkInfo.url = url.getBytes();
    // The array has the full request length. Blank names leave a null slot at their index, so the
    // indexes stay aligned with jsApiList.
    checkInfo.jsapilist = new byte[jsApiList.length][];
    for (int i = 0; i < jsApiList.length; i++) {
      if (!unnamed.StringUtils3.isBlankString(jsApiList[i]))
        checkInfo.jsapilist[i] = jsApiList[i].getBytes();
    }

    // With the skip flag, an offline app or a local H5 login URL, the whole requested list is
    // granted without the server check.
    if (FeatureFlags4.skipJsApiCheck.get() || currentIsOfflineApp() || JsWebHandler.isLocalH5Login(url)) {
      JsApiPermissionWrapper permission = new JsApiPermissionWrapper(jsApiList);
      mWebViewPermission.updatePermission(url, permission, 0);
      jsApiBase.notifySuccess(callbackId, null);
    } else {
      // check the jsapi list with the server
      OpenApiManager.getInstance().CheckJSAPI(
          checkInfo,
          new CheckJSAPICallback() {
            @Override
            public void onResult(int retCode, String retMsg, String[] jsList) {
              Logger7.d("JsWebFragment", "updatePermissions onResult", url, retCode);

              // Success needs retCode 0 and a non-empty list. The list granted is the one the
              // server returns, not the one requested. The permission is stored under the URL read
              // before the async call, even if the page has navigated since.
              if (retCode == 0 && jsList != null && jsList.length > 0) {
                JsApiPermissionWrapper permission = new JsApiPermissionWrapper(jsList);
                mWebViewPermission.updatePermission(url, permission, 0);
                jsApiBase.notifySuccess(callbackId, null);
              } else {
                jsApiBase.notifyFail(callbackId, retCode, retMsg);
              }
            }
          });
    }
  }

  private Parcelable mParam;

  public Parcelable getParam() {
    return mParam;
  }

  private void updateProgress(String from, int percent) {
    Logger7.trace("JsWebFragment", from, " updateProgress: ", percent);
    // 0 to 99 shows the bar. 100 or any negative value hides it, so -1 and 100 both end up GONE.
    if (percent >= 0 && percent < 100) {
      this.mProgressBar.setVisibility(View.VISIBLE);
      this.mProgressBar.setProgress(percent);
    } else {
      this.mProgressBar.setVisibility(View.GONE);
    }
  }

  private String mFloatSavedUrl;

  private String mLastLookUrl;

  /**
   * Runs only when both URLs are known, the fragment is saved, and the page has moved away from
   * the saved URL.
   */
  private void updateSavedUrl() {
    if (mLastLookUrl != null && mFloatSavedUrl != null) {
      if (!isFragmentSave()) {
        return;
      }
      if (mLastLookUrl.equals(mFloatSavedUrl)) {
        return;
      }

      List<FloatWindowData> floatInfoList = mFloatWindowUtils.getFloatInfoList();
      for (FloatWindowData floatInfo : floatInfoList) {
        // Only the break right after the remove and add ends the for-each, so the iterator is
        // never advanced over the changed list.
        if (mFloatSavedUrl.equals(floatInfo.getKey())) {
          // replace the saved entry with one keyed by the current url
          floatInfoList.remove(floatInfo);
          mLastLookUrl =
              mLastLookUrl + "_wxcurrentmillis" + System.currentTimeMillis();
          floatInfo.setKey(mLastLookUrl);
          // The title comes from the top bar when mOpenId is set. With no message it is mTitle.
          // Otherwise it is mExtraTitle, falling back to mTitle when that is empty.
          String saveTitle = "";
          if (mOpenId == 0) {
            if (mMessageId == 0) {
              saveTitle = mTitle;
            } else {
              if (!TextUtils.isEmpty(mExtraTitle)) {
                saveTitle = mExtraTitle;
              } else {
                saveTitle = mTitle;
              }
            }
          } else {
            saveTitle = getTopBarWebTitle(mTitle);
          }

          // An empty title falls back to the new key.
          floatInfo.setTitle(
              TextUtils.isEmpty(saveTitle) ? mLastLookUrl : saveTitle);

          // The updated entry goes back at the end of the list before the list is persisted.
          floatInfoList.add(floatInfo);
          mFloatWindowUtils.saveFloatInfoList(this.mContext, floatInfoList);
          mFloatSavedUrl = mLastLookUrl;
          // A soft reference is used so the registry does not keep this fragment alive.
          WebFragmentRegistry.getInstance().register(
              mFloatSavedUrl, new SoftReference<JsWebFragment>(this));
          break;
        }
      }
    }
  }


  private void updateWaterMask(boolean state) {
    try {
      this.mOpenWaterMask = state;
      if (getActivity() instanceof SuperActivity) {
        ((SuperActivity) getActivity()).updateWaterMask();
      }
    } catch (Exception e) {
    }
  }

  private void updatebanner() {
    String banner = mBanner;
    if (!TextUtils.isEmpty(banner)) {
      mRootView.findViewById(ViewIds11.web_banner).setVisibility(View.VISIBLE);
      TextView tx = (TextView) mRootView.findViewById(ViewIds11.web_banner_text);
      tx.setText(banner);

      mRootView
          .findViewById(ViewIds11.web_banner)
          .setOnClickListener(
              new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                  mRootView.findViewById(ViewIds11.web_banner).setVisibility(View.GONE);
                }
              });
    } else {
      mRootView.findViewById(ViewIds11.web_banner).setVisibility(View.GONE);
    }
  }

  private Uri urlAppendMeetingCode(@NonNull Uri uri, String code) {
    if (TextUtils.isEmpty(uri.getQueryParameter("wwapp_cst"))) {
      uri = uri.buildUpon().appendQueryParameter("wwapp_cst", code).build();
    }
    if (TextUtils.isEmpty(uri.getQueryParameter("wwapp_vid"))) {
      uri = uri.buildUpon().appendQueryParameter("wwapp_vid", String.valueOf(1)).build();
    }
    if (TextUtils.isEmpty(uri.getQueryParameter("wwapp_deviceid"))) {
      uri = uri.buildUpon()
          .appendQueryParameter("wwapp_deviceid", String.valueOf(WwUtil.getDeviceId()))
          .build();
    }
    return uri;
  }

  /** topbar */
  public TopBarView mTopBar = null;

  private boolean mOnlyShowLeftCloseButton;
  private long mMessageId;

  public WebViewMenuBuilder mMenuBuilder = null;

  private DropdownMenu[] mDropdownMenu = new DropdownMenu[] {null};

  private ProgressBar mProgressBar = null;

  private ViewGroup mWebPageLayout = null;

  public WebViewWrapper mWebView = null;

  public JsWebHandler mJsApiHandler = null;

  /** webview url */
  private String mUrl = null;

  /** webview title */
  private String mTitle = null;

  private String mExtraTitle;
  /** webview icon */
  public Bitmap mPageReceivedIcon = null;

  private boolean mCloseOnBack = false;

  /**
   * -1 by default. Types 1 and 3 always go through the ST exchange, and type 3 also calls
   * finishAuth when the fragment finishes.
   */
  private int mAuthType = -1;

  // 外部联系人id
  private long mCurExternalVid = 0;

  private long mConvId = 0;

  /** banner */
  private String mBanner = "";

  private String mTransac = "";

  private long mOpenId = 0;

  public boolean canUpdatePageColor() {
    return isResumed();
  }

  private EmptyViewStub mWebErrorPageView;

  private WebViewPermissionManager mWebViewPermission;

  /**
   * Order matters: the file-URL check shows the error page first, then the network check may stop
   * the load, and only then does the async forbid check run.
   */
  public void checkAndLoadUrl() {
    if (shouldInterceptFileUrl(mUrl)) {
      setErrorPageMode(2, -10, null, null, null);
      return;
    }
    if (checkNetworkError()) return;

    checkForbidUrlBeforeLoad(this::onForbidUrlChecked);
  }

  public void closeFilePreview() {
    Logger7.log(4, "JsWebFragment", "closeFilePreview getCurrentUrl " + mWebView.getCurrentUrl());
    URL url;
    try {
      url = new URL(mWebView.getCurrentUrl());
    } catch (MalformedURLException e) {
      e.printStackTrace();
      url = null;
    }
    if (url == null) {
      return;
    }
    String currentUrl = url.toString().replace("http://", "").replace("https://", "");
    for (String fileUrl : mDownloadFileUrl) {
      if (fileUrl.contains(currentUrl)) {
        onBack(1);
        break;
      }
    }
  }


  private View mLoadingCircleView;
  private TextView mLoadingTextView;

  /**
   * Scrolling only ever hides the top bar, never shows it.
   */
  private void webViewOnScrollChange() {
    if (!topBarStatusCanChange()) {
      return;
    }
    if (this.mTopBar == null) {
      return;
    }
    boolean visible = this.mTopBar.getVisibility() == View.VISIBLE;
    if (visible) {
      hideTopBarWithAnimation();
    }
  }

  private void showWebContent() {
    mRootView.setVisibility(View.VISIBLE);
    // mParent comes from DecorView(), which must have been called before this.
    mParent.setAlpha(1);
  }

  private void writeCalendar(JsApiBase jsApiBase, String callbackId, Bundle data) {
    String allDayStr = data.getString("allDayEvent");
    // A string value wins over the typed Bundle value. Non-numeric strings make the parse calls
    // throw, and nothing here catches that.
    boolean allDayEvent =
        unnamed.StringUtils3.isNullOrEmpty(allDayStr)
            ? data.getBoolean("allDayEvent")
            : Boolean.parseBoolean(allDayStr);
    String title = data.getString("title");
    String note = data.getString("note");
    String location = data.getString("location");
    String startTimeStr = data.getString("startTime");
    long startTime =
        unnamed.StringUtils3.isNullOrEmpty(startTimeStr)
            ? data.getLong("startTime", 0)
            : Long.parseLong(startTimeStr);
    String endTimeStr = data.getString("endTime");
    long endTime =
        unnamed.StringUtils3.isNullOrEmpty(endTimeStr)
            ? data.getLong("endTime", 0)
            : Long.parseLong(endTimeStr);
    String timezoneStr = data.getString("timezone");
    int timezone =
        unnamed.StringUtils3.isNullOrEmpty(timezoneStr)
            ? data.getInt("timezone", 0)
            : Integer.parseInt(timezoneStr);
    String reminderStr = data.getString("alarm");
    int reminder =
        unnamed.StringUtils3.isNullOrEmpty(reminderStr)
            ? data.getInt("alarm", 0)
            : Integer.parseInt(reminderStr);
    String repeatStr = data.getString("repeat");
    // Without a repeat object the type stays -1 and the end time stays 0. Each missing key keeps
    // its default on its own. Invalid JSON resets the end time to 0.
    int repeatType = -1;
    int repeatEndTime = 0;
    if (!unnamed.StringUtils3.isNullOrEmpty(repeatStr)) {
      try {
        JSONObject repeat = new JSONObject(repeatStr);
        try {
          repeatType = repeat.getInt("type");
        } catch (JSONException e) {
          e.printStackTrace();
        }
        try {
          repeatEndTime = repeat.getInt("until");
        } catch (JSONException e) {
          e.printStackTrace();
        }
      } catch (Throwable th) {
        Logger7.error("JsWebFragment", th);
        repeatEndTime = 0;
      }
    }
    if (MailManager.getInstance()
        .insertEvent_CanlenderHelper(
            allDayEvent,
            title,
            note,
            startTime,
            endTime,
            location,
            timezone,
            reminder,
            repeatEndTime,
            repeatType)) {
      jsApiBase.notifySuccess(callbackId, null);
    } else {
      jsApiBase.notifyFail(callbackId);
    }
  }

  private Notifiable mSetWebviewProxyTaskObserver;

  private Set<String> mDownloadFileUrl;

  public interface ResultCallback {
    void onResult(String url);
  }

  private void verifyUrlAuth(String url, ResultCallback callback) {
    // Private permission skips the exchange. Otherwise only auth types 1 and 3, or URLs that need
    // ST, go through the exchange. The callback may then run later instead of right away.
    if (hasPrivatePermission()) {
      callback.onResult(url);
    } else {
      if (mAuthType != 1
          && mAuthType != 3
          && !UrlAuthHelper2.needsStAuth(url)) {
        callback.onResult(url);
      } else {
        UrlAuthHelper2.exchangeStAndRedirect(
            url,
            mAuthType == 3 ? true : false,
            new UrlAuthHelper2.RedirectCallback() {
              @Override
              public void onUrl(String newUrl) {
                Logger7.trace("JsWebFragment", "onUrlAuthed", "AUTH_TYPE_ST", newUrl);
                callback.onResult(newUrl);
              }
            });
      }
    }
  }

  private void verifyUrlAuthAndHandleST() {
    verifyUrlAuth(mUrl, (url) -> {
      loadUrlAfterAuth(url);
    });
  }

  private void waitingForProxyCompleted() {
    // The proxy-ready observer is registered before the loading view shows, so the load can resume
    // once the proxy is ready.
    ProxyManager.getInstance()
        .addObserverForProxyReady(mSetWebviewProxyTaskObserver);
    mTopBar.setButton(32, null, null, null, 0);
    showLoadingCircleView(
        WwUtil.getString(
            StringRes10.web_proxy_loading_tip,
            ProxyManager.getInstance().getCurrentProxyStatus().getCode()));
    tryReportWebProxyLoading();
  }

  public void dealScreenShootEvent() {
    if (mJsApiHandler != null) {
      // The screenshot event is sent only to pages holding the onUserCaptureScreen permission.
      if (mJsApiHandler.getJsBridgeApi().getPermission().has("onUserCaptureScreen")) {
        mJsApiHandler.sendJsEvent("onUserCaptureScreen", new HashMap<>(1));
      }
    }
  }

  @Override
  public void doWhenMessageRevoked(long recalledMsgId) {
    super.doWhenMessageRevoked(recalledMsgId);

    this.finish();
  }

  @Override
  public void finish() {
    // Topics are unregistered first so no notification reaches a finishing fragment.
    WwUtil.getNotificationCenter().removeObserver(TOPICS, this);
    Activity activity = getActivity();

    if (mAuthType == 3) {
      WWAPIHelper.finishAuth(activity, mTransac);
    }

    if (getActivity() instanceof JsWebActivity) {
      if (((JsWebActivity) getActivity()).isTranslucent()) {
        // Translucent hosts close with no animation.
        overridePendingTransition(0, 0);
      }
    }

    WebViewLifecycle.releaseFor(this.mWebView);

    if (!interceptSuperFinish()) {
      super.finish();
    }
    // The activity read at the start is used here, after super.finish(), so the close animation
    // follows the finish call.
    if (mOnlyShowLeftCloseButton && mConvId != 0) {
      if (activity != null) {
        activity.overridePendingTransition(AnimRes.close_enter, AnimRes.close_exit);
      }
    }
  }

  public void DecorView(View decorView) {
    mParent = (FrameLayout) decorView;
  }

  public void addView(View view, RelativeLayout.LayoutParams params) {
    // Does nothing without a web view. The view is added to the web view's parent, not to the web
    // view.
    if (this.mWebView == null) return;
    ((ViewGroup) this.mWebView.getView().getParent()).addView(view, params);
  }

  public int getLayoutResourceId() {
    return LayoutRes8.js_web_fragment;
  }

  @Override
  public void bindView() {
    super.bindView();

    mTopBar = (TopBarView) mRootView.findViewById(ViewIds11.top_bar);
    mProgressBar = (ProgressBar) mRootView.findViewById(ViewIds11.progress_bar);
    mWebPageLayout = (ViewGroup) mRootView.findViewById(ViewIds11.web_page_layout);

    mWebView = (WebViewWrapper) mRootView.findViewById(ViewIds11.web_view);
    Logger7.warn("JsWebFragment.Url", "bindView mWebView == null", mWebView == null);
    mWebErrorPageView = (EmptyViewStub) mRootView.findViewById(ViewIds11.web_error_page);
    mLoadingCircleView = mRootView.findViewById(ViewIds11.loading_circle);
    mLoadingTextView = (TextView) mRootView.findViewById(ViewIds11.loading_text);

    WebViewLifecycle.releaseFor(mWebView);

    Bundle bundle = getArguments();
    if (bundle != null) {
      // Both extras are optional. When present they are cast to the multi-window types.
      Parcelable parcelable = bundle.getParcelable("WindowExtra");
      if (parcelable != null) {
        multiWindowExtra = (MultiWindows.WindowExtra) parcelable;
      }

      parcelable = bundle.getParcelable("WindowUri");
      if (parcelable != null) {
        multiWindowUri = (MultiWindows_WindowUri) parcelable;
      }
    }

    Logger7.info("JsWebFragment", "bindView");
  }

  public void bottomSelectViewClick() {
    HelpBarAddEditLinkData data = new HelpBarAddEditLinkData();
    LinkMessageProto.LinkMessage linkMsg = getCurPageLinkMessageNew();
    data.linkTitle = StringUtil.bytesToString(linkMsg.title);
    data.linkImgUrl = StringUtil.bytesToString(linkMsg.imageUrl);
    data.linkUrl = StringUtil.bytesToString(linkMsg.linkUrl);
    data.linkDesc = StringUtil.bytesToString(linkMsg.description);
    data.fromType = 0x01;
    ShareAppMessageParcel parcel = new ShareAppMessageParcel();
    parcel.setAppid(mAppIdFromBarAdd);
    data.parcel = parcel;
    MessageManager.getInstance().startHelpBarAddEditActivityFromList(data);
    // The fragment closes after starting the editor.
    this.finish();
  }


  public String getCurrentWebUrl() {
    if (mWebView == null) return "";
    return mWebView.getCurrentUrl();
  }

  public LinkMessageProto.LinkMessage getCurPageLinkMessageNew() {

    LinkMessageProto.LinkMessage linkMessage = new LinkMessageProto.LinkMessage();
    // An exception leaves the message partly filled. Fields set before the failure are kept.
    try {
      linkMessage.title = getWebTitle().getBytes();
      linkMessage.linkUrl = getUnSupportUrl(getTargetUrl()).getBytes();
      linkMessage.description = getWebDescription().getBytes();
      // An empty description falls back to the target URL's domain.
      if (linkMessage.description == null || linkMessage.description.length <= 0) {
        linkMessage.description = getDomain(getTargetUrl());
      }

      // An image URL is preferred. The page icon is sent as PNG bytes only when there is no URL.
      if (!TextUtils.isEmpty(getImageUrl())) {
        linkMessage.imageUrl = getImageUrl().getBytes();
      } else {

        if (mPageReceivedIcon != null) {
          linkMessage.imageData =
              ImageUtils.bitmapToBytes(Bitmap.CompressFormat.PNG, mPageReceivedIcon);
        }
      }
    } catch (Exception e) {
      Log.e("JsWebFragment", "linkMsgBuilder err", e);
    }
    return linkMessage;
  }

  public void getExtraBitmap(final String url) {
    // The download runs on a background executor.
    TaskExecutor2.execute(() -> downloadExtraBitmap(url));
  }

  public WebViewWrapper getWebView() {
    return mWebView;
  }

  @Override
  public boolean handleBackKeyClicked() {
    Logger7.info("JsWebFragment", "handleBackKeyClicked start...");

    if (mJsApiHandler != null
        && mWebViewPermission.getJsPermission().has("historyBack")) {

      // In multi-window mode the page handles back whenever it holds the onHistoryBack permission.
      if (multiWindowExtra != null
          && mWebViewPermission
          .getJsPermission()
          .has("onHistoryBack")) {
        mJsApiHandler.sendJsEvent("onHistoryBack", null);
        Logger7.info("JsWebFragment", "multiWindows handleBackKeyClicked sendJsEvent");
        return true;
      }

      int backStep = dumpHistoryList(mWebView, -1);
      Logger7.info("JsWebFragment", "handleBackKeyClicked backStep", backStep);

      // The page handles back only when back does not close the fragment, history allows the step,
      // the page has left the start URL (or private permission is held), and the fragment is not
      // saved. Every other case falls through to onBack(1).
      if (!mCloseOnBack
          && mWebView.canGoBackOrForward(backStep)
          && (hasPrivatePermission() || !mWebView.getUrl().equals(mUrl))
          && !isFragmentSave()) {
        mJsApiHandler.sendJsEvent("onHistoryBack", null);
        Logger7.info("JsWebFragment", "handleBackKeyClicked sendJsEvent");
        return true;
      }
    }

    boolean bb = onBack(1);
    Logger7.info("JsWebFragment", "handleBackKeyClicked", "ret", bb);
    return bb;
  }

  @Override
  public boolean handleTabRepeatedTaped() {
    // Always returns true, so the tap is consumed even when the bar cannot change.
    if (!topBarStatusCanChange()) {
      return true;
    }
    if (this.mTopBar == null) {
      return true;
    }
    boolean visible = this.mTopBar.getVisibility() == View.VISIBLE;
    if (visible) {
      hideTopBarWithAnimation();
    } else {
      showTopBarWithAnimation();
    }
    return true;
  }

  public void hideTopBarWithAnimation() {

    // Slides the bar up by its full height over 400 ms. GONE is set at once, and the animation
    // plays on the hidden view.
    TranslateAnimation hiddenAction =
        new TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            -1.0f);
    hiddenAction.setDuration(400);
    this.mTopBar.startAnimation(hiddenAction);
    this.mTopBar.setVisibility(View.GONE);
  }

}
