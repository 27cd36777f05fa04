package com.tencent.wework.contact.controller.contactDetail.cellBuilder

import android.view.View

class CommonCellLongClickListener constructor(private val outer: CommonCellItemLambda) :
  View.OnLongClickListener {
  /**
   * The result of onItemLongClicked decides whether the long press counts as consumed.
   */
  override fun onLongClick(v: View?): Boolean {
    return outer.outer.base.onItemLongClicked(outer.outer.detailListData);
  }
}
