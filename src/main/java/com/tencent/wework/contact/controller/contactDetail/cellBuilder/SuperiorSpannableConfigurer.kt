/*
 * Sets the config's text to the held spannable after trim() strips leading and trailing
 * whitespace.
 */
package com.tencent.wework.contact.controller.contactDetail.cellBuilder

import android.text.SpannableString
import unnamed.TextViewConfig

class SuperiorSpannableConfigurer(val spannableString: SpannableString) : Function1<TextViewConfig, Unit> {
    override fun invoke(view: TextViewConfig) {
        view.text = spannableString.trim()
    }
}
