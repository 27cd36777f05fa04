package com.tencent.wework.choosecontact.api;

import com.tencent.wework.common.views.bottombar.IMultiSelectData;
import com.tencent.wework.foundation.annotation.Export;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import unnamed.ChooseIcons;
import unnamed.ContactBase;
import unnamed.TimeSource;

/**
 * Combines IMultiSelectData and TimeSource; the methods marked Override here are redeclared from
 * those parents.
 */
@Export(types = {"mail", "local"})
public interface ICommonChooseItemData extends IMultiSelectData, TimeSource {
    ContactBase getAvatarInfo();
    int getAvatarResId();

    int getAvatarStyle();

    CharSequence getDescription();
    CharSequence getDisplayName();

    // Boxed, so an implementation may return null; a caller that unboxes it then throws
    // NullPointerException.
    Integer getDepartmentId();
    int getBadgeCount();

    int getChildCount();
    // DataType has no members and source retention, so nothing restricts the int returned.
    @DataType
    @Override
    int getDataType();
    int getIconResId();
    int getLevel();
    int getPosition();
    ArrayList<String> getPinyinTokens();

    @Override
    List<String> getKeywords();

    @Override
    long getItemId();

    @Override
    CharSequence getItemName();

    CharSequence getSearchKey();

    CharSequence getSecondaryText();

    int getSectionIndex();

    int getSelectMode();

    int getSelectedState();

    int getSortWeight();

    int getStatusIcon();
    int getSubCount();
    CharSequence getSummary();

    // Takes a boxed Long, so a null id can be passed in.
    CharSequence getTextForId(Long id);
    CharSequence getTitleText();
    int getViewType();

    long getUserId();

    boolean hasChildren();

    boolean isCheckable();
    boolean isEditable();

    boolean isDisabled();

    boolean isEnabled();

    boolean isExpandable();

    boolean isHighlighted();

    boolean isLocked();

    boolean isMultiSelected();

    boolean isOnline();

    boolean isPinned();

    boolean isRadio();

    boolean isRemovable();

    boolean isSectionHeader();

    boolean isSelectable();

    boolean isSelected();

    boolean isVisibleInList();

    void setChecked(boolean checked);
    void setExpanded(boolean expanded);
    void setSearchKey(CharSequence searchKey);
    void setSubtitle(CharSequence subtitle);
    String getSubtitle();

    // ---- what the choose list (ChooseListAdapter) shows of a row; an item type overrides what it has ----

    /** A row that may not be opened; its subtitle tells why. */
    default boolean isBlocked() {
        return false;
    }

    /** A row that opens only after the SaaS login. */
    default boolean needSaasLogin() {
        return false;
    }

    /** The text the red-list check reads for a member row. */
    default CharSequence getContentText() {
        CharSequence name = getItemName();
        return name == null ? "" : name;
    }

    /** The row's main line (getName) as the name scope shows it. */
    default CharSequence getDisplayName(int nameScopeId) {
        return getName();
    }

    default int getMainInfoIcon() {
        return 0;
    }

    default CharSequence getMainInfoSuffix() {
        return "";
    }

    default int getMainInfoTag() {
        return 0;
    }

    default int getMainInfoTagStyle() {
        return 0;
    }

    /** The row's second line. */
    default CharSequence getDetailInfo() {
        return getSecondaryText();
    }

    /** The second line's widest, in pixels; 0 for no limit. */
    default int getDetailInfoMaxWidth() {
        return 0;
    }

    default ArrayList<String> getDetailTagList() {
        return null;
    }

    default int getDetailTagListMarginLeft() {
        return 0;
    }

    /** The section title above the row; empty for none. */
    default CharSequence getHeaderText() {
        return "";
    }

    default boolean hasHeadPhoto() {
        return getAvatarInfo() != null || getAvatarResId() != 0 || !getPhotoUrls().isEmpty();
    }

    default boolean getDefaultSingleMode() {
        return false;
    }

    /** The ids of the members whose avatars the row shows. */
    default List<Long> getPhotoIds() {
        return new ArrayList<>();
    }

    default int getPhotoDefaultRes() {
        return getAvatarResId();
    }

    default int getPhotoStyle() {
        return getAvatarStyle();
    }

    default int getSuffixIcon() {
        return 0;
    }

    default int getTitleStyle() {
        return 0;
    }

    /** The icon at the row's right end; 0 for none. */
    default int getRightIndicatorIcon() {
        return 0;
    }

    default int getItemCheckedRes() {
        return ChooseIcons.check;
    }

    /** The check box's visibility (View.VISIBLE, or GONE for a row that cannot be checked). */
    default int getItemCheckBoxVisibility() {
        return isCheckable() ? 0 : 8;
    }

    default boolean isChecked() {
        return isSelected();
    }

    default boolean isDepartmentSelectable() {
        return isSelectable();
    }

    default int getBottomDividerStyle() {
        return 0;
    }

    /** The text of the row's action button; empty for none. */
    default CharSequence getActionText() {
        return "";
    }

    default CharSequence getExtraText() {
        return "";
    }

    // These markers are empty and are dropped after compilation, so they only document intent.
    @Retention(RetentionPolicy.SOURCE)
    public @interface DataType {

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ImageStatus {

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewType {

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewVisibility {

    }
}
