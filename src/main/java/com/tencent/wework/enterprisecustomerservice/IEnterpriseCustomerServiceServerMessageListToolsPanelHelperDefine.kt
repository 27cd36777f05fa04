/*
 * Holds the customer-info row model for the tools panel: an ActionData subclass carrying a user, a
 * view type, a detail record and a growing list of tag items. Its image and title-icon setters
 * write into fields inherited from ActionData.
 */
package com.tencent.wework.enterprisecustomerservice

import com.tencent.wework.customerservice.api.CustomerTagItem
import com.tencent.wework.foundation.model.pb.AppletAttrProto
import com.tencent.weworklocal.foundation.model.User
import unnamed.ActionData
import unnamed.DetailListData

interface IEnterpriseCustomerServiceServerMessageListToolsPanelHelperDefine {

    class CustomerInfo : ActionData() {

        var user: User? = null
        /**
         * Defaults to 0, the ordinal of ViewType.CONTENT; it is kept apart from the itemType set
         * in init.
         */
        var viewType: Int = 0
        var info: DetailListData? = null
        val tagItems: MutableList<CustomerTagItem> = arrayListOf()

        init {
            itemType = ViewType.CONTENT.ordinal
            setItemFlag(1)
        }

        /**
         * Appends rather than replaces, so repeated calls keep duplicate tags.
         */
        fun addTagItems(tagItems: List<CustomerTagItem>) {
            this.tagItems.addAll(tagItems)
        }

        /** The remark picture's url, kept in the photo slot of ActionData. */
        val imageUrl: String?
            get() = photo

        fun setImage(url: String?, size: Int) {
            setPhotoUrl(url, size)
        }

        /** The icon shown beside the title (a verified mark); 0 shows none. */
        fun setTitleIcon(iconRes: Int) {
            this.iconRes = iconRes
        }

        /**
         * Returns null when no detail record has been set.
         */
        fun getAttrInfo(): AppletAttrProto.AttrInfo? {
            return info?.attrInfo
        }

        enum class ViewType {
            CONTENT, HEADER, LABLE_CONTENT, ADDRESS_CONTENT, IMAGE_REMARK_CONTENT, URL_CONTENT, APP_CONTENT
        }
    }
}
