/*
 * Fills a common cell's item data with the title and the current text held in a shared reference.
 * It then configures this cell's own item data with a CommonCellItemLambda, which keeps this
 * object as its outer link for the later view binding.
 */
package com.tencent.wework.contact.controller.contactDetail.cellBuilder

import com.tencent.wework.common.list.datalist.celldata.CommonItemCellData
import kotlin.jvm.internal.Ref
import unnamed.CommonItemData
import unnamed.DetailListData
import unnamed.ContactDetailConfigData
import unnamed.configure

class CommonCellDataLambda(
  private val thisApply: CommonItemCellData,
  val detailListData: DetailListData,
  private val title: String,
  private val content: Ref.ObjectRef<*>,
  val base: ContactDetailCellBuilderBase,
  val configData: ContactDetailConfigData
) :
  Function1<CommonItemData, Unit> {
  override fun invoke(commonItemData: CommonItemData): Unit {
    commonItemData.title = this.title;
    val ref = this.content;
    val refValue = ref.element;
    // The reference is read when invoke runs, so the latest element is used; a null element gives
    // null content, and a non-CharSequence element throws on the cast.
    commonItemData.content = refValue as CharSequence?;
    thisApply.getItemData().configure(CommonCellItemLambda(this));
  }
}
