/*
 * Holds the remark row's data, its display flags and the builder. When applied to item data, it
 * attaches a RemarkCellItemLambda that reads these flags while binding the view.
 */
package com.tencent.wework.contact.controller.contactDetail.cellBuilder

import unnamed.CommonItemData
import unnamed.DetailListData
import unnamed.configure

class RemarkCellDataLambda(
  val detailListData: DetailListData,
  val isNoRemark: Boolean,
  val isHideRightIcon: Boolean,
  val isHasPhone: Boolean,
  val base: ContactDetailCellBuilderBase
) :
  Function1<CommonItemData, Unit> {
  override fun invoke(commonItemData: CommonItemData): Unit {
    commonItemData.configure(RemarkCellItemLambda(this));
  }
}
