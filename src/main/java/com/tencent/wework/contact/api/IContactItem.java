package com.tencent.wework.contact.api;

import android.os.Parcelable;
import android.text.Spannable;

import com.tencent.wework.foundation.annotation.Export;
import com.tencent.wework.foundation.api.model.IUser;
import com.tencent.wework.foundation.model.pb.Contact;
import com.tencent.wework.foundation.model.pb.WwUser;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.weworklocal.foundation.model.Department;
import com.tencent.weworklocal.foundation.model.Message;
import com.tencent.weworklocal.foundation.model.User;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import unnamed.ContactBase;
import unnamed.ContactSourceInfo;
import unnamed.DisplayNameInfo;
import unnamed.ConversationManager2;
import unnamed.Pair3;

/**
 * Items are Parcelable, so every implementation must be writable to a Parcel. That is what lets
 * selected items be carried in Intent extras and read back as IContactItem[].
 */
public interface IContactItem extends Parcelable {
    boolean isAvailable();

    CharSequence getStatusText(boolean detailed);

    Object getTag();

    String getPath();

    String getAlias();

    CharSequence getDisplayName();

    Department getDepartment();

    Spannable highlightKeyword(Object source, String keyword);

    String getDescription();

    void setNickName(String nickName);

    String getAvatarUrl();

    int resolveSourceIndex(int index);

    String getEmail();

    int getStatus();

    CharSequence getSecondaryText(boolean detailed);

    boolean isEnabled();

    boolean isExpanded();

    void bindData(Object data);

    String getKey();

    String getDisplayText(boolean detailed);

    CharSequence buildHighlightedText(Object source, int start, int end, boolean ignoreCase);

    boolean isHidden();

    void setChecked(boolean checked);

    Message getLastMessage();

    boolean isSelected();

    String getSortKey();

    boolean isChecked();

    Contact.GongAnAppNode getGongAnAppNode();

    void setSelected(boolean selected);

    Spannable highlightSearchKeyword(Object source, boolean ignoreCase);

    int getSortWeight();

    boolean checkSearchKey(Object source);

    @Export(types = {"mail", "local"})
    IUser asUser();

    Object getExtraData();

    /** The extra data under ContactItem's name for it (the conversation id of a search hit). */
    default Object getConversationIdRef() {
        return getExtraData();
    }

    Contact.ContactNode getContactNode();

    long getUpdateTime();

    void setContactNode(Contact.ContactNode contactNode);

    CharSequence getSubtitle(boolean detailed);

    CharSequence getFormattedSummary(boolean detailed, boolean withCorpName);

    Object getData();

    String getNamePinyin();

    boolean isVerified();

    int getRank();

    String getSignature();

    int getCount();

    void setCount(int count);

    String getLabel();

    long getCreateTime();

    CharSequence getHint();

    boolean isWechat();

    boolean isMuted();

    void setKey(String key);

    /**
     * Takes the same Pair3<Collection<Long>, String> type that getIdsPair returns.
     */
    void setIdsPair(Pair3<Collection<Long>, String> idsPair);

    CharSequence getTertiaryText(boolean detailed, boolean withCorpName);

    /** Whether the row's detail text shows the job (the showJob that getTertiaryText takes). */
    boolean hasJobInfo();

    /** What the row's subtitle is built from: whether it shows the job (hasJobInfo). */
    default boolean getSubTitleInfo() {
        return hasJobInfo();
    }

    /** The row's subtitle: the job line (getSubText), with the corp name when showCorpName is set. */
    default CharSequence buildSubTitle(boolean showJob, boolean showCorpName) {
        return getSubText(showJob, showCorpName);
    }

    String getHeaderLetter();

    String getCorpName();

    long getItemId();

    String getMobile();

    String getPhone();

    String getRealName();

    int getRecommendSource();

    String getTitle();

    @Export(types = {"mail", "local"})
    int getType();

    User getUser();

    int getViewType();

    void setGongAnAppNode(Contact.GongAnAppNode gongAnAppNode);

    boolean isPinned();

    ContactBase getContactBase();

    /** The contact base under ContactItem's name for it (the item its selection type reads). */
    default ContactBase getSelectionTypeItem() {
        return getContactBase();
    }

    int getChildCount();

    long getVersion();

    boolean isConversation();

    boolean isOutFriend();

    boolean isUserMobileFilterModeOn();

    /**
     * Unlike the int getters, this returns a boxed Integer, and the type allows null. Unboxing a
     * null into an int throws NullPointerException.
     */
    Integer getOrder();

    boolean isPrivate();

    String getSearchKey();

    String getNickName();

    String getEnglishName();

    String getRemark();

    WwUser.UserExtras getUserExtras();

    /**
     * Takes a name and returns a String, unlike getDisplayName, which takes nothing and returns a
     * CharSequence.
     */
    String resolveDisplayName(String name);

    String formatPreview(Object source);

    Spannable highlightAll(Object source);

    long getActiveTime();

    List<String> getTags();

    int getLevel();

    void setType(int type);

    void setUser(User user);

    void setAvatar(String avatar);

    void setTitle(String title);

    CharSequence buildSummary(Object source, boolean detailed, boolean withCorpName, boolean withDepartment);

    Pair3<Collection<Long>, String> getIdsPair();

    void setActiveTime(long activeTime);

    void setSearchKey(String searchKey);

    int getSourceType();

    void setWeight(int weight);

    int getPosition();

    ContactSourceInfo getSourceInfo();

    Department getParentDepartment();

    String getFormattedName(boolean detailed);

    String formatNameFor(String name, User user);

    boolean isCheckable();

    int getFlags();

    /** The name as text: the display name, "" when there is none. */
    default String getName() {
        CharSequence name = getDisplayName();
        return name == null ? "" : name.toString();
    }

    /** The nickname; with fallbackToName an item without one gives its name. */
    default String getNickName(boolean fallbackToName) {
        String nickName = getNickName();
        return fallbackToName && (nickName == null || nickName.isEmpty()) ? getName() : nickName;
    }

    /** The remark the list's names give this item's key, else the item's own remark. */
    default String getRemarkName(Map<String, DisplayNameInfo> nameInfos) {
        DisplayNameInfo info = nameInfos == null ? null : nameInfos.get(getKey());
        return info != null && info.remark != null && !info.remark.isEmpty() ? info.remark : getRemark();
    }

    /** The index letter a sorted list files the item under (FriendsAddManager.sortContactItems); ContactItem keeps it. */
    default String getSortLetter() {
        return "";
    }

    default void setSortLetter(String sortLetter) {
    }

    /** The item goes after all others in a sorted list (ContactItem: a disabled colleague). */
    default boolean isSortedLast() {
        return false;
    }

    /** The row is one of the new friend applications the add page marks (FriendsAddFragment); ContactItem keeps it. */
    default boolean isNewApply() {
        return false;
    }

    default void setNewApply(boolean newApply) {
    }

    /**
     * A matched phone contact's invite state, as the mobile contact list tags it (1 to invite, 2 to
     * add, 4 joined); 0 for an item that has none.
     */
    default int getInviteState() {
        return 0;
    }

    /** The id the avatar view loads: the avatar url. */
    default String getStringId() {
        return getAvatarUrl();
    }

    /** The tag shown beside the name (a corp name, by default). */
    default CharSequence getTitleText() {
        return getCorpName();
    }

    default Object getPayload() {
        return getData();
    }

    /** The tag after the contact's name (its corp, by default); ContactItem gives its corp tag text. */
    default CharSequence getMainTextSuffix(boolean includeCurrentCorp) {
        return getCorpName();
    }

    /** Whether the row is the external chat folder (ContactItem: its conversation is that folder). */
    default boolean isExternalFolder() {
        return false;
    }

    default Object getContactData() {
        return getData();
    }

    default long getCorpId() {
        User user = getUser();
        return user == null ? 0 : user.getCorpId();
    }

    default boolean isExternalItem() {
        return isOutFriend();
    }

    default boolean isGroupConversation() {
        return isConversation() && getData() instanceof unnamed.ConversationItem2
                && ((unnamed.ConversationItem2) getData()).isGroupChat();
    }

    /** The user's name as the conversation shows it: the nickname set in it, else the name (withBoth and flag as UserInfo.getDisplayName takes them). */
    default String getDisplayNameInConversation(ConversationID conversationId, UserInfo userInfo, boolean withBoth, boolean flag) {
        if (userInfo == null) {
            return "";
        }
        return userInfo.getDisplayName(ConversationManager2.getInstance().getConversationNickName(userInfo.userId, conversationId), withBoth, flag);
    }

    /** The other item stands for the same entry (ContactItem matches users by phone number). */
    default boolean matches(Object filter) {
        return equals(filter);
    }

    /** The number the item's user is looked up by (a chat-app friend's own, for WechatFriendItem). */
    default String getMobileNumber() {
        return getPhone();
    }

    /** The selection keys the item by its hash, never by its phone number. */
    default boolean isKeyedByHash() {
        return false;
    }

    /** The second part of the item's key beside getItemId() (a customer friend's follower vid). */
    default long getSecondaryId() {
        return 0;
    }

    /** The text a row without a user shows (ContactItem keeps it; a count or an entry's name). */
    default void setMobile(String mobile) {
    }

    /** The row's own icon (a special row's drawable); items that draw no icon of their own keep theirs. */
    default void setIconResId(int iconResId) {
    }

    /** What a tap on a special row does beyond the row's own action (1: opens the chat-app contacts); 0 is nothing more. */
    default int getClickType() {
        return 0;
    }

    /** The A-Z letter the item is listed under (set by sortByNameAndBuildAZIndex); null for none. */
    default String getSectionIndex() {
        return null;
    }

    /** The department and job line that member lists show under the name; "" for none. */
    default String getDepartmentJobDesc() {
        return "";
    }

    // What ContactItem implements besides the above (its @Override marks name these).
    CharSequence getCorpTagText(boolean includeCurrentCorp);
    String getRecommendNameOrSubtitle();
    long getContactId();
    CharSequence getDisplayNameWithTag();
    Spannable getSearchDetail(Object conversationId, String keyword);
    String getTagFilteredTitle();
    void setSectionIndex(String sectionIndex);
    int getPortraitResId(int scene);
    String getSpecialItemTitle();
    int getNameColorRes();
    CharSequence getNameText(boolean addTag);
    boolean isBlocked();
    boolean isSecondaryNodeItem();
    void setSearchConversation(Object conversationId);
    String getUserName(boolean addTag);
    CharSequence getTitleWithCount(Object conversationId, int total, int offset, boolean ellipsize);
    void setShowSubText(boolean isShowSubText);
    Message getSearchedMessage();
    boolean isConversationPinned();
    boolean hasDepartmentInfo();
    Spannable getSearchTitle(Object conversationId, boolean withCorpName);
    int getFriendType();
    IUser getIUser();
    long getLastActiveTime();
    CharSequence getSubText(boolean showJob);
    CharSequence getSubText(boolean showJob, boolean showCorpName);
    String getNodeId();
    String getTempPhone();
    int getConversationTagIconRes();
    CharSequence getCorpTagText();
    boolean isConversationNotifyDisabled();
    boolean hasConversationFlag();
    void setPairResolver(Pair3<Collection<Long>, String> filterData);
    CharSequence getNameText(boolean addTag, boolean justReadCache);
    boolean isResigned();
    int getSelectionType();
    long getOutFriendCreateTime();
    Integer getBadgeCount();
    String resolveDisplayName(Object ref);
    Spannable getSearchDetail(Object conversationId);
    List<String> getAvatarUrls();
    void setTitle2(String title);
    void setSpecialItemDetail(String detail);
    void setFriendType(int type);
    String getPhoneDisplayText(boolean all);
    boolean isPrimaryNodeItem();
    int getUserAttribute();
    void setFrozen(boolean frozen);
    long getTimestamp();
    String getVisibility();
    String resolveDisplayName2(String label);
}
