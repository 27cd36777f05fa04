/*
 * Decides whether an account is barred from sending mail and shows the ban notice. The notice is a
 * confirm dialog; the positive button requests the user's vcode asynchronously and, on success,
 * opens a web page carrying that vcode. The no-argument overload shows the notice over the current
 * top activity.
 */
package com.tencent.qqmail.model.sendmail

import android.app.Activity
import android.content.DialogInterface
import com.tencent.qqmail.model.mail.QMSettingManager
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.api.callback.ICommonResultCallback
import unnamed.BaseDialogUtil
import unnamed.ContactNavigator
import unnamed.OssStatHelper
import unnamed.StringResourceIds
import unnamed.WebNavigator

object SendMailPermissionHelper {

  const val TAG = "SendMailPermissionHelper"

  /**
   * 是否禁止发送邮件
   * @param accountInt 账号id
   * @return true 禁止发送，false，可以发送
   */
  @JvmStatic
  fun isBanSendMail(accountInt: Int): Boolean =
    QMSettingManager.sharedInstance().isBanWeWork(accountInt) || QMSettingManager.sharedInstance().isHighRisk(accountInt)

  /**
   * 展示提示文案的页面
   */
  @JvmStatic
  fun showBanTipsPage(actvity: Activity?) {
    // The exposure stat is reported before the null check, so it is counted even when no dialog
    // can be shown.
    OssStatHelper.report("highrisk_remind_expose")
    if (actvity != null) {
      BaseDialogUtil.showConfirmDialog(actvity,
        WwUtil.getString(StringResourceIds.banTipsText),
        "",
        WwUtil.getString(StringResourceIds.banTipsPositiveText),
        WwUtil.getString(StringResourceIds.banTipsNegativeText),
        { dialog, which ->
          if (which == DialogInterface.BUTTON_POSITIVE) {
            ContactNavigator.getInstance().getMyVcode(object : ICommonResultCallback {
              override fun onResult(errorCode: Int, data: String?) {
                // Any nonzero errorCode is dropped without a message or log.
                if (errorCode == 0) {
                  OssStatHelper.report("highrisk_details_expose")
                  QMLog.log(4, TAG, "showBanTipsPage vcode received")
                  WebNavigator.getInstance().startWebActivityForCommon(
                    WwUtil.appContext,
                    "",
                    "https://exmail.qq.com/qy_mng_logic/ban/detail_vcode/compose?vcode=$data",
                    -1
                  )
                }
              }
            })
          }
          // Runs for both positive and negative choices in this listener and right after the vcode
          // request starts, so the dialog closes without waiting for the callback.
          dialog.dismiss()
        },
        { dialog -> dialog.dismiss() })
    }
  }

  @JvmStatic
  fun showBanTipsPage() {
    showBanTipsPage(WwUtil.getTopActivity())
  }
}
