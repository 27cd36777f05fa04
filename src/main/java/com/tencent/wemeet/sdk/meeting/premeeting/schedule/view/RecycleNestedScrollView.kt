/*
 * A NestedScrollView that measures its child with the parent's own width and height specs, instead
 * of the usual unbounded height.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.core.widget.NestedScrollView

import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "app")
class RecycleNestedScrollView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, style: Int = 0) :
    NestedScrollView(ctx, attrs, style){

    // Measures the child with the parent's specs as given, ignoring margins and used space
    override fun measureChildWithMargins(
        child: View?,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ) {
        // The child receives the parent's height mode and size, so its height can be bounded.
        child?.measure(parentWidthMeasureSpec,parentHeightMeasureSpec)
    }
}
