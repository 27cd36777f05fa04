/*
 * Shows a customer entry from the shared whitelist and lets the current user remove it. The remove
 * button launches a coroutine on a main-thread scope that the activity owns. That coroutine checks
 * the customer and sharer ids and the caller's right to remove. It then suspends on
 * WhiteSharedListOperator.removeUser, and on success passes the item to the callback and finishes.
 * onDestroy cancels the scope.
 */
package com.tencent.wework.contact.blacklist.profile

import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.tencent.wework.common.model.FriendAddType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.contact.blacklist.model.BlackListContactItem
import com.tencent.wework.contact.blacklist.shared.WhiteSharedListOperator
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import com.tencent.wework.login.api.IAccount
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import unnamed.BaseStringUtil
import unnamed.CallbackHolder
import unnamed.R
import unnamed.ResultCallback6

class WhiteCustomerSharedListProfileActivity : BaseCustomerSharedListProfileActivity() {

    companion object {

        private const val TAG = "WhiteCustomerSharedListProfileActivity"

        fun createIntent(
            context: Context,
            item: BlackListContactItem,
            isCorpBlackOpen: Boolean,
            intentCallBack: ResultCallback6<BlackListContactItem>
        ): Intent {
            return Intent(context, WhiteCustomerSharedListProfileActivity::class.java).apply {
                putExtra("extra_key_black_list_user", item)
                putExtra("extra_key_black_list_is_corp_black_open", isCorpBlackOpen)
                putExtra("extra_key_black_list_intent_callback", CallbackHolder.create(intentCallBack))
            }
        }
    }

    /**
     * MainScope dispatches on the main thread, so removeUser's calls to intentCallBack and finish
     * run there.
     */
    private val scope = MainScope() + CoroutineName("WhiteCustomerSharedListProfileActivity")

    override fun styleRemoveButton(view: TextView) {
        view.setText(WwUtil.getResourceText(R.string.white_shared_list_profile_remove_customer))
        view.setOnClickListener {
            // Each tap launches its own coroutine in scope.
            scope.launch {
                removeUser()
            }
        }
    }

    override fun initExtraViews() {
        val remove = findViewById<ConfigurableTextView>(R.id.blackListRemoveTips)
        remove.text = BaseStringUtil.getString(R.string.white_shared_list_profile_remove_tips)
    }

    override fun onDestroy() {
        // Cancelling before super.onDestroy stops any removal coroutine still running in scope.
        scope.cancel()
        super.onDestroy()
    }

    override fun getFriendAddType(): FriendAddType {
        return FriendAddType(163)
    }

    private suspend fun removeUser() {
        // A missing customer or sharer id ends the removal silently, with no message and without
        // finishing.
        val remoteId = item?.contactItem?.user?.remoteId
            ?: return
        val shareUserId = item?.shared?.user?.remoteId
            ?: return

        // Only an admin or the user who shared the entry may remove it
        if (!IEnterpriseMgr.get().isCurrentEnterpriseAdmin &&
            shareUserId != IAccount.get().currentVid) {
            // Non-admins who did not share the entry are turned away without any feedback.
            return
        }

        // Suspends until the operator reports success as a Boolean, using this activity as its
        // context.
        val result =
            WhiteSharedListOperator.removeUser(this, remoteId)
        // On failure the activity stays open and the callback is not called.
        if (!result) {
            return
        }

        intentCallBack?.onResult(item)
        finish()
    }
}
