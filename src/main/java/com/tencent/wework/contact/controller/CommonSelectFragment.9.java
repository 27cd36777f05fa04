package com.tencent.wework.contact.controller;

import android.annotation.SuppressLint;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams;
import com.tencent.wework.contact.api.IContactManager;
import com.tencent.wework.contact.model.ContactItem;
import com.tencent.wework.contact.model.ContactManager;
import com.tencent.wework.contact.model.DataSearchHelper;
import com.tencent.wework.contact.model.UnitGroupService;
import com.tencent.wework.msg.api.IConversation;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.model.Department;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import unnamed.ChooseCallback;
import unnamed.CommonSelectAdapter;
import unnamed.ContactListTagFilterHelper;
import unnamed.ConversationItem;
import unnamed.ConversationManager2;
import unnamed.DepartmentLoader;
import unnamed.DialogUtil;
import unnamed.Logger3;
import unnamed.Logger7;
import unnamed.SelectListAdapter;
import unnamed.SelectRules;
import unnamed.SelectionListener;
import unnamed.StringRes13;
import unnamed.ToastUtil2;
import unnamed.UserManagerProvider;

@SuppressLint("ValidFragment")
public class CommonSelectFragment extends SuperFragment implements
        AdapterView.OnItemClickListener, TopBarView.OnButtonClickListener,
        ChooseCallback<ContactItem>, TopBarView.OnTopBarDoubleClickListener,
        SelectionListener, DepartmentLoader.Callback, View.OnClickListener, CommonSelectAdapter.ChangeListener {

    /**
     * Static, so the keyword is shared by all instances and used in their reports.
     */
    public static String searchKeyword;

    public int listMode;

    public SelectionListener callback;

    public long departmentTargetId;

    public boolean selectAll = false;

    public ContactListTagFilterHelper intentHandler = new ContactListTagFilterHelper();

    public CommonSelectAdapter adapter = null;

    public Department currentDepartment = null;

    public boolean isRootDepartment = false;

    public int selectMode = 0;

    public ItemSelectListener itemSelectListener = null;

    public CommonSelectFragment_CommonSelectParams params = null;

    public int selectedType = 0;

    public List<ContactItem> cachedItems = null;

    public boolean isSearchMode2 = false;

    public DataSearchHelper searchHelper = null;

    public List<ContactItem> excludedItems = null;

    public long[] deptIds = null;

    public long[] mExcludedIds = null;

    public SuperActivity activity = null;

    public int currentType = 0;

    public long conversationId = 0L;

    public UnitGroupService unitGroupService = new UnitGroupService();

    public SelectCallback mCallback = null;

    public boolean hasPendingSelect = false;

    public int mPageIndex = 0;

    public int extraCount = 0;

    public void selectUserIds(long[] userIds, final boolean isSelectedAll) {
        // For select-all with type 124, the ids first go through adapter.excludeCurrentMembers, so
        // the limit check below counts only the ids it returns.
        if (isSelectedAll && 124 == params.type) {
            userIds = adapter.excludeCurrentMembers(userIds);
        }

        // Applies only to select-all. A true result from canSelectCount ends the call with a toast
        // before any user lookup. A null id array is checked as an empty one.
        if (isSelectedAll && adapter.canSelectCount(params.type, userIds == null ? new long[0] : userIds)) {
            int type = params.type;
            // These types also add one to the PSTN over-limit counter.
            if (104 == type || 107 == type || 110 == type || 100 == type || 1000 == type) {
                StatisticsUtil.reportCount(StatisticsUtil.EmCountReportItem.PSTN_MULTI_OTHER_OVERLIMIT, 1);
            }
            ToastUtil2.show(getTitleForMode(1), 3);
            return;
        }

        if (userIds != null && userIds.length > 0) {
            // The lookup is asynchronous, so nothing changes in the selection until onResult runs.
            UserManagerProvider.getUserManager().getUserByIdWithScene(userIds, 4, 0L, new IGetUserByIdCallback() {
                @Override
                public void onResult(int errorCode, User[] users) {
                    // A nonzero error code is only logged; the user gets no message and nothing is
                    // selected.
                    if (errorCode != 0) {
                        Logger7.v("CommonSelectFragment", "doDepartmentItemSelected() -> GetUserById -> onResult()", errorCode);
                        return;
                    }

                    List<ContactItem> items = new ArrayList<ContactItem>();
                    StringBuilder tmpStr = new StringBuilder();
                    for (User user : users) {
                        ContactItem listItem = new ContactItem(1, user, false);
                        // Users that fail isItemSelectable are skipped and logged, and the rest
                        // are still selected. canDirectChat only feeds that log line.
                        boolean isContactItemValid = isItemSelectable(listItem, false);
                        boolean canDirectChat = ContactManager.checkChatPermission(user, !params.allowExternal)
                                == IContactManager.ChatPermissionCheckResult.DirectChat;

                        if (isContactItemValid) {
                            items.add(listItem);
                        } else {
                            Logger7.v("CommonSelectFragment", "doDepartmentItemSelectedById 无法全选选中",
                                user.toStringVidName(), "isContactItemValid", isContactItemValid,
                                "canDirectChat", canDirectChat);
                        }
                    }

                    if (items.size() == 0 && tmpStr.length() > 0) {
                        tmpStr = new StringBuilder(tmpStr.substring(0, tmpStr.length() - 1));
                        String str = String.format(WwUtil.getString(params.allowExternal
                                ? StringRes13.cannot_select_external_format : StringRes13.cannot_select_format),
                                tmpStr.toString());
                        DialogUtil.showAlert(getActivity(), null, str, WwUtil.getString(StringRes13.confirm), null);
                        return;
                    }
                    // A true result from canSelectItems stops here, and no message is posted.
                    if (canSelectItems(items, 2)) {
                        return;
                    }
                    // In search mode the multi-select flag flips. Search mode is then always
                    // cleared before posting.
                    if (isSearchModeFlag(CommonSelectFragment.this)) {
                        setMultiSelectFlag(CommonSelectFragment.this, !isMultiSelectFlag(CommonSelectFragment.this));
                    }
                    setSearchModeFlag(CommonSelectFragment.this, false);

                    // The handler applies the result later. what=100 marks it, obj holds only the
                    // selectable items, and arg1 is 1 for select-all and 0 otherwise.
                    Message msg = new Message();
                    msg.what = 100;
                    msg.obj = items;
                    msg.arg1 = (isSelectedAll ? 1 : 0);
                    getHandler(CommonSelectFragment.this).sendMessage(msg);
                }
            });
        } else {
            // Reached when the id array is null or empty.
            ToastUtil2.show("当前部门无成员", 2000);
        }
    }

    public final void reportConversation() {
        IConversation conversation = ConversationManager2.getInstance();
        CommonSelectFragment_CommonSelectParams selectParams = params;
        long id;
        // Prefer the current conversation id when it is set and the params ask for it
        if (!selectParams.preferCurrentConversation || (id = conversationId) == 0L) {
            // Reached when the flag is off or the field is 0. For example, with the flag on and
            // conversationId 0, the params id is used.
            id = selectParams.conversationId;
        }
        ConversationItem conversationItem = conversation.getConversationItem(id);
        // An unknown conversation is not reported.
        if (conversationItem != null) {
            searchHelper.report(searchKeyword, conversationItem.getRemoteId(), 117);
        }
    }

    public final boolean selectOutFriendHistory(boolean flag) {
        Logger3.log("CommonSelectFragment", "doOutFriendHistoryItemSelected()", flag);
        Set<Long> list = SelectRules.getRecentIds(19);
        // Returns false without selecting anything when there are no recent ids, so the caller can
        // tell that nothing happened.
        if (WwUtil.size(list) <= 0) {
            return false;
        }
        selectUserIds(WwUtil.toLongArray(list), flag);
        return true;
    }

    public final void reportChatAction(boolean isPttAttachTalkItemSelected) {
        ConversationItem conversationItem = ConversationManager2.getInstance().getConversationItem(params.conversationId);
        if (conversationItem == null) {
            return;
        }
        searchHelper.report(searchKeyword, conversationItem.getRemoteId(), isPttAttachTalkItemSelected ? 108 : 109);
    }

    /**
     * Sends every adapter item's id in adapter order. A null or empty list does nothing.
     */
    public final void selectCheckedItems(boolean isSelected) {
        List<ContactItem> listItems = adapter.getItems();
        if (listItems != null && listItems.size() > 0) {
            long[] adds = new long[listItems.size()];
            for (int i = 0; i < listItems.size(); i++) {
                adds[i] = listItems.get(i).getItemId();
            }
            selectUserIds(adds, isSelected);
        }
    }

    public final boolean isCurrentTypeMatched() {
        return currentType == 21;
    }

    public final void attachListAdapter(CommonSelectAdapter commonSelectAdapter) {
        adapter = commonSelectAdapter;
        // The field is assigned first, so the later calls configure the adapter now held by the
        // fragment.
        commonSelectAdapter.setHideSectionIndex(isCurrentConversationGroup());
        adapter.setUnitGroupService(unitGroupService);
        adapter.setDepartment(currentDepartment);
        adapter.setSelectedIds(excludedItems, deptIds, mExcludedIds);
        CommonSelectFragment_CommonSelectParams selectParams = params;
        // Without params the adapter keeps its own allowNonMember setting.
        if (selectParams != null) {
            adapter.setAllowNonMember(selectParams.allowNonMember);
        }
    }

    @Override
    public boolean onItemChosen(ContactItem item, int position, long id) {
        SelectionListener listener = callback;
        if (listener != null) {
            return listener.onItemChosen(item, position, id);
        }
        return false;
    }

    public boolean hasDepartment() {
        return currentDepartment != null || isRootDepartment;
    }

    public void setExtraCount(int count) {
        extraCount = count;
    }

    public final void toggleItemChecked(Integer position, boolean checked, ContactItem item) {
        // checked is the state before the toggle. The adapter and the listener both get the
        // inverted value.
        adapter.setItemChecked(position, !checked);
        ItemSelectListener listener = itemSelectListener;
        if (listener != null) {
            listener.onItemSelectChanged(this, item, !checked);
        }
        if (isSearchMode2) {
            exitSearchMode();
        }
        if (shouldClearSearchAfterToggle()) {
            clearSearchState();
        }
    }

    public void setCurrentDepartment(Department department) {
        currentDepartment = department;
        // A null department, or one whose parent remote id is 0, counts as root. So hasDepartment
        // is true even with no department set.
        isRootDepartment = department == null || 0L == department.getInfo().parentDepartmentRemoteId;
        SelectListAdapter listAdapter = adapter;
        if (listAdapter != null) {
            listAdapter.setDepartment(department);
        }
        // Recomputed last, after the field and the adapter hold the new department.
        departmentTargetId = getDepartmentTargetId();
    }

    public CommonSelectFragment(SuperActivity activity) {
        this.activity = activity;
    }

    public CommonSelectFragment(SuperActivity activity, CommonSelectFragment_CommonSelectParams params) {
        this.activity = activity;
        this.params = params;
    }

    public static boolean hasFlag(int value, int flag) {
        // Every bit of flag must be set. For example, value 6 with flag 2 gives true, and with
        // flag 3 gives false, since 6&3 is 2. A flag of 0 always gives true.
        return (value & flag) == flag;
    }

    public boolean shouldClearSearchAfterToggle() {
        return true;
    }

    public void onSearchKeywordChanged(String keyword) {}

    public boolean isCustomMode() {
        return false;
    }

    public final void updateExtraViews() {}

    public final boolean isReadOnly() {
        return false;
    }

    public final boolean isSpecialEntryCode(int code) {
        return code == 997;
    }

    public final boolean isSelectAllCode(int code) {
        // Both 998 and 999 count as select-all codes, and 997 is handled separately.
        return 998 == code || 999 == code;
    }

    public final class HideSearchLoadingTask implements Runnable {
        @Override
        public void run() {
            CommonSelectFragment.this.hideSearchLoading();
        }
    }

    public static class SelectOptions implements Cloneable {
        /**
         * Read from the config switch, inverted, each time an instance is created.
         */
        public boolean useDefault = !WwUtil.Config.isSwitchOn();

        @Override
        public SelectOptions clone() {
            // This is a shallow field copy. The fallback below is a fresh instance that re-reads
            // the switch and does not copy this one.
            try {
                return (SelectOptions) super.clone();
            } catch (CloneNotSupportedException e) {
                Logger7.log(4, "CommonSelectFragment", "clone", e);
                return new SelectOptions();
            }
        }
    }

    public interface SelectCallback {
        void onSelectResult(boolean flag, ContactItem[] items);

        void onParamsChanged(CommonSelectFragment_CommonSelectParams params);
    }

    public interface ItemSelectListener {
        void onItemSelectChanged(CommonSelectFragment fragment, ContactItem item, boolean selected);

        void onItemsSelected(List<ContactItem> items, boolean selected);
    }
}
