/*
 * Turns external ids into internal vids, sorts them by kind, validates the mix and starts fetching
 * users for a new conversation. call parses the first conversion; when ids is not empty it makes a
 * second conversion and continues from that callback, otherwise it goes straight on.
 * transferQYHArchNodes2AppArchNodes checks the lists, requests users for the arch and qy lists,
 * and shares a two-slot array with ResolveUsersTask, which finishes once both slots are set. The
 * fields carry the caller's settings through to CreateConversationTask and
 * ConversationOperateCallback.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.common.primitives.Longs;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.weworklocal.foundation.callback.ICommonCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.logic.ContactService;
import com.tencent.weworklocal.foundation.model.BaseUser;
import com.tencent.weworklocal.foundation.model.User;

import conv_proto.ConvProto;

import java.util.ArrayList;

public class TransferNodesCallback implements ICommonCallback {
    /**
     * Ids sent in the second conversion; when empty, that conversion is skipped.
     */
    public final String[] ids;
    public final long ownerId;
    public final AppArchNode archNode;
    public final ConvCallback callback;
    /**
     * ResolveUsersTask sets its value to "" when exactly one user is resolved.
     */
    public final ResultHolder2 resultHolder;
    public final Context context;
    public final String title;
    /**
     * When null, a single user skips confirmation and the message list opens after creation.
     */
    public final LinkMessageProto.LinkMessage message;
    public final ConvProto.CustomUserList customUserList;
    public final boolean boolFlag1;
    public final boolean boolFlag2;
    public final int intFlag;
    public final int[] intArray;

    public TransferNodesCallback(String[] ids, long ownerId, AppArchNode archNode, ConvCallback callback, ResultHolder2 resultHolder, Context context, String title, LinkMessageProto.LinkMessage message, ConvProto.CustomUserList customUserList, boolean boolFlag1, boolean boolFlag2, int intFlag, int[] intArray) {
        this.ids = ids;
        this.ownerId = ownerId;
        this.archNode = archNode;
        this.callback = callback;
        this.resultHolder = resultHolder;
        this.context = context;
        this.title = title;
        this.message = message;
        this.customUserList = customUserList;
        this.boolFlag1 = boolFlag1;
        this.boolFlag2 = boolFlag2;
        this.intFlag = intFlag;
        this.intArray = intArray;
    }

    /**
     * Static forwarder used from the inner callback in call.
     */
    public static void transferArchNodes(TransferNodesCallback transferNodesCallback, ArrayList<Long> qyIds, ArrayList<Long> archIds, ArrayList<Long> wxIds, ArrayList<Long> friendIds) {
        transferNodesCallback.transferQYHArchNodes2AppArchNodes(qyIds, archIds, wxIds, friendIds);
    }

    /**
     * The lists are changed in place: friendIds are removed from archIds and wxIds, and wxIds are
     * then appended to archIds.
     */
    public final void transferQYHArchNodes2AppArchNodes(final ArrayList<Long> qyIds, final ArrayList<Long> archIds, final ArrayList<Long> wxIds, final ArrayList<Long> friendIds) {
        Logger7.debug("OpenApiJsUtil", "openEnterpriseChat", "TransferQYHArchNodes2AppArchNodes sizes", friendIds, qyIds.size(), archIds.size(), wxIds.size());

        // Error 12121 with a toast only when all three lists are empty; friendIds alone count as
        // empty.
        if (qyIds.size() <= 0 && archIds.size() <= 0 && wxIds.size() <= 0) {
            callback.onError(12121, "invalid ids");
            ToastUtil2.showWithType(StringIds4.emptyMemberTip, 0);
            Logger7.info("OpenApiJsUtil", "openEnterpriseChat", "TransferQYHArchNodes2AppArchNodes empty");
            return;
        }
        if (wxIds.size() > 0 && !EnterpriseMgrProvider.get().canShowWechatContact()) {
            callback.onError(-100, "invalid ids");
            Logger7.info("OpenApiJsUtil", "openEnterpriseChat", "TransferQYHArchNodes2AppArchNodes canShowWechatContact");
            return;
        }

        // With group support, the total count must pass the member restriction check, and a
        // non-empty returned string fails it; without support, a wx id is allowed only alone.
        // Example: one wx id and one qy id total 2 and fail without support.
        if (wxIds.size() > 0) {
            if (MessageManager.get().isSpecialWechatGroupSupported()) {
                int count = qyIds.size() + archIds.size() + wxIds.size();
                String err = MessageManager.get().checkMemberRestrictionForWechatInterflowGroup(null, count);
                if (!TextUtils.isEmpty(err)) {
                    callback.onError(-100, "invalid ids");
                    Logger7.info("OpenApiJsUtil", "openEnterpriseChat", "TransferQYHArchNodes2AppArchNodes wx group overrun");
                    return;
                }
            } else if (qyIds.size() + archIds.size() + wxIds.size() > 1) {
                callback.onError(-100, "invalid ids");
                Logger7.info("OpenApiJsUtil", "openEnterpriseChat", "TransferQYHArchNodes2AppArchNodes no wx group");
                return;
            }
        }

        // A single wx id that is also the single friend id is rejected before the lists are
        // reduced.
        if (wxIds.size() == 1 && friendIds.size() == 1 && wxIds.get(0).equals(friendIds.get(0))) {
            callback.onError(-100, "invalid ids");
            Logger7.info("OpenApiJsUtil", "openEnterpriseChat", "TransferQYHArchNodes2AppArchNodes not friend 1");
            return;
        }

        // Example: archIds [5, 8] with friendIds [5] leave archIds [8].
        archIds.removeAll(friendIds);
        wxIds.removeAll(friendIds);

        // Example: qyIds empty, archIds [5] and friendIds [5] leave a total of 0, so the request
        // fails.
        if (friendIds.size() > 0) {
            if (qyIds.size() + archIds.size() + wxIds.size() < 1) {
                callback.onError(-100, "invalid ids");
                Logger7.info("OpenApiJsUtil", "openEnterpriseChat", "TransferQYHArchNodes2AppArchNodes not friend 2");
                return;
            }
        }

        // The wx ids are fetched together with the arch ids under scene 3.
        archIds.addAll(wxIds);

        // Slot 0 gets arch users and slot 1 qy users; an empty request or an empty reply stores an
        // empty array so ResolveUsersTask sees the slot as filled.
        final User[][] userGroups = {null, null};
        final Runnable r = new ResolveUsersTask(this, userGroups);
        if (archIds.size() > 0) {
            UserManagerProvider.getUserManager().getUserByIdWithScene(Longs.toArray(archIds), 3, 0, new IGetUserByIdCallback() {
                @Override
                public void onResult(int result, User[] users) {
                    Logger7.debug("OpenApiJsUtil", "openEnterpriseChat", "getUserByIdWithScene", result);
                    if (users != null && users.length > 0) {
                        userGroups[0] = users;
                    } else {
                        userGroups[0] = new User[0];
                    }
                    r.run();
                }
            });
        } else {
            userGroups[0] = new User[0];
        }
        Logger7.info("OpenApiJsUtil", "id开始转user");
        if (qyIds.size() > 0) {
            UserManagerProvider.getUserManager().getUserByIdWithScene(Longs.toArray(qyIds), 4, 0, new IGetUserByIdCallback() {
                @Override
                public void onResult(int result, User[] users) {
                    Logger7.debug("OpenApiJsUtil", "openEnterpriseChat", "getUserByIdWithScene", result);
                    if (users != null && users.length > 0) {
                        userGroups[1] = users;
                    } else {
                        userGroups[1] = new User[0];
                    }
                    r.run();
                }
            });
        } else {
            userGroups[1] = new User[0];
        }

        // This call proceeds only when both slots were set synchronously; otherwise it returns,
        // and the fetch callback that fills the last slot finishes.
        r.run();
    }

    @Override
    public void call(int result, long reqId, long unused, byte[] response) {
        Logger7.info("OpenApiJsUtil", "openEnterpriseChat", "TransferQYHArchNodes2AppArchNodes", result);
        // These lists are filled here and by the second conversion, then passed on together.
        final ArrayList<Long> qyIds = new ArrayList<>();
        final ArrayList<Long> archIds = new ArrayList<>();
        final ArrayList<Long> wxIds = new ArrayList<>();
        final ArrayList<Long> friendIds = new ArrayList<>();

        // A parse failure is logged and processing goes on with the ids gathered so far, possibly
        // none.
        try {
            WwOpenapi.Vid2UserIdPair[] useridList = WwOpenapi.UserId2VidRsp.parseFrom(response).useridList;
            if (useridList != null) {
                for (WwOpenapi.Vid2UserIdPair mapper : useridList) {
                    // Only positive vids are kept.
                    if (mapper != null && mapper.vid > 0) {
                        qyIds.add(mapper.vid);
                    }
                }
            }
        } catch (Throwable th) {
            Logger7.error("OpenApiJsUtil", th);
        }

        if (!WwUtil.isEmpty(ids)) {
            Logger7.info("OpenApiJsUtil", "接收外部id转内部，串行执行2，saas后台转化，TransferQYHArchNodes2AppArchNodes（）");
            // The second conversion runs after the first has finished; this method returns and
            // processing continues from its callback.
            OpenApiManager.get().TransferQYHArchNodes2AppArchNodes(ownerId, null, ids, null, archNode, true, new ICommonCallback() {
                @Override
                public void call(int result, long reqId, long unused, byte[] response) {
                    try {
                        WwOpenapi.UserId2VidRsp userId2VidRsp = WwOpenapi.UserId2VidRsp.parseFrom(response);
                        // openidList is read only when secretUseridList is not null.
                        if (userId2VidRsp.secretUseridList != null) {
                            for (WwOpenapi.Vid2OpenIdPair mapper : userId2VidRsp.secretUseridList) {
                                if (mapper != null && mapper.vid > 0) {
                                    // A vid for which IsContactAdded is false goes into friendIds
                                    // as well as into wxIds or archIds.
                                    if (!ContactService.getService().IsContactAdded(mapper.vid)) {
                                        friendIds.add(mapper.vid);
                                    }
                                    // isWeixinXidUser decides whether each vid goes to wxIds or
                                    // archIds.
                                    if (BaseUser.isWeixinXidUser(mapper.vid)) {
                                        wxIds.add(mapper.vid);
                                    } else {
                                        archIds.add(mapper.vid);
                                    }
                                }
                            }
                            for (WwOpenapi.Vid2OpenIdPair mapper : userId2VidRsp.openidList) {
                                if (mapper != null && mapper.vid > 0) {
                                    if (!ContactService.getService().IsContactAdded(mapper.vid)) {
                                        friendIds.add(mapper.vid);
                                    }
                                    if (BaseUser.isWeixinXidUser(mapper.vid)) {
                                        wxIds.add(mapper.vid);
                                    } else {
                                        archIds.add(mapper.vid);
                                    }
                                }
                            }
                        }
                    } catch (Throwable th) {
                        Logger7.error("OpenApiJsUtil", th);
                    }
                    Logger7.info("OpenApiJsUtil", "saas后台转化完解析参数");
                    // Reached even after a parse failure, with whatever ids were collected.
                    transferArchNodes(TransferNodesCallback.this, qyIds, archIds, wxIds, friendIds);
                }
            });
            return;
        }

        Logger7.info("OpenApiJsUtil", "本地后台转化完直接解析参数");
        // Without ids, only the qy ids from the first response are passed on, and archIds, wxIds
        // and friendIds stay empty.
        transferQYHArchNodes2AppArchNodes(qyIds, archIds, wxIds, friendIds);
    }
}
