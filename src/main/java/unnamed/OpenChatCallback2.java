/*
 * Continues an open-enterprise-chat request after a native call returns user-id-to-vid pairs, then
 * validates the mix of ids and opens a message list with the resolved users. call() parses the
 * response into vids; with external ids present it defers to TransferQYHArchNodes2AppArchNodes
 * with a SecretUserIdCallback, otherwise it goes straight to openChatWithUsers. openChatWithUsers
 * rejects bad combinations with error -100, reports statistics, then looks up users in two
 * possibly asynchronous calls whose results meet in a shared two-slot array. A finisher runs after
 * each lookup and proceeds only once both slots are filled, then hands the merged users to the
 * conversation check and the message list screen.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.common.primitives.Longs;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.weworklocal.foundation.callback.ICommonCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public class OpenChatCallback2 implements ICommonCallback {
    /**
     * Receives the outcome: onError(-100, "invalid ids") for every validation failure, onStartUI
     * before the screen opens, then onCompleteUI followed by onDone or onError when the screen
     * reports back.
     */
    public final ConvCallback val$callback;
    public final Context val$context;
    /**
     * A non-empty array makes call() defer to the server-side transfer instead of opening the chat
     * itself.
     */
    public final String[] val$externalIds;
    public final AppArchNode val$originNode;
    /**
     * Its value is cast to String and passed first to startActivityByUser_MessageListActivity; the
     * finisher sets it to an empty string when exactly one user resolves.
     */
    public final ResultHolder2 val$result;
    /**
     * Passed unchanged to TransferQYHArchNodes2AppArchNodes.
     */
    public final int val$sourceType;

    public OpenChatCallback2(String[] strArr, int i, AppArchNode appArchNode, ConvCallback openChatCallback, ResultHolder2 resultHolder2, Context context) {
        this.val$externalIds = strArr;
        this.val$sourceType = i;
        this.val$originNode = appArchNode;
        this.val$callback = openChatCallback;
        this.val$result = resultHolder2;
        this.val$context = context;
    }

    // Entry point used by the transfer callback to continue with the converted ids
    /** runOpenChat under the name SecretUserIdCallback calls once the ids are transferred. */
    public static void runTransfer(OpenChatCallback2 callback, ArrayList userWeworkIds, ArrayList weworkIds, ArrayList wechatIds, ArrayList adminVids) {
        runOpenChat(callback, userWeworkIds, weworkIds, wechatIds, adminVids);
    }

    /**
     * Forwards its lists by position, so callers must keep the order userWeworkIds, weworkIds,
     * wechatIds, adminVids.
     */
    public static void runOpenChat(OpenChatCallback2 callback, ArrayList userWeworkIds, ArrayList weworkIds, ArrayList wechatIds, ArrayList adminVids) {
        callback.openChatWithUsers(userWeworkIds, weworkIds, wechatIds, adminVids);
    }

    /**
     * errorCode is only logged and arg1 and arg2 are unused; arg3 is parsed as a UserId2VidRsp and
     * each positive vid is kept in groupWeworkIds.
     */
    @Override
    public void call(int errorCode, long arg1, long arg2, byte[] arg3) {
        Logger.info("OpenApiJsUtil", "openEnterpriseChat", "TransferQYHArchNodes2AppArchNodes", Integer.valueOf(errorCode));
        ArrayList<Long> groupUserWeworkIds = new ArrayList<>();
        ArrayList<Long> groupExternalIds = new ArrayList<>();
        ArrayList<Long> groupOtherFriendWeworkIds = new ArrayList<>();
        ArrayList<Long> groupWeworkIds = new ArrayList<>();
        try {
            WwOpenapi.UserId2VidRsp rsp = WwOpenapi.UserId2VidRsp.parseFrom(arg3);
            WwOpenapi.Vid2UserIdPair[] list = rsp.useridList;
            if (list != null) {
                for (WwOpenapi.Vid2UserIdPair pair : list) {
                    if (pair != null) {
                        // Zero and negative vids are dropped.
                        if (pair.vid > 0) {
                            groupWeworkIds.add(Long.valueOf(pair.vid));
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // A malformed response is logged and swallowed, so the flow goes on with the vids
            // gathered so far; with none and no external ids it ends in the empty-ids error.
            Logger.logThrowable("OpenApiJsUtil", e);
        }
        if (!WwUtil.isArrayEmpty(this.val$externalIds)) {
            Logger.info("OpenApiJsUtil", "小程序接收外部id转内部，串行执行2，saas后台转化，TransferQYHArchNodes2AppArchNodes（）");
            // The other three lists are still empty; they go with the collected vids and this
            // instance to SecretUserIdCallback, and nothing is opened here.
            OpenApiManager.get().TransferQYHArchNodes2AppArchNodes(this.val$sourceType, null, this.val$externalIds, null, this.val$originNode, true, new SecretUserIdCallback(this, groupOtherFriendWeworkIds, groupExternalIds, groupUserWeworkIds, groupWeworkIds));
            return;
        }
        Logger.info("OpenApiJsUtil", "小程序本地后台转化完直接解析参数");
        // The collected vids land in the userWeworkIds parameter and so are looked up with scene
        // 4; the other three lists are empty.
        openChatWithUsers(groupWeworkIds, groupUserWeworkIds, groupExternalIds, groupOtherFriendWeworkIds);
    }

    /**
     * Runs its checks in order, and each failure returns at once after onError(-100, "invalid
     * ids"); adminVids never add to the user count, and any admin vid fails the request.
     */
    public final void openChatWithUsers(ArrayList<Long> userWeworkIds, ArrayList<Long> weworkIds, ArrayList<Long> wechatIds, ArrayList<Long> adminVids) {
        Logger.d("OpenApiJsUtil", "openEnterpriseChat", "TransferQYHArchNodes2AppArchNodes sizes", adminVids, Integer.valueOf(userWeworkIds.size()), Integer.valueOf(weworkIds.size()), Integer.valueOf(wechatIds.size()));
        // adminVids alone do not pass this gate; with all three lists empty the request ends in
        // the empty error at the bottom.
        if (userWeworkIds.size() > 0 || weworkIds.size() > 0 || wechatIds.size() > 0) {
            if (wechatIds.size() > 0 && !CorpManager.get().canShowWechatContact()) {
                this.val$callback.onError(-100, "invalid ids");
                Logger.d("OpenApiJsUtil", "openEnterpriseChat", "TransferQYHArchNodes2AppArchNodes canShowWechatContact");
                return;
            }
            if (wechatIds.size() > 0) {
                // Count spans all three lists: with 2 wework ids and 1 wechat id, count is 3,
                // which fails when wechat groups are unsupported, while a lone wechat id gives 1
                // and passes.
                int count = weworkIds.size() + wechatIds.size() + userWeworkIds.size();
                if (MessageManager.get().isWechatGroupSupported()) {
                    // A non-empty message is the restriction text and is shown to the user as a
                    // toast.
                    String errMsg = MessageManager.get().checkMemberRestrictionForWechatInterflowGroup(null, count);
                    if (!TextUtils.isEmpty(errMsg)) {
                        this.val$callback.onError(-100, "invalid ids");
                        ToastUtil2.show(errMsg, 0);
                        Logger.d("OpenApiJsUtil", "openEnterpriseChat", "TransferQYHArchNodes2AppArchNodes wx group overrun");
                        return;
                    }
                } else if (count > 1) {
                    this.val$callback.onError(-100, "invalid ids");
                    ToastUtil2.showRes(StringIds4.wechat_group_unsupported, 0);
                    Logger.d("OpenApiJsUtil", "openEnterpriseChat", "TransferQYHArchNodes2AppArchNodes no wx group");
                    return;
                }
            }
            if (wechatIds.size() == 1 && adminVids.size() == 1 && Objects.equals(wechatIds.get(0), adminVids.get(0))) {
                this.val$callback.onError(-100, "invalid ids");
                ToastUtil2.showRes(StringIds4.not_friend, 0);
                Logger.d("OpenApiJsUtil", "openEnterpriseChat", "TransferQYHArchNodes2AppArchNodes not friend 1");
                return;
            }
            // Any admin vid rejects the request with the not-friend toast, whatever the other
            // lists hold.
            if (adminVids.size() > 0) {
                this.val$callback.onError(-100, "invalid ids");
                ToastUtil2.showRes(StringIds4.not_friend, 0);
                Logger.d("OpenApiJsUtil", "openEnterpriseChat", "TransferQYHArchNodes2AppArchNodes not friend 2");
                return;
            }
            // Single-contact statistics use the list sizes before the wechat ids are merged in
            // below.
            if (wechatIds.size() == 1 && userWeworkIds.size() <= 0 && weworkIds.size() <= 0) {
                StatisticsUtil.report(78502730, "jsapi_creatchat_single_wx", 1);
            }
            if (weworkIds.size() == 1 && userWeworkIds.size() <= 0 && wechatIds.size() <= 0) {
                StatisticsUtil.report(78502730, "jsapi_creatchat_single_ww", 1);
            }
            // Mutates the caller's weworkIds list: from here on wechat ids are counted with and
            // looked up as wework ids under scene 3.
            weworkIds.addAll(wechatIds);
            // Example: 1 wework, 1 wechat and 0 user ids give 2 after the merge and report both
            // group events; a lone wechat id gives 1 and reports the single event.
            if (weworkIds.size() + userWeworkIds.size() > 1) {
                StatisticsUtil.report(78502730, "jsapi_creatchat_group", 1);
                if (weworkIds.size() > 0) {
                    StatisticsUtil.report(78502730, "jsapi_creatchat_group_ww", 1);
                }
            }
            if (weworkIds.size() + userWeworkIds.size() == 1) {
                StatisticsUtil.report(78502730, "jsapi_creatchat_single", 1);
            }
            // Slot 0 holds the users for weworkIds, slot 1 those for userWeworkIds; null means
            // that lookup has not answered yet.
            final User[][] usersHolder = {null, null};
            // Runs after both user lookups have filled their slot
            final Runnable finisher = new Runnable() {
                @Override
                public void run() {
                    // Returns until both lookups have answered, so only the callback that fills
                    // the last slot proceeds.
                    if (usersHolder[0] == null || usersHolder[1] == null) {
                        return;
                    }
                    int totalCount = usersHolder[0].length + usersHolder[1].length;
                    if (totalCount <= 0) {
                        OpenChatCallback2.this.val$callback.onError(-100, "invalid ids");
                        return;
                    }
                    // With exactly one user the result value becomes an empty string before it is
                    // passed to the message list.
                    if (totalCount == 1) {
                        OpenChatCallback2.this.val$result.value = "";
                    }
                    User[] currentSelect = new User[totalCount];
                    // Users from weworkIds come first, then those from userWeworkIds.
                    System.arraycopy(usersHolder[0], 0, currentSelect, 0, usersHolder[0].length);
                    System.arraycopy(usersHolder[1], 0, currentSelect, usersHolder[0].length, usersHolder[1].length);
                    // Clearing the slots makes any later finisher.run() stop at the null check, so
                    // each openChatWithUsers call opens the screen at most once.
                    usersHolder[0] = null;
                    usersHolder[1] = null;
                    // A false result from the conversation check ends the request with the generic
                    // invalid-ids error.
                    boolean isOk = ConversationManager2.get().checkUserForCreateConversation(OpenChatCallback2.this.val$context, ClientMarkManager.get().toContactItems(Arrays.asList(currentSelect)), null);
                    if (!isOk) {
                        OpenChatCallback2.this.val$callback.onError(-100, "invalid ids");
                        return;
                    }
                    OpenChatCallback2.this.val$callback.onStartUI();
                    MessageManager.get().startActivityByUser_MessageListActivity((String) OpenChatCallback2.this.val$result.value, currentSelect, 0L, new ActivityResultCallback() {
                        @Override
                        public void onResult(int result, String extra) {
                            Logger.d("OpenApiJsUtil", "openEnterpriseChat", "startActivityByUser", Integer.valueOf(result), extra);
                            OpenChatCallback2.this.val$callback.onCompleteUI();
                            // Results 0 and 6 both count as success and lead to onDone(0L); any
                            // other code goes to onError, and checkConversationErrorCode runs in
                            // either case.
                            if (result != 0 && result != 6) {
                                OpenChatCallback2.this.val$callback.onError(result, "open fail");
                            } else {
                                OpenChatCallback2.this.val$callback.onDone(0L);
                            }
                            ConversationManager2.get().checkConversationErrorCode(OpenChatCallback2.this.val$context, result, extra, true);
                        }
                    }, 1);
                }
            };
            // A list without ids gets an empty array at once, so only a lookup that is actually
            // made can hold the finisher back.
            if (weworkIds.size() > 0) {
                UserManagerProvider.get().getUserByIdWithScene(Longs.toArray(weworkIds), 3, 0L, new IGetUserByIdCallback() {
                    @Override
                    public void onResult(int i, User[] users) {
                        Logger.d("OpenApiJsUtil", "openEnterpriseChat", "getUserByIdWithScene", Integer.valueOf(i));
                        // A null or empty lookup result is stored as an empty array so the slot
                        // still counts as answered; the callback's code i is only logged.
                        if (users != null && users.length > 0) {
                            usersHolder[0] = users;
                        } else {
                            usersHolder[0] = new User[0];
                        }
                        finisher.run();
                    }
                });
            } else {
                usersHolder[0] = new User[0];
            }
            if (userWeworkIds.size() > 0) {
                UserManagerProvider.get().getUserByIdWithScene(Longs.toArray(userWeworkIds), 4, 0L, new IGetUserByIdCallback() {
                    @Override
                    public void onResult(int i, User[] users) {
                        Logger.d("OpenApiJsUtil", "openEnterpriseChat", "getUserByIdWithScene", Integer.valueOf(i));
                        if (users != null && users.length > 0) {
                            usersHolder[1] = users;
                        } else {
                            usersHolder[1] = new User[0];
                        }
                        finisher.run();
                    }
                });
            } else {
                usersHolder[1] = new User[0];
            }
            finisher.run();
            return;
        }
        // Reached only when userWeworkIds, weworkIds and wechatIds are all empty.
        this.val$callback.onError(-100, "invalid ids");
        Logger.d("OpenApiJsUtil", "openEnterpriseChat", "TransferQYHArchNodes2AppArchNodes empty");
    }
}
