/*
 * Builds the long-press action menu for a mail in a list, and the sheet that confirms muting or
 * unmuting a sender. showMailMenu reads the mail's status flags and its folder's type to decide
 * which ActionItems to add, in a fixed order. It then shows those items in a popup anchored to the
 * pressed view. Each item logs its tap and often records a stat event. It then either opens a
 * compose screen through ReadMailHelper or hands the mail to a MailOperationListener callback. The
 * mute and unmute items never call the listener directly: they open showConfirmDialog, which calls
 * onMailStarChanged only after the user confirms.
 */
package unnamed

import android.util.Log
import android.view.View
import com.tencent.qqmail.fragment.base.MailFragment
import com.tencent.qqmail.model.mail.QMMailManager
import com.tencent.qqmail.model.qmdomain.Mail
import com.tencent.qqmail.model.qmdomain.QMFolder
import com.tencent.qqmail.model.readmail.ReadMailHelper
import com.tencent.qqmail.model.uidomain.ComposeMailUI.QMComposeMailType
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.osslog.WWOssSetting
import com.tencent.qqmail.utilities.osslog.WeWorkOssDefine
import com.tencent.qqmail.utilities.ui.QMBottomDialog
import com.tencent.wework.common.utils.PopWindowDialogUtil
import com.tencent.wework.common.utils.PopWindowDialogUtil.ActionItem

/**
 * Holds no state but TAG, so calls from different fragments share only the log tag.
 */
object MailLongClickDialog {
    private const val TAG = "MailLongClickDialog"

    /**
     * Shows a confirmation sheet for muting ([isStar] true) or unmuting ([isStar] false) [mail],
     * showing the sender's address.
     */
    fun showConfirmDialog(fragment: MailFragment, isStar: Boolean, mail: Mail, mailLongClickOperation: MailOperationListener) {
        // The builder takes fragment.context as it is, but the lines below use context!!, so the
        // fragment must be attached when this runs or those lines throw.
        val qmBottomDialog = QMBottomDialog.Builder(fragment.context)
        // The sender's address is passed as the format argument of the title string, so the sheet
        // names who is being muted or unmuted.
        val qmMailAddress = mail.information.from
        val userName = qmMailAddress.address
        // Both branches add the same single confirm item. Only the title differs, so the title's
        // wording is all that tells the user which way the change goes.
        if (isStar) {
            qmBottomDialog.addItem(fragment.context!!.getString(StringRes8.confirmAction))
            qmBottomDialog.setTitle(fragment.context!!.getString(StringRes8.muteConfirmMessage, userName), false)
        } else {
            qmBottomDialog.addItem(fragment.context!!.getString(StringRes8.confirmAction))
            qmBottomDialog.setTitle(fragment.context!!.getString(StringRes8.unmuteConfirmMessage, userName), false)
        }
        // The listener runs for any tapped item. The index i is ignored and the choice is matched
        // on the item's text instead.
        qmBottomDialog.setOnItemClickListener(object : QMBottomDialog.Builder.OnItemClickListener {
            override fun onItemClick(
                qmBottomDialog: QMBottomDialog?,
                view: View?,
                i: Int,
                s: String?
            ) {
                // Dismisses first, whatever was tapped, so the sheet never stays open after a
                // choice.
                qmBottomDialog!!.dismiss()
                // Compares the tapped text with a fresh lookup of the same string resource, so the
                // callback runs only for the confirm item. isStar is passed through unchanged:
                // true for mute, false for unmute.
                if (s == fragment.context!!.getString(StringRes8.confirmAction)) {
                    mailLongClickOperation.onMailStarChanged(mail, isStar)
                }
            }
        })
        qmBottomDialog.build().show()
    }

    /**
     * Creates an action menu for a mail.
     *
     * @param fragment           The fragment that the dialog is launched from.
     * @param view               The view that that the dialog is anchored to.
     * @param position           The mail's position, passed on to the delete and multi-select callbacks.
     * @param mail               The mail to create a menu for.
     * @param folder             The folder that [mail] belongs to.
     * @param isReadContent      When true, the spam report and reject actions are left out.
     * @param isDraft            Unused.
     * @param ignoreMultiSelect  Whether to offer multi-select even where [MailActionChecker.canMultiSelect] holds for [folder].
     * @param hideMultiSelect    Whether to leave out the multi-select action.
     * @param mailLongClickOperation A callback interface for reflecting the desired UI changes after the
     * mail action is executed.
     */
    fun showMailMenu(
        fragment: MailFragment,
        view: View,
        position: Int,
        mail: Mail?,
        folder: QMFolder?,
        isReadContent: Boolean,
        isDraft: Boolean,
        ignoreMultiSelect: Boolean,
        hideMultiSelect: Boolean,
        mailLongClickOperation: MailOperationListener
    ) {
        // A null mail or folder makes the whole call a no-op, with no popup and no stat event.
        if (null != mail && null != folder) {
            // The folder's type drives several filters below, and types 4, 5 and 6 are each
            // checked in different places.
            val mailListPresentMode = folder.type
            val actions: MutableList<ActionItem> = ArrayList()
            // A mail whose conversation is muted skips this whole block of read, star, mute,
            // reply, forward, re-edit and delete items. It can still get the multi-select, spam
            // report, reject, not-spam and test items added afterwards.
            if (!mail.status.isAttrMuteConv) {
                // The read-state and star items are offered only outside folder types 4, 5 and 6.
                if (mailListPresentMode != 4
                    && mailListPresentMode != 5
                    && mailListPresentMode != 6
                ) {
                    // Exactly one of the two read-state items is added, chosen by the current
                    // unread flag.
                    if (mail.status.isUnread) {
                        val markRead = fragment.getString(StringRes8.markRead)
                        actions.add(ActionItem(markRead) {
                            QMLog.log(Log.INFO, TAG, "点击 " + fragment.getString(StringRes8.markRead))
                            mailLongClickOperation.onMailDeleted(mail)
                        })
                    } else {
                        val unread = fragment.getString(StringRes8.markUnread)
                        actions.add(ActionItem(unread) {
                            QMLog.log(Log.INFO, TAG, "点击 " + fragment.getString(StringRes8.markUnread))
                            OssStatHelper.reportItemDefault(WeWorkOssDefine.wecom_mail_list_mark_as_unread_click.name)
                            mailLongClickOperation.onMailDeleted(mail)
                        })
                    }
                    // Starring is gated by MailActionChecker.canStar. The item shown is the
                    // opposite of the current starred flag, and onMailFlagChanged receives the new
                    // state: false to unstar, true to star.
                    if (MailActionChecker.canStar(mail)) {
                        if (mail.status.isStarred) {
                            val action = fragment.getString(StringRes8.unstar)
                            actions.add(ActionItem(action) {
                                QMLog.log(Log.INFO, TAG, "点击 " + fragment.getString(StringRes8.unstar))
                                mailLongClickOperation.onMailFlagChanged(mail, false)
                            })
                        } else {
                            val action = fragment.getString(StringRes8.star)
                            actions.add(ActionItem(action) {
                                QMLog.log(Log.INFO, TAG, "点击 " + fragment.getString(StringRes8.star))
                                OssStatHelper.reportItemDefault(WeWorkOssDefine.wecom_mail_list_starred_click.name)
                                mailLongClickOperation.onMailFlagChanged(mail, true)
                            })
                        }
                    }
                }
                // Protocol mails never get a mute item. Neither item changes anything itself; both
                // open showConfirmDialog, with false to unmute an already muted mail and true to
                // mute one that is not.
                if (!mail.status.isProtocolMail && MailActionChecker.canMute(mail, mailListPresentMode)) {
                    if (mail.status.isAttrMuteMail) {
                        val action = fragment.getString(StringRes8.unmarkMute)
                        actions.add(ActionItem(action) {
                            QMLog.log(Log.INFO, TAG, "点击 " + fragment.getString(StringRes8.unmarkMute))
                            OssStatHelper.reportItemDefault(WeWorkOssDefine.Mail_mailist_notification_moveout.name)
                            showConfirmDialog(fragment, false, mail, mailLongClickOperation)
                        })
                    } else if (!mail.status.isAttrMuteMail) {
                        val action = fragment.getString(StringRes8.markMute)
                        actions.add(ActionItem(action) {
                            QMLog.log(Log.INFO, TAG, "点击 " + fragment.getString(StringRes8.markMute))
                            OssStatHelper.reportItemDefault(WeWorkOssDefine.wecom_mail_list_non_notification_click.name)
                            showConfirmDialog(fragment, true, mail, mailLongClickOperation)
                        })
                    }
                }
                // Runs before the reply and reply-all checks, so those checks see the mail after
                // fillMailExtra has run on it; the search-mail flag is passed along.
                QMMailManager.sharedInstance().fillMailExtra(mail, mail.status.isSearchMail)
                // Reply is left out for folder type 4 and whenever ReadMailHelper.canReply is
                // false.
                if (mailListPresentMode != 4 && ReadMailHelper.canReply(mail)) {
                    val action = fragment.getString(StringRes8.reply)
                    actions.add(ActionItem(action) {
                        QMLog.log(Log.INFO, TAG, "点击 " + fragment.getString(StringRes8.reply))
                        OssStatHelper.reportItemDefault(WeWorkOssDefine.wecom_mail_list_reply_click.name)
                        if (ReadMailHelper.isFromApp(mail)) {
                            OssStatHelper.reportItemWithValue(
                                WWOssSetting::class.java,
                                WWOssSetting.APIMail_open_reply.name,
                                mail.information.remoteId
                            )
                        }
                        // A plain mail is replied to directly. For a conversation, the reply
                        // targets the first child when getConvFirstChildId returns a positive id,
                        // for example 12. An id of 0 or below falls back to
                        // composeConvMailLatedChild with the conversation itself.
                        if (!mail.status.isConversation) {
                            ReadMailHelper.composeMail(
                                fragment,
                                QMComposeMailType.COMPOSE_TYPE_REPLY,
                                mail
                            )
                        } else {
                            val id = QMMailManager.sharedInstance().getConvFirstChildId(mail)
                            if (id > 0) {
                                ReadMailHelper.composeMail(
                                    fragment,
                                    QMComposeMailType.COMPOSE_TYPE_REPLY,
                                    QMMailManager.sharedInstance().getMailFromMailId(id)
                                )
                            } else {
                                ReadMailHelper.composeConvMailLatedChild(
                                    fragment,
                                    QMComposeMailType.COMPOSE_TYPE_REPLY,
                                    mail
                                )
                            }
                        }
                    })
                }
                // Reply-all follows the same path as reply, but here the conversation check is
                // made when the menu is built, not on tap, so two separate items are defined.
                if (mailListPresentMode != 4 && ReadMailHelper.canReplyAll(mail)) {
                    if (!mail.status.isConversation) {
                        val action = fragment.getString(StringRes8.replyAll)
                        actions.add(ActionItem(action) {
                            QMLog.log(Log.INFO, TAG, "点击 " + fragment.getString(StringRes8.replyAll))
                            OssStatHelper.reportItemDefault(WeWorkOssDefine.wecom_mail_list_reply_all_click.name)
                            ReadMailHelper.composeMail(
                                fragment,
                                QMComposeMailType.COMPOSE_TYPE_REPLYALL,
                                mail
                            )
                        })
                    } else {
                        val action = fragment.getString(StringRes8.replyAll)
                        actions.add(ActionItem(action) {
                            QMLog.log(Log.INFO, TAG, "点击 " + fragment.getString(StringRes8.replyAll))
                            OssStatHelper.reportItemDefault(WeWorkOssDefine.wecom_mail_list_reply_all_click.name)
                            val id = QMMailManager.sharedInstance().getConvFirstChildId(mail)
                            if (id > 0) {
                                ReadMailHelper.composeMail(
                                    fragment,
                                    QMComposeMailType.COMPOSE_TYPE_REPLYALL,
                                    QMMailManager.sharedInstance().getMailFromMailId(id)
                                )
                            } else {
                                ReadMailHelper.composeConvMailLatedChild(
                                    fragment,
                                    QMComposeMailType.COMPOSE_TYPE_REPLYALL,
                                    mail
                                )
                            }
                        })
                    }
                }
                if (mail.status != null) {
                    // Forward is left out for folder type 4 and for secret mails.
                    if (mailListPresentMode != 4
                        && !mail.status.isAttrIsSecretMail
                    ) {
                        val action = fragment.getString(StringRes8.forward)
                        actions.add(ActionItem(action) {
                            QMLog.log(Log.INFO, TAG, "点击 " + fragment.getString(StringRes8.forward))
                            OssStatHelper.reportItemDefault(WeWorkOssDefine.wecom_mail_list_forward_click.name)
                            if (ReadMailHelper.isFromApp(mail)) {
                                OssStatHelper.reportItemWithValue(
                                    WWOssSetting::class.java,
                                    WWOssSetting.APIMail_open_forward.name,
                                    mail.information.remoteId
                                )
                            }
                            // Group mails take the group-forward type even when they are
                            // conversations. Other mails follow the same split as reply: plain
                            // mail directly, a conversation through its first child or the
                            // fallback.
                            if (mail.status.isGroupMail) {
                                ReadMailHelper.composeMail(
                                    fragment,
                                    QMComposeMailType.COMPOSE_TYPE_GROUP_FORWARD,
                                    mail
                                )
                            } else if (!mail.status.isConversation) {
                                ReadMailHelper.composeMail(
                                    fragment,
                                    QMComposeMailType.COMPOSE_TYPE_FORWARD,
                                    mail
                                )
                            } else {
                                val id = QMMailManager.sharedInstance().getConvFirstChildId(mail)
                                if (id > 0) {
                                    ReadMailHelper.composeMail(
                                        fragment,
                                        QMComposeMailType.COMPOSE_TYPE_FORWARD,
                                        QMMailManager.sharedInstance().getMailFromMailId(id)
                                    )
                                } else {
                                    ReadMailHelper.composeConvMailLatedChild(
                                        fragment,
                                        QMComposeMailType.COMPOSE_TYPE_FORWARD,
                                        mail
                                    )
                                }
                            }
                        })
                    }
                }
                // Only folders of type 4 get the re-edit item, which passes both the mail and the
                // folder to onMailCopied.
                if (folder.type == 4) {
                    val action = fragment.getString(StringRes8.reedit)
                    actions.add(ActionItem(action) {
                        QMLog.log(Log.INFO, TAG, "click clock reedit")
                        mailLongClickOperation.onMailCopied(mail, folder)
                    })
                }
                // Delete is added for every mail that reaches this block, after all the other
                // items, and passes the list position along with the mail.
                val action = fragment.getString(StringRes8.delete)
                actions.add(ActionItem(action) {
                    QMLog.log(Log.INFO, TAG, "点击 " + fragment.getString(StringRes8.delete))
                    OssStatHelper.reportItemDefault(WeWorkOssDefine.wecom_mail_list_delete_click.name)
                    mailLongClickOperation.onMailUpdated(position, mail)
                })
            }
            // Multi-select needs hideMultiSelect to be false and a mail that is not a conversation
            // child. It is then added when the folder fails canMultiSelect, or whenever
            // ignoreMultiSelect is true.
            if (!hideMultiSelect && !mail.status.isConversationChild
                && (!MailActionChecker.canMultiSelect(folder) || ignoreMultiSelect)
            ) {
                val action = fragment.getString(StringRes8.multiSelect)
                actions.add(ActionItem(action) {
                    QMLog.log(Log.INFO, TAG, "点击 " + fragment.getString(StringRes8.multiSelect))
                    mailLongClickOperation.onMailCountChanged(position)
                })
            }
            // Intro mails discard everything built so far and keep only a delete item, which
            // records no stat event. Items checked after this point can still be appended.
            if (mail.status.isAttrIntroMailMail) {
                actions.clear()
                val action = fragment.getString(StringRes8.delete)
                actions.add(ActionItem(action) {
                    QMLog.log(Log.INFO, TAG, "点击 " + fragment.getString(StringRes8.delete))
                    mailLongClickOperation.onMailUpdated(position, mail)
                })
            }
            // The spam report item needs all five conditions: the mail was not sent from self,
            // mail.canSpam() holds, the folder type is not 6, the menu is not in read-content
            // mode, and SpamHelper.enableChineseCheck() holds.
            if (!QMMailManager.sharedInstance().isMailSendFromSelf(mail) && mail.canSpam()
                && mailListPresentMode != 6 && !isReadContent && SpamHelper.enableChineseCheck()
            ) {
                val action = fragment.getString(StringRes8.spamTitle)
                actions.add(ActionItem(action) {
                    QMLog.log(Log.INFO, TAG, "click report ")
                    OssStatHelper.reportItemDefault(WeWorkOssDefine.wecom_mail_list_report_click.name)
                    if (mailLongClickOperation != null) {
                        // Passes true to onMailMoved; the not-spam item below calls the same
                        // callback with false.
                        mailLongClickOperation.onMailMoved(true, mail, folder)
                    }
                })
            }
            // Reject is offered outside read-content mode whenever ChineseCheckUtil.shouldReject
            // holds for this mail and folder.
            if (!isReadContent && ChineseCheckUtil.shouldReject(mail, folder)) {
                val action = fragment.getString(StringRes8.rejectTitle)
                actions.add(ActionItem(action) {
                    QMLog.log(Log.INFO, TAG, "click reject")
                    mailLongClickOperation.onMailSent(mail)
                })
            }
            // Folder type 6 gets the not-spam item. The report item above is never added for this
            // type, so the two cannot appear together.
            if (mailListPresentMode == 6) {
                val action = fragment.getString(StringRes8.spamNot)
                actions.add(ActionItem(action) {
                    QMLog.log(Log.INFO, TAG, "click spamnot")
                    if (mailLongClickOperation != null) {
                        mailLongClickOperation.onMailMoved(false, mail, folder)
                    }
                })
            }
            // Fake mails end with an empty list here, so no popup appears unless test mode adds
            // its item next.
            if (mail.status.isFakeMail) {
                actions.clear()
            }
            // In test mode the copy item is appended last, after both clears above, so it is
            // always present.
            if (TestHelper.isTestMode) {
                val action = fragment.getString(StringRes8.copyTestInfo)
                actions.add(ActionItem(action) { TestHelper.copyTestInfo(mail) })
            }
            // An empty list returns before anything is shown, so the stat below is recorded only
            // when a popup really opens.
            if (actions.size == 0) {
                return
            }
            // context!! throws if the fragment is no longer attached at this point.
            PopWindowDialogUtil.showPopup(fragment.context!!, view, actions)
            OssStatHelper.reportItemDefault(WeWorkOssDefine.wecom_mail_list_slide.name)
        }
    }
}
