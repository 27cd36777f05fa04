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
    override val name: String
        get() = WwUtil.getString(StringRes8.anti_spam_entry_name)

    /**
     * True for enterprise admins, or for non-admin members when LaunchType.ENTERPRISE cannot be
     * launched. The same check also decides whether the enterprise entry is visible.
     */
    fun shouldShowMineEntry(): Boolean {
        return CustomerServiceStatus.isEnterpriseAdmin || (CustomerServiceStatus.isNonAdminMember && !LaunchTypeHelper.canLaunch(LaunchType.ENTERPRISE))
    }

    override fun bindMineEntry(view: CommonEntryView, context: AntiSpamEntryActivity) {
        // The mine subtitle follows the same check that shows or hides the enterprise entry.
        if (shouldShowMineEntry()) {
            view.setSubTitle(BaseStringUtil.getString(StringRes8.anti_spam_entry_mine_tips_admin))
        } else {
            view.setSubTitle(BaseStringUtil.getString(StringRes8.anti_spam_entry_enterprise_desc))
        }
        // Taps only act in NORMAL and CREATE_RULE launch types. Any other launch type ignores the
        // click.
        view.setOnClickListener { _ ->
            when (context.getCurrentLaunchType()) {
                AntiSpamEntryActivity.AntiSpamEntryLaunchType.NORMAL -> {
                    context.navigateToLaunchType(LaunchType.MINE)
                    educationLog(SS.EmCountReportItem.ANTI_SPAM_ENTRANCE_MINE)
                }
                // In CREATE_RULE mode, the mine entry opens rule detail with editable = false. The
                // enterprise entry opens it with the default config.
                AntiSpamEntryActivity.AntiSpamEntryLaunchType.CREATE_RULE -> RuleDetailNavigator.start(context, LaunchType.MINE.relatedCreateType, RuleDetailViewConfig(editable = false))
                else -> {}
            }
        }
    }

    override fun bindBlackListEntry(view: CommonEntryView, context: AntiSpamEntryActivity) {
        view.setTitle(BaseStringUtil.getString(StringRes8.anti_spam_entry_black_list_title))
        view.setSubTitle(BaseStringUtil.getString(StringRes8.anti_spam_entry_black_list_desc))
        view.setOnClickListener { _ ->
            val intent: Intent = ContactNavigator.get().obtainIntent_BanJoinGroupListActivity(context, 0)
            WwUtil.startActivity(context, intent)
            educationLog(SS.EmCountReportItem.ANTI_SPAM_BLACK_LIST_ENTRANCE)
        }
    }

    override fun bindWhiteListEntry(view: CommonEntryView, context: AntiSpamEntryActivity) {
        // Always shown, unlike the enterprise entry, whose visibility depends on
        // shouldShowMineEntry().
        view.setVisibility(View.VISIBLE)
        view.setOnClickListener { _ ->
            val intent: Intent = ContactNavigator.get().obtainIntent_WhiteListActivity(context)
            WwUtil.startActivity(context, intent)
        }
    }

    override fun bindEnterpriseEntry(view: CommonEntryView, context: AntiSpamEntryActivity) {
        // Hidden whenever shouldShowMineEntry() is false, so it shows or hides together with the
        // admin-style mine subtitle.
        view.setVisibility(if (shouldShowMineEntry()) View.VISIBLE else View.GONE)
        view.setTitle(BaseStringUtil.getString(StringRes8.anti_spam_entry_enterprise_title))
        view.setSubTitle(BaseStringUtil.getString(StringRes8.anti_spam_entry_enterprise_desc))
        view.setOnClickListener { _ ->
            when (context.getCurrentLaunchType()) {
                AntiSpamEntryActivity.AntiSpamEntryLaunchType.NORMAL -> {
                    context.navigateToLaunchType(LaunchType.ENTERPRISE)
                    educationLog(SS.EmCountReportItem.ANTI_SPAM_ENTRANCE_ENTERPRISE)
                }
                AntiSpamEntryActivity.AntiSpamEntryLaunchType.CREATE_RULE -> RuleDetailNavigator.start(context, LaunchType.ENTERPRISE.relatedCreateType)
                else -> {}
            }
        }
    }

    override val helpUrl: String
        get() = "https://help.example/anti-spam"
}
