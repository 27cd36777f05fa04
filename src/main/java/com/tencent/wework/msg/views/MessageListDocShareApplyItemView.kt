/*
 * Renders a chat-list card for a request to share a document and sends the approver's decision
 * back. bindData reads the card message and its parsed extra info, fills in the applicant title,
 * document name, reason and tips, then sets up the approve and reject buttons and the permission
 * menu. A local button key is captured by the approve listener. It starts as the visible
 * non-reject button's key and is replaced by the selected menu entry's key, so a click sends
 * whatever the menu shows at that moment. Both buttons share one in-flight flag and report through
 * ConversationEngine.reportAppEvent. A finished card hides every control and shows the result text
 * instead.
 */
package com.tencent.wework.msg.views

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.NetworkUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonExternalContactDisplayView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.wework.foundation.model.pb.WwRichmessage
import com.tencent.wework.msg.api.ConversationID
import com.tencent.wework.msg.model.ConversationEngine
import com.tencent.wework.msg.model.ConversationItem
import com.tencent.wework.msg.model.DocShareApplyMessageItem
import com.tencent.wework.msg.model.MessageItem
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import com.tencent.weworklocal.foundation.model.BaseUser
import unnamed.AccountProvider
import unnamed.BaseDialogUtil
import unnamed.ColorRes
import unnamed.DocTypeManager
import unnamed.LayoutIds
import unnamed.LogUtil
import unnamed.PbStringUtil
import unnamed.QyDiskProvider
import unnamed.StringIds
import unnamed.StringUtil
import unnamed.ViewIds

/**
 * Card view for one share-apply message; all per-message state lives in locals of bindData and the
 * listeners that capture them, not in fields.
 */
class MessageListDocShareApplyItemView(context: Context) : MessageListCommonItemView<DocShareApplyMessageItem>(context) {
    override fun getLayoutResId(): Int = LayoutIds.messageListDocShareApplyItem

    /**
     * The card draws no chat bubble; its look comes from the layout and the style id returned
     * below.
     */
    override fun hasBubbleBackground(): Boolean = false

    override fun getBackgroundResourceId(): Int = MessageListBaseItemView.BubbleStyles.docShareApply

    override fun onRecycle() = super.onRecycle()

    /**
     * Views are looked up on each bind, and every visibility that a branch may hide is set again
     * later in this method, so a reused view does not keep an earlier message's state.
     */
    override fun bindData(conversationItem: ConversationItem?, item: MessageItem<*>?) {
        super.bindData(conversationItem, item)

        val messageItem = getMessageItem()
        // Key sent by the approve button; the button loop, then the menu blocks, and then menu
        // picks reassign it, and the listener reads it only when clicked.
        var buttonKey: ByteArray? = null

        val avatarView = getContentView().findViewById<PhotoImageView>(ViewIds.avatar)
        val applyTitleView = getContentView().findViewById<CommonExternalContactDisplayView>(ViewIds.name)
        val docNameView = getContentView().findViewById<TextView>(ViewIds.docName)
        val applyContentView = getContentView().findViewById<TextView>(ViewIds.applyContent)
        val applyPermView = getContentView().findViewById<TextView>(ViewIds.applyPerm)

        val applyApproveView = getContentView().findViewById<TextView>(ViewIds.applyApprove)
        val applyPermArrowView = getContentView().findViewById<ImageView>(ViewIds.applyPermArrow)
        val applyRejectView = getContentView().findViewById<TextView>(ViewIds.applyReject)
        val applyDivisionView = getContentView().findViewById<View>(ViewIds.applyDivision)
        val applyResultView = getContentView().findViewById<TextView>(ViewIds.applyResult)
        // 同意拒绝容器布局
        val approveLayout = getContentView().findViewById<LinearLayout>(ViewIds.approveLayout)
        val applyPermTypeView = getContentView().findViewById<TextView>(ViewIds.applyPermType)
        // 权限容器布局
        val applyPermLayoutView = getContentView().findViewById<LinearLayout>(ViewIds.applyPermLayout)

        // Without a card message the method stops here, leaving the content views showing whatever
        // they were last given.
        val cardMessage = messageItem?.cardMessage ?: return

        // Parse errors are not caught here, so bad extra info bytes end the whole bind.
        val extraInfo = WwRichmessage.ShareApplyCardExtraInfo.parseFrom(cardMessage.extraInfo)
        avatarView.setContact(PbStringUtil.safeText(cardMessage.imageUrl))
        // The Weixin tag is added only when the applicant's corp differs from the current one, the
        // corp name is non-empty and the applicant vid is a Weixin xid user; every other case
        // shows the plain title.
        when {
            AccountProvider.get().getCorpId() != extraInfo.applyCorpId &&
                    !PbStringUtil.safeText(extraInfo.applyCorpName).isNullOrEmpty() -> {
                when {
                    // Inside this branch the corp ids already differ, so only the Weixin xid test
                    // can make this true.
                    AccountProvider.get().getCorpId() == extraInfo.applyCorpId ||
                            BaseUser.isWeixinXidUser(extraInfo.applyVid) -> {
                        when {
                            BaseUser.isWeixinXidUser(extraInfo.applyVid) -> {
                                val applyTitle = TextUtils.concat(
                                        WwUtil.getString(StringIds.weixinUserTagPrefix),
                                        WwUtil.getString(StringIds.weixinUserTagSuffix))
                                // The title text goes in the main slot and the prefix plus suffix
                                // tag goes in the right-hand slot, which is coloured just below.
                                applyTitleView.setText(
                                        PbStringUtil.safeText(cardMessage.title),
                                        applyTitle)
                                applyTitleView.setRightTextColor(WwUtil.getColor(ColorRes.weixinUserTag))
                            }
                        }
                    }
                    else -> {
                        applyTitleView.setText(PbStringUtil.safeText(cardMessage.title))
                    }
                }
            }
            else -> {
                applyTitleView.setText(PbStringUtil.safeText(cardMessage.title))
            }
        }
        docNameView.text = PbStringUtil.safeText(cardMessage.description)
        applyContentView.text = PbStringUtil.safeText(cardMessage.reason)
        applyPermView.text = PbStringUtil.safeText(cardMessage.approveTips)

        var reject: WwRichmessage.ShareApplyCard.Button? = null
        var pass: WwRichmessage.ShareApplyCard.Button? = null
        // Hidden buttons are skipped. If several visible buttons share a role, the last one wins,
        // and only the approve side seeds the button key.
        for (button in cardMessage.buttons) {
            if (!button.hide) {
                when {
                    button.isReject -> {
                        reject = button
                    }
                    else -> {
                        pass = button
                        buttonKey = button.key
                    }
                }
            }
        }

        // 同意
        applyApproveView.visibility = View.VISIBLE
        // Both actions start visible and are hidden below one at a time; the divider goes if
        // either side is missing.
        applyDivisionView.visibility = View.VISIBLE
        // 拒绝
        applyRejectView.visibility = View.VISIBLE
        // One flag for both buttons on this bind, so a pending approve also blocks reject and the
        // reverse, until the server callback clears it.
        var isProcessingApprove = false
        when {
            pass == null -> {
                applyApproveView.visibility = View.GONE
                applyDivisionView.visibility = View.GONE
            }
            else -> {
                applyApproveView.text = PbStringUtil.safeText(pass.mobileName)
                applyApproveView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // With no network the request is never sent and the flag is left as it
                        // was, so a later tap can still go through.
                        if (!NetworkUtil.isNetworkConnected()) {
                            BaseDialogUtil.showNonCancelableDialog(context, null,
                                    WwUtil.getString(StringIds.networkUnavailable),
                                    WwUtil.getString(StringIds.networkUnavailableConfirm), null, null)
                        } else {
                            // A repeat tap while a report is in flight returns here, so each click
                            // sends at most one request.
                            if (isProcessingApprove) return
                            isProcessingApprove = true
                            val panel = WwOpenapi.ClickTaskcardBtn()
                            panel.taskId = cardMessage.taskId.toByteArray()
                            // Reads the captured key at click time, so a permission picked from
                            // the menu after binding is the one sent.
                            panel.buttonKey = buttonKey
                            val cnId = ConversationID.fromMessage(item?.message)
                            ConversationEngine.reportAppEvent(cnId, panel, item?.message, object : ICommonStringCallback {
                                override fun onResult(errorCode: Int, errorMsg: String) {
                                    // The flag clears on every result, success or error, so the
                                    // user can act again after a failure.
                                    isProcessingApprove = false
                                    SuperActivity.dismissProgress(context)
                                    LogUtil.log("MessageListBaseItemView", "error code ", errorCode)
                                    if (errorCode != 0) {
                                        // An empty server message falls back to the generic
                                        // operation-failed text; a success (code 0) shows nothing.
                                        val tip = if (errorMsg.isEmpty())
                                            WwUtil.getString(StringIds.operationFailed)
                                        else errorMsg
                                        BaseDialogUtil
                                                .showSimpleMessageDialog(context, null, tip,
                                                        WwUtil.getString(StringIds.errorDialogConfirm), "")
                                    }
                                }
                            })
                        }
                    }
                })
            }
        }

        when {
            reject == null -> {
                applyRejectView.visibility = View.GONE
                applyDivisionView.visibility = View.GONE
            }
            else -> {
                applyRejectView.text = PbStringUtil.safeText(reject.mobileName)
                applyRejectView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (!NetworkUtil.isNetworkConnected()) {
                            BaseDialogUtil.showNonCancelableDialog(context, null,
                                    WwUtil.getString(StringIds.networkUnavailable),
                                    WwUtil.getString(StringIds.networkUnavailableConfirm), null, null)
                        } else {
                            // Same guard as the approve button, using the same shared flag.
                            if (isProcessingApprove) return
                            isProcessingApprove = true
                            val panel = WwOpenapi.ClickTaskcardBtn()
                            panel.taskId = cardMessage.taskId.toByteArray()
                            // Reject always sends its own button key, never the menu selection.
                            panel.buttonKey = reject!!.key
                            val cnId = ConversationID.fromMessage(item?.message)
                            ConversationEngine.reportAppEvent(cnId, panel, item?.message, object : ICommonStringCallback {
                                override fun onResult(errorCode: Int, errorMsg: String) {
                                    isProcessingApprove = false
                                    SuperActivity.dismissProgress(context)
                                    LogUtil.log("MessageListBaseItemView", "error code ", errorCode)
                                    if (errorCode != 0) {
                                        val tip = if (errorMsg.isEmpty())
                                            WwUtil.getString(StringIds.operationFailed)
                                        else errorMsg
                                        BaseDialogUtil
                                                .showSimpleMessageDialog(context, null, tip,
                                                        WwUtil.getString(StringIds.errorDialogConfirm), "")
                                    }
                                }
                            })
                        }
                    }
                })
            }
        }

        when {
            // With several options the first is shown and a picker is wired up. The block starting
            // at the size > 0 check sets the text, key, colour and listener again, so its values
            // are the ones left in place.
            cardMessage.menu.size > 1 -> {
                applyPermTypeView.text = PbStringUtil.safeText(cardMessage.menu[0].text)
                applyPermLayoutView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val menu = ArrayList<String>()
                        for (item in cardMessage.menu) {
                            menu.add(PbStringUtil.safeText(item.text))
                        }
                        val title = PbStringUtil.safeText(cardMessage.title) +
                                PbStringUtil.safeText(extraInfo.title)
                        BaseDialogUtil.showStringListDialog(context,
                                WwUtil.getString(StringIds.selectPermTitle, title),
                                menu, object : DialogInterface.OnClickListener {
                            override fun onClick(dialog: DialogInterface?, index: Int) {
                                applyPermTypeView.text = PbStringUtil.safeText(cardMessage.menu[index].text)
                                // The chosen menu index maps straight to the same index in
                                // cardMessage.menu, since the dialog list is built in menu order.
                                buttonKey = cardMessage.menu[index].key
                            }
                        })
                    }
                })
                buttonKey = cardMessage.menu[0].key
            }
            cardMessage.menu.size == 1 -> {
                // A single option is shown as fixed black text with no arrow, until the next block
                // decides.
                applyPermTypeView.setTextColor(Color.parseColor("#000000"))
                applyPermTypeView.text = PbStringUtil.safeText(cardMessage.menu[0].text)
                applyPermArrowView.visibility = View.GONE
                buttonKey = cardMessage.menu[0].key
            }
        }

        when {
            // Chooses the option shown first: index 0, or, when the approver auth is custom, the
            // first entry whose key equals APPROVE_KEY. For example, with three options and custom
            // auth, if only menu[2] has that key, menu[2] is preselected and its key becomes the
            // approve key.
            cardMessage.menu.size > 0 -> {
                var index = 0
                when {
                    // 审批权限为自定义时，优先选中 APPROVE_KEY 对应的选项
                    QyDiskProvider.getInstance().checkAuthIsCustom(cardMessage.approverAuth) -> {
                        for (i in cardMessage.menu.indices) {
                            // Keys are bytes; toKeyString turns them into a string so they can be
                            // compared with APPROVE_KEY.
                            if (StringUtil.toKeyString(cardMessage.menu[i].key) == APPROVE_KEY) {
                                index = i
                                break
                            }
                        }
                    }
                }
                applyPermTypeView.text = PbStringUtil.safeText(cardMessage.menu[index].text)
                buttonKey = cardMessage.menu[index].key
                when {
                    // Picking stays enabled with two or more options, or with exactly one option
                    // whose key is APPROVE_KEY. A single option with any other key gets the fixed
                    // colour and no arrow.
                    cardMessage.menu.size > 1 || cardMessage.menu.size == 1 &&
                            StringUtil.toKeyString(cardMessage.menu[0].key) == APPROVE_KEY -> {
                        applyPermArrowView.visibility = View.VISIBLE
                        applyPermTypeView.setTextColor(WwUtil.getColor(ColorRes.permTypeSelectable))
                        applyPermLayoutView.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                val menu = ArrayList<String>()
                                for (item in cardMessage.menu) {
                                    menu.add(PbStringUtil.safeText(item.text))
                                }
                                val title = PbStringUtil.safeText(cardMessage.title) +
                                        PbStringUtil.safeText(extraInfo.title)
                                BaseDialogUtil.showStringListDialog(context,
                                        WwUtil.getString(StringIds.selectPermTitle, title),
                                        menu, object : DialogInterface.OnClickListener {
                                    // The lambda's index shadows the outer index; it is the dialog
                                    // row tapped, not the preselected one.
                                    override fun onClick(dialog: DialogInterface?, index: Int) {
                                        applyPermTypeView.text = PbStringUtil
                                                .safeText(cardMessage.menu[index].text)
                                        buttonKey = cardMessage.menu[index].key
                                    }
                                })
                            }
                        })
                    }
                    else -> {
                        applyPermTypeView.setTextColor(WwUtil.getColor(ColorRes.permTypeFixed))
                        applyPermArrowView.visibility = View.GONE
                    }
                }
            }
            else -> {
                // With an empty menu, the button key keeps the value from the button loop and the
                // row cannot be tapped.
                applyPermTypeView.setTextColor(WwUtil.getColor(ColorRes.permTypeFixed))
                applyPermArrowView.visibility = View.GONE
            }
        }

        when {
            // A finished card hides the approve row, tips and permission row and shows only
            // finishInfo. Otherwise the result text is hidden and all three controls are shown,
            // whether or not the content type is 530.
            cardMessage.finish -> {
                applyResultView.visibility = View.VISIBLE
                approveLayout.visibility = View.GONE
                applyPermView.visibility = View.GONE
                applyResultView.text = PbStringUtil.safeText(cardMessage.finishInfo)
                applyPermLayoutView.visibility = View.GONE
            }
            messageItem.contentType == 530 -> {
                applyResultView.visibility = View.GONE
                applyPermView.visibility = View.VISIBLE
                applyPermLayoutView.visibility = View.VISIBLE
                approveLayout.visibility = View.VISIBLE
            }
            else -> {
                applyResultView.visibility = View.GONE
                approveLayout.visibility = View.VISIBLE
                applyPermView.visibility = View.VISIBLE
                applyPermLayoutView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Opens the detail screen built by DocTypeManager from this message item and its card.
     */
    override fun onItemClick() {
        val intent = DocTypeManager.getInstance().obtainIntent_TcntDocShareApplyDetailActivity(context,
                getMessageItem(), getMessageItem().cardMessage)
        WwUtil.startActivity(intent)
    }

    companion object {
        /**
         * Menu key that is preselected under custom approver auth, and that keeps a single-option
         * menu selectable.
         */
        const val APPROVE_KEY = "200"
    }

    override fun getType(): Int = 232
}
