/*
 * A read-only variant of the amount input: once the parent layout is built, the edit text is
 * disabled and its width is set to wrap its content.
 */
package com.tencent.wework.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

class AmountDisplayView @JvmOverloads constructor(context: Context?, attrs: AttributeSet?) :
    AmountInputView(context, attrs) {
    override fun initView() {
        super.initView()

        inputEditText.isEnabled = false
        val layoutParams = inputEditText.layoutParams
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
