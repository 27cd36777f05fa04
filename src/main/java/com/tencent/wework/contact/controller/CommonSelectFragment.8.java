package com.tencent.wework.contact.controller;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.shsrmzf.ssbzwy.wxapi.WXEntryActivity;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CollectionFileListLoadMoreView;
import com.tencent.wework.common.views.CommonListLoadingView;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.SuperListView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams;
import com.tencent.wework.contact.api.SelectFactoryConstant$IndexDataType;
import com.tencent.wework.contact.model.ContactItem;
import com.tencent.wework.contact.model.DataSearchHelper;
import com.tencent.wework.contact.model.UnitGroupService;
import com.tencent.wework.contact.views.CommonListItemView;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.wework.msg.api.IConversation;
import com.tencent.weworklocal.foundation.callback.Callback2;
import com.tencent.weworklocal.foundation.callback.IGetPartyAllVidCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.ContactService;
import com.tencent.weworklocal.foundation.model.Department;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.AppServiceProvider;
import unnamed.BaseListAdapter2;
import unnamed.ClickGuard;
import unnamed.ColorRes7;
import unnamed.ContactItemSource;
import unnamed.ContactListAdapter;
import unnamed.ConversationItem2;
import unnamed.ConversationManager;
import unnamed.CorpManager;
import unnamed.DepartmentNames;
import unnamed.DialogUtil2;
import unnamed.DimenRes3;
import unnamed.DrawableRes3;
import unnamed.FeatureFlags2;
import unnamed.FeatureFlags3;
import unnamed.FragmentCallback;
import unnamed.FragmentManagerCompat;
import unnamed.Logger6;
import unnamed.SelectParamsHolder;
import unnamed.SelectRules;
import unnamed.SelectionHolder;
import unnamed.StringRes6;
import unnamed.StringUtils3;
import unnamed.TopSearchBar;
import unnamed.WatermarkBitmap;

@SuppressLint("ValidFragment")
public class CommonSelectFragment extends SuperFragment implements AdapterView.OnItemClickListener, TopBarView.OnButtonClickListener, ContactItemSource<ContactItem>, TopBarView.OnTopBarDoubleClickListener, FragmentCallback, TopSearchBar.Listener, View.OnClickListener, ContactListAdapter.ChangeListener {
    /**
     * Static, so one search key is shared by every instance of this fragment.
     */
    public static String sSearchKey;
    public FragmentCallback callback;
    public long departmentId;
    public SelectParamsHolder dataLoader;
    public ArrayList<String> selectedIds;
    public boolean selectAll = false;
    public SelectionHolder intentHandler = new SelectionHolder();
    public SuperListView listView = null;
    public ContactListAdapter adapter = null;
    public Department currentDepartment = null;
    public boolean hasPendingLoad = false;
    public TopBarView mTopBar = null;
    public String conversationKey = null;
    public int selectMode = 0;
    public ItemSelectListener callback2 = null;
    public CommonSelectFragment_CommonSelectParams params = null;
    public SelectOptions mViewState = null;
    public int pageIndex = 0;
    public boolean loadingMore = false;
    public List<ContactItem> cachedItems = null;
    public boolean isSearchMode2 = false;
    public DataSearchHelper searchHelper = null;
    public List<ContactItem> selectedContacts = null;
    public long[] selectedContactIds = null;
    public long[] mExcludedIds = null;
    public String[] eventTopics = {"event_topic_department_updata", "event_topic_conversation_list_updata"};
    public TextView cancelButton = null;
    public CollectionFileListLoadMoreView loadMoreView = null;
    public int currentType = 0;
    public long conversationId = 0L;
    public UnitGroupService unitGroupService = new UnitGroupService();
    public SelectCallback mCallback = null;
    public boolean hasPendingSelect = false;
    public CommonListLoadingView loadingView = null;
    public boolean hasFiltered = false;
    public List<ContactItem> pendingItems = new ArrayList<>();

    /**
     * allowForward defaults to the opposite of the large-architecture setting. The only field is a
     * boolean, so super.clone gives an independent copy. The fallback returns default values, not
     * the copied ones.
     */
    public static class SelectOptions implements Cloneable {
        public boolean allowForward = !WwUtil.config.isLargeArch();

        @Override
        public SelectOptions clone() {
            try {
                return (SelectOptions) super.clone();
            } catch (CloneNotSupportedException e) {
                Logger6.logError(4, "CommonSelectFragment", "clone", e);
                return new SelectOptions();
            }
        }
    }

    public interface SelectCallback {
        void onItemsSelected(boolean success, ContactItem[] items);

        void onParamsChanged(CommonSelectFragment_CommonSelectParams params);
    }

    public interface ItemSelectListener {
        void onItemChecked(CommonSelectFragment fragment, ContactItem item, boolean isChecked);

        void onListChanged(List<ContactItem> items, boolean isEmpty);
    }

    /**
     * The footer text view is built once and sits in a non-selectable footer. A new loading view
     * is added as a footer on every call.
     */
    public final void showLoadingFooter2() {
        if (this.cancelButton == null) {
            this.cancelButton = new ConfigurableTextView(getActivity());
            this.cancelButton.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
            this.cancelButton.setGravity(17);
            this.cancelButton.setPadding(0, WwUtil.dip2px(15.0f), 0, WwUtil.dip2px(15.0f));
            this.cancelButton.setTextColor(WwUtil.getColor(ColorRes7.footerText));
            this.cancelButton.setTextSize(0, WwUtil.getDimension(DimenRes3.footerTextSize));
            LinearLayout cancel = new LinearLayout(getActivity());
            cancel.addView(this.cancelButton);
            // false makes the footer non-selectable, so clicks on it do not reach onItemClick.
            this.listView.addFooterView(cancel, null, false);
            this.cancelButton.setVisibility(8);
        }
        if (this.listView != null) {
            this.cancelButton.setBackgroundResource(DrawableRes3.footerBackground);
            this.cancelButton.setVisibility(0);
        }
        if (this.loadMoreView != null) {
            this.loadMoreView.setVisibility(8);
        }
        this.loadingView = new CommonListLoadingView(getActivity());
        this.loadingView.setThickDivVisible(false);
        this.loadingView.setLoadingTips(WwUtil.getString(StringRes6.loadingTips));
        this.loadingView.setLoadingTipsVisible(true);
        this.listView.addFooterView(this.loadingView);
    }

    public void openDepartmentWithCallback(Department dept, FragmentCallback fragmentCallback, int mode2) {
        openDepartment(dept, this.callback != null ? this.callback : this, mode2, this.params, 0L, "", 0);
    }

    /**
     * The select-all control takes precedence. The mode-21 branch passes mode2 as the button's
     * image resource. The scene list below applies only when neither of these matched.
     */
    public final void updateTopBarButtons(int mode2) {
        if (shouldShowSelectAll()) {
            if (isAllItemsSelected()) {
                this.mTopBar.setButton(64, 0, null);
            } else if (isSelectAllChecked()) {
                this.mTopBar.setButton(64, DrawableRes3.selectAllChecked, null);
            } else {
                this.mTopBar.setButton(64, DrawableRes3.selectAllUnchecked, null);
            }
        } else if (isMode21()) {
            this.mTopBar.setButton(8, mode2, -1);
        } else {
            boolean updateDept = this.params.scene == 100 || this.params.scene == 1000 || this.params.scene == 124 || this.params.scene == 110 || this.params.scene == 112 || this.params.scene == 111 || this.params.scene == 9999;
            boolean wholeStaffConversation = ConversationManager.getInstance().isWholeStaffConversation(this.params.conversationId);
            // Department selection is left out for the whole-staff conversation on type 4, in
            // special select modes, and on type 998.
            if (this.params.selectAllEnabled && hasDepartment() && FeatureFlags3.departmentSelect && updateDept && ((!wholeStaffConversation || this.currentType != 4) && !isSpecialSelectMode() && this.currentType != 998)) {
                if (hasOnlyGuidanceItems()) {
                    this.hasFiltered = checkDepartmentSelectedState();
                    // In the large architecture the button state arrives through a callback and
                    // may be updated later.
                    if (WwUtil.config.isLargeArch()) {
                        updateLargeArchAllowSelectAll((allowed, current) -> onSelectAllChecked(allowed, current));
                    } else {
                        Logger6.info("CommonSelectFragment", "updateTopBarForSelectAll selectDeparmentChildren", canSearch(), "mCurrentDept", this.currentDepartment == null);
                        updateSelectAllButton();
                    }
                }
            } else if (this.currentType == 21 && this.params.groupSelectMode) {
                this.mTopBar.setButton(64, 0, null);
            }
        }
    }

    /**
     * Clears only the bits of mode2, and only when the key still equals the current shared search
     * key, so results for an older key are ignored. With pageIndex 6 (binary 110) and mode2 2,
     * pageIndex becomes 4 (binary 100).
     */
    public void clearPendingFlag(String key, int mode2) {
        if (key != null && key.equals(sSearchKey)) {
            this.pageIndex &= ~mode2;
        }
    }

    /**
     * Either watermark setting can enable the watermark. Chat watermarks apply only to scenes 100
     * and 102. showAllUsers is only ever switched off here, never on.
     */
    public void setupListAdapter() {
        ContactListAdapter adapter2 = createAdapter();
        adapter2.setHasPendingSelect(this.hasPendingSelect);
        if (CorpManager.getInstance().isContactWatermarkEnabled() && hasDepartment() && !isCompactMode()) {
            adapter2.setWatermarkEnabled(true);
            this.listView.setWaterMask(WatermarkBitmap.create());
        }
        if (this.params != null && (this.params.scene == 102 || this.params.scene == 100) && CorpManager.getInstance().isChatWatermarkEnabled()) {
            adapter2.setWatermarkEnabled(true);
            this.listView.setWaterMask(WatermarkBitmap.create());
        }
        if (FeatureFlags3.departmentSelect && isSearchActive2()) {
            adapter2.setItemCheckListener(this);
            adapter2.setChangeListener(this);
        }
        adapter2.setSearchScene(this.currentType);
        if (this.params != null && !this.params.showAllUsers) {
            adapter2.showAllUsers = false;
        }
        adapter2.setAllowSubDepts(canSearch());
        attachListAdapter(adapter2);
        if (this.params != null && this.params.useCustomView) {
            // This writes to this.adapter, not to the local adapter2.
            this.adapter.customViewFactory = this.intentHandler;
        }
    }

    /**
     * The child receives the current selection, params and tab. The department path is this
     * fragment's path plus the current department's name. openDepartment passes a clone of
     * mViewState; here the object is passed as is.
     */
    public final void navDepartment(Department dept, FragmentCallback fragmentCallback, int mode2, long convId) {
        CommonSelectFragment fragment = cloneFragment();
        fragment.setCallback(fragmentCallback);
        fragment.setCurrentDepartment(dept);
        fragment.setSelectType(this.selectMode);
        fragment.setRootCallback(this.callback2);
        fragment.updateSelectedSetForItems(this.selectedContacts, this.selectedContactIds, this.mExcludedIds);
        fragment.setParams(this.params);
        fragment.setCallbackParams(this.mViewState);
        fragment.setCurrentTab(mode2);
        fragment.setConversationId(convId);
        List<String> list = new ArrayList<>();
        if (this.selectedIds != null) {
            list.addAll(this.selectedIds);
        }
        // A fragment without a department, or with a department without info, adds no path
        // segment.
        if (this.currentDepartment != null && this.currentDepartment.getInfo() != null) {
            list.add(DepartmentNames.getName(this.currentDepartment));
        }
        Logger6.verbose("CommonSelectFragment", "navDepartment departmentPath", list);
        fragment.setSelectedIds(list);
        fragment.setNextIndex(getNextIndex());
        // The root tag is what goBackOrFinish pops to, so only children marked hasPendingLoad may
        // use it.
        addFragment(fragment, fragment.hasPendingLoad ? "contact_department_root_tag" : null, this.selectMode);
    }

    /**
     * Style 0 shows the back icon, -1 passes -1 as the resource, and any other value shows the
     * close icon. keepBackButton leaves the button untouched.
     */
    public final void updateTopBarForType102() {
        if (this.params.scene == 102 && !this.params.keepBackButton) {
            if (this.params.backButtonStyle == 0) {
                this.mTopBar.setButton(8, DrawableRes3.backIcon, null);
            } else if (this.params.backButtonStyle == -1) {
                this.mTopBar.setButton(8, -1, null);
            } else {
                this.mTopBar.setButton(8, DrawableRes3.closeIcon, null);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 45321 with result -1 (RESULT_OK) is handled.
        if (requestCode != 100 && requestCode == 45321 && resultCode == -1) {
            handleResultIntent(data);
        }
    }

    @Override
    public void onClick(View view) {
        if (!ClickGuard.isFastClick()) {
            if (view.getId() == CommonListItemView.ACTION_VIEW_ID && view.getTag() != null) {
                // The action view's tag must be an Integer position; any other type fails the
                // cast.
                onItemViewClicked((Integer) view.getTag());
            }
        }
    }

    @Override
    public void onConfigChanged() {
        BaseListAdapter2 listAdapter = this.adapter;
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        // -1 is written on every destroy, so a share result left by this fragment is not read by
        // the next one.
        Logger6.verbose("CommonSelectFragment", "onDestroy reset NULL WXEntryActivity.isSuccessFlag=", WXEntryActivity.isSuccessFlag);
        WXEntryActivity.isSuccessFlag = -1;
        WwUtil.getEventCenter().unregister(this.eventTopics, this);
        if (this.searchHelper != null) {
            this.searchHelper.release();
        }
        this.unitGroupService.cancel();
        super.onDestroy();
        // The observer is removed only when the contact service is ready; otherwise it stays
        // registered.
        if (FeatureFlags2.isContactServiceReady()) {
            ContactService.getService().removeContactServiceObserver(this.contactObserver);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // params is read without a null check, so it must be set before the view is destroyed.
        if (126 == this.params.scene) {
            UserInfo.resetDepartmentCache();
        }
        if (WwUtil.config.isLargeArch()) {
            Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetDepartmentService().RemoveObserver(this.departmentObserver);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // This id is checked before the header offset is applied, so it must be matched on the raw
        // id, not on an adapter item.
        if (id == -200047L) {
            startContactPicker();
            return;
        }
        Logger6.log(4, "CommonSelectFragment", "onItemClick start");
        // Adapter positions exclude list headers. With 2 headers, a click at position 5 reads
        // adapter item 3.
        int pos = position - this.listView.getHeaderViewsCount();
        ContactItem item = (ContactItem) this.adapter.getItem(pos);
        if (this.params.scene == 123 && ConversationManager.getInstance().isExternal(item.getUser())) {
            DialogUtil2.showAlert(getContext(), null, WwUtil.getString(StringRes6.externalNotAllowedTip), WwUtil.getString(StringRes6.confirm), null);
        } else if (!StringUtils3.isEmpty(this.params.addOutFriendWarning) && (item.isExternalItem() || ConversationManager.getInstance().isExternal(item.getUser()) || item.getItemId() == -200049L || item.getItemId() == -200030L || item.getItemId() == -200031L || item.getItemId() == -200007L)) {
            showExternalContactWarning(item, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // -1 is the positive button. Any other answer, including the cancel button,
                    // sets result 0 and closes the screen.
                    if (which == -1) {
                        CommonSelectFragment.dispatchItemClick(CommonSelectFragment.this, item, pos, id);
                    } else {
                        CommonSelectFragment.this.getActivity().setResult(0);
                        CommonSelectFragment.this.finish();
                    }
                }
            });
        } else {
            handleItemClick(item, pos, id);
        }
    }

    /**
     * adapter is used without a null check, so it must exist before the first resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.adapter.notifyDataSetChanged();
        updateSelectedCount();
        checkWxShareResult();
        if (this.mCallback != null) {
            this.mCallback.onParamsChanged(this.params);
        }
    }

    /**
     * On the department topic only code 111 refreshes. On the conversation topic only code 129
     * counts. The root scene-102 page inside CommonSelectActivity refreshes the whole activity;
     * any other page reloads only on type 21.
     */
    @Override
    public void onTPFEvent(String eventName, int msgCode, int arg1, int arg2, Object obj) {
        super.onTPFEvent(eventName, msgCode, arg1, arg2, obj);
        if (TextUtils.equals(eventName, "event_topic_department_updata")) {
            switch (msgCode) {
                case 111:
                    Logger6.debug("CommonSelectFragment", "onTPFEvent", "EVENT_MSGCODE_FULL_DEPARTMENT_CACHE_UPDATE");
                    if (this.adapter != null) {
                        this.adapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                default:
                    return;
            }
        } else if (TextUtils.equals(eventName, "event_topic_conversation_list_updata")) {
            if (msgCode != 129) {
                return;
            }
            if (this.params == null || this.params.scene != 102 || !(getActivity() instanceof CommonSelectActivity) || !isRootBackStack()) {
                if (this.currentType == 21) {
                    updateData();
                }
            } else {
                ((CommonSelectActivity) getActivity()).refreshData();
            }
        } else if (TextUtils.equals(eventName, "topic_refresh_search_result")) {
            refreshView();
        }
    }

    @Override
    public void onTopBarDoubleClicked() {
        scrollToPosition(0);
    }

    @Override
    public void onTopBarViewButtonClicked(View topBarView, int buttonId) {
        if (!interceptTopBarClick(topBarView, buttonId)) {
            switch (buttonId) {
                case 1:
                    refreshByState();
                    return;
                case 8:
                    // Scenes 104, 108 and 126 close on back. Scene 102 opens options instead of
                    // leaving. Every other scene pops the department stack.
                    if (104 == this.params.scene) {
                        finish();
                        return;
                    } else if (126 == this.params.scene || 108 == this.params.scene) {
                        finish();
                        return;
                    } else if (102 == this.params.scene) {
                        toggleOptions();
                        return;
                    } else {
                        goBackOrFinish();
                        return;
                    }
                case 16:
                    enterSearchMode();
                    return;
                case 64:
                    onConfirmClicked();
                    return;
                case 128:
                    toggleOptions();
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public void onTopResume() {
        updateTopBar();
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
        refreshLayoutState();
    }

    /**
     * The item id is used as the conversation id. A conversation without a name gets the default
     * group name. Without a conversation item the name is empty and the type is 0.
     */
    public final void openDepartmentItem(ContactItem item) {
        ConversationManager.getInstance().prepareAllUsersOnce(new ConversationID(item.getItemId()));
        StringBuffer userName = new StringBuffer();
        int convType = 0;
        if (item.mConvsationItem != null) {
            convType = item.mConvsationItem.getConvType();
            if (item.mConvsationItem.isNameEmpty()) {
                userName.append(WwUtil.getString(StringRes6.defaultGroupName));
            } else {
                userName.append(item.mConvsationItem.getName());
            }
        }
        openDepartmentList(null, -3, item.getItemId(), userName.toString(), convType);
        Logger6.log(4, "CommonSelectFragment", "openDepartment");
    }

    /**
     * There are three outcomes when the warning applies. If adding outside contacts is not
     * allowed, a plain alert shows and the listener is never called. A
     * CreateConversationSelectFragment picking an external user calls the listener directly with a
     * null dialog and which = -1, so listeners must accept a null dialog. Any other case asks for
     * confirmation first. When the warning does not apply, only a log line is written and the
     * listener is not called.
     */
    public final void showExternalContactWarning(ContactItem item, DialogInterface.OnClickListener onClickListener) {
        if (!StringUtils3.isEmpty(this.params.addOutFriendWarning) && (item.isExternalItem() || ConversationManager.getInstance().isExternal(item.getUser()) || item.getItemId() == -200049L || item.getItemId() == -200030L || item.getItemId() == -200031L || item.getItemId() == -200007L)) {
            if (!this.params.allowAddOutFriend) {
                DialogUtil2.showAlert(getContext(), null, this.params.addOutFriendWarning, WwUtil.getString(StringRes6.confirm), null);
            } else if (this instanceof CreateConversationSelectFragment && ConversationManager.getInstance().isExternal(item.getUser())) {
                if (onClickListener != null) {
                    onClickListener.onClick(null, -1);
                }
            } else {
                DialogUtil2.showConfirm(getContext(), null, this.params.addOutFriendWarning, WwUtil.getString(StringRes6.confirm), WwUtil.getString(StringRes6.cancel), onClickListener);
            }
            return;
        }
        Logger6.info("CommonSelectFragment", "not external contact or no addOutFriendWarning");
    }

    /**
     * Party member ids are requested and the department cached before the child is built. The
     * child's hasPendingLoad is read only after all setters ran. The select callback is handed on
     * only for limit codes.
     */
    public final void openDepartment(Department department, FragmentCallback fragmentCallback, int mode2, CommonSelectFragment_CommonSelectParams params2, long convId, String key, int convType) {
        String tag = null;
        if (department != null) {
            UserInfo.getPartyAllVid(department.getRemoteId(), null);
            UserInfo.cacheDepartment(department);
        }
        CommonSelectFragment fragment = cloneFragment();
        fragment.setCallback(fragmentCallback);
        fragment.setCurrentDepartment(department);
        fragment.setCurrentTab(mode2);
        fragment.setSelectType(this.selectMode);
        fragment.setRootCallback(this.callback2);
        fragment.updateSelectedSetForItems(this.selectedContacts, this.selectedContactIds, this.mExcludedIds);
        fragment.setParams(params2);
        fragment.setCallbackParams(copyViewState(this.mViewState));
        fragment.setConversationKey(key);
        fragment.setConversationId(convId);
        fragment.setConversationType(convType);
        // Pending selection carries down once set on a parent, or when the opened department
        // requires it.
        fragment.setHasPendingSelect(this.hasPendingSelect || isPendingSelectDepartment(department));
        if (isLimitCode(mode2)) {
            fragment.setSelectCallback(this.mCallback);
        }
        if (fragment.hasPendingLoad) {
            tag = "contact_department_root_tag";
        }
        getActivity();
        // Without a fragment manager the new fragment is dropped after a warning; nothing is
        // shown.
        if (getFragmentManager() != null) {
            addFragment(fragment, tag, this.selectMode);
        } else {
            Logger6.warn("CommonSelectFragment", "openDepartment getFragmentManager() == null");
        }
    }

    public final void updateSelectAllButton() {
        if (this.hasFiltered) {
            this.mTopBar.setButton(64, DrawableRes3.selectAllChecked, null);
        } else {
            this.mTopBar.setButton(64, DrawableRes3.selectAllUnchecked, null);
        }
    }

    @Nullable
    public SelectOptions copyViewState(SelectOptions viewState) {
        if (viewState == null) {
            return null;
        }
        return viewState.clone();
    }

    /**
     * Returns false when either list is null. An empty item list returns true, because no item is
     * unselected. With ids {3, 7} and items 3 and 7 the result is true; adding item 9 makes it
     * false.
     */
    public final boolean isAllItemsSelected() {
        List<ContactItem> items = this.adapter.getItems();
        if (items == null || this.selectedContactIds == null) {
            return false;
        }
        // A set turns each membership check into a hash lookup instead of a scan of the id array.
        Set<Long> set = new HashSet<>();
        for (long d : this.selectedContactIds) {
            set.add(d);
        }
        for (ContactItem item : items) {
            if (!set.contains(item.getItemId())) {
                return false;
            }
        }
        return true;
    }

    /**
     * The copy is opened as scene 100 with mode 999. The title depends on whether customer service
     * can start.
     */
    public final void openCustomerService() {
        CommonSelectFragment_CommonSelectParams commonSelectFragmentParams = this.params.clone();
        commonSelectFragmentParams.scene = 100;
        if (FeatureFlags3.isRestricted() || !AppServiceProvider.getInstance().canStartCustomerService()) {
            commonSelectFragmentParams.title = WwUtil.getString(StringRes6.selectContactTitle);
        } else {
            commonSelectFragmentParams.title = WwUtil.getString(StringRes6.customerServiceTitle);
        }
        openDepartmentWithParams((Department) null, 999, commonSelectFragmentParams);
    }

    /**
     * The list scrolls to the top only once after a load-more, then the flag is cleared.
     */
    public final void refreshOrSelectAll() {
        refreshView();
        if (this.loadingMore) {
            this.loadingMore = false;
            scrollToPosition(0);
        }
    }

    @Override
    public void refreshView() {
        super.refreshView();
        // Each step touches views or the activity, so nothing runs while the fragment is detached.
        if (isAdded()) {
            updateTopBar();
            updateEmptyView();
            reloadIfNeeded();
            updateSearchLoading();
            refreshLayout();
            updateIndexView();
            updateContactCount();
        }
    }

    /**
     * Pops inclusively to the root-tagged fragment if one exists. Otherwise it pops from the
     * second entry on, leaving only the first. With one entry or none, nothing happens.
     */
    public final void goBackOrFinish() {
        if (getFragmentManager().findFragmentByTag("contact_department_root_tag") != null) {
            getFragmentManager().popBackStackImmediate("contact_department_root_tag", 1);
        } else if (getFragmentManager().getBackStackEntryCount() > 1) {
            FragmentManagerCompat.BackStackEntry entry = getFragmentManager().getBackStackEntryAt(1);
            getFragmentManager().popBackStackImmediate(entry.getId(), 1);
        }
    }

    public boolean isSearchActive2() {
        return !isSearchInactive();
    }

    /**
     * Never returns null. Null input, empty input, null items and items of type 2 all produce
     * fewer or no results.
     */
    public final List<ContactItem> filterValidItems(List<ContactItem> list) {
        List<ContactItem> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        if (list.size() == 0) {
            return result;
        }
        for (ContactItem item : list) {
            if (item != null && item.mType != 2) {
                result.add(item);
            }
        }
        return result;
    }

    public final void onDepartmentItemSelected(ContactItem item, boolean isChecked) {
        Logger6.debug("CommonSelectFragment", "doDepartmentItemSelected()", item == null, isChecked);
        if (item != null) {
            selectDepartmentById(item.getItemId(), isChecked);
        }
    }

    /**
     * The order of checks matters. Scenes 110, 111 and 112 always follow showSelectAll. Scene 9999
     * outside the large architecture follows it only in the listed cases and otherwise falls
     * through. Unlisted scenes return false.
     */
    public final boolean shouldShowSelectAll() {
        if (!this.params.selectAllEnabled) {
            return false;
        }
        if (this.params.scene == 9999 && !WwUtil.config.isLargeArch()) {
            if (this.params.indexDataType == SelectFactoryConstant$IndexDataType.RawUsers.ordinal()) {
                return this.params.showSelectAll;
            }
            if (this.params.indexDataType == SelectFactoryConstant$IndexDataType.GroupMember.ordinal() && this.params.groupMemberSelectAll) {
                return this.params.showSelectAll;
            }
            if (this.params.dataSourceType == 2) {
                return this.params.showSelectAll;
            }
            if (this.currentType == -3 && this.params.useCurrentConversation) {
                return this.params.showSelectAll;
            }
        }
        int scene = this.params.scene;
        if (scene != 110 && scene != 111 && scene != 112) {
            if (this.currentType == -3 && this.params.useCurrentConversation) {
                return this.params.showSelectAll;
            }
            if (scene == 105) {
                // Hidden only when selectFlags equals exactly 32, not when 32 is one of several
                // bits.
                return this.params.selectFlags != 32 && !isSpecialSelectMode();
            }
            if (scene == 117) {
                if (isSpecialSelectMode()) {
                    return false;
                }
                if (getFragmentManager() == null) {
                    return false;
                }
                // Needs at least two back stack entries, so the first page of the stack never
                // shows select all.
                return getFragmentManager().getBackStackEntryCount() >= 2;
            }
            if (scene != 126) {
                return false;
            }
            if (this.currentType == -3) {
                return true;
            }
            // For scene 126, the conversation list (type -3) always shows select all; other lists
            // show it unless flag 16 is set.
            return !SelectRules.hasFlag(this.params.selectFlags, 16);
        }
        return this.params.showSelectAll;
    }

    /**
     * After the assignment both arguments passed to the listener are the same value.
     */
    public final void setSelectAllAndNotify(boolean allowForward, Callback2<Boolean, Boolean> l) {
        this.mViewState.allowForward = allowForward;
        if (l != null) {
            l.onResult(allowForward, this.mViewState.allowForward);
        }
    }

    /**
     * Ids of zero or below are ignored. The return code of the member lookup is not checked; the
     * ids are passed on as they arrive.
     */
    public final void selectDepartmentById(long departmentId2, boolean isChecked) {
        Logger6.debug("CommonSelectFragment", "doDepartmentItemSelectedById()", departmentId2, isChecked);
        if (departmentId2 > 0L) {
            UserInfo.preloadParty(departmentId2);
            UserInfo.getPartyAllVid(departmentId2, new IGetPartyAllVidCallback() {
                @Override
                public void onResult(int retCode, long[] userIds) {
                    CommonSelectFragment.this.selectUserIds(userIds, isChecked);
                }
            });
        }
    }

    /**
     * SelectRules.isSelectable is called before the null check, so it must accept a null item; a
     * null item still yields false.
     */
    public boolean isItemSelectable(ContactItem item, boolean isSelectAll) {
        boolean result = SelectRules.isSelectable(item, this.params, this.conversationId);
        if (item == null) {
            return false;
        }
        return result;
    }

    /**
     * The fragment's own conversation id replaces the one in params only when
     * useCurrentConversation is set and the id is nonzero. An unknown conversation starts no
     * search.
     */
    public final void searchInConversation() {
        IConversation conversation = ConversationManager.getInstance();
        long cid = this.params.conversationId;
        if (this.params.useCurrentConversation && this.conversationId != 0L) {
            cid = this.conversationId;
        }
        ConversationItem2 conversationItem = conversation.getConversationItem(cid);
        if (conversationItem != null) {
            this.searchHelper.search(sSearchKey, conversationItem.getMembers(), 100);
        }
    }

    @Override
    public void updateData() {
        if (this.isSearchMode2) {
            updateSearchData();
        } else {
            updateListData();
        }
    }
}
