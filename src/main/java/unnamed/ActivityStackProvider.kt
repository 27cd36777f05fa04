/*
 * Contract for finding an activity by class or the top activity, and for telling whether the app
 * is in the background.
 */
package unnamed

import android.app.Activity

interface ActivityStackProvider {
    fun <T : Activity?> getActivityByClass(clzActivity: Class<*>?): T // 尝试获取对应的Activity，如果没有返回null
    fun getTopActivity(): Activity? // 返回对应的Activity，如果没有返回null
    fun getWwMainActivityClass(): Class<*>? // 返回WwMainActivity的Class，如果没有返回null

    // 应用当前是否处于后台
    val isBackground: Boolean
}
