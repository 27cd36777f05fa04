/*
 * Declares how rule editing is opened from an activity for a given rule type and view config.
 */
package unnamed

import android.app.Activity
import com.tencent.wework.customerservice.spam.data.RuleDetailViewConfig
import com.tencent.wework.customerservice.spam.data.RuleType

interface RuleEditorLauncher {
    fun launchRuleEditor(activity: Activity, ruleType: RuleType, ruleDetailViewConfig: RuleDetailViewConfig)
}
