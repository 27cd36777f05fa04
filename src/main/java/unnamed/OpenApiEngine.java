/*
 * Collects the app-platform logic of the client in one static helper and one singleton engine. It
 * fetches corp app details from OpenApiService (found through getOpenApiService2, which yields
 * null when no profile service can be had), parses the protobuf bytes the service returns, turns
 * details into AppItemData for the workspace, opens apps by business id, reports app events, and
 * keeps the app-hide and per-app location settings. Most fetches are asynchronous: the service
 * calls back with raw bytes, a parse helper builds the message, and the caller's callback gets an
 * error code with the parsed value or null. The singleton holds the current app (setCurrentApp,
 * clearCurrentApp) and drives location polling: requestLocation asks the locator, onLocationResult
 * reports the fix and schedules message 100 on a main-looper handler, and handleMessage requests
 * again. Notification type 59 is forwarded to registered observers as event 100.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.protobuf.nano.Extension;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.mm.api.IdKey_78503230;
import com.tencent.wecomponent.MK;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.list.BaseContentActivity;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.enterprise.api.TodoListFragment_ToDoListParam;
import com.tencent.wework.foundation.api.notification.NotificationInfo;
import com.tencent.wework.foundation.api.observer.INotificationObserver;
import com.tencent.wework.foundation.model.pb.Common;
import com.tencent.wework.foundation.model.pb.LocalJNI;
import com.tencent.wework.foundation.model.pb.OpenapiDef;
import com.tencent.wework.foundation.model.pb.WorkflowCommapplist;
import com.tencent.wework.foundation.model.pb.WwLoginKeys;
import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.loginsaas.api.LoginSaasParm;
import com.tencent.wework.msg.api.LocationDataItem;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.wework.msg.controller.MessageListActivity;
import com.tencent.wework.msg.controller.OpenApiDetailActivity;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.setting.api.AppItemData;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.CheckJSAPIAppConfCallback;
import com.tencent.weworklocal.foundation.callback.CheckJSAPICallback;
import com.tencent.weworklocal.foundation.callback.CheckUriOAuth2Callback2;
import com.tencent.weworklocal.foundation.callback.DownloadMediaCallback;
import com.tencent.weworklocal.foundation.callback.GetAppDetailListCallback;
import com.tencent.weworklocal.foundation.callback.GetAuthSDKCallback;
import com.tencent.weworklocal.foundation.callback.GetCorpAppGroupsCallback;
import com.tencent.weworklocal.foundation.callback.ICommonBooleanCallback;
import com.tencent.weworklocal.foundation.callback.ICommonCallback;
import com.tencent.weworklocal.foundation.callback.ICommonCallback3;
import com.tencent.weworklocal.foundation.callback.ICommonDataCallback;
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback;
import com.tencent.weworklocal.foundation.callback.ICommonResultDataISBsCallback;
import com.tencent.weworklocal.foundation.callback.ICommonResultWithMessageCallback;
import com.tencent.weworklocal.foundation.callback.ReportAppEventCallback;
import com.tencent.weworklocal.foundation.callback.UploadMediaCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.OpenApiService;
import com.tencent.weworklocal.foundation.logic.Profile;
import com.tencent.weworklocal.foundation.logic.ProfileSettings;
import com.tencent.weworklocal.foundation.model.ModelConverterUtil;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.weworklocal.foundation.notification.WeworkNotificationListener;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import moai.oss.local.OssDefine;

import org.jdeferred.DoneCallback;
import org.jdeferred.FailCallback;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.wwchromium.base.ThreadUtils;

/**
 * Acts as handler callback for the polling message 100, as listener for location fixes, and as
 * observer of notification type 59; the instance state is reached through getInstance.
 */
public class OpenApiEngine implements Handler.Callback, TencentLocator.Listener, INotificationObserver {

    private static final String TAG = "OpenApiEngine";

    /**
     * Start time in ms of the last server sync begun by syncCorpAppDetail; it starts at 0, so the
     * first call passes the 60000 ms gate.
     */
    public static long lastSyncTime;
    /**
     * Lazy cache of per-app location choices read from the serialized object
     * "open_api_location_config"; null until loaded or while nothing is stored. A key whose value
     * is null still counts as seen for isFirstEnter.
     */
    public static Map<Long, Boolean> locationConfig;
    /**
     * Filled only by refreshHideAppIdConfig and emptied by clearHideAppIdConfig; while it is null,
     * getHideAppIdConfig reads the profile setting on every call.
     */
    public static Common.GlobalAppHideId cachedHideAppIdConfig;
    public static final long defaultLocationInterval = Math.round(3000.0F);
    /**
     * Chosen once when the class loads, from WwUtil.isSecureConnection; a later change of that
     * setting doesn't alter it, nor the format string built from it.
     */
    public static final String urlScheme = WwUtil.isSecureConnection() ? "https://" : "http://";
    /**
     * In the format, %1$s takes the app id and %2$s a random value.
     */
    public static final String favoriteMessageUrlFormat = OpenApiEngine.urlScheme
            + "app-host.example/wework_admin/message/mplist?appid=%1$s&type=favorite&random=%2$s";
    /**
     * Created lazily by getInstance.
     */
    public static OpenApiEngine instance = null;
    /**
     * Spacing in ms between the starts of successive location requests, as onLocationResult
     * computes the delay; it isn't final, so it can be changed at run time.
     */
    public static long LOCATION_RETRY_INTERVAL_MS = 5000L;
    /**
     * Ids taken out of specialAppIds in the static block, so the two sets never share an id.
     */
    public static final Set<Long> pinnedAppIds = new HashSet<>();
    /**
     * Filled once in the static block; isSpecialAppId only tests membership.
     */
    public static final Set<Long> specialAppIds;
    /**
     * Built on the first requestLocation and reused for every later one.
     */
    public TencentLocator gpsCompat = null;
    /**
     * The app set by setCurrentApp. Location polling and checkAppConversationInvalid read it, and
     * clearCurrentApp drops it only when handed this same object.
     */
    public WwOpenapi.WSCorpAppDetail currentAppDetail = null;
    /**
     * requestLocation does nothing while this is null; clearCurrentApp always clears it.
     */
    public Context currentContext = null;
    /**
     * Bound to the main looper with this engine as its callback, so message 100 runs
     * requestLocation on the main thread.
     */
    public Handler mHandler = null;
    /**
     * Time in ms of the last location request; onLocationResult measures the next delay from it.
     */
    public long mLastRequestTime = 0L;
    /**
     * Failed fixes since the last good one; any value of 1 or more stops the polling.
     */
    public int mLocationFailedCount = 0;
    public OpenApiObservers mDispatcher;
    /**
     * Registered for notification type 59 in the constructor; onObserve handles that type.
     */
    public WeworkNotificationListener mWeworkNotificationListener;

    static {
        // The removeAll at the end keeps the two sets apart; 10011 is not among the ids added, so
        // with these values it removes nothing, but it keeps the rule if an id is ever added to
        // both.
        pinnedAppIds.add(10011L);
        specialAppIds = new HashSet<>();
        specialAppIds.add(10034L);
        specialAppIds.add(10004L);
        specialAppIds.add(10126L);
        specialAppIds.add(10007L);
        specialAppIds.add(10079L);
        specialAppIds.add(10081L);
        specialAppIds.add(10159L);
        specialAppIds.removeAll(pinnedAppIds);
    }

    /**
     * Each construction registers another listener for notification type 59, so the engine is
     * meant to be reached through getInstance.
     */
    public OpenApiEngine() {
        mHandler = new Handler(Looper.getMainLooper(), this);
        mDispatcher = new OpenApiObservers();
        (mWeworkNotificationListener = new WeworkNotificationListener()).addObserver(59, this);
    }

    /**
     * Does nothing when no service can be had.
     */
    public static void setAskUserPermission(long appId, int type, boolean canAsk) {
        if (getOpenApiService2() != null) {
            getOpenApiService2().SetShouldAskUserPermission(appId, type, canAsk);
        }
    }

    /**
     * Returns the cached copy when one is held. Otherwise it reads cMDHIDEAPPID from the profile
     * setting on each call without storing it, and any exception yields null.
     */
    public static Common.GlobalAppHideId getHideAppIdConfig() {
        Common.GlobalAppHideId cached = cachedHideAppIdConfig;
        if (cached != null) {
            return cached;
        }
        Common.GlobalAppHideId config = null;
        try {
            config = ConfigManager2.getInstance().getProfileSetting().getValue(Common.cMDHIDEAPPID);
        } catch (Exception e) {}
        return config;
    }

    /**
     * On success it opens the cloud meeting main screen and, for a business id of 0 or more,
     * reports a type-3 event for that id; a nonzero error code only logs and returns.
     */
    public static void onCloudMeetingLoginResult(Context context, long businessId, int errorCode, int subCode,
            String message, LoginSaasParm parm) {
        if (errorCode != 0) {
            Logger7.error(TAG, "Login Saas error :", errorCode);
            return;
        }
        context.startActivity(VoipManager.getInstance().obtainIntent_CloudMeetingMainActivity(context));
        if (businessId >= 0L) {
            reportAppEvent(0L, businessId, "", 3, null, null);
        }
    }

    /**
     * Each entry is parsed twice from the same bytes: once as the new detail, only to read its id,
     * and once as the old detail that goes into the list. A parse failure stops the loop, and the
     * entries parsed before it are returned.
     */
    public static List<WwOpenapi.WSCorpAppDetail> parseCorpAppDetails(byte[][] bytesList) {
        int count = WwUtil.sizeOf(bytesList);
        List<WwOpenapi.WSCorpAppDetail> list = new ArrayList<>(count);
        try {
            Logger7.d(TAG, "transformData", "detailCount", count, "getCurrentCorpId",
                    FeatureSwitch.getCurrentCorpId());
            for (int i = 0; i < count; i++) {
                WwOpenapi.WSNewCorpAppDetail tempDetailNew = WwOpenapi.WSNewCorpAppDetail.parseFrom(bytesList[i]);
                WwOpenapi.WSCorpAppDetail tempDetail = WwOpenapi.WSCorpAppDetail.parseFrom(bytesList[i]);
                long id = tempDetailNew.id;
                // An id strictly between 10000 and 12000 is taken as a business id. Example: id
                // 10004 sets businessid to 10004 and leaves appId as parsed; id 123456 sets appId
                // to 123456.
                if (id > 10000L && id < 12000L) {
                    tempDetail.businessid = (int) id;
                } else {
                    tempDetail.appId = id;
                }
                Logger7.d(TAG, "transformData", "tempDetail.corpId", tempDetail.corpId, "WSCorpAppDetail.appId",
                        tempDetail.appId);
                list.add(tempDetail);
            }
        } catch (Exception e) {
            Logger7.v(TAG, "transformData", "onResult", e);
        }
        Logger7.d(TAG, "transformData", "ret", WwUtil.describeSize(list));
        return list;
    }

    /**
     * The callback gets the service error code with the parsed response, or null when the data
     * doesn't parse; a null callback is skipped.
     */
    public static void starBot(boolean star, long botId, OperateRoomRobotCallback callback) {
        OpenApiService.getService().StarBot(star, botId, new ICommonResultDataCallback() {
            @Override
            public void onResult(int errorCode, byte[] data) {
                WwOpenapi.OperateRoomRobotRsp rsp;
                try {
                    rsp = WwOpenapi.OperateRoomRobotRsp.parseFrom(data);
                } catch (Exception e) {
                    Logger7.error(TAG, "StarBot onResult", e);
                    rsp = null;
                }
                if (callback != null) {
                    callback.onResult(errorCode, rsp);
                }
            }
        });
    }

    /** Stars (favours) the robot or takes the star away: starBot under the name the robot page uses. */
    public static void setRobotFavor(boolean favor, long robotId, OperateRoomRobotCallback callback) {
        starBot(favor, robotId, callback);
    }

    /**
     * Removing through the key set's iterator deletes the entry from the map, so the set left
     * holds only ids whose hide flag is true. The map is new from getAppHideConfig each call, so
     * nothing shared changes, and off local deploy the set is empty.
     */
    public static Set<Long> getHiddenAppIds() {
        Map<Long, Boolean> config = getAppHideConfig();
        Set<Long> appIds = config.keySet();
        Iterator<Long> iterator = appIds.iterator();
        while (iterator.hasNext()) {
            if (!config.get(iterator.next()).booleanValue()) {
                iterator.remove();
            }
        }
        return appIds;
    }

    /**
     * Flattens the groups into one list, group by group and entry by entry; a parse failure ends
     * the whole walk, keeping the entries before it.
     */
    public static List<WwOpenapi.WSNewCorpAppDetail> parseCorpAppGroups(byte[][][] bytesLists) {
        int length = WwUtil.sizeOf(bytesLists);
        List<WwOpenapi.WSNewCorpAppDetail> list = new ArrayList<>(length);
        try {
            Logger7.d(TAG, "transformData3", "groupCount", length, "getCurrentCorpId",
                    FeatureSwitch.getCurrentCorpId());
            for (int i = 0; i < length; i++) {
                int subLength = WwUtil.sizeOf(bytesLists[i]);
                for (int j = 0; j < subLength; j++) {
                    list.add(WwOpenapi.WSNewCorpAppDetail.parseFrom(bytesLists[i][j]));
                }
            }
        } catch (Exception e) {
            Logger7.v(TAG, "transformData3", "onResult", e);
        }
        return list;
    }

    /**
     * Reads the cache synchronously and converts the parsed message with ModelConverterUtil; null
     * when there is no service, the cache has no data for the id, or parsing fails.
     */
    public static WwOpenapi.WSNewCorpAppDetail syncGetCachedAppDetailByOpenAppId(long openAppId) {
        Log.w(TAG, "SyncGetCachedAppDetailByOpenAppID");
        OpenApiService service = getOpenApiService2();
        WwOpenapi.WSNewCorpAppDetail detail = null;
        if (service != null) {
            byte[] data = OpenApiService.getService().SyncGetCachedAppDetailByOpenAppID(openAppId);
            if (data == null) {
                return null;
            }
            try {
                WwOpenapi.WSNewCorpAppDetail parsed = WwOpenapi.WSNewCorpAppDetail.parseFrom(data);
                if (parsed != null) {
                    detail = ModelConverterUtil.convertToLocalWSNewCorpAppDetail(parsed);
                }
            } catch (Exception e) {
                Log.w(TAG, "SyncGetCachedAppDetailByOpenAppID", e);
            }
        }
        return detail;
    }

    /** Fetches the user's common apps; the callback hears the parsed answer, or null on failure. */
    public static void getUserCommonApps(final UserCommonAppCallback callback) {
        // Without a service the callback hears -1 with null at once, on the calling thread.
        OpenApiService service = getOpenApiService2();
        if (service == null) {
            if (callback != null) {
                callback.onResult(-1, null);
            }
            return;
        }
        service.GetUserCommonApp(new WwOpenapi.GetUserCommonAppReq(), new com.tencent.weworklocal.foundation.callback.ICommonResultDataISBsCallback() {
            @Override
            public void onResult(int errorCode, String errorMsg, byte[] data) {
                WwOpenapi.GetUserCommonAppRsp rsp = null;
                // Only a zero error code with data is parsed; otherwise rsp stays null and the
                // error code is passed on unchanged.
                if (errorCode == 0 && data != null) {
                    try {
                        rsp = WwOpenapi.GetUserCommonAppRsp.parseFrom(data);
                    } catch (Exception e) {
                        Log.w(TAG, "getUserCommonApps", e);
                    }
                }
                if (callback != null) {
                    callback.onResult(errorCode, rsp);
                }
            }
        });
    }

    /**
     * Synchronized, so threads calling at the same time for the first time still get one engine
     * and one notification listener.
     */
    public static synchronized OpenApiEngine getInstance() {
        if (instance == null) {
            instance = new OpenApiEngine();
        }
        return instance;
    }

    /**
     * Unlike parseCorpAppDetails, each entry is returned as the new detail, just as parsed, with
     * no id moved; a parse failure keeps the entries before it.
     */
    public static List<WwOpenapi.WSNewCorpAppDetail> transformData(byte[][] bytesList) {
        int length = WwUtil.sizeOf(bytesList);
        List<WwOpenapi.WSNewCorpAppDetail> list = new ArrayList<>(length);
        try {
            Logger7.d(TAG, "transformData", "detailCount", length, "getCurrentCorpId",
                    FeatureSwitch.getCurrentCorpId());
            for (int i = 0; i < length; i++) {
                WwOpenapi.WSNewCorpAppDetail tempDetail = WwOpenapi.WSNewCorpAppDetail.parseFrom(bytesList[i]);
                Logger7.d(TAG, "transformData", "tempDetail.corpId", tempDetail.corpId, "WSCorpAppDetail.appId",
                        tempDetail.appId);
                list.add(tempDetail);
            }
        } catch (Exception e) {
            Logger7.v(TAG, "transformData", "onResult", e);
        }
        Logger7.d(TAG, "transformData", "ret", WwUtil.describeSize(list));
        return list;
    }

    /**
     * Returns without any call when the callback is null. With no users, no parties and
     * useSaasCorp off, it answers success with no data at once, so open vids alone don't reach the
     * service then. Empty arrays are sent as null.
     */
    public static void transferAppArchNodes2QyhArchNodes(long appId, long[] userIds, long[] partyIds, long[] openVids,
            ArchNodeTransferParam param, boolean needOpenId, boolean useSaasCorp, ICommonCallback callback) {
        if (callback == null) {
            return;
        }
        if (WwUtil.isEmptyLongArray(userIds) && WwUtil.isEmptyLongArray(partyIds) && !useSaasCorp) {
            callback.call(0, 0L, 0L, null);
            return;
        }
        // The SaaS corp id is used only when useSaasCorp is on and the param's corp is the
        // logged-in corp; any other corp id is passed through as it is.
        long corpId = useSaasCorp && param.corpId == AccountProvider.getInstance().getCorpId()
                ? AccountProvider.getInstance().getSaasCorpId() : param.corpId;
        getOpenApiService2().TransferAppArchNodes2QYHArchNodes(appId, WwUtil.isEmptyLongArray(userIds) ? null : userIds,
                WwUtil.isEmptyLongArray(partyIds) ? null : partyIds,
                WwUtil.isEmptyLongArray(openVids) ? null : openVids, param.appId, corpId, param.subCorpId, needOpenId,
                useSaasCorp, callback);
    }

    /**
     * Local default name for a business id; 10081 and 11006 share one, and mail depends on whether
     * the new mail plugin may exist. Other ids give empty text, which isSameAppName treats as
     * matching any name.
     */
    public static String getDefaultAppName(int businessId) {
        switch (businessId) {
            case 10004:
                return Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager()
                        .GetMailService().IsNewMailPluginMayExists()
                        ? WwUtil.getString(StringRes.new_mail_app_name) : WwUtil.getString(StringRes.mail_app_name);
            case 10034:
                return WwUtil.getString(StringRes.colleague_app_name);
            case 10049:
                return WwUtil.getString(StringRes.app_10049_name);
            case 10077:
                return WwUtil.getString(StringRes.medical_app_name);
            case 10079:
                return WwUtil.getString(StringRes.doc_list_app_name);
            case 10081:
            case 11006:
                return WwUtil.getString(StringRes.disk_app_name);
            case 11008:
                return WwUtil.getString(StringRes.mail_plugin_app_name);
            case 10084:
                return WwUtil.getString(StringRes.calendar_app_name);
            case 10085:
                return WwUtil.getString(StringRes.meeting_app_name);
            case 11005:
                return WwUtil.getString(StringRes.doc_home_app_name);
            default:
                return "";
        }
    }

    /**
     * Empty names count as the same. With the corp flag ww2910_docchangename off the answer is
     * always true. With it on, a known default is compared with appName; without one, appName is
     * compared with itself. So false comes only from flag on, default known and different.
     * Example: 10079 with the flag on and a custom name gives false, and convertToAppItem then
     * keeps the custom name.
     */
    public static boolean isSameAppName(long businessId, String appName) {
        if (TextUtils.isEmpty(appName)) {
            return true;
        }
        boolean docChangeName = Profile.getInstance().nativeGetCorpInfoBoolValueByKey("ww2910_docchangename");
        String defaultName = getDefaultAppName((int) businessId);
        return TextUtils.equals(TextUtils.isEmpty(defaultName) ? appName : defaultName, appName) || !docChangeName;
    }

    /**
     * The bytes hold one list message; null input gives an empty list, and a Throwable while
     * parsing also gives an empty list.
     */
    public static List<WwOpenapi.WSNewCorpAppDetail> parseCorpAppDetailList(byte[] bytesList) {
        List<WwOpenapi.WSNewCorpAppDetail> list = new ArrayList<>();
        WwOpenapi.WSNewCorpAppDetailList tempAppDetailList = null;
        try {
            if (bytesList != null) {
                tempAppDetailList = WwOpenapi.WSNewCorpAppDetailList.parseFrom(bytesList);
            }
            if (tempAppDetailList != null) {
                for (int i = 0; i < tempAppDetailList.list.length; i++) {
                    list.add(tempAppDetailList.list[i]);
                }
            }
        } catch (Throwable e) {
            Logger3.error(TAG, "transformData2", "onResult", e.getMessage());
        }
        return list;
    }

    /**
     * A null callback means the service isn't called at all.
     */
    public static void transferChatIdToRoomId(long appId, String chatId, boolean flag, ICommonCallback3 callback) {
        if (callback == null) {
            return;
        }
        getOpenApiService2().TransferChatIdToRoomId(appId, chatId, flag, callback);
    }

    /**
     * A missing or non-Map stored object leaves the cache null, so the load is tried again on the
     * next call rather than remembered as absent.
     */
    public static Map<Long, Boolean> getLocationConfig() {
        if (locationConfig == null) {
            Object result = SerializeUtil.loadObject("open_api_location_config");
            Map config = null;
            if (result instanceof Map) {
                try {
                    config = (Map) result;
                } catch (Exception e) {
                    Logger7.v(TAG, "getLocationConfig", e);
                }
            }
            locationConfig = config;
            Logger7.d(TAG, "getLocationConfig ret=" + config);
        }
        return locationConfig;
    }

    /** Opens the conversation convId of the app appId (the app's own one when convId is 0). */
    public static void openConversation(Context context, long appId, long convId) {
        ConversationEngine.getInstance().oldUpdateUsers(WwUtil.toLongList(appId), new UserSceneType(999, 0L),
                new OpenAppConversationCallback(appId, convId, context));
    }

    /**
     * Null on any parse failure, the failure only logged.
     */
    public static WwOpenapi.GetUserCommonAppRsp parseFavoriteAppRsp(byte[] data) {
        WwOpenapi.GetUserCommonAppRsp rsp;
        try {
            rsp = WwOpenapi.GetUserCommonAppRsp.parseFrom(data);
        } catch (Exception e) {
            Logger7.v(TAG, "obtainFavoriteApp", "onResult", e);
            rsp = null;
        }
        Logger7.d(TAG, "obtainFavoriteApp", "ret", rsp);
        return rsp;
    }

    /**
     * Asks for the open id of one vid through the SaaS-corp path. The callback hears the open id
     * of the first non-null pair, or empty text when there is none; on a nonzero error or a parse
     * failure it hears nothing.
     */
    public static void getOpenIdByVid(long vid, AppArchNode param, boolean needOpenId,
            ResultCallback13<String> callback) {
        OpenApiManager.getInstance().TransferAppArchNodes2QYHArchNodes(0L, null, null, new long[]{vid}, param,
                needOpenId, true, new ICommonCallback() {
            @Override
            public void call(int errorCode, long arg1, long arg2, byte[] data) {
                Logger3.info(TAG, "call", errorCode, arg1, arg2);
                if (errorCode != 0) {
                    return;
                }
                try {
                    new HashMap<>();
                    String openId = "";
                    WwOpenapi.Vid2OpenIdPair[] openidList = WwOpenapi.Vid2UserIdRsp.parseFrom(data).openidList;
                    if (openidList != null) {
                        for (WwOpenapi.Vid2OpenIdPair pair : openidList) {
                            if (pair != null) {
                                openId = StringUtils3.bytesToString(pair.openid);
                                break;
                            }
                        }
                    }
                    if (callback != null) {
                        callback.call(openId);
                    }
                } catch (Throwable e) {
                    Logger3.error(TAG, e);
                }
            }
        });
    }

    /**
     * Opens the profile of a conversation-API sender (an app speaking in a chat): its app detail,
     * fetched by the sender's id (an app's vid is its app id, as openConversation takes it).
     */
    public static void openConversationApiProfile(Activity activity, long senderVid, long convId) {
        getOneCorpAppDetailByAppId(senderVid, new WSNewCorpAppDetailCallback() {
            @Override
            public void onResult(int retCode, WwOpenapi.WSNewCorpAppDetail detail) {
                // A failed fetch passes null on, which openAppDetail shows as the disabled-app
                // alert.
                Logger7.d(TAG, "openConversationApiProfile", retCode, senderVid);
                openAppDetail(activity, retCode == 0 ? detail : null, convId);
            }
        });
    }

    /**
     * Checks in order: null, disabled (stat 2), stat invalid (stat 3), invalid (stat 1), each with
     * its own alert. A detail with appId 0 meets the disabled check first, so it always gets the
     * disabled tip. Only after all pass, and the app conversation isn't flagged, the detail screen
     * opens with request code 100.
     */
    public static void openAppDetail(Activity activity, WwOpenapi.WSNewCorpAppDetail detail, long convId) {
        if (detail == null) {
            Logger7.v(TAG, "mAppDetail is null");
            DialogUtil.showAlert(activity, null, WwUtil.getString(StringRes.app_disabled_tip),
                    WwUtil.getString(StringRes.button_ok), null);
            return;
        }
        Logger7.v(TAG, "app stat is :" + detail.stat);
        if (isAppDisabled(detail)) {
            DialogUtil.showAlert(activity, null, WwUtil.getString(StringRes.app_disabled_tip),
                    WwUtil.getString(StringRes.button_ok), null);
            return;
        }
        if (isAppStatInvalid(detail)) {
            DialogUtil.showAlert(activity, null, WwUtil.getString(StringRes.app_stat_invalid_tip),
                    WwUtil.getString(StringRes.button_ok), null);
            return;
        }
        if (isAppInvalid(detail)) {
            DialogUtil.showAlert(activity, null, WwUtil.getString(StringRes.app_invalid_tip),
                    WwUtil.getString(StringRes.button_ok), null);
            return;
        }
        // checkAppConversationInvalid may show the unavailable alert itself before it returns
        // true.
        if (!getInstance().checkAppConversationInvalid(activity, convId)) {
            String appName = StringUtils3.bytesToString(detail.name);
            String imageId = StringUtils3.bytesToString(detail.imgid);
            String description = StringUtils3.bytesToString(detail.desc);
            AppItemData appItem = convertToAppItem(detail);
            OpenApiDetailActivity.start(activity, 100, detail.appId, appName, imageId,
                    StringUtils3.bytesToString(detail.homeInfo), description, detail.reportLocFlag, appItem);
        }
    }

    /**
     * Null on any parse failure, the failure only logged.
     */
    public static WwOpenapi.WSSearchCorpAppRsp parseSearchAppRsp(byte[] data) {
        WwOpenapi.WSSearchCorpAppRsp rsp;
        try {
            rsp = WwOpenapi.WSSearchCorpAppRsp.parseFrom(data);
        } catch (Exception e) {
            Logger7.v(TAG, "obtainSearchApp", "onResult", e);
            rsp = null;
        }
        Logger7.d(TAG, "obtainSearchApp", "ret", rsp);
        return rsp;
    }

    /**
     * With all three lists empty it answers success with no data at once. Otherwise empty lists go
     * to the service as null, and the last flag is false, so no defaults are filled in.
     */
    public static void transferQyhArchNodes2AppArchNodes(long appId, String[] userIds, String[] partyIds,
            String[] tagIds, ArchNodeTransferParam param, ICommonCallback callback) {
        if (callback == null) {
            return;
        }
        if (WwUtil.isEmptyArray(userIds) && WwUtil.isEmptyArray(tagIds) && WwUtil.isEmptyArray(partyIds)) {
            callback.call(0, 0L, 0L, null);
            return;
        }
        getOpenApiService2().TransferQYHArchNodes2AppArchNodes(appId, WwUtil.isEmptyArray(userIds) ? null : userIds,
                WwUtil.isEmptyArray(partyIds) ? null : partyIds, WwUtil.isEmptyArray(tagIds) ? null : tagIds,
                param.appId, param.corpId, param.subCorpId, false, callback);
    }

    /**
     * The cached name of business 10004 wins unless it is empty or equals the resource text that
     * WwUtil.getLocaleString gives; then the resource string in the current language is shown.
     * Example: a cached name equal to that locale text shows the translated default, and a custom
     * name shows as it is. The new-mail-plugin check picks the resource.
     */
    public static String getMailAppName() {
        WwOpenapi.WSNewCorpAppDetail detail = getCachedNewOneCorpAppDetail(10004L);
        String configName;
        if (detail == null) {
            configName = "";
        } else {
            configName = StringUtil3.decodeString(detail.name);
        }
        String defaultName;
        String localeName;
        if (Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetMailService()
                .IsNewMailPluginMayExists()) {
            int resId = StringRes.new_mail_app_name;
            defaultName = WwUtil.getString(resId);
            localeName = WwUtil.getLocaleString(WwUtil.appContext, resId);
        } else {
            int resId = StringRes.mail_app_name;
            defaultName = WwUtil.getString(resId);
            localeName = WwUtil.getLocaleString(WwUtil.appContext, resId);
        }
        if (!configName.isEmpty()) {
            if (TextUtils.equals(localeName, configName)) {
                return defaultName;
            }
            return configName;
        }
        return defaultName;
    }

    /**
     * Opens the calendar activity with a to-do param of type 2, first tab, from type 8; appItem
     * isn't read and the result is always false.
     */
    public static boolean openTodoList(Activity activity, AppItemData appItem) {
        TodoListFragment_ToDoListParam param = new TodoListFragment_ToDoListParam(2);
        param.forceIndex = 0;
        param.fromType = 8;
        WwUtil.startActivitySafely(activity, -1, EnterpriseProvider.getInstance().obtainIntent_CalendarActivity(activity, param), false);
        return false;
    }

    /**
     * Without defaults, no users answers success at once. With defaults, a blank app id is taken
     * from getXcxAppId, and a corp id or sub corp id of 0 is replaced.
     */
    public static void transferQyhArchNodesWithDefaults(long appId, String[] userIds, String[] partyIds,
            String[] tagIds, ArchNodeTransferParam param, boolean useDefaults, ICommonCallback callback) {
        if (callback == null) {
            return;
        }
        if (WwUtil.isEmptyArray(userIds) && !useDefaults) {
            callback.call(0, 0L, 0L, null);
            return;
        }
        // On this path the callback is never called.
        if (WwUtil.isEmptyArray(partyIds) && useDefaults) {
            return;
        }
        String targetAppId = param.appId;
        long corpId = param.corpId;
        long subCorpId = param.subCorpId;
        if (useDefaults) {
            // fall back to the stored mini program app id and the default id
            targetAppId = StringUtils3.isBlankString(targetAppId) ? getXcxAppId() : param.appId;
            long paramCorpId = param.corpId;
            // A corp id or sub corp id of 0 is replaced by FeatureSwitch.getCorpId().
            corpId = paramCorpId == 0L ? FeatureSwitch.getCorpId() : paramCorpId;
            long paramSubCorpId = param.subCorpId;
            subCorpId = paramSubCorpId == 0L ? FeatureSwitch.getCorpId() : paramSubCorpId;
        }
        getOpenApiService2().TransferQYHArchNodes2AppArchNodes(appId, WwUtil.isEmptyArray(userIds) ? null : userIds,
                WwUtil.isEmptyArray(partyIds) ? null : partyIds, WwUtil.isEmptyArray(tagIds) ? null : tagIds,
                targetAppId, corpId, subCorpId, useDefaults, callback);
    }

    /**
     * Returns true when the request was sent and false when there is no service; the callback
     * hears 0 with the detail, or 1 with null when parsing fails.
     */
    public static boolean getOneCorpAppDetail(long appId, WSNewCorpAppDetailCallback callback) {
        if (getOpenApiService2() != null) {
            getOpenApiService2().GetOneCorpAppDetail(appId, new ICommonDataCallback() {
                @Override
                public void onResult(byte[] data) {
                    try {
                        WwOpenapi.WSNewCorpAppDetail detail = WwOpenapi.WSNewCorpAppDetail.parseFrom(data);
                        if (callback != null) {
                            callback.onResult(0, detail);
                        }
                    } catch (Exception e) {
                        if (callback != null) {
                            callback.onResult(1, null);
                        }
                        Logger7.v(TAG, "getOneCorpAppDetail", e);
                    }
                }
            });
            return true;
        }
        return false;
    }

    /**
     * With no content URI it opens the app's conversation: the message list directly for enterPath
     * 100, otherwise open-or-create with type 1, and nothing is reported. With a URI it opens the
     * web page under a new report uid, then reports an enter event (path 1, landing 2, tracked)
     * under that same uid and the start time.
     */
    public static void openAppWebUrl(Activity activity, AppItemData appItem) {
        long startTime = System.currentTimeMillis();
        String reportUid = WwUtil.generateReportUid();
        if (TextUtils.isEmpty(appItem.contentUri)) {
            if (appItem.enterPath == 100) {
                MessageListActivity.startActivityByConversation(activity, appItem.openId, false);
            } else {
                ConversationEngine.openOrCreateConversation(appItem.openId, 1);
            }
        } else {
            openReportedWebUrl(reportUid, appItem.appName, appItem.contentUri, appItem.openId, appItem.openSendAuth,
                    appItem.onlyShowLeftCloseButton, appItem.convId, appItem.navTopbarColor, appItem.navTopbarStatus);
            reportAppEventInternal(new AppEventTracker.EventParams(1, 2, startTime, 0L, appItem.openId, 0L, reportUid,
                    true), "", 3, null, null);
        }
    }

    /**
     * A null callback means the service isn't called at all.
     */
    public static void transferRoomIdToChatId(long appId, long roomId, boolean flag, ICommonCallback3 callback) {
        if (callback == null) {
            return;
        }
        getOpenApiService2().TransferRoomIdToChatId(appId, roomId, flag, callback);
    }

    /**
     * The service call is always made on the UI thread: directly when already there, or posted to
     * it. The callback then runs wherever the service answers. With no service nothing happens,
     * not even a callback.
     */
    public static void getOneCorpAppDetailByAppId(long appId, WSNewCorpAppDetailCallback callback) {
        if (getOpenApiService2() != null) {
            if (ThreadUtils.runningOnUiThread()) {
                getOpenApiService2().GetNewOneCorpAppDetailByAppId(appId, new ICommonDataCallback() {
                    @Override
                    public void onResult(byte[] data) {
                        try {
                            WwOpenapi.WSNewCorpAppDetail detail = WwOpenapi.WSNewCorpAppDetail.parseFrom(data);
                            Logger7.d(TAG, "getOneCorpAppDetailByAppId", "id", detail.id, "appId", detail.appId);
                            if (callback != null) {
                                callback.onResult(0, detail);
                            }
                        } catch (Exception e) {
                            if (callback != null) {
                                callback.onResult(1, null);
                            }
                            Logger7.v(TAG, "getOneCorpAppDetailByAppId", e);
                        }
                    }
                });
            } else {
                ThreadUtils.postOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The service is looked up again when the posted task runs, not when it
                        // was posted.
                        OpenApiEngine.getServiceInstance().GetNewOneCorpAppDetailByAppId(appId, new ICommonDataCallback() {
                            @Override
                            public void onResult(byte[] data) {
                                try {
                                    WwOpenapi.WSNewCorpAppDetail detail = WwOpenapi.WSNewCorpAppDetail.parseFrom(data);
                                    Logger7.d(TAG, "getOneCorpAppDetailByAppId", "id", detail.id, "appId",
                                            detail.appId);
                                    if (callback != null) {
                                        callback.onResult(0, detail);
                                    }
                                } catch (Exception e) {
                                    // As on the direct path above, a parse failure reports error
                                    // 1 to the callback.
                                    if (callback != null) {
                                        callback.onResult(1, null);
                                    }
                                    Log.w(TAG, "getOneCorpAppDetailByAppId", e);
                                }
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Needs both context and wxaInfo, else does nothing. A blank enterPath falls back to the one
     * stored in wxaInfo. The corp's own main mini program goes through launchMyCorpMainApp, its
     * failure only logged; any other is launched by the navigator with package type, version,
     * scene and visit scene 1122.
     */
    public static void openWxaApp(Context context, IdKey_78503230.FromScene scene, OpenapiDef.CorpAppWxaInfo wxaInfo,
            String enterPath) {
        if (context != null && wxaInfo != null) {
            String username = StringUtil3.decodeString(wxaInfo.userName);
            String appid = StringUtil3.decodeString(wxaInfo.appid);
            if (StringUtils3.isBlankString(enterPath)) {
                enterPath = StringUtil3.decodeString(wxaInfo.enterPath);
            }
            int versionType = wxaInfo.versionType;
            int version = wxaInfo.version;
            if (WxAppProvider.getWxApp().isMyCorpMainApp(username, appid)) {
                WxAppProvider.getWxApp().launchMyCorpMainApp(context, "qy_profile").fail(new FailCallback<Void>() {
                    @Override
                    public void onFail(Void result) {
                        Logger7.v(TAG, "onItemClick launchMyCorpMainApp fail");
                    }
                });
            } else {
                AppletNavigator.getInstance().obtain(username, appid).enterPath(enterPath).pkgType(versionType)
                        .version(version).fromScene(scene).visitScene(1122).launch(context);
            }
        }
    }

    /**
     * Without a service the callback hears 1 with empty text.
     */
    public static void uploadMedia(WwOpenapi.JsApiUploadMediaReq req, UploadMediaCallback callback) {
        if (getOpenApiService2() != null) {
            getOpenApiService2().UploadMedia(req, callback);
        } else if (callback != null) {
            callback.onResult(1, "");
        }
    }

    /**
     * Gives the tips text only while isbombox is set, and not for tipstype 2. With consume,
     * isbombox is cleared and saved even for type 2, so the box shows once. Any error gives empty
     * text.
     */
    public static String getOnlyReceiveEnterpriseMessageByWeworkTips(boolean consume) {
        String tips = "";
        try {
            ProfileSettings settings = Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings();
            Extension cMDQYHTIPS = Common.cMDQYHTIPS;
            Common.GlobalQYHTips value = (Common.GlobalQYHTips) settings.getValue(cMDQYHTIPS);
            if (value != null && value.isbombox) {
                if (value.tipstype != 2) {
                    tips = StringUtils3.bytesToText(value.boxContent);
                }
                if (consume) {
                    value.isbombox = false;
                    Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings()
                            .setValue(cMDQYHTIPS, value);
                }
            }
        } catch (Exception e) {
            Logger7.error(TAG, "getOnlyReceiveEnterpriseMessageByWeworkTips", e);
        }
        return tips;
    }

    /**
     * A mobile H5 URL opens as a workflow web page; without one the native approval group screen
     * opens.
     */
    public static void openApprovalGroup(Activity activity, AppItemData appItem) {
        if (!TextUtils.isEmpty(appItem.h5)) {
            WebNavigator.getInstance().startWebActivityForWorkflow(null, appItem.h5, 0, null);
        } else {
            WwUtil.startActivitySafely(activity, -1,
                    ApprovalProvider.getInstance().obtainIntent_ApprovalGroupActivity(activity, new ApprovalGroupParam()), false);
        }
    }

    /**
     * The old-detail parse with business ids moved, returned as a raw list.
     */
    public static List parseCorpAppList(byte[][] bytesList) {
        return parseCorpAppDetails(bytesList);
    }

    /**
     * Any exception along the profile chain gives null, only logged.
     */
    public static OpenApiService getOpenApiService2() {
        OpenApiService openApiService;
        try {
            openApiService = Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager()
                    .getOpenApiService();
        } catch (Exception e) {
            Logger7.v(TAG, "getOpenApiService", e);
            openApiService = null;
        }
        return openApiService;
    }

    /** Opens the app item as a tap on it in the workspace does (onAppItemClick). */
    public static void openAppItem(Activity activity, AppItemData appItem) {
        onAppItemClick(activity, appItem);
    }

    /** Fetches the app's detail by its app id and hands it on as an app item; null when it can't be had. */
    public static void queryAppItem(long appId, final DoneCallback<AppItemData> callback) {
        getOneCorpAppDetailByAppId(appId, new WSNewCorpAppDetailCallback() {
            @Override
            public void onResult(int retCode, WwOpenapi.WSNewCorpAppDetail detail) {
                callback.onDone(retCode == 0 && detail != null ? convertToAppItem(detail) : null);
            }
        });
    }

    /**
     * A mini-program item (flag 2048 without flag 64) opens the mini program, reports by open id
     * and returns. Otherwise the business id picks the action; most cases first mark the item's
     * red dot clicked. After the switch, a business id from 10001 to 11999 is reported as an enter
     * event unless a case cleared shouldReport.
     */
    public static void onAppItemClick(Activity activity, AppItemData appItem) {
        if (appItem == null) {
            return;
        }
        if (appItem.hasFlag2048() && !appItem.hasFlag64Own()) {
            openWxaApp(activity, IdKey_78503230.FromScene.WORKSPACE, appItem.getCorpAppWxaInfo(), "");
            reportAppEventSimple(appItem.openId, "", 3, null);
            return;
        }
        int businessId = appItem.bussinessId;
        boolean shouldReport = true;
        switch (businessId) {
            case 10000:
                setItemRedClicked2(businessId, appItem.thirdappid);
                openJsWebActivity(activity, appItem);
                break;
            case 10001:
                setItemRedClicked2(businessId, businessId);
                ConfigManager2.getInstance().startAnouncement();
                break;
            case 10004:
                setItemRedClicked2(businessId, businessId);
                openEnterpriseApp(activity, appItem);
                break;
            case 10007:
                setItemRedClicked2(businessId, businessId);
                PopupPstnManager.getInstance().startPstnCallLogList(activity, false);
                break;
            case 10015:
                setItemRedClicked2(businessId, businessId);
                EnterpriseProvider.getInstance().start_CustomerServiceIntroActivity(activity);
                break;
            case 10018:
                setItemRedClicked2(businessId, businessId);
                ApprovalProvider.getInstance().start_ApplyVocationActivity(activity);
                break;
            case 10019:
                setItemRedClicked2(businessId, businessId);
                ApprovalProvider.getInstance().start_ApplyExpenceActivity(activity);
                break;
            case 10034:
                setItemRedClicked2(businessId, businessId);
                WwUtil.startActivitySafely(activity, -1,
                        ColleagueServiceProvider.getColleagueService().obtainIntent_ColleaguePostListActivity(0, null), false);
                break;
            case 10040:
                setItemRedClicked2(businessId, businessId);
                openApprovalGroup(activity, appItem);
                break;
            case 10067:
            case 10088:
            case 10134:
            case 10167:
            case 11007:
                // These apps open only after SaaS sign-in succeeds for the scene getSaasLoginScene
                // gives; the report after the switch still runs at once, before sign-in ends.
                SaasLoginManager.getInstance().checkSaasLoginWithSence(activity, getSaasLoginScene(appItem.bussinessId),
                        new SaasLoginCallback() {
                    @Override
                    public void onLoginResult(int code, int subCode, String message, LoginSaasParm loginParm) {
                        if (code != 0) {
                            Logger7.d(TAG, "saas login error code", code);
                            return;
                        }
                        OpenApiEngine.openSaasApp(appItem.bussinessId);
                    }

                    @Override
                    public void prepareLogin(LoginSaasParm parm, SaasLoginCallback nextCallback) {
                        SaasLoginCallbackHelper.prepareLogin(this, parm, nextCallback);
                    }
                });
                break;
            case 10077:
                activity.startActivity(EnterpriseProvider.getInstance().obtainIntent_MedicalNotificationMainActivity(activity));
                break;
            case 10079:
                activity.startActivity(DocTypeManager.getInstance().obtainDocListIntent());
                break;
            case 10081:
                SS.reportEvent(79505456, "index_view_desk", 1);
                activity.startActivity(QyDiskProvider.getInstance().obtainIntent_EnterpriseDiskMainActivity());
                break;
            case 10084:
                openTodoList(activity, appItem);
                break;
            case 10085:
                // openMeetingEntry gives false when it falls back to openMeetingHome, so no report
                // is made here then.
                shouldReport = openMeetingEntry(activity, true, businessId, appItem);
                break;
            case 10126:
                DocTypeManager.getInstance().startSmartCollectActivityFromBench(activity);
                OssDefine.CLICK_DRIVE_WORKBENCH_MOBILE.report();
                break;
            case 11003:
                // With SaaS available the report waits for sign-in and comes from the login
                // callback, so shouldReport is cleared to avoid a second one; otherwise the
                // welcome page opens at once and is reported after the switch.
                if (WwUtil.config.isSaasAvailable()) {
                    SaasLoginManager.getInstance().checkSaasLoginWithSence(activity, 1400, new SaasLoginCallback() {
                        @Override
                        public void onLoginResult(int code, int subCode, String message, LoginSaasParm loginParm) {
                            if (code != 0) {
                                return;
                            }
                            Intent intent = LivingRoomJumper.getInstance().obtainIntent_appWelcomeActivity(activity);
                            WwUtil.startActivitySafely(activity, -1, intent, false);
                            OpenApiEngine.reportAppEvent(0L, appItem.bussinessId, "", 3, null, null);
                        }

                        @Override
                        public void prepareLogin(LoginSaasParm parm, SaasLoginCallback nextCallback) {
                            SaasLoginCallbackHelper.prepareLogin(this, parm, nextCallback);
                        }
                    });
                    shouldReport = false;
                    break;
                }
                WwUtil.startActivitySafely(activity, -1, LivingRoomJumper.getInstance().obtainIntent_appWelcomeActivity(activity), false);
                break;
            case 11005:
                WwUtil.startActivitySafely(activity, -1, QyDiskProvider.getInstance().obtainIntent_QyDiskHomePageActivity(activity), false);
                OssDefine.CLICK_DOC_WORKBENCH_MOBILE.report();
                break;
            case 11006:
                activity.startActivity(QyDiskProvider.getInstance().obtainWeDriveFlutterMainPage());
                OssDefine.CLICK_DRIVE_WORKBENCH_MOBILE.report();
                break;
            case 11008:
                MailPluginManager.INSTANCE.goMailTabActivity(3);
                ActivityStackManager2.getInstance().clearMailPluginUnreadCount();
                break;
            // An item with an offline package (non-empty file id) starts as a widget after an
            // update check, which needs the activity to be a FragmentActivity; others go through
            // openAppWebUrl.
            case 20000:
                setItemRedClicked2(businessId, appItem.openId);
                if (appItem.offlineAppFileid.length() > 0) {
                    WebNavigator.getInstance().checkUpdateAndStartWidget(appItem, (FragmentActivity) activity);
                    break;
                }
                openAppWebUrl(activity, appItem);
                break;
            default:
                break;
        }
        int reportBusinessId = appItem.bussinessId;
        // The range excludes 10000 and 20000, so web and third-party items are never reported
        // here. 11005 reports with the screen's report uid and tracking on, which needs the
        // activity to be a SuperActivity.
        if (reportBusinessId > 10000 && reportBusinessId < 12000 && shouldReport) {
            if (reportBusinessId == 11005) {
                reportAppEventWithParams(1, 1, System.currentTimeMillis(), 0L, 0L, appItem.bussinessId,
                        ((SuperActivity) activity).mReportUid, true, 3);
            } else {
                reportAppEvent(0L, reportBusinessId, "", 3, null, null);
            }
        }
    }

    /**
     * The flattened group parse, returned as a raw list.
     */
    public static List parseCorpAppGroupList(byte[][][] bytesLists) {
        return parseCorpAppGroups(bytesLists);
    }

    /**
     * The callback must not be null: it always hears the error code with the parsed response, null
     * when parsing fails.
     */
    public static void getFavoriteApps(FavoriteAppCallback callback) {
        WwOpenapi.GetUserCommonAppReq req = new WwOpenapi.GetUserCommonAppReq();
        OpenApiService.getService().GetUserCommonApp(req, new ICommonResultDataISBsCallback() {
            @Override
            public void onResult(int errorCode, String message, byte[] data) {
                callback.onResult(errorCode, OpenApiEngine.parseFavoriteApps(data));
            }
        });
    }

    /**
     * The enterprise app info screen opens only on local deploy, for a corp id other than 1 and a
     * user that isn't limited; in any other case the mail status is checked and the jump done from
     * there.
     */
    public static void openEnterpriseApp(Activity activity, AppItemData appItem) {
        UserInfo loginUserInfo = AccountProvider.getInstance().getLoginUserInfo(null);
        boolean canOpenAppInfo = false;
        if (WwUtil.isLocalDeploy()) {
            int corpId = Application.getInstance().GetProfileManager().GetCurrentProfile().getCorpInfo().id;
            canOpenAppInfo = corpId != 1;
        }
        if (!loginUserInfo.isLimitedUser() && canOpenAppInfo) {
            EnterpriseProvider.getInstance().open_EnterpriseAppInfoActivity(activity, appItem);
        } else {
            MailManager.getInstance().checkMailSatusAndJump(activity, false,
                    ConfigManager2.getInstance().getRequestCodeMail_EnterpriseAppFragment());
        }
    }

    /**
     * The new-detail parse, returned as a raw list.
     */
    public static List parseNewAppList(byte[][] bytesList) {
        return transformData(bytesList);
    }

    /**
     * Under SaaS sign-in a cached detail is hidden (null) when the service says SaaS shouldn't
     * show its id; a missing cache entry stays null.
     */
    public static WwOpenapi.WSNewCorpAppDetail getVisibleCachedAppDetail(long appId) {
        WwOpenapi.WSNewCorpAppDetail detail = getCachedOneCorpAppDetail(appId);
        return detail != null && SaasLoginManager.getInstance().isSaasLogin() && !OpenApiService.getService().isSaasShouldShowApp(detail.id)
                ? null : detail;
    }

    /**
     * thirdappid 1 marks the red packet app, passed on as 1; the content URI is formatted before
     * opening.
     */
    public static void openJsWebActivity(Activity activity, AppItemData appItem) {
        int isRedPacketApp = 1 == appItem.thirdappid ? 1 : 0;
        WebNavigator.getInstance().startWebActivityForCommon_JsWebActivity(activity, appItem.appName,
                UrlFormatter.format(appItem.contentUri), isRedPacketApp, true);
    }

    public static OpenApiService getServiceInstance() {
        return getOpenApiService2();
    }

    /**
     * Hashes the user's vid followed by the current time in ms as text. Example: vid 5 at time
     * 1000 hashes "51000". The int result widens to long, so it may be negative.
     */
    public static long generateWebHashId() {
        long result = hashString(String.valueOf(MK.service(IAccount.class).getVid())
                + String.valueOf(System.currentTimeMillis()));
        Logger7.d(TAG, "getWebHashId ", result);
        return result;
    }

    /**
     * Null on any parse failure; the unchecked cast returns whatever Gson built.
     */
    public static <T> T parseObject(String json, Class<T> clazz) {
        Object result = null;
        try {
            result = new Gson().fromJson(json, clazz);
            Logger7.d(TAG, "parseObject visualRange", result);
        } catch (Exception e) {
            Logger7.v(TAG, "parseObject", e);
        }
        return (T) result;
    }

    public static WwOpenapi.GetUserCommonAppRsp parseFavoriteApps(byte[] data) {
        return parseFavoriteAppRsp(data);
    }

    /**
     * Square icons are used when the corp's workbench is squared; 10007 and 10012 share an icon,
     * as do 10017 and 10040, and ids without a case get the default.
     */
    public static int getAppIconResId(int appId) {
        boolean isWorkbenchSquared;
        if (EnterpriseMgrProvider.getInstance().getCurrentCorpInfo() != null
                && EnterpriseMgrProvider.getInstance().getCurrentCorpInfo() != null) {
            isWorkbenchSquared = EnterpriseMgrProvider.getInstance().getCurrentCorpInfo().isWorkbenchSquared;
        } else {
            isWorkbenchSquared = false;
        }
        int iconResId = getDefaultResId();
        switch (appId) {
            case 10001:
                return isWorkbenchSquared ? DrawableRes2.ic_announcement_square : DrawableRes2.ic_announcement;
            case 10004:
                return isWorkbenchSquared ? DrawableRes2.ic_mail_square : DrawableRes2.ic_mail;
            case 10007:
            case 10012:
                return isWorkbenchSquared ? DrawableRes2.ic_pstn_square : DrawableRes2.ic_pstn;
            case 10017:
            case 10040:
                return isWorkbenchSquared ? DrawableRes2.ic_approval_square : DrawableRes2.ic_approval;
            case 10031:
                return isWorkbenchSquared ? DrawableRes2.ic_app_10031_square : DrawableRes2.ic_app_10031;
            case 10067:
                return DrawableRes2.ic_customer_service;
            case 10081:
                return isWorkbenchSquared ? DrawableRes2.ic_enterprise_disk_square : DrawableRes2.ic_enterprise_disk;
            case 10086:
                return DrawableRes2.ic_moments;
            case 20001:
                return DrawableRes2.ic_openapi_app;
            case 10011:
                return isWorkbenchSquared ? DrawableRes2.ic_app_10011_square : DrawableRes2.ic_app_10011;
            case 10041:
                return isWorkbenchSquared ? DrawableRes2.ic_app_10041_square : DrawableRes2.ic_app_10041;
            case 10043:
                return isWorkbenchSquared ? DrawableRes2.ic_app_10043_square : DrawableRes2.ic_app_10043;
            case 10044:
                return DrawableRes2.ic_ad;
            case 10045:
                return isWorkbenchSquared ? DrawableRes2.ic_app_10045_square : DrawableRes2.ic_app_10045;
            default:
                return iconResId;
        }
    }

    /**
     * When the secret list is non-empty only its vids are added, with no zero check, and the plain
     * list is skipped. Otherwise positive vids from the plain list are added, null pairs skipped.
     * A null rsp or vids adds nothing.
     */
    public static void collectVids(WwOpenapi.UserId2VidRsp rsp, ArrayList<Long> vids) {
        if (rsp != null && vids != null) {
            if (!WwUtil.isEmptyArray(rsp.secretUseridList)) {
                for (WwOpenapi.Vid2OpenIdPair pair : rsp.secretUseridList) {
                    vids.add(Long.valueOf(pair.vid));
                }
                return;
            }
            WwOpenapi.Vid2UserIdPair[] useridList = rsp.useridList;
            if (useridList != null) {
                for (WwOpenapi.Vid2UserIdPair pair : useridList) {
                    if (pair != null) {
                        long vid = pair.vid;
                        if (vid > 0L) {
                            vids.add(Long.valueOf(vid));
                        }
                    }
                }
            }
        }
    }

    public static WwOpenapi.WSSearchCorpAppRsp parseSearchResult(byte[] data) {
        return parseSearchAppRsp(data);
    }

    /**
     * Reads the value stored in the web-view key-value file under the encoded key; a blank key or
     * any error gives empty text.
     */
    public static String getXcxAppId() {
        try {
            String fileKey = FileUtil.encodeFileKey("xcxappid");
            if (StringUtils3.isBlankString(fileKey)) {
                return "";
            }
            return StringUtil3.decodeString(FileUtil.readFileBytesOf(FileUtil.getWebviewKvPath(fileKey)));
        } catch (Exception e) {
            Logger2.error(TAG, e);
            return "";
        }
    }

    /**
     * On error the old cached copy stays in place.
     */
    public static void refreshHideAppIdConfig() {
        try {
            cachedHideAppIdConfig = ConfigManager2.getInstance().getProfileSetting().getValue(Common.cMDHIDEAPPID);
        } catch (Exception e) {}
    }

    /**
     * Runs after SaaS sign-in succeeds; it opens from the current activity (the stack's top
     * activity for 10167) rather than one passed in. 11007 first shows the welcome page when one
     * is needed.
     */
    public static void openSaasApp(int businessId) {
        switch (businessId) {
            case 10067:
                CustomerServiceProvider.getCustomerService().startCustomerServiceMainActivity(WwUtil.getCurrentActivity());
                break;
            case 10088:
                WwUtil.startActivitySafely(WwUtil.getCurrentActivity(), CustomerServiceProvider.getCustomerService()
                        .obtainIntent_GroupManagementMainActivity(WwUtil.getCurrentActivity()));
                break;
            case 10134:
                CustomerServiceProvider.getCustomerService().startResignEntranceActivity(WwUtil.getCurrentActivity(), -1);
                break;
            case 10167:
                BaseContentActivity.startFragment(ActivityStackManager2.getInstance().getTopActivity(),
                        CustomerServiceProvider.getCustomerService().obtainMassMessageAssistantMainFragmentClass().getName(),
                        intent -> new Intent());
                break;
            case 11007:
                if (ActivityIntentFactory.getInstance().isNeedToEnterWelcomePage()) {
                    ActivityIntentFactory.getInstance().startMomentsWelcomeActivity(WwUtil.getCurrentActivity());
                } else {
                    Intent intent = ActivityIntentFactory.getInstance()
                            .obtainIntent_MomentsIndexActivity(WwUtil.getCurrentActivity());
                    WwUtil.startActivitySafely(WwUtil.getCurrentActivity(), intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The query runs on the background worker (TaskExecutor2) with no delay, so the calling thread is never blocked
     * by the contacts provider.
     */
    public static void readContacts(ContentResolver resolver, ContactsReadCallback callback) {
        TaskExecutor2.runInBackgroundDelayed(new Runnable() {
            @Override
            public void run() {
                Cursor cursor = null;
                try {
                    // One query lists all contacts; each contact then takes six more queries
                    // (name, nickname, phones, emails, organization, postal), so the work grows
                    // with the contact count.
                    cursor = ContentQueryUtil.query(resolver, ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
                    JSONArray contacts = new JSONArray();
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            JSONObject contact = new JSONObject();
                            // The _id value links each kind's data rows to this contact through
                            // contact_id.
                            String contactId = cursor.getString(cursor.getColumnIndex("_id"));
                            String[] nameArgs = {contactId, "vnd.android.cursor.item/name"};
                            Cursor nameCursor = ContentQueryUtil.query(resolver, ContactsContract.Data.CONTENT_URI, null,
                                    "contact_id = ? AND mimetype = ?", nameArgs, null);
                            if (nameCursor.moveToFirst()) {
                                // For the name mimetype, data2, data5 and data3 are the given,
                                // middle and family name columns of ContactsContract.
                                String firstName = nameCursor.getString(nameCursor.getColumnIndex("data2"));
                                String middleName = nameCursor.getString(nameCursor.getColumnIndex("data5"));
                                String lastName = nameCursor.getString(nameCursor.getColumnIndex("data3"));
                                // Without a name row the contact lacks all three name keys, unlike
                                // nickName, which is set to empty text.
                                contact.put("firstName", StringUtils3.nullToEmpty(firstName));
                                contact.put("middleName", StringUtils3.nullToEmpty(middleName));
                                contact.put("lastName", StringUtils3.nullToEmpty(lastName));
                            }
                            nameCursor.close();
                            String[] nicknameArgs = {contactId, "vnd.android.cursor.item/nickname"};
                            Cursor nicknameCursor = ContentQueryUtil.query(resolver, ContactsContract.Data.CONTENT_URI,
                                    null, "contact_id = ? AND mimetype = ?", nicknameArgs, null);
                            if (nicknameCursor.moveToFirst()) {
                                contact.put("nickName", StringUtils3.nullToEmpty(
                                        nicknameCursor.getString(nicknameCursor.getColumnIndex("data1"))));
                            } else {
                                contact.put("nickName", "");
                            }
                            nicknameCursor.close();
                            JSONArray phones = new JSONArray();
                            Cursor phoneCursor = ContentQueryUtil.query(resolver,
                                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id=" + contactId,
                                    null, null);
                            if (phoneCursor.moveToFirst()) {
                                do {
                                    // For the phone kind data1 is the number; each row adds one
                                    // entry.
                                    phones.put(phoneCursor.getString(phoneCursor.getColumnIndex("data1")));
                                } while (phoneCursor.moveToNext());
                            }
                            phoneCursor.close();
                            // Phones, and likewise emails and addresses below, are stored as JSON
                            // text inside the contact, not as nested arrays.
                            contact.put("mobilePhoneNumber", phones.toString());
                            Cursor emailCursor = ContentQueryUtil.query(resolver,
                                    ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, "contact_id = " + contactId,
                                    null, null);
                            JSONArray emails = new JSONArray();
                            if (emailCursor.moveToFirst()) {
                                do {
                                    emails.put(emailCursor.getString(emailCursor.getColumnIndex("data1")));
                                } while (emailCursor.moveToNext());
                            }
                            emailCursor.close();
                            contact.put("email", emails.toString());
                            String[] organizationArgs = {contactId, "vnd.android.cursor.item/organization"};
                            Cursor organizationCursor = ContentQueryUtil.query(resolver,
                                    ContactsContract.Data.CONTENT_URI, null, "contact_id = ? AND mimetype = ?",
                                    organizationArgs, null);
                            if (organizationCursor.moveToFirst()) {
                                String organization = organizationCursor.getString(organizationCursor.getColumnIndex("data1"));
                                // For the organization kind data1, data4 and data5 are the
                                // company, title and department columns.
                                String title = organizationCursor.getString(organizationCursor.getColumnIndex("data4"));
                                String department = organizationCursor.getString(organizationCursor.getColumnIndex("data5"));
                                contact.put("organization", StringUtils3.nullToEmpty(organization));
                                contact.put("title", StringUtils3.nullToEmpty(title));
                                contact.put("department", StringUtils3.nullToEmpty(department));
                            }
                            organizationCursor.close();
                            Cursor addressCursor = ContentQueryUtil.query(resolver,
                                    ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI, null,
                                    "contact_id = " + contactId, null, null);
                            JSONArray addresses = new JSONArray();
                            if (addressCursor.moveToFirst()) {
                                do {
                                    // For structured postal rows data7 is the city column, so each
                                    // address entry holds the city only.
                                    addresses.put(StringUtils3.nullToEmpty(
                                            addressCursor.getString(addressCursor.getColumnIndex("data7"))));
                                } while (addressCursor.moveToNext());
                            }
                            addressCursor.close();
                            contact.put("address", addresses.toString());
                            contacts.put(contact);
                        } while (cursor.moveToNext());
                    }
                    // The result is delivered on the UI thread; on a JSONException the callback
                    // hears empty text there too.
                    String result = contacts.toString();
                    if (callback != null) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResult(result);
                            }
                        });
                    }
                } catch (JSONException e) {
                    Logger7.error(TAG, "readContracts fail ", e.getMessage());
                    if (callback != null) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResult("");
                            }
                        });
                    }
                } finally {
                    // Only the outer cursor is closed here; the per-contact cursors are closed
                    // right after each read.
                    if (cursor != null && !cursor.isClosed()) {
                        cursor.close();
                    }
                }
            }
        }, 0L);
    }

    /**
     * Builds the workspace item for a system business id, with its icon. The name is the
     * configured one when non-empty, else the local resource name; 10067, 10088, 10126, 10134,
     * 10167 and 11007 always use the resource name, and 10004 uses getMailAppName. 10012 is built
     * as 10007. Unknown ids, and 10031 or 10034 while their switch is off, give null.
     */
    public static AppItemData buildSystemApp(int businessId, String configName, boolean isOpen) {
        Logger7.log(4, TAG, "buildSystemApp, businessId: " + businessId + ", configName: " + configName + ", isOpen"
                + isOpen);
        int iconResId = getSystemAppIconResId(businessId);
        AppItemData appItem;
        switch (businessId) {
            case 10001:
                appItem = new AppItemData(10001, iconResId,
                        TextUtils.isEmpty(configName) ? WwUtil.getString(StringRes.announcement_app_name) : configName,
                        isOpen);
                break;
            case 10004:
                appItem = new AppItemData(10004, iconResId, getMailAppName(), isOpen);
                break;
            case 10007:
            case 10012:
                appItem = new AppItemData(10007, iconResId,
                        TextUtils.isEmpty(configName) ? WwUtil.getString(StringRes.pstn_app_name) : configName, isOpen);
                break;
            case 10011:
                appItem = new AppItemData(10011, iconResId,
                        TextUtils.isEmpty(configName) ? WwUtil.getString(StringRes.app_10011_name) : configName, isOpen);
                break;
            case 10031:
                if (AppConst.ENABLE_APP_10031) {
                    appItem = new AppItemData(10031, iconResId,
                            TextUtils.isEmpty(configName) ? WwUtil.getString(StringRes.app_10031_name) : configName,
                            isOpen);
                    break;
                }
                appItem = null;
                break;
            case 10034:
                if (AppConst.ENABLE_COLLEAGUE_APP) {
                    appItem = new AppItemData(10034, iconResId,
                            TextUtils.isEmpty(configName) ? WwUtil.getString(StringRes.colleague_app_name) : configName,
                            isOpen);
                    break;
                }
                appItem = null;
                break;
            case 10040:
                appItem = new AppItemData(10040, iconResId,
                        TextUtils.isEmpty(configName) ? WwUtil.getString(StringRes.approval_app_name) : configName,
                        isOpen);
                break;
            case 10041:
                appItem = new AppItemData(10041, iconResId,
                        TextUtils.isEmpty(configName) ? WwUtil.getString(StringRes.app_10041_name) : configName, isOpen);
                break;
            case 10049:
                appItem = new AppItemData(10049, iconResId,
                        TextUtils.isEmpty(configName) ? WwUtil.getString(StringRes.app_10049_name) : configName, isOpen);
                break;
            case 10067:
                appItem = new AppItemData(10067, iconResId, WwUtil.getString(StringRes.customer_service_app_name), isOpen);
                break;
            case 10077:
                appItem = new AppItemData(10077, iconResId,
                        TextUtils.isEmpty(configName) ? WwUtil.getString(StringRes.medical_app_name) : configName,
                        isOpen);
                break;
            case 10079:
                appItem = new AppItemData(10079, iconResId,
                        TextUtils.isEmpty(configName) ? WwUtil.getString(StringRes.doc_list_app_name) : configName,
                        isOpen);
                break;
            case 10081:
                appItem = new AppItemData(10081, iconResId,
                        TextUtils.isEmpty(configName) ? WwUtil.getString(StringRes.disk_app_name) : configName, isOpen);
                break;
            case 10084:
                appItem = new AppItemData(10084, iconResId,
                        TextUtils.isEmpty(configName) ? WwUtil.getString(StringRes.calendar_app_name) : configName,
                        isOpen);
                break;
            case 10085:
                appItem = new AppItemData(10085, iconResId,
                        TextUtils.isEmpty(configName) ? WwUtil.getString(StringRes.meeting_app_name) : configName,
                        isOpen);
                break;
            case 10088:
                appItem = new AppItemData(10088, iconResId, WwUtil.getString(StringRes.group_management_app_name), isOpen);
                break;
            case 10126:
                appItem = new AppItemData(10126, iconResId, WwUtil.getString(StringRes.smart_collect_app_name), isOpen);
                break;
            case 10134:
                appItem = new AppItemData(10134, iconResId, WwUtil.getString(StringRes.resign_app_name), isOpen);
                break;
            case 10167:
                appItem = new AppItemData(10167, iconResId, WwUtil.getString(StringRes.mass_message_app_name), isOpen);
                break;
            case 11005:
                appItem = new AppItemData(11005, iconResId,
                        TextUtils.isEmpty(configName) ? WwUtil.getString(StringRes.doc_home_app_name) : configName,
                        isOpen);
                break;
            case 11006:
                appItem = new AppItemData(11006, iconResId,
                        TextUtils.isEmpty(configName) ? WwUtil.getString(StringRes.disk_app_name) : configName, isOpen);
                break;
            case 11007:
                appItem = new AppItemData(11007, iconResId, WwUtil.getString(StringRes.moments_app_name), isOpen);
                break;
            case 11008:
                appItem = new AppItemData(11008, iconResId,
                        TextUtils.isEmpty(configName) ? WwUtil.getString(StringRes.mail_plugin_app_name) : configName,
                        isOpen);
                break;
            default:
                appItem = null;
                break;
        }
        // When the cached detail has an image id, the item takes it as icon URL and drops the
        // resource icon (iconResId 0). The assignment inside the test sets iconUrl even when it
        // comes out empty.
        WwOpenapi.WSNewCorpAppDetail detail = getCachedNewOneCorpAppDetail(businessId);
        if (detail != null && appItem != null
                && !TextUtils.isEmpty(appItem.iconUrl = StringUtil3.decodeString(detail.imgid))) {
            appItem.iconResId = 0;
        }
        return appItem;
    }

    /**
     * True only on local deploy with a config holding at least one item; any error gives false.
     */
    public static boolean hasHideAppConfig() {
        boolean isLocalVersion = WwUtil.isLocalDeploy();
        boolean hasConfig = false;
        if (isLocalVersion) {
            try {
                Common.GlobalAppHideId config = getHideAppIdConfig();
                if (config != null) {
                    Common.AppHideIdItem[] items = config.item;
                    if (items != null && items.length > 0) {
                        hasConfig = true;
                    }
                }
            } catch (Exception e) {}
        }
        return hasConfig;
    }

    /**
     * With a positive conversation id it refreshes the robot user in scene 1 with that
     * conversation's remote id, then refreshes the conversation and posts tpf_robot_updated. With
     * 0 or less it uses scene 11 and only posts. A positive id with no conversation found does
     * nothing.
     */
    public static void refreshRobotProfile(long vid, long convId) {
        User user = ConversationEngine.getInstance().getUserById(vid);
        if (convId > 0L) {
            ConversationItem item = ConversationEngine.getInstance().getConversationById(convId);
            if (item != null) {
                UserInfo.getUserInfoWithScene(user, new UserInfo.UserInfoUpdateListener() {
                    @Override
                    public void onUserInfoUpdate(User updatedUser, UserInfo info) {
                        if (updatedUser != null) {
                            ConversationEngine.getInstance().updateUser(updatedUser, updatedUser.getRemoteId());
                        }
                        ConversationEngine.getInstance().refreshConversation(new ConversationID(convId), null);
                        WwUtil.getEventBus().postEvent("tpf_robot_updated", 0, 0, 0,
                                updatedUser != null ? updatedUser.getRobotProfile() : null);
                    }
                }, new UserSceneType(1, item.getRemoteId()));
            }
        } else {
            UserInfo.getUserInfoWithScene(user, new UserInfo.UserInfoUpdateListener() {
                @Override
                public void onUserInfoUpdate(User updatedUser, UserInfo info) {
                    if (updatedUser != null) {
                        ConversationEngine.getInstance().updateUser(updatedUser, updatedUser.getRemoteId());
                    }
                    WwUtil.getEventBus().postEvent("tpf_robot_updated", 0, 0, 0,
                            updatedUser != null ? updatedUser.getRobotProfile() : null);
                }
            }, new UserSceneType(11L));
        }
    }

    /**
     * True for any stored tips type other than 0; a missing setting counts as 0.
     */
    public static boolean isEnterpriseMessageReceiveTypeSet() {
        return getEnterpriseMessageReceiveType() != 0;
    }

    /**
     * Same algorithm as String.hashCode.
     */
    public static int hashString(String string) {
        // hash doubles as the loop index and is overwritten with the sum after the loop; null and
        // empty text give 0. Example: "ab" gives 97 * 31 + 98 = 3105, overflow wrapping as int
        // arithmetic does.
        int hash = 0;
        if (string == null) {
            return 0;
        }
        int length = string.length();
        if (length > 0) {
            int value = 0;
            for (; hash < length; hash++) {
                value = value * 31 + string.charAt(hash);
            }
            hash = value;
        }
        return hash;
    }

    /**
     * Counts up to 1 and then stays there: a stored 0 becomes 1 and is saved, and any later call
     * returns 1 unchanged.
     */
    public static int increaseConversationLoadCount() {
        int count = PreferenceStore.getInstance().getPrefs().getInt("conversation_load_count", 0);
        if (count < 1) {
            KvPrefs prefs = PreferenceStore.getInstance().getPrefs();
            count++;
            prefs.putInt("conversation_load_count", count);
        }
        return count;
    }

    public static void reportAppEventWithParams(int enterPath, int landingType, long enterTime, long leaveTime,
            long appId, long businessId, String reportUid, boolean shouldTrack, int type) {
        reportAppEventInternal(new AppEventTracker.EventParams(enterPath, landingType, enterTime, leaveTime, appId,
                businessId, reportUid, shouldTrack), "", type, null, null);
    }

    /**
     * Valid only for a positive appId that is in use and not deleted. When invalid and a context
     * is given an alert shows: the deleted tip for a deleted app, the unavailable tip otherwise,
     * including a null detail.
     */
    public static boolean checkCorpAppValidity(Context context, WwOpenapi.WSCorpAppDetail detail) {
        long appId;
        if (detail == null) {
            appId = 0L;
        } else {
            appId = detail.appId;
        }
        int tipResId = StringRes.app_unavailable_tip;
        boolean valid = false;
        if (appId > 0L) {
            boolean isOpen = isUsedThirdApp(appId);
            boolean isDeleted = isDeletedThirdApp(appId);
            valid = isOpen && !isDeleted;
            if (isDeleted) {
                tipResId = StringRes.app_deleted_tip;
            }
            Logger7.d(TAG, "checkCorpAppValidity", "isOpen", isOpen, "isDeleted", isDeleted, "ret", valid);
        }
        if (!valid && context != null) {
            DialogUtil.showAlert(context, WwUtil.getString(tipResId), null, WwUtil.getString(StringRes.button_ok), null);
        }
        return valid;
    }

    /**
     * Caps at 2: 0 becomes 1, 1 becomes 2, then it stays 2; the new count is saved and returned.
     */
    public static int increaseOpenAppEnterCount() {
        int count = PreferenceStore.getInstance().getPrefs().getInt("open_app_enter_count", 0);
        if (count < 2) {
            KvPrefs prefs = PreferenceStore.getInstance().getPrefs();
            count++;
            prefs.putInt("open_app_enter_count", count);
        }
        return count;
    }

    /**
     * landingType -1 means no report info is attached and no enter or leave tracking happens.
     */
    public static void reportAppEvent(long appId, long businessId, String buttonKey, int type, Object extra,
            ReportAppEventCallback callback) {
        reportAppEventInternal(new AppEventTracker.EventParams(-1, -1, 0L, 0L, appId, businessId, "", false),
                buttonKey, type, extra, callback);
    }

    /**
     * Reports by app id alone, with business id 0 and no extra object.
     */
    public static void reportAppEventSimple(long appId, String buttonKey, int type, ReportAppEventCallback callback) {
        reportAppEventByUid(appId, buttonKey, type, null, callback);
    }

    /**
     * False when nothing is cached for the id.
     */
    public static boolean isCachedAppOpen(long appId) {
        WwOpenapi.WSNewCorpAppDetail detail = getCachedOneCorpAppDetail(appId);
        return detail != null && isAppOpen(detail);
    }

    /**
     * Business id 0 is left out of the request.
     */
    public static void reportAppEventByUid(long appId, String buttonKey, int type, Object extra,
            ReportAppEventCallback callback) {
        reportAppEvent(appId, 0L, buttonKey, type, extra, callback);
    }

    public static void clearHideAppIdConfig() {
        cachedHideAppIdConfig = null;
    }

    /**
     * Open means appOpen set, a positive id, and appFlag 0 or with bit 16. Example: appFlag 0x50
     * (64 + 16) is open; 64 alone is not.
     */
    public static boolean isAppOpen(WwOpenapi.WSNewCorpAppDetail detail) {
        boolean open = false;
        if (detail != null && detail.appOpen && detail.id > 0L) {
            int appFlag = detail.appFlag;
            if (appFlag == 0 || WwUtil.hasFlag(appFlag, 16)) {
                open = true;
            }
        }
        return open;
    }

    /**
     * Builds and sends one app event. Ids of 0 or below stay unset in the request, and a type-1001
     * event is only tracked, never sent.
     */
    public static void reportAppEventInternal(AppEventTracker.EventParams params, String buttonKey, int type,
            Object extra, ReportAppEventCallback callback) {
        Logger7.log(4, TAG,
                "reportAppEvent, enterPath: " + params.enterPath + ", appId: " + params.appId + ", mReportUid: "
                + params.reportUid + ", landingType: " + params.landingType + ", businessId: " + params.businessId
                + ", buttonKey: " + buttonKey + ", type: " + type + ", obj: " + extra);
        WwOpenapi.ReportAppEventReq req = new WwOpenapi.ReportAppEventReq();
        long appId = params.appId;
        if (appId > 0L) {
            req.appid = appId;
        }
        long businessId = params.businessId;
        if (businessId > 0L) {
            req.businessid = businessId;
        }
        req.btnKey = StringUtils3.toUtf8BytesOrNull(buttonKey);
        req.type = type;
        if (params.landingType != -1) {
            WwOpenapi.AppReportInfo info = new WwOpenapi.AppReportInfo();
            info.enterPath = params.enterPath;
            info.landingType = params.landingType;
            // Times go from ms to whole seconds. Example: an enter time of 12345 ms is sent as 12.
            info.enterTime = params.enterTime / 1000L;
            info.leaveTime = params.leaveTime / 1000L;
            info.reportUid = params.reportUid;
            req.appReportInfo = info;
            if (params.shouldTrack) {
                // Tracking runs only with report info and shouldTrack: type 3 marks an enter, type
                // 1001 a leave of that report uid.
                if (type == 3) {
                    AppEventTracker.getInstance().onEnter(params);
                } else if (type == 1001) {
                    AppEventTracker.getInstance().onLeave(params.reportUid);
                }
            }
        }
        if (type == 1001) {
            return;
        }
        // The extra object is attached by its type; an object of any other type is dropped.
        if (extra instanceof WwOpenapi.LocationItem) {
            req.location = (WwOpenapi.LocationItem) extra;
        } else if (extra instanceof WwOpenapi.SendPicsInfo) {
            req.picsinfo = (WwOpenapi.SendPicsInfo) extra;
        } else if (extra instanceof WwOpenapi.ScanCodeInfo) {
            req.codeinfo = (WwOpenapi.ScanCodeInfo) extra;
        } else if (extra instanceof WwOpenapi.EventClickTask) {
            req.taskinfo = (WwOpenapi.EventClickTask) extra;
        }
        sendReportAppEvent(req, new ReportAppEventCallback() {
            @Override
            public void onResult(int errorCode) {
                Logger7.log(4, TAG, "reportAppEvent, errorCode: " + errorCode);
                if (callback != null) {
                    callback.onResult(errorCode);
                }
            }
        });
    }

    public static String describeUrlActionCode(WwOpenapi.GetUrlActionCodeResp resp) {
        return resp == null ? "" : StringUtils3.formatKeyValues("action", Integer.valueOf(resp.action), "url", resp.url);
    }

    /**
     * Stat 1, or appId 0, or a null detail counts as invalid.
     */
    public static boolean isAppInvalid(WwOpenapi.WSNewCorpAppDetail detail) {
        if (detail == null) {
            return true;
        }
        return detail.appId == 0L || detail.stat == 1;
    }

    /**
     * Empty text for a null detail; the flag is shown in hex.
     */
    public static String describeAppDetail(WwOpenapi.WSNewCorpAppDetail detail) {
        return detail != null
                ? StringUtils3.formatKeyValues("id", detail.id, "appId", detail.appId,
                "appOpenId", detail.appOpenId, "corpId", detail.corpId, "groupid",
                detail.groupid, "grouporder", detail.grouporder, "groupname",
                detail.groupname, "name", StringUtils3.bytesToString(detail.name), "appFlag 0x",
                Integer.toHexString(detail.appFlag), "bAppCanSendmsg", detail.bAppCanSendmsg,
                "isFromQyhApi", detail.isFromQyhApi, "appOpen", detail.appOpen,
                "controlOpenState", detail.controlOpenState, "openState",
                detail.openState, "urlMobile", detail.urlMobile, "iconUrl",
                StringUtil3.decodeString(detail.imgid), "homeInfo", StringUtil3.decodeString(detail.homeInfo)) : "";
    }

    /**
     * Open means in use and not deleted; both are false with no service.
     */
    public static boolean isThirdAppOpen(long appId) {
        return isUsedThirdApp(appId) && !isDeletedThirdApp(appId);
    }

    /**
     * The callback must not be null; it hears the error code with the parsed response, null when
     * parsing fails.
     */
    public static void searchCorpApp(String keyWord, SearchAppCallback callback) {
        WwOpenapi.WSSearchCorpAppReq req = new WwOpenapi.WSSearchCorpAppReq();
        req.keyWord = keyWord;
        OpenApiService.getService().searchCropApp(req, new ICommonResultDataISBsCallback() {
            @Override
            public void onResult(int errorCode, String message, byte[] data) {
                callback.onResult(errorCode, OpenApiEngine.parseSearchResult(data));
            }
        });
    }

    /**
     * With no service nothing is sent and the callback is never called.
     */
    public static void caAuth(String data, ICommonResultDataCallback callback) {
        if (getOpenApiService2() != null) {
            getOpenApiService2().CaAuth(data, callback);
        }
    }

    /**
     * Stat 3, or appId 0, or a null detail counts as invalid.
     */
    public static boolean isAppStatInvalid(WwOpenapi.WSNewCorpAppDetail detail) {
        if (detail == null) {
            return true;
        }
        return detail.appId == 0L || detail.stat == 3;
    }

    /**
     * An empty key answers 1 with null at once; otherwise the result is the new-detail list as
     * parsed.
     */
    public static void searchNewAppName(String key, NewAppListCallback callback) {
        Logger7.d(TAG, "searchWebAppName", "key", key, callback);
        if (TextUtils.isEmpty(key)) {
            if (callback != null) {
                callback.onResult(1, null);
            }
            return;
        }
        getOpenApiService2().SearchNewAppName(key, new GetAppDetailListCallback() {
            @Override
            public void onResult(int errorCode, byte[][] data) {
                if (callback != null) {
                    callback.onResult(errorCode, OpenApiEngine.parseNewAppList(data));
                }
            }
        });
    }

    /**
     * The error code isn't passed on: on a parse failure nothing is delivered, and otherwise the
     * callback hears canCreate.
     */
    public static void checkAddGroupBotPrivilege(ICommonBooleanCallback callback) {
        OpenApiService.getService().CheckAddGroupBotPrivilege(new ICommonResultDataCallback() {
            @Override
            public void onResult(int errorCode, byte[] data) {
                WwOpenapi.CheckRobotPrivilegeResp resp;
                try {
                    resp = WwOpenapi.CheckRobotPrivilegeResp.parseFrom(data);
                } catch (Exception e) {
                    Log.e(TAG, "InviteGroupBot onResult", e);
                    return;
                }
                if (callback != null) {
                    callback.onResult(resp.canCreate);
                }
            }
        });
    }

    /**
     * False when there is no service.
     */
    public static boolean isDeletedThirdApp(long appId) {
        return getOpenApiService2() != null ? getOpenApiService2().IsDeletedThirdApp(appId) : false;
    }

    /**
     * An empty key answers 1 with null at once; otherwise the result is the old-detail list, with
     * business ids moved as parseCorpAppDetails does.
     */
    public static void searchWebAppName(String key, CorpAppListCallback callback) {
        Logger7.d(TAG, "searchWebAppName", "key", key, callback);
        if (TextUtils.isEmpty(key)) {
            if (callback != null) {
                callback.onResult(1, null);
            }
            return;
        }
        getOpenApiService2().SearchWebAppName(key, new GetAppDetailListCallback() {
            @Override
            public void onResult(int errorCode, byte[][] data) {
                if (callback != null) {
                    callback.onResult(errorCode, OpenApiEngine.parseCorpAppList(data));
                }
            }
        });
    }

    /**
     * Without a service the callback hears 1, empty text and null.
     */
    public static void checkJsApi(WwOpenapi.CheckJsAPIReq req, CheckJSAPICallback callback) {
        if (getOpenApiService2() != null) {
            getOpenApiService2().CheckJSAPI(req, callback);
        } else if (callback != null) {
            callback.onResult(1, "", null);
        }
    }

    /**
     * The list is created empty, so the database fetch is the path taken; the callback gets its
     * parsed details.
     */
    public static void getAllCorpAppDetails(CorpAppDetailListCallback callback) {
        ArrayList<WwOpenapi.WSNewCorpAppDetail> list = new ArrayList<>();
        if (WwUtil.isEmptyCollection(list)) {
            fetchAllCorpAppDetailListFromDb(new GetAppDetailListCallback() {
                @Override
                public void onResult(int errorCode, byte[][] data) {
                    List details = OpenApiEngine.parseNewAppList(data);
                    if (callback != null) {
                        callback.onResult(errorCode, details);
                    }
                }
            });
        } else if (callback != null) {
            callback.onResult(0, list);
        }
    }

    /**
     * An app stays first-entered until any choice, even null, is stored for it.
     */
    public static boolean isFirstEnter(long appId) {
        Map<Long, Boolean> config = getLocationConfig();
        boolean result;
        if (config != null && config.containsKey(appId)) {
            result = false;
        } else {
            result = true;
        }
        Logger7.d(TAG, "isFirstEnter appid", appId, "ret", result);
        return result;
    }

    /**
     * With no service nothing is fetched and the callback is never called.
     */
    public static void fetchAllCorpAppDetailListFromDb(GetAppDetailListCallback callback) {
        if (getOpenApiService2() != null) {
            getOpenApiService2().FetchAllCorpAppDetailListFromDBToCache(callback);
        }
    }

    /**
     * False for a null detail.
     */
    public static boolean isFromQyhApi(WwOpenapi.WSNewCorpAppDetail detail) {
        return detail != null && detail.isFromQyhApi;
    }

    /**
     * Changes only tipstype of the stored tips; when no setting exists the error is caught and
     * logged, and nothing is saved.
     */
    public static void setOnlyReceiveEnterpriseMessageByWework(int tipstype) {
        Logger7.d(TAG, "setOnlyReceiveEnterpriseMessageByWework", "type", tipstype);
        try {
            ProfileSettings settings = Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings();
            Extension cMDQYHTIPS = Common.cMDQYHTIPS;
            Common.GlobalQYHTips value = (Common.GlobalQYHTips) settings.getValue(cMDQYHTIPS);
            value.tipstype = tipstype;
            Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().setValue(cMDQYHTIPS, value);
        } catch (Exception e) {
            Logger7.error(TAG, "setOnlyReceiveEnterpriseMessageByWework", e);
        }
    }

    public static void checkJsApiAppConf(WwOpenapi.CheckJsAPIAppConfReq req, CheckJSAPIAppConfCallback callback) {
        if (getOpenApiService2() != null) {
            getOpenApiService2().CheckJSAPIAppConf(req, callback);
        } else if (callback != null) {
            callback.onResult(1, "", 0L, 0L, null);
        }
    }

    /**
     * Holds the listener weakly, so a listener collected before the answer hears nothing. Empty
     * data and a closed app both give null; a parse failure delivers nothing.
     */
    public static void fetchAppInfoWeak(long agentId, AppItemListener listener) {
        if (listener == null) {
            return;
        }
        WeakReference<AppItemListener> weakListener = new WeakReference<>(listener);
        Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().getOpenApiService()
                .GetNewOneCorpAppDetailByAgentId(agentId, new ICommonDataCallback() {
            @Override
            public void onResult(byte[] data) {
                try {
                    if (weakListener == null || weakListener.get() == null) {
                        return;
                    }
                    AppItemData appItem = null;
                    if (data != null && data.length > 0) {
                        AppItemData converted = OpenApiEngine.convertToAppItem(WwOpenapi.WSNewCorpAppDetail.parseFrom(data));
                        Logger7.d(TAG, "fetchAppInfo callback\uff0c", converted != null && converted.isOpen);
                        // converted is null for a system app that buildSystemApp doesn't know;
                        // that null is delivered as it is.
                        if (converted == null || converted.isOpen) {
                            appItem = converted;
                        }
                    }
                    weakListener.get().onAppItemSelected(appItem);
                } catch (InvalidProtocolBufferNanoException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Stat 2, or appId 0, or a null detail counts as disabled.
     */
    public static boolean isAppDisabled(WwOpenapi.WSNewCorpAppDetail detail) {
        if (detail == null) {
            return true;
        }
        return detail.appId == 0L || detail.stat == 2;
    }

    /**
     * Hides or shows one app through saveHideApp, so it only acts on local deploy.
     */
    public static void setAppHidden(long appId, boolean hidden) {
        saveHideApp(WwUtil.toLongList(appId), hidden);
    }

    /**
     * A SaaS URL first goes through SaaS sign-in and is then checked with the flag on, whatever
     * the sign-in result; any other URL is checked at once with the flag off. With no service
     * nothing happens.
     */
    public static void checkUriOAuth2(String url, CheckUriOAuth2Callback2 callback) {
        if (getOpenApiService2() != null) {
            boolean needSaasLogin = isSaasOAuthUrl(url);
            if (needSaasLogin) {
                SaasLoginManager.getInstance().checkSaasLoginWithSence(WwUtil.appContext, 4, new SaasLoginCallback() {
                    @Override
                    public void onLoginResult(int code, int subCode, String message, LoginSaasParm loginParm) {
                        OpenApiEngine.getServiceInstance().CheckOAuth2URL(needSaasLogin, url, callback);
                    }

                    @Override
                    public void prepareLogin(LoginSaasParm parm, SaasLoginCallback nextCallback) {
                        SaasLoginCallbackHelper.prepareLogin(this, parm, nextCallback);
                    }
                });
            } else {
                getOpenApiService2().CheckOAuth2URL(false, url, callback);
            }
        }
    }

    /** checkUriOAuth2 under the name its callers use. */
    public static void checkOAuth2Url(String url, CheckUriOAuth2Callback2 callback) {
        checkUriOAuth2(url, callback);
    }

    /**
     * As fetchAppInfoWeak, but looked up by app id and holding the listener softly, so the
     * listener lasts until memory runs low.
     */
    public static void fetchAppInfoSoft(long appId, AppItemListener listener) {
        if (listener == null) {
            return;
        }
        SoftReference<AppItemListener> softListener = new SoftReference<>(listener);
        Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().getOpenApiService()
                .GetNewOneCorpAppDetailByAppId(appId, new ICommonDataCallback() {
            @Override
            public void onResult(byte[] data) {
                try {
                    if (softListener == null || softListener.get() == null) {
                        return;
                    }
                    AppItemData appItem = null;
                    if (data != null && data.length > 0) {
                        AppItemData converted = OpenApiEngine.convertToAppItem(WwOpenapi.WSNewCorpAppDetail.parseFrom(data));
                        if (converted == null || converted.isOpen) {
                            appItem = converted;
                        }
                    }
                    softListener.get().onAppItemSelected(appItem);
                } catch (InvalidProtocolBufferNanoException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * A null item counts as hidden. A stored hide flag decides when present. Without one, business
     * ids 20000 and 10000 are hidden for the corp kind EnterpriseMgrProvider checks; everything
     * else is shown.
     */
    public static boolean isAppHidden(AppItemData appItem) {
        boolean hidden = true;
        if (appItem != null) {
            long appKey = appItem.getKeyId();
            WwUtil.hasFlag(appItem.getFlag(), 64);
            if (hasHideAppConfig()) {
                Boolean configured = getAppHideConfig().get(appKey);
                if (configured != null) {
                    return configured;
                }
                if (EnterpriseMgrProvider.getInstance().isTencent()) {
                    int businessId = appItem.bussinessId;
                    if (businessId == 20000 || businessId == 10000) {
                        return hidden;
                    }
                }
            } else if (EnterpriseMgrProvider.getInstance().isTencent()) {
                int businessId = appItem.bussinessId;
                if (businessId == 20000 || businessId == 10000) {
                    Logger2.debug(TAG, "has no config in tencent", appItem.appName, appItem.getKeyId());
                    return hidden;
                }
            }
        }
        return false;
    }

    /**
     * Only acts on local deploy with ids given. It merges into the current map and writes the
     * whole map as one config.
     */
    public static void saveHideApp(Collection<Long> appIds, boolean hidden) {
        if (!WwUtil.isEmptyCollection(appIds) && WwUtil.isLocalDeploy()) {
            try {
                Common.GlobalAppHideId config = new Common.GlobalAppHideId();
                Map<Long, Boolean> hideConfig = getAppHideConfig();
                for (Long appId : appIds) {
                    hideConfig.put(appId.longValue(), hidden);
                }
                int size = hideConfig.size();
                config.item = new Common.AppHideIdItem[size];
                for (Map.Entry<Long, Boolean> entry : hideConfig.entrySet()) {
                    Common.AppHideIdItem item = new Common.AppHideIdItem();
                    item.appid = entry.getKey().longValue();
                    item.ishide = entry.getValue().booleanValue();
                    // Items fill the array from its end. Example: three entries fill index 2, then
                    // 1, then 0.
                    size--;
                    config.item[size] = item;
                }
                Logger7.d(TAG, "saveHideApp", "appIds", WwUtil.joinToString(appIds), "allConfig", hideConfig);
                // The cached copy isn't updated, so while one is held getHideAppIdConfig returns
                // it until refreshHideAppIdConfig runs.
                ConfigManager2.getInstance().getProfileSetting().setValue(Common.cMDHIDEAPPID, config);
            } catch (Exception e) {
                Logger7.v(TAG, "saveHideApp", e);
            }
        }
    }

    /**
     * The callback hears the error code, the message text and the parsed response, or null when
     * parsing fails.
     */
    public static void deleteGroupBot(LocalJNI.ConversationKey key, long botId, GroupBotCallback callback) {
        OpenApiService.getService().DeleteGroupBot(key, botId, new ICommonResultDataISBsCallback() {
            @Override
            public void onResult(int errorCode, String message, byte[] data) {
                WwOpenapi.OperateRoomRobotRsp rsp;
                try {
                    rsp = WwOpenapi.OperateRoomRobotRsp.parseFrom(data);
                } catch (Exception e) {
                    Logger7.error(TAG, "AddGroupBot onResult", e);
                    rsp = null;
                }
                if (callback != null) {
                    callback.onResult(errorCode, message, rsp);
                }
            }
        });
    }

    /**
     * Asks for the custom info of one app open id.
     */
    public static void getUserCorpAppCustomInfo(int appOpenId, ICommonResultDataISBsCallback callback) {
        WwOpenapi.GetUserCorpAppCustomInfoReq req = new WwOpenapi.GetUserCorpAppCustomInfoReq();
        req.appOpenIds = new int[]{appOpenId};
        OpenApiService.getService().GetUserCorpAppCustomInfo(req, callback);
    }

    /**
     * Three-valued: false when the GPS setting is off or the app isn't open; otherwise the stored
     * choice when one exists, which may be null; else true. Example: GPS on, app open, stored null
     * gives null, which onLocationResult turns into true on the first fix.
     */
    public static Boolean isLocationEnabled(long appId) {
        Map<Long, Boolean> config = getLocationConfig();
        boolean isGpsSettingOpen = AttendanceManager.getInstance().isGPSSettingOpen();
        boolean isAppOpen = isThirdAppOpen(appId);
        Boolean result = isGpsSettingOpen && isAppOpen;
        if (result && config != null && config.containsKey(appId)) {
            result = config.get(appId);
        }
        Logger7.d(TAG, "isLocationEnabled appId", appId, "isGPSSettingOpen", isGpsSettingOpen, "", "ret", result);
        return result;
    }

    /**
     * Red-dot keys: third-party apps by the given id, open apps by open app id, all others by
     * business id.
     */
    public static void setItemRedClicked2(int businessId, long openAppId) {
        if (businessId == 10000) {
            ConfigManager2.getInstance().setItemRedClicked("rp.application.third." + openAppId);
        } else if (businessId == 20000) {
            ConfigManager2.getInstance().setItemRedClicked("rp.application.openapi." + openAppId);
        } else {
            ConfigManager2.getInstance().setItemRedClicked("rp.application.normal." + businessId);
        }
    }

    /**
     * Without a service the callback hears 1 with null.
     */
    public static void downloadMedia(WwOpenapi.JsApiDownloadMediaReq req, DownloadMediaCallback callback) {
        if (getOpenApiService2() != null) {
            getOpenApiService2().DownloadMedia(req, callback);
        } else if (callback != null) {
            callback.onResult(1, null);
        }
    }

    public static void forceGetAllCorpAppDetailList() {
        Logger7.d(TAG, "forceGetAllCorpAppDetailList");
        getAllCorpAppDetailListFromServer();
    }

    /**
     * FALSE for a null detail.
     */
    public static Boolean isLocationEnabledForDetail(WwOpenapi.WSCorpAppDetail detail) {
        Boolean disabled = Boolean.FALSE;
        return detail != null ? isLocationEnabled(detail.appId) : disabled;
    }

    public static void editGroupBot(LocalJNI.ConversationKey key, long botId, String name, String description,
            OperateRoomRobotCallback callback) {
        OpenApiService.getService().EditGroupBot(key, botId, name, description, new ICommonResultDataCallback() {
            @Override
            public void onResult(int errorCode, byte[] data) {
                try {
                    WwOpenapi.OperateRoomRobotRsp.parseFrom(data);
                } catch (Exception e) {
                    Logger7.error(TAG, "AddGroupBot onResult", e);
                }
                if (callback != null) {
                    callback.onResult(errorCode, null);
                }
            }
        });
    }

    /**
     * Changes a group robot's name or avatar (the one left empty stays): the service's EditGroupBot,
     * whose last text is the avatar URL; the callback gets the robot's new profile (null when the
     * answer doesn't parse).
     */
    public static void modifyRoomRobot(LocalJNI.ConversationKey key, long robotId, String name, String avatarUrl,
            OperateRoomRobotCallback callback) {
        OpenApiService.getService().EditGroupBot(key, robotId, name, avatarUrl, new ICommonResultDataCallback() {
            @Override
            public void onResult(int errorCode, byte[] data) {
                WwOpenapi.OperateRoomRobotRsp rsp;
                try {
                    rsp = WwOpenapi.OperateRoomRobotRsp.parseFrom(data);
                } catch (Exception e) {
                    Logger7.error(TAG, "modifyRoomRobot onResult", e);
                    rsp = null;
                }
                if (callback != null) {
                    callback.onResult(errorCode, rsp);
                }
            }
        });
    }

    /**
     * Loads the list from the database into the cache; the callback gets old details with business
     * ids moved.
     */
    public static void getAllCorpAppDetailList(CorpAppListCallback callback) {
        Logger7.d(TAG, "getAllCorpAppDetailList", "callback", callback);
        fetchAllCorpAppDetailList(new GetAppDetailListCallback() {
            @Override
            public void onResult(int errorCode, byte[][] data) {
                List list = OpenApiEngine.parseCorpAppList(data);
                if (callback != null) {
                    callback.onResult(errorCode, list);
                }
            }
        });
    }

    /**
     * True only when the appid query parameter contains one of three fixed ids; no appid gives
     * false.
     */
    public static boolean isSaasOAuthUrl(String url) {
        Uri uri = Uri.parse(url);
        if (uri == null) {
            return false;
        }
        String appId = uri.getQueryParameter("appid");
        if (TextUtils.isEmpty(appId)) {
            return false;
        }
        return appId.contains("YOUR_SAAS_APP_ID_1") || appId.contains("YOUR_SAAS_APP_ID_2")
                || appId.contains("YOUR_SAAS_APP_ID_3");
    }

    /**
     * Nothing changes when no conversation has that remote id.
     */
    public static void setConversationPinned(long remoteId, boolean pinned) {
        ConversationItem item = ConversationEngine.getInstance().getConversationByRemoteId(remoteId);
        if (item != null) {
            ConversationEngine.getInstance().setPinned(item.getId(), pinned);
        }
    }

    /**
     * With no service nothing is fetched and the callback is never called.
     */
    public static void fetchAllCorpAppDetailList(GetAppDetailListCallback callback) {
        if (getOpenApiService2() != null) {
            getOpenApiService2().FetchAllCorpAppDetailListFromDBToCache(callback);
        }
    }

    /**
     * Needs a current profile with a service, as it reaches the service without a null test; empty
     * data or a parse failure give null.
     */
    public static WwOpenapi.WSNewCorpAppDetail getCachedNewOneCorpAppDetail(long businessId) {
        byte[] data = Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager()
                .getOpenApiService().GetCachedNewOneCorpAppDetail(businessId);
        WwOpenapi.WSNewCorpAppDetail detail = null;
        if (data != null && data.length > 0) {
            try {
                detail = WwOpenapi.WSNewCorpAppDetail.parseFrom(data);
            } catch (Exception e) {}
        }
        return detail;
    }

    /**
     * True for admins and sub-admins.
     */
    public static boolean isEnterpriseAdmin() {
        return MK.service(IAccount.class).isCurrentUserEnterpriseAdmin()
                || MK.service(IAccount.class).isCurrentUserEnterpriseSubAdmin();
    }

    public static void setNoRecvApiMsgTimeShot(boolean shot) {
        OpenApiService service = getOpenApiService2();
        if (service != null) {
            service.setNoRecvApiMsgTimeInternalTimeShot(shot);
        }
    }

    /**
     * Null data becomes an empty array, so callers can iterate. Without a profile the callback
     * hears 1 with an empty array on a worker thread after 5 ms, never on the calling thread.
     */
    public static void forceGetNewSystemCorpAppDetailList(GetAppDetailListCallback callback) {
        Log.d(TAG, "ForceGetNewSystemCorpAppDetailListFromServer");
        if (MK.service(IAccount.class).isProfileExist()) {
            getOpenApiService2().ForceGetNewSystemCorpAppDetailListFromServer(new GetAppDetailListCallback() {
                @Override
                public void onResult(int errorCode, byte[][] data) {
                    Logger7.d(TAG, "ForceGetNewSystemCorpAppDetailListFromServer onResult errorCode", errorCode,
                            "appDetailArray length", WwUtil.arrayLength(data));
                    if (callback != null) {
                        callback.onResult(errorCode, data == null ? new byte[0][] : data);
                    }
                }
            });
        } else if (callback != null) {
            ThreadUtil.runOnWorkThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    callback.onResult(1, new byte[0][]);
                }
            }, 5L);
        }
    }

    /**
     * A new map each call, empty off local deploy, with no config, or on error; a later item with
     * the same id overwrites an earlier one.
     */
    public static Map<Long, Boolean> getAppHideConfig() {
        Map<Long, Boolean> config = new HashMap<>();
        if (WwUtil.isLocalDeploy()) {
            try {
                Common.GlobalAppHideId hideConfig = getHideAppIdConfig();
                if (hideConfig != null) {
                    for (Common.AppHideIdItem item : hideConfig.item) {
                        config.put(item.appid, item.ishide);
                    }
                }
            } catch (Exception e) {
                Logger7.warn(TAG, "getAppHideConfig: " + e);
            }
        }
        return config;
    }

    public static boolean hasFlag8192(AppItemData appItem) {
        return WwUtil.hasFlag(appItem.getFlag(), 8192);
    }

    /**
     * Nothing changes when no conversation has that remote id.
     */
    public static void setConversationDoNotDisturb(long remoteId, boolean doNotDisturb) {
        ConversationItem item = ConversationEngine.getInstance().getConversationByRemoteId(remoteId);
        if (item != null) {
            ConversationEngine.getInstance().setDoNotDisturb(item.getId(), doNotDisturb, null);
        }
    }

    /**
     * Returns true when the request was sent. The callback hears 1 with null for null data or a
     * parse failure, else 0 with the detail.
     */
    public static boolean getAdminOneCorpAppDetail(long appId, WSNewCorpAppDetailCallback callback) {
        if (getOpenApiService2() != null) {
            getOpenApiService2().GetAdminOneCorpAppDetail(appId, new ICommonDataCallback() {
                @Override
                public void onResult(byte[] data) {
                    if (data == null) {
                        Logger7.d(TAG, "GetAdminOneCorpAppDetail", "data == null");
                        if (callback != null) {
                            callback.onResult(1, null);
                        }
                        return;
                    }
                    try {
                        WwOpenapi.WSNewCorpAppDetail detail = WwOpenapi.WSNewCorpAppDetail.parseFrom(data);
                        Logger7.d(TAG, "GetAdminOneCorpAppDetail", OpenApiEngine.describeAppDetail(detail));
                        if (callback != null) {
                            callback.onResult(0, detail);
                        }
                    } catch (Exception e) {
                        Logger7.v(TAG, "GetAdminOneCorpAppDetail", e);
                        if (callback != null) {
                            callback.onResult(1, null);
                        }
                    }
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Searches the filtered cached list for a matching id, which holds the business id for system
     * apps; the first match is converted, and no match gives null.
     */
    public static AppItemData getAppItemById(long businessId) {
        WwOpenapi.WSNewCorpAppDetail tempAppDetail = null;
        for (WwOpenapi.WSNewCorpAppDetail item : getCachedCorpAppList()) {
            if (item != null && item.id == businessId) {
                tempAppDetail = item;
                break;
            }
        }
        if (tempAppDetail == null) {
            return null;
        }
        return convertToAppItem(tempAppDetail);
    }

    public static boolean isConversationPinned(long remoteId) {
        ConversationItem item = ConversationEngine.getInstance().getConversationByRemoteId(remoteId);
        // False when no conversation has that remote id.
        return item != null ? item.isPinned() : false;
    }

    /**
     * Sets the given ids as the user's common apps for the list type.
     */
    public static void setUserCommonApp(int applistType, long[] appId, ICommonResultDataISBsCallback callback) {
        WwOpenapi.SetUserCommonAppReq req = new WwOpenapi.SetUserCommonAppReq();
        req.applistType = applistType;
        req.appId = appId;
        OpenApiService.getService().SetUserCommonApp(req, callback);
    }

    /**
     * Only starts the fetch; results arrive through the service, not here.
     */
    public static void getAllCorpAppDetailListFromServer() {
        if (getOpenApiService2() != null) {
            getOpenApiService2().GetNewAllCorpAppDetailListFromServer();
        } else {
            Logger7.info(TAG, "GetAllCorpAppDetailList service is null");
        }
    }

    /**
     * The first cached, filtered detail with that open app id is converted; no match gives null.
     */
    public static AppItemData getAppItemByOpenAppId(int openAppId) {
        WwOpenapi.WSNewCorpAppDetail tempAppDetail = null;
        for (WwOpenapi.WSNewCorpAppDetail item : getCachedCorpAppList()) {
            if (item != null && item.appOpenId == openAppId) {
                tempAppDetail = item;
                break;
            }
        }
        if (tempAppDetail == null) {
            return null;
        }
        return convertToAppItem(tempAppDetail);
    }

    /**
     * False when there is no service.
     */
    public static boolean isNoRecvApiMsgTimeShot() {
        OpenApiService service = getOpenApiService2();
        if (service != null) {
            return service.isNoRecvApiMsgTimeInternalTimeShot();
        }
        return false;
    }

    /**
     * which -1 is DialogInterface.BUTTON_POSITIVE. Allow with GPS off opens the GPS settings and
     * doesn't tell the listener; cancel, or allow with GPS on, passes the click on.
     */
    public static void showLocationPermissionDialog(Context context, String appName,
            DialogInterface.OnClickListener listener) {
        DialogUtil.showConfirm(context, null, WwUtil.getFormattedString(StringRes.location_permission_tip, appName),
                WwUtil.getString(StringRes.button_allow), WwUtil.getString(StringRes.button_cancel),
                new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                boolean shouldNotify;
                if (which != -1 || AttendanceManager.getInstance().isGPSSettingOpen()) {
                    shouldNotify = true;
                } else {
                    GpsSettingUtil.openGpsSetting(context, null);
                    shouldNotify = false;
                }
                if (shouldNotify) {
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                }
            }
        });
    }

    /**
     * Keeps only details that pass all three checks, so appId 0 and stats 1, 2 and 3 are dropped.
     */
    public static List<WwOpenapi.WSNewCorpAppDetail> getCachedCorpAppList() {
        List<WwOpenapi.WSNewCorpAppDetail> list = new ArrayList<>();
        if (getOpenApiService2() != null) {
            list.addAll(parseCorpAppGroups(getOpenApiService2().GetCachedCorpAppsGroups()));
        }
        List<WwOpenapi.WSNewCorpAppDetail> list1 = new ArrayList<>();
        for (WwOpenapi.WSNewCorpAppDetail detail : list) {
            Logger7.d(TAG, "GetCachedCorpAppsGroups detail", detail.appId, StringUtil3.decodeString(detail.name),
                    isAppInvalid(detail), isAppStatInvalid(detail), isAppDisabled(detail));
            if (!isAppInvalid(detail) && !isAppStatInvalid(detail) && !isAppDisabled(detail)) {
                list1.add(detail);
            }
        }
        return list1;
    }

    /**
     * The callback converts the database list and hands the listener the open app of that id, or
     * null.
     */
    public static void getDistinctList(long appId, AppItemListener listener) {
        if (listener == null) {
            return;
        }
        Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().getOpenApiService()
                .FetchAllCorpAppDetailListFromDBToCache(new AppDetailCallback(appId, listener));
    }

    /**
     * Shown only for an open, non-mini-program item with an open id and a content URI, in a
     * conversation that isn't disabled and is single, group or external.
     */
    public static boolean canShowAppEntry(@Nullable AppItemData appItem, long convId) {
        boolean hasSingle = ConversationEngine.getInstance().hasSingleConversation(convId);
        boolean hasGroup = ConversationEngine.getInstance().hasGroupConversation(convId);
        boolean hasExternal = ConversationEngine.getInstance().hasExternalConversation(convId);
        boolean disabled = ConversationEngine.getInstance().isConversationDisabled(convId);
        return appItem != null && appItem.openId != 0L && !StringUtils3.isBlankString(appItem.contentUri)
                && !appItem.hasFlag2048() && appItem.isOpen && !disabled && (hasSingle || hasGroup || hasExternal);
    }

    /**
     * Opens the meeting entry without reporting, using the cached item of business 10085.
     */
    public static void startMeetingEntry(Activity activity) {
        openMeetingEntry(activity, false, 10085, getAppItemById(10085L));
    }

    /**
     * Empty list when there is no service or the cached list doesn't parse.
     */
    public static List<WwOpenapi.WSNewCorpAppDetail> getCachedWeAppList(boolean flag) {
        List<WwOpenapi.WSNewCorpAppDetail> list = new ArrayList<>();
        if (getOpenApiService2() != null) {
            list.addAll(parseCorpAppDetailList(getOpenApiService2().GetCachedWeAppList(flag)));
        }
        return list;
    }

    /**
     * System apps (flag 64) are built by buildSystemApp, which may give null. Others become
     * business 10000 when the id is 1, else 20000, with item type from the custom info type: 1
     * gives 9, 2 gives 11, 3 gives 10, 4 gives 12. Common fields are then copied onto any non-null
     * item.
     */
    public static AppItemData convertToAppItem(WwOpenapi.WSNewCorpAppDetail mDetail) {
        String appName = StringUtils3.bytesToString(mDetail.name);
        String iconUrl = StringUtils3.bytesToString(mDetail.imgid);
        String tips = StringUtils3.bytesToNormalizedString(mDetail.desc);
        AppItemData appItem;
        if (WwUtil.hasFlag(mDetail.appFlag, 64)) {
            String originalName = StringUtil3.decodeString(mDetail.name);
            // An empty name is passed when it matches the default, so buildSystemApp falls back to
            // the local resource name.
            String realOriginAppName = isSameAppName(mDetail.id, originalName) ? "" : originalName;
            appItem = buildSystemApp((int) mDetail.id, realOriginAppName, mDetail.appOpen);
        } else {
            appItem = new AppItemData();
            if (1L == mDetail.id) {
                appItem.bussinessId = 10000;
            } else {
                appItem.bussinessId = 20000;
            }
            appItem.appName = appName;
            appItem.iconUrl = iconUrl;
            appItem.tips = tips;
            appItem.isOpen = mDetail.appOpen;
            appItem.lastUsedTime = mDetail.lastUsedTime;
            if (WwUtil.hasFlag(mDetail.appFlag, 2048)) {
                appItem.setCorpAppWxaInfo(mDetail.wxaInfo);
            }
            WwOpenapi.CorpAppExtraInfo appExtraInfo = mDetail.appExtraInfo;
            if (appExtraInfo != null) {
                switch (appExtraInfo.corpappCustominfoType) {
                    case 1:
                        appItem.itemType = 9;
                        break;
                    case 2:
                        appItem.itemType = 11;
                        break;
                    case 3:
                        appItem.itemType = 10;
                        break;
                    case 4:
                        appItem.itemType = 12;
                        break;
                    default:
                        break;
                }
            }
        }
        if (appItem != null) {
            String homeInfo = StringUtils3.toStringSafe(StringUtils3.trimOrEmpty(StringUtils3.bytesToString(mDetail.homeInfo)));
            if (TextUtils.isEmpty(homeInfo)) {
                appItem.contentUri = "";
            } else {
                appItem.contentUri = homeInfo;
            }
            appItem.openId = mDetail.appId;
            appItem.setFlag(mDetail.appFlag);
            appItem.setGroupIndex((int) mDetail.groupid);
            appItem.setGroupOrder(mDetail.grouporder);
            appItem.setGroupName(mDetail.groupname);
            appItem.h5 = StringUtils3.toStringSafe(mDetail.urlMobile);
            appItem.openSendAuth = mDetail.openSendAuth;
            appItem.appOpenId = mDetail.appOpenId;
            appItem.isReportRealTimeLocation = mDetail.isReportRealTimeLocation;
            // An open item is closed for the customer-service ids when customer service can't
            // start, for 11007 when the welcome page is needed, and for 10085 when the meeting
            // entrance should be hidden.
            if (appItem.isOpen) {
                int businessId = appItem.bussinessId;
                if ((businessId == 10067 || businessId == 10088 || businessId == 10167 || businessId == 10134)
                        && !ConfigManager2.getInstance().canStartCustomerService()) {
                    appItem.isOpen = false;
                }
                if (appItem.bussinessId == 11007 && ActivityIntentFactory.getInstance().isNeedToEnterWelcomePage()) {
                    appItem.isOpen = false;
                }
                if (appItem.bussinessId == 10085 && MeetingManager.getInstance().shouldHidenMeetingEntrance()) {
                    Logger7.v(TAG, "\u5de5\u4f5c\u53f0-\u4f1a\u8bae\u9700\u8981\u9690\u85cf\uff0c\u4e0d\u5c55\u793a");
                    appItem.isOpen = false;
                }
                Logger7.log(4, TAG, "update appitem, name: " + appItem.appName
                        + ", groupName: " + appItem.getGroupName()
                        + ", groupOrder: " + appItem.getGroupOrder()
                        + ", groupIndex: " + appItem.getGroupIndex()
                        + ", itemType: " + appItem.itemType
                        + ",isReportRealTimeLocation:" + appItem.isReportRealTimeLocation);
            }
            appItem.mDetail = mDetail;
            WwOpenapi.CorpAppExtraInfo appExtraInfo = mDetail.appExtraInfo;
            if (appExtraInfo != null) {
                appItem.offlineAppFileid = appExtraInfo.offlineAppFileid;
                appItem.offlineAppSize = appExtraInfo.offlineAppSize;
            }
        }
        return appItem;
    }

    /**
     * Normal means none of flags 64, 2048 and 32. A failed fetch gives false; with no service the
     * callback is never called.
     */
    public static void checkIsNormalApp(long appId, ICommonBooleanCallback callback) {
        getOneCorpAppDetail(appId, (errorCode, detail) -> {
            if (errorCode == 0 && detail != null) {
                if (!WwUtil.hasFlag(detail.appFlag, 64) && !WwUtil.hasFlag(detail.appFlag, 2048)
                        && !WwUtil.hasFlag(detail.appFlag, 32)) {
                    callback.onResult(true);
                } else {
                    callback.onResult(false);
                }
            } else {
                callback.onResult(false);
            }
        });
    }

    /**
     * Tries in order: local H5 meeting, local meeting app, SaaS meeting sign-in, and last
     * openMeetingHome. Only the last returns false whatever shouldReport was.
     */
    public static boolean openMeetingEntry(Activity activity, boolean shouldReport, int businessId, AppItemData appItem) {
        if (ConfigManager2.getInstance().localH5MeetingEnable()) {
            Logger7.info(TAG, "startMeeting \u4f1a\u8bae\u5f00\u653e\u4f1a\u524d\u903b\u8f91\uff0c\u8df3\u8f6cH5");
            openAppWebUrl(activity, appItem);
        } else if (ConfigManager2.getInstance().localTencentMeetingEnable()) {
            MeetingManager.getInstance().setEnterMeetingConversation(0L);
            MeetingManager.getInstance().startMeetingHomeActivity();
        } else if (ConfigManager2.getInstance().tencentMeetingEnable()) {
            SaasLoginManager.getInstance().checkSaasLoginWithSence(activity, 200, MeetingLoginCallback.INSTANCE);
        } else {
            openMeetingHome(activity, businessId);
            shouldReport = false;
        }
        return shouldReport;
    }

    /**
     * Passes the request straight to the service, which is not tested for null.
     */
    public static void getOAuthCode(String appId, String url, ICommonResultWithMessageCallback callback) {
        getOpenApiService2().GetOAuthCode(appId, url, callback);
    }

    /**
     * A missing or unparsable cached detail gives null.
     */
    public static AppItemData getCachedAppItemByAgentId(long agentId) {
        byte[] data = getOpenApiService2().GetCachedNewOneCorpAppDetailByAgentId(agentId);
        WwOpenapi.WSNewCorpAppDetail newCorpAppDetail = null;
        try {
            newCorpAppDetail = WwOpenapi.WSNewCorpAppDetail.parseFrom(data);
        } catch (Exception e) {}
        if (newCorpAppDetail == null) {
            return null;
        }
        return convertToAppItem(newCorpAppDetail);
    }

    public static boolean isConversationDoNotDisturb(long remoteId) {
        ConversationItem item = ConversationEngine.getInstance().getConversationByRemoteId(remoteId);
        return item != null ? item.isDoNotDisturb() : false;
    }

    /**
     * Signs in to SaaS for scene 200, and the callback opens the meeting home for that business
     * id.
     */
    public static void openMeetingHome(Context context, long businessId) {
        SaasLoginManager.getInstance().checkSaasLoginWithSence(context, 200, new MeetingEntryCallback(context, businessId));
    }

    /**
     * With no service nothing is sent and the callback is never called.
     */
    public static void getSdkAuth(boolean flag, WwOpenapi.GetSdkAuthReq req, GetAuthSDKCallback callback) {
        if (getOpenApiService2() != null) {
            getOpenApiService2().GetSDKAuth(flag, req, callback);
        }
    }

    /**
     * Null when there is no service, the cache has no data, or parsing fails.
     */
    public static WwOpenapi.WSNewCorpAppDetail getCachedOneCorpAppDetail(long appId) {
        OpenApiService service = getOpenApiService2();
        WwOpenapi.WSNewCorpAppDetail detail = null;
        if (service != null) {
            byte[] data = getOpenApiService2().GetCachedOneCorpAppDetail(appId);
            if (data == null) {
                return null;
            }
            try {
                detail = WwOpenapi.WSNewCorpAppDetail.parseFrom(data);
            } catch (Exception e) {
                Logger7.v(TAG, "getCachedOneCorpAppDetail", e);
            }
        }
        return detail;
    }

    /**
     * The admin check is required here.
     */
    public static boolean isSupportApplicationMessageSend(WwOpenapi.WSNewCorpAppDetail detail) {
        return checkApplicationMessageSend(detail, false);
    }

    /**
     * Opens the URL with an empty prefix.
     */
    public static void openAppUrlDefault(Context context, String title, String url, String iconUrl,
            boolean isRedPacketApp, long appId, Intent intent) {
        openAppUrl("", context, title, url, iconUrl, isRedPacketApp, appId, intent);
    }

    /**
     * Gives 2 when there is no service.
     */
    public static int getShouldAskUserPermission(long appId, int type) {
        if (getOpenApiService2() != null) {
            return getOpenApiService2().GetShouldAskUserPermission(appId, type);
        }
        return 2;
    }

    /**
     * Empty text when nothing is cached for the id.
     */
    public static String getCachedOneCorpAppImageId(long appId) {
        WwOpenapi.WSNewCorpAppDetail detail = getCachedOneCorpAppDetail(appId);
        String imageId;
        if (detail != null) {
            imageId = StringUtils3.bytesToLogString(detail.imgid);
            Logger7.d(TAG, "getCachedOneCorpAppImageId", appId, imageId);
        } else {
            imageId = "";
        }
        return imageId;
    }

    /**
     * Needs the detail's send flag, plus admin rights unless ignoreAdminCheck; for ids other than
     * 10001 the detail must also not come from the QYH API. A null detail gives false.
     */
    public static boolean checkApplicationMessageSend(WwOpenapi.WSNewCorpAppDetail detail, boolean ignoreAdminCheck) {
        Logger7.info(TAG, "OpenApiEngine.isSupportApplicationMessageSend", "ignoreAdminCheck", ignoreAdminCheck);
        boolean canSend;
        if (detail != null) {
            Logger7.info(TAG, "OpenApiEngine.isSupportApplicationMessageSend",
                    StringUtils3.bytesToLogString(detail.name), "bAppCanSendmsg", detail.bAppCanSendmsg);
            if (ignoreAdminCheck) {
                canSend = detail.bAppCanSendmsg;
            } else {
                canSend = detail.bAppCanSendmsg && isEnterpriseAdmin();
            }
            if (!isAppId10001(detail.id)) {
                canSend = canSend && !isFromQyhApi(detail);
            }
        } else {
            canSend = false;
        }
        Logger7.info(TAG, "OpenApiEngine.isSupportApplicationMessageSend", "ret", canSend);
        return canSend;
    }

    /**
     * An empty URL does nothing. Mail doc, document and office URLs open through the document
     * manager with the current activity; any other opens in the JS web activity.
     */
    public static void openWebUrl(Context context, String title, String url, String iconUrl, boolean isRedPacketApp,
            long appId, boolean isOpenSendAuth, Intent intent) {
        Logger7.d(TAG, "startOpenApiUrl, title: " + title + ", url: " + url + ", iconUrl: " + iconUrl);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!DocTypeManager.getInstance().isMailDocUrl(url) && !DocTypeManager.getInstance().isTcnt2DocUrl(url)
                && !DocTypeManager.getInstance().isTencentOfficeUrl(url)) {
            WebNavigator.getInstance().startWebActivityForCommon_JsWebActivity(context, title, url, iconUrl,
                    isRedPacketApp, null, appId, isOpenSendAuth, intent);
            return;
        }
        DocTypeManager.getInstance().setStartTime(System.currentTimeMillis());
        DocTypeManager.getInstance().openDoc(url, 0L, WwUtil.getCurrentActivity());
    }

    /**
     * Only a zero error code is parsed; the callback always hears the type and the URL, with resp
     * null on error or a parse failure.
     */
    public static void getUrlActionCode(String url, String type, UrlActionCodeCallback callback) {
        Logger7.d(TAG, "GetUrlActionCode url", url, "type", type);
        getOpenApiService2().GetUrlActionCode(StringUtils3.toStringSafe(url),
                AccountProvider.getInstance().convertScanType_ScanHelper(type), new ICommonResultDataCallback() {
            @Override
            public void onResult(int errorCode, byte[] data) {
                Logger7.d(TAG, "GetUrlActionCode onResult errorCode", errorCode, "data size", WwUtil.byteLength(data));
                WwOpenapi.GetUrlActionCodeResp resp = null;
                if (errorCode == 0) {
                    try {
                        resp = WwOpenapi.GetUrlActionCodeResp.parseFrom(data);
                        Logger7.d(TAG, "GetUrlActionCode onResult resp", OpenApiEngine.describeUrlActionCode(resp));
                    } catch (Exception e) {
                        Logger7.v(TAG, "GetUrlActionCode onResult", e);
                    }
                }
                if (callback != null) {
                    callback.onGetUrlActionCode(errorCode, type, StringUtils3.toStringSafe(url), resp);
                }
            }
        });
    }

    /**
     * Null when the cache has no data or parsing fails.
     */
    public static WwOpenapi.WSNewCorpAppDetail getCachedOneSaasCorpAppDetail(long appId) {
        byte[] data = OpenApiService.getService().GetCachedOneSaasCorpAppDetail(appId);
        WwOpenapi.WSNewCorpAppDetail detail = null;
        if (data == null) {
            return null;
        }
        try {
            detail = WwOpenapi.WSNewCorpAppDetail.parseFrom(data);
        } catch (Exception e) {
            Logger7.v(TAG, "getCachedOneCorpAppDetail", e);
        }
        return detail;
    }

    /**
     * True only for the ids left in specialAppIds after the static block.
     */
    public static boolean isSpecialAppId(long appId) {
        return specialAppIds.contains(appId);
    }

    /**
     * Checks in order: mail doc (after sign-in refreshes its token), office collect URL, the
     * second kind of mail doc, disk URL when the disk app is on, then a URL needing both a token
     * and a host swap; everything else opens as given. The first match returns.
     */
    public static void openAppUrl(String deletePrefix, Context context, String title, String url, String iconUrl,
            boolean isRedPacketApp, long appId, Intent intent) {
        Logger7.info(TAG, "startOpenApiUrl, title: " + title + ", url: " + url + ", iconUrl: " + iconUrl);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (DocTypeManager.getInstance().isMailDocUrl(url)) {
            DocTypeManager.getInstance().getWeDocUtil().doLoginAndRefreshSt(url, st -> {
                Intent previewIntent = DocTypeManager.getInstance()
                        .createIntentForMailDoc_DocPreviewActivity(WwUtil.appContext, st, 0L);
                DocTypeManager.getInstance().startDocPreviewActivity(previewIntent, WwUtil.getCurrentActivity());
            });
            return;
        }
        if (DocTypeManager.getInstance().isTencentOfficeCollectUrl(url)) {
            DocTypeManager.getInstance().setStartTime(System.currentTimeMillis());
            DocTypeManager.getInstance().openDoc(url, 0L, WwUtil.getCurrentActivity());
            return;
        }
        if (DocTypeManager.getInstance().getTnctDocUtil().isMailDocUrl(url)) {
            DocTypeManager.getInstance().getTnctDocUtil().doLoginAndRefreshSt(url, st -> {
                Intent previewIntent = DocTypeManager.getInstance()
                        .createIntentForMailDoc_TcntDocPreviewActivity(WwUtil.appContext, st, 0L);
                DocTypeManager.getInstance().startTcntDocPreviewActivity(previewIntent, WwUtil.getCurrentActivity());
            });
            return;
        }
        if (QyDiskProvider.getInstance().isQyDiskUrl(url) && QyDiskProvider.getInstance().isCloudDiskAppEnabled()) {
            QyDiskProvider.getInstance().jumpToDiskByUrl(context, url);
            return;
        }
        if (WebNavigator.getInstance().isNeedSt(url) && WebNavigator.getInstance().isNeedReplaceHost(url)) {
            // Keeps the path and query and swaps only the authority for the fixed host.
            String newUrl = Uri.parse(url).buildUpon().encodedAuthority("app-host.example").build().toString();
            Logger7.log(4, TAG, "replace host, new: " + newUrl + ", old: " + url);
            WebNavigator.getInstance().startWebActivityForCommon_JsWebActivity(deletePrefix, context, title, newUrl,
                    iconUrl, isRedPacketApp, null, appId, false, intent);
            return;
        }
        WebNavigator.getInstance().startWebActivityForCommon_JsWebActivity(deletePrefix, context, title, url, iconUrl,
                isRedPacketApp, null, appId, false, intent);
    }

    public static void getWeAppByAppId(String appId, ICommonDataCallback callback) {
        getOpenApiService2().GetWeAppByAppId(appId, callback);
    }

    /**
     * Answers at once from the filtered cache when it isn't empty; otherwise fetches the groups,
     * and that result is passed on without the filter.
     */
    public static void getCorpAppGroupList(NewAppListCallback callback) {
        List list = getCachedCorpAppList();
        Logger7.log(4, TAG, "getCorpAppGroupList, size: " + WwUtil.describeSize(list));
        if (WwUtil.isEmptyCollection(list)) {
            getCorpAppsGroupList(new GetCorpAppGroupsCallback() {
                @Override
                public void onResult(int errorCode, byte[][][] data) {
                    Logger7.log(4, TAG, "getCorpAppGroupList onResult, errorCode: " + errorCode + ", dataSize: "
                            + WwUtil.sizeOf(data));
                    List groups = OpenApiEngine.parseCorpAppGroupList(data);
                    if (callback != null) {
                        callback.onResult(errorCode, groups);
                    }
                }
            });
        } else if (callback != null) {
            callback.onResult(0, list);
        }
    }

    /**
     * A task card has exactly one sub corp detail and a positive subId.
     */
    public static boolean isTaskCardApp(@NonNull WwOpenapi.WSNewCorpAppDetail detail) {
        if (detail != null) {
            WorkflowCommapplist.CommAppList[] subCorpDetail = detail.subCorpDetail;
            if (subCorpDetail != null && subCorpDetail.length == 1 && detail.subId > 0) {
                return true;
            }
        }
        return false;
    }

    public static void openUrl(String url, String title, long appId) {
        openUrlWithTitle("", url, title, appId);
    }

    public static void getCorpAppsGroupList(GetCorpAppGroupsCallback callback) {
        if (getOpenApiService2() != null) {
            Log.d(TAG, "getCorpAppsGroupList");
            getOpenApiService2().GetCorpAppsGroups(callback);
        }
    }

    /**
     * 10056, unless it is a task card, is visible only while pay bill is open; 10069 only logs.
     * All other non-null details are visible.
     */
    public static boolean isVisibleApp(WwOpenapi.WSNewCorpAppDetail detail) {
        if (detail == null) {
            return false;
        }
        if (detail.id == 10056L && !isTaskCardApp(detail)) {
            Logger7.d(TAG, "isVisibleApp paybill", isPayBillOpen());
            return isPayBillOpen();
        }
        if (detail.id == 10069L && !isTaskCardApp(detail)) {
            Logger7.d(TAG, "isVisibleApp admin ww pay");
        }
        return true;
    }

    public static void openUrlWithTitle(String deletePrefix, String url, String title, long appId) {
        // Callers (startOpenApiUrl("", link, 0L)) hand the title first and the link second, so
        // "url" here holds the title and "title" the link; openAppUrl takes them in that order.
        openAppUrl(deletePrefix, null, url, title, "", false, appId, null);
    }

    /**
     * The callback hears the error code with the parsed response, or null when parsing fails.
     */
    public static void inviteGroupBot(LocalJNI.ConversationKey key, long botId, OperateRoomRobotCallback callback) {
        Logger7.d(TAG, "InviteGroupBot key", key, "botId", botId);
        OpenApiService.getService().InviteGroupBot(key, botId, new ICommonResultDataCallback() {
            @Override
            public void onResult(int errorCode, byte[] data) {
                Logger7.error(TAG, "InviteGroupBot onResult errorCode", errorCode);
                WwOpenapi.OperateRoomRobotRsp rsp;
                try {
                    rsp = WwOpenapi.OperateRoomRobotRsp.parseFrom(data);
                } catch (Exception e) {
                    Logger7.error(TAG, "InviteGroupBot onResult", e);
                    rsp = null;
                }
                if (callback != null) {
                    callback.onResult(errorCode, rsp);
                }
            }
        });
    }

    /**
     * 10039 uses the 10045 icon, and ids without a case get the default.
     */
    public static int getAppGroupIconResId(int appId) {
        int iconResId = getDefaultResId();
        switch (appId) {
            case 10001:
                return DrawableRes2.ic_announcement_group;
            case 10007:
            case 10012:
                return DrawableRes2.ic_pstn_group;
            case 10017:
            case 10040:
                return DrawableRes2.ic_approval_group;
            case 10031:
                return DrawableRes2.ic_app_10031_group;
            case 10067:
                return DrawableRes2.ic_customer_service;
            case 20001:
                return DrawableRes2.ic_openapi_app;
            case 10011:
                return DrawableRes2.ic_app_10011_group;
            case 10043:
                return DrawableRes2.ic_app_10043;
            case 10044:
                return DrawableRes2.ic_ad;
            case 10039:
                return DrawableRes2.ic_app_10045;
            case 10041:
                return DrawableRes2.ic_app_10041_group;
            default:
                return iconResId;
        }
    }

    /**
     * tabColor -1 leaves the color extra out; the context passed on is null.
     */
    public static void openReportedWebUrl(String reportUid, String title, String url, long appId,
            boolean isOpenSendAuth, boolean onlyShowLeftCloseButton, long relatedConvId, int tabColor, int tabNavType) {
        Intent intent = new Intent();
        intent.putExtra("extra_only_show_left_close_button", onlyShowLeftCloseButton);
        intent.putExtra("extra_report_uid", reportUid);
        intent.putExtra("extra_related_conv_id", relatedConvId);
        if (tabColor != -1) {
            intent.putExtra("extra_tab_nav_bar_color", tabColor);
        }
        intent.putExtra("extra_tab_nav_status_type", tabNavType);
        openWebUrl(null, title, url, "", false, appId, isOpenSendAuth, intent);
    }

    /**
     * False for empty text or with no service.
     */
    public static boolean isOpenApiRedirectUrl(String url) {
        return !TextUtils.isEmpty(url) && getOpenApiService2() != null
                ? getOpenApiService2().IsOpenAPIRedirectURL(url) : false;
    }

    public static final int getDefaultResId() {
        return DrawableRes2.ic_app_default;
    }

    /**
     * True only when the workbench app is configured and cached with a nonzero appId, stat 0 and
     * appOpen.
     */
    public static boolean isWorkbenchAppOpen() {
        WwLoginKeys.TabAppDataInfo ww170Workbench = ConfigManager2.getInstance().getWw170Workbench();
        if (ww170Workbench == null) {
            return false;
        }
        WwOpenapi.WSNewCorpAppDetail detail = getCachedNewOneCorpAppDetail(ww170Workbench.appId);
        if (detail == null) {
            return false;
        }
        return detail.appId != 0L && detail.stat == 0 && detail.appOpen;
    }

    /**
     * At most one server fetch per 60000 ms; the absolute value makes a clock that went back still
     * count as elapsed. Example: calls at t and t + 30000 fetch once; a call at t + 61000 fetches
     * again.
     */
    public static void syncCorpAppDetail() {
        long currentTimeMillis = System.currentTimeMillis();
        long interval = Math.abs(currentTimeMillis - lastSyncTime);
        Logger7.log(4, TAG, "syncCorpAppDetail, interval: " + interval + "ms("
                + DateUtil2.formatDuration(interval / 1000L) + ") 60000");
        if (interval > 60000L) {
            lastSyncTime = currentTimeMillis;
            getAllCorpAppDetailListFromServer();
        }
    }

    public static boolean isUsedThirdApp(long appId) {
        return getOpenApiService2() != null ? getOpenApiService2().IsUsedThirdApp(appId) : false;
    }

    /**
     * 10085 depends on whether the mini meeting is on, and ids without a case get the system
     * default icon.
     */
    public static int getSystemAppIconResId(int businessId) {
        int iconResId = DrawableRes2.ic_system_app_default;
        switch (businessId) {
            case 10001:
                iconResId = DrawableRes2.ic_announcement_group;
                break;
            case 10004:
            case 11008:
                iconResId = DrawableRes2.ic_mail_app;
                break;
            case 10007:
            case 10012:
                iconResId = DrawableRes2.ic_pstn;
                break;
            case 10011:
                iconResId = DrawableRes2.ic_app_10011;
                break;
            case 10017:
            case 10040:
                iconResId = DrawableRes2.ic_approval;
                break;
            case 10031:
                iconResId = DrawableRes2.ic_app_10031;
                break;
            case 10034:
                iconResId = DrawableRes2.ic_colleague;
                break;
            case 10041:
                iconResId = DrawableRes2.ic_app_10041;
                break;
            case 10049:
                iconResId = DrawableRes2.ic_app_10049;
                break;
            case 10067:
                iconResId = DrawableRes2.ic_customer_service;
                break;
            case 10077:
                iconResId = DrawableRes2.ic_medical;
                break;
            case 10079:
                iconResId = DrawableRes2.ic_doc_list;
                break;
            case 10081:
            case 11006:
                iconResId = DrawableRes2.ic_disk;
                break;
            case 10084:
                iconResId = DrawableRes2.ic_calendar;
                break;
            case 10085:
                iconResId = ConfigManager2.getInstance().miniMeetingEnable()
                        ? DrawableRes2.ic_mini_meeting : DrawableRes2.ic_meeting;
                break;
            case 10088:
                iconResId = DrawableRes2.ic_group_management;
                break;
            case 10126:
                iconResId = DrawableRes2.ic_smart_collect;
                break;
            case 10134:
                iconResId = DrawableRes2.ic_resign;
                break;
            case 10167:
                iconResId = DrawableRes2.ic_mass_message;
                break;
            case 11005:
                iconResId = DrawableRes2.ic_doc_home;
                break;
            case 11007:
                iconResId = DrawableRes2.ic_moments;
                break;
            default:
                break;
        }
        return iconResId;
    }

    /**
     * The list from the server is passed through AppVisibilityFilter before the callback hears it.
     */
    public static void syncEnterpriseManageAppList(EnterpriseManageAppListCallback callback) {
        Logger7.d(TAG, "syncEnterpriseManageAppList ");
        // The fetch is started from a background task rather than the calling thread.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                OpenApiEngine.getAllCorpAppDetailListWithCallback(new CorpAppDetailListCallback() {
                    @Override
                    public void onResult(int errorCode, List<WwOpenapi.WSNewCorpAppDetail> list) {
                        Logger7.d(TAG, "syncEnterpriseManageAppList onResult errorCode", errorCode, "data size",
                                WwUtil.describeSize(list));
                        if (callback != null) {
                            callback.onAppListResult(errorCode, AppVisibilityFilter.getInstance().transformData(list));
                        }
                    }
                });
            }
        });
    }

    /**
     * True only when logged in, with a service, and the cache says pay bill is open.
     */
    public static boolean isPayBillOpen() {
        if (MK.service(IAccount.class).isGrandLogin() && MK.service(IAccount.class).isCurrentProfileLogin()) {
            if (getOpenApiService2() == null) {
                Logger7.d(TAG, "MdCheckCorpOpenPayBillFromCache null");
                return false;
            }
            boolean isOpen = OpenApiService.getService().MdCheckCorpOpenPayBillFromCache();
            Logger7.d(TAG, "MdCheckCorpOpenPayBillFromCache todo", isOpen);
            return isOpen;
        }
        Logger7.d(TAG, "MdCheckCorpOpenPayBillFromCache no login");
        return false;
    }

    /**
     * The stored count, capped at 2 by increaseOpenAppEnterCount.
     */
    public static int getOpenAppEnterCount() {
        return PreferenceStore.getInstance().getPrefs().getInt("open_app_enter_count", 0);
    }

    /**
     * The callback gets the new-detail list as parsed.
     */
    public static void getAllCorpAppDetailListWithCallback(CorpAppDetailListCallback callback) {
        Logger7.d(TAG, "syncEnterpriseManageAppList");
        OpenApiService.getService().GetAllCorpAppDetailListWithCallback(new GetAppDetailListCallback() {
            @Override
            public void onResult(int errorCode, byte[][] data) {
                List list = OpenApiEngine.parseNewAppList(data);
                Logger7.d(TAG, "syncEnterpriseManageAppList size: " + list.size());
                if (callback != null) {
                    callback.onResult(errorCode, list);
                }
            }
        });
    }

    /**
     * With no service nothing is sent and the callback is never called.
     */
    public static void sendReportAppEvent(WwOpenapi.ReportAppEventReq req, ReportAppEventCallback callback) {
        if (getOpenApiService2() != null) {
            getOpenApiService2().ReportAppEvent(req, callback);
        }
    }

    /**
     * 0 when no setting exists or on error.
     */
    public static int getEnterpriseMessageReceiveType() {
        int type = 0;
        try {
            Common.GlobalQYHTips value = Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings()
                    .getValue(Common.cMDQYHTIPS);
            if (value != null) {
                type = value.tipstype;
            }
        } catch (Exception e) {
            Logger7.error(TAG, "enterpriseMessageReceiveType");
        }
        return type;
    }

    /**
     * A nonzero error code only logs; success opens the meeting home.
     */
    public static void onMeetingLoginResult(int errorCode, int subCode, String message, LoginSaasParm parm) {
        if (errorCode != 0) {
            Logger7.error(TAG, "Login Saas error :", errorCode);
            return;
        }
        MeetingManager.getInstance().startMeetingHomeActivity();
    }

    /**
     * Empty text when Gson fails.
     */
    public static String toJson(Object object) {
        String json;
        try {
            json = new Gson().toJson(object);
        } catch (Exception e) {
            Logger7.d(TAG, "toJSON", e);
            json = "";
        }
        return json;
    }

    public void registerObserver(OpenApiObservers.Observer observer) {
        mDispatcher.register(observer);
    }

    public void unregisterObserver(OpenApiObservers.Observer observer) {
        mDispatcher.unregister(observer);
    }

    /** The engine observer made for each callback registered below, so that unregisterObserver finds it. */
    private final Map<Callbacks.CommonCallback, OpenApiObservers.Observer> callbackObservers =
            new java.util.concurrent.ConcurrentHashMap<>();

    /** Hands each notification on to the callback, the first object as the message text. */
    public void registerObserver(final Callbacks.CommonCallback callback) {
        if (callback == null) {
            return;
        }
        // The adapter is reused for a callback already seen, so each callback has one map entry
        // and unregisterObserver can remove it.
        registerObserver(callbackObservers.computeIfAbsent(callback,
                c -> (event, arg1, arg2, obj1, obj2) -> c.commonCallback(event, arg1, arg2,
                        obj1 == null ? null : String.valueOf(obj1), obj2)));
    }

    public void unregisterObserver(Callbacks.CommonCallback callback) {
        // A callback never registered, or null, finds no adapter and changes nothing.
        OpenApiObservers.Observer observer = callback == null ? null : callbackObservers.remove(callback);
        if (observer != null) {
            unregisterObserver(observer);
        }
    }

    /**
     * Drops any pending poll, so no further request comes from the handler.
     */
    public void removeDelayedLocationMessage() {
        mHandler.removeMessages(100);
    }

    /**
     * Checks only an app conversation whose remote id matches the current app, or any app
     * conversation while no current app is set; then it returns true when the app is invalid,
     * after the alert. With no current app checkCorpAppValidity sees null, so it is invalid.
     */
    public boolean checkAppConversationInvalid(Context context, long convId) {
        ConversationItem item = ConversationEngine.getInstance().getConversationById(convId);
        return item != null && item.isAppConversation()
                && (currentAppDetail == null || item.getRemoteId() == currentAppDetail.appId)
                ? !checkCorpAppValidity(context, currentAppDetail) : false;
    }

    /**
     * Clears the context in every case but the detail only when the same object is passed, so a
     * later app set in between stays.
     */
    public void clearCurrentApp(WwOpenapi.WSCorpAppDetail appDetail) {
        currentContext = null;
        if (appDetail == currentAppDetail) {
            currentAppDetail = null;
        }
    }

    /**
     * Needs a current context and app. Unless bypassEnabled, it stops when the app's location is
     * explicitly false; an undecided null still requests.
     */
    public void requestLocation(boolean bypassEnabled) {
        if (currentContext != null) {
            WwOpenapi.WSCorpAppDetail appDetail = currentAppDetail;
            if (appDetail != null) {
                Boolean isLocationEnabled = isLocationEnabled(appDetail.appId);
                if (!bypassEnabled && isLocationEnabled != null && !isLocationEnabled) {
                    Logger7.d(TAG, "requestLocation disable", currentAppDetail.appId);
                    return;
                }
                mLastRequestTime = System.currentTimeMillis();
                if (gpsCompat == null) {
                    gpsCompat = TencentLocator.create(new TencentLocator.Request());
                }
                Logger7.info("OpenApiEngine:kross", "start request location...");
                gpsCompat.requestLocation(this);
                return;
            }
        }
        Logger7.d(TAG, "requestLocation", "args is null");
    }

    /**
     * When no map exists a new one is saved but not kept in locationConfig, so the next
     * getLocationConfig loads it from storage.
     */
    public final void saveLocationEnabled(long appId, Boolean enabled) {
        Map<Long, Boolean> config = getLocationConfig();
        if (config == null) {
            Logger7.d(TAG, "doSetLocationEnabled config==null, new one");
            config = new HashMap<>();
        }
        config.put(appId, enabled);
        SerializeUtil.saveObject("open_api_location_config", config);
    }

    public final void saveLocationEnabledForDetail(WwOpenapi.WSCorpAppDetail detail, Boolean enabled) {
        if (detail != null) {
            saveLocationEnabled(detail.appId, enabled);
        }
    }

    /**
     * Both stay until clearCurrentApp or another call here.
     */
    public void setCurrentApp(Context context, WwOpenapi.WSCorpAppDetail appDetail) {
        currentContext = context;
        currentAppDetail = appDetail;
    }

    /**
     * True stores the choice and requests at once, past the check; false or null stores it and
     * cancels any pending poll. Either way a setting update with code 100 is posted, 1 for true
     * and 0 otherwise.
     */
    public void setLocationEnabled(long appId, Boolean enabled) {
        Logger7.d(TAG, "setLocationEnabled appid", appId, "b", enabled);
        saveLocationEnabled(appId, enabled);
        if (enabled != null && enabled) {
            requestLocation(true);
        } else {
            removeDelayedLocationMessage();
        }
        WwUtil.getEventBus().postEvent("event_topic_setting_update", 100,
                enabled != null && enabled.booleanValue() ? 1 : 0, 0, null);
    }

    /**
     * Only message 100 is handled; any other is left to the next handler.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 100) {
            requestLocation(false);
            return true;
        }
        return false;
    }

    /**
     * Only type 59 is forwarded, as event 100 with no data.
     */
    @Override
    public void onObserve(int type, NotificationInfo info) {
        if (type == 59) {
            Logger7.d(TAG, "onObserve", "type", type, "mWeworkNotificationListener", mWeworkNotificationListener);
            OpenApiObservers observers = mDispatcher;
            if (observers != null) {
                observers.notifyObservers(100, 0, 0, null, null);
            }
        }
    }

    /**
     * On a good fix the failure count resets and an undecided app is stored as TRUE. Enabled apps
     * get a type-12 event with the location.
     */
    @Override
    public void onLocationResult(TencentLocation location, int errCode, String reason) {
        // Read before the save below, so an undecided app's first fix isn't reported; the report
        // starts with the next fix.
        Boolean isLocationEnabled = isLocationEnabledForDetail(currentAppDetail);
        if (location != null && errCode == 0) {
            mLocationFailedCount = 0;
            if (isLocationEnabled == null) {
                saveLocationEnabledForDetail(currentAppDetail, Boolean.TRUE);
            }
            if (isLocationEnabled != null && isLocationEnabled) {
                WwOpenapi.LocationItem item = new WwOpenapi.LocationItem();
                LocationDataItem dataItem = AttendanceManager.getInstance().newInstance_LocationListManager(location);
                item.scale = dataItem.getScale();
                item.lng = dataItem.getLongitude();
                item.lat = dataItem.getLatitude();
                item.locTitle = StringUtils3.toUtf8BytesOrNull(dataItem.getTitle());
                item.locDetail = StringUtils3.toUtf8BytesOrNull(dataItem.getDetail());
                // currentAppDetail is non-null here, since a null one gives FALSE above.
                reportAppEventByUid(currentAppDetail.appId, "", 12, item, null);
                if (AppConst.IS_ALLOW_DEBUG) {
                    ToastUtil2.show("report location", 0);
                }
            }
        } else {
            mLocationFailedCount++;
        }
        long delay = 0L;
        long finalDelay;
        // Polling continues only while no attempt has failed since the last success. One failed
        // fix moves to the else branch, which stops polling and resets the stored choice to null.
        // The next request waits out the rest of LOCATION_RETRY_INTERVAL_MS since the last
        // request. Example: a result 1200 ms after the request gives a delay of 5000 - 1200 = 3800
        // ms. If the result comes later than 5000 ms, the delay is clamped to 0 and the next
        // request is sent at once.
        if (mLocationFailedCount < 1) {
            long elapsed = Math.abs(System.currentTimeMillis() - mLastRequestTime);
            delay = LOCATION_RETRY_INTERVAL_MS - elapsed;
            finalDelay = Math.max(delay, 0L);
            if (currentAppDetail != null) {
                mHandler.sendEmptyMessageDelayed(100, finalDelay);
            }
        } else {
            if (currentAppDetail != null && isLocationEnabled != null && isLocationEnabled) {
                setLocationEnabled(currentAppDetail.appId, null);
            }
            finalDelay = 0L;
        }
        Logger7.d(TAG, "onLocationResult", "isLocationEnabled", isLocationEnabled, "mLocationFailedCount",
                mLocationFailedCount, "error", errCode, "reason", reason, "delay", delay, "finalDelay", finalDelay);
    }

    /**
     * Sign-in scene per SaaS app; any other id gives 0.
     */
    public static int getSaasLoginScene(int businessId) {
        switch (businessId) {
            case 10067:
                return 1500;
            case 10088:
                return 1501;
            case 10134:
                return 1504;
            case 10159:
                return 1505;
            case 10167:
                return 1503;
            case 11007:
                return 1502;
            default:
                return 0;
        }
    }

    public static boolean isAppId10001(long appId) {
        return 10001L == appId;
    }

    public static boolean hasAppItem(AppItemData appItemData) {
        return appItemData != null;
    }

    @Override
    public void onStatusChanged(int status) {}

    public interface OperateRoomRobotCallback {
        void onResult(int errorCode, WwOpenapi.OperateRoomRobotRsp data);
    }

    public interface GroupBotCallback {
        void onResult(int errorCode, String extData, WwOpenapi.OperateRoomRobotRsp data);
    }

    /**
     * Hands the listener the open app appId from the corp's app list as the database holds it, or
     * null when the list has no open app of that id.
     */
    public static class AppDetailCallback implements GetAppDetailListCallback {
        private final long appId;
        private final AppItemListener listener;

        public AppDetailCallback(long appId, AppItemListener listener) {
            this.appId = appId;
            this.listener = listener;
        }

        /**
         * The search stops at the first detail with the app id; if that one isn't open the
         * listener hears null, and an error code also gives null.
         */
        @Override
        public void onResult(int errorCode, byte[][] data) {
            AppItemData found = null;
            if (errorCode == 0) {
                for (WwOpenapi.WSNewCorpAppDetail detail : transformData(data)) {
                    if (detail.appId == appId) {
                        AppItemData item = convertToAppItem(detail);
                        if (item != null && item.isOpen) {
                            found = item;
                        }
                        break;
                    }
                }
            }
            listener.onAppItemSelected(found);
        }
    }

    /** Opens the meeting home once the cloud-service sign-in that the meeting needs succeeds. */
    public static class MeetingLoginCallback implements SaasLoginCallback {
        /**
         * One shared instance, as the callback holds no state.
         */
        public static final MeetingLoginCallback INSTANCE = new MeetingLoginCallback();

        /**
         * Unlike onMeetingLoginResult, it also sets the meeting conversation to 0 before opening;
         * a failed sign-in is silent.
         */
        @Override
        public void onLoginResult(int code, int subCode, String message, LoginSaasParm loginParm) {
            if (code == 0) {
                MeetingManager.getInstance().setEnterMeetingConversation(0L);
                MeetingManager.getInstance().startMeetingHomeActivity();
            }
        }
    }
}
