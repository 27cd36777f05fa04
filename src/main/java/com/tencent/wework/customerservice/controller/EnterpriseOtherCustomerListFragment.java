/*
 * Adapts the all-customers list to show one member's customers. It hides the search bar and
 * header, puts a contact-detail button in top-bar slot 128 and builds titles from the member held
 * in the host activity's Params. When it is not hosted by EnterpriseOtherCustomerListActivity,
 * titles and names come back empty and the detail button does nothing. Sorting only records the
 * chosen type, which getSortType reports back.
 */
package com.tencent.wework.customerservice.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.wework.common.utils.WwUtil;

import java.util.List;

import unnamed.DepartmentListPage;
import unnamed.CustomerListItemBinder;
import unnamed.TagListPage;
import unnamed.BaseStringUtil;
import unnamed.DrawableRes7;
import unnamed.StringRes8;
import unnamed.ContactNavigator;
import unnamed.EnterpriseMgrProvider;

public class EnterpriseOtherCustomerListFragment extends AllEnterpriseCustomerListFragment {
    /**
     * Chosen sort type, starting at 0. It is written by sortCustomers and read by getSortType.
     */
    public int rangeType;

    public EnterpriseOtherCustomerListFragment() {
        this.rangeType = 0;
    }

    @Override
    public void updateTopBarButtons(final boolean b) {
        // The base class resets the top bar, so the detail button is put back afterwards unless
        // search mode is on.
        super.updateTopBarButtons(b);
        if (this.getTopBar().isSearchMode()) {
            return;
        }
        this.getTopBar().setButton(128, DrawableRes7.topBarContactDetailIcon, 0);
    }

    @Override
    public String getTitleText() {
        if (this.getActivity() instanceof EnterpriseOtherCustomerListActivity) {
            // Education-industry corps get their own title format. Both formats take the member's
            // display name.
            if (EnterpriseMgrProvider.getInstance().isCurrentCorpEducationIndustry()) {
                return WwUtil
                        .getFormatString(StringRes8.otherCustomerListTitleEducation,
                                ((EnterpriseOtherCustomerListActivity) this.getActivity()).mParams.user.getDisplayName());
            }
            return BaseStringUtil.getString(StringRes8.otherCustomerListTitle,
                    ((EnterpriseOtherCustomerListActivity) this.getActivity()).mParams.user.getDisplayName());
        } else {
            return "";
        }
    }

    @Override
    public void sortCustomers(final int rangeType) {
        this.rangeType = rangeType;
    }

    @Override
    public List<Integer> getSortOptions() {
        // The offered sort types, in the order 0, 3, 1.
        return WwUtil.intArrayToList(new int[]{0, 3, 1});
    }

    @Override
    public int getSortType() {
        return this.rangeType;
    }

    @Override
    public void initData(final Context context, final AttributeSet set) {
        super.initData(context, set);
        // Replaces the base class's pages with fresh ones, but only under the matching host
        // activity.
        if (this.getActivity() instanceof EnterpriseOtherCustomerListActivity) {
            this.allCustomerListPage = new CustomerListItemBinder(this.getContext());
            this.tagListPage = new TagListPage(this.getContext());
            this.departmentListPage = new DepartmentListPage(this.getContext());
        }
    }

    @Override
    public void initView() {
        super.initView();
        // 8 is View.GONE. The search bar is hidden and the list header removed, so only the
        // customer rows remain.
        this.setSearchBarVisibility(8);
        this.listView.removeHeaderView(this.headerLayout);
        this.getTopBar().setButton(128, DrawableRes7.topBarContactDetailIcon, 0);
    }

    @Override
    public String getPageTitle() {
        return BaseStringUtil.getString(StringRes8.pageTitleFormat, this.getUserName());
    }

    @Override
    public void onTopBarViewButtonClicked(final View view, final int n) {
        // Slot 128 opens the member's contact details, and every other button keeps the base
        // behaviour.
        if (n != 128) {
            super.onTopBarViewButtonClicked(view, n);
        } else {
            this.openContactDetail();
        }
    }

    /** The name of the member whose customers are listed; empty outside that member's list. */
    public String getUserName() {
        if (this.getActivity() instanceof EnterpriseOtherCustomerListActivity) {
            return String.valueOf(((EnterpriseOtherCustomerListActivity) this.getActivity()).mParams.user.getDisplayName());
        }
        return "";
    }

    public final void openContactDetail() {
        if (this.getActivity() instanceof EnterpriseOtherCustomerListActivity) {
            // Opens the contact detail screen for the member's remote id, passing 4 and 0 as
            // given.
            ContactNavigator.getInstance().startContactDetailActivity(this.getContext(), 4, 0,
                    ((EnterpriseOtherCustomerListActivity) this.getActivity()).mParams.user.getRemoteId());
        }
    }

    @Override
    public int getDefaultTabType() {
        return 0;
    }
}
