/*
 * Hosts the shared customer block-list screen: during initView the activity hides its own top bar
 * and adds a BlackSharedListFragment into the base content view, so the fragment supplies all
 * visible content.
 */
package com.tencent.wework.contact.blacklist

import android.content.Context
import android.content.Intent
import android.view.View
import com.tencent.wework.common.controller.CommonActivity
import com.tencent.wework.contact.blacklist.shared.impl.BlackSharedListFragment
import unnamed.LayoutRes11

class CustomerBlackListActivity : CommonActivity() {
    companion object {
        private const val TAG = "CustomerBlackListActivity"

        fun createIntent(context: Context) = Intent(context, CustomerBlackListActivity::class.java)
    }

    override fun baseContentLayout() = LayoutRes11.customerBlackListActivity

    override fun initView() {
        super.initView()
        topBar.visibility = View.GONE
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(
            baseContentView.id,
            BlackSharedListFragment(),
            "BlackSharedListFragment"
        )
        // Commits even if the activity state was already saved, in which case this fragment add
        // can be lost on restore.
        transaction.commitAllowingStateLoss()
    }

    override fun logTag(): String {
        return TAG
    }

}
