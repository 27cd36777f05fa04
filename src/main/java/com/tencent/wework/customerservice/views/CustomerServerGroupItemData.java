/*
 * A list-item model that wraps one service-group record on top of ActionData. For item type 1, the
 * title is the group name, the subtitle is empty and the description is an owners line. That line
 * is built from department names and then person names, comma-joined, and formatted into
 * group_owner_format. Other item types fall back to ActionData for title, subtitle and
 * description. The remaining fields are flags set by callers and read back through getters by
 * whatever draws the row.
 */
package com.tencent.wework.customerservice.views;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwCustomer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.ActionData;
import unnamed.EnterpriseCustomerManageEngine;
import unnamed.PersonManager;
import unnamed.StringRes8;

public class CustomerServerGroupItemData extends ActionData {

    public String key;
    public int actionType;
    public WwCustomer.ServiceGroupData groupData;
    public int viewType;
    public boolean bottomDividerVisible;
    public boolean arrowVisible;
    public boolean checked;
    public boolean enabled;
    /** The title's colour (0: the row's default), a gap above the row, a row standing alone, and
     * the kind of footer (2: the row leads on, with an arrow). */
    public int titleColor;
    public boolean showTopGap;
    public boolean standalone;
    public int footerType;

    /**
     * groupData may be null; getId, getTitle and getDescription each check for that.
     */
    public CustomerServerGroupItemData(WwCustomer.ServiceGroupData groupData) {
        this.groupData = groupData;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setShowTopGap(boolean showTopGap) {
        this.showTopGap = showTopGap;
    }

    public void setStandalone(boolean standalone) {
        this.standalone = standalone;
    }

    public void setFooterType(int footerType) {
        this.footerType = footerType;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setBottomDividerVisible(boolean bottomDividerVisible) {
        this.bottomDividerVisible = bottomDividerVisible;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setArrowVisible(boolean arrowVisible) {
        this.arrowVisible = arrowVisible;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getIconRes() {
        return super.getIconRes();
    }

    @Override
    public CharSequence getSubTitle() {
        // Type 1 rows show no subtitle, whatever the superclass holds.
        if (getItemType() == 1) {
            return "";
        }
        return super.getSubTitle();
    }

    @Override
    public long getId() {
        // The group id serves as the item id, and 0 is used when there is no group.
        if (groupData != null) {
            return groupData.groupId;
        }
        return 0;
    }

    /**
     * For ["Sales","Ops"] department names and ["Lee"] person names, the joined text is
     * "Sales,Ops,Lee", which is then formatted into group_owner_format.
     */
    @Override
    public CharSequence getDescription() {
        if (getItemType() == 1) {
            StringBuffer buffer = new StringBuffer();

            if (groupData != null && groupData.ownerData != null) {
                WwCustomer.UsersAndPartiesData ownerData = groupData.ownerData;
                int count = 0;
                if (!WwUtil.isEmpty(ownerData.partyIds)) {
                    for (long partyId : groupData.ownerData.partyIds) {
                        String partyName = EnterpriseCustomerManageEngine.getInstance().getDepartmentDisplayName2(partyId);

                        // count is shared by both loops, so a comma is placed before every name
                        // but the first, even across the change from departments to people.
                        if (count != 0) {
                            buffer.append(",");
                        }
                        buffer.append(partyName);
                        count += 1;
                    }
                }
                if (!WwUtil.isEmpty(groupData.ownerData.vids)) {

                    for (long vid : groupData.ownerData.vids) {
                        String personName = PersonManager.getInstance().getDisplayName(vid);
                        if (count != 0) {
                            buffer.append(",");
                        }
                        buffer.append(personName);
                        count += 1;
                    }
                }
            }

            // When there are no owners, or no group or owner data, the empty_owner string is
            // formatted in instead.
            if (buffer.length() <= 0) {
                return WwUtil.getFormattedString(StringRes8.group_owner_format, WwUtil.getString(StringRes8.empty_owner));
            } else {
                return WwUtil.getFormattedString(StringRes8.group_owner_format, buffer.toString());
            }
        }
        return super.getDescription();
    }

    @Override
    public CharSequence getTitle() {
        // With item type 1 but no group data, this falls through to the superclass title.
        if (getItemType() == 1) {
            if (groupData != null) {
                return groupData.groupName;
            }
        }
        return super.getTitle();
    }

    @Override
    public int getItemType() {
        return super.getItemType();
    }

    @Override
    public void setItemType(int i) {
        super.setItemType(i);
    }

    @Override
    public void setTitle(CharSequence charSequence) {
        super.setTitle(charSequence);
    }

    @Override
    public void setIconRes(int iconRes) {
        super.setIconRes(iconRes);
    }

    public String getKey() {
        return key;
    }

    public int getActionType() {
        return actionType;
    }

    public WwCustomer.ServiceGroupData getGroupData() {
        return groupData;
    }

    public int getViewType() {
        return viewType;
    }

    public boolean isBottomDividerVisible() {
        return bottomDividerVisible;
    }

    public boolean isArrowVisible() {
        return arrowVisible;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Both annotations keep only source retention and exist purely to mark int fields and
     * parameters; they are absent at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ActionType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewType {
    }
}
