/*
 * Sets a text view configuration's text to the prebuilt spannable, such as the inviter line from
 * CustomInvitationUserCallback.
 */
package com.tencent.wework.contact.controller.contactDetail.cellBuilder

import android.text.SpannableStringBuilder
import unnamed.TextViewConfig

class CustomInvitationSpanLambda constructor(private val ss: SpannableStringBuilder) :
  Function1<TextViewConfig, Unit> {
  override fun invoke(textConfig: TextViewConfig): Unit {
    textConfig.text = this.ss;
  }
}
