/*
 * Turns the my-customer list into a multi-select picker: initData makes all three adapters
 * selectable, registers this fragment as their select listener, and passes on the moment and
 * resident-only flags. Titles, empty hints, count text, confirm text and the select limit are
 * chosen by checking in turn whether the corp is education industry or personal mode, whether
 * moment mode is on, and whether the list is resident-only. User actions such as confirming,
 * searching, sorting, selecting and tag filtering are counted through SS. Tapping a customer
 * toggles its selection instead of opening details.
 */
package com.tencent.wework.customerservice.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.customerservice.api.CustomerManageDefine_Customer;
import com.tencent.wework.customerservice.api.EnterpriseCustomerSelectListActivity_Param;
import com.tencent.wework.foundation.model.pb.LocalJNI;
import com.tencent.wework.foundation.model.pb.Wxtimeline;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.logic.WxTimelineService;

import java.util.Collection;
import java.util.List;

import javax.annotation.Nonnull;

import unnamed.ViewUtil;
import unnamed.BaseStringUtil;
import unnamed.StringUtils3;
import unnamed.StringRes8;
import unnamed.CustomerListView;
import unnamed.EnterpriseMgrProvider;
import unnamed.ActivityIntentFactory;
import unnamed.EnterpriseCustomerManageEngine;
import unnamed.CustomerItem;
import unnamed.ConfigManager2;

public class MyEnterpriseCustomerSelectListFragment extends MyEnterpriseCustomerListFragment {
    /**
     * Ensures the input size is reported only once per fragment, on the first list result.
     */
    public boolean hasReportedInput;

    @Override
    public void confirmSelection() {
        // Counts the confirmation, then lets the base class complete it.
        SS.reportCount(SS.EmCountReportItem.OUTPUT_SELECT_RANGE_PRIVY_GM, 1);
        super.confirmSelection();
    }

    @Override
    public void hideTipView() {
        TextView textView = this.tipView;
        if (textView != null) {
            // View.GONE, so the tip takes no space in the layout.
            textView.setVisibility(8);
        }
    }

    @Override
    public String getSelectLimitTip() {
        // The beta wording is used only when moment mode and beta moments are both on. Both
        // strings are formatted with the current select limit.
        if (EnterpriseCustomerSelectListBaseFragment.isMomentMode && ActivityIntentFactory.get().MomentsManagerEngine_isBetaMoment()) {
            return BaseStringUtil.getString(StringRes8.select_limit_tip_beta_moment, getMaxSelectCount());
        }
        return BaseStringUtil.getString(StringRes8.select_limit_tip, getMaxSelectCount());
    }

    @Override
    public void onSelectionChanged() {
        // Skipped in search mode and when there is no data model yet.
        if (!getTopBar().isSearchMode() && getDataModel() != null) {
            onSelectRangeChanged(getDataModel().isAllSelected());
        }
    }

    @Override
    public void updateTopBarButtons(boolean z) {
        super.updateTopBarButtons(z);
    }

    @Override
    public void onContactSelected(IContactItem iContactItem) {
        super.onContactSelected(iContactItem);
        if (!getTopBar().isSearchMode() && getDataModel() != null) {
            onSelectRangeChanged(getDataModel().isAllSelected());
        }
    }

    public final void onSelectRangeChanged(boolean z) {
    }

    @Override
    public String getTitleText() {
        if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry()) {
            return WwUtil.getString(StringRes8.title_education);
        }
        // Checked in order: education industry wins, then moment mode (personal or plain), then
        // resident-only, then personal mode, then the default. An education corp in moment mode
        // therefore gets title_education.
        return EnterpriseCustomerSelectListBaseFragment.isMomentMode ? EnterpriseMgrProvider.get().isCurrentPersonalModeCorp() ? WwUtil.getString(StringRes8.title_moment_personal) : BaseStringUtil.getString(StringRes8.title_moment) : this.param.mIsOnlyResident ? WwUtil.getString(StringRes8.title_resident) : EnterpriseMgrProvider.get().isCurrentPersonalModeCorp() ? WwUtil.getString(StringRes8.title_personal) : BaseStringUtil.getString(StringRes8.title_default);
    }

    /** The text of the tip above the list, which a subclass names; none here (the tip view stays hidden). */
    public String getTipsText() {
        return "";
    }

    @Override
    public int getTabType() {
        // Tab type 5 when only WeiXin customers are requested, otherwise 4; the inherited tab
        // listeners pass it to openTagSelect.
        return !getSelectParam().mIsOnlyWeiXinCustomer ? 4 : 5;
    }

    @Override
    public void setSortTabVisible(boolean z) {
        // Personal-mode corps always hide the filter tab, whatever z asks.
        if (EnterpriseMgrProvider.get().isCurrentPersonalModeCorp()) {
            ViewUtil.hide(this.filterTab);
        } else {
            super.setSortTabVisible(z);
        }
    }

    @Override
    public int getEmptyTextResId() {
        if (EnterpriseCustomerSelectListBaseFragment.isMomentMode) {
            return StringRes8.empty_text_moment;
        }
        return super.getEmptyTextResId();
    }

    @Override
    public int getEmptyHintResId(int i) {
        // Starts from the default hint, then uses the education or personal hint, and moment mode
        // overrides both. Code 7702 overrides everything and picks a more-customer tip by
        // education, then personal. For example, a personal corp in moment mode with code 7702
        // gets more_customer_tip_personal.
        int i2 = StringRes8.empty_hint_default;
        if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry()) {
            i2 = StringRes8.empty_hint_education;
        } else if (EnterpriseMgrProvider.get().isCurrentPersonalModeCorp()) {
            i2 = StringRes8.empty_hint_personal;
        }
        if (EnterpriseCustomerSelectListBaseFragment.isMomentMode) {
            i2 = EnterpriseMgrProvider.get().isCurrentPersonalModeCorp() ? StringRes8.empty_hint_moment_personal : StringRes8.empty_hint_moment;
        }
        return 7702 == i ? EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry() ? StringRes8.more_customer_tip_education : EnterpriseMgrProvider.get().isCurrentPersonalModeCorp() ? StringRes8.more_customer_tip_personal : StringRes8.more_customer_tip : i2;
    }

    @Override
    public String getEmptyHintSuffix() {
        // No suffix in moment or resident mode. Otherwise the education or personal suffix
        // applies, then the engine's customer type name, falling back to the default suffix when
        // that name is empty.
        if (EnterpriseCustomerSelectListBaseFragment.isMomentMode || this.param.mIsOnlyResident) {
            return "";
        }
        if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry()) {
            return WwUtil.getString(StringRes8.empty_hint_suffix_education);
        }
        if (EnterpriseMgrProvider.get().isCurrentPersonalModeCorp()) {
            return WwUtil.getString(StringRes8.empty_hint_suffix_personal);
        }
        String customerTypeName = EnterpriseCustomerManageEngine.getInstance().getCustomerTypeName();
        return StringUtils3.isEmpty(customerTypeName) ? BaseStringUtil.getString(StringRes8.empty_hint_suffix_default) : customerTypeName;
    }

    @Override
    public int getSearchSource() {
        return 0;
    }

    @Override
    public void onCustomerListResult(int i, int i2, LocalJNI.CustomerSearchHint customerSearchHint, List<CustomerItem> list, int i3) {
        super.onCustomerListResult(i, i2, customerSearchHint, list, i3);
        if (!this.hasReportedInput) {
            // Reports the size of the first result list. The confirm button is updated after every
            // result.
            SS.reportCount(SS.EmCountReportItem.INPUT_SELECT_RANGE_PRIVY_GM, WwUtil.sizeOf(list));
            this.hasReportedInput = true;
        }
        updateConfirmButton();
    }

    @Override
    public void initData(Context context, AttributeSet attributeSet) {
        super.initData(context, attributeSet);
        // Runs after super.initData, which creates the adapters. The casts below require all three
        // adapters to be CustomerListView, or a ClassCastException is thrown.
        getListAdapter().setSelectable(true);
        getListDataSource().setSelectable(true);
        getSearchDataSource().setSelectable(true);
        ((CustomerListView) getListAdapter()).setSelectListener(this);
        ((CustomerListView) getListDataSource()).setSelectListener(this);
        ((CustomerListView) getSearchDataSource()).setSelectListener(this);
        ((CustomerListView) getListAdapter()).setMomentMode(EnterpriseCustomerSelectListBaseFragment.isMomentMode);
        ((CustomerListView) getListDataSource()).setMomentMode(EnterpriseCustomerSelectListBaseFragment.isMomentMode);
        ((CustomerListView) getSearchDataSource()).setMomentMode(EnterpriseCustomerSelectListBaseFragment.isMomentMode);
        ((CustomerListView) getListAdapter()).setOnlyResident(this.param.mIsOnlyResident);
        ((CustomerListView) getListDataSource()).setOnlyResident(this.param.mIsOnlyResident);
        ((CustomerListView) getSearchDataSource()).setOnlyResident(this.param.mIsOnlyResident);
    }

    @Override
    public void initView() {
        super.initView();
        setSelectStyle(0);
        // Drops the tip header from the list, matching hideTipView.
        this.listView.removeHeaderView(this.tipView);
        if (EnterpriseMgrProvider.get().isCurrentPersonalModeCorp()) {
            ViewUtil.hide(this.filterTab);
        }
    }

    @Override
    public String getSelectedCountText() {
        // Checked in order: personal mode, education outside moment mode, education in moment
        // mode, plain moment mode, then the default. All branches format the data model count.
        if (EnterpriseMgrProvider.get().isCurrentPersonalModeCorp()) {
            return WwUtil.getFormattedString(StringRes8.selected_count_personal, getDataModel().getCount());
        }
        if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry() && !EnterpriseCustomerSelectListBaseFragment.isMomentMode) {
            return WwUtil.getFormattedString(StringRes8.selected_count_education, getDataModel().getCount());
        }
        if (EnterpriseCustomerSelectListBaseFragment.isMomentMode && EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry()) {
            return WwUtil.getFormattedString(StringRes8.selected_count_moment_education, getDataModel().getCount());
        }
        return EnterpriseCustomerSelectListBaseFragment.isMomentMode ? BaseStringUtil.getString(StringRes8.selected_count_moment, getDataModel().getCount()) : BaseStringUtil.getString(StringRes8.selected_count, getDataModel().getCount());
    }

    @Override
    public String getConfirmText() {
        // Checked in order: education industry, moment mode (personal or plain), personal mode,
        // then the group_send_notice_page config option for the notice wording, else the default.
        return EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry() ? WwUtil.getString(StringRes8.confirm_text_education) : EnterpriseCustomerSelectListBaseFragment.isMomentMode ? EnterpriseMgrProvider.get().isCurrentPersonalModeCorp() ? WwUtil.getString(StringRes8.confirm_text_moment_personal) : BaseStringUtil.getString(StringRes8.confirm_text_moment) : EnterpriseMgrProvider.get().isCurrentPersonalModeCorp() ? WwUtil.getString(StringRes8.confirm_text_personal) : ConfigManager2.get().getConfigOptionBooleanValue("group_send_notice_page") ? BaseStringUtil.getString(StringRes8.confirm_text_notice) : BaseStringUtil.getString(StringRes8.confirm_text_default);
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int i) {
        // Button 64 toggles select-all; other buttons go to the base class.
        if (i != 64) {
            super.onTopBarViewButtonClicked(view, i);
            return;
        }
        // The new state is the inverse of the state before the toggle. For example, with
        // everything selected it deselects all and reports false.
        boolean allSelected = getDataModel().isAllSelected();
        setAllSelected(!allSelected);
        refreshSelectionState();
        onSelectRangeChanged(!allSelected);
    }

    @Override
    public void setCheckable(boolean z) {
        // Ignores the argument, so the list stays checkable.
        super.setCheckable(true);
    }

    @Override
    public int getMaxSelectCount() {
        // Moment beta uses the service's canSendCnt, or 1 when no status is returned. Moment
        // non-beta uses the base limit. Resident-only and mass-send lists cap at 20000, and other
        // cases use the engine's send limit.
        if (EnterpriseCustomerSelectListBaseFragment.isMomentMode) {
            if (ActivityIntentFactory.get().MomentsManagerEngine_isBetaMoment()) {
                Wxtimeline.GetSnsSentCustomerRsp rspGetMyTimelineTrialSendableStatus = WxTimelineService.getWxTimelineService().GetMyTimelineTrialSendableStatus();
                if (rspGetMyTimelineTrialSendableStatus != null) {
                    return rspGetMyTimelineTrialSendableStatus.canSendCnt;
                }
                return 1;
            }
            return super.getMaxSelectCount();
        }
        EnterpriseCustomerSelectListActivity_Param selectParam = this.param;
        if (selectParam.mIsOnlyResident) {
            return 20000;
        }
        return selectParam.mIsCustomerMassSendMsg ? 20000 : EnterpriseCustomerManageEngine.getCustomerSendLimit();
    }

    @Override
    public void openCustomerDetail(CustomerManageDefine_Customer customerManageDefine_Customer) {
        // Tapping a customer toggles its selection and refreshes the confirm button instead of
        // opening details.
        toggleCustomerSelection(customerManageDefine_Customer);
        updateConfirmButton();
    }

    @Override
    public void updateData() {
        super.updateData();
        // Re-applies selection marks after the base class rebuilds the data.
        refreshSelectionState();
    }

    @Override
    public void resetTagSelection() {
        // Only reports statistics; the base implementation is not called.
        SS.reportKeyValue(79503294, "staff_mass_send_by_lable", 1);
        SS.reportCount(SS.EmCountReportItem.FILTER_TAGS_PRIVY_GROUP_MSG, 1);
    }

    @Override
    public void onTagsSelected(@Nonnull Collection<Long> collection) {
        // Only counts the confirmed tag choice; the base implementation is not called.
        SS.reportCount(SS.EmCountReportItem.FILTER_TAGS_PRIVY_GROUP_MSG_OK, 1);
    }

    @Override
    public void showSortMenu() {
        SS.reportCount(SS.EmCountReportItem.SORT_SELECT_RANGE_PRIVY_GM, 1);
        super.showSortMenu();
    }

    @Override
    public void onSelectClicked(boolean z) {
        if (z) {
            // Counts only when z is true.
            SS.reportCount(SS.EmCountReportItem.CLICK_SELECT_RANGE_PRIVY_GM, 1);
        }
    }

    @Override
    public void onSelectAllClicked(boolean z) {
        if (z) {
            // Counts only when z is true.
            SS.reportCount(SS.EmCountReportItem.ALL_SELECT_RANGE_PRIVY_GM, 1);
        }
    }

    @Override
    public void onKnowMoreClicked() {
        SS.reportCount(SS.EmCountReportItem.KNOW_MORE_SELECT_RANGE_PRIVY_GM, 1);
    }

    @Override
    public void startSearch() {
        SS.reportCount(SS.EmCountReportItem.SEARCH_SELECT_RANGE_PRIVY_GM, 1);
        super.startSearch();
    }
}
