/*
 * Entry screen for the two kinds of notification send records, with a different title for
 * administrators. Each card button logs, reports a statistics event and opens
 * EduTrainNotificationSendRecordFragment. The top button passes notification type 1 and the bottom
 * button type 2. Setup also asks OpenApiManager to build its enterprise app manager cache, and
 * start is the static entry point.
 */
package com.tencent.wework.edutrain.notification.contronller

import android.content.Context
import android.content.Intent
import android.view.View
import com.tencent.wework.common.controller.CommonActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import com.tencent.wework.setting.views.CommonCardButton
import com.tencent.wework.statistics.SS
import kotlin.jvm.JvmStatic
import unnamed.ColorRes7
import unnamed.EnterpriseMgrProvider
import unnamed.IdRes6
import unnamed.Logger3
import unnamed.OpenApiManager
import unnamed.ResourceIds13
import unnamed.StringRes8

class EduTrainNotificationSummaryRecordsActivity : CommonActivity(), View.OnClickListener {
    private var mTopButton: CommonCardButton? = null
    private var mBottomButton: CommonCardButton? = null

    override fun baseContentLayout(): Int {
        return ResourceIds13.notificationSummaryRecordsLayout
    }

    override fun bindView() {
        super.bindView()
        // The buttons are located here, and initView attaches listeners through safe calls. A
        // listener is therefore attached only if this lookup has already run.
        mTopButton = findViewById<View>(IdRes6.topButton) as CommonCardButton
        mBottomButton = findViewById<View>(IdRes6.bottomButton) as CommonCardButton
        mTopButton?.setTextColor(ColorRes7.cardButtonText)
        mBottomButton?.setTextColor(ColorRes7.cardButtonText)
    }

    override fun initView() {
        super.initView()
        val enterpriseMgr: IEnterpriseMgr = EnterpriseMgrProvider.get()
        // The administrator flag only picks the title string; the buttons and their actions are
        // the same for everyone.
        val isAdmin = enterpriseMgr.isAdministrator

        if (isAdmin) {
            topBar.setDefaultStyle(WwUtil.getString(StringRes8.notificationRecordsAdminTitle))
        } else {
            topBar.setDefaultStyle(WwUtil.getString(StringRes8.notificationRecordsTitle))
        }

        mTopButton?.setOnClickListener(this)
        mBottomButton?.setOnClickListener(this)

        val mgr = OpenApiManager.get()
        mgr.buildEnterpriseAppManagerCache()
    }

    override fun onClick(view: View) {
        // Dispatches by view id, so these ids must be the ones used in bindView; clicks from any
        // other view do nothing.
        when (view.id) {
            IdRes6.topButton -> onTopButtonClicked()
            IdRes6.bottomButton -> onBottomButtonClicked()
            else -> {
            }
        }
    }

    fun onTopButtonClicked() {
        Logger3.log(TAG, "onTopButtonClicked")
        val param = EduTrainNotificationSendRecordFragment.Param()
        // Both buttons report under the same event id and differ only in the key string.
        SS.report(79506061, "click_stu_record", 1)
        // 1: records sent to students
        param.setNotificationType(1)
        // Both buttons use the same view type from getSendViewType; only the notification type
        // differs between them.
        param.setViewType(EduTrainNotificationSendRecordFragment.getSendViewType())
        WwUtil.startActivity(
            this,
            EduTrainNotificationSendRecordFragment.createIntent(this, param)
        )
    }

    fun onBottomButtonClicked() {
        Logger3.log(TAG, "onBottomButtonClicked")
        val param = EduTrainNotificationSendRecordFragment.Param()
        SS.report(79506061, "click_stugrp_record", 1)
        // 2: records sent to student groups
        param.setNotificationType(2)
        param.setViewType(EduTrainNotificationSendRecordFragment.getSendViewType())
        WwUtil.startActivity(
            this,
            EduTrainNotificationSendRecordFragment.createIntent(this, param)
        )
    }

    override fun logTag(): String {
        return "EduTrainNotificationSummaryRecordsActivity"
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Uses a plain explicit intent with no extras, so the screen needs no input.
            WwUtil.startActivity(context, Intent(context, EduTrainNotificationSummaryRecordsActivity::class.java))
        }
    }
}
