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
import com.tencent.proxy.ProxyTaskManager;
import unnamed.UrlHandler;
import unnamed.Notifiable;
import unnamed.LocationEngine;
import unnamed.ItemRunnableClickListener;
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
import android.content.Intent;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.views.WwWebView;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.wework.foundation.model.pb.WwRichmessageBase;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.weworklocal.foundation.callback.CheckUriOAuth2Callback2;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.ForbidUrlService;
import com.tencent.weworklocal.foundation.model.User;
import java.util.Iterator;
import unnamed.PrivateJsBridgeApi;
import unnamed.StringUtil;
import unnamed.JsBridgeApi;
import unnamed.ContactSelectRouter;
import unnamed.StringUtils3;
import unnamed.ResStrings;
import unnamed.CollectionEntity;
import unnamed.ToastUtil2;
import unnamed.FavoriteManager;
import unnamed.MessageManager;
import unnamed.ProxyUrlUtil;
import unnamed.OpenApiManager;
import unnamed.ShareHelper2;
import unnamed.DefaultJsBridgeApi;
import unnamed.ZipAppUrlHelper;
import unnamed.SendOptions;
import android.content.pm.ActivityInfo;
import android.os.Build;
import androidx.fragment.app.FragmentActivity;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import java.net.URL;
import java.util.HashMap;
import java.util.UUID;
import unnamed.LinkInfo;
import unnamed.ConfigFactory;
import unnamed.ActivityStackManager2;
import unnamed.ResultCallback3;
import unnamed.StepCounterManager;
import unnamed.Logger3;
import unnamed.FeatureSwitch;
import unnamed.DrawableRes10;
import unnamed.ViewIds11;
import unnamed.ImageUtils;
import unnamed.TaskExecutor2;
import unnamed.FileTypeUtil;
import unnamed.AccountProvider;
import unnamed.FileDownloadHelper;
import unnamed.IndexedList;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.wework.api.model.BaseMessage;
import com.tencent.wework.common.web.jsapi.devKit.JsExtFuncRegister;
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol;
import com.tencent.wework.foundation.model.pb.WwLoginKeys;
import com.tencent.weworklocal.foundation.logic.MeetingPluginService;
import unnamed.PrivateUrlChecker;
import unnamed.IWebSettings;
import unnamed.StringUtil3;
import unnamed.OAuthHelper;
import unnamed.ActivityHost;
import unnamed.DensityUtil;
import unnamed.EnterpriseAppDataListener;
import unnamed.Base64Utils;
import unnamed.SharedPreferenceUtil;
import unnamed.UrlAuthHelper;
import unnamed.CheckJsApiFreqFuture;
import unnamed.ConfigManager2;
import unnamed.CheckPermissionFuture;
import android.app.Dialog;
import android.content.DialogInterface;
import com.shsrmzf.ssbzwy.wxapi.WXEntryActivity;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.wxapi.WXSDKEngine;
import com.tencent.weworklocal.foundation.callback.IGetApprovalSessionCallback;
import com.tencent.weworklocal.foundation.callback.IRedEnvelopesQueryDetailCallBack;
import com.tencent.weworklocal.foundation.logic.RedEnvelopesService;
import com.tencent.weworklocal.foundation.logic.WorkflowApplyService;
import com.tencent.weworklocal.foundation.model.RedEnvelopesQueryDetailResult;
import java.util.Arrays;
import unnamed.BoolJsApi;
import unnamed.JsInterfaceHandler;
import unnamed.Md5Util;
import unnamed.DialogUtil;
import unnamed.EnterpriseMgrProvider;
import unnamed.MediaPathUtil;
import unnamed.KvMessageParser;
import unnamed.IntentFactory;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.webkit.ConsoleMessage;
import android.webkit.WebResourceResponse;
import android.widget.LinearLayout;
import java.lang.ref.SoftReference;
import unnamed.WebFragmentRegistry;
import unnamed.RequestInfo;
import unnamed.ColorIds;
import unnamed.HashUtil;
import unnamed.CookieHelper;
import unnamed.DefaultWebChromeClient;
import unnamed.BaseWebViewClient;
import androidx.core.graphics.drawable.DrawableCompat;
import unnamed.JsApiHandler2;
import unnamed.ColorCompat;
import unnamed.SslErrorCallback;
import unnamed.SensitiveInfoHook;
import unnamed.FontEngine;
import android.content.ContentResolver;
import android.graphics.BitmapFactory;
import com.google.gson.JsonArray;
import com.tencent.wework.common.views.dialog.CustomListDialog;
import com.tencent.wework.common.views.dialog.ShareDialog;
import com.tencent.wework.setting.api.AppItemData;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import unnamed.Callbacks;
import unnamed.QrScanner;
import unnamed.ScanActionCallback;
import unnamed.LifecycleBinder;
import unnamed.JsonHelper;
import unnamed.ContractsCallback;
import unnamed.ConversationManager2;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import com.tencent.wework.common.views.JsPermissionConfirmDialog;
import com.tencent.weworklocal.foundation.callback.ICommonBooleanCallback;
import unnamed.ViewUtil;
import unnamed.ColorRes6;
import unnamed.ConfirmDialogBuilder;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import com.tencent.mm.plugin.appbrand.jsapi.extension.share.ShareAppMessageParcel;
import com.tencent.weworklocal.foundation.callback.CheckJSAPICallback;
import com.tencent.weworklocal.foundation.model.pb.GraySwtichKeys;
import com.tencent.weworklocal.msg.api.HelpBarAddEditLinkData;
import java.net.MalformedURLException;
import org.json.JSONException;
import org.json.JSONObject;
import unnamed.MailManager;
import unnamed.AnimIds;
import unnamed.LayoutRes8;
import unnamed.FloatWindowData;
import unnamed.FeatureFlags4;
import android.os.SystemClock;
import com.google.gson.Gson;
import com.tencent.wework.common.build.BuildConfig;
import com.tencent.wework.common.fusionjsapi.api.FusionJsApiCheckSchedule;
import com.tencent.wework.common.fusionjsapi.api.FusionJsApiWedocSelectDoc;
import com.tencent.wework.common.fusionjsapi.api.FusionJsApiWedriveSelectDir;
import com.tencent.wework.common.utils.YZYReflectionUtil;
import com.tencent.wework.common.web.jsapi.JsFuncStartMeeting;
import com.tencent.wework.common.web.jsapi3rd.JSFuncGetNetworkType;
import com.tencent.wework.common.web.jsapi3rd.JSFuncRequestCert;
import com.tencent.wework.common.web.jsapi3rd.JSFuncSendChatMessage;
import com.tencent.wework.common.web.jsapi3rd.bluetooth.JsApiOpenBluetoothAdapter;
import com.tencent.wework.common.web.jsapi3rd.iBeacon.JsApiStartBeaconDiscovery;
import com.tencent.wework.common.web.jsapi3rd.vpn.StartVPNForGDZF;
import com.tencent.wework.common.web.json.OpenEnterpriseContactParams;
import com.tencent.wework.common.web.zipApp.ZipAppManager;
import com.tencent.wework.foundation.model.pb.WwAllconfig;
import com.tencent.wework.msg.api.ShowLocationActivity_OpenLocation;
import unnamed.AccountJsApi;
import unnamed.ActionSheetJsApi;
import unnamed.AgentConfigJsApi;
import unnamed.AppConfig;
import unnamed.AppInfoJsApi;
import unnamed.AppItemListener;
import unnamed.AppLinkJsApi;
import unnamed.AttendanceManager;
import unnamed.BeaconJsApi;
import unnamed.BioassayAuthenticationJsApi;
import unnamed.BluetoothJsApi;
import unnamed.BrowserJsApi;
import unnamed.CalendarJsApi;
import unnamed.CameraJsApi;
import unnamed.CertListJsHandler;
import unnamed.CertSignJsHandler;
import unnamed.ChatInfoJsApi;
import unnamed.ChatJsApi;
import unnamed.ChooseVideoJsApi;
import unnamed.ClipboardJsApi;
import unnamed.ColorUtil;
import unnamed.CompassBridge;
import unnamed.ContactJsApi;
import unnamed.JsApiSelectEnterpriseContact;
import unnamed.ConversationJsApi;
import unnamed.CorpInfoJsApi;
import unnamed.CreateDocAction;
import unnamed.DeleteCertJsApi;
import unnamed.DocumentJsApi;
import unnamed.DownloadVideoJsApi;
import unnamed.FaceIdJsApi;
import unnamed.FaceVerifyJsApi;
import unnamed.FileJsApi;
import unnamed.GetAuthCodeFunc;
import unnamed.GetCurExternalChatApi;
import unnamed.GpsJsApi;
import unnamed.HideMenuItemsHandler;
import unnamed.HideMenuItemsRequest;
import unnamed.HistoryBackJsApi;
import unnamed.ImageLoadCallback;
import unnamed.ImageScanJsApi;
import unnamed.ImageSizeRes;
import unnamed.InitCertJsApi;
import unnamed.IsVpnOnlineHandler;
import unnamed.JsApiRegistry;
import unnamed.JsApiUtil2;
import unnamed.JsGetContextFunction;
import unnamed.JsGetCurExternalContact;
import unnamed.JsHideTabFunc;
import unnamed.JsOpenChatWithMsg;
import unnamed.JsShowTabFunction;
import unnamed.JsStartDlnaFunction;
import unnamed.LocalFileDataApi;
import unnamed.MapResultJsApi;
import unnamed.MediaJsApi;
import unnamed.MeetingPatterns;
import unnamed.MenuAppJsApi;
import unnamed.MenuJsApi;
import unnamed.MessageImageCache;
import unnamed.MomentsSettingJsFunc;
import unnamed.NetworkJsApi;
import unnamed.NotificationJsApi;
import unnamed.OcrBridge;
import unnamed.OpenAppJsApi;
import unnamed.OpenChatWithMsgJsApi;
import unnamed.OpenEnterpriseChatJsInterface;
import unnamed.OpenUrlJsApi;
import unnamed.PackageReporter;
import unnamed.PageVisibilityJsApi;
import unnamed.PermissionJsApis;
import unnamed.PhoneJsApi;
import unnamed.PhotoPickerJsApi;
import unnamed.ProgressJsApi;
import unnamed.PromiseJsApiRequest;
import unnamed.QqJsApi;
import unnamed.ScanResultCallback2;
import unnamed.ScreenJsApi;
import unnamed.ScreenshotJsApi;
import unnamed.SearchFileChooser;
import unnamed.SelectExternalContactJsApi;
import unnamed.SensorJsApi;
import unnamed.ShareMenuJsApi;
import unnamed.ShareToExternalChatHandler;
import unnamed.ShareToExternalContactHandler;
import unnamed.ShareToExternalMomentsJsApi;
import unnamed.ShowMenuJsApi;
import unnamed.SoundJsApi;
import unnamed.StartVpnJsApi;
import unnamed.StopVPNHandler;
import unnamed.SuperActivityJsApi;
import unnamed.SystemInfoJsApi;
import unnamed.TelephonyJsApi;
import unnamed.TitleMenuJsApi;
import unnamed.ToolbarMenuJsApi;
import unnamed.UpgradeCertJsApi;
import unnamed.UploadVideoJsApi;
import unnamed.UploadVideoJsApi2;
import unnamed.VideoJsApi;
import unnamed.VoicePlayer;
import unnamed.VpnStatusJsApi;
import unnamed.WedriveSelectFileApi;
import unnamed.WxOpenUrlJsApi;
import unnamed.WxPayFunction;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import com.tencent.wework.setting.api.STATUS_TEXT_COLOR;
import unnamed.SelectLocationApi;
import unnamed.LocaleUtil2;
import unnamed.ExchangeStJsApi;
import unnamed.UrlFormatter;
import android.content.res.Configuration;
import com.tencent.wework.common.imgcache.ImageCache;
import com.tencent.wework.common.web.multiWindows.MultiWindowsEvent;
import com.tencent.wework.msg.MediaSendData;
import com.tencent.weworklocal.foundation.callback.ICommonConversationOperateCallback;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.wwl.jsfunnext.reverse.adapter.JsExtFuncThirdCAReverseApiManager;
import java.io.File;
import org.json.JSONArray;
import unnamed.AlbumBucketLoader;
import android.webkit.WebView;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;
import com.tencent.smtt.export.external.interfaces.IX5WebViewBase;
import com.tencent.wework.common.controller.imageloader.glide.MainThreadRequestListener;
import com.tencent.wework.foundation.api.notification.NotificationInfo;
import unnamed.ImageLoader;
import android.graphics.Canvas;
import com.tencent.weworklocal.foundation.callback.IPostApprovalImageCallback;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;
import com.tencent.wework.audio.AudioConfig;
import unnamed.DocTypeManager;
import unnamed.QyDiskProvider;
import unnamed.UrlAuthHelper;
import unnamed.VoicePlaybackManager;
import unnamed.RecordManager;
import unnamed.RecordParams;
import unnamed.PlayerCallback;

public class JsWebFragment extends SuperFragment implements TopBarView.OnButtonClickListener, View.OnLongClickListener, INotificationObserver, TopBarView.TopBarCallback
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
      JsWebFragment.this.mLocalPort = ProxyTaskManager.INSTANCE.getPort();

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
    // getDescription returns the target URL, setUrl stores mWebDescription, getSubtitle and
    // setSubtitle use mIcon, isVisible returns mOpenWaterMask and setMode calls onBack.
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
      @Nullable
      public String getSubtitle()
      {
        return JsWebFragment.this.mIcon;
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
    FloatWindowUtils.isExpanded = false;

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
    addContact2ExistContat.action = () -> this.addContactOption(tList, jsonContact);

    BaseDialogUtil.showListDialog(getActivity(), null, tList, new ItemRunnableClickListener());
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
      if (WWAPIHelper.handleUrl(uri, JsWebFragment.this.getActivity()))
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

      OssDefine.SHOW_WEB_PROXY_LOADING.report(Integer.valueOf(ProxyTaskManager.INSTANCE.getStatus().getCode()));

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

  final void checkPermission(final JsApiBase jsApi, final String apiName, final int permissionType, final Bundle data) {
      final long appId = getMatchedAppId();
      Logger7.log(4, "JsWebFragment", "checkPermission appId:" + appId + " permissionType:" + permissionType);
      // Zero means no app matched the page, so the call fails with code 3.
      if (appId == 0) {
          jsApi.notifyFail(apiName, 3, "unknown appId.");
          return;
      }
      // Blocked only when user data is disabled and this jsApi may not call its event.
      if (!WwUtil.delegate.isJsapiUserdataEnable() && !jsApi.canJsCall(jsApi.event)) {
          jsApi.notifyFail(apiName, 3, "ww304JsapiUserDataEnable false");
          return;
      }
      PermissionHelper.PermissionCallback callback = new PermissionHelper.PermissionCallback() {
          @Override
          public void call(boolean hasPermission) {
              if (hasPermission) {
                  JsWebFragment.this.checkUserPermission(appId, jsApi, apiName, permissionType, data);
              } else {
                  jsApi.notifyFail(apiName, 2, "no permission");
              }
          }
      };
      // Types map to step count (0), contacts (1) and calendar (2), the same mapping
      // checkUserPermission uses.
      switch (permissionType) {
          case 0:
              PermissionHelper.requestStepCountPermission(getActivity(), callback);
              break;
          case 1:
              PermissionHelper.requestContactsPermission(getActivity(), callback);
              break;
          case 2:
              PermissionHelper.requestCalendarPermission(getActivity(), callback);
              break;
      }
  }

  private void checkUserPermission(long appId, JsApiBase jsApi, String apiName, int permissionType, Bundle data) {
      int result = OpenApiManager.getInstance().GetShouldAskUserPermission(appId, permissionType);
      Logger7.log(4, "JsWebFragment", "checkPermission result :" + result);
      // 0: already granted, 1: ask the user, 2: refused
      if (result != 0) {
          // Any result other than 0, 1 or 2 returns without performing the action.
          switch (result) {
              case 1:
                  showPermissionConfirmDialog(appId, jsApi, apiName, permissionType, data);
                  break;
              case 2:
                  jsApi.notifyFail(apiName, 2, "error_not_authorized");
                  break;
          }
          return;
      }
      switch (permissionType) {
          case 0:
              getStepCount(jsApi, apiName);
              break;
          case 1:
              readContacts(jsApi, apiName);
              break;
          case 2:
              writeCalendar(jsApi, apiName, data);
              break;
      }
  }

  private JsBridgeApi chooseJsBridgeApi() {
      if (hasPrivatePermission()) {
          return PrivateJsBridgeApi.INSTANCE;
      }
      return DefaultJsBridgeApi.INSTANCE;
  }

  private void addVideoFromCamera() {
      PermissionHelper.requestCameraPermission(getActivity(), new PermissionHelper.PermissionCallback() {
          @Override
          public void call(boolean hasPermission) {
              PermissionHelper.requestAudioPermission(JsWebFragment.this.getActivity(), new PermissionHelper.PermissionCallback() {
                  @Override
                  public void call(boolean audioPer) {
                      String outputFile = TakePhotoUtil.getOutputFilePath();
                      Bundle bundle = new Bundle();
                      ActivityPresenter.startCameraForResult(JsWebFragment.this.getActivity(), outputFile, bundle, 1111, VoipManager.getInstance().checkVoip(true));
                  }
              });
          }
      });
  }

  private void changeOrientationForFullScreenVedio(int orientation) {
      Activity activity = this.mActivity;
      if (activity == null) {
          return;
      }
      if (orientation != (this.oldRequestOrientation = activity.getRequestedOrientation())) {
          this.mActivity.setRequestedOrientation(orientation);
          Logger7.info("JsWebFragment.FullScreen", "set request orientation for full screen: ", orientation);
      }
  }

  private void checkForbidUrlBeforeLoad(ICommonResultCallback waitingForProxyCallback) {
      ForbidUrlService fu = ForbidUrlService.getService();
      if (fu != null) {
          fu.isAllowLoadUrl(this.mUrl, waitingForProxyCallback);
      } else {
          waitingForProxyCallback.onResult(0);
      }
  }

  private void checkProxyAndLoadUrl(String url) {
      Logger7.info("JsWebFragment", "checkProxyAndLoadUrl " + url);
      if (this.mWebView == null) {
          Logger7.warn("JsWebFragment", "check proxy And can loadUrl but mWebView is null");
          return;
      }
      if (!ProxyUrlUtil.isProxyUrl(url)) {
          this.mWebView.loadUrl(url);
      } else if (!ProxyUrlUtil.isProxyEnabled()) {
          setErrorPageMode(105, ProxyTaskManager.INSTANCE.getStatus().getCode(), "", url, null);
      } else {
          // Assigned before waitingForProxyCompleted runs.
          this.waittingProxyUrl = url;
          waitingForProxyCompleted();
      }
  }

  private boolean checkNetworkError() {
      if (currentIsOfflineApp()) {
          return false;
      }
      if (!NetworkUtil.isNetworkConnected()) {
          Logger7.verbose("JsWebFragment.Url", "loadUrl no conn, mReqestSessionKey:", this.mReqestSessionKey, " mLoadingUrl:", this.mLoadingUrl);
          setErrorPageMode(1, -1, null, null, null);
          return true;
      }
      return false;
  }

  private void checkOAuth(final WebViewWrapper view, String url, final String currentUrl) {
      Logger7.log(4, "JsWebFragment", "shouldOverrideUrlLoading CheckOAuth2URL start");
      OpenApiManager.getInstance().CheckOAuth2URL(url, new CheckUriOAuth2Callback2() {
          @Override
          public void onResult(int error, byte[] data) {
              boolean bBlock;
              boolean bBlock2;
              String redirecturl = null;
              // Reset on every result so a banner from an earlier check never survives. Only
              // filterType 2 sets it again.
              JsWebFragment.this.mBanner = "";
              try {
                  // If parsing throws before redirecturl is assigned, it stays null and the
                  // banner stays empty, so the decisions below fall back to url.
                  WwOpenapi.CheckOAuthRsp rs = WwOpenapi.CheckOAuthRsp.parseFrom(data);
                  redirecturl = StringUtils3.bytesToString(rs.redirecturl);
                  if (ZipAppUrlHelper.INSTANCE.isLocalHostUrl(redirecturl)) {
                      String strBefore = redirecturl;
                      Logger7.info("JsWebFragment", "zipapp redirecturl before: " + strBefore);
                      redirecturl = ZipAppUrlHelper.INSTANCE.resolveLocalHostUrl(JsWebFragment.this.multiWindowUri, redirecturl);
                      Logger7.info("JsWebFragment", "zipapp redirecturl after: " + redirecturl);
                  }
                  if (rs.filterType == 2) {
                      JsWebFragment.this.mBanner = StringUtils3.bytesToString(rs.bannerMsg);
                  }
              } catch (Throwable th) {
              }
              JsWebFragment.this.updatebanner();
              // bBlock means keep the requested url instead of following the redirect. It is set
              // when the redirect is the continue_visit confirmation page and mNeedBlock is
              // already cleared, or when the current page is itself that confirmation page.
              if (JsWebFragment.this.mNeedBlock || redirecturl == null || !redirecturl.contains("open.work.weixin.qq.com/wwopen/uriconfirm?err_type=continue_visit")) {
                  if (currentUrl == null || !currentUrl.contains("open.work.weixin.qq.com/wwopen/uriconfirm?err_type=continue_visit")) {
                      bBlock = false;
                  } else {
                      bBlock = true;
                  }
              } else {
                  bBlock = true;
              }
              String urlnew = (!bBlock && !TextUtils.isEmpty(redirecturl)) ? redirecturl : url;
              if (TextUtils.isEmpty(urlnew)) {
                  urlnew = url;
              }
              // Choosing the confirmation page clears mNeedBlock for the rest of this fragment's
              // life. From then on a redirect to it gives bBlock true, so it is followed only
              // once.
              if (urlnew != null && urlnew.contains("open.work.weixin.qq.com/wwopen/uriconfirm?err_type=continue_visit")) {
                  JsWebFragment.this.mNeedBlock = false;
              }
              // Used only in the log line below.
              String responseRedirectUri = Uri.parse(redirecturl != null ? Uri.decode(redirecturl) : "").getQueryParameter("redirect_uri");
              // A parameter-error page from open.work.weixin.qq.com sends the flow to the same
              // branch as error 1100, not to the error == 0 path.
              if (redirecturl != null ? redirecturl.contains("open.work.weixin.qq.com") && redirecturl.contains("err_type=param_err") : false) {
                  bBlock2 = true;
              } else {
                  bBlock2 = false;
              }
              Logger7.log(4, "JsWebFragment", "shouldOverrideUrlLoading CheckOAuth2URL result, errorCode: " + error + ", mBanner: " + JsWebFragment.this.mBanner + ", mNeedBlock: " + JsWebFragment.this.mNeedBlock + ", isHaveWeixinUa: " + JsWebFragment.this.isHaveWeixinUa() + ", isRemoveWxUa: " + bBlock2 + "\nredirecturl: " + redirecturl + "\nresponseRedirectUri: " + responseRedirectUri + "\ncurretnUrl: " + currentUrl + "\nmUrl: " + JsWebFragment.this.mUrl + "\nurlnew:" + urlnew + "\nurl:" + url);
              // Error 0 loads urlnew through getValidUrl. Any other error except 1100 shows the
              // no-connection error page.
              if (error != 1100 && !bBlock2) {
                  if (error == 0) {
                      String validUrl = JsWebFragment.this.getValidUrl(urlnew);
                      // mUrl is updated before loading so it tracks the page actually requested.
                      JsWebFragment.this.mUrl = validUrl;
                      view.stopLoading();
                      view.loadUrl(validUrl);
                      Logger7.log(4, "JsWebFragment", "shouldOverride Oauth url 4 " + validUrl);
                  } else {
                      JsWebFragment.this.setErrorPageMode(1, -1, null, null, null);
                      Logger7.log(4, "JsWebFragment", "shouldOverride Oauth url 5 " + url);
                  }
              } else if (!TextUtils.isEmpty(redirecturl)) {
                  boolean isRemoveUa = false;
                  if (!TextUtils.isEmpty(currentUrl)) {
                      Uri curUri = Uri.parse(currentUrl);
                      String curHost = curUri.getHost();
                      // The Weixin marker is dropped only while the user agent has it and the
                      // current host ends in ".qq.com" but is neither open.work.weixin.qq.com
                      // nor open.weixin.qq.com. For example, "mail.qq.com" drops it and
                      // "open.weixin.qq.com" keeps it.
                      if (JsWebFragment.this.isHaveWeixinUa() && !curHost.startsWith("open.work.weixin.qq.com") && !curHost.startsWith("open.weixin.qq.com") && curHost.endsWith(".qq.com")) {
                          isRemoveUa = true;
                      }
                  }
                  if (isRemoveUa) {
                      view.stopLoading();
                      // Built from mOriginalUserAgent, not from the string currently set on the
                      // view.
                      view.getSettings().setUserAgentString(WwWebView.getCustomUserAgentWithoutWx(JsWebFragment.this.mOriginalUserAgent));
                      if (!TextUtils.isEmpty(currentUrl)) {
                          view.loadUrl(currentUrl);
                          Logger7.log(4, "JsWebFragment", "shouldOverride Oauth url 1 " + currentUrl);
                      } else if (JsWebFragment.this.mUrl != null) {
                          view.loadUrl(JsWebFragment.this.mUrl);
                      }
                  } else {
                      view.stopLoading();
                      view.loadUrl(redirecturl);
                      Logger7.log(4, "JsWebFragment", "shouldOverride Oauth url 2 " + JsWebFragment.this.mUrl);
                  }
              } else {
                  // With no redirect at all, url is recorded in mNoAuthUrlSet and loaded
                  // unchanged.
                  view.stopLoading();
                  if (url != null) {
                      JsWebFragment.this.mNoAuthUrlSet.add(url);
                      view.loadUrl(url);
                  }
                  Logger7.log(4, "JsWebFragment", "shouldOverride Oauth url 3 " + url);
              }
              Logger7.info("JsWebFragment", "shouldOverride checkOAuth", "SetUserAgent", JsWebFragment.this.mWebView.getSettings().getUserAgentString());
          }
      });
  }

  private void clearCurPageUrl() {
      this.mCurPageUrl = "";
      Logger7.info("JsWebFragment", "clearCurPageUrl end! ");
  }

  private void clearWebViewHistoryIfNotEqualCurPageUrl(View webView, String pageUrl) {
      if (StringUtils3.isBlankString(this.mCurPageUrl)) {
          return;
      }
      String pageUrl2 = this.mWebView.getOriginalUrl();
      if (StringUtils3.isBlankString(pageUrl2)) {
          Logger7.debug("JsWebFragment", "OriginalUrl is null.");
      } else {
          pageUrl = pageUrl2;
      }
      if (StringUtil.isSameUrl(pageUrl, this.mCurPageUrl)) {
          return;
      }
      this.mWebView.clearHistory();
      clearCurPageUrl();
  }

  private void doForwardMsg(Intent intent) {
      boolean result;
      if (intent == null) {
          return;
      }
      LinkMessageProto.LinkMessage lm = getCurPageLinkMessage();
      IContactItem[] items = ContactSelectRouter.getInstance().getSelectedResultFromIntent(intent);
      int forwardOpType = ContactSelectRouter.getInstance().getForwardOpTypeFromIntent(intent);
      IMsgItem imi = MessageManager.getInstance().initMsgItem();
      imi.setContentType(13);
      imi.setLinkMessages(lm);
      WwRichmessageBase.RichMessage rm = MessageManager.getInstance().parseRichMessage(intent);
      SendOptions sendOptions = null;
      if (rm != null) {
          sendOptions = new SendOptions();
          sendOptions.setRichMessage(rm);
          sendOptions.setSendAsRich(true);
      }
      boolean isSuccess = false;
      ArrayList<User> users = new ArrayList<>();
      if (this.mFromType == 3) {
          StatisticsUtil.report(78502182, "my_favorite_send", 1);
      }
      for (IContactItem item : items) {
          switch (item.getType()) {
              case 1:
                  users.add(item.getUser());
                  break;
              case 3:
                  Context context = this.mContext;
                  long itemId = item.getItemId();
                  // When checkSelfExit is true the whole method returns here, so later items and
                  // the user forwards below are skipped and no toast is shown.
                  if (MessageManager.getInstance().checkSelfExit(context, itemId)) {
                      return;
                  }
                  // Each successful conversation forward shows its own toast, separate from the
                  // one for users at the end.
                  if (MessageManager.getInstance().forwardMessage(getActivity(), itemId, imi, sendOptions)) {
                      ToastUtil2.showToast(ResStrings.send_success);
                  }
                  break;
          }
      }
      if (!WwUtil.isCollectionEmpty(users)) {
          // A forwardOpType other than 0 or -1 sends to each user separately, and success means
          // at least one send succeeded. Otherwise all users go in a single call.
          if (forwardOpType != 0 && forwardOpType != -1) {
              // forward to each user one by one; success if any of them succeeded
              Iterator<User> it = users.iterator();
              boolean isSuccess2 = isSuccess;
              while (true) {
                  if (!it.hasNext()) {
                      isSuccess = isSuccess2;
                      break;
                  }
                  User[] userArray = {it.next()};
                  boolean isUserSuccess = MessageManager.getInstance().forwardMessage(getActivity(), userArray, imi, sendOptions);
                  if (isSuccess2 || isUserSuccess) {
                      result = true;
                  } else {
                      result = false;
                  }
                  isSuccess2 = result;
              }
          } else {
              User[] array = (User[]) users.toArray(new User[users.size()]);
              if (MessageManager.getInstance().forwardMessage(getActivity(), array, imi, sendOptions)) {
                  isSuccess = true;
              }
          }
      }
      if (isSuccess) {
          ToastUtil2.showToast(ResStrings.send_success);
      }
  }

  private void doForwardOrginalMsg(Intent intent) {
      if (intent == null) {
          return;
      }
      IContactItem[] items = ContactSelectRouter.getInstance().getSelectedResultFromIntent(intent);
      if (items == null) {
          return;
      }
      boolean isSuccess2 = false;
      IMsgItem imi = null;
      if (this.mMail == null) {
          imi = MessageManager.getInstance().getMessageItem(this.mConvId, this.mMessageRemoteId, this.mMessageId, this.mMessageSubId);
          if (imi == null) {
              if (this.mFromType == 3) {
                  StatisticsUtil.report(78502182, "my_favorite_send", 1);
                  CollectionEntity ce = FavoriteManager.getInstance().getSelectedMessageEntity();
                  if (ce != null) {
                      imi = ce.getMessageItem();
                  }
              }
              if (imi == null) {
                  imi = FavoriteManager.getInstance().getSelectedImageItem();
              }
          }
          if (imi != null) {
              isSuccess2 = MessageManager.getInstance().forwardMessage(getActivity(), intent, imi);
          } else {
              isSuccess2 = MessageManager.getInstance().forwardMessage(getActivity(), intent);
          }
      } else {
          if (items.length > 0) {
              long otherId = items[0].getItemId();
              String path = Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetMailService().GetMailAttachmentSavePath(this.mMail.getInfo().attachList[this.mMailAttachmentIndex]);
              isSuccess2 = MessageManager.getInstance().sendFileMessage(otherId, path, false);
          }
      }
      if (isSuccess2) {
          ToastUtil2.showToast(ResStrings.send_success);
      }
  }

  final boolean currentIsOfflineApp() {
      return this.multiWindowExtra != null;
  }

  private void dealSpecialMenuOperation() {
      if (isLishiUrl(this.mUrl)) {
          this.mMenuBuilder.registerListener(2000, new InterruptMenuHost.OnInterruptMenuItemClickListener() {
              @Override
              public boolean onInterruptMenuItemClick(InterruptMenuHost host, int itemId) {
                  JsWebFragment.this.onForwardMsg();
                  return true;
              }
          });
          this.mMenuBuilder.registerListener(2001, new InterruptMenuHost.OnInterruptMenuItemClickListener() {
              @Override
              public boolean onInterruptMenuItemClick(InterruptMenuHost host, int itemId) {
                  String url = Application.getInstance().nativeGetWebExternalValidUrl(JsWebFragment.this.mUrl);
                  ShareHelper2.share(JsWebFragment.this.mContext, url, JsWebFragment.this.getWebTitle(), JsWebFragment.this.getWebDescription(), JsWebFragment.this.getImageUrl(), null, false, null);
                  return true;
              }
          });
          this.mMenuBuilder.registerListener(2002, new InterruptMenuHost.OnInterruptMenuItemClickListener() {
              @Override
              public boolean onInterruptMenuItemClick(@Nullable InterruptMenuHost host, int itemId) {
                  String url = Application.getInstance().nativeGetWebExternalValidUrl(JsWebFragment.this.mUrl);
                  ShareHelper2.share(JsWebFragment.this.mContext, url, JsWebFragment.this.getWebTitle(), JsWebFragment.this.getWebDescription(), JsWebFragment.this.getImageUrl(), null, true, null);
                  return true;
              }
          });
          this.mMenuBuilder.registerListener(2003, new InterruptMenuHost.OnInterruptMenuItemClickListener() {
              @Override
              public boolean onInterruptMenuItemClick(InterruptMenuHost host, int itemId) {
                  JsWebFragment.this.onFavorite();
                  return true;
              }
          });
          this.mMenuBuilder.registerListener(3002, new InterruptMenuHost.OnInterruptMenuItemClickListener() {
              @Override
              public boolean onInterruptMenuItemClick(InterruptMenuHost host, int itemId) {
                  JsWebFragment.this.mMenuBuilder.onMenuAction(3002);
                  return true;
              }
          });
          this.mMenuBuilder.registerListener(3001, new InterruptMenuHost.OnInterruptMenuItemClickListener() {
              @Override
              public boolean onInterruptMenuItemClick(InterruptMenuHost host, int itemId) {
                  JsWebFragment.this.mMenuBuilder.onMenuAction(3001);
                  return true;
              }
          });
      }
  }

  public static String debugReplaceUrl(String url, String reg, String targetUrl) {
      if (!DEBUG) {
          return url;
      }
      if (StringUtil.isEmpty(url)) {
          return url;
      }
      if (StringUtil.isEmpty(reg)) {
          return url;
      }
      String newUrl = url.replaceAll(reg, targetUrl);
      ToastUtil2.showToast(newUrl, 0);
      Logger7.verbose("JsWebFragment", "debugReplaceUrl: ", url, " -> ", newUrl);
      return newUrl;
  }

  private void doPageDescriptionAndIconDefault() {
  	if (mWebView != null && (mWebView.getContentDesc() == null || mWebView.getContentDesc().length() <= 0)) {
  		try {
  			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
  				// evaluateJavascript needs API 19 or later, so below that no description or
  				// image is read from the page.
  				mWebView.evaluateJavascript("var getDescription = function(){" +
  								"var nodeList = document.getElementsByName(\"description\"); if(nodeList.length > 0) " +
  								"return nodeList[0].getAttribute(\"content\");  else return   document.documentElement.innerText;" +
  								"}; getDescription()",
  						new ValueCallback5<String>() {
  							@Override
  							public void onReceiveValue(String description) {
  								if (!StringUtils3.isEmpty(description)) {
  									// The value comes back JSON-encoded, so a string arrives
  									// wrapped in quotes. The text between the first pair of
  									// quotes is taken, and escaped newlines become spaces.
  									if (description.startsWith("\"")) {
  										try {
  											String[] strings = description.split("\"");
  											String descTrim = strings[1].trim();
  											mWebDescription = descTrim.replace("\\n", " ");
  										} catch (Throwable t) {
  										}
  									} else {
  										mWebDescription = description;
  									}
  								}
  							}
  						}
  				);
  			}
  			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
  				// Picks the first img whose natural width is at least 320 px. Returns an empty
  				// string when there is none, and then mIcon stays unchanged.
  				mWebView.evaluateJavascript(
  						"var getImageUrl = function(){ " +
  								"var nodeList = document.getElementsByTagName(\"img\");" +
  								"for (var i = 0; i < nodeList.length; i++) { " +
  								"if (nodeList[i].naturalWidth >= 320) " +
  								"return nodeList[i].src; " +
  								"} " +
  								"return \"\";" +
  								"}; getImageUrl()",
  						new ValueCallback5<String>() {
  							@Override
  							public void onReceiveValue(String iconValue) {
  								if (!StringUtils3.isEmpty(iconValue)) {
  									if (iconValue.startsWith("\"")) {
  										try {
  											String[] strings = iconValue.split("\"");
  											mIcon = strings[1].trim();
  										} catch (Throwable t) {
  										}
  									} else {
  										mIcon = iconValue;
  									}
  								}
  								// In group-send mode the page finishes here, after mIcon is
  								// set, so the returned link message carries the image.
  								if (isGroupSendWeb) {
  									getLinkMessageAndFinish(getCurPageLinkMessage());
  								}
  							}
  						}
  				);
  			}
  		} catch (Throwable e) {

  		}
  	} else {
  		// The page already has a content description, so no script runs and the result is
  		// returned at once.
  		if (isGroupSendWeb) {
  			getLinkMessageAndFinish(getCurPageLinkMessage());
  		}
  	}
  }

  private void doSaveImage(final Bitmap bitmap) {
  	if (bitmap == null) {
  		return;
  	}
  	showProgress("");
  	TaskExecutor2.runInBackground(new Runnable() {
  		@Override
  		public void run() {
  			String fileath = TakePhotoUtil.saveImageToGallery(bitmap);
  			if (TextUtils.isEmpty(fileath)) {
  				ToastUtil2.showText(WwUtil.getString(StringRes10.saveImageFailed), 1);
  			} else {
  				TakePhotoUtil.notifyGallery(fileath, mContext);
  				ToastUtil2.showText(WwUtil.getString(StringRes10.saveImageSucceeded), 1);
  			}
  			dismissProgress();
  		}
  	});
  }

  private int dumpHistoryList(WebViewWrapper wrapper, int goBackOrForwardCount) {
  	if (wrapper == null) {
  		return goBackOrForwardCount;
  	}
  	IndexedList historyList = wrapper.copyBackForwardList();
  	if (historyList != null) {
  		IndexedList backHistoryList = historyList;
  		int currIndex = backHistoryList.getCurrentIndex();
  		int target_index = currIndex + goBackOrForwardCount;
  		int count = backHistoryList.getSize();
  		for (int i = 0; i != count; ++i) {
  			LinkInfo linkInfo = backHistoryList.getItemAtIndex(i);
  			if (null == linkInfo) {
  				Logger7.info("JsWebFragment",
  						String.format("History#%1$d: null url",
  								Integer.valueOf(i)));
  				continue;
  			}

  			Logger7.info("JsWebFragment",
  					String.format("History#%1$d: %2$s - %3$s",
  							Integer.valueOf(i), linkInfo.getTitle(),
  							linkInfo.getUrl()));

  			if (i == currIndex) {
  				Logger7.info("JsWebFragment", String.format(
  						"History#%1$d: [current] %2$s", Integer.valueOf(i),
  						linkInfo.getUrl()));
  			}

  			if (i == target_index) {
  				Logger7.info("JsWebFragment", String.format("History#%1$d: [target] %2$s",
  						Integer.valueOf(i), linkInfo.getUrl()));
  				if (goBackOrForwardCount < 0) {
  					if (linkInfo.getUrl() != null && linkInfo.getUrl().contains("/wwopen/uriconfirm?err_type=continue_visit")) {
  						goBackOrForwardCount --;
  					}
  				}
  			}
  		}
  	}
  	return goBackOrForwardCount;
  }

  private void enableTopBarViewCloseButton(boolean is_enabled) {
  	// Button index 1 is the close button; it is hidden rather than disabled.
  	TextView btn = (TextView) mTopBar.getButton(1);
  	if (btn != null) {
  		btn.setVisibility(is_enabled ? View.VISIBLE : View.GONE);
  	}
  }

  private void endWaitingProxy() {
  	hideLoadingCircleView();
  	refreshTopBarButton3();
  }

  private void ensureTopBarViewGobackButtonStatus() {
  	// 主界面中无法后退时隐藏返回按钮
  	boolean is_main_activity = ActivityStackManager2.getInstance()
  			.instanceofWwMainActivity(getActivity());
  	// On the main activity the back button shows only while the web view can go back;
  	// elsewhere it always shows.
  	boolean is_enabled = !is_main_activity || mWebView.canGoBackOrForward(-1);
  	View button = (View) mTopBar.findViewById(ViewIds11.topBarBackButton);
  	if (null != button) {
  		button.setVisibility(is_enabled ? View.VISIBLE : View.GONE);
  	}
  }

  private static String fixFileExt(String url, String fileName) {
  	// 去掉文件名扩展名中&之后的部分
  	String[] tempStrings = fileName.split("\\.");
  	if (tempStrings.length >= 2) {
  		String extStr = tempStrings[tempStrings.length - 1];
  		if (extStr.contains("&")) {
  			fileName = fileName.split("&")[0];
  		}
  	}

  	tempStrings = url.split("\\.");
  	if (tempStrings.length >= 2) {
  		String extStr = tempStrings[tempStrings.length - 1];
  		extStr = extStr.split("&")[0];

  		tempStrings = fileName.split("\\.");
  		if (tempStrings.length >= 2) {
  			String currExtStr = tempStrings[tempStrings.length - 1];
  			if (currExtStr.equals("bin")) {
  				fileName = fileName.substring(0,
  						fileName.length() - "bin".length())
  						+ extStr;
  			}
  		} else {
  			fileName = fileName + "." + extStr;
  		}
  	}

  	return fileName;
  }

  private void addContactOption(List dialogListItemList, final String strUin) {
  	dialogListItemList.add(new DialogListItem(getString(StringRes10.addToExistContact),
  			() -> ContactNavigator.getInstance().addExistContact("", strUin, "", "")));
  }

  private LinkMessageProto.LinkMessage getCurPageLinkMessage() {
  	// A custom forward message, when set, replaces the one built from the page.
  	if (mCustomForwadMsg != null) {
  		return mCustomForwadMsg;
  	}
  	LinkMessageProto.LinkMessage message = new LinkMessageProto.LinkMessage();
  	try {
  		message.title = getWebTitle().getBytes();
  		message.linkUrl = getUnSupportUrl(getTargetUrl()).getBytes();

  		message.description = getWebDescription().getBytes();

  		// A page image url is preferred; the received favicon is sent as PNG data only when
  		// there is no url.
  		if (!TextUtils.isEmpty(getImageUrl())) {
  			message.imageUrl = getImageUrl().getBytes();
  		} else if (mPageReceivedIcon != null) {
  			message.imageData = ImageUtils.bitmapToBytes(Bitmap.CompressFormat.PNG, mPageReceivedIcon);
  		}
  	} catch (Exception e) {
  		// Any failure leaves the fields filled so far and returns the partial message.
  		Logger7.error("JsWebFragment", "linkMsgBuilder err", e);
  	}
  	return message;
  }

  public static String getDebugRegex() {
  	// Only in DEBUG builds. A non-empty config value is cached in the static field; an empty
  	// one is read again on every call.
  	if (!DEBUG) {
  		return null;
  	}
  	if (StringUtil.isEmpty(sDebugRegex)) {
  		sDebugRegex = ConfigFactory.getInstance().getCommonConfig()
  				.getString("JS_WEB_DEBUG_URL_REGEX");
  	}
  	return sDebugRegex;
  }

  public static String getDebugReplaceString() {
  	if (!DEBUG) {
  		return null;
  	}
  	if (StringUtil.isEmpty(sDebugReplaceString)) {
  		sDebugReplaceString = ConfigFactory.getInstance().getCommonConfig()
  				.getString("JS_WEB_DEBUG_URL_REPLACE_STRING", "");
  	}
  	return sDebugReplaceString;
  }

  public static byte[] getDomain(final String url) {
  	// An empty or unparsable url gives an empty byte array, never null.
  	if (StringUtils3.isEmpty(url)) {
  		return "".getBytes();
  	}
  	String domain = "";
  	try {
  		domain = new URL(url).getHost();
  	} catch (Throwable t) {
  		Logger3.error("JsWebFragment", "getDomain err", t.getMessage());
  	}
  	return domain.getBytes();
  }

  private String getErrString(int code, int errcode, boolean isLash) {
  	String json_str = null;
  	switch (code) {
  		case 3:
  			json_str = JsUtil.getErrStringByCode(errcode, isLash);
  			break;
  		case 105:
  			json_str = JsUtil.getErrStringNoCode(isLash);
  			break;
  		default:
  			json_str = JsUtil.getDefaultErrString(errcode, isLash);
  	}
  	return json_str;
  }

  private String getImageUrl() {
  	return mIcon == null ? "" : mIcon;
  }

  final void getLinkMessageAndFinish(
  		LinkMessageProto.LinkMessage linkMessage) {
  	Intent intent = new Intent();
  	intent.putExtra("extra_key_link_message_result_title", StringUtil.bytesToString(linkMessage.title));
  	intent.putExtra("extra_key_link_message_result_desc", StringUtil.bytesToString(linkMessage.description));
  	intent.putExtra("extra_key_link_message_result_image", StringUtil.bytesToString(linkMessage.imageUrl));
  	// Without an activity nothing is returned and the page stays open.
  	if (mActivity == null) {
  		return;
  	}
  	mActivity.setResult(Activity.RESULT_OK, intent);
  	finish();
  }

  private long getMatchedAppId() {
  	return mAgentConfigMgr != null ? mAgentConfigMgr.getConfigAppId() : 0;
  }

  private int getOrientationForFullScreenVedio() {
  	if (mActivity == null) {
  		return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
  	}
  	return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
  }

  private String getShareTips() {
  	String res = "";
  	// Any failure building the text yields an empty tip.
  	try {
  		res = TextUtils.concat(WwUtil.getString(StringRes10.shareTipsPrefix),
  				mTitle).toString();
  	} catch (Throwable e) {
  		// ignore
  	}
  	return res;
  }

  private void getStepCount(final JsApiBase jsapi, final String callbackId) {
  	StepCounterManager.getInstance().requestStepCount(new ResultCallback3() {

  		@Override
  		public void onResult(int errcode, int stepCount) {
  			// Codes 1 and 2 are passed through to JS; any other non-zero code is reported as 3
  			// "fail".
  			if (errcode == 0) {
  				Map<String,Object> params = new HashMap<String,Object>();
  				params.put("steps", stepCount);
  				jsapi.notifySuccess(callbackId, params);
  			} else if (1 == errcode) {
  				jsapi.notifyFail(callbackId, errcode, "error_not_support");
  			} else if (2 == errcode) {
  				jsapi.notifyFail(callbackId, errcode, "error_not_authorized");
  			} else {
  				jsapi.notifyFail(callbackId, 3, "fail");
  			}
  		}
  	});
  }

  private String getTargetHost() {
  	String currentUrl = getTargetUrl();
  	String targetDomain = StringUtils3.isBlank(currentUrl) ?
  			"" : Uri.parse(currentUrl).getHost();
  	return targetDomain;
  }

  final String getTargetUrl() {
  	String url = mUrl;
  	if (mWebView != null && !TextUtils.isEmpty(mWebView.getUrl())) {
  		// Multi-window pages map the loaded url to its share url.
  		if (multiWindowUri != null) {
  			url = ZipAppUrlHelper.INSTANCE.toShareUrl(multiWindowUri, mWebView.getUrl());
  		} else {
  			url = mWebView.getUrl();
  		}
  	}
  	return url;
  }

  private String getTopBarWebTitle(String title) {
  	if (!TextUtils.isEmpty(title)) {
  		return title;
  	} else {
  		return TextUtils.isEmpty(mExtraTitle) ? "" : mExtraTitle;
  	}
  }

  public static String getUnSupportUrl(String url) {
  	if (TextUtils.isEmpty(url)) {
  		return url;
  	}
  	if (url.contains("/wwopen/uriconfirm?")) {
  		Uri uri = Uri.parse(url);
  		if (uri != null) {
  			String url_in = uri.getQueryParameter("uri");
  			if (!TextUtils.isEmpty(url_in)) {
  				url = Uri.decode(url_in);
  			}
  		}
  	}
  	return url;
  }

  private String getValidUrl(final String url) {
  	return WwUtil.Companion.normalizeUrl(url);
  }

  final String getWebDescription() {
  	String description = mWebView != null && !TextUtils.isEmpty(mWebView.getContentDesc()) ?
  			mWebView.getContentDesc().toString() : "";
  	if (StringUtils3.isEmpty(description)) {
  		description = mWebDescription;
  	}
  	if (StringUtils3.isEmpty(description)) {
  		description = getTargetUrl();
  	}

  	// Falls back from the web view description to the script result, then to the url. The
  	// result is cut to 50 characters; a 120-character description keeps its first 50.
  	return description.substring(0, Math.min(description.length(), 50));
  }

  final String getWebInnerForwardUrl(String src, String need) {
  	Uri srcUri = Uri.parse(src);
  	if (srcUri != null && srcUri.getHost() != null && srcUri.getHost().equals("internal.example")) {
  		Uri needUri = Uri.parse(need);
  		// Matches by substring. For example, src path "/a" and need path "/x/a/b" return src.
  		if (needUri != null && needUri.getPath() != null && needUri.getPath().contains(srcUri.getPath())) {
  			return src;
  		}
  	}
  	return need;
  }

  final String getWebTitle() {
  	if (!StringUtils3.isEmpty(mTitle)) {
  		return mTitle;
  	} else {
  		return mWebView != null && mWebView.getTitle() != null ? mWebView
  				.getTitle() : "";
  	}
  }

  private void goSaveImage(final Bitmap bitmap) {
  	// checkPermission returns true when permission is already held, so the save runs at once.
  	// Otherwise only the callback decides.
  	if (PermissionHelper.checkPermission(
  			getActivity(),
  			new PermissionHelper.PermissionCallback2() {
  				@Override
  				public void call(boolean has_permission) {
  					if (has_permission) {
  						doSaveImage(bitmap);
  					} else {
  						ToastUtil2.showText(WwUtil.getString(StringRes10.saveImageNoPermission), 1);
  					}
  				}
  			})) {
  		doSaveImage(bitmap);
  	}
  }

  private void handleCollect(final Bitmap bitmap) {
  	if (bitmap == null) {
  		return;
  	}
  	showProgress("");
  	TaskExecutor2.runInBackground(new Runnable() {
  		@Override
  		public void run() {
  			final String filePath = TakePhotoUtil.saveBitmap(bitmap, TakePhotoUtil.createCachePath(), 100);
  			// The saved path is kept in mPath, which the posted upload task reads.
  			mPath = filePath;
  			if (!TextUtils.isEmpty(filePath)) {
  				TaskExecutor2.post(new Runnable() {
  					@Override
  					public void run() {
  						FileDownloadHelper.getInstance().upload(UUID.randomUUID().toString(),
  								FileDownloadHelper.getUploadType(14), mPath, String
  										.valueOf(FeatureSwitch.getValue()), true, 0,
  								new FileDownloadHelper.UploadCallback() {
  									@Override
  									public void onProgressChanged(int curBytes, int totalBytes) {

  									}

  									@Override
  									public void onUploadCompleted(int errCode, String fileId, byte[] aesKey, String md5) {
  										dismissProgress();
  										if (errCode == 0) {
  											IMsgItem IMsgItem = MessageManager.getInstance().initMsgItem();
  											IMsgItem.setSenderId(AccountProvider.getInstance().getLoginUserId());
  											// Send time is in seconds since the epoch, narrowed
  											// to int.
  											IMsgItem.setSendTime((int) (System.currentTimeMillis() / 1000));
  											IMsgItem.setContentType(14);
  											WwRichmessage.FileMessage fileMessage = new WwRichmessage.FileMessage();
  											// A failure reading the file name or size is
  											// ignored, and the favorite is still added without
  											// them.
  											try {
  												fileMessage.url = filePath.getBytes();
  												fileMessage.fileName = FileUtil.getFileName(filePath).getBytes();
  												long fileSize = FileUtil.getFileSize(filePath);
  												Logger7.info("JsWebFragment", MessageManager.getInstance().get_TAG_FileMsgSizeAssigned(),
  														"onUploadCompleted size", fileSize);
  												fileMessage.size = fileSize;
  											} catch (Throwable t) {
  											}
  											fileMessage.aesKey = aesKey;
  											fileMessage.fileId = fileId.getBytes();
  											fileMessage.md5 = md5.getBytes();
  											IMsgItem.setFileContent(fileMessage);
  											FavoriteManager.getInstance().addSingleFavoriteItem(IMsgItem, getActivity());
  											ToastUtil2.showRes(StringRes10.collectSucceeded, 3);
  										} else {
  											ToastUtil2.showWithIcon(WwUtil.getString(StringRes10.collectUploadFailed),
  													DrawableRes10.uploadFailIcon);
  										}
  									}
  								});

  					}
  				});
  			}

  		}
  	});
  }

  private boolean handleFinishByMultiWindows() {
  	// Returns false so the caller can close the page another way. Main-tab H5 apps are never
  	// closed as a window.
  	if ((multiWindowExtra == null) || (mActivity == null) || isMainTabH5App()) {
  		return false;
  	}

  	// The window is looked up by mOpenId as a string.
  	MultiWindows.INSTANCE.showWindow(String.valueOf(mOpenId), (FragmentActivity) mActivity);

  	return true;
  }

  private void handleMoreBtn() {
  	if (isHideMoreBtn()) {
  		// Clears top bar button slot 32.
  		mTopBar.setButton(
  				32, 0, 0, false);
  	}
  }

  private boolean handlePrivateSchema(String privateString) {

  	// Only tel: links are handled. Returning true means the link was consumed and a call, copy
  	// or add-contact list was shown.
  	if ((null != privateString) && privateString.startsWith("tel:")) {
  		// Every "tel:" in the string is removed, not only the prefix.
  		final String phoneNum = privateString.replace("tel:", "");
  		List dialogListItemList = new ArrayList();
  		dialogListItemList.add(new DialogListItem(
  				getString(StringRes10.callPhone), () -> dialPhoneNumber(phoneNum)));
  		dialogListItemList.add(new DialogListItem(
  				getString(StringRes10.copyPhone), () -> {
  					StringUtil.copyToClipboard(phoneNum);
  					ToastUtil2.showRes(StringRes10.copyPhoneDone, 0);
  				}));
  		dialogListItemList.add(new DialogListItem(
  				getString(StringRes10.addPhoneToContact),
  				() -> handleAddContact(phoneNum)));
  		BaseDialogUtil.showListDialog(getActivity(), null,
  				dialogListItemList, new ItemRunnableClickListener());
  		return true;
  	}
  	return false;
  }

  private boolean handleSPHMessage(LinkMessageProto.LinkMessage linkMessageProto, Bundle mOpenLinkExtraData) {
      Uri deployUri = Uri.parse(StringUtil3.toStringSafely(linkMessageProto.linkUrl));
      if (!StringUtils3.equalsIgnoreCaseNullable(deployUri.getHost(), "channels.weixin.qq.com")) {
          return false;
      }
      Logger3.info("JsWebFragment", "handleSPHMessage", deployUri);
      try {
          String finder_feed = mOpenLinkExtraData.getString("finder_feed");
          String finder_topic = mOpenLinkExtraData.getString("finder_topic");
          String finder_profile = mOpenLinkExtraData.getString("finder_profile");
          String messageType = "";
          WwRichmessage.WechatSphFeedMessage wechatSphFeedMessage = null;
          WwRichmessage.WechatSphProfileMessage wechatSphProfileMessage = null;
          WwRichmessage.WechatSphTopicMessage wechatSphTopicMessage = null;
          if (!TextUtils.isEmpty(finder_feed)) {
              messageType = finder_feed;
              wechatSphFeedMessage = new WwRichmessage.WechatSphFeedMessage();
          } else if (!TextUtils.isEmpty(finder_topic)) {
              messageType = finder_topic;
              wechatSphTopicMessage = new WwRichmessage.WechatSphTopicMessage();
          } else if (!TextUtils.isEmpty(finder_profile)) {
              messageType = finder_profile;
              wechatSphProfileMessage = new WwRichmessage.WechatSphProfileMessage();
          }

          // At most one of feed, topic and profile is used, in that order of priority. If none
          // is set, the empty string does not parse to a JSON object, so the outer catch logs it
          // and no extension is attached.
          JsonObject json = new JsonParser().parse(messageType).getAsJsonObject();
          if (wechatSphFeedMessage != null) {
              // Numeric fields arrive as JSON strings; a non-numeric value throws and aborts
              // before setExtension.
              wechatSphFeedMessage.feedType = Integer.parseInt(json.get("feed_type").getAsString());
              wechatSphFeedMessage.coverUrl = json.get("cover_url").getAsString();
              wechatSphFeedMessage.thumbUrl = json.get("thumb_url").getAsString();
              wechatSphFeedMessage.avatar = json.get("avatar").getAsString();
              wechatSphFeedMessage.nickname = json.get("nickname").getAsString();
              wechatSphFeedMessage.desc = json.get("desc").getAsString();
              wechatSphFeedMessage.url = json.get("url").getAsString();
              // Feed extras are stored as the UTF-8 bytes of the string, while topic and profile
              // extras are Base64-decoded.
              wechatSphFeedMessage.extras = StringUtils3.toUtf8BytesOrNull(json.get("extras").getAsString());
              // object_id and object_nonce_id are optional. A missing key makes json.get return
              // null, the exception is caught here, and the feed extension is still attached.
              // objectId may end up set while objectNonceId is not.
              try {
                  wechatSphFeedMessage.objectId = json.get("object_id").getAsString();
                  wechatSphFeedMessage.objectNonceId = json.get("object_nonce_id").getAsString();
              } catch (Throwable e) {
                  Logger3.error("JsWebFragment", "handleSPHMessage parse objectid fail", e.getMessage());
              }
              linkMessageProto.setExtension(LinkMessageProto.sPHFEEDMESSAGE, wechatSphFeedMessage);
          } else if (wechatSphTopicMessage != null) {
              wechatSphTopicMessage.topicType = Integer.parseInt(json.get("topic_type").getAsString());
              wechatSphTopicMessage.iconUrl = json.get("icon_url").getAsString();
              wechatSphTopicMessage.title = json.get("title").getAsString();
              wechatSphTopicMessage.desc = json.get("desc").getAsString();
              wechatSphTopicMessage.url = json.get("url").getAsString();
              wechatSphTopicMessage.extras = Base64Utils.decode(json.get("extras").getAsString());
              linkMessageProto.setExtension(LinkMessageProto.sPHTOPICMESSAGE, wechatSphTopicMessage);
          } else if (wechatSphProfileMessage != null) {
              wechatSphProfileMessage.authType = Integer.parseInt(json.get("auth_type").getAsString());
              wechatSphProfileMessage.avatar = json.get("avatar").getAsString();
              wechatSphProfileMessage.name = json.get("name").getAsString();
              wechatSphProfileMessage.authJob = json.get("auth_job").getAsString();
              wechatSphProfileMessage.authIconUrl = json.get("auth_icon_url").getAsString();
              wechatSphProfileMessage.url = json.get("url").getAsString();
              wechatSphProfileMessage.extras = Base64Utils.decode(json.get("extras").getAsString());
              linkMessageProto.setExtension(LinkMessageProto.sPHPROFILEMESSAGE, wechatSphProfileMessage);
          }
      } catch (Throwable t) {
          Logger3.error("JsWebFragment", "handleSPHMessage err", t);
      }
      return true;
  }

  private void handleST(final String urlPath, final ICommonStringCallback callback) {
      Logger7.info("JsWebFragment", "[handleST]", urlPath);
      if (StringUtils3.matchesWhole(MeetingPatterns.urlPattern, urlPath)) {
          TencentMeetingProtocol.GetMeetingLoginCodeReq getMeetingLoginCodeReq = new TencentMeetingProtocol.GetMeetingLoginCodeReq();
          MeetingPluginService.getService().GetMeetingCodeSceneOthers(getMeetingLoginCodeReq).done(rsp -> onMeetingLoginCodeReceived(urlPath, callback, rsp)).fail(e -> {
              Logger7.info("JsWebFragment", "shouldAddParamMatchMeetingPrefix fail", urlPath);
              callback.onResult(1, urlPath);
          });
      } else if (OAuthHelper.isSaasUrl(mUrl)) {
          Logger7.info("JsWebFragment", "[handleST]", "go to saas");
          // Auth type 4 skips the ST exchange, types 1 and 3 force it, and otherwise it depends
          // on the URL.
          if (this.mAuthType == 4) {
              UrlAuthHelper.appendCstAndVidToUrl(urlPath, AccountProvider.get().getLoginUserId(), new ICommonStringCallback() {
                  @Override
                  public void onResult(int errCode, String urlPath) {
                      Logger3.debug("JsWebFragment", "onUrlAuthed", "AUTH_TYPE_NO_ST", urlPath);
                      callback.onResult(errCode, urlPath);
                  }
              });
          } else if (this.mAuthType == 1 || this.mAuthType == 3 || UrlAuthHelper.needsStAuth(mUrl)) {
              // The ST flow is started with mUrl, not urlPath; the URL handed back comes from
              // the auth callback.
              UrlAuthHelper.authenticateUrl(mUrl, FeatureSwitch.get(), new UrlAuthHelper.UrlAuthCallback() {
                  @Override
                  public void onUrlAuthed(String urlPath, WwLoginKeys.LoginKeys loginKeys) {
                      Logger7.warn("JsWebFragment", "onUrlAuthed", "AUTH_TYPE_ST", urlPath);
                      callback.onResult(0, urlPath);
                  }
              });
          } else {
              callback.onResult(0, urlPath);
          }
      } else {
          Logger7.info("JsWebFragment", "[handleST]", "go to local");
          // Private URLs are loaded as given, with no ST exchange, whatever the auth type.
          if (hasPrivatePermission()) {
              callback.onResult(0, urlPath);
          } else if (this.mAuthType == 1 || this.mAuthType == 3 || UrlAuthHelper.needsStAuth(urlPath)) {
              boolean isMobileSaltSame;

              // Only auth type 3 passes true.
              if (this.mAuthType == 3) {
                  isMobileSaltSame = true;
              } else {
                  isMobileSaltSame = false;
              }
              UrlAuthHelper.exchangeStAndRedirect(urlPath, isMobileSaltSame, new UrlAuthHelper.RedirectCallback() {
                  @Override
                  public void onUrl(String urlPath) {
                      Logger7.warn("JsWebFragment", "onUrlAuthed", "AUTH_TYPE_ST", urlPath);
                      callback.onResult(0, urlPath);
                  }
              });
          } else {
              callback.onResult(0, urlPath);
          }
      }
  }

  private boolean hasPrivatePermission() {
      return PrivateUrlChecker.isPrivateUrl(mUrl);
  }

  private void hideCustomView() {
      if (this.customView != null) {
          Logger7.info("JsWebFragment.FullScreen", "hide custom view from full screen");
          DensityUtil.setStatusBarVisible(this.mActivity, true);
          ((FrameLayout) this.mActivity.getWindow().getDecorView()).removeView(this.fullscreenContainer);
          this.mRootView.setFitsSystemWindows(true);
          this.fullscreenContainer = null;
          this.customView = null;
          this.customViewCallback.onCustomViewHidden();
          this.mWebView.getView().setVisibility(View.VISIBLE);
          recoverOrientationFromFullScreenVedio();
      }
  }

  private void hideLoadingCircleView() {
      Logger7.debug("JsWebFragment", "hideLoadingCircleView");
      // Any pending report is cancelled even when there is no loading view.
      this.reportHandler.cancelReport();
      View view = this.mLoadingCircleView;
      if (view != null) {
          // 8 is View.GONE.
          view.setVisibility(8);
      }
  }

  private void checkUrlBeforeLoad(int errorCode) {
      Logger7.debug("JsWebFragment", "checkUrlBeforeLoad errorCode: ", errorCode, "  mUrl: ", mUrl);
      // Code 1 is the forbid-URL service refusing the page; it is not loaded.
      if (errorCode == 1) {
          setErrorPageMode(4, -12, null, null, null);
          return;
      }
      boolean isOpenAPIURL = OpenApiManager.getInstance().IsOpenAPIRedirectURL(mUrl);

      // Cookies for mUrl are synced before every branch, including the gesture and OAuth paths.
      syncCookies(this.mUrl);

      if (!isOpenAPIURL) {
          loadUrl();
      } else if (needVerifyGesutre(this.mUrl)) {
          if (SharedPreferenceUtil.isGesturePwdNotSet()) {
              showSetupGestureDialog();
          } else {
              startActivityForResult(AccountProvider.get().createIntent_SettingGesturePwdActivity(AccountProvider.get().get_PAGE_TYPE_VERIFY_OAUTH_GestureDefine()), 1108);
          }
      } else {
          checkOAuth();
      }
  }

  private void initCommJsApi() {
      Logger7.debug("JsWebFragment", "initCommJsApi");
      IWebSettings settings = this.mWebView.getSettings();
      String rawUa = settings.getUserAgentString();
      // A null UA becomes "" so the stored original is never null.
      if (rawUa == null) rawUa = "";
      this.mOriginalUserAgent = rawUa;
      rawUa = WwWebView.getCustomUserAgentWithWx(rawUa);
      Logger7.info("JsWebFragment", "initCommJsApi UA", rawUa);
      this.mUserAgent = rawUa;
      WwWebView.UA = rawUa;
      settings.setUserAgentString(rawUa);
      WwUtil.userAgent = this.mOriginalUserAgent;
      settings.setSupportMultipleWindows(false);
  }

  private void initCommonData() {
      // With no bundle every id stays 0, and mFromType stays 0 rather than the -1 used as the
      // bundle default.
      if (this.mBundle == null) {
          return;
      }
      this.mMessageId = this.mBundle.getLong("extra_related_message_id", 0);
      // The sub id is read as an int, falling back to a long narrowed to int if that throws.
      // Narrowing keeps only the low 32 bits, so 4294967301 becomes 5. If both fail, the
      // previous value stays.
      try {
          this.mMessageSubId = this.mBundle.getInt("extra_related_message_sub_id", 0);
      } catch (Exception e) {
          try {
              this.mMessageSubId = (int) this.mBundle.getLong("extra_related_message_sub_id", 0);
          } catch (Exception e1) {
          }
      }
      this.mConvId = this.mBundle.getLong("extra_related_conv_id", 0);
      this.mFromType = this.mBundle.getInt("extra_from_type", -1);
      setRelativeMessageID(this.mMessageId, this.mMessageSubId);
      this.mMessageRemoteId = this.mBundle.getLong("extra_related_remote_message_id", 0);
      // The transaction is taken from WWAPIHelper.currentMessage only for auth type 3; otherwise
      // mTransac stays "".
      if (this.mAuthType == 3) {
          BaseMessage o = WWAPIHelper.currentMessage;
          if (o != null) {
              this.mTransac = o.transaction;
          }
      }
  }

  private void initCopyWebLinkMenu() {
      this.mMenuBuilder.registerListener(3002, new InterruptMenuHost.OnInterruptMenuItemClickListener() {
          @Override
          public boolean onInterruptMenuItemClick(InterruptMenuHost host, int id) {
              String targetUrl = JsWebFragment.this.getTargetUrl();
              // Only the st and vid values are cut out by plain text replacement; the parameter
              // names stay, so "?st=abc&vid=9" becomes "?st=&vid=".
              if (UrlAuthHelper.needsStAuth(targetUrl)) {
                  // strip the login ticket and vid from the copied link
                  Uri deployUri = Uri.parse(targetUrl);
                  String qd = deployUri.getQueryParameter("st");
                  String qv = deployUri.getQueryParameter("vid");
                  if (qv != null) {
                      targetUrl = targetUrl.replace(qv, "");
                  }
                  if (qd != null) {
                      targetUrl = targetUrl.replace(qd, "");
                  }
              }
              // What reaches the clipboard is the result of nativeGetWebExternalValidUrl, not
              // the raw target URL.
              WwUtil.copyToClipboard("weblinkurl", Application.getInstance().nativeGetWebExternalValidUrl(targetUrl));
              ToastUtil2.show(WwUtil.getResString(StringRes10.COPY_LINK_SUCCESS), 1);
              return true;
          }
      });
  }

  private void initCorpInfoChangeListener() {
      this.mWeworkNotificationListener = new WeworkNotificationListener();
      // This fragment observes all three notification ids.
      this.mWeworkNotificationListener.addObserver(24, this);
      this.mWeworkNotificationListener.addObserver(1005, this);
      this.mWeworkNotificationListener.addObserver(67, this);
  }

  private void initEnterpiseAppMainHelper() {
      this.mEnterpriseAppMainHelper = ConfigManager2.getInstance().initEnterpriseAppMainHelper(new EnterpriseAppDataListener() {
          @Override
          public void onEnterpriseAppDataChanged(boolean merge) {
              JsWebFragment.this.refreshView();
          }

          @Override
          public void onEnterpriseFavoriteAppChanged() {
          }
      });
      this.mEnterpriseAppMainHelper.setEnabled(false);
      this.mEnterpriseAppMainHelper.setMode(ConfigManager2.getInstance().get_MODE_EDITING_EnterpriseAppMainHelper());
  }

  private void initFloatWindowMenu() {
      if (isFragmentSave()) {
          updateFloatWindowMenu();
      }
      this.mMenuBuilder.registerListener(1002, new InterruptMenuHost.OnInterruptMenuItemClickListener() {
          @Override
          public boolean onInterruptMenuItemClick(InterruptMenuHost host, int id) {
              // Outside portrait the click is left unconsumed and nothing changes.
              if (!FloatWindowUtils.isPortrait()) {
                  return false;
              }
              // A page already saved is toggled off: its float entry is removed and both URLs
              // are cleared.
              if (JsWebFragment.this.mFloatSavedUrl != null) {
                  mFloatWindowUtils.removeFloatInfo(JsWebFragment.this.mFloatSavedUrl);
                  JsWebFragment.this.setFloatWindow(false);
                  JsWebFragment.this.mFloatSavedUrl = null;
                  JsWebFragment.this.mLastLookUrl = null;
                  JsWebFragment.this.updateFloatWindowMenu();
              } else if (!mFloatWindowUtils.isActivityAllowed(JsWebFragment.this.getActivity())) {
                  mFloatWindowUtils.showOverlayPermissionDialog(JsWebFragment.this.getActivity(), WwUtil.getResString(StringRes10.FLOAT_WINDOW_PERMISSION_TIP));
              } else if (mFloatWindowUtils.getFloatInfoList().size() >= 5) {
                  mFloatWindowUtils.showPermissionDialog(JsWebFragment.this.getActivity());
              } else {
                  JsWebFragment.this.mFloatSavedUrl =
                          JsWebFragment.this.mOriginalUrlRecordByFragment + "_wxcurrentmillis" + System.currentTimeMillis();
                  JsWebFragment jsWebFragment = JsWebFragment.this;
                  Bitmap bitmap;
                  if (JsWebFragment.this.mExtraBitmap == null) {
                      bitmap = JsWebFragment.this.mPageReceivedIcon != null ? JsWebFragment.this.mPageReceivedIcon : FloatWindowUtils.defaultIcon;
                  } else {
                      bitmap = JsWebFragment.this.mExtraBitmap;
                  }
                  jsWebFragment.mPageReceivedIcon = bitmap;
                  int mCurrentBitmapByteCount = JsWebFragment.this.mPageReceivedIcon.getAllocationByteCount();
                  // An icon of 4096 bytes or less is swapped for the default unless an extra
                  // bitmap was supplied. For example, a 32x32 ARGB_8888 favicon takes 32*32*4 =
                  // 4096 bytes and is replaced, while a 33x33 one is kept.
                  if (JsWebFragment.this.mExtraBitmap == null &&
                          (JsWebFragment.this.mPageReceivedIcon == null ||
                                  (JsWebFragment.this.mPageReceivedIcon != null && mCurrentBitmapByteCount <= 4096))) {
                      JsWebFragment.this.mPageReceivedIcon = FloatWindowUtils.defaultIcon;
                  }
                  JsWebFragment.this.updateFloatWindowMenu();
                  JsWebFragment.this.startRoundRectAnimation(0);
              }
              return true;
          }
      });
  }

  private void initJsApi() {
      this.mAgentConfigMgr = new AgentConfigManager(this.mWebView);
      // An id of 0 falls back to the agent config app id, and the same id goes to the handler
      // and configAppId.
      if (this.mOpenId == 0) {
          this.mOpenId = this.mAgentConfigMgr.getConfigAppId();
      }
      this.mJsApiHandler.mConfigAppId = this.mOpenId;
      this.mJsApiHandler.setCurrentIsOfflineApp(currentIsOfflineApp());
      this.configAppId = this.mOpenId;
      Logger7.info("JsWebFragment", "configAppId: " + this.mJsApiHandler.mConfigAppId);
      this.mJsApiHandler.setCheckJSAPIFreqFuture(new CheckJsApiFreqFuture());
      this.mJsApiHandler.setCheckPermissionFuture(new CheckPermissionFuture());
      this.mJsApiHandler.setConversationId(this.mConvId);
      initCommJsApi();
      initMultiWindowsJsApi();
      // Private URLs get the private API set and menu handling; all others get only the
      // third-party set.
      if (hasPrivatePermission()) {
          initPrivateJsApi();
          dealSpecialMenuOperation();
      } else {
          init3rdJsApi();
      }
      // Extension functions are registered after the built-in sets, then the host is attached.
      JsExtFuncRegister.INSTANCE.registerJsFunctions((FragmentActivity) this.mActivity, this, this.mJsApiHandler);
      this.mJsApiHandler.setHost(this.iJsHost);
  }

  private void initMultiWindowsJsApi() {
      FragmentActivity activity = (FragmentActivity) mActivity;

      for (JsApiBase api : MultiWindows.createJsApiHandlers(mJsApiHandler, activity, ViewIds11.MULTI_WINDOWS_CONTAINER)) {
          mJsApiHandler.addJsInterface(api);
      }
  }

  private void initOpenAppMenu() {
      if (this.mBundle == null) {
          return;
      }
      // The font size item is shown only for an open app id above 0; a missing id counts as 0.
      this.mMenuBuilder.addFontSizeItem(this.mBundle.getLong("extra_open_app_id", 0) > 0);
      this.mMenuBuilder.registerListener(4000, new InterruptMenuHost.OnInterruptMenuItemClickListener() {
          @Override
          public boolean onInterruptMenuItemClick(InterruptMenuHost host, int id) {
              JsWebFragment.this.onOpenApp();
              return true;
          }
      });
  }

  private void initOpenConversationJsApis(ActivityHost host) {
      // The handler is registered under its own event name.
      host.addJsInterface(new OpenConversationHandler(this, host, "wwapp.openConversation"));
  }

  private void initPrivateJsApi() {
      Logger7.d("JsWebFragment", "initPrivateJsApi");
      mJsApiHandler.addJsInterface("utility.chooseImage", new JsInterfaceHandler() {
          @Override
          public void run(ActivityHost host, String eventName, Bundle params) {
              Bundle callbackBundle = new Bundle();
              callbackBundle.putString("extra_js_callback_id", eventName);

              int maxCount = JsUtil.getInt(params, "maxSelectCount", 1);

              MediaPathUtil.pickImages(JsWebFragment.this.getActivity(), 1100,maxCount, false, false, callbackBundle);
          }
      });
      mJsApiHandler.addJsInterface("utility.previewImages", new JsInterfaceHandler() {
          @Override
          public void run(ActivityHost host, String eventName, Bundle params) {
              Bundle callbackBundle = new Bundle();
              callbackBundle.putString("extra_js_callback_id", eventName);

              String[] urlArr = params.getStringArray("imageUrls");
              int current = JsUtil.getInt(params, "curIndex", 0);
              boolean hasEditBtn = JsUtil.getBoolean(params, "editable", true);

              Logger7.log("JsWebFragment", "CommonJsApi.JS_PREVIEW_IMAGES urls: ", Arrays.toString(urlArr), hasEditBtn);

              MessageManager.getInstance().startCommonImagePagerActivity(JsWebFragment.this.getActivity(), 1102, urlArr, current, hasEditBtn, callbackBundle,JsWebFragment.this.mOpenWaterMask);
          }
      });

      // [utility.selectOneUserByDepartmentId]
      mJsApiHandler.addJsInterface("utility.selectOneUserByDepartmentId", new SelectContactHandler(this));

      // [utility.selectTime]
      mJsApiHandler.addJsInterface("utility.selectTime", new DatePickerHandler(this));

      // [utility.getAppInfo]
      // [output param]
      //  string version_name
      //	int version_code
      //  string platform
      //  string manufaturer
      //	string device
      //	int apiLevel
      //  int JSApiVersion
      mJsApiHandler.addJsInterface("utility.getAppInfo", new BoolJsApi() {
          @Override
          public boolean handle(Bundle params) {
              Map<String, Object> responseParameters = new HashMap<String, Object>();
              responseParameters.put("version_name", WwUtil.getVersionName());
              responseParameters.put("version_code", WwUtil.getVersionCode());
              responseParameters.put("platform", "android");

              responseParameters.put("manufaturer", WwUtil.getManufacturer());
              responseParameters.put("device", WwUtil.getDeviceModel());
              responseParameters.put("apiLevel", WwUtil.getSdkVersion());
              responseParameters.put("JSApiVersion", 4);
              notifyResult(responseParameters);
              return true;
          }
      });

      // [utility.checkJsApi]
      // [input param]
      //  string funcname
      mJsApiHandler.addJsInterface("utility.checkJsApi", new BoolJsApi() {
          @Override
          public boolean handle(Bundle params) {
              Logger7.v("JsWebFragment", "PermJsApi.JS_CHECK_API: ", params.getString("funcname"));

              // 注意这里恒返回支持！
              return true;
          }
      });

      // [utility.log]
      // [input param]
      //  string log
      mJsApiHandler.addJsInterface("utility.log", new BoolJsApi() {
          @Override
          public boolean handle(Bundle params) {
              Logger7.log("JsWebFragment.Url", "log", params.getString("log"));
              return true;
          }
      });

      // [utility.showTips]
      // [input param]
      //  string tip_msg
      mJsApiHandler.addJsInterface("utility.showTips", new BoolJsApi() {
          @Override
          public boolean handle(Bundle params) {
              String msg = params.getString("tip_msg");
              if (TextUtils.isEmpty(msg)) {
                  return false;
              }

              ToastUtil2.show(msg, 0);
              return true;
          }
      });

      // [utility.showListDialog]
      // [input param]
      //  string title
      //  array<string> items
      // [output param]
      //  int position_selected
      mJsApiHandler.addJsInterface("utility.showListDialog", new JsInterfaceHandler() {
          @Override
          public void run(final ActivityHost host, final String eventName, Bundle params) {
              try {
                  String title = params.getString("title");
                  String[] items = params.getStringArray("items");

                  List<String> list = Arrays.asList(items);
                  DialogUtil.showListDialog(mContext, StringUtil.isEmpty(title) ? null : title, list, true, new DialogInterface.OnClickListener() {
                      @Override
                      public void onClick(DialogInterface dialog, int which) {
                          try {
                              Map<String, Object> responseParameters = new HashMap<String, Object>();
                              responseParameters.put("position_selected", which);

                              host.notifyJsMessageHandled(eventName, 0, responseParameters);

                          } catch (Exception ex) {
                              Logger7.v("JsWebFragment", "CommonJsApi.JS_SHOW_LIST_DIALOG onClick err: ", ex);

                              host.notifyJsMessageHandled(eventName, 2, null);
                          }
                      }
                  }, new DialogInterface.OnCancelListener() {
                      @Override
                      public void onCancel(DialogInterface dialog) {
                          host.notifyJsMessageHandled(eventName, 1, null);
                      }
                  });

              } catch (Exception ex) {
                  Logger7.v("JsWebFragment", "CommonJsApi.JS_SHOW_LIST_DIALOG err: ", ex);
                  host.notifyJsMessageHandled(eventName, 2, null);

              }
          }
      });

      // [workflow.getWorkflowSessionKey]
      // [input param]
      //  bool expire
      // [output param]
      //  string session_key
      mJsApiHandler.addJsInterface("workflow.getWorkflowSessionKey", new JsInterfaceHandler() {
          @Override
          public void run(final ActivityHost host, final String callbackId, final Bundle params) {
              try {
                  final boolean expire = JsUtil.getBoolean(params, "expire", false);
                  Logger7.v("JsWebFragment", "WorkFlowJsApi.JS_GET_SESSION_KEY: ", callbackId, expire);

                  WorkflowApplyService.getService().GetApprovalSessionReq(expire, new IGetApprovalSessionCallback() {
                      @Override
                      public void onResult(boolean succ, String sessionid) {
                          Logger7.v("JsWebFragment", "WorkFlowJsApi.JS_GET_SESSION_KEY succ:", succ);
                          if (succ) {
                              Map<String, Object> responseParameters = new HashMap<String, Object>();
                              responseParameters.put("session_key", sessionid);
                              host.notifyJsMessageHandled(callbackId, 0, responseParameters);
                          } else {
                              host.notifyJsMessageHandled(callbackId, 2, null);
                          }
                      }
                  });

              } catch (Throwable th) {
                  Logger7.v("JsWebFragment", "WorkFlowJsApi.JS_GET_SESSION_KEY err: ", th);
                  host.notifyJsMessageHandled(callbackId, 2, null);
              }
          }
      });

      // [workflow.refreshWorkflowData]
      // [input param]
      //  int type
      mJsApiHandler.addJsInterface("workflow.refreshWorkflowData", new BoolJsApi() {
          @Override
          public boolean handle(Bundle params) {
              int type = JsUtil.getInt(params, "type", -1);
              Logger7.v("JsWebFragment", "WorkFlowJsApi.JS_REFRESH_DATA type: ", type);

              switch (type) {
                  case 1:
                      WorkflowApplyService.getService().GetAllLeaveInfo();
                      return true;
                  case 2:
                      WorkflowApplyService.getService().GetAllExpensesInfo();
                      return true;
                  default:
                      return false;
              }
          }
      });

      mJsApiHandler.addJsInterface("utility.webViewBackIsClose", new BoolJsApi() {
          @Override
          public boolean handle(Bundle params) {
              mCloseOnBack = true;
              return true;
          }
      });

      // [utility.showAlert]
      // [input param]
      //  string message
      //  string title
      //  int type                    0:弹出只有1个按钮Alert,1:弹出有2个按钮Alert
      //  array<string> button_descs  弹出alert button描述，
      //                              如果是2个button 第二个是取消按钮，为空，默认是"取消"
      // [output param]
      //  int on_click
      mJsApiHandler.addJsInterface("utility.showAlert", new JsInterfaceHandler() {
          @Override
          public void run(final ActivityHost host, final String callbackId, final Bundle params) {
              final int alertStyle = JsUtil.getInt(params, "type", 0);
              final String title = params.getString("title");
              final String message = params.getString("message");
              final String[] buttonTextArr = params.getStringArray("button_descs");

              if (StringUtil.isEmpty(message)) {
                  Logger7.v("JsWebFragment", "CommonJsApi.JS_SHOW_ALERT null message");
                  host.notifyJsMessageHandled(callbackId, 2, null);
                  return;
              }

              String final_title = StringUtil.isEmpty(title) ? null : title;
              Dialog dialog = null;
              if (alertStyle == 0) {
                  String OK_TEXT = WwUtil.getString(StringRes10.ok);
                  try {
                      if (!StringUtil.isEmpty(buttonTextArr[0])) {
                          OK_TEXT = buttonTextArr[0];
                      }
                  } catch (Exception ex) {
                  }

                  dialog = DialogUtil.showAlertDialog(mContext, final_title, message, OK_TEXT, null, new DialogInterface.OnClickListener() {
                      @Override
                      public void onClick(DialogInterface arg0, int arg1) {
                          Logger7.v("JsWebFragment", "CommonJsApi.JS_SHOW_ALERT DIALOG_STYLE_TYPE_CONFIRM");
                          Map<String, Object> responseParameters = new HashMap<String, Object>();
                          responseParameters.put("on_click", 0);

                          host.notifyJsMessageHandled(callbackId, 0, responseParameters);
                      }
                  });

              } else if (1 == alertStyle) {
                  String OK_TEXT = WwUtil.getString(StringRes10.ok);
                  String CACCEL_TEXT = WwUtil.getString(StringRes10.cancel);
                  try {
                      if (!StringUtil.isEmpty(buttonTextArr[0])) {
                          OK_TEXT = buttonTextArr[0];
                      }
                      if (!StringUtil.isEmpty(buttonTextArr[1])) {
                          CACCEL_TEXT = buttonTextArr[1];
                      }
                  } catch (Exception e) {
                  }

                  dialog = DialogUtil.showAlertDialog(mContext, final_title, message, OK_TEXT, CACCEL_TEXT, new DialogInterface.OnClickListener() {

                      @Override
                      public void onClick(DialogInterface dialog, int which) {
                          Logger7.v("JsWebFragment", "CommonJsApi.JS_SHOW_ALERT DIALOG_STYLE_TYPE_CONFIRM_CANCEL");
                          Map<String, Object> responseParameters = new HashMap<String, Object>();
                          responseParameters.put("on_click", DialogInterface.BUTTON_POSITIVE == which ? 0 : 1);

                          host.notifyJsMessageHandled(callbackId, 0, responseParameters);
                      }
                  });

              } else {
                  Logger7.v("JsWebFragment", "CommonJsApi.JS_SHOW_ALERT bad type: ", alertStyle);
                  host.notifyJsMessageHandled(callbackId, 2, null);
              }

              if (null != dialog) {
                  dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                      @Override
                      public void onCancel(DialogInterface arg0) {
                          host.notifyJsMessageHandled(callbackId, 1, null);
                      }
                  });
              }
          }
      });


      // [kv.get]
      // [input param]
      //  string key
      // [output param]
      //  string {key}语义和key名一致，如果没有值，传空字符串
      mJsApiHandler.addJsInterface("kv.get", new JsInterfaceHandler() {
          @Override
          public void run(final ActivityHost host, final String eventName, Bundle params) {
              KvMessageParser.parseKeys(params, new KvMessageParser.KvCallback() {
                  @Override
                  public boolean onKey(String k, String v) {
                      try {
                          String path = FileUtil.getKvFilePath(Md5Util.md5(k.getBytes()));
                          if (FileUtil.exists(path)) {
                              String content = FileUtil.readFileString(path);

                              Map<String, Object> responseParameters = new HashMap<String, Object>();
                              responseParameters.put(k, content);
                              host.notifyJsMessageHandled(eventName, 0, responseParameters);
                              return true;
                          }

                      } catch (Exception ex) {
                          Logger7.v("JsWebFragment", "WxJsApi.KVJsApi.JS_KV_GET err: ", ex);
                      }


                      Map<String, Object> responseParameters = new HashMap<String, Object>();
                      responseParameters.put(k, "");
                      host.notifyJsMessageHandled(eventName, 2, responseParameters);

                      return false;
                  }
              });
          }
      });

      // [kv.contains]
      // [input param]
      //  string key
      mJsApiHandler.addJsInterface("kv.contains", new BoolJsApi() {
          @Override
          public boolean handle(Bundle params) {
              return KvMessageParser.parseKeys(params, new KvMessageParser.KvCallback() {
                  @Override
                  public boolean onKey(String k, String v) {
                      try {
                          String path = FileUtil.getKvFilePath(Md5Util.md5(k.getBytes()));
                          return FileUtil.exists(path);

                      } catch (Exception ex) {
                          Logger7.v("JsWebFragment", "WxJsApi.KVJsApi.JS_KV_CONTAINS err: ", ex);
                      }

                      return false;
                  }
              });
          }
      });

      // [kv.clear]
      mJsApiHandler.addJsInterface("kv.clear", new BoolJsApi() {
          @Override
          public boolean handle(Bundle params) {
              return KvMessageParser.parseKeys(params, new KvMessageParser.KvCallback() {
                  @Override
                  public boolean onKey(String k, String v) {
                      try {
                          String path = FileUtil.getKvFilePath(Md5Util.md5(k.getBytes()));
                          return FileUtil.deleteFile(path);

                      } catch (Exception ex) {
                          Logger7.v("JsWebFragment", "WxJsApi.KVJsApi.JS_KV_CLEAR err: ", ex);
                      }

                      return false;
                  }
              });
          }
      });

      // [utility.showWebviewRightMenu]
      mJsApiHandler.addJsInterface("utility.showWebviewRightMenu", new BoolJsApi() {
          @Override
          public boolean handle(Bundle params) {
              return JsWebFragment.this.showRightMenu(params);
          }
      });

      // [utility.openWebview]
      mJsApiHandler.addJsInterface("utility.openWebview", new BoolJsApi() {
          @Override
          public boolean handle(Bundle params) {
              return JsWebFragment.this.openWebView(params);
          }
      });

      // [webView.lpc]
      mJsApiHandler.addJsInterface("webView.lpc", new BoolJsApi() {
          @Override
          public boolean handle(Bundle params) {
              Logger7.d("JsWebFragment", "addJsInterface", "JS_LPC");
              return true;
          }
      });

      // [webviewDisableBounce]
      mJsApiHandler.addJsInterface("utility.webviewDisableBounce", new BoolJsApi() {
          @Override
          public boolean handle(Bundle params) {
              Logger7.d("JsWebFragment", "addJsInterface", "JS_WEB_VIEW_DISABLE_BOUNCE");
              return JsWebFragment.this.webViewDisableBounce(params);
          }
      });

      // [showActionMenu]
      mJsApiHandler.addJsInterface("utility.showActionMenu", new JsInterfaceHandler() {
          @Override
          public void run(final ActivityHost host, final String eventName, final Bundle params) {
              JsWebFragment.this.showActionMenu(host, eventName, params);
          }
      });

      // [utility.notifyWebviewEvent]
      mJsApiHandler.addJsInterface("utility.notifyWebviewEvent", new BoolJsApi() {
          @Override
          public boolean handle(Bundle params) {
              Logger7.d("JsWebFragment", "JS_NOTIFY_WEB_VIEW_EVENT", params);
              return JsWebFragment.this.notifyWebViewEvent(params);
          }
      });

      // [sendCardMsg]
      mJsApiHandler.addJsInterface("utility.sendCardMsg", new JsInterfaceHandler() {
          @Override
          public void run(final ActivityHost host, final String eventName, final Bundle params) {
              JsWebFragment.this.sendCardMsg(host, eventName, params);
          }
      });

      // [utility.showAlertWithInputFiled]
      mJsApiHandler.addJsInterface("utility.showAlertWithInputFiled", new JsInterfaceHandler() {
          @Override
          public void run(final ActivityHost host, final String eventName, final Bundle params) {
              JsWebFragment.this.showAlertWithInputField(host, eventName, params);
          }
      });
      mJsApiHandler.addJsInterface("utility.closeWebview", new BoolJsApi() {
          @Override
          public boolean handle(Bundle params) {
              JsWebFragment.this.finish();
              return true;
          }
      });
      // [utility.getUserInfo]
      // [output param]
      // string vid
      // string ename
      // string cname
      // string corpid
      // string imageUrl 当前登录的用户头像
      mJsApiHandler.addJsInterface("utility.getUserInfo", new JsInterfaceHandler() {
          @Override
          public void run(ActivityHost host, String callbackId, Bundle params) {
              Map<String, Object> responseParameters = JsWebFragment.this.newParam("vid", FeatureSwitch.getLoginVid()
                      , "ename", AccountProvider.getInstance().getLoginUserName(true), "cname",
                      AccountProvider.getInstance().getLoginUserName(false), "corpid", EnterpriseMgrProvider.getInstance().getCurrentCorpId(),
                      "imageUrl", AccountProvider.getInstance().getLoginUserHeadUrl());
              mJsApiHandler.notifyJsMessageHandled(callbackId, 0, responseParameters);
          }
      });

      // [utility.shareToWeixin]
      // [input param]
      // string title 标题
      // string description 描述
      // string icon
      // string url
      mJsApiHandler.addJsInterface("utility.shareToWeixin", new JsInterfaceHandler() {
          @Override
          public void run(ActivityHost host, String callbackId, Bundle params) {
              String title = params.getString("title");
              String desc = params.getString("description");
              String icon = params.getString("icon");
              String url = params.getString("url");

              WXEntryActivity.isSuccessFlag = -2; //重置分享状态

              WXSDKEngine.getInstance().shareWebPage(url, title, desc, null, false, null);
              mShareCallbackId = callbackId;
          }
      });

      // [utility.gotoLishiRecv]
      // [input param]
      // string wishing
      // string hongbaoid
      // string sendervid
      // string lishistatus
      // string tickettype
      // string recvstatus
      // string hbticket
      //
      mJsApiHandler.addJsInterface("utility.gotoLishiRecv", new JsInterfaceHandler() {
          @Override
          public void run(ActivityHost host, String callbackId, Bundle params) {
              try {
                  String wishing = params.getString("wishing");
                  if (StringUtils3.isEmpty(wishing)) {
                      wishing = WwUtil.getString(StringRes10.lishi_default_wishing);
                  }

                  String ticket = params.getString("hbticket");
                  int tickettype = Integer.parseInt(params.getString("tickettype"));
                  String bonusId = params.getString("hongbaoid");
                  long sendVid = Long.valueOf(params.getString("sendervid"));
                  int status = Integer.valueOf(params.getString("lishistatus"));
                  int recvStatus = Integer.valueOf(params.getString("recvstatus"));

                  Logger7.v("JsWebFragment", "LishiMsgFlow weblishi msg clicked lishiid:",
                          bonusId, " recvStatus:", recvStatus, " lishiStatus: ", status);

                  StatisticsUtil.report(78502492,
                          "lishimsgflow_recvstatus", String.format("H5ButtonClicked,%s,%d,%d",
                                  bonusId, recvStatus, status));

                  if (recvStatus == 0) {
                      if (status == 2 || status == 3) {
                          IntentFactory.getInstance().startLishiCollectorActivity(sendVid, tickettype,
                                  bonusId, ticket, 2, wishing);
                          mLishiH5CollectCallbackId = callbackId;

                      } else {
                          ToastUtil2.show(JsWebFragment.this.getString(StringRes10.lishi_cannot_receive) +
                                  " lishiStatus:" + status, 3);
                      }

                  } else if (recvStatus == 2) {
                      if (status == 2 || status == 4 || status == 3) {

                          StatisticsUtil.report(78502492,
                                  "lishimsgflow_querydetailreq", String.format("H5ButtonClicked,QuerydetailReq,%s",
                                          bonusId));

                          RedEnvelopesService.getService().queryLishiDetail(bonusId, ticket, tickettype, 1,
                                  new IRedEnvelopesQueryDetailCallBack() {
                              @Override
                              public void onResult(boolean succ, int errcode, RedEnvelopesQueryDetailResult data) {
                                  Logger7.v("JsWebFragment", "LishiMsgFlow weblishi msg querydetail lishiid:",
                                          bonusId, errcode);

                                  StatisticsUtil.report(78502492,
                                          "lishimsgflow_querydetailresp", String.format("H5ButtonClicked,QuerydetailResp,%s,%d",
                                                  bonusId, errcode));

                                  if (succ && data != null && data.getInfo() != null && errcode == 0
                                          && data.getInfo().hongbaotype == 4) {
                                      IntentFactory.getInstance().openRedEnvelopeDetailForResult_LishiDetailActivity(
                                              JsWebFragment.this.getActivity(), 257, data, sendVid,
                                              ticket, true, false, false, new UserSceneType(11, 0L));
                                  }
                              }
                          });

                      } else {
                          ToastUtil2.show(JsWebFragment.this.getString(StringRes10.lishi_cannot_view) + "lishiStatus:" + status,
                                  3);
                      }
                  }

              } catch (Throwable th) {
                  Logger7.v("JsWebFragment", "lishi parse error");
              }
          }
      });
  }

  private void initRealNameVerificationApis(ActivityHost host) {
      // [wwapp.openRealNameVerifyPage]
     host.addJsInterface(new JsApiBase(host, "wwapp.openRealNameVerifyPage") {
          @Override
          public void run(ActivityHost host, String callbackId, Bundle data) {
              Intent intent = ConfigManager2.getInstance().obtainIntent_UserRealNameCheckActivity(JsWebFragment.this.getActivity());
              JsWebFragment.this.startActivityForResult(intent, 1112);

              Map<String, Object> m = new HashMap<>();
              notifySuccess(callbackId, m);
          }
      });
  }

  private void initSetDomainInfo() {
      mMenuBuilder.registerListener(1003, new InterruptMenuHost.OnInterruptMenuItemClickListener() {
          @Override
          public boolean onInterruptMenuItemClick(InterruptMenuHost host, int menuItemId) {
              Intent intent = AccountProvider.getInstance()
                      .createIntent_LoginConfigActivity((SuperActivity) getActivity());
              intent.putExtra(AccountProvider.getInstance().get_EXTRA_KEY_IS_CONFIG_BY_ORGDOAMIN(), true);
              // 2048: FLAG_FORCE_NOT_FULLSCREEN
              getActivity().getWindow().setFlags(2048, 2048);
              WwUtil.startActivityForResult(getActivity(),108,intent);
              return true;
          }
      });
  }

  private void initTopBar() {
      if (mOnlyShowLeftCloseButton) {
          mTopBar.setButton(1, DrawableRes10.top_bar_close_icon, -1);
      } else {
          if (!mIsLocalH5Login) {
              mTopBar.setButton(1, DrawableRes10.top_bar_close_icon, -1);
          }

          setTopBarViewMainTitlePosition(mWebView.canGoBackOrForward(-1), mTitle);
          if (!StringUtils3.isEmpty(mSubTitle)) {
              mTopBar.setButton(48, -1, mSubTitle);
          }

          refreshTopBarButton3();


          if (mApplyType > 0) {
              mTopBar.setButton(8, DrawableRes10.top_bar_right_icon, 0, false);
          }
          initTopBarViewBackButton();
      }
  }

  private void initTopBarViewBackButton() {
      LinearLayout.LayoutParams topBarLeftViewTextParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
      topBarLeftViewTextParams.setMargins(0, 0, 0, 0);

      mTopBarLeftView = new ConfigurableTextView(getActivity());
      mTopBarLeftView.setId(ViewIds11.TOP_BAR_BACK_BUTTON);
      mTopBarLeftView.setBackground(ColorCompat.getDrawable(getActivity(), DrawableRes10.TOP_BAR_BACK_BG));
      mTopBarLeftView.setLayoutParams(topBarLeftViewTextParams);
      Drawable drawable = WwUtil.getDrawable(DrawableRes10.TOP_BAR_BACK_ICON);
      if (drawable != null) {
          // Half the icon's intrinsic width is used as padding on each side. For example, a 48
          // px icon gives 24 px left and right.
          int arrowIconPadding = drawable.getIntrinsicWidth() / 2;

          mTopBarLeftView.setPadding(arrowIconPadding, 0, arrowIconPadding, 0);
          Drawable wrapDrawable = DrawableCompat.wrap(drawable);
          DrawableCompat.setTint(wrapDrawable, WwUtil.getColor(ColorIds.TOP_BAR_BACK_TINT));
          mTopBarLeftView.setCompoundDrawablesWithIntrinsicBounds(wrapDrawable, null, null, null);
      } else {
          mTopBarLeftView.setCompoundDrawablesWithIntrinsicBounds(DrawableRes10.TOP_BAR_BACK_ICON, 0, 0, 0);
      }
      mTopBarLeftView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              handleBackKeyClicked();
          }
      });

      // In local H5 login mode the back view is built but never added to the top bar, yet its
      // status is still updated below.
      if (!mIsLocalH5Login) {
          mTopBar.getTopBarLeftButtonsLayout().addView(mTopBarLeftView, 0);
      }

      ensureTopBarViewGobackButtonStatus();
      enableTopBarViewCloseButton(false);
  }

  private void initWebView() {
      initSchemaWhiteListSet();
      mWebView.getSettings().setDomStorageEnabled(true);
      // 1024 * 1024 * 8 = 8,388,608 bytes, that is 8 MiB.
      mWebView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
      String appCachePath = FileUtil.getDataPath("webview_cache");
      mWebView.getSettings().setAppCachePath(appCachePath);
      mWebView.getSettings().setAllowFileAccess(true);
      mWebView.getSettings().setAppCacheEnabled(true);
      mWebView.getSettings().setUseWideViewPort(true);
      mWebView.getSettings().setLoadWithOverviewMode(true);
      mWebView.getSettings().setSavePassword(false);
      mWebView.getSettings().setSaveFormData(false);
      mWebView.getSettings().setGeolocationEnabled(true);
      mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

      mWebView.getSettings().setDatabasePath("/data/data/com.tencent.wework/app_database");
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          mWebView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
              @Override
              public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX,
                                         int oldScrollY) {
                  // Only a downward scroll of more than 10 px triggers this. For example, 285 to
                  // 300 is 15 and fires, while upward scrolls and small jitter are ignored.
                  if (scrollY - oldScrollY > 10) {
                      Logger7.logInfo("JsWebFragment", "onScrollChange t : ", scrollY, " oldt: ",
                              oldScrollY);
                      webViewOnScrollChange();
                  }
              }
          });
      }
      int fontsize = ConfigFactory.getInstance().getCommonConfig().getInt("web_view_font_config", -1);
      // -1 means no font setting, so the default zoom is kept. Otherwise the stored value is
      // shifted by one before it is converted to a text zoom.
      if (fontsize != -1) {
          mWebView.getSettings().setTextZoom(FontEngine.getTextZoom(fontsize + 1));
      }
      mWebView.setWebChromeClient(new DefaultWebChromeClient(mWebView, iJsHost) {
          @Override
          public boolean onConsoleMessage3(final ConsoleMessage consoleMessage) {
              return super.onConsoleMessage3(consoleMessage);
          }

          @Override
          public boolean onJsPrompt2(final View view, final String url, final String message, final String defaultValue, final JsApiHandler2 result) {
              return super.onJsPrompt2(view, url, message, defaultValue, result);
          }

          @Override
          public void onProgressChanged3(@Nullable View view, int newProgress) {
              updateProgress("onProgressChanged", newProgress);

              // Tracks the latest URL on every progress step. onPageFinished later overwrites it
              // with the normalized URL.
              mLastLookUrl = mWebView.getUrl();
              super.onProgressChanged3(view, newProgress);
          }

          @Override
          public void onReceivedIcon3(View view, Bitmap icon) {
              super.onReceivedIcon3(view, icon);
              mPageReceivedIcon = icon;
              if (mMenuBuilder != null) {
                  mMenuBuilder.setShareBitmap(icon);
              }
          }

          @Override
          public void onReceivedTitle3(final View view, final String title) {
              super.onReceivedTitle3(view, title);

              // Titles arriving while the current URL is a failed load are dropped, so the error
              // page does not take the page title.
              if (isLoadedError(mWebView.getUrl())) {
                  Logger7.logInfo("JsWebFragment", "onReceivedTitle ignored mFailUrl: ", mFailUrl);
                  return;
              }

              Logger7.logInfo("JsWebFragment", "onReceivedTitle: ", title, " mTitle: ", mTitle, " mEnableRefreshTitle", mEnableRefreshTitle);

              if (!mEnableRefreshTitle) {
                  return;
              }

              updateTitleString(title);
          }

          @Override
          public void onShowCustomView2(View view, WebChromeClient.CustomViewCallback callback) {
              showCustomView(view, callback);
          }

          @Override
          public void onGeolocationPermissionsHidePrompt() {
              hideCustomView();
          }
      });
      BaseWebViewClient webViewClient = new BaseWebViewClient(mWebView, iJsHost) {
          @Override
          public void onPageFinished(View view, String url) {
              String resolveUrl = BaseWebViewClient.normalizeUrl(url, BaseWebViewClient.getBaseScheme(), BaseWebViewClient.getBaseHost());
              mLastLookUrl = resolveUrl;

              Logger7.logDebugInfo("JsWebFragment.Url", "onPageFinished: ", resolveUrl, mWebView.getUrl());
              super.onPageFinished(view, resolveUrl);
              mJsLoader.notifyPageFinished();
              // The error page view is reset unless the finished URL equals the recorded failing
              // URL, so a failed page keeps its error view.
              if (mFailUrl == null || !resolveUrl.equals(mFailUrl)) {
                  Logger7.logLevel(4, "JsWebFragment.Url", "mFailUrl: " + mFailUrl);
                  updateErrorPageView(0, null, resolveUrl);
              }

              // The default description and icon are filled in 2 seconds after the page
              // finishes.
              ThreadUtil.runDelayed(new Runnable() {
                  @Override
                  public void run() {
                      doPageDescriptionAndIconDefault();
                  }
              }, 2000L);

              // Pages on mp.weixin.qq.com that finish with an empty title get a repeated title
              // request.
              if (TextUtils.isEmpty(mWebView.getTitle()) && resolveUrl.startsWith("https://mp.weixin.qq.com")) {
                  JsWebFragment.this.repeatRequestMMWebTitle();
              }
              JsWebFragment.this.onPageFinished();
              // In left-close-button-only mode, history and the back and close buttons are left
              // as they are.
              if (!mOnlyShowLeftCloseButton) {
                  clearWebViewHistoryIfNotEqualCurPageUrl(view, resolveUrl);
                  ensureTopBarViewGobackButtonStatus();
                  enableTopBarViewCloseButton(mWebView.canGoBackOrForward(showClosePageIndex()));
              }

              // Registers the fragment once per mFloatSavedUrl. The SoftReference lets the
              // garbage collector reclaim the fragment even while it is registered.
              if (isFragmentSave() && WebFragmentRegistry.getInstance().get(mFloatSavedUrl) == null) {
                  WebFragmentRegistry.getInstance().register(mFloatSavedUrl, new SoftReference<JsWebFragment>(JsWebFragment.this));
              }

              updateFloatWindowMenu();

              if (checkNetworkError()) {
                  return;
              }
          }

          @Override
          public void onPageStarted(View view, String url, Bitmap favicon) {
              String resolveUrl = BaseWebViewClient.normalizeUrl(url, BaseWebViewClient.getBaseScheme(), BaseWebViewClient.getBaseHost());
              String cookie = CookieHelper.INSTANCE.getCookie2(url);
              // Only whether cookies exist is logged, never their values
              Logger7.logVerbose("JsWebFragment.Url", "onPageStarted: ", url, "cookies: " + (cookie == null ? "(null)" : "(hidden)") + "，" +
                      " is mainThread=" + TaskExecutor2.isMainThread());
              mJsLoader.notifyPageStarted();
              super.onPageStarted(view, resolveUrl, favicon);
              // Per-page state is reset on every start. Clearing mMenuKey makes isHideMoreBtn
              // fall back to the URL and config checks until a menu key is set again.
              mCloseOnBack = false;

              mLoadingUrl = true;
              mMenuKey = null;
              JsWebFragment.this.handleMoreBtn();

              // For group-send pages the current link message is collected 10 seconds after each
              // page start, and the page then finishes.
              if (isGroupSendWeb) {
                  ThreadUtil.runDelayed(new Runnable() {
                      @Override
                      public void run() {
                          getLinkMessageAndFinish(getCurPageLinkMessage());
                      }
                  }, 10000L);
              }
              // Any page start drops the proxy-ready observer, so a page that is still waiting
              // for the proxy stops waiting.
              ProxyTaskManager.INSTANCE.removeProxyObserver(mSetWebviewProxyTaskObserver);
          }

          @Override
          public void onReceivedError(View view, int errorCode, String description, String failingUrl) {
              super.onReceivedError(view, errorCode, description, failingUrl);
          }

          @Override
          public void onReceivedHttpError(View view, RequestInfo request, WebResourceResponse webResourceResponse) {
              super.onReceivedHttpError(view, request, webResourceResponse);
              Logger7.logDebug("JsWebFragment", "onReceivedHttpError webResourceResponse.getResponseHeaders() ", webResourceResponse.getResponseHeaders());
          }

          @Override
          public WebResourceResponse shouldInterceptRequest(View view, RequestInfo request) {
              try {
                  WebResourceResponse webResourceResponse = interceptResource(request);
                  if (webResourceResponse != null) {
                      return webResourceResponse;
                  }

                  Logger7.logDebug("JsWebFragment", "shouldInterceptRequest", Logger3.sanitizeUrl(request.getUrl().toString()));

              } catch (Throwable e) {
                  Logger7.logVerbose("JsWebFragment.Url", "shouldInterceptRequest resp:", request, " err: ", e);
              }

              // Debounces the top bar refresh: each intercepted request cancels the pending task
              // and reposts it, so it runs once, 500 ms after the last request. A request
              // answered by interceptResource returns early and does not reschedule it, but one
              // whose interception threw still does.
              updateTopBarHandler.removeCallbacks(updateTopBarTask);
              updateTopBarHandler.postDelayed(updateTopBarTask, 500);
              return super.shouldInterceptRequest(view, request);
          }

          @Override
          public WebResourceResponse shouldInterceptRequest(View view, String url) {
              return super.shouldInterceptRequest(view, shouldInterceptUrl(url));
          }

          public final int buildTaskId(String url, String url2) {
              return HashUtil.hash(url + "_" + url2).hashCode();
          }

          // The handlers below are tried in a fixed order and the first one that claims the URL
          // ends the chain by returning true. The order is: file URLs, scheme handlers, activity
          // URL actions, prefix handlers, private schemes, conversation links, WWAPI, local zip
          // apps, OpenAPI auth, whitelisted app schemes, proxy URLs, rewritten URLs and non-HTTP
          // schemes. Reordering them changes which one wins.
          @Override
          public boolean shouldOverrideUrlLoading(View view, String url) {
              if (shouldInterceptFileUrl(url)) {
                  return true;
              }
              for (SchemeHandler handler : mWebSchemeHandlers) {
                  if (handler.handleUrl(url)) {
                      return true;
                  }
              }

              if (ActivityStackManager2.getInstance().handleUrlAction(getActivity(), url, mOpenWaterMask)) {
                  return true;
              }

              Logger7.logInfo("JsWebFragment.Url", "shouldOverrideUrlLoading: ", url, mNeedBlock);

              //将该事件传递给注册的handler
              for (UrlHandler handler : mUrlHandlers) {
                  // Prefixes match case-insensitively. A null URL skips every prefix handler.
                  String header = handler.getHandledUrlPrefix().toLowerCase();
                  if ((url == null) || (!url.toLowerCase().startsWith(header))) {
                      continue;
                  }

                  if (handler.handleUrl(url)) {
                      Logger7.logDebugInfo("JsWebFragment.Url", "shouldOverrideUrlLoading: ", handler, true);
                      return true;
                  }
                  Logger7.logDebugInfo("JsWebFragment.Url", "shouldOverrideUrlLoading: ", handler, false);
              }

              if (handlePrivateSchema(url)) {
                  return true;
              }

              // 处理会话连接比较特殊，跳到会话，finish掉当前页面
              if (ActivityStackManager2.getInstance().handleConvScheme(url)) {
                  finish();
                  return true;
              }

              if (WWAPIHelper.handleUrl(url, getActivity())) {
                  finish();
                  return true;
              }

              // stopLoading runs before loadUrl so the original navigation does not continue
              // alongside the rewritten local-host URL, which also becomes mUrl.
              if (ZipAppUrlHelper.INSTANCE.isLocalHostUrl(url)) {
                  mUrl = ZipAppUrlHelper.INSTANCE.resolveLocalHostUrl(multiWindowUri, url);
                  mWebView.stopLoading();
                  mWebView.loadUrl(mUrl);
                  Logger7.logLevel(4, "JsWebFragment", "shouldOverrideUrlLoading zipapp: " + mUrl);
                  return true;
              }

              // An OpenAPI redirect URL not in mNoAuthUrlSet is always consumed here, whichever
              // branch runs. If gesture verification is needed and no gesture password is set,
              // only the setup dialog is shown and nothing loads.
              if (OpenApiManager.getInstance().IsOpenAPIRedirectURL(url) && !mNoAuthUrlSet.contains(url)) {
                  String url2 = JsWebFragment.this.getTargetUrl();
                  if (JsWebFragment.this.needVerifyGesutre(url)) {
                      if (SharedPreferenceUtil.isGesturePwdNotSet()) {
                          JsWebFragment.this.showSetupGestureDialog();
                      } else {
                          // The same URL pair always hashes to the same id, so a repeated
                          // redirect replaces the earlier task in mOAuthTasks instead of adding
                          // a second one.
                          int buildTaskId = buildTaskId(url, url2);
                          JsWebFragment.this.mOAuthTasks.put(buildTaskId, new OAuthTask(url, url2));
                          Intent intent = AccountProvider.getInstance().createIntent_SettingGesturePwdActivity(AccountProvider.getInstance().get_PAGE_TYPE_VERIFY_OAUTH_GestureDefine());
                          intent.putExtra("arg_oauth_taskid", buildTaskId);
                          // Request code 1107 and the "arg_oauth_taskid" extra carry the id
                          // back, so the result can be matched to its entry in mOAuthTasks.
                          JsWebFragment.this.startActivityForResult(intent, 1107);
                      }
                  } else if (UrlAuthHelper.needsStAuth(url)) {
                      // The second argument is true only when mAuthType is 3. The callback
                      // replaces mUrl and reloads it through checkAndLoadUrl.
                      UrlAuthHelper.exchangeStAndRedirect(url, mAuthType == 3, new UrlAuthHelper.RedirectCallback() {
                          @Override
                          public void onUrl(String redirectUrl) {
                              Logger7.logInfo("JsWebFragment", "checkAndRedirectUrl", "AUTH_TYPE_ST", redirectUrl);
                              mUrl = redirectUrl;
                              checkAndLoadUrl();
                          }
                      });
                  } else {
                      JsWebFragment.this.checkOAuth(JsWebFragment.this.mWebView, url, url2);
                  }
                  return true;
              }
              String scheme = Uri.parse(url).getScheme();
              // The whitelist check lowercases the scheme, but the no-dialog check in jumpApp
              // compares the scheme exactly as parsed.
              if (scheme != null && mSchemaWhiteListSet.contains(scheme.toLowerCase())) {
                  jumpApp(url);
                  return true;
              }
              String url2 = JsWebFragment.this.getValidUrl(url);
              // Proxy URLs are always consumed. With the proxy enabled the URL is kept in
              // waittingProxyUrl until the proxy is ready. Otherwise an error page is shown with
              // code 105 and the current proxy status code.
              if (ProxyUrlUtil.isProxyUrl(url)) {

                  if (ProxyUrlUtil.isProxyEnabled()) {
                      waittingProxyUrl = url;
                      waitingForProxyCompleted();
                  } else {
                      onReceivedErrorPage(105, ProxyTaskManager.INSTANCE.getStatus().getCode(), "", url, null);
                  }
                  return true;
              }
              // A valid URL that differs from the requested one, ignoring case, is loaded in its
              // place.
              if (url2 != null && !url2.equalsIgnoreCase(url)) {
                  mWebView.loadUrl(url2);
                  return true;
              }
              // Unless this is an offline app, a scheme that does not contain "http" is
              // swallowed; "https" passes because it contains "http".
              if (isNonHttpUrl(scheme)) {
                  return true;
              }

              return super.shouldOverrideUrlLoading(view, url);
          }

          public void jumpApp(String url) {
              Log.d("JsWebFragment", "jumpApp " + url);
              Uri uri = Uri.parse(url);
              String schema = uri.getScheme();
              Intent intent = new Intent(Intent.ACTION_VIEW, uri);
              try {
                  PackageManager pm = JsWebFragment.this.getContext().getPackageManager();
                  List<ResolveInfo> list = SensitiveInfoHook.queryIntentActivities(pm, intent, 0);
                  // The first non-null match is pinned as an explicit component and package. If
                  // nothing matches or the query throws, the intent stays implicit.
                  for (ResolveInfo ri : list) {
                      if (ri == null) {
                          continue;
                      }
                      String packageName = ri.activityInfo.packageName;
                      String className = ri.activityInfo.name;
                      intent.setComponent(new ComponentName(packageName, className));
                      intent.setPackage(packageName);
                      break;
                  }
              } catch (Throwable throwable) {
                  Log.w("JsWebFragment", "doStartSchemaWithPackageName ", throwable);
              }
              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
              // Schemes in the no-dialog set open directly, the others ask the user first
              if (mSchemaNoDialogSet.contains(schema)) {
                  WwUtil.startActivity(intent);
                  return;
              }
              BaseDialogUtil.showMessageDialog(JsWebFragment.this.getContext(), null, WwUtil.getString(StringRes10.OPEN_APP_TITLE), WwUtil.getString(StringRes10.OPEN_APP_CONFIRM), WwUtil.getString(StringRes10.OPEN_APP_CANCEL), new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                      // Only the positive button starts the target app. Cancelling does nothing.
                      if (which == DialogInterface.BUTTON_POSITIVE) {
                          WwUtil.startActivity(intent);
                      }
                  }
              });
          }

          // Offline apps never count as non-HTTP, so their URLs fall through to the base client.
          public final boolean isNonHttpUrl(String scheme) {
              if (currentIsOfflineApp()) {
                  return false;
              }
              return (scheme != null && !scheme.toLowerCase().contains("http"));
          }

          @Override
          public void onReceivedErrorPage(final int errorCode, final int httpErrorCode, @Nullable final String errorDescription, @Nullable final String failingUrl, @Nullable SslErrorCallback callback) {
              setErrorPageMode(errorCode, httpErrorCode, errorDescription, failingUrl, callback);
          }
      };
      mWebView.setWebViewClient(webViewClient);
      mWebView.setDownloadListener(webViewClient);
  }

  private boolean isBlacklistPackage(String packageName, String[] blacklist) {
      for (String item : blacklist) {
          if (item != null && item.equals(packageName)) {
              return true;
          }
      }
      return false;
  }

  private boolean isH5Tab() {
      return getActivity() != null && ActivityStackManager2.getInstance().instanceofWwMainActivity(getActivity()) && ActivityStackManager2.getInstance().isH5AppFragmentSelected(getActivity());
  }

  private boolean isHaveWeixinUa() {
      String ua = mWebView.getSettings().getUserAgentString();
      return ua.contains("MicroMessenger");
  }

  private boolean isHideMoreBtn() {
      if (mUrl == null) {
          return false;
      }
      if ("text".equals(mMenuKey) || "image".equals(mMenuKey) || "hide".equals(mMenuKey) || "sysShare".equals(mMenuKey)) {
          return true;
      }

      Uri uri = Uri.parse(mUrl);
      if (uri == null || uri.getHost() == null || !"true".equals(uri.getQueryParameter("hide_more_btn"))) {
          return false;
      }
      for (String url : ConfigManager2.getInstance().getSaasConfigOption("show_three_dots_url_prefix_list").split(";")) {
          if (mUrl.startsWith(url)) {
              return true;
          }
      }
      return false;
  }

  private boolean isLishiUrl(String url) {
      boolean isLishi = false;
      try {
          if (!url.contains("/wework_admin/hongbao_lishi_") && !url.contains("/wework_admin/hongbao_lishi_")) {
              return false;
          }
          return true;
      } catch (Throwable ignored) {
          return isLishi;
      }
  }

  public static void isSkipSsl(final String url, final Callbacks.CommonCallback callback) {
  	if (callback == null) {
  		return;
  	}
  	if (sslSkips.contains(url)) {
  		callback.commonCallback(1, 0, 0, null, null);
  		return;
  	}
  	TaskExecutor2.runInBackground(new Runnable() {
  		public void run() {
  			final boolean isSkip = JsWebFragment.isSkipSsl(url);
  			TaskExecutor2.runOnMainThread(new Runnable() {
  				public void run() {
  					if (isSkip) {
  						sslSkips.add(url);
  						callback.commonCallback(1, 0, 0, null, null);
  						return;
  					}
  					callback.commonCallback(0, 0, 0, null, null);
  				}
  			});
  		}
  	});
  }

  private void downloadExtraBitmap(String url) {
  	InputStream is = null;
  	try {
  		URLConnection connection = new URL(url).openConnection();
  		connection.connect();
  		is = connection.getInputStream();
  		// The bitmap is null when the stream cannot be decoded. The stream is closed on every
  		// path.
  		mExtraBitmap = BitmapFactory.decodeStream(is);
  		if (is != null) {
  			try {
  				is.close();
  				return;
  			} catch (IOException e) {
  				e.printStackTrace();
  				return;
  			}
  		}
  		return;
  	} catch (IOException e2) {
  		e2.printStackTrace();
  		if (is != null) {
  			try {
  				is.close();
  				return;
  			} catch (IOException e22) {
  				e22.printStackTrace();
  				return;
  			}
  		}
  		return;
  	} catch (Throwable th) {
  		if (is != null) {
  			try {
  				is.close();
  			} catch (IOException e222) {
  				e222.printStackTrace();
  			}
  		}
  		throw th;
  	}
  }

  private void loadUrl() {
  	if (TextUtils.isEmpty(mUrl)) {
  		Logger7.v("JsWebFragment.Url", "loadUrl empty url");
  		setErrorPageMode(2, -12, null, null, null);
  	} else if (mWebView == null) {
  		Logger7.e("JsWebFragment.Url", "loadUrl mWebView == null");
  		setErrorPageMode(1, -1, null, null, null);
  	} else if (!checkNetworkError()) {
  		String targetUrl;
  		boolean isTransfer;
  		// A saved URL in the bundle takes precedence over mUrl.
  		if (this.mBundle == null || TextUtils.isEmpty(this.mBundle.getString("save_key_url"))) {
  			isTransfer = false;
  		} else {
  			isTransfer = true;
  		}
  		if (isTransfer) {
  			targetUrl = this.mBundle.getString("save_key_url");
  		} else {
  			targetUrl = mUrl;
  		}
  		Logger7.i("JsWebFragment.Url", "loadUrl", Boolean.valueOf(isTransfer), mUrl, targetUrl);
  		if (this.mReqestSessionKey) {
  			final String finalUrl = targetUrl;
  			final boolean finalIsTransfer = isTransfer;
  			showLoadingCircleView(getString(StringRes10.loading));
  			WorkflowApplyService.getService().GetApprovalSessionReq(false, new IGetApprovalSessionCallback() {
  				public void onResult(boolean succ, String sessionKey) {
  					Logger7.trace("JsWebFragment", "startWebActivityForWorkflow GetApprovalSessionReq succ:",
  							Boolean.valueOf(succ));
  					String urlSession = finalUrl;
  					if (succ) {
  						Set<String> queryKeys = Uri.parse(finalUrl).getQueryParameterNames();
  						if (queryKeys == null || queryKeys.isEmpty()) {
  							urlSession = finalUrl + "?sessionkey=" + sessionKey;
  						} else if (!queryKeys.contains("sessionkey")) {
  							urlSession = finalUrl + "&sessionkey=" + sessionKey;
  						}
  					}
  					// Reference comparison is intended here. urlSession is only reassigned
  					// when a session key was appended, so the two differ only in that case.
  					// This keeps mReqestSessionKey set after a failed request, or when the URL
  					// already carries sessionkey, so the next load asks again.
  					if (urlSession != finalUrl) {
  						Logger7.trace("JsWebFragment", "startWebActivityForWorkflow GetApprovalSessionReq: ",
  								urlSession);
  						urlSession = JsWebFragment.debugReplaceUrl(urlSession, JsWebFragment.getDebugRegex(),
  								JsWebFragment.getDebugReplaceString());
  						// A URL saved under save_key_url is loaded once and is not kept, so
  						// mUrl only takes the session URL when it was the source.
  						if (!finalIsTransfer) {
  							JsWebFragment.this.mUrl = urlSession;
  						}
  						JsWebFragment.this.mReqestSessionKey = false;
  					}
  					JsWebFragment.this.hideLoadingCircleView();
  					JsWebFragment.this.checkProxyAndLoadUrl(urlSession);
  				}
  			});
  			return;
  		}
  		Logger7.log(4, "JsWebFragment", "loadUrl ddurl:" + targetUrl);
  		checkProxyAndLoadUrl(targetUrl);
  	}
  }

  private void dialPhoneNumber(String phoneNumber) {
  	try {
  		// DIAL opens the dialer with the number filled in and does not place a call. A missing
  		// dialer is logged and ignored.
  		startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phoneNumber)));
  	} catch (Throwable th) {
  		Logger7.logThrowable(5, "JsWebFragment", "dial num exception", th);
  	}
  }

  final boolean needTransferWebInnerForward(String url) {
  	// True when the URL host differs from the web host, ignoring case.
  	return !Uri.parse(url).getHost().equalsIgnoreCase(BaseWebViewClient.getBaseHost());
  }

  private boolean needVerifyGesutre(String url) {
  	String agentId = Uri.parse(url).getQueryParameter("agentid");
  	if (!TextUtils.isEmpty(agentId)) {
  		for (AppItemData appItem : mEnterpriseAppMainHelper.getAppList()) {
  			// agentid matches an app only when the app has openSendAuth and its appOpenId, as
  			// a decimal string, equals agentid.
  			if (appItem.openSendAuth && agentId.equals("" + appItem.appOpenId)) {
  				return true;
  			}
  		}
  	}
  	return false;
  }

  public static Intent newCommonIntent(Context context, String title, String url) {
  	// A null context falls back to the application context. The extra keys match those written
  	// by obtainBundle.
  	if (context == null) {
  		context = WwUtil.appContext;
  	}
  	Intent intent = new Intent(context, JsWebFragment.class);
  	intent.putExtra("extra_web_title", title);
  	intent.putExtra("extra_web_url", url);
  	return intent;
  }

  public static JsWebFragment newInstance(Bundle args) {
  	JsWebFragment fragment = new JsWebFragment();
  	fragment.setArguments(args);
  	return fragment;
  }

  private boolean notifyWebViewEvent(Bundle bundle) {
  	if (bundle == null) {
  		return false;
  	}
  	String eventName = bundle.getString("eventName");
  	bundle.getString("info");
  	JsEventData jsEventData = new JsEventData();
  	jsEventData.setEventName(eventName);
  	jsEventData.setParam(newParam("eventName", eventName));
  	WwUtil.getNotificationCenter().publish("topic_web_view_event", 0, 0, 0, jsEventData);
  	return true;
  }

  private void oauthGestureVeiryFail(int reason) {
  	Logger7.log(4, "JsWebFragment", "GESTURE_VERIFY_URL fail: " + reason);
  }

  public static Bundle obtainBundle(String title, String url, long appId) {
  	Bundle bundle = new Bundle();
  	bundle.putInt("extra_tab_nav_bar_color",
  			ConfigManager2.getInstance().getWw230TabNavbarColor(WwUtil.appContext, true, 0));
  	bundle.putString("extra_web_title", title);
  	bundle.putString("extra_web_url", url);
  	bundle.putLong("extra_open_app_id", appId);
  	return bundle;
  }

  private boolean onBase64ImageLongClick(String url) {
  	if (url.startsWith("data:image/")) {
  		// For "data:image/png;base64,AAAA", "base64," starts at 15, so the payload starts at
  		// 22. The length check requires at least one payload character.
  		int index = url.indexOf("base64,") + 7;
  		if (index < url.length()) {
  			byte[] base64Buffer = Base64.decode(url.substring(index), 0);
  			mLongClickBitmap = BitmapFactory.decodeByteArray(base64Buffer, 0, base64Buffer.length);
  			if (mLongClickBitmap != null) {
  				onImageLongPress(mLongClickBitmap);
  				return true;
  			}
  		}
  	}
  	return false;
  }

  final void onForwardMsg() {
  	if (WwUtil.isNetworkUrl(this.mWebView.getUrl())) {
  		Intent extra = new Intent();
  		extra.putExtra("select_extra_key_filter_cross_deploy_data", false);
  		extra.putExtra("select_extra_key_is_filter_external_group", false);
  		ContactSelectRouter.getInstance().openSelectForMsgForwardSurpportMulti(getActivity(), 113, 1, 0L, 1L, null,
  				"", getShareTips(), extra);
  	} else if (this.mMessageId > 0) {
  		ContactSelectRouter.getInstance().openSelectForMsgForward(getActivity(), 102, 1, this.mConvId,
  				this.mMessageId, String.valueOf(this.mMessageSubId), "", getShareTips());
  	} else if (ZipAppUrlHelper.INSTANCE.isWindowUrl(this.multiWindowUri, this.mWebView.getUrl())) {
  		ContactSelectRouter.getInstance().openSelectForMsgForwardSurpportMulti(getActivity(), 113, 1, 0L, 1L, null,
  				"", getShareTips(), null);
  	}
  }

  private void onImageLongPress(final Bitmap bitmap) {
  	ToastUtil2.show("on long press", 1);
  	// Clear the path left by an earlier long press, so a forward only uses a file saved for
  	// this bitmap.
  	mPath = null;
  	if (bitmap != null) {
  		final List<DialogListItem> items = new ArrayList<>(2);
  		items.add(new DialogListItem(WwUtil.getString(StringRes10.sendToContact), 1));
  		items.add(new DialogListItem(WwUtil.getString(StringRes10.collect), 4));
  		// Saving and sharing to WX are offered only when the enterprise policy allows them.
  		// Sharing to WX also requires the SDK to be available.
  		if (EnterpriseMgrProvider.getInstance().isSecureAllowSave()) {
  			items.add(new DialogListItem(WwUtil.getString(StringRes10.saveImage), 2));
  		}
  		if (WXSDKEngine.getInstance().isAvailable() && EnterpriseMgrProvider.getInstance().isSecureAllowShareToWx()) {
  			items.add(new DialogListItem(WwUtil.getString(StringRes10.shareToWx), 7));
  		}
  		final CustomListDialog customListDialog = DialogUtil.showListDialog(mContext, null, items,
  				new CustomListDialog.ListItemClickListener() {

  			public void onListItemClick(DialogListItem item) {
  				switch (item.actionType) {
  				case 1:
  					showProgress("");
  					TaskExecutor2.runInBackground(new Runnable() {
  						public void run() {
  							String p = TakePhotoUtil.saveBitmap(bitmap, TakePhotoUtil.createCachePath(), 100);
  							if (!TextUtils.isEmpty(p)) {
  								// mPath is set before the selector opens, and the selector is
  								// opened only if the save produced a path.
  								mPath = p;
  								TaskExecutor2.runOnMainThread(new Runnable() {
  									public void run() {
  										ContactSelectRouter.getInstance().openSelectForMsgForward(getActivity(),
  												101, 0L, 1L, null);
  									}
  								});
  							}
  							dismissProgress();
  						}
  					});
  					return;
  				case 2:
  					goSaveImage(bitmap);
  					return;
  				case 4:
  					handleCollect(bitmap);
  					return;
  				// This uses the QR content recorded by the latest scan at the time of the
  				// click.
  				case 6:
  					onQrCodeReginze(mQrContent);
  					return;
  				case 7:
  					onShareImageToWx(bitmap);
  					return;
  				default:
  					return;
  				}
  			}
  		});
  		// The scan runs after the dialog is shown. A recognize-QR item (action 6) is appended
  		// only when text was found and the list does not already contain it, and then the
  		// dialog is refreshed.
  		QrScanner.scan(bitmap, new QrScanner.QrScanCallback() {
  			public void onScanResult(String protoType, String text) {
  				mQrContentType = StringUtils3.safeString(protoType);
  				mQrContent = text;
  				if (!StringUtils3.isEmpty(text)) {
  					DialogListItem qrCodeListItem = new DialogListItem(
  							WwUtil.getString(StringRes10.recognizeQrCode), 6);
  					if (!items.contains(qrCodeListItem)) {
  						items.add(qrCodeListItem);
  						customListDialog.setItemModels(items);
  					}
  				}
  			}
  		});
  	}
  }

  private void onJsPreviewImageResult(int resultCode, Intent data) {
  	if (data == null) {
  		Logger7.v("JsWebFragment", "onJsSelectContactResult null data");
  		return;
  	}
  	try {
  		String wwApiCallbackId = data.getBundleExtra("extra_key_saved_data").getString("extra_js_callback_id");
  		Map<String, Object> extraData;
  		if (resultCode == 0) {
  			this.mJsApiHandler.notifyJsMessageHandled(wwApiCallbackId, 1, null);
  			return;
  		} else if (-1 == resultCode) {
  			extraData = new HashMap<>();
  			String[] images = data.getStringArrayExtra("extra_key_image_urls");
  			if (images == null) {
  				images = new String[0];
  			}
  			extraData.put("imageUrls", images);
  			this.mJsApiHandler.notifyJsMessageHandled(wwApiCallbackId, 0, extraData);
  		}

  		this.mJsApiHandler.notifyJsMessageHandled(wwApiCallbackId, 2, null);
  	} catch (Throwable err) {
  		Logger7.v("JsWebFragment", "onJsSelectContactResult err: ", err);
  	}
  }

  private void onJsSelectImageResult(int action, Intent data, String callbackId) {
  	// -1 is Activity.RESULT_OK. Any other result is reported to JavaScript as a cancel.
  	if (action == -1) {
  		try {
  			String[] paths = MediaPathUtil.getPaths((List) data.getSerializableExtra("album_extra_key_extra_data"),
  					false);
  			Logger7.v("JsWebFragment", "FUNC_CHOOSE_IMAGE onResult: ", Arrays.toString(paths));
  			Map<String, Object> data2 = new HashMap<>();
  			JsonArray localIdContainer = new JsonArray();
  			String[] localIds = JsonHelper.toLocalIds(paths);
  			for (String item : localIds) {
  				localIdContainer.add(item);
  			}
  			// localIds are passed as a JSON array string, not as a list.
  			data2.put("localIds", localIdContainer.toString());
  			this.choseMedia.notifySuccess(callbackId, data2);
  		} catch (Throwable err) {
  			Logger7.e("JsWebFragment", err);
  		}
  	} else {
  		this.choseMedia.notifyCancel(callbackId);
  	}
  }

  private void onLishiH5BtnRefresh() {
  	// Reports only when a callback id was recorded and the handler exists.
  	if (this.mLishiH5CollectCallbackId != null && this.mJsApiHandler != null) {
  		try {
  			this.mJsApiHandler.notifyJsMessageHandled(this.mLishiH5CollectCallbackId, 0, null);
  		} catch (Throwable err) {
  			Logger7.v("JsWebFragment", "onLishiH5BtnRefresh err:", err.getMessage());
  		}
  	}
  }

  private void onMenuClick(View v) {
  	String domain = null;
  	try {
  		// If decoding fails, domain stays null, and the dialog shows without a site
  		// description or icon.
  		domain = new String(getDomain(getTargetUrl()), "UTF-8");
  	} catch (Exception e) {
  		e.printStackTrace();
  	}
  	Logger7.d("JsWebFragment", "onMenuClick: ",
  			Logger3.toLogString(getTargetUrl()),
  			getDomain(getTargetUrl()));
  	ShareDialog shareDialog = this.mMenuBuilder.showShareDialog();
  	if (domain != null) {
  		shareDialog.setSiteDesc(domain);
  		if (Application.getInstance()
  				.GetProfileManager()
  				.GetCurrentProfile()
  				.getServiceManager()
  				.GetProxySrvice()
  				.checkUseSmartProxyByAgentDomain(domain)) {
  			shareDialog.addSiteIcon();
  		}
  	}
  	shareDialog.show();
  }

  private void onOpenApp() {
  	if (this.mBundle != null) {
  		long appId = this.mBundle.getLong("extra_open_app_id", 0);
  		Logger7.d("JsWebFragment", "onOpenApp", "appId", Long.valueOf(appId));
  		// An absent extra reads as 0, so no conversation is started.
  		if (appId > 0) {
  			ConversationManager2.getInstance().startOpenApiConversation(appId);
  		}
  	}
  }

  private void onQrCodeReginze(final String text) {
  	AccountProvider.getInstance().needGetUrlActionCodeWithCheck_ScanHelper(getContext(), this.mQrContent,
  			this.mQrContentType, new ScanActionCallback.DecodeCallback() {
  				// Non-URI results are handled with the text passed in. The decode is always
  				// reported as handled.
  				public boolean handleDecode(String type, String result, boolean isUri, int scanType) {
  					if (!isUri) {
  						AccountProvider.getInstance().initScanHelper(JsWebFragment.this.getActivity())
  								.handleQrRecognized(JsWebFragment.this.getActivity(), text, false);
  					}
  					return true;
  				}
  			});
  }

  private void onRefresh() {
  	// A full load runs when no URL load has started or the web view has no URL. Otherwise the
  	// current page is reloaded.
  	if (!this.mLoadingUrl || this.mWebView == null || TextUtils.isEmpty(this.mWebView.getUrl())) {
  		checkAndLoadUrl();
  		return;
  	}
  	Logger7.i("JsWebFragment", "onRefresh mWebView.reload()", this.mWebView.getUrl());
  	this.mWebView.reload();
  }

  private void onShareImageToWx(Bitmap bitmap) {
  	if (bitmap != null) {
  		Logger7.d("JsWebFragment", "onShareImageToWx",
  				WXSDKEngine.getInstance().shareImage(bitmap, null, null, false));
  	}
  }

  private void handleAddContact(String msgBody) {
  	addContact(msgBody);
  }

  private static String parseCode(String url) {
  	// Returns null when the URL has no code parameter.
  	String urlCode = Uri.parse(url).getQueryParameter("code");
  	Logger7.i("JsWebFragment", "parseCode", urlCode);
  	return urlCode;
  }

  private void onMeetingLoginCodeReceived(String url, ICommonStringCallback callback,
  		TencentMeetingProtocol.GetMeetingLoginCodeRsp rspData) {
  	Uri modifiedUri = urlAppendMeetingCode(Uri.parse(url), StringUtil.asString(rspData.code));
  	Logger7.i("JsWebFragment", "shouldAddParamMatchMeetingPrefix suc", modifiedUri.toString());
  	// Result code 0 carries the URL with the meeting code appended.
  	callback.onResult(0, modifiedUri.toString());
  }

  private void readContacts(final JsApiBase handler, final String callbackId) {
  	ContentResolver contentResolver = this.mContext.getContentResolver();
  	try {
  		// JavaScript is told only on a successful read. Exceptions are logged and leave the
  		// callback unanswered.
  		OpenApiManager.getInstance().readContracts(contentResolver, new ContractsCallback() {
  			public void onContractsRead(String contacts) {
  				Map<String, Object> ret = new HashMap<>();
  				ret.put("contacts", contacts);
  				handler.notifySuccess(callbackId, ret);
  			}
  		});
  	} catch (Throwable err) {
  		Logger7.v("JsWebFragment", err);
  	}
  }

  private void recordCurPageUrl() {
  	// Prefer the URL the page was first requested with, and fall back to the current URL when
  	// it is empty.
  	if (StringUtils3.isEmpty(this.mCurPageUrl =
  			this.mWebView.getOriginalUrl())) {
  		this.mCurPageUrl = this.mWebView.getUrl();
  	}
  	Logger7.d("JsWebFragment", "recordCurPageUrl:" + this.mCurPageUrl);
  }

  public static class JsEventData {
  	public String eventName = null;
  	public Map<String, Object> param = null;

  	public Map<String, Object> getParam() {
  		return this.param;
  	}

  	public void setEventName(String eventName) {
  		this.eventName = eventName;
  	}

  	public void setParam(Map<String, Object> param) {
  		this.param = param;
  	}

  	public String toString() {
  		return StringUtils3.logArgs("mEventName", this.eventName, "mParam", this.param);
  	}

  	public Map<String, Object> getParam2() {
  		return this.param;
  	}

  	public String mEventName = null;

  	public Map<String, Object> mParam = null;
  }

  private void recoverOrientationFromFullScreenVedio() {
  	if (this.mActivity != null) {
  		if (this.mActivity.getRequestedOrientation() != this.oldRequestOrientation) {
  			this.mActivity.setRequestedOrientation(this.oldRequestOrientation);
  			Logger7.i("JsWebFragment.FullScreen", "recover request orientation from full screen: ",
  					Integer.valueOf(this.oldRequestOrientation));
  		}
  		// Reset to -1 after restoring, even when no change was needed.
  		this.oldRequestOrientation = -1;
  	}
  }

  private void refreshTopBarButton3() {
  	// Auth type 3 shows a text button. Otherwise the menu icon appears only when the menu has
  	// at least one item.
  	if (this.mAuthType == 3) {
  		this.mTopBar.setButton(32, -1, StringRes10.topBarButton3Text);
  	} else if (shouldShowTopBarMenu() && this.mMenuBuilder.getItemCount() > 0) {
  		this.mTopBar.setButton(32, DrawableRes10.topBarMenuIcon, 0, false);
  	}
  }

  private void releaseBitmap() {
  	if (mLongClickBitmap != null) {
  		// Recycle first, then drop the reference so the recycled bitmap is never drawn.
  		mLongClickBitmap.recycle();
  		mLongClickBitmap = null;
  	}
  }

  private void releaseWebView() {
  	try {
  		// The web view is kept alive while the registry still holds an entry for
  		// mFloatSavedUrl.
  		if (this.mWebView != null && WebFragmentRegistry.getInstance().find(this.mFloatSavedUrl) == null) {
  			// Teardown order: blank the page, detach the clients, stop loading and disable
  			// JavaScript. Then clear state, remove the view from the layout, and destroy it
  			// last. Any exception is logged and the web view reference is left as it is.
  			LifecycleBinder.releaseFor(this.mWebView);
  			this.mWebView.loadUrl("about:blank");
  			this.mWebView.setWebChromeClient(null);
  			this.mWebView.setWebViewClient(null);
  			this.mWebView.stopLoading();
  			this.mWebView.getSettings().setJavaScriptEnabled(false);
  			this.mWebView.clearHistory();
  			this.mWebView.clearView();
  			this.mWebView.removeAllViews();
  			ConfigManager2.getInstance().clearWebColorAndStatus(this.mWebView.hashCode());
  			this.mWebPageLayout.removeView(mWebView.getView());
  			this.mWebView.destroy();
  			this.mWebView = null;
  			Logger7.i("JsWebFragment", "releaseWebView");
  		}
  	} catch (Exception e) {
  		Logger7.e("JsWebFragment", "releaseWebView exception: " + e);
  	}
  }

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
              WwUtil.delegate.getForbidUrlNotice());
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

  private void stopVideoWhenVoip() {
      if (mFloatIconLayout.isVoiceOrVideo()) {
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
      // With vid 12345 the cookie is "vid=12345". setCookie2 readies the cookie sync before every
      // set.
      String cookie = String.format("vid=%1$s", Long.valueOf(FeatureSwitch.getVid()));
      CookieHelper cookieHelper = CookieHelper.INSTANCE;
      cookieHelper.setCookie2(url, cookie);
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
                  Integer.valueOf(ProxyTaskManager.INSTANCE.getStatus().getCode()));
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

  public long getCurExternalVid() {
    return mCurExternalVid;
  }

  private void updateFloatWindowMenu() {
    if (GraySwtichKeys.getGetInfoFromFloatingWindowVal() && mSupportFloatWindow) {
      // The float item is hidden in landscape or when mHideFloat is set. The favorite item is
      // shown only while a float URL is saved.
      this.mMenuBuilder.setRemoveFavoriteItem(!FloatWindowUtils.isPortrait() || mHideFloat);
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
          mFloatWindowUtils.saveFloatInfos(this.mContext, floatInfoList);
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

  public boolean canUpdatePageColor() {
    return isResumed();
  }

  public void checkAndLoadUrl() {
    if (shouldInterceptFileUrl(mUrl)) {
      setErrorPageMode(2, -10, null, null, null);
      return;
    }
    if (checkNetworkError()) return;

    checkForbidUrlBeforeLoad(this::checkUrlBeforeLoad);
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
          && !UrlAuthHelper.needsStAuth(url)) {
        callback.onResult(url);
      } else {
        UrlAuthHelper.exchangeStAndRedirect(
            url,
            mAuthType == 3 ? true : false,
            new UrlAuthHelper.RedirectCallback() {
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
    ProxyTaskManager.INSTANCE
        .addProxyObserver(mSetWebviewProxyTaskObserver);
    mTopBar.setButton(32, null, null, null, 0);
    showLoadingCircleView(
        WwUtil.getString(
            StringRes10.web_proxy_loading_tip,
            ProxyTaskManager.INSTANCE.getStatus().getCode()));
    tryReportWebProxyLoading();
  }

  public void dealScreenShootEvent() {
    if (mJsApiHandler != null) {
      // The screenshot event is sent only to pages holding the onUserCaptureScreen permission.
      if (mJsApiHandler.getJsBridgeApi().getPermissionWrapper().has("onUserCaptureScreen")) {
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

    LifecycleBinder.releaseFor(this.mWebView);

    if (!interceptSuperFinish()) {
      super.finish();
    }
    // The activity read at the start is used here, after super.finish(), so the close animation
    // follows the finish call.
    if (mOnlyShowLeftCloseButton && mConvId != 0) {
      if (activity != null) {
        activity.overridePendingTransition(AnimIds.close_enter, AnimIds.close_exit);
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

    LifecycleBinder.releaseFor(mWebView);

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
    parcel.setAppid(String.valueOf(mAppIdFromBarAdd));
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

  public void init3rdJsApi() {
      if (urlHostEndWithQQ()) {
          mJsApiHandler.addJsInterface(new QqJsApi(mJsApiHandler));
      }

      mJsApiHandler.addJsInterface(new TitleMenuJsApi(mJsApiHandler, this.mMenuBuilder, this.mDropdownMenu));
      mJsApiHandler.addJsInterface(new HideMenuItemsHandler(mJsApiHandler, this.mMenuBuilder, this.mDropdownMenu));
      mJsApiHandler.addJsInterface(new MenuAppJsApi(mJsApiHandler, this.mMenuBuilder, this.mDropdownMenu));
      mJsApiHandler.addJsInterface(new HideMenuItemsRequest(mJsApiHandler, this.mMenuBuilder, this.mDropdownMenu));
      mJsApiHandler.addJsInterface(new ToolbarMenuJsApi(mJsApiHandler, this.mMenuBuilder, this.mDropdownMenu));
      mJsApiHandler.addJsInterface(new ShowMenuJsApi(mJsApiHandler, this.mMenuBuilder));

      mJsApiHandler.addJsInterface("wwapp.showWebviewRightMenu", new JsApiBase(mJsApiHandler, "wwapp.showWebviewRightMenu") {

          @Override
          public void run(ActivityHost activity, String callbackId, Bundle extras) {
              if (extras == null) {
                  notifyFail(callbackId);
                  return;
              }
              String menuKey = extras.getString("menuKey");
              if (TextUtils.equals(menuKey, "hide")) {
                  mTopBar.setButton(128, 0, 0);
                  mTopBar.setButton(32, 0, 0);
                  notifySuccess(callbackId, null);
              } else if (TextUtils.equals(menuKey, "sysShare")) {
                  mTopBar.setButton(32, 0, 0);
                  mTopBar.setButton(128, ImageSizeRes.shareIcon, 0);

              } else if (TextUtils.equals(menuKey, "text")) {
                  mTopBar.setButton(32, 0, 0);
                  mTopBar.setButton(128, 0, extras.getString("menuInfo"));
                  notifySuccess(callbackId, null);

              } else if (TextUtils.equals(menuKey, "image")) {
                  BitmapDrawable drawable = MessageImageCache.getInstance().loadDrawableWithBytes(
                          extras.getString("menuInfo"), 3, null,
                          new ImageLoadCallback() {

                              @Override
                              public void onCallBack(Object tag, int index, final BitmapDrawable paramDrawable) {
                                  if (WwUtil.useWhiteUi) {
                                      setBitmapDrawableTint(paramDrawable, ColorRes6.topBarIconTint);
                                  }
                                  mTopBar.setButton(128, paramDrawable, "", "", -1);
                              }
                          });
                  if (drawable != null) {
                      if (WwUtil.useWhiteUi) {
                          setBitmapDrawableTint(drawable, ColorRes6.topBarIconTint);
                      }
                      mTopBar.setButton(128, drawable, "", "", -1);
                  }
                  mTopBar.setButton(32, 0, 0);

                  notifySuccess(callbackId, null);
              } else {
                  notifyFail(callbackId, "menuKey invalid");
              }
              mMenuKey = menuKey;
              onTopBarButtonUpdated();
          }
      });

      mJsApiHandler.addJsInterface("wwapp.closeCurrentWebview", new BoolJsApi() {

          @Override
          public boolean execute(Bundle extras) {
              finish();
              return true;
          }
      });
      mJsApiHandler.addJsInterface(new MapResultJsApi(mJsApiHandler, "log") {

          @Override
          public Map<String, Object> execute(ActivityHost activity, String callbackId, Bundle extras) throws JSONException {
              long begin = System.currentTimeMillis();
              String string = extras.getString("msg");
              Logger7.info("Wx3rdJsApi_LOG", string);
              report(configAppId, begin, 0);
              return MapResultJsApi.EMPTY_RESULT;
          }
      });
      mJsApiHandler.addJsInterface(new JsApiBase(mJsApiHandler, "preVerifyJSAPI") {

          @Override
          public void run(ActivityHost activity, String callbackId, Bundle extras) {
              long begin = System.currentTimeMillis();
              String appId = extras.getString("verifyAppId");
              String signature = extras.getString("verifySignature");
              String nonceStr = extras.getString("verifyNonceStr");
              String timestamp = extras.getString("verifyTimestamp");
              String verifySignType = extras.getString("verifySignType");
              String[] jsapiList = extras.getStringArray("verifyJsApiList");

              Logger7.info("I3rdJsInterface", "ConstantsJSAPIFunc.FUNC_PRE_VERIFY_JSAPI, appid:"
                      , appId, signature, nonceStr, timestamp, verifySignType, java.util.Arrays.toString(jsapiList));
              if (jsapiList == null || jsapiList.length <= 0) {
                  notifyFail(callbackId, "jsapiList is empty");
                  report(configAppId, begin, 1);
              } else {
                  updatePermissions(this, callbackId, jsapiList, extras);
                  report(configAppId, begin, 0);
              }
          }
      });
      mJsApiHandler.addJsInterface(new CheckJsApiConfHandler(this, mJsApiHandler, "agentConfig"));
      mJsApiHandler.addJsInterface(new MapResultJsApi(mJsApiHandler, "checkJsApi") {

          @Override
          public Map<String, Object> execute(final ActivityHost activity, final String callbackId, Bundle extras) throws JSONException {
              long begin = System.currentTimeMillis();
              String[] jsapiList = extras.getStringArray("jsApiList");
              if (jsapiList == null || jsapiList.length <= 0) {
                  // always throws
                  reportError("checkJsApi param is empty");
              }
              JSONObject jSONObject = new JSONObject();
              for (String jsapiName : jsapiList) {
                  jSONObject.put(jsapiName, isJsApiAllowed(jsapiName));
              }
              Map<String, Object> map = new HashMap<>();
              map.put("checkResult", jSONObject.toString());
              report(configAppId, begin, 0);
              return map;
          }

          public final boolean isJsApiAllowed(String jsapiName) {
              if (StringUtil.isEmpty(jsapiName)) {
                  return false;
              }
              return !JsApiUtil2.blockedJsApis.contains(jsapiName)
                      && mWebViewPermission.getJsPermission().allows(jsapiName);
          }
      });
      mJsApiHandler.addJsInterface(new JsApiBase(mJsApiHandler, "getLocalResPath") {

          @Override
          public void run(ActivityHost activity, String callbackId, Bundle extras) {
              long begin = System.currentTimeMillis();
              String localId = extras.getString("localId");
              Logger7.debug("I3rdJsInterface", "getLocalResPath localId : ", localId);
              if (localId != null && localId.startsWith("[\"") && localId.endsWith("\"]")) {
                  localId = localId.substring(2, localId.length() - 2);
                  localId = localId.replace("\\/", "/");
              }
              Logger7.debug("I3rdJsInterface", "getLocalResPath localId after fix : ", localId);
              String filePath = JsonHelper.toImagePath(localId);
              Logger7.debug("I3rdJsInterface", "localId toImagePath : ", filePath);
              if (filePath == null || filePath.equals(localId)) {
                  filePath = JsonHelper.toFilePath(localId);
                  Logger7.debug("I3rdJsInterface", "localId toFilePath : ", filePath);
              }

              if (filePath == null || filePath.isEmpty() || filePath.equals(localId)) {
                  DialogUtil.showDialogDefault(mContext);
                  notifyFail(callbackId, "bad localId : " + localId);
                  report(configAppId, begin, 1);
              } else {
                  notifySuccess(callbackId, newParam("localResPath", filePath));
                  report(configAppId, begin, 0);
              }

          }
      });

      mJsApiHandler.addJsInterface(new GetLocalImgDataHandler(this, mJsApiHandler, "getLocalImgData"));
      choseMedia = new ChooseImageHandler(this, mJsApiHandler, "chooseImage");
      mJsApiHandler.addJsInterface(choseMedia);
      MapResultJsApi previewHandler = new MapResultJsApi(mJsApiHandler, "imagePreview") {

          @Override
          public Map<String, Object> execute(ActivityHost activity, String callbackId, Bundle extras)
                  throws JSONException {
              long begin = System.currentTimeMillis();
              StatisticsUtil.addCount(78502671, "JSAPI_previewImage", 1);
              String curImage = extras.getString("current");
              String[] urlArray = extras.getStringArray("urls");
              String[] hidePreviewMenuList = extras.getStringArray("hidePreviewMenuList");
              if (urlArray != null && urlArray.length > 0) {
                  // index of the current image, 0 when it is not in the list
                  int idx = 0;
                  while (true) {
                      if (idx >= urlArray.length || curImage == null) {
                          idx = 0;
                          break;
                      }
                      if (curImage.equalsIgnoreCase(urlArray[idx])) {
                          break;
                      }
                      idx++;
                  }
                  if (mRequestHeaders == null) {
                      mRequestHeaders = new HashMap<>();
                  }
                  if (mRequestHeaders.isEmpty()) {
                      mRequestHeaders.put("User-Agent", mUserAgent);
                  }
                  Gson gson = new Gson();
                  MessageManager.getInstance().startActivityFromJsApi_ShowImageController(
                          hidePreviewMenuList, JsonHelper.toUrlArray(urlArray), gson.toJson(mRequestHeaders),
                          idx, 11, mOpenWaterMask);
              } else {
                  reportError("previewImage urls is empty");
              }
              report(configAppId, begin, 0);
              return MapResultJsApi.EMPTY_RESULT;
          }
      };
      mJsApiHandler.addJsInterface("previewImage", previewHandler);
      mJsApiHandler.addJsInterface("imagePreview", previewHandler);

      mJsApiHandler.addJsInterface("previewFile", new BoolJsApi() {

          @Override
          public boolean execute(Bundle extras) {
              long begin = System.currentTimeMillis();
              String url = extras.getString("url");
              String name = extras.getString("name");
              String[] hidePreviewMenu = extras.getStringArray("hidePreviewMenuList");
              String[] showPreviewMenu = new Gson().fromJson(extras.getString("showPreviewMenuList"), String[].class);
              int size = JsUtil.getInt(extras, "size", 0);
              int useBackgroundDownloader = JsUtil.getInt(extras, "isLocalUrl", 0);

              Logger7.verbose("JsWebFragment", "previewFile url=", url, " name=", name, " size=", size, " isLocalUrl=", useBackgroundDownloader);

              if (StringUtil.isEmpty(url)) {
                  mJsApiHandler.report(configAppId, "previewFile", begin, 1);
                  return false;
              }

              if (size <= 0) {
                  mJsApiHandler.report(configAppId, "previewFile", begin, 1);
                  return false;
              }

              String title;
              if (StringUtil.isEmpty(name)) {
                  title = url.substring(url.lastIndexOf('/') + 1);
              } else {
                  title = name;
                  int i = title.lastIndexOf('/');
                  if (i >= 0) {
                      title = title.substring(i + 1);
                  }
              }

              String referer = mWebView.getUrl();
              if (useBackgroundDownloader != 1) {
                  if (!url.startsWith("http")) {
                      try {
                          URL u = new URL(referer);
                          url = new URL(u.getProtocol(), u.getHost(), url).toString();
                      } catch (Exception ex) {
                      }
                  }

                  Logger7.verbose("JsWebFragment", "previewFile url=", url, " referer=", referer);

                  if (!url.startsWith("http")) {
                      mJsApiHandler.report(configAppId, "previewFile", begin, 1);
                      return false;
                  }
              }

              ActivityStackManager2.getInstance().startFilePreview(getActivity(), title, url, size, url, referer, mOpenWaterMask, hidePreviewMenu, showPreviewMenu, false, true, useBackgroundDownloader == 1);
              Logger7.verbose("JsWebFragment", "previewFile halfway done.");

              mJsApiHandler.report(configAppId, "previewFile", begin, 0);

              return true;
          }
      });
      mJsApiHandler.addJsInterface("uploadImage", new UploadImageHandler(this, mJsApiHandler, "uploadImage"));
      mJsApiHandler.addJsInterface("downloadImage", new DownloadImageHandler(this, mJsApiHandler, "downloadImage"));
      mJsApiHandler.addJsInterface(new MapResultJsApi(mJsApiHandler, "closeWindow") {

          @Override
          public Map<String, Object> execute(ActivityHost activity, String callbackId, Bundle extras) throws Exception {
              long begin = System.currentTimeMillis();
              StatisticsUtil.addCount(78502671, "JSAPI_closeWindow", 1);
              if (isMainTabH5App()) {
                  while (mWebView.canGoBackOrForward(-1)) {
                      mWebView.goBackOrForward(-1);
                      Logger7.info("I3rdJsInterface", "MainTabH5App, webView go back");
                  }
              } else {
                  finish();
              }
              report(configAppId, begin, 0);
              return MapResultJsApi.EMPTY_RESULT;
          }
      });
      mJsApiHandler.addJsInterface(new MapResultJsApi(mJsApiHandler, "openLocation") {

          @Override
          public Map<String, Object> execute(ActivityHost activity, String callbackId, Bundle extras)
                  throws Exception {
              long begin = System.currentTimeMillis();
              StatisticsUtil.addCount(78502671, "JSAPI_openLocation", 1);
              ShowLocationActivity_OpenLocation params = new ShowLocationActivity_OpenLocation();
              params.latitude = JsUtil.getFloat(extras, "latitude", 0.0f);
              params.longitude = JsUtil.getFloat(extras, "longitude", 0.0f);
              params.name = extras.getString("name");
              params.address = extras.getString("address");
              params.scale = JsUtil.getInt(extras, "scale", 15);
              if (params.scale <= 0) {
                  params.scale = 15;
              }
              params.scale = AttendanceManager.getInstance().mapZoomMapController2TencentMap_ShowLocationActivity(params.scale);
              params.infoUrl = extras.getString("infoUrl");
              if (params.isInvalid()) {
                  reportError("check latitude, longitude or scale first?");
              }
              Activity activity2 = getActivity();
              activity2.startActivity(AttendanceManager.getInstance().obtainIntent_ShowLocationActivity(activity2,
                      AttendanceManager.getInstance().get_FROM_JSAPI_ShowLocationActivity(),
                      params));
              report(configAppId, begin, 0);
              return MapResultJsApi.EMPTY_RESULT;
          }
      });
      mJsApiHandler.addJsInterface(new GetLocationHandler(this, mJsApiHandler, "geoLocation"));
      mJsApiHandler.addJsInterface(new JsApiBase(mJsApiHandler, "scanQRCode") {

          @Override
          public void run(ActivityHost activity, final String callbackId, Bundle extras) {
              long begin = System.currentTimeMillis();
              StatisticsUtil.addCount(78502671, "JSAPI_scanQRCode", 1);
              int scanAction = 0;
              final int needResult = JsUtil.getInt(extras, "needResult", 0);
              String scanType = extras.getString("scanType");

              try {
                  List scanTypes = Arrays.asList(extras.getStringArray("scanType"));
                  if (scanTypes.contains("qrCode")) {
                      scanAction = 1;
                  }
                  if (!scanTypes.contains("barCode")) {
                      scanAction |= 2;
                  }
              } catch (Throwable th) {
              }

              if (scanType != null) {
                  if (scanType.contains("qrCode")) {
                      scanAction |= 1;
                  }
                  if (scanType.contains("barCode")) {
                      scanAction |= 2;
                  }
              }

              if (VoipManager.getInstance().checkVoip(true)) {
                  notifyFail(callbackId);
                  report(configAppId, begin, 1);
                  return;
              }

              String scanDesc = extras.getString("desc");
              startActivity(
                      AccountProvider.getInstance().obtainQRScannerIntent2(scanAction, scanDesc, new ScanResultCallback2() {

                          @Override
                          public void onCancel() {
                              notifyCancel(callbackId);
                          }

                          @Override
                          public void onScanResult(final String qrString) {
                              Logger7.logArgs(4, "I3rdJsInterface", "onScanResult: qrString", qrString,
                                      "needResult", needResult, "callbackId", callbackId);
                              if (needResult == 0) {
                                  if (!AccountProvider.getInstance().initScanHelper(getActivity()).handleScanResult(qrString)) {
                                      if (qrString.startsWith("zipapp://appid.")) {
                                          Logger7.info("I3rdJsInterface", "ScanQRCode onScanResult, is a zipapp url");
                                          String temp = qrString.substring(15);
                                          final String agentId = temp.substring(0, temp.indexOf("/"));
                                          OpenApiManager.getInstance().fetchAppInfoByAgentId(Long.parseLong(agentId),
                                                  new AppItemListener() {
                                                      @Override
                                                      public void onAppItemSelected(AppItemData appItem) {
                                                          if (appItem != null) {
                                                              ZipAppManager mng = ZipAppManager.INSTANCE;
                                                              MultiWindows.WindowExtra extra = mng.getWindowExtra(String.valueOf(appItem.appOpenId), qrString);
                                                              MultiWindows.INSTANCE.checkUpdateAndStartWidget(appItem, extra, (FragmentActivity) mActivity);
                                                          } else {
                                                              Logger7.warn("I3rdJsInterface", "scanQRCode fetchAppInfo return null zipapp");
                                                              MessageManager.getInstance().startQrScanResultActivity(mContext, getString(StringRes10.zipAppNotFound));
                                                          }
                                                      }
                                                  });
                                      } else if (StringUtils3.matchesWhole(MeetingPatterns.openApiUrlPattern, qrString)) {
                                          Logger7.info("I3rdJsInterface", "startWebActivity_QRJumpUtil: ", qrString);
                                          OpenApiManager.getInstance().startOpenApiUrl("", qrString, 0L);
                                      } else {
                                          MessageManager.getInstance().startQrScanResultActivity(mContext, qrString);
                                      }
                                  }
                                  notifySuccess(callbackId, null);
                                  return;
                              }
                              Map<String, Object> hashMap = new HashMap<>();
                              hashMap.put("resultStr", qrString);
                              notifySuccess(callbackId, hashMap);
                          }
                      }));
              report(configAppId, begin, 0);
          }
      });
      mJsApiHandler.addJsInterface(new MapResultJsApi(mJsApiHandler, "hideOptionMenu") {

          @Override
          public Map<String, Object> execute(ActivityHost activity, String callbackId, Bundle extras) throws Exception {
              long begin = System.currentTimeMillis();
              StatisticsUtil.addCount(78502671, "JSAPI_hideOptionMenu", 1);
              mMenuBuilder.removeActionItems();
              mDropdownMenu[0] = null;
              report(configAppId, begin, 0);
              return MapResultJsApi.EMPTY_RESULT;
          }
      });
      mJsApiHandler.addJsInterface(new MapResultJsApi(mJsApiHandler, "showOptionMenu") {

          @Override
          public Map<String, Object> execute(ActivityHost activity, String callbackId, Bundle extras) throws Exception {
              long begin = System.currentTimeMillis();
              StatisticsUtil.addCount(78502671, "JSAPI_showOptionMenu", 1);
              mMenuBuilder.addDefaultItems();
              mDropdownMenu[0] = null;
              report(configAppId, begin, 0);
              return MapResultJsApi.EMPTY_RESULT;
          }
      });
      mJsApiHandler.addJsInterface(new MapResultJsApi(mJsApiHandler, "hideAllNonBaseMenuItem") {

          @Override
          public Map<String, Object> execute(ActivityHost activity, String callbackId, Bundle extras) throws Exception {
              long begin = System.currentTimeMillis();
              StatisticsUtil.addCount(78502671, "JSAPI_hideAllNonBaseMenuItem", 1);
              mMenuBuilder.removeActionItems();
              mDropdownMenu[0] = null;
              report(configAppId, begin, 0);
              return MapResultJsApi.EMPTY_RESULT;
          }
      });
      mJsApiHandler.addJsInterface(new MapResultJsApi(mJsApiHandler, "showAllNonBaseMenuItem") {

          @Override
          public Map<String, Object> execute(ActivityHost activity, String callbackId, Bundle extras) throws Exception {
              long begin = System.currentTimeMillis();
              StatisticsUtil.addCount(78502671, "JSAPI_showAllNonBaseMenuItem", 1);
              mMenuBuilder.addDefaultItems();
              mDropdownMenu[0] = null;
              report(configAppId, begin, 0);
              return MapResultJsApi.EMPTY_RESULT;
          }
      });
      mJsApiHandler.addJsInterface(new MapResultJsApi(mJsApiHandler, "showMenuItems") {

          @Override
          public Map<String, Object> execute(ActivityHost activity, String callbackId, Bundle extras) throws Exception {
              long begin = System.currentTimeMillis();
              StatisticsUtil.addCount(78502671, "JSAPI_showMenuItems", 1);
              String[] menuList = extras.getStringArray("menuList");
              mMenuBuilder.addItems(JsApiUtil2.parseIds(menuList));
              mDropdownMenu[0] = null;
              report(configAppId, begin, 0);
              return MapResultJsApi.EMPTY_RESULT;
          }
      });
      mJsApiHandler.addJsInterface(new MapResultJsApi(mJsApiHandler, "hideMenuItems") {

          @Override
          public Map<String, Object> execute(ActivityHost activity, String callbackId, Bundle extras) throws Exception {
              long begin = System.currentTimeMillis();
              StatisticsUtil.addCount(78502671, "JSAPI_hideMenuItems", 1);
              String[] menuList = extras.getStringArray("menuList");
              mMenuBuilder.removeItems(JsApiUtil2.parseIds(menuList));
              mDropdownMenu[0] = null;
              report(configAppId, begin, 0);
              return MapResultJsApi.EMPTY_RESULT;
          }
      });

      mJsApiHandler.addJsInterface("wwapp.pageVisibility", new PageVisibilityJsApi((SuperActivity) getActivity()));

      final ShareMenuJsApi[] shareHolder = new ShareMenuJsApi[]{null};
      shareHolder[0] = new ShareLinkHandler(this, mJsApiHandler, "sendAppMessage",
              mMenuBuilder, "menu:share:appmessage");
      mJsApiHandler.addJsInterface(shareHolder[0]);
      mMenuBuilder.registerListener(2003, new InterruptMenuHost.OnInterruptMenuItemClickListener() {
          @Override
          public boolean onInterruptMenuItemClick(InterruptMenuHost menu, int itemId) {
              if (shareHolder[0].canJsCall("sendAppMessage")) {
                  mCurrentShareType = ShareType.WWSC.ordinal();
                  shareHolder[0].sendEvent();

              } else {
                  onFavorite();
              }
              return true;
          }
      });

      mJsApiHandler.addJsInterface(new ShareWechatHandler(this, mJsApiHandler, "shareWechat",
              mMenuBuilder, "menu:share:wechat"));

      mJsApiHandler.addJsInterface(new JsShareApi(this, mJsApiHandler, "shareTimeline",
              mMenuBuilder, "menu:share:timeline"));

      mJsApiHandler.addJsInterface(new ShareMenuJsApi(mJsApiHandler, "shareQQ",
              mMenuBuilder, "menu:share:qq") {

          @Override
          public void onMenuItemClick(ActivityHost activity, String callbackId, Bundle extras, WebViewMenuBuilder menuBuilder) {
              long begin = System.currentTimeMillis();
              Logger7.verbose("JsWebFragment", "menu:share:qq", link, title, desc, imgUrl);
              notifyCancel(callbackId);
              report(configAppId, begin, 0);
          }
      });

      mJsApiHandler.addJsInterface(new ShareMenuJsApi(mJsApiHandler, "shareQZone",
              mMenuBuilder, "menu:share:QZone") {

          @Override
          public void onMenuItemClick(ActivityHost activity, String callbackId, Bundle extras, WebViewMenuBuilder menuBuilder) {
              long begin = System.currentTimeMillis();
              Logger7.verbose("JsWebFragment", "menu:share:QZone", link, title, desc, imgUrl);
              notifyCancel(callbackId);
              report(configAppId, begin, 0);
          }
      });

      mJsApiHandler.addJsInterface(new ShareMenuJsApi(mJsApiHandler, "shareWeiboApp",
              mMenuBuilder, "menu:share:weiboApp") {

          @Override
          public void onMenuItemClick(ActivityHost activity, String callbackId, Bundle extras, WebViewMenuBuilder menuBuilder) {
              long begin = System.currentTimeMillis();
              Logger7.verbose("JsWebFragment", "menu:share:weiboApp", link, title, desc, imgUrl);
              notifyCancel(callbackId);
              report(configAppId, begin, 0);
          }
      });

      final VoiceRecordListener recordListener = new VoiceRecordListener(mJsApiHandler, "startRecord");
      mJsApiHandler.addJsInterface(recordListener);

      mJsApiHandler.addJsInterface(new RecordBufferListener(mJsApiHandler, "startRecordVoiceBuffer"));
      mJsApiHandler.addJsInterface(new StopRecordBufferHandler(mJsApiHandler, "stopRecordVoiceBuffer"));


      mJsApiHandler.addJsInterface(new JsApiBase(mJsApiHandler, "stopRecord") {

          @Override
          public void run(ActivityHost activity, String callbackId, Bundle extras) {
              long begin = System.currentTimeMillis();
              Logger7.verbose("Wx3rdJsApi", "stopRecord");
              StatisticsUtil.addCount(78502671, "JSAPI_stopRecord", 1);

              VoicePlayer.getInstance().stopRecord();
              String msgFilePath = VoicePlayer.getInstance().getVoiceMsgFilePath(recordListener.localId);
              if (FileUtil.isFileExist(msgFilePath)) {
                  Map<String, Object> hashMap = new HashMap<>();
                  hashMap.put("localId", msgFilePath);
                  notifySuccess(callbackId, hashMap);
                  report(configAppId, begin, 0);
                  return;
              } else {
                  notifyFail(callbackId, "");
                  report(configAppId, begin, 1);
                  return;
              }
          }
      });
      VoicePlayListener playListener;
      mJsApiHandler.addJsInterface(playListener = new VoicePlayListener(mJsApiHandler, "playVoice"));
      mJsApiHandler.addJsInterface(new JsApiBase(mJsApiHandler, "pauseVoice") {

          @Override
          public void run(ActivityHost activity, String callbackId, Bundle extras) {
              long begin = System.currentTimeMillis();
              Logger7.verbose("Wx3rdJsApi", "pauseVoice");
              StatisticsUtil.addCount(78502671, "JSAPI_pauseVoice", 1);
              VoicePlaybackManager.getInstance().pausePlay();
              Map<String, Object> hashMap = new HashMap<>();
              hashMap.put("localId", playListener.localId);
              notifySuccess(callbackId, hashMap);
              report(configAppId, begin, 0);
          }
      });
      mJsApiHandler.addJsInterface(new JsApiBase(mJsApiHandler, "stopVoice") {

          @Override
          public void run(ActivityHost activity, String callbackId, Bundle extras) {
              long begin = System.currentTimeMillis();
              Logger7.verbose("Wx3rdJsApi", "stopVoice");
              StatisticsUtil.addCount(78502671, "JSAPI_stopVoice", 1);
              VoicePlaybackManager.getInstance().stopPlay(true, false);
              Map<String, Object> hashMap = new HashMap<>();
              hashMap.put("localId", playListener.localId);
              notifySuccess(callbackId, hashMap);
              report(configAppId, begin, 0);
          }
      });
      mJsApiHandler.addJsInterface("uploadVoice", new UploadVoiceHandler(this, mJsApiHandler, "uploadVoice"));
      mJsApiHandler.addJsInterface("downloadVoice", new DownloadVoiceHandler(this, mJsApiHandler, "downloadVoice"));

      mJsApiHandler.addJsInterface(new JsApiBase(mJsApiHandler, "openEnterpriseContact") {

          @Override
          public void run(ActivityHost activity, String callbackId, Bundle extras) {
              long begin = System.currentTimeMillis();
              try {
                  extras.getString("groupId");
                  extras.getString("timestamp");
                  extras.getString("nonceStr");
                  extras.getString("signature");
                  final long t0 = SystemClock.uptimeMillis();
                  String params = extras.getString("params");
                  OpenEnterpriseContactParams oecParam = new Gson().fromJson(params, OpenEnterpriseContactParams.class);
                  Logger7.verbose("I3rdJsInterface", "openEnterpriseContact", "parse params cost in ms:", SystemClock.uptimeMillis() - t0, oecParam);
                  notifyFail(callbackId, "not handled");
                  report(configAppId, begin, 0);
              } catch (Exception e) {
                  Logger7.verbose("I3rdJsInterface", "openEnterpriseContact", e);
                  notifyFail(callbackId);
                  report(configAppId, begin, 1);
              }
          }
      });

      mJsApiHandler.addJsInterface(new JsApiBase(mJsApiHandler, "getInstallState") {
          @Override
          public void run(ActivityHost activity, String callbackId, Bundle extras) {
              long begin = System.currentTimeMillis();
              try {
                  String packageName = extras.getString("packageName");
                  extras.getString("packageUrl");

                  if (BuildConfig.BUILT_IN_VPN) {
                      if (packageName != null && packageName.equals("com.sangfor.ssl.miniconnect")) {
                          Map<String, Object> hashMap = new HashMap<>();
                          hashMap.put("is_installed", true);
                          notifySuccess(callbackId, hashMap);
                          return;
                      }
                  }

                  if (!TextUtils.isEmpty(packageName)) {
                      Map<String, Object> hashMap = new HashMap<>();
                      hashMap.put("is_installed", PackageReporter.checkAndReport(packageName));
                      hashMap.put("version_name", WwUtil.getVersionName(packageName));
                      hashMap.put("version_code", WwUtil.getVersionCode(packageName));
                      notifySuccess(callbackId, hashMap);
                      report(configAppId, begin, 0);
                  } else {
                      notifyFail(callbackId);
                      report(configAppId, begin, 1);
                  }
              } catch (Exception e) {
                  Logger7.verbose("I3rdJsInterface", "getInstallState", e);
                  notifyFail(callbackId);
                  report(configAppId, begin, 1);
              }
          }
      });

      this.mJsApiHandler.addJsInterface(new OpenEnterpriseChatJsInterface(this.mJsApiHandler, this.mContext, this.mAgentConfigMgr));

      JsApiRegistry.register(myActivity(), this.mJsApiHandler, this.mAgentConfigMgr);

      mJsApiHandler.addJsInterface("launch3rdApp", new JsApiBase(mJsApiHandler, "launch3rdApp") {

          @Override
          public void run(ActivityHost activity, String callbackId, Bundle extras) {
              long begin = System.currentTimeMillis();
              String packageName = "";
              try {
                  packageName = extras.getString("packageName");
              } catch (Throwable th) {
              }
              try {
                  if (StringUtils3.isBlankString(packageName)) {
                      notifyFail(callbackId, " param error");
                      report(configAppId, begin, 1);
                      return;
                  }
                  try {
                      extras.getString("appID");
                  } catch (Throwable th2) {
                  }
                  String appName;
                  try {
                      appName = extras.getString("appName");
                  } catch (Throwable th3) {
                      appName = "";
                  }
                  String param;
                  try {
                      param = extras.getString("param");
                  } catch (Throwable th4) {
                      param = "";
                  }
                  if (TextUtils.isEmpty(appName)) {
                      appName = WwUtil.getAppName(packageName);
                  }
                  if (TextUtils.isEmpty(appName)) {
                      appName = WwUtil.getString(StringRes10.defaultAppName);
                  }
                  if (BuildConfig.BUILT_IN_VPN) {
                      String vpnAddr = ConfigFactory.getInstance().getCommonConfig().getString("key_jsapi_vpn_address");
                      String session = YZYReflectionUtil.getVpnSession();
                      Logger7.log(4, "I3rdJsInterface", "launch3rdApp packageName " + packageName + " vpnAddress " + vpnAddr + " before param " + param);
                      if (param != null && param.contains("&get_vpn_session=")) {
                          param = param.replace("&get_vpn_session=", "&get_vpn_session=" + session);
                      }
                      if (param != null && param.contains("&get_vpn_address=")) {
                          param = param.replace("&get_vpn_address=", "&get_vpn_address=" + vpnAddr);
                      }
                      Logger7.log(4, "I3rdJsInterface", "launch3rdApp packageName " + packageName + " vpnAddress " + vpnAddr + " after param " + param);
                  }

                  String[] pkgs;
                  WwAllconfig.systemconfig updateInfo = ConfigManager2.getInstance().getUpdateInfo();
                  if (updateInfo != null) {
                      String pkgName = updateInfo.launch3RdappBlacklistPackages;
                      pkgs = pkgName != null ? pkgName.split(",") : new String[0];
                  } else {
                      pkgs = new String[0];
                  }
                  String title;
                  if (isBlacklistPackage(packageName, pkgs)) {
                      ToastUtil2.showToast(StringRes10.launchAppBlocked);
                      report(configAppId, begin, 1);
                      notifyFail(callbackId, " black list package");
                  } else if (!ConfigManager2.getInstance().isHideLaunch3rdAppAlert()) {
                      String pkgNameCpy = packageName;
                      String paramCpy = param;
                      title = WwUtil.getFormattedString(StringRes10.launchAppAlert, WwUtil.getString(StringRes10.appName), appName);
                      DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                          @Override
                          public void onClick(DialogInterface dialog, int which) {
                              if (which == -1) {
                                  try {
                                      if (!PackageReporter.checkAndReport(pkgNameCpy)) {
                                          ToastUtil2.showToast(StringRes10.appNotInstalled);
                                          notifyFail(callbackId, " app not exist");
                                          return;
                                      }
                                      WwUtil.launchApp(pkgNameCpy, paramCpy);
                                      notifySuccess(callbackId, null);
                                  } catch (Throwable th) {
                                      notifyFail(callbackId, " throwable:" + th);
                                  }
                              } else {
                                  notifyCancel(callbackId);
                              }
                          }
                      };
                      DialogUtil.showConfirmDialog(mContext, null, null, title, 10,
                              WwUtil.getString(StringRes10.launchAppConfirm), WwUtil.getString(StringRes10.launchAppCancel), onClickListener);
                  } else {
                      try {
                          if (!PackageReporter.checkAndReport(packageName)) {
                              ToastUtil2.showToast(StringRes10.appNotInstalled);
                              notifyFail(callbackId, " app not exist");
                          } else {
                              WwUtil.launchApp(packageName, param);
                              notifySuccess(callbackId, null);
                          }
                      } catch (Throwable th5) {
                          notifyFail(callbackId, " throwable:" + th5);
                      }
                  }

                  if (PackageReporter.checkAndReport(packageName)) {
                      report(configAppId, begin, 0);
                  }
              } catch (Throwable th5) {
              }
              report(configAppId, begin, 1);
          }
      });

      choseMedia = new ChooseVideoJsApi(mJsApiHandler, "chooseVideo", mActivity, this.mBundle);
      mJsApiHandler.addJsInterface(choseMedia);

      if (WwUtil.delegate.isJsapiLargeVideoUpload()) {
          mJsApiHandler.addJsInterface(new UploadVideoJsApi(mJsApiHandler, mContext));
      } else {
          mJsApiHandler.addJsInterface(new UploadVideoJsApi2(mJsApiHandler, mContext));
      }
      mJsApiHandler.addJsInterface(new DownloadVideoJsApi(mJsApiHandler, "downloadVideo", mContext));

      mJsApiHandler.addJsInterface(new JsApiBase(mJsApiHandler, "addCalendarEvent") {

          @Override
          public void run(ActivityHost activity, String callbackId, Bundle extras) {
              long begin = System.currentTimeMillis();
              checkPermission(this, callbackId, 2, extras);
              report(configAppId, begin, 0);
          }
      });
      mJsApiHandler.addJsInterface(new JsApiBase(mJsApiHandler, "getAllPhoneContacts") {

          @Override
          public void run(ActivityHost activity, String callbackId, Bundle extras) {
              long begin = System.currentTimeMillis();
              checkPermission(this, callbackId, 1, extras);
              report(configAppId, begin, 0);
          }
      });

      mJsApiHandler.addJsInterface(new MiniProgramHandler(this, mJsApiHandler, "getStepCount"));


      mJsApiHandler.addJsInterface(new JsApiBase(mJsApiHandler, "showWatermark") {

          @Override
          public void run(ActivityHost activity, String callbackId, Bundle extras) {
              long begin = System.currentTimeMillis();
              updateWaterMask(true);
              notifySuccess(callbackId, null);
              report(configAppId, begin, 0);
          }
      });
      mJsApiHandler.addJsInterface(new JsApiBase(mJsApiHandler, "hideWatermark") {

          @Override
          public void run(ActivityHost activity, String callbackId, Bundle extras) {
              long begin = System.currentTimeMillis();
              updateWaterMask(false);
              notifySuccess(callbackId, null);
              report(configAppId, begin, 0);
          }
      });

      if (BuildConfig.BUILT_IN_VPN) {
          mJsApiHandler.addJsInterface(new StartVPNForGDZF(mJsApiHandler));
          mJsApiHandler.addJsInterface(new StopVPNHandler(mJsApiHandler));
          mJsApiHandler.addJsInterface(new IsVpnOnlineHandler(mJsApiHandler));
      } else {
          mJsApiHandler.addJsInterface(new StartVpnJsApi(mJsApiHandler));
          mJsApiHandler.addJsInterface(new VpnStatusJsApi(mJsApiHandler));
          mJsApiHandler.addJsInterface(new IsVpnOnlineHandler(mJsApiHandler));
      }

      mJsApiHandler.addJsInterface(new BrowserJsApi(mJsApiHandler, mContext, this.mWebView.hashCode()));
      mJsApiHandler.addJsInterface(new OpenUrlJsApi("openUrl", mJsApiHandler, mContext, this.mWebView.hashCode()));
      mJsApiHandler.addJsInterface(new WxOpenUrlJsApi("wwapp.openUrl", mJsApiHandler, this.mWebView, this.mWebView.hashCode()));

      this.mJsApiHandler.addJsInterface(new BioassayAuthenticationJsApi((SuperActivity) getActivity(), this.mJsApiHandler));

      mJsApiHandler.addJsInterface(new ChatJsApi(mJsApiHandler, mContext, mAgentConfigMgr));
      mJsApiHandler.addJsInterface(new ChatInfoJsApi(mJsApiHandler, mContext, mAgentConfigMgr));
      mJsApiHandler.addJsInterface(new AppLinkJsApi(mJsApiHandler, mContext, mAgentConfigMgr));
      mJsApiHandler.addJsInterface(new NotificationJsApi(mJsApiHandler, mContext));
      mJsApiHandler.addJsInterface(new MediaJsApi(mJsApiHandler, mContext));
      mJsApiHandler.addJsInterface(new AppInfoJsApi(mJsApiHandler, mContext));
      mJsApiHandler.addJsInterface(new ActionSheetJsApi(mJsApiHandler));
      mJsApiHandler.addJsInterface(new MenuJsApi(mJsApiHandler, mMenuBuilder));

      mJsApiHandler.addJsInterface(new VideoJsApi(mJsApiHandler));

      mJsApiHandler.addJsInterface(new JsOpenChatWithMsg(mJsApiHandler, mContext, mAgentConfigMgr, mWebView));

      mJsApiHandler.addJsInterface(new ConversationJsApi(mJsApiHandler, mConvId, mAgentConfigMgr));

      mJsApiHandler.addJsInterface(new OpenAppJsApi(mJsApiHandler, this, mAgentConfigMgr));

      mJsApiHandler.addJsInterface(new GpsJsApi(mJsApiHandler, mContext));

      mJsApiHandler.addJsInterface(ActivityStackManager2.getInstance().initJsApiStopWifi(mJsApiHandler));
      mJsApiHandler.addJsInterface(ActivityStackManager2.getInstance().initJsApiGetWifiList(mJsApiHandler));
      mJsApiHandler.addJsInterface(ActivityStackManager2.getInstance().initJsApiGetConnectedWifi(mJsApiHandler));
      mJsApiHandler.addJsInterface(ActivityStackManager2.getInstance().initJsApiConnectWifi(mJsApiHandler));

      mJsApiHandler.addJsInterface(new JsApiBase(mJsApiHandler, "startWifi") {

          @Override
          public void run(ActivityHost activity, String callbackId, Bundle extras) {
              long begin = System.currentTimeMillis();
              if (Build.VERSION.SDK_INT < 23
                      || getActivity().checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION")
                      == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                  ActivityStackManager2.getInstance().doStartWifi(mJsApiHandler, callbackId);
                  Map<String, Object> hashMap = new HashMap<>();
                  hashMap.put("errCode", 0);
                  notifySuccess(callbackId, hashMap);
              } else {
                  requestPermissions(new String[]{"android.permission.ACCESS_COARSE_LOCATION"}, 1);
              }
              report(configAppId, begin, 0);
          }
      });

      mJsApiHandler.addJsInterface(new GetAuthCodeFunc(mJsApiHandler, mAgentConfigMgr));
      mJsApiHandler.addJsInterface(new TelephonyJsApi(mJsApiHandler));

      mJsApiHandler.addJsInterface(new JSFuncGetNetworkType(mJsApiHandler, true));

      mJsApiHandler.addJsInterface(new PermissionJsApis.CalendarPermissionJsApi(mJsApiHandler, getActivity(), mAgentConfigMgr));
      mJsApiHandler.addJsInterface(new PermissionJsApis.ContactPermissionJsApi(mJsApiHandler, getActivity(), mAgentConfigMgr));


      mJsApiHandler.addJsInterface(new CompassBridge.GetCompassHandler(mJsApiHandler));
      mJsApiHandler.addJsInterface(new CompassBridge.StartAutoCompassHandler(mJsApiHandler, getActivity()));
      mJsApiHandler.addJsInterface(new CompassBridge.StopAutoCompassHandler(mJsApiHandler, getActivity()));


      mJsApiHandler.addJsInterface(new JsApiOpenBluetoothAdapter(mJsApiHandler));
      mJsApiHandler.addJsInterface(new ImageScanJsApi(mJsApiHandler));
      mJsApiHandler.addJsInterface(new BeaconJsApi(mJsApiHandler));
      mJsApiHandler.addJsInterface(new ContactJsApi(mJsApiHandler));
      mJsApiHandler.addJsInterface(new FileJsApi(mJsApiHandler));
      mJsApiHandler.addJsInterface(new CalendarJsApi(mJsApiHandler));
      mJsApiHandler.addJsInterface(new ScreenJsApi(mJsApiHandler));
      mJsApiHandler.addJsInterface(new ClipboardJsApi(mJsApiHandler));

      mJsApiHandler.addJsInterface(new SensorJsApi(mJsApiHandler));
      mJsApiHandler.addJsInterface(new JsApiSelectEnterpriseContact(mJsApiHandler));
      mJsApiHandler.addJsInterface(new SoundJsApi(mJsApiHandler));
      mJsApiHandler.addJsInterface(new PhoneJsApi(mJsApiHandler));
      mJsApiHandler.addJsInterface(new ScreenshotJsApi(mJsApiHandler));
      mJsApiHandler.addJsInterface(new NetworkJsApi(mJsApiHandler));
      mJsApiHandler.addJsInterface(new CameraJsApi(mJsApiHandler));

      mJsApiHandler.addJsInterface(new JsApiStartBeaconDiscovery(mJsApiHandler));
      mJsApiHandler.addJsInterface(new BluetoothJsApi(mJsApiHandler));
      mJsApiHandler.addJsInterface(new HistoryBackJsApi(mJsApiHandler, "historyBack", this));
      mJsApiHandler.addJsInterface(new InitCertJsApi(mJsApiHandler));
      mJsApiHandler.addJsInterface(new JSFuncRequestCert(mJsApiHandler));
      mJsApiHandler.addJsInterface(new CertListJsHandler(mJsApiHandler));
      mJsApiHandler.addJsInterface(new DeleteCertJsApi(mJsApiHandler));
      mJsApiHandler.addJsInterface(new UpgradeCertJsApi(mJsApiHandler));
      mJsApiHandler.addJsInterface(new CertSignJsHandler(mJsApiHandler));
      mJsApiHandler.addJsInterface(new JsStartDlnaFunction(mContext, mJsApiHandler));

      mJsApiHandler.addJsInterface(new AccountJsApi(mJsApiHandler, mAgentConfigMgr, mContext));

      FragmentActivity hostActivity = getActivity();
      boolean isSuperActivity = hostActivity instanceof SuperActivity;
      if (isSuperActivity) {
          mJsApiHandler.addJsInterface(new SuperActivityJsApi(mJsApiHandler, (SuperActivity) hostActivity));
      }

      mJsApiHandler.addJsInterface(new JsShowTabFunction(mJsApiHandler));
      mJsApiHandler.addJsInterface(new JsHideTabFunc(mJsApiHandler));
      mJsApiHandler.addJsInterface(new JsApiBase(mJsApiHandler, "checkIsGesturePwdSet") {
          @Override
          public void run(ActivityHost activity, String callbackId, Bundle extras) {
              if (!SharedPreferenceUtil.isGesturePwdNotSet()) {
                  notifySuccess(callbackId, null);
              } else {
                  notifyFail(callbackId);
              }
          }
      });

      mJsApiHandler.addJsInterface(mCallBackJsapiInterface = new JsApiBase(mJsApiHandler, "verifyGesturePwd") {

          private void onGestureDialogClick(DialogInterface dialog, int which) {
              if (which == -1) {
                  startActivityForResult(AccountProvider.getInstance().createIntent_SettingGestureActivity(
                          AccountProvider.getInstance().get_PAGE_TYPE_SETTING_PWD_GestureDefine()),
                          2000);
              }
          }

          @Override
          public void run(ActivityHost activity, String callbackId, Bundle extras) {
              String isMultiFactor;
              if (mBundle == null) {
                  mBundle = new Bundle();
              }
              if (extras != null) {
                  isMultiFactor = extras.getString("isMultiFactor");
              } else {
                  isMultiFactor = "";
              }
              boolean isMultiFactor2 = !StringUtils3.isBlankString(isMultiFactor) && isMultiFactor.equals("true");
              mBundle.putString("save_key_callback_id", callbackId);
              if (SharedPreferenceUtil.isGesturePwdNotSet()) {
                  DialogUtil.showGestureDialog(getActivity(), getString(StringRes10.gesturePwdNotSetTitle), getString(StringRes10.gesturePwdNotSetMessage),
                          getString(StringRes10.gesturePwdGoSet), getString(StringRes10.gesturePwdCancel), (dialog, which) -> onGestureDialogClick(dialog, which));
              } else {
                  startActivityForResult(AccountProvider.getInstance().createIntent_SettingGesturePwdActivity(
                          AccountProvider.getInstance().get_PAGE_TYPE_VERIFY_GESTURE_BY_JSAPI_GestureDefine(), isMultiFactor2),
                          2000);
              }
          }
      });

      mJsApiHandler.addJsInterface(new OcrBridge(mJsApiHandler, mActivity));
      mJsApiHandler.addJsInterface(new JsApiBase(mJsApiHandler, "changeNaviColor") {
          @Override
          public void run(ActivityHost activity, String callbackId, Bundle extras) {
              String navbar_color = "";
              if (extras != null) {
                  navbar_color = extras.getString("navbar_color");
              }
              String status_type = "";
              if (extras != null) {
                  status_type = extras.getString("status_type");
              }
              Logger7.log(4, "JsWebFragment.Url", "changeNaviColor navbarColor " + navbar_color + ", statusType " + status_type);
              jsapiStatusType = Integer.parseInt(status_type);
              jsapiColorResource = ColorUtil.parseColor(navbar_color, getResources().getColor(ColorRes6.defaultNavBarColor));
              ConfigManager2.getInstance().setWebStatusType(mWebView.hashCode(), jsapiStatusType);
              ConfigManager2.getInstance().setWebColorResource(mWebView.hashCode(), jsapiColorResource);
              updatePageColor(false);
          }
      });

      mJsApiHandler.addJsInterface(new AgentConfigJsApi(mJsApiHandler, mAgentConfigMgr));
      mJsApiHandler.addJsInterface(new SystemInfoJsApi(mJsApiHandler));
      mJsApiHandler.addJsInterface(new WxPayFunction(mJsApiHandler));
      mJsApiHandler.addJsInterface(new PhotoPickerJsApi(mJsApiHandler));
      mJsApiHandler.addJsInterface(new SelectExternalContactJsApi(mJsApiHandler, "selectExternalContact", mAgentConfigMgr));
      mJsApiHandler.addJsInterface(new JsGetContextFunction(mJsApiHandler));
      mJsApiHandler.addJsInterface(new JsGetCurExternalContact(mJsApiHandler, getActivity(), mAgentConfigMgr, mCurExternalVid));
      mJsApiHandler.addJsInterface(new GetCurExternalChatApi(mJsApiHandler));
      mJsApiHandler.addJsInterface(new JSFuncSendChatMessage(mJsApiHandler));

      if (isSuperActivity) {
          SuperActivity superActivity = (SuperActivity) hostActivity;
          mJsApiHandler.addJsInterface(new ShareToExternalContactHandler(mJsApiHandler, superActivity, mAgentConfigMgr));
          mJsApiHandler.addJsInterface(new ShareToExternalChatHandler(mJsApiHandler, superActivity, mAgentConfigMgr));
      }

      mJsApiHandler.addJsInterface(new CorpInfoJsApi(mJsApiHandler, mAgentConfigMgr));

      mJsApiHandler.addJsInterface(new ShareToExternalMomentsJsApi(mJsApiHandler));
      mJsApiHandler.addJsInterface(new MomentsSettingJsFunc(mJsApiHandler));

      mJsApiHandler.addJsInterface(new DocumentJsApi(mJsApiHandler));
      mJsApiHandler.addJsInterface(new OpenChatWithMsgJsApi(mJsApiHandler));
      mJsApiHandler.addJsInterface(new ProgressJsApi(mJsApiHandler));

      PromiseJsApiRequest.Companion factory = PromiseJsApiRequest.Companion;
      mJsApiHandler.addJsInterface(factory.create(mJsApiHandler, new LocalFileDataApi()));
      mJsApiHandler.addJsInterface(factory.create(mJsApiHandler, new SearchFileChooser()));
      mJsApiHandler.addJsInterface(factory.create(mJsApiHandler, new CreateDocAction()));
      mJsApiHandler.addJsInterface(factory.create(mJsApiHandler, new FusionJsApiWedocSelectDoc()));
      mJsApiHandler.addJsInterface(factory.create(mJsApiHandler, new FusionJsApiCheckSchedule(mAgentConfigMgr)));
      mJsApiHandler.addJsInterface(new JsFuncStartMeeting(mJsApiHandler));
      initCommonPrivateJsApi(mJsApiHandler);

      if (AppConfig.enableFaceJsApi) {
          mJsApiHandler.addJsInterface(new FaceIdJsApi(mJsApiHandler));
          mJsApiHandler.addJsInterface(new FaceVerifyJsApi(mJsApiHandler));
      }

      mJsApiHandler.addJsInterface(factory.create(mJsApiHandler, new FusionJsApiWedriveSelectDir()));

      mJsApiHandler.addJsInterface(factory.create(mJsApiHandler, new WedriveSelectFileApi()));
  }

  @Override
  public View initLayout(LayoutInflater inflater) {
      super.initLayout(inflater);
      // Inflated without a parent, so the layout is not attached here.
      mRootView = inflater.inflate(getLayoutResourceId(), null);
      mContext = getActivity();
      mActivity = getActivity();
      return mRootView;
  }

  public void initCommonPrivateJsApi(ActivityHost jsapiContainer) {
      ExchangeStJsApi cookieToST = new ExchangeStJsApi(
              jsapiContainer, "wwapp.exchangeST");
      jsapiContainer.addJsInterface(cookieToST);

      SelectLocationApi selectLocationApi = new SelectLocationApi(jsapiContainer);
      jsapiContainer.addJsInterface(selectLocationApi);
      initOpenConversationJsApis(jsapiContainer);
      initRealNameVerificationApis(jsapiContainer);
  }

  public final void initSchemaWhiteListSet() {
      mSchemaWhiteListSet.add("rdmapp");
      mSchemaWhiteListSet.add("mqq");
      mSchemaWhiteListSet.add("mqqwpa");
      mSchemaWhiteListSet.add("mqqapi");// QQ API
      mSchemaWhiteListSet.add("weixin");// 微信
      mSchemaWhiteListSet.add("qqmail");// QQ邮箱
      mSchemaWhiteListSet.add("qqmusic");// QQ音乐
      mSchemaWhiteListSet.add("YOUR_WECHAT_APP_ID");// 微信应用 ID
      mSchemaWhiteListSet.add("sms");// 短信
      mSchemaWhiteListSet.add("mms");// 彩信
      mSchemaWhiteListSet.add("tel");// 电话
      mSchemaWhiteListSet.add("mailto");// 打开邮件客户端发送邮件
      mSchemaWhiteListSet.add("qqnews");// 腾讯新闻

      mSchemaNoDialogSet.add("weixin");// 微信
      mSchemaNoDialogSet.add("sms");// 短信
      mSchemaNoDialogSet.add("mms");// 彩信
      mSchemaNoDialogSet.add("tel");// 电话
      mSchemaNoDialogSet.add("mailto");// 打开邮件客户端发送邮件
      mSchemaNoDialogSet.add("wxwork");// 企业微信

      // 企业配置的额外协议白名单
      try {
          String[] extraUrlProtocols = Application.getInstance().GetProfileManager()
                  .GetCurrentProfile().getCorpInfo().urlProtocolWhitelist;
          if (extraUrlProtocols != null) {
              for (int i = 0; i < extraUrlProtocols.length; ++i) {
                  mSchemaWhiteListSet.add(extraUrlProtocols[i]);
              }
          }
      } catch (Throwable e) {
          Logger7.error(4, "JsWebFragment", "initSchemaWhiteListSet", e);
      }
  }

  @Override
  public void initData(Context context, AttributeSet attrs) {
      // The menu builder is created before the argument check, so it exists even when there are
      // no arguments and the rest of this method is skipped.
      mMenuBuilder = new WebViewMenuBuilder(getActivity(), mWebView, this);
      mBundle = getArguments();
      if (mBundle == null) {
          return;
      }

      mParam = mBundle.getParcelable("extra_key_param");

      if (mBundle.getBoolean("extra_web_force_verfiy_page", false)) {
          mTopBar.setVisibility(View.GONE);

      }
      mIsLocalH5Login = mBundle.getBoolean("extra_local_h5_login", false);
      // For a local H5 login, item 1004 is added only when a current user vid is present. Item
      // 1003 is added only when LocaleUtil2 is disabled. Otherwise the full default menu is
      // used.
      if (mIsLocalH5Login) {
          if (LocaleUtil2.isEnabled()) {
              if (WwUtil.getSelfVid() != 0) {
                  mMenuBuilder.addItems(1004);
              }
          } else {
              mMenuBuilder.addItems(1003);
              if (WwUtil.getSelfVid() != 0) {
                  mMenuBuilder.addItems(1004);
              }
          }
      } else {
          mMenuBuilder.addItems(WebViewMenuBuilder.MENU_ITEM_IDS);
      }
      mOpenId = mBundle.getLong("extra_open_app_id", 0);
      initOpenAppMenu();
      initCopyWebLinkMenu();

      initSetDomainInfo();
      initCorpInfoChangeListener();

      mForceShowMoreAction = mBundle.getBoolean("key_forceshowmoreaction", false);
      mUrl = mBundle.getString("extra_web_url", "");
      // This uses the address exactly as passed in the arguments, before the suffix trim,
      // transUrl, the debug replacement and getValidUrl are applied. A local H5 login page never
      // supports the float window, and neither does an OAuth authorize page
      // (UrlAuthHelper.urlFilter).
      mSupportFloatWindow = !mIsLocalH5Login
              && !UrlAuthHelper.urlFilter.accept(mUrl);
      Logger7.log(4, "JsWebFragment", "initData mSupportFloatWindow:" + mSupportFloatWindow, "getGetInfoFromFloatingWindowVal:", GraySwtichKeys.getGetInfoFromFloatingWindowVal());
      initFloatWindowMenu();
      if (isFragmentSave()) {
          try {
              // Drops the "_wxcurrentmillis" suffix and everything after it, so
              // "page_wxcurrentmillis123" becomes "page". If the suffix is absent, lastIndexOf
              // gives -1, substring throws, and the catch below keeps the address unchanged.
              mUrl = mUrl.substring(0, mUrl.lastIndexOf("_" + "wxcurrentmillis"));
          } catch (IndexOutOfBoundsException e) {
              // 没有时间戳后缀时保留原地址
          }
      }
      Logger7.debug(4, "JsWebFragment", "initData url start:" + mUrl);

      mUrl = ActivityStackManager2.getInstance().transUrl(mUrl);

      // This keeps the address after transUrl but before the debug replacement and getValidUrl,
      // so it can differ from mUrl.
      mOriginalUrlRecordByFragment = mUrl;

      mUrl = debugReplaceUrl(mUrl, getDebugRegex(), getDebugReplaceString());
      mUrl = getValidUrl(mUrl);

      Logger7.debug(4, "JsWebFragment", "initData mOriginalUrlRecordByFragment:" + mOriginalUrlRecordByFragment
              + ", mUrl:" + mUrl);

      mTitle = mBundle.getString("extra_web_title");
      mSubTitle = mBundle.getString("extra_web_sub_title");
      this.mExtraTitle = mTitle;
      this.mEnableRefreshTitle = mBundle.getBoolean("extra_key_not_refresh_title",
              true);

      mIcon = mBundle.getString("extra_web_image_content_url");
      mIcon = getValidUrl(mIcon);
      if (!StringUtil.isEmptyUrl(mIcon)) {
          getExtraBitmap(mIcon);
      }

      mBanner = mBundle.getString("extra_reqest_banner");
      mCookie = mBundle.getString("extra_request_cookie");
      updatebanner();

      mHideCollect = mBundle.getBoolean("extra_web_hide_collect", false);
      mHideFloat = mBundle.getBoolean("extra_web_hide_tab_app_float", false);
      mAuthType = mBundle.getInt("extra_auth_type", -1);
      mMenuBuilder.setRemoveRefreshItem(mHideCollect);
      mMenuBuilder.setRemoveFavoriteItem(mHideFloat);
      mMenuBuilder.setHiddenItemIds(mBundle.getIntArray("KEY_hidenRightMenuId"));

      mReqestSessionKey = mBundle.getBoolean("extra_reqest_session_key", false);
      mJumpUrl = mBundle.getString("extra_jump_url");
      mApplyType = mBundle.getInt("extra_apply_type", 0);
      mForceHideMoreAction = mBundle.getBoolean(
              "extra_key_hide_more", false);
      mCurExternalVid = mBundle.getLong("extra_key_external_vid", mCurExternalVid);
      this.navTopbarColor = mBundle.getInt("extra_tab_nav_bar_color", STATUS_TEXT_COLOR.COLOR_DEFAULT.ordinal());
      // Only a non-default color is registered. The status type below is always registered. Both
      // are keyed by the web view's hashCode.
      if (navTopbarColor != STATUS_TEXT_COLOR.COLOR_DEFAULT.ordinal()) {
          {
              ConfigManager2.getInstance().setWebColorResource(mWebView.hashCode(), navTopbarColor);
          }
      }
      ConfigManager2.getInstance().setWebStatusType(mWebView.hashCode(), mBundle.getInt("extra_tab_nav_status_type", 0));
      Logger7.verbose("JsWebFragment", "webview hashcode ", mWebView.hashCode());

      initCommonData();

      // The handler must exist before initJsApi and before the permission manager is attached.
      // Handlers are added to mUrlHandlers in order: the bridge handler first, then the message
      // looper.
      mJsApiHandler = new JsWebHandler(mWebView, null, chooseJsBridgeApi());

      initJsApi();

      String scope = mBundle.getString("extra_js_call_string");
      mWebViewPermission = new WebViewPermissionManager(mWebView, scope);
      mJsApiHandler.getJsBridgeApi().setPermissionManager(mWebViewPermission);

      mUrlHandlers.add(mJsApiHandler);

      mJsMsgLooper = new JsMessageLooper(mWebView, mJsApiHandler);
      mUrlHandlers.add(mJsMsgLooper);

      mOAuthTasks = new HashMap<Integer, OAuthTask>();
      // On a translucent start there is no transition animation, and the root view is hidden (4
      // is View.INVISIBLE).
      if (getActivity() instanceof JsWebActivity && ((JsWebActivity) getActivity()).isTranslucent()) {
          overridePendingTransition(0, 0);
          ViewUtil.setVisibility(mRootView, 4);
      }
      // The looper starts unless the config option is exactly "1". The same check runs again on
      // every load start, so the looper is started there too.
      if (!TextUtils.equals(ConfigManager2.getInstance()
              .getConfigOption("disable_new_jsbridge"), "1")) {
          mJsMsgLooper.start();
      }
      // The page's web environment: the local proxy and the web cores it sets up (once; later calls
      // only log), which the proxy wait in checkProxyAndLoadUrl depends on.
      ProxyTaskManager.INSTANCE.initProxy();
      mJsLoader = new JsLoader(mWebView, mJsApiHandler, new JsLoader.LoadCallback() {

          @Override
          public void onLoadStarted() {
              Logger7.verbose("JsWebFragment.Url", "onLoadStarted");
              if (!TextUtils.equals(ConfigManager2.getInstance()
                      .getConfigOption("disable_new_jsbridge"), "1")) {
                  mJsMsgLooper.start();
              }
              JsWebFragment.this.onWebViewLoadStarted();
          }

          @Override
          public void onLoadDone() {
              Logger7.verbose("JsWebFragment.Url", "IOnJsLoadCallback done");
          }
      }, null);
      // Subscribes to every topic in TOPICS, so this fragment receives those notifications from
      // here on.
      WwUtil.getNotificationCenter().registerObserver(this, TOPICS);
      tryToAllowAutoPlayVideo();

      initEnterpiseAppMainHelper();

      mCorpConfig = Application.getInstance().GetProfileManager().GetCurrentProfile()
              .getCorpInfo();

      Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings()
              .RefreshSelfSignCerts();

      // Action items are removed only on the user's home page. The empty check stops an empty
      // address from matching an empty formatted home URL.
      if (!mUrl.equals("")
              && mUrl.equals(UrlFormatter.formatUrl(WwUtil.sUserInfo.getHomeUrl()))) {
          mMenuBuilder.removeActionItems();
      }

      updateWaterMask(EnterpriseMgrProvider.getInstance().isWebViewWatermarkEnabled());
      mAppIdFromBarAdd = mBundle.getLong("extra_web_app_id_from_bar_add", 0);
      mShowBottomSelect = mBundle.getBoolean("extra_web_bottom_select", false);
      Log.v("JsWebFragment", "mAppIdFromBarAdd: " + mAppIdFromBarAdd + " mIcon: " + mIcon + " mShowBottomSelect: " + mShowBottomSelect);
      isGroupSendWeb = mBundle.getBoolean("extra_key_is_group_send_web", isGroupSendWeb);
      Log.v("JsWebFragment", "isGroupSendWeb: " + isGroupSendWeb);
  }

  @Override
  public void initView() {
      mParent = (FrameLayout) getActivity().getWindow().getDecorView();
      // Read before initTopBar runs. It stays false when there are no arguments.
      if (mBundle != null) {
          mOnlyShowLeftCloseButton = mBundle.getBoolean("extra_only_show_left_close_button", false);
      }
      initTopBar();
      onTopBarButtonUpdated();
      mTopBar.setOnButtonClickedListener(this);
      initWebView();
      verifyUrlAuthAndHandleST();
      updateBottomBar();
  }

  public boolean isLoadedError(String url) {
      // A null or empty address counts as a failed load, as does the address last recorded in
      // mFailUrl.
      return (mFailUrl != null && mFailUrl.equals(url)) || TextUtils.isEmpty(url);
  }

  public boolean isOnBackFinishDirectly(int steps) {
      if (mWebView != null) {
          try {
              // A negative steps value means going back. For example, current index 0 with steps
              // -1 gives -1, so going back would leave the history and the caller should finish.
              // If the history cannot be read, or there is no web view, the answer is also true.
              return (mWebView.copyBackForwardList().getCurrentIndex() + steps) < 0;
          } catch (Exception e) {
              Logger3.log("JsWebFragment", "isOnBackFinishDirectly url=",
                      Logger3.formatUrl(mUrl), " backStep=", steps);
              return true;
          }
      } else {
          return true;
      }
  }

  public Map<String, Object> newParam(Object... params) {
      Map<String, Object> map = new HashMap<String, Object>();
      // Arguments are read as key/value pairs. newParam("a", 1, "b", 2) gives {a=1, b=2}. With
      // an odd count or no arguments the map is empty. A pair whose key is not a String is
      // skipped, and a repeated key keeps its last value.
      if (!WwUtil.isEmptyArray(params) && params.length % 2 == 0) {
          for (int i = 0, len = params.length / 2; i < len; i++) {
              int pos = i * 2;
              if (params[pos] instanceof String) {
                  String name = (String) params[pos];
                  Object value = params[pos + 1];
                  map.put(name, value);
              }
          }
      }
      return map;
  }

  public void notifyJsMessageHandled(String callback, Map<String, Object> extraParam) {
      mJsApiHandler.notifyJsMessageHandled(callback, extraParam, null);
  }

  @Override
  public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
      switch (requestCode) {
          case 101:
              // 选完联系人后，把图片发给选中的成员或会话
              if (data != null && !TextUtils.isEmpty(mPath)) {
                  IContactItem[] selectedItems = ContactSelectRouter.getInstance().getSelectedResultFromIntent(data);
                  User[] users = null;
                  int userCount = 0;
                  // Items of type 1 are gathered into one new conversation. Items of type 3 get
                  // the image directly by item id.
                  for (IContactItem item : selectedItems) {
                      int type = item.getType();
                      if (type == 1) {
                          if (users == null) {
                              // The array is sized to the whole selection as an upper bound on
                              // the number of users, and it is allocated only once the first
                              // user appears.
                              users = new User[selectedItems.length];
                          }
                          users[userCount++] = item.getUser();
                      } else if (type == 3) {
                          MessageManager.getInstance().sendImageMessage(item.getItemId(), mPath);
                      }
                  }
                  if (users != null) {
                      ConversationManager2.getInstance().createConversation(users, new ICommonConversationOperateCallback() {
                          @Override
                          public void onResult(int errorCode, Conversation conversation, String message) {
                              Logger7.v("JsWebFragment", "users create conv erro:", errorCode);
                              // Error code 6 is treated like success, so the image is still sent
                              // whenever a conversation comes back.
                              if (errorCode != 0 && errorCode != 6) {
                                  Logger7.error("JsWebFragment", "new conv err " + errorCode);
                                  ToastUtil2.show(StringRes10.create_conversation_failed, 1);
                              } else if (conversation != null) {
                                  MessageManager.getInstance().sendImageMessage(
                                          ConversationManager2.getInstance().getConvsationId(conversation),
                                          JsWebFragment.this.mPath);
                                  ToastUtil2.showSuccess(StringRes10.send_success);
                              }
                          }
                      });
                  }
              }
              break;
          case 113:
              if (null != data && resultCode == Activity.RESULT_OK) {
                  doForwardMsg(data);
              }
              break;
          case 102:
              if (null != data && resultCode == Activity.RESULT_OK) {
                  doForwardOrginalMsg(data);
              }
              break;
          case 1108:
              // -1 is the value of Activity.RESULT_OK.
              if (resultCode == -1) {
                  checkOAuth();
              } else {
                  oauthGestureVeiryFail(requestCode);
              }
              break;
          case 1107:
              // 手势密码验证对应的任务id
              int taskId = 0;
              // With null data, getIntExtra throws. The exception is logged and taskId stays 0.
              try {
                  taskId = data.getIntExtra("arg_oauth_taskid", 0);
              } catch (Exception e) {
                  Logger7.logThrowable(5, "JsWebFragment", e.getLocalizedMessage(), e);
              }
              // Ids 1000 to 1003 belong to third-party certificate gesture checks. They are
              // answered here and never looked up in mOAuthTasks.
              if (taskId == 1000
                      || taskId == 1001
                      || taskId == 1002
                      || taskId == 1003) {
                  // 第三方证书签名的手势密码验证结果
                  if (resultCode == -1) {
                      JsExtFuncThirdCAReverseApiManager.getIJsExtFuncReverseApi().handleCertGestureVerifySuccess();
                  } else {
                      JsExtFuncThirdCAReverseApiManager.getIJsExtFuncReverseApi().handleCertGestureVerifyFail();
                  }
                  break;
              }
              if (resultCode == -1) {
                  // Any other id picks the OAuth task stored under that same id.
                  OAuthTask task = mOAuthTasks.get(taskId);
                  checkOAuth(mWebView, task.url, task.name);
              } else {
                  oauthGestureVeiryFail(requestCode);
              }
              break;

          case 1100:
              onJsSelectImageResult(resultCode, data);
              break;

          case 1101:
              onJsSelectContactResult(resultCode, data);
              break;

          // The success branch answers the pending JS chooseImage callback and both upload
          // callbacks, then returns. Any non-OK result, or any Throwable thrown on the way (for
          // example a missing extra), falls through to the cancel path below instead.
          case 1104: {
              // 选完图片后，在这里接受响应
              Logger7.d("JsWebFragment", "onActivityResult REQUEST_CODE_SELECT_IMAGE2", resultCode);
              if (mBundle != null) {
                  try {
                      if (resultCode == Activity.RESULT_OK) {
                          List<MediaSendData> mediaList = (List<MediaSendData>) data
                                  .getSerializableExtra("album_extra_key_extra_data");

                          boolean hasVideo = false;
                          for (MediaSendData media : mediaList) {
                              if (media.getType() == 2) {
                                  hasVideo = true;
                                  break;
                              }
                          }

                          String[] mediaArray = MediaPathUtil.getPaths(mediaList, hasVideo);

                          Logger7.v("JsWebFragment", "FUNC_CHOOSE_IMAGE onResult: ", Arrays.toString(mediaArray));

                          Map<String, Object> extra = new HashMap<String, Object>();
                          // A thumbnail is added only when at least one video was picked. Its
                          // cover is taken from the first path, keyed by the disk-cache hash of
                          // that path and the current account vid.
                          if (hasVideo && mediaArray.length > 0) {
                              // 默认就根据第一个选中的来
                              String path = mediaArray[0];
                              String key = ImageCache.hashKeyForDisk(path);
                              String coverPath = AlbumBucketLoader.createVideoThumb(key, path,
                                      AccountProvider.getInstance().getVid());
                              extra.put("thumbnail", JsonHelper.encodeLocalId(coverPath));
                          }

                          Uri[] uris = new Uri[mediaArray.length];

                          JSONArray localidArray = new JSONArray();
                          // uris and localIds are filled in the same order as mediaArray, so
                          // index i in each refers to the same file.
                          for (int i = 0, l = uris.length; i < l; i++) {
                              String path = mediaArray[i];
                              localidArray.put(JsonHelper.encodeLocalId(path));

                              File file = new File(path);
                              uris[i] = Uri.fromFile(file);
                          }

                          extra.put("localIds", localidArray.toString());

                          if (choseMedia != null && mBundle.containsKey("save_key_callback_id")) {
                              choseMedia.notifySuccess(mBundle.getString("save_key_callback_id"), extra);
                          }

                          // The callback id is removed once it has been answered, so a later
                          // result cannot notify it again.
                          mBundle.remove("save_key_callback_id");

                          // Each upload callback is answered at most once and then cleared.
                          if (mUploadMessages != null) {
                              mUploadMessages.onReceiveValue(uris);
                              mUploadMessages = null;
                          }

                          if (mUploadMessage != null) {
                              // The single-file callback gets only the first uri. With an empty
                              // selection it gets nothing, but it is still cleared.
                              if (uris.length > 0) {
                                  mUploadMessage.onReceiveValue(uris[0]);
                              }
                              mUploadMessage = null;
                          }
                          // Returning here keeps the cancel path from also running.
                          return;
                      }
                  } catch (Throwable e) {
                  }

                  // This is reached on a non-OK result or after a swallowed exception. The JS
                  // side gets a cancel and each upload callback gets null, so no caller is left
                  // waiting.
                  if (choseMedia != null) {// 失败或者异常
                      choseMedia.notifyCancel(mBundle.getString("save_key_callback_id"));
                  }
                  mBundle.remove("save_key_callback_id");

                  if (mUploadMessages != null) {
                      mUploadMessages.onReceiveValue(null);
                      mUploadMessages = null;
                  }

                  if (mUploadMessage != null) {
                      mUploadMessage.onReceiveValue(null);
                      mUploadMessage = null;
                  }
              }
          }
          break;

          case 1102:
              onJsPreviewImageResult(resultCode, data);
              break;

          case 1110:
              // This is handled only while a callback id is stored, and the id is consumed after
              // one use.
              if (choseMedia != null && mBundle.containsKey("save_key_callback_id")) {
                  onJsSelectImageResult(resultCode, data, mBundle.getString("save_key_callback_id"));
                  mBundle.remove("save_key_callback_id");
              }
              break;

          case 1109: {
               // With null data the path is empty, which sends control to the cancel path.
               String path = data == null ? "" : data.getStringExtra("extra_photo_url");
              Logger7.v("JsWebFragment", "onResult:", resultCode, path);

             // A camera photo first goes through preview under request 1104. Its final result is
             // handled in the 1104 branch, which answers the callbacks. The return keeps them
             // pending until then.
             if (resultCode == Activity.RESULT_OK && !path.isEmpty()) {
                  //发送图片， 先打开预览界面
                  Intent intent = new Intent(getActivity(), MessageManager.getInstance().getAlbumPreviewActivityClass());
                  intent.putExtra("extra_key_single_image", path);
                  intent.putExtra("extra_key_preview_images", false);
                  intent.putExtra("extra_key_show_select", false);
                  // If no value was stored, compression defaults to on with a rate of 0.75.
                  intent.putExtra("extra_key_compresse_mode", mBundle.getBoolean("save_key_compress_mode", true));
                  intent.putExtra("extra_key_select_text", WwUtil.getString(StringRes10.preview_select_text));
                  intent.putExtra("extra_key_compresse_rate", mBundle.getDouble("save_key_compress_rate", 0.75d));
                  intent.putExtra("EXTRA_KEY_IS_FROM_CAMERA", true);
                  startActivityForResult(intent, 1104);
                  //通知相册图片刷新
                  TakePhotoUtil.notifyGallery(path, getContext());
                  return;
              }

              if (choseMedia != null && mBundle != null && mBundle.containsKey("save_key_callback_id")) {// 取消
                  choseMedia.notifyCancel(mBundle.getString("save_key_callback_id"));
              }
              if (mUploadMessages != null) {
                  mUploadMessages.onReceiveValue(null);
                  mUploadMessages = null;
              }

              if (mUploadMessage != null) {
                  mUploadMessage.onReceiveValue(null);
                  mUploadMessage = null;
              }
              break;
          }

          case 2000:
              // js interface 返回值
              if (resultCode == Activity.RESULT_OK) {
                  mCallBackJsapiInterface.notifySuccess(mBundle.getString("save_key_callback_id"), null);
              } else {
                  mCallBackJsapiInterface.notifyFail(mBundle.getString("save_key_callback_id"));
              }
              break;

          case 108:
              if (resultCode == Activity.RESULT_OK) {
                  Logger7.info("JsWebFragment", "onActivityResult from LoginConfigActivity, finish login webView");
                  // The result is passed to the host activity before this fragment finishes.
                  getActivity().setResult(Activity.RESULT_OK);
                  finish();
              }
              break;

          default:
              super.onActivityResult(requestCode, resultCode, data);
              break;
      }
  }

  public boolean onBack(int step) {
      // A saved fragment whose last viewed url is registered animates away instead of walking
      // the page history.
      if (isFragmentSave() && WebFragmentRegistry.getInstance().find(mLastLookUrl) != null) {
          startRoundRectAnimation(0);
          return true;
      }

      // The step is forced negative so it always means going back. For example, 2 and -2 both
      // become -2.
      step = -Math.abs(step);

      // The history may adjust the step before it is checked.
      step = dumpHistoryList(mWebView, step);
      boolean canGoBack = mWebView.canGoBackOrForward(step);

      Logger7.info("JsWebFragment", "onBack", "backStep:", step, "canGoBack:", canGoBack, "mCloseOnBack:", mCloseOnBack,
              "isMainTabH5App", isMainTabH5App());

      LifecycleBinder.resumeFor(mWebView);

      // A main-tab H5 app never closes itself on back. When there is no history it returns
      // false.
      if (isMainTabH5App()) {
          if (canGoBack) {
              mWebView.goBackOrForward(step);
              Logger7.info("JsWebFragment", "onBack, webView go back");
              return true;
          }
          Logger7.info("JsWebFragment", "onBack, nothing");
          return false;
      }

      // With mCloseOnBack set, the page closes even if it still has history.
      if (!mCloseOnBack && canGoBack) {
          mWebView.goBackOrForward(step);
          Logger7.info("JsWebFragment", "onBack, webView go back");
      } else {
          if (handleFinishByMultiWindows()) {
              return true;
          }

          // A saved fragment records its url and animates out instead of finishing.
          if (isFragmentSave()) {
              updateSavedUrl();
              startRoundRectAnimation(0);
          } else {
              finish();
          }

          // 悬浮窗
          if (mFloatSavedUrl != null) {
              FloatWindowData foundFloatWindowInfo = mFloatWindowUtils.findFloatInfo(mFloatSavedUrl);
              // The float window entry is added only if it is not already listed, which keeps
              // the list free of duplicates.
              if (foundFloatWindowInfo != null && !mFloatIconLayout.getCurrentData().contains(foundFloatWindowInfo)) {
                  mFloatIconLayout.getCurrentData().add(foundFloatWindowInfo);
              }
              mFloatIconLayout.setForceUpdate(true);
              mFloatWindowUtils.showItems(mFloatIconLayout.getCurrentData());

          }
          Logger7.info("JsWebFragment", "onBack, finish activity");
      }

      return true;
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
      super.onConfigurationChanged(newConfig);
      Logger7.log(4, "JsWebFragment", "JsWebActivity.onConfigurationChanged" + newConfig.orientation);
      switch (newConfig.orientation) {
          case Configuration.ORIENTATION_LANDSCAPE:
              // 切到横屏时如果菜单正在显示，先关掉菜单，稍后重新定位后再打开，避免菜单错位。
              if (mDropdownMenu[0] != null && mDropdownMenu[0].isMenuShowing()) {
                  mDropdownMenu[0].dismissMenu();
                  if (mTopBar != null) {
                      // Reopening after 100 ms lets the new layout settle. mTopBar is checked
                      // again because the view may be gone by then.
                      mTopBar.postDelayed(new Runnable() {
                          @Override
                          public void run() {
                              if (mTopBar != null) {
                                  // 顶栏的菜单按钮
                                  TextView buttonDetail = mTopBar.getButton(32);
                                  if (buttonDetail != null && mDropdownMenu[0] != null) {
                                      mDropdownMenu[0].show(buttonDetail);
                                  }
                              }
                          }
                      }, 100);
                  }
              }
              break;
      }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Bundle bundle = getArguments();
      // Saved state is merged into the arguments so later reads see the restored values. Saved
      // keys overwrite argument keys that have the same name.
      if (savedInstanceState != null) {
          Logger7.d("JsWebFragment", "savedInstanceState is not null");
          if (bundle == null) {
              setArguments(savedInstanceState);
          } else {
              bundle.putAll(savedInstanceState);
          }
      }

      View view = super.onCreateView(inflater, container, savedInstanceState);

      // The WebView is restored only after super.onCreateView, and only if one exists by then.
      if (mWebView != null && savedInstanceState != null) {
          mWebView.restoreState(savedInstanceState);
      }

      if (mWebView != null) {
          mWebView.getView().setOnLongClickListener(this);
      }
      return view;
  }

  @Override
  public void onDestroy() {
      for (FragmentLifecycleCallback callback : mLifecycleCallbacks) {
          callback.onDestroy();
      }

      Logger7.d("JsWebFragment", "onDestroy");

      // Pending top bar updates are dropped so none of them run after destroy.
      updateTopBarHandler.removeCallbacksAndMessages(null);

      // 如果界面没了还在录音就停止
      if (mIsStartRecordVoiceBufferInterfaceSuccess)
          VoicePlayer.getInstance().stopRecord();

      // Url handlers and the JS loader are released only when the fragment is not saved; a saved
      // fragment keeps them.
      if (!isFragmentSave()) {
          for (UrlHandler h : mUrlHandlers) {
              if (h != null) {
                  try {
                      h.detach();
                  } catch (Exception e) {
                      // A failed detach is logged and does not stop the remaining handlers from
                      // being detached.
                      Logger7.v("JsWebFragment", "onDestroy clear err:", e);
                  }
              }
          }
          mUrlHandlers.clear();

          if (mJsLoader != null) {
              mJsLoader.release();
          }
      }
      WwUtil.getNotificationCenter().removeObserver(TOPICS, this);

      ProxyTaskManager.INSTANCE.removeProxyObserver(mSetWebviewProxyTaskObserver);
      super.onDestroy();

      // The host activity must be a SuperActivity.
      String infoTick = ((SuperActivity) getActivity()).mReportUid;
      // The event is reported only when an openid is set and the report uid is non-empty.
      if (mOpenId > 0 && !TextUtils.isEmpty(infoTick)) {
          // 用于统计fragment上报事件
          AppEventKey.Event openapiTag = AppEventKey.getInstance().getEvent(infoTick);
          OpenApiManager.getInstance().reportAppEvent(new AppEventKey.Event(openapiTag.appId, 2, openapiTag.scene,
                  System.currentTimeMillis(), mOpenId, 0, infoTick, true), "", 1001, null, null);

      }

      // 悬浮窗
      if (mFloatSavedUrl != null) {
          FloatWindowData foundFloatWindowInfo = mFloatWindowUtils.findFloatInfo(mFloatSavedUrl);
          if (foundFloatWindowInfo != null && !mFloatIconLayout.getCurrentData().contains(foundFloatWindowInfo)) {
              mFloatIconLayout.getCurrentData().add(foundFloatWindowInfo);
          }
          mFloatIconLayout.setForceUpdate(true);
          mFloatWindowUtils.refreshIfForeground();
          mFloatWindowUtils.refreshFloatIcons();
      }

      if (null != mWeworkNotificationListener) {
          mWeworkNotificationListener.removeObserver(24, this);
          mWeworkNotificationListener.removeObserver(67, this);
          mWeworkNotificationListener.removeObserver(1005, this);
      }

      reportHandler.cancelReport();
  }

  @Override
  public void onDestroyView() {
      for (FragmentLifecycleCallback callback : mLifecycleCallbacks) {
          callback.onDestroyView();
      }

      // The key must match the one used when the window was subscribed: the handler's toString.
      MultiWindowsEvent.INSTANCE.unsubscribeWindow(mJsApiHandler.toString());

      releaseBitmap();
      releaseWebView();
      super.onDestroyView();
  }

  public void onFavorite() {
      if (StringUtils3.isHttpUrl(mUrl)) {
          IMsgItem msgItem = MessageManager.getInstance().initMsgItem();
          msgItem.setSenderId(AccountProvider.getInstance().getLoginUserId());
          // The send time is in whole seconds.
          msgItem.setSendTime((int) (System.currentTimeMillis() / 1000));
          msgItem.setContentType(13);
          msgItem.setLinkMessages(getCurPageLinkMessage());
          FavoriteManager.getInstance().addSingleFavoriteItem(msgItem, getActivity());
      } else if (mMessageId > 0) {
          boolean isCollected = FavoriteManager.getInstance().checkSelectMessageFavoriteState(mMessageId);

          boolean fromChat = (mFromType == 3);
          CollectionEntity entity = FavoriteManager.getInstance().getSelectedMessageEntity();
          // Opened from a chat on a message that is already collected, this cancels the favorite
          // and closes the page.
          if (isCollected && (null != entity) && fromChat) {
              FavoriteManager.getInstance().cancelFavoriteByLocalId((int) entity.getLocalId());
              finish();
          } else {
              // Otherwise the message is favorited only when its conversation id is known.
              if (mConvId > 0) {
                  FavoriteManager.getInstance().addSingleFavoriteItem(mConvId, mMessageId, mMessageSubId, getActivity());
              }
          }
      } else if (mMail != null) {
          MailManager.getInstance().collectMailAttach(getActivity(), mMail, mMailAttachmentIndex);
      }
  }

  public void onSwipeBackUpdateUrl() {
  	if (isFragmentSave()) {
  		String currentUrl = mFloatSavedUrl;
  		// The saved url is only updated when the float url is non-null and differs from the
  		// last viewed url.
  		if (currentUrl != null && !currentUrl.equals(mLastLookUrl)) {
  			updateSavedUrl();
  		}
  	}
  }

  public void onPageFinished() {
  	mWebView.getView().setBackgroundColor(WwUtil.getColor(android.R.color.white));
  }

  public void registerFragmentLifecycleCallbacks(FragmentLifecycleCallback callback) {
  	this.mLifecycleCallbacks.add(callback);
  }

  public void removeView(View view) {
  	if(mWebView == null) return;
  	((ViewGroup) mWebView.getView().getParent()).removeView(view);
  }

  @Override
  public void startActivityForResult(Intent intent, int requestCode) {
  	if (getActivity() != null) {
  		// The request goes through the host activity, so the activity receives the result. The
  		// request code is also copied into the intent under activity_request_code.
  		intent.putExtra("activity_request_code", requestCode);
  		getActivity().startActivityForResult(intent, requestCode);
  	} else {
  		super.startActivityForResult(intent, requestCode);
  	}
  }

  public void onJsSelectContactResult(int requestCode, Intent data) {
  	if(data == null) {
  		Logger7.verbose(TAG,"onJsSelectContactResult null data");
  		return ;
  	}
  	try {
  		// A missing bundle extra throws here. The catch below only logs it, so the JS callback
  		// is never answered.
  		String jsCallbackId = data.getBundleExtra("select_extra_key_key_saved_data").getString("extra_js_callback_id");
  		// The parameter named requestCode is compared against result codes. RESULT_CANCELED
  		// sends status 1. RESULT_OK sends status 0 with vid, name and imageUrl, but only when
  		// the first selected item exists and has type 1. Every other case sends status 2.
  		if(requestCode == Activity.RESULT_CANCELED) {
  			// cancel
  			mJsApiHandler.notifyJsMessageHandled(jsCallbackId, 1, null);
  		} else if(Activity.RESULT_OK == requestCode) {
  			IContactItem[] selectItems = ContactSelectRouter.getInstance().getSelectedResultFromIntent(data);
  			if (selectItems != null && selectItems.length > 0 && selectItems[0] != null && 1 == selectItems[0].getType()) {
  				// person
  				Map<String, Object> map = new HashMap<>();
  				map.put("vid", selectItems[0].getItemId());
  				map.put("name", selectItems[0].getFormattedName(false));
  				map.put("imageUrl", selectItems[0].getStringId());
  				mJsApiHandler.notifyJsMessageHandled(jsCallbackId, 0, map);
  			} else {
  				// no select
  				mJsApiHandler.notifyJsMessageHandled(jsCallbackId, 2, null);
  			}
  		} else {
  			mJsApiHandler.notifyJsMessageHandled(jsCallbackId, 2, null);
  		}
  	} catch (Throwable throwable) {
  		Logger7.verbose(TAG,"onJsSelectContactResult err: ", throwable);
  	}
  }

  @Override
  public boolean onLongClick(View v) {
  	// Any bitmap from a previous long press is released before a new image is looked up.
  	releaseBitmap();
  	// The hit test is read from the pressed view when it is a WebView of the maker's browser engine or the system one. Otherwise
  	// it is read from mWebView.
  	if (v instanceof IX5WebViewBase) {
  		com.tencent.smtt.export.external.interfaces.IX5WebViewBase.HitTestResult result = ((IX5WebViewBase) v).getHitTestResult();
  		try {
  			if (result != null) {
  				if (result.getType() == com.tencent.smtt.export.external.interfaces.IX5WebViewBase.HitTestResult.IMAGE_TYPE
  						|| result.getType() == com.tencent.smtt.export.external.interfaces.IX5WebViewBase.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
  					String url = "";
  					Bitmap bitmap = null;
  					if (result.getData() instanceof com.tencent.smtt.export.external.interfaces.IX5WebViewBase.HitTestResult.ImageAnchorData) {
  						com.tencent.smtt.export.external.interfaces.IX5WebViewBase.HitTestResult.ImageAnchorData imgData = (com.tencent.smtt.export.external.interfaces.IX5WebViewBase.HitTestResult.ImageAnchorData) result.getData();
  						url = imgData.mPicUrl;
  						bitmap = imgData.getBitmap();
  					} else if (result.getData() instanceof com.tencent.smtt.export.external.interfaces.IX5WebViewBase.HitTestResult.ImageData) {
  						com.tencent.smtt.export.external.interfaces.IX5WebViewBase.HitTestResult.ImageData imgData = (com.tencent.smtt.export.external.interfaces.IX5WebViewBase.HitTestResult.ImageData) result.getData();
  						url = imgData.mPicUrl;
  						bitmap = imgData.getBitmap();
  					}

  					// A bitmap carried in the hit data is used directly. Only when it is
  					// absent is the image loaded by url, either from the returned drawable or
  					// later through the callback.
  					if (bitmap == null) {
  						if (url != null) {
  							BitmapDrawable drawable = MessageImageCache.getInstance().loadDrawableByType(url, 3, new ImageLoadCallback() {
  								@Override
  								public void onCallBack(Object key, int requestIndex, BitmapDrawable drawable) {
  									if (drawable != null && !getActivity().isFinishing()) {
  										JsWebFragment.this.onImageLongPress(drawable.getBitmap());
  									}
  								}
  							});

  							if (drawable != null) {
  								onImageLongPress(drawable.getBitmap());
  							}
  						}
  					} else {
  						onImageLongPress(bitmap);
  					}
  					Logger7.debug(TAG, "IX5WebViewBase|onLongClick image", url);
  				}
  			}
  		} catch (final Exception e) {
  			Logger7.error(TAG, "IX5WebViewBase|onLongClick : %s", e.getMessage());
  		}
  	} else if (v instanceof WebView) {
  		WebView.HitTestResult result = ((WebView) v).getHitTestResult();
  		if (result != null) {
  			try {
  				if (result.getType() == WebView.HitTestResult.IMAGE_TYPE
  						|| result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {//如果是图片
  					String url = null;
  					if (result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE
  							|| result.getType() == WebView.HitTestResult.IMAGE_TYPE) {
  						url = result.getExtra();
  					}

  					if (url != null) {

  						// Base64 image urls are handled separately, and none of the loaders
  						// below are started for them.
  						if (onBase64ImageLongClick(url)) {
  							// 已经处理
  							return false;
  						}

  						BitmapDrawable drawable = MessageImageCache.getInstance().loadDrawableByType(url, 3, new ImageLoadCallback() {
  							@Override
  							public void onCallBack(Object key, int requestIndex, BitmapDrawable drawable) {
  								if (drawable != null && !getActivity().isFinishing()) {
  									JsWebFragment.this.onImageLongPress(drawable.getBitmap());
  								}
  							}
  						});

  						if (drawable != null) {
  							onImageLongPress(drawable.getBitmap());
  						}
  					}
  					Logger7.debug(TAG, "android.webkit.WebView|onLongClick image", url);
  				}
  			} catch (final Exception e) {
  				Logger7.error(TAG, "android.webkit.WebView|onLongClick : %s", e.getMessage());
  			}
  		}
  	} else {
  		WebViewWrapper.HitTestResult result = mWebView.getHitTestResult();
  		if (result != null) {
  			try {
  				if (result.getType() == 5
  						|| result.getType() == 8) {//如果是图片
  					String url = "";
  					if (result.getType() == 8
  							|| result.getType() == 5) {
  						url = (String) result.getExtra();
  					}

  					if (url != null) {

  						if (onBase64ImageLongClick(url)) {
  							// 已经处理
  							return false;
  						}
  						ImageLoader.getInstance().preloadImage(WwUtil.appContext, url, new MainThreadRequestListener<Bitmap>() {
  							@Override
  							public boolean onResourceReadyAtMainThread(Bitmap model, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {

  								if (model != null) {
  									JsWebFragment.this.onImageLongPress(model);
  								}
  								return false;
  							}
  						});
  					}
  					Logger7.debug(TAG, "android.webkit.WebView|onLongClick image", url);
  				}
  			} catch (final Exception e) {
  				Logger7.error(TAG, "android.webkit.WebView|onLongClick : %s", e.getMessage());
  			}
  		}
  	}
  	// Returns false on every path so the long click is never consumed by this listener.
  	return false;
  }

  @Override
  public void onObserve(int eventId, NotificationInfo info) {
  	if (eventId == 24 || eventId == 1005 || eventId == 67) {
  		// The single menu slot is cleared when event 24, 1005 or 67 arrives.
  		mDropdownMenu[0] = null;
  	}
  }

  @Override
  public void onPause() {
  	super.onPause();
  	for (FragmentLifecycleCallback callback : mLifecycleCallbacks) {
  		callback.onPause();
  	}
  	if (mWebView != null) {
  		stopVideoWhenVoip();
  		mWebView.onPause();
  	}
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
  	super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  	if (requestCode == 1) {
  		// Permission request 1 shows a toast asking the user to tap again, and only when the
  		// first result was granted.
  		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
  			ToastUtil2.show("再来点一次", 1);
  		}
  	}
  }

  @Override
  public void onResume() {
  	super.onResume();
  	for (FragmentLifecycleCallback callback : mLifecycleCallbacks) {
  		callback.onResume();
  	}
  	if (mWebView != null) {
  		// While the fragment is hidden, the WebView stays paused; onHiddenChanged resumes it
  		// when the fragment is shown again.
  		if (!isHidden) {
  			mWebView.onResume();
  		}

  		// The back state decides how the title is placed in the top bar.
  		boolean canBack = mWebView.canGoBackOrForward(-1);
  		setTopBarViewMainTitlePosition(canBack, mTitle);
  	}

  	if (mJsApiHandler != null && mWebViewPermission != null) {
  		mJsApiHandler.getJsBridgeApi().setPermissionManager(mWebViewPermission);
  	}

  	Logger7.info(TAG, "multiWindowExtra != null?: " + (multiWindowExtra != null) + " showAppBar: " + (multiWindowExtra != null ? multiWindowExtra.getShowAppBar() : ""));
  	/**
  	 * showAppBar 为 "false" 时隐藏顶栏
  	 */
  	if ((multiWindowExtra != null && multiWindowExtra.getShowAppBar().equals("false"))) {
  		mTopBar.setVisibility(View.GONE);
  	}
  	if (!isHidden) {
  		updatePageColor(isH5Tab());
  	}

  	// A flag of 0 reports status 0 and a flag of 1 reports status 1 to the share callback. Any
  	// other value reports nothing. The flag is then reset to -1 so the same result is not
  	// reported on the next resume.
  	if (WXEntryActivity.isSuccessFlag == 0) {
  		mJsApiHandler.notifyJsMessageHandled(mShareCallbackId, 0, null);
  	} else if (WXEntryActivity.isSuccessFlag == 1) {
  		mJsApiHandler.notifyJsMessageHandled(mShareCallbackId, 1, null);
  	}
  	WXEntryActivity.isSuccessFlag = -1;
  	updateWaterMask(mOpenWaterMask);
  	resumeClipPaste();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
  	super.onSaveInstanceState(outState);
  	if (mWebView != null) {
  		mWebView.saveState(outState);
  		if (mBundle != null) {
  			// This runs after saveState, so keys in mBundle overwrite any same-named WebView
  			// state keys. save_key_url is written afterwards, so it overrides a save_key_url
  			// carried in mBundle.
  			outState.putAll(mBundle);
  		}
  		// If the WebView reports no url (null or empty), the url this fragment was given is
  		// saved instead.
  		if (!TextUtils.isEmpty(mWebView.getUrl())) {
  			outState.putString("save_key_url", mWebView.getUrl());
  		} else {
  			outState.putString("save_key_url", mUrl);
  		}
  		Logger7.debug(TAG, "onSaveInstanceState", outState.getString("save_key_url"));
  		int bundleSize = getBundleSize(outState);
  		// 大于 50 万时打印 log，并尝试移除过大的 WebView 状态
  		if (bundleSize > 5 * 100000) {
  			Logger7.error(TAG, "onSaveInstanceState getBundleSize too large, may crash!!!", bundleSize);
  			byte[] bytes = outState.getByteArray("WEBVIEW_CHROMIUM_STATE");
  			if (bytes != null && bytes.length > 4 * 100000) {
  				Logger7.error(TAG, "onSaveInstanceState WEBVIEW_CHROMIUM_STATE too large, need remove, length:", bytes.length);
  				outState.remove("WEBVIEW_CHROMIUM_STATE");
  				int bundleSizeAfterRemove = getBundleSize(outState);
  				Logger7.error(TAG, "onSaveInstanceState after remove WEBVIEW_CHROMIUM_STATE, bundleSizeAfterRemove:", bundleSizeAfterRemove);
  			} else {
  				Logger7.error(TAG, "onSaveInstanceState too large but reason not sure!!!!!!!");
  			}
  		}
  	} else {
  		Logger7.debug(TAG, "onSaveInstanceState mWebview is null");
  	}

  }

  @Override
  public void onStart() {
  	super.onStart();
  	hasStop = false;
  	for (FragmentLifecycleCallback callback : mLifecycleCallbacks) {
  		callback.onStart();
  	}
  }

  @Override
  public void onStop() {
  	Logger7.debug(TAG, "onStop needFinishWhenStop = " + needFinishWhenStop);
  	super.onStop();
  	hasStop = true;
  	for (FragmentLifecycleCallback callback : mLifecycleCallbacks) {
  		callback.onStop();
  	}
  	// A main-tab H5 page returns before the finish check, so it is never finished on stop,
  	// even with mAuthType 3.
  	if (isMainTabH5App()) {
  		return;
  	}

  	// With mAuthType 3 the page always closes on stop. needFinishWhenStop only closes it when
  	// the host is a JsWebActivity.
  	if (mAuthType == 3 || (needFinishWhenStop && mActivity instanceof JsWebActivity)) {
  		finish();
  	}
  }

  @Override
  public void onTPFEvent(String eventName, int notifyId, int arg1, int arg2, Object obj) {
  	super.onTPFEvent(eventName, notifyId, arg1, arg2, obj);
  	Logger7.debug(TAG, "onTPFEvent", eventName, notifyId, arg1, arg2, obj);
  	if (TextUtils.equals(eventName, "TOPIC_STATIC_EVENT")) {
  		switch (notifyId) {
  			case 0:
  				onLishiH5BtnRefresh();
  				break;
  			case 1000:
  				closeFilePreview();
  				break;
  			default:
  				break;
  		}
  	}  else if (TextUtils.equals(eventName, "topic_web_view_event")) {
  		if (obj instanceof JsEventData) {
  			JsEventData fs = (JsEventData) obj;
  			notifyJsMessageHandled("webView.lpc", fs.getParam2());
  		}
  	} else if (TextUtils.equals("WWAPIHelper", eventName)) {
  		if (mAuthType == 3) {
  			finish();
  		}
  	} else if (TextUtils.equals(eventName, "wework.verify.event") && notifyId == AccountProvider.getInstance().get_ACCOUNT_THIRD_VERIFY_SUCCESS_AccountHelper()) {
  		// obj is cast to String here. This branch only handles the notify id that
  		// AccountProvider gives for a successful third-party verify.
  		EnterpriseMgrProvider.getInstance().checkThirdPartyAppAuth(getActivity(), (String) obj, (serverCode, errCode, retryCount, errMsg, userInfo, simpleDesc) -> {
  			// Verify success is handled only when both serverCode and errCode are 0. Any other
  			// result is just logged.
  			if (serverCode == 0 && errCode == 0) {
  				Logger7.info(TAG, "checkThirdPartyAppAuth success, verify pass");
  				AccountProvider.getInstance().handleVerifySuccess(getActivity());
  			} else {
  				Logger7.info(TAG, "checkThirdPartyAppAuth failed, do nothing, serverCode : ", serverCode, " localCode : ", errCode, " step : ",
  						retryCount, " errMsg : ", errMsg);
  			}
  		});
  	}
  }

  @Override
  public void onTopBarViewButtonClicked(View button, int id) {
  	switch (id) {
  		case 1: {
  			// Taps rejected by the click filter do nothing, not even saving the url.
  			if (!clickFilter.isAllowed()) {
  				Logger7.verbose(TAG, "onTopBarViewButtonClicked canclick false");
  				break;
  			}

  			// The url is saved before any of the exit paths below run.
  			updateSavedUrl();

  			WwUtil.hideKeyboard(getActivity());

  			if (handleFinishByMultiWindows()) break;

  			// A main-tab H5 page never finishes here. It stops loading, marks the history for
  			// clearing, and reloads its original url after verification.
  			if (isMainTabH5App()) {
  				mWebView.stopLoading();
  				mNeedClearHistory = true;
  				verifyUrlAuth(mOriginalUrlRecordByFragment, (url) -> recordAndLoadUrl(url));
  				break;
  			}

  			boolean fragmentSave = isFragmentSave();

  			if (fragmentSave) {
  				startRoundRectAnimation(0);
  			} else {
  				finish();
  			}

  			break;
  		}
  		case 32: {
  			if (mAuthType == 3) {
  				onRefresh();
  			} else {
  				onMenuClick(button);
  			}
  			break;
  		}
  		case 128: {
  			if ("text".equals(mMenuKey) || "image".equals(mMenuKey)) {
  				Map<String, Object> param = new HashMap<>();
  				param.put("menuKey", mMenuKey);
  				mJsApiHandler.sendJsEvent("wwapp.onWebviewRightMenuClick", param);
  			}
  			break;
  		}
  		case 8: {
  			// This only applies when mApplyType > 0: the jump url becomes the current url, is
  			// loaded, and button 8 is then hidden.
  			if (mApplyType > 0) {
  				mUrl = mJumpUrl;
  				checkAndLoadUrl();
  				mTopBar.setButton(8, 0, 0, false);
  			}
  			break;
  		}
  		default:
  			break;
  	}
  }

  public void refresh() {
  	Logger7.info(TAG, "refresh", mFailUrl, mUrl);
  	onRefresh();
  	// mFailUrl is cleared only after onRefresh, so onRefresh still sees the failed url.
  	mFailUrl = null;
  }

  public boolean shouldShowTopBarMenu() {
  	// A null url or the weeklySummaryAdmin page always hides the menu. After that,
  	// mForceHideMoreAction wins over mForceShowMoreAction.
  	if (mUrl == null || mUrl.contains("weeklySummaryAdmin.html")) {
  		//weeklySummaryAdmin 页面不显示
  		return false;
  	}
  	if (mForceHideMoreAction) {
  		return false;
  	}
  	return !hasPrivatePermission() || isLishiUrl(mUrl) || mForceShowMoreAction;
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
  	Logger7.log(Log.INFO, TAG, "isHidden : " + hidden);
  	// onResume reads this value to decide whether to resume the WebView and update the page
  	// color.
  	isHidden = hidden;
  	if (hidden) {
  		if (mWebView != null) {
  			mWebView.onPause();
  		}
  	} else {
  		updatePageColor(true);
  		if (mWebView != null) {
  			mWebView.onResume();
  		}
  	}
  }

  @Override
  public void showFragment() {
  	super.showFragment();
  	if (mActivity != null) {
  		mTopBar.setCustomColorAndStatusBar(getActivity(), WwUtil.getColor(ColorRes6.TOP_BAR_BACKGROUND));
  	}
  }

  public boolean showRightMenu(Bundle data) {
  	if (data == null) {
  		return false;
  	}

  	Logger7.warn(TAG, "showRightMenu", data);

  	String menuKey = data.getString("menuKey");

  	if (TextUtils.equals(menuKey, "hide") && mApplyType > 0) {
  		mTopBar.setButton(8, 0, 0, false);
  	}
  	return false;
  }

  public void showTopBarWithAnimation() {

  	// The bar slides from one full bar height above its position down to rest, over 400 ms.
  	TranslateAnimation slide = new TranslateAnimation(
  			Animation.RELATIVE_TO_SELF, 0.0f,
  			Animation.RELATIVE_TO_SELF, 0.0f,
  			Animation.RELATIVE_TO_SELF, -1f,
  			Animation.RELATIVE_TO_SELF, 0.0f);

  	slide.setDuration(400);

  	mTopBar.startAnimation(slide);
  	mTopBar.setVisibility(View.VISIBLE);
  }

  public void setFloatWindow(boolean isFloatWindow) {
  	mFloatWindowUtils.setHasFloatWindow(isFloatWindow);
  }

  public void setRootLayout(ViewGroup viewGroup) {
  	if (isFragmentSave()) {
  		if (mMenuBuilder != null) {
  			mMenuBuilder.setContentView(viewGroup);
  		}
  	}

  }

  public void setUrl(String url) {
  	this.mUrl = url;
  }

  public void setFloatSavedUrl(String url) {
  	this.mFloatSavedUrl = url;
  }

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
      boolean needAdjust = statusColor != STATUS_TEXT_COLOR.COLOR_DEFAULT || WwUtil.useWhiteUi;
      boolean requestLightTextStatus =
              (ConfigManager2.getInstance().getStatusColor(isH5Tab, mWebView.hashCode()) == STATUS_TEXT_COLOR.COLOR_DARK)
                  || (ConfigManager2.getInstance().getStatusColor(isH5Tab, mWebView.hashCode()) == STATUS_TEXT_COLOR.COLOR_DEFAULT
                          && WwUtil.useWhiteUi);
      if (needAdjust) {
          adjustSystemStatusBar(null, color, requestLightTextStatus);
      }
  }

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
                      mBanner = StringUtils3.bytesToString(rsp.bannerMsg);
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
                              if (localPath.startsWith(MessageManager.getInstance().get_TEMP_IMAGE_CACHE_ROOT_PATH_CustomAlbumEngine())) {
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

  public class DocDriveUrlHandler implements SchemeHandler {

      @Override
      public boolean handleUrl(String url) {
          try {
              Uri uri = Uri.parse(url);
              String host = uri.getHost();
              // Hosts are matched by suffix, so subdomains of the three hosts match too.
              if ((host != null) && (host.endsWith("drive.docs.example")
                      || host.endsWith("doc.docs.example")
                      || host.endsWith("board.docs.example"))) {
                  // Authentication is asynchronous. True is returned right away, and the page
                  // reloads with the authenticated URL once the callback sets mUrl.
                  UrlAuthHelper.authenticateUrl(url, AccountProvider.get().getLoginUserId(),
                          (authedUrl, loginKeys) -> onUrlAuthed2(authedUrl, loginKeys));
                  return true;
              }
              if (QyDiskProvider.get().isQyDiskUrl(url) && QyDiskProvider.get().isCloudDiskAppEnabled()) {
                  QyDiskProvider.get().jumpToDiskByUrl(JsWebFragment.this.getActivity(), url);
                  return true;
              }
          } catch (Throwable throwable) {
              Logger3.error("JsWebFragment", "DocDriveHostUrlHandler handleUrl", throwable.getMessage());
          }
          return false;
      }

      private void onUrlAuthed2(String url, WwLoginKeys.LoginKeys loginKeys) {
          Logger3.debug("JsWebFragment", "onUrlAuthed", "AUTH_TYPE_ST", Logger3.mask(url));
          mUrl = url;
          checkAndLoadUrl();
      }
  }

  public class DocUrlHandler implements SchemeHandler {
      @Override
      public boolean handleUrl(String url) {
          DocTypeManager.get().setStartTime(System.currentTimeMillis());
          Uri uri = Uri.parse(url);
          // getQueryParameter throws on opaque URIs such as "mailto:x", so those are rejected
          // before the query is read.
          if (!uri.isHierarchical()) {
              return false;
          }
          if (DocTypeManager.get().isMailDocUrl(url) || DocTypeManager.get().isTcnt2DocUrl(url) || DocTypeManager.get().isTencentOfficeUrl(url)) {
              String convidString = uri.getQueryParameter("convid");
              String createsrc = uri.getQueryParameter("createsrc");
              // The literal text "null" (in any case) is treated like a missing convid. Such
              // URLs open with conversation id 0.
              if (convidString != null && !StringUtils3.isEmpty(convidString) && !convidString.equalsIgnoreCase("null")) {
                  DocTypeManager.get().openDoc(url, Long.valueOf(convidString).longValue(), true, getActivity());
                  // Opening from a template also closes this page.
                  if (createsrc != null && createsrc.equals("template")) {
                      finish();
                  }

                  return true;
              } else {
                  DocTypeManager.get().openDoc(url, 0L, getActivity());

                  if (createsrc != null && createsrc.equals("template")) {
                      finish();
                  }

                  return true;
              }
          }
          return false;
      }
  }

  public class RecordBufferListener extends JsApiBase implements RecordListener {
      public String callbackId;
      public String voiceMsgName;
      public File recordFile = null;

      public RecordBufferListener(ActivityHost activityHost, String event) {
          super(activityHost, event);
      }

      @Override
      public void run(ActivityHost host, final String id, final Bundle options) {
          Logger7.verbose("startRecordVoiceBufferInterface", "run");
          // An active VoIP call blocks recording, and the request fails without asking for
          // permission.
          if (VoipManager.get().checkVoip(false)) {
              notifyFail(id);
              return;
          }

          PermissionHelper.checkMicPermission(getActivity(), new PermissionHelper.PermissionCallback() {
              @Override
              public void call(boolean success) {
                  Logger7.verbose("startRecordVoiceBufferInterface", "checkMicPermission", success);
                  if (!success) {
                      RecordBufferListener.this.notifyFail(id, "no_permission");
                      return;
                  }
                  // Everything below runs only after the microphone permission callback
                  // succeeds.
                  callbackId = id;
                  voiceMsgName = VoicePlayer.get().createVoiceMsgName();
                  // The first start creates and initialises the decoder. A failure releases it
                  // and fails the request. On later starts the existing instance is initialised
                  // again.
                  if (mSpeex == null) {
                      mSpeex = new SpxDecoder();
                      try {
                          Logger7.error("startRecordVoiceBufferInterface", "speex init err", mSpeex.init());
                      } catch (Throwable e) {
                          Logger7.error(event, e);
                          mSpeex.release();
                          mSpeex = null;
                          notifyFail(callbackId);
                          return;
                      }
                  } else {
                      Logger7.error("startRecordVoiceBufferInterface", "speex init err", mSpeex.init());
                  }

                  int maxDuration = 0;
                  try {
                      maxDuration = Integer.parseInt(options.getString("maxDuration"));
                  } catch (Throwable e) {
                      Logger7.error("I3rdJsInterface", "startRecordVoiceBufferInterface cast to integer err: ", e);
                  }
                  // 16000 Hz is used when sampleRate is missing or not an integer.
                  int sampleRate = 16000;
                  try {
                      sampleRate = Integer.parseInt(options.getString("sampleRate"));
                  } catch (Throwable e) {
                      Logger7.error("I3rdJsInterface", "startRecordVoiceBufferInterface cast to integer err: ", e);
                  }
                  Logger7.info("I3rdJsInterface", "startRecordVoiceBufferInterface maxDuration", maxDuration, "sampleRate", sampleRate);
                  RecordParams recordParams = new RecordParams();
                  // Nothing is saved by the recorder. Audio comes only through onBuffer.
                  recordParams.saveToFile = false;
                  // defaults to 60 seconds when no positive duration is given
                  recordParams.maxDurationMs = 1000 * (maxDuration <= 0 ? 60 : maxDuration);
                  recordParams.listener = RecordBufferListener.this;
                  recordParams.name = "test";
                  recordParams.audioConfig.sampleRate = sampleRate;
                  RecordManager.get().startRecord(recordParams);

                  recordFile = new File(VoicePlayer.get().getVoiceMsgFilePath("test.spx"));
                  if (!recordFile.getParentFile().exists())
                      recordFile.getParentFile().mkdirs();
                  // Any file left from an earlier run at this path is removed.
                  recordFile.delete();

                  notifySuccess(callbackId, null);

                  // Set only after the recorder has started and the page has been told of
                  // success.
                  mIsStartRecordVoiceBufferInterfaceSuccess = true;
              }
          });
      }

      @Override
      public void onStart(int maxDuration) {
          // The recording hint stays on the top bar until onStop, onCompletion or the stop
          // handler clears it.
          if (mTopBar != null) mTopBar.setButton(48, 0, StringRes10.recording_hint);

          // The notification service runs only while buffered recording is active, and onStop
          // stops it.
          RecordVoiceBufferNotificationService.Companion.start(mContext);
      }

      @Override
      public void onStop() {
          if (mTopBar != null) mTopBar.setButton(48, 0, 0);

          RecordVoiceBufferNotificationService.Companion.stop(mContext);
      }

      @Override
      public void onError() {
          // Fails the callback id saved when recording started. The id is null if the permission
          // callback never succeeded.
          notifyFail(callbackId);
      }

      @Override
      public void onBuffer(byte[] buffers) {
          Log.i("I3rdJsInterface", "onBuffer " + Thread.currentThread().getName() + " " + ((buffers == null) ? "null" : buffers.length));
          // Buffers that arrive after stop has released the decoder are dropped.
          if (mSpeex == null) {
              Log.i("I3rdJsInterface", "onBuffer mSpeex is null");
              return;
          }
          byte[] bytes = null;
          try {
              bytes = mSpeex.encode(buffers, 0, buffers.length);
              Log.i("I3rdJsInterface", "onBuffer after encode bytes.length=" + bytes.length);
          } catch (Throwable e) {
              Logger7.error("I3rdJsInterface", "onBuffer 3304", e);
              return;
          }
          String base64Str = Base64.encodeToString(bytes, Base64.NO_WRAP);

          mRecordString.append(base64Str);
          long current = System.currentTimeMillis();
          // buffered data is flushed to the page at most once per RECORD_INTERVAL
          if (current - mLastRecordTime > RECORD_INTERVAL) {
              HashMap<String, Object> data = new HashMap<>();
              data.put("buffer", mRecordString.toString());
              mRecordString.delete(0, mRecordString.length());
              Log.i("I3rdJsInterface", "onBuffer base64 " + base64Str);
              mJsApiHandler.sendJsEvent("onRecordBufferReceived", data);
              mLastRecordTime = System.currentTimeMillis();
          }
      }

      @Override
      public void onCompletion() {
          if (mTopBar != null) mTopBar.setButton(48, 0, 0);
      }

      @Override
      public void onAmplitude(int maxDuration) {
      }

      @Override
      public void onDuration(int maxDuration) {
      }
  }

  public class StopRecordBufferHandler extends JsApiBase {
      public StopRecordBufferHandler(ActivityHost activityHost, String event) {
          super(activityHost, event);
      }

      @Override
      public void run(ActivityHost host, String id, Bundle options) {
          // Anything still held since the last flush is sent before recording stops, so the tail
          // shorter than RECORD_INTERVAL reaches the page.
          if (mRecordString.length() > 0) {
              HashMap<String, Object> data = new HashMap<>();
              data.put("buffer", mRecordString.toString());
              mRecordString.delete(0, mRecordString.length());
              mJsApiHandler.sendJsEvent("onRecordBufferReceived", data);
          }

          Logger7.verbose("Wx3rdJsApi", "stopRecordVoiceBuffer");

          VoicePlayer.get().stopRecord();

          HashMap<String, Object> data = new HashMap<>();
          // The decoder is dropped here, so the next start creates and initialises a fresh one.
          if (mSpeex != null) {
              mSpeex.release();
              mSpeex = null;
          }

          if (mTopBar != null) mTopBar.setButton(48, 0, 0);
          notifySuccess(id, data);

          RecordVoiceBufferNotificationService.Companion.stop(mContext);
      }
  }

  public class VoiceRecordListener extends JsApiBase implements RecordListener {
      public String localId;
      public String callbackId;

      public VoiceRecordListener(ActivityHost activityHost, String event) {
          super(activityHost, event);
      }

      @Override
      public void run(ActivityHost host, final String id, Bundle options) {
          Logger7.verbose("Wx3rdJsApi", event);
          StatisticsUtil.report(78502671, "JSAPI_startRecord", 1);
          if (VoipManager.get().checkVoip(false)) {
              notifyFail(id);
              return;
          }

          options.getString("duration", "");
          int sampleRate = Integer.parseInt(options.getString("sampleRate", "16000"));
          int numberOfChannels = 1;
          try {
              numberOfChannels = Integer.parseInt(options.getString("numberOfChannels", "1"));
          } catch (Throwable e) {
              Log.e("Wx3rdJsApi", e.getMessage());
          }
          options.getString("encodeBitRate", "");
          options.getString("format", "");

          // Only mono is accepted.
          if (!Arrays.asList(1).contains(numberOfChannels)) {
              notifyFail(id, "numberOfChannels invalid");
          }
          // Accepted sample rates in Hz. The default when the option is absent is 16000.
          if (!Arrays.asList(8000, 11025, 12000, 16000, 22050, 24000, 32000, 44100, 48000)
                  .contains(sampleRate)) {
              notifyFail(id, "sampleRate invalid");
          }

          callbackId = id;
          localId = VoicePlayer.get().createVoiceMsgName();

          // Recording starts 100 ms later on a Handler bound to the calling thread's Looper.
          new Handler().postDelayed(new Runnable() {
              @Override
              public void run() {
                  VoipManager.get().startRecord(localId,
                          AudioConfig.RECMODE.PCM, VoiceRecordListener.this);
              }
          }, 100);
      }

      public final void notifyVoiceRecordEnd(String reason) {
          Logger7.verbose("Wx3rdJsApi", "notifyOnVoiceRecordEnd reason:", reason);

          // The event carries the full file path under "localId", not the generated name.
          // Nothing is sent if no file was written.
          String filepath = VoicePlayer.get().getVoiceMsgFilePath(localId);
          if (!FileUtil.fileExists(filepath)) {
              return;
          }

          Map<String, Object> map = new HashMap<>();
          map.put("localId", filepath);
          JsWebFragment.this.mJsApiHandler.sendJsEvent("onVoiceRecordEnd", map);
      }

      @Override
      public void onStart(int duration) {
          if (mTopBar != null) mTopBar.setButton(48, 0, StringRes10.recording_hint);
      }

      @Override
      public void onStop() {
          if (mTopBar != null) mTopBar.setButton(48, 0, 0);
      }

      @Override
      public void onError() {
          notifyFail(callbackId);
      }

      @Override
      public void onBuffer(byte[] bytes) {

      }

      @Override
      public void onCompletion() {
          if (mTopBar != null) mTopBar.setButton(48, 0, 0);

          notifyVoiceRecordEnd("onCompletion");
      }

      @Override
      public void onAmplitude(int maxDuration) {

      }

      @Override
      public void onDuration(int maxDuration) {

      }
  }

  public class VoicePlayListener extends JsApiBase implements PlayerCallback {
      public String callbackId;
      public String localId;

      public VoicePlayListener(ActivityHost activityHost, String event) {
          super(activityHost, event);
      }

      @Override
      public void run(ActivityHost host, final String id, Bundle options) {
          StatisticsUtil.report(78502671, "JSAPI_playVoice", 1);
          this.callbackId = id;

          String localId = options.getString("localId");
          if (!isVoiceMsgFile(localId)) {
              notifyFail(id);
              return;
          }
          // resume only when the same paused voice is requested again
          if (VoicePlaybackManager.get().hasStarted() && VoicePlaybackManager.get().isPause()
                  && StringUtil.isEqual(localId, this.localId)) {
              VoicePlaybackManager.get().resumePlay();
          } else {
              VoicePlaybackManager.get().startPlay(localId, true, this);
          }

          // Stored after the check, so the next request is compared with this one.
          this.localId = localId;
      }

      private boolean isVoiceMsgFile(String path) {
          if (path == null) {
              return false;
          }
          try {
              File file = new File(path);
              File expected = new File(VoicePlayer.get().getVoiceMsgFilePath(file.getName()));
              // Comparing canonical paths resolves "..", "." and symbolic links, so playback is
              // limited to a file that really sits at the voice message location for its own
              // name. A null path or an IOException while resolving counts as a mismatch.
              return expected.getCanonicalPath().equals(file.getCanonicalPath());
          } catch (IOException e) {
              return false;
          }
      }

      public final void notifyVoicePlayStart() {
          Logger7.verbose("Wx3rdJsApi", "notifyOnVoicePlayStart");

          // The begin and end events are sent only while the file still exists.
          if (!FileUtil.fileExists(localId)) {
              return;
          }

          Map<String, Object> map = new HashMap<>();
          map.put("localId", localId);
          JsWebFragment.this.mJsApiHandler.sendJsEvent("onVoicePlayBegin", map);
      }

      public final void notifyVoicePlayEnd(String reason) {
          Logger7.verbose("Wx3rdJsApi", "notifyOnVoiceRecordEnd reason:", reason);

          if (!FileUtil.fileExists(localId)) {
              return;
          }

          Map<String, Object> map = new HashMap<>();
          map.put("localId", localId);
          JsWebFragment.this.mJsApiHandler.sendJsEvent("onVoicePlayEnd", map);
      }

      @Override
      public void onStart() {
          notifyVoicePlayStart();
      }

      @Override
      public void onStop() {

      }

      @Override
      public void onError() {
          notifyFail(callbackId);
      }

      @Override
      public void onCompletion() {
          notifyVoicePlayEnd("onCompletion");
      }
  }
}
