/*
 * Observer for the remark row's saving LiveData. On every change it reapplies the content width to
 * the row's title; the value is only cast to Boolean, so a non-Boolean value throws.
 */
package com.tencent.wework.contact.controller.contactDetail.cellBuilder

import androidx.lifecycle.Observer
import com.tencent.wework.common.views.CommonItemView

class RemarkTitleRefreshObserver<T> constructor(
  private val outer: RemarkCellItemLambda,
  private val item: CommonItemView
) : Observer<T> {
  private fun updateTitle(aBoolean: Boolean?) {
    this.outer.outer.base.applyContentWidth(this.item.titleView, this.outer.outer.detailListData);
  }

  override fun onChanged(aBoolean: T?) {
    updateTitle(aBoolean as Boolean?);
  }
}
