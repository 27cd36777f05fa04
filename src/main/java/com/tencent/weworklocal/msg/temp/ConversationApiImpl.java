/*
 * Implements the IConversation interface as a thin facade: nearly every method passes its
 * arguments unchanged to the ConversationEngine singleton or its static helpers, and some go
 * instead to GroupSettingEngine, UserItem, ConversationItem, StorageCleanConversationItem or one
 * of the two ConversationService classes. Only a few methods have logic of their own. One builds a
 * label from at most two member names. Two scan a conversation's members for someone other than
 * the login user who passes a customer-service, robot or external filter. Another turns id
 * collections into ConversationID collections, and a pair gathers users cache-first through
 * callbacks that may arrive at once or later. The class keeps no fields, so every piece of state
 * it reads or changes lives in the engines it calls.
 */
package com.tencent.weworklocal.msg.temp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.foundation.api.notification.NotificationInfo;
import com.tencent.wework.foundation.model.pb.LocalJNI;
import com.tencent.wework.foundation.model.pb.WwConversation;
import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.wework.msg.api.IConversation;
import com.tencent.wework.msg.controller.ConversationBackgroundSettingEntryActivity;
import com.tencent.wework.msg.controller.ConversationListFragment;
import com.tencent.wework.msg.controller.ConversationListFragmentV2;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.views.ConversationGroupLabelView;
import com.tencent.weworklocal.foundation.callback.Callback1;
import com.tencent.weworklocal.foundation.callback.Callback2;
import com.tencent.weworklocal.foundation.callback.GetWxRoomInviteInfoCallback;
import com.tencent.weworklocal.foundation.callback.ICommonConversationOperateCallback;
import com.tencent.weworklocal.foundation.callback.ICommonPbParsedDataCallback;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;
import com.tencent.weworklocal.foundation.callback.IConversationAddMemberCallback;
import com.tencent.weworklocal.foundation.callback.IConversationListCallback;
import com.tencent.weworklocal.foundation.callback.ICreateConversationCallback;
import com.tencent.weworklocal.foundation.callback.IFetchSessionListCallback;
import com.tencent.weworklocal.foundation.callback.IGetMainDepartmentWithUserCallback;
import com.tencent.weworklocal.foundation.callback.IGetNewerMessageCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.logic.ConversationService;
import com.tencent.weworklocal.foundation.model.BaseUser;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.model.Message;
import com.tencent.weworklocal.foundation.model.User;

import conv_proto.ConvProto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.ContactDetailAdapter;
import unnamed.ConversationItem2;
import unnamed.ConversationMember;
import unnamed.WeworkMember;
import unnamed.UserItem;
import unnamed.FriendsProvider;
import unnamed.ConversationItemBase;
import unnamed.StorageCleanConversationItem;
import unnamed.ResourceIds11;
import unnamed.FeatureSwitch;
import unnamed.IndexedValueListener;
import unnamed.EnterpriseMgrProvider;
import unnamed.GroupSettingEngine;
import unnamed.ConversationUserFilter;
import unnamed.MessageManager2;
import unnamed.Logger7;
import unnamed.SuccessCallback;
import unnamed.FeatureFlags4;
import unnamed.MailItem;
import unnamed.Pair2;
import unnamed.Pair3;

/**
 * Holds no fields of its own; each call reads or changes state owned by ConversationEngine,
 * GroupSettingEngine, MessageManager2 or the user and conversation helpers, so two instances
 * behave the same.
 */
public class ConversationApiImpl implements IConversation {

    /**
     * 成员是否为客服或机器人，成员为空时视为是
     */
    private boolean hasCustomerOrRobotMember(ConversationItem.MemberItem item) {
        // The null test runs first and the || operator stops there, so getUserId is never called
        // on a missing item. Because a missing item answers true, the scanning methods below skip
        // it as if it were filtered. Otherwise the id is tried against the inner customer-service
        // test first and then the group-robot test.
        return item == null
                || BaseUser.isInnerCustomerServer(item.getUserId()) || BaseUser.isGroupRobot(item.getUserId());
    }

    /**
     * 成员是否为外部联系人、客服或机器人，成员为空时视为是
     */
    private boolean isForbidenMember(ConversationItem.MemberItem item) {
        // Same filter as hasCustomerOrRobotMember, with one more rule that also rejects external
        // members. The null branch has to come first because every later test dereferences the
        // item.
        if (item == null) {
            return true;
        } else {
            // isExternal is read from the item before the two id-based BaseUser tests, and
            // evaluation stops at the first test that returns true.
            return item.isExternal() || BaseUser.isInnerCustomerServer(item.getUserId()) || BaseUser.isGroupRobot(item.getUserId());
        }
    }

    @Override
    public boolean CheckUserNeedChatApply(User user) {
        // Uses the service returned by getConversationService3, which is the same object
        // getConversationService hands to callers.
        return ConversationEngine.getConversationService3().CheckUserNeedChatApply(user);
    }

    @Override
    public void ReportStateAppTask1(ConversationID conversationId, WwOpenapi.ClickTaskcardBtn button, Message message, ICommonStringCallback callback) {
        // Nothing is returned here; any outcome reaches the caller only through callback, as
        // decided by ConversationEngine.reportAppEvent.
        ConversationEngine.reportAppEvent(conversationId, button, message, callback);
    }

    @Override
    public boolean checkConversationErrorCode(Context context, int errorCode, String errorMessage, Object... args) {
        // The varargs reach this method as an Object[] and are forwarded as that same array. The
        // boolean comes back from the engine untouched.
        return ConversationEngine.handleConversationErrorWithoutCallback(context, errorCode, errorMessage, args);
    }

    @Override
    public void checkConversationPermission(Context context, List<User> users, SuccessCallback callback) {
        // callback is handed over as is; whether it runs, and when, is decided by
        // checkSendPermissionAndRun, not here.
        ConversationEngine.checkSendPermissionAndRun(context, users, callback);
    }

    @Override
    public boolean checkMemberInviteFromWx_NoCheckWx(Context context, ConversationID conversationId, Boolean flag) {
        // flag is a boxed Boolean and may be null; it is forwarded without unboxing, so no
        // NullPointerException can arise in this method itself.
        return ConversationEngine.canOpenConversation(context, conversationId, flag);
    }

    @Override
    public boolean checkOtherMemberDeleted(long conversationId, ConversationUserFilter filter) {
        return ConversationEngine.checkMemberFilter(conversationId, filter);
    }

    @Override
    public boolean checkSelfRealNameForCreateExternalConversation(Context context, String name, ICommonResultCallback callback) {
        return ConversationEngine.checkSelfRealName(context, name, callback);
    }

    @Override
    public boolean checkUserForCreateConversation(Context context, Collection users, Runnable runnable) {
        return ConversationEngine.checkWeixinMembersAndConfirm(context, users, runnable);
    }

    @Override
    public void clearAtMeRedEnvelopeMessage(long conversationId) {
        ConversationEngine.getInstance().resetConversation(conversationId);
    }

    @Override
    public void clearAtMessage(long conversationId) {
        ConversationEngine.getInstance().clearAtMention(conversationId);
    }

    @Override
    public void clearCache() {
        ConversationEngine.getInstance().clearCache();
    }

    @Override
    public void clearImportantContactMsg(long conversationId) {
        ConversationEngine.getInstance().clearImportantContactMsg(conversationId);
    }

    @Override
    public void clearReceiptionMessage(long conversationId) {
        ConversationEngine.getInstance().clearReceiptMode(conversationId);
    }

    @Override
    public String composeSenderName(long conversationId, long senderId) {
        return ConversationEngine.getConversationName(conversationId, senderId);
    }

    @Override
    public Collection<ConversationID> convert(Collection<Long> ids) {
        // The result mirrors the input's kind. A Set input yields a HashSet and any other
        // collection yields an ArrayList, which keeps order and duplicates. For example, the set
        // {3, 7} gives a HashSet of ConversationID(3) and ConversationID(7), while the list [5, 5]
        // gives an ArrayList holding ConversationID(5) twice. A null input is not a Set, so it
        // takes the ArrayList branch.
        Collection result = null;
        if (ids instanceof Set) {
            result = new HashSet(WwUtil.getSize(ids));
        } else {
            result = new ArrayList(WwUtil.getSize(ids));
        }
        // When WwUtil.isEmpty reports no elements, the loop is skipped and the new empty
        // collection is returned, so the caller gets an empty collection, not null.
        if (!WwUtil.isEmpty(ids)) {
            Iterator iterator = ids.iterator();

            while (iterator.hasNext()) {
                // Each element is unboxed from Long before wrapping, so a null element inside the
                // collection throws NullPointerException at this cast.
                long item = ((Long) iterator.next());
                ((Collection) result).add(new ConversationID(item));
            }
        }

        return (Collection) result;
    }

    @Override
    public ConversationItem2 create(Conversation conversation) {
        return ConversationItem.fromConversation(conversation);
    }

    @Override
    public MailItem createCloudDiskSettingStorageCleanConversationItem() {
        // This and the other three storage-clean factories (favourites, mail, and one built from a
        // given conversation) all come from StorageCleanConversationItem and are typed as
        // MailItem.
        return StorageCleanConversationItem.createCloudDiskItem();
    }

    @Override
    public void createConversation(User[] users, ICommonConversationOperateCallback callback) {
        // This class has five createConversation overloads. This one takes no name. The one taking
        // a name passes id 0 to the engine, and the IndexedValueListener one uses
        // createConversationAsync instead.
        ConversationEngine.getInstance().createConversation(users, callback);
    }

    @Override
    public MailItem createFavSettingStorageCleanConversationItem() {
        return StorageCleanConversationItem.createFavItem();
    }

    @Override
    public MailItem createMailSettingStorageCleanConversationItem() {
        return StorageCleanConversationItem.createMailItem();
    }

    @Override
    public void createOneExternalGroup(String name, long id, GetWxRoomInviteInfoCallback callback) {
        // Uses the imported weworklocal ConversationService. isConvLoadOptiEnabled instead names
        // the foundation.logic class of the same simple name in full, so the two are different
        // services.
        ConversationService.getService().createOneExternalGroup(name, id, callback);
    }

    @Override
    public MailItem createSettingStorageCleanConversationItem(Conversation conversation) {
        return StorageCleanConversationItem.createItem(conversation);
    }

    @Override
    public void createSpecialConversation(int type, long id, IndexedValueListener listener) {
        ConversationEngine.createSpecialConversation(type, id, listener);
    }

    @Override
    public long estimateCurrentServerTime() {
        // estimateCurrentServerTime and getEstimateCurrentServerTime both return
        // ConversationEngine.getEstimatedServerTime, so either may be called with the same result.
        return ConversationEngine.getEstimatedServerTime();
    }

    @Override
    public void fetchConversationByKey(ConversationID conversationId, ICreateConversationCallback callback) {
        // Three overloads share this name. This one goes to the engine's fetchConversationByKey,
        // the one with a trailing boolean to fetchConversation, and the one with a leading Boolean
        // to fetchConversationByFlag. All of them answer only through callback.
        ConversationEngine.getInstance().fetchConversationByKey(conversationId, callback);
    }

    @Override
    public void fetchLocalConversationByKey(ConversationID conversationId, ICreateConversationCallback callback) {
        // Unlike fetchConversationByKey, this goes to the engine's fetchLocalConversation; the
        // result still arrives only through callback.
        ConversationEngine.getInstance().fetchLocalConversation(conversationId, callback);
    }

    @Override
    public void forceUpdateUsers(Collection<Long> ids, UserSceneType type, IGetUserByIdCallback callback) {
        // forceUpdateUsers and oldUpdateUsers forward the same three arguments to the same engine
        // method, so they behave identically. updateUsers with the same parameter types goes to
        // updateUsersWithCache instead.
        ConversationEngine.getInstance().oldUpdateUsers(ids, type, callback);
    }

    @Override
    public int getAppBadgeUnreadCount() {
        // Passes false to getBadgeUnreadCount; which count that flag selects is decided by the
        // engine.
        return ConversationEngine.getInstance().getBadgeUnreadCount(false);
    }

    @Override
    public void getAttachMessagesInAllConv(IGetNewerMessageCallback callback) {
        ConversationEngine.getConversationService3().getAttachMessagesInAllConv(callback);
    }

    @Override
    public List<IContactItem> getCollectionConvList() {
        return ConversationEngine.getInstance().getCollectionConversationList();
    }

    @Override
    public String getCollectionNames(ConversationItem2 conversationItem) {
        // The cast assumes the concrete type is ConversationItem; any other ConversationItem2
        // implementation fails here with ClassCastException.
        ConversationItem convItem = (ConversationItem) conversationItem;
        Set<ConversationMember> userInfoSet = convItem.getMemberSet();
        // A null or empty member set skips the whole build and the method returns an empty string,
        // never null.
        if (userInfoSet != null && userInfoSet.size() > 0) {
            StringBuilder subNameBuilder = new StringBuilder();
            // At most two names are shown. endLoopSize becomes the member count when there are one
            // or two members, so it equals min(2, size).
            int endLoopSize = 2;
            if (userInfoSet.size() <= endLoopSize) {
                endLoopSize = userInfoSet.size();
            }

            int index = 0;
            Iterator iterator = userInfoSet.iterator();

            while (iterator.hasNext()) {
                WeworkMember mailItemProxyUser = (ConversationMember) iterator.next();
                // The limit is checked before anything is appended, so the loop takes one element
                // past the last shown name and then stops.
                if (index >= endLoopSize) {
                    break;
                }

                // The login user is shown as the SELF_NAME resource only in a one-member set,
                // because endLoopSize is 1 only when size is 1. In larger sets the login user
                // appears under its display name like anyone else.
                if (mailItemProxyUser.isSelf() && 1 == endLoopSize) {
                    subNameBuilder.append(WwUtil.getString(ResourceIds11.SELF_NAME));
                    break;
                }

                subNameBuilder.append(mailItemProxyUser.getDisplayName());
                // The 、 separator goes only between names: with two names, index 0 appends it and
                // index 1 does not.
                if (index + 1 != endLoopSize) {
                    subNameBuilder.append("、");
                }
                ++index;
            }

            // The count suffix is added only beyond two members, and it is filled with the full
            // member count, not the number left out. For example, five members taken in set order
            // as A, B, C, D, E give A、B followed by MEMBER_COUNT_FORMAT formatted with 5. A single
            // member gives just one name with no suffix.
            if (userInfoSet.size() > endLoopSize) {
                subNameBuilder.append(String.format(WwUtil.getString(ResourceIds11.MEMBER_COUNT_FORMAT), userInfoSet.size()));
            }
            return subNameBuilder.toString();
        }
        return "";
    }

    @Override
    public Conversation getConversation(Object item) {
        // item is cast to ConversationItem, so any other object fails with ClassCastException.
        return ((ConversationItem) item).getConversation();
    }

    @Override
    public WwConversation.Conversation getConversationByRemoteId(long remoteId) {
        // There are two getConversationInfo lookups: this one takes the numeric remote id, and
        // getConversationBySessionId takes a String session id.
        return ConversationEngine.getInstance().getConversationInfo(remoteId);
    }

    @Override
    public WwConversation.Conversation getConversationBySessionId(String sessionId) {
        return ConversationEngine.getInstance().getConversationInfo(sessionId);
    }

    @Override
    public ConversationID getConversationID(Conversation conversation) {
        return ConversationItem.getConversationID(conversation);
    }

    @Override
    public ConversationItem2 getConversationItem(long conversationId) {
        // getConversationItem(long) and isSaasConversation both use findItemByRemoteId.
        // getConversationItemByRemoteId uses findItemInList, and the meeting-bar variant uses
        // findItemInSceneList, so the three lookups can answer differently for the same id.
        return ConversationEngine.getInstance().findItemByRemoteId(conversationId);
    }

    @Override
    public ConversationItem2 getConversationItemByRemoteId(long remoteId) {
        return ConversationEngine.getInstance().findItemInList(remoteId);
    }

    @Override
    public ConversationItem2 getConversationItemByRemoteIdUseMeetingBarCache(long remoteId) {
        return ConversationEngine.getInstance().findItemInSceneList(remoteId);
    }

    @Override
    public List<ConversationItem2> getConversationList() {
        // The double cast through the raw List only changes the static type and copies nothing;
        // the caller gets whatever list object getConversationItems2 returned.
        return (List<ConversationItem2>) (List) ConversationEngine.getInstance().getConversationItems2();
    }

    @Override
    public void getConversationListByKey(LocalJNI.ConversationKeyList keyList, IConversationListCallback callback) {
        ConversationEngine.getInstance().getConversationListByKey(keyList, callback);
    }

    @Override
    public int getConversationMemberCountLimit(boolean inCorpRoom) {
        // inCorpRoom chooses which of two system-info keys EnterpriseMgrProvider is asked for; the
        // limit numbers themselves come from there.
        return inCorpRoom ? EnterpriseMgrProvider.get().getSystemInfo("max_select_contact_count_in_corp_room") : EnterpriseMgrProvider.get().getSystemInfo("max_select_contact_count");
    }

    @Override
    public Set<ConversationMember> getConversationMemberList(long conversationId) {
        return ConversationEngine.getInstance().getConversationMembers(conversationId);
    }

    @Override
    public String getConversationNameByRemoteId(long remoteId) {
        return ConversationEngine.getInstance().getConversationTitleByRemoteId(remoteId);
    }

    @Override
    public String getConversationNickName(long userId, ConversationID conversationId) {
        return ConversationEngine.getInstance().getConversationDisplayName(userId, conversationId);
    }

    @Override
    public Pair2<String, Integer> getConversationNickNameWithType(long userId, ConversationID conversationId) {
        return ConversationEngine.getInstance().getConversationMapValue(userId, conversationId);
    }

    @Override
    public String getConversationPhotoPathByRemoteId(long remoteId) {
        return ConversationEngine.getInstance().getAvatarUrl(remoteId, false);
    }

    @Override
    public String getConversationSelfAvatarUrl(long conversationId, boolean flag) {
        return ConversationEngine.getInstance().getAvatarUrl(conversationId, flag);
    }

    @Override
    public ConversationService getConversationService() {
        return ConversationEngine.getConversationService3();
    }

    @Override
    public int getConversationType(ConversationID conversationId) {
        ConversationItem convItem = ConversationEngine.getInstance().findConversationItem2(conversationId);
        // Returns 0 when no item is found for the id, instead of throwing.
        return convItem != null ? convItem.getConversationType() : 0;
    }

    @Override
    public User getConversationUserById(long userId) {
        // This user lookup goes to GroupSettingEngine, whereas the getUser overloads go to
        // ConversationEngine.
        return GroupSettingEngine.getInstance().getUserById(userId);
    }

    @Override
    public long getConvsationId(Conversation conversation) {
        return ConversationItem.getConversationId(conversation);
    }

    @Override
    public long getConvsationRemoteId(Conversation conversation) {
        return ConversationItem.getRemoteId(conversation);
    }

    @Override
    public int getCreateExternalGroupMemberLimit() {
        // This and getExternalGroupMemberLimit both call getMemberLimit with null, so the two
        // always return the same value.
        return ConversationEngine.getMemberLimit(null);
    }

    @Override
    public List<IContactItem> getCrossConversationList() {
        return ConversationEngine.getInstance().getCrossConversationContactItems();
    }

    @Override
    public long getCurrentConversationId() {
        // The value is the engine's getLastUpdateSeq, the same value refreshConversationList
        // passes to MessageManager2.
        return ConversationEngine.getInstance().getLastUpdateSeq();
    }

    @Override
    public long getEstimateCurrentServerTime() {
        return ConversationEngine.getEstimatedServerTime();
    }

    @Override
    public List<IContactItem> getExternalConversationList() {
        return ConversationEngine.getInstance().getContactItems2();
    }

    @Override
    public int getExternalGroupAddMemberOnceLimit() {
        return ConversationEngine.getGroupAddMemberOneTimeLimit();
    }

    @Override
    public List<IContactItem> getExternalGroupConversationList() {
        return ConversationEngine.getInstance().getFilteredContactItems();
    }

    @Override
    public int getExternalGroupMemberLimit() {
        return ConversationEngine.getMemberLimit(null);
    }

    @Override
    public List<WwConversation.ConvMember> getGroupForbiddenSpeakMemberList() {
        return GroupSettingEngine.getInstance().getForbidSpeakMembers();
    }

    @Override
    public int getGroupMemberCountFilterAppAndRobot(long conversationId) {
        return ConversationEngine.getInstance().getConversationMsgState(conversationId);
    }

    @Override
    public List<WwConversation.ConvMember> getGroupUnForbiddenSpeakMemberList() {
        return GroupSettingEngine.getInstance().getUnForbidSpeakMembers();
    }

    @Override
    public int getImportantContactMsgUnreadCount() {
        return ConversationEngine.getInstance().getUnreadImportantMsgCount();
    }

    @Override
    public long getLocalId(WwConversation.Conversation conversation) {
        return ConversationItem.getLocalId(conversation);
    }

    @Override
    public long getMailConvLocalId() {
        return ConversationEngine.getSpecialConversationLocalId();
    }

    @Override
    public void getMainDepartment(IGetMainDepartmentWithUserCallback callback) {
        ConversationEngine.getMainDepartment(callback);
    }

    @Override
    public int getMemberCount(Conversation conversation) {
        return ConversationItem.getMemberCount(conversation);
    }

    @Override
    public void getMoreConversaiton(@ConversationGroupLabelView.MyGroupLabel int label, IFetchSessionListCallback callback) {
        ConversationEngine.getInstance().fetchSessionListByLabel(label, callback);
    }

    @Override
    public void getMoreSaasConversaiton(IFetchSessionListCallback callback) {
        ConversationEngine.getInstance().fetchSaasSessionList(callback);
    }

    @Override
    public int getNewRecommendNotifyConversationDisplayUnreadCount() {
        // When recommended friends are not supported, the display count is 0 without asking the
        // engine. Otherwise it equals getNewRecommendNotifyConversationUnreadCount.
        return !FriendsProvider.get().isSupportRecommendedFriends() ? 0 : this.getNewRecommendNotifyConversationUnreadCount();
    }

    @Override
    public int getNewRecommendNotifyConversationUnreadCount() {
        return ConversationEngine.getInstance().getNewRecommendNotifyConversationUnreadCount();
    }

    @Override
    public User getOtherUser(ConversationItem2 conversationItem) {
        return ConversationEngine.findOtherUser(conversationItem);
    }

    @Override
    public String getPhotoUrl(User user) {
        return UserItem.getPhotoUrl(user);
    }

    @Override
    public Intent getPushManagerIntent(NotificationInfo info) {
        return ConversationEngine.getInstance().getNotifyJumpIntent(info);
    }

    @Override
    public Pair3<Boolean, Integer> getSyncState() {
        return ConversationEngine.getInstance().getStatusCache();
    }

    @Override
    public String getTelephone(User user) {
        return UserItem.getTelephone(user);
    }

    @Override
    public WeworkMember getTemp(User user) {
        return UserItem.toMember(user);
    }

    @Override
    public int getTempImportantMsgUnreadCount() {
        return ConversationEngine.getInstance().getTempImportantMsgUnreadCount();
    }

    @Override
    public WeworkMember getUser(long userId) {
        return ConversationEngine.getInstance().getUserById2(userId);
    }

    @Override
    public WeworkMember getUserAbstractFromCache(long userId) {
        return ConversationEngine.getInstance().getUserItem(userId);
    }

    @Override
    public void getUserFromCachePreferred(long userId, Callback1<User> callback) {
        // handled makes callback fire at most once, whichever source answers first: the service
        // callback or the cached member returned by getUser.
        AtomicBoolean handled = new AtomicBoolean(false);
        // Scene type 999 with id 0 and flag false are passed to getUser. If the service callback
        // runs inside this call, before getUser returns, it sets handled and the cache branch
        // below is skipped.
        WeworkMember mailItemProxyUser = this.getUser(userId, new UserSceneType(999, 0L), (errorCode, users) -> {
            if (!handled.get()) {
                handled.set(true);
                Logger7.info("ConversationApiImpl", "getUserFromCachePreferred from service");
                // Only the first element of users is passed on. A non-zero errorCode or a null
                // array is logged, and the caller receives null.
                if (errorCode == 0 && users != null) {
                    callback.onResult(users[0]);
                } else {
                    Logger7.error("ConversationApiImpl", "getUser error", errorCode, WwUtil.toLogString(users));
                    callback.onResult(null);
                }
            }
        }, false);
        // The cached member is used only if it wraps a non-null User and the service has not
        // answered yet. On a cache miss nothing is delivered here, and the caller waits for the
        // service callback.
        if (mailItemProxyUser != null && mailItemProxyUser.getUser() != null && !handled.get()) {
            Logger7.info("ConversationApiImpl", "getUserFromCachePreferred from cache");
            // handled is set before onResult, so a service reply that arrives later is dropped and
            // callback is not called a second time.
            handled.set(true);
            callback.onResult(mailItemProxyUser.getUser());
        }

    }

    @Override
    public long getUserId(User user) {
        return UserItem.getUserId(user);
    }

    @Override
    public String getUserName(long userId, long conversationId, boolean flag) {
        return ConversationEngine.getInstance().resolveConversationTitle(userId, conversationId, flag);
    }

    @Override
    public String getUserNameWithCorpIfNeeded(long userId, ConversationID conversationId, String name) {
        return ConversationEngine.getInstance().getConversationDisplayName(userId, conversationId, name);
    }

    @Override
    public String getUserNameWithoutUpdate(long userId, int scene, long conversationId, boolean flag) {
        return ConversationEngine.getInstance().getDisplayNameSimple(userId, scene, conversationId, flag);
    }

    @Override
    public String getUserPhotoUrl(long userId) {
        return ConversationEngine.getInstance().getUserPhotoUrlOrFetch(userId, 0L);
    }

    @Override
    public String getUserPhotoUrlWithoutUpdate(long userId, UserSceneType userSceneType) {
        return ConversationEngine.getInstance().getAvatarUrl(userId, true);
    }

    @Override
    public User getUserWithoutUpate(long userId) {
        return ConversationEngine.getInstance().getUserById(userId);
    }

    @Override
    public void getUsersFromCachePreferred(long[] userIds, Callback2<User[], Boolean> callback) {
        // A null or empty id array is answered at once with a null array and hasMissing set to
        // true, without any lookup.
        if (userIds != null && userIds.length != 0) {
            // Results are stored by position, so the array keeps the order of userIds whatever
            // order the callbacks come back in.
            User[] mailItemProxyUsers = new User[userIds.length];
            // remaining counts down once per delivered result. For three ids it starts at 3, and
            // the report goes out from the callback that brings it to 0, whether that happens
            // during this loop or later.
            AtomicInteger remaining = new AtomicInteger(userIds.length);

            // Each id gets its own lookup and slot, so a duplicated id is fetched twice and fills
            // two positions.
            for (int i = 0; i < userIds.length; ++i) {
                // i is copied into an effectively final local so the lambda can capture the slot
                // it must fill.
                int index = i;
                this.getUserFromCachePreferred(userIds[i], (user) -> {
                    mailItemProxyUsers[index] = user;
                    // The report is sent once every index has delivered its result. A slot
                    // whose lookup gave null counts as missing.
                    if (remaining.decrementAndGet() == 0) {
                        User[] result = mailItemProxyUsers;
                        int length = result.length;
                        // true when at least one user could not be loaded
                        boolean hasMissing = false;

                        // Stops at the first empty slot; for example [u1, null, u3] sets
                        // hasMissing at j = 1.
                        for (int j = 0; j < length; ++j) {
                            User current = result[j];
                            if (current == null) {
                                hasMissing = true;
                                break;
                            }
                        }

                        // The same array that was filled in place is handed over, with null left
                        // in every slot whose lookup failed.
                        callback.onResult(mailItemProxyUsers, hasMissing);
                    }

                });
            }

        } else {
            callback.onResult(null, true);
        }
    }

    @Override
    public int getWechatInterflowGenernalBigGroupMemberCountThreshold(boolean flag) {
        return 0;
    }

    @Override
    public int getWechatInterflowGroupMemberCountThreshold(ConversationID conversationId) {
        return ConversationEngine.getRoomInviteThreshold(conversationId);
    }

    @Override
    public int get_USER_INFO_FECTCH_INTERVAL() {
        return 0;
    }

    @Override
    public boolean handleChatPermissionWithHiddenChatType(Context context, int type, String message, User user, boolean flag, Runnable runnable) {
        return ConversationEngine.handleChatPermissionWithHiddenType(context, type, message, user, flag, runnable);
    }

    @Override
    public boolean hasCollectionConvFolder() {
        return ConversationEngine.getInstance().hasUnreadMessages();
    }

    @Override
    public boolean hasConversationWatermark(long conversationId) {
        return ConversationEngine.getInstance().hasConversationWatermark(conversationId);
    }

    @Override
    public boolean hasExtralMember(long conversationId) {
        return ConversationEngine.getInstance().isConversationMarked(conversationId);
    }

    @Override
    public boolean hasMoreConversation(boolean flag) {
        return ConversationEngine.getInstance().hasUnreadItems(flag);
    }

    @Override
    public boolean hasNewRecommendNotifyConversation() {
        return ConversationEngine.getInstance().hasNewRecommendNotifyConversation();
    }

    @Override
    public boolean hasValidMember_filterCustomerAndRobot(ConversationItem2 conversationItem) {
        // A null item answers false. This differs from the member helpers, where null counts as
        // filtered; here there is simply nothing to scan.
        if (conversationItem == null) {
            return false;
        } else {
            boolean found = false;
            // Converts the interface to the concrete item so its member items can be walked.
            ConversationItem convItem = ConversationItem.toConversationItem(conversationItem);
            Collection memberItemCollection = convItem.getMemberItems();
            Iterator iterator = memberItemCollection.iterator();

            while (iterator.hasNext()) {
                ConversationItem.MemberItem memberItem = (ConversationItem.MemberItem) iterator.next();
                // Returns true at the first member who is neither the login user nor customer
                // service or a robot. The helper runs first, so a null member makes the && stop
                // before isSelf is called. For example, [self, robot] gives false and [self,
                // robot, colleague] gives true at the third member.
                if (!this.hasCustomerOrRobotMember(memberItem) && !memberItem.isSelf()) {
                    found = true;
                    break;
                }
            }

            return found;
        }
    }

    @Override
    public boolean hasValid_ForToDoSelectUser(ConversationItem2 conversationItem) {
        if (conversationItem == null) {
            return false;
        } else {
            boolean found = false;
            ConversationItem convItem = ConversationItem.toConversationItem(conversationItem);
            Collection memberItemCollection = convItem.getMemberItems();
            Iterator iterator = memberItemCollection.iterator();

            while (iterator.hasNext()) {
                ConversationItem.MemberItem memberItem = (ConversationItem.MemberItem) iterator.next();
                // Stricter than hasValidMember_filterCustomerAndRobot because external members are
                // rejected too. A conversation holding only the login user and external contacts
                // therefore answers false here but true there.
                if (!this.isForbidenMember(memberItem) && !memberItem.isSelf()) {
                    found = true;
                    break;
                }
            }

            return found;
        }
    }

    @Override
    public void hideAllConversation(Fragment fragment, boolean hide) {
        // Only a ConversationListFragmentV2 gets the flag; a fragment of any other class is left
        // unchanged, and no error is raised.
        if (fragment instanceof ConversationListFragmentV2) {
            ((ConversationListFragmentV2) fragment).setDelegateFlag(hide);
        }
    }

    @Override
    public void hideConversation(long conversationId) {
        ConversationEngine.getInstance().hideConversation(conversationId);
    }

    @Override
    public void init() {
        ConversationEngine.getInstance().initObservers();
    }

    @Override
    public void initSaasConversationList() {
        ConversationEngine.getInstance().initSaasConversationList();
    }

    @Override
    public void inviteMemberFromWx(SuperActivity activity, long conversationId) {
        ConversationEngine.getInstance().inviteMemberFromWx(activity, conversationId);
    }

    @Override
    public void inviteMemberFromWxWithHongBao(SuperActivity activity, long conversationId) {
        ConversationEngine.getInstance().inviteMemberForRedEnvelope(activity, conversationId);
    }

    @Override
    public void inviteMemberFromWx_NoCheckWx(SuperActivity activity, long conversationId, Boolean flag, GetWxRoomInviteInfoCallback callback) {
        ConversationEngine.getInstance().inviteMemberFromWxWithCallback(activity, conversationId, flag, callback);
    }

    @Override
    public boolean isConvLoadOptiEnabled() {
        if (FeatureSwitch.isConvLoadOptSupported()) {
            // This is the foundation.logic ConversationService, named in full to keep it apart
            // from the imported weworklocal class.
            com.tencent.wework.foundation.logic.ConversationService service = com.tencent.wework.foundation.logic.ConversationService.getService();
            // True only when the feature switch allows it, the service exists, and user load
            // optimisation is not disabled. A null service answers false.
            if (service != null && !service.IsUserLoadOptDisabled()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean isConversationInitializing() {
        return ConversationEngine.getInstance().isReady();
    }

    @Override
    public boolean isConversationListFragment(Fragment fragment) {
        // The flag chooses which fragment class is recognised: ConversationListFragmentV2 when
        // CONV_LIST_V2 is on, otherwise ConversationListFragment. The flag is read again on each
        // call.
        if (FeatureFlags4.CONV_LIST_V2.get()) {
            return fragment instanceof ConversationListFragmentV2;
        } else {
            return fragment instanceof ConversationListFragment;
        }
    }

    @Override
    public boolean isCrossDeployConv(long conversationId) {
        return ConversationEngine.getInstance().isItemFolded(conversationId);
    }

    @Override
    public boolean isExternal(long conversationId) {
        return ConversationEngine.getInstance().isExternalConversation2(conversationId);
    }

    @Override
    public boolean isExternalChatId(String chatId) {
        return ConversationEngine.isWeworkUserId(chatId);
    }

    @Override
    public boolean isExternalGroup(Conversation conversation) {
        return ConversationItem.isExternalGroup(conversation);
    }

    @Override
    public boolean isFirstMemberCustomerAndRobot(ConversationItem2 conversationItem) {
        if (conversationItem == null) {
            return false;
        } else {
            ConversationItem convItem = ConversationItem.toConversationItem(conversationItem);
            ConversationItem.MemberItem item = convItem.getFirstMember(false);
            return this.hasCustomerOrRobotMember(item);
        }
    }

    @Override
    public boolean isFirstMemberForbiden(ConversationItem2 conversationItem) {
        if (conversationItem == null) {
            return false;
        } else {
            ConversationItem convItem = ConversationItem.toConversationItem(conversationItem);
            ConversationItem.MemberItem item = convItem.getFirstMember(false);
            return this.isForbidenMember(item);
        }
    }

    @Override
    public boolean isForeigner(UserInfo userInfo) {
        return ContactDetailAdapter.isOtherCorpUser(userInfo);
    }

    @Override
    public boolean isForceSupportToolBar() {
        return false;
    }

    @Override
    public boolean isGroup(int type) {
        return ConversationItemBase.isSingleChat(type);
    }

    @Override
    public boolean isGroupConversation(long conversationId) {
        return ConversationEngine.getInstance().isConversationMuted2(conversationId);
    }

    @Override
    public boolean isGroupForbiddenSpeakAll() {
        return GroupSettingEngine.getInstance().isExternalFlagSet();
    }

    @Override
    public boolean isInactiveConversation(long conversationId) {
        return ConversationEngine.getInstance().isConversationPinned2(conversationId);
    }

    @Override
    public boolean isInvalid(User user) {
        return false;
    }

    @Override
    public boolean isJobBlank(long userId) {
        return UserItem.isJobBlank(userId);
    }

    @Override
    public boolean isNickNameBlank(long userId) {
        return UserItem.isNickNameBlank(userId);
    }

    @Override
    public boolean isOpenWxRoomInvite() {
        return ConversationEngine.isWxRoomInviteEnabled();
    }

    @Override
    public boolean isSaasConversation(long conversationId) {
        ConversationItem convItem = ConversationEngine.getInstance().findItemByRemoteId(conversationId);
        // An id with no item answers false rather than throwing.
        return convItem != null && convItem.isSaas();
    }

    @Override
    public boolean isSameCorp(User user) {
        return UserItem.isSameCorp(user);
    }

    @Override
    public boolean isSelf(User user) {
        return UserItem.isSelf(user);
    }

    @Override
    public boolean isSelfExist(long conversationId) {
        return ConversationEngine.getInstance().isConversationActive(conversationId);
    }

    @Override
    public boolean isSelfGroupCreator() {
        return GroupSettingEngine.getInstance().isLoginUserOwner();
    }

    @Override
    public boolean isSingleConversation(long conversationId) {
        return ConversationEngine.getInstance().isConversationActive2(conversationId);
    }

    @Override
    public boolean isSupportReceiptMode(int mode) {
        return ConversationEngine.isMeetingModeEnabled(mode);
    }

    @Override
    public boolean isSupportReceiptionEntry() {
        return ConversationEngine.canAddReceipt();
    }

    @Override
    public boolean isUserDeleted(long userId) {
        return UserItem.isUserDeleted(userId);
    }

    @Override
    public boolean isValidConversationType(int type) {
        // The three type checks are tried in order and evaluation stops at the first one that
        // accepts the type.
        return ConversationItemBase.isSingleChat(type) || ConversationItem.isSupportedType(type) || ConversationItem.isSpecialType(type);
    }

    @Override
    public boolean isWechat(Conversation conversation) {
        return ConversationItem.isWechat(conversation);
    }

    @Override
    public boolean isWeworkTeam(long conversationId) {
        return ConversationItem.isWeworkTeam(conversationId);
    }

    @Override
    public boolean isWholeStaffConversation(long conversationId) {
        return ConversationEngine.getInstance().isItemSelected(conversationId);
    }

    @Override
    public long localIdToRemoteId(long localId) {
        return ConversationEngine.getInstance().getRemoteConversationId(localId);
    }

    @Override
    public int keyFromMeSettingOfConversationBackgroundSettingEntryActivity() {
        return 2;
    }

    @Override
    public Intent obtainIntent_ConversationBackgroundSettingEntryActivity(Context context, int key, long conversationId) {
        return ConversationBackgroundSettingEntryActivity.obtainIntent(context, key, conversationId);
    }

    @Override
    public void oldUpdateUsers(Collection<Long> ids, UserSceneType type, IGetUserByIdCallback callback) {
        ConversationEngine.getInstance().oldUpdateUsers(ids, type, callback);
    }

    @Override
    public void prepareAllUsersOnce(ConversationID conversationId) {
        ConversationEngine.getInstance().refreshItemIfNeeded(conversationId);
    }

    @Override
    public void refreshConversationList() {
        // Queues an idle refresh with argument 17 and a normal refresh. After both are queued, it
        // reads the engine's last update sequence for MessageManager2 to refresh message content.
        ConversationEngine.getInstance().scheduleIdleRefresh(17);
        ConversationEngine.getInstance().scheduleRefresh();
        MessageManager2.getInstance().refreshMessageContent(ConversationEngine.getInstance().getLastUpdateSeq());
    }

    @Override
    public void removeConversation(long conversationId) {
        ConversationEngine.getInstance().addMarkedConversation(conversationId);
    }

    @Override
    public void reportCrashLog() {
        ConversationEngine.getInstance().reportCrashLog();
    }

    @Override
    public Conversation sInviteConv() {
        return ConversationEngine.takePendingConversation();
    }

    @Override
    public void sendInvitation(Context context, Conversation conversation, User[] users, IConversationAddMemberCallback callback) {
        ConversationEngine.sendInvitationWithProgress(context, conversation, users, callback);
    }

    @Override
    public void setConversation(long conversationId) {
        // Loads the conversation into GroupSettingEngine. The GroupSettingEngine-backed methods
        // here that take no id of their own (the forbidden-speak lists, isSelfGroupCreator,
        // isGroupForbiddenSpeakAll, the no-argument getConversationMemberList and isExternal)
        // answer from that engine's state.
        GroupSettingEngine.getInstance().loadConversation(conversationId);
    }

    @Override
    public void setConversationInitializing(boolean initializing) {
        ConversationEngine.getInstance().setUpdatePaused(initializing);
    }

    @Override
    public void setSupportReceiptMode(boolean support) {
        // Writes the engine's static field directly, so the setting is shared by every
        // ConversationEngine user rather than held by this object.
        ConversationEngine.sSupportReceiptMode = support;
    }

    @Override
    public void setSupportReceiptionEntry(boolean support) {
        // Also a direct static write, so it applies wherever ConversationEngine is used.
        ConversationEngine.sSupportReceiptionEntry = support;
    }

    @Override
    public void setTempImportantMsgUnreadCount(boolean flag) {
        ConversationEngine.getInstance().updateLoadMoreCount(flag);
    }

    @Override
    public void showCalendarNotifation(Intent intent, String tag, CharSequence title, String ticker, CharSequence content, long time, int notificationId, long conversationId, boolean flag) {
        // Calendar notifications use the showMessageNotification overload that takes a ticker
        // string and no list of lines.
        ConversationEngine.getInstance().showMessageNotification(intent, tag, title, ticker, content, time, notificationId, conversationId, flag);
    }

    @Override
    public void showCorpMaxExternalRoomLimitDialog(Context context, String message) {
        ConversationEngine.showExternalRoomLimitDialog(context, message);
    }

    @Override
    public void showCorpMaxExternalRoomLimitDialog(Context context, String message, ICommonPbParsedDataCallback<Object> callback) {
    }

    @Override
    public void showCrmRoomLimitDialog(Context context, String message) {
        ConversationEngine.showExternalRoomLimitTip(context, message);
    }

    @Override
    public void showCrmRoomLimitDialog(Context context, String message, ICommonPbParsedDataCallback<Object> callback) {
    }

    @Override
    public void showMessageNotifation(Intent intent, String tag, CharSequence title, CharSequence content, List<String> lines, long time, int notificationId, long conversationId, boolean firstFlag, boolean secondFlag) {
        // Message notifications use the other showMessageNotification overload, which takes a list
        // of lines and two flags and no ticker.
        ConversationEngine.getInstance().showMessageNotification(intent, tag, title, content, lines, time, notificationId, conversationId, firstFlag, secondFlag);
    }

    @Override
    public void sortConvList(List<? extends IContactItem> list) {
        ConversationEngine.sortConversationRows(list);
    }

    @Override
    public List<WwConversation.ConvMember> sortConversationMemberByManualComparator(List<WwConversation.ConvMember> members) {
        return GroupSettingEngine.sortMembersByManualOrder(members);
    }

    @Override
    public void startOpenApiConversation(Activity activity, long conversationId, int type) {
        ConversationEngine.startOpenApiConversation(activity, conversationId, type);
    }

    @Override
    public void startOpenApiConversation(long conversationId) {
        ConversationEngine.notifyConversationChanged(conversationId);
    }

    @Override
    public void startWechatAppNotificationDetailActivity(Context context, long id, String firstText, String secondText, String thirdText, String fourthText, int firstValue, int secondValue) {
    }

    @Override
    public void supplementConversationCache(Conversation[] conversations) {
        // There are three cache-update entry points, each going to its own engine method:
        // updateConversations, updateConversations2 and updateConversationsWithFlag.
        ConversationEngine.getInstance().updateConversations(conversations);
    }

    @Override
    public void updateConversationCache(Conversation[] conversations) {
        ConversationEngine.getInstance().updateConversations2(conversations);
    }

    @Override
    public void updateConversationCache(Conversation[] conversations, boolean flag) {
        ConversationEngine.getInstance().updateConversationsWithFlag(conversations, flag);
    }

    @Override
    public void updateUnsupportMessageTips(boolean flag) {
        ConversationEngine.loadUnknownMsgTips(flag);
    }

    @Override
    public User updateUser(long userId, UserSceneType type, boolean flag) {
        return ConversationEngine.getInstance().getUserWithUpdate(userId, type, flag);
    }

    @Override
    public WeworkMember updateUserCache(User user, long conversationId) {
        return ConversationEngine.getInstance().updateUserCache(user, conversationId);
    }

    @Override
    public void updateUsers(long[] userIds, long conversationId, IGetUserByIdCallback callback) {
        ConversationEngine.getInstance().loadUsers(userIds, conversationId, callback);
    }

    @Override
    public void updateUsers(long[] ids, UserSceneType type, boolean flag) {
        ConversationEngine.getInstance().refreshUsersByIds(ids, type, flag);
    }

    @Override
    public void createConversation(User[] users, IndexedValueListener listener) {
        ConversationEngine.getInstance().createConversationAsync(users, listener);
    }

    @Override
    public void createConversation(User[] users, String name, ICommonConversationOperateCallback callback) {
        // Puts name first and fixes id at 0 when calling the engine, which makes it the same as
        // the four-argument overload below called with id 0.
        ConversationEngine.getInstance().createConversation(name, users, 0L, callback);
    }

    @Override
    public void fetchConversationByKey(ConversationID conversationId, ICreateConversationCallback callback, boolean flag) {
        ConversationEngine.getInstance().fetchConversation(conversationId, callback, flag);
    }

    @Override
    public void fetchConversationByKey(Boolean flag, ConversationID conversationId, ICreateConversationCallback callback) {
        ConversationEngine.getInstance().fetchConversationByFlag(flag, conversationId, callback);
    }

    @Override
    public Conversation getConversation(ConversationID conversationId) {
        ConversationItem convItem = ConversationEngine.getInstance().findConversationItem2(conversationId);
        // Returns null rather than throwing when no item matches conversationId.
        return convItem != null ? convItem.getConversation() : null;
    }

    @Override
    public ConversationItem2 getConversationItem(ConversationID conversationId) {
        // Same findConversationItem2 lookup as getConversationType and
        // getConversation(ConversationID), so all three agree on whether the item exists.
        return ConversationEngine.getInstance().findConversationItem2(conversationId);
    }

    @Override
    public ConversationItem2 getConversationItem(Conversation conversation) {
        // Goes to the engine's getOrCreateItem, so this overload takes a Conversation object
        // rather than an id.
        return ConversationEngine.getInstance().getOrCreateItem(conversation);
    }

    @Override
    public ConversationItem2 getConversationItem(int type, long id) {
        // This overload takes a type and id and goes to getOrLoadConversationItem; the overload
        // with an extra remoteId goes to the engine's getConversationItem instead.
        return ConversationEngine.getInstance().getOrLoadConversationItem(type, id);
    }

    @Override
    public ConversationItem2 getConversationItem(int type, long id, long remoteId) {
        return ConversationEngine.getInstance().getConversationItem(type, id, remoteId);
    }

    @Override
    public List<IContactItem> getConversationMemberList() {
        return GroupSettingEngine.getInstance().getContactItems();
    }

    @Override
    public String getGeneralNumberUseComma(User user) {
        return null;
    }

    @Override
    public WeworkMember getUser(long userId, long conversationId) {
        return ConversationEngine.getInstance().getUser(userId, conversationId);
    }

    @Override
    public WeworkMember getUser(long userId, long conversationId, boolean flag, IGetUserByIdCallback callback) {
        // Both the flag and callback are forwarded with the two ids to getUserInternal. The
        // synchronous return and any later callback answer come from the engine.
        return ConversationEngine.getInstance().getUserInternal(userId, conversationId, flag, callback);
    }

    @Override
    public WeworkMember getUser(long userId, UserSceneType type, IGetUserByIdCallback callback, boolean flag) {
        // getUserFromCachePreferred relies on this overload, using its return value and its
        // callback as two possible sources for the same user.
        return ConversationEngine.getInstance().getUserByScene(userId, type, callback, flag);
    }

    @Override
    public WeworkMember getUser(long userId, ConversationID conversationId, IGetUserByIdCallback callback) {
        return null;
    }

    @Override
    public WeworkMember getUserAbstractFromCache(long userId, boolean flag) {
        // The flag turns this into getUserItemOrFetch, whereas the one-argument overload uses
        // getUserItem.
        return ConversationEngine.getInstance().getUserItemOrFetch(userId, flag);
    }

    @Override
    public String getUserName(long userId, long conversationId) {
        return ConversationEngine.getInstance().getConversationTitle(userId, conversationId);
    }

    @Override
    public String getUserName(long userId, long conversationId, boolean flag, int scene) {
        // The scene argument comes last here, but the engine's getDisplayNameAsync receives all
        // four values in the same order.
        return ConversationEngine.getInstance().getDisplayNameAsync(userId, conversationId, flag, scene);
    }

    @Override
    public boolean isExternal() {
        // Takes no id and answers from GroupSettingEngine's state, the engine that setConversation
        // loads.
        return GroupSettingEngine.getInstance().isOutContact();
    }

    @Override
    public boolean isExternal(User user) {
        return UserItem.isExternal(user);
    }

    @Override
    public boolean isExternalGroup(long conversationId) {
        return ConversationEngine.getInstance().isConversationEnabled(conversationId);
    }

    @Override
    public boolean isSameCorp(long userId) {
        return UserItem.isSameCorp(userId);
    }

    @Override
    public boolean isSelf(long userId) {
        return UserItem.isSelf(userId);
    }

    @Override
    public void updateUsers(Collection<Long> ids, UserSceneType type, IGetUserByIdCallback callback) {
        // Has the same parameters as forceUpdateUsers but goes to updateUsersWithCache rather than
        // oldUpdateUsers.
        ConversationEngine.getInstance().updateUsersWithCache(ids, type, callback);
    }

    @Override
    public void updateUsers(User[] users, long conversationId, boolean flag) {
        ConversationEngine.getInstance().updateUsers(users, conversationId, flag);
    }

    @Override
    public void createConversation(String name, User[] users, long id, ICommonConversationOperateCallback callback) {
        ConversationEngine.getInstance().createConversation(name, users, id, callback);
    }

    @Override
    public void createConversation(String name, User[] users, long id, ICommonConversationOperateCallback callback, boolean firstFlag, ConvProto.CustomUserList customUserList, boolean secondFlag, boolean thirdFlag, int type, int[] extraTypes) {
        // All ten arguments are passed in the same order to createConversationWithList.
        ConversationEngine.getInstance().createConversationWithList(name, users, id, callback, firstFlag, customUserList, secondFlag, thirdFlag, type, extraTypes);
    }

    @Override
    public ConversationItem2 mockSpecialAppConvItem(int type) {
        return null;
    }
}
