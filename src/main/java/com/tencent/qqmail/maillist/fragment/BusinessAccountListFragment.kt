/*
 * Builds in code a list of business accounts from the main account's folders, placed below the top
 * bar. Picking an account other than the current default saves it as the default, clears its
 * folder-loaded flag and opens a FolderLoadingFragment for it. initView creates the RecyclerView
 * and passes the adapter a callback that performs this switch.
 */
package com.tencent.qqmail.maillist.fragment

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.qqmail.account.fragment.FolderLoadingFragment
import com.tencent.qqmail.fragment.base.MailFragment
import com.tencent.qqmail.model.mail.QMSettingManager
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.view.QMBaseView
import com.tencent.wework.common.utils.WwUtil

import unnamed.AccountFragment
import unnamed.AccountManager
import unnamed.BusinessAccountAdapter
import unnamed.BusinessAccountInfo
import unnamed.ColorRes18
import unnamed.DimenRes13
import unnamed.DisplayUtil2 as DisplayUtil
import unnamed.ResultCallback14 as ResultCallback1
import unnamed.StringResourceIds

class BusinessAccountListFragment(): MailFragment(false) {

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        topBar.setButton(80, 0, StringResourceIds.topBarButtonText)
        // The cast assumes the fragment's root view is a QMBaseView; any other root throws
        // ClassCastException here.
        val businessListView = view as QMBaseView
        businessListView.setBackgroundColor(resources.getColor(ColorRes18.pageBackground))
        val listVew = RecyclerView(businessListView.context)
        listVew.layoutManager = LinearLayoutManager(businessListView.context)
        businessListView.addView(listVew)
        // addView must come first: before it the RecyclerView has no layout params. The cast
        // assumes the parent supplies FrameLayout params.
        val layoutParams = listVew.layoutParams as FrameLayout.LayoutParams
        layoutParams.setMargins(
            0,
            resources.getDimensionPixelSize(DimenRes13.topBarHeight) + WwUtil.getStatusBarHeight() + DisplayUtil.dpToPx(8),
            0,
            0
        )
        listVew.layoutParams = layoutParams

        val callBack = object : ResultCallback1 {
            override fun onResult(businessAccountInfo: BusinessAccountInfo) {
                // Picking the account that is already the default does nothing, so no reload
                // screen opens.
                if (QMSettingManager.sharedInstance().defaultMailAccountID != businessAccountInfo.accountId) {
                    QMLog.log(
                        4,
                        "BusinessAccountListFragment",
                        "change mainAccount from ${QMSettingManager.sharedInstance().defaultMailAccountID} into ${businessAccountInfo.accountId}"
                    )
                    // The new default is saved with the main account's corpId and the chosen
                    // account's ID before the loading screen starts.
                    QMSettingManager.sharedInstance().setDefaultMailAccountID(
                        businessAccountInfo.mainAccount.corpId,
                        businessAccountInfo.accountId
                    )

                    val accountManager = AccountManager.shareInstance()
                    val oldFragment = accountManager.accountList.getAccountById(businessAccountInfo.accountId)
                    // The flag is reset only when the lookup returns an AccountFragment; any other
                    // result, including null, is skipped.
                    if (oldFragment is AccountFragment) {
                        oldFragment.setFolderLoaded(false)
                    }

                    startFragment(FolderLoadingFragment(businessAccountInfo.accountId))
                }
            }
        }

        // With no main account, the folders expression is null and the adapter receives null.
        listVew.adapter = BusinessAccountAdapter(callBack, AccountManager.shareInstance().accountList.mainAccount?.folders)
    }

}
