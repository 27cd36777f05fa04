/*
 * Shows one mail by turning the extras of its launch intent into a ReadMailFragment. The companion
 * factories write a construct type plus the extras that type needs, and several build on one
 * another, so a later putExtra replaces a key the starting builder already set. When the activity
 * is created, initFromIntent reads every extra into fields and, given a mail-file path, asks for
 * that mail to be loaded. It then picks a fragment constructor by construct type, adds the
 * fragment to the container and sends read statistics.
 */
package com.tencent.qqmail.activity.readmail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.tencent.qqmail.fragment.base.BaseFragmentActivity
import com.tencent.qqmail.model.mail.QMMailProtocolService
import com.tencent.qqmail.model.mail.callback.LoadEmlCallback
import com.tencent.qqmail.model.qmdomain.Mail
import com.tencent.qqmail.subscribe2.model.SubscribeMessage
import com.tencent.qqmail.utilities.osslog.WWOssSetting
import com.tencent.qqmail.utilities.osslog.WeWorkOssDefine
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.statistics.SS
import java.util.concurrent.Callable
import unnamed.AccountManager
import unnamed.ActivityTracker
import unnamed.BusinessAccountFragment
import unnamed.EnterpriseMgrProvider
import unnamed.IdRes12
import unnamed.OssStatHelper
import unnamed.ThreadUtil

/**
 * Main activity for displaying emails
 * Hosts ReadMailFragment to show email content
 */
class ReadMailActivity : BaseFragmentActivity() {

    /**
     * Mail id from the intent, 0 when the extra is missing; subscribe intents store their message
     * id under the same key.
     */
    private var id: Long = 0L

    private var mAccountId = 0

    /**
     * Folder index from the folder extra; search intents overwrite that extra with a fixed value
     * and keep the folder passed to the search under the separate key read into mSearchFolderId.
     */
    private var mFromFolderId = 0
    private var mSearchFolderId = 0

    private var mParentMailId: Long = 0

    private var aggregateType: Long = 0
    /**
     * Null when the extra is absent; most construct types do not hand this array to the fragment
     * directly but wrap it first.
     */
    private var mailIds: LongArray? = null
    private var parentListIds: LongArray? = null
    /**
     * The ids of the list or folder a search ran over, passed to the search fragment as they are,
     * unlike mailIds.
     */
    private var searchMailIds: LongArray? = null

    /**
     * Used by the push and remote-id construct types and as the remote id for a mail-file load.
     */
    private var mRemoteId: String? = null

    private var mSubject: String? = null
    private var mSenderNick: String? = null
    private var mSenderEmail: String? = null

    private var isSysSubscribeConv = false
    private var mSubscribeMessage: SubscribeMessage? = null

    private var mFromPush = false

    /**
     * Set only by a successful mail-file load; when non-null it is handed to whichever fragment
     * was built.
     */
    private var mail: Mail? = null

    private var isFromScheme = false
    private var isCancelFail = false
    private var mFromAttachFolder = false
    private var mFromInquiryMail = false
    private var mIsShowConvList = false

    /**
     * The same container the fragment transaction adds to.
     */
    override fun getContainerId(): Int = IdRes12.fragmentContainer

    /**
     * Taken from the shared ActivityTracker rather than tracked here.
     */
    override fun getCurrentActivityCount(): Int {
        val activityCount = ActivityTracker.shareInstance().getActivityCount()
        return activityCount
    }

    /**
     * Initialize data from intent, add the matching ReadMailFragment and report the read
     */
    fun initFromIntent() {
        // Every extra is read whatever the construct type, so fields the chosen branch does not
        // use just keep their defaults.
        intent.also {
            id = it.getLongExtra(INTENT_KEY_MAIL_ID, 0)

            mFromFolderId = it.getIntExtra(INTENT_KEY_FOLDER_IDX, 0)

            aggregateType = it.getLongExtra(INTENT_KEY_AGGREGATE_TYPE, 0)
            mailIds = it.getLongArrayExtra(INTENT_KEY_MAIL_IDS)

            // Subscribe parameters
            isSysSubscribeConv = it.getBooleanExtra(INTENT_KEY_IS_SYS_SUBSCRIBE_CONV, false)
            mSubscribeMessage = it.getParcelableExtra(INTENT_KEY_IS_SUBSCRIBE_MESSAGE) as SubscribeMessage?

            // Thread list parameters
            mParentMailId = it.getLongExtra(INTENT_KEY_PARENT_MAIL_ID, 0)
            parentListIds = it.getLongArrayExtra(INTENT_KEY_PARENT_LIST_IDS)

            mAccountId = it.getIntExtra(INTENT_KEY_ACCOUNT_ID, 0)
            mSubject = it.getStringExtra(INTENT_KEY_SUBJECT)
            mSenderNick = it.getStringExtra(INTENT_KEY_SENDER_NICK)
            mSenderEmail = it.getStringExtra(INTENT_KEY_SENDER_EMAIL)

            isCancelFail = it.getBooleanExtra(INTENT_KEY_IS_CANCEL_FAIL, false)

            // Search
            mSearchFolderId = it.getIntExtra(INTENT_KEY_IS_SEARCH_FOLDER_ID, 0)
            searchMailIds = it.getLongArrayExtra(INTENT_KEY_IS_SEARCH_MAIL_IDS)

            mRemoteId = it.getStringExtra(INTENT_KEY_IS_REMOTE_ID)

            mFromPush = it.getBooleanExtra(INTENT_KEY_FROM_PUSH, false)

            isFromScheme = it.getBooleanExtra(INTENT_KEY_FROM_SCHEME, false)

            mFromAttachFolder = it.getBooleanExtra(INTENT_KEY_FROM_ATTACH_FOLDER, false)

            mFromInquiryMail = it.getBooleanExtra(INTENT_KEY_FROM_INQUIRY_MAIL, false)
            mIsShowConvList = it.getBooleanExtra(INTENT_KEY_IS_SHOW_CONV_LIST, false)

            // A mail file on this device (a chat's mail card): the mail is read from the file.
            it.getStringExtra(INTENT_KEY_EML_PATH)?.let { path -> loadEml(path) }
        }

        var fragment: ReadMailFragment? = null

        // A missing construct type falls back to AD_SUBSCRIBE, so an intent from createBaseIntent
        // alone takes that branch; an unknown type leaves fragment null, nothing is added, but the
        // statistics below are still sent.
        when (intent.getIntExtra(INTENT_KEY_CONSTRUCT_TYPE, INTENT_KEY_CONSTRUCT_TYPE_AD_SUBSCRIBE)) {
            INTENT_KEY_CONSTRUCT_TYPE_AD_SUBSCRIBE -> {
                // mailIds is wrapped in a Callable given to ThreadUtil.submit, and the fragment
                // receives what submit returns instead of the array; the other wrapping branches
                // do the same.
                val mailIdsProvider = ThreadUtil.submit(Callable { mailIds })
                fragment = ReadMailFragment(mFromFolderId, id, aggregateType, mailIdsProvider)
            }
            INTENT_KEY_CONSTRUCT_TYPE_SUBSCRIBE -> {
                fragment = ReadMailFragment(mailIds, id)
            }
            INTENT_KEY_CONSTRUCT_TYPE_SUBSCRIBE_2 -> {
                fragment = ReadMailFragment(mSubscribeMessage)
            }
            INTENT_KEY_CONSTRUCT_TYPE_CONVERSATION -> {
                val mailIdsProvider = ThreadUtil.submit(Callable { mailIds })
                fragment = ReadMailFragment(mAccountId, mFromFolderId, id, mParentMailId, aggregateType, mailIdsProvider, parentListIds)
            }
            INTENT_KEY_CONSTRUCT_TYPE_SUBJECT -> {
                fragment = ReadMailFragment(mAccountId, mFromFolderId, id, mSubject, mSenderNick, mSenderEmail)
            }
            INTENT_KEY_CONSTRUCT_TYPE_SEARCH -> {
                val mailIdsProvider = ThreadUtil.submit(Callable { mailIds })
                fragment = ReadMailFragment(mAccountId, mFromFolderId, id, searchMailIds, mailIdsProvider)
            }
            INTENT_KEY_CONSTRUCT_TYPE_GROUP -> {
                val mailIdsProvider = ThreadUtil.submit(Callable { mailIds })
                fragment = ReadMailFragment(mAccountId, mFromFolderId, id, mSubject, mSenderNick, mSenderEmail, mailIdsProvider)
            }
            INTENT_KEY_CONSTRUCT_TYPE_GROUP_2 -> {
                val mailIdsProvider = ThreadUtil.submit(Callable { mailIds })
                fragment = ReadMailFragment(mAccountId, mFromFolderId, id, mSubject, mSenderNick, mSenderEmail, mailIdsProvider, isCancelFail)
            }
            INTENT_KEY_CONSTRUCT_TYPE_PUSH -> {
                fragment = ReadMailFragment(mAccountId, mFromFolderId, id, mRemoteId, mSubject, mSenderNick, mSenderEmail,
                        mFromPush, isFromScheme, mFromAttachFolder, mFromInquiryMail)
            }
            INTENT_KEY_CONSTRUCT_TYPE_ONLY_REMOTEID -> {
                fragment = ReadMailFragment(mIsShowConvList)
                // This fragment takes only the conversation-list flag in its constructor; the
                // account and remote id reach it through initByRemoteId, with null as the third
                // argument.
                fragment.initByRemoteId(mAccountId, mRemoteId, null)
            }
        }

        // Copied to a local so Kotlin can smart-cast the mutable property to non-null; a mail that
        // loadSuccess has not stored by this point is not applied.
        val mail = this.mail
        if (mail != null) {
            fragment?.setMail(mail)
        }

        // The later safe calls treat the looked-up account as possibly null, for example when
        // mAccountId kept its default of 0.
        val account = AccountManager.shareInstance().getAccountList().getAccountById(mAccountId)

        // Reads from a business mailbox send two extra items, the second carrying the account's
        // email.
        if (account is BusinessAccountFragment) {
            OssStatHelper.reportItemDefault(WWOssSetting.Bussinessmailbox_readmail.name)
            OssStatHelper.reportItemWithValue(WWOssSetting::class.java, WWOssSetting.Bussinessmailbox_member_readmail.name, account.email)
        }

        // Add ReadMailFragment to current activity container
        fragment?.run {
            val transaction = supportFragmentManager.beginTransaction()
            // Tagged with the runtime class's simple name, so it can later be found by that tag.
            transaction.add(IdRes12.fragmentContainer, this, this::class.java.simpleName)
            transaction.commit()
        }

        // 1 when the account list does not contain the account, otherwise 0.
        val nonNetflow = if (!AccountManager.shareInstance().getAccountList().contains(account)) 1 else 0
        val extraData = "${account?.email ?: ""}|${account?.uin ?: ""}"
        SS.report(79506131, WeWorkOssDefine.MailTab_readmail.name, nonNetflow, extraData)
    }

    /** Reads the mail of a mail file; one that can't be read leaves the intent's subject and sender. */
    private fun loadEml(path: String) {
        // Folder 0 and the intent's account and remote id are passed with the path; the result
        // comes back through the callback, where success stores the mail and failure only logs the
        // path, leaving the intent's subject and sender as the fragment's data.
        QMMailProtocolService().loadMailFromEML(mAccountId, 0, mRemoteId, path, object : LoadEmlCallback {
            override fun loadSuccess(mail: Mail) {
                this@ReadMailActivity.mail = mail
            }

            override fun loadFail() {
                Log.w(TAG, "mail file not read: $path")
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Dark status-bar text only when the shared light-status-bar flag is on.
        if (WwUtil.lightStatusBarEnabled) {
            setLightStatusBarTextColor()
        }

        // Runs after super.onCreate so the base activity setup is done before the fragment
        // transaction.
        initFromIntent()

        updateWaterMask()
    }

    /**
     * The two log lines bracket the base onResume so its duration shows in the log.
     */
    override fun onResume() {
        Log.d(TAG, "onResume: before")
        super.onResume()
        Log.d(TAG, "onResume: end")
    }

    /**
     * Follows the enterprise mailbox watermark setting on every call.
     */
    override fun shouldShowWaterMask(): Boolean = EnterpriseMgrProvider.getInstance().isMailboxWatermarkEnabled

    companion object {
        const val TAG = "ReadMailActivity"

        /* ================= Intent type start ================= */
        const val INTENT_KEY_CONSTRUCT_TYPE = "construct_type"
        /**
         * Also the fallback when an intent carries no construct type.
         */
        const val INTENT_KEY_CONSTRUCT_TYPE_AD_SUBSCRIBE = 1

        const val INTENT_KEY_CONSTRUCT_TYPE_SUBSCRIBE = 2

        const val INTENT_KEY_CONSTRUCT_TYPE_SUBSCRIBE_2 = 3

        const val INTENT_KEY_CONSTRUCT_TYPE_CONVERSATION = 4

        const val INTENT_KEY_CONSTRUCT_TYPE_SUBJECT = 5

        /** 
         * Type 6: Reading emails with search
         */
        const val INTENT_KEY_CONSTRUCT_TYPE_SEARCH = 6

        const val INTENT_KEY_CONSTRUCT_TYPE_GROUP = 7

        const val INTENT_KEY_CONSTRUCT_TYPE_GROUP_2 = 8

        /**
         * Push-type fragments also get the remote id and the four source flags.
         */
        const val INTENT_KEY_CONSTRUCT_TYPE_PUSH = 9

        /** 
         * 仅获取 Mail RemoteId，根据 Remote Id 显示邮件
         */
        const val INTENT_KEY_CONSTRUCT_TYPE_ONLY_REMOTEID = 10
        /* ================= Intent type end ================= */

        const val INTENT_KEY_MAIL_ID = "mailId"
        /**
         * createSearchIntent writes this key twice; the second write wins.
         */
        const val INTENT_KEY_FOLDER_IDX = "folderIdx"
        const val INTENT_KEY_ACCOUNT_ID = "accountId"
        const val INTENT_KEY_AGGREGATE_TYPE = "aggregateType"
        const val INTENT_KEY_MAIL_IDS = "mailIds"

        const val INTENT_KEY_IS_SYS_SUBSCRIBE_CONV = "isSysSubscribeConv"
        const val INTENT_KEY_IS_SUBSCRIBE_MESSAGE = "subscribeMessage"

        const val INTENT_KEY_PARENT_MAIL_ID = "parentMailId"

        const val INTENT_KEY_PARENT_LIST_IDS = "parentMailIds"

        const val INTENT_KEY_SENDER_NICK = "senderNick"
        const val INTENT_KEY_SUBJECT = "subject"
        const val INTENT_KEY_SENDER_EMAIL = "senderEmail"

        const val INTENT_KEY_IS_CANCEL_FAIL = "isCancelFail"

        const val INTENT_KEY_IS_SEARCH_FOLDER_ID = "searchFolderId"

        const val INTENT_KEY_IS_SEARCH_MAIL_IDS = "searchMailIds"
        const val INTENT_KEY_IS_REMOTE_ID = "remoteId"

        /** 
         * 为 true 时打开阅信界面直接显示阅信列表
         */
        const val INTENT_KEY_IS_SHOW_CONV_LIST = "showConvList"

        /** 
         * 为 true 时打开的是 push 邮件
         */
        const val INTENT_KEY_FROM_PUSH = "isFromPush"

        /**
         * The scheme, attachment-folder and inquiry flags are read on every launch but passed only
         * to the push fragment.
         */
        const val INTENT_KEY_FROM_SCHEME = "isFromScheme"

        const val INTENT_KEY_FROM_ATTACH_FOLDER = "isFromAttachFolder"

        const val INTENT_KEY_FROM_INQUIRY_MAIL = "isFromInquiryMail"
        /** The path of a mail file (.eml) to read, under the account and remote id of the intent. */
        const val INTENT_KEY_EML_PATH = "emlPath"

        @JvmStatic
        fun createConvListIntent(context: Context, accountId: Int, remoteId: String): Intent {
            // A remote-id intent plus the conversation-list flag, which the remote-id branch
            // passes to the fragment's constructor.
            return createRemoteIdIntent(context, accountId, remoteId).apply {
                putExtra(INTENT_KEY_IS_SHOW_CONV_LIST, true)
            }
        }

        @JvmStatic
        fun createAggregateIntent(context: Context, fromFolderId: Int, mailId: Long, aggregateType: Long, mailIds: LongArray): Intent {
            // The construct type set here equals the fallback, so it takes the same branch even
            // without it.
            return createBaseIntent(context, fromFolderId, mailId).apply {
                putExtra(INTENT_KEY_AGGREGATE_TYPE, aggregateType)
                putExtra(INTENT_KEY_MAIL_IDS, mailIds)
                putExtra(INTENT_KEY_CONSTRUCT_TYPE, INTENT_KEY_CONSTRUCT_TYPE_AD_SUBSCRIBE)
            }
        }

        @Deprecated("abandon")
        @JvmStatic
        fun createParentIntent(
                context: Context,
                fromFolderId: Int,
                mailId: Long,
                accountId: Int,
                parentMailId: Long,
                aggregateType: Long,
                mailIds: LongArray,
                parentMailIds: LongArray
        ): Intent {
            // Builds a conversation-type intent: the base folder and mail id plus account, parent
            // mail id and the parent list ids.
            return createBaseIntent(context, fromFolderId, mailId).apply {
                putExtra(INTENT_KEY_AGGREGATE_TYPE, aggregateType)
                putExtra(INTENT_KEY_MAIL_IDS, mailIds)

                putExtra(INTENT_KEY_ACCOUNT_ID, accountId)
                putExtra(INTENT_KEY_PARENT_MAIL_ID, parentMailId)
                putExtra(INTENT_KEY_PARENT_LIST_IDS, parentMailIds)
                putExtra(INTENT_KEY_CONSTRUCT_TYPE, INTENT_KEY_CONSTRUCT_TYPE_CONVERSATION)
            }
        }

        @JvmStatic
        fun createSubjectIntent(context: Context, accountId: Int, fromFolderId: Int, mailId: Long, subject: String, senderNick: String, senderEmail: String): Intent {
            // Subject-type intent; the group and push builders start from it and then replace its
            // construct type.
            return createBaseIntent(context, fromFolderId, mailId).apply {
                putExtra(INTENT_KEY_ACCOUNT_ID, accountId)
                putExtra(INTENT_KEY_SUBJECT, subject)
                putExtra(INTENT_KEY_SENDER_NICK, senderNick)
                putExtra(INTENT_KEY_SENDER_EMAIL, senderEmail)
                putExtra(INTENT_KEY_CONSTRUCT_TYPE, INTENT_KEY_CONSTRUCT_TYPE_SUBJECT)
            }
        }

        @JvmStatic
        fun createGroupIntent(context: Context, accountId: Int, fromFolderId: Int, mailId: Long, subject: String, senderNick: String, senderEmail: String, mailIds: LongArray): Intent {
            // Starts as a subject intent; the second construct-type write replaces SUBJECT with
            // GROUP, and the added mail ids become the group fragment's wrapped ids.
            return createSubjectIntent(context, accountId, fromFolderId, mailId, subject, senderNick, senderEmail).apply {
                putExtra(INTENT_KEY_MAIL_IDS, mailIds)
                putExtra(INTENT_KEY_CONSTRUCT_TYPE, INTENT_KEY_CONSTRUCT_TYPE_GROUP)
            }
        }

        @JvmStatic
        fun createPushIntent(
                context: Context, accountId: Int, fromFolderId: Int, mailId: Long, remoteId: String, subject: String, senderNick: String, senderEmail: String,
                fromPush: Boolean, fromScheme: Boolean, fromAttachFolder: Boolean, fromInquiryMail: Boolean
        ): Intent {
            // Adds the remote id and the four source flags to a subject intent and switches the
            // construct type to PUSH.
            return createSubjectIntent(context, accountId, fromFolderId, mailId, subject, senderNick, senderEmail).apply {
                putExtra(INTENT_KEY_IS_REMOTE_ID, remoteId)
                putExtra(INTENT_KEY_FROM_PUSH, fromPush)
                putExtra(INTENT_KEY_FROM_SCHEME, fromScheme)
                putExtra(INTENT_KEY_FROM_ATTACH_FOLDER, fromAttachFolder)
                putExtra(INTENT_KEY_FROM_INQUIRY_MAIL, fromInquiryMail)
                putExtra(INTENT_KEY_CONSTRUCT_TYPE, INTENT_KEY_CONSTRUCT_TYPE_PUSH)
            }
        }

        @JvmStatic
        fun createSearchIntent(context: Context, accountId: Int, searchFolderId: Int, mailId: Long, listOrFolderMailIds: LongArray, mailIds: LongArray): Intent {
            return createBaseIntent(context, searchFolderId, mailId).apply {
                putExtra(INTENT_KEY_ACCOUNT_ID, accountId)
                // Replaces the folder set by createBaseIntent, so mFromFolderId reads 110 while
                // the searched folder is kept under the search-folder key.
                putExtra(INTENT_KEY_FOLDER_IDX, 110)
                putExtra(INTENT_KEY_IS_SEARCH_FOLDER_ID, searchFolderId)
                putExtra(INTENT_KEY_IS_SEARCH_MAIL_IDS, listOrFolderMailIds)
                putExtra(INTENT_KEY_MAIL_IDS, mailIds)
                putExtra(INTENT_KEY_CONSTRUCT_TYPE, INTENT_KEY_CONSTRUCT_TYPE_SEARCH)
            }
        }

        @JvmStatic
        fun createSubscribeIntent(context: Context, subscribeMessageIds: LongArray, messageId: Long): Intent {
            // Not built on createBaseIntent, so no folder extra is written and mFromFolderId reads
            // 0; the subscribe branch uses only the ids and the message id.
            return Intent(context, ReadMailActivity::class.java).apply {
                putExtra(INTENT_KEY_IS_SYS_SUBSCRIBE_CONV, true)
                putExtra(INTENT_KEY_MAIL_ID, messageId)
                putExtra(INTENT_KEY_MAIL_IDS, subscribeMessageIds)
                putExtra(INTENT_KEY_CONSTRUCT_TYPE, INTENT_KEY_CONSTRUCT_TYPE_SUBSCRIBE)
            }
        }

        @JvmStatic
        fun createBaseIntent(context: Context, folderId: Int, mailId: Long): Intent {
            // Writes no construct type, leaving the AD_SUBSCRIBE fallback to apply unless a caller
            // adds one.
            return Intent(context, ReadMailActivity::class.java).apply {
                putExtra(INTENT_KEY_FOLDER_IDX, folderId)
                putExtra(INTENT_KEY_MAIL_ID, mailId)
            }
        }

        @JvmStatic
        fun createRemoteIdIntent(context: Context, accountId: Int, remoteId: String): Intent {
            // Writes no mail id, so id reads 0 and the fragment locates the mail from the account
            // and remote id alone.
            return Intent(context, ReadMailActivity::class.java).apply {
                putExtra(INTENT_KEY_IS_REMOTE_ID, remoteId)
                putExtra(INTENT_KEY_ACCOUNT_ID, accountId)
                putExtra(INTENT_KEY_CONSTRUCT_TYPE, INTENT_KEY_CONSTRUCT_TYPE_ONLY_REMOTEID)
            }
        }
    }
}
