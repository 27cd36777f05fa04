/*
 * A grid layout manager for moment images that changes only the default child layout params.
 * Children without their own params get a fixed size of 100 dp by 100 dp, converted to pixels
 * through WwUtil.dpToPx.
 */
package com.tencent.wework.moments.views

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.wework.common.utils.WwUtil

class MomentsImageGridLayoutManager : GridLayoutManager {
    constructor(context: Context, spanCount: Int) : super(context, spanCount)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) :
        super(context, attrs, defStyleAttr, defStyleRes)

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return GridLayoutManager.LayoutParams(WwUtil.dpToPx(100.0f), WwUtil.dpToPx(100.0f))
    }
}
