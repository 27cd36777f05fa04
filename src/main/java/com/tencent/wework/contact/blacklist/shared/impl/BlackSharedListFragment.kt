/*
 * Fills in the shared blacklist screen on top of BaseSharedListFragment: the empty state, the add
 * button (opens the share settings screen) and item status changes (open the customer's profile
 * screen). Tapping an item opens a bottom action sheet, but only for an admin or for the member
 * who shared that customer. When the sheet reports a confirmed choice, BlacklistActionCallback
 * sends an anti-spam blacklist operation through CrmRoomService. If the server answers with code
 * 0, BlacklistResultCallback records a statistic and passes the item to the base class's
 * itemResultCallback. Both callbacks are inner classes, so they keep the fragment and read its
 * itemResultCallback only when a result arrives.
 */
package com.tencent.wework.contact.blacklist.shared.impl

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.EmptyView
import com.tencent.wework.contact.blacklist.model.BlackListContactItem
import com.tencent.wework.contact.blacklist.profile.BlackCustomerSharedListProfileActivity
import com.tencent.wework.contact.blacklist.setting.impl.BlackShareListSettingActivity
import com.tencent.wework.contact.blacklist.shared.BaseSharedListFragment
import com.tencent.wework.contact.blacklist.shared.BaseSharedListViewModel
import com.tencent.wework.contact.blacklist.view.ShareBlackListBottomActionActivity
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback
import com.tencent.weworklocal.foundation.logic.CrmRoomService
import unnamed.AccountProvider
import unnamed.BaseStringUtil
import unnamed.BlacklistListViewModel
import unnamed.DrawableRes
import unnamed.EnterpriseMgrProvider
import unnamed.Logger
import unnamed.BaseResultCallback
import unnamed.ResultCallback
import unnamed.StringRes

class BlackSharedListFragment : BaseSharedListFragment() {
    override fun onEmptyViewReady(emptyView: EmptyView) {
        emptyView.setEmptyImage(WwUtil.getDrawable(DrawableRes.icon_book_white_gb_big))
        emptyView.setDescText(BaseStringUtil.getString(StringRes.blacklist_blacklist_empty_desc))
    }

    override fun onAddClicked(context: Activity) {
        WwUtil.startActivity(context, BlackShareListSettingActivity.createIntent(context))
    }

    override fun onItemStatusChanged(customerSharedListItem: BlackListContactItem, isShared: Boolean) {
        // requireContext throws IllegalStateException if the fragment is not attached at this
        // point.
        val context = requireContext()
        // The profile screen receives the item, its shared flag and the base class's
        // itemResultCallback.
        WwUtil.startActivity(context, BlackCustomerSharedListProfileActivity.createIntent(context, customerSharedListItem, isShared, itemResultCallback))
    }

    override fun getTopBarButtonText(): String = BaseStringUtil.getString(StringRes.share_black_list_title)

    override fun onItemClicked(customerItem: BlackListContactItem) {
        // The base handling runs on every tap, before and regardless of the permission check
        // below.
        super.onItemClicked(customerItem)

        // The callback is built on every tap, but it is only handed on if the sheet is opened.
        val itemCallback = BlacklistActionCallback(customerItem)
        // Only an admin or the member who shared the customer may act on it
        takeIf {
                    // If the item has no sharing user, the let yields null, and null == true is
                    // false, so a non-admin gets no sheet.
                    EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin
                            || customerItem.shared.user?.let { user -> user.remoteId == AccountProvider.get().currentVid } == true
                }
                ?.let { fragment ->
                    val context = fragment.requireContext()
                    // An admin sees the remove-user title; a non-admin sharer gets an empty title.
                    val title = when {
                        EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin -> BaseStringUtil.getString(StringRes.blacklist_admin_remove_user)
                        else -> ""
                    }
                    WwUtil.startActivityFromFragment(fragment, ShareBlackListBottomActionActivity.createIntent(
                        context,
                        title,
                        BaseStringUtil.getString(StringRes.blacklist_cancel_share),
                        BaseStringUtil.getString(StringRes.cancel),
                        itemCallback
                    ))
                }
    }

    override fun createViewModel(): BaseSharedListViewModel =
            (ViewModelProvider(this).get(BlacklistListViewModel::class.java))

    companion object {
        const val TAG = "BlackSharedListFragment"
    }

    /**
     * Holds the tapped item so the request and the list update refer to the same customer.
     */
    inner class BlacklistActionCallback(private val customerItem: BlackListContactItem) : BaseResultCallback<Boolean>() {

        override fun onResult(res: Boolean?) {
            super.onResult(res)
            // A null or false result, such as a dismissed sheet, sends no request.
            res
                    ?.takeIf { it }
                    ?.let {
                        val req = WwCrmRoom.OprCrmAntiSpamBlackListReq()
                        // Example: an admin confirming sends oprType 4; the sharing member sends
                        // 2.
                        req.oprType = when {
                            EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin -> 4
                            else -> 2
                        }
                        // The request carries a one-element id array, or null when the contact has
                        // no user.
                        req.blacklistVid = customerItem.contactItem.user?.let { user -> longArrayOf(user.remoteId) }
                        // The request object is passed on so the response log can name its
                        // oprType.
                        CrmRoomService.getService().OprCrmAntiSpamBlackList(req, BlacklistResultCallback(req))
                    }
        }


        inner class BlacklistResultCallback(private val req: WwCrmRoom.OprCrmAntiSpamBlackListReq) : ICommonPbDataCallback {
            override fun onResult(code: Int, msg: String?, data: ByteArray?) {
                // Every response is logged with its op type and code, whether it succeeded or
                // failed.
                Logger.log("BaseSharedListFragment", "OprCrmAntiSpamBlackList optype", req.oprType, "error code ", code)

                // Any non-zero code ends here, with no statistic and no list update.
                if (code == 0) {
                    if (EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin) {
                        // The reported key depends on whether an admin or a member removed the
                        // customer.
                        SS.report(79503294, "gxhmd_glyyc_khs", 1)
                    } else {
                        SS.report(79503294, "gxhmd_cyyc_khs", 1)
                    }
                    // Passes the removed item back so the base list can update it.
                    itemResultCallback.onResult(customerItem)
                }

            }
        }
    }
}
