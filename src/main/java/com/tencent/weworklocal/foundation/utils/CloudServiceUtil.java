/*
 * Decides whether a user id (vid) belongs to the cloud service or the local service, using a
 * static cache, an id-prefix test and the contact service, in that order. It also reports cloud
 * login state, builds conversation keys for cloud conversations, names the calling method and
 * wraps user lookups by scene. Every member is static, so the cache is shared across the process.
 */
package com.tencent.weworklocal.foundation.utils;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.logic.Application;
import com.tencent.wework.foundation.model.pb.LocalJNI;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.common.Check;
import com.tencent.weworklocal.foundation.logic.ContactService;
import com.tencent.weworklocal.foundation.logic.DepartmentService;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.model.User;

import java.util.HashMap;
import java.util.Map;

import unnamed.Logger7;

/**
 * 用于云服务服务与本地服务之间的通行证，以及与操作云服务模块公用工具
 */
public class CloudServiceUtil {
    public static final String TAG = "CloudServiceUtil";
    /**
     * Filled only through setVidType, and nothing shown ever removes entries. A plain HashMap has
     * no synchronization.
     */
    public static Map<Long, Integer> sVidIsSaasUserMap = new HashMap<>(); // 隔离的vid类型，1为云服务，0为本地
    public static final int TYPE_SAAS = 1;
    public static final int TYPE_LOCAL = 0;

    public static boolean isSaasUserId(long vid) {
        return !isLocalUserId(vid);
    }

    // 优先查询内存，内存没有判断是不是本地vid，如果不是认为是云服务vid
    public static boolean isLocalUserId(long vid) {
        // Only a cached TYPE_SAAS decides early here. A cached TYPE_LOCAL equals the default and
        // falls through to the checks below, so it cannot force a true result.
        if (getVidType(vid, TYPE_LOCAL) == TYPE_SAAS) {
            return false;
        }

        if (isSaasSavedLocalVid(vid)) {
            return false;
        }

        // The id is local only when the contact service reports no SaaS contact added for it.
        // Otherwise it counts as a cloud id.
        if (!ContactService.getService().IsContactAddedForSaas(vid)) {
            return true;
        }

        return false;
    }

    public static boolean isSaasSavedLocalVid(long vid) {
        // Arithmetic shift keeps the top 16 bits, so (37L << 48) | 5 gives 37 and returns true. A
        // negative vid shifts to a negative number and never matches.
        if (vid >> 48 == 37L) {
            return true;
        }

        return false;
    }

    /**
     * Same prefix test as isSaasSavedLocalVid, without consulting the cache or the contact
     * service.
     */
    public static boolean isSaasUserIdTemp(long vid) {
        if (vid >> 48 == 37L) {
            return true;
        }

        return false;
    }

    public static void setVidType(long vid, int vidType) {
        sVidIsSaasUserMap.put(vid, vidType);
    }

    public static int getVidType(long vid, int defaultType) {
        if (sVidIsSaasUserMap.get(vid) != null) {
            return sVidIsSaasUserMap.get(vid);
        }

        return defaultType;
    }

    /**
     * Stops at the first cloud id. An empty array gives false, and a null array throws
     * NullPointerException in the for-each.
     */
    public static boolean containSaasUserId(long[] vid) {
        for (long id : vid) {
            if (isSaasUserId(id)) {
                return true;
            }
        }

        return false;
    }

    public static boolean containSaasUserIdTemp(long[] vid) {
        for (long id : vid) {
            if (isSaasUserIdTemp(id)) {
                return true;
            }
        }

        return false;
    }

    /**
     * A null array or null entries are ignored; only a user whose isOnlySaasUser is true counts.
     */
    public static boolean hasExtUser(User... users) {
        if (users == null) {
            return false;
        }

        for (User user : users) {
            if (user != null && user.isOnlySaasUser()) {
                return true;
            }
        }

        return false;
    }

    public static boolean isCurrentSaasProfileLogin() {
        // Requires that a current profile exists and that its state equals 1.
        if (Application.getInstance().GetProfileManager().checkCurrentProfileExist()
                && Application.getInstance().GetProfileManager().GetCurrentProfile().getState() == 1) {
            return true;
        }

        return false;
    }

    public static boolean isSaasGrandLogin() {
        return Application.getInstance().GetProfileManager().GetGrandProfileService().GetLoginState() == 1;
    }

    public static boolean isCouldServiceOpen() {
        return WwUtil.appState.isCloudServiceOpen();
    }

    public static boolean isCouldServiceOpenAndSaasHasLogin() {
        // All three conditions must hold, checked in order and stopping at the first false.
        return isCouldServiceOpen() && isCurrentSaasProfileLogin() && isSaasGrandLogin();
    }

    /**
     * 是否需要重新自动登录的过程
     */
    public static boolean needAutoLoginSaas() {
        return WwUtil.appState.isAppInBackground() || WwUtil.appState.isFirstForegroundAfterLaunch();
    }

    public static LocalJNI.ConversationKeyList conversationToKeyList(Conversation conversation) {
        // Non-cloud conversations return null, so callers must check. A cloud conversation yields
        // a one-element key list copied from its requestInfo type and remoteId.
        if (conversation.isSaasConversation()) {
            LocalJNI.ConversationKeyList conversationKeyList = new LocalJNI.ConversationKeyList();
            conversationKeyList.converationKeyList = new LocalJNI.ConversationKey[1];
            conversationKeyList.converationKeyList[0] = new LocalJNI.ConversationKey();
            conversationKeyList.converationKeyList[0].type = conversation.requestInfo().type;
            conversationKeyList.converationKeyList[0].remoteId = conversation.requestInfo().remoteId;
            return conversationKeyList;
        }

        return null;
    }

    public static String getCurrentMethodName() {
        // Reads frame 3 of the current thread's stack trace, capturing the stack twice, once for
        // the class and once for the method name.
        return Thread.currentThread().getStackTrace()[3].getClassName() + "." + Thread.currentThread().getStackTrace()[3].getMethodName();
    }

    public static void getUserByIdWithScene(final long[] userids, final int source, long sourceID, final IGetUserByIdCallback callback) {
        Check.ensureInMainThread();

        // Without a profile the callback is never invoked, so a caller waiting on it gets no
        // answer.
        if (!WwUtil.appState.isProfileExist()) {
            return;
        }

        // Empty ids or a source of 0 answer at once with code 1 and an empty user array, and
        // exceptions thrown by the callback are only logged.
        if (WwUtil.isEmpty(userids) || source == 0) {
            Logger7.v(TAG, "getUserByIdWithScene", "sceneType", source, "sceneId", sourceID, "userIds", WwUtil.arrayToString(userids));

            if (callback != null) {
                try {
                    callback.onResult(1, new User[0]);
                } catch (Throwable r) {
                    Logger7.v(TAG, "getUserByIdWithScene", r);
                }
            }

            return;
        }

        // The wrapper forwards the service's code and users unchanged and logs, rather than
        // propagates, anything the callback throws.
        DepartmentService.getDepartmentService().GetUserByIdWithScene(userids, source, sourceID, "", new IGetUserByIdCallback() {
            @Override
            public void onResult(int errorcode, User[] users) {
                if (callback != null) {
                    try {
                        callback.onResult(errorcode, users);
                    } catch (Throwable throwable) {
                        Logger7.v(TAG, "getUserByIdWithScene", throwable);
                    }
                }
            }
        });
    }
}
