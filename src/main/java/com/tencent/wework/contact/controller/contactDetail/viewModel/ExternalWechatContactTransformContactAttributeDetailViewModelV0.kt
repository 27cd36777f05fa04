/*
 * Makes this detail page report code 1 wherever the parent would report 100, for both the friend
 * type code and the attribute.
 */
package com.tencent.wework.contact.controller.contactDetail.viewModel

open class ExternalWechatContactTransformContactAttributeDetailViewModelV0 : ExternalWechatContactDetailViewModelV0() {
    override fun getFriendTypeCode(): Int {
        return normalizeSource(super.getFriendTypeCode())
    }

    override fun getAttribute(): Int {
        return normalizeSource(super.getAttribute())
    }

    companion object {
        /**
         * Example: 100 becomes 1, while 101 stays 101.
         */
        fun normalizeSource(code: Int): Int {
            if (code == 100) return 1
            return code
        }
    }
}
