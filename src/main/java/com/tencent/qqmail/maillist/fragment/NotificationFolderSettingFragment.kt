/*
 * Shows, for one mail account, which folders send notifications and lets the user switch each one
 * on or off. The account id goes from the constructor into the fragment arguments and is read back
 * in initDataSource, which fetches the folder states. handleFolderNotificationState splits the
 * result into the inbox and other-folder lists, then through runOnMainThread dismisses the
 * progress dialog opened by initUI and rebuilds both tables. Both tables share pushToggleListener,
 * which flips a row, copies its state into the MailBox held in the row's tag and saves the
 * complete push and no-push id sets.
 */
package com.tencent.qqmail.maillist.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import com.tencent.qqmail.fragment.base.MailFragment
import com.tencent.qqmail.fragment.base.QMBaseFragment
import com.tencent.qqmail.model.MailBox
import com.tencent.qqmail.model.mail.QMMailManager
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.uitableview.UITableItemView
import com.tencent.qqmail.utilities.uitableview.UITableView
import com.tencent.qqmail.view.QMBaseView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.dialog.WWProgressDialog
import com.tencent.wework.mailplugin.model.MailTabResidentUnreadHelper
import unnamed.BaseDialogUtil
import unnamed.ColorRes18
import io.reactivex.functions.Consumer
import unnamed.DimenRes13
import unnamed.IdRes12
import unnamed.ResourceIds25
import unnamed.StringResourceIds

/**
 * The accountId passed here is only carried into arguments, because initDataSource overwrites the
 * field with the value read back from them.
 */
class NotificationFolderSettingFragment(
    var accountId: Int = 0
) : MailFragment(false) {

    private lateinit var backgroundView: ScrollView
    private lateinit var containerView: LinearLayout
    private var inboxTableView: UITableView? = null
    private var otherFoldersTableView: UITableView? = null
    private var progressDialog: WWProgressDialog? = null

    /**
     * Filled only by handleFolderNotificationState. These lists hold the same MailBox objects that
     * the table rows keep as tags, so a row toggle changes the entry that savePushFolders reads.
     */
    private val otherFolders = mutableListOf<MailBox>()
    private val inboxFolders = mutableListOf<MailBox>()

    private val accountIdKey = "accountId"

    /**
     * This block must stay below accountIdKey: Kotlin runs property initialisers and init blocks
     * in declaration order, so placed above it the key would still be null here.
     */
    init {
        Bundle().apply { putInt(accountIdKey, accountId) }.also { arguments = it }
    }

    private val pushToggleListener = object : UITableView.ClickListener {
        override fun onClick(i: Int, itemView: UITableItemView) {
            // 校验至少开启一个通知文件夹
            val notificationCount = inboxFolders.count { it.isPush } + otherFolders.count { it.isPush }
            // The count is projected after the tap: +1 when switching a row on, -1 when switching
            // it off. With one folder on, tapping that checked row gives 1 - 1 = 0, so the dialog
            // is shown and nothing changes. Switching a row on when none are on gives 0 + 1 = 1
            // and is allowed.
            if (notificationCount + (if (!itemView.isChecked()) 1 else -1) <= 0) {
                BaseDialogUtil.showMessageDialog(
                    activity, null,
                    WwUtil.getString(StringResourceIds.warn_at_least_open_a_notification_folder),
                    WwUtil.getString(StringResourceIds.core_confirm),
                    null, DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                )
                return
            }
            // The row is flipped first because the MailBox flag is copied from the row's new
            // state, and savePushFolders must see the updated flag.
            itemView.setChecked(!itemView.isChecked())
            val box = itemView.getTag(IdRes12.tagMailBox) as MailBox
            box.isPush = itemView.isChecked()
            savePushFolders()
            MailTabResidentUnreadHelper.maySyncUnread(accountId)
        }
    }

    /**
     * Each folder in both lists goes into exactly one of the two id lists, so every save sends the
     * whole state, not only the changed folder. For example, inbox id 1 on and folder id 7 off
     * gives push [1] and noPush [7].
     */
    private fun savePushFolders() {
        val pushIds = mutableListOf<Int>()
        val noPushIds = mutableListOf<Int>()
        inboxFolders.forEach {
            if (it.isPush) pushIds.add(it.id) else noPushIds.add(it.id)
        }
        otherFolders.forEach {
            if (it.isPush) pushIds.add(it.id) else noPushIds.add(it.id)
        }
        QMLog.log(4, "AccountSettingFragment", "savePushFolder, push:$pushIds, noPush:$noPushIds")

        // The outcome is only logged by the two handlers below. The rows and MailBox flags keep
        // their new state whether the save succeeds or fails.
        addSubscription(
            QMMailManager.sharedInstance()
                .setFolderNotificationState(accountId, pushIds, noPushIds)
                .subscribe(
                    SavePushSuccessHandler,
                    SavePushErrorHandler
                )
        )
    }

    private object SavePushSuccessHandler : Consumer<Boolean> {
        override fun accept(t: Boolean) {
            QMLog.log(4, "AccountSettingFragment", "savePushFolder, $t")
        }
    }

    private object SavePushErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            QMLog.log(4, "AccountSettingFragment", "savePushFolder, failed, $t")
        }
    }

    /**
     * Builds an empty scroll container and opens the progress dialog. The tables are added to
     * containerView later by the refresh methods, once the folder state arrives.
     */
    override fun initUI(view: View?, viewHolder: QMBaseFragment.ViewHolder?, bundle: Bundle?) {
        initTopBar()
        view?.setBackgroundColor(WwUtil.getColor(ColorRes18.layout_edge))

        backgroundView = ScrollView(context)
        backgroundView.setBackgroundColor(WwUtil.getColor(ColorRes18.layout_edge))
        containerView = LinearLayout(activity)
        containerView.orientation = LinearLayout.VERTICAL
        containerView.isFocusable = true
        containerView.isFocusableInTouchMode = true

        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT,
            Gravity.TOP
        )
        // Only the top edge is offset, by the topMargin dimension. The other three margins are 0.
        layoutParams.setMargins(
            0,
            resources.getDimensionPixelSize(DimenRes13.topMargin),
            0,
            0
        )
        (view as QMBaseView?)?.addView(backgroundView, layoutParams)
        backgroundView.addView(containerView)
        showProgressDialog()
    }

    override fun createBaseView(viewHolder: QMBaseFragment.ViewHolder?): QMBaseView? {
        setBaseView(super.createBaseView(viewHolder))
        return getBaseView() as QMBaseView?
    }

    fun initTopBar() {
        getTopBar().setButton(80, -1, "")
        getTopBar().setButton(1, ResourceIds25.icon_topbar_back, null)
        getTopBar().getButton(1).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                popBackStack()
            }
        })
    }

    override fun initDataSource() {
        // Falls back to 0 if the arguments hold no accountId entry.
        accountId = arguments!!.getInt(accountIdKey, 0)
        QMLog.logFormat(4, "AccountSettingFragment", " init data source %d", this.accountId)
        addSubscription(
            QMMailManager.sharedInstance().getFolderNotificationState(accountId)
                .subscribe(object : Consumer<List<MailBox>> {
                    override fun accept(t: List<MailBox>) {
                        // Every result is handled, empty or not. A fetch error is logged and handled
                        // as an empty result.
                        handleFolderNotificationState(t)
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(t: Throwable) {
                        FetchStateErrorHandler.accept(t)
                        // Passing null makes handleFolderNotificationState clear both lists and
                        // still dismiss the dialog and draw the tables.
                        handleFolderNotificationState(null)
                    }
                })
        )
    }

    private object FetchStateErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            QMLog.log(6, "AccountSettingFragment", "fetch folder notification state failed")
        }
    }

    private fun dismissProgressDialog() {
        // Returns at once when no dialog is open, so calling this from both the data callback and
        // onDestroyView is harmless.
        val dialog = progressDialog ?: return
        try {
            dialog.dismiss()
        } catch (ignored: Exception) {
        } finally {
            // Cleared even when dismiss throws, so the next showProgressDialog builds a fresh
            // dialog.
            progressDialog = null
        }
    }

    private fun showProgressDialog() {
        // The dialog is created once and then reused. It cannot be cancelled by touch, and its key
        // listener returns true for the back key, which consumes that key while loading.
        if (progressDialog == null) {
            progressDialog = BaseDialogUtil.showProgressDialog(activity, "")
            progressDialog?.let {
                it.setCancelable(false)
                it.setCanceledOnTouchOutside(false)
                it.setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, _ ->
                    keyCode == KeyEvent.KEYCODE_BACK
                })
            }
        }
        try {
            progressDialog?.show()
        } catch (e: Exception) {
            QMLog.logWithThrowable(4, "AccountSettingFragment", "MailBoxSettingFragment: checkAndShowProgress:", e)
        }
    }

    private fun refreshOtherFoldersTable() {
        // An empty list leaves any table already shown untouched and creates none.
        if (otherFolders.isEmpty()) return
        if (otherFoldersTableView == null) {
            // Created only on first use and reused afterwards. Because
            // handleFolderNotificationState refreshes the inbox first, this table is added below
            // the inbox table.
            otherFoldersTableView = UITableView(context).also {
                it.setBackgroundColor(WwUtil.getColor(ColorRes18.layout_edge))
                containerView.addView(it)
            }
        }
        otherFoldersTableView?.let {
            it.setCaption(getString(StringResourceIds.setting_account_other_folders))
            it.clear()
            for (folder in otherFolders) {
                val row = it.addItem(folder.name)
                row.setChecked(folder.isPush)
                row.setBackgroundColor(WwUtil.getColor(ColorRes18.layout_edge_light))
                row.setTag(IdRes12.tagMailBox, folder)
            }
            it.setClickListener(pushToggleListener)
            it.commit()
            // After commit, the light background is applied again to every entry of itemList.
            it.itemList?.forEach {
                (it as UITableItemView).setBackgroundColor(WwUtil.getColor(ColorRes18.layout_edge_light))
            }
        }
    }

    private fun refreshInboxTable() {
        // Unlike the other-folders table, this one is always created, so the inbox caption appears
        // even when no inbox folder came back.
        if (inboxTableView == null) {
            inboxTableView = UITableView(context)
            inboxTableView?.setCaption(getString(StringResourceIds.setting_folder_notification_inbox))
            inboxTableView?.setBackgroundColor(WwUtil.getColor(ColorRes18.layout_edge))
            containerView.addView(inboxTableView)
        }
        inboxTableView?.let {
            it.clear()
            if (inboxFolders.size > 0) {
                inboxFolders.forEach { folder ->
                    val itemView = it.addItem(folder.name)
                    itemView.setChecked(folder.isPush)
                    itemView.setBackgroundColor(WwUtil.getColor(ColorRes18.layout_edge_light))
                    itemView.setTag(IdRes12.tagMailBox, folder)
                }
            }
            it.setClickListener(pushToggleListener)
            it.commit()
            it.itemList?.forEach {
                (it as UITableItemView).setBackgroundColor(WwUtil.getColor(ColorRes18.layout_edge_light))
            }
        }
    }

    /**
     * Any folder whose type is not 1 goes to otherFolders. A type-1 folder is kept, as an inbox
     * folder, only if its id is 1. For example, folders (id 1, type 1), (id 5, type 1) and (id 7,
     * type 3) give inbox [1], others [7], and id 5 is dropped.
     */
    private fun handleFolderNotificationState(folders: List<MailBox>?) {
        QMLog.log(4, "AccountSettingFragment", "onFetchFolderNotificationStateResult, folders:$folders")
        otherFolders.clear()
        inboxFolders.clear()
        if (folders.isNullOrEmpty()) {
            QMLog.log(6, "AccountSettingFragment", "getFolderResult empty")
        } else {
            for (folder in folders) {
                QMLog.log(4, "AccountSettingFragment", "getFolderResult ${folder.name}, is push: ${folder.isPush}")
                if (folder.type == 1) {
                    if (folder.id == 1) inboxFolders.add(folder)
                } else {
                    otherFolders.add(folder)
                }
            }
        }
        // Dialog dismissal and table building go through runOnMainThread, with no delay, after
        // both lists are complete.
        runOnMainThread(Runnable {
            dismissProgressDialog()
            refreshInboxTable()
            refreshOtherFoldersTable()
        }, 0L)
    }

    override fun onDestroyView() {
        // Dismissed here as well, so a dialog left open when the view is torn down does not
        // outlive it.
        dismissProgressDialog()
        super.onDestroyView()
    }

    companion object {
        const val TAG = "AccountSettingFragment"
    }
}
