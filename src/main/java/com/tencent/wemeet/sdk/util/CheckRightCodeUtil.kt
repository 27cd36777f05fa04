/*
 * Turns a status code into a yes-or-no answer on whether the caller may go on. FREE and any code
 * it does not recognise allow it. IN_CLOUD and IN_VOIP each show a one-button alert with their own
 * busy message and refuse.
 */
package com.tencent.wemeet.sdk.util

import android.app.Activity
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wework.common.utils.WwUtil
import unnamed.NotificationStrings

object CheckRightCodeUtil {
    const val FREE = 0
    const val IN_CLOUD = 1
    const val IN_VOIP = 2


    /**
     * The Activity is cast to BaseActivity for showAlert. A failed cast or any other exception is
     * caught, so the alert is skipped and the caller still gets its result.
     */
    private fun showTips(context: Activity, content: String) {
        // 弹窗提示
        try {
            (context as BaseActivity).showAlert(
                "",
                content,
                WwUtil.getString(NotificationStrings.common_sure),
                ""
            )
        } catch (_: Exception) {

        }


    }

    fun priseCode(context: Activity, code: Int): Boolean {
        when (code) {
            FREE -> {
                return true
            }
            IN_CLOUD -> {
                showTips(
                    context,
                    WwUtil.getString(NotificationStrings.wm_wework_meeting_cloud_live_busy)
                )
                return false
            }
            IN_VOIP -> {
                showTips(
                    context,
                    WwUtil.getString(NotificationStrings.wm_wework_meeting_voip_busy)
                )
                return false
            }
        }
        // Codes outside the three constants fall through to true, with no alert.
        return true
    }
}
