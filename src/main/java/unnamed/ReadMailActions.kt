/*
 * Builds and handles the bottom action sheet shown while a mail is read. showActionSheet picks its
 * items from the mail's status, the folder type and the owning account. A tapped item is passed
 * through ActionSheetItemListener to ActionSheetDismissListener, which matches the item's label
 * text and then starts a compose flow, shows a dialog, reports a statistic, calls the caller's
 * OnMailStateListener or opens tag selection. The compose paths check the send ban before any
 * screen opens. composeMail starts the draft screen with request code 1000, and tag selection uses
 * request code 1001, so the hosting fragment can tell the two results apart.
 */
package unnamed

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent

import com.tencent.qqmail.folderlist.QMFolderManager
import com.tencent.qqmail.fragment.base.MailFragment
import com.tencent.qqmail.model.mail.QMMailManager
import com.tencent.qqmail.model.qmdomain.Mail
import com.tencent.qqmail.model.qmdomain.MailInformation
import com.tencent.qqmail.model.qmdomain.QMFolder
import com.tencent.qqmail.model.readmail.ReadMailHelper
import com.tencent.qqmail.model.sendmail.SendMailPermissionHelper
import com.tencent.qqmail.model.uidomain.ComposeMailUI
import com.tencent.qqmail.model.uidomain.MailUI
import com.tencent.qqmail.model.uidomain.SendMailInterAppsManager
import com.tencent.qqmail.protocol.DataCollector
import com.tencent.qqmail.qmui.dialog.QMUIDialog
import com.tencent.qqmail.qmui.dialog.QMUIDialogAction
import com.tencent.qqmail.tag.SelectTagActivity
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.osslog.WWOssSetting
import com.tencent.qqmail.utilities.osslog.WeWorkOssDefine
import com.tencent.qqmail.utilities.ui.QMBottomDialog
import com.tencent.wework.common.utils.WwUtil
import unnamed.OssStatHelper as OssReporter

object ReadMailActions {

    /**
     * Validates the mail and then opens it again as a draft.
     */
    private fun expireAttachReEdit(ui: MailUI, fragment: MailFragment) {
        // The draft screen is opened only from the callback's action(), so it runs after whatever
        // validation expireAttachReEditLocal does with the mail and the activity.
        val afterValidate = ComposeDraftAction(ui, fragment)
        // fragment.activity can be null if the fragment is detached, and it is passed on
        // unchanged.
        ReadMailHelper.expireAttachReEditLocal(afterValidate, ui, fragment.activity)
    }

    /**
     * Shows a dialog telling that the group mail is off (type 0: reply, type 1: forward).
     */
    private fun buildGroupOffDialog(context: Activity?, type: Int) {
        // With no activity, no dialog is shown and the call does nothing.
        if (context == null) return
        // Type 0 selects the reply tip and type 1 the forward tip; any other type sets message id
        // 0.
        val msg = when (type) {
            0 -> StringResourceIds.groupOffReplyTip
            1 -> StringResourceIds.groupOffForwardTip
            else -> 0
        }
        val builder = QMUIDialog.MessageBuilder(context)
        builder.setTitle(StringResourceIds.groupOffTitle)
        builder.setMessage(msg)
        // The only button is the confirm action, and it just dismisses the dialog.
        builder.addAction(StringResourceIds.confirm, DismissDialogAction)
        builder.create().show()
    }

    /**
     * Opens the compose screen for the given mail.
     */
    private fun composeMail(type: ComposeMailUI.QMComposeMailType, account: String?, ui: MailUI, fragment: MailFragment) {
        ui.information.accountId = ui.information.accountId
        // The intent gets the resolved id, which can be the main account's id instead of the
        // mail's own account id; see resolveAccountId.
        val id = resolveAccountId(ui.information.accountId)

        // A null account builds the plain compose intent, and a non-null account builds the intent
        // that carries that account string.
        val intent: Intent = if (account == null) {
            QMTranslateIntentItem.composeIntent(type, 0, ui, id)
        } else {
            QMTranslateIntentItem.composeIntentWithAccount(type, 0, ui, account, id)
        }

        // When the inter-app manager holds a file, the compose screen is told the mail comes from
        // a third party.
        if (SendMailInterAppsManager.getInstance().hasFile()) {
            intent.putExtra("arg_from_third_party", true)
        }

        // Only drafts use startActivityForResult, with code 1000, so the fragment gets a result
        // back. Reply, reply-all and forward are started without waiting for a result.
        if (type == ComposeMailUI.QMComposeMailType.COMPOSE_TYPE_DRAFT) {
            fragment.startActivityForResult(intent, 1000)
        } else {
            fragment.startActivity(intent)
        }
    }

    /**
     * Returns the given id for a business account; otherwise the primary account's id
     * when multiple accounts are enabled and a primary account is set.
     */
    fun resolveAccountId(accountId: Int): Int {
        // Example: if account 7 is a BusinessAccountInfo, the result is 7. If it is not,
        // multi-account is on and the main account has id 2, the result is 2. Otherwise the result
        // is 7. An id with no matching account is not a BusinessAccountInfo, so it follows the
        // second or third rule.
        return if (AccountManager.shareInstance().accountList.getAccountById(accountId) is BusinessAccountInfo) {
            accountId
        } else if (AccountManager.shareInstance().accountList.isMultiAccountEnabled &&
            AccountManager.shareInstance().accountList.multiAccountMain != null) {
            AccountManager.shareInstance().accountList.multiAccountMain!!.id
        } else {
            accountId
        }
    }

    /**
     * Shows the action sheet of a mail being read.
     */
    @JvmStatic
    fun showActionSheet(
        ui: MailUI?,
        readMailFragment: MailFragment,
        folder: QMFolder?,
        convId: Long,
        isComposeMail: Boolean,
        listener: OnMailStateListener?
    ) {
        // A null mail shows no sheet at all.
        if (ui == null) return
        val info = ui.information
        val builder = ActionSheetBuilder(readMailFragment.activity)
        // The account can be null here, and then the star and unstar items are left out below.
        val account = AccountManager.shareInstance().accountList.getAccountById(info.accountId)

        // Reply
        if (ui.status != null && ReadMailHelper.canReply(ui)) {
            // Items are later identified by this label text. The third argument repeats the same
            // string as the second.
            builder.addItem(
                IconResourceIds.reply,
                WwUtil.getString(StringResourceIds.reply),
                WwUtil.getString(StringResourceIds.reply),
                0
            )
        }
        // Reply All
        if (ReadMailHelper.canReplyAll(ui)) {
            builder.addItem(
                IconResourceIds.replyAll,
                WwUtil.getString(StringResourceIds.replyAll),
                WwUtil.getString(StringResourceIds.replyAll),
                0
            )
        }
        // Forward (always)
        builder.addItem(
            IconResourceIds.forward,
            WwUtil.getString(StringResourceIds.forward),
            WwUtil.getString(StringResourceIds.forward),
            0
        )

        // With no folder, the sheet holds only reply, reply-all (when allowed) and forward.
        if (folder != null) {
            val folderType = folder.type
            // Folder type 3 always offers re-edit. For type 14, re-edit is offered only when the
            // mail's own folder, looked up by folderId, has type 3.
            if (folderType == 3) {
                // Expire Attach Edit
                builder.addItemWithColor(
                    IconResourceIds.reEdit,
                    WwUtil.getString(StringResourceIds.reEdit),
                    WwUtil.getString(StringResourceIds.reEdit),
                    1,
                    ColorResourceIds.actionItem
                )
            } else if (folderType == 14) {
                // This looks up the folder stored on the mail, not the folder passed in, and it
                // can be null.
                val mailFolder = QMFolderManager.sharedInstance().getFolder(ui.information.folderId)
                if (mailFolder != null && mailFolder.type == 3) {
                    builder.addItemWithColor(
                        IconResourceIds.reEdit,
                        WwUtil.getString(StringResourceIds.reEdit),
                        WwUtil.getString(StringResourceIds.reEdit),
                        1,
                        ColorResourceIds.actionItem
                    )
                }
            }

            // Mark read/unread, star and tag are all skipped for an invisible mail, for folder
            // types 4, 5 and 6, and for an ad conversation id.
            if (!ui.status.isInvisibleMail && folderType != 4 && folderType != 5 && folderType != 6 &&
                !Mail.isAdConv(convId)) {
                // Mark Read / Unread
                if (ui.status.isUnread) {
                    // The sheet shows only the opposite of the current state. An unread mail
                    // offers mark-read, and a read mail offers mark-unread.
                    builder.addItemWithColor(
                        IconResourceIds.markRead,
                        WwUtil.getString(StringResourceIds.markRead),
                        WwUtil.getString(StringResourceIds.markRead),
                        1,
                        ColorResourceIds.actionItem
                    )
                } else {
                    builder.addItemWithColor(
                        IconResourceIds.markUnread,
                        WwUtil.getString(StringResourceIds.markUnread),
                        WwUtil.getString(StringResourceIds.markUnread),
                        1,
                        ColorResourceIds.actionItem
                    )
                }
                // Unstar / Star
                if (account != null && !account.isEnabledFlag && !account.isCloudProtocol) {
                    // Star items are shown only for a non-null account that has isEnabledFlag
                    // false and isCloudProtocol false. The label again follows the current state.
                    if (ui.status.isStarred) {
                        builder.addItemWithColor(
                            IconResourceIds.unstar,
                            WwUtil.getString(StringResourceIds.unstar),
                            WwUtil.getString(StringResourceIds.unstar),
                            1,
                            ColorResourceIds.actionItem
                        )
                    } else {
                        builder.addItemWithColor(
                            IconResourceIds.star,
                            WwUtil.getString(StringResourceIds.star),
                            WwUtil.getString(StringResourceIds.star),
                            1,
                            ColorResourceIds.actionItem
                        )
                    }
                }
                // Add Tag
                builder.addItemWithColor(
                    IconResourceIds.tag,
                    WwUtil.getString(StringResourceIds.tag),
                    WwUtil.getString(StringResourceIds.tag),
                    1,
                    ColorResourceIds.actionItem
                )
            }
        }

        // The listener captures this ui, info and listener, so later clicks act on the mail as it
        // was when the sheet was built.
        builder.setOnItemClickListener(ActionSheetItemListener(readMailFragment, ui, info, listener))
        // The header shows the abstract and the sender's name and address from the mail
        // information.
        builder.setHeader(info.abstractContent, info.from.name, info.from.address)
        builder.build().show()
    }

    /**
     * The host implements this to apply a state change. The sheet only reports the user's choice.
     */
    interface OnMailStateListener {
        /**
         * A true markUnread means the user chose mark-unread, and false means mark-read.
         */
        fun onReadStateChanged(markUnread: Boolean)
        fun onStarStateChanged(isStar: Boolean)
    }

    // Opens the validated mail as a draft
    private class ComposeDraftAction(
        private val ui: MailUI,
        private val fragment: MailFragment
    ) : ReadMailHelper.AfterValidateMail {
        override fun action() {
            // A null account makes composeMail use the intent without an explicit account.
            composeMail(ComposeMailUI.QMComposeMailType.COMPOSE_TYPE_DRAFT, null, ui, fragment)
        }
    }

    // Closes the dialog when its action is clicked
    private object DismissDialogAction : QMUIDialogAction.ActionListener {
        /**
         * The button index is ignored because the dialog has a single action.
         */
        override fun onClick(dialog: QMUIDialog, index: Int) {
            dialog.dismiss()
        }
    }

    // Handles a clicked item once the action sheet is dismissed
    private class ActionSheetItemListener(
        private val fragment: MailFragment,
        private val ui: MailUI,
        private val information: MailInformation,
        private val stateListener: OnMailStateListener?
    ) : ActionSheetBuilder.OnItemClickListener {

        /**
         * The clicked label is handed to a dismiss listener, so the action runs from onDismiss and
         * not inside the click callback.
         */
        override fun onItemClick(dialog: QMBottomDialog, itemText: String) {
            dialog.dismiss()
            dialog.setOnDismissListener(ActionSheetDismissListener(this, itemText))
        }

        /**
         * This keeps a reference to the outer listener to reach the fragment, the mail and the
         * state listener.
         */
        private class ActionSheetDismissListener(
            private val outer: ActionSheetItemListener,
            private val itemText: String
        ) : DialogInterface.OnDismissListener {

            override fun onDismiss(di: DialogInterface) {
                // The fragment may have been detached while the sheet closed. In that case a
                // warning is logged and no action runs.
                if (!outer.fragment.isAttachedToActivity()) {
                    QMLog.log(5, "ReadMailFragment", "showSendMailPopup onListItemClick fragment not attach.")
                    return
                }

                QMLog.log(3, "ReadMailFragment", "readmail send popwin:$itemText")

                // Branches compare the label text with freshly loaded strings. If two items had
                // the same text, the first matching branch would win.
                if (itemText == WwUtil.getString(StringResourceIds.reply)) {
                    // Reply
                    OssReporter.reportItemDefault(WeWorkOssDefine.Mail_readmail_bottom_actionsheet_reply_click.name)
                    // Only mails that isFromApp accepts report their remoteId. The general click
                    // report above is sent for every reply tap.
                    if (ReadMailHelper.isFromApp(outer.ui)) {
                        OssReporter.reportItemWithValue(
                            WWOssSetting::class.java,
                            WWOssSetting.APIMail_open_reply.name,
                            outer.ui.information.remoteId
                        )
                    }
                    // The click statistics are sent before this check, so taps are counted even
                    // when sending is banned. A banned account sees the tips page and no compose
                    // screen.
                    if (SendMailPermissionHelper.isBanSendMail(outer.information.accountId)) {
                        SendMailPermissionHelper.showBanTipsPage(outer.fragment.activity)
                        return
                    }
                    if (SendMailInterAppsManager.getInstance().hasFile()) {
                        DataCollector.logEvent("Event_Local_File_Read_Mail_Reply")
                    }
                    // For reply, the group-off check applies only to single mails, not to
                    // conversations.
                    if (!outer.ui.status.isConversation) {
                        if (outer.ui.status.isGroupMail && outer.ui.status.isGroupOff) {
                            buildGroupOffDialog(outer.fragment.activity, 0)
                            return
                        }
                        composeMail(ComposeMailUI.QMComposeMailType.COMPOSE_TYPE_REPLY, null, outer.ui, outer.fragment)
                    } else {
                        // Example: a first child id of 42 replies to mail 42. An id of 0 or less
                        // hands the whole conversation to composeConvMailLatedChild.
                        val firstChildId = QMMailManager.sharedInstance().getConvFirstChildId(outer.ui)
                        if (firstChildId > 0L) {
                            ReadMailHelper.composeMail(
                                outer.fragment,
                                ComposeMailUI.QMComposeMailType.COMPOSE_TYPE_REPLY,
                                QMMailManager.sharedInstance().getMailFromMailId(firstChildId)
                            )
                        } else {
                            ReadMailHelper.composeConvMailLatedChild(
                                outer.fragment,
                                ComposeMailUI.QMComposeMailType.COMPOSE_TYPE_REPLY,
                                outer.ui
                            )
                        }
                    }
                } else if (itemText == WwUtil.getString(StringResourceIds.replyAll)) {
                    // Reply All
                    OssReporter.reportItemDefault(WeWorkOssDefine.Mail_readmail_bottom_actionsheet_replyall_click.name)
                    // Reply-all has no isFromApp report and no group-off check, but it keeps the
                    // same ban check and the same conversation handling as reply.
                    if (SendMailPermissionHelper.isBanSendMail(outer.information.accountId)) {
                        SendMailPermissionHelper.showBanTipsPage(outer.fragment.activity)
                        return
                    }
                    if (SendMailInterAppsManager.getInstance().hasFile()) {
                        DataCollector.logEvent("Event_Local_File_Read_Mail_Reply")
                    }
                    if (!outer.ui.status.isConversation) {
                        composeMail(ComposeMailUI.QMComposeMailType.COMPOSE_TYPE_REPLYALL, null, outer.ui, outer.fragment)
                    } else {
                        val firstChildId = QMMailManager.sharedInstance().getConvFirstChildId(outer.ui)
                        if (firstChildId > 0L) {
                            ReadMailHelper.composeMail(
                                outer.fragment,
                                ComposeMailUI.QMComposeMailType.COMPOSE_TYPE_REPLYALL,
                                QMMailManager.sharedInstance().getMailFromMailId(firstChildId)
                            )
                        } else {
                            ReadMailHelper.composeConvMailLatedChild(
                                outer.fragment,
                                ComposeMailUI.QMComposeMailType.COMPOSE_TYPE_REPLYALL,
                                outer.ui
                            )
                        }
                    }
                } else if (itemText == WwUtil.getString(StringResourceIds.forward)) {
                    // Forward
                    OssReporter.reportItemDefault(WeWorkOssDefine.Mail_readmail_bottom_actionsheet_forward_click.name)
                    if (ReadMailHelper.isFromApp(outer.ui)) {
                        OssReporter.reportItemWithValue(
                            WWOssSetting::class.java,
                            WWOssSetting.APIMail_open_forward.name,
                            outer.ui.information.remoteId
                        )
                    }
                    if (SendMailPermissionHelper.isBanSendMail(outer.information.accountId)) {
                        SendMailPermissionHelper.showBanTipsPage(outer.fragment.activity)
                        return
                    }
                    if (SendMailInterAppsManager.getInstance().hasFile()) {
                        // Forward logs its own local-file event name, which differs from the one
                        // the reply branches log.
                        DataCollector.logEvent("Event_Local_File_Read_Mail_Forward")
                    }
                    // For forward, unlike reply, the group-off check runs before the conversation
                    // test, so it blocks conversations as well.
                    if (outer.ui.status.isGroupMail && outer.ui.status.isGroupOff) {
                        buildGroupOffDialog(outer.fragment.activity, 1)
                        return
                    }
                    // A single mail is forwarded by remoteId and accountId, not from the in-memory
                    // MailUI as reply does.
                    if (!outer.ui.status.isConversation) {
                        // Non-conversation: compose forward by remote ID
                        ReadMailHelper.composeMailByRemoteId(
                            outer.fragment,
                            ComposeMailUI.QMComposeMailType.COMPOSE_TYPE_FORWARD,
                            outer.information.remoteId,
                            outer.information.accountId
                        )
                    } else {
                        // Conversation: get first child or latest
                        val firstChildId = QMMailManager.sharedInstance().getConvFirstChildId(outer.ui)
                        if (firstChildId > 0L) {
                            ReadMailHelper.composeMail(
                                outer.fragment,
                                ComposeMailUI.QMComposeMailType.COMPOSE_TYPE_FORWARD,
                                QMMailManager.sharedInstance().getMailFromMailId(firstChildId)
                            )
                        } else {
                            ReadMailHelper.composeConvMailLatedChild(
                                outer.fragment,
                                ComposeMailUI.QMComposeMailType.COMPOSE_TYPE_FORWARD,
                                outer.ui
                            )
                        }
                    }
                } else if (itemText == WwUtil.getString(StringResourceIds.reEdit)) {
                    // Expire Attach Edit
                    if (SendMailPermissionHelper.isBanSendMail(outer.information.accountId)) {
                        SendMailPermissionHelper.showBanTipsPage(outer.fragment.activity)
                        return
                    }
                    // Re-edit reports no statistic. After the ban check it goes through the
                    // validation callback in expireAttachReEdit.
                    expireAttachReEdit(outer.ui, outer.fragment)
                } else if (itemText == WwUtil.getString(StringResourceIds.markRead)) {
                    // Mark Read
                    outer.stateListener?.onReadStateChanged(false)
                } else if (itemText == WwUtil.getString(StringResourceIds.markUnread)) {
                    // Mark Unread
                    OssReporter.reportItemDefault(WeWorkOssDefine.Mail_readmail_bottom_actionsheet_unread_click.name)
                    // true asks the host to mark the mail unread. Mark-read above passes false and
                    // sends no report.
                    outer.stateListener?.onReadStateChanged(true)
                } else if (itemText == WwUtil.getString(StringResourceIds.unstar)) {
                    // Unstar
                    OssReporter.reportItemDefault(WeWorkOssDefine.Mail_readmail_bottom_actionsheet_unstar_click.name)
                    // Star changes are only forwarded when a state listener exists, and with none
                    // the tap does nothing but report.
                    outer.stateListener?.onStarStateChanged(false)
                } else if (itemText == WwUtil.getString(StringResourceIds.star)) {
                    // Star
                    OssReporter.reportItemDefault(WeWorkOssDefine.Mail_readmail_bottom_actionsheet_star_click.name)
                    // true asks the host to star the mail.
                    outer.stateListener?.onStarStateChanged(true)
                } else if (itemText == WwUtil.getString(StringResourceIds.tag)) {
                    // Add Tag
                    if (!outer.ui.status.isConversation) {
                        // A single mail passes its own isConversationChild flag. The id array
                        // always holds just this mail's id, and the result returns with code 1001.
                        outer.fragment.startActivityForResult(
                            SelectTagActivity.createIntent(
                                outer.information.accountId,
                                longArrayOf(outer.ui.information.id),
                                outer.ui.status.isConversationChild
                            ),
                            1001
                        )
                    } else {
                        // A conversation always passes true as the third argument, with the
                        // conversation's own id.
                        outer.fragment.startActivityForResult(
                            SelectTagActivity.createIntent(
                                outer.information.accountId,
                                longArrayOf(outer.ui.information.id),
                                true
                            ),
                            1001
                        )
                    }
                }
            }
        }
    }
}
