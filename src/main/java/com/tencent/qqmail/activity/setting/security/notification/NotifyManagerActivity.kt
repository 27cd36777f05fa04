/*
 * Shows the notification folder settings screen for one mail account. createIntent stores the
 * account id under the same key that onCreate reads back, and onCreate places a new settings
 * fragment for that id into the container from getContainerId.
 */
package com.tencent.qqmail.activity.setting.security.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.tencent.qqmail.fragment.base.BaseFragmentActivity
import com.tencent.qqmail.maillist.fragment.NotificationFolderSettingFragment
import unnamed.QMActivityManager
import unnamed.ViewIds

// 通知管理 Activity
class NotifyManagerActivity : BaseFragmentActivity() {

    companion object {
        const val TAG: String = "NotificationManagerActivity"

        private val ARG_ACCOUNTID = "accountId"
        private val ARG_FROM = "from"

        /**
         * Exposes the private extra key so other code can read or write the same extra.
         */
        fun getArgAccountId(): String {
            return ARG_ACCOUNTID
        }

        fun getArgFrom(): String {
            return ARG_FROM
        }

        fun createIntent(context: Context, accountId: Int): Intent {
            val intent = Intent(context, NotifyManagerActivity::class.java)
            intent.putExtra(getArgAccountId(), accountId)
            return intent
        }
    }

    override val themeId: Int
        get() {
            // Asks the shared manager for the theme each time the property is read.
            return QMActivityManager.shareInstance().getThemeId()
        }

    override fun getContainerId(): Int {
        return ViewIds.fragment_container
    }

    private var accountId = 0

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to 0 when the intent carries no account id extra.
        accountId = getIntent().getIntExtra(ARG_ACCOUNTID, 0)
        val fragment = NotificationFolderSettingFragment(accountId)
        val transaction = getSupportFragmentManager().beginTransaction()
        // Replace removes any fragment already in the container, such as one restored after
        // recreation, so only the new one remains.
        transaction.replace(getContainerId(), fragment, fragment.javaClass.simpleName)
        transaction.commit()
    }
}
