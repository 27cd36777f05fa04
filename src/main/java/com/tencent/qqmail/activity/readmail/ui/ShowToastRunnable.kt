/*
 * Stateless singleton that shows a short toast with the read-mail attachment string, using the
 * application context.
 */
package com.tencent.qqmail.activity.readmail.ui

import android.widget.Toast
import com.tencent.wework.common.utils.WwUtil
import unnamed.StringResourceIds

object ShowToastRunnable:Runnable{
    override fun run() {
        Toast.makeText(WwUtil.appContext, WwUtil.getString(StringResourceIds.readMailAttachToast), Toast.LENGTH_SHORT).show()
    }

}
