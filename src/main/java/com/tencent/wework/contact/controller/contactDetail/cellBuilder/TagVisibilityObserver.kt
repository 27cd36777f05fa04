/*
 * Reapplies the title width to a tag text view on each observed change. It takes the builder and
 * row data from the owner's outer object; the emitted value only passes through a Boolean cast.
 */
package com.tencent.wework.contact.controller.contactDetail.cellBuilder

import android.widget.TextView
import androidx.lifecycle.Observer

class TagVisibilityObserver<T> constructor(
  private val view: TextView,
  private val owner: CustomerTagShowCallback
) : Observer<T> {
  private fun updateTagText(aBoolean: Boolean?) {
    ContactDetailCellBuilderBase.applyTitleWidth(this.owner.outer.base, this.view, this.owner.outer.detailListData);
  }

  override fun onChanged(aBoolean: T?) {
    updateTagText(aBoolean as Boolean?);
  }
}
