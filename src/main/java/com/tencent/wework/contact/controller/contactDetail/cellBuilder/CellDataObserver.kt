/*
 * Observer that recomputes the item's main info width with the builder's applyTitleWidth on each
 * change, whatever the Boolean value is.
 */
package com.tencent.wework.contact.controller.contactDetail.cellBuilder

import androidx.lifecycle.Observer
import unnamed.CommonListItemModel

class CellDataObserver(
    private val configurer: CommonCellDataConfigurer,
    private val item: CommonListItemModel
) : Observer<Boolean?> {
    override fun onChanged(aBoolean: Boolean?) {
        item.mainInfoWidth = configurer.base.applyTitleWidth(null, configurer.dataInlined)
    }
}
