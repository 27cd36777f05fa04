/*
 * Decides whether the user may open the enterprise moments composer, based on limit data read as
 * protobuf bytes from the timeline service. Type 0 opens the composer directly. Type 1 shows the
 * server message with a confirm button that opens it. Any other type shows the message with a
 * button that only dismisses the dialog. Both listeners act only on the positive button.
 */
package unnamed

import android.app.Activity
import android.content.DialogInterface
import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.Wxtimeline
import com.tencent.wework.moments.api.MomentsComposeActivity_Params
import com.tencent.wework.moments.controller.MomentsComposeEnterpriseActivity
import com.tencent.weworklocal.foundation.logic.WxTimelineService

class MomentsLauncher {

    companion object {

        /**
         * A parse failure leaves limitLineData null, and then nothing happens: no composer opens
         * and no dialog is shown.
         */
        fun checkLimitAndCompose(activity: Activity) {
            val limitLineData = try {
                Wxtimeline.LimitLineData.parseFrom(WxTimelineService.getWxTimelineService().GetGroupLimitLineData())
            } catch (e: InvalidProtocolBufferNanoException) {
                e.printStackTrace()
                null
            }
            if (limitLineData != null) {
                // type is widened to Long so the branches compare against long literals.
                when (limitLineData.type.toLong()) {
                    0L -> {
                        openComposeEnterprise(activity)
                        return
                    }
                    1L -> {
                        // ComposeConfirmListener keeps the activity so it can open the composer
                        // after the user confirms.
                        BaseDialogUtil.showMessageDialog(activity, null, StringUtil3.fromBytes(limitLineData.msg), WwUtil.getString(StringIds6.confirm), null, ComposeConfirmListener(activity))
                        return
                    }
                    else -> {
                        BaseDialogUtil.showMessageDialog(activity, null, StringUtil3.fromBytes(limitLineData.msg), WwUtil.getString(StringIds6.confirm), null, ComposeCancelListener)
                        return
                    }
                }
            }
        }

        private fun openComposeEnterprise(activity: Activity) {
            val param = MomentsComposeActivity_Params.Param()
            param.type = 2
            val intent = MomentsComposeEnterpriseActivity.createIntent(activity, param)
            WwUtil.startActivity(activity, intent)
        }

        class ComposeConfirmListener(private val activity: Activity) : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                // -1 is DialogInterface.BUTTON_POSITIVE; the composer is started before the dialog
                // is dismissed.
                if (which == -1) {
                    openComposeEnterprise(activity)
                    dialog.dismiss()
                }
            }
        }

        /**
         * It is stateless, so a single object serves every dialog.
         */
        object ComposeCancelListener : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                if (which == -1) {
                    dialog.dismiss()
                }
            }
        }
    }
}
