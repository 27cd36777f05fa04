/*
 * Runs a customer list screen with five list pages: by time, name, adder, corp, and a search page.
 * The pages are filtered by follower members, departments and tags. The active filter lives in
 * followerKfMemInfo, and getServiceMemberInfo fills its empty parts from initKfMemInfo unless the
 * user has made a custom pick. The member and tag tabs open selectors whose results push new ids
 * into every page, retitle the tabs and reload from the start. Loading runs in two stages: the
 * first call fetches a cached list, onCustomerListLoaded then starts the full request through
 * updateKfMemInfo, and updateCustomerResult clears isLoading and stores the paging cursor.
 */
package com.tencent.wework.customerservice.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.LongSparseArray;

import com.tencent.wecomponent.MK;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.EnterpriseCustomerSwitchTabView;
import com.tencent.wework.common.views.SwitchTab;
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams;
import com.tencent.wework.contact.api.IContact;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.contact.api.SelectFactoryConstant;
import com.tencent.wework.contact.api.SelectFactoryConstant.IndexDataType;
import com.tencent.wework.contact.api.SelectFactoryConstant.MultiSelectViewState;
import com.tencent.wework.customerservice.api.CustomerManageDefine_Customer;
import com.tencent.wework.customerservice.api.CustomerTagItem;
import com.tencent.wework.customerservice.model.CustomerManageDefine;
import com.tencent.wework.customerservice.views.EnterpriseCustomerListFilterView;
import com.tencent.wework.foundation.model.pb.LocalJNI;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService;
import com.tencent.weworklocal.foundation.model.Department;
import com.tencent.weworklocal.foundation.utils.VidConverter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

import unnamed.BaseStringUtil;
import unnamed.Callback7;
import unnamed.ConfigFactory;
import unnamed.ConversationManager2;
import unnamed.ContactListItemPresenter;
import unnamed.ContactNavigator;
import unnamed.ContactSelectCallback2;
import unnamed.CustomerCorpSortListAdapter;
import unnamed.CustomerItem;
import unnamed.CustomerSelectableList;
import unnamed.CustomerSelectionAdapter;
import unnamed.CustomerSortListAdapter;
import unnamed.CustomerStaffSortListAdapter;
import unnamed.DrawableRes7;
import unnamed.EnterpriseCustomerManageEngine;
import unnamed.EnterpriseMgrProvider;
import unnamed.FeatureSwitch;
import unnamed.Logger2;
import unnamed.Logger7;
import unnamed.StringRes8;
import unnamed.StringUtil3;
import unnamed.StringUtils3;
import unnamed.TabItem;
import unnamed.WeworkMember;

public class AllEnterpriseCustomerListFragment
        extends EnterpriseCustomerSelectListBaseFragment<ContactListItemPresenter>
implements EnterpriseCustomerListFilterView.OnFilterListener, SwitchTab.TabChangeListener {

    private static final String TAG = "AllEnterpriseCustomerListFragment";
    /**
     * Once true, getServiceMemberInfo returns followerKfMemInfo unchanged and updateSelectedIds
     * stops using initKfMemInfo vids for an empty pick. It is set by the member selector result
     * and by applyTagFilter, and nothing here clears it.
     */
    public boolean hasCustomFilter = false; // 是否个人自定义的筛选
    /**
     * Keyed by item id and filled from selector items of type 1. It re-seeds the selector in
     * openMemberSelect and counts toward hasExtraFilter.
     */
    public LongSparseArray<IContactItem> selectedUsers;
    /**
     * Keyed by item id and filled from selector items of type 2. Its ids become the department
     * filter after each selection.
     */
    public LongSparseArray<IContactItem> selectedDepartments;
    public ContactSelectCallback2 selectResultListener;
    // view
    public ContactListItemPresenter allCustomerListPage;
    public CustomerSortListAdapter tagListPage;
    public CustomerStaffSortListAdapter staffListPage;

    public CustomerCorpSortListAdapter departmentListPage;
    public CustomerSelectionAdapter unassignedListPage;

    /**
     * True only while onCustomerListLoaded pushes the cached result; isSilentRefresh reports it.
     */
    public boolean inSilentRefresh; //是否静默刷新

    /**
     * Tri-state. Null before the first load, which triggers the cached fetch; true while a request
     * is pending; false after updateCustomerResult. isLoadingCustomers treats null as false.
     */
    public Boolean isLoading;
    /**
     * -1 means unset, in which case getSortType reads the saved config value, defaulting to 0.
     */
    public int sortType = -1;
    /**
     * Paging cursor for the engine. A value of 0 requests the first page, and a negative value
     * ends paging: canLoadMore returns false and loadCustomerList returns early.
     */
    public int startIndex = 0;
    /**
     * Fallback filter from setInitKfMemInfo. Its fields fill whatever followerKfMemInfo leaves
     * empty.
     */
    public WwCustomer.KFMemInfo initKfMemInfo;
    public WwCustomer.KFMemInfo followerKfMemInfo; // 快捷筛选或特殊筛选
    /**
     * Tags given through setInitTagItems; initData copies them into selectedTags once.
     */
    public ArrayList<CustomerTagItem> initTagItems;


    @Override
    public void initData(Context context, AttributeSet attr) {
        super.initData(context, attr);

        Intent intent = getActivity().getIntent();
        if (intent != null) {
            // Without an Intent, sortType keeps -1 and getSortType falls back to config.
            sortType = intent.getIntExtra("collection_file_filter_type", -1);
        }

        // Pages come from overridable factory methods, so a subclass can swap in its own adapters.
        allCustomerListPage = createAllCustomerListPage();
        tagListPage = createTagListPage();
        staffListPage = createStaffListPage();
        departmentListPage = createDepartmentListPage();
        unassignedListPage = createUnassignedListPage();

        selectedUsers = new LongSparseArray<>();
        selectedDepartments = new LongSparseArray<>();
        // Receives the result of the selector opened in openMemberSelect.
        selectResultListener = new ContactSelectCallback2() {
            @Override
            public void onSelectReulst(Activity activity, boolean isCancel,
                                       IContactItem[] contactItems) {
                // Cancelling keeps the previous filter and page state untouched.
                if (isCancel) {
                    return;
                }

                // Marking the filter custom makes an empty member pick mean no members, instead of
                // falling back to the initial vids.
                hasCustomFilter = true;

                // The selection state is reset and the onSelectionReset hook runs before the old
                // ids are dropped.
                resetSelectionState();
                onSelectionReset();
                selectedUsers.clear();
                selectedDepartments.clear();

                // Type 2 items go to departments and type 1 items to users. Other types and nulls
                // are dropped, and a repeated id overwrites the earlier item.
                for (IContactItem item : contactItems) {
                    if (item != null) {
                        if (item.getType() == 2) {
                            selectedDepartments.put(item.getItemId(), item);
                        } else if (item.getType() == 1) {
                            selectedUsers.put(item.getItemId(), item);
                        }
                    }
                }
                // Only ids that survive filterOutBoundIds are fetched so their names can show in
                // the tab title; the full department set still goes to updateSelectedIds.
                List<Long> deptIds = WwUtil.keysOf(selectedDepartments);
                deptIds = EnterpriseCustomerManageEngine.getInstance().filterOutBoundIds(deptIds);
                loadDepartmentUsers(deptIds);


                updateSelectedIds(WwUtil.keysOf(selectedUsers), WwUtil.keysOf(selectedDepartments));
                refreshTabTitles();
                // reload=true restarts from index 0 unless a load is already running; refreshCache
                // is false here.
                loadCustomerList(true, false, false);
            }
        };

        // Values set earlier through setInitKfMemInfo are kept. Only missing ones get empty defaults.
        if (initKfMemInfo == null) {
            initKfMemInfo = new WwCustomer.KFMemInfo();
        }
        if (followerKfMemInfo == null) {
            followerKfMemInfo = new WwCustomer.KFMemInfo();
        }

        if (initTagItems != null) {
            // Appended, so any tags already in selectedTags stay.
            selectedTags.addAll(initTagItems);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Seeds every page from the effective filter. With no custom filter and an empty follower
        // info, that filter is initKfMemInfo.
        updateSelectedIds(WwUtil.toLongList(getServiceMemberInfo().vids), WwUtil.toLongList(getServiceMemberInfo().partyids));
        refreshTabTitles();
        EnterpriseCustomerManageEngine engine = EnterpriseCustomerManageEngine.getInstance();
        loadDepartmentUsers(engine.filterOutBoundIds(WwUtil.toLongList(getServiceMemberInfo().partyids)));
    }

    /**
     * Empty hook, run after resetSelectionState when a new member selection arrives.
     */
    public void onSelectionReset() {

    }

    /**
     * Fetches department data and refreshes the tab titles once any arrive, so a department name
     * not yet cached can appear. An empty list does nothing.
     */
    public final void loadDepartmentUsers(List<Long> deptIds) {
        if (deptIds.isEmpty()) {
            return;
        }
        Logger7.info(TAG, "deptIds size", deptIds.size());
        EnterpriseCustomerManageEngine engine = EnterpriseCustomerManageEngine.getInstance();
        long[] deptIdArr = WwUtil.toLongArray(deptIds);
        engine.fetchDepartments(deptIdArr, new Callback7<Department[]>() {
            @Override
            public boolean call(Department[] param) {
                Logger7.info(TAG, "call deptIds size", WwUtil.lengthOf(param));
                if (!WwUtil.isEmptyArray(param)) {
                    refreshTabTitles();
                }
                return false;
            }
        });
    }

    /**
     * Opens the member and department selector, preselected with the current page's ids; the
     * result comes back through selectResultListener.
     */
    public void openMemberSelect() {
        IContact navigator = ContactNavigator.getInstance();
        CommonSelectFragment_CommonSelectParams params = navigator.obtainParam_DistributionServiceMemberSelectListActivity(null, selectResultListener);
        params.indexDataType = SelectFactoryConstant.IndexDataType.Normal.ordinal();
        params.multiSelect = true;
        params.showDepartments = true;
        params.showSelectedBar = true;
        params.allowEmptySelect = true;
        params.multiSelectViewState = SelectFactoryConstant.MultiSelectViewState.AlwaysVisible.ordinal();
        params.markSelectedInDepartment = true;
        params.selectMode = 2;


        // 设置初始成员
        Collection<Long> memberIds = ((ContactListItemPresenter) getCurrentListPage()).getFollowerIds();
        Collection<Long> deptIds = ((ContactListItemPresenter) getCurrentListPage()).getDepartmentIds();

        Collection<IContactItem> itemSet = new HashSet<>();
        for (Long uid : memberIds) {
            // Reuses the item kept from the last selection; otherwise it builds one from the
            // cached user, skipping ids with no known user.
            IContactItem curItem = selectedUsers.get(uid);
            if (curItem != null) {
                itemSet.add(curItem);
            } else {
                WeworkMember user = ConversationManager2.getInstance().getUser(uid);
                if (user != null && user.getUser() != null) {
                    itemSet.add(ContactNavigator.getInstance().initContactItem(1, user.getUser(), false));
                }
            }
        }

        for (Long did : deptIds) {
            // Departments the engine does not know are left out of the preselection.
            Department uItem = EnterpriseCustomerManageEngine.getInstance().getDepartment(did);
            if (uItem != null) {
                itemSet.add(ContactNavigator.getInstance().initContactItem(2, uItem, false));
            }
        }
        params.selectedItems = itemSet.toArray(new IContactItem[itemSet.size()]);
        WwCustomer.ServiceGroupData data = CustomerServiceToolService.getService().DefaultOwnerAdminGroup();
        Intent intent = navigator.obtainIntent_CustomerServiceRuleMemberSelectListActivity(getActivity(), params, 1, data);
        WwUtil.startActivitySafely(this, intent);
    }

    @Override
    public String getTitleText() {
        // Admins and members get different titles, each with a variant for education-industry
        // corps.
        if (MK.service(IAccount.class).isCurrentUserEnterpriseAdmin()) {
            String allCustomerListTitle = BaseStringUtil.getString(StringRes8.customer_title_admin);
            if (EnterpriseMgrProvider.getInstance().isCurrentCorpEducationIndustry()) {
                allCustomerListTitle = WwUtil.getString(StringRes8.customer_title_admin_education);
            }
            return allCustomerListTitle;
        } else {
            String text = BaseStringUtil.getString(StringRes8.customer_title_member);
            if (EnterpriseMgrProvider.getInstance().isCurrentCorpEducationIndustry()) {
                text = WwUtil.getString(StringRes8.customer_title_member_education);
            }
            return text;
        }
    }

    public ContactListItemPresenter createAllCustomerListPage() {
        return new ContactListItemPresenter(getContext());
    }


    public CustomerSortListAdapter createTagListPage() {
        return new CustomerSortListAdapter(getContext());
    }

    public CustomerStaffSortListAdapter createStaffListPage() {
        return new CustomerStaffSortListAdapter(getContext());
    }


    public CustomerCorpSortListAdapter createDepartmentListPage() {
        return new CustomerCorpSortListAdapter(getContext());
    }


    public CustomerSelectionAdapter createUnassignedListPage() {
        return new CustomerSelectionAdapter(getContext());
    }

    /**
     * The base-class slots map to pages: the list data source is tagListPage, the search data
     * source is unassignedListPage, and the list adapter is allCustomerListPage.
     */
    @Override
    public CustomerSelectableList getListDataSource() {
        return tagListPage;
    }

    public CustomerSelectableList getStaffListPage() {
        return staffListPage;
    }

    public CustomerSelectableList getDepartmentListPage() {
        return departmentListPage;
    }

    @Override
    public CustomerSelectableList getSearchDataSource() {
        return unassignedListPage;
    }

    @Override
    public CustomerSelectableList getListAdapter() {
        return allCustomerListPage;
    }


    @Override
    public int getDefaultTabType() {
        return 0;
    }

    public int getTagSelectScene() {
        return 0;
    }

    @Override
    public void setupFilterTab() {
        super.setupFilterTab();

        EnterpriseCustomerSwitchTabView displayTagTab = new EnterpriseCustomerSwitchTabView(getContext());
        // The tag tab gets index 1 but is placed second; the member tab gets index 0 and comes
        // first. These indices match the branches in onTabChanged and in refreshTabTitles.
        displayTagTab.setTabIndex(1);
        displayTagTab.setTitle(WwUtil.getString(StringRes8.filter_tab_tag), DrawableRes7.filter_tab_arrow);

        EnterpriseCustomerSwitchTabView displayStaffTab = new EnterpriseCustomerSwitchTabView(getContext());
        displayStaffTab.setTabIndex(0);
        displayStaffTab.setTitle(WwUtil.getString(StringRes8.filter_tab_member), DrawableRes7.filter_tab_arrow);

        filterTab.setTabView(new EnterpriseCustomerSwitchTabView[]{displayStaffTab, displayTagTab}, 0);
        filterTab.addListener(this);
    }

    /**
     * Rebuilds both tab titles from the current page's ids and the selected tags. Example:
     * department "Sales" plus user "Ann" gives nDeps=1 and nUsers=1, so the total of 2 uses the
     * members format with "Sales  Ann" and 1. Three departments and no users use the departments
     * format with the first name and 3. A single user shows just the name, and nothing selected
     * shows the default member label.
     */
    public final void refreshTabTitles() {
        Collection<Long> memberIds = ((ContactListItemPresenter) getCurrentListPage()).getFollowerIds();
        Collection<Long> deptIds = ((ContactListItemPresenter) getCurrentListPage()).getDepartmentIds();

        TabItem tabItem = filterTab.getTabAt(0);
        WwUtil.checkNotNull(tabItem);
        if (tabItem instanceof EnterpriseCustomerSwitchTabView) {

            int nUsers = WwUtil.sizeOf(memberIds);
            int nDeps = WwUtil.sizeOf(deptIds);
            WwUtil.checkNotNull(tabItem);
            EnterpriseCustomerSwitchTabView tabView = (EnterpriseCustomerSwitchTabView) tabItem;

            Long firstUid = WwUtil.firstOf(memberIds);
            // A missing first member becomes 0, which also skips the updateUser call below.
            long uid = firstUid == null ? 0L : firstUid;
            StringBuilder sb = new StringBuilder();
            if (nDeps > 0) {
                // Safe to unbox because nDeps > 0 guarantees a first element.
                long did = WwUtil.firstOf(deptIds);
                String name = EnterpriseCustomerManageEngine.getInstance().getDepartmentDisplayName2(did);
                if (!StringUtils3.isEmpty(name)) {
                    sb.append(name);
                }
            }
            WeworkMember user = ConversationManager2.getInstance().getUserAbstractFromCache(uid);
            if (user != null) {
                String userName = StringUtil3.safeString(user.getDisplayName());
                if (nDeps > 0) {
                    // Two spaces separate the department name from the user name.
                    sb.append("  ");
                }
                sb.append(userName);
            }
            // Several departments with no users take the departments format. Any other total above
            // one takes the members format, which counts users only.
            if (nDeps > 1 && nUsers == 0) {
                String fmt = WwUtil.formatString(StringRes8.filter_tab_departments_format, sb.toString(), nDeps);
                tabView.setTitle(fmt, DrawableRes7.filter_tab_arrow);
            } else if (nUsers + nDeps > 1) {
                String fmt = WwUtil.formatString(StringRes8.filter_tab_members_format, sb.toString(), nUsers);
                tabView.setTitle(fmt, DrawableRes7.filter_tab_arrow);
            } else if (nUsers + nDeps > 0) {
                tabView.setTitle(sb.toString(), DrawableRes7.filter_tab_arrow);
            } else {
                tabView.setTitle(WwUtil.getString(StringRes8.filter_tab_member), DrawableRes7.filter_tab_arrow);
            }

            // Asks for fresh data on the first member so a name missing from the cache can be
            // filled in; the user-info event handled in onTPFEvent re-runs this method.
            if (uid > 0) {
                ConversationManager2.getInstance().updateUser(uid,
                        new UserSceneType(4, 0L), false);
            }
        }

        tabItem = filterTab.getTabAt(1);
        WwUtil.checkNotNull(tabItem);
        if (tabItem instanceof EnterpriseCustomerSwitchTabView) {
            WwUtil.checkNotNull(tabItem);
            EnterpriseCustomerSwitchTabView tabView = (EnterpriseCustomerSwitchTabView) tabItem;
            // The second element of buildTagFilter's pair is the tag tab label.
            tabView.setTitle((CharSequence) EnterpriseCustomerListBaseFragment.buildTagFilter(getSelectedTags()).second,
                    DrawableRes7.filter_tab_arrow);
        }
    }

    /**
     * Writes the same follower and department ids into followerKfMemInfo and into all five pages;
     * null user ids are treated as empty.
     */
    public void updateSelectedIds(Collection<Long> selectedUserIds,
                                  Collection<Long> selectedDepartmentIds) {

        Collection<Long> vids = WwUtil.nullToEmpty(selectedUserIds);
        Logger2.log(TAG, "refreshFollowerKFMemInfo followerIds size", vids.size());

        // With no members picked and no custom filter, the caller's initial vids are kept, so a
        // preset filter survives the first refresh.
        if (vids.isEmpty() && !hasCustomFilter) {
            followerKfMemInfo.vids = initKfMemInfo.vids;
        } else {
            followerKfMemInfo.vids = WwUtil.toLongArray(vids);
        }
        followerKfMemInfo.partyids = WwUtil.toLongArray(selectedDepartmentIds);

        allCustomerListPage.setFollowerIds(vids);
        tagListPage.setFollowerIds(vids);
        staffListPage.setFollowerIds(vids);
        unassignedListPage.setFollowerIds(vids);
        departmentListPage.setFollowerIds(vids);

        allCustomerListPage.setDepartmentIds(selectedDepartmentIds);
        tagListPage.setDepartmentIds(selectedDepartmentIds);
        staffListPage.setDepartmentIds(selectedDepartmentIds);
        unassignedListPage.setDepartmentIds(selectedDepartmentIds);
        departmentListPage.setDepartmentIds(selectedDepartmentIds);
    }


    @Override
    public List<CustomerItem> getCustomerList() {
        return CustomerManageDefine_Customer.toBaseList(EnterpriseCustomerManageEngine.getInstance().getAllCustomerList());
    }

    /**
     * With a custom filter, follower info is returned unchanged. Otherwise an empty follower info
     * yields initKfMemInfo. If follower info is not empty, each of its empty fields (vids, tagid,
     * partyids, itemlist) is filled in place from initKfMemInfo, or with an empty array where that
     * field is null. Example: follower tagid {5} with no vids, and init vids {7}, gives vids {7}
     * and tagid {5}.
     */
    @Override
    public WwCustomer.KFMemInfo getServiceMemberInfo() {
        if (hasCustomFilter) {
            return followerKfMemInfo;
        }

        WwCustomer.KFMemInfo kh = null;

        if (EnterpriseCustomerManageEngine.isKfMemInfoEmpty(followerKfMemInfo)) {
            kh = initKfMemInfo;
        } else {
            if (!EnterpriseCustomerManageEngine.isKfMemInfoEmpty(initKfMemInfo)) {
                if (WwUtil.isEmptyLongArray(followerKfMemInfo.vids)) {
                    followerKfMemInfo.vids = initKfMemInfo.vids == null ? new long[0] : initKfMemInfo.vids;
                }
                if (WwUtil.isEmptyLongArray(followerKfMemInfo.tagid)) {
                    followerKfMemInfo.tagid = initKfMemInfo.tagid == null ? new long[0] : initKfMemInfo.tagid;
                }
                if (WwUtil.isEmptyLongArray(followerKfMemInfo.partyids)) {
                    followerKfMemInfo.partyids = initKfMemInfo.partyids == null ? new long[0] : initKfMemInfo.partyids;
                }
                if (WwUtil.isEmptyArray(followerKfMemInfo.itemlist)) {
                    followerKfMemInfo.itemlist = initKfMemInfo.itemlist == null ? new WwCustomer.labelItem[0] : initKfMemInfo.itemlist;
                }
            }

            kh = followerKfMemInfo;
        }

        // Covers initKfMemInfo still being null, which is possible before initData has run.
        if (kh == null) {
            kh = new WwCustomer.KFMemInfo();
        }

        return kh;
    }

    @Override
    public List<Integer> getSortOptions() {
        int[] values = new int[]{2, 0, 3, 1};
        return WwUtil.toIntegerList(values);
    }

    @Override
    public void applyTagFilter(@Nonnull Collection<Long> tagIds, @Nonnull String extValue, ArrayList<CustomerTagItem> tags) {
        // The base class records the tags first. Then the filter becomes custom, the tags are
        // written into followerKfMemInfo, and the list reloads from the start.
        super.applyTagFilter(tagIds, extValue, tags);
        hasCustomFilter = true;
        EnterpriseCustomerSelectListBaseFragment.fillSelectRange(followerKfMemInfo, tags);

        refreshTabTitles();
        loadCustomerList(true, false, false);
    }

    @Override
    public String getResultCountText() {
        return WwUtil.formatString(StringRes8.customer_count_format, getTotalCount());
    }

    @Override
    public int getListType() {
        return 1;
    }

    @Override
    public void resetSelectionState() {
        // Besides the base reset, the staff and department pages are made non-selectable.
        super.resetSelectionState();
        getStaffListPage().setSelectable(false);
        getDepartmentListPage().setSelectable(false);
    }

    /**
     * Always asks the engine to refresh its cache.
     */
    public final void loadCustomerPage(boolean reload, boolean forMore) {
        boolean refreshCache = true;
        loadCustomerList(reload, forMore, refreshCache);
    }

    public final void loadCustomerList(boolean reload, boolean forMore, boolean refreshCache) {
        Logger2.log(TAG,
                "loadCustomerList mIsLoading", isLoading,
                "mStartIndex", startIndex,
                "isKFMemInfoEmpty", EnterpriseCustomerManageEngine.isKfMemInfoEmpty(followerKfMemInfo),
                "reload", reload, "forMore", forMore, "refreshCache", refreshCache);

        // A reload resets the cursor only when nothing is loading, so a request already in flight
        // is not restarted.
        if (reload && !(isLoading != null && isLoading)) {
            startIndex = 0;
        }
        // A negative cursor means there are no more pages.
        if (startIndex < 0) {
            return;
        }

        // 首次加载先取缓存列表
        if (isLoading == null) {
            // On the first call the cached list is fetched and isLoading stays true, so the block
            // below is skipped; onCustomerListLoaded then starts the full request.
            isLoading = true;
            fetchCustomerList(getOwnerId(), getListType(), getServiceMemberInfo());
        }

        if (!isLoading) {
            isLoading = true;

            // Neither reload nor load-more redraws from the engine's in-memory list at the current
            // cursor, without a new request.
            if (!reload && !forMore) {
                updateCustomerResult(0, startIndex, new LocalJNI.CustomerSearchHint(),
                        getCustomerList(), getTotalCount());
            } else {
                // A cursor of 0 is sent as null to request the first page; any other value asks
                // for the page after it.
                Integer nextIndex = startIndex == 0 ? null : startIndex;
                updateKfMemInfo(nextIndex, getListType(), getOwnerId(), getServiceMemberInfo(), refreshCache);
            }
        }
    }

    @Override
    public void updateCustomerResult(int searchType, int startIndex, LocalJNI.CustomerSearchHint hint,
                      List<CustomerItem> result, int totalCount) {
        // Ends the request started in loadCustomerList. The parameter shadows the field, so
        // this.startIndex is the cursor being stored.
        isLoading = false;
        super.updateCustomerResult(searchType, startIndex, hint, result, totalCount);
        this.startIndex = startIndex;
    }

    @Override
    public int getSortType() {
        // Read lazily from common config, defaulting to 0, when neither the Intent nor
        // sortCustomers has set it.
        if (sortType < 0) {
            sortType = ConfigFactory.getInstance().getCommonConfig()
                    .getInt("enterprise_all_customer_list_sort_type", 0);
        }
        return sortType;
    }

    /**
     * 取得客户列表数据
     *
     * @param listType     客户列表类型
     * @param followerInfo 跟进服务人过滤结构信息
     */
    public void fetchCustomerList(long ownerId, int listType, WwCustomer.KFMemInfo followerInfo) {
        // The callback converts the results and passes them to onCustomerListLoaded.
        EnterpriseCustomerManageEngine.getInstance().fetchCustomerListByGroup(ownerId, listType, followerInfo, new CustomerManageDefine.CustomerListCallback() {
            @Override
            public void onResult(int owner, List<CustomerManageDefine_Customer> result, int returnEnd) {
                onCustomerListLoaded(owner, CustomerManageDefine_Customer.toBaseList(result), returnEnd);
            }
        });
    }

    /**
     * A negative returnEnd leaves the cursor unchanged. The cached result is shown as a silent
     * refresh, then isLoading is set and a first-page request with a cache refresh follows.
     */
    public void onCustomerListLoaded(int owner, List<CustomerItem> customers, int returnEnd) {
        if (returnEnd >= 0) {
            startIndex = returnEnd;
        }

        inSilentRefresh = true;
        updateCustomerResult(owner, startIndex, new LocalJNI.CustomerSearchHint(), customers, getTotalCount());
        inSilentRefresh = false;

        isLoading = true;
        updateKfMemInfo(null, getListType(), getOwnerId(), getServiceMemberInfo(), true);
    }

    public void updateKfMemInfo(Integer startIndex, int listType, long ownerId,
                                   WwCustomer.KFMemInfo followerInfo, boolean refreshCache) {
        // The vids are converted first, and the sorted result replaces followerInfo.vids in place;
        // that object can be followerKfMemInfo or initKfMemInfo itself. Only then is the engine
        // queried, with this fragment as listener.
        VidConverter.convertVidsToSaas(followerInfo.vids, (Map<Long, Long> map) -> {
            followerInfo.vids = VidConverter.getSortedArray(followerInfo.vids, map);
            EnterpriseCustomerManageEngine.getInstance().getAllCustomerList(startIndex, listType, ownerId, followerInfo, refreshCache, AllEnterpriseCustomerListFragment.this);
        });
    }

    @Override
    public void exitSearch() {
        super.exitSearch();
        setSortTabVisible(true);
        refreshTabTitles();
    }

    @Override
    public boolean handleBackKeyClicked() {
        return exitSearchIfActive() || super.handleBackKeyClicked();
    }

    @Override
    public void startSearch() {
        // The search page is made current before the base search starts, and the sort tab stays
        // hidden until exitSearch.
        setCurrentListPage(unassignedListPage);
        super.startSearch();
        setSortTabVisible(false);
    }

    @Override
    public void sortByName() {
        super.sortByName();
        // Each sort choice shows its own page and reloads from the first page with a cache
        // refresh.
        setCurrentListPage(tagListPage);
        loadCustomerPage(true, false);
    }

    @Override
    public void sortByCorp() {
        super.sortByCorp();
        setCurrentListPage(departmentListPage);
        loadCustomerPage(true, false);
    }

    @Override
    public void sortByAdder() {
        super.sortByAdder();
        setCurrentListPage(staffListPage);
        loadCustomerPage(true, false);
    }

    @Override
    public void sortByTime() {
        super.sortByTime();
        setCurrentListPage(allCustomerListPage);
        loadCustomerPage(true, false);
    }

    @Override
    public void sortCustomers(int sortType) {
        // Saved so getSortType can restore it whenever sortType is unset.
        this.sortType = sortType;
        // 保存客户排序状态
        ConfigFactory.getInstance().getCommonConfig()
                .putInt("enterprise_all_customer_list_sort_type", sortType);
    }

    @Override
    public long getOwnerId() {
        // Admins query under the admin owner id; everyone else uses the default owner admin group
        // id.
        if (MK.service(IAccount.class).isCurrentUserEnterpriseAdmin()) {
            return FeatureSwitch.getAdminOwnerId();
        } else {
            return EnterpriseCustomerManageEngine.getDefaultOwnerAdminGroupId();
        }
    }


    @Override
    public boolean isLoadingCustomers() {
        return isLoading != null && isLoading;
    }

    @Override
    public boolean hasNoSearchResult() {
        // A non-empty follower filter makes this true whatever the base check says.
        return !EnterpriseCustomerManageEngine.isKfMemInfoEmpty(followerKfMemInfo) || super.hasNoSearchResult();
    }

    @Override
    public boolean canLoadMore() {
        return startIndex >= 0;
    }

    @Override
    public boolean isSilentRefresh() {
        return inSilentRefresh;
    }


    @Override
    public void showFragment() {
        super.showFragment();
        // The member tab is reselected every time the fragment is shown.
        filterTab.setSelectedTab(0);
    }

    @Override
    public boolean hasExtraFilter() {
        boolean result = false;
        // True when users or departments were picked, or when the effective filter has follower
        // vids, which may come from initKfMemInfo.
        if (selectedUsers != null && selectedUsers.size() > 0 || //指定成员
                selectedDepartments != null && selectedDepartments.size() > 0 || // 指定部门
                getServiceMemberInfo() != null && !WwUtil.isEmptyLongArray(getServiceMemberInfo().vids)) {
            result = true;
        }
        return result;
    }

    public void setInitKfMemInfo(WwCustomer.KFMemInfo kFMemInfo) {
        Logger2.log(TAG, "initKFMemInfo", kFMemInfo);
        // Null becomes an empty info. initData fills this field only when it is null, so a value
        // set before initData is kept.
        this.initKfMemInfo = kFMemInfo == null ? new WwCustomer.KFMemInfo() : kFMemInfo;
    }

    public void setInitTagItems(ArrayList<CustomerTagItem> tagItems) {
        Logger2.log(TAG, "InitTagSelectResult", tagItems);
        // Null becomes an empty list. It is read only in initData, so calls made afterwards add no
        // tags.
        this.initTagItems = tagItems == null ? new ArrayList<>() : tagItems;
    }

    @Override
    public void onTPFEvent(String name, int topic, int id, int version, Object object) {
        super.onTPFEvent(name, topic, id, version, object);
        if (TextUtils.equals(name, "enterprise_customer_update")) {
            // Topic 104 redraws from the in-memory list and topic 108 reloads from the first page.
            // Topic 122 of the user-info event only refreshes the titles.
            switch (topic) {
                case 104:
                    loadCustomerPage(false, false);
                    break;
                case 108:
                    loadCustomerPage(true, false);
                    break;
                default:
                    break;
            }
        } else if (TextUtils.equals(name, "event_topic_user_info")) {
            switch (topic) {
                case 122:
                    refreshTabTitles();
                    break;
            }
        }
    }

    @Override
    public void resetTagSelection() {
        // Only records a statistic; no selection is changed here.
        SS.reportCount(SS.EmCountReportItem.FILTER_TAGS_CORP_GROUP_MSG, 1);
    }

    @Override
    public void onTabChanged(int lastIndex, int index) {
        // Selecting tab 0 opens the member selector, and tab 1 the tag selector; a repeat tap
        // behaves the same way.
        if (index == 0) {
            openMemberSelect();
        } else if (index == 1) {
            openTagSelect(getTagSelectScene());
        }
    }

    @Override
    public void onTabRepeatedTaped(int index) {
        if (index == 0) {
            openMemberSelect();
        } else if (index == 1) {
            openTagSelect(getTagSelectScene());
        }
    }

    @Override
    public void onTabDoubleTaped(int index) {
        // 无double tap事件
    }

    @Override
    public void onTagsSelected(@Nonnull Collection<Long> selectedTagIds) {
        // Only records a statistic; the tags are applied through applyTagFilter.
        SS.reportCount(SS.EmCountReportItem.FILTER_TAGS_CORP_GROUP_MSG_OK, 1);
    }

    @Override
    public void onScrollToBottom() {
        super.onScrollToBottom();
        // Loads the next page from the stored cursor, with a cache refresh.
        loadCustomerPage(false, true);
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onFilterHidden() {
    }
}
