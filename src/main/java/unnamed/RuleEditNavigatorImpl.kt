/*
 * Implements RuleEditorLauncher by opening RuleEditActivity through launchCreate, passing the
 * activity, rule type and view config unchanged.
 */
package unnamed

import android.app.Activity
import com.tencent.wework.customerservice.spam.data.RuleDetailViewConfig
import com.tencent.wework.customerservice.spam.data.RuleType
import com.tencent.wework.customerservice.spam.edit.RuleEditActivity

class RuleEditNavigatorImpl : RuleEditorLauncher {
    override fun launchRuleEditor(
        context: Activity,
        ruleType: RuleType,
        config: RuleDetailViewConfig
    ) {
        RuleEditActivity.launchCreate(
            context,
            ruleType,
            config
        )
    }
}
