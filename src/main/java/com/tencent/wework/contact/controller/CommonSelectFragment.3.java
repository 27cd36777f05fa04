package com.tencent.wework.contact.controller;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import com.tencent.wecomponent.MK;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ContactIndexTitleView;
import com.tencent.wework.common.views.SuperListView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams;
import com.tencent.wework.contact.api.SelectFactoryConstant$IndexDataType;
import com.tencent.wework.contact.model.ContactItem;
import com.tencent.wework.login.api.IAccount;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.logic.ContactService;
import com.tencent.weworklocal.foundation.model.Department;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.ConversationItem2;
import unnamed.SelectRules;
import unnamed.StringUtil;
import unnamed.ErrorCodeUtilsKt;
import unnamed.SpecialSelectAdapter;
import unnamed.SelectionListener;
import unnamed.SearchCallbacks;
import unnamed.ContactListTagFilterHelper;
import unnamed.CommonSelectAdapter;
import unnamed.SysContactUtil;
import unnamed.ChooseCallback;
import unnamed.FeatureSwitch;
import unnamed.ServerSearchHelper;
import unnamed.DialogUtil;
import unnamed.EnterpriseMgrProvider;
import unnamed.DrawableRes14;
import unnamed.WechatGroupPicker;
import unnamed.StringRes13;
import unnamed.AccountProvider;
import unnamed.Logger7;
import unnamed.ConversationManager2;

/**
 * Contact picker fragment: filters items by select type, conversation roles and enterprise, and
 * builds titles and styles from its params.
 */
@SuppressLint("ValidFragment")
public class CommonSelectFragment extends SuperFragment implements AdapterView.OnItemClickListener, TopBarView.OnButtonClickListener,
        ChooseCallback<ContactItem>, TopBarView.OnTopBarDoubleClickListener, SelectionListener,
        SearchCallbacks.Listener, View.OnClickListener, CommonSelectAdapter.ChangeListener {
    private static final String TAG = "CommonSelectFragment";

    public SelectionListener callback;
    public ContactItem currentItem;
    public long departmentId;
    public ArrayList<String> selectedIds;
    public boolean selectAll = false;
    public ContactListTagFilterHelper intentHandler = new ContactListTagFilterHelper();
    public SuperListView listView = null;
    public ContactIndexTitleView indexTitleView = null;
    public CommonSelectAdapter adapter = null;
    public Department currentDepartment = null;
    public boolean hasPendingLoad = false;
    public String title = null;
    public ItemSelectListener callback2 = null;
    public CommonSelectFragment_CommonSelectParams params = null;
    public SelectOptions mViewState = null;
    public List<ContactItem> displayList = new ArrayList<>(10);
    public boolean isSearchMode2 = false;
    public ServerSearchHelper searchController = null;
    public String[] excludedIds = null;
    public TextView confirmButton = null;
    public TextView cancelButton = null;
    public SuperActivity activity = null;
    public int currentType = 0;
    public long conversationId = 0L;
    public boolean isLoading = false;
    public SelectCallback mCallback = null;
    public boolean hasPendingSelect = false;
    public boolean hasPendingUpdate = false;
    public HideSearchLoadingRunnable listenerAdapter = new HideSearchLoadingRunnable();

    public static class SelectOptions implements Cloneable {
        /**
         * Read from the config once, when the options object is created.
         */
        public boolean allowForward = !WwUtil.config.isForwardDisabled();

        @Override
        public SelectOptions clone() {
            // Shallow copy. If cloning fails, fresh options are returned and allowForward is read
            // from the config again.
            try {
                return (SelectOptions) super.clone();
            } catch (CloneNotSupportedException e) {
                Logger7.logException(4, TAG, "clone", e);
                return new SelectOptions();
            }
        }
    }

    public interface SelectCallback {
        void onItemsSelected(boolean canceled, ContactItem[] items);

        void onParamsChanged(CommonSelectFragment_CommonSelectParams params);
    }

    public interface ItemSelectListener {
        void onItemChecked(CommonSelectFragment fragment, ContactItem item, boolean modified);

        void onListChanged(List<ContactItem> items, boolean modified);
    }

    public boolean canConfirmSelection() {
        boolean confirmDisabled = isConfirmDisabled();
        boolean result = false;
        if (confirmDisabled) {
            return false;
        }
        int type = params.selectType;
        if (type != 110 && type != 107 && type != 116 && type != 103) {
            // Precedence is (group-limit type and at least 20 adapter items) or excludedIds set,
            // so any exclusion array makes every type confirmable. With type 118, 19 items and no
            // excluded ids, the result is false.
            return (type == 118 || type == 119 || type == 2001 || type == 120)
                    && WwUtil.sizeOf(adapter.getItems()) >= 20 || excludedIds != null ? true : result;
        }
        return true;
    }

    public void setExcludedIds(String[] ids) {
        excludedIds = ids;
    }

    // Removes the logged-in user, then drops the items the current select type does not allow.
    public List<ContactItem> filterSelectableItems(List<ContactItem> list) {
        ContactItem selfItem = null;
        if (list != null && isLoginContactFilteredType(params.selectType)) {
            for (ContactItem candidate : list) {
                if (AccountProvider.get().isLoginContact(candidate)) {
                    selfItem = candidate;
                    break;
                }
            }
        } else if (list != null && params.selectType == 9999 && SelectRules.hasFlag(params.selectFlags, 128)) {
            for (ContactItem candidate : list) {
                if (SysContactUtil.isSelf(candidate)) {
                    selfItem = candidate;
                    break;
                }
            }
        }
        if (selfItem != null) {
            // Removes only the first match, and removes it from the caller's list, not from a
            // copy.
            list.remove(selfItem);
        }
        ConversationItem2 conversationItem = ConversationManager2.get().getConversationItem(params.conversationId);
        List<ContactItem> result = new ArrayList<>();
        if (list != null) {
            for (ContactItem item : list) {
                // Users from another enterprise are dropped when the feature check fails, or
                // always for types 102 and 100.
                if (!params.allowOtherEnterpriseUser && item.mUser != null
                        && !AccountProvider.get().isCurrentEnterpriseUser(item.mUser)) {
                    if (!canSelectOtherEnterpriseUser()) {
                        continue;
                    }
                    int type = params.selectType;
                    if (type == 102 || type == 100) {
                        continue;
                    }
                }
                if (params.selectType != 9999
                        || params.indexDataType != SelectFactoryConstant$IndexDataType.GroupMember.ordinal()) {
                    // For type 9999 outside the group-member index, users from another enterprise
                    // are kept only when corp friends are allowed and the user is a group or
                    // circle corp friend.
                    if (params.selectType == 9999 && !params.allowOtherEnterpriseUser && item.getUser() != null
                            && !MK.service(IAccount.class).isCurrentEnterpriseUser(item.getUser())
                            && (!params.allowCorpFriend
                            || item.getUser() == null
                            || !item.getUser().isGroupCorpFriend() && !item.getUser().isCircleCorpFriend())) {
                        continue;
                    }
                }
                if (WwUtil.config.shouldHideExternalMembers()) {
                    int type = params.selectType;
                    // Only for types 2001 and 2002, and only when the config hides external
                    // members.
                    if ((type == 2001 || type == 2002) && (item.getUser().isOutFriend() || item.getUser().isGroupRobot())) {
                        continue;
                    }
                }
                if (conversationItem != null) {
                    int type = params.selectType;
                    long remoteId;
                    // Only for these five types: 2001 drops sub-admins and robots, 2002 keeps only
                    // sub-admins, 118 drops the owner and sub-admins, 116 drops the owner, and 120
                    // drops sub-admins. All five also drop anyone who is not a member of the
                    // conversation.
                    if ((type == 2001 || type == 2002 || type == 118 || type == 120 || type == 116) && (type == 2001
                            && conversationItem.isGroupSubAdmin(item.getUser().getRemoteId())
                            || type == 2001 && item.getUser().isGroupRobot()
                            || type == 2002 && !conversationItem.isGroupSubAdmin(item.getUser().getRemoteId())
                            || type == 118 && (conversationItem.getOwnerId() == item.getUser().getRemoteId()
                            || conversationItem.isGroupSubAdmin(item.getUser().getRemoteId()))
                            || type == 116 && conversationItem.getOwnerId() == item.getUser().getRemoteId()
                            || type == 120 && conversationItem.isGroupSubAdmin(item.getUser().getRemoteId())
                            || !conversationItem.hasMember(item.getUser().getRemoteId()))) {
                        continue;
                    }
                }
                // This does not depend on the item, so a cross-deploy conversation with
                // excludeCrossDeploy set yields an empty result.
                if (conversationItem != null && conversationItem.isCrossDeployGroup() && params.excludeCrossDeploy) {
                    continue;
                }
                User mUser = item.mUser;
                if (mUser != null && mUser.isCrossDeployUser() && params.excludeCrossDeploy) {
                    continue;
                }
                result.add(item);
            }
        }
        // The surviving items still go through filterContactList.
        return filterContactList(result);
    }

    private static boolean isLoginContactFilteredType(int type) {
        // Select types for which the logged-in user is removed before filtering.
        return type == 103 || type == 105 || type == 107 || type == 116 || type == 118 || type == 119
                || type == 120 || type == 109 || type == 2001 || type == 2002;
    }

    public boolean isAllSelected() {
        return params.multiSelect;
    }

    public boolean canShowTopAction() {
        int type = currentType;
        if (type == 100) {
            return false;
        }
        // List types 100, -3 and 21, and select types 118 and 110, never show the top action;
        // otherwise the search controller decides.
        if (type != -3 && type != 21) {
            int selectType = params.selectType;
            if (selectType == 118) {
                return false;
            }
            if (selectType == 110) {
                return false;
            }
            return searchController.isSpecialSearchMode();
        }
        return false;
    }

    public void setSelectOptions(SelectOptions options) {
        mViewState = options;
    }

    public final void fixSearchHeaderPosition() {
        List<ContactItem> list = displayList;
        // Only the case of a header (mType 4) stuck at the end is repaired, by moving that single
        // item to the front. A list with no header anywhere is left as it is.
        if (list != null && list.size() > 0 && displayList.get(0).mType != 4) {
            Logger7.warn(TAG,
                    "fixSearchResultListHeaderInBottom \u5217\u8868\u7b2c\u4e00\u4e2a\u5143\u7d20\u7adf\u7136\u4e0d\u662f HEADER");
            if (displayList.get(displayList.size() - 1).mType == 4) {
                ContactItem lastItem = displayList.remove(displayList.size() - 1);
                displayList.add(0, lastItem);
                Logger7.warn(TAG,
                        "fixSearchResultListHeaderInBottom \u51fa\u73b0\u4e86header\u5728\u5217\u8868\u5e95\u90e8\u7684\u95ee\u9898\uff0cfix");
            }
        }
    }

    public boolean canShowMenu() {
        return canShowBottomAction() || canShowTopAction();
    }

    public void setCallback(SelectionListener callback) {
        this.callback = callback;
    }

    public void scrollToPosition(int position) {
        ListView list = listView;
        if (list == null) {
            return;
        }
        list.setSelection(position);
    }

    public boolean canShowBottomAction() {
        int type = currentType;
        if (type == 100) {
            return false;
        }
        // Same gating as canShowTopAction, but it ends in a different search-controller check.
        if (type != -3 && type != 21) {
            int selectType = params.selectType;
            if (selectType == 118) {
                return false;
            }
            if (selectType == 110) {
                return false;
            }
            return searchController.isSearchModeSupported();
        }
        return false;
    }

    public void setItemSelectListener(ItemSelectListener listener) {
        callback2 = listener;
    }

    public final long getDepartmentTargetId() {
        Department department = currentDepartment;
        // -1 stands for no department, so the parentId > 0 test also fails for root departments.
        long parentId = department == null ? -1L : department.getInfo().parentDepartmentRemoteId;
        if (!hasPendingLoad) {
            if (currentDepartment != null && parentId > 0L) {
                // Returns 0 while a load is pending, at the root, or when the current item already
                // points at this department; otherwise returns this department's remote id.
                if ((currentItem != null ? currentItem.mDepartment : null) == currentDepartment) {
                    return 0L;
                }
                return currentDepartment.getRemoteId();
            }
        }
        return 0L;
    }

    public boolean canShowOkButton() {
        boolean canConfirm = canConfirmSelection();
        // Type 116 always passes canConfirmSelection, but the OK button stays hidden until the
        // adapter holds at least 20 items. With 19 items it returns false, with 20 it returns
        // true.
        return canConfirm && params.selectType == 116 && WwUtil.sizeOf(adapter.getItems()) < 20 ? false : canConfirm;
    }

    public void setCurrentTab(int tab) {
        currentType = tab;
        if (params != null) {
            // Keeps params, the fragment and the tag filter helper on the same list type.
            params.contactListType = tab;
        }
        intentHandler.setListType(tab);
    }

    public final long getMaxHeadId() {
        // Iterates a copy so that changes to the adapter's list during the loop cannot disturb the
        // iteration. Only member rows (mType 1) count, and the result is 0 when there are none.
        ArrayList<ContactItem> copy = new ArrayList<>();
        copy.addAll(adapter.getItems());
        long maxId = 0L;
        if (adapter != null) {
            for (ContactItem item : copy) {
                if (item.mType == 1) {
                    long headId = item.getUserExtras().headID;
                    if (headId > maxId) {
                        maxId = headId;
                    }
                }
            }
        }
        return maxId;
    }

    public final boolean isInviteTipSelected(ContactItem item, int position) {
        if (item == null) {
            return false;
        }
        // Matches the invite tip row built in loadMatchedContacts (item id -200032, source type
        // 9).
        return item.getItemId() == -200032L && item.getSourceType() == 9 && getActivity() instanceof CommonSelectActivity
                && ((CommonSelectActivity) getActivity()).getItemSelectState(item) == 1;
    }

    public final boolean isGroupType() {
        int type = params.selectType;
        return type == 116 || type == 118 || type == 119 || type == 2001;
    }

    public void setSelectedIds(List<String> ids) {
        // Null keeps the current selection. Otherwise the contents are replaced in the same list
        // instance.
        if (ids != null) {
            if (selectedIds == null) {
                selectedIds = new ArrayList<>();
            }
            selectedIds.clear();
            selectedIds.addAll(ids);
        }
    }

    public final boolean isCompactMode() {
        return currentType == 4 || currentType == 18 || currentType == 19;
    }

    public final boolean canShowSearch() {
        // Search is hidden while loading, in search mode, during a pending update, for excluded
        // types, for type 115 and in compact list types.
        if (!isLoading && !isSearchMode2 && !hasPendingUpdate) {
            if (ErrorCodeUtilsKt.isExcludedType(params.selectType)) {
                return false;
            }
            if (params.selectType == 115) {
                return false;
            }
            return !isCompactMode();
        }
        return false;
    }

    public void setParams(CommonSelectFragment_CommonSelectParams params) {
        this.params = params;
    }

    public final int getDeptLevel() {
        Map<Long, List<Department>> deptMap = EnterpriseMgrProvider.get().getLogicUserDeptMapCache(false);
        int level = -1;
        for (Long userId : deptMap.keySet()) {
            List<Department> deptList = deptMap.get(userId);
            int index = deptList.indexOf(currentDepartment);
            // Level counts from the matched position to the end of the list: four departments with
            // the current one at index 1 give 3. When several users contain it, the last one
            // iterated wins. The result is -1 when no user contains it.
            if (index >= 0) {
                level = deptList.size() - index;
            }
        }
        return level;
    }

    public final boolean isSpecialSelectMode() {
        if (params != null) {
            int type = params.selectType;
            if (104 == type || 107 == type) {
                return true;
            }
        }
        return false;
    }

    public CommonSelectAdapter createAdapter() {
        if (params == null) {
            return new CommonSelectAdapter(getActivity());
        }
        int type = params.selectType;
        // Type 100 and type 2100 get their own adapter classes; everything else, including missing
        // params, gets the common adapter.
        if (type == 100) {
            return new WechatGroupPicker(getActivity());
        }
        if (type == 2100) {
            return new SpecialSelectAdapter(getActivity());
        }
        return new CommonSelectAdapter(getActivity());
    }

    public void setUpParams() {
        // Requires the adapter to exist already, since both branches configure it.
        if (params != null) {
            adapter.setSelectConfig(params.multiSelect, params.selectType, params.selectFlags);
            title = params.title;
            Logger7.log(3, TAG, "setUpParams, mTitle: " + title + ", " + params.title);
        } else {
            // Without supplied params, the defaults are multi-select with the default title.
            params = new CommonSelectFragment_CommonSelectParams();
            int titleRes = StringRes13.default_select_title;
            params.title = WwUtil.getString(titleRes);
            params.multiSelect = true;
            title = WwUtil.getString(titleRes);
            Logger7.log(3, TAG, "setUpParams, mTitle: " + title);
            adapter.setSelectConfig(true, params.selectType, params.selectFlags);
        }
        // Options supplied earlier through setSelectOptions are kept; a fresh set is made only
        // when none were given.
        if (mViewState == null) {
            mViewState = new SelectOptions();
        }
        adapter.setAnchorId(conversationId);
        adapter.setConversationId(params.conversationId);
        adapter.getStatusCode = params;
        adapter.selectAllParams = mViewState;
    }

    public String getTitleText() {
        try {
            CommonSelectActivity selectActivity = (CommonSelectActivity) getActivity();
            // A non-empty custom title on the host activity takes precedence over every computed
            // title. A ClassCastException from another host type is caught below.
            if (selectActivity != null && !StringUtil.isEmpty(selectActivity.mSelectParams.customTitle)) {
                return selectActivity.mSelectParams.customTitle;
            }
        } catch (Exception e) {
            // the host may not be a CommonSelectActivity
        }
        // Limited types show their selection limit instead of a count title.
        if (SelectRules.isSpecialLimitType(params.selectType)) {
            return getString(params.useAltLimitTip ? StringRes13.select_limit_tip_alt : StringRes13.select_limit_tip,
                    Integer.valueOf(CommonSelectAdapter.getSelectLimit(params.selectType, true)));
        }
        if (params.selectMode == 1) {
            return getString(StringRes13.select_mode_tip);
        }
        try {
            CommonSelectActivity selectActivity = (CommonSelectActivity) getActivity();
            if (selectActivity != null) {
                int maxCount = selectActivity.mSelectParams.maxSelectCount;
                if (maxCount > 0) {
                    return getString(StringRes13.select_count_title, Integer.valueOf(maxCount));
                }
            }
        } catch (Exception e) {
            // the host may not be a CommonSelectActivity
        }
        return getString(StringRes13.select_count_title,
                Integer.valueOf(SelectRules.getMaxSelectCount(params.selectType, true)));
    }

    public CommonSelectFragment cloneFragment() {
        return new CommonSelectFragment(activity);
    }

    @Override
    public void onTopBarDoubleClick() {
        scrollListToTop();
    }

    public String getTitleForMode(int mode) {
        if (isSpecialSelectMode()) {
            return getString(StringRes13.select_limit_tip,
                    Integer.valueOf(CommonSelectAdapter.getSelectLimit(params.selectType, true)));
        }
        if (params.selectMode == 1) {
            return getString(StringRes13.select_mode_tip);
        }
        try {
            CommonSelectActivity selectActivity = (CommonSelectActivity) getActivity();
            if (!StringUtil.isEmpty(selectActivity.mSelectParams.customTitle)) {
                return selectActivity.mSelectParams.customTitle;
            }
            CommonSelectFragment_CommonSelectParams mSelectParams = selectActivity.mSelectParams;
            // Type 126 titles depend on what is already selected, see getSelectCountTitle.
            if (mSelectParams.selectType == 126) {
                return getSelectCountTitle(selectActivity, mode);
            }
            int maxCount = mSelectParams.maxSelectCount;
            if (maxCount > 0) {
                return getString(StringRes13.select_count_title, Integer.valueOf(maxCount));
            }
        } catch (Exception e) {
            // the host may not be a CommonSelectActivity
        }
        return getString(StringRes13.select_count_title,
                Integer.valueOf(CommonSelectAdapter.getSelectLimit(params.selectType, true)));
    }

    public final boolean isCustomListType() {
        return currentType == 999;
    }

    public void refreshByState() {
        if (isSearchMode2) {
            exitSearchMode();
        } else {
            exitSelect();
        }
    }

    public final String getSelectCountTitle(CommonSelectActivity selectActivity, int mode) {
        List<ContactItem> selectedItems = selectActivity.getSelectedList();
        boolean hasMember;
        boolean hasDepartment;
        if (mode != 1) {
            if (mode != 2) {
                hasMember = false;
                hasDepartment = false;
            } else if (params.selectFlags != 32) {
                hasMember = false;
                hasDepartment = true;
            } else {
                hasMember = true;
                hasDepartment = false;
            }
        } else {
            hasMember = true;
            hasDepartment = false;
        }
        // Selected items can only add kinds, never remove them. The loop stops once both members
        // (type 1) and departments (type 2) have been seen.
        for (ContactItem item : selectedItems) {
            if (hasMember && hasDepartment) {
                break;
            }
            int type = item.getType();
            if (type == 1) {
                hasMember = true;
            } else if (type == 2) {
                hasDepartment = true;
            }
        }
        int maxCount = selectActivity.mSelectParams.maxSelectCount;
        // Zero or negative means no limit was supplied, so the title shows 2000.
        if (maxCount <= 0) {
            maxCount = 2000;
        }
        if (hasMember && hasDepartment) {
            return getString(StringRes13.select_member_dept_title, Integer.valueOf(maxCount));
        }
        if (hasMember) {
            return getString(StringRes13.select_member_title, Integer.valueOf(maxCount));
        }
        if (hasDepartment) {
            return getString(StringRes13.select_dept_title, Integer.valueOf(maxCount));
        }
        return getString(StringRes13.select_count_title, Integer.valueOf(maxCount));
    }

    public boolean isListEmpty() {
        return displayList == null || displayList.size() == 0;
    }

    public final void toggleSelectMode() {
        CommonSelectFragment_CommonSelectParams selectParams = params;
        int mode = selectParams.selectMode;
        // -1 locks the mode. 0 switches to multi-select mode 1, and any other value goes back to
        // single-select mode 0.
        if (mode == -1) {
            return;
        }
        if (mode == 0) {
            selectParams.selectMode = 1;
            selectParams.multiSelect = true;
        } else {
            selectParams.selectMode = 0;
            selectParams.multiSelect = false;
        }
        // The listener sees the new params before the view is refreshed.
        if (mCallback != null) {
            mCallback.onParamsChanged(selectParams);
        }
        refreshSelectMode();
    }

    public final void confirmRemove(final ContactItem item) {
        DialogUtil.showConfirm(getActivity(), null, WwUtil.getString(StringRes13.confirm_message),
                WwUtil.getString(StringRes13.dialog_positive), WwUtil.getString(StringRes13.dialog_negative),
                new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // -1 is DialogInterface.BUTTON_POSITIVE, so only the confirm button checks the
                // item.
                if (which == -1) {
                    CommonSelectFragment.triggerSetItemChecked(CommonSelectFragment.this, item, true);
                }
            }
        });
    }

    public final int getItemViewStyle(ContactItem item) {
        long itemId = item.getItemId();
        int style = 1000;
        if (itemId == -1998L) {
            return 1000;
        }
        boolean external;
        // An item counts as external when it is an out friend, an outer contact, one of the two
        // fixed ids, or a conversation item for an external group.
        if (!item.isOutFriend() && !item.isOuterContact() && itemId != -200007L && itemId != -200031L
                && (item.mType != 3 || !(item.getData() instanceof ConversationItem2)
                || !((ConversationItem2) item.getData()).isExternalGroup())) {
            external = false;
        } else {
            external = true;
        }
        int type = params.selectType;
        if (type != 112 && type != 111 && type != 110) {
            if (params.customItemStyle) {
                style = params.checkedStyle ? external ? 203 : 202 : external ? 1203 : 1202;
            }
        } else {
            style = params.checkedStyle ? external ? 105 : 106 : external ? 1105 : 1106;
        }
        return style;
    }

    public boolean canSearch() {
        CommonSelectFragment_CommonSelectParams selectParams = params;
        if (selectParams == null) {
            return true;
        }
        int mode = selectParams.searchMode;
        // searchMode 2 forces search off and 1 forces it on; any other value falls through to the
        // per-type rules.
        if (mode == 2) {
            return false;
        }
        if (mode == 1) {
            return true;
        }
        int type = selectParams.selectType;
        if (type == 117) {
            return false;
        }
        // Type 126 can search only in multi-select mode with flag 32 or flag 16 set.
        return !(type == 126 && (!selectParams.multiSelect
                || !isFlagSet(selectParams.selectFlags, 32) && !isFlagSet(params.selectFlags, 16)));
    }

    public final void toggleGroupSelection(ContactItem item) {
        boolean wasSelected = adapter.isSelected(item);
        List<ContactItem> items = adapter.getItems();
        List<ContactItem> filtered = new ArrayList<>();
        for (ContactItem subItem : items) {
            // Every row, headers included, takes the opposite of the clicked item's previous
            // state. Headers are left out of the list handed to the listener.
            adapter.setItemSelected(subItem, !wasSelected);
            if (subItem.mType != 4) {
                filtered.add(subItem);
            }
        }
        if (callback2 != null) {
            callback2.onListChanged(filtered, !wasSelected);
        }
        adapter.notifyDataSetChanged();
    }

    public void showTitleView() {
        // The confirm button is shown only while the index title view is visible.
        if (indexTitleView.getVisibility() != View.VISIBLE) {
            return;
        }
        if (confirmButton != null) {
            confirmButton.setVisibility(View.VISIBLE);
        }
    }

    public final void loadMatchedContacts() {
        ContactService.getService().GetMatchedContactList(currentType, new IGetUserByIdCallback() {
            @Override
            public void onResult(int errorCode, User[] users) {
                // On an error or a null array, the current list and view stay unchanged.
                if (errorCode == 0 && users != null) {
                    ArrayList<ContactItem> list = new ArrayList<>();
                    long currentUserId = FeatureSwitch.getCurrentUserId();
                    for (User user : users) {
                        // The logged-in user is never offered in the matched list.
                        if (user.getRemoteId() != currentUserId) {
                            list.add(new ContactItem(1, user, false));
                        }
                    }
                    // The invite tip row is added only on list type 18, and only when list 19
                    // exists.
                    if (CommonSelectFragment.this.currentType == 18 && ContactService.getService().HasContactList(19)) {
                        ContactItem item = new ContactItem(-200032, 2, WwUtil.getString(StringRes13.invite_tip_item_name));
                        item.setSourceType(9);
                        item.mSectionIndex = WwUtil.getString(StringRes13.invite_tip_section);
                        item.setIconRes(DrawableRes14.invite_tip_icon);
                        list.add(item);
                    }
                    CommonSelectFragment.setMatchedContacts(CommonSelectFragment.this, list);
                    CommonSelectFragment.this.rebuildIndex();
                    CommonSelectFragment.this.adapter.notifyDataSetChanged();
                    CommonSelectFragment.this.refreshView();
                }
            }
        });
    }

    public final boolean isAllChecked() {
        // At the root, the params decide; inside a department, the pending-select flag decides.
        return currentDepartment == null ? params.rootAllSelected : hasPendingSelect;
    }
}
