/*
 * Sends a selection index delivered through onResult to one of two compose flows. Index 0 goes
 * through MomentsLauncher's limit check, and index 1 opens MomentsComposeActivity directly with
 * default params.
 */
package com.tencent.wework.moments.controller

import android.app.Activity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.moments.api.MomentsComposeActivity_Params
import com.tencent.wework.statistics.SS
import unnamed.MomentsLauncher
import unnamed.ResultCallback6

class ComposeTypeCallback(private val activity: Activity) : ResultCallback6<Any?> {

    fun onTypeSelected(which: Int) {
        when (which) {
            0 -> {
                SS.report(79503294, "moments_new_man_corp", 1)
                MomentsLauncher.Companion.checkLimitAndCompose(activity)
            }
            1 -> {
                SS.report(79503294, "moments_new_man_self", 1)
                val intent =
                    MomentsComposeActivity.Companion.createIntent(activity, MomentsComposeActivity_Params.Param())
                WwUtil.startActivity(activity, intent)
            }
        }
    }

    override fun onResult(obj: Any?) {
        // A result that is not a Number throws ClassCastException, and any index other than 0 or 1
        // does nothing.
        onTypeSelected((obj as Number).toInt())
    }
}
