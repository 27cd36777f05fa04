/*
 * Turns the all-customer list into a selection screen. initData makes every list, page and data
 * source selectable, with this fragment as their select listener, and the result intent carries
 * the chosen service member range as serialized protobuf bytes. Customer updates and clicks are
 * mirrored to the staff and department pages. When a search result arrives while everything was
 * selected, the selection is rebuilt from the new results: customers that map to contact items are
 * added directly, and the rest are refreshed by remote id. Most user actions also report a count
 * statistic before delegating to the base class.
 */
package com.tencent.wework.customerservice.controller;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.customerservice.api.CustomerManageDefine_Customer;
import com.tencent.wework.foundation.model.pb.LocalJNI;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.wework.statistics.SS;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;

import unnamed.BaseStringUtil;
import unnamed.StringRes8;
import unnamed.CustomerListView;
import unnamed.EnterpriseMgrProvider;
import unnamed.ContactListItemPresenter;
import unnamed.CustomerItem;
import unnamed.EnterpriseCustomerManageEngine;
import unnamed.ConversationManager2;

public class AllEnterpriseCustomerSelectListFragment extends AllEnterpriseCustomerListFragment {
    /**
     * Set after the first search result, so the input-range statistic is sent once per fragment
     * instance, with the list size at that moment.
     */
    public boolean hasReportedInput = false;

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public int getListType() {
        return 4;
    }

    @Override
    public int getDefaultTabType() {
        return 0;
    }

    @Override
    public String getTitleText() {
        return BaseStringUtil.getString(StringRes8.select_range_title);
    }

    @Override
    public void onSelectModeChanged(boolean selectMode) {
        super.onSelectModeChanged(selectMode);
        // Only switching select mode off is pushed to the two pages; switching it on leaves them
        // as initData set them.
        if (!selectMode) {
            getStaffListPage().setSelectable(selectMode);
            getDepartmentListPage().setSelectable(selectMode);
        }
    }

    @Override
    public int getEmptyHintResId(int tabName) {
        // Picks the hint by industry first and then by tab. A non-education corp gets the plain
        // hint, or its 7702 variant on tab 7702. An education corp gets the education hint, or the
        // education 7702 variant. Any other tab keeps the industry default.
        int emptyHintRes = StringRes8.select_range_empty_hint;
        if (!EnterpriseMgrProvider.getInstance().isCurrentCorpEducationIndustry()) {
            switch (tabName) {
                case 7702:
                    emptyHintRes = StringRes8.select_range_empty_hint_7702;
                    break;
            }
        } else {
            emptyHintRes = StringRes8.select_range_empty_hint_education;
            switch (tabName) {
                case 7702:
                    emptyHintRes = StringRes8.select_range_empty_hint_education_7702;
                    break;
            }
        }
        return emptyHintRes;
    }

    @Override
    public String getEmptyHintSuffix() {
        int suffixRes = StringRes8.select_range_empty_hint_suffix;
        int hintRes = EnterpriseMgrProvider.getInstance().isCurrentCorpEducationIndustry() ? StringRes8.select_range_empty_hint_suffix_education : suffixRes;
        return BaseStringUtil.getString(hintRes);
    }

    @Override
    public void onCustomersUpdated(Collection<CustomerManageDefine_Customer> customers) {
        super.onCustomersUpdated(customers);
        // Each page receives its own ArrayList copy rather than the shared collection.
        getStaffListPage().updateData(new ArrayList<>(customers));
        getDepartmentListPage().updateData(new ArrayList<>(customers));
    }

    @Override
    public Intent fillResultIntent(@Nonnull Intent intent) {
        WwCustomer.KFMemInfo memInfo = getServiceMemberInfo();
        // The select_range extra is written only when a member range exists, so readers must
        // handle it being absent.
        if (memInfo != null) {
            intent.putExtra("select_range", MessageNano.toByteArray(memInfo));
        } else {
            memInfo = new WwCustomer.KFMemInfo();
        }
        super.fillResultIntent(intent);
        return intent;
    }

    @Override
    public void onSearchResultLoaded(int listType, int tabName, LocalJNI.CustomerSearchHint hint, List<CustomerItem> customers, int errCode) {
        // Captured before the base call replaces the results. It is false during an active search,
        // or when the current page does not have every item selected.
        boolean allSelected = !isSearching() && getCurrentListPage().isAllSelected(getListAdapter().getSelectedItems());
        super.onSearchResultLoaded(listType, tabName, hint, customers, errCode);

        if (!hasReportedInput) {
            SS.report(SS.EmCountReportItem.INPUT_SELECT_RANGE, WwUtil.sizeOf(getCustomerList()));
            hasReportedInput = true;
        }
        //选中状态下刷新搜索结果
        if (allSelected) {
            //刷新结果
            getCurrentListPage().updateData(CustomerManageDefine_Customer.fromBaseList(customers));
            // The selection is cleared and then refilled from the refreshed page data, so it
            // matches the new results.
            selectionHelper.clearSelected();

            List<IContactItem> contactItemList = new ArrayList<>();
            Set<Long> vidSet = new HashSet<>();
            // Customers that convert to a contact item are selected at once. Those that don't
            // convert but have a positive remote id are collected so their user data can be
            // fetched.
            for (CustomerManageDefine_Customer customer : getCurrentListPage().getDataList()) {
                IContactItem item = EnterpriseCustomerManageEngine.toContactItem(customer);
                if (item != null) {
                    contactItemList.add(item);
                } else if (customer.getUser().getRemoteId() > 0L) {
                    vidSet.add(customer.getUser().getRemoteId());
                }
            }
            selectionHelper.addSelected(contactItemList);
            // Requests user updates for the collected ids with the scene type shown;
            // updateCallback receives the reply.
            ConversationManager2.getInstance().updateUsers(vidSet, new UserSceneType(24, 0L), updateCallback);
        }
        // Runs whether or not the reselection happened, so the selection display reflects the
        // latest results.
        refreshSelectionState();
    }

    @Override
    public void setAutoSearch(boolean autoSearch) {
        // Ignores the argument, so auto search is always on for this screen.
        super.setAutoSearch(true);
    }

    @Override
    public void openCustomerDetail(CustomerManageDefine_Customer customer) {
        // Tapping a customer here toggles its selection instead of opening its details.
        toggleCustomerSelection(customer);
        refreshSelectionState();
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        // All five views are made selectable and get this fragment as their select listener. The
        // casts require each one to be a CustomerListView.
        getListAdapter().setSelectable(true);
        getStaffListPage().setSelectable(true);
        getDepartmentListPage().setSelectable(true);
        getListDataSource().setSelectable(true);
        getSearchDataSource().setSelectable(true);

        ((CustomerListView) getListAdapter()).setSelectListener(this);
        ((CustomerListView) getStaffListPage()).setSelectListener(this);
        ((CustomerListView) getListDataSource()).setSelectListener(this);
        ((CustomerListView) getSearchDataSource()).setSelectListener(this);
        ((CustomerListView) getDepartmentListPage()).setSelectListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        // Forces tab 0 after the base view setup, matching getDefaultTabType.
        setTabType(0);
    }

    @Override
    public String getSelectedCountText() {
        // Education corps use a separate format string; both formats fill in the adapter's
        // selected count.
        if (EnterpriseMgrProvider.getInstance().isCurrentCorpEducationIndustry()) {
            return WwUtil.formatString(StringRes8.select_range_bottom_bar_selected_count_format_education, getListAdapter().getSelectedCount());
        }
        return BaseStringUtil.getString(StringRes8.select_range_bottom_bar_selected_count_format, getListAdapter().getSelectedCount());
    }

    /**
     * 搜索
     */
    @Override
    public void startSearch() {
        SS.report(SS.EmCountReportItem.SEARCH_SELECT_RANGE, 1);
        super.startSearch();
    }

    @Override
    public void openMemberSelect() {
        SS.report(SS.EmCountReportItem.FILTER_FOLLOW_CORP_GROUP_MSG, 1);
        super.openMemberSelect();
    }

    @Override
    public void onSelectionReset() {
        // Only reports the statistic and does not call the base implementation.
        SS.report(SS.EmCountReportItem.FILTER_FOLLOW_CORP_GROUP_MSG_OK, 1);
    }

    // 导出
    @Override
    public void confirmSelection() {
        SS.report(SS.EmCountReportItem.OUTPUT_SELECT_RANGE, 1);
        super.confirmSelection();
    }

    // 排序
    @Override
    public void showSortMenu() {
        SS.report(SS.EmCountReportItem.SORT_SELECT_RANGE, 1);
        super.showSortMenu();
    }

    // 全选
    @Override
    public void onSelectAllClicked(boolean allSelectNew) {
        // Reported only when select-all turns on; deselecting sends nothing.
        if (allSelectNew) {
            SS.report(SS.EmCountReportItem.ALL_SELECT_RANGE, 1);
        }
    }

    // 点击选择范围
    @Override
    public void onSelectClicked(boolean selectRange) {
        if (selectRange) {
            SS.report(SS.EmCountReportItem.CLICK_SELECT_RANGE, 1);
        }
    }

    // 了解更多
    @Override
    public void onKnowMoreClicked() {
        SS.report(SS.EmCountReportItem.KNOW_MORE_SELECT_RANGE, 1);
    }

    @Override
    public void onCustomerClicked(CustomerManageDefine_Customer oneCustomer) {
        // After the base handling, the customer is also passed to onCustomerSelected on both the
        // staff and department pages.
        super.onCustomerClicked(oneCustomer);
        getStaffListPage().onCustomerSelected(oneCustomer);
        getDepartmentListPage().onCustomerSelected(oneCustomer);
    }
}
