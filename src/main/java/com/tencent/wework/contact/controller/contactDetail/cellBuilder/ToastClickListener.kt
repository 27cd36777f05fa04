/*
 * Stateless click listener that shows the click-tip string as a toast on each tap; callers can
 * share the single INSTANCE.
 */
package com.tencent.wework.contact.controller.contactDetail.cellBuilder

import android.view.View
import com.tencent.wework.common.utils.WwUtil
import unnamed.StringResources
import unnamed.ToastUtil

class ToastClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        ToastUtil.show(WwUtil.getString(StringResources.click_tip))
    }

    companion object {
        val INSTANCE = ToastClickListener()
    }
}
