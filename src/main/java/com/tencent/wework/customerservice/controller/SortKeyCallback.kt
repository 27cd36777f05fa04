/*
 * Callback that does nothing: the content view it receives is left unchanged.
 */
package com.tencent.wework.customerservice.controller

import unnamed.ItemContentView

object SortKeyCallback : Function1<ItemContentView, Unit> {
    override fun invoke(contentView: ItemContentView) {
    }
}
