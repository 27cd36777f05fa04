package com.tencent.wework.contact.controller;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CollectionFileListLoadMoreView;
import com.tencent.wework.common.views.CommonSelectListHeaderView;
import com.tencent.wework.common.views.SuperListView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams;
import com.tencent.wework.contact.api.DataSearchParams;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.contact.api.SelectFactoryConstant$IndexDataType;
import com.tencent.wework.contact.model.ContactItem;
import com.tencent.wework.contact.model.DataSearchHelper;
import com.tencent.wework.contact.model.UnitGroupService;
import com.tencent.wework.contact.model.UserDataHelper;
import com.tencent.wework.loginsaas.api.LoginSaasParm;
import com.tencent.weworklocal.foundation.logic.DepartmentService;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChooseCallback;
import unnamed.CommonSelectAdapter;
import unnamed.ContactListBaseAdapter;
import unnamed.ContactListMerger;
import unnamed.ContactListCopier;
import unnamed.ContactListTagFilterHelper;
import unnamed.ContactListUtil;
import unnamed.ConversationItem2;
import unnamed.CommonSelectIntentBuilder;
import unnamed.DialogUtil;
import unnamed.DimenRes11;
import unnamed.DrawableRes14;
import unnamed.EnterpriseMgrProvider;
import unnamed.ListCounter;
import unnamed.PopupPstnManager;
import unnamed.ResultCallback13;
import unnamed.SearchCallbacks;
import unnamed.SaasLoginCallback;
import unnamed.SaasLoginCallbackHelper;
import unnamed.SaasLoginManager;
import unnamed.SelectLimitHelper;
import unnamed.SelectionListener;
import unnamed.SelectRules;
import unnamed.ServerSearchHelper;
import unnamed.StringRes13;
import unnamed.StringUtil;
import unnamed.ToastUtil2;
import unnamed.VoipManager;
import unnamed.Logger7;
import unnamed.ConversationManager2;
import unnamed.WeworkMember;

/**
 * Contact selection page. Item clicks are checked against the limits and rules of
 * params.selectType, and search results arrive in batches through onDataSearchResultCallback.
 */
@SuppressLint("ValidFragment")
public class CommonSelectFragment extends SuperFragment implements AdapterView.OnItemClickListener,
        TopBarView.OnButtonClickListener, ChooseCallback<ContactItem>, TopBarView.OnTopBarDoubleClickListener,
        SelectionListener, SearchCallbacks.Listener, View.OnClickListener, CommonSelectAdapter.ChangeListener {
    /**
     * Shared by all instances of this fragment. onDataSearchResultCallback shows results only when
     * the helper's key equals this one, ignoring case. While it is null, every result only
     * refreshes the view.
     */
    public static String sSearchKey;
    public ContactItem currentItem;
    public boolean isDataLoaded = false;
    public ContactListTagFilterHelper intentHandler = new ContactListTagFilterHelper();
    public SuperListView listView = null;
    public CommonSelectAdapter adapter = null;
    public boolean isListReady = false;
    public TopBarView mTopBar = null;
    public ItemSelectListener callback2 = null;
    public CommonSelectFragment_CommonSelectParams params = null;
    public int pageIndex = 0;
    public List<ContactItem> displayList = new ArrayList<>(10);
    public boolean isSearchMode2 = false;
    public DataSearchHelper searchHelper = null;
    public ServerSearchHelper actionHelper = null;
    public UserDataHelper userDataHelper = null;
    public long[] deptIds = null;
    public TextView cancelButton = null;
    public CommonSelectListHeaderView headerView = null;
    public CollectionFileListLoadMoreView loadMoreView = null;
    public LinearLayout bottomBar = null;
    public TextView confirmText = null;
    public boolean isLargeDept = false;
    public int currentType = 0;
    public long currentDeptId = 0L;
    public ImageView clearIcon = null;
    public List<ContactItem> dropList = new ArrayList<>();
    public UnitGroupService unitGroupService = new UnitGroupService();
    public boolean enableUnitGroup = false;
    /**
     * Set when a new query starts and cleared by the next result callback.
     */
    public boolean hasPendingUpdate = false;
    public List<ContactItem> deptUsers = new ArrayList<>();
    public int extraCount = 0;
    /**
     * Users accumulated across result batches for the current query.
     */
    public List<ContactItem> displayItems = new ArrayList<>();
    /**
     * Conversations accumulated across result batches for the current query.
     */
    public List<ContactItem> allItems = new ArrayList<>();

    /**
     * Each guard ends the click on its own, so their order matters. The pre-selection, out-friend,
     * fixed-item and interception checks all run before the type-specific handling. A null or
     * disabled item reaches only the final log.
     */
    public final void handleItemClick(ContactItem item, int position, long id) {
        Logger7.log(4, "CommonSelectFragment", "onItemClick2 start");
        if (item != null && !item.isDisabled()) {
            if (canSelectItems(WwUtil.toItemIds(item), item.mType)) {
                Logger7.log(4, "CommonSelectFragment", "handleContactItemPreSelected");
                return;
            }
            if (item.getUser() != null && item.getUser().isOutFriend()
                    && !EnterpriseMgrProvider.getInstance().isCloudServiceOpenOutContact()
                    && !item.getUser().isGroupCorpFriend() && !isSpecialSelectMode2()) {
                Logger7.log(4, "CommonSelectFragment", "isOutFriend");
                return;
            }
            // Fixed positions reject every item except departments (type 2) and empty items. The
            // toast shows only for select types 108 and 124, and only when hideFixedTip is off.
            if (adapter.isItemDisabledAt(position) && item.mType != 2 && !item.isEmpty()) {
                CommonSelectFragment_CommonSelectParams selectParams = params;
                if (!selectParams.hideFixedTip) {
                    int selectType = selectParams.selectType;
                    if (selectType == 108 || selectType == 124) {
                        ToastUtil2.showToast(StringRes13.fixed_selection_tip, 0);
                    }
                }
                Logger7.log(4, "CommonSelectFragment", "isItemSelectedFixed & CONTACT_TYPE_DEPARTMENT");
                return;
            }
            if (interceptItemClick(item, position, id)) {
                Logger7.log(4, "CommonSelectFragment", "onInterruptItemClick");
                return;
            }
            Logger7.logArgs("CommonSelectFragment", "type", item.mType, "itemId", item.getItemId());
            // Empty items never reach selection. They only go through the SaaS login check.
            if (item.isEmpty()) {
                startSaasLoginCheck(item);
                return;
            }
            // With conversation support, type 3 items are opened through openDepartmentItem. A
            // SaaS-user conversation opens only after the login check returns result 0; any other
            // result drops the click.
            if (params.supportConversation && item.mType == 3) {
                if (item.getPayload() != null && item.getPayload() instanceof ConversationItem2
                        && ((ConversationItem2) item.getPayload()).isSaasUser()) {
                    SaasLoginManager.getInstance().checkSaasLoginWithSence(getActivity(), getItemViewType2(item),
                            new SaasLoginCallback() {
                                @Override
                                public void onLoginResult(int result, int flag, String errorMessage,
                                        LoginSaasParm loginSaasParm) {
                                    if (result != 0) {
                                        return;
                                    }
                                    CommonSelectFragment.accessOpenDepartmentItem(CommonSelectFragment.this, item);
                                }

                                @Override
                                public void onRequestLogin(LoginSaasParm loginSaasParm,
                                        SaasLoginCallback saasLoginCallback) {
                                    SaasLoginCallbackHelper.handleCallback(this, loginSaasParm, saasLoginCallback);
                                }
                            });
                } else {
                    openDepartmentItem(item);
                }
                return;
            }
            // Departments skip the limit and PSTN checks below. The adapter decides whether they
            // are selectable and reports back through DepartmentSelectCallback.
            if (item.mType == 2) {
                if (isSearchMode2) {
                    WwUtil.hideKeyboard(getActivity());
                }
                adapter.checkSelectable(item, new DepartmentSelectCallback(this, item, position));
            } else if (handleSpecialItemClick2(item)) {
                Logger7.log(4, "CommonSelectFragment", "handleSpecialItemClick");
            } else {
                // Captured once and reused by the login callback below. The toggle therefore acts
                // on the selection state at click time, not on the state when login finishes.
                boolean isSelected = adapter.isItemSelectedAt(position);
                if (!checkCanSelect(item, adapter.getSelectedItems(), !isSelected)) {
                    Logger7.log(4, "CommonSelectFragment", "checkAddMultiForwardValid");
                    return;
                }
                // The limit applies only when adding, so an already selected item is never stopped
                // here. Select type 2001 gets a dialog instead of the toast.
                if (adapter.canSelectMore(params.selectType) && !isSelected) {
                    int selectType = params.selectType;
                    if (104 == selectType || 107 == selectType || 110 == selectType || 100 == selectType
                            || 1000 == selectType) {
                        StatisticsUtil.reportCount(StatisticsUtil.EmCountReportItem.PSTN_MULTI_OTHER_OVERLIMIT, 1);
                    }
                    if (2001 == params.selectType) {
                        showGroupAdminLimitDialog(getContext());
                    } else {
                        ToastUtil2.showToastText(getTitleForMode(item.mType), 3);
                    }
                    Logger7.log(4, "CommonSelectFragment", "isExceedMaxSelect");
                    return;
                }
                int selectType = params.selectType;
                // The first branch covers every select type except 107, and except 104 when
                // everything is already selected. Those two cases take the stricter checks in the
                // else branch, which run only when adding.
                if (107 != selectType && (104 != selectType || !isAllSelected())) {
                    // For select type 104, adding an admin member starts a hidden-number VoIP call
                    // instead, and the fragment finishes when that call reports true. A
                    // non-favorite member without a mobile number is refused.
                    if (104 == params.selectType && !isSelected) {
                        WeworkMember member = ConversationManager2.getInstance().getTemp(item.getUser());
                        if (member.isAdmin()) {
                            VoipManager.getInstance().pstnToVoipCallHideNumberForUser(getActivity(), member.getUid(),
                                    new ResultCallback13<Boolean>() {
                                        @Override
                                        public void call(Boolean result) {
                                            if (result) {
                                                CommonSelectFragment.this.finish();
                                            }
                                        }
                                    });
                            return;
                        }
                        if (!member.isFavorite() && StringUtil.isBlank(item.getMobile())) {
                            ToastUtil2.showToast(StringRes13.pstn_no_mobile_tip, 0);
                            return;
                        }
                    }
                } else if (!isSelected) {
                    User user = item.getUser();
                    // Without a user, the click continues unless toastPstnPermLimitForMulti
                    // returns true.
                    if (user == null) {
                        if (PopupPstnManager.getInstance().toastPstnPermLimitForMulti(getActivity())) {
                            return;
                        }
                    } else {
                        WeworkMember member = ConversationManager2.getInstance().getTemp(user);
                        // Admin and pinned members are refused with a dialog. A pinned member gets
                        // the alternate message even when also an admin.
                        if (member.isAdmin() || member.isPinned()) {
                            DialogUtil.showDialog(getActivity(), null,
                                    WwUtil.getString(member.isPinned() ? StringRes13.pstn_unavailable_alt_message
                                            : StringRes13.pstn_unavailable_message),
                                    WwUtil.getString(StringRes13.dialog_confirm), null, null);
                            return;
                        }
                        // Favorite members skip both the mobile-number check and the restriction
                        // check.
                        if (!member.isFavorite()) {
                            if (StringUtil.isBlank(item.getMobile())) {
                                ToastUtil2.showToast(StringRes13.pstn_multi_no_mobile_tip, 0);
                                return;
                            }
                            if (SelectLimitHelper.DEFAULT_RULE.isRestricted(item)) {
                                ToastUtil2.showToast(StringRes13.pstn_multi_restricted_tip, 0);
                                return;
                            }
                        }
                    }
                }
                // Out friends need a SaaS login with result 0 before the selection is applied.
                if (item.isOutFriend()) {
                    SaasLoginManager.getInstance().checkSaasLoginWithSence(getActivity(), getItemViewType2(item),
                            new SaasLoginCallback() {
                                @Override
                                public void onLoginResult(int result, int flag, String errorMessage,
                                        LoginSaasParm loginSaasParm) {
                                    if (result != 0) {
                                        return;
                                    }
                                    CommonSelectFragment.accessUserOrConversationItemClick(CommonSelectFragment.this,
                                            position, isSelected, item);
                                }

                                @Override
                                public void onRequestLogin(LoginSaasParm loginSaasParm,
                                        SaasLoginCallback saasLoginCallback) {
                                    SaasLoginCallbackHelper.handleCallback(this, loginSaasParm, saasLoginCallback);
                                }
                            });
                } else {
                    onUserOrConversationItemClick(position, isSelected, item);
                }
            }
            Logger7.log(4, "CommonSelectFragment", "onItemClick end");
            return;
        }
        Logger7.log(4, "CommonSelectFragment", "isListHeaderContact");
    }

    /**
     * The footer is built once and reused. It sits in a wrapping LinearLayout added as a
     * non-selectable footer, and later calls only show it with the progress running. The cancel
     * button is hidden while the footer shows.
     */
    public final void showLoadingFooter() {
        TextView view = cancelButton;
        if (view != null) {
            view.setVisibility(8);
        }
        if (loadMoreView == null) {
            (loadMoreView = new CollectionFileListLoadMoreView(getActivity())).setTextSize(0,
                    WwUtil.getDimensionPixelSize(DimenRes11.load_more_text_size));
            loadMoreView.setTextContent(StringRes13.loading_more);
            loadMoreView.setBackgroundResource(DrawableRes14.load_more_background);
            LinearLayout layout = new LinearLayout(getActivity());
            layout.addView(loadMoreView);
            listView.addFooterView(layout, null, false);
        }
        loadMoreView.setProgress(true);
        loadMoreView.setVisibility(0);
    }

    @Override
    public void onDataSearchResultCallback(@Nullable List<ContactItem> extraList, List<ContactItem> userList,
            List<ContactItem> convList, List<ContactItem> chatHisList, List<ContactItem> appList, int resultFrom,
            boolean isFinished, int type) {
        StringBuffer buffer = new StringBuffer().append("userList: ").append(WwUtil.describeList(userList))
                .append(", convList: ").append(WwUtil.describeList(convList)).append(", chatHisList: ")
                .append(WwUtil.describeList(chatHisList)).append(", appList: ")
                .append(WwUtil.describeList(appList));
        Object[] logArgs = new Object[8];
        logArgs[0] = "onDataSearchResultCallback result: ";
        String result = buffer.toString();
        boolean postCheck = true;
        logArgs[1] = result;
        logArgs[2] = ", resultFrom: ";
        logArgs[3] = resultFrom;
        logArgs[4] = ", isFinished: ";
        logArgs[5] = isFinished;
        logArgs[6] = ", type: ";
        logArgs[7] = type;
        Logger7.logArgs("CommonSelectFragment", logArgs);
        // Every callback clears the pending flag, even one for an outdated key.
        hasPendingUpdate = false;
        // With select type 102, users are filtered through filterValidItems before merging, so
        // filtered-out users never enter displayItems.
        List<ContactItem> users = params.selectType == 102 ? filterValidItems(userList) : userList;
        List<ContactItem> operatedUsers = userDataHelper.operateUserList(users, resultFrom, isFinished, type,
                isUserMergeEnabled());
        // Results arrive in batches. Each callback merges the new users into displayItems and the
        // new conversations into allItems, so later batches for the same key add to what is
        // already there.
        List<IContactItem> mergedUserItems = ContactItem.toBaseItems(displayItems);
        ContactListMerger.addAllInto(mergedUserItems, ContactItem.toBaseItems(operatedUsers));
        List<ContactItem> mergedUsers = ContactItem.fromBaseItems(mergedUserItems);
        List<IContactItem> mergedConvItems = ContactItem.toBaseItems(allItems);
        ContactListMerger.addAllInto(mergedConvItems, ContactItem.toBaseItems(convList));
        List<ContactItem> mergedConvs = ContactItem.fromBaseItems(mergedConvItems);
        // Conversations are sorted again after every merge, so the combined list keeps one order
        // across batches.
        ConversationManager2.getInstance().sortConvList(mergedConvs);
        displayItems = ContactListCopier.copy(mergedUsers);
        allItems = ContactListCopier.copy(mergedConvs);
        // displayList is rebuilt on every callback. For an outdated key it stays empty until
        // refreshView.
        displayList.clear();
        clearSelectionFlag(searchHelper.getSearchKey(), 1);
        String searchKey = sSearchKey;
        // Results for an outdated search key only refresh the view
        if (searchKey != null && searchKey.equalsIgnoreCase(searchHelper.getSearchKey())) {
            List<ContactItem> userResults = filterConversationItems(filterSelectable(mergedUsers));
            List<ContactItem> convResults = filterCrossDeployItems(mergedConvs);
            CommonSelectFragment_CommonSelectParams selectParams = params;
            boolean needPostCheck = selectParams.needPostCheck;
            int selectType = selectParams.selectType;
            // Select types 102 and 126 put users under -1001 and conversations under -1002, and
            // they use needPostCheck from params as it is. The forced post check applies only to
            // the other select types.
            if (selectType == 102) {
                addSearchResult(userResults, -1001);
                addSearchResult(convResults, -1002);
            } else if (selectType == 126) {
                addSearchResult(userResults, -1001);
                addSearchResult(convResults, -1002);
            } else {
                if (!WwUtil.sInstance.isPostCheckForced()) {
                    postCheck = needPostCheck;
                }
                int current = currentType;
                // && binds tighter than ||. Conversations are added for list type 101 regardless
                // of conversation support, and for list type 21 only when it is supported.
                if (current == 21 && params.supportConversation || current == 101) {
                    addSearchResult(convResults, -1002);
                }
                List<ContactItem> displayResults = params.selectType == 118 ? filterItemsByMode(userResults)
                        : userResults;
                displayList.addAll(ContactListUtil.prepareDisplayItems(displayResults));
                needPostCheck = postCheck;
            }
            // The unit group merge runs after the display list is built, so deptUsers merge into
            // the final list.
            if (enableUnitGroup) {
                displayList = ContactItem.fromBaseItems(unitGroupService.mergeItems(displayList, deptUsers));
            }
            updateSectionHeaders();
            updateData();
            refreshOrSelectAll();
            actionHelper.checkNeedPostCheck("onDataSearchResultCallback",
                    ListCounter.count(displayList) == 0 ? 200L : 500L, false, needPostCheck);
            return;
        }
        updateData();
        refreshView();
    }

    /**
     * Level 2 gives 3. Level -1 with extraCount 4 gives 5. Level -1 with extraCount 0 gives 0.
     */
    public final int getNextIndex() {
        int level = getDeptLevel();
        if (level < 0) {
            int count = extraCount;
            if (count > 0) {
                count++;
                return count;
            }
            return 0;
        }
        level++;
        return level;
    }

    /**
     * Local search is allowed only for large departments whose adapter holds at most 5000 items:
     * 5000 passes and 5001 does not. Every other case returns false, including departments that
     * are not large.
     */
    public final boolean canSearchLocally() {
        if (isLargeDept) {
            ContactListBaseAdapter baseAdapter = adapter;
            if (baseAdapter != null && baseAdapter.getItems() != null && adapter.getItems().size() <= 5000) {
                return true;
            }
        }
        return false;
    }

    /**
     * More than one back stack entry means a nested page, which is popped and its special params
     * reset. With one entry or none, the activity finishes. Cancel is reported only when the page
     * was opened from the chat list.
     */
    public final void exitSelect() {
        if (getFragmentManager().getBackStackEntryCount() > 1) {
            getFragmentManager().popBackStack();
            resetSpecialParams();
        } else {
            if (CommonSelectIntentBuilder.isFromChatList(getActivity().getIntent())) {
                StatisticsUtil.reportEvent(78502618, "cancel_from_chatlist", 1);
            }
            getActivity().finish();
        }
    }

    public void showSearchLayout() {
        bottomBar.setVisibility(0);
        clearIcon.setVisibility(0);
        confirmText.setVisibility(8);
    }

    /**
     * Same threshold as exitSelect: a single entry means there is nothing to pop.
     */
    public final boolean hasBackStack() {
        return getParentFragmentManager().getBackStackEntryCount() > 1;
    }

    public void enterSearchMode() {
        // Tag filtering stays off while search mode is on; the flag is set again from
        // isSearchMode2 at the end.
        intentHandler.setFilterDisabled(true);
        if (isSpecialSelectMode2()) {
            StatisticsUtil.reportCount(StatisticsUtil.EmCountReportItem.ADD_CONTACT_SEARCH_CLICK, 1);
        }
        isSearchMode2 = true;
        adapter.setBlockDeptSelect(true);
        // Reset so that results still arriving for an earlier query fail the key comparison in
        // onDataSearchResultCallback.
        sSearchKey = null;
        pageIndex = 0;
        int searchIcon = DrawableRes14.search_icon_default;
        // Select type 109 uses the alternate search icon.
        int searchIcon2 = params.selectType == 109 ? DrawableRes14.search_icon_alt : searchIcon;
        mTopBar.setSearchMode(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String searchKey = editable.toString();
                // onQueryChanged runs for every change. When the pre-search reports handled,
                // nothing is reset and no search is dispatched.
                boolean handled = CommonSelectFragment.accessHandlePreSearch(CommonSelectFragment.this, searchKey);
                CommonSelectFragment.this.onQueryChanged(searchKey);
                if (handled) {
                    return;
                }
                // Reset before dispatch so results for the new key are not merged into those of
                // the previous key. hasPendingUpdate stays true until the first result callback.
                CommonSelectFragment.this.actionHelper.onSearchKeyChanged();
                CommonSelectFragment outer = CommonSelectFragment.this;
                outer.hasPendingUpdate = true;
                CommonSelectFragment.accessAllUserItems(outer).clear();
                CommonSelectFragment.accessUserItems(CommonSelectFragment.this).clear();
                CommonSelectFragment.this.userDataHelper.reset();
                CommonSelectFragment.this.refreshView();
                DataSearchParams searchParams = new DataSearchParams();
                // refreshSaasUser and the current department id reach only the searches that pass
                // searchParams.
                if (CommonSelectFragment.this.params.refreshSaasUser) {
                    searchParams.setRefreshSaasUser(true);
                }
                searchParams.setDeptId(CommonSelectFragment.accessCurrentDeptId(CommonSelectFragment.this));
                CommonSelectFragment host = CommonSelectFragment.this;
                CommonSelectFragment_CommonSelectParams selectParams = host.params;
                int selectType = selectParams.selectType;
                // Dispatch the search by select mode, then by the current list type
                search: {
                    if (selectType != 102) {
                        if (selectType != 103) {
                            if (selectType != 105 && selectType != 107 && selectType != 116) {
                                if (selectType != 126) {
                                    if (selectType == 129) {
                                        host.searchHelper.searchByType(searchKey, 111);
                                        break search;
                                    }
                                    if (selectType != 9999) {
                                        if (selectType != 109) {
                                            if (selectType == 110) {
                                                CommonSelectFragment.accessUpdateCount(host);
                                                CommonSelectFragment self = CommonSelectFragment.this;
                                                self.hasPendingUpdate = true;
                                                CommonSelectFragment.accessAllUserItems(self).clear();
                                                CommonSelectFragment.accessUserItems(CommonSelectFragment.this).clear();
                                                CommonSelectFragment.this.refreshView();
                                                // Select type 110 does not search. It clears the
                                                // accumulated results again and returns, which skips
                                                // the list-type searches after the labelled block.
                                                return;
                                            }
                                            if (selectType != 2001 && selectType != 2002) {
                                                switch (selectType) {
                                                    case 118:
                                                        break;
                                                    case 119:
                                                        CommonSelectFragment.accessSetSelectAll(host, true);
                                                        break search;
                                                    case 120:
                                                        CommonSelectFragment.accessSetSelectAll(host, false);
                                                        break search;
                                                    default:
                                                        {
                                                            int type = host.currentType;
                                                            if (type == 100) {
                                                                host.searchHelper.searchInSpecifiedRange(searchKey,
                                                                        CommonSelectFragment.accessRangeItems(host));
                                                                break search;
                                                            }
                                                            if (type != -3 && type != 21 && type != 101) {
                                                                host.setSearchFlag(searchKey, 1);
                                                                CommonSelectFragment self = CommonSelectFragment.this;
                                                                // Search scope 1 searches with type 120. Any other
                                                                // scope forces a 103 search in the current
                                                                // department.
                                                                if (self.params.searchScope == 1) {
                                                                    self.searchHelper.searchWithOptions(searchKey, 120,
                                                                            false, true);
                                                                } else {
                                                                    // Separate forced-search params. They carry the
                                                                    // department id but not the refresh-SaaS flag.
                                                                    DataSearchParams forceParams = new DataSearchParams();
                                                                    forceParams.setForceSearch(true);
                                                                    forceParams.setDeptId(CommonSelectFragment
                                                                            .accessCurrentDeptId(CommonSelectFragment.this));
                                                                    CommonSelectFragment.this.searchHelper
                                                                            .searchWithParams(searchKey, 103, forceParams);
                                                                }
                                                            }
                                                            break search;
                                                        }
                                                }
                                            }
                                        }
                                        // Select types 109, 2001, 2002 and 118 land here and only
                                        // update the count without searching. The 118 case only
                                        // breaks out of the switch.
                                        CommonSelectFragment.accessUpdateCount(host);
                                        break search;
                                    }
                                } else {
                                    // For select type 126, flags 64 and 32 search with type 103
                                    // and flag 8 with 112. Other flags fall through to the
                                    // list-type dispatch.
                                    int flags = selectParams.searchFlags;
                                    if (flags == 64 || flags == 32) {
                                        host.setSearchFlag(searchKey, 1);
                                        CommonSelectFragment.this.searchHelper.searchByType(searchKey, 103);
                                        break search;
                                    }
                                    if (flags == 8) {
                                        host.setSearchFlag(searchKey, 1);
                                        CommonSelectFragment.this.searchHelper.searchByType(searchKey, 112);
                                        break search;
                                    }
                                }
                                // Select type 9999, and select type 126 with search flags other
                                // than 64, 32 or 8, fall through to here. They are dispatched by
                                // the current list type and the index data type instead of by
                                // select mode.
                                int type = host.currentType;
                                if (type == 100) {
                                    host.searchHelper.searchInSpecifiedRange(searchKey,
                                            CommonSelectFragment.accessRangeItems(host));
                                } else if (type == 21 && selectParams.supportConversation) {
                                    host.searchHelper.setConversationFilter(CommonSelectFragment.accessSearchFilter(host));
                                    CommonSelectFragment.this.searchHelper.searchByType(searchKey, 121);
                                } else if (type == -3 && selectParams.supportConversation) {
                                    CommonSelectFragment.accessUpdateCount(host);
                                } else if (type == -9) {
                                    CommonSelectFragment.accessUpdateCount(host);
                                } else if (CommonSelectFragment.accessIsSelectionMode(host)) {
                                    CommonSelectFragment.this.searchHelper.searchByType(searchKey, 111);
                                } else if (CommonSelectFragment.this.params.indexDataType
                                        == SelectFactoryConstant$IndexDataType.WechatFriend.ordinal()) {
                                    CommonSelectFragment.this.searchHelper.searchByType(searchKey, 113);
                                } else if (CommonSelectFragment.this.params.indexDataType
                                        == SelectFactoryConstant$IndexDataType.GroupMember.ordinal()) {
                                    CommonSelectFragment self = CommonSelectFragment.this;
                                    if (self.params.searchGroupMember) {
                                        self.setSearchFlag(searchKey, 1);
                                        CommonSelectFragment.this.searchHelper.searchByType(searchKey, 104);
                                    } else {
                                        CommonSelectFragment.accessUpdateCount(self);
                                    }
                                } else if (CommonSelectFragment.this.params.indexDataType
                                        == SelectFactoryConstant$IndexDataType.RawUsers.ordinal()) {
                                    CommonSelectFragment self = CommonSelectFragment.this;
                                    CommonSelectFragment_CommonSelectParams targetParams = self.params;
                                    int searchType = targetParams.searchType;
                                    // Raw user lists with search type 100 or 104 search only
                                    // within the preset rawUserIds, using sSearchKey.
                                    if (searchType != 100 && searchType != 104) {
                                        self.setSearchFlag(searchKey, 1);
                                        CommonSelectFragment target = CommonSelectFragment.this;
                                        target.searchHelper.searchByType(searchKey, target.params.searchType);
                                    } else {
                                        self.searchHelper.searchPresetItems(CommonSelectFragment.sSearchKey,
                                                ContactItem.fromIds(targetParams.rawUserIds));
                                    }
                                } else if (CommonSelectFragment.this.params.indexDataType
                                        == SelectFactoryConstant$IndexDataType.Conversation.ordinal()) {
                                    CommonSelectFragment self = CommonSelectFragment.this;
                                    self.searchHelper.setConversationFilter(CommonSelectFragment.accessSearchFilter(self));
                                    CommonSelectFragment.this.searchHelper.searchByType(searchKey, 121);
                                } else {
                                    if (CommonSelectFragment.this.params.indexDataType
                                            == SelectFactoryConstant$IndexDataType.RecentContact.ordinal()) {
                                        CommonSelectFragment self = CommonSelectFragment.this;
                                        CommonSelectFragment_CommonSelectParams targetParams = self.params;
                                        // Recent contacts use conversation search with
                                        // params.searchType only when searching them is on and not
                                        // limited to local. Otherwise they fall through to the
                                        // flag check.
                                        if (targetParams.searchRecentContacts && !targetParams.recentContactsLocalOnly) {
                                            self.searchHelper.setConversationFilter(
                                                    CommonSelectFragment.accessSearchFilter(self));
                                            CommonSelectFragment target = CommonSelectFragment.this;
                                            target.searchHelper.searchByType(searchKey, target.params.searchType);
                                            break search;
                                        }
                                    }
                                    // With search flag 64, search type 118 is kept and every other
                                    // search type is replaced by 103.
                                    if (SelectRules.hasFlag(CommonSelectFragment.this.params.searchFlags, 64)) {
                                        CommonSelectFragment.this.setSearchFlag(searchKey, 1);
                                        CommonSelectFragment self = CommonSelectFragment.this;
                                        CommonSelectFragment_CommonSelectParams targetParams = self.params;
                                        int searchType = targetParams.searchType;
                                        if (searchType == 118) {
                                            self.searchHelper.searchWithParams(searchKey, searchType, searchParams);
                                        } else {
                                            boolean supportConversation = targetParams.supportConversation;
                                            self.searchHelper.searchWithParams(searchKey, 103, searchParams);
                                        }
                                    } else {
                                        CommonSelectFragment.this.setSearchFlag(searchKey, 1);
                                        CommonSelectFragment self = CommonSelectFragment.this;
                                        self.searchHelper.searchWithParams(searchKey, self.params.searchType,
                                                searchParams);
                                    }
                                }
                            } else {
                                CommonSelectFragment.accessUpdateCount(host);
                            }
                        } else {
                            CommonSelectFragment.accessAddNewMemberFilterItems(host);
                        }
                    } else {
                        host.searchHelper.setConversationFilter(CommonSelectFragment.accessSearchFilter(host));
                        CommonSelectFragment.this.searchHelper.searchByType(searchKey, 102);
                    }
                }
                // Every path that leaves the labelled block with break reaches this step. So list
                // type 21 with conversation support issues a 122 search after the one above, and
                // list type 101 adds a 110 search on sSearchKey. Select type 110 and a handled
                // pre-search return earlier and never get here.
                CommonSelectFragment self = CommonSelectFragment.this;
                int type = self.currentType;
                if (type == 21 && self.params.supportConversation) {
                    self.searchHelper.setConversationFilter(CommonSelectFragment.accessSearchFilter(self));
                    CommonSelectFragment.this.searchHelper.searchByType(searchKey, 122);
                } else if (type == -3 && self.params.supportConversation) {
                    CommonSelectFragment.accessUpdateCount(self);
                } else if (type == 101) {
                    self.searchHelper.searchWithOptions(CommonSelectFragment.sSearchKey, 110, false, true);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        }, "", StringRes13.search_hint, searchIcon2);
        // The search view can be absent. Its clear button also clears the department service's
        // temporary search key.
        if (mTopBar.getSearchView() != null) {
            mTopBar.getSearchView()
                    .setOnClearClickListener(() -> DepartmentService.getDepartmentService().ClearSearchTempKey());
        }
        // Start from an empty key and list, then redraw with the search-mode top bar.
        mTopBar.clearSearchKey();
        displayList.clear();
        updateTopBarButtons();
        updateData();
        refreshView();
        intentHandler.setFilterDisabled(isSearchMode2);
    }
}
