package com.tencent.wework.choosecontact.api;

import com.tencent.wework.common.views.bottombar.IMultiSelectData;
import com.tencent.wework.foundation.annotation.Export;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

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
