/*
 * Singleton observer of the customer service tool service that forwards only quick-reply V2 list
 * changes to a single optional listener. Every other observer callback here has an empty body.
 * Callers pair registerObserver with unregisterObserver, and setListener replaces any earlier
 * listener instead of adding another.
 */
package unnamed

import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import com.tencent.weworklocal.foundation.observer.IEnterpriseCustomerServiceObserver

object CustomerReplyManager : IEnterpriseCustomerServiceObserver {

    private val TAG = "CustomerReplyManager"

    /**
     * Holds a single listener. While it is null, quick-reply updates are only logged.
     */
    private var listener: QuickReplyListener? = null


    override fun OnCustomerListChange() {

    }

    override fun OnQuickReplyListChange(
        quickReplyList: Array<out String>?,
        passive: Boolean
    ) {

    }

    /**
     * Passes the passive flag to the listener unchanged after logging it.
     */
    override fun OnQuickReplyV2ListChange(
        passive: Boolean
    ) {
        Logger2.log(TAG, "reply data update: ", passive)
        listener?.onQuickReplyChanged(passive)
    }

    override fun OnMyCustomerStatChange(
        prevStat: Int,
        newStat: Int
    ) {

    }

    override fun OnCustomerStaffListChange() {

    }

    override fun OnMyAdminServiceGroupsChanged() {

    }

    override fun OnServiceGroupListChanged() {

    }

    override fun OnCorpRightBannerListChange(banners: ByteArray?) {

    }

    override fun OnKFCorpRightBannerListChange(banners: ByteArray?) {

    }

    override fun OnMergedPersonalRightBannerListChange(banners: ByteArray?) {

    }

    override fun OnKFMergedPersonalRightBannerListChange(banners: ByteArray?) {

    }

    /**
     * 监听 quickReply 变化
     */
    interface QuickReplyListener {
        fun onQuickReplyChanged(
            passive: Boolean,
        )
    }

    /**
     * Overwrites the current listener, so only the most recently set one is notified.
     */
    fun setListener(listener: QuickReplyListener) {
        this.listener = listener
    }

    fun clearListener() {
        this.listener = null
    }

    fun unregisterObserver() {
        CustomerServiceToolService.getService().removeObserver(this)
    }

    fun registerObserver() {
        CustomerServiceToolService.getService().addObserver(this)
    }
}
