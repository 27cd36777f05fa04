/*
 * Dialog click handler: when the positive button is pressed, it starts downloading the held
 * message item and passes the result to a DownloadFileCallback.
 */
package com.tencent.wework.moments.controller

import android.content.DialogInterface

import com.tencent.wework.msg.api.IMsgItem

class DeleteMsgItemListener(val activity: MomentsComposeActivity, val item: IMsgItem?) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, i: Int) {
        // -1 is DialogInterface.BUTTON_POSITIVE, so any other button does nothing.
        if (i == -1) {
            MomentsComposeActivity.downloadMsgItem(activity, item, DownloadFileCallback(this))
        }
    }
}
