/*
 * Lets the user add or remove tags on a group of mails and returns the outcome to the caller.
 * initDom reads the intent extras and records each mail's current tag ids. It also wires the
 * confirm and create-tag buttons and binds the tag watcher, which onRelease unbinds. refreshData
 * lists the account's type-14 folders as tags and pre-checks those present on every mail.
 * Confirming, or returning from CreateTagActivity with a new tag, goes through submitTagChanges to
 * MailOperate.tagMail. The watcher's success or error callback then sets the activity result and
 * finishes.
 */
package com.tencent.qqmail.tag

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.qqmail.BaseActivityEx
import com.tencent.qqmail.folderlist.QMFolderManager
import com.tencent.qqmail.model.mail.QMMailManager
import com.tencent.qqmail.model.mail.watcher.MailTagWatcher
import com.tencent.qqmail.model.qmdomain.MailTag
import com.tencent.qqmail.model.uidomain.MailOperate
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.observer.QMNotification
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkError
import com.tencent.qqmail.view.QMBottomBar
import com.tencent.wework.common.utils.NetworkUtil
import com.tencent.wework.common.utils.WwUtil
import moai.core.watcher.Watchers
import unnamed.AnimIds2
import unnamed.ColorRes18
import unnamed.ColorTagAdapter
import unnamed.DialogUtils
import unnamed.DimenRes13
import unnamed.DisplayUtil2
import unnamed.ResourceIds25
import unnamed.SelectTagAdapterData
import unnamed.StringResourceIds
import unnamed.ViewTypeToggle
import unnamed.WebUtil

class SelectTagActivity : BaseActivityEx() {
    companion object {
        const val TAG = "SelectTagActivity"
        const val ARG_ACCOUNT_ID = "arg_account_id"
        const val ARG_MAIL_IDS = "arg_mail_ids"
        const val ARG_IS_CONV_CHILD = "arg_is_conv_child"
        const val ARG_TIPS_TYPE = "arg_tips_type"
        /**
         * Tip types placed under ARG_TIPS_TYPE in the success result; resolveTipsType chooses
         * between them.
         */
        const val ARG_TIPS_TYPE_TAG = 1
        const val ARG_TIPS_TYPE_CANCEL_TAG = 0

        const val REQUEST_CODE_CREATE_TAG = 0

        @JvmStatic
        fun createIntent(accountId: Int, mailIds: LongArray, isConvChild: Boolean): Intent {
            return Intent(WwUtil.appContext, SelectTagActivity::class.java)
                .putExtra(ARG_ACCOUNT_ID, accountId)
                .putExtra(ARG_MAIL_IDS, mailIds)
                .putExtra(ARG_IS_CONV_CHILD, isConvChild)
        }
    }

    private var accountId: Int = 0
    private lateinit var mailIds: LongArray
    private var isConvChild: Boolean = false

    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: ColorTagAdapter
    /**
     * Set by autoTagWithNewFolder, after which resolveTipsType always reports ARG_TIPS_TYPE_TAG.
     */
    private var hasCreateTag = false
    /**
     * Set on the first automatic launch of the create page and never reset. While true, a create
     * page that returns without RESULT_OK closes this screen too.
     */
    private var hasAutoGotoCreate = false

    private lateinit var mBottomBar: QMBottomBar
    /**
     * One set of tag ids per mail, in mailIds order, filled once in initDom; isTagOnAllMails reads
     * it.
     */
    private val mailsTag = mutableListOf<Set<String>>()
    /**
     * Tags shown checked at the last refreshData. resolveTipsType removes entries from it while
     * comparing, so it is only valid until the next refresh.
     */
    private val originSelectedTagId = mutableSetOf<String>()

    override fun getTopBarBackgroundColor(): Int {
        return WwUtil.getColor(ColorRes18.topBarBackground)
    }

    private val tagmailWatcher = object : MailTagWatcher {
        override fun onError(mailIds: LongArray, error: QMNetworkError) {
            // On failure the result still uses RESULT_OK and signals the error through
            // arg_tagmail_confirm = -1.
            tips.hide()
            setResult(
                Activity.RESULT_OK,
                Intent()
                    .putExtra("arg_tagmail_confirm", -1)
                    .putExtra("arg_tagmail_mailids", mailIds)
            )
            finish()
        }

        override fun onSuccess(mailIds: LongArray) {
            tips.hide()
            QMNotification.postNotification("TOGGLE_VIEW_TYPE", ViewTypeToggle.DEFAULT)

            setResult(
                Activity.RESULT_OK,
                Intent()
                    .putExtra("arg_tagmail_confirm", 1)
                    .putExtra("arg_tagmail_mailids", mailIds)
                    .putExtra(ARG_TIPS_TYPE, resolveTipsType())
            )
            finish()
        }

        override fun onProcess(mailIds: LongArray) {}
    }

    override fun finish() {
        super.finish()
        // Closing animation, paired with the opening animation set in initUI.
        overridePendingTransition(AnimIds2.stay, AnimIds2.closeExit)
    }

    override fun initDom() {
        accountId = intent.getIntExtra(ARG_ACCOUNT_ID, 0)
        isConvChild = intent.getBooleanExtra(ARG_IS_CONV_CHILD, false)
        // Throws if the extra is absent; createIntent always puts it.
        mailIds = intent.getLongArrayExtra(ARG_MAIL_IDS)!!
        for (re in mailIds) {
            val model = QMMailManager.sharedInstance().readMail(re, false)
            val infoTags = mutableSetOf<String>()
            model.information.tagList.forEach { tag ->
                tag as MailTag
                infoTags.add(tag.tagId)
            }
            mailsTag.add(infoTags)
        }

        topBar.run {
            setBackgroundColorByStyle(2)
            setButton(1, 0, StringResourceIds.topBarLeftText)
            getButton(1).setTextColor(WwUtil.getColor(ColorRes18.topBarButtonText))
            setButton(80, -1, getString(StringResourceIds.topBarTitleText))
            getButton(80).setTextColor(WwUtil.getColor(ColorRes18.topBarButtonText))
            setButton(32, 0, StringResourceIds.confirmText)
            getButton(32).setBackgroundResource(ResourceIds25.confirmButtonBackground)
            getButton(32).setOnClickListener {
                // Sends the adapter's current check state; tags the user left alone are
                // resubmitted unchanged.
                submitTagChanges(adapter.getCheckedNames(), adapter.getUncheckedNames())
            }
        }

        mBottomBar.addButton(2, getString(StringResourceIds.createTagText)) {
            // The new tag is applied in onActivityResult through autoTagWithNewFolder.
            startActivityForResult(CreateTagActivity.createIntent(accountId), REQUEST_CODE_CREATE_TAG)
        }.apply {
            mBottomBar.setBackgroundColor(WwUtil.getColor(ColorRes18.bottomBarBackground))
            val params = layoutParams
            params.width = DisplayUtil2.dpToPx(150)
            layoutParams = params
        }

        // Bound here and unbound in onRelease, so callbacks reach this screen only while it is
        // alive.
        Watchers.bind(tagmailWatcher, true)
    }

    override fun initUI() {
        overridePendingTransition(AnimIds2.openEnter, AnimIds2.stay)
        val basicLayout = initBaseView(this).apply {
            setBackgroundColor(resources.getColor(ColorRes18.pageBackground))
        }

        recyclerView = RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@SelectTagActivity)
            setBackgroundColor(resources.getColor(ColorRes18.listBackground))
        }

        mBottomBar = QMBottomBar(this)
        basicLayout.addView(mBottomBar)
        basicLayout.addView(recyclerView)

        // Keep the list between the top bar and the bottom bar
        val recyclerParam = recyclerView.layoutParams as FrameLayout.LayoutParams
        recyclerParam.run {
            setMargins(
                0, resources.getDimensionPixelSize(DimenRes13.topBarHeight) + DisplayUtil2.dpToPx(8),
                0, resources.getDimensionPixelSize(DimenRes13.bottomBarHeight)
            )
            width = -1
            height = -2
        }
        recyclerView.layoutParams = recyclerParam
    }

    override fun refreshData() {
        val folderList = QMFolderManager.sharedInstance().getFolderList(accountId)
        val tagList = mutableListOf<SelectTagAdapterData>()
        originSelectedTagId.clear()
        for (folder in folderList) {
            // Only folders of type 14 are treated as tags.
            if (folder.type == 14) {
                // A tag is pre-checked only if every mail carries it. For example, a tag on 2 of 3
                // mails starts unchecked, and confirming then removes it from those 2.
                if (isTagOnAllMails(folder.remoteId)) {
                    tagList.add(SelectTagAdapterData(folder.remoteId, folder.colorId, folder.name, true))
                    originSelectedTagId.add(folder.remoteId)
                } else {
                    tagList.add(SelectTagAdapterData(folder.remoteId, folder.colorId, folder.name, false))
                }
            }
        }

        // Later refreshes reuse the adapter rather than replacing it.
        if (::adapter.isInitialized) {
            adapter.setItems(tagList)
        } else {
            adapter = ColorTagAdapter(tagList)
            recyclerView.adapter = adapter
        }
        // Without any tag yet, open the tag creation page once
        if (!hasAutoGotoCreate && tagList.size == 0) {
            startActivityForResult(CreateTagActivity.createIntent(accountId), REQUEST_CODE_CREATE_TAG)
            hasAutoGotoCreate = true
        }
    }

    override fun isStatusBarLightColor(): Boolean {
        return !WebUtil.isDarkMode(resources)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_CREATE_TAG -> {
                // Backing out of the create page after an automatic launch means no tag exists to
                // choose, so this screen closes as well.
                if (hasAutoGotoCreate && resultCode != Activity.RESULT_OK) {
                    finish()
                    return
                }
                if (resultCode == Activity.RESULT_OK) {
                    QMLog.log(Log.INFO, TAG, "create Tag success, auto tag mail with new tag")
                    data?.run {
                        // Reads the new folder's local id, which autoTagWithNewFolder matches
                        // against folder.id rather than remoteId.
                        autoTagWithNewFolder(getIntExtra("folderId", -1))
                    }
                }
            }
        }
    }

    /**
     * Builds the lists from the folder manager rather than from the adapter. The new tag and tags
     * already on all mails are checked, every other tag is unchecked, and the change is submitted
     * at once without waiting for confirm.
     */
    private fun autoTagWithNewFolder(newTagId: Int) {
        hasCreateTag = true
        val manager = QMFolderManager.sharedInstance()
        val folderList = manager.getFolderList(accountId)
        val checkedNames = mutableListOf<String>()
        val uncheckedNames = mutableListOf<String>()
        for (folder in folderList) {
            if (folder.type == 14) {
                when {
                    folder.id == newTagId -> {
                        checkedNames.add(folder.remoteId)
                    }
                    isTagOnAllMails(folder.remoteId) -> {
                        checkedNames.add(folder.remoteId)
                    }
                    else -> {
                        uncheckedNames.add(folder.remoteId)
                    }
                }
            }
        }
        submitTagChanges(checkedNames, uncheckedNames)
    }

    override fun onRelease() {
        super.onRelease()
        Watchers.bind(tagmailWatcher, false)
    }

    // Cancel type only when tags were removed and none was added
    private fun resolveTipsType(): Int {
        if (hasCreateTag) {
            return ARG_TIPS_TYPE_TAG
        }
        // Any checked tag that was not originally checked means a tag was added. Otherwise it is
        // removed from the original set.
        for (name in adapter.getCheckedNames()) {
            if (!originSelectedTagId.contains(name)) {
                return ARG_TIPS_TYPE_TAG
            } else {
                originSelectedTagId.remove(name)
            }
        }
        // Leftover originals were unchecked. For example, originals {a,b} with checked {a} leave
        // {b}, giving CANCEL; checked {a,c} returns TAG at c.
        return if (originSelectedTagId.isNotEmpty()) {
            ARG_TIPS_TYPE_CANCEL_TAG
        } else {
            ARG_TIPS_TYPE_TAG
        }
    }

    private fun submitTagChanges(
        checkedNames: List<String>,
        uncheckedNames: List<String>
    ) {
        if (!NetworkUtil.isNetworkConnected()) {
            // When offline only an alert is shown; nothing is submitted and the screen stays open.
            DialogUtils.showAlertWithCallback(
                this,
                "",
                getString(StringResourceIds.networkDisabledTip),
                WwUtil.getString(StringResourceIds.iKnowIt),
                null
            )
            return
        }
        if (isConvChild) {
            val manager = QMMailManager.sharedInstance()
            // Uses the first mail id to find the conversation parent and appends that parent to
            // the mailIds field itself.
            val parentId = manager.getConvParentId(mailIds[0])
            mailIds = mailIds.toMutableList().apply { add(parentId) }.toLongArray()
            QMLog.log(Log.INFO, TAG, "tag child mail, add parentId : $parentId")
        }

        // Completion arrives asynchronously through tagmailWatcher; onProcess ignores progress
        // updates.
        MailOperate().tagMail(
            accountId,
            mailIds,
            checkedNames.toTypedArray(),
            uncheckedNames.toTypedArray()
        )
    }

    private fun isTagOnAllMails(tagId: String): Boolean {
        // Returns false at the first mail lacking the tag. With no mails at all it returns true.
        mailsTag.forEach {
            if (!it.contains(tagId)) {
                return false
            }
        }
        return true
    }
}
