/*
 * Shows a floating list of invited members who are still in a conversation and lets the user
 * revoke each one, optionally along with a message. initData reads the member vids, the
 * conversation ID and the message ID from the intent. refreshView keeps only the vids still in the
 * conversation and builds one MemberSection per member. Each section binds a ContactListItemView
 * and requests user data; UserInfoCallback fills in name, photo and subtitles and attaches a
 * RevokeClickListener, which opens a confirmation dialog. RevokeConfirmListener starts the revoke,
 * and RevokeResultCallback removes the vid and then refreshes the list or finishes the activity.
 * Each nested class reaches the activity's convID, msgId and vids by walking back through the
 * objects it was built from.
 */
package com.tencent.wework.msg.controller

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.wework.common.controller.CommonFloatActivity
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ContactListItemView
import com.tencent.wework.msg.api.ConversationID
import com.tencent.wework.msg.model.ConversationEngine
import com.tencent.wework.msg.model.KTConversationEngine
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICommonConversationOperateCallback
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.logic.ConversationService
import com.tencent.weworklocal.foundation.model.Conversation
import com.tencent.weworklocal.foundation.model.User

import android.content.DialogInterface

import unnamed.ActionData
import unnamed.AbstractItemList
import unnamed.BaseDialogUtil
import unnamed.ColorRes
import unnamed.ContactNavigator
import unnamed.DrawableRes
import unnamed.EnterpriseMgrProvider
import unnamed.ItemViewHolder2
import unnamed.LayoutIds
import unnamed.ListItem3
import unnamed.Logger
import unnamed.ResourceIds
import unnamed.UserItem
import unnamed.ToastUtil2
import unnamed.ViewIds
import unnamed.ViewUtil

class AddMemberRevokeListActivity : CommonFloatActivity() {
    /**
     * Member IDs taken from the intent. An entry is removed only after a successful revoke, and
     * the activity finishes once the list becomes empty.
     */
    var vids: MutableList<Long> = mutableListOf()
        private set
    var convID: ConversationID = ConversationID(0L)
        private set

    private var listView: RecyclerView? = null

    private var mAdapter: AbstractItemList? = null
    /**
     * Stays 0 when the intent has no message ID. A value above 0 selects the message-specific
     * confirmation text and is passed to the revoke call.
     */
    var msgId: Long = 0
        private set

    override fun getDecorationLayoutId(): Int {
        return LayoutIds.kt_add_member_revoke_decoration_layout
    }

    override fun bindView() {
        super.bindView()

        listView = findViewById(ViewIds.org_msg_list)
    }

    /**
     * Returns 44 dp converted to pixels.
     */
    override fun getScreenHeight(): Int {
        return WwUtil.dip2px(44f)
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)

        // If this extra is missing, vids stays empty and refreshView binds an empty list.
        this.intent?.getLongArrayExtra(AddMemberRevokeListActivity.INVITED_MEMBER_IDS)?.let {
            Logger.log(AddMemberRevokeListActivity.TAG, "vid size", it.size)
            vids.addAll(it.toList())
        }

        this.intent?.getParcelableExtra<ConversationID>(AddMemberRevokeListActivity.CURRENT_ROOM_ID)?.let {
            convID = it
        }

        // getLongExtra with a default never returns null, so msgId is set whenever an intent
        // exists; a missing extra gives 0.
        this.intent?.getLongExtra(AddMemberRevokeListActivity.CURRENT_MSG_ID, 0)?.let {
            msgId = it
        }

        Logger.log(AddMemberRevokeListActivity.TAG, "vid size", vids.size, "convID", convID, "msgId", msgId)
    }

    override fun initView() {
        super.initView()

        findViewById<View>(ViewIds.rl_view)?.setBackgroundResource(ColorRes.List_Bg)

        mAdapter = AbstractItemList()
        listView?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        listView?.adapter = mAdapter

        val title = WwUtil.getString(ResourceIds.revoke_and_remove_list_title)

        setTopBarStyle(1, title, DrawableRes.common_icon_close_gray_24, View.OnClickListener {
            finish()
        })

        findViewById<View>(ViewIds.px_top_bar)?.setBackgroundResource(ColorRes.List_Bg)

        // This must run after the adapter is created above; otherwise mAdapter is null and
        // refreshView binds nothing.
        refreshView()
    }

    override fun refreshView() {
        super.refreshView()
        // The whole list is rebuilt on each call, and the conversation is looked up once per vid.
        // A vid whose conversation cannot be found is dropped.
        mAdapter?.let {
            val list = arrayListOf<ListItem3<*>>()

            // keep only the invited members that are still in the conversation
            vids.filter { vid ->
                ConversationEngine.getInstance().findConversationItem2(convID)?.containsMember(vid) == true
            }.forEach { vid ->
                val mi = MemberItem().also { item ->
                    item.setId(vid)
                }
                // The MemberItem carries the vid as its id, which bindViewHolder later reads back
                // through getData().
                list += MemberSection(vid, mi, this)
            }

            it.bindData(list)
            // A full data-set change rebinds every row, so each refresh requests user info again
            // for every member.
            it.notifyDataSetChanged()
        }
    }

    /**
     * Keeps a reference to the activity so the callback and listeners created from this row can
     * read convID, msgId and vids.
     */
    class MemberSection(id: Long, item: ActionData, val activity: AddMemberRevokeListActivity) : ListItem3<ActionData>(item) {

        override fun getViewType(): Int {
            return 0
        }

        /**
         * Builds the row with a 44 dp rounded avatar and a 60 dp minimum height. The right-hand
         * bordered text acts as the revoke button, and the default right indicator icon is
         * cleared.
         */
        override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ItemViewHolder2 {
            val itemBaseView = ContactListItemView(parent?.context)
            ViewUtil.setSize(itemBaseView.getPhotoImageView(), WwUtil.dip2px(44f), WwUtil.dip2px(44f))
            itemBaseView.getPhotoImageView().setRoundedCornerMode(true, WwUtil.dip2px(3f).toFloat())
            itemBaseView.getItemBodyView()?.minimumHeight = WwUtil.dip2px(60f)
            itemBaseView.getMainTv()?.leftTextView?.textSize = 17f
            itemBaseView.detailTv?.textSize = 13f
            itemBaseView.setRightDesc2(WwUtil.getString(ResourceIds.rvl_checkin_action), WwUtil.dip2px(200f))
            itemBaseView.getRightTextDesc2()?.let {
                it.setBackgroundResource(DrawableRes.kt_primary_2_round_2_stroke)
                it.setTextColor(WwUtil.getColor(ColorRes.Primary_2))
                val pad= WwUtil.dip2px(12f)
                it.setPadding(pad, WwUtil.dip2px(5f), pad, WwUtil.dip2px(5f))
                ViewUtil.setMargins(it, 0, 0, 0, 0)
                it.textSize = 14f
            }
            itemBaseView.setRightIndicatorIcon(0)
            return ItemViewHolder2(itemBaseView, 0)
        }

        override fun bindViewHolder(holder: ItemViewHolder2?, extra: ListItem3<*>?, current: ListItem3<*>?, beyondCurrent: ListItem3<*>?) {
            val item = current?.getData() as? ActionData
            var itemView = holder?.itemView as? ContactListItemView
            itemView?.let {
                // The vid is stored in the view's tag because UserInfoCallback reads it when the
                // result arrives. Since views are recycled, the callback fills the row for
                // whichever vid is bound at that moment.
                it.tag = item?.id
            }
            itemView?.run {
                // A missing item falls back to ID 0L. The scene carries the conversation's remote
                // ID.
                ConversationEngine.getInstance().oldUpdateUsers(listOf(item?.id
                        ?: 0L), UserSceneType(1, activity.convID.getRemoteId()), UserInfoCallback(this, this@MemberSection, item))
            }
        }
    }

    class UserInfoCallback(val view: ContactListItemView, val section: MemberSection, item: ActionData?) : IGetUserByIdCallback {

        override fun onResult(result: Int, users: Array<out User>?) {
            // The result code and the users array are ignored; the user is read from the engine by
            // the tag's vid. If no user is found, the row is left unchanged.
            val userItem = ConversationEngine.getInstance().getUserItem(view.tag as? Long ?: 0L)

            userItem?.let {
                val title = it.getDisplayName(section.activity.convID, false)
                view.setPhotoImage(it.getPhotoUrl(), DrawableRes.ic_default_user_sdk)

                // Inner users get a subtitle from their contact info and no corp name. Other users
                // get an empty subtitle and, if the corp name is not blank, the prefix string
                // followed by that name; for example, a corp name "X" gives prefix + "X".
                val contactItem = ContactNavigator.getService().initContactItem(1, it.user, false)
                val subTitle = contactItem?.let {
                    it.buildSubTitle(it.getSubTitleInfo(), false)
                }?.takeIf {
                    userItem.isInnerUser()
                } ?: ""

                // the corp name is only shown for members outside the own corp
                val corpName = EnterpriseMgrProvider.getService().getCorpName(userItem.getCorpId())?.takeIf {
                    !userItem.isInnerUser()
                } ?: ""
                val subDesc = corpName.takeIf {
                    it.isNotBlank()
                }?.let {
                    WwUtil.getString(ResourceIds.sch_enterprise_sub) + it
                } ?: ""

                // If the user's suffix is highlighted, the title uses Primary_1; otherwise it uses
                // Desc_1.
                view.setTitle(title, subDesc, if (it.isSuffixHighlighted()) ColorRes.Primary_1 else ColorRes.Desc_1)
                view.setSubTitle(subTitle)

                // Each result sets a new listener, replacing the one from an earlier bind of this
                // view.
                view.getRightTextDesc2()?.setOnClickListener(RevokeClickListener(this@UserInfoCallback, it, title))
            }
        }
    }

    class RevokeClickListener(val info: UserInfoCallback, val userItem: UserItem, val displayName: String) : View.OnClickListener {
        override fun onClick(view: View) {
            // Membership is checked again when the button is tapped. If the conversation is not
            // found, the user is treated as still in the room and the confirmation is still shown.
            val isInRoom = ConversationEngine.getInstance().findConversationItem2(info.section.activity.convID)?.let {
                return@let it.containsMember(userItem.getVid())
            } ?: true

            if (!isInRoom) {
                BaseDialogUtil.showAlertDialog(info.view.context, null,
                        WwUtil.getString(ResourceIds.rvl_revoke_failed_and_out_room_re_add_group),
                        WwUtil.getString(ResourceIds.info_i_known), null)
            } else {
                // Defaults to not external when the conversation cannot be found.
                val isEx = ConversationEngine.getInstance().findConversationItem2(info.section.activity.convID)?.let {
                    return@let it.isExternal()
                } ?: false

                // The chosen text is formatted with the member's display name when the dialog is
                // shown.
                val messageId = if (info.section.activity.msgId > 0) {
                    ResourceIds.revoke_confirm_message_desc
                } else {
                    ResourceIds.revoke_confirm_room_desc
                }

                // Which event is reported depends on isEx and msgId; for an external conversation,
                // an event is reported only when msgId is below 1.
                if (isEx) {
                    if (info.section.activity.msgId < 1) {
                        SS.report(78502974, "revoke_member_ex_confirm_cli", 1)
                    }
                } else {
                    if (info.section.activity.msgId > 0) {
                        SS.report(78502974, "revoke_member_chat_in_confirm_cli", 1)
                    } else {
                        SS.report(78502974, "revoke_member_in_confirm_cli", 1)
                    }
                }

                // isEx is passed on so the result callback can choose the matching success event.
                BaseDialogUtil.showConfirmDialog(view.context, null,
                        WwUtil.getFormattedString(messageId, displayName),
                        WwUtil.getString(ResourceIds.info_i_known), WwUtil.getString(ResourceIds.cancel_item), RevokeConfirmListener(this, isEx))
            }
        }
    }

    class RevokeConfirmListener(val click: RevokeClickListener, val isEx: Boolean) : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface?, which: Int) {
            // Only the positive button starts a revoke; any other button just closes the dialog.
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    // If the conversation or its Conversation object is missing, no progress is
                    // shown and no revoke is sent.
                    ConversationEngine.getInstance().findConversationItem2(click.info.section.activity.convID)?.let {
                        return@let it.getConversation()
                    }?.let {
                        // The progress shown here is dismissed at the start of
                        // RevokeResultCallback.onResult, on both success and failure.
                        SuperActivity.showProgress(click.info.section.activity, null)
                        ConversationService.getService().RevokeMemberAndMessages(it,
                                arrayOf(click.userItem.user),
                                click.info.section.activity.msgId,
                                RevokeResultCallback(this))
                    }
                }
            }
        }
    }

    class RevokeResultCallback(val confirm: RevokeConfirmListener) : ICommonConversationOperateCallback {

        override fun onResult(result: Int, conv: Conversation?, error: String?) {
            val activity = confirm.click.info.section.activity

            SuperActivity.dismissProgress(activity)

            // The conversation image is updated on failure too, even when conv is null.
            KTConversationEngine.updateConversationImage(conv, null)

            if (result != 0) {
                // A null or blank error falls back to the generic retry text.
                val msg = error?.takeIf { str ->
                    str.isNotBlank()
                } ?: WwUtil.getString(ResourceIds.import_faild_retry)
                ToastUtil2.showFailToast(msg)
            } else {
                if (confirm.isEx) {
                    if (activity.msgId < 1) {
                        SS.report(78502974, "revoke_member_ex_suc", 1)
                    }
                } else {
                    if (activity.msgId > 0) {
                        SS.report(78502974, "revoke_member_chat_in_suc", 1)
                    } else {
                        SS.report(78502974, "revoke_member_in_suc", 1)
                    }
                }

                // Removes the entry matching the user's remote ID, or 0L if the user is null.
                activity.vids.remove(confirm.click.userItem.user?.remoteId ?: 0L)

                // For example, with two vids left, the first successful revoke leaves one and
                // refreshes the list; the second leaves none and finishes the activity.
                if (activity.vids.size < 1) {
                    activity.finish()
                } else {
                    activity.refreshView()
                }

                ToastUtil2.showSuccessToast(WwUtil.getString(ResourceIds.success_see_message_del))
            }
        }
    }

    companion object {
        const val TAG = "AddMemberRevokeListActivity"

        const val INVITED_MEMBER_IDS = "invited_member_ids"
        const val CURRENT_ROOM_ID = "current_room_id"

        const val CURRENT_MSG_ID = "current_msg_id"

        /**
         * A plain ActionData whose id holds the member's vid.
         */
        class MemberItem : ActionData()
    }
}
