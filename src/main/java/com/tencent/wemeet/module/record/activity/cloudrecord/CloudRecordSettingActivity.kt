/*
 * Shows the cloud recording settings view with the default blue system UI and chooses its night
 * mode from the launching source before creation.
 */
package com.tencent.wemeet.module.record.activity.cloudrecord

import android.os.Bundle
import com.tencent.wemeet.module.record.view.CloudRecordSettingView
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.BaseActivity
import unnamed.LayoutIds
import unnamed.ViewIds

class CloudRecordSettingActivity(private val layoutId: Int = LayoutIds.CLOUD_RECORD_SETTING) : BaseActivity() {

    override fun applyActivitySystemUIStyle() {
        systemUI.useDefaultBlueStyle()
    }

    override fun getLayoutId(): Int = layoutId

    /**
     * Runs before super.onCreate. Opening from in-meeting settings sets night mode 2 (yes), and any
     * other source -1 (follow the system).
     */
    override fun beforeSuperOnCreate(savedInstanceState: Bundle?) {
        super.beforeSuperOnCreate(savedInstanceState)
        // Without extras, the delegate's night mode is left unchanged.
        intent?.extras?.toVariant()?.let {
            val from = it.getString("from")
            delegate.localNightMode = if (from == "inmeeting_setting") 2 else -1
        }
    }

    /**
     * The settings view handles back first, and the default back handling then runs whatever the
     * view did.
     */
    override fun onBackPressed() {
        findViewById<CloudRecordSettingView>(ViewIds.cloudRecordSettingView).handleBackPressed()
        super.onBackPressed()
    }
}
