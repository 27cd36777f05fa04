/*
 * Supplies the anti-spam entry screen's title and binds its mine, blacklist, whitelist and
 * enterprise entry views with subtitles, visibility and click actions. Which subtitle and
 * visibility apply comes from shouldShowMineEntry, which combines the caller's role from
 * CustomerServiceStatus with whether the enterprise launch type can be launched. Clicks on the
 * mine and enterprise entries branch on the activity's current launch type: the main entry
 * navigates inside the activity, rule creation opens a rule detail screen, and any other type does
 * nothing. Blacklist and whitelist clicks start activities from intents obtained through
 * ContactNavigator.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.customerservice.spam.data.RuleDetailViewConfig
import com.tencent.wework.customerservice.spam.main.entry.AntiSpamEntryActivity
import com.tencent.wework.customerservice.spam.main.entry.LaunchType
import com.tencent.wework.customerservice.spam.utils.educationLog
import com.tencent.wework.customerservice.spam.views.CommonEntryView
import com.tencent.wework.statistics.SS

class AntiSpamEntryDelegate internal constructor(): SpamListFlavor {
    override fun getTitle(): String = WwUtil.getString(StringRes8.anti_spam_entry_name)

    /**
     * True for enterprise admins, or for non-admin members when
     * LaunchTypeHelper.canLaunch(ENTERPRISE) is false; a non-admin member who can launch the
     * enterprise type gets false. isNonAdminMember is already false for admins, so the first
     * operand alone decides for them.
     */
    fun shouldShowMineEntry(): Boolean {
        return CustomerServiceStatus.isEnterpriseAdmin || (CustomerServiceStatus.isNonAdminMember && !LaunchTypeHelper.canLaunch(LaunchType.ENTERPRISE))
    }

    override fun bindMineEntry(view: CommonEntryView, context: AntiSpamEntryActivity) {
        // When true the admin tips string is shown, otherwise the enterprise description string.
        if (shouldShowMineEntry()) {
            view.subTitle = BaseStringUtil.getString(StringRes8.anti_spam_entry_mine_tips_admin)
        } else {
            view.subTitle = BaseStringUtil.getString(StringRes8.anti_spam_entry_enterprise_desc)
        }
        // The launch type is read when the click happens, not at bind time, so a change of mode
        // after binding is honoured.
        view.setOnClickListener { _ ->
            when (context.getCurrentLaunchType()) {
                AntiSpamEntryActivity.AntiSpamEntryLaunchType.TYPE_MAIN_ENTRY -> {
                    context.navigateToLaunchType(LaunchType.MINE)
                    educationLog(SS.EmCountReportItem.ANTI_SPAM_ENTRANCE_MINE)
                }
                // In rule creation mode this opens the rule detail for the MINE create type with
                // editable = false, whereas the enterprise branch uses the default config.
                AntiSpamEntryActivity.AntiSpamEntryLaunchType.TYPE_RULE_CREATION -> RuleDetailLauncher.launch(context, LaunchType.MINE.relatedCreateType, RuleDetailViewConfig(editable = false))
                else -> {}
            }
        }
    }

    override fun bindBlacklistEntry(view: CommonEntryView, context: AntiSpamEntryActivity) {
        view.title = BaseStringUtil.getString(StringRes8.anti_spam_entry_black_list_title)
        view.subTitle = BaseStringUtil.getString(StringRes8.anti_spam_entry_black_list_desc)
        view.setOnClickListener { _ ->
            val intent: Intent = ContactNavigator.get().obtainIntent_BanJoinGroupListActivity(context, 0)
            WwUtil.startActivity(context, intent)
            educationLog(SS.EmCountReportItem.ANTI_SPAM_BLACK_LIST_ENTRANCE)
        }
    }

    override fun bindWhitelistEntry(view: CommonEntryView, context: AntiSpamEntryActivity) {
        // Always shown; no title or subtitle is set here, so the view keeps whatever text it
        // already has.
        view.setVisibility(View.VISIBLE)
        view.setOnClickListener { _ ->
            val intent: Intent = ContactNavigator.get().obtainIntent_WhiteListActivity(context)
            WwUtil.startActivity(context, intent)
        }
    }

    override fun bindEnterpriseEntry(view: CommonEntryView, context: AntiSpamEntryActivity) {
        // Uses the same condition as the mine subtitle choice; GONE removes the entry from layout
        // rather than leaving a blank gap.
        view.setVisibility(if (shouldShowMineEntry()) View.VISIBLE else View.GONE)
        view.title = BaseStringUtil.getString(StringRes8.anti_spam_entry_enterprise_title)
        view.subTitle = BaseStringUtil.getString(StringRes8.anti_spam_entry_enterprise_desc)
        view.setOnClickListener { _ ->
            when (context.getCurrentLaunchType()) {
                AntiSpamEntryActivity.AntiSpamEntryLaunchType.TYPE_MAIN_ENTRY -> {
                    context.navigateToLaunchType(LaunchType.ENTERPRISE)
                    educationLog(SS.EmCountReportItem.ANTI_SPAM_ENTRANCE_ENTERPRISE)
                }
                // Rule creation for the enterprise type uses a default RuleDetailViewConfig.
                AntiSpamEntryActivity.AntiSpamEntryLaunchType.TYPE_RULE_CREATION -> RuleDetailLauncher.launch(context, LaunchType.ENTERPRISE.relatedCreateType, RuleDetailViewConfig())
                else -> {}
            }
        }
    }

    override fun getHelpUrl(): String = "https://help.example/anti-spam"
}
