/*
 * UI-thread task run when a link preview image fails to load: shows a failure toast and dismisses
 * the activity's progress dialog only if the listener showed one.
 */
package com.tencent.wework.moments.controller

import com.tencent.wework.common.utils.WwUtil

import unnamed.StringIds6
import unnamed.ToastUtil2

class LinkImageFailedTask(private val listener: LinkImageListener) : Runnable {

    override fun run() {
        ToastUtil2.show(WwUtil.getString(StringIds6.link_image_load_failed), 0)
        if (listener.showProgress) {
            listener.activity.dismissProgress()
        }
    }
}
