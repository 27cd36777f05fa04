/*
 * Supplies the retail behavior for the screen that lists anti-spam rules attached to a group. It
 * gives the screen's title, header and empty-state strings, and the parameters for the rule-list
 * view model. It loads rule cells through the activity and builds an adapter whose click opens the
 * rule selection screen. Both the empty view and the adapter route to that same selection screen.
 * Callers pass the hosting activity into each method that needs state or navigation.
 */
package com.tencent.wework.customerservice.spam.flavor.retail.main

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.EmptyViewStub
import com.tencent.wework.customerservice.spam.data.RuleType
import com.tencent.wework.customerservice.spam.main.RuleDataCell
import com.tencent.wework.customerservice.spam.main.RuleListViewModel
import com.tencent.wework.customerservice.spam.main.adapter.GroupAttachedListAdapter
import com.tencent.wework.customerservice.spam.main.adapter.RuleListAdapter
import com.tencent.wework.customerservice.spam.main.impl.GroupAttachRuleListImplActivity
import com.tencent.wework.customerservice.spam.main.impl.SelectionRuleListImplActivity
import unnamed.BaseStringUtil
import unnamed.CustomerServiceStatus
import unnamed.GroupAttachRuleListDelegate
import unnamed.StringResources

class GroupAttachRuleListImplActivityRetailFlavor : GroupAttachRuleListDelegate {
    override fun getTitle(): String = WwUtil.getString(StringResources.rule_list_anti_harassment)

    override fun getEmptyText(): String = WwUtil.getString(StringResources.common_edit)

    /**
     * The screen is enabled only while the customer-service status flag is off.
     */
    override fun isEnabled(): Boolean = !CustomerServiceStatus.isCustomerServiceEnabled

    override fun bindHeaderViews(viewTitle: TextView, viewSubTitle: TextView) {
        viewTitle.text = WwUtil.getString(StringResources.group_rule_list_header_title)
        viewSubTitle.text = BaseStringUtil.getString(StringResources.group_rule_list_header_subtitle)
    }

    override fun setupEmptyView(context: GroupAttachRuleListImplActivity, emptyView: EmptyViewStub) {
        emptyView.setTextById(EmptyViewStub.SUB_TEXT_VIEW_ID, WwUtil.getString(StringResources.group_rule_list_add_rule))
        // Clears the action view's text, so only the sub text stays tappable as the add entry
        // point.
        emptyView.setTextById(EmptyViewStub.ACTION_VIEW_ID, "")
        // Starts selection with an empty ID array, because the group has no attached rules when
        // this view shows.
        emptyView.setClickListenerById(EmptyViewStub.SUB_TEXT_VIEW_ID, View.OnClickListener {
            SelectionRuleListImplActivity.start(
                    context,
                    longArrayOf()
            )
        })
    }

    /**
     * The query uses the combined mine, enterprise and business-group rule type, with the IDs the
     * activity currently holds.
     */
    override fun createViewModelFactory(activity: GroupAttachRuleListImplActivity) =
            RuleListViewModel.QueryParams(
                    RuleType.TYPE_MINE_AND_ENTERPRISE_AND_BUSINESS_GROUP.id,
                    activity.getAntiSpamRules())

    override suspend fun loadRuleDataCells(activity: GroupAttachRuleListImplActivity): List<RuleDataCell> {
        // Refreshes the conversation before checking it, so the emptiness test uses up-to-date
        // extra data.
        val conversation = activity.requestUpdatedCurrentConversion()
        // Skips the query and returns an empty list when the extra data is absent or no rule IDs
        // are attached.
        if (conversation?.convExtra == null || activity.getAntiSpamRules().isEmpty()) return emptyList()
        return activity.queryRuleList()
    }

    override fun createRuleListAdapter(
            context: GroupAttachRuleListImplActivity,
            rules: () -> LongArray): RuleListAdapter =
            GroupAttachedListAdapter {
                // Calls rules() at click time, so selection starts from the adapter's current IDs,
                // not the ones present when the adapter was created.
                SelectionRuleListImplActivity.start(
                        context,
                        rules()
                )
                // Marks the result OK right after launching selection.
                context.setResult(Activity.RESULT_OK)
            }

    override fun getScreenTitle(context: GroupAttachRuleListImplActivity): String =
            BaseStringUtil.getString(StringResources.anti_harassment_rule_empty)
}
