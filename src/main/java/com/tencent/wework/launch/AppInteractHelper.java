/*
 * Routes URIs that arrive from outside the app (custom schemes, jump targets and share intents) to
 * the app's screens and services, and turns shared content from other apps or SDK media messages
 * into messages sent to conversations. Most scheme handlers check the allowed-scheme set and a
 * host, return true when they claim a URI, and are chained by handleAnySchemeUrl so that the first
 * match wins. Sharing uses process-wide static state: updateShareItemFromIntent,
 * updateShareItemFromMessage or the decrypting async path fill shareItem. The contact-select
 * results then pick the targets, and shareCurrentItem turns shareItem into one or more messages
 * for a conversation. A pending text held in richMessage is sent after the shared content and then
 * cleared. A weakly held selector callback is fired once when doShare starts.
 */
package com.tencent.wework.launch;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wecomponent.MK;
import com.tencent.wework.api.model.WWMediaBufferMessage;
import com.tencent.wework.api.model.WWMediaConversation;
import com.tencent.wework.api.model.WWMediaFile;
import com.tencent.wework.api.model.WWMediaImage;
import com.tencent.wework.api.model.WWMediaLink;
import com.tencent.wework.api.model.WWMediaLocation;
import com.tencent.wework.api.model.WWMediaMergedConvs;
import com.tencent.wework.api.model.WWMediaMessage;
import com.tencent.wework.api.model.WWMediaMiniProgram;
import com.tencent.wework.api.model.WWMediaText;
import com.tencent.wework.api.model.WWMediaVideo;
import com.tencent.wework.common.build.BuildConfig;
import com.tencent.wework.common.controller.AppShemeTransferActivity;
import com.tencent.wework.common.controller.PendingMethod;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.controller.UtilActivity;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.dialog.CustomDialog;
import com.tencent.wework.common.views.dialog.WwDialog;
import com.tencent.wework.common.web.JsWebLauncher;
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.foundation.callback.ICommonPbParsedDataCallback;
import com.tencent.wework.foundation.callback.IGetDockerListCallback;
import com.tencent.wework.foundation.logic.AppBrandNativeService;
import com.tencent.wework.foundation.logic.ConversationService;
import com.tencent.wework.foundation.logic.FileSecurityService;
import com.tencent.wework.foundation.logic.GrandProfileService;
import com.tencent.wework.foundation.model.pb.ForwardMessageProto;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol;
import com.tencent.wework.foundation.model.pb.WeAppMessageProto;
import com.tencent.wework.foundation.model.pb.WwAllconfig;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.wework.foundation.model.pb.WwLoginKeys;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.foundation.model.pb.WwRichmessageBase;
import com.tencent.wework.foundation.model.pb.nano.WwWeapp;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.wework.msg.api.IMsg;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.wework.qydisk.api.QyDiskFragmentActivity_Params;
import com.tencent.wework.qydisk.proto.QyDiskProto;
import com.tencent.wework.statistics.SS;
import com.tencent.wework.wxapi.WXSDKEngine;
import com.tencent.weworklocal.foundation.callback.ICommonBooleanCallback;
import com.tencent.weworklocal.foundation.callback.ICommonConversationOperateCallback;
import com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback;
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;
import com.tencent.weworklocal.foundation.callback.ICreateConversationCallback;
import com.tencent.weworklocal.foundation.callback.ISendMessageCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService;
import com.tencent.weworklocal.foundation.logic.MeetingPluginService;
import com.tencent.weworklocal.foundation.logic.QyDiskService;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.model.Message;
import com.tencent.weworklocal.foundation.model.User;

import conv_proto.ConvProto;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import org.jdeferred.DoneCallback;
import rx.functions.Action1;

import unnamed.AccountProvider;
import unnamed.ActivityLifecycleManager;
import unnamed.ActivityStackManager2;
import unnamed.AlbumBucketLoader;
import unnamed.Base64Util;
import unnamed.BaseDialogUtil;
import unnamed.BaseStringUtil;
import unnamed.BitmapUtil;
import unnamed.BooleanStringCallback;
import unnamed.ByteStringUtil;
import unnamed.Callbacks;
import unnamed.CollectionConfirmCallback;
import unnamed.ColorIds;
import unnamed.ConfigManager2;
import unnamed.ContactSelectAdapter;
import unnamed.ContactSelectRouter;
import unnamed.ConversationItem2;
import unnamed.ConversationManager2;
import unnamed.ConversationPreparer;
import unnamed.ConversationStartCallback;
import unnamed.CustomerServiceProvider;
import unnamed.DeviceLoginCheckHandler;
import unnamed.DimenIds;
import unnamed.DrawableIds;
import unnamed.EnterpriseMgrProvider;
import unnamed.EnterpriseProvider;
import unnamed.FavoriteManager;
import unnamed.FeatureSwitch;
import unnamed.FileDownloadManager;
import unnamed.FragmentLayoutIds;
import unnamed.ImageUtils;
import unnamed.IndexedValueListener;
import unnamed.ListUtils;
import unnamed.LivingRoomJumper;
import unnamed.Logger3;
import unnamed.Logger7;
import unnamed.LoginDeviceVerifyHandler;
import unnamed.MainActivityIntents;
import unnamed.MeetingManager;
import unnamed.MessageManager;
import unnamed.ObjectCache;
import unnamed.OpenApiManager;
import unnamed.QyDiskProvider;
import unnamed.ResultCallback13;
import unnamed.RomUtil;
import unnamed.SendOptions;
import unnamed.SendResult;
import unnamed.ShareConversationSelectListener;
import unnamed.ShareItemBase;
import unnamed.ShareMessageParams;
import unnamed.ShareSelectListener;
import unnamed.StringIds4;
import unnamed.StringUtil;
import unnamed.StringUtils3;
import unnamed.ThirdShareConfirmCallback;
import unnamed.ThreadUtil;
import unnamed.ToastUtil2;
import unnamed.TraceLogger;
import unnamed.UrlFormatter;
import unnamed.UserManagerProvider;
import unnamed.ViewIds;
import unnamed.VoipManager;
import unnamed.WebNavigator;

/**
 * There is a single instance, reached through getInstance, but almost all share state lives in
 * static fields, so instance methods and static helpers read and write the same shareItem and
 * richMessage. Only callbackRef belongs to the instance. checkAndShare calls doShare on
 * getInstance(), so the callbackRef consumed there is the singleton's, not that of any other
 * helper object.
 */
public class AppInteractHelper
{
  /**
   * Created lazily by the synchronized getInstance. The field is public and static, so code that
   * assigns it directly bypasses that lock.
   */
  public static AppInteractHelper instance;
  /**
   * The one pending share. It is replaced wholesale by updateShareItemFromIntent,
   * updateShareItemFromMessage, decryptShareMessage and setShareItem, and set to null by
   * clearShareItem. Most share paths return early when it is null, so a share must be prepared
   * before a contact selection result is handled.
   */
  public static ShareMessageParams shareItem;
  /**
   * Optional text that accompanies a share, usually taken from the selector's SendResult.
   * sendPendingRichMessage and shareContentToConversation both send it and then set it back to
   * null.
   */
  public static WwRichmessageBase.RichMessage richMessage;
  /**
   * Holds lower-cased scheme names. isAllowedScheme lower-cases its argument before the lookup, so
   * matching ignores case. Host-specific handlers such as preview, feedback, sso, jsapi and
   * openconversation consult it before they look at the host.
   */
  public static final Set<String> allowedSchemes = new HashSet<>();
  /**
   * Weak, so holding it does not keep the selector's callback reachable. shareToItems and
   * shareToMultiple set it; doShare invokes it once and clears it before sending.
   */
  public WeakReference<Callbacks.CommonCallback> callbackRef = null;
  
  /**
   * Adds the fixed scheme names and then one extra scheme read from the APP_WX_CUSTOM_SCHEME
   * config entry; a blank entry adds nothing. This runs at class load, so a later config change
   * does not alter the set.
   */
  static
  {
    allowedSchemes.add("wxworklocal".toLowerCase());
    allowedSchemes.add("wxwork".toLowerCase());
    allowedSchemes.add("wework".toLowerCase());
    allowedSchemes.add("wxworkgovernment".toLowerCase());
    allowedSchemes.add("wxworkenterprise".toLowerCase());
    allowedSchemes.add("wxworklocaluniform".toLowerCase());
    allowedSchemes.add("wxworklocalcustomized".toLowerCase());
    String customScheme = WwUtil.getConfigString("APP_WX_CUSTOM_SCHEME");
    if (!StringUtils3.isBlankString(customScheme)) {
      allowedSchemes.add(customScheme.toLowerCase());
    }
  }
  
  /**
   * Resolves a shared URI to a local file path through FileUtil, passing the share cache directory
   * along. Any failure is logged and turned into null. The message share paths then fall back to
   * the raw file path or to writing the inline bytes to a temp file.
   */
  public static String getRealSharePath(Uri uri)
  {
    try
    {
      return FileUtil.getRealPathFromUri(WwUtil.appContext, uri, FileUtil.getShareCacheDir());
    }
    catch (Throwable throwable)
    {
      Logger3.error("AppInteractHelper", "getRealSharePath", throwable);
      return null;
    }
  }
  
  /**
   * Returns null when no rich message is pending. Callers either check getRichMessage first, as
   * sendPendingRichMessage does, or pass the null options on, as shareCurrentItem does. When the
   * result is non-null it carries the rich message with the has-rich-message flag set.
   */
  public static SendOptions buildShareParam()
  {
    if (getRichMessage() == null) {
      return null;
    }
    SendOptions sendOptions = new SendOptions();
    sendOptions.setRichMessage(getRichMessage());
    sendOptions.setHasRichMessage(sendOptions.getRichMessage() != null);
    return sendOptions;
  }
  
  /**
   * Returns true when the file is too large to share, after a toast naming the kind of file, so
   * true means "refuse". The limit is 2147483648 bytes (2 GiB) and the test is strictly greater,
   * so a file of exactly 2 GiB passes. Share type 3 picks the image label, 2 the video label and
   * any other type the file label. For example, 3,000,000,000 bytes with type 2 shows the video
   * wording and returns true.
   */
  public static boolean checkFileSizeLimit(long fileSize, int shareType)
  {
    if (fileSize > 2147483648L)
    {
      if (shareType == 3) {
        ToastUtil2.showToast(WwUtil.formatString(StringIds4.fileTooLarge, WwUtil.getString(StringIds4.imageLabel)), 2);
      } else if (shareType == 2) {
        ToastUtil2.showToast(WwUtil.formatString(StringIds4.fileTooLarge, WwUtil.getString(StringIds4.videoLabel)), 2);
      } else {
        ToastUtil2.showToast(WwUtil.formatString(StringIds4.fileTooLarge, WwUtil.getString(StringIds4.fileLabel)), 2);
      }
      return true;
    }
    return false;
  }
  
  /**
   * Measures the file with FileUtil.getFileSize and applies the same 2 GiB rule, returning true
   * when the share must be refused.
   */
  public static boolean checkFilePathSizeLimit(String path, int shareType)
  {
    return checkFileSizeLimit(FileUtil.getFileSize(path), shareType);
  }
  
  /**
   * Asks the customer service tool service whether the activation prompt should be shown. The
   * callback gets the response's needThrow value only when errCode is 0 and a response exists. Any
   * error or missing response yields false, so callers never see an error code, only a yes or no.
   */
  public static void checkShowDialog(final ICommonBooleanCallback callback)
  {
    CustomerServiceToolService.getService().GetCrmPersonalActivateMsg(new WwCustomer.GetCrmPersonalActivateMsgReq(), new CustomerServiceToolService.IGetCrmPersonalActivateMsgCallback()
    {
      @Override
      public void onResult(int errCode, String errMsg, WwCustomer.GetCrmPersonalActivateMsgRsp rsp)
      {
        if (errCode == 0 && rsp != null)
        {
          Logger3.info("AppInteractHelper", "checkShowDialog", rsp.needThrow);
          callback.onResult(rsp.needThrow);
        }
        else
        {
          callback.onResult(false);
        }
      }
    });
  }
  
  /**
   * Lazily creates the singleton; synchronized so that two first callers cannot both construct
   * one.
   */
  public static synchronized AppInteractHelper getInstance()
  {
    if (instance == null) {
      instance = new AppInteractHelper();
    }
    return instance;
  }
  
  /**
   * Returns the still-encoded value of the named query parameter, "" if it has no value, or null if absent.
   */
  @Nullable
  public static String getQueryParamValue(Uri uri, String name)
  {
    // Scanning the raw encoded query is what keeps the returned value encoded. Each pass examines
    // one '&'-separated pair starting at start. With query "a=1&name=x%20y&b" and name "name", the
    // first pair fails on key length. The second pair has start 4, end 14 and equals 8, so "x%20y"
    // is returned. For name "b", no '=' follows, equals is clamped to end and "" is returned.
    String encodedQuery = uri.getEncodedQuery();
    if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(encodedQuery))
    {
      int length = encodedQuery.length();
      int start = 0;
      while (true)
      {
        int ampIndex = encodedQuery.indexOf('&', start);
        int end;
        if (ampIndex != -1) {
          end = ampIndex;
        } else {
          end = length;
        }
        // indexOf may find an '=' that belongs to a later pair, or none at all. Clamping it to end
        // keeps the key inside the current pair and makes a bare key read as having an empty
        // value.
        int equalsIndex = encodedQuery.indexOf('=', start);
        if (equalsIndex > end || equalsIndex == -1) {
          equalsIndex = end;
        }
        // Checking the key length before regionMatches gives an exact key match, so "names=1" is
        // not taken for "name". The comparison is case-sensitive.
        if (equalsIndex - start == name.length() && encodedQuery.regionMatches(start, name, 0, name.length()))
        {
          if (equalsIndex == end) {
            return "";
          }
          return encodedQuery.substring(equalsIndex + 1, end);
        }
        // No further '&' means the last pair has just been tested, so the name is absent.
        if (ampIndex == -1) {
          return null;
        }
        start = ampIndex + 1;
      }
    }
    return null;
  }
  
  /**
   * Prefers the activity on top so that UI started from here uses an activity context. When no
   * activity is shown, the application context from WwUtil is returned instead.
   */
  public static Context getAppContext()
  {
    Context context = WwUtil.getTopActivity();
    return context == null ? WwUtil.appContext : context;
  }
  
  public static WwRichmessageBase.RichMessage getRichMessage()
  {
    return richMessage;
  }
  
  /**
   * Tries each handler in turn and stops at the first that claims the URL, so the order decides
   * which handler wins when several could match. Preview, QR scan, feedback, conversation, auth
   * guide and enterprise app handlers match specific hosts or strings. handleSchemeUrl covers the
   * wxworklocal login and verify hosts. handleJumpToUrl comes last and, once the host is "jump",
   * claims the URL even for unknown targets by opening the main screen.
   */
  public static boolean handleAnySchemeUrl(Activity activity, String url, boolean enableOperation)
  {
    return handleFilePreviewUrl(activity, url, enableOperation) || handleScanQrCodeUrl(activity, url) || handleFeedbackUrl(activity, url) || handleOpenConversationUrl(url) || handleAuthGuideUrl(url) || handleEnterpriseAppUrl(activity, url) || handleSchemeUrl(activity, url, enableOperation) || handleJumpToUrl(activity, url);
  }
  
  /**
   * Claims an allowed-scheme URL whose host is exactly "weworkauthguide". Unlike the preview and
   * feedback hosts, this comparison is case-sensitive. The whole URI goes to the scheme launch
   * activity, which is started from the application context.
   */
  public static boolean handleAuthGuideUrl(String url)
  {
    if (url == null) {
      return false;
    }
    Uri uri = Uri.parse(url);
    if (isAllowedScheme(uri.getScheme()) && "weworkauthguide".equals(uri.getHost()))
    {
      WwUtil.startActivitySafely(WwUtil.appContext, ActivityStackManager2.getInstance().buildIntent_AppSchemeLaunchActivity(uri));
      return true;
    }
    return false;
  }
  
  /**
   * Opens an enterprise app by its numeric businessId. A blank id returns false, so later handlers
   * still see the URL. A non-numeric id makes Long.parseLong throw; the exception is logged and
   * false is returned. For example, businessId=42 calls openEnterpriseApp with 42 and returns
   * true.
   */
  public static boolean handleEnterpriseAppUrl(Activity activity, String url)
  {
    if (url == null) {
      return false;
    }
    try
    {
      Uri uri = Uri.parse(url);
      if (isAllowedScheme(uri.getScheme()) && "openenterpriseapp".equals(uri.getHost()))
      {
        String businessId = uri.getQueryParameter("businessId");
        if (StringUtils3.isEmptyOrBlank(businessId)) {
          return false;
        }
        long id = Long.parseLong(businessId);
        OpenApiManager.getInstance().openEnterpriseApp(activity, id);
        return true;
      }
    }
    catch (Exception exception)
    {
      Logger7.error("AppInteractHelper", exception);
    }
    return false;
  }
  
  /**
   * Claims any allowed-scheme URL with host "feedback", ignoring case. It returns true even when
   * openFeedback refuses because the user is not authenticated, so no later handler sees the URL.
   */
  public static boolean handleFeedbackUrl(Activity activity, String url)
  {
    boolean handled = false;
    if (url == null) {
      return false;
    }
    Uri uri = Uri.parse(url);
    if (uri != null && isAllowedScheme(uri.getScheme()) && "feedback".equalsIgnoreCase(uri.getHost()))
    {
      openFeedback();
      handled = true;
    }
    return handled;
  }
  
  /**
   * Claims allowed-scheme URLs with host "preview", in any case. The preview opens only when
   * fname, fid, size and src are all non-empty. If one is missing, or size is not a valid long and
   * Long.valueOf throws, nothing is shown but true is still returned. Only a safeflag of exactly
   * "1" sets the safe flag; for example, size=2048 with safeflag=1 opens a 2048-byte preview with
   * the flag on.
   */
  public static boolean handleFilePreviewUrl(Activity activity, String url, boolean enableOperation)
  {
    if (url == null) {
      return false;
    }
    Uri uri = Uri.parse(url);
    if (uri != null && isAllowedScheme(uri.getScheme()) && "preview".equalsIgnoreCase(uri.getHost()))
    {
      String fileName = uri.getQueryParameter("fname");
      String fileId = uri.getQueryParameter("fid");
      String fileSize = uri.getQueryParameter("size");
      String srcUrl = uri.getQueryParameter("src");
      String safeFlagValue = uri.getQueryParameter("safeflag");
      boolean safeFlag = safeFlagValue != null && safeFlagValue.equals("1");
      Logger7.debug("AppInteractHelper", "handleFilePreview fileName: ", fileName, " fieldId: ", fileId, " fileSize: ", fileSize, " srcUrl: ", srcUrl, " safeFlag: " + safeFlagValue);
      if (!TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(fileId) && !TextUtils.isEmpty(fileSize) && !TextUtils.isEmpty(srcUrl)) {
        try
        {
          openFilePreview(activity, fileName, fileId, fileSize == null ? 0L : Long.valueOf(fileSize).longValue(), srcUrl, null, enableOperation, null, safeFlag);
        }
        catch (Exception exception)
        {
          Logger7.debug("AppInteractHelper", "handleFilePreview: ", exception);
        }
      }
      return true;
    }
    return false;
  }
  
  /**
   * Handles the jsapi host after an authentication check that shows a toast when it fails. Two
   * result kinds are recognised by the last path segment. Any other segment, and any parsing error
   * inside the try, still returns true, so once the host matches the URI is claimed.
   */
  public static boolean handleJsApiUri(Uri uri)
  {
    if (!FeatureSwitch.isAuthed())
    {
      ToastUtil2.showToast(StringIds4.notAuthed, 0);
      return false;
    }
    if (uri == null) {
      return false;
    }
    if (uri.getScheme() == null) {
      return false;
    }
    if (!isAllowedScheme(uri.getScheme())) {
      return false;
    }
    if (uri.getHost() != null && uri.getHost().equalsIgnoreCase("jsapi"))
    {
      try
      {
        String lastPathSegment = uri.getLastPathSegment();
        // The built-in VPN build flag decides which processor receives the URI. resultCode is
        // parsed only after processing, so a missing or non-numeric code throws inside the try and
        // skips only the statistics report.
        if ("vpn_result".equals(lastPathSegment))
        {
          if (BuildConfig.BUILT_IN_VPN) {
            WebNavigator.getInstance().YZYMiniSDKMgr_processVpnResult(uri);
          } else {
            WebNavigator.getInstance().MiniSDKManager_processVpnResult(uri);
          }
          int resultCode = Integer.parseInt(uri.getQueryParameter("resultCode"));
          WwUtil.getStatService().report("topic_jsapi", 100, resultCode, 0, 0);
        }
        else if ("requst3rdapp_result".equals(lastPathSegment))
        {
          // errcode must parse as an int, or the report is skipped. String.valueOf turns a missing
          // seq into the text "null" rather than null, so every report from this path carries a
          // seq key. data is added only when it is not blank.
          int errCode = Integer.parseInt(uri.getQueryParameter("errcode"));
          String seq = String.valueOf(uri.getQueryParameter("seq"));
          String data = uri.getQueryParameter("data");
          HashMap<String, String> map = new HashMap<>();
          map.put("seq", seq);
          if (!StringUtils3.isBlankString(data)) {
            map.put("data", data);
          }
          WwUtil.getStatService().report("topic_jsapi", 1001, errCode, 0, map);
        }
      }
      catch (Throwable ignored) {}
      return true;
    }
    return false;
  }
  
  public static boolean handleJumpTarget(Context context, Uri uri, String target)
  {
    return handleJumpTargetWithShare(context, uri, target, null);
  }
  
  /**
   * Maps a jump target name to an action and reports whether the target was recognised; both
   * target and uri must be non-null. Many targets just return true without doing anything, which
   * still stops handleJumpToUrl from falling back to the main screen. Unknown targets, "mail", and
   * the open_h5, wedrive_invited_enterspace and wedrive_save_file cases that fail their checks
   * return false. shareParam matters only to jump_to_tool, where it decides whether an unavailable
   * tool shows a toast.
   */
  public static boolean handleJumpTargetWithShare(final Context context, final Uri uri, String target, final String shareParam)
  {
    if (target != null && uri != null)
    {
      if ("hb_history".equals(target)) {
        return true;
      }
      if ("wedrive_preview_normal_share_link_file".equals(target))
      {
        // Android's getQueryParameter turns '+' into a space, so plus signs are first re-encoded
        // as %2B. This keeps them intact in values such as the encryption key when they are read
        // back.
        Uri normalizedUri = StringUtils3.replaceUri(uri, "+", "%2B");
        String fileId = normalizedUri.getQueryParameter("file_id");
        final String fileName = normalizedUri.getQueryParameter("file_name");
        final String encryKey = normalizedUri.getQueryParameter("encry_key");
        String fileSizeValue = normalizedUri.getQueryParameter("file_size");
        long fileSize;
        if (TextUtils.isEmpty(fileSizeValue)) {
          fileSize = 0L;
        } else {
          fileSize = WwUtil.parseLong(fileSizeValue);
        }
        // A missing file id or key, or a size that is empty or parses to 0, skips the download,
        // but the target is still reported as handled.
        if (!TextUtils.isEmpty(fileId) && !TextUtils.isEmpty(encryKey) && fileSize != 0L)
        {
          final long size = fileSize;
          // Asks the disk service for a new storage id for download (mode 2) and opens the preview
          // only from that callback. A failed call or a blank new id only logs a warning.
          QyDiskService.getService().ChangeStorageIdForDownload(fileId, 2, (errCode, errMsg, newFileId, extra) -> {
            Logger3.warn("AppInteractHelper", "handleFileForward()->ChangeStorageIdForDownload()->onResult:", errCode, errMsg, newFileId, extra);
            if (errCode == 0 && !StringUtils3.isBlankString(newFileId))
            {
              byte[] keyBytes = StringUtils3.decodeBytes(encryKey);
              // A decoded key of exactly 16 bytes is re-encoded with Base64Util (flag 2) before it
              // is passed on. Keys of any other length are passed in their decoded form.
              byte[] key = keyBytes.length == 16 ? Base64Util.encode(keyBytes, 2) : keyBytes;
              FileDownloadManager.getInstance().openPreviewForJs(context, newFileId, fileName, key, size);
            }
          });
        }
        return true;
      }
      if ("hb_wxa".equals(target)) {
        return true;
      }
      if ("member_join_qrcode_page".equals(target)) {
        return true;
      }
      if (target.equals("education")) {
        return true;
      }
      if (target.equals("wexin_invite_colleagues_actionsheet")) {
        return true;
      }
      if (target.equals("flow_exchange_second_confirm")) {
        return true;
      }
      if (target.equals("recod_corp_register_actionsheet")) {
        return true;
      }
      if (target.equals("open_h5"))
      {
        // A blank or missing redirecturl, or a URL with no host, returns false and opens nothing.
        // An accepted URL is passed through UrlFormatter.formatUrl before it is opened with an
        // empty title.
        String redirectUrl = uri.getQueryParameter("redirecturl");
        if (StringUtils3.isBlankString(redirectUrl))
        {
          Logger3.error("AppInteractHelper", "checkFuliUrlAndReflex OPEN_H5 redirectUrl is empty");
          return false;
        }
        Uri redirectUri = Uri.parse(redirectUrl);
        String redirectHost = redirectUri == null ? null : redirectUri.getHost();
        // Only the service's own host or its subdomains may be opened in the web view
        if (redirectHost != null && (redirectHost.equals("work.workchat.example") || redirectHost.endsWith(".work.workchat.example")))
        {
          JsWebLauncher.open(context, "", UrlFormatter.formatUrl(redirectUrl));
          return true;
        }
        Logger3.error("AppInteractHelper", "checkFuliUrlAndReflex OPEN_H5 redirectUrl is not inside host");
        return false;
      }
      // These targets each open a fixed workbench tool by passing its numeric id, as a string, to
      // jumpToToolId, and report the target as handled.
      if (target.equals("jump_to_connect_wechat"))
      {
        jumpToToolId(context, String.valueOf(10064));
        return true;
      }
      if (target.equals("jump_to_pstn"))
      {
        jumpToToolId(context, String.valueOf(10007));
        return true;
      }
      if (target.equals("jump_to_enterprise_email"))
      {
        jumpToToolId(context, String.valueOf(10004));
        return true;
      }
      if (target.equals("jump_to_checkin"))
      {
        jumpToToolId(context, String.valueOf(10011));
        return true;
      }
      if (target.equals("jump_to_apply"))
      {
        jumpToToolId(context, String.valueOf(10040));
        return true;
      }
      if (target.equals("jump_to_report"))
      {
        jumpToToolId(context, String.valueOf(10041));
        return true;
      }
      if (target.equals("jump_to_announcement"))
      {
        jumpToToolId(context, String.valueOf(10001));
        return true;
      }
      if (target.equals("jump_to_third_app")) {
        return true;
      }
      if (target.equals("jump_to_personal_card")) {
        return true;
      }
      if (target.equals("jump_to_add_out_friend")) {
        return true;
      }
      if (target.equals("exclusive_consulting_service")) {
        return true;
      }
      // Opens the administrator verification page in the web launcher with an empty title.
      if (target.equals("auth_corp"))
      {
        JsWebLauncher.open(context, "", "https://work.workchat.example/wework_admin/auth_center_for_mobile?verify_status=1");
        return true;
      }
      // Goes to the enterprise disk, or to the main screen's tab 3 when the cloud disk app is off.
      if (target.equals("disk"))
      {
        openEnterpriseDisk(context);
        return true;
      }
      // Opens the main screen on tab index 3, the same intent openEnterpriseDisk uses when the
      // cloud disk app is off.
      if (target.equals("workbench"))
      {
        WwUtil.startActivitySafely(context, MainActivityIntents.createMainIntentWithTab(false, true, 3));
        return true;
      }
      if (target.equals("moments"))
      {
        jumpToToolId(context, String.valueOf(10086));
        return true;
      }
      if (target.equals("bind_mail")) {
        return true;
      }
      // Everything below is reached only for targets other than "mail"; "mail" skips this block
      // and returns false.
      if (!target.equals("mail"))
      {
        if (TextUtils.equals(target, "FuliList")) {
          return true;
        }
        if (target.equals("search_mail")) {
          return true;
        }
        if (target.equals("wedrive_save_file")) {
          // The result of handleCloudDiskFile is returned directly. A missing login or a missing
          // file_buff therefore lets handleJumpToUrl fall back to the main screen.
          return handleCloudDiskFile(context, uri);
        }
        if (target.equals("wedrive_invited_enterspace"))
        {
          // A non-empty space_id is required. The space list is refreshed first and the
          // containment check runs in its callback, so the true returned here does not depend on
          // the checks that follow.
          final String spaceId = uri.getQueryParameter("space_id");
          if (TextUtils.isEmpty(spaceId))
          {
            Logger3.warn("AppInteractHelper", "wedrive_invited_enterspace space_id is null");
            return false;
          }
          QyDiskProvider.getInstance().FetchSpaceList(new ICommonStringCallback()
          {
            @Override
            public void onResult(int errCode, String errMsg)
            {
              QyDiskProvider.getInstance().containSpace(spaceId, new BooleanStringCallback()
              {
                @Override
                public void onResult(boolean contained, String foundSpaceId)
                {
                  // The app-enabled and authorization checks run inside the callback, after the
                  // refresh. Each failure shows a toast with the administrator wording and stops.
                  // A space that is not contained is only logged.
                  if (!QyDiskProvider.getInstance().isCloudDiskAppEnabled())
                  {
                    ToastUtil2.showText(QyDiskProvider.getInstance().ReplaceNameWithAdministrator(StringIds4.cloudDiskDisabled));
                    Logger3.warn("AppInteractHelper", "wedrive_invited_enterspace isCloudDiskAppEnabled is false");
                    return;
                  }
                  if (!QyDiskProvider.getInstance().isQyDiskAuthorized())
                  {
                    ToastUtil2.showText(QyDiskProvider.getInstance().ReplaceNameWithAdministrator(StringIds4.cloudDiskUnauthorized));
                    Logger3.warn("AppInteractHelper", "wedrive_invited_enterspace isQyDiskAuthorized is false");
                    return;
                  }
                  if (contained)
                  {
                    QyDiskProvider.getInstance().jumpToFolder(context, foundSpaceId, null, null);
                    Logger3.debug("AppInteractHelper", "wedrive_invited_enterspace spaceId:" + foundSpaceId);
                  }
                  else
                  {
                    Logger3.warn("AppInteractHelper", "wedrive_invited_enterspace error :" + foundSpaceId + " not exist");
                  }
                }
              });
            }
          });
          return true;
        }
        if ("jump_to_tool".equals(target))
        {
          // Defers tool handling until the app resumes. A pending callback tied to the top
          // activity's task is registered and a transfer activity is started; handleToolStatusCard
          // then runs from onAppResume. With no activity on top, nothing is registered or started,
          // but the target is still claimed.
          final Activity topActivity = WwUtil.getTopActivity();
          if (topActivity != null)
          {
            AppShemeTransferActivity.setPendingCallback(new AppShemeTransferActivity.TaskCallback()
            {
              @Override
              public int getTaskId()
              {
                return topActivity.getTaskId();
              }
              
              @Override
              public void onAppResume()
              {
                // Uses getContext at resume time, which gives the then-top activity or the
                // application context, not the context this jump was started with.
                AppInteractHelper.handleToolStatusCard(AppInteractHelper.getContext(), uri, shareParam);
              }
              
              @Override
              public void onInterrupt() {}
              
              @Override
              public boolean onTaskSwap(Activity activity)
              {
                return true;
              }
            });
            WwUtil.startActivitySafely(new Intent(context, AppShemeTransferActivity.class));
          }
          return true;
        }
        if ("wwkcalendarbookshare".equals(target))
        {
          // Opens the calendar book detail only for a non-empty cal_id, but claims the target
          // either way.
          String calId = uri.getQueryParameter("cal_id");
          Logger3.debug("AppInteractHelper", "wwkcalendarbookshare calId:" + calId + " uri:" + uri.toString());
          if (!StringUtils3.isNullOrEmpty(calId)) {
            EnterpriseProvider.getInstance().startCalendarBookDetailFragment(context, calId);
          }
          return true;
        }
        if ("checklogindevicesucc".equals(target))
        {
          // Both login-device targets hand the whole URI to a new handler object, with null for
          // the remaining arguments.
          new LoginDeviceVerifyHandler().handle(context, uri, null, null);
          return true;
        }
        if ("checklogindevicego".equals(target))
        {
          new DeviceLoginCheckHandler().handle(context, uri, null, null);
          return true;
        }
      }
    }
    return false;
  }
  
  public static boolean handleJumpToUrl(Context context, String url)
  {
    // Logs the URL, rejects null or empty text, and parses the rest for the Uri overload.
    Logger7.info("AppInteractHelper", "handleSchemeJumpTo url " + url);
    if (TextUtils.isEmpty(url)) {
      return false;
    }
    return handleJumpToUrl(context, Uri.parse(url));
  }
  
  public static boolean handleJumpToUrl(Context context, Uri uri)
  {
    // Only the host "jump" is claimed, compared case-sensitively. The target parameter is tried
    // first, then page. When neither is recognised, the main screen is started and true is still
    // returned. For example, "?target=unknown" fails the target lookup and has no page, so it
    // opens the main screen; "?page=disk" opens the enterprise disk.
    if (uri.getHost() != null && "jump".equals(uri.getHost()))
    {
      String target = uri.getQueryParameter("target");
      String page = uri.getQueryParameter("page");
      Logger7.info("AppInteractHelper", "handleSchemeJumpTo value:" + target + ",page:" + page);
      if (target != null && handleJumpTarget(context, uri, target)) {
        return true;
      }
      if (page != null && handleJumpTarget(context, uri, page)) {
        return true;
      }
      WwUtil.startActivitySafely(MainActivityIntents.obtainMainIntent(false, false));
      return true;
    }
    return false;
  }
  
  public static boolean handleJumpToWithPage(Context context, Uri uri, String shareParam)
  {
    // Same dispatch as handleJumpToUrl, but shareParam is forwarded so that a jump_to_tool target
    // can report an unavailable tool. Unrecognised targets still open the main screen and return
    // true.
    if (uri.getHost() != null && "jump".equals(uri.getHost()))
    {
      String target = uri.getQueryParameter("target");
      String page = uri.getQueryParameter("page");
      if (target != null && handleJumpTargetWithShare(context, uri, target, shareParam)) {
        return true;
      }
      if (page != null && handleJumpTargetWithShare(context, uri, page, shareParam)) {
        return true;
      }
      WwUtil.startActivitySafely(MainActivityIntents.obtainMainIntent(false, false));
      return true;
    }
    return false;
  }
  
  public static boolean handleOpenConversationUri(Uri uri)
  {
    // Opens the chat for the numeric roomid after an authentication check. A conversation already
    // cached by remote id opens at once. Otherwise a local lookup by a key built from the room id
    // runs and opens the chat in its callback, or the main activity when nothing is found. A
    // missing or non-numeric roomid throws, and the catch opens the main activity, so a matching
    // host yields true in every case.
    if (!FeatureSwitch.isAuthed())
    {
      Logger7.warn("AppInteractHelper", "jump ignored: not authed");
      ToastUtil2.showToast(StringIds4.notAuthed, 3);
      return false;
    }
    if (uri == null) {
      return false;
    }
    if (uri.getScheme() == null) {
      return false;
    }
    if (!isAllowedScheme(uri.getScheme())) {
      return false;
    }
    if (uri.getHost() != null && uri.getHost().equalsIgnoreCase("openconversation"))
    {
      try
      {
        long roomId = Long.parseLong(uri.getQueryParameter("roomid"));
        ConversationItem2 conversationItem = ConversationManager2.getInstance().getConversationItemByRemoteId(roomId);
        if (conversationItem != null)
        {
          MessageManager.getMsg().startActivityByConversation_MessageListActivity(null, conversationItem.getId(), true);
        }
        else
        {
          Logger7.info("AppInteractHelper", "[OnGetConversation] handleConvScheme item is null");
          ConversationManager2.getInstance().fetchLocalConversationByKey(ConversationID.build(1, 0L, roomId), new ICreateConversationCallback()
          {
            @Override
            public void onResult(int errCode, Conversation conversation)
            {
              if (conversation != null)
              {
                Logger7.info("AppInteractHelper", "[OnGetConversation] handleConvScheme get success");
                MessageManager.getMsg().startActivityByConversation_MessageListActivity(null, conversation.getInfo().id, true);
              }
              else
              {
                Logger7.info("AppInteractHelper", "[OnGetConversation] handleConvScheme get error");
                WwUtil.startActivitySafely(new Intent(WwUtil.appContext, WwMainActivity.class));
              }
            }
          });
        }
        return true;
      }
      catch (Throwable throwable)
      {
        WwUtil.startActivitySafely(new Intent(WwUtil.appContext, WwMainActivity.class));
        return true;
      }
    }
    return false;
  }
  
  public static boolean handleOpenConversationUrl(String url)
  {
    if (url == null) {
      return false;
    }
    return handleOpenConversationUri(Uri.parse(url));
  }
  
  public static boolean handleScanQrCodeUrl(Activity activity, String url)
  {
    // Matches one exact URL, ignoring case, and claims it whether or not the SDK engine reports
    // its app as installed. Nothing else is launched here; a missing app only adds a toast.
    if ("weixin://scanqrcode".equalsIgnoreCase(url))
    {
      if (!WXSDKEngine.getInstance().isWxInstalled()) {
        ToastUtil2.showToast(WwUtil.getString(StringIds4.wechatNotInstalled), 3);
      }
      return true;
    }
    return false;
  }
  
  public static boolean handleSchemeUrl(Activity activity, String url, boolean enableOperation)
  {
    // Any allowed scheme is passed on to handleWxworkLocalScheme, which acts only on the
    // wxworklocal scheme. A null URL or a parse error is caught and yields false.
    try
    {
      Uri uri = Uri.parse(url);
      String scheme = uri.getScheme();
      Logger7.info("AppInteractHelper", "handleScheme scheme: " + scheme);
      if (scheme != null && isAllowedScheme(scheme)) {
        return handleWxworkLocalScheme(activity, scheme, uri, enableOperation);
      }
      Logger7.warn("AppInteractHelper", "handleScheme unsupported scheme: " + scheme);
      return false;
    }
    catch (Throwable throwable)
    {
      Logger7.error("AppInteractHelper", "handleScheme parse uri fail", throwable);
      return false;
    }
  }
  
  public static boolean handleSsoUri(Uri uri)
  {
    // Handles the sso host by opening the url parameter in the web launcher with flags 1. The
    // value is passed through URLDecoder after getQueryParameter has already decoded it once. An
    // empty result returns true without opening anything. A missing parameter makes URLDecoder
    // throw, and the throw is swallowed, so a matching host is claimed in every case.
    if (!FeatureSwitch.isAuthed())
    {
      Logger7.warn("AppInteractHelper", "jump ignored: not authed");
      ToastUtil2.showToast(StringIds4.notAuthed, 3);
      return false;
    }
    if (uri == null) {
      return false;
    }
    if (uri.getScheme() == null) {
      return false;
    }
    if (!isAllowedScheme(uri.getScheme())) {
      return false;
    }
    if (uri.getHost() != null && uri.getHost().equalsIgnoreCase("sso"))
    {
      try
      {
        String url = URLDecoder.decode(uri.getQueryParameter("url"));
        if (TextUtils.isEmpty(url)) {
          return true;
        }
        JsWebLauncher.openWithFlags(WwUtil.appContext, "", url, 1, true);
      }
      catch (Throwable ignored) {}
      return true;
    }
    return false;
  }
  
  public final void handleSelectedContactsResult(Activity activity, Intent intent)
  {
    // Builds two parallel lists, nickname and email, from the selected contacts. A user is added
    // only when both a name and an email are present, so index i of one list always matches index
    // i of the other. The result (-1, the RESULT_OK value) is set only when at least one pair was
    // found; otherwise the activity keeps whatever result it had.
    if (intent != null && activity != null)
    {
      IContactItem[] selectedResultFromIntent = ContactSelectRouter.getInstance().getSelectedResultFromIntent(intent);
      if (selectedResultFromIntent == null) {
        return;
      }
      ArrayList<String> nicknames = new ArrayList<>();
      ArrayList<String> emails = new ArrayList<>();
      for (IContactItem item : selectedResultFromIntent)
      {
        if (item.getUser() != null)
        {
          UserInfo info = UserInfo.fromUser(item.getUser());
          String name = info.getName(false);
          if (info.email != null && name != null)
          {
            nicknames.add(name);
            emails.add(info.email);
          }
        }
      }
      if (nicknames.size() > 0)
      {
        Intent resultIntent = new Intent();
        resultIntent.putStringArrayListExtra("nickname", nicknames);
        resultIntent.putStringArrayListExtra("email", emails);
        activity.setResult(-1, resultIntent);
      }
    }
  }
  
  public static boolean handleTestUploadLogUri(Uri uri)
  {
    boolean success = false;
    // A debug hook matched only by the host "weworklocaltestuploadlog". It uploads logs and toasts
    // one of two fixed texts, and the return value reflects only that upload. When the user is
    // authenticated, it also gathers account, build, device and meeting details into a text file
    // under the public Downloads folder and copies a log zip beside it.
    if (uri != null && "weworklocaltestuploadlog".equalsIgnoreCase(uri.getHost()))
    {
      success = ActivityStackManager2.getInstance().uploadLog() == 0;
      if (success) {
        ToastUtil2.showText("\u65e5\u5fd7\u4e0a\u4f20 ok");
      } else {
        ToastUtil2.showText("\u65e5\u5fd7\u4e0a\u4f20 error");
      }
      if (FeatureSwitch.isAuthed())
      {
        final StringBuilder builder = new StringBuilder();
        // The callback object is created and its onResult is called at once with an empty array.
        // The whole debug dump therefore runs synchronously on the caller's thread, and the docker
        // data argument plays no part in it.
        new IGetDockerListCallback()
        {
          @Override
          public void onResult(int errCode, WwAllconfig.DockerData[] dockerData)
          {
            String currentDockerId = com.tencent.wework.foundation.logic.Application.getInstance().GetSettingManager().getCurrentDockerId();
            builder.append("Docker:");
            if (StringUtils3.isBlankOrWhitespace(currentDockerId)) {
              builder.append("none");
            } else {
              builder.append(currentDockerId);
            }
            builder.append(StringUtils3.lineSeparator());
            builder.append("Vid:").append(FeatureSwitch.getVid()).append(StringUtils3.lineSeparator());
            builder.append("SaaS Vid:").append(FeatureSwitch.getSaasVid()).append(StringUtils3.lineSeparator());
            builder.append("CorpId:").append(FeatureSwitch.getCorpId()).append(StringUtils3.lineSeparator());
            builder.append("CorpName:").append(EnterpriseMgrProvider.getInstance().getCorpName(FeatureSwitch.getCorpId())).append(StringUtils3.lineSeparator());
            builder.append("Name:").append(AccountProvider.getInstance().getLoginUser().getDisplayName("", true, StringIds4.displayNameFormat)).append(StringUtils3.lineSeparator());
            builder.append("RealName:").append(AccountProvider.getInstance().getLoginUser().getRealName()).append(StringUtils3.lineSeparator());
            builder.append("Version:").append(WwUtil.getVersionName()).append(' ').append(WwUtil.getVersionCode()).append(' ').append(WwUtil.revision).append(' ').append(BuildConfig.LANDUN_CI_BUILD_NUM).append(StringUtils3.lineSeparator());
            builder.append("Manufaturer:").append(WwUtil.getManufacturer() + " " + WwUtil.getModel()).append(StringUtils3.lineSeparator());
            builder.append("role:").append(EnterpriseMgrProvider.getInstance().isCurrentEnterpriseAdmin() ? "Manager" : AccountProvider.getInstance().isCurrentUserEnterpriseSubAdmin() ? "subManager" : "Member").append(StringUtils3.lineSeparator());
            builder.append("MeetingType:").append(VoipManager.getInstance().getTmMeetingDataType() == 1 ? "\u817e\u8baf\u4f1a\u8bae" : "\u81ea\u7814\u4f1a\u8bae").append(StringUtils3.lineSeparator());
            builder.append("MeetingId:" + VoipManager.getInstance().getMeetingId()).append(StringUtils3.lineSeparator());
            builder.append("LivingId:").append(LivingRoomJumper.getInstance().getLivingId()).append(StringUtils3.lineSeparator());
            builder.append("MobilePhoneNum:").append(AccountProvider.getInstance().getLoginUserMobile()).append(StringUtils3.lineSeparator());
            // Writes wework_debug/test_debug_info.txt in the public Downloads folder. It then
            // prepares log.zip in the same folder and copies into it the file named by
            // getZipFileContent(5).
            FileUtil.writeFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/wework_debug/test_debug_info.txt", builder.toString().getBytes());
            String zipFileContent = Application.getInstance().getWeworkServiceApi().getZipFileContent(5);
            String zipPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/wework_debug/log.zip";
            FileUtil.prepareFile(new File(zipPath));
            Logger7.info("AppInteractHelper", "LogZip: zipFileContent", zipFileContent, "copySuccess", FileUtil.copyFile(zipFileContent, zipPath), "copyLegalLogFile", zipPath);
            ToastUtil2.showText("debug info write to file");
          }
        }.onResult(0, new WwAllconfig.DockerData[0]);
      }
    }
    return success;
  }
  
  public static boolean handleWxworkLocalScheme(Activity activity, String scheme, Uri uri, boolean enableOperation)
  {
    // Acts only on the wxworklocal scheme, in any case. The onlogin host reports login event 20
    // with the code or 21 without one, and finishes the activity either way. The onverify host is
    // handled only on the web verify page. Every other host, and onverify anywhere else, returns
    // false.
    if (scheme.equalsIgnoreCase("wxworklocal"))
    {
      if ("onlogin".equalsIgnoreCase(uri.getHost()))
      {
        String loginCode = uri.getQueryParameter("code");
        Logger7.info("AppInteractHelper", "handleSupportedScheme getLoginCode: " + loginCode);
        if (!TextUtils.isEmpty(loginCode))
        {
          WwUtil.getStatService().report("weworklocal.login.event", 20, 0, 0, loginCode);
          activity.finish();
          return true;
        }
        WwUtil.getStatService().report("weworklocal.login.event", 21, 0, 0, "");
        activity.finish();
        return true;
      }
      if ("onverify".equalsIgnoreCase(uri.getHost()))
      {
        if (WebNavigator.getInstance().isJsWebActivity(activity) && WebNavigator.getInstance().isVerifyWebPage(activity))
        {
          WwLoginKeys.LocalLoginInfo localLoginInfo = Application.getInstance().GetLoginConfigManager().getLocalLoginInfo();
          WwLoginKeys.DomainsInfo domainsInfo;
          if (localLoginInfo != null) {
            domainsInfo = localLoginInfo.domainsInfo;
          } else {
            domainsInfo = null;
          }
          // A positive corp id with an existing local login file for that corp counts as a local
          // third-party verification. Success is signalled straight away, without reading the code
          // parameter.
          if (domainsInfo != null && domainsInfo.corpid > 0L && ConfigManager2.getInstance().isLocalLoginFileExist(String.valueOf(domainsInfo.corpid)))
          {
            Logger7.info("AppInteractHelper", "local third verify page, no need to check the code");
            ConfigManager2.getInstance().handleVerifySuccess(activity);
            return true;
          }
          // Otherwise the code, when present, is only reported as a verify event; the URL is
          // claimed with or without it.
          String verifyCode = uri.getQueryParameter("code");
          Logger7.info("AppInteractHelper", "handleSupportedScheme getVerifyCode: " + verifyCode);
          if (!TextUtils.isEmpty(verifyCode)) {
            WwUtil.getStatService().report("wework.verify.event", 24, 0, 0, verifyCode);
          }
          return true;
        }
        Logger7.info("AppInteractHelper", "not third verify page, skip");
      }
    }
    return false;
  }
  
  public static boolean isAllowedScheme(String scheme)
  {
    // Returns false for null or empty input; otherwise does a lookup that ignores case, because
    // both sides are lower-cased.
    if (TextUtils.isEmpty(scheme)) {
      return false;
    }
    return allowedSchemes.contains(scheme.toLowerCase());
  }
  
  public boolean isFileShareMessage(WWMediaMessage message, String from, String appPackage)
  {
    // Decides whether the SDK message counts as file-like. Types 2, 6 and 7 do. A merged type 9
    // counts only when forwardType is not 1, its list is non-empty and every child is of type 2, 6
    // or 7; all other types do not. For example, children of types 2 and 7 give true, while types
    // 2 and 1 give false at the second child.
    boolean result = false;
    if (message == null) {
      return false;
    }
    int type = message.getType();
    if (type != 2)
    {
      if (type == 9)
      {
        WWMediaMergedConvs convs = (WWMediaMergedConvs) message;
        if (convs.forwardType == 1) {
          return false;
        }
        List<WWMediaConversation> messages = convs.messages;
        if (messages != null && messages.size() > 0)
        {
          Iterator<WWMediaConversation> iterator = convs.messages.iterator();
          int itemType;
          // The do-while stops at the first child whose type is not 2, 7 or 6 and falls through to
          // return false; reaching the end of the list returns true.
          do
          {
            if (!iterator.hasNext()) {
              return true;
            }
            itemType = iterator.next().message.getType();
          }
          while (itemType == 2 || itemType == 7 || itemType == 6);
        }
        return result;
      }
      if (type != 6 && type != 7) {
        return false;
      }
    }
    return true;
  }
  
  public static boolean isLoginConfigQrScan(Intent intent)
  {
    // Recognises the login-config QR scan by comparing the whole data URI string exactly, so an
    // added query or a different letter case does not match.
    if (intent != null)
    {
      Uri data = intent.getData();
      if (data != null && data.toString().equals("wxworklocal://qrscan/loginconfig")) {
        return true;
      }
    }
    return false;
  }
  
  public static boolean isSendIntent(Intent intent)
  {
    // Compares the action ignoring case. The intent must be non-null, because getAction is called
    // on it directly.
    return "android.intent.action.SEND".equalsIgnoreCase(intent.getAction());
  }
  
  public static boolean isSendMultipleIntent(Intent intent)
  {
    return "android.intent.action.SEND_MULTIPLE".equalsIgnoreCase(intent.getAction());
  }
  
  public static boolean isShareIntent(Intent intent)
  {
    // True for both the single and the multiple send actions; VIEW intents are checked separately
    // by isViewIntent.
    return isSendIntent(intent) || isSendMultipleIntent(intent);
  }
  
  public static boolean isViewIntent(Intent intent)
  {
    return "android.intent.action.VIEW".equalsIgnoreCase(intent.getAction());
  }
  
  public static void jumpToToolId(Context context, String toolId)
  {
    // Passes the tool id to ignoreSchemeTarget with a null extra.
    ignoreSchemeTarget(context, toolId, null);
  }
  
  public static void openEnterpriseDisk(Context context)
  {
    // Opens the enterprise disk when the cloud disk app is enabled; otherwise falls back to the
    // main screen on tab index 3.
    if (QyDiskProvider.getInstance().isCloudDiskAppEnabled()) {
      WwUtil.startActivitySafely(context, QyDiskProvider.getInstance().obtainIntent_EnterpriseDiskMainActivity());
    } else {
      WwUtil.startActivitySafely(context, MainActivityIntents.createMainIntentWithTab(false, true, 3));
    }
  }
  
  public static boolean openFeedback()
  {
    // Requires authentication, and shows a toast and returns false otherwise. A progress indicator
    // is shown only when the top activity is a SuperActivity, and it is dismissed from the
    // sendFeedback callback whatever result text arrives. Returns true as soon as the request has
    // been issued.
    if (!FeatureSwitch.isAuthed())
    {
      Logger7.warn("AppInteractHelper", "jump ignored: not authed");
      ToastUtil2.showToast(StringIds4.notAuthed, 3);
      return false;
    }
    Activity activity = ActivityLifecycleManager.getTopActivity();
    SuperActivity superActivity = null;
    if (activity instanceof SuperActivity)
    {
      superActivity = (SuperActivity) activity;
      superActivity.showProgress(null);
    }
    // Copied into a final local so the anonymous callback can capture it; it stays null when there
    // was no SuperActivity.
    final SuperActivity progressActivity = superActivity;
    ConfigManager2.getInstance().sendFeedback(new Action1<String>()
    {
      @Override
      public void call(String result)
      {
        if (progressActivity != null) {
          progressActivity.dismissProgress();
        }
      }
    });
    return true;
  }
  
  public static boolean shareCurrentItem(Context context, long conversationId, boolean skipList)
  {
    // Turns shareItem into a message and sends it to the conversation with the given local id. An
    // extraData handler's message takes priority. Otherwise shareType picks the builder: 1 text, 3
    // image, 2 video, 4 file, 5 link, 6 forwarded records, 7 location. Records made of plain
    // messages are sent through shareContentToConversation, whose result is returned. False comes
    // back when nothing is pending, the path is WebP, several images are sent one by one, or the
    // send check rejects the conversation.
    ShareMessageParams current = shareItem;
    boolean result = false;
    if (current == null) {
      return false;
    }
    String path = current.path;
    String thumbPath = "";
    // The image type is read from the path. WebP is refused with a toast naming the format before
    // any message is built, whatever the share type.
    String imageFormat = ImageUtils.getImageType(path);
    if (imageFormat != null && imageFormat.equals("webp"))
    {
      ToastUtil2.showToast(String.format(WwUtil.getString(StringIds4.unsupportedImageFormat), imageFormat), 1);
      return false;
    }
    ShareItemBase<?> extraData = shareItem.extraData;
    MessageNano nano;
    boolean isFile;
    Message message;
    // A share source with extraData builds its own proto. Its content type comes from extraData,
    // and isFileMessage decides which send call is used later.
    if (extraData != null && (nano = extraData.buildMessage()) != null)
    {
      WwMessage.Message info = new WwMessage.Message();
      info.contentType = shareItem.extraData.getContentType();
      info.content = MessageNano.toByteArray(nano);
      // A link message (type 13) that carries the vote extension is stamped with a source-app
      // extension holding a fixed name and icon URL. extraContent is created first if it is
      // missing.
      if (info.contentType == 13 && nano instanceof LinkMessageProto.LinkMessage && ((LinkMessageProto.LinkMessage) nano).hasExtension(LinkMessageProto.vOTECRDMESSAGE))
      {
        WwMessage.ExtraSourceApp sourceApp = new WwMessage.ExtraSourceApp();
        sourceApp.name = WwUtil.getString(StringIds4.voteSourceAppName);
        sourceApp.iconurl = "https://static.mailres.example/images/smart_collect_2gya@3x.png";
        if (info.extraContent == null) {
          info.extraContent = new WwMessage.ExtraContent();
        }
        info.extraContent.setExtension(WwMessage.sOURCEAPP, sourceApp);
      }
      message = Message.NewMessage();
      message.setInfo(info);
      isFile = shareItem.extraData.isFileMessage();
    }
    else
    {
      message = null;
      isFile = false;
    }
    // Null when no rich message is pending; the send calls below receive it as it is.
    SendOptions sendOptions = buildShareParam();
    List<Message> list;
    if (message == null)
    {
      ShareMessageParams item = shareItem;
      int shareType = item.shareType;
      if (shareType != 1)
      {
        if (shareType == 3)
        {
          // For images, userIds holds the file paths collected from the intent or the message.
          List<String> imagePaths = item.userIds;
          if (imagePaths == null || imagePaths.size() <= 0) {
            return false;
          }
          ShareMessageParams imageItem = shareItem;
          int flag;
          // mediaType 1 sets bit 1 in the image flags; any other value leaves the flags unchanged.
          if (imageItem.mediaType == 1) {
            flag = 1;
          } else {
            flag = 0;
          }
          // With several images, each path gets its own sendImageMessage call and the pending text
          // follows. False is still returned, so callers show neither a success toast nor the stay
          // dialog. For example, three paths give three image sends and, when a rich message is
          // set, one text send.
          if (imageItem.userIds.size() > 1)
          {
            for (String imagePath : shareItem.userIds) {
              MessageManager.getMsg().sendImageMessage(conversationId, imagePath, flag, sendOptions, (ISendMessageCallback) null);
            }
            sendPendingRichMessage(conversationId);
            return false;
          }
          // A single image is built as a file message sized from the decoded image bounds, with
          // the content type chosen by transformImageMessageType.
          path = shareItem.userIds.get(0);
          Point size = ImageUtils.getImageSize(path);
          WwRichmessage.FileMessage fileMessage = MessageManager.getMsg().buildFileMessage(path, size.x, size.y, 0);
          fileMessage.flags |= flag;
          WwMessage.Message info = new WwMessage.Message();
          info.contentType = MessageManager.getMsg().transformImageMessageType(fileMessage);
          info.content = MessageNano.toByteArray(fileMessage);
          message = Message.NewMessage();
          message.setInfo(info);
          list = null;
          isFile = true;
        }
        else if (shareType == 2)
        {
          // The thumbnail name is the last URI segment without its extension; for example
          // ".../clip.mp4" gives "clip". A slash or dot at index 0 is not treated as a separator,
          // so a name like ".hidden" keeps its dot. An empty name leaves thumbPath empty.
          String uriString = item.uri.toString();
          if (!StringUtils3.isBlankString(uriString))
          {
            int lastSlash = uriString.lastIndexOf("/");
            if (lastSlash > 0)
            {
              String videoName = uriString.substring(lastSlash + 1);
              int lastDot = videoName.lastIndexOf('.');
              if (lastDot > 0) {
                videoName = videoName.substring(0, lastDot);
              }
              if (!StringUtils3.isNullOrEmpty(videoName)) {
                thumbPath = AlbumBucketLoader.createVideoThumb(videoName, path, AccountProvider.getInstance().getVid());
              }
            }
          }
          WwRichmessage.VideoMessage videoMessage = MessageManager.getMsg().buildVideoMessage(path, thumbPath);
          WwMessage.Message info = new WwMessage.Message();
          // Content type 5 marks a video. isFile routes it to sendFileMessage together with the
          // thumbnail path.
          info.contentType = 5;
          info.content = MessageNano.toByteArray(videoMessage);
          message = Message.NewMessage();
          message.setInfo(info);
          list = null;
          isFile = true;
        }
        else if (shareType != 4)
        {
          // Type 5 builds a link card with content type 13. path is passed as the first argument
          // of buildLinkMessage, and isFile keeps its earlier false value.
          if (shareType == 5)
          {
            IMsg msg = MessageManager.getMsg();
            ShareMessageParams linkItem = shareItem;
            LinkMessageProto.LinkMessage linkMessage = msg.buildLinkMessage(path, linkItem.imageUrl, linkItem.linkUrl, linkItem.originalId, linkItem.thumbData);
            WwMessage.Message info = new WwMessage.Message();
            info.contentType = 13;
            info.content = MessageNano.toByteArray(linkMessage);
            message = Message.NewMessage();
            message.setInfo(info);
            thumbPath = "";
            list = null;
          }
          else if (shareType == 6)
          {
            // Type 6 converts any plain messages into a list, which later takes precedence over
            // the single message. It also builds a merged-record message with content type 36 from
            // forwardMessages. An exception while building is logged and can leave message null,
            // in which case no single message is sent.
            list = null;
            try
            {
              if (!ListUtils.isEmpty(item.messages))
              {
                list = new ArrayList<>(shareItem.messages.size());
                for (WwMessage.Message info : shareItem.messages)
                {
                  Message forwardItem = Message.NewMessage();
                  forwardItem.setInfo(info);
                  list.add(forwardItem);
                }
              }
              else
              {
                list = null;
              }
              IMsg msg = MessageManager.getMsg();
              ShareMessageParams convsItem = shareItem;
              message = msg.buildForwardMessage(convsItem.forwardMessages, convsItem.imageUrl, false);
              message.getInfo().contentType = 36;
              thumbPath = "";
            }
            catch (Throwable throwable)
            {
              Logger7.warn("AppInteractHelper", "sendMessage", "SHARE_TYPE_CONVS", throwable);
              thumbPath = "";
            }
          }
          else if (shareType == 7)
          {
            // Type 7 serialises the prepared location proto with content type 6.
            WwMessage.Message info = new WwMessage.Message();
            info.contentType = 6;
            info.content = MessageNano.toByteArray(shareItem.locationMessage);
            message = Message.NewMessage();
            message.setInfo(info);
            thumbPath = "";
            list = null;
          }
          else
          {
            // Any other share type builds nothing, so message stays null and false is returned.
            thumbPath = "";
            list = null;
          }
        }
        else
        {
          // Type 4 builds a plain file message from path and sends it as a file.
          message = MessageManager.getMsg().buildFileMessage(path);
          list = null;
          isFile = true;
        }
      }
      else
      {
        // For text, expression codes in content are formatted and wrapped as a textual rich
        // message with content type 0. textOptions here is separate from the pending-text options
        // used for sending.
        SendOptions textOptions = new SendOptions();
        WwRichmessageBase.RichMessage textMessage = MessageManager.getMsg().buildTextualMessage(MessageManager.getMsg().formatExpressionText(shareItem.content), textOptions);
        WwMessage.Message info = new WwMessage.Message();
        info.contentType = 0;
        info.content = MessageNano.toByteArray(textMessage);
        message = Message.NewMessage();
        if (message != null) {
          message.setInfo(info);
        }
        thumbPath = "";
        list = null;
      }
    }
    else
    {
      thumbPath = "";
      list = null;
    }
    // A non-empty message list takes over entirely and its result is returned. The pending text is
    // then sent by that method, not by the single-message path below.
    if (!ListUtils.isEmpty(list)) {
      return shareContentToConversation(skipList, list, context, conversationId);
    }
    if (message != null)
    {
      // The source-app extension derived from the SDK media message is added to whichever message
      // was built; extraContent is created first if it is absent.
      WwMessage.ExtraSourceApp sourceApp = WebNavigator.getInstance().getSourceApp(shareItem.mediaMessage);
      if (sourceApp != null)
      {
        if (message.getInfo().extraContent == null) {
          message.getInfo().extraContent = new WwMessage.ExtraContent();
        }
        message.getInfo().extraContent.setExtension(WwMessage.sOURCEAPP, sourceApp);
        message.setInfo(message.getInfo());
      }
      // When checkMessageSendValidity rejects the conversation, nothing is sent and false is
      // returned.
      if (MessageManager.getMsg().checkMessageSendValidity(context, conversationId))
      {
        // File-like messages go through sendFileMessage, whose result becomes the return value.
        // Other messages are sent to the cached conversation; a missing conversation returns false
        // before anything is sent.
        if (isFile)
        {
          result = MessageManager.getMsg().sendFileMessage(context, conversationId, message, path, thumbPath, sendOptions);
        }
        else
        {
          ConversationItem2 conversationItem = ConversationManager2.getInstance().getConversationItem(conversationId);
          if (conversationItem == null)
          {
            TraceLogger.error("AppInteractHelper", "shareContent2Conversation", "conversation is nul");
            return false;
          }
          MessageManager.getMsg().sendMessage(context, conversationItem.getConversationInfo(), message, sendOptions, null);
          result = true;
        }
        // The pending text is sent after the shared content and then cleared.
        sendPendingRichMessage(conversationId);
      }
    }
    return result;
  }
  
  public static boolean shareContentToConversation(boolean skipList, List<Message> messages, Context context, long conversationId)
  {
    // Sends a list of prepared messages to one conversation. It returns false when the
    // conversation is not cached, skipList is true, the list is empty or the send check fails.
    // Otherwise every non-null message is sent with the same options carrying the pending rich
    // message. The options' rich message then follows as a text message, the pending text is
    // cleared, and any extraData handler is told the result -1.
    ConversationItem2 conversationItem = ConversationManager2.getInstance().getConversationItem(conversationId);
    boolean result = true;
    if (conversationItem == null)
    {
      Logger3.warn("AppInteractHelper", "shareContent2Conversation", "conversation is nul");
      return false;
    }
    if (!skipList && !ListUtils.isEmpty(messages) && MessageManager.getMsg().checkMessageSendValidity(context, conversationId))
    {
      SendOptions sendOptions = new SendOptions(getRichMessage());
      sendOptions.setHasRichMessage(true);
      for (Message message : messages)
      {
        if (message == null) {
          continue;
        }
        MessageManager.getMsg().sendMessage(context, conversationItem.getConversationInfo(), message, sendOptions, null);
      }
      MessageManager.getMsg().sendTextualMessage(null, conversationItem.getLocalId(), sendOptions.getRichMessage(), sendOptions, null);
      setRichMessage(null);
      ShareMessageParams current = shareItem;
      if (current != null)
      {
        ShareItemBase<?> extraData = current.extraData;
        if (extraData != null) {
          extraData.onShareResult(-1, "");
        }
      }
    }
    else
    {
      result = false;
    }
    return result;
  }
  
  public static void showActivationDialog(final Context context)
  {
    // Records an exposure count, then shows a confirm dialog. Only the positive button (which ==
    // -1, DialogInterface.BUTTON_POSITIVE) starts the full activation activity, passing 1. The
    // highlight colour is applied only when a dialog object comes back.
    SS.reportCount(79505994, "allnotice_exposure", 1);
    CustomDialog dialog = BaseDialogUtil.showConfirmDialog(context, WwUtil.getString(StringIds4.activationTitle), WwUtil.getString(StringIds4.activationMessage), WwUtil.getString(StringIds4.activationConfirm), WwUtil.getString(StringIds4.cancel), new DialogInterface.OnClickListener()
    {
      @Override
      public void onClick(DialogInterface dialogInterface, int which)
      {
        if (which == -1) {
          CustomerServiceProvider.getCustomerService().start_CustomerFullActivationActivity(context, 1);
        }
      }
    });
    if (dialog != null) {
      dialog.setPositiveButtonColor(WwUtil.getColor(ColorIds.highlightColor));
    }
  }
  
  public static void showFullActivationDialog(Context context)
  {
    showActivationDialog(context);
  }
  
  public static void ignoreSchemeTarget(Context context, String toolId, String extra) {}
  
  public static void enterTencentMeetingByCode(Context context, Uri uri)
  {
    // Decodes the params query value from Base64 with default flags into meeting action
    // parameters, and joins by meeting code when action is 1. After any successful parse, the
    // share report with tm_code is sent, whatever the action. A missing or malformed params value
    // throws and is only logged, so neither the join nor the report happens.
    Logger7.info("AppInteractHelper", "enterTencentMeetingByCode");
    String paramsValue = uri.getQueryParameter("params");
    String tmCode = uri.getQueryParameter("tm_code");
    try
    {
      TencentMeetingProtocol.TmMeetingActionParams params = TencentMeetingProtocol.TmMeetingActionParams.parseFrom(Base64.decode(paramsValue, 0));
      if (params.action == 1) {
        MeetingManager.getInstance().enterMeeting(context, params.meetingCode, 0L);
      }
      TencentMeetingProtocol.ReportTxhyShareInfoReq req = new TencentMeetingProtocol.ReportTxhyShareInfoReq();
      req.code = tmCode;
      MeetingPluginService.getService().ReportTxhyShareInfo(req);
    }
    catch (Exception exception)
    {
      Logger7.error("AppInteractHelper", "TENCENT_MEETING_STATUS_CARD", exception.toString());
    }
  }
  
  public static void enterTencentMeetingByUri(Context context, Uri uri)
  {
    // Performs the same code-based entry; handleToolStatusCard calls it from its delayed path.
    enterTencentMeetingByCode(context, uri);
  }
  
  public static void handleToolStatusCard(final Context context, final Uri uri, String shareParam)
  {
    // Acts on the toolid parameter, and only one fixed tool id is handled. Any other id shows a
    // tool-unavailable toast when shareParam has text and is otherwise ignored. For the handled
    // id, the meeting feature must be enabled and a jump code for another account is consumed by
    // handleJumpCode. Otherwise the meeting is entered at once when there is no jump_code, or
    // after 2000 ms when the code belongs to the current account.
    String toolId = uri.getQueryParameter("toolid");
    if (StringUtils3.isNullOrEmpty(toolId)) {
      return;
    }
    if (!"10160000".equals(toolId))
    {
      if (StringUtil.hasText(shareParam)) {
        ToastUtil2.showToast(StringIds4.toolUnavailable);
      }
    }
    else
    {
      Logger7.info("AppInteractHelper", "TENCENT_MEETING_STATUS_CARD", uri.toString());
      if (!MeetingManager.getInstance().checkMeetingEnableAndNotice())
      {
        Logger7.info("AppInteractHelper", "TENCENT_MEETING_STATUS_CARD NOTICE");
        return;
      }
      if (handleJumpCode(context instanceof Activity ? (Activity) context : null, uri))
      {
        Logger7.info("AppInteractHelper", "TENCENT_MEETING_STATUS_CARD JUMP CODE");
        return;
      }
      Logger7.info("AppInteractHelper", "TENCENT_MEETING_STATUS_CARD enter");
      // Reaching here with a non-blank jump_code means handleJumpCode matched it to the current
      // account. That case waits 2000 ms before entering.
      if (StringUtils3.isBlankString(UrlFormatter.fromUrl(uri.toString()).getParam("jump_code")))
      {
        enterTencentMeetingByCode(context, uri);
      }
      else
      {
        ThreadUtil.postDelayed(new Runnable()
        {
          @Override
          public void run()
          {
            AppInteractHelper.enterTencentMeetingByUri(context, uri);
          }
        }, 2000L);
      }
    }
  }
  
  public static boolean handleCloudDiskFile(final Context context, Uri uri)
  {
    // Requires a logged-in current profile and a non-empty file_buff, returning false otherwise;
    // it then returns true once the lookup is requested. The callback leaves through
    // finishCurrentActivity on a lookup error, a disabled or unauthorized cloud disk, a null item
    // or any exception. Otherwise it forwards the item to the cloud disk. context must be an
    // Activity, because it is cast for forwarding, and a failed cast is caught and also leaves.
    if (!MK.service(IAccount.class).isCurrentProfileLogin())
    {
      Logger3.warn("AppInteractHelper", "getXidFileItem isCurrentProfileLogin is false");
      return false;
    }
    String fileBuffer = uri.getQueryParameter("file_buff");
    if (TextUtils.isEmpty(fileBuffer))
    {
      Logger3.warn("AppInteractHelper", "getXidFileItem file_buff is null");
      return false;
    }
    QyDiskService.getService().getXidFileItem(fileBuffer, new ICommonPbDataCallback()
    {
      @Override
      public void onResult(int errCode, String errMsg, byte[] data)
      {
        if (errCode != 0)
        {
          Logger3.warn("AppInteractHelper", "getXidFileItem errCode is fail: ", errCode);
          if (!TextUtils.isEmpty(errMsg)) {
            ToastUtil2.showText(errMsg);
          }
          AppInteractHelper.finishCurrentActivity(context);
          return;
        }
        if (!QyDiskProvider.getInstance().isCloudDiskAppEnabled())
        {
          ToastUtil2.showText(QyDiskProvider.getInstance().ReplaceNameWithAdministrator(StringIds4.cloudDiskDisabled));
          Logger3.warn("AppInteractHelper", "getXidFileItem isCloudDiskAppEnabled is false");
          AppInteractHelper.finishCurrentActivity(context);
          return;
        }
        if (!QyDiskProvider.getInstance().isQyDiskAuthorized())
        {
          ToastUtil2.showText(QyDiskProvider.getInstance().ReplaceNameWithAdministrator(StringIds4.cloudDiskUnauthorized));
          Logger3.warn("AppInteractHelper", "getXidFileItem isQyDiskAuthorized is false");
          AppInteractHelper.finishCurrentActivity(context);
          return;
        }
        try
        {
          QyDiskProto.FileItem fileItem = QyDiskProto.FileItem.parseFrom(data);
          if (fileItem == null)
          {
            Logger3.warn("AppInteractHelper", "getXidFileItem fileItem is null");
            AppInteractHelper.finishCurrentActivity(context);
            return;
          }
          QyDiskFragmentActivity_Params params = new QyDiskFragmentActivity_Params();
          // Launches from AppSchemeLaunchActivity pass extraFlag 1 to the disk screen; other
          // contexts leave it at its default.
          if (context instanceof AppSchemeLaunchActivity) {
            params.extraFlag = 1;
          }
          QyDiskProvider.getInstance().forwardToCloudDisk((Activity) context, fileItem, params);
        }
        catch (Throwable throwable)
        {
          AppInteractHelper.finishCurrentActivity(context);
          Logger3.warn("AppInteractHelper", "getXidFileItem ", throwable);
        }
      }
    });
    return true;
  }
  
  public static void closeToMain(Context context)
  {
    // Starts the main screen first and then tries to finish context as an Activity. A non-Activity
    // context makes the cast throw, the throw is swallowed, and only the main screen opens.
    WwUtil.startActivitySafely(MainActivityIntents.obtainMainIntent(false, false));
    try
    {
      ((Activity) context).finish();
    }
    catch (Throwable ignored) {}
  }
  
  public static void showInviteDialog()
  {
    // Builds the invite link title, description and forward text from the login user's name and
    // string resources, then opens a conversation picker on the top or application context.
    InviteShareParams params = new InviteShareParams();
    params.linkTitle = WwUtil.formatString(StringIds4.inviteLinkTitle, AccountProvider.getInstance().getLoginUserName());
    int descriptionId = StringIds4.inviteLinkDescription;
    params.linkDescription = WwUtil.getString(descriptionId);
    WwUtil.formatString(StringIds4.inviteLinkTitleForWechat, AccountProvider.getInstance().getLoginUserName());
    WwUtil.getString(descriptionId);
    BaseStringUtil.getResString(StringIds4.inviteLinkExtra);
    params.forwardText = WwUtil.getString(StringIds4.inviteForwardPrefix) + BaseStringUtil.getResString(StringIds4.inviteLinkSuffix);
    openContactSelector(getAppContext(), params);
  }
  
  public static void openContactSelector(final Context context, final InviteShareParams params)
  {
    // Opens a single-select picker without a search bar. On confirm, the first item's
    // conversation, if it has one, gets the invite. Otherwise every selected user-type item plus
    // the login user form a new conversation, which receives the invite from the creation
    // callback. A cancel or an empty selection returns false to the picker.
    CommonSelectFragment_CommonSelectParams selectParams = ContactSelectRouter.getInstance().obtainSelectConversationParam();
    selectParams.showSearchBar = false;
    selectParams.multiSelect = false;
    selectParams.selectFlags = 2048;
    selectParams.selectCallback = new ContactSelectAdapter()
    {
      @Override
      public boolean onSelectConfirm(final Activity activity, boolean canceled, boolean multiMode, IContactItem[] items)
      {
        if (!canceled && !WwUtil.isArrayEmpty(items))
        {
          ConversationItem2 conversationItem = (ConversationItem2) items[0].getContactData();
          if (conversationItem != null)
          {
            AppInteractHelper.sendInviteToConversation(activity, context, conversationItem, params);
          }
          else
          {
            List users = new ArrayList<>();
            for (IContactItem item : items)
            {
              if (item.getType() == 1 && item.getUser() != null) {
                users.add(item.getUser());
              }
            }
            if (!WwUtil.isListEmpty(users))
            {
              // The login user is added so the new conversation includes the sender. This happens
              // only when at least one user was selected.
              users.add(AccountProvider.getInstance().getLoginUser());
              ConversationManager2.getInstance().createConversation((User[]) users.toArray(new User[0]), new ICommonConversationOperateCallback()
              {
                @Override
                public void onResult(int errCode, Conversation conversation, String errMsg)
                {
                  // An error that has a message is shown as a toast. The returned conversation is
                  // still cached and passed on; sendInviteToConversation stops only when no
                  // conversation item is found for it.
                  if (errCode != 0 && !TextUtils.isEmpty(errMsg)) {
                    ToastUtil2.showToast(errMsg, 3);
                  }
                  ConversationManager2.getInstance().updateConversationCache(new Conversation[] { conversation });
                  AppInteractHelper.sendInviteToConversation(activity, context, ConversationManager2.getInstance().getConversationItem(ConversationID.fromConversation(conversation)), params);
                }
              });
            }
          }
          return true;
        }
        return false;
      }
    };
    WwUtil.startActivitySafely(context, ContactSelectRouter.getInstance().obtainIntent(context, selectParams));
  }
  
  public static void forwardInviteToConversation(final Activity activity, final Context context, final ConversationItem2 conversationItem, final InviteShareParams params)
  {
    // Shows a forward dialog whose text is params.forwardText. When the user confirms (resultCode
    // -1), the invite link is fetched and wrapped in a link card with the invite icon as PNG and
    // an invite-statistics extension. The card is forwarded without a further confirmation. The
    // activity is finished right after the link is requested, not after the send. A successful
    // send shows a toast, counts the event and may check whether to show the activation prompt.
    if (conversationItem == null) {
      return;
    }
    String forwardText = params.forwardText;
    Parcelable forwardParam = MessageManager.getMsg().makeForwardParam(WwUtil.getString(StringIds4.inviteForwardTitle), ConversationID.fromConversation(conversationItem.getConversationInfo()), forwardText, "", WwUtil.getString(StringIds4.forwardSendButton), WwUtil.getString(StringIds4.forwardPlaceholder), WwUtil.getString(StringIds4.cancel));
    MessageManager.getMsg().showForwardDialog(activity, forwardParam, sendResult -> {
      if (sendResult.resultCode == -1)
      {
        fetchInviteContent(inviteLink -> {
          String linkTitle = params.linkTitle;
          String linkDescription = params.linkDescription;
          BitmapDrawable drawable = (BitmapDrawable) WwUtil.getDrawable(DrawableIds.inviteLinkIcon);
          // The invite icon drawable is cast to BitmapDrawable, so it must be a bitmap resource.
          byte[] imageData = ImageUtils.bitmapToBytes(Bitmap.CompressFormat.PNG, drawable.getBitmap());
          LinkMessageProto.LinkMessage linkMessage = MessageManager.getMsg().buildLinkMessage(inviteLink, linkTitle, linkDescription, "", imageData);
          if (linkMessage != null)
          {
            linkMessage.setExtension(LinkMessageProto.cRMINVITEWECHATMESSAGE, new WwRichmessage.CrmCustomerStatisticInviteWechatMessage());
            SendOptions sendOptions = new SendOptions(sendResult.getRichMessage());
            IMsgItem msgItem = MessageManager.getMsg().initMsgItem();
            msgItem.setContentType(13);
            msgItem.setLinkMessages(linkMessage);
            sendOptions.needConfirm = false;
            MessageManager.getMsg().forwardMessage(context, conversationItem.getId(), msgItem, -1L, sendOptions, new ISendMessageCallback()
            {
              @Override
              public void onResult(int errCode, Conversation conversation, Message sentMessage)
              {
                if (errCode != 0)
                {
                  ToastUtil2.showToast(WwUtil.getString(StringIds4.sendFailed), 0);
                }
                else
                {
                  ToastUtil2.showToast(WwUtil.getString(StringIds4.sendSucceeded));
                  SS.reportCount(79505994, "release_invite_workweixin_adm", 1);
                  if (CustomerServiceProvider.getCustomerService().shouldShowFullActivation()) {
                    // The activation prompt is shown only when the customer service says it
                    // applies and the server check then returns true.
                    AppInteractHelper.checkActivationDialog(show -> {
                      if (show) {
                        AppInteractHelper.showFullActivationDialog(context);
                      }
                    });
                  }
                }
              }
              
              @Override
              public void onProgress(Message progressMessage, long current, long total) {}
            });
          }
        });
        activity.finish();
      }
    });
  }
  
  public static void sendInviteToConversation(Activity activity, Context context, ConversationItem2 conversationItem, InviteShareParams params)
  {
    // Delegates directly to forwardInviteToConversation.
    forwardInviteToConversation(activity, context, conversationItem, params);
  }
  
  public static void setRichMessage(WwRichmessageBase.RichMessage message)
  {
    richMessage = message;
  }
  
  public static boolean handleJumpCode(Activity activity, Uri uri)
  {
    // Returns true when the URI's jump code was consumed here, and false when the caller should go
    // on. No code, or a code whose account id equals the current account's, gives false. An
    // account id of 0 or less shows an invalid-code toast, while a positive id for another account
    // is only logged. Both cases return true, so for example a code that maps to id 0 stops the
    // caller after the toast.
    String jumpCode = UrlFormatter.fromUri(uri).getParam("jump_code");
    Logger7.info("AppInteractHelper", "jumpCode: ", jumpCode);
    if (StringUtils3.isBlankString(jumpCode)) {
      return false;
    }
    long vid = GrandProfileService.getService().GetVidFromSchemaCode(jumpCode);
    Logger7.info("AppInteractHelper", "GetVidFromSchemaCode: ", vid);
    if (vid == AccountProvider.getInstance().getVid()) {
      return false;
    }
    if (vid <= 0L)
    {
      Logger7.info("AppInteractHelper", "shouldHandleJumpCode vid invalid : ", vid);
      ToastUtil2.showToast(WwUtil.getString(StringIds4.invalidJumpCode));
    }
    else
    {
      Logger7.info("AppInteractHelper", "handleSchemeAfterChangeEnterprise, not handled");
    }
    return true;
  }
  
  public static void sendPendingRichMessage(long conversationId)
  {
    // Sends the pending rich message as text to the conversation with this local id and then
    // clears it. Both a cached conversation and a pending message are required, which also means
    // buildShareParam returns non-null options here.
    ConversationItem2 conversationItem = ConversationManager2.getInstance().getConversationItem(conversationId);
    if (conversationItem != null && getRichMessage() != null)
    {
      SendOptions sendOptions = buildShareParam();
      MessageManager.getMsg().sendTextualMessage(null, conversationItem.getLocalId(), sendOptions.getRichMessage(), sendOptions, null);
      setRichMessage(null);
    }
  }
  
  public static void openFilePreview(Activity activity, String fileName, String fileId, long fileSize, String url, String fallbackUrl, boolean enableOperation, String[] menuItems, boolean safeFlag)
  {
    // Convenience form without extra menu items, APK opening or known-file preview.
    openFileDownloadPreview(activity, fileName, fileId, fileSize, url, fallbackUrl, enableOperation, menuItems, null, safeFlag, false, false);
  }
  
  public static void openFileDownloadPreview(Activity activity, String fileName, String fileId, long fileSize, String url, String fallbackUrl, boolean enableOperation, String[] menuItems, String[] extraItems, boolean safeFlag, boolean allowApk, boolean previewKnownFile)
  {
    // Previews in the app only when fileName is non-empty, does not end in .bin, ends in .apk only
    // if allowApk is set, and url is empty, an absolute path or starts with "http", which covers
    // https. previewKnownFile selects the known-file viewer. Otherwise the download preview
    // receives fileSize for both size arguments, and a failure only shows a toast. Anything else
    // that has a URL goes to an external VIEW intent. For example, "report.pdf" over https
    // previews in the app, while "setup.apk" without allowApk goes external.
    if (!TextUtils.isEmpty(fileName) && (!fileName.toLowerCase().endsWith(".apk") || allowApk) && !fileName.toLowerCase().endsWith(".bin") && (TextUtils.isEmpty(url) || url.startsWith("/") || url.toLowerCase().startsWith("http")))
    {
      if (previewKnownFile)
      {
        FileDownloadManager.getInstance().previewKnownFile(activity, enableOperation, safeFlag, 11, menuItems, url);
      }
      else
      {
        try
        {
          FileDownloadManager.getInstance().startFileDownloadPreviewActivity(activity, fileName, fileId, fileSize, fileSize, url, fallbackUrl, null, 11, enableOperation, menuItems, extraItems, safeFlag);
        }
        catch (Throwable throwable)
        {
          ToastUtil2.showToast(StringIds4.openFileFailed);
          Logger7.debug("AppInteractHelper", "onDownloadStart: ", throwable);
        }
      }
      return;
    }
    if (url != null)
    {
      // A blob: URL is replaced by fallbackUrl for the external intent.
      Uri uri = Uri.parse(url.toLowerCase().startsWith("blob:") ? fallbackUrl : url);
      Intent intent = new Intent("android.intent.action.VIEW", uri);
      intent.addCategory("android.intent.category.BROWSABLE");
      // When the VIEW intent would resolve to the system downloads UI and RomUtil asks for a
      // browser fallback, the intent is pointed at the stock browser activity instead.
      if ("com.android.providers.downloads.ui".equals(intent.resolveActivity(activity.getPackageManager()).getPackageName()) && RomUtil.needBrowserFallback()) {
        intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
      }
      activity.startActivity(intent);
    }
  }
  
  public static String transUrl(String url)
  {
    try
    {
      if (TextUtils.isEmpty(Uri.parse(url).getScheme()) && !url.contains("://")) {
        url = "http://" + url;
      }
    }
    catch (Throwable throwable)
    {
      Logger3.debug("AppInteractHelper", "transUrl", throwable.getMessage());
    }
    return url;
  }
  
  public static String resolveExternalPath(String path)
  {
    // Replaces a virtual storage prefix with the external storage root. Only the first alias found
    // is handled, and String.replace swaps every occurrence of it. The order matters: "/external"
    // is a prefix of the two longer external aliases, so testing it first would leave "_files" or
    // "_path" behind. For example, "/external_files/a.jpg" becomes the root followed by "/a.jpg".
    // Null returns "", and a path with no alias comes back unchanged.
    if (path == null) {
      return "";
    }
    if (path.contains("/device_storage")) {
      path = path.replace("/device_storage", FileUtil.getExternalStorageRoot(-1, "", ""));
    } else if (path.contains("/external_files")) {
      path = path.replace("/external_files", FileUtil.getExternalStorageRoot(-1, "", ""));
    } else if (path.contains("/external_path")) {
      path = path.replace("/external_path", FileUtil.getExternalStorageRoot(-1, "", ""));
    } else if (path.contains("/external")) {
      path = path.replace("/external", FileUtil.getExternalStorageRoot(-1, "", ""));
    }
    return path;
  }
  
  public static void fetchInviteContent(InviteContentCallback callback)
  {
    // Requests the invite content (arguments 17 and 4) from the team service and passes only the
    // link to the callback on success. A failure shows a fixed toast and the callback is never
    // called, so callers must not wait on it.
    EnterpriseMgrProvider.getInstance().getTeamService().GetInviteContent(17, 4, (errCode, inviteLink, extra1, extra2, extra3) -> {
      Logger3.info("AppInteractHelper", "GetInviteContent", errCode, inviteLink);
      if (errCode == 0) {
        callback.onResult(inviteLink);
      } else {
        ToastUtil2.showToast("\u83b7\u53d6\u94fe\u63a5\u5931\u8d25");
      }
    });
  }
  
  public static Context getContext()
  {
    // Same as getAppContext.
    return getAppContext();
  }
  
  public static void checkActivationDialog(ICommonBooleanCallback callback)
  {
    // Alias for checkShowDialog.
    checkShowDialog(callback);
  }
  
  public static ShareMessageParams getCurrentShareItem()
  {
    return shareItem;
  }
  
  public static ShareMessageParams setShareItem(ShareMessageParams item)
  {
    // Replaces the pending share and returns the same object, so the caller can keep setting
    // fields on it.
    shareItem = item;
    return item;
  }
  
  public static void invokeShareToItems(AppInteractHelper helper, IContactItem[] items, SendResult result, Callbacks.CommonCallback callback)
  {
    // These static invokers forward to the instance methods of the helper they are given.
    // Anonymous classes and separate callback types use them to make the call with an explicit
    // instance.
    helper.shareToItems(items, result, callback);
  }
  
  public static void invokeFetchWxaShareInfo(AppInteractHelper helper, String appid, String activityId, IContactItem[] items, Runnable callback)
  {
    helper.fetchWxaShareInfo(appid, activityId, items, callback);
  }
  
  public static void invokeShareToMultiple(AppInteractHelper helper, Activity activity, IContactItem[] items, SendResult result, Callbacks.CommonCallback callback, boolean byUsers)
  {
    helper.shareToMultiple(activity, items, result, callback, byUsers);
  }
  
  public static void invokeHandleShareSelectResult(AppInteractHelper helper, Intent intent, Callbacks.CommonCallback callback, Activity activity, SendResult result, int mode, boolean flag)
  {
    helper.handleShareSelectResult(intent, callback, activity, result, mode, flag);
  }
  
  public static void invokeCheckAndShare(AppInteractHelper helper, Activity activity, long conversationId, SendResult result)
  {
    helper.checkAndShare(activity, conversationId, result);
  }
  
  public static void finishCurrentActivity(Context context)
  {
    // Leaves the current screen by going to the main screen; closeToMain covers the non-Activity
    // case.
    closeToMain(context);
  }
  
  public static ForwardMessageProto.ForwardMessage buildForwardMessage(ShareMessageParams item, WWMediaConversation conversation)
  {
    // Converts one SDK conversation entry into a forward-record proto: the sender's avatar, name
    // and time first, then the content chosen by the entry's message type. A null message yields a
    // record with only those header fields, and unknown types leave the content type unset. Merged
    // records recurse, so nested record lists become nested forward messages.
    ForwardMessageProto.ForwardMessage message = new ForwardMessageProto.ForwardMessage();
    byte[] avatarData = conversation.avatarData;
    if (avatarData != null)
    {
      message.avatarData = avatarData;
      Logger7.info("AppInteractHelper", "buildForwardMessage, avatarData: " + conversation.avatarData.length);
    }
    String avatarPath = conversation.avatarPath;
    if (avatarPath != null)
    {
      message.avatarUrl = avatarPath;
      Logger7.info("AppInteractHelper", "buildForwardMessage, avatarPath: " + conversation.avatarPath);
    }
    String name = conversation.name;
    if (name != null)
    {
      message.name = name;
      Logger7.info("AppInteractHelper", "buildForwardMessage, name: " + conversation.name);
    }
    // The date is in milliseconds and the proto stores whole seconds, so 5,500 ms becomes 5. The
    // int cast limits the value to what fits in 32 bits.
    message.time = (int) (conversation.date / 1000L);
    WWMediaMessage mediaMessage = conversation.message;
    if (mediaMessage == null) {
      return message;
    }
    switch (mediaMessage.getType())
    {
      case 1:
      {
        // Text becomes content type 0 with a rich-message extension, after its expression codes
        // are converted and formatted.
        message.contenttype = 0;
        WWMediaText text = (WWMediaText) conversation.message;
        WwRichmessageBase.RichMessage textMessage = MessageManager.getMsg().buildTextualMessage(MessageManager.getMsg().formatExpressionText(MessageManager.getMsg().convertToCH_ExpressionManager(text.text)));
        message.setExtension(ForwardMessageProto.rICHMESSAGE, textMessage);
        break;
      }
      case 2:
      {
        // The image path is resolved in three steps: the real path of filePath, then filePath
        // itself, then the inline fileData written to a temp file. That file is named by fileName
        // or, when fileName is empty, by the current time in milliseconds.
        WWMediaFile image = (WWMediaImage) conversation.message;
        String path = "";
        try
        {
          path = getRealSharePath(Uri.parse(image.filePath));
        }
        catch (Throwable ignored) {}
        if (TextUtils.isEmpty(path)) {
          path = image.filePath;
        }
        if (TextUtils.isEmpty(path))
        {
          byte[] fileData = image.fileData;
          if (fileData != null && fileData.length > 0)
          {
            path = FileDownloadManager.getInstance().getTempDownloadFilePath(TextUtils.isEmpty(image.fileName) ? "" + System.currentTimeMillis() : image.fileName);
            FileUtil.writeFile(path, image.fileData);
          }
        }
        Point size = ImageUtils.getImageSize(path);
        WwRichmessage.FileMessage fileMessage = MessageManager.getMsg().buildFileMessage(path, size.x, size.y, 0);
        if (!TextUtils.isEmpty(image.fileName)) {
          fileMessage.fileName = image.fileName.getBytes();
        }
        if (fileMessage == null) {
          break;
        }
        message.contenttype = MessageManager.getMsg().transformImageMessageType(fileMessage);
        message.setExtension(ForwardMessageProto.fILEMESSAGE, fileMessage);
        break;
      }
      case 5:
      {
        // Link fields are copied only when present. Strings are stored as bytes in the platform
        // default charset through String.getBytes, and the content type is 13.
        WWMediaLink link = (WWMediaLink) conversation.message;
        LinkMessageProto.LinkMessage linkMessage = new LinkMessageProto.LinkMessage();
        String title = link.title;
        if (title != null) {
          linkMessage.title = title.getBytes();
        }
        String webpageUrl = link.webpageUrl;
        if (webpageUrl != null) {
          linkMessage.linkUrl = webpageUrl.getBytes();
        }
        String description = link.description;
        if (description != null) {
          linkMessage.description = description.getBytes();
        }
        String thumbUrl = link.thumbUrl;
        if (thumbUrl != null) {
          linkMessage.imageUrl = thumbUrl.getBytes();
        }
        byte[] thumbData = link.thumbData;
        if (thumbData != null) {
          linkMessage.imageData = thumbData;
        }
        message.contenttype = 13;
        message.setExtension(ForwardMessageProto.lINKMESSAGE, linkMessage);
        break;
      }
      case 6:
      {
        // Files use the same three-step path resolution as images, but build the file message
        // without dimensions and use content type 8.
        WWMediaFile file = (WWMediaFile) conversation.message;
        String path = "";
        try
        {
          path = getRealSharePath(Uri.parse(file.filePath));
        }
        catch (Throwable ignored) {}
        if (TextUtils.isEmpty(path)) {
          path = file.filePath;
        }
        if (TextUtils.isEmpty(path))
        {
          byte[] fileData = file.fileData;
          if (fileData != null && fileData.length > 0)
          {
            path = FileDownloadManager.getInstance().getTempDownloadFilePath(TextUtils.isEmpty(file.fileName) ? "" + System.currentTimeMillis() : file.fileName);
            FileUtil.writeFile(path, file.fileData);
          }
        }
        WwRichmessage.FileMessage fileMessage = MessageManager.getMsg().buildFileMessage(path, 0, 0, 0);
        if (!TextUtils.isEmpty(file.fileName)) {
          fileMessage.fileName = file.fileName.getBytes();
        }
        if (fileMessage == null) {
          break;
        }
        message.contenttype = 8;
        message.setExtension(ForwardMessageProto.fILEMESSAGE, fileMessage);
        break;
      }
      case 7:
      {
        // Video paths are resolved the same way; the thumbnail is named with the current time, and
        // the content type is 5.
        WWMediaFile video = (WWMediaVideo) conversation.message;
        String path = "";
        try
        {
          path = getRealSharePath(Uri.parse(video.filePath));
        }
        catch (Throwable ignored) {}
        if (TextUtils.isEmpty(path)) {
          path = video.filePath;
        }
        if (TextUtils.isEmpty(path))
        {
          byte[] fileData = video.fileData;
          if (fileData != null && fileData.length > 0)
          {
            path = FileDownloadManager.getInstance().getTempDownloadFilePath(TextUtils.isEmpty(video.fileName) ? "" + System.currentTimeMillis() : video.fileName);
            FileUtil.writeFile(path, video.fileData);
          }
        }
        String thumbPath = AlbumBucketLoader.createVideoThumb("" + System.currentTimeMillis(), path, AccountProvider.getInstance().getVid());
        WwRichmessage.VideoMessage videoMessage = MessageManager.getMsg().buildVideoMessage(path, thumbPath);
        message.contenttype = 5;
        message.setExtension(ForwardMessageProto.vIDEOMESSAGE, videoMessage);
        break;
      }
      case 9:
      {
        // Each child is converted recursively, and the list becomes a ForwardMessages extension
        // with content type 4. A trailing chat-record suffix string is removed from the title
        // before it is stored, and the shortened title is written back into convs. An empty child
        // list leaves this record without content.
        WWMediaMergedConvs convs = (WWMediaMergedConvs) conversation.message;
        List<WWMediaConversation> messages = convs.messages;
        if (messages != null && messages.size() > 0)
        {
          List<ForwardMessageProto.ForwardMessage> list = new ArrayList<>();
          for (WWMediaConversation child : convs.messages)
          {
            ForwardMessageProto.ForwardMessage childMessage = buildForwardMessage(item, child);
            if (childMessage == null) {
              continue;
            }
            list.add(childMessage);
          }
          if (list.size() < 1) {
            break;
          }
          ForwardMessageProto.ForwardMessages forwardMessages = new ForwardMessageProto.ForwardMessages();
          ForwardMessageProto.ForwardMessage[] messageArray = new ForwardMessageProto.ForwardMessage[list.size()];
          for (int i = 0; i < list.size(); i++) {
            messageArray[i] = list.get(i);
          }
          forwardMessages.messages = messageArray;
          String title = convs.title;
          if (title != null)
          {
            // For example, a title made of "Team" followed by the suffix string is cut to "Team";
            // a title without the suffix is kept whole.
            int suffixId = StringIds4.chatRecordSuffix;
            if (title.endsWith(WwUtil.getString(suffixId)))
            {
              String fullTitle = convs.title;
              convs.title = fullTitle.substring(0, fullTitle.length() - WwUtil.getString(suffixId).length());
            }
            forwardMessages.messageTitle = convs.title.getBytes();
          }
          message.contenttype = 4;
          message.setExtension(ForwardMessageProto.fORWARDMESSAGES, forwardMessages);
        }
        break;
      }
      case 10:
      {
        // The location's title and address are copied as bytes, and its coordinates and zoom as
        // they are, with content type 6.
        WWMediaLocation location = (WWMediaLocation) conversation.message;
        WwRichmessage.LocationMessage locationMessage = new WwRichmessage.LocationMessage();
        String title = location.title;
        if (title != null) {
          locationMessage.title = title.getBytes();
        }
        String address = location.address;
        if (address != null) {
          locationMessage.address = address.getBytes();
        }
        locationMessage.latitude = location.latitude;
        locationMessage.longitude = location.longitude;
        locationMessage.zoom = location.zoom;
        message.contenttype = 6;
        message.setExtension(ForwardMessageProto.lOCATIONMESSAGE, locationMessage);
        break;
      }
      case 11:
      {
        // Mini program entries use content type 78 and wrap the program data in a link message.
        // The HD image is written to a fixed temp file so that its bounds can be read. The
        // thumbnail size and path are set only when both dimensions are positive, and any failure
        // there is ignored.
        message.contenttype = 78;
        WWMediaMiniProgram miniProgram = (WWMediaMiniProgram) conversation.message;
        WeAppMessageProto.WeAppMessage weAppMessage = new WeAppMessageProto.WeAppMessage();
        String username = miniProgram.username;
        if (username != null) {
          weAppMessage.username = username;
        }
        String path = miniProgram.path;
        if (path != null) {
          weAppMessage.pagepath = path;
        }
        String iconUrl = miniProgram.iconUrl;
        if (iconUrl != null) {
          weAppMessage.weappIconUrl = iconUrl;
        }
        String title = miniProgram.title;
        if (title != null) {
          weAppMessage.title = title;
        }
        String appName = miniProgram.name;
        if (appName != null) {
          weAppMessage.appName = appName;
        }
        weAppMessage.type = 2;
        String description = miniProgram.description;
        if (description != null) {
          weAppMessage.desc = description;
        }
        try
        {
          String tempDownloadFilePath = FileDownloadManager.getInstance().getTempDownloadFilePath("wxatemp");
          FileUtil.writeFile(tempDownloadFilePath, miniProgram.hdImageData);
          BitmapFactory.Options options = BitmapUtil.decodeBounds(tempDownloadFilePath);
          int outWidth = options.outWidth;
          if (outWidth > 0)
          {
            int outHeight = options.outHeight;
            if (outHeight > 0)
            {
              weAppMessage.thumbWidth = outWidth;
              weAppMessage.thumbHeight = outHeight;
              weAppMessage.thumbUrl = tempDownloadFilePath;
            }
          }
        }
        catch (Throwable ignored) {}
        // The program type is copied, and counted for types 1 and 2, only when the
        // disable_weapp_pkginfo_type option is blank or "0".
        String configOption = ConfigManager2.getInstance().getConfigOption("disable_weapp_pkginfo_type");
        if (StringUtils3.isEqual(StringUtils3.isBlankString(configOption) ? "0" : configOption, "0"))
        {
          int miniProgramType = miniProgram.miniProgramType;
          weAppMessage.pkginfoType = miniProgramType;
          if (miniProgramType == 2) {
            SS.reportCount(79505997, "demo_minipro_from_Sdk", 1);
          } else if (miniProgramType == 1) {
            SS.reportCount(79505997, "dev_minipro_from_Sdk", 1);
          }
        }
        LinkMessageProto.LinkMessage linkMessage = new LinkMessageProto.LinkMessage();
        linkMessage.setExtension(LinkMessageProto.wEAPPMESSAGE, weAppMessage);
        linkMessage.linkUrl = ByteStringUtil.toBytes(miniProgram.webpageUrl);
        message.setExtension(ForwardMessageProto.lINKMESSAGE, linkMessage);
        TraceLogger.debug("AppInteractHelper", "buildForwardMessage WWMediaMiniProgram type", miniProgram.miniProgramType, miniProgram.username);
        TraceLogger.debug("AppInteractHelper", "buildForwardMessage WeAppMessage", weAppMessage);
        break;
      }
      default:
        break;
    }
    return message;
  }
  
  public static List<WwMessage.Message> convertForwardMessages(List<ForwardMessageProto.ForwardMessage> list)
  {
    // Returns null for an empty list or when the conversion throws, so the caller's messages list
    // may end up null.
    if (ListUtils.isEmpty(list)) {
      return null;
    }
    try
    {
      return MessageManager.getMsg().convertForwardMessagesToMessages(list);
    }
    catch (Throwable throwable)
    {
      Logger3.warn("AppInteractHelper", throwable);
      return null;
    }
  }
  
  public ShareMessageParams getShareItemInstance()
  {
    // Instance accessor for the static shareItem.
    return shareItem;
  }
  
  public void onShareActivityResult(Activity activity, int requestCode, Intent intent)
  {
    // Routes activity results by request code. 100 handles the selected share targets with a new
    // SendResult and mode -1. 101 returns the selected contacts' names and emails. 1000 reopens
    // the main screen to create a conversation. Other codes are ignored, and the result code
    // itself is not examined.
    if (requestCode != 100)
    {
      if (requestCode != 101)
      {
        if (requestCode == 1000) {
          handleCreateConversationResult(activity, intent);
        }
      }
      else
      {
        handleSelectedContactsResult(activity, intent);
      }
    }
    else
    {
      handleSelectedItemsResult(intent, null, activity, new SendResult(), -1);
    }
  }
  
  public void showShareDialog(final Activity activity, String title, boolean showStayButton, final ICommonBooleanCallback callback)
  {
    // Shows the post-share dialog for shareItem. The back button reports true to the callback or,
    // when there is no callback, moves the task to the back. The stay button is wired only when
    // showStayButton is set, and it reports false. The dialog has no title bar (window feature 1),
    // ignores outside touches but can be cancelled with the back key, and uses a fixed width with
    // wrap-content height.
    if (shareItem == null)
    {
      Logger7.warn("AppInteractHelper", "doshare", "mShareItem is null");
      return;
    }
    if (activity == null) {
      return;
    }
    int appNameId = StringIds4.appName;
    final WwDialog dialog = new WwDialog(activity);
    dialog.requestWindowFeature(1);
    dialog.setCanceledOnTouchOutside(false);
    dialog.setCancelable(true);
    View view = LayoutInflater.from(activity).inflate(FragmentLayoutIds.shareStayDialog, null);
    dialog.setContentView(view, new ViewGroup.LayoutParams(WwUtil.getDimensionPixelSize(DimenIds.dialogWidth), -2));
    TextView titleView = (TextView) view.findViewById(ViewIds.titleText);
    if (!StringUtils3.isBlankString(title)) {
      titleView.setText(title);
    }
    TextView backView = (TextView) view.findViewById(ViewIds.backButton);
    ShareMessageParams current = shareItem;
    // A null source-app label is replaced by "", so the back button text always has a value to
    // format.
    if (current.nickname == null) {
      current.nickname = "";
    }
    backView.setText(WwUtil.formatString(StringIds4.backToSourceApp, shareItem.nickname));
    backView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clickedView)
      {
        if (callback != null) {
          callback.onResult(true);
        } else {
          activity.moveTaskToBack(true);
        }
        dialog.dismiss();
      }
    });
    if (showStayButton)
    {
      TextView stayView = (TextView) view.findViewById(ViewIds.stayButton);
      stayView.setText(WwUtil.formatString(StringIds4.stayInApp, WwUtil.getString(appNameId)));
      stayView.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View clickedView)
        {
          if (callback != null) {
            callback.onResult(false);
          }
          dialog.dismiss();
        }
      });
    }
    dialog.show();
  }
  
  public final void handleCreateConversationResult(Activity activity, Intent intent)
  {
    // Restarts the main screen in create-conversation mode. The selection is read from
    // ObjectCache, stored again under the same key for the main screen, and flagged on the intent.
    // A missing value, or one of the wrong type whose cast failure is caught, stops here with no
    // launch.
    if (intent == null) {
      return;
    }
    Parcelable[] selectResult = null;
    try
    {
      selectResult = (Parcelable[]) ObjectCache.getInstance().get("extra_key_select_result");
    }
    catch (Exception exception)
    {
      Logger7.warn("AppInteractHelper", "handleCreateConversation:", exception);
    }
    if (selectResult == null) {
      return;
    }
    Intent mainIntent = MainActivityIntents.obtainMainIntent(false, false);
    if (selectResult != null)
    {
      mainIntent.putExtra("extra_key_create_conversation", true);
      ObjectCache.getInstance().put("extra_key_select_result", selectResult);
    }
    WwUtil.startActivitySafely(mainIntent);
  }
  
  public void showThirdPartyShareDialog(final Activity activity, final long conversationId)
  {
    // Shows the favorites share confirmation. On confirm, and only if sending to the conversation
    // is allowed, it shares with the stay dialog unless the current share item asks to hide it.
    FavoriteManager.getInstance().showThirdShareDialog(activity, conversationId, null, shareItem, new CollectionConfirmCallback()
    {
      @Override
      public void onConfirm(boolean confirmed, SendResult result)
      {
        if (confirmed && MessageManager.getMsg().checkMessageSendValidity(activity, conversationId)) {
          AppInteractHelper.this.doShare(activity, conversationId, AppInteractHelper.getCurrentShareItem() == null || !AppInteractHelper.getCurrentShareItem().hideStayDialog);
        }
      }
    });
  }
  
  public final void shareToMultiple(Activity activity, IContactItem[] items, SendResult result, Callbacks.CommonCallback callback, boolean byUsers)
  {
    // Shares to several selected items. With byUsers, the user ids are collected and looked up
    // with scene 8, and ShareUserLookupCallback continues from there. Otherwise each item is
    // handled on its own: conversation items share directly by item id, and user items share to
    // their existing conversation or have the user looked up first. A null or empty array does
    // nothing. A non-null callback is kept weakly for doShare.
    if (items != null && items.length >= 1)
    {
      WwRichmessageBase.RichMessage noMessage = null;
      int i = 0;
      if (byUsers)
      {
        setRichMessage(result != null ? result.getRichMessage() : noMessage);
        List<Long> userIds = new ArrayList<>();
        for (IContactItem item : items)
        {
          if (item.getType() == 1) {
            userIds.add(Long.valueOf(item.getItemId()));
          }
        }
        long[] ids = new long[userIds.size()];
        for (; i < userIds.size(); i++) {
          ids[i] = userIds.get(i);
        }
        UserManagerProvider.getUserManager().getUserByIdWithScene(ids, 8, 0L, new ShareUserLookupCallback(this, activity, result));
      }
      else
      {
        for (IContactItem item : items)
        {
          // The pending text is set again for every item because each share through checkAndShare
          // clears it. This keeps the text attached to every conversation shared to in this loop.
          setRichMessage(result == null ? null : result.getRichMessage());
          int type = item.getType();
          if (type != 1)
          {
            if (type == 3) {
              checkAndShare(activity, item.getItemId(), result);
            }
          }
          else
          {
            ConversationItem2 conversationItem = ConversationManager2.getInstance().getConversationItemByRemoteId(item.getItemId());
            if (conversationItem != null) {
              checkAndShare(activity, conversationItem.getLocalId(), result);
            } else {
              UserManagerProvider.getUserManager().getUserByIdWithScene(new long[] { item.getItemId() }, 8, 0L, new ForwardUserLookupCallback(this, activity, result));
            }
          }
        }
      }
      if (callback != null) {
        callbackRef = new WeakReference<>(callback);
      }
    }
  }
  
  public final void shareToItems(IContactItem[] items, SendResult result, Callbacks.CommonCallback callback)
  {
    // Shares to the selected items one by one. Conversation items share the current item after the
    // conversation is prepared, show a toast on success, and clear the share item 200 ms later.
    // They instead just open the chat when there is no share item or it asks only to open the
    // conversation. User items are collected, and a chat with those users is opened. A non-null
    // callback is kept weakly.
    List users = new ArrayList<>();
    setRichMessage(result == null ? null : result.getRichMessage());
    for (final IContactItem item : items)
    {
      int type = item.getType();
      if (type != 1)
      {
        if (type == 3)
        {
          if (callback != null) {
            callbackRef = new WeakReference<>(callback);
          }
          ShareMessageParams current = shareItem;
          if (current != null && !current.openConversationOnly)
          {
            ConversationPreparer.prepare((ConversationItem2) item.getContactData(), new ICommonStringCallback()
            {
              @Override
              public void onResult(int errCode, String errMsg)
              {
                try
                {
                  if (AppInteractHelper.shareCurrentItem(WwUtil.getTopActivity(), item.getItemId(), false)) {
                    ToastUtil2.showToast(StringIds4.shareSucceeded, 0);
                  }
                }
                catch (Throwable throwable)
                {
                  TraceLogger.error("AppInteractHelper", "tryToShareForSingle", throwable);
                }
                // The share item is cleared 200 ms after the attempt, whether it succeeded,
                // returned false or threw.
                ThreadUtil.postDelayed(new Runnable()
                {
                  @Override
                  public void run()
                  {
                    AppInteractHelper.this.clearShareItem();
                  }
                }, 200L);
              }
            });
          }
          else
          {
            MessageManager.getMsg().startActivityByConversation_MessageListActivity(item.getItemId(), 2, true);
          }
        }
      }
      else
      {
        users.add(item.getUser());
      }
    }
    if (!WwUtil.isListEmpty(users))
    {
      User[] userArray = (User[]) users.toArray(new User[users.size()]);
      if (callback != null) {
        callbackRef = new WeakReference<>(callback);
      }
      // shareItem.shareName is read here, so this step needs a pending share item.
      MessageManager.getMsg().startActivityByUser_MessageListActivity(null, shareItem.shareName, userArray, 0L, new ConversationStartCallback()
      {
        @Override
        public void onResult(int errCode, String errMsg) {}
      }, 2);
    }
  }
  
  public boolean updateShareItemFromIntent(Intent intent, String packageName)
  {
    // Builds a new share item from a SEND, SEND_MULTIPLE or VIEW intent that has a MIME type, and
    // returns whether the item is usable. The share type comes from the MIME prefix: text 1, image
    // 3, video 2, anything else 4; for example "image/png" gives 3. The source app's label is
    // looked up only for other packages, and a failed lookup leaves the name null.
    boolean result = false;
    if (intent != null && intent.getType() != null && (isShareIntent(intent) || isViewIntent(intent)))
    {
      String type = intent.getType();
      ShareMessageParams item = new ShareMessageParams();
      if (!TextUtils.equals(packageName, WwUtil.appContext.getPackageName()))
      {
        try
        {
          PackageInfo packageInfo = WwUtil.appContext.getPackageManager().getPackageInfo(packageName, 128);
          item.nickname = WwUtil.appContext.getPackageManager().getApplicationLabel(packageInfo.applicationInfo).toString();
        }
        catch (Throwable throwable)
        {
          Logger7.warn("AppInteractHelper", throwable);
        }
      }
      item.mimeType = intent.getType();
      item.packageName = packageName;
      item.mediaType = intent.getIntExtra("share_from_id", 0);
      if ((item.shareName = intent.getStringExtra("share_name")) == null) {
        item.shareName = "";
      }
      if (type.startsWith("text")) {
        item.shareType = 1;
      } else if (type.startsWith("image")) {
        item.shareType = 3;
      } else if (type.startsWith("video")) {
        item.shareType = 2;
      } else {
        item.shareType = 4;
      }
      if (!isSendIntent(intent) && !isViewIntent(intent))
      {
        // SEND_MULTIPLE always shares as images, whatever the MIME type. Every stream must resolve
        // to a safe path. The first URI and path represent the share, each path is added and
        // size-checked, and more than 9 paths are refused; for example, 10 images show a toast and
        // return false. The item becomes shareItem, and a true result needs a first path.
        if (isSendMultipleIntent(intent))
        {
          ArrayList<Uri> streams = intent.getParcelableArrayListExtra("android.intent.extra.STREAM");
          item.shareType = 3;
          item.content = intent.getStringExtra("android.intent.extra.TEXT");
          if (streams != null)
          {
            for (Uri uri : streams)
            {
              String path = getRealSharePath(uri);
              if (!WwUtil.isSafeSharePath(path))
              {
                ToastUtil2.showToast(StringIds4.unsupportedShareFile, 2);
                return false;
              }
              Uri firstUri = item.uri;
              if (firstUri != null) {
                uri = firstUri;
              }
              item.uri = uri;
              String firstPath = item.path;
              if (firstPath == null) {
                firstPath = path;
              }
              item.path = firstPath;
              if (path != null)
              {
                item.userIds.add(path);
                if (checkFilePathSizeLimit(path, item.shareType)) {
                  return false;
                }
              }
            }
          }
          if (item.userIds.size() > 9)
          {
            ToastUtil2.showToast(StringIds4.tooManyImages, 2);
            return false;
          }
          shareItem = item;
          if (item.path != null) {
            result = true;
          }
        }
        return result;
      }
      // SEND and VIEW carry one URI, taken from the data for VIEW and from EXTRA_STREAM for SEND,
      // plus any EXTRA_TEXT.
      item.content = intent.getStringExtra("android.intent.extra.TEXT");
      if (isViewIntent(intent)) {
        item.uri = intent.getData();
      } else {
        item.uri = (Uri) intent.getParcelableExtra("android.intent.extra.STREAM");
      }
      // When the resolved path is not an existing file, the URI's own path is tried after
      // resolveExternalPath maps its virtual storage prefix.
      if (!FileUtil.isFileExist(item.path = getRealSharePath(item.uri)))
      {
        Uri uri = item.uri;
        if (uri != null && uri.getPath() != null) {
          item.path = resolveExternalPath(item.uri.getPath());
        }
      }
      String path = item.path;
      // A path that fails the safety check is refused with a toast before the item is stored.
      if (path != null && !WwUtil.isSafeSharePath(path))
      {
        ToastUtil2.showToast(StringIds4.unsupportedShareFile, 2);
        return false;
      }
      if (path != null) {
        item.userIds.add(path);
      }
      // shareItem is replaced before the size check, so a false result below still leaves this
      // item pending.
      shareItem = item;
      // Text with blank content is re-typed as a file share. For example, a text/plain stream
      // without EXTRA_TEXT becomes type 4 and then needs a path.
      if (item.shareType == 1 && StringUtils3.isBlankString(item.content)) {
        item.shareType = 4;
      }
      int shareType = item.shareType;
      // Non-text shares need a path within the size limit; otherwise false is returned.
      if (shareType != 1)
      {
        String filePath = item.path;
        if (filePath == null || checkFilePathSizeLimit(filePath, shareType)) {
          return result;
        }
      }
      result = true;
    }
    return result;
  }
  
  public boolean updateShareItemFromMessage(WWMediaMessage message, String from, String appPackage)
  {
    // Builds a share item from an SDK media message and returns whether it is usable. If
    // fillShareItem attaches an extraData handler, that handler owns the share and its handleShare
    // result is returned. Otherwise the message type picks the share type: text 1, image 3, video
    // 2, file 4, merged records 6, location 7. Type 8 unwraps the inner message and recurses, and
    // unknown types return false without replacing shareItem.
    boolean result = false;
    if (message == null) {
      return false;
    }
    int type = message.getType();
    ShareMessageParams item = new ShareMessageParams();
    item.nickname = from;
    item.packageName = appPackage;
    item.mediaMessage = message;
    MessageManager.getMsg().fillShareItem(item);
    ShareItemBase<?> extraData = item.extraData;
    if (extraData != null)
    {
      shareItem = item;
      return extraData.handleShare(WwUtil.getTopActivity());
    }
    Logger7.info("AppInteractHelper", "updateShareItemFromIntent, from: " + from + ", appPkg: " + appPackage + ", msg: " + message);
    if (type == 1)
    {
      // Messages from one particular source package also add a usage count; the sharing itself is
      // the same for every source.
      if (TextUtils.equals(appPackage, "com.tencent.mm")) {
        StatisticsUtil.reportCount(78502564, "wechat_other_share_to_wxwork", 1);
      }
      item.shareType = 1;
      WWMediaText text = (WWMediaText) message;
      item.content = MessageManager.getMsg().convertToCH_ExpressionManager(text.text);
    }
    else if (type == 2)
    {
      if (TextUtils.equals(appPackage, "com.tencent.mm")) {
        StatisticsUtil.reportCount(78502564, "wechat_pic_share_to_wxwork", 1);
      }
      item.shareType = 3;
      WWMediaFile file = (WWMediaImage) message;
      try
      {
        // The URI is kept on the item, while the path follows the same fallback order as
        // buildForwardMessage: real path, then raw filePath, then the inline bytes written to a
        // temp file.
        item.path = getRealSharePath(item.uri = Uri.parse(file.filePath));
      }
      catch (Throwable ignored) {}
      if (TextUtils.isEmpty(item.path)) {
        item.path = file.filePath;
      }
      if (TextUtils.isEmpty(item.path))
      {
        byte[] fileData = file.fileData;
        if (fileData != null && fileData.length > 0) {
          FileUtil.writeFile(item.path = FileDownloadManager.getInstance().getTempDownloadFilePath(TextUtils.isEmpty(file.fileName) ? "" + System.currentTimeMillis() : file.fileName), file.fileData);
        }
      }
    }
    else if (type == 7)
    {
      if (TextUtils.equals(appPackage, "com.tencent.mm")) {
        StatisticsUtil.reportCount(78502564, "wechat_other_share_to_wxwork", 1);
      }
      item.shareType = 2;
      WWMediaFile file = (WWMediaVideo) message;
      try
      {
        item.path = getRealSharePath(item.uri = Uri.parse(file.filePath));
      }
      catch (Throwable ignored) {}
      if (TextUtils.isEmpty(item.path)) {
        item.path = file.filePath;
      }
      if (TextUtils.isEmpty(item.path))
      {
        byte[] fileData = file.fileData;
        if (fileData != null && fileData.length > 0) {
          FileUtil.writeFile(item.path = FileDownloadManager.getInstance().getTempDownloadFilePath(TextUtils.isEmpty(file.fileName) ? "" + System.currentTimeMillis() : file.fileName), file.fileData);
        }
      }
    }
    else if (type == 6)
    {
      if (TextUtils.equals(appPackage, "com.tencent.mm")) {
        StatisticsUtil.reportCount(78502564, "wechat_file_share_to_wxwork", 1);
      }
      item.shareType = 4;
      WWMediaFile file = (WWMediaFile) message;
      try
      {
        // For files, imageUrl carries the file name.
        item.imageUrl = file.fileName;
        item.path = getRealSharePath(item.uri = Uri.parse(file.filePath));
      }
      catch (Throwable ignored) {}
      if (TextUtils.isEmpty(item.path)) {
        item.path = file.filePath;
      }
      if (TextUtils.isEmpty(item.path))
      {
        byte[] fileData = file.fileData;
        if (fileData != null && fileData.length > 0) {
          FileUtil.writeFile(item.path = FileDownloadManager.getInstance().getTempDownloadFilePath(TextUtils.isEmpty(file.fileName) ? "" + System.currentTimeMillis() : file.fileName), file.fileData);
        }
      }
    }
    else
    {
      if (type == 8) {
        return updateShareItemFromMessage(((WWMediaConversation) message).message, from, appPackage);
      }
      if (type == 9)
      {
        if (TextUtils.equals(appPackage, "com.tencent.mm")) {
          StatisticsUtil.reportCount(78502564, "wechat_record_share_to_wxwork", 1);
        }
        WWMediaMergedConvs convs = (WWMediaMergedConvs) message;
        List<WWMediaConversation> messages = convs.messages;
        if (messages == null || messages.size() <= 0) {
          return false;
        }
        List<ForwardMessageProto.ForwardMessage> list = new ArrayList<>();
        List<WWMediaConversation> conversations = new ArrayList<>();
        for (WWMediaConversation conversation : convs.messages)
        {
          ForwardMessageProto.ForwardMessage forwardMessage = buildForwardMessage(item, conversation);
          if (forwardMessage == null) {
            continue;
          }
          if (TextUtils.equals(appPackage, "com.tencent.mm")) {
            // Records from one particular source package are marked with confidentType 2.
            forwardMessage.confidentType = 2;
          }
          list.add(forwardMessage);
          conversations.add(conversation);
        }
        if (list.isEmpty()) {
          return false;
        }
        // With forwardType 1, the records are converted into plain messages for item.messages,
        // which shareCurrentItem sends one by one, and forwardMessages is left empty. Otherwise
        // the records stay as forward messages and are sent as one merged record.
        if (convs.forwardType == 1)
        {
          item.forwardMessages = new ArrayList<>();
          item.messages = convertForwardMessages(list);
        }
        else
        {
          item.forwardMessages = list;
        }
        String title = convs.title;
        if (title != null)
        {
          int suffixId = StringIds4.chatRecordSuffix;
          if (title.endsWith(WwUtil.getString(suffixId)))
          {
            String fullTitle = convs.title;
            convs.title = fullTitle.substring(0, fullTitle.length() - WwUtil.getString(suffixId).length());
          }
        }
        // imageUrl carries the record title, with any chat-record suffix removed.
        item.imageUrl = convs.title;
        item.shareType = 6;
      }
      else
      {
        if (type != 10) {
          return result;
        }
        if (TextUtils.equals(appPackage, "com.tencent.mm")) {
          StatisticsUtil.reportCount(78502564, "wechat_other_share_to_wxwork", 1);
        }
        WWMediaLocation location = (WWMediaLocation) message;
        // The location title goes to both the proto and imageUrl; coordinates and zoom are copied
        // as they are.
        WwRichmessage.LocationMessage locationMessage = item.locationMessage = new WwRichmessage.LocationMessage();
        String title = location.title;
        if (title != null)
        {
          locationMessage.title = title.getBytes();
          item.imageUrl = location.title;
        }
        String address = location.address;
        if (address != null) {
          item.locationMessage.address = address.getBytes();
        }
        WwRichmessage.LocationMessage target = item.locationMessage;
        target.latitude = location.latitude;
        target.longitude = location.longitude;
        target.zoom = location.zoom;
        item.shareType = 7;
      }
    }
    String path = item.path;
    if (path != null) {
      item.userIds.add(path);
    }
    shareItem = item;
    int shareType = item.shareType;
    // Text, record and location shares need no file. Other types need a path within the size
    // limit, and a failure here still leaves the item set as shareItem.
    if (shareType != 1 && shareType != 6 && shareType != 7)
    {
      String filePath = item.path;
      if (filePath == null || checkFilePathSizeLimit(filePath, shareType)) {
        return result;
      }
    }
    return true;
  }
  
  /**
   * Fills the share item from the shared message and tells the callback whether that worked; an
   * encrypted message is first decrypted by the server.
   */
  public void updateShareItemFromMessageAsync(WWMediaMessage message, String from, String appPackage, ResultCallback13<Boolean> callback)
  {
    if (message instanceof WWMediaBufferMessage)
    {
      decryptShareMessage(message, from, appPackage, callback);
      return;
    }
    // Non-buffer messages are handled synchronously, and the callback fires before this method
    // returns.
    callback.call(updateShareItemFromMessage(message, from, appPackage));
  }
  
  public void decryptShareMessage(WWMediaMessage message, String from, String appPackage, final ResultCallback13<Boolean> callback)
  {
    // Asks the conversation service to decrypt a buffer message into plain messages. A null
    // callback makes this do nothing. A failed checkArgs, a non-buffer message, a service error or
    // an empty result reports FALSE. On success each non-null result item becomes a message, and
    // an unparsable extraContent is logged and dropped from that message only. A fresh share item
    // of type 6, carrying just those messages, then replaces shareItem before TRUE is reported.
    if (callback == null) {
      return;
    }
    if (message != null && message.checkArgs())
    {
      if (message instanceof WWMediaBufferMessage)
      {
        WWMediaBufferMessage bufferMessage = (WWMediaBufferMessage) message;
        ConvProto.DecryptMutiForwardMsgReq req = new ConvProto.DecryptMutiForwardMsgReq();
        req.encryptMsgContent = bufferMessage.buffer;
        ConversationService.getService().decryptMutiForwardMsg(req, new ICommonPbParsedDataCallback<ConvProto.DecryptMutiForwardMsgRsp>()
        {
          @Override
          public void onResult(int errCode, String errMsg, ConvProto.DecryptMutiForwardMsgRsp rsp)
          {
            if (errCode == 0 && rsp != null && !ListUtils.isEmptyArray(rsp.msgList))
            {
              List<WwMessage.Message> list = new ArrayList<>(rsp.msgList.length);
              int i = 0;
              while (true)
              {
                ConvProto.SingleForwardMsgResultItem[] msgList = rsp.msgList;
                if (i >= msgList.length) {
                  break;
                }
                ConvProto.SingleForwardMsgResultItem resultItem = msgList[i];
                if (resultItem != null)
                {
                  WwMessage.Message info = new WwMessage.Message();
                  info.appinfo = StringUtils3.getBytes(resultItem.appinfo);
                  info.content = resultItem.content;
                  info.contentType = resultItem.contenttype;
                  byte[] extraContent = resultItem.extraContent;
                  if (extraContent != null && extraContent.length > 0)
                  {
                    try
                    {
                      info.extraContent = WwMessage.ExtraContent.parseFrom(extraContent);
                    }
                    catch (Throwable throwable)
                    {
                      Logger3.error("AppInteractHelper", throwable);
                    }
                  }
                  list.add(info);
                }
                i++;
              }
              ShareMessageParams item = new ShareMessageParams();
              item.messages = list;
              AppInteractHelper.setShareItem(item);
              AppInteractHelper.getCurrentShareItem().shareType = 6;
              callback.call(Boolean.TRUE);
              return;
            }
            callback.call(Boolean.FALSE);
          }
        });
        return;
      }
      callback.call(Boolean.FALSE);
      return;
    }
    Logger3.error("AppInteractHelper", "msg is invalid");
    callback.call(Boolean.FALSE);
  }
  
  public final void fetchWxaShareInfo(String appid, String activityId, IContactItem[] items, @NonNull final Runnable callback)
  {
    // Builds a share-info request for the selected targets. Conversation items send their type,
    // remote id and fw id, user items send type 0 and the user's remote id, and other items are
    // skipped. callback runs only when the request's promise resolves, and none of the response is
    // passed to it.
    WwWeapp.GetWxaShareInfoReq req = new WwWeapp.GetWxaShareInfoReq();
    req.sourceType = 1;
    req.isSecretmsg = true;
    req.appid = appid;
    req.activityId = activityId;
    List<WwWeapp.GetWxaShareInfoReq.Item> reqItems = new LinkedList<>();
    for (IContactItem item : items)
    {
      WwWeapp.GetWxaShareInfoReq.Item reqItem = new WwWeapp.GetWxaShareInfoReq.Item();
      if (3 == item.getType())
      {
        ConversationItem2 conversationItem = (ConversationItem2) item.getContactData();
        reqItem.convType = conversationItem.getConversationType();
        reqItem.remoteId = conversationItem.getRemoteId();
        reqItem.fwId = conversationItem.getFwId();
      }
      else
      {
        if (1 != item.getType()) {
          continue;
        }
        reqItem.convType = 0;
        reqItem.remoteId = item.getUser().getRemoteId();
      }
      reqItems.add(reqItem);
    }
    req.items = reqItems.toArray(new WwWeapp.GetWxaShareInfoReq.Item[reqItems.size()]);
    ShareMessageParams currentItem = shareItem;
    AppBrandNativeService.getService().GetWeAppShareInfo(req).done(new DoneCallback<WwWeapp.GetWxaShareInfoResp>()
    {
      @Override
      public void onDone(WwWeapp.GetWxaShareInfoResp resp)
      {
        callback.run();
      }
    });
  }
  
  public void handleSelectedItemsResult(Intent intent, Callbacks.CommonCallback callback, Activity activity, SendResult result, int mode)
  {
    // Handles the contact selector's result. A select listener on the share item is told about the
    // choice first; a conversation listener also receives the remote ids of the selected
    // conversations. A secret mini program share then takes its own path. Otherwise mode 1 with
    // several items goes to shareToMultiple, and every other case goes to shareToItems: any count
    // in other modes, or a single item in mode 1. Mode 1 with no items does nothing.
    if (intent == null) {
      return;
    }
    IContactItem[] selectedResultFromIntent = ContactSelectRouter.getInstance().getSelectedResultFromIntent(intent);
    ShareMessageParams current = shareItem;
    if (current != null)
    {
      ShareSelectListener selectListener = current.selectListener;
      if (selectListener != null)
      {
        if (selectListener instanceof ShareConversationSelectListener)
        {
          ArrayList<Long> remoteIds = new ArrayList<>();
          for (IContactItem item : selectedResultFromIntent)
          {
            if (item != null && item.getContactData() instanceof ConversationItem2) {
              remoteIds.add(Long.valueOf(((ConversationItem2) item.getContactData()).getRemoteId()));
            }
          }
          ((ShareConversationSelectListener) shareItem.selectListener).onConversationsSelected(remoteIds);
        }
        shareItem.selectListener.onSuccess();
      }
    }
    ShareMessageParams currentItem = shareItem;
    if (currentItem != null)
    {
      WWMediaMessage message = currentItem.mediaMessage;
      if (message instanceof WWMediaMiniProgram && ((WWMediaMiniProgram) message).isSecretMessage)
      {
        handleSecretMiniProgramShare(intent, callback, activity, result, mode);
        return;
      }
    }
    if (selectedResultFromIntent != null)
    {
      if (selectedResultFromIntent.length != 1 && mode == 1)
      {
        if (selectedResultFromIntent.length > 1) {
          // Inside this branch mode is 1, so byUsers is false and the items are shared one by one.
          shareToMultiple(activity, selectedResultFromIntent, result, callback, mode == 0 || mode == -1);
        }
      }
      else
      {
        shareToItems(selectedResultFromIntent, result, callback);
      }
    }
  }
  
  public void shareWithFileSecurityCheck(final Intent intent, final Callbacks.CommonCallback callback, final Activity activity, final SendResult result, final int mode, final boolean flag)
  {
    // Puts a one-time security notice in front of a share that includes a file. On the gray path
    // the notice is marked shown and displayed, closing its activity on dismiss, while the share
    // goes ahead straight away. On the other path the notice is marked shown, and the share runs
    // only after the user confirms it. With no file, or no notice due, the share goes ahead at
    // once.
    if (WebNavigator.getInstance().isShareItemHasFile())
    {
      if (FileSecurityService.getService().IsWWFileSecurityGray())
      {
        if (FileSecurityService.getService().IsNeedShowWWFileSecurityAlert())
        {
          // The notice is marked shown before it is displayed, so a later share skips it even if
          // this dialog is never confirmed.
          FileSecurityService.getService().updateWWFileSecurityAlertShow(true);
          UtilActivity.start(new PendingMethod()
          {
            @Override
            public void call(Object... args)
            {
              final Activity currentActivity = (Activity) args[0];
              BaseDialogUtil.showIconDialog(currentActivity, WwUtil.getDrawable(DrawableIds.securityAlertIcon), WwUtil.getString(StringIds4.wwFileSecurityTitle), WwUtil.getString(StringIds4.wwFileSecurityMessage), Integer.MAX_VALUE, WwUtil.getString(StringIds4.gotIt), "", false, false, (dialogInterface, which) -> {
                dialogInterface.dismiss();
                currentActivity.finish();
              });
            }
          }, true);
        }
      }
      else if (QyDiskService.getService().isNeedShowFileSecurityAlert())
      {
        QyDiskService.getService().updateFileSecurityAlertShow(true);
        SS.reportCount(79506103, "exposure_first_popup", 1);
        UtilActivity.start(new PendingMethod()
        {
          private void onConfirm(Intent pendingIntent, Callbacks.CommonCallback pendingCallback, Activity pendingActivity, SendResult pendingResult, int pendingMode, boolean pendingFlag, DialogInterface dialogInterface, int which)
          {
            AppInteractHelper.invokeHandleShareSelectResult(AppInteractHelper.this, pendingIntent, pendingCallback, pendingActivity, pendingResult, pendingMode, pendingFlag);
          }
          
          @Override
          public void call(Object... args)
          {
            BaseDialogUtil.showIconDialog((Activity) args[0], WwUtil.getDrawable(DrawableIds.securityAlertIcon), WwUtil.getString(StringIds4.fileSecurityTitle), WwUtil.getString(StringIds4.fileSecurityMessage), Integer.MAX_VALUE, WwUtil.getString(StringIds4.gotIt), "", false, false, (dialogInterface, which) -> onConfirm(intent, callback, activity, result, mode, flag, dialogInterface, which));
          }
        }, true);
        return;
      }
    }
    handleShareSelectResult(intent, callback, activity, result, mode, flag);
  }
  
  public final void handleSecretMiniProgramShare(Intent intent, final Callbacks.CommonCallback callback, final Activity activity, final SendResult result, int mode)
  {
    // Shares a secret mini program, which needs the activity id extra and a selection. A single
    // target first fetches share info and then shares through shareToItems. Several targets in
    // mode 0 or -1 go through shareToUsers with a ConversationSendCallback. In any other mode,
    // share info is fetched for them and they are shared through shareToMultiple with byUsers
    // false.
    ShareMessageParams current = shareItem;
    if (current == null) {
      return;
    }
    WWMediaMiniProgram program = (WWMediaMiniProgram) current.mediaMessage;
    String activityId = program.getExtra("_wx_mini_program_key_activity_id", "");
    if (TextUtils.isEmpty(activityId)) {
      return;
    }
    final IContactItem[] selected = ContactSelectRouter.getInstance().getSelectedResultFromIntent(intent);
    if (selected == null) {
      return;
    }
    // 1 for modes 0 and -1, which share by users, and 0 for every other mode; for example, mode 1
    // gives 0.
    int byUsers = mode != 0 && mode != -1 ? 0 : 1;
    if (selected.length == 1)
    {
      fetchWxaShareInfo(program.appId, activityId, selected, new Runnable()
      {
        @Override
        public void run()
        {
          AppInteractHelper.invokeShareToItems(AppInteractHelper.this, selected, result, callback);
        }
      });
    }
    else if (byUsers != 0)
    {
      shareToUsers(selected, "", new ConversationSendCallback(this, program, activityId, result, callback));
    }
    else
    {
      fetchWxaShareInfo(program.appId, activityId, selected, new Runnable()
      {
        @Override
        public void run()
        {
          AppInteractHelper.invokeShareToMultiple(AppInteractHelper.this, activity, selected, result, callback, false);
        }
      });
    }
  }
  
  public boolean handleThirdShareConfirm(Activity activity, int mode, IContactItem[] items, ThirdShareConfirmCallback callback)
  {
    // Hands the current share item and the selection to the message manager's third-party confirm
    // flow and returns its answer.
    return MessageManager.getMsg().handleThirdShareSelectConfirmNew(activity, shareItem, items, mode, callback);
  }

  public boolean handleThirdShareSelectConfirm(Activity activity, int mode, IContactItem[] items, ThirdShareConfirmCallback callback)
  {
    // Alias for handleThirdShareConfirm.
    return handleThirdShareConfirm(activity, mode, items, callback);
  }
  
  public final void handleShareSelectResult(Intent intent, Callbacks.CommonCallback callback, Activity activity, SendResult result, int mode, boolean flag)
  {
    // Same as handleSelectedItemsResult, except that a secret mini program share stops after the
    // select listener is notified, with nothing sent.
    if (intent == null) {
      return;
    }
    IContactItem[] selectedResultFromIntent = ContactSelectRouter.getInstance().getSelectedResultFromIntent(intent);
    ShareMessageParams current = shareItem;
    if (current != null)
    {
      ShareSelectListener selectListener = current.selectListener;
      if (selectListener != null)
      {
        if (selectListener instanceof ShareConversationSelectListener)
        {
          ArrayList<Long> remoteIds = new ArrayList<>();
          for (IContactItem item : selectedResultFromIntent)
          {
            if (item != null && item.getContactData() instanceof ConversationItem2) {
              remoteIds.add(Long.valueOf(((ConversationItem2) item.getContactData()).getRemoteId()));
            }
          }
          ((ShareConversationSelectListener) shareItem.selectListener).onConversationsSelected(remoteIds);
        }
        shareItem.selectListener.onSuccess();
      }
    }
    ShareMessageParams currentItem = shareItem;
    if (currentItem != null)
    {
      WWMediaMessage message = currentItem.mediaMessage;
      if (message instanceof WWMediaMiniProgram && ((WWMediaMiniProgram) message).isSecretMessage) {
        return;
      }
    }
    if (selectedResultFromIntent != null)
    {
      if (selectedResultFromIntent.length != 1 && mode == 1)
      {
        if (selectedResultFromIntent.length > 1) {
          shareToMultiple(activity, selectedResultFromIntent, result, callback, mode == 0 || mode == -1);
        }
      }
      else
      {
        shareToItems(selectedResultFromIntent, result, callback);
      }
    }
  }
  
  public void clearShareItem()
  {
    // Drops the pending share; share paths that check for null then do nothing.
    shareItem = null;
  }
  
  public final void shareToUsers(IContactItem[] items, String title, IndexedValueListener listener)
  {
    // Keeps only user-type items and looks their ids up with scene 8. UserLookupCallback receives
    // the title and the listener.
    List<Long> userIds = new ArrayList<>();
    int i = 0;
    for (IContactItem item : items)
    {
      if (item.getType() == 1) {
        userIds.add(Long.valueOf(item.getItemId()));
      }
    }
    long[] ids = new long[userIds.size()];
    for (; i < userIds.size(); i++) {
      ids[i] = userIds.get(i);
    }
    UserManagerProvider.getUserManager().getUserByIdWithScene(ids, 8, 0L, new UserLookupCallback(this, title, listener));
  }
  
  public final void checkAndShare(Activity activity, long conversationId, SendResult result)
  {
    // Runs the share only when sending to the conversation is allowed, always on the singleton and
    // without the stay dialog.
    if (MessageManager.getMsg().checkMessageSendValidity(activity, conversationId))
    {
      Logger7.debug("AppInteractHelper", "checkAndShowShareConfirmTips", getInstance().getShareItemInstance() != null);
      getInstance().doShare(activity, conversationId, false);
    }
  }
  
  public void doShare(Activity activity, long conversationId, boolean showStayDialog)
  {
    // Shares the pending item to one conversation. The stored callback is fired with zeros and
    // nulls and cleared before sending, so it runs once per share even if sending fails.
    // Exceptions from sending are logged and count as not shared. A share whose mediaType is 1
    // skips the stay dialog. Otherwise the dialog appears only when the send returned true and
    // showStayDialog is set.
    ShareMessageParams current = shareItem;
    boolean shared = false;
    if (current == null)
    {
      Logger7.warn("AppInteractHelper", "doshare", "mShareItem is null");
      return;
    }
    WeakReference<Callbacks.CommonCallback> ref = callbackRef;
    if (ref != null && ref.get() != null) {
      callbackRef.get().commonCallback(0, 0, 0, null, null);
    }
    callbackRef = null;
    try
    {
      shared = shareCurrentItem(activity, conversationId, false);
    }
    catch (Throwable throwable)
    {
      Logger7.warn("AppInteractHelper", "doshare", throwable);
    }
    ShareMessageParams afterShare = shareItem;
    if (afterShare.mediaType == 1) {
      return;
    }
    if (afterShare.nickname == null) {
      afterShare.nickname = "";
    }
    if (shared && showStayDialog) {
      showShareDialog(activity, WwUtil.getString(StringIds4.shareDoneTitle), true, null);
    }
  }
  
  /**
   * Texts for the invite flow: the link card's title and description, and the text shown in the
   * forward dialog.
   */
  public static class InviteShareParams
  {
    public String linkTitle;
    public String linkDescription;
    public String forwardText;
  }
  
  /**
   * Receives the invite link; fetchInviteContent calls it only on success.
   */
  public interface InviteContentCallback
  {
    void onResult(String inviteLink);
  }
}
