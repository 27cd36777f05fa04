/*
 * Shows a paged list of mass messages that are waiting to be confirmed and sent. Each response
 * from the view model is turned into one cell per message, sorted by laterTimestamp, and its
 * lastNeedConfirmInfo is kept in needConfirmListRsp. That stored value then decides whether paging
 * has ended and is sent back as the next load-more request. countLiveData carries the pending
 * count to the top bar title. Sending a message, or an OK result from a detail screen, reloads the
 * list from an empty request.
 */
package com.tencent.wework.customerservice.controller

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.BaseRelativeLayout
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.customerservice.model.CustomerManageDefine
import com.tencent.wework.customerservice.views.EnterpriseCustomerMassMessageDetialHeaderView
import com.tencent.wework.foundation.model.pb.WwCrmRoom.CRMRoomFilterKeywordList
import com.tencent.wework.foundation.model.pb.WwCustomer.GroupMsgListData
import com.tencent.wework.foundation.model.pb.WwCustomer.QueryGroupSendNeedConfirmListRsp
import com.tencent.wework.statistics.SS
import unnamed.BaseCell
import unnamed.BaseStringUtil
import unnamed.EnterpriseCustomerManageEngine
import unnamed.GroupSendConfirmList
import unnamed.GroupSendNeedConfirmListResp
import unnamed.ResDrawable
import unnamed.ResId
import unnamed.ResLayout
import unnamed.ResString
import unnamed.SendEndListener
import unnamed.TimeFormatUtil
import unnamed.ViewCacheHolder
import unnamed.BaseDialogUtil
import unnamed.MessageManager
import unnamed.ContactViewModel

class MassMsgGroupSendNeedConfirmListActivity : EasyListFragment<GroupSendConfirmList, GroupSendNeedConfirmListResp>() {
    /**
     * Request codes for the two detail screens; onActivityResult reloads the list only for these
     * codes.
     */
    val personalDetailRequestCode = 100
    val groupDetailRequestCode = 101

    init {
        // Builds a parameter object and discards it, so no field of this fragment takes its value.
        MassMsgGroupSendNeedConfirmListActivity_Param()
    }

    /**
     * Pending count from the latest response; posted from createCells and shown in the title by
     * countObserver.
     */
    private val countLiveData = MutableLiveData<Int>()
    /**
     * Last lastNeedConfirmInfo received; starts empty until the first response arrives.
     */
    private var needConfirmListRsp = QueryGroupSendNeedConfirmListRsp()

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            // The Intent targets BaseContentActivity and carries this class's name under
            // "fragment_class" instead of naming this class as the activity.
            val intent = Intent(context, BaseContentActivity::class.java)
            intent.putExtra("fragment_class", MassMsgGroupSendNeedConfirmListActivity::class.java.name)
            return intent
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Undoes the observe call made in initData.
        countLiveData.removeObserver(countObserver)
    }

    override fun createCells(data: GroupSendNeedConfirmListResp, isNewData: Boolean): MutableList<BaseCell<*>> {
        val cells = mutableListOf<BaseCell<*>>()
        val count = data.lastNeedConfirmInfo.count
        // postValue is used, so the title changes on a later main-thread pass, not during this
        // call.
        countLiveData.postValue(count)
        needConfirmListRsp = data.lastNeedConfirmInfo
        // Sorts the response's own list in place, ascending by laterTimestamp: entries with 300
        // and 100 end up as 100, 300.
        data.groupMsgDataList.sortWith(LaterTimestampComparator())
        for (messageData in data.groupMsgDataList) {
            cells.add(GroupMsgCell(messageData))
        }
        return cells
    }

    override fun checkNoMore(data: GroupSendNeedConfirmListResp, isNewData: Boolean, loadMoreDirection: LoadMoreDirection): Boolean {
        // Reads the field set in createCells, so it reflects the response that was just turned
        // into cells.
        return needConfirmListRsp.isEnd
    }

    override fun getOffset(data: GroupSendNeedConfirmListResp, isNewData: Boolean): Any? {
        // The offset is the number of cells already shown; for example, 20 cells give an offset of
        // 20.
        return adapter.itemCount
    }

    inner class LaterTimestampComparator : Comparator<GroupMsgListData> {
        override fun compare(t1: GroupMsgListData?, t2: GroupMsgListData?): Int {
            return try {
                // A null on either side counts as equal, and so does any exception thrown during
                // the comparison.
                if (t1 == null || t2 == null) {
                    0
                } else {
                    t1!!.laterTimestamp - t2!!.laterTimestamp
                }
            } catch (th: Throwable) {
                0
            }
        }
    }

    override fun initData() {
        super.initData()
        SS.report(SS.EmCountReportItem.MASS_MSG_ASSIS_SENT_MESS_ENTRANCE, 1)
        // Observes with this fragment as the lifecycle owner; the matching removal is in onDetach.
        countLiveData.observe(this@MassMsgGroupSendNeedConfirmListActivity, countObserver)
    }

    private val countObserver = object : Observer<Int> {
        override fun onChanged(t: Int?) {
            // Button 2 holds the title. A count of 3 gives the count text filled with 3 inside the
            // title; a count of 0 or less leaves that part empty. A null value throws.
            topBarView.setButton(2, 0, WwUtil.formatString(ResString.mass_msg_need_confirm_title, if (t!! > 0) WwUtil.formatString(ResString.mass_msg_need_confirm_count, t) else ""))
        }
    }

    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)
        topBarView.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(topBarView: View?, buttonId: Int) {
                // Only button 1, the back button set below, finishes the host activity.
                if (buttonId == 1) {
                    activity?.finish()
                }
            }
        })
        topBarView.setButton(1, ResDrawable.top_bar_back_icon, 0)
    }

    override fun initView(fragmentView: View) {
        super.initView(fragmentView)
        // Turns on load-more, so checkNoMore and loadMoreParam come into play.
        enableLoadMore = true
    }

    override fun initViewModel(): EasyViewModel<GroupSendConfirmList, GroupSendNeedConfirmListResp> {
        return ViewModelProviders.of(this@MassMsgGroupSendNeedConfirmListActivity).get(ContactViewModel::class.java)
    }

    override fun loadMoreParam(loadMoreDirection: LoadMoreDirection): GroupSendConfirmList? {
        // Each next page sends back the previous page's lastNeedConfirmInfo, so that is where the
        // paging position comes from.
        return GroupSendConfirmList(needConfirmListRsp)
    }

    override fun refreshParam(): GroupSendConfirmList {
        // A refresh starts from MassMessageAssistantFragment.cachedRsp if it has one, else from an
        // empty response.
        return GroupSendConfirmList(MassMessageAssistantFragment.cachedRsp
                ?: QueryGroupSendNeedConfirmListRsp())
    }

    inner class GroupMsgCell : BaseCell<GroupMsgListData> {

        constructor(data: GroupMsgListData) : super(data)

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(ResLayout.mass_msg_need_confirm_item, parent)
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            val tvTarget = viewHolder.itemView.findViewById<TextView>(ResId.send_title)
            val tvTime = viewHolder.itemView.findViewById<TextView>(ResId.time_text)
            val flContent = viewHolder.itemView.findViewById<LinearLayout>(ResId.content_layout)
            val divideView = viewHolder.itemView.findViewById<CommonItemView>(ResId.send_customer_list_text)
            val tvSend = viewHolder.itemView.findViewById<TextView>(ResId.send_button)
            val llBottom = viewHolder.itemView.findViewById<ViewGroup>(ResId.bottom_layout)

            // Cells are rebound into reused views, so the header from the last bind is removed
            // before a new one is added.
            flContent.removeAllViews()

            val commonItem = CustomerManageDefine.GroupSendListCommonItem(data, 1)
            //创建上方消息单元
            val headerView = EnterpriseCustomerMassMessageDetialHeaderView(context)

            val detailDesc = headerView.findViewById<BaseRelativeLayout>(ResId.top_text_layout)
            // Hides the top text block of the header in this list.
            detailDesc.visibility = View.GONE

            // A conversationType of 0 means sent to customers; every other value uses the groups
            // title.
            val detailPrompt = if (data.conversationType == 0) ResString.mass_msg_send_to_customers_title else ResString.mass_msg_send_to_groups_title

            //设置筛选目标内容
            tvTarget.tag = data
            if (commonItem.getCachedTitle() != null) {
                // If the title is already cached it is set right away; otherwise loadTitle fills
                // it in when the load finishes.
                tvTarget.text = BaseStringUtil.format(detailPrompt, commonItem.getTitleText(true));
            } else commonItem.loadTitle(({ result ->
                if (tvTarget.tag === data) tvTarget.text = BaseStringUtil.format(detailPrompt, commonItem.getTitleText(true));
            }))

            //设置时间
            tvTime.text = TimeFormatUtil.formatTime(data.timeStamp * 1000L, false, false, true, false, 3);

            headerView.setNeedShowFold(true);
            headerView.setContent(MessageManager.getInstance().formatExpressionText(commonItem.getContent()))
            headerView.setMessageList(commonItem.getMsgItems())
            headerView.setBottomText("")

            divideView.visibility = View.GONE

            // One listener is shared by the header, the bottom bar and the content area. It opens
            // the customer or group detail screen, picked by conversationType, and its result
            // comes back to onActivityResult.
            val clickDetail = object : View.OnClickListener {
                override fun onClick(v: View?) {
                    SS.report(SS.EmCountReportItem.MASS_MSG_ASSIS_SENT_MESS_CLICK_DETAIL, 1)
                    if (data.conversationType == 0) {
                        val param = EnterpriseCustomerNeedConfirmDetailActivity.Param()
                        param.groupMsgListData = data
                        WwUtil.startActivityForResult(context, personalDetailRequestCode, EnterpriseCustomerNeedConfirmDetailActivity.createIntent(context
                                ?: WwUtil.APPLICATION_CONTEXT, param))
                    } else {
                        val param = EnterpriseGroupNeedConfirmDetailActivity.Param()
                        param.groupMsgListData = data
                        WwUtil.startActivityForResult(context, groupDetailRequestCode, EnterpriseGroupNeedConfirmDetailActivity.createIntent(context
                                ?: WwUtil.APPLICATION_CONTEXT, param))
                    }
                }
            }

            headerView.setClicker(clickDetail)
            llBottom.setOnClickListener(clickDetail)

            tvSend.setOnClickListener {
                SS.report(SS.EmCountReportItem.MASS_MSG_ASSIS_SENT_MESS_CLICK_SEND, 1)
                // Customers are sent through sendGroupSendDatas, passing whether bAllowSelect is
                // non-zero. Groups go through fetchAndSendToGroups with the message's range
                // keywords and groupId.
                if (data.conversationType == 0) {
                    EnterpriseCustomerManageEngine.sendGroupSendDatas(activity, object : SendEndListener {
                        override fun onSendStart() {
                            BaseDialogUtil.updateProgressMessage(activity, "")
                        }

                        override fun onSendEnd() {
                            BaseDialogUtil.dismissProgressDialog(activity)
                            // After the send finishes, the list is requested again from an empty
                            // response, so paging starts over instead of going on from
                            // needConfirmListRsp.
                            viewModel.requestData(GroupSendConfirmList(QueryGroupSendNeedConfirmListRsp()))
                        }
                    }, false, data.id, data.sendtype, WwUtil.arrayToList(data.contentlist), 0L, data.extralInfo.bAllowSelect != 0)
                } else {
                    // Copies the saved range keywords into a filter list for the group send.
                    val rangeKeywords = CRMRoomFilterKeywordList()
                    rangeKeywords.keywordList = data.sendmodel.range.keywords
                    EnterpriseCustomerManageEngine.fetchAndSendToGroups(activity, object : SendEndListener {
                        override fun onSendStart() {
                            BaseDialogUtil.updateProgressMessage(activity, "")
                        }

                        override fun onSendEnd() {
                            BaseDialogUtil.dismissProgressDialog(activity)
                            viewModel.requestData(GroupSendConfirmList(QueryGroupSendNeedConfirmListRsp()))
                        }
                    }, false, data.id, data.sendtype, WwUtil.arrayToList(data.contentlist), rangeKeywords, data.groupId)
                }
            }

            flContent.addView(headerView)
            flContent.setOnClickListener(clickDetail)
            //设置触摸事件
            flContent.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent): Boolean {
                    if (event.action == MotionEvent.ACTION_UP) {
                        flContent.performClick()
                    }
                    return true
                }

            })

        }

        override fun areItemsTheSame(other: BaseCell<*>?): Boolean {
            // Cells count as the same item when both hold data of the same class with the same id.
            // Other cases fall back to the base comparison.
            return if (other is GroupMsgCell && other.data::class.java == data::class.java) {
                other.data.id == data.id
            } else super.areItemsTheSame(other)
        }

        override fun areContentsTheSame(other: BaseCell<*>?): Boolean {
            // Always false, so every matching item is bound again whenever new data arrives.
            return false
        }

        override fun getChangePayload(old: BaseCell<*>): Any? {
            // A fresh non-null payload goes with each such change.
            return Any()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads only when a detail screen finished with RESULT_OK. A cancel, or any other
        // request code, leaves the list as it is.
        if ((requestCode == personalDetailRequestCode || requestCode == groupDetailRequestCode) && resultCode == Activity.RESULT_OK) {
            viewModel.requestData(GroupSendConfirmList(QueryGroupSendNeedConfirmListRsp()))
        }
    }

}
