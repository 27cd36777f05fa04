/*
 * Fills an empty-state view with the text currently held in the shared ref and with the empty
 * image; the ref is read on each call.
 */
package com.tencent.wework.customerservice.controller

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.EmptyView
import kotlin.jvm.internal.Ref
import unnamed.DrawableRes

class RefreshEmptyCellCallback(
    private val emptyWord: Ref.ObjectRef<String>
) : Function1<EmptyView, Unit> {
    override fun invoke(emptyView: EmptyView) {
        emptyView.setDescText(emptyWord.element)
        emptyView.setEmptyImage(WwUtil.getDrawable(DrawableRes.emptyImage))
    }
}
