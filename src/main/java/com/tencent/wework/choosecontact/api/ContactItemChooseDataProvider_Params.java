/*
 * A plain mutable holder of options for a contact-choose data provider that does not parcel
 * itself. It nests a CommonChooseParams for page-level settings and adds filtering, selection,
 * exclusion, root department and conversation fields. The index data kind is stored as an enum
 * ordinal in an int rather than as the enum.
 */
package com.tencent.wework.choosecontact.api;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.annotation.Export;
import com.tencent.wework.foundation.api.model.IDepartment;
import com.tencent.wework.foundation.model.pb.WwDepartment;

import java.util.List;
import java.util.Set;

import com.tencent.wework.contact.choose.ContactChooseItemData;

@Export(types = {"mail", "local"})
public class ContactItemChooseDataProvider_Params {
    // Ordinals run in declaration order, Normal 0 through GroupMemberAndStarAndRencent 8;
    // indexDataType stores these numbers, so inserting or reordering constants changes what stored
    // values mean.
    public enum IndexDataType {
        Normal,
        RecentContact,
        OutContact,
        WechatFriendV30,
        MenuGuideAutoSkip,
        RawUsers,
        GroupMember,
        DocMember,
        GroupMemberAndStarAndRencent
    }

    public CommonChooseParams chooseParams;
    public List<ContactChooseItemData> customItems;
    public long[] departmentIds;
    public CharSequence hintText;
    // Exclusions are given separately per user id and per DepartmentKey.
    public Set<Long> excludedUserIds;
    public Set<WwDepartment.DepartmentKey> excludedDepartmentKeys;
    // The root department may be given by id or as an object; this class keeps both without
    // reconciling them.
    public long rootDepartmentId;
    public IDepartment rootDepartment;
    public boolean showSubDepartments = false;
    public boolean showEmptyDepartments = false;
    public boolean allowMultiSelect = false;
    public boolean showOnlyMembers = false;
    public boolean hideSelf = false;
    public boolean showRecentContacts = false;
    public boolean showOutContacts = false;
    public boolean showWechatFriends = false;
    public boolean showGroupMembers = false;
    public boolean showRedList = false;
    // showIndexBar and showCheckAll default to true; the other show flags default to false.
    public boolean showIndexBar = true;
    public boolean showCheckAll = true;
    public boolean skipDisabled = false;
    public boolean enableSearch;
    @Deprecated
    public Set<Long> redListUserIds;
    public int selectLimit = 0;
    // For example RawUsers is stored as 5; compare against IndexDataType constants' ordinal()
    // rather than literal numbers.
    public int indexDataType = IndexDataType.Normal.ordinal();
    public long conversationId;
    /** The group chat's remote id and type, where the page knows them (0 when not). */
    public long conversationRemoteId;
    public int conversationType;
    public int sortMode = 0;
    public Set<Long> selectedUserIds;
    public long[] selectedDepartmentIds;
    public String titleText;
    public int pageCount = 1;
    public int viewMode = 0;
    // Read by the provider; the pages that open it leave them at these defaults.
    public int scene;
    // Flags (2, 4, 32, 64, 128) that decide which items pass the provider's filter; 0 applies none.
    public int dataFilterType;
    public long[] disabledIds;
    public int minIndexCount;
    public boolean excludeSelfCorp;
    public boolean showCorpGroupAndCircle;
    public boolean showDepartmentFolder;
    public boolean selectConversation;
    public int searchType;
    public long[] rawUserIds;
    public Set<Long> initSelectedUserIds;
    public Set<WwDepartment.DepartmentKey> initSelectedDeptIdKeySet;
    public boolean includeRobotInGroup;
    public String docId;
    public boolean disableOpenDepartment;
    public boolean allowChainGroupDepartment;
    public boolean allowZeroCorpDepartment;
    public int staredContactOption;

    /** The ids shown checked and locked: the pages hand them in as selectedUserIds. */
    public long[] getFixedSelectedIds() {
        return WwUtil.toLongArray(selectedUserIds);
    }
}
