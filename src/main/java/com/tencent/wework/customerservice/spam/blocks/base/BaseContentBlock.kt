/*
 * Joins BaseBlock's view, display-mode and interaction handling with ContentBlockInterface, and
 * adds only the three standard view constructors.
 */
package com.tencent.wework.customerservice.spam.blocks.base

import android.content.Context
import android.util.AttributeSet
import unnamed.ContentBlockInterface

abstract class BaseContentBlock : BaseBlock, ContentBlockInterface {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

}
