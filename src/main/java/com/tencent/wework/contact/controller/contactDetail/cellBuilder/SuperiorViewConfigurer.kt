/*
 * Callback for a TextViewConfig: passes it to configure with a SuperiorTextViewConfigurer that
 * reads detailListData and base back through this object.
 */
package com.tencent.wework.contact.controller.contactDetail.cellBuilder

import unnamed.ContactDetailConfigData
import unnamed.DetailListData
import unnamed.TextViewConfig
import unnamed.configure

class SuperiorViewConfigurer(val detailListData: DetailListData, val base: ContactDetailCellBuilderBase, val configData: ContactDetailConfigData) : Function1<TextViewConfig, Unit> {
    override fun invoke(config: TextViewConfig) {
        configure(config, SuperiorTextViewConfigurer(this))
    }
}
