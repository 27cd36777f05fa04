/*
 * Shows one prepared moment in a list screen and lets the user send or delete it. createIntent
 * serializes an SnsInfoL into the intent extras along with this fragment's class name, and
 * initData parses it back into snsInfo. onDataRefresh turns snsInfo into a card cell, plus a
 * send-button cell while WxTimelineService reports the task as unsent. The send button runs
 * sendMoments, which must pass checkSendPermission before it confirms the task and refreshes the
 * list. The top bar's more button opens a menu with a confirmed delete and, in debug mode, a
 * copyable debug-info entry.
 */
package com.tencent.wework.moments.controller

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.CommonListFragment
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.views.dialog.CustomDialog
import com.tencent.wework.common.web.JsWebLauncher
import com.tencent.wework.foundation.model.pb.Wxtimeline
import com.tencent.wework.foundation.model.pb.Wxtimeline.SnsInfo
import com.tencent.wework.foundation.model.pb.WxtimelineModel.SnsInfoL
import com.tencent.wework.foundation.model.pb.WxtimelineModel.SnsOpKey
import com.tencent.wework.moments.views.MomentContentCardItemView
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import com.tencent.weworklocal.foundation.logic.WxTimelineService
import unnamed.AccountProvider
import unnamed.AppConfig
import unnamed.BaseCell
import unnamed.BaseDialogUtil
import unnamed.BaseStringUtil
import unnamed.ColorIds3
import unnamed.DateFormatUtil
import unnamed.DimenIds
import unnamed.DrawableIds
import unnamed.EnterpriseMgrProvider
import unnamed.Logger3
import unnamed.MessageManager
import unnamed.MomentsManagerEngine
import unnamed.ProtoDataItem
import unnamed.ResourceIds8
import unnamed.StringIds6
import unnamed.StringUtils3
import unnamed.ToastUtil2
import unnamed.UserManagerProvider
import unnamed.ViewCacheHolder
import unnamed.ViewIds9

class MomentsPreparedDetailFragment : CommonListFragment(), TopBarView.OnButtonClickListener
{
    val TAG = "MomentsPreparedDetailFragment"
    // Stays null when the arguments carry no serialized SnsInfoL; in that case onDataRefresh shows
    // an empty list and deleteMoments does nothing.
    var snsInfo: SnsInfoL? = null
        get
        private set

    override fun initData()
    {
        // createIntent puts this extra only for a non-null SnsInfoL, so its absence is a normal
        // case here.
        val extra = arguments?.getByteArray(EXTRA_SNS_INFO_KEY)
        if (extra != null)
        {
            snsInfo = SnsInfoL.parseFrom(extra)
        }

        // The parse runs before the base initialization, so snsInfo is already set by the time the
        // base class continues setting up.
        super.initData()
    }

    override fun initRecyclerView()
    {
        super.initRecyclerView()
        recyclerView.setBackgroundColor(WwUtil.getContextColor(activity, ResourceIds8.FIRST_RES_ID))

    }

    override fun initTopBar(topBarView: TopBarView)
    {
        super.initTopBar(topBarView)

        topBarView.setBarStyle(3)
        (activity as? SuperActivity)?.adjustSystemStatusBar(null, WwUtil.getColor(ColorIds3.FULL_WHITE), true)

        topBarView.setDefaultStyle(WwUtil.getString(StringIds6.TOP_BAR_TITLE))

        topBarView.setOnButtonClickedListener(this)
    }

    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int)
    {
        // Button ID 1 closes the host activity and ID 8 opens the more menu; any other ID is
        // ignored.
        when (buttonID)
        {
            1 -> activity?.finish()

            8 -> showMoreMenu()

            else -> {}
        }
    }

    // Runs up to four checks in a fixed order and stops at the first one that fails: customer-stat
    // permission, whether the corp allows outside friends, the engine's disabled check, then the
    // trial send quota. Each failure except the engine check shows its own dialog here, and every
    // failure returns false.
    fun checkSendPermission(): Boolean
    {
        val nle = MomentsManagerEngine.getInstance()

        // Trial accounts skip this check; other accounts pass only when GetMyCustomerStat returns
        // exactly 2, and admins and members get different tip texts.
        if (!nle.isTrial() && CustomerServiceToolService.getService().GetMyCustomerStat() != 2) {
            val msg = if (AccountProvider.get().isCurrentUserEnterpriseAdmin()) {
                BaseStringUtil.getString(StringIds6.NO_MOMENTS_PERMISSION_ADMIN_TIP)
            } else {
                BaseStringUtil.getString(StringIds6.NO_MOMENTS_PERMISSION_MEMBER_TIP)
            }
            BaseDialogUtil.showMessageDialog(activity, "", msg, WwUtil.getString(StringIds6.DIALOG_OK), null)
            return false
        }

        val enterpriseMgr = EnterpriseMgrProvider.get()
        if (!enterpriseMgr.isCorpAllowOutFriend()) {
            val msg = if (AccountProvider.get().isCurrentUserEnterpriseAdmin()) {
                getStringRes(StringIds6.OUT_FRIEND_DISABLED_ADMIN_TIP)
            } else {
                getStringRes(StringIds6.OUT_FRIEND_DISABLED_MEMBER_TIP)
            }

            BaseDialogUtil.showMessageDialog(activity, "", msg, WwUtil.getString(StringIds6.DIALOG_OK), null)

            return false
        }

        // No dialog is shown from this method when this check fails; it simply returns false.
        if (!MomentsManagerEngine.getInstance().checkNotDisabled(activity)) {
            return false
        }

        val engine = MomentsManagerEngine.getInstance()

        if (engine.isTrial()) {
            val sentStatus: Wxtimeline.GetSnsSentCustomerRsp? =
                    WxTimelineService.getWxTimelineService().GetMyTimelineTrialSendableStatus()

            // A null status response does not block sending; only a response whose bCanSend is
            // false stops here, and its canSendCnt is handed to showMessage.
            if (sentStatus != null && !sentStatus.bCanSend) {
                MomentsManagerEngine.getInstance().showMessage(activity, sentStatus.canSendCnt)
                return false
            }
        }

        return true
    }

    // Deletion happens only through the positive button of the confirm dialog; the cancel button
    // or a dismissal leaves the moment untouched.
    private fun confirmDeleteMoments()
    {
        if (!MomentsManagerEngine.getInstance().checkNotDisabled(activity)) {
            return
        }

        BaseDialogUtil.showConfirmDialog(context, null,
                WwUtil.getString(StringIds6.DELETE_CONFIRM_MESSAGE),
                WwUtil.getString(StringIds6.DELETE_CONFIRM_BUTTON), WwUtil.getString(StringIds6.CANCEL),
                DialogInterface.OnClickListener { di, i -> if (i == DialogInterface.BUTTON_POSITIVE) deleteMoments() })
    }

    // Builds the delete key from the moment's sid and postid; when snsInfo or its sns is null, no
    // request is sent.
    private fun deleteMoments()
    {
        val b = SnsOpKey()
        val sns = snsInfo?.sns
        if (sns != null) {
            b.id = sns.sid

            b.postid = sns.postid

            WxTimelineService.getWxTimelineService().DeleteOneTimeline(b) { i, s ->
                Logger3.info(TAG, "handleDeleteMoments()->onResult:", i, s)

                // On result 0 the deleted key is published on the topic center so that other
                // listeners can update, and the screen then closes. Any other result shows the
                // returned message s as an error toast and keeps the screen open.
                if (i == 0) {
                    val topic = WwUtil.getTopicCenter()
                    topic.publish("event_topic_moments_changed", 2, 0, 0, b)
                    ToastUtil2.showInfo(WwUtil.getString(StringIds6.DELETE_SUCCESS))

                    activity?.finish()
                } else {
                    ToastUtil2.showError(s)
                }
            }
        }
    }

    // The delete entry is always offered; the debug entry is added only when AppConfig.DEBUG_MODE
    // is set.
    fun showMoreMenu()
    {
        val actions = CustomDialog.ActionList()

        actions.addAction(WwUtil.getString(StringIds6.MENU_DELETE)
        ) { confirmDeleteMoments() }

        if (AppConfig.DEBUG_MODE) {
            actions.addAction(WwUtil.getString(StringIds6.MENU_DEBUG_INFO)
            ) {
                val b = StringBuilder()

                // String concatenation turns a missing value into the text "null", so for example
                // a null snsInfo yields "sid:null".
                b.append("sid:" + snsInfo?.sns?.sid)
                b.append("\n")
                b.append("postId:" + StringUtils3.bytesToUtf8String(snsInfo?.sns?.postid))
                val info = snsInfo
                // The state line is appended only when snsInfo itself is present.
                if (info != null) {
                    b.append("\n")
                    b.append("state:" + info.state)
                }

                showDebugInfo(b)
            }
        }

        BaseDialogUtil.showMenuDialog(activity, null, actions)
    }

    private fun showDebugInfo(sequence: CharSequence)
    {
        BaseDialogUtil.showConfirmDialog(activity, null,
                sequence,
                WwUtil.getString(StringIds6.COPY), WwUtil.getString(StringIds6.CANCEL),
                DebugInfoClickListener(sequence))
    }

    // Holds the debug text so the positive button can copy it to the clipboard under the label
    // "momentsDebugInfo"; any other button only closes the dialog.
    private class DebugInfoClickListener : DialogInterface.OnClickListener
    {
        private var sequence: CharSequence? = null

        constructor(sequence: CharSequence) {
            this.sequence = sequence
        }

        override fun onClick(dialog: DialogInterface?, which: Int)
        {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                WwUtil.copyToClipboard("momentsDebugInfo", sequence.toString())
                ToastUtil2.showWithDuration(WwUtil.getString(StringIds6.COPIED), 0)
            }
        }

    }

    // checkSendPermission runs first, so a failed check shows its dialog and neither the report
    // nor the send request happens.
    private fun sendMoments(info: SnsInfo)
    {
        if (!checkSendPermission()) {
            return
        }

        SS.report(79505857, "moments_card_click_in", 1)

        WxTimelineService.getWxTimelineService().ConfirmSendWxtimelineTask(info.sid) { ret, errorCode, errorMsg ->
            Logger3.info(TAG, "handleSendMoments ConfirmSendWxtimelineTask()->onResult:", errorCode, errorMsg, ret)

            // On success, onDataRefresh rebuilds the cells, so the send button and the card's
            // label follow whatever isTaskSent now reports. Codes 3001 and 3005 get dedicated
            // dialogs, and the 3001 dialog offers to open a web page through JsWebLauncher on its
            // positive button. Every other code shows a generic send-failed toast.
            if (errorCode == 0L) {
                ToastUtil2.showSuccess(WwUtil.getString(StringIds6.SENT))
                onDataRefresh()
            } else if (errorCode == 3001L) {
                BaseDialogUtil.showConfirmDialog(activity, null, BaseStringUtil.getString(StringIds6.PROTOCOL_CHECK_FAILED_TIP)
                , WwUtil.getString(StringIds6.VIEW_APPLY_RESULT), WwUtil.getString(StringIds6.CANCEL),
                        DialogInterface.OnClickListener { dialog, which ->
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                JsWebLauncher.launch(activity, "", "https://work.weixin.qq.com/wework_admin/customer/sns/applyResult")
                            }
                        })
            } else if (errorCode == 3005L) {
                BaseDialogUtil.showMessageDialog(activity, null, BaseStringUtil.getString(StringIds6.WX_PLUGIN_NOT_FOUND_TIP)
                , WwUtil.getString(StringIds6.DIALOG_OK), null)
            } else {
                ToastUtil2.showError(WwUtil.getString(StringIds6.SEND_FAILED))
            }
        }
    }

    // Does nothing, because the whole list comes from onDataRefresh.
    override fun onLoadMore(scrollDirection: LoadMoreDirection)
    {
    }

    // The cell list follows directly from snsInfo. An unsent task gives [card, send button], a
    // sent task gives [card], and a null snsInfo gives an empty list.
    override fun onDataRefresh()
    {
        val cells = ArrayList<BaseCell<*>>()
        val sns = snsInfo?.sns

        if (sns != null) {

            Logger3.info(TAG, "onDataRefresh()",
                    WxTimelineService.getWxTimelineService().isTaskSent(sns.sid),
                    sns.sid)

            cells.add(SnsInfoCell(sns))

            // The send button is only offered while the task has not been sent yet
            if (!WxTimelineService.getWxTimelineService().isTaskSent(sns.sid)) {
                cells.add(SendMomentsCell(sns))
            }
        }

        adapter.setCells(cells)
    }

    // Its data is the SnsInfo passed in at construction, and that same object is what a click
    // passes to sendMoments.
    inner class SendMomentsCell(snsInfo: SnsInfo) : BaseCell<SnsInfo>(snsInfo)
    {
        override fun onBindViewHolder(viewHolder: ViewCacheHolder)
        {
            val v = viewHolder.itemView

            // The type check matches the ConfigurableTextView built in createViewHolder; any other
            // view type is left unbound.
            if (v is ConfigurableTextView) {
                v.text = BaseStringUtil.getString(StringIds6.SEND_BUTTON)
                v.setOnClickListener { sendMoments(data) }
            }
        }

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder
        {
            val v = ConfigurableTextView(parent.context)

            v.setBackgroundResource(DrawableIds.ITEM_BACKGROUND)

            v.setTextColor(WwUtil.getColor(ColorIds3.SEND_BUTTON_TEXT))
            v.textSize = 16f

            v.gravity = Gravity.CENTER

            // The button spans the full width at a fixed height taken from dimens, with the same
            // margin on the left and right.
            v.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WwUtil.getDimensionPixelSize(DimenIds.ITEM_HEIGHT)).apply {
                topMargin = WwUtil.getDimensionPixelSize(DimenIds.TOP_MARGIN)
                leftMargin = WwUtil.getDimensionPixelSize(DimenIds.SIDE_MARGIN)
                rightMargin = WwUtil.getDimensionPixelSize(DimenIds.SIDE_MARGIN)
            }

            return ViewCacheHolder(v)
        }
    }

    // Renders the moment as a MomentContentCardItemView. The author name and the sent or
    // to-be-sent label are filled in on bind rather than at creation.
    inner class SnsInfoCell(snsInfo: SnsInfo) : ProtoDataItem<SnsInfo>(snsInfo)
    {
        override fun areItemsTheSame(cell: BaseCell<*>?): Boolean
        {
            // Any other SnsInfoCell whose data has the same class counts as the same item, so the
            // single card is matched across refreshes.
            if (cell?.data?.javaClass == data.javaClass && cell is SnsInfoCell) {
                return true
            }
            return super.areItemsTheSame(cell)
        }

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder
        {
            val layout: RelativeLayout = MomentContentCardItemView(parent.context)
            layout.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return ViewCacheHolder(layout)
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder)
        {
            with(viewHolder.itemView as? MomentContentCardItemView) {
                if (this == null) return@with

                // data.time is multiplied by 1000 before formatting, treating it as seconds; for
                // example, 1_700 becomes 1_700_000 milliseconds.
                this.setMomentsTimeText(DateFormatUtil.formatChatTime(data.time * 1000L,
                        false, false, false, false))

                val sequence = MessageManager.get()
                        .formatExpressionText(StringUtils3.bytesToUtf8String(data.content))
                // The content bytes are decoded as UTF-8 and their expressions formatted before
                // being set on the card.
                this.setContentTv(sequence, 3)

                this.setImageDataAndLinkData(data, activity!!)
                setOperateContainerVisable(false)
                setLocationData(activity!!, data.poiInfo)

                // visibleType 1 hides the scope icon. Any other value shows it and makes a tap
                // open MomentsEnterpriseVisableCustomerActivity for this sid and the current
                // user's vid.
                if (data.visibleType == 1) {
                    this.findViewById<ImageView>(ViewIds9.SCOPE_ITEM).visibility = View.GONE
                } else {
                    this.findViewById<ImageView>(ViewIds9.SCOPE_ITEM).visibility = View.VISIBLE
                    this.findViewById<ImageView>(ViewIds9.SCOPE_ITEM).setOnClickListener {
                        activity!!.startActivity(MomentsEnterpriseVisableCustomerActivity.createIntent(activity!!, data.sid, true, AccountProvider.get().currentVid))
                    }
                }

                bindOperationText(this)

                // The author lookup is asynchronous. Its callback fills the creator text only when
                // i is 0 and at least one user comes back, and on any other result the creator
                // text is left unchanged.
                UserManagerProvider.get().getUserByIdWithScene(longArrayOf(data.authorVid),
                        4, 0L) { i, users ->

                    when {
                        i != 0 || users == null || users.size <= 0 -> return@getUserByIdWithScene

                        else -> {
                            this.findViewById<ConfigurableTextView>(ViewIds9.CREATOR_TEXT).visibility = View.VISIBLE
                            // Only the first returned user's displayName is used in the formatted
                            // creator string.
                            this.findViewById<ConfigurableTextView>(ViewIds9.CREATOR_TEXT).text = WwUtil.getFormattedString(StringIds6.CREATOR_FORMAT, users[0]!!.displayName)
                        }

                    }
                }
            }
        }

        /**
         * Returns a fresh non-null object on every call, and the payload itself carries no data.
         */
        override fun getChangePayload(cell: BaseCell<*>): Any?
        {
            return Object()
        }

        /**
         * Runs the base payload bind and then re-evaluates the sent or to-be-sent label from
         * isTaskSent.
         */
        override fun onBindViewHolder(viewHolder: ViewCacheHolder, payloads: List<Any>)
        {
            super.onBindViewHolder(viewHolder, payloads)

            bindOperationText(viewHolder.itemView as? MomentContentCardItemView)
        }

        // Shows the sent / to-be-sent label in the card's operation area
        fun bindOperationText(view: MomentContentCardItemView?)
        {
            // Both branches make the label visible, with 10sp text and padding of 6dp horizontally
            // and 4 raw pixels vertically. Only the text, background and text color depend on
            // whether isTaskSent reports the task as sent.
            if (view == null) return

            if (WxTimelineService.getWxTimelineService().isTaskSent(data.sid)) {
                view.findViewById<ConfigurableTextView>(ViewIds9.OPERATION_RIGHT_TEXT).visibility = View.VISIBLE
                view.findViewById<ConfigurableTextView>(ViewIds9.OPERATION_RIGHT_TEXT).setText(WwUtil.getString(StringIds6.SENT))
                view.findViewById<ConfigurableTextView>(ViewIds9.OPERATION_RIGHT_TEXT).textSize = 10f
                view.findViewById<ConfigurableTextView>(ViewIds9.OPERATION_RIGHT_TEXT).setPadding(WwUtil.dp2px(6f), 4, WwUtil.dp2px(6f), 4)
                view.findViewById<ConfigurableTextView>(ViewIds9.OPERATION_RIGHT_TEXT).setBackgroundResource(DrawableIds.OPERATION_BACKGROUND_SENT)
                view.findViewById<ConfigurableTextView>(ViewIds9.OPERATION_RIGHT_TEXT).setTextColor(WwUtil.getColor(ColorIds3.OPERATION_TEXT_SENT))
            } else {
                view.findViewById<ConfigurableTextView>(ViewIds9.OPERATION_RIGHT_TEXT).visibility = View.VISIBLE
                view.findViewById<ConfigurableTextView>(ViewIds9.OPERATION_RIGHT_TEXT).setText(WwUtil.getString(StringIds6.TO_BE_SENT))
                view.findViewById<ConfigurableTextView>(ViewIds9.OPERATION_RIGHT_TEXT).textSize = 10f
                view.findViewById<ConfigurableTextView>(ViewIds9.OPERATION_RIGHT_TEXT).setPadding(WwUtil.dp2px(6f), 4, WwUtil.dp2px(6f), 4)
                view.findViewById<ConfigurableTextView>(ViewIds9.OPERATION_RIGHT_TEXT).setBackgroundResource(DrawableIds.OPERATION_BACKGROUND)
                view.findViewById<ConfigurableTextView>(ViewIds9.OPERATION_RIGHT_TEXT).setTextColor(WwUtil.getColor(ColorIds3.OPERATION_TEXT))
            }
        }

        /**
         * Always reports the contents as changed, so every comparison treats the card as needing a
         * rebind.
         */
        override fun areContentsTheSame(cell: BaseCell<*>?): Boolean
        {
            return false
        }
    }

    companion object
    {
        // The same key is written by createIntent and read back in initData.
        const val EXTRA_SNS_INFO_KEY = "extra_key_sns_infol"

        // Targets BaseContentActivity and names this fragment under "fragment_class"; the SnsInfoL
        // travels as protobuf-nano bytes. A null l adds no extra, and the screen then shows an
        // empty list.
        @JvmStatic
        fun createIntent(activity: Activity?, l: SnsInfoL?): Intent
        {
            return Intent(activity, BaseContentActivity::class.java).apply {
                putExtra("fragment_class", MomentsPreparedDetailFragment::class.java.name)

                if (l != null) {
                    putExtra(EXTRA_SNS_INFO_KEY, MessageNano.toByteArray(l))
                }
            }
        }
    }
}
