/*
 * A plain activity whose layout is the cloud record share sheet unless another layout id is passed
 * in.
 */
package com.tencent.wemeet.module.record.activity.cloudrecord

import com.tencent.wemeet.sdk.base.BaseActivity
import unnamed.LayoutIds4

class CloudRecordShareSheetActivity(
    private val layoutId: Int = LayoutIds4.wm_cloud_record_share_sheet_activity
) : BaseActivity() {
    override fun getLayoutId(): Int = layoutId
}
