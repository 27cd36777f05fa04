/*
 * Shows a message dialog that carries the given title text and confirm and close labels, and hands
 * its button clicks to AdminReplaceConfirmListener.
 */
package com.tencent.wework.liveappointment

import android.view.View
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.GroupliveCgi
import unnamed.AdminReplaceConfirmListener
import unnamed.BaseDialogUtil
import unnamed.StringRes6

class ShowDialogClickListener(
    private val title:String,
    private val activity: LiveAppointmentDetailActivity,
    rsp: GroupliveCgi.GetLivingDetailRsp
) : View.OnClickListener {
    /**
     * Each click opens a new dialog; nothing from the live detail is read.
     */
    override fun onClick(v: View?) {
        BaseDialogUtil.showMessageDialog(activity, null, title,
            WwUtil.getString(StringRes6.confirm), WwUtil.getString(StringRes6.close), AdminReplaceConfirmListener)
    }
}
