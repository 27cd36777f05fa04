/*
 * Renders a drive or document card in the message list, with three text rows, an icon loaded from
 * a URL and an optional top-right menu button. bindData reads every value from the bound item's
 * message entity and colours part of the first row, either through CardMenuHelper or with one
 * foreground-colour span. The menu button either opens the shared card menu or starts a chain:
 * getCardMenuSetting fetches the space's current notice option, its callback shows a two-option
 * dialog with that option checked, and the chosen option is sent back through setCardMenuSetting,
 * whose callback shows a toast. Tapping the card body opens the drive page named by the entity's
 * appActivity and reports a statistic.
 */
package com.tencent.wework.msg.views

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.dialog.CustomListDialog.ListItemClickListener
import com.tencent.wework.msg.model.ConversationItem
import com.tencent.wework.msg.model.MessageItem
import com.tencent.wework.msg.model.WeDocWeDriveCardMessageItem
import com.tencent.wework.qydisk.proto.QyDiskProto.GetCardMenuSettingReq
import com.tencent.wework.qydisk.proto.QyDiskProto.GetCardMenuSettingRsp
import com.tencent.wework.qydisk.proto.QyDiskProto.QyCloudDiskAppMsg
import com.tencent.wework.qydisk.proto.QyDiskProto.SetCardMenuSettingReq
import com.tencent.wework.qydisk.proto.QyDiskProto.SetCardMenuSettingRsp
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.logic.QyDiskService
import unnamed.BaseDialogUtil
import unnamed.BytesUtil
import unnamed.CardMenuHelper
import unnamed.DialogListItem
import unnamed.DrawableIds
import unnamed.ImageLoader
import unnamed.LayoutIds
import unnamed.QyDiskProvider
import unnamed.StringIds
import unnamed.StringUtil
import unnamed.ToastUtil
import unnamed.ViewIds

class MessageListWeDocWeDriveCardItemView(context: Context) : MessageListBaseItemView<WeDocWeDriveCardMessageItem>(context) {
    /**
     * Widens the content area to the full row width; requestLayout makes the new width take
     * effect.
     */
    init {
        getContentView().layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        getContentView().requestLayout()
    }

    override fun getType(): Int {
        return 259
    }

    override fun getLayoutType(): Int {
        return MessageListBaseItemView.ResourceIds.cardHeader
    }

    override fun getContentLayoutId(): Int {
        return LayoutIds.wedoc_wedrive_card_content
    }

    /**
     * Keeps the card entity, the owning view and the item from bind time, so a click acts on the
     * data bound when the listener was set. The entity's useCommMenuHighlight flag chooses between
     * the shared card menu and the notice-setting request.
     */
    private class MenuButtonClickListener(private val msg: QyCloudDiskAppMsg, private val view: MessageListWeDocWeDriveCardItemView, private val item: WeDocWeDriveCardMessageItem) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (item.getMessageEntity()?.useCommMenuHighlight == true) {
                CardMenuHelper.showCardMenu(view.getActivity(), item.getMessageEntity()?.menuId)
            } else {
                view.getCardMenuSetting(msg)
            }
        }

    }

    /**
     * Both parameters are ignored and every value comes from getMessageItem(). The menu button's
     * visibility and listener are set on every bind in both branches, so a reused view does not
     * keep the previous card's menu.
     */
    override fun bindData(item: ConversationItem?, msgItem: MessageItem<*>?) {
        val messageItem = getMessageItem()
        val text = StringUtil.utf8String(messageItem?.getMessageEntity()?.row1Text)
        val styledText = SpannableString(text)
        if (messageItem?.getMessageEntity()?.useCommMenuHighlight == true) {
            CardMenuHelper.applyHighlights(messageItem.getMessageEntity()?.commHighlight, styledText)
        } else {
            // A non-empty colour string from the entity wins; otherwise white is used in dark mode
            // and black in light mode.
            val colorString = if (StringUtil.utf8String(messageItem?.getMessageEntity()?.color).isNotEmpty()) {
                StringUtil.utf8String(messageItem?.getMessageEntity()?.color)
            } else if (WwUtil.isDarkMode()) {
                "#ffffff"
            } else {
                "#000000"
            }
            var color = 0
            // If parsing throws, color stays 0, which as an ARGB int is fully transparent.
            try {
                color = Color.parseColor(colorString)
            } catch (e: Exception) {
            }
            val what: Any = ForegroundColorSpan(color)
            // highlightEnd is treated as inclusive while setSpan's end is exclusive, hence the +1:
            // begin 2 and end 4 colour characters 2, 3 and 4. Both values are force-unwrapped, so
            // a null entity or offset throws here.
            styledText.setSpan(
                what,
                messageItem?.getMessageEntity()?.highlightBegin!!,
                messageItem?.getMessageEntity()?.highlightEnd!! + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        val tvContent = findViewById<ConfigurableTextView>(ViewIds.headertitle)
        tvContent.setText(styledText)

        val tv2 = findViewById<ConfigurableTextView>(ViewIds.maintitle)
        tv2.setText(StringUtil.utf8String(messageItem?.getMessageEntity()?.row2Text))

        val tv3 = findViewById<ConfigurableTextView>(ViewIds.subtitle)
        tv3.setText(StringUtil.utf8String(messageItem?.getMessageEntity()?.row3Text))

        val ivIcon = findViewById<PhotoImageView>(ViewIds.icon_iv)
        // The default card icon is passed as the fallback drawable for the URL load.
        ImageLoader.loadUrl(
            ivIcon, BytesUtil.toStringValue(
                (messageItem?.getMessageEntity()?.iconUrl)
            ), WwUtil.getDrawable(
                DrawableIds.card_icon_default
            )
            , null
        )
        val spaceId = messageItem?.getMessageEntity()?.spaceId
        val destId = messageItem?.getMessageEntity()?.destId
        val fileId = messageItem?.getMessageEntity()?.fileId?.toUtf8String()

        if (messageItem!!.getMessageEntity()?.showMenu == true) {
            val card = messageItem.getMessageEntity()
            // The button is shown and wired only when the entity exists; with showMenu true and a
            // null entity the button keeps whatever state it had.
            card?.let {
                val menu = findViewById<ImageView>(ViewIds.top_right_iv)
                menu.visibility = View.VISIBLE
                menu.setOnClickListener(MenuButtonClickListener(it, this, messageItem))
            }

        } else {
            val menu = findViewById<ImageView>(ViewIds.top_right_iv)
            menu.visibility = View.GONE
            menu.setOnClickListener(null)
        }
    }

    override fun onContentClick() {
        QyDiskProvider.get().jumpToQydiskFromCard(getActivity(), StringUtil.utf8String(getMessageItem()?.getMessageEntity()?.appActivity))
        SS.report(79505456, "wedrive_like_msg_exposure", 1)
    }

    /**
     * Sends the chosen option for the message's space; the reply goes to SetMenuSettingCallback,
     * which receives only the option and not the view.
     */
    private fun setCardMenuSetting(msg: QyCloudDiskAppMsg, menuOption: Int) {
        val req = SetCardMenuSettingReq()
        req.menuOption = menuOption
        req.spaceid = msg.spaceId.toByteArray()
        QyDiskService.getService().SetCardMenuSetting(req, SetMenuSettingCallback(menuOption))
    }

    /**
     * Shows a success or failure toast; on success it also reports which option was stored. errMsg
     * and rsp are not read.
     */
    private class SetMenuSettingCallback(val menuOption: Int) : QyDiskService.SetCardMenuSettingCallback {
        override fun onResult(errCode: Int, errMsg: String?, rsp: SetCardMenuSettingRsp?) {
            if (errCode == 0) {
                ToastUtil.showWithIcon(WwUtil.getString(StringIds.set_success), DrawableIds.toast_icon_success)
                // option 1 mutes the space notices, any other option turns them on
                if (menuOption == 1) {
                    SS.report(79505470, "space_notice_mute", 1)
                } else {
                    SS.report(79505470, "space_notice_open", 1)
                }
            } else {
                ToastUtil.showWithIcon(WwUtil.getString(StringIds.set_failed), DrawableIds.toast_icon_fail)
            }
        }
    }

    /**
     * First step of the menu chain: the reply carries the space's current option, which the dialog
     * pre-checks.
     */
    private fun getCardMenuSetting(msg: QyCloudDiskAppMsg) {
        val req = GetCardMenuSettingReq()
        req.spaceid = msg.spaceId.toByteArray()
        QyDiskService.getService().GetCardMenuSetting(req, GetMenuSettingCallback(this, msg))
    }

    /**
     * Holds the view and message so the dialog listener can reach setCardMenuSetting after the
     * user picks an option.
     */
    private class GetMenuSettingCallback(val view: MessageListWeDocWeDriveCardItemView, val msg: QyCloudDiskAppMsg) : QyDiskService.GetCardMenuSettingCallback {
        override fun onResult(errCode: Int, errMsg: String, rsp: GetCardMenuSettingRsp?) {
            if (errCode == 0) {
                // A success with a null response shows nothing.
                if (rsp != null) {
                    // Item ids 1 (mute) and 2 (open) are the same values later sent as menuOption,
                    // and rsp.menuOption selects which row is checked.
                    val data1 = DialogListItem(WwUtil.getString(StringIds.notice_mute_option), 1)
                    val data2 = DialogListItem(WwUtil.getString(StringIds.notice_open_option), 2)
                    val dataList: MutableList<DialogListItem> = mutableListOf<DialogListItem>()
                    dataList.add(data1)
                    dataList.add(data2)
                    BaseDialogUtil.showSimpleListDialogWithTitle(
                        view.getActivity(),
                        WwUtil.getString(StringIds.notice_setting_title),
                        dataList, false, rsp.menuOption, DrawableIds.list_check_icon, MenuOptionDialogListener(this)
                    )
                }
            } else if (errMsg.isNotEmpty()) {
                // The server's error text is preferred; the generic request-failed string is used
                // only when errMsg is empty.
                ToastUtil.show(errMsg)
            } else {
                ToastUtil.show(WwUtil.getString(StringIds.request_failed))
            }
        }

        class MenuOptionDialogListener(val outer: GetMenuSettingCallback) : ListItemClickListener {
            override fun onListItemClick(data: DialogListItem?) {
                // A null item or any other id does nothing.
                when (data?.itemId) {
                    1 -> outer.view.setCardMenuSetting(outer.msg, 1)
                    2 -> outer.view.setCardMenuSetting(outer.msg, 2)
                }
            }
        }
    }
}
