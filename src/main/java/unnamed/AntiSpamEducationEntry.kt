/*
 * Supplies the anti-spam entry page's title, help link and entry rows for one education variant
 * chosen by eduType. Each bind method fills a CommonEntryView's title and subtitle from string
 * resources, using group and member names from EduTypeNames. It then installs a click handler. The
 * enterprise and mine handlers read the host activity's current launch type: in main-entry mode
 * they switch the page to a list and log a report item, and in rule-creation mode they open the
 * rule detail screen and finish the activity. Admin status decides the enterprise row's
 * visibility, the mine subtitle and some report items, and the whitelist row is always hidden.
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

/**
 * eduType picks the variant: 1 gets the first help link and its own report items, and 0 gets the
 * other link and other report items. Any other value gets the second link and logs nothing on
 * clicks.
 */
class AntiSpamEducationEntry(val eduType: Int) : SpamListFlavor {
    override fun getHelpUrl(): String {
        return if (eduType == 1) {
            "https://help.example/nl/act/p/61e0abf6213b471c"
        } else {
            "https://help.example/nl/act/p/d3b226405e2b4901"
        }
    }

    override fun getTitle(): String {
        return WwUtil.getString(R.string.anti_spam_education_entry_title)
    }

    override fun bindEnterpriseEntry(

        antiSpamEntryView: CommonEntryView,
        antiSpamEntryActivity: AntiSpamEntryActivity
    ) {
        // Only enterprise admins see the enterprise row; for everyone else it is GONE, so it takes
        // no layout space.
        antiSpamEntryView.visibility = if (isManager()) View.VISIBLE else View.GONE
        antiSpamEntryView.title = WwUtil.getString(
            R.string.anti_spam_education_enterprise_entry_title,
            EduTypeNames.groupNameString(eduType)
        )
        // Same rule subtitle resource as the non-admin subtitle in bindMineEntry, with the group
        // name first and the member name second.
        antiSpamEntryView.subTitle = WwUtil.getString(
            R.string.anti_spam_education_rule_sub_title,
            EduTypeNames.groupNameString(eduType),
            EduTypeNames.memberNameString(eduType)
        )

        antiSpamEntryView.setOnClickListener {
            // The main entry switches this page to the enterprise list. rule creation opens it
            // and finishes this activity. Other launch types ignore the click.
            when (antiSpamEntryActivity.getCurrentLaunchType()) {
                AntiSpamEntryActivity.AntiSpamEntryLaunchType.TYPE_MAIN_ENTRY -> {
                    antiSpamEntryActivity.navigateToLaunchType(LaunchType.ENTERPRISE)
                    // Navigation happens for every eduType, but reports are only sent for 0, which
                    // logs two items, and for 1, which logs one.
                    if (eduType == 0) {
                        educationLog(SS.EmCountReportItem.ANTI_SPAM_EDUCATION_CLICK_SCHOOL_FSR_EDU)
                        educationLog(SS.EmCountReportItem.ANTI_SPAM_EDUCATION_FSR_QYGZ_ENTRANCE_EDU)
                    } else if (eduType == 1) {
                        educationLog(SS.EmCountReportItem.MASTER_SCHOOL_CLICK)
                    }
                }
                AntiSpamEntryActivity.AntiSpamEntryLaunchType.TYPE_RULE_CREATION -> {
                    // Starts from the default config and only overrides flavorType, whereas the
                    // mine row builds a config with editable set to false.
                    RuleDetailLauncher.launch(
                        antiSpamEntryActivity,
                        LaunchType.ENTERPRISE.relatedCreateType,
                        RuleDetailViewConfig.getDefault().apply {
                            flavorType = eduType
                        }
                    )
                    // The chooser closes once the rule detail screen has been started from it.
                    antiSpamEntryActivity.finish()
                }
                else -> {}
            }
        }
    }

    override fun bindBlacklistEntry(
        antiSpamEntryView: CommonEntryView,
        antiSpamEntryActivity: AntiSpamEntryActivity
    ) {
        antiSpamEntryView.title = WwUtil.getString(
            R.string.anti_spam_education_black_list_title,
            EduTypeNames.groupNameString(eduType)
        )
        antiSpamEntryView.subTitle = WwUtil.getString(
            R.string.anti_spam_education_black_list_sub_title,
            EduTypeNames.groupNameString(eduType)
        )
        // Unlike the other rows, this click ignores the launch type and always opens the ban-join
        // group list for this eduType.
        antiSpamEntryView.setOnClickListener {
            val intent =
                ContactNavigator.get().obtainIntent_BanJoinGroupListActivity(antiSpamEntryActivity, eduType)
            WwUtil.startActivity(antiSpamEntryActivity, intent)
            if (eduType == 0) {
                educationLog(SS.EmCountReportItem.ANTI_SPAM_EDUCATION_FSR_HMD_ENTRANCE_EDU)
            } else if (eduType == 1) {
                // The blacklist row is shown to admins and members alike, so for eduType 1 the
                // report item records which of the two clicked.
                if (isManager()) {
                    educationLog(SS.EmCountReportItem.MASTER_BLACK_CLICK)
                } else {
                    educationLog(SS.EmCountReportItem.MEMBER_BLACK_CLICK)
                }
            }
        }
    }

    override fun bindMineEntry(
        antiSpamEntryView: CommonEntryView,
        antiSpamEntryActivity: AntiSpamEntryActivity
    ) {
        antiSpamEntryView.title = WwUtil.getString(
            R.string.anti_spam_education_mine_entry_title,
            EduTypeNames.groupNameString(eduType)
        )
        // Admins get an empty subtitle because the same rule text already sits on the enterprise
        // row, which only they can see; members see it here instead.
        antiSpamEntryView.subTitle = if (isManager()) {
            ""
        } else {
            WwUtil.getString(
                R.string.anti_spam_education_rule_sub_title,
                EduTypeNames.groupNameString(eduType),
                EduTypeNames.memberNameString(eduType)
            )
        }

        antiSpamEntryView.setOnClickListener {
            when (antiSpamEntryActivity.getCurrentLaunchType()) {
                AntiSpamEntryActivity.AntiSpamEntryLaunchType.TYPE_MAIN_ENTRY -> {
                    antiSpamEntryActivity.navigateToLaunchType(LaunchType.MINE)
                    if (eduType == 0) {
                        educationLog(SS.EmCountReportItem.ANTI_SPAM_EDUCATION_MY_GROUP_FSR_EDU)
                        educationLog(SS.EmCountReportItem.ANTI_SPAM_EDUCATION_FSR_GRGZ_ENTRANCE_EDU)
                    } else if (eduType == 1) {
                        if (isManager()) {
                            educationLog(SS.EmCountReportItem.MASTER_MINE_CLICK)
                        } else {
                            educationLog(SS.EmCountReportItem.MEMBER_MINE_CLICK)
                        }
                    }
                }
                AntiSpamEntryActivity.AntiSpamEntryLaunchType.TYPE_RULE_CREATION -> {
                    // Rule details opened from the mine row use a fresh config with editable set
                    // to false, so they open read-only.
                    RuleDetailLauncher.launch(
                        antiSpamEntryActivity,
                        LaunchType.MINE.relatedCreateType,
                        RuleDetailViewConfig(editable = false, flavorType = eduType)
                    )
                    antiSpamEntryActivity.finish()
                }
                else -> {}
            }
        }
    }

    override fun bindWhitelistEntry(antiSpamEntryView: CommonEntryView, antiSpamEntryActivity: AntiSpamEntryActivity) {
        // The whitelist row is hidden for every education variant, and no click handler is set for
        // it.
        antiSpamEntryView.visibility = View.GONE
    }

    /**
     * Read on each call, so a change in admin status takes effect at the next bind or click.
     */
    private fun isManager() = CustomerServiceStatus.isEnterpriseAdmin
}
