/*
 * Fills in the shared whitelist screen on top of BaseSharedListFragment, with its own empty text,
 * settings screen and profile screen. Removing an item works differently from the blacklist
 * screen: a tap launches a coroutine in a fragment-owned MainScope, checks permission, and calls
 * WhiteSharedListOperator.removeUser. Only if that call returns true does it pass the item to
 * itemResultCallback. onDestroy cancels the scope, so work still running is stopped before it can
 * update the list.
 */
package com.tencent.wework.contact.blacklist.shared.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.EmptyView
import com.tencent.wework.contact.blacklist.model.BlackListContactItem
import com.tencent.wework.contact.blacklist.profile.WhiteCustomerSharedListProfileActivity
import com.tencent.wework.contact.blacklist.setting.impl.WhiteShareListSettingActivity
import com.tencent.wework.contact.blacklist.shared.BaseSharedListFragment
import com.tencent.wework.contact.blacklist.shared.BaseSharedListViewModel
import com.tencent.wework.contact.blacklist.shared.WhiteSharedListOperator
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import unnamed.AccountProvider
import unnamed.BaseStringUtil
import unnamed.DrawableRes
import unnamed.EnterpriseMgrProvider
import unnamed.StringRes
import unnamed.WhitelistListViewModel

class WhiteSharedListFragment : BaseSharedListFragment() {
    override fun onEmptyViewReady(emptyView: EmptyView) {
        emptyView.setEmptyImage(WwUtil.getDrawable(DrawableRes.icon_book_white_gb_big))
        emptyView.setDescText(BaseStringUtil.getString(StringRes.white_from_customer_empty_desc))
    }

    override fun onAddClicked(context: Activity) {
        WwUtil.startActivity(context, WhiteShareListSettingActivity.createIntent(context))
    }

    override fun onItemStatusChanged(item: BlackListContactItem, isShared: Boolean) {
        // If the fragment is detached, nothing opens and no exception is thrown.
        val context = context ?: return
        WwUtil.startActivity(context, WhiteCustomerSharedListProfileActivity.createIntent(context, item, isShared, itemResultCallback))
    }

    override fun getTopBarButtonText(): String = BaseStringUtil.getString(StringRes.share_white_list_title)

    /**
     * super.onItemClicked is not called here, so the base tap handling does not run.
     */
    override fun onItemClicked(customerItem: BlackListContactItem) {
        scope.launch {
            // The context is read when the coroutine starts; a detached fragment ends the removal
            // at once.
            val context = context ?: return@launch

            // A contact without a user, or an item without a sharing user, is left alone.
            val user = customerItem.contactItem.user ?: return@launch
            val shareUser = customerItem.shared.user ?: return@launch

            // Only an admin or the member who shared the customer may remove it
            if (!EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin
                    && shareUser.remoteId != AccountProvider.get().currentVid) {
                return@launch
            }

            // The removal targets the contact's remoteId, not the sharer's.
            val success = WhiteSharedListOperator.removeUser(context, user.remoteId)
            // A fragment destroyed while the removal ran gets no list update.
            ensureActive()

            // A failed removal leaves the list as it is.
            if (!success) {
                return@launch
            }

            // The callback is read only after removal succeeds, so it is the fragment's current
            // value.
            val itemCallback = itemResultCallback
            itemCallback.onResult(customerItem)
        }

    }

    override fun createViewModel(): BaseSharedListViewModel =
            (ViewModelProvider(this).get(WhitelistListViewModel::class.java))

    companion object {
        // Builds an intent for BaseContentActivity that names this fragment class, so that
        // activity hosts it.
        fun createIntent(context: Context): Intent {
            return BaseContentActivity.obtainIntent(context, WhiteSharedListFragment::class.java.name)
        }
    }

    /**
     * MainScope runs launches on the main dispatcher with a SupervisorJob, so one failed removal
     * does not cancel the others. This property is set when the fragment is constructed, so it
     * exists before any tap.
     */
    private val scope: CoroutineScope = MainScope() + CoroutineName("WhiteSharedListFragment")

    override fun onDestroy() {
        super.onDestroy()
        // After cancel, a removal still in progress stops at ensureActive and never reaches
        // itemResultCallback.
        scope.cancel()
    }
}
