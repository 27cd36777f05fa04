/*
 * Checks room migration limits and then starts group selection. run() builds a checker on the
 * given context and only calls checkRoomMigration when the checker invokes its next-step callback.
 * A successful reply whose limit is already reached shows a two-button dialog whose clicks are
 * reported to statistics. Any other successful reply calls startGroupSelection, which reports the
 * click events and updates a progress message. A null context makes run() return without doing
 * anything.
 */
package com.tencent.wework.customerservice.migration

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.web.JsWebLauncher
import com.tencent.wework.customerservice.plugin.WeChatChecker
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import com.tencent.wework.foundation.logic.NewHomeSchoolService
import com.tencent.wework.foundation.model.pb.NewHomeSchoolCgi
import com.tencent.wework.statistics.SS
import unnamed.BaseDialogUtil
import unnamed.EnterpriseMgrProvider
import unnamed.Logger3
import unnamed.StringRes8

class RoomMigrationRunnable(private val context: Context?): Runnable {

    private fun checkRoomMigration() {
        val req = NewHomeSchoolCgi.CheckRoomMigrationReq()
        NewHomeSchoolService.getService().CheckRoomMigrationInfo(req
        ) { errorCode, errMsg, rsp ->
            Logger3.log("", "CheckRoomMigrationInfo()-->onResult:", errorCode, errMsg, rsp)

            // A nonzero error code or a null response is only logged, so the user sees neither the
            // dialog nor group selection.
            if (errorCode == 0 && null != rsp) {
                // With noLimit false, migratedCount 3 and permittedMigrationCount 3 show the limit
                // dialog, while 2 and 3 go on to group selection; with noLimit true the counts are
                // ignored.
                if (!rsp.noLimit && rsp.migratedCount >= rsp.permittedMigrationCount) {
                    SS.report(79506063, "transfer_ww_above_alert", 1)
                    BaseDialogUtil.showMessageDialog(
                        hostActivity(), "",
                        WwUtil.getString(StringRes8.migrationLimitMessage),
                        WwUtil.getString(StringRes8.migrationLimitFirstButton),
                        WwUtil.getString(StringRes8.migrationLimitSecondButton)
                    ) { dialog, which ->
                        when (which) {
                            // The negative button also opens an intro page in a web view, while
                            // the positive button only records the click; the dialog utility
                            // dismisses the dialog in both cases.
                            DialogInterface.BUTTON_NEGATIVE -> {
                                // 了解详情
                                SS.report(
                                    79506063,
                                    "transfer_ww_above_alert_more",
                                    1
                                )
                                JsWebLauncher.launch(
                                    hostActivity(), "",
                                    "https://work.example/wework_admin/eduTrain/move_group_intro?for_native=true&bar_style_type=3&hide_more_btn=true"
                                )
                            }
                            DialogInterface.BUTTON_POSITIVE -> {
                                // 知道了
                                SS.report(
                                    79506063,
                                    "transfer_ww_above_alert_knew",
                                    1
                                )
                            }
                        }
                    }
                } else {
                    startGroupSelection()
                }
            }
        }
    }

    private fun startGroupSelection() {
        // Government-industry corporations get one extra event before the common selection event.
        if (isGovIndustry) {
            SS.report(79505673, "transfer_ww_app_upgrade_click_gov", 1)
        }
        SS.report(79505673, "click_class_app_select_wechat_group", 1)
        BaseDialogUtil.updateProgressMessage(context, "")
    }

    /**
     * Prefers the held context when it is an Activity and otherwise falls back to the current
     * activity, which may be null.
     */
    fun hostActivity(): Activity? {
        return if (context is Activity) context else WwUtil.getCurrentActivity()
    }

    val isGovIndustry: Boolean
        get() {
            // Read from the provider on every access and never cached, so it follows any change of
            // the current corporation.
            val enterpriseMgr: IEnterpriseMgr = EnterpriseMgrProvider.get()
            return enterpriseMgr.isCurrentCorpGovIndustry
        }

    override fun run() {
        val ctx: Context = context ?: return
        val checker = WeChatChecker(ctx)
        checker.setTitle(WwUtil.getString(StringRes8.wechatBindCheckTitle))
        // The migration check only runs when the checker calls this callback, so the callback must
        // be set before checker.run().
        checker.setOnNext { this.checkRoomMigration() }
        checker.run()
    }
}
