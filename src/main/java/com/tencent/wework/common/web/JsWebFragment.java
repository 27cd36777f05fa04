package com.tencent.wework.common.web;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.tencent.wework.apihost.WWAPIHelper;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.EmptyViewStub;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.dropdown.DropdownMenu;
import com.tencent.wework.common.web.api.MultiWindows_WindowUri;
import com.tencent.wework.common.web.jsapi.bridge.JsWebHandler;
import com.tencent.wework.common.web.multiWindows.MultiWindows;
import com.tencent.wework.foundation.api.observer.INotificationObserver;
import com.tencent.wework.foundation.model.pb.Corpinfo;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.msg.views.floatwindow.floatwindow.FloatIconLayout;
import com.tencent.wework.msg.views.floatwindow.floatwindow.FloatWindowUtils;
import com.tencent.wework.msg.views.floatwindow.floatwindow.ScaleRoundRectView;
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;
import com.tencent.weworklocal.foundation.model.Mail;
import com.tencent.weworklocal.foundation.notification.WeworkNotificationListener;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import moai.oss.local.OssDefine;
import unnamed.BaseDialogUtil;
import unnamed.PermissionHelper;
import unnamed.DefaultLocalFileManager;
import unnamed.JsApiBase;
import unnamed.FragmentLifecycleCallback;
import unnamed.ProxyManager;
import unnamed.UrlHandler;
import unnamed.Notifiable;
import unnamed.LocationEngine;
import unnamed.DefaultListItemClickListener;
import unnamed.DatePickerHelper;
import unnamed.TakePhotoUtil;
import unnamed.DimenRes9;
import unnamed.ActivityPresenter;
import unnamed.DialogListItem;
import unnamed.VoipManager;
import unnamed.ContactNavigator;
import unnamed.ThreadUtil;
import unnamed.StringRes10;
import unnamed.JsLoader;
import unnamed.ShareToolbarHost;
import unnamed.JsMessageLooper;
import unnamed.WebViewWrapper;
import unnamed.AppEventKey;
import unnamed.RecordListener;
import unnamed.InterruptMenuHost;
import unnamed.SchemeHandler;
import unnamed.EnterpriseAppMainHelper;
import unnamed.WebViewMenuBuilder;
import unnamed.ClickFilter;
import unnamed.WebViewPermissionManager;
import unnamed.Logger7;
import unnamed.ValueCallback5;
import unnamed.SpxDecoder;

public class JsWebFragment extends SuperFragment implements TopBarView.OnButtonClickListener, View.OnLongClickListener, INotificationObserver
{
  private static final String TAG = "JsWebFragment";
  private static final String TAG2 = "JsWebFragment.Url";
  private static final String TAG_FULLSCREEN = "JsWebFragment.FullScreen";
  public static final String TAG_SetUserAgent = "SetUserAgent";
  public static final String EXTRA_JUMP_URL = "extra_jump_url";
  public static final String EXTRA_WEB_TITLE = "extra_web_title";
  public static final String EXTRA_WEB_SUB_TITLE = "extra_web_sub_title";
  public static final String EXTRA_WEB_REQUEST_ICON = "extra_web_image_content_url";
  public static final String EXTRA_OPEN_SEND_AUTH = "extra_open_send_auth";
  public static final String EXTRA_WEB_HIDE_TAB_APP_FLOAT = "extra_web_hide_tab_app_float";
  public static final String EXTRA_REQEST_SESSION_KEY = "extra_reqest_session_key";
  public static final String EXTRA_REQEST_BANNER = "extra_reqest_banner";
  public static final String EXTRA_REQUEST_COOKIE = "extra_request_cookie";
  public static final String EXTRA_KEY_PARAM = "extra_key_param";
  public static final String EXTRA_APPLY_TYPE = "extra_apply_type";
  public static final String EXTRA_OPEN_APP_ID = "extra_open_app_id";
  public static final String TOPIC_STATIC_EVENT = "TOPIC_STATIC_EVENT";
  public static final String EXTRA_WEB_VERIFY_PAGE = "extra_web_verify_page";
  public static final String EXTRA_WEB_FORCE_VERIFY_PAGE = "extra_web_force_verfiy_page";
  public static final String EXTRA_WEB_HIDE_COLLECT = "extra_web_hide_collect";
  public static final String SAVE_KEY_URL = "save_key_url";
  public static final String SAVE_KEY_COMPRESS_MODE = "save_key_compress_mode";
  public static final String SAVE_KEY_COMPRESS_RATE = "save_key_compress_rate";
  public static final String SAVE_KEY_CALLBACK_ID = "save_key_callback_id";
  private static String[] TOPICS = { "topic_web_view_event", "TOPIC_STATIC_EVENT", "WWAPIHelper", "wework.verify.event" };
  private View customView;
  private FrameLayout fullscreenContainer;
  private WebChromeClient.CustomViewCallback customViewCallback;
  private static FloatWindowUtils mFloatWindowUtils = FloatWindowUtils.getInstance();

  private static final int SCALE_CIRCLE_START_RADIUS = 20;

  private static final int SCALE_CIRCLE_RADIUS = WwUtil.getDimensionPixelSize(DimenRes9.scale_circle_radius);
  private static final long DURATION_MILLIS = 400L;
  private static final int DELAY_SET_ALPHA_AFTER_SCALECIRCLE = 1000;
  private long configAppId = 0L;

  private Map<Integer, OAuthTask> mOAuthTasks = null;

  private Corpinfo.CorpConfig mCorpConfig;
  private MultiWindows.WindowExtra multiWindowExtra = null;
  MultiWindows_WindowUri multiWindowUri = null;
  private WeworkNotificationListener mWeworkNotificationListener = null;
  public Bundle mBundle;
  public Context mContext;
  AgentConfigManager mAgentConfigMgr;
  private int mFromType;
  private Parcelable mParam;
  private long mMessageRemoteId;
  private long mMessageId;
  private int mMessageSubId;
  private Mail mMail;
  private int mMailAttachmentIndex;
  private String mQrContentType;
  public Activity mActivity;
  private int mAuthType = -1;
  private boolean mEnableRefreshTitle = true;
  private boolean mNeedBlock = true;
  private boolean mHideCollect;
  private boolean mOnlyShowLeftCloseButton;
  private FrameLayout mParent;
  private boolean mLoadingUrl;
  private boolean mReqestSessionKey;
  private String mJumpUrl = null;
  public boolean mOpenWaterMask;
  private int jsapiStatusType = 0;
  private int jsapiColorResource = 0;
  public TopBarView mTopBar = null;
  public ConfigurableTextView mTopBarLeftView;
  private String mWebDescription;
  public WebViewMenuBuilder mMenuBuilder = null;
  private DropdownMenu[] mDropdownMenu = { null };

  private ProgressBar mProgressBar = null;
  private EmptyViewStub mWebErrorPageView;
  private ViewGroup mWebPageLayout = null;
  public WebViewWrapper mWebView = null;

  private List<UrlHandler> mUrlHandlers = new ArrayList();

  public JsWebHandler mJsApiHandler = null;
  private JsMessageLooper mJsMsgLooper = null;
  private JsLoader mJsLoader = null;
  private String mUrl = null;
  String mOriginalUrlRecordByFragment = null;
  private String mUserAgent = null;
  private String mOriginalUserAgent = null;
  private String mTitle = null;
  private String mSubTitle = null;
  public String mIcon = null;

  public Bitmap mPageReceivedIcon = null;
  private ValueCallback5<Uri> mUploadMessage;
  private ValueCallback5<Uri[]> mUploadMessages;
  private boolean mCloseOnBack = false;

  private boolean isHidden = false;

  private long mCurExternalVid = 0L;
  private long mConvId = 0L;
  private JsApiBase choseMedia = null;
  private JsApiBase mCallBackJsapiInterface = null;

  private String mBanner = "";

  private String mCookie = "";
  private String mTransac = "";
  private Map<String, String> mRequestHeaders;
  private String mMenuKey = "";
  private int mLocalPort;
  private boolean mIsLocalH5Login = false;

  /**
   * Callbacks can be added or removed while the list is being iterated without a
   * ConcurrentModificationException. Each iteration sees a snapshot of the list.
   */
  private final CopyOnWriteArrayList<FragmentLifecycleCallback> mLifecycleCallbacks = new CopyOnWriteArrayList();

  private long mOpenId = 0L;
  private boolean mHideFloat;

  private long mAppIdFromBarAdd = 0L;

  private boolean mSupportFloatWindow = false;

  private int navTopbarColor = 0;

  private FloatIconLayout mFloatIconLayout = FloatIconLayout.getInstance();
  private ScaleRoundRectView mScaleRoundRectView;

  private WebViewPermissionManager mWebViewPermission = null;

  private String mFloatSavedUrl = null;
  private String mLastLookUrl = null;
  private Bitmap mExtraBitmap = null;
  private String mExtraTitle = null;
  private final int DEFAULT_SHOW_CLOSE_PAGE_INDEX = -1;

  private String mCurPageUrl = "";
  private ClickFilter clickFilter = new ClickFilter();
  private boolean mNeedClearHistory = false;

  private ShareToolbarHost.Translator localFileManager;

  private Set<String> mDownloadFileUrl = new HashSet();

  private boolean mShowBottomSelect = false;
  public View mBottomSelectView = null;
  boolean isGroupSendWeb = false;
  private boolean needFinishWhenStop = false;
  private boolean hasStop = false;

  /**
   * Handlers are added in this order: API helper, doc, doc drive.
   */
  public final List<SchemeHandler> mWebSchemeHandlers = new ArrayList<SchemeHandler>()
  {
    {
      add(new JsWebFragment.ApiHelperUrlHandler());
      add(new JsWebFragment.DocUrlHandler());
      add(new JsWebFragment.DocDriveUrlHandler());
    }
  };
  private boolean mForceShowMoreAction = false;
  private Bitmap mLongClickBitmap = null;
  private EnterpriseAppMainHelper mEnterpriseAppMainHelper;
  private LocationEngine mRequestLocationEngine = LocationEngine.getInstance();

  private SpxDecoder mSpeex = null;
  private boolean mIsStartRecordVoiceBufferInterfaceSuccess = false;
  public long RECORD_INTERVAL = 500L;
  public long mLastRecordTime = 0L;
  public StringBuilder mRecordString = new StringBuilder();

  String mShareCallbackId = null;

  private String mLishiH5CollectCallbackId = null;
  LinkMessageProto.LinkMessage mCustomForwadMsg = null;
  /**
   * This field stores an ordinal, not the enum itself. Its starting value, WWLT, is 0.
   */
  int mCurrentShareType = ShareType.WWLT.ordinal();
  DatePickerHelper mDatePickerHelper;
  /**
   * -1 is MATCH_PARENT, so a view added with these params fills its container in both directions.
   */
  public static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(-1, -1);
  private static final int MAX_WEBVIEW_CHROMIUM_STATE_SIZE = 400000;
  public static final String WECHAT_OFFICIAL_ACCOUNT_PREFIX = "https://articles.example";
  private View mLoadingCircleView;
  private TextView mLoadingTextView;
  private Notifiable mSetWebviewProxyTaskObserver = new Notifiable()
  {
    @Override
    public void notified()
    {
      Logger7.info("JsWebFragment", "onProxyInitCompleted");

      // The proxy port is read before the waiting state ends and before auth handling starts, so
      // both of those steps see the new port.
      JsWebFragment.this.mLocalPort = ProxyManager.getInstance().getLocalProxyPort();

      JsWebFragment.this.endWaitingProxy();

      JsWebFragment.this.verifyUrlAuthAndHandleST();
    }
  };

  private static final String URL_SPLIT_SIGN = "_wxcurrentmillis";
  private static final String CONTINUE_ERR_URL = "open.portal.example/wwopen/uriconfirm?err_type=continue_visit";
  private static final String URL_PARAM_SESSION_KEY = "sessionkey";
  private String waittingProxyUrl;
  public static final String PROXY_REALM = "SMARTGATE REQUEST ST";
  private static final int PROXY_AUTH_MAX_COUNT = 10;
  private static final String WEBVIEW_CHROMIUM_STATE = "WEBVIEW_CHROMIUM_STATE";
  private static final boolean sEnableTestSpeexFile = false;
  private static final int SHOW_WEB_PROXY_LOADING_THRESHOLD = 3;
  /**
   * This is static, so the count is shared by every fragment instance in the process.
   */
  private static int showWebProxyLoadingCount = 0;
  /**
   * This is static, so once a report has been sent, no fragment in the process sends another.
   */
  private static boolean haveReport = false;

  public static boolean DEBUG = false;
  public static String sDebugRegex = null;
  public static String sDebugReplaceString = null;

  private JsWebFragment.ReportHandler reportHandler = new JsWebFragment.ReportHandler();

  private static HashSet<String> sslSkips = new HashSet();

  private HashSet<String> mNoAuthUrlSet = new HashSet();
  private HashSet<String> mSslErrorUrlSet = new HashSet();

  private HashSet<String> mSchemaWhiteListSet = new HashSet();
  private HashSet<String> mSchemaNoDialogSet = new HashSet();

  private Handler updateTopBarHandler = new Handler();
  private Runnable updateTopBarTask;
  private RecordListener mListener;
  private String mCode = "";
  private String mFailUrl = null;
  private int mApplyType;
  public View.OnClickListener mOnRefreshListener = new View.OnClickListener()
  {
    @Override
    public void onClick(View view)
    {
      JsWebFragment.this.refresh();
    }
  };
  private String mPath = null;
  private String mQrContent = null;
  private int oldRequestOrientation = -1;

  public boolean mForceHideMoreAction = false;
  private ShareToolbarHost iJsHost;

  public JsWebFragment()
  {
    this.updateTopBarTask = new Runnable()
    {
      @Override
      public void run()
      {
        // This does nothing before the web view and top bar exist, and also when only the left
        // close button is meant to be shown.
        if ((JsWebFragment.this.mWebView != null) && (JsWebFragment.this.mTopBar != null) && (!JsWebFragment.this.mOnlyShowLeftCloseButton))
        {
          JsWebFragment.this.ensureTopBarViewGobackButtonStatus();

          // The close button is enabled only when the history can move by showClosePageIndex()
          // steps. The default is -1, which means one page back.
          JsWebFragment.this.enableTopBarViewCloseButton(JsWebFragment.this.mWebView.canGoBackOrForward(JsWebFragment.this.showClosePageIndex()));
        }
      }
    };

    this.mListener = new RecordListener() {
      @Override
      public void onAmplitude(int value) {
      }

      @Override
      public void onDuration(int value) {
      }

      @Override
      public void onBuffer(byte[] buffer) {
        // The log line reads the first three bytes, so the buffer must hold at least three. A
        // shorter buffer throws here, before any script is built.
        Log.i("JsWebFragment", "TestJavaPassBytesToJsActivity.onBuffer " + buffer.length + " " + buffer[0] + " " + buffer[1] + " " + buffer[2]);
        // Flag 2 is Base64.NO_WRAP. It keeps line breaks out of the encoded text, which sits
        // inside a single-quoted JavaScript string literal.
        final String script = "javascript:onBuffer('" + Base64.encodeToString(buffer, 2) + "')";
        // evaluateJavascript is called on the main thread, because onBuffer may be delivered on a
        // recorder thread.
        ThreadUtil.runOnMainThread(
          new Runnable() {
            @Override
            public void run() {
              JsWebFragment.this.mWebView.evaluateJavascript(script, null);
            }
          });
      }

      @Override
      public void onCompletion() {
      }

      @Override
      public void onError() {
      }

      @Override
      public void onStart(int value) {
      }

      @Override
      public void onStop() {
      }
    };

    // Several overrides map to fields whose names do not match the method. getTitle returns mUrl,
    // getDescription returns the target URL, setUrl stores mWebDescription, setSubtitle stores
    // mIcon, isVisible returns mOpenWaterMask and setMode calls onBack.
    this.iJsHost = new ShareToolbarHost()
    {
      @Override
      @Nullable
      public String getDescription()
      {
        return JsWebFragment.this.getTargetUrl();
      }

      @Override
      @Nullable
      public String getTitle()
      {
        return JsWebFragment.this.mUrl;
      }

      @Override
      @Nullable
      public String getIcon()
      {
        return JsWebFragment.this.mIcon;
      }

      @Override
      public int getType()
      {
        return JsWebFragment.this.mFromType;
      }

      @Override
      public void setUrl(@Nullable String value)
      {
        JsWebFragment.this.mWebDescription = value;
      }

      @Override
      public void setSubtitle(@Nullable String value)
      {
        JsWebFragment.this.mIcon = value;
      }

      @Override
      @Nullable
      public View getRootView()
      {
        return JsWebFragment.this.mTopBar;
      }

      @Override
      public void setMode(int mode)
      {
        JsWebFragment.this.onBack(mode);
      }

      @Override
      @Nullable
      public Bundle getExtras()
      {
        return JsWebFragment.this.mBundle;
      }

      @Override
      @Nullable
      public Context getContext()
      {
        return JsWebFragment.this.mActivity;
      }

      @Override
      @NonNull
      public InterruptMenuHost getDetailItem()
      {
        return JsWebFragment.this.mMenuBuilder;
      }

      @Override
      @Nullable
      public ShareToolbarHost.Translator getTranslator()
      {
        if (JsWebFragment.this.localFileManager == null)
        {
          synchronized (JsWebFragment.this)
          {
            // The fragment itself is the lock. The second null check inside it means that when two
            // callers both saw null, only the first one creates the manager and the other returns
            // that same instance.
            if (JsWebFragment.this.localFileManager == null)
              JsWebFragment.this.localFileManager = new DefaultLocalFileManager();
          }
        }
        return JsWebFragment.this.localFileManager;
      }

      @Override
      public void setParams(@Nullable Map<String, String> params)
      {
        JsWebFragment.this.mRequestHeaders = params;
      }

      @Override
      public boolean isVisible()
      {
        return JsWebFragment.this.mOpenWaterMask;
      }

      @Override
      public void setEnabled(boolean enabled)
      {
        // The flag is stored first. If onStop has already run and the activity is not yet
        // finishing, the fragment closes right away instead of waiting for the next stop.
        JsWebFragment.this.needFinishWhenStop = enabled;
        if ((JsWebFragment.this.hasStop) && (!JsWebFragment.this.getActivity().isFinishing()))
          JsWebFragment.this.finish();
      }

      @Override
      @Nullable
      public Corpinfo.CorpConfig getCorpConfig()
      {
        return JsWebFragment.this.mCorpConfig;
      }
    };
  }

  private void moveToFloatWindow()
  {
    // Float info is added only once per fragment. setFragmentSave(true) below stops a repeated
    // call from adding a second entry.
    if (!isFragmentSave())
    {
      // The host activity must be a SuperActivity, otherwise this cast throws.
      String reportUid = ((SuperActivity)getActivity()).mReportUid;
      String title;
      // The title comes from the top bar when an open id is set. Otherwise mTitle is used, unless
      // a message id is set and mExtraTitle is non-empty, in which case mExtraTitle wins.
      if (this.mOpenId == 0L)
        if (this.mMessageId == 0L)
          title = this.mTitle;
        else if (TextUtils.isEmpty(this.mExtraTitle))
          title = this.mTitle;
        else
          title = this.mExtraTitle;
      else
        title = getTopBarWebTitle(this.mTitle);
      AppEventKey.Entry entry = AppEventKey.getInstance().getEntry(reportUid);
      // A real report index is used only for pages opened with an open id. All other pages pass
      // -1.
      int index = this.mOpenId > 0L ? entry.index : -1;
      // When no title could be found, the last viewed URL is shown as the float window label.
      mFloatWindowUtils.addFloatInfo(this, mFloatWindowUtils.createFloatInfo(this.mFloatSavedUrl, TextUtils.isEmpty(title) ? this.mLastLookUrl : title, this.mPageReceivedIcon, System.currentTimeMillis(), this.mOpenId, index), getActivity().getWindow());

      setFragmentSave(true);
    }
    // This is reset on every call, even when the float info was already saved.
    FloatWindowUtils.sExpanded = false;

    // The content is made transparent before finish() so it does not flash during the exit.
    // showWebContent runs 1000 ms later to restore it.
    this.mParent.setAlpha(0.0F);
    finish();

    // The delayed task runs after finish() has been called, so showWebContent must cope with a
    // fragment that is closing.
    new Handler().postDelayed(()-> this.showWebContent(), 1000L);
  }

  private void loadUrlAfterAuth(String url)
  {
    // mUrl is set before handleST so that the current URL is in place while the session-ticket
    // step runs.
    this.mUrl = url;
    handleST(this.mUrl, new ICommonStringCallback()
    {
      @Override
      public void onResult(int code, String result)
      {
        // The callback result replaces mUrl whatever the code is, and the page is loaded from that
        // value.
        JsWebFragment.this.mUrl = result;
        JsWebFragment.this.checkAndLoadUrl();
      }
    });
  }

  private void addContact(final String jsonContact)
  {
    final List tList = new ArrayList();
    DialogListItem newContact = new DialogListItem(getString( StringRes10.new_contact ), () -> ContactNavigator.getInstance().addNewContact("", jsonContact, "", ""));
    tList.add(newContact);

    DialogListItem addContact2ExistContat = new DialogListItem( getString(  StringRes10.add_to_existing_contact ));
    addContact2ExistContat.clickAction = () -> this.addContactOption(tList, jsonContact);

    BaseDialogUtil.showListDialog(getActivity(), null, tList, new DefaultListItemClickListener());
  }

  private void addPhotoFromCamera()
  {
    PermissionHelper.requestCameraPermission(getActivity(), new PermissionHelper.PermissionCallback()
    {
      @Override
      public void call(boolean granted)
      {
        // The storage request starts only after the camera request has returned, so the two
        // prompts never overlap.
        PermissionHelper.requestStoragePermission(JsWebFragment.this.getActivity(), new PermissionHelper.PermissionCallback()
        {
          @Override
          public void call(boolean storageGranted)
          {
            ActivityPresenter.startCamera(JsWebFragment.this.getActivity(), TakePhotoUtil.getCaptureTarget(), new Bundle(), 1105, VoipManager.getInstance().checkVoip(true));
          }
        });
      }
    });
  }

  public class ApiHelperUrlHandler
    implements SchemeHandler
  {
    public ApiHelperUrlHandler()
    {
    }

    @Override
    public boolean handleUrl(String uri)
    {
      // When WWAPIHelper takes the URL, the page closes 800 ms later and the URL counts as
      // handled. Otherwise the next handler gets it.
      if (WWAPIHelper.tryHandleApiUrl(uri, JsWebFragment.this.getActivity()))
      {
        ThreadUtil.runOnMainThreadDelayed(new Runnable()
        {
          @Override
          public void run()
          {
            JsWebFragment.this.finish();
          }
        }
        , 800L);
        return true;
      }
      return false;
    }
  }

  /**
   * Ordinals of these constants are kept in int fields, so reordering or inserting constants
   * changes what the stored values mean.
   */
  public static enum ShareType
  {
    WWLT, WX, WWSC;
  }

  public class OAuthTask
  {
    public String url;
    public String name;

    public OAuthTask(String urlz, String namez)
    {
      this.url = urlz;
      this.name = namez;
    }
  }

  // Reports once per process when the proxy loading view stays visible for more than 3 seconds.
  public static class ReportHandler extends Handler
  {
    /**
     * The flag is checked first and set only after the report call, so a report that throws leaves
     * the flag false and a later run can try again.
     */
    public Runnable reportRunnable = () -> {
      if (haveReport) {
        return;
      }

      Logger7.info("JsWebFragment_ReportHandler", "show loading more than 3s, report now");

      OssDefine.SHOW_WEB_PROXY_LOADING.report(Integer.valueOf(ProxyManager.getInstance().getCurrentProxyStatus().getCode()));

      haveReport = true;
    };

    private ReportHandler()
    {
    }

    public void scheduleReport()
    {
      // Each call posts another copy of the runnable. Any earlier pending copy is not removed
      // here.
      postDelayed(this.reportRunnable, 3000L);
    }

    /**
     * This removes every pending copy of the runnable. Call it when the loading view hides before
     * 3000 ms, so that no report is sent.
     */
    public void cancelReport() {
      removeCallbacks(this.reportRunnable);
    }
  }
}
