package unnamed;

import com.tencent.wework.msg.api.ConversationID;
import com.tencent.wework.msg.api.IConversation;
import com.tencent.weworklocal.foundation.model.BaseUser;
import com.tencent.weworklocal.foundation.model.User;

/**
 * Read-only queries about a member, with setUser as the only mutator.
 */
public interface WeworkMember extends ContactBase, ContactUser {

    /** The conversation service, which loads and caches members. */
    static IConversation get() {
        return ConversationManager2.get();
    }

    boolean isSelf();

    long getUid();

    /** The member's id under the name the customer engine reads it by. */
    default long getUserId() {
        return getUid();
    }

    long getCorpId();

    boolean isGuest();

    String getName();

    /**
     * Deprecated; getShownName takes the same isTruncOrgName flag plus appendOrgName.
     */
    @Deprecated
    String getDisplayName();

    @Deprecated
    String getFormattedName(boolean isTruncOrgName);

    String getAlias();

    boolean isRemovable();

    boolean isOwner();

    boolean isAdmin();

    boolean isBlocked();

    /** Calls to the member are blocked (a blocked member): a phone picker refuses the member. */
    default boolean isCallBlocked() {
        return isBlocked();
    }

    /** The member's mobile number is hidden from others (the user's mobile filter mode). */
    default boolean isMobileHidden() {
        User user = getUser();
        return user != null && user.isUserMobileFilterModeOn();
    }

    /** The member's phone number is hidden from others: its mobile number is (isMobileHidden). */
    default boolean isPhoneHidden() {
        return isMobileHidden();
    }

    /** A colleague's mobile is restricted: the user's mobile filter mode, as isMobileHidden reads it. */
    default boolean isMobileRestricted() {
        return isMobileHidden();
    }

    /** The member's job is hidden from others (the job among the user's hidden info items). */
    default boolean isJobHidden() {
        User user = getUser();
        return user != null && user.isInfoItemHide(2097152);
    }

    /**
     * The member's business mail is not shown to others: a hidden member, or one whose contact
     * items (mobile and mail, attr bit 4194304, as the contact detail reads it) are hidden.
     */
    default boolean isBizMailHidden() {
        User user = getUser();
        return isHidden() || (user != null && user.isInfoItemHide(4194304));
    }

    /** The member's email is not shown to others, as its business mail is not (isBizMailHidden). */
    default boolean isEmailHidden() {
        return isBizMailHidden();
    }

    /** The member's alias is not shown to others: a hidden member (isHidden). */
    default boolean isAliasHidden() {
        return isHidden();
    }

    /** The member's number is shown masked: a colleague while the corp keeps mobiles secure. */
    default boolean isPhoneMasked() {
        return !isExternal() && EnterpriseMgrProvider.getInstance().isMobileSecurityMode();
    }

    /** The member is an enterprise's user, not a user of the maker's messenger. */
    default boolean isCorpUser() {
        return !BaseUser.isWeixinXidUser(getUid());
    }

    /** The member can take an in-app (VoIP) call: a real member other than the viewer, not a guest. */
    default boolean hasVoip() {
        return getUser() != null && !isSelf() && !isGuest();
    }

    int getRole();

    boolean isActive();

    CharSequence getSubtitle();

    boolean isPinned();

    boolean isVip();

    String getJob();

    boolean isExternal();

    String getPhotoUrl();

    /** The company name shown after the name of a member of another company; empty for this corp's members. */
    default String getCorpSuffixText() {
        User user = getUser();
        return isExternal() && user != null ? StringUtils3.toStringSafe(user.getCorpName()) : "";
    }

    User getUser();

    void setUser(User user);

    boolean isInvited();

    boolean isDeleted();

    String getShownName(boolean isTruncOrgName, boolean appendOrgName);

    String getConversationName(ConversationID conversationId, boolean isWorkLike);

    boolean isHidden();

    boolean isMuted();

    boolean isFavorite();

    boolean isVerified();

    boolean isLocked();

    /** Whether the member has a work status, which lists show as a mark beside the name. */
    boolean hasStatusMark();
}
