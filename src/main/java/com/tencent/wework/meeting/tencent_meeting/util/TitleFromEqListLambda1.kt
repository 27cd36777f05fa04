/*
 * Raises the shared FloatRef to the receiving TextView's textSize when that is larger, so repeated
 * calls keep the largest size seen.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import android.widget.TextView
import kotlin.jvm.internal.Ref

class TitleFromEqListLambda1(private val leftSpaceEqMaxTextSize: Ref.FloatRef) : (TextView) -> Unit {
    override fun invoke(receiver: TextView) {
        val currentMax = leftSpaceEqMaxTextSize.element
        val item = receiver.textSize
        if (currentMax < item) {
            leftSpaceEqMaxTextSize.element = item
        }
    }
}
