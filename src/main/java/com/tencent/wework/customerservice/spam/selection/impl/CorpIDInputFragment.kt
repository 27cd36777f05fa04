/*
 * An input screen for an enterprise ID, built on BaseInputFragment. It sets the close style text,
 * a visible title and a visible description, and it names EnterpriseIdValidator as the view model
 * the base class uses to handle the input. The companion functions open the screen and read its
 * result. Both use request code 4098, so a result is only taken when the request code matches the
 * one used to start the screen.
 */
package com.tencent.wework.customerservice.spam.selection.impl

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.tencent.wework.customerservice.spam.selection.BaseInputFragment
import com.tencent.wework.customerservice.spam.selection.BaseInputViewModel
import unnamed.BaseStringUtil
import unnamed.EnterpriseIdValidator
import unnamed.R
import unnamed.setVisible

class CorpIDInputFragment : BaseInputFragment() {

    override fun getCloseStyle(): String {
        return BaseStringUtil.getString(R.string.spam_corp_input_top_bar)
    }

    override fun ktInitView() {
        super.ktInitView()
        requireView().findViewById<TextView>(R.id.view_title).apply {
            text = BaseStringUtil.getString(R.string.spam_corp_input_title)
            // The title and description views are made visible explicitly, because the base layout
            // may hide them.
            setVisible()
        }
        requireView().findViewById<TextView>(R.id.view_desc).apply {
            text = BaseStringUtil.getString(R.string.spam_corp_input_desc)
            setVisible()
        }
    }

    /**
     * The base fragment creates this class as its view model, so the enterprise ID rules come from
     * EnterpriseIdValidator.
     */
    override fun getViewModelClass(): Class<out BaseInputViewModel> {
        return EnterpriseIdValidator::class.java
    }

    companion object {
        // 4098 为企业 ID 输入的请求码
        fun start(context: Activity) {
            BaseInputFragment.start(context, 4098, CorpIDInputFragment::class.java)
        }

        fun parseResult(requestCode: Int, resultCode: Int, data: Intent?): String {
            // Passes 4098 as the expected code, so a result from any other request is handled by
            // the base parser rather than read as an enterprise ID.
            return BaseInputFragment.parseResult(4098, requestCode, resultCode, data)
        }
    }


}
