/*
 * Builds explicit intents that open the main activity by class name inside this app's package,
 * carrying a tab index and a from-wework flag as extras. createMainActivityIntent delegates to
 * createMainIntentWithTab with tab 0 and fromWework true, and obtainMainIntent delegates to
 * createMainIntent. When the old activity is not kept, CLEAR_TOP is added so the activities above
 * the main one are cleared.
 */
package unnamed

import android.content.Intent
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.annotation.Export

@Export(types = ["mail", "local"])
object MainActivityIntents {
    /**
     * 创建到主界面的Intent
     *
     * @param keepOldActivity 为false时清空其上的activity
     */
    @JvmStatic
    fun createMainActivityIntent(keepOldActivity: Boolean): Intent {
        return createMainIntentWithTab(keepOldActivity, true, 0)
    }

    /**
     * 创建到主界面的Intent
     *
     * @param keepOldActivity 为false时清空其上的activity
     */
    @JvmStatic
    fun createMainIntent(
            keepOldActivity: Boolean,
            fromWework: Boolean): Intent {
        val intent = Intent()
        intent.setClassName(WwUtil.packageName, "com.tencent.wework.launch.WwMainActivity")
        // Always selects tab 0, whereas createMainIntentWithTab takes the tab from its caller.
        intent.putExtra("extra_key_main_tab_index", 0)
        intent.putExtra("extra_key_from_wework", fromWework)
        if (!keepOldActivity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        return intent
    }

    /** createMainIntent under the name its callers use. */
    @JvmStatic
    fun obtainMainIntent(keepOldActivity: Boolean, fromWework: Boolean): Intent =
        createMainIntent(keepOldActivity, fromWework)

    @JvmStatic
    fun createMainIntentWithTab(
            keepOldActivity: Boolean,
            fromWework: Boolean,
            tabIndex: Int): Intent {
        val intent = Intent()
        intent.setClassName(WwUtil.packageName, "com.tencent.wework.launch.WwMainActivity")
        // A tab index of -1 leaves the extra out entirely, so the intent names no tab.
        if (tabIndex != -1) {
            intent.putExtra("extra_key_main_tab_index", tabIndex)
        }
        intent.putExtra("extra_key_from_wework", fromWework)
        if (!keepOldActivity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        } else {
            // Keeping the old activity sets the multitask interceptor "never" extra instead;
            // createMainIntent does not set it in either case.
            intent.putExtra("com.tencent.wework.launch.multitask.interceptor.never", true)
        }
        return intent
    }
}
