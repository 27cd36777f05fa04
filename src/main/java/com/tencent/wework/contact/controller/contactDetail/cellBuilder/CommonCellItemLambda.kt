/*
 * Binds a common cell's view by installing a long-press listener that reaches the builder through
 * outer, then letting the builder bind the view with the stored config data.
 */
package com.tencent.wework.contact.controller.contactDetail.cellBuilder

import com.tencent.wework.common.views.CommonItemView

class CommonCellItemLambda constructor(val outer: CommonCellDataLambda) :
  Function1<CommonItemView, Unit> {
  override fun invoke(itemView: CommonItemView): Unit {
    itemView.setOnLongClickListener(CommonCellLongClickListener(this));
    this.outer.base.bindCommonItemView(itemView, this.outer.configData);
  }
}
