/*
 * Sets 4 dp padding on a view's left, right and bottom edges, leaving the top at zero.
 */
package com.tencent.wework.customerservice.controller

import android.view.View
import com.tencent.wework.common.utils.WwUtil

object ViewPaddingApplier : Function1<View, Unit> {

    override fun invoke(view: View) {
        view.setPadding(WwUtil.dipToPx(4.0f), 0, WwUtil.dipToPx(4.0f), WwUtil.dipToPx(4.0f))
    }

}
