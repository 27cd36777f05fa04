/*
 * Reacts to a dialog button press. Only the positive button does anything: it opens a simple
 * message dialog with the administrator contact tip and an OK button. That dialog goes on the
 * current activity, which must be a SuperActivity or the cast fails.
 */
package unnamed

import android.content.DialogInterface
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil

object AdminReplaceConfirmListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> BaseDialogUtil.showSimpleMessageDialog(
                WwUtil.getCurrentActivity() as SuperActivity, null,
                QyDiskProvider.get().ReplaceNameWithAdministrator(WwUtil.getString(StringRes6.contact_admin_tip)),
                WwUtil.getString(StringRes3.dialogOk), null)
        }
    }
}
