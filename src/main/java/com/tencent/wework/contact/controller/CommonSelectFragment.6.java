package com.tencent.wework.contact.controller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ContactIndexTitleView;
import com.tencent.wework.common.views.EmptyView;
import com.tencent.wework.common.views.SuperListView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams;
import com.tencent.wework.contact.api.IContactManager;
import com.tencent.wework.contact.model.ContactItem;
import com.tencent.wework.contact.model.ContactManager;
import com.tencent.wework.contact.model.DataSearchHelper;
import com.tencent.wework.contact.model.UserDataHelper;
import com.tencent.wework.loginsaas.api.LoginSaasParm;
import com.tencent.weworklocal.foundation.callback.Callback2;
import com.tencent.weworklocal.foundation.callback.ICheckPartyInUnitCallback;
import com.tencent.weworklocal.foundation.callback.IEmergencyIsUserInSendRangeCallBack;
import com.tencent.weworklocal.foundation.logic.ContactService;
import com.tencent.weworklocal.foundation.logic.EmergencyService;
import com.tencent.weworklocal.foundation.model.Department;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.ConversationItem2;
import unnamed.SelectRules;
import unnamed.ConversationMember;
import unnamed.SelectionListener;
import unnamed.SearchCallbacks;
import unnamed.ContactListTagFilterHelper;
import unnamed.CommonSelectAdapter;
import unnamed.StringUtils3;
import unnamed.DepartmentManager;
import unnamed.ChooseCallback;
import unnamed.ServerSearchHelper;
import unnamed.DialogUtil;
import unnamed.EnterpriseMgrProvider;
import unnamed.AppConfig;
import unnamed.LayoutRes11;
import unnamed.StringRes13;
import unnamed.SaasLoginManager;
import unnamed.SaasLoginCallbackHelper;
import unnamed.OpenApiManager;
import unnamed.Logger7;
import unnamed.SaasLoginCallback;
import unnamed.ConfigManager2;
import unnamed.ConversationManager2;

/**
 * Select list fragment. It gates each item click through a chain of permission checks before
 * passing it to the adapter, and it keeps the A-to-Z index titles in step with the adapter's
 * items.
 */
@SuppressLint("ValidFragment")
public class CommonSelectFragment extends SuperFragment implements AdapterView.OnItemClickListener
        , TopBarView.OnButtonClickListener, ChooseCallback<ContactItem>
        , TopBarView.OnTopBarDoubleClickListener, SelectionListener, SearchCallbacks.Listener, View.OnClickListener
        , CommonSelectAdapter.ChangeListener {

    /**
     * Static, so the last search key is shared by every instance of this fragment.
     */
    public static String sSearchKey;

    public boolean selectAll = false;
    public ContactListTagFilterHelper intentHandler = new ContactListTagFilterHelper();
    public SuperListView listView = null;
    public ContactIndexTitleView indexTitleView = null;
    public CommonSelectAdapter adapter = null;
    public Department currentDepartment = null;
    public boolean hasPendingLoad = false;
    public TopBarView mTopBar = null;
    public String conversationKey = null;
    public int selectMode = 0;
    public ItemSelectListener callback2 = null;
    public CommonSelectFragment_CommonSelectParams params = null;
    public int pageIndex = 0;
    public boolean loadingMore = false;
    public List<ContactItem> cachedItems = null;
    public List<ContactItem> displayList = new ArrayList<ContactItem>(10);
    public boolean isSearchMode2 = false;
    public DataSearchHelper searchHelper = null;
    public ServerSearchHelper actionHelper = null;
    public UserDataHelper userDataHelper = null;
    public EmptyView emptyView = null;
    public long[] mExcludedIds = null;
    public String[] extraMails = null;
    public int currentType = 0;
    public long conversationId = 0L;
    public boolean isLoading = false;
    public List<ContactItem> displayItems = new ArrayList<ContactItem>();
    public boolean enableUnitGroup = false;
    public boolean hasPendingUpdate = false;
    public List<ContactItem> allItems = new ArrayList<>();

    /**
     * Flag 128 is tested first and takes precedence over the search and direct-chat rule. Both
     * branches that use sets count item types 1 and 2.
     */
    public final boolean isSelectAllChecked() {
        if (hasFlag(params.selectFlags, 128)) {
            Set<Integer> result = new HashSet<>();
            result.add(2);
            result.add(1);
            return (adapter.isAllItemsSelected(result));
        }

        if (canSearch() && !params.ignoreDirectChat) {
            return (adapter.canAllDirectChat());
        } else {
            Set<Integer> result = new HashSet<>();
            result.add(2);
            result.add(1);
            return (adapter.isAllSelected(result));
        }
    }

    public final void startSaasLoginCheck(ContactItem item) {
        // No-op outside SaaS mode. A nonzero login errorCode also ends the flow without opening
        // anything.
        if (!WwUtil.features.isSaasMode()) return;
        SaasLoginManager.getInstance().checkSaasLoginWithSence(getActivity(), getItemViewType2(item), new SaasLoginCallback() {
            @Override
            public void onLoginResult(int errorCode, int statusCode, String statusMsg, LoginSaasParm loginSaasParm) {
                if (errorCode != 0) return;
                // The title is set on the object returned by clone(), not on this fragment's
                // params field. The new page opens with request code 998 for type 21 and 999
                // otherwise.
                CommonSelectFragment_CommonSelectParams params = CommonSelectFragment.this.params.clone();
                if (!AppConfig.isRestricted() && ConfigManager2.getInstance().canStartCustomerService()) {
                    params.title = WwUtil.getString(StringRes13.select_title_with_service);
                } else {
                    params.title = WwUtil.getString(StringRes13.select_title);
                }
                if (currentType == 21) {
                    openDepartmentWithParams(null, 998, params);
                } else {
                    openDepartmentWithParams(null, 999, params);
                }

            }

            @Override
            public void handleLoginParm(LoginSaasParm loginSaasParm, SaasLoginCallback callback) {
                SaasLoginCallbackHelper.handleLoginParm(this, loginSaasParm, callback);
            }
        });
    }

    public void handleResultIntent(Intent intent) {
        intentHandler.onTagsSelected(intent);
        loadCurrentData();
    }

    public void hideEmptyView() {
        emptyView.setVisibility(View.GONE);
    }

    public void updateIndexTitles() {
        // Items are sorted before titles are built, so the titles follow the sorted order. If
        // title building returns null, extraMails keeps its previous value.
        if (canConfirmSelection()) {
            if (isGroupType()) {
                adapter.createGroupConversation();
            } else {
                adapter.sortByAZ();
            }

            if (canShowOkButton()) {
                final ArrayList<String> indexList;
                if (isGroupType()) {
                    indexList = SelectRules.getGroupIndexTitles(adapter.getItems(), params.conversationId);
                } else {
                    indexList = SelectRules.getIndexTitles(adapter.getItems());
                }
                if (indexList != null) {
                    extraMails = indexList.toArray(new String[]{});
                    adapter.setIndexTitles(extraMails);
                }
            }
        }

        if (this instanceof CustomerServiceRuleMemberSelectList2Fragment) {
            final List<ContactItem> ruleItems = adapter.getItems();
            // The subclass builds titles from the first item of type 1 onward. If there is none,
            // index stays 0 and the whole list is used.
            int index = 0;
            // index titles start at the first user item
            for (int i = 0; i < ruleItems.size(); i++) {
                ContactItem item = ruleItems.get(i);
                if (item.getType() == 1) {
                    index = i;
                    break;
                }
            }
            List<ContactItem> newRuleItems = ruleItems.subList(index, ruleItems.size());
            List<String> ruleIndexList = null;
            if (WwUtil.sizeOf(newRuleItems) > 0) {
                ruleIndexList = SelectRules.getUserIndexTitles(newRuleItems);
            }
            if (ruleIndexList != null) {
                extraMails = ruleIndexList.toArray(new String[]{});
                adapter.setIndexTitles(extraMails);
            }
        }

        // Padding follows whatever extraMails holds after both paths above.
        adapter.setUseCheckedPadding(extraMails != null && extraMails.length > 0);
    }

    public void updateIndexView() {
        if (indexTitleView == null) {
            return;
        }
        // The index bar stays hidden in search mode even when titles exist.
        if (extraMails != null && extraMails.length > 0 && !isSearchMode2) {
            Logger7.info("CommonSelectFragment", "updateIndexView mIndexTitles=" + Arrays.toString(extraMails));
            indexTitleView.setIndexTitles(extraMails);
            indexTitleView.setVisibility(View.VISIBLE);
        } else {
            indexTitleView.setVisibility(View.GONE);
        }
    }

    /**
     * 检测当前部门是否已经被选中
     */
    public final boolean checkDepartmentSelectedState() {
        if (!(getActivity() instanceof CommonSelectActivity)) {
            return false;
        }
        // An empty or null item list falls through to false for types 4, 19, 18 and 7.
        if (currentType == 4 || currentType == 19) {
            List<ContactItem> items = adapter.getItems();
            HashSet<Long> rds = new HashSet<Long>();
            if (items != null && items.size() > 0) {
                for (int i = 0; i < items.size(); i++) {
                    rds.add(items.get(i).getItemId());
                }
                return checkSelectedSet(rds);
            }
        } else if (currentType == 18) {
            List<ContactItem> items = adapter.getItems();
            HashSet<Long> rds = new HashSet<Long>();
            if (items != null && items.size() > 0) {
                for (int i = 0; i < items.size(); i++) {
                    ContactItem item = items.get(i);
                    if (adapter.isItemDisabled(item)) {
                        continue;
                    }
                    // Item -200047 never counts toward the selected check. A -200032 item with
                    // source type 9 is replaced by the whole id set for 19.
                    if (item.getItemId() == -200047L) {
                        continue;
                    }
                    if (item.getItemId() == -200032L && item.getSourceType() == 9) {
                        Set<Long> contacts = SelectRules.getIdSet(19);
                        if (WwUtil.sizeOf(contacts) > 0) {
                            rds.addAll(contacts);
                        }
                    } else {
                        rds.add(item.getItemId());
                    }
                }
                return checkSelectedSet(rds);
            }
        } else if (currentType == 7) {
            List<ContactItem> items = adapter.getItems();
            HashSet<Long> rds = new HashSet<Long>();
            if (items != null && items.size() > 0) {
                for (int i = 0; i < items.size(); i++) {
                    rds.add(items.get(i).getItemId());
                }
                return checkSelectedInSet(rds);
            }
        } else {
            CommonSelectActivity activity = (CommonSelectActivity) getActivity();
            if (activity != null) {
                return activity.isDepartmentSelected(currentDepartment);
            }
            Logger7.log(4, "CommonSelectFragment", "checkDepartmentSelectedState , selectActivity is null  ");
            return false;
        }
        return false;
    }

    public final boolean setSearchKeyword2(String key) {
        // A repeat of the current key, ignoring case, returns true without resetting paging. A
        // null key never matches. The method always returns false otherwise, even after storing
        // the new key.
        if (key != null && key.equalsIgnoreCase(sSearchKey)) {
            return true;
        }
        sSearchKey = key;
        loadingMore = true;
        pageIndex = 0;
        // A blank key clears the results right away. A non-blank key only resets paging here.
        if (StringUtils3.isBlankString(key)) {
            hasPendingUpdate = false;
            Logger7.warn("CommonSelectFragment", "invalid params", params);
            displayList.clear();
            updateData();
            refreshView();
        }
        return false;
    }

    public final void onUserOrConversationItemClick(Integer position, boolean isChecked, final ContactItem item) {
        if (item == null) {
            Logger7.log(6, "CommonSelectFragment", "onUserOrConversationItemClick item is null position " + position);
            return;
        }
        boolean isGroupBlock = true;
        if (params.conversationId == -1L && !params.checkAsGroup) {
            // isGroupBlock becomes false only when params.conversationId is -1, checkAsGroup is
            // off, and either nothing is selected yet or exactly one item is selected and this
            // click checks an item. Otherwise the WeChat-user block below applies.
            if ((adapter.getSelectedItems().size() == 1 && isChecked) || adapter.getSelectedItems().size() == 0) {
                isGroupBlock = false;
            }
        }

        // Verification mode is on outside SaaS mode for every scene except 125, 110, 111 and 112.
        // The save variant also covers 110 to 112, so in SaaS mode only scenes 110 to 112 reach
        // the block.
        boolean isOpenVerificationMode = !WwUtil.features.isSaasMode() && params.scene != 125 && params.scene != 110 && params.scene != 111 && params.scene != 112;
        boolean isOpenVerificationSave = (params.scene == 110 || params.scene == 111 || params.scene == 112 || isOpenVerificationMode);
        if (isOpenVerificationSave && isGroupBlock) {
            boolean isShowFailedMark = false;
            List<ContactItem> items = adapter.getSelectedItems();
            for (ContactItem it : items) {
                if (it.getUser() != null && it.getUser().isWeixinXidUser()) {
                    isShowFailedMark = true;
                    break;
                }
            }
            // && binds tighter than ||. The block fires if any selected item, or this item, is a
            // Weixin-Xid user, and only when params.allowWeixinUser is off. The tip and button
            // text depend on which variant applies.
            if ((isShowFailedMark || item.getUser() != null && item.getUser().isWeixinXidUser()) && !params.allowWeixinUser) {
                String msg;
                String btnMsg;
                if (isOpenVerificationMode) {
                    msg = WwUtil.getString(StringRes13.weixin_user_blocked_tip);
                    btnMsg = WwUtil.getString(StringRes13.dialog_ok);
                } else {
                    msg = WwUtil.getString(StringRes13.weixin_user_blocked_save_tip);
                    btnMsg = WwUtil.getString(StringRes13.dialog_ok_alt);
                }

                DialogUtil.showMessage(getContext(), null, msg, btnMsg, null);
                return;
            }
        }

        if (params.forwardMode && item.getUser() != null && item.getUser().isWeixinXidUser() && !ContactService.getService().IsContactAdded(item.getUser().getRemoteId())) {
            String msg = WwUtil.getString(StringRes13.contact_not_added_tip);
            DialogUtil.showMessage(getContext(), null, msg, WwUtil.getString(StringRes13.dialog_ok), null);
            return;
        }

        if (params.scene == 102) {
            if (params.blockExternal) {
                // Precedence groups this as (external ConversationItem2) || isOutFriend().
                if (item.getData() instanceof ConversationItem2 && ((ConversationItem2) item.getData()).isExternal()
                        || item.isOutFriend()) {
                    String msg = WwUtil.getString(StringRes13.external_not_allowed_tip);
                    DialogUtil.showMessageWithTitle(getContext(), null, msg, WwUtil.getString(StringRes13.dialog_confirm), null, null);
                    return;
                }
            }
            if (params.blockInner) {
                // Groups as (mType 1 and not an outside friend) || (mType 3 holding a non-external
                // ConversationItem2).
                if (item.mType == 1 && !item.isOutFriend()
                        || item.mType == 3 && item.getData() != null &&
                        item.getData() instanceof ConversationItem2 && !((ConversationItem2) item.getData()).isExternal()) {
                    String msg = WwUtil.getString(StringRes13.inner_not_allowed_tip);
                    DialogUtil.showMessageWithTitle(getContext(), null, msg, WwUtil.getString(StringRes13.dialog_confirm), null, null);
                    return;
                }
            }
        }

        // When the corp disallows outside friends, a user from another corp can be picked only if
        // already a member of params.conversationId. Members are matched by saas vid against the
        // item's remote id or saas vid. If the conversation is not found, the pick is refused.
        if (!EnterpriseMgrProvider.getInstance().isCorpAllowOutFriend()
                && item.getUser() != null
                && !item.getUser().isLoginSameCorp()) {
            boolean isCtrlMember = false;
            ConversationItem2 conversationItem2 = ConversationManager2.getInstance().getConversationItem(params.conversationId);
            if (conversationItem2 != null) {
                for (ConversationMember member : conversationItem2.getMembers()) {
                    long vid = member.getUser().getSaasVid();
                    if (vid == item.getUser().getRemoteId() || item.getUser().getSaasVid() == vid) {
                        isCtrlMember = true;
                        break;
                    }
                }
            }
            if (isCtrlMember) {
                // 可以直接选中
            } else {
                String msg = WwUtil.getString(StringRes13.out_friend_forbidden_tip);
                DialogUtil.showMessageWithTitle(getContext(), msg, null, WwUtil.getString(StringRes13.dialog_ok), null, null);
                return;
            }
        }

        // Chat-permission checks apply to user items (mType 1) in every scene except 1129. Flag 1
        // in selectFlags lets a Deny or chat-apply result through in some branches. A
        // RequestChatApply in the else branch always stops the click.
        if (item.mType == 1 && params.scene != 1129) {
            if (isExtraSelectEnabled()) {
                if (ContactManager.checkChatPermission(item.getUser()) == IContactManager.ChatPermissionCheckResult.RequestChatApply) {
                    if (!hasFlag(params.selectFlags, 1)) {
                        ContactDetailActivity.showChatApplyDialog(getActivity(), false, item.getItemId());
                        Logger7.log(4, "CommonSelectFragment", "showChatApplyDialog isApplychatForAlll");
                        return;
                    }
                }
            } else if (!WwUtil.features.skipChatPermissionCheck()) {
                IContactManager.ChatPermissionCheckResult ret = ContactManager.checkChatPermission(item.getUser());
                if (ret == IContactManager.ChatPermissionCheckResult.Deny) {
                    if (!hasFlag(params.selectFlags, 1)) {
                        String format = String.format(getString(StringRes13.chat_denied_format), item.getUser().getName());
                        DialogUtil.showMessage(getActivity(), null, format, WwUtil.getString(StringRes13.dialog_ok), null);
                        return;
                    }
                } else if (ret == IContactManager.ChatPermissionCheckResult.RequestChatApply) {
                    ContactDetailActivity.showChatApplyDialog(getActivity(), false, item.getUser().getRemoteId());
                    Logger7.log(4, "CommonSelectFragment", "showChatApplyDialog");
                    return;
                }
            }
        }

        // In forward mode, an internal conversation that is not a single chat is refused.
        if (item.mType == 3 && params.forwardMode) {
            if (item.getData() != null && item.getData() instanceof ConversationItem2
                    && !((ConversationItem2) item.getData()).isExternal()
                    && !((ConversationItem2) item.getData()).isSingleChat()
                    ) {
                String msg = WwUtil.getString(StringRes13.conversation_not_allowed_tip);
                DialogUtil.showMessageWithTitle(getContext(), msg, null, WwUtil.getString(StringRes13.dialog_ok), null, null);
                return;
            }
        }

        // On scene 102 in forward mode, a single-chat conversation is checked twice. This block
        // runs first with (false, true), then the next block runs with (true, false). Either one
        // can stop the click with the chat-apply dialog.
        if (item.mType == 3 && params.forwardMode && params.scene == 102) {
            if (item.mConvsationItem != null && item.mConvsationItem.isSingleChat()) {
                User otherUser = ConversationManager2.getInstance().getOtherUser(item.mConvsationItem);
                if (!WwUtil.features.skipChatPermissionCheck()) {
                    IContactManager.ChatPermissionCheckResult ret = ContactManager.checkConversationChatPermission(otherUser, false, true);
                    if (ret == IContactManager.ChatPermissionCheckResult.RequestChatApply) {
                        ContactDetailActivity.showChatApplyDialog(getActivity(), false, otherUser.getRemoteId());
                        return;
                    }
                }
            }
        }

        if (item.mType == 3 && params.scene == 102) {
            if (item.mConvsationItem != null && item.mConvsationItem.isSingleChat()) {
                User otherUser = ConversationManager2.getInstance().getOtherUser(item.mConvsationItem);
                if (!WwUtil.features.skipChatPermissionCheck()) {
                    IContactManager.ChatPermissionCheckResult ret = ContactManager.checkConversationChatPermission(otherUser, true, false);
                    if (ret == IContactManager.ChatPermissionCheckResult.RequestChatApply) {
                        ContactDetailActivity.showChatApplyDialog(getActivity(), false, otherUser.getRemoteId());
                        return;
                    }
                }
            }
        }

        // This branch always returns. Selection happens later, inside the IsUserInSendRange
        // callback, so onItemSelectionChanged below is not reached for these items.
        if (OpenApiManager.getInstance().getAppInfo(10077L) != null && item.mType == 1 && params.emergencyNotify && !adapter.isItemDisabled(item)) {
            // SaaS-only users are rejected here without asking EmergencyService.
            if (item.getUser().isOnlySaasUser()) {
                final String format = String.format(getString(StringRes13.not_in_send_range_format), item.getUser().getName());
                DialogUtil.showMessage(getActivity(), null, format, WwUtil.getString(StringRes13.dialog_ok), null);
                return;
            }
            EmergencyService.getService().IsUserInSendRange(item.getUser(), new IEmergencyIsUserInSendRangeCallBack(
            ) {
                @Override
                public void onResult(int errorCode, boolean isUserInSendRange) {
                    // errorCode is not checked. Only isUserInSendRange decides between selecting
                    // the item and showing the tip.
                    if (isUserInSendRange) {
                        triggerCheckItem(CommonSelectFragment.this, position, isChecked, item);
                    } else {
                        final String format = String.format(CommonSelectFragment.this.getString(StringRes13.not_in_send_range_format), item.getUser().getName());
                        DialogUtil.showMessage(CommonSelectFragment.this.getActivity(), null, format, WwUtil.getString(StringRes13.dialog_ok), null);
                    }
                }
            });
            return;
        }

        // Reached only when every check above passed or did not apply.
        onItemSelectionChanged(position, isChecked, item);
    }

    public final void updateLargeArchAllowSelectAll(Callback2<Boolean, Boolean> callback) {
        // The async check runs only with large-arch on and canSearch(). Every other case allows
        // select all synchronously.
        if (WwUtil.features.isLargeArchEnabled() && canSearch()) {
            final Department dept = currentDepartment;
            // A missing department or a nonzero status both report select all as not allowed.
            if (dept == null) {
                Logger7.warn("CommonSelectFragment", "updateLargeArchAllowSelectAll mCurrentDept is null");
                setSelectAllAndNotify(false, callback);
                return;
            }
            Logger7.info("CommonSelectFragment", "updateLargeArchAllowSelectAll mCurrentDept ", dept);
            DepartmentManager.getInstance().checkPartyInUnit(dept.getRemoteId(), new ICheckPartyInUnitCallback() {
                @Override
                public void onResult(int status, boolean isAllowSelectAll) {
                    // Inside the callback, "this" in the log is the callback object, not the
                    // fragment.
                    Logger7.info("CommonSelectFragment", "updateLargeArchAllowSelectAll checkPartyInUnit, departmentRemoteId: " + dept.getRemoteId() + ", name: " + dept.getName() + ", allow: " + isAllowSelectAll + ", errorCode: " + status + ", mSelectParams: " + params + ", this: " + this);
                    if (status == 0) {
                        triggerT6(CommonSelectFragment.this, isAllowSelectAll, callback);
                    } else {
                        triggerT6(CommonSelectFragment.this, false, callback);
                    }
                }
            });
            return;
        }
        setSelectAllAndNotify(true, callback);
    }

    @Override
    public boolean handleBackKeyClicked() {
        refreshByState();
        // Always consumes the back key after refreshing by state.
        return true;
    }

    public final boolean checkSelectedSet(HashSet<Long> selectedIdSet) {
        // Reports false when not hosted by CommonSelectActivity.
        if ((getActivity() instanceof CommonSelectActivity)) {
            return ((CommonSelectActivity) getActivity()).containsAllSelected(selectedIdSet);
        }
        return false;
    }

    public final void openSearchPage() {
        CommonSelectFragment_CommonSelectParams selectParams = params.clone();
        // The copy gets scene 100, the scene that reloadIfNeeded handles. It opens with request
        // code 997.
        selectParams.scene = 100;
        selectParams.title = WwUtil.getString(StringRes13.search_title);
        openDepartmentWithParams(null, 997, selectParams);
    }

    public void reloadIfNeeded() {
        int ss = params.scene;
        // Applies only to scenes 100 and 125. Outside search mode it always acts. In search mode
        // it acts only with a non-blank key, an empty list and isSelectable().
        if ((ss == 100 || ss == 125)
                && (!isSearchMode2 || !StringUtils3.isBlankString(sSearchKey) && isListEmpty() && isSelectable())) {
            // The search layout is shown only while loading with no items outside search mode.
            // Every other case hides the bottom views.
            if (isLoading && allItems.size() <= 0) {
                if (isSearchMode2) {
                    hideBottomViews();
                } else {
                    showSearchLayout();
                }
            } else {
                hideBottomViews();
            }
        }
    }

    @Override
    public void initData(Context context, AttributeSet attr) {
        super.initData(context, attr);
        // The adapter must exist before setUnitGroupEnabled. setupParams must run before
        // enableUnitGroup reads params.scene.
        setupListAdapter();
        searchHelper = new DataSearchHelper(this);
        userDataHelper = new UserDataHelper(
                getActivity(), UserDataHelper.SearchType.SELECT);

        setupParams();

        // Unit groups need the feature switch and one of the listed scenes.
        enableUnitGroup = (WwUtil.features.isUnitGroupEnabled())
                && (params.scene == 2001
                || params.scene == 2002
                || params.scene == 116
                || params.scene == 110
                || params.scene == 105
                || params.scene == 118
                || params.scene == 119
                || params.scene == 120
                || params.scene == 9999);
        adapter.setUnitGroupEnabled(enableUnitGroup);

        Logger7.info("CommonSelectFragment", "initData", "selectScene", params.scene, "outFriendType", currentType);
        updateData();
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        super.initLayout(inflater);
        // Inflated without a parent and kept in mRootView.
        return mRootView = inflater.inflate(LayoutRes11.common_select_fragment, null);
    }
}
