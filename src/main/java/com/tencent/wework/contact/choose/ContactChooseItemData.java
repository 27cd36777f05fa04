package com.tencent.wework.contact.choose;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.foundation.model.pb.Common;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.weworklocal.foundation.model.Department;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ChooseItemData;
import unnamed.ChooseItemIds;
import unnamed.ContactBase;
import unnamed.ContactChooseItem;
import unnamed.ContactDrawables;
import unnamed.ConversationItem2;
import unnamed.SafeCastKt;

public class ContactChooseItemData
        extends ChooseItemData
        implements ContactChooseItem
{
    public IContactItem contactItem;
    public List<ContactChooseItemData> children;
    public int itemType = 0;
    public List<ContactChooseItemData> extras;
    public int rank;
    public int sortIndex;
    public Common.OutContacts outContacts;
    public boolean checked = false;
    /** The folder kind of a folder row (1..9), which the choose provider switches on. */
    public int folderType;
    /** Where the row was picked from (1 = the index), as the choose provider sets and reads it. */
    public int pickSource;
    /** How the choose provider sets the row up for the list's row view (read through the getters below). */
    private boolean openable;
    private boolean checkable = true;
    private boolean checkLocked;
    private int viewTypeOverride = -1;
    private int avatarResId;
    private int statusIconResId;
    private int memberCount;
    private int arrowVisibility;
    private int arrowResId;
    private int checkBoxVisibility;
    private int backgroundResId;
    private boolean externalTag;
    private boolean showTips;
    private boolean hideDivider;
    private boolean loaded;
    private CharSequence tips;
    private CharSequence hint;
    private CharSequence sectionTitle;
    private CharSequence sectionAction;
    private String photoUrl;
    private ContactChooseItemData parent;

    public ContactChooseItemData(IContactItem paramIContactItem)
    {
        this.contactItem = paramIContactItem;
        // Both lists start empty. The setters can later store null, and the getters turn null into
        // an empty list.
        this.children = new ArrayList();
        this.extras = new ArrayList();
    }

    @Override
    public int getRank()
    {
        return this.rank;
    }

    @Override
    public boolean isItemEnabled()
    {
        return super.isItemEnabled();
    }

    public List<ContactChooseItemData> getExtras()
    {
        // Callers get a read-only view. Null becomes an empty list, and later changes to the
        // backing list still show through.
        return this.extras == null ? Collections.emptyList() : Collections.unmodifiableList(this.extras);
    }

    @Override
    public IContactItem getContactItem()
    {
        return this.contactItem;
    }

    /** The chosen department: the department of its contact item. */
    public Department getDepartmentData()
    {
        return getContactItem().getDepartment();
    }

    @Override
    public Object getData()
    {
        return this.contactItem;
    }

    public int getItemType()
    {
        return this.itemType;
    }

    // Maps the special item type to the matching folder type.
    public final int getMappedType()
    {
        // 2 maps to 3, 1 maps to 4, 3 maps to 2, and every other type maps to 0.
        if (this.itemType == 2) {
            return 3;
        }
        if (this.itemType == 1) {
            return 4;
        }
        if (this.itemType == 3) {
            return 2;
        }
        return 0;
    }

    public List<ContactChooseItem> getChildren()
    {
        return this.children == null ? Collections.emptyList() : Collections.unmodifiableList(this.children);
    }

    public int getSortIndex()
    {
        return this.sortIndex;
    }

    public boolean isChecked()
    {
        return this.checked;
    }

    /**
     * Whether choosing this row's users skips the department conversation guide: only a
     * department row (data type 2) asks first; other rows choosing users (all members, select
     * all) do not.
     */
    public boolean isSkipGuide()
    {
        return getDataType() != 2;
    }

    public boolean isVirtualGroupDepartment()
    {
        return (this.contactItem != null) && (this.contactItem.getDepartment() != null) && (this.contactItem.getDepartment().getInfo() != null) && (this.contactItem.getDepartment().getInfo().isVirtualGroupDepartment);
    }

    public void removeLastChild()
    {
        // Does nothing when there are no children.
        if (WwUtil.sizeOf(this.children) <= 0) {
            return;
        }
        this.children.remove(WwUtil.sizeOf(this.children) - 1);
    }

    @Override
    public CharSequence getSummaryInConversation(Long paramLong)
    {
        if (this.contactItem == null) {
            return getFallbackText();
        }
        // paramLong is unboxed here, so it must be non-null for type 1 items.
        if (this.contactItem.getType() == 1) {
            return this.contactItem.buildSummary(new ConversationID(paramLong.longValue()), false, true, false);
        }
        return this.contactItem.getDisplayName();
    }

    // Replaces the children with the given item's children followed by the item itself.
    public void addChild(ContactChooseItemData paramContactChooseItemData)
    {
        if (paramContactChooseItemData == null) {
            return;
        }
        // getChildren returns a read-only view, so the children are copied into a new list before
        // the item is appended. The old children list is dropped, not changed.
        List localList1 = SafeCastKt.safeCastList(paramContactChooseItemData.getChildren(), ContactChooseItemData.class);
        List localList2 = new ArrayList();
        if (WwUtil.sizeOf(localList1) > 0) {
            localList2.addAll(localList1);
        }
        localList2.add(paramContactChooseItemData);
        setChildren(localList2);
    }

    @Override
    public int getSourceIndex()
    {
        // A positive value from the superclass wins. Otherwise contactItem must be non-null,
        // because it is used directly.
        int i = super.getSourceIndex();
        if (i > 0) {
            return i;
        }
        return this.contactItem.resolveSourceIndex(getMappedType());
    }

    public void setExtras(List<ContactChooseItemData> paramList)
    {
        this.extras = paramList;
    }

    @Override
    public void setChecked(boolean paramBoolean)
    {
        this.checked = paramBoolean;
    }

    public void setItemType(int paramInt)
    {
        this.itemType = paramInt;
    }

    public void setChildren(List<ContactChooseItemData> paramList)
    {
        this.children = paramList;
    }

    public void setSortIndex(int paramInt)
    {
        this.sortIndex = paramInt;
    }

    @Override
    public CharSequence getItemTitle()
    {
        if (this.contactItem == null) {
            return null;
        }
        return this.contactItem.getTitle();
    }

    /** The row's path (a contact's department path), shown as its subtitle. */
    public void setPath(String path)
    {
        setSubtitle(path);
    }

    /** The row's main text: its title. */
    public CharSequence getMainContent()
    {
        return getItemTitle();
    }

    /** The text under the main text: the row's description. */
    public CharSequence getSubContent()
    {
        return getDescription();
    }

    /** The tag after the main text: the contact's (its corp tag, the current corp's included). */
    public CharSequence getTextSuffix()
    {
        return this.contactItem != null ? this.contactItem.getMainTextSuffix(true) : null;
    }

    /** A fixed height of the row in pixels; 0 leaves the row to its content. */
    public int getItemHeight()
    {
        return 0;
    }

    /** The space above the description in pixels; none by default. */
    public int getDescriptionMargin()
    {
        return 0;
    }

    @Override
    public List<String> getTagList()
    {
        return this.contactItem != null ? this.contactItem.getTags() : null;
    }

    @Override
    public int getDataType()
    {
        int i = super.getDataType();
        if (this.contactItem != null)
        {
            // Contact types 2 and 3 override the superclass value. Otherwise a positive superclass
            // value is used, then 1.
            if (this.contactItem.getType() == 2) {
                return 2;
            }
            if (this.contactItem.getType() == 3) {
                return 3;
            }
        }
        if (i > 0) {
            return i;
        }
        return 1;
    }

    @Override
    public int getViewType()
    {
        if (this.viewTypeOverride >= 0) {
            return this.viewTypeOverride;
        }
        // A contact view type of 0 gives 1. Everything else, including a null item, gives 0.
        if ((this.contactItem != null) && (this.contactItem.getViewType() == 0)) {
            return 1;
        }
        return 0;
    }

    @Override
    public ContactBase getContactBase()
    {
        return getContactItem() != null ? getContactItem().getContactBase() : super.getContactBase();
    }

    @Override
    public int getIconRes()
    {
        // A positive superclass icon wins and a negative one means no icon. Only zero falls
        // through to the type 2 icon.
        int i = super.getIconRes();
        if (i > 0) {
            return i;
        }
        if (i < 0) {
            return 0;
        }
        if ((this.contactItem != null) && (this.contactItem.getType() == 2)) {
            return ContactDrawables.contact_type_icon;
        }
        return 0;
    }

    @Override
    public Common.OutContacts getOutContacts()
    {
        return this.outContacts;
    }

    @Override
    public int getItemStatus()
    {
        if (this.contactItem == null) {
            return 0;
        }
        return this.contactItem.getStatus();
    }

    @Override
    public boolean isCrossDeployItem()
    {
        if (getContactItem() != null)
        {
            // Department, then user, then payload: the first one present decides. A present
            // department is used even if a user is also set.
            if (getContactItem().getDepartment() != null) {
                return getContactItem().getDepartment().isCrossDeployNode();
            }
            if (getContactItem().getUser() != null) {
                return getContactItem().getUser().isCrossDeployUser();
            }
            if ((getContactItem().getData() != null) && ((getContactItem().getData() instanceof ConversationItem2))) {
                return ((ConversationItem2)getContactItem().getData()).isCrossDeployRoom();
            }
        }
        return false;
    }

    @Override
    public int getAccentRes()
    {
        int i = super.getAccentRes();
        // Zero or negative values fall back to the default accent.
        return i <= 0 ? ContactDrawables.default_accent : i;
    }

    @Override
    public CharSequence getSummary()
    {
        if (this.contactItem == null) {
            return getFallbackText();
        }
        if (this.contactItem.getType() == 1) {
            return this.contactItem.buildSummary(null, false, true, false);
        }
        return this.contactItem.getDisplayName();
    }

    @Override
    public long getContactItemId()
    {
        // contactItem must be non-null here.
        return this.contactItem.getItemId();
    }

    /** The contact's id, as a choose result reports it. */
    public long getVid()
    {
        return getContactItemId();
    }

    /** The contact's kind (IContactItem.getType()); contactItem must be non-null here. */
    public int getType()
    {
        return this.contactItem.getType();
    }

    @Override
    public long getStableId()
    {
        return ChooseItemIds.computeStableId(this);
    }

    public int getFolderType()
    {
        return this.folderType;
    }

    public void setFolderType(int paramInt)
    {
        this.folderType = paramInt;
    }

    public int getPickSource()
    {
        return this.pickSource;
    }

    public void setPickSource(int paramInt)
    {
        this.pickSource = paramInt;
    }

    /** The folders opened to reach the row (addChild keeps them in the children list). */
    public List<ContactChooseItemData> getFolderPath()
    {
        return this.children;
    }

    /** A folder or department row that opens its own page when clicked. */
    public void setOpenable(boolean openable)
    {
        this.openable = openable;
    }

    public boolean isOpenable()
    {
        return this.openable;
    }

    @Override
    public boolean isExpandable()
    {
        return this.openable;
    }

    public void setCheckable(boolean checkable)
    {
        this.checkable = checkable;
    }

    @Override
    public boolean isCheckable()
    {
        return this.checkable && super.isCheckable();
    }

    /** Checked and locked: a fixed selection that can't be taken back. */
    public void setCheckLocked(boolean checkLocked)
    {
        this.checkLocked = checkLocked;
    }

    @Override
    public boolean isLocked()
    {
        return this.checkLocked;
    }

    /** The row's view type (1 = a section head); -1 leaves it to the contact item. */
    public void setViewType(int viewType)
    {
        this.viewTypeOverride = viewType;
    }

    public void setAvatarResId(int avatarResId)
    {
        this.avatarResId = avatarResId;
    }

    @Override
    public int getAvatarResId()
    {
        return this.avatarResId != 0 ? this.avatarResId : super.getAvatarResId();
    }

    public void setIconResId(int iconResId)
    {
        this.iconRes = iconResId;
    }

    public void setStatusIconResId(int statusIconResId)
    {
        this.statusIconResId = statusIconResId;
    }

    @Override
    public int getStatusIcon()
    {
        return this.statusIconResId;
    }

    /** A department row's member count, once loaded. */
    public void setMemberCount(int memberCount)
    {
        this.memberCount = memberCount;
    }

    @Override
    public int getSubCount()
    {
        return this.memberCount;
    }

    public int getArrowVisibility()
    {
        return this.arrowVisibility;
    }

    public void setArrowVisibility(int arrowVisibility)
    {
        this.arrowVisibility = arrowVisibility;
    }

    /** The arrow's drawable; -1 shows none. */
    public int getArrowResId()
    {
        return this.arrowResId;
    }

    public void setArrowResId(int arrowResId)
    {
        this.arrowResId = arrowResId;
    }

    /** View.VISIBLE, INVISIBLE or GONE for the row's check box. */
    public int getCheckBoxVisibility()
    {
        return this.checkBoxVisibility;
    }

    public void setCheckBoxVisibility(int checkBoxVisibility)
    {
        this.checkBoxVisibility = checkBoxVisibility;
    }

    public int getBackgroundResId()
    {
        return this.backgroundResId;
    }

    public void setBackgroundResId(int backgroundResId)
    {
        this.backgroundResId = backgroundResId;
    }

    // ---- what the choose list shows of the row (ICommonChooseItemData), from the row's own values ----

    @Override
    public int getItemCheckBoxVisibility()
    {
        return getCheckBoxVisibility();
    }

    @Override
    public int getRightIndicatorIcon()
    {
        return getArrowVisibility() == 0 && getArrowResId() > 0 ? getArrowResId() : 0;
    }

    @Override
    public CharSequence getMainInfoSuffix()
    {
        CharSequence suffix = getTextSuffix();
        return suffix == null ? "" : suffix;
    }

    @Override
    public CharSequence getDetailInfo()
    {
        return getSubContent();
    }

    @Override
    public ArrayList<String> getDetailTagList()
    {
        List<String> tags = getTagList();
        return tags == null ? null : new ArrayList<>(tags);
    }

    /** Shows the external-contact tag beside the name. */
    public boolean isExternalTag()
    {
        return this.externalTag;
    }

    public void setExternalTag(boolean externalTag)
    {
        this.externalTag = externalTag;
    }

    public boolean isShowTips()
    {
        return this.showTips;
    }

    public void setShowTips(boolean showTips)
    {
        this.showTips = showTips;
    }

    public CharSequence getTips()
    {
        return this.tips;
    }

    public void setTips(CharSequence tips)
    {
        this.tips = tips;
    }

    /** The hint line above the row (the first starred or recent row carries its section's hint). */
    public CharSequence getHint()
    {
        return this.hint;
    }

    public void setHint(CharSequence hint)
    {
        this.hint = hint;
    }

    public boolean isHideDivider()
    {
        return this.hideDivider;
    }

    public void setHideDivider(boolean hideDivider)
    {
        this.hideDivider = hideDivider;
    }

    /** Whether a department row's members are loaded. */
    public boolean isLoaded()
    {
        return this.loaded;
    }

    public void setLoaded(boolean loaded)
    {
        this.loaded = loaded;
    }

    /** The title of the section that the row opens. */
    public CharSequence getSectionTitle()
    {
        return this.sectionTitle;
    }

    public void setSectionTitle(CharSequence sectionTitle)
    {
        this.sectionTitle = sectionTitle;
    }

    /** The section head's action text ("more"). */
    public CharSequence getSectionAction()
    {
        return this.sectionAction;
    }

    public void setSectionAction(CharSequence sectionAction)
    {
        this.sectionAction = sectionAction;
    }

    public String getPhotoUrl()
    {
        return this.photoUrl;
    }

    public void setPhotoUrl(String photoUrl)
    {
        this.photoUrl = photoUrl;
    }

    /** The folder row the row was opened from. */
    public ContactChooseItemData getParent()
    {
        return this.parent;
    }

    public void setParent(ContactChooseItemData parent)
    {
        this.parent = parent;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SpecialItemType {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface FromFolderType {}
}
