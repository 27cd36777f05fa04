/*
 * Implements ApiContactHeadEngine by passing loadImage's arguments, in the same order, to the
 * CalendarService2 instance fetched on each call, and returning its BitmapDrawable unchanged.
 */
package com.tencent.wework.impl

import android.graphics.drawable.BitmapDrawable
import com.tencent.wework.common.utils.ApiContactHeadEngine
import unnamed.CalendarService2
import unnamed.ImageLoadCallback

class ImplApiContactHeadEngine : ApiContactHeadEngine {
    override fun loadImage(obj: Any?, isCicle: Boolean, isYellowPage: Boolean, md5: ByteArray?, callback: ImageLoadCallback?): BitmapDrawable {
        return CalendarService2.getInstance().loadImage(obj, isCicle, isYellowPage, md5, callback)
    }
}
