/*
 * Shows the current user's enterprise customers as a list that can be filtered by tag, sorted by
 * time or name, and searched. Three adapters are created in initData: allCustomerList serves as
 * the list adapter and the time-sorted page, sortAdapter as the data source and the name-sorted
 * page, and tagCustomerList as the search source. Data comes from the
 * EnterpriseCustomerManageEngine singleton, either through this fragment as listener or through
 * searchCallback, which loads again 1200 ms after each result. Tag choices come back through
 * applyTagFilter, which also prunes the selection, and "enterprise_customer_update" events trigger
 * delayed reloads or syncs.
 */
package com.tencent.wework.customerservice.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.LongSparseArray;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.EnterpriseCustomerSingleSwitchTabView;
import com.tencent.wework.common.views.EnterpriseCustomerSwitchTabView;
import com.tencent.wework.common.views.SwitchTab;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.customerservice.api.CustomerManageDefine_Customer;
import com.tencent.wework.customerservice.api.CustomerTagItem;
import com.tencent.wework.foundation.model.pb.LocalJNI;
import com.tencent.wework.foundation.model.pb.WwCustomer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import javax.annotation.Nonnull;

import unnamed.AccountProvider;
import unnamed.BaseStringUtil;
import unnamed.CustomerAllListAdapter;
import unnamed.CustomerRecordListener;
import unnamed.CustomerSortAdapter;
import unnamed.CustomerTagListAdapter;
import unnamed.ConfigFactory;
import unnamed.FriendsProvider;
import unnamed.ColorRes7;
import unnamed.ViewUtil;
import unnamed.Logger3;
import unnamed.DrawableRes7;
import unnamed.StringRes8;
import unnamed.EnterpriseMgrProvider;
import unnamed.ThreadUtil;
import unnamed.CustomerItem;
import unnamed.EnterpriseCustomerManageEngine;
import unnamed.CustomerSelectableList;

public class MyEnterpriseCustomerListFragment extends EnterpriseCustomerSelectListBaseFragment<CustomerAllListAdapter>
        implements SwitchTab.TabChangeListener {
    /**
     * Whether the filter tab was visible right after base view setup; exitSearch restores this
     * visibility because startSearch hides the tab.
     */
    public boolean hasInitialFilter;
    /**
     * Handler on the main looper, used only to delay refreshRunnable after an update event.
     */
    public Handler mainHandler;
    public Runnable refreshRunnable;
    /**
     * Select range built from the chosen tags; created lazily by applyTagFilter or
     * getSelectRangeInfo, and written to the result intent when non-null.
     */
    public WwCustomer.KFMemInfo filterInfo;
    /**
     * Search hint from the first list result that carried one; onCustomerListResult sets it only
     * while it is still null.
     */
    public LocalJNI.CustomerSearchHint searchHint;
    public CustomerAllListAdapter allCustomerList;
    public CustomerSortAdapter sortAdapter;
    public CustomerTagListAdapter tagCustomerList;
    /**
     * Listener that forwards each list result to this fragment and then schedules a second load,
     * so one reload through it is followed by a fresh load 1200 ms later.
     */
    public CustomerRecordListener searchCallback = new CustomerRecordListener() {
        @Override
        public void onCustomerListResult(final int i, final int i2, final LocalJNI.CustomerSearchHint customerSearchHint, final List<CustomerItem> list, final int i3) {
            MyEnterpriseCustomerListFragment.this.onCustomerListResult(i, i2, customerSearchHint, list, i3);
            ThreadUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Resident-only screens load resident customers instead of the user's own
                    // list.
                    if (MyEnterpriseCustomerListFragment.this.param.mIsOnlyResident) {
                        new WwCustomer.KFMemInfo().vids = new long[]{AccountProvider.get().getCurrentVid()};
                        EnterpriseCustomerManageEngine.getInstance().loadResidentCustomers(MyEnterpriseCustomerListFragment.this);
                        return;
                    }
                    MyEnterpriseCustomerListFragment.this.loadCustomers(MyEnterpriseCustomerListFragment.this);
                }
            }, 1200L);
        }
    };
    /**
     * Posted through ThreadUtil with a 3500 ms delay on event code 104. It loads resident
     * customers in resident mode, does a full load when the data model is empty, and does a reload
     * otherwise.
     */
    public Runnable reloadRunnable = new Runnable() {
        @Override
        public void run() {
            if (MyEnterpriseCustomerListFragment.this.param.mIsOnlyResident) {
                new WwCustomer.KFMemInfo().vids = new long[]{AccountProvider.get().getCurrentVid()};
                EnterpriseCustomerManageEngine.getInstance().loadResidentCustomers(MyEnterpriseCustomerListFragment.this);
            } else if (MyEnterpriseCustomerListFragment.this.getDataModel().getCount() < 1) {
                MyEnterpriseCustomerListFragment.this.loadCustomers(MyEnterpriseCustomerListFragment.this);
            } else {
                MyEnterpriseCustomerListFragment.this.reloadCustomers(MyEnterpriseCustomerListFragment.this);
            }
        }
    };

    @Override
    public void exitSearch() {
        super.exitSearch();
        // Restores the visibility recorded in initView, not simply showing the tab.
        ViewUtil.setVisible(this.filterTab, this.hasInitialFilter);
    }

    @Override
    public void startSearch() {
        // Search results are shown on the tag/search adapter page before the base class enters
        // search mode.
        setCurrentListPage(this.tagCustomerList);
        super.startSearch();
        ViewUtil.hide(this.filterTab);
    }

    @Override
    public void applyTagFilter(@Nonnull Collection<Long> collection, @Nonnull String str, ArrayList<CustomerTagItem> arrayList) {
        super.applyTagFilter(collection, str, arrayList);
        // Created before fillSelectRange, which writes the chosen tags into it.
        if (this.filterInfo == null) {
            this.filterInfo = new WwCustomer.KFMemInfo();
        }
        EnterpriseCustomerSelectListBaseFragment.fillSelectRange(this.filterInfo, arrayList);
        // Groups tag ids by parent group id. For example, tags (group 1, id 10), (group 1, id 11)
        // and (group 2, id 20) give {1: {10, 11}, 2: {20}}. Null items in the list are skipped.
        LongSparseArray<HashSet<Long>> longSparseArray = new LongSparseArray<>();
        for (CustomerTagItem customerTagItem : WwUtil.emptyIfNull(arrayList)) {
            if (customerTagItem != null) {
                HashSet<Long> hashSet = longSparseArray.get(customerTagItem.mParentGrpId, null);
                if (hashSet == null) {
                    hashSet = new HashSet<>();
                    longSparseArray.put(customerTagItem.mParentGrpId, hashSet);
                    Logger3.info("MyEnterpriseCustomerListFragment", "onTagFilterResult mParentGrpId", customerTagItem.mParentGrpId);
                }
                hashSet.add(customerTagItem.id);
            }
        }
        // The same grouping goes to all three adapters, so the time, name and search pages filter
        // alike.
        getListAdapter().setTagFilter(longSparseArray);
        getListDataSource().setTagFilter(longSparseArray);
        getSearchDataSource().setTagFilter(longSparseArray);
        // In moment mode, a non-empty tag set replaces the caller's title with the moment-tagged
        // title. An empty set keeps the given title.
        if (EnterpriseCustomerSelectListBaseFragment.isMomentMode && longSparseArray.size() > 0) {
            str = BaseStringUtil.getString(StringRes8.filter_tab_title_moment_tagged);
        }
        ((EnterpriseCustomerSwitchTabView) this.filterTab.getTabAt(0)).setTitle(str, DrawableRes7.filter_tab_icon_active);
        updateData();
        // Runs after updateData so the selection is pruned against the refreshed filter.
        syncSelectedItems(longSparseArray);
    }

    @Override
    public CustomerSelectableList getListAdapter() {
        return this.allCustomerList;
    }

    @Override
    public void sortCustomers(int i) {
        // Persists the chosen sort type in common config; getSortType reads the same key with
        // default 0.
        ConfigFactory.getInstance().getCommonConfig().putInt("enterprise_my_customer_list_sort_type", i);
    }

    public int getTabType() {
        // Tab type passed to openTagSelect from the tab listeners; the selecting subclass returns
        // 4 or 5 instead.
        return 0;
    }

    @Override
    public void sortByTime() {
        // Base sort runs first, then the time-ordered adapter becomes the shown page and the list
        // is reloaded.
        super.sortByTime();
        setCurrentListPage(this.allCustomerList);
        refreshCustomerList();
    }

    /**
     * Full load: in moment mode it asks for the timeline-sendable list with true, otherwise for
     * the user's customer list with hint.
     */
    public void loadCustomers(CustomerRecordListener customerRecordListener) {
        if (EnterpriseCustomerSelectListBaseFragment.isMomentMode) {
            EnterpriseCustomerManageEngine.getInstance().getMyTimelineSendableList(true, customerRecordListener);
        } else {
            EnterpriseCustomerManageEngine.getInstance().getMyCustomerListWithHint(customerRecordListener);
        }
    }

    @Override
    public void sortByName() {
        super.sortByName();
        setCurrentListPage(this.sortAdapter);
        refreshCustomerList();
    }

    /**
     * Same as loadCustomers except that moment mode passes false instead of true; outside moment
     * mode the two calls are identical.
     */
    public void reloadCustomers(CustomerRecordListener customerRecordListener) {
        if (EnterpriseCustomerSelectListBaseFragment.isMomentMode) {
            EnterpriseCustomerManageEngine.getInstance().getMyTimelineSendableList(false, customerRecordListener);
        } else {
            EnterpriseCustomerManageEngine.getInstance().getMyCustomerListWithHint(customerRecordListener);
        }
    }

    @Override
    public boolean isExtraOptionEnabled() {
        return false;
    }

    @Override
    public void initData(Context context, AttributeSet attributeSet) {
        super.initData(context, attributeSet);
        // Adapters exist only after initData, so the getters for list, data source and search
        // source return null before it runs.
        this.allCustomerList = new CustomerAllListAdapter(getContext());
        this.sortAdapter = new CustomerSortAdapter(getContext());
        this.tagCustomerList = new CustomerTagListAdapter(getContext());
        this.mainHandler = new Handler(Looper.getMainLooper());
        // Asks the engine to sync customers; posted 1000 ms after event code 100, and any pending
        // post is removed first so bursts collapse into one sync.
        this.refreshRunnable = new Runnable() {
            @Override
            public void run() {
                EnterpriseCustomerManageEngine.getInstance().syncCustomers();
            }
        };
    }

    @Override
    public void initView() {
        super.initView();
        // Must run after super.initView, which sets up filterTab and its visibility.
        this.hasInitialFilter = ViewUtil.isVisible(this.filterTab);
    }

    public final boolean isCustomerFilteredByTag(LongSparseArray<HashSet<Long>> longSparseArray, CustomerManageDefine_Customer customerManageDefine_Customer) {
        // Passes the customer's current tag label ids, or null when the customer, its relation
        // info or its tag info is null, and lets the friends provider decide against the grouped
        // tag filter.
        return FriendsProvider.get().isFilteredTag(longSparseArray,
                (customerManageDefine_Customer == null || customerManageDefine_Customer.getRelationInfo() == null || customerManageDefine_Customer.getRelationInfo().curTagInfo == null)
                        ? null : customerManageDefine_Customer.getRelationInfo().curTagInfo.labelId);
    }

    @Override
    public WwCustomer.KFMemInfo getSelectRangeInfo() {
        // Lazily creates the range so callers never receive null.
        if (this.filterInfo == null) {
            this.filterInfo = new WwCustomer.KFMemInfo();
        }
        return this.filterInfo;
    }

    public final void syncSelectedItems(LongSparseArray<HashSet<Long>> longSparseArray) {
        ArrayList<IContactItem> arrayList = new ArrayList<>();
        ArrayList<CustomerManageDefine_Customer> arrayList2 = new ArrayList<>();
        // Customers for which isCustomerFilteredByTag is true go to updateFilteredCustomers. The
        // rest are turned into contact items; customers that toContactItem maps to null are
        // dropped.
        for (CustomerManageDefine_Customer customerManageDefine_Customer : CustomerManageDefine_Customer.fromBaseList(getCustomerList())) {
            if (isCustomerFilteredByTag(longSparseArray, customerManageDefine_Customer)) {
                arrayList2.add(customerManageDefine_Customer);
            } else {
                IContactItem contactItem = EnterpriseCustomerManageEngine.toContactItem(customerManageDefine_Customer);
                if (contactItem != null) {
                    arrayList.add(contactItem);
                }
            }
        }
        updateFilteredCustomers(arrayList2);
        List<IContactItem> selectedList = selectionHelper.getSelectedList();
        ArrayList<IContactItem> arrayList3 = new ArrayList<>();
        // Keeps a selected item only if some remaining contact has an equal user and the same
        // type. This is a nested scan costing selected × contacts comparisons, and the kept items
        // stay in their original selection order.
        for (IContactItem iContactItem : selectedList) {
            for (IContactItem iContactItem2 : arrayList) {
                if (iContactItem.getUser().equals(iContactItem2.getUser()) && iContactItem.getType() == iContactItem2.getType()) {
                    arrayList3.add(iContactItem);
                    break;
                }
            }
        }
        // Replaces the whole selection, so items matched by the filter are deselected.
        selectionHelper.clearSelected();
        selectionHelper.addSelected(arrayList3);
    }

    @Override
    public void initFilterTab() {
        super.initFilterTab();
        // Builds a single tab at index 0 showing the neutral filter title and icon; applyTagFilter
        // later retitles this tab with the active icon.
        EnterpriseCustomerSingleSwitchTabView[] enterpriseCustomerSingleSwitchTabViewArr = {new EnterpriseCustomerSingleSwitchTabView(getContext())};
        enterpriseCustomerSingleSwitchTabViewArr[0].setTabIndex(0);
        enterpriseCustomerSingleSwitchTabViewArr[0].setTitle(WwUtil.getString(StringRes8.filter_tab_title), DrawableRes7.filter_tab_icon);
        enterpriseCustomerSingleSwitchTabViewArr[0].setTitleTextColor(WwUtil.getColor(getActivity(), ColorRes7.filter_tab_title_color));
        enterpriseCustomerSingleSwitchTabViewArr[0].setTitleTextSize(2, 16.0f);
        this.filterTab.setTabView(enterpriseCustomerSingleSwitchTabViewArr, 0);
        // Tab changes and repeated taps on this tab both call openTagSelect.
        this.filterTab.addListener(this);
    }

    @Override
    public CustomerSelectableList getListDataSource() {
        return this.sortAdapter;
    }

    public void refreshCustomerList() {
        // With an empty list, reloading goes through searchCallback so a full load follows 1200 ms
        // later. Otherwise this fragment receives the result directly.
        if (getDataModel().getCount() < 1) {
            reloadCustomers(this.searchCallback);
        } else {
            reloadCustomers(this);
        }
    }

    @Override
    public List<CustomerItem> getCustomerList() {
        // Resident mode reads the engine's resident customers, otherwise the user's customer list;
        // both are converted to the base item type.
        return this.param.mIsOnlyResident ? CustomerManageDefine_Customer.toBaseList(EnterpriseCustomerManageEngine.getInstance().getResidentCustomers()) : CustomerManageDefine_Customer.toBaseList(EnterpriseCustomerManageEngine.getInstance().getMyCustomerList());
    }

    @Override
    public LocalJNI.CustomerSearchHint getSearchFilter() {
        return this.searchHint;
    }

    @Override
    public CustomerSelectableList getSearchDataSource() {
        return this.tagCustomerList;
    }

    @Override
    public int getSortType() {
        return ConfigFactory.getInstance().getCommonConfig().getInt("enterprise_my_customer_list_sort_type", 0);
    }

    @Override
    public Intent fillResultIntent(@Nonnull Intent intent) {
        // Serializes the current select range into the "select_range" extra before the base class
        // adds its own extras.
        WwCustomer.KFMemInfo kFMemInfo = this.filterInfo;
        if (kFMemInfo != null) {
            intent.putExtra("select_range", MessageNano.toByteArray(kFMemInfo));
        } else {
            this.filterInfo = new WwCustomer.KFMemInfo();
        }
        super.fillResultIntent(intent);
        return intent;
    }

    @Override
    public void onCustomerListResult(int i, int i2, LocalJNI.CustomerSearchHint customerSearchHint, List<CustomerItem> list, int i3) {
        super.onCustomerListResult(i, i2, customerSearchHint, list, i3);
        // Only the first non-null hint is kept; later hints are ignored.
        if (this.searchHint == null) {
            this.searchHint = customerSearchHint;
        }
    }

    @Override
    public String getSelectedCountText() {
        if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry()) {
            // Education-industry corps get their own count wording; both branches format the data
            // model count.
            return WwUtil.getFormattedString(StringRes8.selected_count_education, getDataModel().getCount());
        }
        return BaseStringUtil.getString(StringRes8.selected_count, getDataModel().getCount());
    }

    @Override
    public void onRelease() {
        super.onRelease();
        // Cancels a pending delayed reload so it does not run after release.
        ThreadUtil.removeCallbacks(this.reloadRunnable);
    }

    @Override
    public void onTPFEvent(String str, int i, int i2, int i3, Object obj) {
        // For the update event, code 104 debounces reloadRunnable by 3500 ms and code 100
        // refreshes at once and debounces a sync by 1000 ms. Other codes and other events go to
        // the base class.
        if (TextUtils.equals(str, "enterprise_customer_update")) {
            Logger3.debug("MyEnterpriseCustomerListFragment", str);
            if (i != 100) {
                if (i != 104) {
                    super.onTPFEvent(str, i, i2, i3, obj);
                    return;
                } else {
                    ThreadUtil.removeCallbacks(this.reloadRunnable);
                    ThreadUtil.postDelayed(this.reloadRunnable, 3500L);
                    return;
                }
            }
            updateData();
            this.mainHandler.removeCallbacks(this.refreshRunnable);
            this.mainHandler.postDelayed(this.refreshRunnable, 1000L);
            return;
        }
        super.onTPFEvent(str, i, i2, i3, obj);
    }

    @Override
    public void onTabChanged(int i, int i2) {
        openTagSelect(getTabType());
    }

    @Override
    public boolean hasNoSearchResult() {
        // Treats an empty data model as no search result, even when the base check would not.
        return getDataModel().isEmpty() || super.hasNoSearchResult();
    }

    @Override
    public void onTabRepeatedTaped(int i) {
        openTagSelect(getTabType());
    }

    @Override
    public void showFragment() {
        super.showFragment();
        this.filterTab.setSelectedTab(1);
    }

    @Override
    public void openTagSelect(int i) {
        // Calls the resetTagSelection hook first, then opens tag selection with request code 100,
        // passing the current selectedTags and the given tab type.
        resetTagSelection();
        WwUtil.startActivityForResult(this, 100, CustomerTagSelectConfigNewStyleActivity.createIntent(getContext(), this.selectedTags, true, true, i));
    }

    @Override
    public int getListType() {
        return 1;
    }

    @Override
    public int getSourceType() {
        return 4;
    }

    @Override
    public void onTabDoubleTaped(int i) {
    }
}
