/*
 * An input screen for a web address, built on BaseInputFragment. It sets the close style text and
 * a visible title, hides and clears the description view, and names WebUrlInputViewModel as the
 * view model the base class uses for the input. The companion functions open the screen and parse
 * its result, both using request code 4097. That code must differ from the enterprise ID screen's
 * 4098, so results from the two screens are not confused.
 */
package com.tencent.wework.customerservice.spam.selection.impl

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.customerservice.spam.selection.BaseInputFragment
import com.tencent.wework.customerservice.spam.selection.BaseInputViewModel
import unnamed.R
import unnamed.WebUrlInputViewModel
import unnamed.setGone
import unnamed.setVisible

class WebInputFragment : BaseInputFragment() {
    override fun getCloseStyle(): String {
        return WwUtil.getString(R.string.spam_web_url_add_web_page)
    }

    override fun ktInitView() {
        super.ktInitView()
        requireView().findViewById<TextView>(R.id.view_title).apply {
            text = WwUtil.getString(R.string.spam_web_url_input_title)
            setVisible()
        }
        requireView().findViewById<TextView>(R.id.view_desc).apply {
            // The description is both hidden and emptied, so this screen shows no description text
            // even if the view is made visible again later.
            setGone()
            text = ""
        }
    }

    override fun getViewModelClass(): Class<out BaseInputViewModel> {
        // The base fragment builds this view model class to handle the typed address.
        return WebUrlInputViewModel::class.java
    }

    companion object {

        // 4097 为网页地址输入的请求码
        fun start(context: Activity) {
            BaseInputFragment.start(context, 4097, WebInputFragment::class.java)
        }

        fun parseResult(requestCode: Int, resultCode: Int, data: Intent?): String {
            return BaseInputFragment.parseResult(4097, requestCode, resultCode, data)
        }
    }
}
