package com.tencent.wework.contact.controller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CollectionFileListLoadMoreView;
import com.tencent.wework.common.views.CommonListLoadingView;
import com.tencent.wework.common.views.CommonSelectListHeaderView;
import com.tencent.wework.common.views.ContactIndexTitleView;
import com.tencent.wework.common.views.EmptyView;
import com.tencent.wework.common.views.SuperListView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.contact.model.ContactItem;
import com.tencent.wework.contact.model.DataSearchHelper;
import com.tencent.wework.contact.model.UnitGroupService;
import com.tencent.wework.contact.model.UserDataHelper;
import com.tencent.weworklocal.foundation.callback.Callback2;
import com.tencent.weworklocal.foundation.callback.ICheckPartyInUnitCallback;
import com.tencent.weworklocal.foundation.logic.LargeArchService;
import com.tencent.weworklocal.foundation.logic.SyncDepartmentState;
import com.tencent.weworklocal.foundation.model.Department;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.weworklocal.foundation.observer.IContactServiceObserver;
import com.tencent.weworklocal.foundation.observer.IDepartmentServiceObserver;
import com.tencent.weworklocal.foundation.utils.VidConverter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

import unnamed.ChooseCallback;
import unnamed.CommonSelectAdapter;
import unnamed.ContactDataHandler;
import unnamed.ContactListTagFilterHelper;
import unnamed.ContactPagingFetcher;
import unnamed.ConversationItem2;
import unnamed.DialogUtil;
import unnamed.Logger7;
import unnamed.MessageManager;
import unnamed.SearchCallbacks;
import unnamed.SelectionListener;
import unnamed.ServerSearchHelper;
import unnamed.StringRes13;
import unnamed.TaskExecutor2;

@SuppressLint({"ValidFragment"})
public class CommonSelectFragment extends SuperFragment implements AdapterView.OnItemClickListener,
        TopBarView.OnButtonClickListener, ChooseCallback<ContactItem>, TopBarView.OnTopBarDoubleClickListener,
        SelectionListener, SearchCallbacks.SearchListener, View.OnClickListener, CommonSelectAdapter.ChangeListener {
    public static String sSearchKey;
    public ContactDataHandler dataLoader;
    public String keyword;
    public boolean mIsPendingSearch;
    public int listMode;
    public SelectionListener callback;
    public ContactItem currentItem;
    public long lastUpdateTime;
    public boolean selectAll;
    public ArrayList<String> selectedIds;
    public ContactListTagFilterHelper intentHandler;
    public SuperListView listView;
    public ContactIndexTitleView indexTitleView;
    public CommonSelectAdapter adapter;
    public Department currentDepartment;
    public boolean hasPendingLoad;
    public ContactDataHandler alternateLoader;
    public TopBarView mTopBar;
    public String conversationKey;
    public int selectMode;
    public ItemSelectListener callback2;
    public CommonSelectFragment_CommonSelectParams params;
    public SelectOptions mViewState;
    public int pageIndex;
    public boolean loadingMore;
    public List<ContactItem> cachedItems;
    public List<ContactItem> displayList;
    public boolean isSearchMode2;
    public DataSearchHelper searchHelper;
    public ServerSearchHelper actionHelper;
    public UserDataHelper userDataHelper;
    public EmptyView emptyView = null;
    public List<ContactItem> excludedItems;
    public long[] deptIds;
    public long[] mExcludedIds;
    public String excludedIds[];
    public String[] eventTopics = new String[]{
            "event_topic_department_updata",
            "event_topic_conversation_list_updata"
    };
    public TextView confirmButton;
    public String[] extraMails;
    public TextView cancelButton;
    public CommonSelectListHeaderView headerView;
    public CollectionFileListLoadMoreView loadMoreView;
    public LinearLayout bottomBar;
    public TextView confirmText;
    public SuperActivity activity;
    public boolean isLargeDept;
    public boolean hasLoaded;
    public int currentType;
    public long conversationId;
    public boolean isLoading;
    public ImageView clearIcon;
    public List<ContactItem> displayItems;
    public UnitGroupService unitGroupService;
    public boolean enableUnitGroup;
    public SelectCallback mCallback;
    public boolean hasPendingSelect;
    public int mPageIndex;
    public CommonListLoadingView loadingView;
    public IDepartmentServiceObserver departmentObserver;
    public boolean hasPendingUpdate;
    public List<ContactItem> allItems;
    public IContactServiceObserver contactObserver;
    public List<ContactItem> favoriteItems;
    public int extraCount;
    public boolean hasFiltered;
    public boolean isSearchMode;
    public DataSearchHelper.ConversationFilter searchFilter;
    public List<ContactItem> deptUsers;
    public List<ContactItem> mAllItems;
    public Handler handler;
    public ContactIndexTitleView.OnIndexTouchListener indexListener;

    public HideSearchLoadingRunnable listenerAdapter;

    // Posted by indexListener with a 200 ms delay and removed again on the next touch down.
    // Keeping one instance lets removeCallbacks find it.
    public final class HideSearchLoadingRunnable implements Runnable {
        public HideSearchLoadingRunnable() {
        }

        @Override
        public void run() {
            CommonSelectFragment.this.hideSearchLoading();
        }
    }

    // allowForward defaults to false in large-arch mode. clone is a shallow field copy, and a
    // failed clone falls back to fresh defaults rather than throwing.
    public static class SelectOptions implements Cloneable {
        public boolean allowForward = !WwUtil.appConfig.isLargeArch();

        @Override
        public SelectOptions clone() {
            try {
                return (SelectOptions) super.clone();
            } catch (CloneNotSupportedException e) {
                Logger7.printThrowable(4, "CommonSelectFragment", "clone", e);
                return new SelectOptions();
            }
        }
    }

    public interface SelectCallback {
        void onParamsChanged(CommonSelectFragment_CommonSelectParams params);

        void onItemsSelected(boolean selected, ContactItem[] items);
    }

    public interface ItemSelectListener {
        void onItemChecked(CommonSelectFragment fragment, ContactItem item, boolean checked);

        void onListChanged(List<ContactItem> items, boolean finished);
    }

    // The observers, handler and index listener are all built here, so they exist before any view
    // is created.
    public CommonSelectFragment() {
        this.selectAll = false;
        this.intentHandler = new ContactListTagFilterHelper();
        this.listView = null;
        this.indexTitleView = null;
        this.adapter = null;
        this.currentDepartment = null;
        this.hasPendingLoad = false;
        this.mTopBar = null;
        this.conversationKey = null;
        this.selectMode = 0;
        this.callback2 = null;
        this.params = null;
        this.mViewState = null;
        this.pageIndex = 0;
        this.loadingMore = false;
        this.cachedItems = null;
        this.displayList = new ArrayList<>(10);
        this.isSearchMode2 = false;
        this.searchHelper = null;
        this.actionHelper = null;
        this.userDataHelper = null;
        this.excludedItems = null;
        this.deptIds = null;
        this.mExcludedIds = null;
        this.excludedIds = null;
        this.confirmButton = null;
        this.extraMails = null;
        this.cancelButton = null;
        this.headerView = null;
        this.loadMoreView = null;
        this.bottomBar = null;
        this.confirmText = null;
        this.activity = null;
        this.isLargeDept = false;
        this.hasLoaded = false;
        this.currentType = 0;
        this.conversationId = 0L;
        this.isLoading = false;
        this.clearIcon = null;
        this.displayItems = new ArrayList<>();
        this.unitGroupService = new UnitGroupService();
        this.enableUnitGroup = false;
        this.mCallback = null;
        this.hasPendingSelect = false;
        this.mPageIndex = 0;
        this.loadingView = null;
        // Reacts only in large-arch mode and only while a department is shown. The unit check is
        // posted to TaskExecutor2 rather than run in the observer callback.
        this.departmentObserver = new IDepartmentServiceObserver() {
            private void checkPartyInUnit(SyncDepartmentState newState, SyncDepartmentState oldState) {
                // The first argument is the shown department's remote id and the second is the
                // unit id from the new sync state.
                LargeArchService.getLargeArchService()
                        .CheckPartyidInUnitid(CommonSelectFragment.this.currentDepartment.getRemoteId(), newState.unit_id,
                        new ICheckPartyInUnitCallback() {
                    @Override
                    public void onResult(int error, boolean in) {
                        Logger7.print(4, "CommonSelectFragment",
                                "OnSyncStateChanged, remoteId: " + CommonSelectFragment.this.currentDepartment.getRemoteId()
                                + ", errorCode: " + error + ", allow: " + in);
                        // Nothing reloads unless the department belongs to the unit. When it does,
                        // only state 3 reloads the department data.
                        if (!in) {
                            return;
                        }
                        if (newState.state == 3) {
                            CommonSelectFragment.this.loadDepartmentData(true);
                        } else {
                            int state = oldState.state;
                        }
                    }
                });
            }

            @Override
            public void OnSyncStateChanged(SyncDepartmentState state, SyncDepartmentState newState) {
                Logger7.log("CommonSelectFragment", "deptSyncState", state.state, newState.state, newState.now, newState.total);
                if (WwUtil.appConfig.isLargeArch() && CommonSelectFragment.this.currentDepartment != null) {
                    TaskExecutor2.post(() -> checkPartyInUnit(newState, state));
                }
            }

            @Override
            public void OnSyncStateTempChanged(SyncDepartmentState oldState, SyncDepartmentState newState) {
            }

            @Override
            public void OnUserPropertyChanged(long vid) {
            }
        };
        this.hasPendingUpdate = false;
        this.allItems = new ArrayList<>();
        // Reloads only after a successful sync whose type matches currentType, so syncs of other
        // contact types are ignored.
        this.contactObserver = new IContactServiceObserver() {
            @Override
            public void OnSyncContactFinish(int syncType, boolean success) {
                Logger7.trace("CommonSelectFragment", "mContactServiceObserver->OnSyncContactFinish()", syncType, success);
                if (success) {
                    CommonSelectFragment fragment = CommonSelectFragment.this;
                    if (fragment.currentType == syncType) {
                        CommonSelectFragment.accessReloadAfterContactSync(fragment);
                    }
                }
            }

            @Override
            public void OnApplyUnReadCountChanged(int count) {
            }

            @Override
            public void OnContactListUnradCountChanged(int oldCount, int newExtra, int newTotal) {
            }

            @Override
            public void OnExtraContactChanged(User user) {
            }

            @Override
            public void OnExtraContactDeleted(long[] vids) {
            }

            @Override
            public void OnExtraContactListChanged() {
            }
        };
        this.favoriteItems = new ArrayList<>();
        this.extraCount = 0;
        this.hasFiltered = false;
        this.isSearchMode = false;
        // Accepts a null item. Otherwise the conversation must be visible, not deleted and not
        // restricted, and must also be selectable, a group or a folder. The && chain binds tighter
        // than ||, so the null check stands alone.
        this.searchFilter = new DataSearchHelper.ConversationFilter() {
            @Override
            public boolean accept(ConversationItem2 item) {
                return item == null
                        || !item.isHidden() && !item.isDeleted() && !item.isRestricted()
                        && (item.isSelectable(true) || item.isGroup() || item.isFolder());
            }
        };
        this.deptUsers = new ArrayList<>();
        this.mAllItems = new ArrayList<>();
        // Created with the no-argument constructor, so it runs on the looper of the thread that
        // builds the fragment.
        this.handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Message 100 carries the list in obj, and arg1 == 1 marks the last batch.
                if (msg.what == 100) {
                    List list = (List) msg.obj;
                    boolean finished = msg.arg1 == 1;
                    // A null list is ignored entirely, so neither the listener nor the view is
                    // refreshed.
                    if (list == null) {
                        return;
                    }
                    if (CommonSelectFragment.this.callback2 != null) {
                        CommonSelectFragment.this.callback2.onListChanged(list, finished);
                    }
                    if (CommonSelectFragment.this.adapter != null) {
                        CommonSelectFragment.this.adapter.notifyDataSetChanged();
                    }
                    CommonSelectFragment.this.refreshView();
                    // Search mode is left only after the listener and adapter have seen the new
                    // list.
                    if (CommonSelectFragment.this.isSearchMode2) {
                        CommonSelectFragment.this.exitSearchMode();
                    }
                }
            }
        };
        // Touch down cancels any pending hide of the search loading and marks a search as pending.
        // Touch up clears the flag and schedules the hide 200 ms later. Repeated touches restart
        // the delay instead of stacking runnables.
        this.indexListener = new ContactIndexTitleView.OnIndexTouchListener() {
            @Override
            public void onTouchUp() {
                CommonSelectFragment.setSearchPending(CommonSelectFragment.this, false);
                CommonSelectFragment.getHandler(CommonSelectFragment.this).removeCallbacks(CommonSelectFragment.getRefreshRunnable(CommonSelectFragment.this));
                CommonSelectFragment.getHandler(CommonSelectFragment.this).postDelayed(CommonSelectFragment.getRefreshRunnable(CommonSelectFragment.this), 200L);
            }

            @Override
            public void onTouchDown() {
                CommonSelectFragment.getHandler(CommonSelectFragment.this).removeCallbacks(CommonSelectFragment.getRefreshRunnable(CommonSelectFragment.this));
                CommonSelectFragment.setSearchPending(CommonSelectFragment.this, true);
            }

            @Override
            public void onIndexSelected(int position, String index) {
                // The "%" index is passed to search without showing the index title view.
                if ("%".equals(index)) {
                    CommonSelectFragment.this.onSearchTextChanged("%");
                    return;
                }
                CommonSelectFragment.this.showTitleView();
                CommonSelectFragment.this.onSearchTextChanged(index);
            }
        };
        this.listenerAdapter = new HideSearchLoadingRunnable();
    }

    public static List accessMAllItems(CommonSelectFragment fragment) {
        return fragment.mAllItems;
    }

    public static DataSearchHelper.ConversationFilter accessSearchFilter(CommonSelectFragment fragment) {
        return fragment.searchFilter;
    }

    public static void accessReportConversation(CommonSelectFragment fragment) {
        fragment.reportConversation();
    }

    public static void accessUpdatePendingInviteCount(CommonSelectFragment fragment) {
        fragment.updatePendingInviteCount();
    }

    public static void accessSynContactCountUp(CommonSelectFragment fragment) {
        fragment.synContactCountUp();
    }

    public static void accessUpdateLoadingState(CommonSelectFragment fragment, boolean loading) {
        fragment.updateLoadingState(loading);
    }

    public static boolean accessIsSelectAllAllowed(CommonSelectFragment fragment) {
        return fragment.isSelectAllAllowed();
    }

    // Returns the stored value so a call can be used inside an expression.
    public static boolean setSearchPending(CommonSelectFragment fragment, boolean pending) {
        fragment.mIsPendingSearch = pending;
        return pending;
    }

    public static HideSearchLoadingRunnable getRefreshRunnable(CommonSelectFragment fragment) {
        return fragment.listenerAdapter;
    }

    public static Handler getHandler(CommonSelectFragment fragment) {
        return fragment.handler;
    }

    public static void accessOnItemClicked(CommonSelectFragment fragment, Integer position, ContactItem item) {
        fragment.onItemClicked(position, item);
    }

    public static void accessOnDepartmentItemSelected(CommonSelectFragment fragment, ContactItem item, boolean selected) {
        fragment.onDepartmentItemSelected(item, selected);
    }

    public static boolean accessIsSpecialMode(CommonSelectFragment fragment) {
        return fragment.isSpecialMode();
    }

    public static void accessOnUserOrConversationItemClick(CommonSelectFragment fragment, Integer position, boolean selected, ContactItem item) {
        fragment.onUserOrConversationItemClick(position, selected, item);
    }

    public static boolean accessIsSearchMode(CommonSelectFragment fragment) {
        return fragment.isSearchMode;
    }

    public static boolean setIsSearchMode(CommonSelectFragment fragment, boolean searchMode) {
        fragment.isSearchMode = searchMode;
        return searchMode;
    }

    public static boolean accessHasFiltered(CommonSelectFragment fragment) {
        return fragment.hasFiltered;
    }

    public static boolean setHasFiltered(CommonSelectFragment fragment, boolean filtered) {
        fragment.hasFiltered = filtered;
        return filtered;
    }

    // Static so it can be shown without a fragment. It has no title and one OK button, and the
    // text includes the admin count limit from MessageManager.
    public static void showGroupAdminLimitDialog(Context context) {
        DialogUtil.showAlert(context, null, WwUtil.formatString(StringRes13.groupAdminLimitTip,
                MessageManager.getInstance().getGroupAdminCountLimit()), WwUtil.getString(StringRes13.dialogOk), null);
    }

    public static boolean accessSelectAll(CommonSelectFragment fragment) {
        return fragment.selectAll;
    }

    public static boolean setSelectAll(CommonSelectFragment fragment, boolean selectAll) {
        fragment.selectAll = selectAll;
        return selectAll;
    }

    public static boolean accessIsSelectedAllowed(CommonSelectFragment fragment) {
        return fragment.isSelectedAllowed();
    }

    public static void accessLoadMoreConversations(CommonSelectFragment fragment) {
        fragment.loadMoreConversations();
    }

    public static int accessGetMaxSelectCount(CommonSelectFragment fragment) {
        return fragment.getMaxSelectCount();
    }

    public static long accessLastUpdateTime(CommonSelectFragment fragment) {
        return fragment.lastUpdateTime;
    }

    // Resets the adapter to allItems only when the select-all state actually changed.
    private void onSelectAllChanged(Boolean isChanged, Boolean isAllowed) {
        if (isChanged.booleanValue()) {
            this.adapter.setItems(this.allItems, false);
            this.adapter.notifyDataSetChanged();
        }
    }

    public static SelectCallback accessMCallback(CommonSelectFragment fragment) {
        return fragment.mCallback;
    }

    // Handles a contact-and-department load result outside search mode by replacing the list.
    // Error 10509 only triggers reloadIfNeeded and returns before isLoading is cleared, so the
    // loading flag keeps its old value on that path. Null department, list and ids together show
    // the no-result view.
    private void loadDataNoneSearchModeSub(long startTime, int errorCode, Department department, List list, long[] ids) {
        // stays 1 when a department was entered, so the list is not replaced
        int handled = 1;
        Logger7.log("CommonSelectFragment", "loadDataNoneSerachModeSub", "onGetContactAndDepartments", "isFirst cost",
                Long.valueOf(System.currentTimeMillis() - startTime), errorCode, department,
                list == null ? "null" : Integer.valueOf(list.size()), ids != null ? Integer.valueOf(ids.length) : "null");
        if (errorCode == 10509) {
            this.reloadIfNeeded();
            return;
        }

        this.isLoading = false;
        if (department == null && list == null && ids == null) {
            this.showNoResultView();
            return;
        }

        this.hasLoaded = false;
        if (this.isSearchMode2) {
            return;
        }

        // A result for a department other than the one now shown is dropped. This keeps a slow
        // response from overwriting a department the user has since entered or left.
        if (department == this.currentDepartment) {
            if (department != null) {
                department.forceRefreshInfo();
            }

            IContactItem single;
            int enteredDepartment;
            // At the root, a single entry that is a department is entered directly, but only when
            // params.autoEnterDepartment is set.
            if (this.params.autoEnterDepartment && this.currentDepartment == null && list != null && list.size() == 1
                    && (single = (IContactItem) list.get(0)).getDepartment() != null) {
                this.setDepartment(single.getDepartment());
                this.updateData();
                enteredDepartment = 1;
            } else {
                enteredDepartment = 0;
            }

            // With several roots or an extra root, the first entry becomes currentItem and the
            // rest become displayItems. Cross-deploy nodes are left out of displayItems when
            // params.filterCrossDeployNode is set.
            if (enteredDepartment == 0 && (WwUtil.appConfig.hasMultiRoot() || WwUtil.appConfig.getExtraRootId() != 0L)
                    && this.currentDepartment == null && list != null && !list.isEmpty()) {
                IContactItem first = (IContactItem) list.get(0);
                if (!this.params.autoEnterDepartment) {
                    first.setSearchKey(((IContactItem) list.get(0)).getDepartment().getName());
                }
                this.currentItem = ContactItem.from((IContactItem) list.get(0));
                this.displayItems.clear();

                for (int index = 1; index < list.size(); index++) {
                    ContactItem rootItem = ContactItem.from((IContactItem) list.get(index));
                    if (this.params.filterCrossDeployNode
                            && (rootItem.mDepartment.isCrossDeployNode() || rootItem.mDepartment.isCrossDeployRootNode())) {
                        Logger7.log("CommonSelectFragment", "过滤跨部署节点", rootItem.mDepartment.toString());
                    } else {
                        this.displayItems.add(ContactItem.from((IContactItem) list.get(index)));
                    }
                }

                if (this.params.autoEnterDepartment && first.getDepartment() != null) {
                    this.setDepartment(first.getDepartment());
                    this.updateData();
                } else {
                    handled = enteredDepartment;
                }
            } else {
                handled = enteredDepartment;
            }

            // This runs on every branch, including after a department was entered, so the
            // adapter's extra items always match displayItems.
            this.adapter.setMoreItems(this.displayItems);
            if (handled == 0) {
                List<ContactItem> items = new ArrayList<>();
                items.addAll(ContactItem.fromList(list));
                // Root items are removed by equals and then appended, so each appears once and at
                // the end. For example, list [A,B,C] with C filtered gives displayItems [B], and
                // items goes from [A,B,C] to [A,C,B].
                if ((WwUtil.appConfig.hasMultiRoot() || WwUtil.appConfig.getExtraRootId() != 0L) && this.hasPendingLoad) {
                    List<ContactItem> rootItems = this.displayItems;
                    if (rootItems != null) {
                        items.removeAll(rootItems);
                        items.addAll(this.displayItems);
                    }
                }

                this.setDataList(items);
            }
        }
    }

    public static void accessUpdateSelectAllState(CommonSelectFragment fragment, boolean selectAll, Callback2 callback) {
        fragment.updateSelectAllState(selectAll, callback);
    }

    public static void accessLoadMatchedContacts(CommonSelectFragment fragment) {
        fragment.loadMatchedContacts();
    }

    public static CommonSelectListHeaderView accessHeaderView(CommonSelectFragment fragment) {
        return fragment.headerView;
    }

    // Only items of type 1 that carry a User are sent for vid conversion. The subscriber receives
    // a single null once conversion reports back, or at once when params.needConvertVid is off.
    private void fetchVidConversion(List list, Subscriber subscriber) {
        if (this.params.needConvertVid) {
            List userList = new ArrayList<>();
            for (IContactItem item : (List<IContactItem>) list) {
                if (item.getType() == 1 && item.getUser() != null) {
                    userList.add(item.getUser());
                }
            }
            VidConverter.convertVidToSaasForUsers(User.convertList2Array(userList), converted -> subscriber.onNext(null));
        } else {
            subscriber.onNext(null);
        }
    }

    public static void accessLoadFavoriteDepartments(CommonSelectFragment fragment) {
        fragment.loadFavoriteDepartments();
    }

    public static void accessReloadAfterContactSync(CommonSelectFragment fragment) {
        fragment.reloadAfterContactSync();
    }

    private void dispatchLoadResult(int type, Department department, List list, long[] ids, Void unused) {
        this.dataLoader.onLoadResult(type, department, list, ids);
    }

    public static void accessFilterAndUpdateAdapter(CommonSelectFragment fragment, List list) {
        fragment.filterAndUpdateAdapter(list);
    }

    public static int accessGetSelectedCount(CommonSelectFragment fragment) {
        return fragment.getSelectedCount();
    }

    // The load result reaches dataLoader only from onNext, so it always follows the vid conversion
    // when one is needed.
    private void loadWithVidConversion(int type, Department department, List list, long[] ids) {
        Observable.<Void>create(subscriber -> fetchVidConversion(list, subscriber))
                .doOnNext(unused -> dispatchLoadResult(type, department, list, ids, unused))
                .subscribe();
    }

    public static List accessFavoriteItems(CommonSelectFragment fragment) {
        return fragment.favoriteItems;
    }

    public static void accessRefreshData(CommonSelectFragment fragment) {
        fragment.refreshData();
    }

    // Paging variant of loadDataNoneSearchModeSub that appends to the adapter instead of replacing
    // its items. Unlike the other variant, it never touches isLoading. In search mode it only
    // refreshes the contact count.
    private void loadDataNoneSearchMode(long startTime, int errorCode, Department department, List list, long[] ids) {
        Logger7.log("CommonSelectFragment", "loadDataNoneSerachModeSub", "onGetContactAndDepartments", "cost",
                Long.valueOf(System.currentTimeMillis() - startTime), errorCode);
        if (errorCode == 10509) {
            this.reloadIfNeeded();
            return;
        }

        this.hasLoaded = false;
        if (this.isSearchMode2) {
            this.updateContactCount();
            return;
        }

        if (department == this.currentDepartment) {
            if (department != null) {
                department.forceRefreshInfo();
            }

            IContactItem single;
            int handled;
            // A single department at the root is entered whatever params.autoEnterDepartment says.
            if (this.currentDepartment == null && list != null && list.size() == 1
                    && (single = (IContactItem) list.get(0)).getDepartment() != null) {
                this.setDepartment(single.getDepartment());
                this.updateData();
                handled = 1;
            } else {
                handled = 0;
            }

            // Only hasMultiRoot counts here; an extra root id alone does not take this branch. The
            // entry at index 1 gets the second-root title as its search key.
            if (handled == 0 && WwUtil.appConfig.hasMultiRoot() && this.currentDepartment == null && list != null
                    && !list.isEmpty()) {
                IContactItem first = (IContactItem) list.get(0);
                this.currentItem = ContactItem.from((IContactItem) list.get(0));
                this.displayItems.clear();

                for (int index = 1; index < list.size(); index++) {
                    this.displayItems.add(ContactItem.from((IContactItem) list.get(index)));
                    if (index == 1) {
                        ((IContactItem) list.get(index)).setSearchKey(WwUtil.getString(StringRes13.secondRootTitle));
                    }
                }

                // If the first root has no department, handled stays 0 and the roots are appended
                // to the list below.
                if (first.getDepartment() != null) {
                    this.setDepartment(first.getDepartment());
                    this.updateData();
                    handled = 1;
                }
            }

            if (handled == 0) {
                // The threshold is measured on this page only. A page of 2999 items leaves
                // isLargeDept false even when earlier pages are already in the adapter.
                this.isLargeDept = list != null && list.size() >= 3000;
                ArrayList<ContactItem> items = new ArrayList<>();
                items.addAll(this.adapter.getItems());
                // Existing adapter items come first and the new page follows. For example, 200
                // shown items plus a 100-item page give 300 items to filter.
                items.addAll(ContactItem.fromList(list));

                this.filterAndUpdateAdapter(items);
                this.updateIndexTitles();
                this.adapter.notifyDataSetChanged();
                this.refreshView();
            }
        }
    }

    public static void accessSetDataList(CommonSelectFragment fragment, List list) {
        fragment.setDataList(list);
    }

    public static List setAllItems(CommonSelectFragment fragment, List items) {
        fragment.allItems = items;
        return items;
    }

    public static boolean accessIsSelectionMode(CommonSelectFragment fragment) {
        return fragment.isSelectionMode();
    }

    public static void accessReportItemClick(CommonSelectFragment fragment, ContactItem item, int position, long id) {
        fragment.reportItemClick(item, position, id);
    }

    // Picks the path for a tapped item. The limit comes from config and falls back to 50 when the
    // config value is 0.
    private void handleItemSelect(boolean isItemSelected, ContactItem item, Integer position) {
        int maxExpWorkingTime = WwUtil.appConfig.getMaxExpWorkingTime();
        // 0 means unset, fall back to 50
        int limit = maxExpWorkingTime == 0 ? 50 : maxExpWorkingTime;

        // The comparison is strict, so with the default limit position 50 still toggles directly
        // and position 51 goes through confirmRemove.
        if (position.intValue() > limit && !isItemSelected) {
            confirmRemove(item);
        } else {
            this.onDepartmentItemSelected(item, !isItemSelected);
        }
    }

    public static void accessOpenDepartmentItem(CommonSelectFragment fragment, ContactItem item) {
        fragment.openDepartmentItem(item);
    }

    public static void accessOnSingleItemSelected(CommonSelectFragment fragment, Integer position) {
        fragment.onSingleItemSelected(position);
    }

    // Swaps in the given list only when the select-all state changed; the allowed flag does not
    // affect it.
    private void applySelectAll(List list, Boolean isChanged, Boolean isAllowed) {
        if (isChanged.booleanValue()) {
            this.adapter.setItems(list, true);
        }
    }

    public static void accessOnItemSelectionChanged(CommonSelectFragment fragment, Integer position, boolean checked, ContactItem item) {
        fragment.onItemSelectionChanged(position, checked, item);
    }

    public static boolean accessSetSearchKeyword(CommonSelectFragment fragment, String key) {
        return fragment.setSearchKeyword2(key);
    }

    // In large-arch mode the stored user count goes through ContactPagingFetcher. Otherwise it is
    // emitted as is. Requires currentDepartment to be non-null.
    private void fetchUserCount(Subscriber subscriber) {
        int userCount = this.currentDepartment.getInfo().userCount;
        if (WwUtil.appConfig.isLargeArch()) {
            ContactPagingFetcher.emitUserCount(subscriber, this.currentDepartment, userCount);
        } else {
            subscriber.onNext(userCount);
        }
    }

    public static List accessDeptUsers(CommonSelectFragment fragment) {
        return fragment.deptUsers;
    }

    // A count of 0 hides the cancel button. Any other count shows it with the formatted number.
    private void updateCountView(Integer count) {
        if (count.intValue() == 0) {
            this.cancelButton.setVisibility(View.GONE);
        } else {
            this.cancelButton.setVisibility(View.VISIBLE);
            this.cancelButton.setText(WwUtil.formatString(StringRes13.countFormat, count));
        }
    }

    private void updateTopBarForSelectAll(Boolean isChanged, Boolean isAllowed) {
        Logger7.log("CommonSelectFragment", "updateTopBarForSelectAll updateTopBar isChanged:", isChanged, ", allow:", isAllowed,
                this.currentDepartment == null ? "curDept is null"
                        : "getRemoteId:" + this.currentDepartment.getRemoteId() + "name:" + this.currentDepartment.getInfo().name);
        // When select-all is not allowed, button slot 64 is cleared rather than hidden.
        if (!isAllowed.booleanValue()) {
            this.mTopBar.setButton(64, 0, null);
        } else {
            this.showSelectAllButton();
        }
    }

    // Acts only when the adapter is empty. It never hides the empty view, so a caller must do that
    // once items arrive.
    public void doUpdateEmptyView(int imageRes, String desc) {
        if (this.adapter.getCount() <= 0) {
            Logger7.debug("CommonSelectFragment", "doUpdateEmptyView");
            this.emptyView.setDescText(desc);
            this.emptyView.setEmptyImage(WwUtil.getDrawable(imageRes));
            this.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
