/*
 * Shows a meeting profile layout with the default blue system UI style. On every post-resume it
 * checks two resource sets with WwUtil.isConfigChanged and recreates the activity when either
 * check reports true.
 */
package com.tencent.wemeet.module.account.activity

import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wework.common.utils.WwUtil
import unnamed.LayoutIds

class WwMeetingProfileActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return LayoutIds.activity_ww_meeting_profile
    }

    override fun applyActivitySystemUIStyle() {
        super.applyActivitySystemUIStyle()
        systemUI.useDefaultBlueStyle()
    }

    override fun onPostResume() {
        super.onPostResume()

        try {
            val webViewBlueStyle = WwUtil.isConfigChanged(WwUtil.getAppResources())
            val appBlueStyle = WwUtil.isConfigChanged(resources)
            val needRecreate = webViewBlueStyle || appBlueStyle
            if (needRecreate) {
                recreate()
            }
        } catch (e: Exception) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, e.stackTraceToString(), null, "unknown_file", "unknown_method", 0)
        }
    }
}
