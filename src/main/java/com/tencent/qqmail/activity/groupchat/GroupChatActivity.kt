/*
 * Hosts one GroupChatFragment for a given account and mail. createIntent writes the account id,
 * mail id and type into the intent extras. onCreate reads them back through readIntentExtras,
 * builds the fragment from the account and mail ids, and adds it to the container returned by
 * getFragmentContainerId.
 */
package com.tencent.qqmail.activity.groupchat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.tencent.qqmail.fragment.base.BaseFragmentActivity
import unnamed.ActivityTracker2
import unnamed.IdRes12

class GroupChatActivity : BaseFragmentActivity() {

    private var accountid: Int = 0
    private var mailid: Long = 0L
    private var type: Int = TYPE_GROUP_CHAT

    override fun getFragmentContainerId(): Int {
        return IdRes12.fragment_container
    }

    override fun getActivityTrackId(): Int {
        return ActivityTracker2.getInstance().getTrackId()
    }

    /**
     * Extras that are absent fall back to 0 for both ids and to TYPE_GROUP_CHAT for the type, so
     * an intent not built by createIntent still produces a fragment.
     */
    private fun readIntentExtras() {
        accountid = intent.getIntExtra(ARG_ACCOUNTID, 0)
        mailid = intent.getLongExtra(ARG_MAIL_ID, 0)
        type = intent.getIntExtra(ARG_TYPE, TYPE_GROUP_CHAT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fields must be filled before the fragment is built, because the fragment receives
        // their values in its constructor.
        readIntentExtras()

        val fragment: GroupChatFragment = if(type == TYPE_GROUP_CHAT) {
            GroupChatFragment(accountid, mailid)
        }else {
            GroupChatFragment(accountid, mailid)
        }
        with(supportFragmentManager.beginTransaction()) {
            // The tag is the fragment's simple class name, "GroupChatFragment", which lets the
            // fragment manager find it again by tag.
            add(getFragmentContainerId(), fragment, fragment.javaClass.simpleName)
            commit()
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context,
                         accountid: Int,
                         mailid: Long): Intent {
            val intent = Intent(context, GroupChatActivity::class.java)
            // putExtra returns the same Intent, so the chained calls all write into intent. The
            // type is always set to the group chat value here.
            intent.putExtra(accountIdKey, accountid)
                .putExtra(mailIdKey, mailid)
                .putExtra(typeKey,groupChatType)
            return intent
        }

        private const val ARG_ACCOUNTID = "accountid"
        private const val ARG_MAIL_ID = "mailid"
        private const val ARG_TYPE = "type"
        private const val TYPE_GROUP_CHAT = 1
        /**
         * These getters expose the private keys and type value so other code can read or write the
         * same extras.
         */
        val accountIdKey get() = ARG_ACCOUNTID
        val mailIdKey get() = ARG_MAIL_ID
        val typeKey get() = ARG_TYPE
        val groupChatType get() = TYPE_GROUP_CHAT
    }


}
