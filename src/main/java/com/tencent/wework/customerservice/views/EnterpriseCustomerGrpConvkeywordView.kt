/*
 * Wraps an inflated keyword-entry row and exposes its edit box and the click handling of its
 * delete button. Each accessor looks up the child by id on every call instead of keeping a
 * reference.
 */
package com.tencent.wework.customerservice.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import com.tencent.wework.common.views.ConfigurableEditText
import unnamed.IdRes6
import unnamed.ResourceIds13

class EnterpriseCustomerGrpConvkeywordView : RelativeLayout {

    fun inflateLayout() {
        View.inflate(context, ResourceIds13.enterprise_customer_grp_conv_keyword_view, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.inflateLayout()
    }

    constructor(context: Context) : super(context) {
        this.inflateLayout()
    }

    /**
     * Returns the same widget that getEditTextStr and setEditTextStr read and write, so callers
     * can attach their own handling.
     */
    fun getEditText(): EditText {
        return findViewById<ConfigurableEditText>(IdRes6.edit_text)
    }

    fun getEditTextStr(): String {
        val textView: ConfigurableEditText = findViewById(IdRes6.edit_text)
        return textView.text.toString()
    }

    fun setEditTextStr(str: String) {
        findViewById<ConfigurableEditText>(IdRes6.edit_text).setText(str)
    }

    /**
     * Only registers the listener; the row does nothing by itself when the button is clicked.
     */
    fun setDeleteBtnOnClickListener(listener: View.OnClickListener) {
        findViewById<ImageView>(IdRes6.delete_btn).setOnClickListener(listener)
    }
}
