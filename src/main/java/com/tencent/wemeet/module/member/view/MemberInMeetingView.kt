/*
 * A ConstraintLayout that inflates the MemberInMeetingBinding layout into itself when it is
 * constructed and exposes that binding so callers can reach its child views.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import unnamed.MemberInMeetingBinding

@WemeetModule(name = "member")
class MemberInMeetingView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    style: Int = 0
) : ConstraintLayout(context, attributeSet, style) {
    val binding = MemberInMeetingBinding.inflate(LayoutInflater.from(context), this, true)
}
