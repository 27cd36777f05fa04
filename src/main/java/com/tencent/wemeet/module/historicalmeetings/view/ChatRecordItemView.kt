/*
 * Horizontal row for one chat record that inflates its binding into itself and exposes the message
 * text and sender name views for callers to fill.
 */
package com.tencent.wemeet.module.historicalmeetings.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import unnamed.ItemChatRecordBinding

@WemeetModule(name = "historical_meetings")
class ChatRecordItemView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attributeSet, defStyle) {

    private val binding = ItemChatRecordBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Set in init so it applies to every constructor overload.
        orientation = HORIZONTAL
    }

    val msgContent
        get() = binding.msgContent

    val msgSenderName
        get() = binding.msgSenderName
}
