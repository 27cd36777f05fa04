/*
 * Keeps the settings state of one group conversation in a single shared instance and runs
 * group-setting operations on it. loadConversation copies the list item's flags, owner and
 * conversation. It fills memberMap and groupMembers from the members, then sorts them on sortTask
 * and publishes the sorted copy with two member-update events. Permission checks such as
 * isManager, canManage and checkManagerAuth read those cached flags. The modify, add, remove and
 * set methods pass the cached conversation to the current profile's ConversationService and relay
 * its callbacks. Static helpers cover GBK-byte truncation, room-tip text, invite limits and three
 * comparators for member and contact order.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.tccsync.PinYinMatch;
import com.tencent.wecomponent.MK;
import com.tencent.wework.choosecontact.api.ChatPermissionItemData;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.contact.model.ContactItem;
import com.tencent.wework.foundation.model.pb.ForwardMessageProto;
import com.tencent.wework.foundation.model.pb.LocalJNI;
import com.tencent.wework.foundation.model.pb.RoomDocNoticeProto;
import com.tencent.wework.foundation.model.pb.RoomTipProto;
import com.tencent.wework.foundation.model.pb.WwConversation;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.foundation.model.pb.RobotProfileProtocol;
import com.tencent.wework.foundation.model.pb.WwRichmessageBase;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.login.api.IUser;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.wework.msg.controller.GroupMemberActivity;
import com.tencent.wework.msg.controller.GroupSubAdminActivity;
import com.tencent.wework.msg.controller.GroupSubAdminDisplayActivity;
import com.tencent.wework.msg.controller.GroupSubAdminFromMessageActivity;
import com.tencent.wework.msg.controller.GroupSubAdminSettingActivity;
import com.tencent.wework.msg.controller.MessageListActivity;
import com.tencent.wework.msg.model.AddMemberShareMessageHelper;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.KTConversationEngine;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.weworklocal.foundation.callback.ICommonConversationOperateCallback;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.callback.IConversationAddMemberCallback;
import com.tencent.weworklocal.foundation.callback.IConversationListCallback;
import com.tencent.weworklocal.foundation.callback.IConversationOperateCallback2;
import com.tencent.weworklocal.foundation.callback.ICoversationOperateCallback;
import com.tencent.weworklocal.foundation.callback.ICreateConversationCallback;
import com.tencent.weworklocal.foundation.callback.IExitConversationCallback;
import com.tencent.weworklocal.foundation.callback.IModifyConversationNameCallback;
import com.tencent.weworklocal.foundation.callback.IRemoveMembersCallback;
import com.tencent.weworklocal.foundation.callback.ISetConversationTopCallback;
import com.tencent.weworklocal.foundation.callback.ISetShieldCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.ConversationService;
import com.tencent.weworklocal.foundation.model.BaseUser;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.model.Message;
import com.tencent.weworklocal.foundation.model.User;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * isAutoReplyOn and getFirstRobotProfile, used by the robot getters below, are inherited from
 * GroupRobotAssistant, as is setConversationId, which loadConversation calls.
 */
public class GroupSettingEngine extends GroupRobotAssistant {
    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built engine; one
     * instance holds the state of only one loaded conversation at a time.
     */
    public static volatile GroupSettingEngine instance;
    /**
     * Filled by initLists from WwUtil.getEventBus(); sortTask dispatches the member-update events
     * through it.
     */
    public ConversationCache eventDispatcher = null;

    /**
     * The conversation the settings belong to, set by loadConversation and swapped by its fetch
     * callback when the underlying data is invalid; null until a load finds a list item, and most
     * service calls pass it on as it is.
     */
    public Conversation conversation;

    /**
     * 群消息免打扰
     */
    public boolean isMutedFlag = false;

    /**
     * Copied from item.isMemberVisible() on load and read back through isFilterEnabledFlag.
     */
    public boolean isFilterEnabled = false;

    /**
     * 屏蔽
     */
    public boolean isShieldedFlag = false;

    /**
     * 仅子管理可邀请
     */
    public boolean isSubAdminFlag = false;

    /**
     * 外部群
     */
    public boolean isExternalFlag = false;

    /**
     * 收藏
     */
    public boolean isCollected = false;

    /**
     * loadConversation stores the item's shield end time here; -1 until then.
     */
    public long lastReadTime = -1L;

    /**
     * 群名称
     */
    public String conversationName;

    /**
     * A user is stored under the member's vid and, when it differs, also under the user's own
     * remote id, so getUserById and transferGroupAdmin find it by either id.
     */
    public HashMap<Long, User> memberMap;
    /**
     * Members shown on the settings page after the filter in loadConversation; sortTask replaces
     * this list with a sorted copy instead of sorting it in place.
     */
    public List<WwConversation.ConvMember> groupMembers;
    /**
     * Kept across loads; loadConversation resets its eng-name mode from the conversation each
     * time.
     */
    public NameComparator nameComparator;
    public ManualOrderComparator manualComparator;

    /**
     * The owner's vid from item.getCurrentVid(), rewritten to the owner's own remote id when the
     * owner is found among the members; 0 until loaded, and the owner checks all need it above 0.
     */
    public long currentVid = 0L;
    public int conversationType;
    /**
     * Remote id of the loaded conversation, -1 until loadConversation; each findItemByRemoteId
     * lookup in this class uses it, so those checks follow the last id passed in.
     */
    public long conversationId2 = -1L;

    // 群成员数
    public int memberCount;
    /**
     * Set and read only through setContactItems and getContactItems; resetState drops it.
     */
    public List<IContactItem> contactItems = null;
    /**
     * Not cleared by resetState; loadConversation overwrites it only when the item has extras.
     */
    public WwConversation.Extras.ConvNotice notice = null;


    /**
     * Lazily builds the shared engine under the class lock; the constructor's initLists means the
     * lists and comparators exist before the first load.
     */
    public static GroupSettingEngine getInstance() {
        if (instance == null) {
            synchronized (GroupSettingEngine.class) {
                if (instance == null) {
                    instance = new GroupSettingEngine();
                }
            }
        }
        return instance;
    }

    public GroupSettingEngine() {
        initLists();
    }

    /**
     * The static get/set pairs below give sortTask and the callbacks reach to the fields through
     * an explicit engine argument.
     */
    public static Conversation getConversation(GroupSettingEngine engine) {
        return engine.conversation;
    }

    /**
     * Returns its argument; the fetch callback in loadConversation uses it to swap in the
     * refetched conversation.
     */
    public static Conversation setConversation(GroupSettingEngine engine, Conversation conversation) {
        engine.conversation = conversation;
        return conversation;
    }

    public static List getMembers(GroupSettingEngine engine) {
        return engine.groupMembers;
    }

    public static List setMembers(GroupSettingEngine engine, List memberList) {
        engine.groupMembers = memberList;
        return memberList;
    }

    public static ManualOrderComparator getManualComparator(GroupSettingEngine engine) {
        return engine.manualComparator;
    }

    public static NameComparator getNameComparator(GroupSettingEngine engine) {
        return engine.nameComparator;
    }

    public static ConversationCache getEventDispatcher(GroupSettingEngine engine) {
        return engine.eventDispatcher;
    }

    /**
     * Called from the permission callback in addSingleMember to open the message list with the
     * collected users and vid arrays.
     */
    public static void forwardToMessageList(GroupSettingEngine groupSettingEngine, List userList, long roomId, byte[] backText, ActivityResultCallback callback, long[] needApplyVids, long[] forbidVids) {
        groupSettingEngine.openMessageList(userList, roomId, backText, callback, needApplyVids, forbidVids);
    }

    /**
     * Used by the manage dialogs to send the chosen operation type back after a short delay.
     */
    public static void callbackAfterDelay(GroupSettingEngine groupSettingEngine, ICommonResultCallback callback, int rept_code, int delay) {
        groupSettingEngine.callbackDelayed(callback, rept_code, delay);
    }

    /**
     * 重置状态
     */
    public void resetState() {
        initLists();
        memberMap.clear();
        groupMembers.clear();
        contactItems = null;
    }

    /**
     * Each field is created only when null, so repeated calls keep the existing map, list,
     * comparators and their settings.
     */
    public final void initLists() {
        if (memberMap == null) {
            Logger7.debug("GroupSettingEngine", "initConversationMemberList");
            memberMap = new HashMap<>();
        }
        if (groupMembers == null) {
            groupMembers = new ArrayList<>();
        }
        if (nameComparator == null) {
            nameComparator = new NameComparator();
        }
        if (manualComparator == null) {
            manualComparator = new ManualOrderComparator();
        }
        if (eventDispatcher == null) {
            eventDispatcher = WwUtil.getEventBus();
        }
    }

    /**
     * vidForSingleConv becomes conversationId2 before the item lookup. When ConversationEngine has
     * no item for it, the method returns after changing only the id, so the other fields keep the
     * previous conversation's values.
     */
    public void loadConversation(long vidForSingleConv) {
        conversationId2 = vidForSingleConv;
        setConversationId(vidForSingleConv);
        ConversationItem item = ConversationEngine.getInstance().findItemByRemoteId(conversationId2);
        if(item == null){
            return;
        }
        conversation = item.getConversation();
        conversationName = item.getName();
        isMutedFlag = item.isMuted();
        isFilterEnabled = item.isMemberVisible();
        isSubAdminFlag = item.isOwnerManagerOnly();
        isExternalFlag = item.isExternalGroup();
        isShieldedFlag = item.isShielded();
        // The shield end time is kept in lastReadTime, which getLastReadTime returns.
        lastReadTime = item.getShieldEndTime();
        conversationType = item.getConversationType();
        currentVid = item.getCurrentVid();
        item.hasFlag8();
        if(item.getExtra() != null){
            notice = item.getExtra().notice;
        }
        if(item.getKeyExtras() != null){
            isCollected = item.getKeyExtras().isCollected;
        }
        // Members come from getMembersFilterApp, so app members are left out of the count and the
        // lists. A null or empty result is replaced by an empty array so the count and loop below
        // still work. When the conversation data is also invalid, a fetch is started whose
        // callback swaps in the fetched conversation on error code 0. This call still builds its
        // lists from the empty array.
        WwConversation.ConvMember [] members = conversation.getMembersFilterApp();
        if(members == null || members.length == 0){
            Logger7.info("GroupSettingEngine","setConversation members is null, conversationId", conversationId2);
            members = new WwConversation.ConvMember[0];
            if(!conversation.isConversationDataValid()){
                Logger7.warning("GroupSettingEngine","\u7fa4\u804a\u5e95\u5c42\u6307\u9488\u4e3a0\uff0c\u6570\u636e\u5f02\u5e38");
                ConversationEngine.getInstance().fetchConversationByFlag(conversation.isSaasConversation(), new ConversationID(conversationId2), new ICreateConversationCallback() {
                    @Override
                    public void onResult(int errorCode, Conversation conversation) {
                        if(errorCode == 0){
                            Logger7.warning("GroupSettingEngine","\u5e95\u5c42\u6307\u9488\u4e3a0\uff0c\u66f4\u65b0\u7fa4\u804a\u6570\u636e");
                            setConversation(GroupSettingEngine.this, conversation);
                        }
                    }
                });
            }
        }
        // Conversation type 4 counts as one member whatever the array holds; any other type uses
        // the array length, so type 2 with 0 members gives 0.
        if (conversationType == 4) {
            memberCount = 1;
        } else {
            memberCount = members.length;
        }

        // Clears the previous load's map and list, and contactItems, just before they are
        // refilled, after the flags above have been set.
        resetState();
        // Asks the item to prefetch the members' users before the per-member lookups below.
        item.prefetchUsers(conversation,members);

        // Members whose user item or user is missing are skipped in both the map and the list. For
        // member vid 100 whose user's remote id is 200, the map gets keys 100 and 200, and an
        // owner vid of 100 becomes 200.
        for (int i = 0; i < members.length; i++) {
            WwConversation.ConvMember member = members[i];
            UserItem userItem = ConversationEngine.getInstance().getUserItemOrFetch(member.userRemoteId, conversation.isSaasConversation());
            if (userItem != null) {
                User user = userItem.getUser();
                if (user != null) {
                    long saasVid = user.getInfo().remoteId;
                    long tempVid = member.userRemoteId;
                    memberMap.put(tempVid, user);
                    if (tempVid != saasVid) {
                        memberMap.put(saasVid, user);
                    }
                    if(currentVid == tempVid){
                        currentVid = saasVid;
                    }
                    // Enterprise-only groups keep every resolved member; other groups leave out
                    // users for which isFilterUser() is true.
                    if(item.isEnterpriseOnly()){
                        groupMembers.add(member);
                    }else if (!user.isFilterUser()) {
                        groupMembers.add(member);
                    }
                }
            }
        }

        Logger7.log(4, "GroupSettingEngine","setConversation, conversationId: " + vidForSingleConv
                + "\uff0c"
                + " members.length: " + members.length
                + ", mGroupMemberList.size: " + groupMembers.size());

        // The comparator resolves users with the same flag that isSaasConversation gives here.
        nameComparator.setEngNameMode(conversation.isSaasConversation());
        // More than 500 members, for example 501, posts the sort with a 200 ms delay through
        // TaskExecutor2; 500 or fewer runs it right here on the caller's thread.
        if (memberCount > 500) {
            TaskExecutor2.postDelayed(sortTask, 200L);
        } else {
            sortTask.run();
        }
    }

    /**
     * Sorts a copy of groupMembers, so readers of the current list never see a partly sorted one.
     * It uses manual order when the conversation at run time says so and pinyin order otherwise.
     * It then posts the swap of groupMembers and the two dispatches, codes 256 and 257 on the
     * member-update topic, through TaskExecutor2.post. A delayed run reads whatever conversation
     * and list are cached when it fires.
     */
    public final Runnable sortTask = new Runnable(){
        @Override
        public void run() {
            List<WwConversation.ConvMember> tempMemberList = new ArrayList<>();
            for(WwConversation.ConvMember member : (List<WwConversation.ConvMember>) getMembers(GroupSettingEngine.this)){
                tempMemberList.add(member);
            }
            long startTime = System.currentTimeMillis();
            if (getConversation(GroupSettingEngine.this).isManualSort()) {
                Collections.sort(tempMemberList, getManualComparator(GroupSettingEngine.this));
            } else {
                Collections.sort(tempMemberList, getNameComparator(GroupSettingEngine.this));
            }
            Logger3.debug("GroupSettingEngine", "setConversation, compare cost: " + (System.currentTimeMillis() - startTime) + ", size: " + getMembers(GroupSettingEngine.this).size());
            TaskExecutor2.post(new Runnable() {
                @Override
                public void run() {
                    setMembers(GroupSettingEngine.this, tempMemberList);
                    getEventDispatcher(GroupSettingEngine.this).dispatch("event_topic_conversation_member_updata",
                            256, 0, 0, null);
                    getEventDispatcher(GroupSettingEngine.this).dispatch("event_topic_conversation_member_updata",
                            257, 0, 0, null);
                }
            });

        }
    };

    /**
     * Opens the member page (page type 0) for the loaded conversation id; a non-null activityClass
     * replaces the target class, and the result comes back under requestCode.
     */
    public static void showGroupMembers(Activity activity, Class<? extends GroupMemberActivity> activityClass, int requestCode) {
        Intent intent = GroupMemberActivity.createIntent(activity, getInstance().getConversationId(), 0);
        if (activityClass != null) {
            intent.setClass(activity, activityClass);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /** The member list opened from group management (page type 2) as the given screen. */
    public static void startMemberManageForResult(Activity activity, Class<? extends Activity> activityClass, int requestCode) {
        Intent intent = GroupMemberActivity.createIntent(activity, getInstance().getConversationId(), 2);
        if (activityClass != null) {
            intent.setClass(activity, activityClass);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same page and page type as showGroupMembers.
     */
    public static void startMemberListForResult(Activity activity, Class<? extends GroupMemberActivity> activityClass, int requestCode) {
        showGroupMembers(activity, activityClass, requestCode);
    }

    /**
     * Opens the member page with page type 1 for the loaded conversation.
     */
    public static void selectGroupMembers(Activity activity, Class<? extends GroupMemberActivity> activityClass, int requestCode) {
        Intent intent = GroupMemberActivity.createIntent(activity, getInstance().getConversationId(), 1);
        if (activityClass != null) {
            intent.setClass(activity, activityClass);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 按GBK编码的字节长度截断字符串
     */
    public static String truncateByGbkBytes(String text, int maxBytes) throws UnsupportedEncodingException {
        // Null gives "". It starts from at most maxBytes characters and drops one character from
        // the end until the GBK byte length fits. For "你好ab" and maxBytes 4, the start "你好ab" is 6
        // bytes, "你好a" is 5 and "你好" is 4, which is returned. For a text shorter than maxBytes the
        // end index is capped at its length.
        if (text == null) {
            return "";
        }
        String result = text.substring(0, text.length() < maxBytes ? text.length() : maxBytes);
        int length = result.getBytes("GBK").length;
        int end = maxBytes;
        for (; length > maxBytes; length = result.getBytes("GBK").length) {
            end--;
            result = text.substring(0, end > text.length() ? text.length() : end);
        }
        return result;
    }

    /**
     * 超出GBK字节长度时截断并追加省略文案
     */
    public static String ellipsizeByGbkBytes(String text, int maxBytes) throws UnsupportedEncodingException {
        // Text must not be null here, since getBytes runs before the null check in
        // truncateByGbkBytes. The ellipsis is appended after a text cut to maxBytes, so the result
        // can be longer than maxBytes bytes; a text that fits is returned unchanged.
        return text.getBytes("GBK").length > maxBytes
                ? new StringBuffer().append(truncateByGbkBytes(text, maxBytes)).append(WwUtil.getString(ResourceIds11.ellipsis)).toString() : text;
    }

    /** ellipsizeByGbkBytes under the name its callers use. */
    public static String truncateWithEllipsis(String text, int maxBytes) throws UnsupportedEncodingException {
        return ellipsizeByGbkBytes(text, maxBytes);
    }

    /**
     * Returns true when the invite can go ahead at once. When needInviteMemberForExternal says the
     * limit is crossed, it shows the confirm dialog and returns false. The callback later gets 0
     * for the positive button (which is -1) and 1 for any other.
     */
    public static boolean checkInviteMemberLimit(Context context, long roomId, Collection<User> userList, ICommonResultCallback callback) {
        boolean ret;
        if (needInviteMemberForExternal(roomId, userList)) {
            BaseDialogUtil.showConfirmDialog(context, null, WwUtil.getString(ResourceIds11.inviteMemberLimitTip),
                    WwUtil.getString(ResourceIds11.inviteMemberConfirm), WwUtil.getString(ResourceIds11.cancel),
                    new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    int result = which != -1 ? 1 : 0;
                    if (callback != null) {
                        callback.onResult(result);
                    }
                }
            });
            ret = false;
        } else {
            ret = true;
        }
        return ret;
    }

    /**
     * True when isExternalConversationMember says so; otherwise true only when the room is known
     * and invites are not restricted, so an unknown room gives false.
     */
    public static boolean isExternalInvite(long roomId, Collection<User> userList) {
        boolean isMember = isExternalConversationMember(roomId, WwUtil.toMutableCollection(userList));
        boolean ret = true;
        if (!isMember) {
            ConversationItem item = ConversationEngine.getInstance().findItemByRemoteId(roomId);
            if (item == null || item.isInviteRestricted()) {
                ret = false;
            }
        }
        return ret;
    }

    /**
     * Reads the "room_admin_cnt" system setting; any value below 1, such as 0, falls back to 3.
     */
    public static int getMaxRoomAdminCount() {
        int count = CorpManager.getInstance().getSystemInfo("room_admin_cnt");
        return count < 1 ? 3 : count;
    }

    /** getMaxRoomAdminCount under the name the admin pages call. */
    public static int getRoomAdminLimit() {
        return getMaxRoomAdminCount();
    }

    /**
     * Joins every room-tips list, with the separator put before each list after the first even
     * when that list is null or empty. Inside a list, each tip writes its resolved names, joined
     * by nameSeparator, followed at once by its decoded tip text. Vids below 1 and names that come
     * out empty are skipped. Corp ids become a corp name, the current user becomes the "you"
     * string, and others get their display name in conversationId. A null or empty input gives "".
     */
    public static String buildRoomTipsText(RoomTipProto.MultiRoomTipsList tipsList, long conversationId) {
        if (tipsList != null && !WwUtil.isEmpty(tipsList.multiRoomTips)) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < tipsList.multiRoomTips.length; i++) {
                RoomTipProto.RoomTipsList roomTipsList = tipsList.multiRoomTips[i];
                if (i > 0) {
                    builder.append(WwUtil.getString(ResourceIds11.roomTipsSeparator));
                }
                if (roomTipsList == null || roomTipsList.tipslist == null) {
                    continue;
                }
                for (RoomTipProto.RoomTips tips : roomTipsList.tipslist) {
                    if (tips.vid == null) {
                        continue;
                    }
                    StringBuilder names = new StringBuilder();
                    for (long vid : tips.vid) {
                        if (vid < 1L) {
                            continue;
                        }
                        String name;
                        if (WechatContactProvider.getInstance().isCorpId(vid)) {
                            if (CorpManager.getInstance().isWechatCorp(vid)) {
                                name = WwUtil.getString(ResourceIds11.wechatCorpName);
                            } else {
                                name = CorpManager.getInstance().getCorpName(vid);
                            }
                        } else if (UserItem.isCurrentUser(vid)) {
                            name = WwUtil.getString(ResourceIds11.you);
                        } else {
                            name = ConversationEngine.getInstance().getMemberDisplayName(vid, conversationId);
                        }
                        if (!TextUtils.isEmpty(name)) {
                            if (names.length() > 0) {
                                names.append(WwUtil.getString(ResourceIds11.nameSeparator));
                            }
                            names.append((CharSequence) name);
                        }
                    }
                    builder.append(names);
                    builder.append(StringUtils3.decodeString(tips.tips));
                }
            }
            return builder.toString();
        }
        return "";
    }

    /**
     * Sorts the list in place with pinnedItemId first and names resolved for conversationId; null
     * is ignored.
     */
    public static void sortContactItems(List<? extends IContactItem> list, long pinnedItemId, long conversationId) {
        if (list == null) {
            return;
        }
        Collections.sort(list, new ContactItemComparator(pinnedItemId, conversationId));
    }

    /**
     * Sorts the given list in place and returns a new list with its contents, using a fresh
     * NameComparator whose eng-name mode is false. When sorting throws, the error is logged and
     * the returned list is empty, since addAll comes after the sort.
     */
    public static List<WwConversation.ConvMember> sortMembersByName(List<WwConversation.ConvMember> list, boolean unused) {
        if (list == null) {
            return new ArrayList<>();
        }
        List<WwConversation.ConvMember> result = new ArrayList<>();
        try {
            Collections.sort(list, new NameComparator());
            result.addAll(list);
        } catch (Throwable e) {
            Logger3.logException("GroupSettingEngine", "sortConversationMemberByAZComparator", e);
        }
        return result;
    }

    /**
     * As sortMembersByName but by manual order; a failed sort logs and returns an empty list while
     * the input may be partly reordered.
     */
    public static List<WwConversation.ConvMember> sortMembersByManualOrder(List<WwConversation.ConvMember> list) {
        if (list == null) {
            return new ArrayList<>();
        }
        List<WwConversation.ConvMember> result = new ArrayList<>();
        try {
            Collections.sort(list, new ManualOrderComparator());
            result.addAll(list);
        } catch (Throwable e) {
            Logger7.error("GroupSettingEngine", "sortConversationMemberByManualComparator", e);
        }
        return result;
    }

    /**
     * 修改群名称
     *
     * @param name name
     */
    public void modifyConversationName(String name, IModifyConversationNameCallback callback) {
        // Sends the rename for the cached conversation; the result arrives only through callback.
        ConversationService conversationService = getConversationService();
        conversationService.ModifyConversationName(conversation, name, callback);
    }

    /**
     * Same rename with the signature passed through to the service.
     */
    public void modifyConversationNameWithTicket(String name, IModifyConversationNameCallback callback, String signature) {
        ConversationService conversationService = getConversationService();
        conversationService.ModifyConversationNameWithTicket(conversation, name, callback, signature);
    }

    /**
     * Resolved again on every call through the current profile, so each operation uses whichever
     * profile is current at that moment.
     */
    public final ConversationService getConversationService() {
        return Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetConversationService();
    }

    /**
     * Keyed by each admin's vid, with the member looked up by that vid as the value; null admin
     * entries are skipped, and an empty list is returned when no conversation, extras or admin
     * list exists.
     */
    public ConvMemberList<WwConversation.ConvMember> getAdminMap() {
        ConvMemberList<WwConversation.ConvMember> adminMap = new ConvMemberList<>();
        if (conversation != null) {
            WwConversation.Extras extra = conversation.getConvExtra();
            if (extra != null) {
                if (extra.admins != null) {
                    for (WwConversation.Extras.ConvRoomAdmin admin : extra.admins) {
                        if (admin != null) {
                            adminMap.put(admin.vid, conversation.getMemberByVid(admin.vid));
                        }
                    }
                }
            }
        }
        return adminMap;
    }

    /**
     * Parses the cached notice's rich content into display text; "" when the loaded item had no
     * notice.
     */
    public CharSequence getNoticeText() {
        if (notice != null) {
            return MessageItem.parseRichMessage(0L, notice.content, null, false);
        }
        return "";
    }

    public WwConversation.Extras.ConvNotice getNotice() {
        return notice;
    }

    /**
     * 是否需要管理员确认
     *
     * @return boolean
     */
    public boolean isAddMemberNeedConfirm() {
        return conversation != null && conversation.IsAddMemberNeedConfirm();
    }

    /**
     * Only SaaS conversations carry this flag word; others give 0, which
     * setGroupNameModificationForbidden then starts from.
     */
    public final long getCurrentExtraFlag() {
        if (conversation != null && conversation.isSaasConversation()) {
            return conversation.currentExtraNewFlag();
        }
        return 0L;
    }

    /**
     * A list item must exist for the loaded id; after that the answer comes only from the two
     * global config checks, not from the item.
     */
    public boolean isWechatConversation() {
        ConversationItem item = ConversationEngine.getInstance().findItemByRemoteId(conversationId2);
        if(item == null){
            return false;
        }
        return WwUtil.config.isWechatMixed() && WwUtil.config.isWechatSupported();
    }

    /**
     * True only for a known item that is a personal chat and is not hidden.
     */
    public boolean isInternalPersonalChat() {
        ConversationItem item = ConversationEngine.getInstance().findItemByRemoteId(conversationId2);
        if(item == null){
            Logger7.warning("GroupSettingEngine", "isInternalPersonalChat item is null", conversationId2);
            return false;
        }
        return item.isPersonalChat() && !item.isHidden();
    }

    public boolean isOutContact(){
        if(conversation != null){
            return conversation.getIsOutContact();
        }else{
            return false;
        }
    }

    /**
     * Answers from item.isOpenApiAppGroup(); an unknown item is logged and gives false.
     */
    public boolean isInternalGroup() {
        ConversationItem item = ConversationEngine.getInstance().findItemByRemoteId(conversationId2);
        if(item == null){
            Logger7.warning("GroupSettingEngine", "isInternalGroup item is null", conversationId2);
            return false;
        }
        return item.isOpenApiAppGroup();
    }

    /**
     * The owner is never muted. Otherwise the current vid found in the forbid list gives true.
     * Found in the unforbid list, it gives false. Found in neither, the group-wide
     * isExternalFlagSet() decides. The forbid list is checked first, so a vid in both lists counts
     * as muted.
     */
    public boolean isCurrentUserMuted() {
        if(isLoginUserOwner()){
            return false;
        }
        List<WwConversation.ConvMember> forbidSpeakMembers = getForbidSpeakMembers();
        if(forbidSpeakMembers == null){
            forbidSpeakMembers = new ArrayList<>();
        }
        for(WwConversation.ConvMember member :forbidSpeakMembers){

            if(member != null && member.userRemoteId == MK.service(IAccount.class).getVid()){
                return true;
           }
        }
        List<WwConversation.ConvMember> unForbidSpeakMembers = getUnForbidSpeakMembers();
        if(unForbidSpeakMembers == null){
            unForbidSpeakMembers = new ArrayList<>();
        }
        for(WwConversation.ConvMember member :unForbidSpeakMembers){

            if(member != null && member.userRemoteId == MK.service(IAccount.class).getVid()){
                return false;
            }
        }

        return isExternalFlagSet();
    }

    /**
     * Null both when nothing is loaded and when the array is empty, so callers must check for
     * null, unlike getUnForbidSpeakMembers, which returns an empty list.
     */
    public List<WwConversation.ConvMember> getForbidSpeakMembers() {
        if (conversation == null) {
            return null;
        }
        List<WwConversation.ConvMember> list = new ArrayList<>();
        WwConversation.ConvMember[] forbidSpeakMembers = conversation.getForbidSpeakMembers();
        if (forbidSpeakMembers != null && forbidSpeakMembers.length > 0) {
            for (WwConversation.ConvMember member : forbidSpeakMembers) {
                list.add(member);
            }
            return list;
        }
        return null;
    }

    /**
     * Never null: an empty list stands for no loaded conversation or no unforbidden members.
     */
    public List<WwConversation.ConvMember> getUnForbidSpeakMembers() {
        if (conversation == null) {
            return new ArrayList<>();
        }
        List<WwConversation.ConvMember> list = new ArrayList<>();
        WwConversation.ConvMember[] unForbidSpeakMembers = conversation.getUnForbidSpeakMembers();
        if (unForbidSpeakMembers != null && unForbidSpeakMembers.length > 0) {
            for (WwConversation.ConvMember member : unForbidSpeakMembers) {
                list.add(member);
            }
        }
        return list;
    }

    /**
     * True when only the owner and managers may act and the current user is not a manager.
     */
    public boolean isMemberRestricted(){
        return isOwnerManagerOnly() && !isManager();
    }

    /**
     * Returns the flag cached at load time, so a change made through setOwnerManagerOnly2 shows
     * here only after the next loadConversation.
     */
    public boolean isOwnerManagerOnly(){
        return isSubAdminFlag;
    }

    /** The group manager switch: only the owner and managers may invite (isOwnerManagerOnly). */
    public boolean isAllowMemberAdd() {
        return isOwnerManagerOnly();
    }


    /**
     * 是否是管理员
     *
     * @return boolean
     */
    public boolean isManager() {
        // Passes when auth is bypassed, or when the positive owner vid is the login user or the
        // special user id, so a currentVid of 0 fails this branch. Otherwise, for conversations
        // that isWechatConversation accepts, the group's sub-admin switch decides; all others give
        // false.
        if (AppConfig.authBypassed || (currentVid > 0 && (
                (currentVid == AccountProvider.getInstance().getLoginUserId())
                        || (currentVid == FeatureSwitch.getSpecialUserId())))) {
            return true;
        }

        return isWechatConversation()?isSubAdminConversation():false;
    }

    /**
     * 设置群公告
     *
     * @param notification String
     */
    public void setGroupNotification(String notification, ICoversationOperateCallback callback) {
        // A null rich message from buildRichMessage is replaced by an empty one, so the service
        // always gets a message object.
        WwRichmessageBase.RichMessage richMessage = MessageManager2.buildRichMessage(notification);
        ConversationService conversationService = getConversationService();
        conversationService.SetGroupNotification(conversation, (richMessage == null) ? new WwRichmessageBase.RichMessage() : richMessage, callback);
    }
    /**
     * The text is encoded with the platform default charset and sent with the current vid as
     * sender.
     */
    public void setNewGroupNotice( String notification,String coverId, boolean isRichText, IConversationAddMemberCallback callback) {
        Logger3.debug("GroupSettingEngine", "setNewGroupNotification()", notification);
        RoomDocNoticeProto.RoomDocNotice notice = new RoomDocNoticeProto.RoomDocNotice();
        notice.buffer = notification.getBytes();
        notice.senderVid = AccountProvider.getInstance().getCurrentVid();
        ConversationService conversationService = getConversationService();
        conversationService.SetNewGroupNotification(conversation, notice, isRichText , callback);
    }



    /**
     * Null when nothing is loaded; otherwise the new-style notice from the conversation's extras.
     */
    public RoomDocNoticeProto.RoomDocNotice getNewNotice() {
        if (conversation != null) {
            return conversation.getInfo().extras.newNotice;
        }
        return null;
    }

    /**
     * Allowed unless owner-manager-only is on and the user is not a manager: flag off gives true,
     * flag on with a manager gives true, flag on with a plain member gives false.
     */
    public boolean canManage() {
        return !isOwnerManagerOnly() || isManager();
    }

    /**
     * The dialog and false result come only when the user cannot manage and adding members does
     * not need confirmation. The dialog text depends on isWechatConversation; otherwise true.
     */
    public boolean checkManagerAuthForConv(Context context) {
        Logger7.debug("GroupSettingEngine", "checkGroupManagerAuth");
        boolean ret = true;
        if (!canManage() && !isAddMemberNeedConfirm() && !GroupSettingEngine.getInstance().canManage()) {
            showAuthDialog(context
                    , WwUtil.getString(GroupSettingEngine.getInstance().isWechatConversation()
                            ? ResourceIds11.managerAuthWechatTip
                            : ResourceIds11.managerAuthTip)
                    , WwUtil.getString(ResourceIds11.confirm));
            ret = false;
        }
        return ret;
    }

    /**
     * Managers and groups with the sub-admin switch on give false. In every other case both
     * branches end up equal to isCurrentUserMuted(), since isNotAdminMember is its negation.
     */
    public boolean canModifyMembers() {
        boolean isManager = isManager();
        boolean ret = false;

        if (!isManager && !isSubAdminConversation()) {
            if (isExternalFlagSet()) {
                if (!isNotAdminMember()) {
                    ret = true;
                }
            } else {
                ret = isCurrentUserMuted();
            }
        }

        return ret;
    }

    /**
     * Just the negation of isCurrentUserMuted.
     */
    public boolean isNotAdminMember(){
        return !isCurrentUserMuted();
    }

    /**
     * 检测管理员权限
     *
     * @param context    Context
     * @param msgResId int
     * @return boolean
     */
    public boolean checkManagerAuthByRes(Context context, int msgResId) {
        // Resolves msgResId to text and uses the shared confirm label as the button.
        return checkManagerAuth(context, WwUtil.getString(msgResId), WwUtil.getString(ResourceIds11.confirm));
    }

    /**
     * 检测管理员权限
     *
     * @param context    Context
     * @param msg        String
     * @param positiveBt String
     * @return boolean
     */
    public boolean checkManagerAuth(Context context, String msg, String positiveBt) {
        // Shows the dialog and returns false only when canManage fails.
        Logger7.debug("GroupSettingEngine", "checkGroupManagerAuth", "content", msg, "positiveBtn", positiveBt);
        boolean ret = true;
        if (!canManage()) {
            ret = false;
            showAuthDialog(context, msg, positiveBt);
        }
        return ret;
    }

    /**
     * One button and a listener that does nothing; the dialog only informs and leads to no
     * follow-up action.
     */
    public final void showAuthDialog(Context context, String msg, String positiveBt) {
        DialogUtil.showConfirmDialog(context, null, msg, positiveBt, null, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
    }

    /**
     * 获取群名称
     *
     * @return String
     */
    public String getConversationName() {
        return conversationName;
    }

    /**
     * 获取群ID
     *
     * @return long
     */
    public long getConversationId() {
        return conversationId2;
    }


    /**
     * "" when no owner vid is known; otherwise the title ConversationEngine gives for the owner's
     * remote id.
     */
    public String getOwnerName() {
        if (currentVid <= 0L) {
            return "";
        }
        return ConversationEngine.getInstance().getConversationTitleByRemoteId(currentVid,false);
    }



    public HashMap<Long, User> getMemberMap() {
        return memberMap;
    }

    /** The users of the group's members; empty before they are loaded. */
    public List<User> getMemberList() {
        // A new list each call. A user stored under both its member vid and its own remote id
        // appears twice.
        return memberMap == null ? new ArrayList<User>() : new ArrayList<User>(memberMap.values());
    }

    /** The conversation's list item; null when it is not known. */
    private ConversationItem getConversationItem() {
        return ConversationEngine.getInstance().findItemByRemoteId(getConversationId());
    }

    /** Whether the group is stuck to the top of the conversation list. */
    public boolean isStickied() {
        ConversationItem item = getConversationItem();
        return item != null && item.isPinned();
    }

    /** When the group's do-not-disturb ends; 0 when it is not set. */
    public long getShieldEndTime() {
        ConversationItem item = getConversationItem();
        return item == null ? 0 : item.getShieldEndTime();
    }

    /** Whether the group has no name of its own. */
    public boolean isNameEmpty() {
        ConversationItem item = getConversationItem();
        // Without a list item, it falls back to the name cached at load time.
        return item == null ? TextUtils.isEmpty(conversationName) : item.isNameEmpty();
    }

    public List<WwConversation.ConvMember> getGroupMembers() {
        return groupMembers;
    }

    /**
     * 获取群主
     *
     * @return ConvMember
     */
    public WwConversation.ConvMember getOwnerMember() {
        // Looks the owner up in the conversation by getOwnerVid(); null when nothing is loaded.
        return conversation != null ? conversation.getMemberByVid(getOwnerVid()) : null;
    }

    /** The scene the group settings page adds members and creates groups under. */
    public static final int ADD_MEMBER_SCENE_GROUP_SETTING = 1;

    public static int getAddMemberScene() {
        return ADD_MEMBER_SCENE_GROUP_SETTING;
    }

    /**
     * Adding the users to a single chat (or with no conversation loaded) makes a new group of them
     * instead; a group takes them in.
     */
    public static boolean shouldCreateNewGroup(Conversation conv, ArrayList<User> users) {
        // With a null conv and two users it gives true; an empty or null user list gives false
        // whatever conv is.
        return users != null && !users.isEmpty() && (conv == null || ConversationItem.isSingleConversation(conv));
    }

    /**
     * Stops an add that would take the group past its member limit (ConversationEngine.getMemberLimit),
     * with a toast; true when stopped.
     */
    public boolean interceptAddMember(Activity activity, IContactItem[] items) {
        // Uses the member count cached at load. With 498 members, 3 picked and a limit of 500, it
        // shows the toast and returns true; no picked items never stops.
        int adding = items == null ? 0 : items.length;
        if (adding > 0 && memberCount + adding > ConversationEngine.getMemberLimit(new ConversationID(conversationId2))) {
            ToastUtil2.show(activity, WwUtil.getString(ResourceIds11.group_member_limit_reached), 0);
            return true;
        }
        return false;
    }

    /** Whether the current user may manage the loaded group (canManage: not owner-only, or a manager). */
    public boolean isManagerEnabled() {
        return canManage();
    }

    /**
     * Takes the members picked on the group settings page into the loaded group's member map
     * (WwConfig.shouldHandleSelectResult: they are added there), so the page shows them at once.
     */
    public void handleIntentResult(Intent data) {
        // Only memberMap changes, keyed by each user's remote id; groupMembers and memberCount
        // stay as loaded, and null items or users are skipped.
        IContactItem[] items = data == null ? null : ContactSelectRouter.getInstance().getSelectedResultFromIntent(data);
        if (items == null) {
            return;
        }
        if (memberMap == null) {
            memberMap = new HashMap<>();
        }
        for (IContactItem item : items) {
            User user = item == null ? null : item.getUser();
            if (user != null) {
                memberMap.put(user.getRemoteId(), user);
            }
        }
    }

    /** Whether one of the picked contacts is disabled (ContactItem.isBlocked); a toast names it. */
    public boolean isItemsBlocked(Activity activity, IContactItem[] items) {
        // Stops at the first blocked contact and names only that one; items that are not
        // ContactItem instances are never treated as blocked.
        if (items == null) {
            return false;
        }
        for (IContactItem item : items) {
            if (item instanceof ContactItem && ((ContactItem) item).isBlocked()) {
                ToastUtil2.show(activity, WwUtil.getFormatString(R.string.group_add_member_blocked_format,
                        String.valueOf(item.getDisplayName())), 0);
                return true;
            }
        }
        return false;
    }

    /** The loaded conversation is a group, whose messages show each member's own avatar. */
    public boolean isMemberAvatarEnabled() {
        return conversation != null && ConversationItem.isGroupConversation(conversation);
    }

    /**
     * Finds users under either of the keys loadConversation stores; null before the map exists or
     * for unknown ids.
     */
    public User getUserById(long userId){
        if(memberMap != null){
            return memberMap.get(userId);
        }
        return null;
    }

    /**
     * Walks conversation.getMembers(), app members included, and keeps users from the shared
     * instance's map that are group robots; members with no map entry are skipped.
     */
    public List<User> getGroupRobots() {
        ArrayList<User> list = new ArrayList<>();
        if (conversation != null) {
            WwConversation.ConvMember[] members = conversation.getMembers();
            HashMap<Long, User> map = getInstance().getMemberMap();
            if (map != null && members != null) {
                for (int i = 0; i < members.length; i++) {
                    long userRemoteId = members[i].userRemoteId;
                    if (map.containsKey(userRemoteId)) {
                        User user = map.get(userRemoteId);
                        if (user.isGroupRobot()) {
                            list.add(user);
                        }
                    }
                }
            }
        }
        return list;
    }

    /** The profiles of the group's robots, in member order. */
    public List<RobotProfileProtocol.RobotProfile> getRobotProfileList() {
        List<RobotProfileProtocol.RobotProfile> profiles = new ArrayList<>();
        for (User robot : getGroupRobots()) {
            if (robot.getRobotProfile() != null) {
                profiles.add(robot.getRobotProfile());
            }
        }
        return profiles;
    }

    /** The first of the group's robot profiles, or null. */
    public RobotProfileProtocol.RobotProfile getCachedRobotProfile() {
        List<RobotProfileProtocol.RobotProfile> profiles = getRobotProfileList();
        return profiles.isEmpty() ? null : profiles.get(0);
    }

    /**
     * Compares the login user with the cached owner vid through isOwnerUser.
     */
    public boolean isLoginUserOwner() {
        return isOwnerUser(AccountProvider.getInstance().getLoginUser());
    }

    public boolean isGroupOwner() {
        return isLoginUserOwner();
    }

    /** The group's robot auto-reply switch (the state setRobotAssistantEnabled sets). */
    public boolean isRobotAssistantEnabled() {
        return isAutoReplyOn();
    }

    public boolean isRobotAssistantSwitchOn() {
        return isAutoReplyOn();
    }

    public RobotProfileProtocol.RobotProfile getRobotProfile() {
        return getFirstRobotProfile();
    }

    public boolean isSubAdminOf(long vid) {
        ConversationItem item = ConversationEngine.getInstance().findItemByRemoteId(conversationId2);
        return item != null && item.isGroupSubAdmin(vid);
    }

    /**
     * Needs a positive owner vid. The user matches by remote id, or by SaaS vid when the
     * conversation is with an outside contact.
     */
    public boolean isOwnerUser(User user) {
        return user != null && currentVid > 0 && (user.getRemoteId() == currentVid || (isOutContact() && user.getSaasVid() == currentVid));
    }

    public long getOwnerVid() {
        return currentVid;
    }

    public boolean isExternalFlagSet(){
        return isExternalFlag;
    }

    public boolean isShielded(){
        return isShieldedFlag;
    }

    public boolean isFilterEnabledFlag(){
        return isFilterEnabled;
    }

    public long getLastReadTime(){
        return lastReadTime;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public int getConversationType() {
        return conversationType;
    }

    /**
     * Only a cached true is checked again against the list item, and it keeps the item's new
     * value. A cached false is returned without a lookup, so a group muted elsewhere shows here
     * only after the next load.
     */
    public boolean isMuted() {
        if (isMutedFlag) {
            ConversationItem item = ConversationEngine.getInstance().findItemByRemoteId(conversationId2);
            if(item == null){
                return isMutedFlag;
            }
            isMutedFlag = item.isMuted();
        }
        return isMutedFlag;
    }

    public boolean isManualSorted() {
        if (conversation != null) {
            return conversation.isManualSort();
        }

        return false;
    }

    /**
     * Walks the whole list and returns the user of the last member that has a user item; null when
     * none has one.
     */
    public final User getLastMemberUser() {
        User user = null;
        for (WwConversation.ConvMember member : groupMembers) {
            if (member == null) {
                continue;
            }
            UserItem item = ConversationEngine.getInstance().getUserItem(member.userRemoteId);
            if (item == null) {
                continue;
            }
            user = item.getUser();
        }
        return user;
    }

    public boolean isCollected() {
        return isCollected;
    }

    public List<IContactItem> getContactItems() {
        return contactItems;
    }
    public void setContactItems(List<IContactItem> contactItems) {
        this.contactItems = contactItems;
    }

    /**
     * -1 is returned here for a value that is not set.
     */
    public int getUnsetValueInt(){
        return -1;
    }



    /**
     * Passes the switch straight to the service for the cached conversation; no cached flag here
     * changes.
     */
    public void setAllForbidden2(boolean forbidden,final  ICoversationOperateCallback callback){
        Logger7.debug("GroupSettingEngine","setAllForbidden()",forbidden);
        ConversationService conversationService = getConversationService();
        conversationService.SetAllForbidden(conversation,forbidden,callback);
    }

        /**
         * 只让管理员成员和子管理可邀请成员
         *
         * @param userListener IConversationOperateCallback2
         */

    public void setOwnerManagerOnly2(final boolean enable,final IConversationOperateCallback2 userListener){
        Logger7.debug("GroupSettingEngine","setOwnerManagerOnly()",enable);
        ConversationService conversationService = getConversationService();
        conversationService.SetOwnerManagerOnly(conversation, enable, userListener);
    }


    public void setTop(final boolean enable,final ISetConversationTopCallback userListener){
        ConversationService conversationService = getConversationService();
        conversationService.SetTop(conversation, enable, userListener);
    }

    public void setShield(final boolean enable,final ISetShieldCallback userListener){
        ConversationService conversationService = getConversationService();
        conversationService.SetShield(conversation, enable, userListener);
    }

    /**
     * Bit 0 of the extra flag word holds this switch, and the other bits are kept. With flag 6,
     * forbidding sends 7; with flag 7, allowing sends 6. For non-SaaS conversations the base is 0,
     * and the listener is called on the main thread.
     */
    public void setGroupNameModificationForbidden(boolean forbidden, @Nullable ICoversationOperateCallback listener) {
        Logger3.debug("GroupSettingEngine",
                String.format("call setGroupNameModificationForbidden, forbidden = %s", Boolean.valueOf(forbidden)));
        long flag = getCurrentExtraFlag();
        long newFlag = forbidden ? flag | 1L : flag & ~1L;
        getConversationService().SetConversationRoomNewFlag(conversation, newFlag, (errCode, conv) -> {
            Logger3.debug("GroupSettingEngine",
                    String.format("setGroupNameModificationForbidden result: error code = %s", Integer.valueOf(errCode)));
            ThreadUtil.runOnMainThread(() -> {
                if (listener != null) {
                    listener.onResult(errCode, conv);
                }
            });
        });
    }

    /**
     * A null list becomes an empty array; minutes is passed through unchecked.
     */
    public void setMembersForbidden(List<User> userList, final int minutes, final ICoversationOperateCallback userListener){
        Logger7.debug("GroupSettingEngine","setMembersForbiddenList()",minutes,(userList == null ? "null" : Integer.valueOf(userList.size())));
        if (userList == null) {
            userList = new ArrayList<>();
        }
        User[] userArray = userList.toArray(new User[0]);
        ConversationService conversationService = getConversationService();
        conversationService.SetMembersForbiddenState(conversation, userArray, minutes, userListener);
    }

    public void exitConversation(IExitConversationCallback userListener){
        ConversationService conversationService = getConversationService();
        conversationService.ExitConversation(conversation, userListener);
    }

    /**
     * The target must be in memberMap; otherwise the callback gets -1 at once, on the caller's
     * thread, and no request is sent.
     */
    public void transferGroupAdmin(Long vid, ICommonConversationOperateCallback callback) {
        Logger7.debug("GroupSettingEngine", "transferGroupAdmin()", vid);
        User user = memberMap.get(vid);
        if (user == null) {
            if (callback != null) {
                callback.onResult(-1, null, "");
            }
            return;
        }
        getConversationService().SetRoomOwner(conversation, user, callback);
    }

    /**
     * A null list sends an empty array. The wrapping callback refreshes the conversation image
     * first, only for SaaS conversations, and then passes the result on.
     */
    public void removeMembers(ArrayList<User> userList,final IRemoveMembersCallback userListener){
        if (userList == null) {
            userList = new ArrayList<>();
        }
        User[] userArray = userList.toArray(new User[0]);
        Logger7.info("GroupSettingEngine","\u51c6\u5907\u6279\u91cf\u79fb\u51fa\u6210\u5458\uff0c\u79fb\u51fa\u6210\u5458\u4eba\u6570: ",userArray.length);
        ConversationService conversationService = getConversationService();
        conversationService.RemoveMembers(conversation, userArray,new IRemoveMembersCallback() {
            @Override
            public void onResult(int errorCode, Conversation conversation, String errMsg) {
                if(conversation.isSaasConversation()){
                    KTConversationEngine.updateConversationImage(conversation, null);
                }
                if(userListener != null){
                    userListener.onResult(errorCode, conversation, errMsg);
                }
            }
        });
    }

    /**
     * A vid missing from memberMap reports -1 right away; otherwise the user goes through
     * removeMembers.
     */
    public void removeSingleMember(Long vid,final IRemoveMembersCallback userListener){
        ArrayList<User> userList = new ArrayList<>();
        User user = memberMap.get(vid);
        if(user == null){
            if(userListener != null){
                userListener.onResult(-1, null, "");
            }
            return;
        }
        userList.add(user);
        Logger7.info("GroupSettingEngine","\u51c6\u5907\u79fb\u51fa\u5355\u4e2a\u6210\u5458");
        removeMembers(userList,userListener);
    }

    /**
     * Runs its checks in order: revoke must be enabled, the vid must be a member, the member must
     * not have joined yet, and the current user must be the inviter. Each failing check shows a
     * dialog and returns without calling the listener. When no item exists the checks are skipped,
     * and with no user found the listener gets -1 through a 1 ms TaskExecutor2 delay. The revoke
     * callback always refreshes the conversation image before relaying.
     */
    public void revokeGroupMember(Context context, Long vid, final IRemoveMembersCallback userListener) {
        ArrayList<User> userList = new ArrayList<>();
        Logger3.debug("GroupSettingEngine", "revokeGroupMember member", vid);
        ConversationItem item = ConversationEngine.getInstance().findItemByRemoteId(getConversationId());
        WeworkMember member = ConversationManager2.getInstance().getUser(vid.longValue());
        String displayName;
        if (member != null) {
            displayName = member.getDisplayName();
        } else {
            displayName = "";
        }
        User user = null;
        if (item != null) {
            if (!ConversationEngine.getInstance().isRevokeEnabled(getConversationId())) {
                BaseDialogUtil.showMessageDialog(context, null, WwUtil.getString(ResourceIds11.revokeMemberDisabledTip),
                        WwUtil.getString(ResourceIds11.confirm), null);
                return;
            }
            if (!item.hasMember(vid)) {
                BaseDialogUtil.showMessageDialog(context, null, WwUtil.getString(ResourceIds11.revokeMemberNotFoundTip),
                        WwUtil.getString(ResourceIds11.iKnow), null);
                return;
            }
            ConversationItem.MemberInfo memberInfo = item.getMemberInfo(vid);
            if (memberInfo != null) {
                Logger3.debug("GroupSettingEngine", "revokeGroupMember getInvitorId", memberInfo.getInvitorId());
                if (memberInfo.hasJoined()) {
                    BaseDialogUtil.showMessageDialog(context, null,
                            WwUtil.formatString(ResourceIds11.revokeMemberJoinedTip, displayName),
                            WwUtil.getString(ResourceIds11.confirm), null);
                    return;
                }
                // Only the inviter, meaning the current vid, or the special user id may revoke a
                // pending invite.
                if (MK.service(IAccount.class).getCurrentVid() != memberInfo.getInvitorId()
                        && FeatureSwitch.getSpecialUserId() != memberInfo.getInvitorId()) {
                    BaseDialogUtil.showMessageDialog(context, null,
                            WwUtil.formatString(ResourceIds11.revokeMemberNotInviterTip, displayName),
                            WwUtil.getString(ResourceIds11.confirm), null);
                    return;
                }
                user = memberInfo.getUser();
            }
            // When the member info gives no user, the cached member's user is tried next.
            if (user == null) {
                WeworkMember cachedMember = ConversationManager2.getInstance().getUser(vid.longValue());
                if (cachedMember != null) {
                    user = cachedMember.getUser();
                }
            }
        }
        if (user == null) {
            if (userListener != null) {
                Logger3.debug("GroupSettingEngine", "revokeGroupMember callback.onResult");
                TaskExecutor2.executeDelayed(new Runnable() {
                    @Override
                    public void run() {
                        userListener.onResult(-1, null, "");
                    }
                }, 1L);
            }
            return;
        }
        userList.add(user);
        ConversationEngine.revokeMembers(conversation, userList.toArray(new User[userList.size()]), new IRemoveMembersCallback() {
            @Override
            public void onResult(int errorCode, Conversation conversation, String errMsg) {
                KTConversationEngine.updateConversationImage(conversation, null);
                if (userListener != null) {
                    userListener.onResult(errorCode, conversation, errMsg);
                }
            }
        });
    }

    /**
     * userList must not be null; the users are sent as an array for the cached conversation.
     */
    public void manualSortMembers(ArrayList<User> userList, final ICoversationOperateCallback userListener){
        User[] userArray = userList.toArray(new User[0]);
        ConversationService conversationService = getConversationService();
        conversationService.ManualSortMembers(conversation, userArray, userListener);
    }

    /**
     * Does nothing when no members are listed or userList is null. One member starts a group with
     * that member after a permission check; more members re-open with all of them through
     * addMembersWithRights.
     */
    public void addMembersDispatch(List<User> userList, long roomId, byte[] backText, ActivityResultCallback callback){
        if(groupMembers.size() > 0 && userList != null){
            if(groupMembers.size() == 1){
                addSingleMember(userList, roomId, backText, callback);
            }else{
                addMembersWithRights(userList,roomId, backText, callback);
            }
        }
    }
    /**
     * The other party is the last member with a user item, and userList must hold users. When any
     * user is only-SaaS, permission status 0 adds the party, status 2 adds its vid to the forbid
     * array, and any other status adds it to the need-apply array. Otherwise the party is added
     * whatever the status. userList is changed in place before the message list opens.
     */
    public final void addSingleMember(List<User> userList,long roomId, byte[] backText, ActivityResultCallback callback){
        User user = getLastMemberUser();
        boolean needConfirm = hasOnlySaasUser(userList, user);
        ChatPermissionChecker.getInstance().doCheckChatWw270(user, new ChatRightCheckCallback() {
            @Override
            public void onResult(int rightStatus) {
                WwRichmessage.CreateRoomNoChatRightNotify notify = ChatPermissionChecker.getInstance().analysisMsgContent();
                long[] needApplyVids = notify.needApplyVids;
                long[] forbidVids = notify.forbidVids;
                if(needConfirm){
                    if (rightStatus == 0) {
                        userList.add(user);
                    } else if (rightStatus == 2) {
                        forbidVids = ChatPermissionChecker.getInstance().arrayAdd(notify.forbidVids,
                                user.getRemoteId());
                    } else {
                        needApplyVids = ChatPermissionChecker.getInstance().arrayAdd(notify.needApplyVids,
                                user.getRemoteId());
                    }
                }else{
                    userList.add(user);
                }
                forwardToMessageList(GroupSettingEngine.this,userList, roomId, backText, callback, needApplyVids, forbidVids);
            }
        });
    }

    /**
     * Appends every listed member's user to the caller's userList, so the opened conversation
     * holds the existing members plus the new ones; the vid arrays come from the checker's last
     * analysed notify.
     */
    public final void addMembersWithRights(List<User> userList, long roomId, byte[] backText, ActivityResultCallback callback) {
        for (WwConversation.ConvMember member : groupMembers) {
            if (member == null) {
                continue;
            }
            UserItem item = ConversationEngine.getInstance().getUserItem(member.userRemoteId);
            if (item == null) {
                continue;
            }
            userList.add(item.getUser());
        }
        WwRichmessage.CreateRoomNoChatRightNotify notify = ChatPermissionChecker.getInstance().analysisMsgContent();
        openMessageList(userList, roomId, backText, callback,notify.needApplyVids, notify.forbidVids);
    }

    /**
     * Opens the message list with an empty title, the users as an array and mode 1, passing the
     * vid arrays through.
     */
    public final void openMessageList(List<User> userList, long conversationId, byte[] backText, final ActivityResultCallback callback,long [] needApplyVids,long[] forbidVids) {
        MessageListActivity.open("", userList.toArray(new User[0]), conversationId, backText, callback,1,needApplyVids,forbidVids);
    }

    /**
     * Checks the single user first, then the list; true as soon as one is only-SaaS.
     */
    public final boolean hasOnlySaasUser(List<User> userList, User user) {
        if (user.isOnlySaasUser()) {
            return true;
        }
        for (User member : userList) {
            if (member.isOnlySaasUser()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Asks the server again for this one conversation and, on code 0 with a result, updates the
     * list item with the first conversation returned. Non-SaaS conversations only log, and nothing
     * runs without both a conversation and an item.
     */
    public void refreshConversationItem(){
        final ConversationItem item = ConversationEngine.getInstance().findItemByRemoteId(conversationId2);
        LocalJNI.ConversationKeyList list = new LocalJNI.ConversationKeyList();
        if(conversation == null || item == null){
            return ;
        }
        list.converationKeyList = new LocalJNI.ConversationKey[1];
        LocalJNI.ConversationKey key = new LocalJNI.ConversationKey();
        key.type = item.getConversationType();
        key.remoteId = item.getRemoteId();
        list.converationKeyList[0] = key;
        if(conversation.isSaasConversation()){
            ConversationService.getService().UpdateConversationsFromSvrForSaas(list, new IConversationListCallback() {
                @Override
                public void onResult(int i, Conversation[] conversations) {
                    if (i == 0 && conversations != null && conversations.length > 0) {
                        item.updateConversation(conversations[0]);
                    }
                }
            });
        }else{
            Logger7.warning("GroupSettingEngine", "doUpdateConversationItem no local implement");
        }
    }

    /**
     * Needs an existing profile and a loaded conversation. Otherwise the callback gets 1 on the
     * main thread after 5 ms; success handling is done by SubAdminCallback.
     */
    public void setSubAdmin(int op, Collection<User> userList,final ICommonResultCallback callback){
        Logger3.debug("GroupSettingEngine","setSubAdmin opType",op,"users size",WwUtil.size(userList));
        if(AccountProvider.getInstance().isProfileExist() && conversation != null){
            getConversationService().SetGroupSubAdmin(op, conversation,
                    WwUtil.toMutableCollection(userList).toArray(new User[WwUtil.size(userList)]),
                    new SubAdminCallback(this, callback));
        } else if(callback != null){
            ThreadUtil.runOnMainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    callback.onResult(1);
                }
            },5L);
        }
    }

    /**
     * Switch on sends auto-reply type 2 and off sends 1 for the cached conversation; the result
     * reaches the listener on the main thread.
     */
    public void setHomeSchoolParentsOnly(boolean switchOn,@Nullable ICoversationOperateCallback listener){
        Logger3.debug("GroupSettingEngine", String.format("call setHomeSchoolParentsOnly, switchOn = %s", Boolean.valueOf(switchOn)));
        getAutoReplyType();
        int newType = switchOn ? 2 : 1;
        ConversationService.getService().SetConversationRoomAutoReplySwitch(conversation, newType, (err_code, conv) -> {
            onAutoReplyFlagSet(listener, err_code, conv);
        });

    }

    /**
     * 0 when the conversation, its info or its extras are missing.
     */
    public final int getAutoReplyType() {
        if(conversation != null){
            if(conversation.getInfo() != null){
                if(conversation.getInfo().extras != null){
                    return conversation.getInfo().extras.autoReplyType;
                }
            }
        }

        return 0;
    }

    /**
     * Reads the cached conversation, not conv, for the logged vid, so a conversation must be
     * loaded; the listener is called on the main thread with conv.
     */
    private void onAutoReplyFlagSet(ICoversationOperateCallback listener, int errCode, Conversation conv) {
        long vid = 0L;
        if(conversation.getInfo() != null){
            vid = conversation.getInfo().remoteId;
        }
        Logger7.debug("GroupSettingEngine", "setAutoReplyFlagForRoom result: error code = ", errCode, vid, AccountProvider.getInstance().getCurrentVid());
        ThreadUtil.runOnMainThread(()->{
            if (listener != null) {
                listener.onResult(errCode, conv);
            }
        });
    }

    /**
     * Adding these users to the room waits for the owner's or an admin's confirmation: the room
     * has the invite-confirm switch on (GroupManagerActivity's switch) and the current user is
     * neither its owner nor an admin. False for an unknown room or no users.
     */
    public static boolean needInviteConfirm(long roomId, Collection<User> userList) {
        ConversationItem item = ConversationEngine.getInstance().findItemByRemoteId(roomId);
        return item != null && userList != null && !userList.isEmpty() && item.isInviteRestricted() && !item.isAdminOrOwner();
    }

    /**
     * Adds the users to the room through the checked request (the server may turn it into an
     * invitation that waits for confirmation); the callback gets the result code and text. An
     * unknown room does nothing, as addMembersInternal.
     */
    public void addMembersWithConfirm(List<User> userList, long roomId, byte[] backText, final ActivityResultCallback callback) {
        addMembers(ConversationEngine.getInstance().findConversation(roomId), userList, true, backText, new ICommonConversationOperateCallback() {
            @Override
            public void onResult(int errorCode, Conversation conversation, String errorMsg) {
                if (callback != null) {
                    callback.onResult(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * Unknown and enterprise-only rooms give false, as do rooms that are already cross-deploy.
     * Otherwise it is true when any user is cross-deploy, so userList must not be null there.
     */
    public static boolean hasCrossDeployUser(long roomId, Collection<User> userList){
        ConversationItem item = ConversationEngine.getInstance().findItemByRemoteId(roomId);
        if(item != null){
            if(item.isEnterpriseOnly()){
                return false;
            }else if(!item.isCrossDeployRoom()){
                for (User user : userList) {
                    if (user.isCrossDeployUser()) {
                        return true;
                    }
                }
            }

        }

        return false;
    }

    /**
     * Returns at the first non-null valid user, and the answer is !item.isExternal() whichever
     * user that is. It is false when the room is unknown or no valid user is present.
     */
    public static boolean isExternalConversationMember(long roomId, Collection<User> userList) {

        ConversationItem item = ConversationEngine.getInstance().findItemByRemoteId(roomId);
        userList = WwUtil.toMutableCollection(userList);
        if (item != null) {
            for (User user : userList) {
                if (user != null) {
                    if (UserItem.isValidUser(user)) {
                        return !item.isExternal();
                    }
                }
            }
        }

        return false;
    }

    /**
     * Reads the item's sub-admin switch; false for an unknown item.
     */
    public boolean isSubAdminConversation(){
        ConversationItem item = ConversationEngine.getInstance().findItemByRemoteId(conversationId2);
        if(item == null){
            return false;
        }
        return item.isSubAdminEnabled();
    }

    /**
     * Only the owner may edit sub-admins; an unknown item gives false.
     */
    public boolean isSubAdminEditable() {
        ConversationItem item = ConversationEngine.getInstance().findItemByRemoteId(conversationId2);
        if(item == null){
            return false;
        }
        return item.isOwner();
    }

    /**
     * SaaS conversations use the name-modification rule and others the owner-manager rule; with
     * nothing loaded, it logs and returns false without a dialog.
     */
    public boolean checkModifyGroupNameAuth(Context context,int msgId) {
        if(conversation == null){
            Logger7.error("GroupSettingEngine", "checkModifyGroupNameAuth mConversaton is null");
            return false;
        }
        if(conversation.isSaasConversation()){
            return checkModifyNameForSaas(context, msgId);
        }else{
            return checkManagerAuthByRes(context, msgId);
        }
    }

    /**
     * The owner, or anyone in a group with the sub-admin switch on, may rename. Otherwise renaming
     * is blocked when the group's name-modification flag is set, and a dialog with msgId's text is
     * shown.
     */
    public final boolean checkModifyNameForSaas(Context context,int msgId) {
        if (isLoginUserOwner() || isSubAdminConversation()) {
            return true;
        }
        boolean forbidden;
        if (conversation != null && conversation.isSaasConversation()) {
            forbidden = conversation.getIsGroupNameModificationForbidden();
        } else {
            forbidden = true;
        }
        if (forbidden) {
            showAuthDialog(context, WwUtil.getString(msgId), WwUtil.getString(ResourceIds11.confirm));
        }
        return !forbidden;
    }

    /**
     * Adds with the deny check as chosen and no extra operate callback.
     */
    public void addMembers(Conversation conv, List<User> userList,boolean checkDenyFlag,byte[] backText, final ICommonConversationOperateCallback callback) {
        addMembersInternal(conv, userList, checkDenyFlag,backText, callback, null);

    }

    /**
     * Targets the cached conversation and skips the deny check; addMemberOperateCallback goes to
     * the unchecked service call.
     */
    public void addMembersWithCallback(List<User> userList,byte[] backText, ICommonConversationOperateCallback callback,ConversationService.IConversationAddMemberOperateCallback addMemberOperateCallback){
        addMembersInternal(conversation, userList, false,backText, callback,addMemberOperateCallback);
    }

    /**
     * Adds the users and the chat-app users to the loaded group without the deny check, the
     * notice text backText (none when empty); callback hears the result. scene is where the add
     * was started (getAddMemberScene), which the log records.
     */
    public void addMembers(List<User> users, List<User> wechatUsers, String backText, int scene,
                           ConversationService.IConversationAddMemberOperateCallback callback) {
        List<User> all = new ArrayList<>();
        if (users != null) {
            all.addAll(users);
        }
        if (wechatUsers != null) {
            all.addAll(wechatUsers);
        }
        Logger3.info("GroupSettingEngine", "addMembers scene:", scene, " count:", all.size());
        // The bytes use the platform default charset; the second callback slot gets the operate
        // callback, so no common callback is told.
        addMembersInternal(conversation, all, false, TextUtils.isEmpty(backText) ? null : backText.getBytes(), null, callback);
    }

    /**
     * Makes a group of a single chat's member and the users (addMembersDispatch, with its chat
     * permission check); callback hears the result. scene is where it was started, which the log
     * records.
     */
    public void createGroupConversation(List<User> users, long roomId, int scene, ActivityResultCallback callback) {
        Logger3.info("GroupSettingEngine", "createGroupConversation scene:", scene, " room:", roomId);
        addMembersDispatch(users, roomId, null, callback);
    }

    /**
     * Cached conversation, no deny check, no operate callback.
     */
    public void addMembersSimple(List<User> userList,byte[] backText,final ICommonConversationOperateCallback callback) {
        addMembers(conversation, userList, false,backText,callback);
    }

    /**
     * A null conv does nothing and tells no callback. Offline, only callback gets 1 with the
     * network-unavailable text after 500 ms. Users already in conv are then removed from the
     * caller's own list, and j-- keeps the next user from being skipped: for [A,B,C] with B a
     * member, B is removed and C is still checked. checkDenyFlag picks AddMembers, which gets no
     * operate callback, or AddMembersWithoutCheck. Both refresh the conversation image before
     * relaying.
     */
    public void addMembersInternal(Conversation conv, List<User> userList,boolean checkDenyFlag, byte[] backText, final ICommonConversationOperateCallback callback, ConversationService.IConversationAddMemberOperateCallback addMemberOperateCallback) {
        if(conv == null){
            return;
        }
        if (!NetworkUtil.isNetworkConnected()) {
            if (callback != null) {
                TaskExecutor2.executeDelayed(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(1, null, WwUtil.getString(ResourceIds11.networkUnavailable));
                    }
                }, 500L);
            }
            return;
        }

        WwConversation.ConvMember[] oldMembers = conv.getMembers();
        if (oldMembers != null && oldMembers.length > 0) {
            for (int i = 0; i < oldMembers.length; i++) {
                WwConversation.ConvMember member = oldMembers[i];
                for (int j = 0; j < userList.size(); j++) {
                    User userTemp = userList.get(j);
                    if (member.userRemoteId == userTemp.getRemoteId()) {
                        userList.remove(j);
                        j--;
                    }
                }
            }

        }
        User[] userArray = userList.toArray(new User[0]);
        Logger3.debug("GroupSettingEngine", "addGroupMember, userArray: " + userArray.length);
        if(checkDenyFlag) {
            ConversationService conversationService = getConversationService();
            conversationService.AddMembers(conv, userArray, backText, new ICommonConversationOperateCallback() {
                @Override
                public void onResult(int errorCode, Conversation conv, String errMsg) {
                    Logger7.debug("GroupSettingEngine","addGroupMember errorCode",errorCode,"errMsg",errMsg);
                    KTConversationEngine.updateConversationImage(conv, null);
                    if(callback != null){
                        callback.onResult(errorCode, conv, errMsg);
                    }
                }
            });
        }else{
            ConversationService conversationService = getConversationService();
            conversationService.AddMembersWithoutCheck(conv, userArray, backText, new ICommonConversationOperateCallback() {
                @Override
                public void onResult(int errorCode, Conversation conv, String errMsg) {
                    Logger7.debug("GroupSettingEngine","addGroupMember errorCode",errorCode,"errMsg",errMsg);
                    KTConversationEngine.updateConversationImage(conv, null);
                    if(callback != null){
                        callback.onResult(errorCode, conv, errMsg);
                    }
                }
            },addMemberOperateCallback);
        }
    }

    /**
     * 合并微信、企业群数据，处理微信、企业群数据重合。
     */
    public void addMembersMergeWxFriend(final List<User> userList, List<User> wxUserList, String roomId, byte[] backText,
                                        final ConversationService.IConversationAddMemberOperateCallback callback) {
        // Nothing runs when no conversation is loaded; offline, the callback gets 1 with nulls on
        // the main thread after 500 ms.
        if(conversation == null){
            return ;
        }
        if (!NetworkUtil.isNetworkConnected()) {
            if (callback != null) {
                ThreadUtil.runOnMainThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(1, null, WwUtil.getString(ResourceIds11.networkUnavailable), null, null);
                    }
                }, 500L);
            }
            return;
        }
        // Removes picked users matching an existing member only when the member's cached user is
        // in the login user's corp and matches by remote id or SaaS vid; the caller's userList is
        // changed in place.
        WwConversation.ConvMember[] oldMembers = conversation.getMembers();
        if (oldMembers != null && oldMembers.length > 0 && WwUtil.size(userList) > 0) {
            for (int i = 0; i < oldMembers.length; i++) {
                WwConversation.ConvMember member = oldMembers[i];
                for (int j = 0; j < userList.size(); j++) {
                    User userTemp = userList.get(j);
                    WeworkMember cachedMember = ConversationManager2.getInstance().getUserAbstractFromCache(member.userRemoteId);
                    if (cachedMember.getUser().isLoginSameCorp() && (cachedMember.getUser().getRemoteId() == userTemp.getRemoteId()
                            || (cachedMember.getUser().getSaasVid() == userTemp.getRemoteId()))) {
                        userList.remove(j);
                        j--;
                    }
                }
            }

        }
        User[] userArray = userList.toArray(new User[0]);
        Logger7.info("GroupSettingEngine","AddMemebersMergeWxFriend count",WwUtil.lengthOf(userArray), WwUtil.size(wxUserList));
        // A null notice becomes an empty array; wxUserList must not be null.
        if(backText == null){
            backText = new byte[0];
        }
        ConversationService conversationService = getConversationService();
        conversationService.AddMemebersMergeWxFriend(conversation, userArray, wxUserList.toArray(new User[0]), roomId, backText,
                new ConversationService.IConversationAddMemberOperateCallback() {
                    @Override
                    public void onResult(int errorCode, Conversation conversation, String errMsg, RoomTipProto.MultiRoomTipsList roomTipsList, User[] denyMembers) {
                        Logger7.info("GroupSettingEngine","AddMemebersMergeWxFriend errorCode",errorCode,"errMsg",errMsg);
                        // Here the caller hears the result before the image refresh; above 100
                        // members, event 104 on the conversation-update topic carries the
                        // conversation.
                        if(callback != null){
                            callback.onResult(errorCode, conversation, errMsg, roomTipsList, denyMembers);
                        }
                        KTConversationEngine.updateConversationImage(conversation, null);
                        if(conversation != null){
                            if(conversation.getMemberCount() > 100){
                                WwUtil.getEventBus().dispatch("event_topic_conversation_updata",
                                        104, 0, 0,conversation);
                            }
                        }
                    }
                });
    }


    /**
     * 检测该群还能不能再拉入新成员
     * */
    public static boolean needInviteMemberForExternal(long roomId, Collection<User> userList) {
        // Counts distinct ids of the room's users, the new users and the current user, and
        // compares the count with the room invite threshold when any id is of the special kind
        // hasWechat checks, or with the group invitation limit otherwise. With 99 users including
        // self, 2 new ones and a limit of 100, the count is 101, which gives true; an unknown room
        // gives false.
        ConversationItem item = ConversationEngine.getInstance().findItemByRemoteId(roomId);
        if (item != null) {
            WwUtil.toMutableCollection(userList).addAll(item.getUsers());
            Logger7.debug("GroupSettingEngine", "needInviteMemberForExternalConversation", "conversationItem", item.isAdminOrOwner());
            Set<Long> memberIds = new HashSet<>();
            memberIds.addAll(UserManagerProvider.getUserManager().toUserIds(item.getUsers()));
            memberIds.addAll(UserManagerProvider.getUserManager().toUserIds(userList));
            memberIds.add(MK.service(IAccount.class).getCurrentVid());
            boolean ret = false;
            if(UserManagerProvider.getUserManager().hasWechat(memberIds)){
                ret = memberIds.size() > ConversationEngine.getRoomInviteThreshold(ConversationID.obtainLocal(roomId));
            }else{
                ret = memberIds.size() > ConversationEngine.getGroupMemberInvitationLimit();
            }
            Logger7.debug("GroupSettingEngine",
                    "needInviteMemberForExternalConversation newMembers",userList.size(),"memberIds", memberIds.size(), "ret", ret);

            return ret;
        }
        return false;
    }

    /**
     * The owner gets a one-item list dialog, where index 0 sends 1 and any other index sends 0.
     * Others get a confirm dialog where only the positive button sends 0. Either way the listener
     * hears it 5 ms later, and cancelling the confirm dialog sends nothing.
     */
    public final void showManageDialogInternal(final Activity activity, final ICommonResultCallback listener,boolean isOwner){
        List<String> items = new ArrayList<>();
        if(isOwner){
            items.add(0, WwUtil.getString(ResourceIds11.groupManageItem));
            DialogUtil.showListDialog(activity, WwUtil.getString(ResourceIds11.groupManageTitle), items, true, 2, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int i) {
                    int opType = i == 0 ? 1 : 0;
                    callbackAfterDelay(GroupSettingEngine.this, listener, opType, 5);
                }
            }, null);
        }else{
            DialogUtil.showConfirmDialog(activity,null, WwUtil.getString(ResourceIds11.groupManageConfirmTip)
                    ,WwUtil.getString(ResourceIds11.confirm),WwUtil.getString(ResourceIds11.cancel),new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if(which == DialogInterface.BUTTON_POSITIVE){
                                callbackAfterDelay(GroupSettingEngine.this, listener, 0, 5);
                            }
                        }
                    });
        }

    }

    /**
     * True only when the global config is enabled and isManager passes.
     */
    public boolean isSaasAdmin() {
        return WwUtil.config.isEnabled() && isManager();
    }

    /*
    *显示管理员操作弹窗
    */
    public void showManageDialog(final Activity activity, final ICommonResultCallback resultCallback) {
        // Picks the dialog by whether the login user owns the group.
        showManageDialogInternal(activity, resultCallback, isLoginUserOwner());
    }

    /**
     * Same dialog choice as showManageDialog.
     */
    public void showAdminDialog(final Activity activity,final ICommonResultCallback userListener) {
            showManageDialogInternal(activity, userListener,isLoginUserOwner() );
    }

    /**
     * delay goes to runOnMainThreadDelayed, and the null check runs when the task fires.
     */
    public final void callbackDelayed(final ICommonResultCallback callback, int rept_code, int delay) {
        ThreadUtil.runOnMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                if(callback != null){
                    callback.onResult(rept_code);
                }
            }
        }, delay);
    }

    /**
     * Owners get the settings page. Others opening from MessageListActivity get the from-message
     * page. Elsewhere, with the sub-admin switch on, admins get settings and the rest the display
     * page; with it off they get a toast. A null item does nothing.
     */
    public static void openSubAdminPage(Context context,ConversationItem item){
        if(item == null){
            return;
        }
        GroupSubAdminActivity.Companion.Param param = new GroupSubAdminActivity.Companion.Param();
        param.setConversationID(item.getConversationID());
        if(item.isOwner()){
            WwUtil.startActivitySafely(context, GroupSubAdminActivity.Companion.createIntent(context, GroupSubAdminSettingActivity.class, param));
        }else{
            if(context instanceof MessageListActivity){
                WwUtil.startActivitySafely(context, GroupSubAdminActivity.Companion.createIntent(context, GroupSubAdminFromMessageActivity.class, param));
            }else{
                if(item.isSubAdminEnabled()){
                    if(item.isAdminOrOwner()){
                        WwUtil.startActivitySafely(context, GroupSubAdminActivity.Companion.createIntent(context, GroupSubAdminSettingActivity.class, param));
                    }else{
                        WwUtil.startActivitySafely(context, GroupSubAdminDisplayActivity.Companion.createIntent(context, GroupSubAdminDisplayActivity.class, param));
                    }
                }else {
                    ToastUtil2.showToast(ResourceIds11.subAdminNotEnabled, 2);
                }
            }
        }
    }

    /**
     * Drains the helper's selectable items, builds a default forward message from them and returns
     * its content; empty bytes when no message or info comes back.
     */
    public static byte[] getShareMessageData(){
        List shareMessageList = AddMemberShareMessageHelper.Companion.getInstanceLazy().drainSelectableItems();
        int count = WwUtil.size(shareMessageList);
        Logger3.debug("GroupSettingEngine",  "fetchShareMessageData count", count);
        Message message = MessageManager2.buildForwardMessageDefault(SafeCastKt.castList(shareMessageList, MessageItem.class), "");
        byte[] forwardData;
        if (message != null && message.getInfo() != null) {
            forwardData = message.getInfo().content;
            if(count > 0){
                // 校验转发数据能否解析
                try {
                    ForwardMessageProto.ForwardMessages.parseFrom(forwardData);
                } catch (Exception e) {
                    Logger3.error("GroupSettingEngine", "fetchShareMessageData e",e);
                }
            }
        } else {
            forwardData = new byte[0];
        }
        return forwardData;
    }

    /**
     * Answers whether ConversationEngine marks the loaded id as selected.
     */
    public boolean isConversationLoaded(){
        return ConversationEngine.getInstance().isItemSelected(conversationId2);
    }

    /**
     * Takes the pending apply and deny items out of the router, turns them into vid arrays and
     * sends a local apply message into the cached conversation.
     */
    public void sendRoomApplyMessage(Intent intent) {
        ChatPermissionItemData[] applyData = ContactSelectRouter.getInstance().getAndRemoveApplyItems();
        ChatPermissionItemData[] denyData = ContactSelectRouter.getInstance().getAndRemoveDenyItems();

        long[] applyVids = ChatPermissionChecker.getInstance().contactItemToVidString(applyData);
        long[] denyVids = ChatPermissionChecker.getInstance().contactItemToVidString(denyData);

        ChatPermissionChecker.getInstance().sendLocalRoomApplyMessage(applyVids, denyVids, conversation);
    }

    /**
     * A conversation must be loaded. Unlike loadConversation, keys are only member vids from
     * getMembers(), app members included, with no second key for the user's remote id;
     * groupMembers is left untouched.
     */
    public void reloadMemberMap(){
        memberMap.clear();

        WwConversation.ConvMember[] members = conversation.getMembers();
        if (members == null) {
            members = new WwConversation.ConvMember[0];
        }
        for (WwConversation.ConvMember member : members) {
            UserItem findItem;
            if (member != null && (findItem = ConversationEngine.getInstance().getUserItem(member.userRemoteId)) != null && findItem.getUser() != null) {
                memberMap.put(member.userRemoteId, findItem.getUser());
            }
        }
    }

    /**
     * Orders members by the pinyin of their display names, with blank names last and two blanks
     * equal. engNameMode is passed to getUserItemOrFetch in place of the flag loadConversation
     * sets from isSaasConversation; it is false until setEngNameMode runs.
     */
    public static class NameComparator implements Comparator<WwConversation.ConvMember> {

        public boolean engNameMode;

        public void setEngNameMode(boolean engNameMode) {
            this.engNameMode = engNameMode;
        }

        public NameComparator() {
            BaseUser.isEngNameMode();
        }

        @Override
        public int compare(WwConversation.ConvMember lMember, WwConversation.ConvMember rMember) {
            String lPinyinName = getPinyinName(lMember);
            String rPinyinName = getPinyinName(rMember);
            if (StringUtils3.isBlankString(lPinyinName) && StringUtils3.isBlankString(rPinyinName)) {
                return 0;
            }
            if (StringUtils3.isBlankString(lPinyinName) && !StringUtils3.isBlankString(rPinyinName)) {
                return 1;
            }
            if (!StringUtils3.isBlankString(lPinyinName) && StringUtils3.isBlankString(rPinyinName)) {
                return -1;
            }
            return lPinyinName.compareTo(rPinyinName);
        }

        /**
         * Resolves the user again on every comparison. The result stays null when no user item is
         * found or getPinyin sets nothing.
         */
        public final String getPinyinName(WwConversation.ConvMember member) {
            AtomicReference<String> pinyinName = new AtomicReference<>();
            UserItem item = ConversationEngine.getInstance().getUserItemOrFetch(member.userRemoteId,engNameMode);
            if(item != null) {
                PinYinMatch.getPinyin(MK.service(IUser.class).getDisplayName(item.getUser()), pinyinName);
            }
            return pinyinName.get();
        }
    }

    /**
     * Higher dispOrder comes first, so 5 sorts before 3. For equal dispOrder the earlier join time
     * comes first, so joins at 100 and 200 keep that order. A null member's join time counts as 0.
     */
    public static class ManualOrderComparator implements Comparator<WwConversation.ConvMember> {

        public static long getJoinTime(WwConversation.ConvMember member) {
            if (member != null) {
                return member.joinTime;
            }
            return 0L;
        }

        @Override
        public int compare(WwConversation.ConvMember lMember, WwConversation.ConvMember rMember) {
            // 手动排序，倒序比较排序值
            if (lMember.dispOrder > rMember.dispOrder) {
                return -1;
            }
            if (lMember.dispOrder < rMember.dispOrder) {
                return 1;
            }
            // 排序值相同时，比较加入时间，顺序插入
            long diff = getJoinTime(lMember) - getJoinTime(rMember);
            if (diff > 0L) {
                return 1;
            }
            if (diff < 0L) {
                return -1;
            }
            return 0;
        }
    }

    /**
     * Order goes by several steps. A null order sorts after a non-null one, and non-null orders
     * are never compared by value. The pinned item comes first when pinnedItemId is positive. Then
     * come uppercased pinyin names, blank names last and names starting with an ASCII letter ahead
     * of others. For example "LI" comes before "WANG", and "ZHANG" before "123".
     */
    public static class ContactItemComparator implements Comparator<IContactItem> {

        public long pinnedItemId = 0L;
        public long conversationId = 0L;

        public ContactItemComparator() {
        }

        public ContactItemComparator(long pinnedItemId, long conversationId) {
            this.pinnedItemId = pinnedItemId;
            this.conversationId = conversationId;
        }

        @Override
        public int compare(IContactItem lItem, IContactItem rItem) {
            // priority 是null的话，直接尾插
            Integer lPriority = lItem.getOrder();
            Integer rPriority = rItem.getOrder();

            // Integers are compared by reference here, but this block only returns when exactly
            // one side is null, so equal and unequal non-null values both go on to the checks
            // below.
            if (lPriority != rPriority) {
                if (lPriority == null) {
                    return 1;
                } else if (rPriority == null) {
                    return -1;
                }
            }

            if (pinnedItemId > 0 && pinnedItemId == lItem.getItemId()) {
                return -1;
            }

            if (pinnedItemId > 0 && pinnedItemId == rItem.getItemId()) {
                return 1;
            }

            String lPinyinName = getSortName(lItem);
            String rPinyinName = getSortName(rItem);
            if (StringUtils3.isBlankString(lPinyinName) && StringUtils3.isBlankString(rPinyinName)) {
                return 0;
            } else if (StringUtils3.isBlankString(lPinyinName)) {
                return 1;
            } else if (StringUtils3.isBlankString(rPinyinName)) {
                return -1;
            }
            char lChar = lPinyinName.length() > 0 ? lPinyinName.charAt(0) : ' ';
            char rChar = rPinyinName.length() > 0 ? rPinyinName.charAt(0) : ' ';
            if (isLetter(lChar) && !isLetter(rChar)) {
                return -1;
            }
            if (!isLetter(lChar) && isLetter(rChar)) {
                return 1;
            }
            return lPinyinName.compareTo(rPinyinName);
        }

        /**
         * Null for a null item or one with no user. The name comes from the conversation-specific
         * name when a user item exists and conversationId is not 0, and from the user's display
         * name otherwise; extendedMode comes from the conversation's list item.
         */
        public final String getSortName(IContactItem item) {
            do {
                if (item != null) {
                    if (item.getUser() == null) {
                        break;
                    }
                    AtomicReference<String> pinyinName = new AtomicReference<>();
                    ConversationItem contact = ConversationEngine.getInstance().findItemByRemoteId(conversationId);
                    boolean extendedMode = contact == null ? false : contact.isExtendedMode();
                    UserItem userItem = ConversationEngine.getInstance().getUserItemOrFetch(item.getUser().getRemoteId(), extendedMode);
                    PinYinMatch.getPinyin(userItem != null && conversationId != 0L ? userItem.getConversationName(new ConversationID(conversationId),false) : UserInfo.getUserDisplayName(item.getUser()), pinyinName);
                    if (pinyinName.get() != null) {
                        return pinyinName.get().toUpperCase();
                    }
                    break;
                }
            } while (false);
            return null;
        }

        /**
         * Only ASCII letters count, so pinyin starting with a digit or other character sorts after
         * letter-initial names.
         */
        public final boolean isLetter(char c) {
            return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
        }
    }

    /**
     * Never reports a blocked item for any input; isItemsBlocked does the real check.
     */
    public boolean getItemsBlocked(Context context, IContactItem[] items) {
        return false;
    }
}
