/*
 * Asks the user to confirm an interaction before it is sent. When the interaction JSON has a
 * non-empty "confirm_text", a message dialog shows that text with positive and negative buttons.
 * Only the positive button forwards the interaction through sendInteractionEvent, and either
 * button closes the dialog. With no context or no confirm text the method returns false and shows
 * nothing.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.msg.controller.funview.FunViewBusinessParams
import com.tencent.wxfun.business.interaction.IInteractionCallback
import com.tencent.wxfun.business.interaction.IInteractionDataHelper
import com.tencent.wxfun.json.JSONObject
import com.tencent.wxfun.platform.view.BaseFunView

open class ConfirmInteractionHandler(

) : BaseInteractionHandler() {

    override fun interceptInteraction(
        context: Context?,
        interaction: JSONObject,
        dataHelper: IInteractionDataHelper?,
        view: BaseFunView?,
        params: FunViewBusinessParams?,
        callback: IInteractionCallback?
    ): Boolean {
        if (context == null) {
            return false
        }

        // optString's result is filtered so that an empty value counts the same as a missing key
        // and skips the dialog.
        val content  = interaction.optString("confirm_text")?.takeIf { it.isNotEmpty() }

        if(content != null){
            DialogUtil.showMessageDialog(context,"",content,WwUtil.t1(ResourceIds11.positive_button_text),WwUtil.t1(ResourceIds11.negative_button_text)){ dlg,which ->
                when(which){
                    DialogInterface.BUTTON_POSITIVE -> {
                        dlg.dismiss()
                        sendInteractionEvent(dataHelper,interaction,view,params,callback)
                    }
                    DialogInterface.BUTTON_NEGATIVE -> {
                        dlg.dismiss()
                    }
                }
            }
            // True is returned as soon as the dialog is shown, before the user answers; the event
            // itself is sent later from the button callback.
            return true
        }
        return false

    }

}
