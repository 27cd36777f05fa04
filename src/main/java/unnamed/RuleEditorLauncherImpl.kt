/*
 * Opens rule editing by starting the rule edit activity with the create launch type, hosting a
 * RuleCreationFragment built from the given activity, rule type and config, so each call uses that
 * create launch type whatever the rule type is.
 */
package unnamed

import android.app.Activity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.customerservice.spam.data.RuleDetailViewConfig
import com.tencent.wework.customerservice.spam.data.RuleType
import com.tencent.wework.customerservice.spam.edit.RuleEditActivity
import com.tencent.wework.customerservice.spam.flavor.education.create.RuleCreationFragment

class RuleEditorLauncherImpl(eduType: Int) : RuleEditorLauncher {
    override fun launchRuleEditor(
        activity: Activity,
        ruleType: RuleType,
        ruleDetailViewConfig: RuleDetailViewConfig
    ) {
        WwUtil.startFragmentActivity(activity, RuleEditActivity.forLaunchType("launch_type_create"), RuleCreationFragment.newInstance(activity, ruleType, ruleDetailViewConfig))
    }
}
