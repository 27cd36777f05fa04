/*
 * Turns a LaunchType into rule-list query parameters, rule-detail launch settings and a support
 * check. The support check goes to the launch type filter of the flavor that FlavorRegistry
 * reports as current.
 */
package unnamed

import android.app.Activity

import com.tencent.wework.customerservice.spam.data.RuleDetailViewConfig
import com.tencent.wework.customerservice.spam.main.RuleListViewModel
import com.tencent.wework.customerservice.spam.main.entry.LaunchType

object LaunchTypeHelper {
    fun buildRuleListParams(launchType: LaunchType): RuleListViewModel.QueryParams =
        RuleListViewModel.QueryParams(
            launchType.relatedQueryType.id
        )

    fun isNotEnterprise(launchType: LaunchType) = launchType != LaunchType.ENTERPRISE

    /**
     * The filter is looked up again on each call, so a change of the current flavor takes effect
     * at the next canLaunch.
     */
    fun getConfig(): LaunchTypeFilter = FlavorRegistry.getCurrentFlavor().getLaunchTypeFilter()

    fun openRuleDetail(context: Activity, launchType: LaunchType, entrance: Int) {
        RuleDetailLauncher.instance.launch(
            from = context,
            relatedCreateType = launchType.relatedCreateType,
            createConfig = RuleDetailViewConfig(
                hasPrivilegeProfilePhoto = isNotEnterprise(launchType),
                entrance = entrance
            )
        )
    }

    fun canLaunch(launchType: LaunchType) = getConfig().supports(launchType)


}
