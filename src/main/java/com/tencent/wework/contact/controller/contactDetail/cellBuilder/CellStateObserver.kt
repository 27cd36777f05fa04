/*
 * Observer that resets the item's main info width from the configurer's detail through
 * applyTitleWidth on every change, ignoring the value.
 */
package com.tencent.wework.contact.controller.contactDetail.cellBuilder

import androidx.lifecycle.Observer
import unnamed.CommonListItemModel

class CellStateObserver(
    private val configurer: CommonCellDataConfigurer,
    private val item: CommonListItemModel
) : Observer<Boolean?> {
    override fun onChanged(aBoolean: Boolean?) {
        item.mainInfoWidth = configurer.base.applyTitleWidth(null, configurer.dataInlined)
    }
}
