/*
 * Static helpers behind a script-facing open API: they check caller-supplied user ids, translate
 * them into internal ids, then open or update group chats, open contact profiles and settings,
 * start one-to-one or multi-person voip calls, fetch share keys and act on launch codes from deep
 * links. Most entry points validate input synchronously, report failures through the caller's
 * callback with negative codes or small result codes, and otherwise hand a chain of callbacks to
 * asynchronous services. The id translation goes through
 * OpenApiManager.TransferQYHArchNodes2AppArchNodes, and the returned UserId2VidRsp is searched by
 * getVid or parseVidFromRsp over its openid, secret userid and userid lists. The only shared
 * mutable state touched here is the share item held by AppInteractHelper, whose request and
 * shareInfoMap getShareKey changes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.wework.common.model.FriendAddType;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.contact.api.ContactDetailActivity_Params;
import com.tencent.wework.contact.api.IContact;
import com.tencent.wework.contact.api.IContactManager;
import com.tencent.wework.foundation.logic.AppBrandNativeService;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.wework.foundation.model.pb.WwUser;
import com.tencent.wework.foundation.model.pb.nano.WwWeapp;
import com.tencent.wework.launch.AppInteractHelper;
import com.tencent.wework.launch.AppSchemeLaunchActivity;
import com.tencent.wework.launch.api.OpenMultiUserVoipCallback;
import com.tencent.wework.launch.api.OpenUserVoipCallback;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.weworklocal.foundation.callback.ICharRuleResultCallback;
import com.tencent.weworklocal.foundation.callback.ICommonCallback;
import com.tencent.weworklocal.foundation.callback.ICommonCallback3;
import com.tencent.weworklocal.foundation.callback.ICommonResultDataISBsCallback;
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;
import com.tencent.weworklocal.foundation.callback.ICreateConversationCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.ContactService;
import com.tencent.weworklocal.foundation.logic.ConversationService;
import com.tencent.weworklocal.foundation.logic.OpenApiService;
import com.tencent.weworklocal.foundation.model.BaseUser;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.model.User;

import conv_proto.ConvProto;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Has no fields; the chat, profile and voip flows deliver their outcome through callbacks because
 * the lookups they start finish asynchronously.
 */
public class OpenApiJsUtil {


    /**
     * Checks that chatId and at least one id list are present, rejects external ids when the corp
     * disallows them, and caps the combined member count at 2000. It then resolves chatId to a
     * room id and passes the split arrays to ConversationLookupCallback, which continues the
     * update.
     */
    public static void updateEnterpriseChat(Context context, String chatId, String userIds, String externalUserIds,
                                            long corpAppId,
                                            AppArchNode appArchNode, ConvCallback cb) {
        Logger3.log("OpenApiJsUtil", "updateEnterpriseChat", chatId, userIds, externalUserIds);
        // Precondition: chatId is required, and at least one of the two semicolon-separated id
        // strings must be non-empty.
        if ((TextUtils.isEmpty(userIds) && TextUtils.isEmpty(externalUserIds))
                || TextUtils.isEmpty(chatId)) {
            cb.onError(-100, "empty chatId or userIds");
            return;
        }

        // 标准化
        String[] userIdItems = TextUtils.isEmpty(userIds) ? null : userIds.split(";");
        String[] externalUserIdItems = TextUtils.isEmpty(externalUserIds) ? null : externalUserIds.split(";");
        // The external count is taken first so the permission check below can fail before internal
        // ids are counted.
        int size = (TextUtils.isEmpty(externalUserIds) || externalUserIdItems == null) ? 0 : externalUserIdItems.length;
        if (size > 0 && !EnterpriseMgrProvider.get().isCorpAllowOutFriend()) {
            // 未开启外部联系人开关
            cb.onError(-100, "not allowed");
            ToastUtil2.showRes(StringIds4.externalContactNotEnabled, 0);
            return;
        }

        // The total combines both lists; for example 1999 internal ids plus 2 external ids gives
        // 2001, which fails the range check.
        size += (TextUtils.isEmpty(userIds) || userIdItems == null) ? 0 : userIdItems.length;
        // 群成员不能超过2000
        if (size <= 0 || size > 2000) {
            cb.onError(-100, "invalid size of userIds and externalUserIds");
            return;
        }

        // fetchConversationByChatId makes sure the conversation exists locally before
        // ConversationLookupCallback runs.
        WwOpenapi.ChatIdToRoomIdReq chatId2RoomId = new WwOpenapi.ChatIdToRoomIdReq();
        chatId2RoomId.chatid = chatId;
        chatId2RoomId.corpappid = corpAppId;
        fetchConversationByChatId(chatId2RoomId,
                new ConversationLookupCallback(cb, userIdItems, externalUserIdItems, appArchNode, context));
    }

    /**
     * Creates or opens a group chat from id lists without a chatId. External ids need the corp
     * permission and a real SaaS login, and the total is capped at 2000. Only the internal ids are
     * translated first; the external ids, the chat name, the parsed default members and the
     * message options travel in TransferNodesCallback for the later steps.
     */
    public static void openEnterpriseChat(Context context,
                                          long agentId, String defaultChatName, String userIds, String externalUserIds,
                                          AppArchNode appArchNode,
                                          LinkMessageProto.LinkMessage defaultMessage, ConvProto.CustomUserList customSenderList,
                                          boolean needChooseMember, boolean canRemove,
                                          int enterDirect, String defaultMembers, ConvCallback cb) {
        String[] userIdItems;
        int userIdSize = 0;

        try {
            userIdItems = TextUtils.isEmpty(userIds) ? null : userIds.split(";");
            String[] externalUserIdItems = TextUtils.isEmpty(externalUserIds) ? null : externalUserIds.split(";");
            int externalUserIdSize = (TextUtils.isEmpty(externalUserIds) || externalUserIdItems == null) ? 0 : externalUserIdItems.length;
            if (externalUserIdSize > 0 && !EnterpriseMgrProvider.get().isCorpAllowOutFriend()) {
                cb.onError(-100, "no permission for external");
                return;
            }

            // Without a SaaS login it starts the login flow with scene 1000 and fails at once with
            // -101, so the caller has to retry after logging in.
            if (externalUserIdSize > 0 && !SaasLoginManager.get().isSaasRealLogin()) {
                SaasLoginManager.get().checkSaasLoginWithSence(context, 1000, null);
                cb.onError(-101, "need login saas");
                return;
            }

            // Internal and external counts are summed; "a;b" with "x" gives 3.
            userIdSize += (TextUtils.isEmpty(userIds) || userIdItems == null) ? 0 : userIdItems.length;
            userIdSize += externalUserIdSize;
            // 群成员不能超过2000
            if (userIdSize <= 0 || userIdSize > 2000) {
                cb.onError(-100, "invalid size of userIds and externalUserIds");
                return;
            }
            // The trimmed name is kept apart from the chatName holder because the holder is
            // cleared for a single member while the trimmed value is still passed on.
            final String trimmedChatName = defaultChatName == null ? null : defaultChatName.trim();
            final ResultHolder2<String> chatName = new ResultHolder2<>();
            chatName.value = trimmedChatName;
            // A one-member chat gets an empty title.
            if (userIdSize == 1) { // 只有一人时，将群聊标题设置为空
                chatName.value = "";
            }
            int[] enDirect;
            try {
                // Non-numeric entries are skipped silently: "12;x;34" fills result with 12 and 34,
                // offset ends at 2, and copyOf trims the array to [12, 34]. An empty segment also
                // throws NumberFormatException and is skipped.
                String members[] = TextUtils.isEmpty(defaultMembers) ? null : defaultMembers.split(";");// 以;隔开的数字id
                // With no defaultMembers, an empty array is passed on rather than null.
                enDirect = new int[0];
                if (members != null) {
                    int result[] = new int[members.length];
                    int offset = 0;
                    for (String member : members) {
                        try {
                            result[offset] = Integer.parseInt(member);
                            ++offset;
                        } catch (NumberFormatException e) {
                        }
                    }
                    enDirect = Arrays.copyOf(result, offset);
                }
            } catch (Exception e) {
                Logger7.error("OpenApiJsUtil", "openEnterpriseChat", e);
                cb.onError(-2, e.getMessage());
                return;
            }
            Logger7.info("OpenApiJsUtil", "选人结束，开始创建群聊，接收外部id转内部，串行执行1，本地后台转化，TransferQYHArchNodes2AppArchNodes（）");
            // Only internal ids are translated here; the external ids stay unconverted inside the
            // callback.
            OpenApiManager.get().TransferQYHArchNodes2AppArchNodes(agentId, userIdItems, null, null, appArchNode, false,
                    new TransferNodesCallback(externalUserIdItems, agentId, appArchNode, cb, chatName,
                            context, trimmedChatName, defaultMessage, customSenderList, needChooseMember, canRemove, enterDirect, enDirect));
        } catch (Exception e) {
            // Any runtime failure during validation or the call is reported as -2 instead of
            // propagating to the caller.
            Logger7.error("OpenApiJsUtil", "openEnterpriseChat", e);
            cb.onError(-2, e.getMessage());
        }
    }

    /**
     * 通过chatId打开群聊
     *
     * @return 已报错或已按chatId处理时返回true，否则返回false
     */
    public static boolean openEnterpriseChatId(Context context, String chatId, String userIdsFormatStr, String externalChatId, long corpAppId,
                                               LinkMessageProto.LinkMessage defaultMessage, ConvCallback cb) {
        // The condition needs all three inputs empty to fail. With chatId empty but ids present it
        // returns false and never calls cb, so the caller must handle that case itself.
        Logger3.log("OpenApiJsUtil", "openEnterpriseChatId", chatId, userIdsFormatStr, externalChatId);
        if ((TextUtils.isEmpty(userIdsFormatStr) && TextUtils.isEmpty(externalChatId))
                && TextUtils.isEmpty(chatId)) {
            cb.onError(-100, "empty chatId or userIds");
            return true;
        } else {
            // A present chatId takes priority over any user ids; they are ignored on this path.
            if (!TextUtils.isEmpty(chatId)) {
                WwOpenapi.ChatIdToRoomIdReq chatId2RoomId = new WwOpenapi.ChatIdToRoomIdReq();
                chatId2RoomId.chatid = chatId;
                chatId2RoomId.corpappid = corpAppId;
                // OpenChatCallback receives the room id once the local conversation is available.
                fetchConversationByChatId(chatId2RoomId, new OpenChatCallback(cb, context, defaultMessage));
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Same flow as openEnterpriseChat with a 1000-member cap. The chat name is not trimmed, there
     * is no default message or member list, and translation continues in OpenChatCallback2.
     */
    public static void createEnterpriseChat(Context context, int agentId, String defaultChatName, String userIds,
                                            String externalUserIds,
                                            AppArchNode appArchNode, ConvCallback cb) {
        try {
            // The statistics event is counted on every call, including calls that then fail
            // validation.
            StatisticsUtil.report(78502730, "jsapi_createChat", 1);
            String[] userIdItems = TextUtils.isEmpty(userIds) ? null : userIds.split(";");
            String[] externalUserIdItems = TextUtils.isEmpty(externalUserIds) ? null : externalUserIds.split(";");
            int externalUserIdSize = (TextUtils.isEmpty(externalUserIds) || externalUserIdItems == null) ? 0 : externalUserIdItems.length;
            if (externalUserIdSize > 0 && !EnterpriseMgrProvider.get().isCorpAllowOutFriend()) {
                cb.onError(-100, "no permission for external");
                return;
            }
            if (externalUserIdSize > 0 && !SaasLoginManager.get().isSaasRealLogin()) {
                SaasLoginManager.get().checkSaasLoginWithSence(context, 1000, null);
                cb.onError(-101, "need login saas");
                return;
            }

            // For example 999 internal and 2 external ids give 1001, which is rejected.
            int size = externalUserIdSize + ((TextUtils.isEmpty(userIds) || userIdItems == null) ? 0 : userIdItems.length);
            // 群成员要传，并且不能超过1000
            if (size <= 0 || size > 1000) {
                cb.onError(-100, "userIds required, and max length of userIds is 1000");
                return;
            }
            final ResultHolder2<String> chatName = new ResultHolder2<>();
            chatName.value = defaultChatName;
            // As in openEnterpriseChat, a single member clears the title.
            if (size == 1) { // 只有一人时，将群聊标题设置为空
                chatName.value = "";
            }
            Logger7.info("OpenApiJsUtil", "小程序开始创建群聊，接收外部id转内部，串行执行1，本地后台转化，TransferQYHArchNodes2AppArchNodes（）");
            // External ids are carried inside OpenChatCallback2 and are not part of this
            // translation request.
            OpenApiManager.get().TransferQYHArchNodes2AppArchNodes(agentId, userIdItems, null, null, appArchNode, false,
                    new OpenChatCallback2(externalUserIdItems, agentId, appArchNode, cb, chatName, context));
        } catch (Exception e) {
            Logger7.error("OpenApiJsUtil", "openEnterpriseChat", e);
            cb.onError(-2, e.getMessage());
        }
    }

    /**
     * Pure delegation; the picking flow and its validation live in ContactPickHelper.
     */
    public static void openSelectContacts(Activity activity, ParamHolder paramHolder, AppArchNode appArchNode, final ContactPickCallback callback) {
        ContactPickHelper.openSelectContacts(activity, paramHolder, appArchNode, callback);
    }

    /**
     * Only types 1 and 2 are accepted. Type 2 also needs the external-contact cloud service switch
     * and a SaaS login. The id is translated to a vid, the user record is fetched, and the lambda
     * then opens the contact detail screen and reports onDone.
     */
    public static void openUserProfile(Context context, int agentId, int type, String userid, AppArchNode appArchNode, final ProfileOpenCallback profileOpenCallback) {
        if (type != 1 && type != 2) {
            profileOpenCallback.onFail(-100, "invalid args, bad type");
            return;
        }
        // This permission check uses isCloudServiceOpenOutContact, not the isCorpAllowOutFriend
        // switch used by the chat methods.
        if (type == 2 && !EnterpriseMgrProvider.get().isCloudServiceOpenOutContact()) {
            profileOpenCallback.onFail(-100, "no permission for external");
            return;
        }
        if (type == 2 && !SaasLoginManager.get().isSaasRealLogin()) {
            SaasLoginManager.get().checkSaasLoginWithSence(context, 1000, null);
            // Unlike the chat methods, a missing login here is reported as -100, not -101, after
            // the login flow is started.
            profileOpenCallback.onFail(-100, "need login saas");
            return;
        }
        // The lambda runs only after the user record has been fetched; the detail screen is opened
        // with add type 107 and onDone follows the start request.
        ICommonCallback iCommonCallback = createUserProfileCallback(type, userid, profileOpenCallback, (user, userInfo, userSceneType) -> {
            ContactDetailActivity_Params contactDetailActivityParams = new ContactDetailActivity_Params();
            WwUtil.startActivity(context, IContact.get().obtainIntent_ContactDetailActivity(context, user, contactDetailActivityParams, userSceneType, new FriendAddType(107), null, false));
            profileOpenCallback.onDone();
        });

        // Type 1 places the id in the first array with the flag false, and type 2 in the second
        // array with the flag true. The two ifs are exclusive because type was already restricted
        // to 1 or 2.
        if (type == 1) {
            OpenApiManager.get().TransferQYHArchNodes2AppArchNodes(agentId, new String[]{userid}, null, null, appArchNode, false, iCommonCallback);
        }
        if (type == 2) {
            OpenApiManager.get().TransferQYHArchNodes2AppArchNodes(agentId, null, new String[]{userid}, null, appArchNode, true, iCommonCallback);
        }
    }

    /**
     * Works like openUserProfile, but skips the external-contact permission and SaaS login checks.
     * The final step opens the contact settings screen instead of the detail screen.
     */
    public static void openContactDetailSetting(Context context, int agentId, int type, String userid, AppArchNode appArchNode, final ProfileOpenCallback profileOpenCallback) {
        if (type != 1 && type != 2) {
            profileOpenCallback.onFail(-100, "invalid args, bad type");
            return;
        }
        ICommonCallback iCommonCallback = createUserProfileCallback(type, userid, profileOpenCallback, (user, userInfo, userSceneType) -> {
            // 不允许打开其他企业下的自己
            if (!(ConversationManager2.get().isSelf(user) && !EnterpriseMgrProvider.get().isSelfCorp(user.getInfo().corpid))) {
                // If the settings screen fails to start, this is only logged, and onDone is still
                // reported afterwards.
                try {
                    IContact.get().startContactDetailSettingActivity(context, -1L, user, userInfo,
                            IContact.get().getRequestCode_REQUEST_CODE_SETTING(), userSceneType, user.getMobilePhone());
                } catch (Throwable throwable) {
                    Logger7.debug("OpenApiJsUtil", "start ContactDetailSettingActivity failed:", throwable.getMessage());
                }
                profileOpenCallback.onDone();
            } else {
                profileOpenCallback.onFail(-100, "invalid args, bad userid");
            }
        });

        if (type == 1) {
            OpenApiManager.get().TransferQYHArchNodes2AppArchNodes(agentId, new String[]{userid}, null, null, appArchNode, false, iCommonCallback);
        }
        if (type == 2) {
            OpenApiManager.get().TransferQYHArchNodes2AppArchNodes(agentId, null, new String[]{userid}, null, appArchNode, true, iCommonCallback);
        }
    }

    /**
     * Builds the callback that turns a UserId2VidRsp into a fetched user. It parses the response,
     * resolves the vid, and counts statistics by type. For type 2 it requires the vid to be an
     * added contact, checks that the account is initialised, and then fetches the user with scene
     * 4 for type 1 or 23 for type 2.
     */
    @NotNull
    public static ICommonCallback createUserProfileCallback(int type, String userid, final ProfileOpenCallback profileOpenCallback, final UserDetailCallback userDetailCallback) {
        return new ICommonCallback() {

            @Override
            public void call(int retCode, long retId, long stateId, byte[] protoData) {
                Logger7.debug("OpenApiJsUtil", "call", retCode, retId, stateId);
                // If parsing throws, the exception is logged and vid stays 0, so the response is
                // treated as an unknown user.
                long vid = 0;
                try {
                    WwOpenapi.UserId2VidRsp rsp = WwOpenapi.UserId2VidRsp.parseFrom(protoData);
                    vid = parseVidFromRsp(rsp, userid, profileOpenCallback);
                } catch (Throwable throwable) {
                    Logger7.error("OpenApiJsUtil", throwable);
                }
                // -1 means parseVidFromRsp already reported a failure; returning here avoids a
                // second callback.
                if (vid == -1) {
                    return;
                }
                // A vid of 0 covers both no matching entry and a response that could not be
                // parsed.
                if (vid == 0) {
                    profileOpenCallback.onFail(-100, "invalid args, bad userid");
                    return;
                }

                // Type 1 counts a colleague event. Other types count one of two events, chosen by
                // whether isWeixinXidUser is true for the vid.
                if (type == 1) {
                    StatisticsUtil.report(78502730, "api_openUserProfile_colleague", 1);
                } else {
                    if (BaseUser.isWeixinXidUser(vid)) {
                        StatisticsUtil.report(78502730, "api_openUserProfile _wx", 1);
                    } else {
                        StatisticsUtil.report(78502730, "api_openUserProfile_ww", 1);
                    }
                }

                // 外部联系人必须是联系人才能查看，否则返回错误
                if (type == 2 && !ContactService.getService().IsContactAdded(vid)) {
                    profileOpenCallback.onFail(-100, "invalid args, bad userid");
                    return;
                }
                // The same scene number is used both in the UserSceneType passed to the screen and
                // in the fetch request.
                int scene = type == 1 ? 4 : 23;
                UserSceneType userSceneType = new UserSceneType(scene, 0L);
                // The account check comes after the asynchronous lookup, so an uninitialised
                // account is reported only at this point.
                if (!FeatureSwitch.hasInitAccount()) {
                    profileOpenCallback.onFail(-100, "local account not init");
                    return;
                }
                // ProfileUserCallback hands the fetched user to userDetailCallback together with
                // the scene.
                UserManagerProvider.getUserManager().getUserByIdWithScene(vid, scene, 0L, buildUserCallback(vid, profileOpenCallback, userSceneType, userDetailCallback));
            }
        };
    }

    /**
     * Hook run once the user record is fetched; each caller decides which screen to open with the
     * user, its info and the scene.
     */
    public interface UserDetailCallback {
        void onUserReady(User user, UserInfo userInfo, UserSceneType userSceneType);
    }

    /**
     * Returns -1 after reporting a failure itself (null response or an exception while scanning),
     * otherwise the matched vid or 0. Within a list the last matching entry wins, and a secret
     * userid match overwrites an openid match. The userid list is searched only when neither
     * produced a vid. This order differs from getVid, where the first openid match wins.
     */
    public static long parseVidFromRsp(WwOpenapi.UserId2VidRsp rsp, String userid, ProfileOpenCallback profileOpenCallback) {
        long vid = 0;
        try {
            if (rsp == null) {
                Logger7.info("OpenApiJsUtil", "parseVid resp is null ");
                profileOpenCallback.onFail(-100, "parse_vid_failed");
                return -1;
            } else {
                // Entries are not stopped at the first match, so a later duplicate openid replaces
                // an earlier vid.
                for (WwOpenapi.Vid2OpenIdPair entry : rsp.openidList) {
                    if (entry != null) {
                        String idStr = StringUtil3.bytesToString(entry.openid);
                        // A null userid throws here; the catch below reports parse_vid_exception
                        // and returns -1.
                        if (userid.equals(idStr)) {
                            vid = entry.vid;
                        }
                    }
                }
                if (!WwUtil.isEmptyArray(rsp.secretUseridList)) {
                    for (WwOpenapi.Vid2OpenIdPair pair : rsp.secretUseridList) {
                        if (pair != null && userid.equals(StringUtil3.bytesToString(pair.openid))) {
                            vid = pair.vid;
                        }
                    }
                }
                // 仍未找到时再按userid查找
                if (vid == 0 && rsp.useridList != null) {
                    for (WwOpenapi.Vid2UserIdPair entry : rsp.useridList) {
                        if (entry != null && userid.equals(StringUtil3.bytesToString(entry.userid))) {
                            vid = entry.vid;
                        }
                    }
                }
                // 0 tells the caller that no list matched.
                return vid;
            }
        } catch (Exception e) {
            Logger7.exception("OpenApiJsUtil", e);
            profileOpenCallback.onFail(-100, "parse_vid_exception");
            return -1;
        }
    }

    /**
     * Wraps the listener in a ProfileUserCallback carrying the scene and the detail hook.
     */
    @NotNull
    public static IGetUserCallback buildUserCallback(final long vid, final ProfileOpenCallback profileOpenCallback,
                                                     final UserSceneType userSceneType, final UserDetailCallback userDetailCallback) {
        return new ProfileUserCallback(profileOpenCallback, userSceneType, userDetailCallback);
    }

    /**
     * Result codes come from fixed checks in this order: 4 when the account is not initialised, 6
     * for type 3, 3 for an empty userId and 10 for any type other than 1 or 2. Only then is the id
     * translated and the call set up through createUserVidCallback.
     */
    public static void openUserVoip(long agentId, int type, String userId, AppArchNode appArchNode, OpenUserVoipCallback callback) {
        Logger7.info("OpenApiJsUtil", "[OpenVoip] start open,agentId", agentId, "type", type, "userId", userId);
        if (!FeatureSwitch.hasInitAccount()) {
            callback.onResult(4);
            return;
        }
        // Type 3 is rejected with its own code before the userId is even checked.
        if (type == 3) {
            callback.onResult(6);
            return;
        }
        if (TextUtils.isEmpty(userId)) {
            callback.onResult(3);
            return;
        }
        if (type != 1 && type != 2) {
            callback.onResult(10);
            return;
        }

        ICommonCallback iCommonCallback = createUserVidCallback(callback, userId, type);

        // This overload takes no boolean flag, unlike the one used by the profile methods.
        if (type == 1) {
            OpenApiManager.get().TransferQYHArchNodes2AppArchNodes(agentId, new String[]{userId}, null, null, appArchNode, iCommonCallback);

        } else {
            OpenApiManager.get().TransferQYHArchNodes2AppArchNodes(agentId, null, new String[]{userId}, null, appArchNode, iCommonCallback);
        }
    }

    /**
     * The account check runs again when the response arrives, because the lookup was asynchronous.
     * A parse failure or a missing match leaves vid at 0 and yields result 3. Otherwise the user
     * is fetched with scene 4 for type 1 or 23 for type 2.
     */
    public static ICommonCallback createUserVidCallback(OpenUserVoipCallback callback, String userId, int type) {
        return new ICommonCallback() {
            @Override
            public void call(int errorCode, long retId, long stateId, byte[] data) {
                Logger7.info("OpenApiJsUtil", "[OpenVoip] userId to vid result errorCode", errorCode);
                if (!FeatureSwitch.hasInitAccount()) {
                    callback.onResult(4);
                    return;
                }
                long vid = 0;
                try {
                    WwOpenapi.UserId2VidRsp rsp = WwOpenapi.UserId2VidRsp.parseFrom(data);
                    vid = getVid(rsp, userId);
                } catch (Throwable throwable) {
                    Logger7.error("OpenApiJsUtil", throwable);
                }
                if (vid == 0) {
                    callback.onResult(3);
                    return;
                }
                int scene = type == 1 ? 4 : 23;
                UserManagerProvider.getUserManager().getUserByIdWithScene(vid, scene, 0L, buildGetUserCallback(callback));
            }
        };
    }

    /**
     * Checks run in order: a fetch error or missing or invalid info gives 3, calling oneself gives
     * 11, and attribute flag 4 gives 2. A permission check follows, and only after it passes is a
     * voip lock taken: onProcess on success, result 13 when the lock is busy.
     */
    public static IGetUserCallback buildGetUserCallback(OpenUserVoipCallback callback) {
        return new IGetUserCallback() {
            @Override
            public void onResult(int errorCode, User user) {
                Logger7.info("OpenApiJsUtil", "[OpenVoip] getUserInfo result errorCode", errorCode);
                if (errorCode != 0) {
                    callback.onResult(3);
                    return;
                }
                if (user == null || user.getInfo() == null || !user.getInfo().isValid) {
                    callback.onResult(3);
                    return;
                }
                // Comparing against the signed-in vid stops a call to oneself.
                if (user.getRemoteId() == FeatureSwitch.getSelfVid()) {
                    callback.onResult(11);
                    return;
                }
                // The remote user is stored before the attribute check, so it is already set even
                // when result 2 is reported.
                callback.setRemoteUser(user);
                if (WwUtil.hasFlag(user.getInfo().attr, 4L)) {
                    callback.onResult(2);
                    return;
                }
                // With chat-apply checking enabled the permission is checked asynchronously;
                // otherwise checkChatPermissionSync answers inline.
                if (WwUtil.featureConfig.isChatApplyCheckEnabled()) {
                    ChatPermissionChecker.get().doCheckWw270(user, 3, new ChatRightCheckCallback() {
                        @Override
                        public void onResult(int code) {
                            // The asynchronous codes give the same results as the sync path: code
                            // 1 gives 8 like RequestChatApply, and code 2 gives 7 like Deny.
                            if (code == 1) {
                                callback.onResult(8);
                            } else if (code == 2) {
                                callback.onResult(7);
                            } else {
                                // The lock kind is 2 for users where isWeixinXidUser is true and 1
                                // otherwise; the same choice is made in the sync branch.
                                boolean acquireSuccess = VoipManager.get().acquireLocked(user.isWeixinXidUser() ? 2 : 1);
                                if (acquireSuccess) {
                                    callback.onProcess();
                                } else {
                                    callback.onResult(13);
                                }
                            }
                        }
                    });
                } else {
                    IContactManager.ChatPermissionCheckResult checkPermissionResult = ClientMarkManager.get().checkChatPermissionSync(user, true, false, false);
                    Logger7.info("OpenApiJsUtil", "[OpenVoip] checkPermissionResult", checkPermissionResult,
                            "remoteId", user.getRemoteId());
                    switch (checkPermissionResult) {
                        case Deny:
                            callback.onResult(7);
                            break;
                        case RequestChatApply:
                            callback.onResult(8);
                            break;
                        default:
                            boolean acquireSuccess = VoipManager.get().acquireLocked(user.isWeixinXidUser() ? 2 : 1);
                            if (acquireSuccess) {
                                callback.onProcess();
                            } else {
                                callback.onResult(13);
                            }
                            break;
                    }
                }
            }
        };
    }

    /**
     * Fails fast with code 8 when the account is not initialised, 2 for no ids, and 1 when
     * multi-voip or voip support is off. The flow then checks that the agent can see every user,
     * translates the ids to vids, checks chat permissions, fetches the users and enforces the
     * 16-person limit.
     */
    public static void openMultiUserVoip(long agentId, final String[] userIds, final OpenMultiUserVoipCallback callback) {
        Logger7.debug("OpenApiJsUtil", "[OpenVoip] openMultiUserVoip start open,agentId", agentId);
        if (!FeatureSwitch.hasInitAccount()) {
            callback.reportErrorCode(8);
            return;
        }
        if (ArrayUtil3.isEmpty(userIds)) {
            callback.reportErrorCode(2);
            return;
        }
        if (!WwUtil.featureConfig.isMultiVoipEnabled() || !WwUtil.isSupportVoip()) {
            callback.reportErrorCode(1);
            return;
        }
        // Visibility is checked against the agent before any id translation.
        Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().getOpenApiService().checkUsersInAgentVisible(agentId, userIds, createAgentVisibleCallback(agentId, userIds, callback));
    }

    /**
     * A non-zero error or an unparsable response fails the whole list with code 2. Invalid users
     * are reported with 2 before invisible users with 6, and only the first non-empty category is
     * reported.
     */
    public static ICommonResultDataISBsCallback createAgentVisibleCallback(final long agentId, final String[] userIds, final OpenMultiUserVoipCallback callback) {
        return new ICommonResultDataISBsCallback() {
            @Override
            public void onResult(int errorCode, String desc, byte[] protoData) {
                Logger7.debug("OpenApiJsUtil", "[OpenVoip] openMultiUserVoip checkUsersInAgentVisible errorCode", errorCode);
                if (errorCode != 0) {
                    callback.onError(2, userIds);
                    return;
                }
                WwOpenapi.CheckAgentVisibleRsp checkAgentVisibleRsp = null;
                try {
                    checkAgentVisibleRsp = WwOpenapi.CheckAgentVisibleRsp.parseFrom(protoData);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (checkAgentVisibleRsp == null) {
                    callback.onError(2, userIds);
                    return;
                }
                if (!ArrayUtil3.isEmpty(checkAgentVisibleRsp.invalidList)) {
                    callback.reportErrorItems(2, checkAgentVisibleRsp.invalidList);
                    return;
                }
                if (!ArrayUtil3.isEmpty(checkAgentVisibleRsp.invisibleList)) {
                    callback.reportErrorItems(6, checkAgentVisibleRsp.invisibleList);
                    return;
                }
                // 第二次请求Map接口转化
                AppArchNode appArchNode = AppArchNode.fromCorpId(AccountProvider.get().getCorpId());
                OpenApiManager.get().TransferQYHArchNodes2AppArchNodes(agentId, userIds, null, null, appArchNode, buildVidCallback(userIds, callback));
            }
        };
    }

    /**
     * Thin alias for createUserIdToVidCallback.
     */
    public static ICommonCallback buildVidCallback(final String[] userIds, final OpenMultiUserVoipCallback callback) {
        return createUserIdToVidCallback(userIds, callback);
    }

    /**
     * Resolves each requested id to a vid. vids is index-aligned with userIds, which
     * createRuleResultCallback relies on to map vids back to ids. Any unresolved id stops the flow
     * with code 2 listing just those ids.
     */
    public static ICommonCallback createUserIdToVidCallback(final String[] userIds, final OpenMultiUserVoipCallback callback) {
        return new ICommonCallback() {
            @Override
            public void call(int errorCode, long userId, long stateId, byte[] data) {
                Logger7.info("OpenApiJsUtil", "[OpenVoip] userId to vid result errorCode", errorCode);
                if (!FeatureSwitch.hasInitAccount()) {
                    callback.reportErrorCode(8);
                    return;
                }
                // userIds赋值vid数组
                LinkedList<String> errorUserId = new LinkedList<>();
                // Slots for unresolved ids stay 0, but the flow returns before vids is used in
                // that case.
                final long[] vids = new long[userIds.length];
                try {
                    WwOpenapi.UserId2VidRsp rsp = WwOpenapi.UserId2VidRsp.parseFrom(data);
                    // 找不到vid的userId记为错误
                    for (int i = 0; i < userIds.length; i++) {
                        long vid = getVid(rsp, userIds[i]);
                        if (vid == 0) {
                            errorUserId.add(userIds[i]);
                        } else {
                            vids[i] = vid;
                        }
                    }
                } catch (Throwable throwable) {
                    Logger7.debug("OpenApiJsUtil", "[OpenVoip] openMultiUserVoip UserId2VidRsp error", throwable);
                    callback.onError(2, userIds);
                    return;
                }
                // All missing ids are reported together; with ["a","b","c"] and b unresolved,
                // reportErrorUsers receives [b].
                if (!errorUserId.isEmpty()) {
                    Logger7.debug("OpenApiJsUtil", "[OpenVoip] openMultiUserVoip accountId to vid error");
                    callback.reportErrorUsers(2, errorUserId);
                    return;
                }
                // With chat-apply checking on, the native rule check runs before the user fetch.
                // Otherwise the fetch runs directly, and permissions are checked per user once it
                // returns.
                if (WwUtil.featureConfig.isChatApplyCheckEnabled()) {
                    ConversationService.getService().nativeCheckUserChatApply(vids, buildRuleResultCallback(userIds, vids, callback));
                } else {
                    UserManagerProvider.getUserManager().getUserByIdWithScene(vids, 4, 0L, buildGetUserByIdCallback(userIds, vids, callback));
                }

            }
        };
    }

    /**
     * Precedence: the first matching openid entry wins, the secret userid list is searched only
     * when that gives 0, and the userid list only when both give 0. For example, an openid match
     * with vid 5 and a userid match with vid 9 returns 5. Returns 0 when nothing matches.
     */
    public static long getVid(WwOpenapi.UserId2VidRsp rsp, String userId) {
        long vid = firstNonZero(rsp.openidList, p -> p != null && isSameUserId(userId, p.openid) ? p.vid : 0L);
        if (vid == 0 && !WwUtil.isEmptyArray(rsp.secretUseridList)) { // 保密模式用户查找
            vid = firstNonZero(rsp.secretUseridList, p -> p != null && isSameUserId(userId, p.openid) ? p.vid : 0L);
        }
        vid = vid != 0 ? vid : firstNonZero(rsp.useridList, p -> p != null && isSameUserId(userId, p.userid) ? p.vid : 0L);
        return vid;
    }

    /**
     * Returns the first mapped value that is neither null nor 0; a null or empty array, or no such
     * value, gives 0. For example, mapped values 0, 0, 7, 3 return 7.
     */
    public static <T> long firstNonZero(T[] list, Functions.Function<T, Long> mapper) {
        if (WwUtil.isEmptyArray(list)) {
            return 0L;
        }
        Long valueL;
        for (T element : list) {
            valueL = mapper.apply(element);
            if (valueL != null && valueL != 0) {
                return valueL;
            }
        }
        return 0L;
    }

    /**
     * Null or empty openid bytes never match, even against an empty userid, so an empty entry
     * cannot produce a false match.
     */
    public static boolean isSameUserId(String userid, byte[] openid) {
        return !WwUtil.isEmptyBytes(openid) && TextUtils.equals(userid, StringUtil3.bytesToString(openid));
    }

    /**
     * Thin alias for createGetUserByIdCallback.
     */
    public static IGetUserByIdCallback buildGetUserByIdCallback(String[] userIds, long[] vids, OpenMultiUserVoipCallback callback) {
        return createGetUserByIdCallback(userIds, vids, callback);
    }

    /**
     * Every requested id must come back as a user; leftovers are reported with code 2. Users with
     * attribute flag 4 or 2 are then reported with 3. When chat-apply checking is off, denied
     * users follow with 4 and users needing a chat application with 5. Only the first non-empty
     * group is reported, and last the total with the host must not exceed 16.
     */
    public static IGetUserByIdCallback createGetUserByIdCallback(String[] userIds, long[] vids, OpenMultiUserVoipCallback callback) {
        return new IGetUserByIdCallback() {
            @Override
            public void onResult(int errorCode, User[] users) {
                // A LinkedList copy is needed because the list from Arrays.asList cannot shrink.
                List<String> userIdList = new LinkedList<>(Arrays.asList(userIds));
                // True means the signed-in user is not among the selected ones, so a seat for the
                // host is added to the count.
                boolean hasBanUserSelf = true;// 被选择的人中没有自己时为true
                if (!ArrayUtil3.isEmpty(users)) {
                    for (User user : users) {
                        WwUser.User info = user.getInfo();
                        if (info != null && !TextUtils.isEmpty(info.acctid)) {
                            if (info.remoteId == FeatureSwitch.getSelfVid()) {
                                hasBanUserSelf = false;
                            }
                            // remove drops one occurrence per returned user, so an id listed twice
                            // needs two matching users to clear both entries.
                            userIdList.remove(info.acctid);
                        }
                    }
                }
                if (!userIdList.isEmpty()) {
                    Logger7.debug("OpenApiJsUtil", "[OpenVoip] openMultiUserVoip not find user");
                    callback.reportErrorUsers(2, userIdList);
                    return;
                }
                List<String> denyUserIdList = new LinkedList<>();
                List<String> applyUserIdList = new LinkedList<>();
                List<String> groupAccounts = new LinkedList<>();
                // 检查有无拉黑和不能聊天的人
                for (User user : users) {
                    long attr = user.getInfo().attr;
                    // With chat-apply checking on, permissions were already checked by the native
                    // rule check before this fetch, so only the attribute flags are checked here.
                    if (WwUtil.hasFlag(attr, 4L) || WwUtil.hasFlag(attr, 2L)) {
                        groupAccounts.add(user.getInfo().acctid);
                    } else if (!WwUtil.featureConfig.isChatApplyCheckEnabled()) {
                        IContactManager.ChatPermissionCheckResult checkPermissionResult = ClientMarkManager.get().checkChatPermissionSync(user);
                        switch (checkPermissionResult) {
                            case Deny:
                                denyUserIdList.add(user.getInfo().acctid);
                                break;
                            case RequestChatApply:
                                applyUserIdList.add(user.getInfo().acctid);
                                break;
                            default:
                                break;
                        }
                    }
                }
                if (!groupAccounts.isEmpty()) {
                    callback.reportErrorUsers(3, groupAccounts);
                } else if (!denyUserIdList.isEmpty()) {
                    callback.reportErrorUsers(4, denyUserIdList);
                } else if (!applyUserIdList.isEmpty()) {
                    callback.reportErrorUsers(5, applyUserIdList);
                } else {
                    // For example, 15 selected vids without the host count as 16 and succeed,
                    // while 16 without the host count as 17 and fail with code 7.
                    int addHostCount = hasBanUserSelf ? 1 : 0;
                    // 加上自己后人数不能超过16
                    if (vids.length + addHostCount > 16) {
                        callback.onError(7, userIds);
                    } else {
                        callback.onSuccess(vids);
                    }
                }
            }
        };
    }

    public static ICharRuleResultCallback buildRuleResultCallback(final String[] userIds, final long[] vids, final OpenMultiUserVoipCallback callback) {
        return createRuleResultCallback(userIds, vids, callback);
    }


    /**
     * 根据聊天权限检查结果，无受限成员时继续拉取用户信息，否则上报受限的userId
     */
    public static ICharRuleResultCallback createRuleResultCallback(final String[] userIds, final long[] selVids, final OpenMultiUserVoipCallback callback) {
        return new ICharRuleResultCallback() {
            @Override
            public void onResult(int retCode, long[] applyVids, long[] forbiddenVids) {
                // Proceeds to the user fetch only when both restricted arrays are empty.
                if (ArrayUtil3.isEmptyLongs(applyVids) && ArrayUtil3.isEmptyLongs(forbiddenVids)) {
                    UserManagerProvider.getUserManager().getUserByIdWithScene(selVids, 4, 0L, buildGetUserByIdCallback(userIds, selVids, callback));
                } else {
                    // Builds a vid-to-userId map from the index-aligned arrays. Forbidden vids
                    // take priority over vids that need an application. For example, selVids [11,
                    // 22], userIds [a, b] and forbiddenVids [22] produce onError(4, [b]).
                    int length = selVids.length;
                    HashMap<Long, String> vidMapUid = new HashMap<>();
                    for (int i = 0; i < length; i++) {
                        vidMapUid.put(selVids[i], userIds[i]);
                    }
                    long[] errorVids;
                    int errorCode;
                    if (!ArrayUtil3.isEmptyLongs(forbiddenVids)) {
                        errorVids = forbiddenVids;
                        errorCode = 4;
                    } else {
                        errorVids = applyVids;
                        errorCode = 5;
                    }

                    String[] errorUserIds = new String[errorVids.length];
                    for (int i = 0; i < errorVids.length; i++) {
                        // A vid that was not requested maps to a null entry in the reported ids.
                        errorUserIds[i] = vidMapUid.get(errorVids[i]);
                    }
                    callback.onError(errorCode, errorUserIds);
                }
            }
        };
    }

    /**
     * Decides whether the chat id is external; external ids are sent with agent id 0, others with
     * getAgentId. On success with a non-zero room id it fetches the conversation when it is
     * missing locally, then reports 0, or -1 if the conversation is still absent, with an empty
     * desc and null data. Every other outcome, including success with room id 0, is passed through
     * unchanged.
     */
    public static void fetchConversationByChatId(WwOpenapi.ChatIdToRoomIdReq req, ICommonCallback3 callback) {
        Logger3.log("OpenApiJsUtil", "getConversationByChatId");
        boolean externalChatId = ConversationManager2.get().isExternalChatId(req.chatid);
        OpenApiService.getService().TransferChatIdToRoomId(req, externalChatId ? 0L : getAgentId(), externalChatId, new ICommonCallback3() {
            @Override
            public void call(int errorCode, long roomId, long stateId, String desc, byte[][] data) {
                Logger3.log("OpenApiJsUtil", "getConversationByChatId call", errorCode, roomId, desc);
                if (errorCode == 0 && roomId != 0L) {
                    if (ConversationManager2.get().getConversationItemByRemoteId(roomId) == null) {
                        // 本地没有该会话时先拉取
                        ConversationManager2.get().fetchConversationByKey(new ConversationID(1, 0L, roomId), new ICreateConversationCallback() {
                            @Override
                            public void onResult(int result, Conversation conversation) {
                                Logger3.log("OpenApiJsUtil", "getConversationByChatId onResult", result);
                                ConversationItem2 conversationItem = ConversationManager2.get().getConversationItemByRemoteId(roomId);
                                // The lookup is repeated after the fetch, because the result code
                                // alone is not used to decide whether the conversation now exists.
                                callback.call(conversationItem == null ? -1 : 0, roomId, 0L, "", null);
                            }
                        });
                    } else {
                        callback.call(0, roomId, 0L, "", null);
                    }
                    return;
                }
                callback.call(errorCode, roomId, stateId, desc, data);
            }
        });
    }

    /**
     * Reads a number stored in the webview key-value file under the encoded "agentid" key. An
     * empty key, a missing file or non-numeric content returns 0, with the exception logged.
     */
    public static long getAgentId() {
        try {
            String removeAgentIdKey = FileUtil.encodeFileKey("agentid");
            if (StringUtil3.isEmpty(removeAgentIdKey)) {
                return 0L;
            }
            String removeId = removeAgentIdKey;
            String removeIdContent = StringUtil3.bytesToString(FileUtil.readFileBytesOf(FileUtil.getWebviewKvPath(removeId)));
            return Long.parseLong(removeIdContent);
        } catch (Exception e) {
            ErrorLogger.log("OpenApiJsUtil", e);
            return 0L;
        }
    }

    /**
     * Acts only when the share item exists, has a shareKeyRequest and a conversation is given;
     * otherwise it reports 0 immediately. It reuses the shared request object, replacing its items
     * with this conversation and advancing its state. The callback always receives an empty
     * string.
     */
    public static void getShareKey(ConversationItem2 conversationItem,
                            final ICommonStringCallback callback) {
        if (AppInteractHelper.getInstance().getShareItemInstance() == null) {
            callback.onResult(0, "");
            return;
        }
        if (AppInteractHelper.getInstance().getShareItemInstance().shareKeyRequest != null && conversationItem != null) {
            final long remoteId = conversationItem.getRemoteId();
            WwWeapp.WxaGetShareKeyReq req = AppInteractHelper.getInstance().getShareItemInstance().shareKeyRequest;
            WwWeapp.WxaGetShareKeyReq.Item item = new WwWeapp.WxaGetShareKeyReq.Item();
            item.convType = conversationItem.getConversationType();
            item.remoteId = remoteId;
            // The shared request is changed in place, so each call replaces the items set by the
            // previous one.
            req.items = new WwWeapp.WxaGetShareKeyReq.Item[]{item};
            // The state is advanced on every request before it is sent.
            req.state = ShareKeyUtil.nextState(req.state);
            DebugLogger.debug("OpenApiJsUtil", "GetShareKey", req);
            AppBrandNativeService.getService().ShareTicket_GetShareKey(req, new AppBrandNativeService.ShareTicket_GetShareKeyCallback() {
                @Override
                public void onResult(int i, String s, WwWeapp.WxaGetShareKeyResp resp) {
                    DebugLogger.info("OpenApiJsUtil", "GetShareKey onResult", i, s);
                    if (i == 0 && resp != null && WwUtil.arrayLength(resp.shareItems) > 0) {
                        // The first share item is stored under both the remote id and the
                        // conversation id, so a lookup by either finds it.
                        AppInteractHelper.getInstance().getShareItemInstance().shareInfoMap.put(resp.shareItems[0].remoteId, resp.shareItems[0]);
                        AppInteractHelper.getInstance().getShareItemInstance().shareInfoMap.put(conversationItem.getId(), resp.shareItems[0]);
                    }
                    // The service's result code is passed through whether or not a share item was
                    // stored.
                    callback.onResult(i, "");
                }
            });
            return;
        }
        callback.onResult(0, "");
    }

    /**
     * 打开外部联系人选择页面
     */
    public static void openOutsideContactSelect(Activity activity, int selectUserType, String searchKey, AppArchNode appArchNode,
                                                final SimpleFailCallback simpleFailCallback, final ContactSelectCallback callback) {
        // Only select types 0 and 1 are accepted; anything else fails without opening the picker.
        if (selectUserType != 0 && selectUserType != 1) {
            simpleFailCallback.onFail();
            return;
        }

        // ExternalContactSelectCallback receives the search key and arch node to process whatever
        // is picked.
        ContactSelectRouter.get().openOutFriendContactMultiSelForMark(activity, 0,
                null, false, selectUserType, new ExternalContactSelectCallback(callback, simpleFailCallback, activity, appArchNode, searchKey));
    }

    /**
     * Shows a confirmation dialog and returns true immediately, before the user answers. The
     * positive button calls onConfirm(true), any other button onConfirm(false), and a null cb is
     * ignored.
     */
    public static boolean confirmCollectionSend(Context ctx, User[] users, LinkMessageProto.LinkMessage msg, final CollectionConfirmCallback cb) {
        String title = WwUtil.getString(StringIds4.confirmTitle);
        String okName = WwUtil.getString(StringIds4.confirmOk);
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    if (cb != null) {
                        cb.onConfirm(true, new SendResult());
                    }
                } else {
                    if (cb != null) {
                        cb.onConfirm(false, new SendResult());
                    }
                }
            }
        };

        FavoriteManager.get().showCollectionSendConfirmDialogUtilDialogFromOpenApi(ctx, users, msg, listener, title, okName);

        return true;
    }

    /**
     * Only links of type openvoip or openurl are handled; others return with the activity
     * untouched. A missing launch_code finishes the activity. Otherwise the server checks the code
     * and the response type selects a web page, a one-to-one call or a multi-person call. Each
     * error path shows desc, opens the main activity when none is on top and ends the launch. The
     * activity is held weakly, so every use checks it for null.
     */
    public static void processLinkUri(final WeakReference<AppSchemeLaunchActivity> activityReference, Uri uri) {
        String type = uri.getQueryParameter("type");
        if (!TextUtils.equals(type, "openvoip")
                && !TextUtils.equals(type, "openurl")) {
            return;
        }
        final String code = uri.getQueryParameter("launch_code");
        final String isVideoStr = uri.getQueryParameter("is_video");

        if (TextUtils.isEmpty(code)) {
            Activity activity = activityReference.get();
            if (activity != null) {
                activity.finish();
            }
            return;
        }
        // Only the exact string "1" selects video; a missing or other value means audio.
        final boolean videoMode = "1".equals(isVideoStr);
        Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().getOpenApiService().checkLaunchCodeAvailable(code, new ICommonResultDataISBsCallback() {
            @Override
            public void onResult(int errorCode, String desc, byte[] data) {
                if (errorCode != 0) {
                    onLaunchCodeError(desc);
                    return;
                }
                WwOpenapi.LaunchCodeCheckRsp rsp = null;
                try {
                    rsp = WwOpenapi.LaunchCodeCheckRsp.parseFrom(data);
                } catch (Exception e) {
                    Logger7.debug("OpenApiJsUtil", "[OpenVoip]checkLaunchCodeAvailable() Exception.", e);
                }
                // An unparsable response or an empty type is treated like a server error.
                if (rsp == null || ArrayUtil3.isEmptyBytes(rsp.type)) {
                    Logger7.debug("OpenApiJsUtil", "[OpenVoip]checkLaunchCodeAvailable() resp error");
                    onLaunchCodeError(desc);
                    return;
                }
                String typeStr = StringUtil3.bytesToString(rsp.type);
                switch (typeStr) {
                    case "open_url":
                        if (rsp.openUrl == null || rsp.openUrl.url == null) {
                            Logger7.debug("OpenApiJsUtil", "[OpenUrl]checkLaunchCodeAvailable() openUrl error");
                            onLaunchCodeError(desc);
                            return;
                        }
                        // When getTopActivity returns null, the main activity is started before
                        // the web page.
                        if (!hasWebActivity()) {
                            WwUtil.startActivityFromApp(MainActivityIntents.createMainActivityIntent(false));
                        }
                        WebNavigator.get().startWebActivityForCommon_JsWebActivity(WwUtil.appContext, "", StringUtil3.bytesToString(rsp.openUrl.url));
                        finishActivity();
                        break;
                    case "single_voip":
                        // The callback is created and set to finish on its result before the user
                        // check, and is used only if the check passes.
                        OpenUserVoipCallback callback = new OpenUserVoipCallback(activityReference.get(), videoMode, 1);
                        callback.setFinishOnResult(true);
                        if (rsp.singleVoipUser == null || rsp.singleVoipUser.userid == null) {
                            Logger7.debug("OpenApiJsUtil", "[OpenVoip]checkLaunchCodeAvailable() singleVoip error");
                            onLaunchCodeError(desc);
                            return;
                        }
                        // Launch codes always start a type 1 call in the signed-in account's corp.
                        OpenApiJsUtil.openUserVoip(rsp.agentid, 1, StringUtil3.bytesToString(rsp.singleVoipUser.userid), AppArchNode.fromCorpId(AccountProvider.get().getCorpId()), callback);
                        break;
                    case "multi_voip":
                        if (rsp.multiVoip == null || ArrayUtil3.isEmpty(rsp.multiVoip.userList)) {
                            Logger7.debug("OpenApiJsUtil", "[OpenVoip]checkLaunchCodeAvailable() multiVoip error");
                            onLaunchCodeError(desc);
                            return;
                        }
                        // Each user entry is decoded directly, without a null check on the entry.
                        String[] userIds = new String[rsp.multiVoip.userList.length];
                        for (int i = 0; i < userIds.length; i++) {
                            userIds[i] = StringUtil3.bytesToString(rsp.multiVoip.userList[i].userid);
                        }
                        OpenMultiUserVoipCallback multiCallback = new OpenMultiUserVoipCallback(activityReference.get(), videoMode, true);
                        OpenApiJsUtil.openMultiUserVoip(rsp.agentid, userIds, multiCallback);
                        break;
                    default:
                        Logger7.debug("OpenApiJsUtil", "[OpenVoip]checkLaunchCodeAvailable() type error", typeStr);
                        onLaunchCodeError(desc);
                        break;
                }
            }

            // Only tests whether any activity is on top, whatever its kind.
            public final boolean hasWebActivity() {
                return WwUtil.getTopActivity() != null;
            }

            // A non-empty desc is shown as a toast; an empty one is skipped.
            public final void onLaunchCodeError(String desc) {
                if (!TextUtils.isEmpty(desc)) {
                    ToastUtil2.showText(desc);
                }
                Logger7.debug("OpenApiJsUtil", "[OpenVoip]onLaunchCodeError");
                if (!hasWebActivity()) {
                    WwUtil.startActivityFromApp(MainActivityIntents.createMainActivityIntent(false));
                }
                finishActivity();
            }

            // Uses finishLaunch, while the missing-code path above uses plain finish.
            public final void finishActivity() {
                AppSchemeLaunchActivity activity = activityReference.get();
                if (activity != null) {
                    activity.finishLaunch();
                }
            }
        });
    }

}
