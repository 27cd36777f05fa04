/*
 * Declares a ConstraintLayout subclass with no behaviour of its own, usable from XML through its
 * JvmOverloads constructors.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

import kotlin.jvm.JvmOverloads

@WemeetModule(name = "app")
class MeetingInfoFragmentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr)
