/*
 * Horizontal row that holds chat send buttons and divides its width among them by weight against a
 * fixed sum of 1. Each add or remove recalculates the weights, so every child gets an equal share
 * that is never more than a quarter of the row.
 */
package com.tencent.wemeet.module.chat.view.sendbutton

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata

@WemeetModule(name = "chat")
class SendButtonContainer @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle), MVVMViewGroup {
    private var callback: Callback? = null

    interface Callback


    init {
        orientation = HORIZONTAL
        weightSum = 1f
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    fun updateChildWeights() {
        val childCount = childCount
        if (childCount == 0) {
            return
        }

        // Dividing by at least 4 limits each share to 0.25. Two children get 0.25 each and leave
        // half the row empty, while five children get 0.2 each.
        val equalWeight = 1f / childCount.coerceAtLeast(4)
        for (i in 0 until childCount) {
            getChildAt(i)?.let {
                (it.layoutParams as LayoutParams).weight = equalWeight
            }
        }
    }

    /**
     * Children inflated from XML start with zero width, so their width comes only from the weight.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return super.generateLayoutParams(attrs).apply {
            width = 0
            height = LayoutParams.WRAP_CONTENT
            weight = 1f / 4f
        }
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        updateChildWeights()
    }

    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        updateChildWeights()
    }

    override val viewModelMetadata = ViewModelMetadata(249992559)
}
