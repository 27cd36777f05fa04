/*
 * Supplies the education-specific behaviour of the group-attached rule list screen for the single
 * eduType given at construction. Three methods first call resolveRole on the host activity and
 * branch on its result: setupEmptyView, createViewModelFactory and createRuleListAdapter. As a
 * result, the empty view, the query parameters and the footer adapter all follow the same role.
 * That role comes from the activity's conversationItem and the enterprise-admin flag, and it is
 * recomputed on every call rather than cached. eduType fills the formatted strings through
 * EduTypeNames and is passed on when opening rule detail or the main rule list.
 */
package com.tencent.wework.customerservice.spam.flavor.education.main

import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.EmptyViewStub
import com.tencent.wework.customerservice.spam.data.RuleType
import com.tencent.wework.customerservice.spam.flavor.education.main.adapter.EducationGroupAttachedListAdapter
import com.tencent.wework.customerservice.spam.main.RuleDataCell
import com.tencent.wework.customerservice.spam.main.RuleListViewModel
import com.tencent.wework.customerservice.spam.main.adapter.RuleListAdapter
import com.tencent.wework.customerservice.spam.main.entry.LaunchType
import com.tencent.wework.customerservice.spam.main.impl.GroupAttachRuleListImplActivity
import com.tencent.wework.customerservice.spam.main.impl.MainRuleListImplActivity
import com.tencent.wework.customerservice.spam.utils.educationLog
import com.tencent.wework.statistics.SS
import unnamed.AntiSpamStrings
import unnamed.CustomerServiceStatus
import unnamed.EduTypeNames
import unnamed.GroupAttachRuleListDelegate
import unnamed.LaunchTypeHelper

class GroupAttachRuleListImplActivityEducationFlavor(private val eduType: Int) : GroupAttachRuleListDelegate {

    override fun getTitle(): String = WwUtil.getString(AntiSpamStrings.education_title)

    /**
     * These three roles select the strings, launch types and query params; ROLE_NORMAL is also the
     * fallback when there is no conversation item.
     */
    enum class Role {
        ROLE_SUPER_ADMIN,
        ROLE_GROUP_ADMIN,
        ROLE_NORMAL,
    }

    override fun bindHeaderViews(viewTitle: TextView, viewSubTitle: TextView) {
        viewTitle.text = WwUtil.getString(AntiSpamStrings.education_header_title)
        // The header string takes two format arguments, and both are filled with the same member
        // name for eduType.
        viewSubTitle.text = WwUtil.getString(AntiSpamStrings.education_header_subtitle,
            EduTypeNames.memberNameString(eduType), EduTypeNames.memberNameString(eduType))
        // Reports the education entrance count each time the headers are bound, so binding again
        // reports again.
        SS.EmCountReportItem.ANTI_SPAM_EDUCATION_FSR_ENTRANCE_EDU.educationLog()
    }

    override fun setupEmptyView(context: GroupAttachRuleListImplActivity, emptyView: EmptyViewStub) {
        // Every branch sets the sub text and the action text, but only the two admin roles make
        // the sub text clickable.
        when (resolveRole(context)) {
            Role.ROLE_SUPER_ADMIN -> {
                emptyView.setTextById(EmptyViewStub.SUB_TEXT_VIEW_ID,
                    WwUtil.getString(AntiSpamStrings.education_empty_super_admin, EduTypeNames.groupNameString(eduType)))
                // eduType 1 picks the type-one hint string; any other value gets the general hint,
                // and the same choice repeats in each branch.
                emptyView.setTextById(EmptyViewStub.ACTION_VIEW_ID,
                    WwUtil.getString(if (eduType == 1) AntiSpamStrings.education_empty_hint_type_one else AntiSpamStrings.education_empty_hint))
                emptyView.setClickListenerById(EmptyViewStub.SUB_TEXT_VIEW_ID) {
                    // Super admins open rule detail with LaunchType.ENTERPRISE, while group admins
                    // in the next branch open it with LaunchType.MINE.
                    LaunchTypeHelper.openRuleDetail(context, LaunchType.ENTERPRISE, eduType)
                }
            }
            Role.ROLE_GROUP_ADMIN -> {
                emptyView.setTextById(EmptyViewStub.SUB_TEXT_VIEW_ID,
                    WwUtil.getString(AntiSpamStrings.education_empty_group, EduTypeNames.groupNameString(eduType)))
                emptyView.setTextById(EmptyViewStub.ACTION_VIEW_ID,
                    WwUtil.getString(if (eduType == 1) AntiSpamStrings.education_empty_hint_type_one else AntiSpamStrings.education_empty_hint))
                emptyView.setClickListenerById(EmptyViewStub.SUB_TEXT_VIEW_ID) {
                    LaunchTypeHelper.openRuleDetail(context, LaunchType.MINE, eduType)
                }
            }
            Role.ROLE_NORMAL -> {
                emptyView.setTextById(EmptyViewStub.SUB_TEXT_VIEW_ID,
                    WwUtil.getString(AntiSpamStrings.education_empty_group, EduTypeNames.groupNameString(eduType)))
                emptyView.setTextById(EmptyViewStub.ACTION_VIEW_ID,
                    WwUtil.getString(if (eduType == 1) AntiSpamStrings.education_empty_hint_type_one else AntiSpamStrings.education_empty_hint))
                // Normal members get no click listener and a disabled sub text, so the empty view
                // only shows text for them.
                emptyView.setViewEnabled(EmptyViewStub.SUB_TEXT_VIEW_ID, false)
            }
        }
    }

    override fun createViewModelFactory(activity: GroupAttachRuleListImplActivity): RuleListViewModel.QueryParams {
        return when (resolveRole(activity)) {
            // Super admins query the super-admin rule type scoped to this room; the room id falls
            // back to 0L when conversationItem is null.
            Role.ROLE_SUPER_ADMIN ->
                RuleListViewModel.QueryParams(RuleType.TYPE_SUPER_ADMIN.id,
                    roomID = activity.conversationItem?.remoteId ?: 0L)
            // Group admins and normal members share the query type tied to LaunchType.MINE and
            // pass no room id.
            Role.ROLE_GROUP_ADMIN, Role.ROLE_NORMAL ->
                RuleListViewModel.QueryParams(LaunchType.MINE.relatedQueryType.id)
        }
    }

    override suspend fun loadRuleDataCells(activity: GroupAttachRuleListImplActivity): List<RuleDataCell> {
        // Delegates entirely to the activity's own query; nothing role-specific happens here.
        return activity.queryRuleList()
    }

    override fun createRuleListAdapter(context: GroupAttachRuleListImplActivity, rules: () -> LongArray): RuleListAdapter {
        return when (resolveRole(context)) {
            // Only the super-admin footer uses the enterprise string and opens the main rule list
            // with LaunchType.ENTERPRISE; no branch reads the rules lambda.
            Role.ROLE_SUPER_ADMIN ->
                EducationGroupAttachedListAdapter(WwUtil.getString(AntiSpamStrings.education_footer_enterprise,
                    EduTypeNames.groupNameString(eduType))
                ) {
                    MainRuleListImplActivity.start(context, LaunchType.ENTERPRISE, eduType)
                }
            Role.ROLE_GROUP_ADMIN -> EducationGroupAttachedListAdapter(WwUtil.getString(AntiSpamStrings.education_footer_mine,
                EduTypeNames.groupNameString(eduType))
            ) {
                MainRuleListImplActivity.start(context, LaunchType.MINE, eduType)
            }
            // Normal members get the same footer text and target as group admins.
            Role.ROLE_NORMAL ->
                EducationGroupAttachedListAdapter(WwUtil.getString(AntiSpamStrings.education_footer_mine,
                    EduTypeNames.groupNameString(eduType))
                ) {
                    MainRuleListImplActivity.start(context, LaunchType.MINE, eduType)
                }
        }
    }

    override fun getEmptyText(): String = ""

    override fun getScreenTitle(activity: GroupAttachRuleListImplActivity): String =
        WwUtil.getString(AntiSpamStrings.education_screen_title, EduTypeNames.groupNameString(eduType),
            EduTypeNames.memberNameString(eduType))

    private fun resolveRole(activity: GroupAttachRuleListImplActivity): Role {
        // The group-admin check runs before the enterprise-admin flag, so a user with isGroupAdmin
        // true and isEnterpriseAdmin true resolves to ROLE_GROUP_ADMIN, not ROLE_SUPER_ADMIN. A
        // null conversationItem skips both checks and yields ROLE_NORMAL.
        return activity.conversationItem?.let {
            if (it.isGroupAdmin) Role.ROLE_GROUP_ADMIN
            else if (CustomerServiceStatus.isEnterpriseAdmin) Role.ROLE_SUPER_ADMIN
            else Role.ROLE_NORMAL
        } ?: Role.ROLE_NORMAL
    }

    override fun isEnabled(): Boolean = false
}
