/*
 * Listens for enterprise customer service events and acts only on banner list changes; every other
 * callback is empty. Each of the four banner callbacks logs a description of the raw bytes under
 * one tag. The two merged personal callbacks also make the WebNavigator singleton mark a banner
 * list request, one for the plain list and one for the KF list.
 */
package com.tencent.wework.enterprisecustomerservice

import com.tencent.wework.common.utils.WwUtil
import com.tencent.weworklocal.foundation.observer.IEnterpriseCustomerServiceObserver
import unnamed.Logger
import unnamed.WebNavigator

private const val TAG = "EnterpriseCustomerServiceServerMessageListToolsPanelHelper"

class ServerMessageListObserver : IEnterpriseCustomerServiceObserver {

    override fun OnMyCustomerStatChange(oldState: Int, newState: Int) {}

    override fun OnMyAdminServiceGroupsChanged() {}

    override fun OnServiceGroupListChanged() {}

    override fun OnCustomerListChange() {}

    override fun OnCustomerStaffListChange() {}

    override fun OnCorpRightBannerListChange(bannerList: ByteArray?) {
        Logger.log(TAG, "OnCorpRightBannerListChange", WwUtil.describeBytes(bannerList))
    }

    override fun OnMergedPersonalRightBannerListChange(bannerList: ByteArray?) {
        Logger.log(TAG, "OnMergedPersonalRightBannerListChange", WwUtil.describeBytes(bannerList))

        // The bytes are only logged, never parsed; the mark is the only other effect.
        WebNavigator.getInstance().markRequestForeignerWorkBannerList()
    }

    override fun OnKFCorpRightBannerListChange(bannerList: ByteArray?) {
        Logger.log(TAG, "OnKFCorpRightBannerListChange", WwUtil.describeBytes(bannerList))
    }

    override fun OnKFMergedPersonalRightBannerListChange(bannerList: ByteArray?) {
        Logger.log(TAG, "OnKFMergedPersonalRightBannerListChange", WwUtil.describeBytes(bannerList))

        WebNavigator.getInstance().markRequestKFForeignerWorkBannerList()
    }

    override fun OnQuickReplyListChange(quickReplyList: Array<String?>?, passive: Boolean) {}

    override fun OnQuickReplyV2ListChange(passive: Boolean) {}
}
