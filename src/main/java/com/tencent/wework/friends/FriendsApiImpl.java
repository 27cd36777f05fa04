/*
 * Implements the IFriends interface as a thin facade over the friends module. Most methods forward
 * their arguments unchanged to static helpers such as FriendsAddManager, ContactGroupManager and
 * ContactNodeManager, or to the intent and start factories on the activity classes. The class
 * declares no fields, so any state it touches lives in those helpers, for example the static flag
 * set by setFromCustomerServiceTellAdmin. A few methods add their own logic before or after
 * forwarding. createGroupInfo and searchContact guard against a null callback,
 * getGroupOutContactList flattens grouped results into one list, isSupportRecommendedFriends
 * combines a feature switch with a profile setting, and trimSearchKeyIfNeed strips spaces from
 * keywords shaped like a spaced phone number.
 */
package com.tencent.wework.friends;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.LongSparseArray;

import androidx.annotation.NonNull;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.model.FriendAddType;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.customerservice.api.CustomerTagItem;
import com.tencent.wework.foundation.model.pb.Contact;
import com.tencent.wework.foundation.model.pb.GrandLogin;
import com.tencent.wework.foundation.model.pb.WwUserLabelid;
import com.tencent.wework.friends.api.FriendAddMenu3rdActivity_Params;
import com.tencent.wework.friends.api.FriendSearchResultActivity_Param;
import com.tencent.wework.friends.api.FriendsAddActivity_Params;
import com.tencent.wework.friends.api.IFriends;
import com.tencent.wework.friends.api.OutFriendListActivityKey;
import com.tencent.wework.friends.api.WechatContactSendVerifyActivity_Params;
import com.tencent.wework.friends.controller.CustomerTagContactsListActivity;
import com.tencent.wework.friends.controller.FriendAddMenu3rdActivity;
import com.tencent.wework.friends.controller.FriendAddTabActivity;
import com.tencent.wework.friends.controller.FriendAddVerifyActivity;
import com.tencent.wework.friends.controller.FriendsAddSearchResultsActivity;
import com.tencent.wework.friends.controller.FriendsAddActivity;
import com.tencent.wework.friends.controller.FriendsAddMenuActivity;
import com.tencent.wework.friends.controller.FriendsAddPrivacyCautionActivity;
import com.tencent.wework.friends.controller.FriendsShareWxCardActicity;
import com.tencent.wework.friends.controller.OutFriendListActivity;
import com.tencent.wework.friends.controller.QRCodeVisitingCardActivity;
import com.tencent.wework.friends.controller.WechatContactSendVerifyActivity;
import com.tencent.wework.friends.controller.WechatFriendAddVerifyActivity;
import com.tencent.wework.friends.views.FriendsAddCommonTipsDialog;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.wework.foundation.model.pb.Contactgroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AcceptApplicationCallback;
import unnamed.SearchContactCallback2;
import unnamed.FriendsProvider;
import unnamed.ValueCallback3;
import unnamed.StringUtils3;
import unnamed.CommonTipsDialogCallback;
import unnamed.ContactListCallback;
import unnamed.MatchedContactCallback;
import unnamed.FeatureSwitch;
import unnamed.MatchedContactListCallback;
import unnamed.ElectronicCardDataHelper;
import unnamed.ContactGroupManager;
import unnamed.ContactItemCorpComparator;
import unnamed.FriendsAddManager;
import unnamed.ContactNodeManager;
import unnamed.WechatFriendApplicationView;
import unnamed.ResourceIds28;
import unnamed.ConfigManager2;
import unnamed.ConversationManager2;
import unnamed.AdminListCallback;

/**
 * 对外：friends
 */
public class FriendsApiImpl implements IFriends {
    /**
     * Returns whatever ContactGroupManager holds for this one user's vid, while
     * getCacheContactGroupList below asks for the whole group list with no vid.
     */
    @Override
    public Contactgroup.ContactGroupInfoList GetUserCacheContactGroupInfo(long vid) {
        return ContactGroupManager.getUserContactGroupInfoList(vid);
    }

    @Override
    public void InviteFriendFromWx(Context context, ValueCallback3 callback) {
        FriendsAddManager.inviteFriendFromWx(context, callback);
    }

    @Override
    public void checkAcceptApplicationValidity(Context context, User user, AcceptApplicationCallback callback) {
        FriendsAddManager.checkAcceptApplicationValidity(context, user, callback);
    }

    @Override
    public boolean checkOutFriendValidity(Context context, User user, Runnable runnable) {
        return FriendsAddManager.checkUserValidityExternal(context, user, runnable);
    }

    @Override
    public boolean checkUserValidity(Context context, User user, Runnable runnable) {
        return FriendsAddManager.checkUserValidityInternal(context, user, runnable);
    }

    @Override
    public void createGroupInfo(String state, User[] users, ICommonResultCallback callback) {
        // The lambda sits between the manager and the caller so that a null callback is tolerated.
        // The result ret is handed on untouched, and the group is still created when nobody
        // listens.
        ContactGroupManager.createContactGroup(state, users, ret -> {
            if (callback == null) return;
            callback.onResult(ret);
        });
    }

    @Override
    public void doCancle_ElectronicCardDataHelper() {
        // Cancelling maps to reloading the current card id from the shared
        // ElectronicCardDataHelper instance. It is the counterpart of the save that doCommit
        // performs on the same instance.
        ElectronicCardDataHelper.getInstance().loadCurrentCardId();
    }

    @Override
    public void doCommit_ElectronicCardDataHelper() {
        ElectronicCardDataHelper.getInstance().saveCurrentCardId();
    }

    @Override
    public void geToExpansionPersonalContactLimit(@NonNull Context context) {
        FriendsAddManager.openCustomerExpansionPage(context);
    }

    @Override
    public void getBlackContactList(ContactListCallback callback) {
        ContactGroupManager.getBlackContactList(callback);
    }

    @Override
    public List<IContactItem> getCacheBlackContactList() {
        return ContactGroupManager.getCacheBlackContactList();
    }

    @Override
    public Contactgroup.ContactGroupInfoList getCacheContactGroupList() {
        return ContactGroupManager.getContactGroupInfoList();
    }

    @Override
    public Class<? extends Activity> getFriendAddActivityClass() {
        return FriendsAddActivity.class;
    }

    @Override
    public String getFriendAddApplicationGreet() {
        return FriendsAddManager.getAddFriendApplyGreet();
    }

    @Override
    public Class getFriendAddVerifyActivityClass() {
        return FriendAddVerifyActivity.class;
    }

    @Override
    public String getFriendCorpInformationSource(GrandLogin.CorpBriefInfo info, User user) {
        return FriendsAddManager.getFriendCorpInformationSource(info, user);
    }

    @Override
    public Class getFriendsAddMenuActivityClass() {
        return FriendsAddMenuActivity.class;
    }

    @Override
    public Class getFriendsAddPrivacyCautionActivityClass() {
        return FriendsAddPrivacyCautionActivity.class;
    }

    @Override
    public void getGroupOutContactList(int groupType, ContactListCallback callback) {
        // Adapts the grouped callback, which delivers a map keyed by group, to the flat
        // ContactListCallback that callers of this method expect.
        ContactGroupManager.getGroupedContactList(groupType, new ContactGroupManager.GroupedContactCallback() {
            @Override
            public void onGetGroupedOutContactList(int errorCode, HashMap<String, List<IContactItem>> outContactHashmap, String errmsg) {
                // An errorCode of 0 is treated as success, and every other code takes the failure
                // branch.
                if (errorCode == 0) {
                    List<IContactItem> list = new ArrayList<>();
                    // The lists from every map entry are concatenated in HashMap iteration order,
                    // so the order of groups in the result is not defined. For example, groups
                    // holding 2 and 3 contacts yield a single list of 5.
                    for (List<IContactItem> items : outContactHashmap.values()) {
                        list.addAll(items);
                    }
                    // The flattening runs even when callback is null; only the delivery is
                    // skipped.
                    if (callback != null) {
                        callback.onResult(errorCode, list, null);
                    }
                } else {
                    if (callback != null) {
                        // On failure the list is null, and the errmsg received from the group
                        // lookup is not forwarded, because the third argument is always null here.
                        callback.onResult(errorCode,null,null);
                    }
                }
            }
        });
    }

    @Override
    public void getMatchedContactList(int source, MatchedContactCallback callback) {
        ContactGroupManager.loadMatchedContactList(source, callback);
    }

    @Override
    public void getMatchedContactList(int type, MatchedContactListCallback callback) {

    }

    @Override
    public int getNewRecommendNum(int source) {
        return ContactGroupManager.getNewRecommendNum(source);
    }

    @Override
    public int getNewWorkmateNum() {
        return ContactGroupManager.getNewWorkmateNum();
    }

    @Override
    public int getOutFriendListSortType(int source) {
        return ContactGroupManager.getSortType(source);
    }

    @Override
    public int getResId_unable_add() {
        // Exposes a resource id held in ResourceIds28, so callers outside this module can use the
        // id without referencing that class.
        return ResourceIds28.unable_add;
    }

    @Override
    public int getString_friends_add_no_wechat_friend_new() {
        return ResourceIds28.friends_add_no_wechat_friend_new;
    }

    @Override
    public boolean isFilteredTag(LongSparseArray<HashSet<Long>> _filterTagIds, WwUserLabelid.ContactCustomerLabelId[] tags) {
        // The label filter is keyed by a long (held in the LongSparseArray) to a set of label ids.
        // The matching rule itself belongs to hasMatchingLabels.
        return FriendsAddManager.hasMatchingLabels(_filterTagIds, tags);
    }

    @Override
    public boolean isNotAddedOutFriend(long vid, long friendType) {
        return FriendsAddManager.isNotAddedOutFriend(vid, friendType);
    }

    @Override
    public boolean isOutFriend(long vid) {
        return FriendsAddManager.isOutFriend(vid);
    }

    @Override
    public boolean isSupportRecommendedCustomer() {
        // Both conditions must hold. Because && short-circuits, FriendsProvider is never consulted
        // when there is no new recommend notify conversation.
        return ConversationManager2.getInstance().hasNewRecommendNotifyConversation() && FriendsProvider.getInstance().isSupportRecommendedFriends();
    }

    @Override
    public boolean isSupportRecommendedFriends() {
        // When the feature switch is off, the method returns false without reading the profile
        // setting at all.
        if (!FeatureSwitch.isRecommendEnabled()) {
            return false;
        }

        // With the switch on, the answer is exactly the profile boolean stored under this key.
        boolean wechatIdCheck = ConfigManager2.getInstance().getProfileSetting().getBool("KEY_BOOL_RECOMMEND_WECHAT_CONTACT");
        return wechatIdCheck;
    }

    @Override
    public boolean isWorkMate(User user) {
        return FriendsAddManager.isWorkMate(user);
    }

    @Override
    public Intent obtainIntent_FriendAddMenu3rdActivity(Context context, FriendAddMenu3rdActivity_Params params) {
        return FriendAddMenu3rdActivity.obtainIntent(context, params);
    }

    @Override
    public Intent obtainIntent_FriendAddTabActivity(Context context, int pageType, int subPageType) {
        return FriendAddTabActivity.obtainIntent(context, pageType, subPageType);
    }

    @Override
    public Intent obtainIntent_FriendAddVerifyActivity(Context context, User user, FriendAddType addType, int verifySource, @NonNull Class<? extends Activity> clazz) {
        // clazz is required to be non-null and is passed into the intent factory along with the
        // user, add type and verify source.
        return FriendAddVerifyActivity.createIntent(context, user, addType, verifySource, clazz);
    }

    @Override
    public Intent obtainIntent_FriendsAddActivity(Context context, FriendsAddActivity_Params params) {
        return FriendsAddActivity.obtainIntent(context, params);
    }

    @Override
    public Intent obtainIntent_FriendsShareWxCardActicity(Context context) {
        return FriendsShareWxCardActicity.obtainIntent(context);
    }

    @Override
    public Intent obtainIntent_OutFriendListActivity(Context context, OutFriendListActivityKey.Params params) {
        return OutFriendListActivity.createIntent(context, params);
    }

    @Override
    public Intent obtainIntent_WechatContactSendVerifyActivity(Context context, WechatContactSendVerifyActivity_Params params,User user) {
        return WechatContactSendVerifyActivity.makeIntent(context, params, user);
    }

    @Override
    public void onPassApplyFriendAddException(Context context, int code, String tips, User user) {
        // Lets code outside this module route error codes from accepting a friend application into
        // the same handler that FriendsAddManager uses.
        FriendsAddManager.handleAddFriendError(context, code, tips, user);
    }

    @Override
    public void openSelectAdminList(SuperActivity activity, int requestCode, String show) {
        FriendsAddManager.openAdminList(activity, requestCode, show);
    }

    @Override
    public void openSelectAdminList(Activity activity, int requestCode, String show, AdminListCallback callback, com.tencent.wework.foundation.api.callback.ICommonResultCallback cb) {
         // Bridges two callback shapes. The manager's single-value result is forwarded as
         // onResult(ret, null), so the second argument always arrives as null.
         FriendsAddManager.openSelectAdminList(activity, requestCode, show, callback, ret -> cb.onResult(ret, null));
    }

    @Override
    public void openSelectAdminList(SuperActivity activity, int requestCode, String show, AdminListCallback callback) {

    }

    @Override
    public int parseVerifyResult(Intent data) {
        // Reads the result code out of the Intent returned by the verify activity. It pairs with
        // parseVerifyResultErrorMsg, which reads the message from the same Intent.
        return FriendAddVerifyActivity.parseVerifyResult(data);
    }

    @Override
    public String parseVerifyResultErrorMsg(Intent data) {
        return FriendAddVerifyActivity.parseVerifyErrorMsg(data);
    }

    @Override
    public boolean realNameCheck(Context context, UserInfo info, int requestCode, int verifySource, int corpFriendType) {
        // Returns the boolean from realNameCheck2. requestCode is passed along for any activity
        // result the check may start.
        return FriendsAddManager.realNameCheck2(context, info, requestCode, verifySource, corpFriendType);
    }

    @Override
    public void refreshContactNodes() {
        ContactNodeManager.refreshContactNodes();
    }

    @Override
    public void resetLastRefreshTime() {
        ContactNodeManager.resetLastRefreshTime();
    }

    @Override
    public void searchContact(int type, String key, boolean isFromAddFriend, SearchContactCallback2 callback) {
        // A null callback returns before any search starts, so no search work is done without a
        // receiver.
        if (callback == null) return;
        ContactNodeManager.searchContact(type, key, isFromAddFriend, callback);
    }

    @Override
    public void searchNetWorkContact(SuperActivity activity, String keyword) {
        // This overload fixes isSearchAddFriend to false and searchWordSource to 0. The
        // four-argument version below lets the caller choose both values.
        ContactNodeManager.openNetworkSearch(activity, keyword, false, 0);
    }

    @Override
    public void searchNetWorkContact(SuperActivity activity, String keyword, boolean isSearchAddFriend, int searchWordSource) {
        ContactNodeManager.openNetworkSearch(activity, keyword, isSearchAddFriend, searchWordSource);
    }

    @Override
    public void seeWxFriend(Context context, boolean needWrapMsg, int tryWxFriendSourceType) {
        FriendsAddManager.openAddFriendPageWithFlags(context, false, tryWxFriendSourceType);
    }

    @Override
    public boolean setFavoriteContact(UserInfo info, Boolean favoriteState) {
        // favoriteState is a boxed Boolean and is handed over as is. The meaning of a null value
        // is left to setContactFavorite2.
        return FriendsAddManager.setContactFavorite2(info, favoriteState);
    }

    @Override
    public void setFriendAddApplicationGreet(CharSequence text) {
        FriendsAddManager.setFriendAddApplyGreet(text);
    }

    @Override
    public void setFromCustomerServiceTellAdmin(boolean tellAdmin) {
        // Writes a static field on FriendsAddManager, so the value is shared by every later caller
        // until it is set again.
        FriendsAddManager.fromCustomerServiceTellAdmin = tellAdmin;
    }

    @Override
    public boolean setImportantContact(long vid, boolean isImportant) {
        // Important and star marks go to different helpers, setContactStarNew2 here and
        // setContactStar2 in setStarContact, although both take a vid and a boolean.
        return FriendsAddManager.setContactStarNew2(vid, isImportant);
    }

    @Override
    public void setOutFriendListSortType(int groupType, int sortType) {
        // The argument order flips here, because setSortType takes sortType first and groupType
        // second.
        ContactGroupManager.setSortType(sortType, groupType);
    }

    @Override
    public boolean setStarContact(long vid, boolean isStarContact) {
        return FriendsAddManager.setContactStar2(vid, isStarContact);
    }

    @Override
    public void setWechatFriendApplicationAcceptItemViewVisible(boolean visible) {
        // Sets a static visibility flag on WechatFriendApplicationView rather than on a specific
        // view instance.
        WechatFriendApplicationView.setAcceptItemViewVisible(visible);
    }

    @Override
    public void showCorpAuthLimitDialog(SuperActivity context, String harmonize, ICommonResultCallback callback) {
        FriendsAddManager.showCorpAuthDialog(context, harmonize, callback);
    }

    @Override
    public void showExpandCustomerLimitDialog(SuperActivity context, String vctoken) {
        FriendsAddManager.showCustomerLimitDialog(context, vctoken);
    }

    @Override
    public void showFriendsAddCommonTipsDialog(Context context, int titleResid, String tip, String leftBtnText, String rightBtnText, CommonTipsDialogCallback callback) {
        // Passes the title as a resource id and the tip and button labels as plain strings.
        FriendsAddCommonTipsDialog.show(context,titleResid,tip,leftBtnText,rightBtnText,callback);
    }

    @Override
    public void showNotAllowAddOutFriendDialog2(SuperActivity context) {
        FriendsAddManager.showNotAllowOutFriendTip(context);
    }

    @Override
    public void showOtherSideAddPermissionDialog(Context context, String showName) {
        FriendsAddManager.showOtherSideAddPermissionDialog(context, showName);
    }

    @Override
    public void showOtherSideRemovedDialog(Context context, long vid) {
        FriendsAddManager.showOtherSideRemovedDialog(context, vid);
    }

    @Override
    public void showQRCodeCard(Context context) {
        QRCodeVisitingCardActivity.showCard(context);
    }

    @Override
    public void showQRCodeCardWithOutScanMenu(Context context) {
        QRCodeVisitingCardActivity.showCardWithoutScanMenu(context);
    }

    @Override
    public void showSelfAddPermissionDialog(Context context) {
        FriendsAddManager.showSelfAddPermissionDialog(context);
    }

    @Override
    public String[] sortByCorpNameAndBuildAZIndex(List<IContactItem> items) {
        return new String[0];
    }

    @Override
    public <T extends IContactItem> String[] sortByNameAndBuildAZIndex(List<T> items) {
        // The cast goes through List<? extends IContactItem> because Java rejects a direct cast
        // from List<T> to List<IContactItem>. It is unchecked, and the same list object reaches
        // sortByName, which returns the A–Z index strings.
        return ContactGroupManager.sortByName((List<IContactItem>) (List<? extends IContactItem>) items);
    }

    @Override
    public void sort_ContactItemCorpComparator(List<IContactItem> data) {
        // Sorts the caller's list in place with ContactItemCorpComparator. Collections.sort is
        // stable, so items the comparator ranks equal keep their relative order.
        Collections.sort(data, new ContactItemCorpComparator());
    }

    @Override
    public void startCustomerTagListActivity(Context context, CustomerTagItem customerTagItem, int tagType) {
        CustomerTagContactsListActivity.start(context, customerTagItem, tagType);
    }

    @Override
    public void startFriendAddVerifyActivity(Context context, User user, int scanSchemaType, int entranceType, int corpFriendType, int verifySource) {
        // Each startFriendAddVerifyActivity overload maps onto a differently named static starter
        // on FriendAddVerifyActivity, chosen by which arguments the caller holds: entrance type,
        // extras Bundle, scan schema, ticket pair, or user only.
        FriendAddVerifyActivity.startWithEntrance(context, user, scanSchemaType, entranceType, corpFriendType, verifySource);
    }

    @Override
    public void startFriendAddVerifyActivity(Context context, User user, FriendAddType addType, int verifySource, int corpFriendType, int entranceType, Bundle bundle) {
        FriendAddVerifyActivity.startWithExtras(context,user,addType, verifySource,corpFriendType,entranceType,bundle);
    }

    @Override
    public void startFriendAddVerifyActivity(Context context, User user, int scanSchemaType, int corpFriendType) {
        FriendAddVerifyActivity.startWithScanSchema(context, user, scanSchemaType, corpFriendType);
    }

    @Override
    public void startFriendAddVerifyActivity(Context context, long vid, long qrScanFriendTicket, int scanFriendTicket, int corpFriendType) {
        // This is the only overload that starts from a vid and scan tickets instead of a User
        // object.
        FriendAddVerifyActivity.startWithTicket(context, vid, qrScanFriendTicket, scanFriendTicket, corpFriendType);
    }

    @Override
    public void startFriendAddVerifyActivity(Context context, User user) {
        FriendAddVerifyActivity.start(context, user);
    }

    @Override
    public void startFriendSearchResultActivity(Context context, User[] users, FriendSearchResultActivity_Param param) {
        FriendsAddSearchResultsActivity.launch(context, users, "");
    }

    @Override
    public void startWechatFriendAddVerifyActivity(Context context, Class<? extends Activity> thisClazz,
                                                   User user, FriendAddType addType,
                                                   int verifySource,
                                                   int corpFriendType,
                                                   int scanFriendTicket,
                                                   Object conversationId,
                                                   int oprType, Contact.OperateExtraParam extraParam)
    {
        // conversationId is declared as Object and cast to ConversationID here. Any other runtime
        // type throws ClassCastException, while null passes through the cast unchanged.
        WechatFriendAddVerifyActivity.startVerifyActivity(context, thisClazz, user, addType, verifySource, corpFriendType, scanFriendTicket, (ConversationID) conversationId, oprType, extraParam);
    }

    @Override
    public String trimSearchKeyIfNeed(String keyword) {
        // The whole keyword must be three digits, one whitespace, four digits, one whitespace and
        // four digits. Leading or trailing text makes it fail.
        String keywordPattern = "^\\d{3}\\s\\d{4}\\s\\d{4}$";
        // The pattern is compiled again on every call.
        Pattern ph = Pattern.compile(keywordPattern);
        // Pattern.matcher throws NullPointerException for a null keyword, so callers must pass a
        // non-null string.
        Matcher phIm = ph.matcher(keyword);
        if (phIm.matches()) {
            // 如果是手机号, 则去掉其中的空格
            return StringUtils3.removeSpaces(keyword);
        } else {
            // Anything that does not match is returned unchanged. That includes "12345678901" with
            // no spaces and "123  4567 8901", whose double space fails the single \s, while "123
            // 4567 8901" would have become "12345678901".
            return keyword;
        }
    }

    @Override
    public boolean isWorkMate(long vid, UserSceneType logicUserScene) {
        // This overload asks about a vid within a given UserSceneType, whereas isWorkMate(User)
        // above passes only the User object.
        return FriendsAddManager.isWorkMateInScene(vid, logicUserScene);
    }
}
