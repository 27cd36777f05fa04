/*
 * Lets an admin pick an application to add to the help bar. clearLists refills the list with the
 * admin's supported apps. When link data arrives, onLinkDataReceived matches it to one of those
 * apps, builds a single banner item and saves it. FinishCallback closes the screen with RESULT_OK
 * only when the save reports error code 0.
 */
package com.tencent.wework.msg.controller

import android.app.Activity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.wework.msg.model.CustomerServiceToolsPanelHelper
import com.tencent.weworklocal.foundation.callback.ISuccessCallback
import com.tencent.weworklocal.msg.api.HelpBarAddEditLinkData
import unnamed.BaseAppItem
import unnamed.DrawableRes2
import unnamed.toUtf8StringAlt

class HelpBarAdminAddFragment : HelpBarAddFragment() {
    companion object {
        const val TAG = "HelpBarAdminAddFragment"
        /**
         * A null item still yields a row: it gets an empty id, name, home info and image id, the
         * default app icon, and a null appInfo.
         */
        private fun buildItem(item: BaseAppItem?): HelpBarItem {
            val detail: WwOpenapi.WSNewCorpAppDetail = item?.getAppDetail() ?: WwOpenapi.WSNewCorpAppDetail()
            return HelpBarItem(item?.getId()?.toString() ?: "", detail.name?.toUtf8StringAlt() ?: "", detail.homeInfo?.toUtf8String() ?: "", detail.imgid?.toUtf8StringAlt() ?: "", item?.getIconRes() ?: DrawableRes2.default_app_icon).also { helpBarItem ->
                helpBarItem.appInfo = item
            }
        }
    }

    /**
     * After the base class clears the list, it rebuilds it from a copy of the admin app list,
     * keeping only apps the shared supportChecker accepts. refreshList runs once, after all items
     * are added.
     */
    override fun clearLists() {
        super.clearLists()

        CustomerServiceToolsPanelHelper.getInstance().copyAdminAppDetailList()
                .filter {
                    HelpBarAddFragment.supportChecker.isSupported(it.getAppDetail())
                }
                .forEach {
                    addItem(buildItem(it))
                }
        refreshList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onLinkDataReceived(data: HelpBarAddEditLinkData?) {
        if (data == null) {
            return
        }

        // A fromType of 2 switches matching to the mini-app appid and takes the URL from
        // parcel.path instead of linkUrl.
        val isMiniApp: Boolean = data.fromType == 2
        // Only the first matching app is used. If none matches, nothing is saved and the screen
        // stays open.
        CustomerServiceToolsPanelHelper.getInstance().copyAdminAppDetailList()?.firstOrNull {
            if (isMiniApp) {
                data.parcel?.appid == it.getAppDetail()?.wxaInfo?.appid
            } else {
                // Non-mini-app links carry a numeric app id as text, which is parsed and compared
                // with the item id.
                it.id == WwUtil.parseLong(data.parcel.appid)
            }
        }?.let { item ->
            val url: String = if (isMiniApp) data.parcel.path else data.linkUrl
            val bannerItem: WwCustomer.BannerItem? = CustomerServiceToolsPanelHelper.generateBannerItem(item.getAppDetail(), data.title, url, false)
            // When generateBannerItem returns null, no save happens and the callback never runs.
            bannerItem?.let {
                CustomerServiceToolsPanelHelper.saveBannerList(context, listOf(it), true, false, FinishCallback(isMiniApp, data, this))
            }
        }
    }

    /**
     * Holds the fragment so it can finish it after the save. Any non-zero error code leaves the
     * screen open with no result set.
     */
    class FinishCallback(isMiniApp: Boolean, data: HelpBarAddEditLinkData, private val fragment: HelpBarAdminAddFragment) : ISuccessCallback {
        override fun onResult(errorCode: Int) {
            if (errorCode == 0) {
                fragment.activity?.setResult(Activity.RESULT_OK)
                fragment.finish()
            }
        }
    }
}
