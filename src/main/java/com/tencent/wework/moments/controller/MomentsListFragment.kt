package com.tencent.wework.moments.controller

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProviders
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.model.Conversation
import com.tencent.wework.foundation.model.pb.WxtimelineModel
import com.tencent.wework.moments.views.MomentsListCommonContentView
import com.tencent.wework.moments.views.MomentsPrepareSendItemView
import com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import com.tencent.weworklocal.foundation.logic.WxTimelineService
import unnamed.AppConfig
import unnamed.BaseCell
import unnamed.BaseStringUtil
import unnamed.DateFormatUtil
import unnamed.ListAdapter2
import unnamed.Logger3
import unnamed.LayoutIds9
import unnamed.MomentsDatasRequest
import unnamed.MomentsListViewModel
import unnamed.MomentsManagerEngine
import unnamed.EnterpriseMgrProvider
import unnamed.SnsTimelineHelper
import unnamed.StringIds6
import unnamed.TPFEventListener
import unnamed.ToastUtil2
import unnamed.ViewCacheHolder
import unnamed.ViewIds9

class MomentsListFragment : EasyListFragment<MomentsDatasRequest, ArrayList<MomentsListFragment.MomentsItem>>() {
    private var eventTopics =  arrayOf<String>("event_topic_conversation_updata", "event_topic_moments_changed")
    companion object {
        const val TAG = "MomentsListFragment"
    }
    inner class NewMsgTipsCell(data: NewMsgTipsItem) : BaseCell<NewMsgTipsItem>(data){

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(LayoutIds9.moments_new_msg_tips_item, parent)
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            val itemView = viewHolder.itemView
            val tv_title = itemView.findViewById<ConfigurableTextView>(ViewIds9.content)
            tv_title.text = WwUtil.getString(StringIds6.moments_new_msg_tips, data.unRead)

            itemView.findViewById<RelativeLayout>(ViewIds9.tips_layout).setOnClickListener {
                MomentsMsgListActivity.launchWithCount(activity, 2)
            }
        }

    }

    data class NewMsgTipsItem(var unRead: Int)
    init {
        setEnableLoadMore(true)
    }
    inner class MomentsItemCell(data: MomentsItem) : BaseCell<MomentsItem>(data) {

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(LayoutIds9.moments_list_item, parent)

        }

        override fun getChangePayload(cell: BaseCell<*>): Any? {
            return Object()
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder, payloads: List<Any>) {
            super.onBindViewHolder(viewHolder, payloads)
            val itemView = viewHolder.itemView
            val tvCommentCount = itemView.findViewById<ConfigurableTextView>(ViewIds9.comments)
            tvCommentCount.text = data.snsInfoL.sns.commentList.size.toString()
            val tvPraiseCount = itemView.findViewById<ConfigurableTextView>(ViewIds9.favour)
            tvPraiseCount.text = data.snsInfoL.sns.likeList.size.toString()
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            val itemView = viewHolder.itemView
            val tvCommentCount = itemView.findViewById<ConfigurableTextView>(ViewIds9.comments)
            tvCommentCount.text = data.snsInfoL.sns.commentList.size.toString()
            val tvPraiseCount = itemView.findViewById<ConfigurableTextView>(ViewIds9.favour)
            tvPraiseCount.text = data.snsInfoL.sns.likeList.size.toString()
            val viewContent = itemView.findViewById<MomentsListCommonContentView>(ViewIds9.common_content)
            viewContent.setContentData(data.snsInfoL.sns)
            val tvTime = itemView.findViewById<ConfigurableTextView>(ViewIds9.time)

            tvTime.text = DateFormatUtil.formatChatTime(data.snsInfoL.sns.time * 1000L, false, false, false, false)
            // state 2 shows the send-failure layout instead of likes and comments
            if(data.snsInfoL.state == 2){
                val layout_marsk = itemView.findViewById<LinearLayout>(ViewIds9.send_fail_layout)
                layout_marsk.visibility = View.VISIBLE
                var layout_post_parent = itemView.findViewById<LinearLayout>(ViewIds9.favour_comments_layout)
                layout_post_parent.visibility = View.GONE

            }
            else {
               val layout_post_parent = itemView.findViewById<LinearLayout>(ViewIds9.favour_comments_layout)
               layout_post_parent.visibility = View.VISIBLE
                var layout_marsk = itemView.findViewById<LinearLayout>(ViewIds9.send_fail_layout)
                layout_marsk.visibility = View.GONE
            }

           var btn_comment = itemView.findViewById<ImageView>(ViewIds9.scope_item)
            btn_comment.visibility = View.GONE
            var layout_comment = itemView.findViewById<LinearLayout>(ViewIds9.item_layout)
            layout_comment.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    var item = WxtimelineModel.SnsOpKey()
                    item.id = data.snsInfoL.sns.sid
                    item.postid = data.snsInfoL.sns.postid

                    startActivity(MomentsDetailActivity.createOpKeyIntent(activity,item))
                }
            })

        }

        override fun areItemsTheSame(other: BaseCell<*>?): Boolean {

            if(other?.data?.javaClass == data.javaClass && other is MomentsItemCell){
                return other.data.snsInfoL.sns.postid.contentEquals(data.snsInfoL.sns.postid)
            }

            return super.areItemsTheSame(other)
        }


        override fun areContentsTheSame(other: BaseCell<*>?): Boolean {
            if(other?.data?.javaClass == data.javaClass && other is MomentsItemCell){
               return other.data.snsInfoL.sns.likeList.size == data.snsInfoL.sns.likeList.size && other.data.snsInfoL.sns.commentList.size == data.snsInfoL.sns.commentList.size
            }
            return super.areContentsTheSame(other)
        }

        override fun isDataEquals(o: Any?): Boolean {
            return true
        }
    }

    inner class PrepareSendCell(data: MomentsItem) : BaseCell<MomentsItem>(data){
        override fun areItemsTheSame(other: BaseCell<*>?): Boolean {

            if(other?.data?.javaClass == data.javaClass && other is PrepareSendCell){
                return other.data.snsInfoL.sns.postid.contentEquals(data.snsInfoL.sns.postid)
            }

            return super.areItemsTheSame(other)
        }


        override fun areContentsTheSame(other: BaseCell<*>?): Boolean {
           return false
        }
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return ViewCacheHolder(MomentsPrepareSendItemView(parent.context));
        }

        override fun getChangePayload(cell: BaseCell<*>): Any? {
            return Object()
        }

        fun bindSendView(view : MomentsPrepareSendItemView?){
            view?.apply {
                var name = WwUtil.getString(StringIds6.moments_prepare_send_user_from_desc,"Alex")
                setFromText(name)
                view?.setRightActionBtnClickListener(PublishClickListener)
                setMomentsContentData(data.snsInfoL.sns)

                view?.setOnClickListener(object :View.OnClickListener{
                    override fun onClick(v: View?) {
                        startActivity(MomentsPreparedDetailFragment.createIntent(activity,data.snsInfoL))
                    }
                })
            }

        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            bindSendView((viewHolder.itemView as? MomentsPrepareSendItemView))
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder,payloads : List<Any>) {
            super.onBindViewHolder(viewHolder, payloads)
            bindSendView((viewHolder.itemView as? MomentsPrepareSendItemView))
        }

    }
    object PublishClickListener : View.OnClickListener{
        override fun onClick(v: View?) {
            ToastUtil2.show("发表")
        }

    }

    data class MomentsItem(var snsInfoL : WxtimelineModel.SnsInfoL,val hasMore : Boolean)


    override fun initData() {
        super.initData()
        refreshEmptyCell()
    }

    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)
        run {
            topBarView.setDefaultStyle(WwUtil.getString(StringIds6.moments_friend_title))
            topBarView.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener{
                override fun onTopBarViewButtonClicked(button: View?, buttonId: Int) {
                    if(buttonId == 1){
                        finishActivity()
                    }
                    else if(buttonId == 8){
                        openMsgListActivity()
                    }
                }

            })
        }
    }

    override fun initViewModel(): EasyViewModel<MomentsDatasRequest, ArrayList<MomentsItem>> {
        return ViewModelProviders.of(this).get(MomentsListViewModel::class.java)
    }

    override fun checkNoMore(data: ArrayList<MomentsItem>, refresh: Boolean, scrollDirection: LoadMoreDirection): Boolean {
            if(data.isNotEmpty()){
                return !data.last().hasMore
            }
        return true
    }

    override fun createCells(data: ArrayList<MomentsItem>, refresh: Boolean): MutableList<BaseCell<out Any>> {
        var cells = ArrayList<BaseCell<out Any>>()
        if(AppConfig.isPrepareSendEnabled && data.size > 0)
        {
            val first_item = data.get(0)
            var item_cell = PrepareSendCell(first_item)

            cells.add(item_cell)
        }
        for (datum in data) {
            var item_cell = MomentsItemCell(datum)
            cells.add(item_cell)
        }
        if(data.isEmpty()){
            adapter.showEmptyCell()
        }
        return cells
    }

    override fun getOffset(data: ArrayList<MomentsItem>, refresh: Boolean): Any? {
        return adapter.getItemCount()
    }

    override fun postProcessCells(adapter: ListAdapter2) {
        super.postProcessCells(adapter)
        adapter.removeLoadingCell()
    }

    override fun refreshParam(): MomentsDatasRequest {
        var isCanFriendSee = SnsTimelineHelper.isSnsPermitted()
        return MomentsDatasRequest(isCanFriendSee)
    }

    private val eventLisener = object : TPFEventListener {
        override fun onTPFEvent(topic: String?, opcode: Int, vid: Int, status: Int, arg: Any?) {
           if(topic == "event_topic_conversation_updata" && opcode == 124){
               var isCurrentUseMAchineSend : Boolean
               if(arg is Conversation){
                   isCurrentUseMAchineSend = arg.getInfo().remoteId == 10086L
                   if(isCurrentUseMAchineSend){
                       Logger3.info("MomentsListActivity","msgEventListener",vid,status)
                       if(adapter.getCell(0) is NewMsgTipsCell){
                           if( status == 0 ){
                               adapter.remove(0);
                            }
                            else
                            {
                               var old_data = adapter.getCell(0) as NewMsgTipsCell
                               old_data.data.unRead = status
                                adapter.notifyItemChanged(0)
                            }
                        }
                        else if (status != 0)
                        {
                            adapter.insertCell(0,NewMsgTipsCell(NewMsgTipsItem(status)))
                            recyclerView.scrollToPosition(0);
                        }
                    }
                }
            }
            else if(topic == "event_topic_moments_changed" && opcode == 1) {//modified
                if(arg is WxtimelineModel.SnsOpKey){
                    Logger3.info("MomentsListActivity","notify MOMENTS_MODIFIED")
                    val op_key = arg
                    WxTimelineService.getWxTimelineService().GetOneTimelineFromDB(op_key,object : ICommonPbDataCallback{
                        override fun onResult(i: Int, errorMsg: String?, data: ByteArray?) {
                            var item_index = indexOfMoments(op_key)
                            if(-1 != item_index && i == 0 ){
                               var item = adapter.getCell(item_index)?.data as MomentsListFragment.MomentsItem
                                item.snsInfoL.sns = WxtimelineModel.SnsInfoL.parseFrom(data).sns
                                adapter.notifyItemChanged(item_index)
                                Logger3.info("MomentsListActivity","MOMENTS_MODIFIED done")
                                return
                            }
                            onDataRefresh()
                            Logger3.info("MomentsListActivity","MOMENTS_MODIFIED refresh whole list")

                        }

                    })

                }
            }
           else if(topic == "event_topic_moments_changed" && opcode == 2){//deleted
                if(arg is WxtimelineModel.SnsOpKey){
                    Logger3.info("MomentsListActivity","notify MOMENTS_DELETED")
                    var op_key = arg
                    var item_index = indexOfMoments(op_key)
                    if(-1 != item_index){
                        adapter.remove(item_index)
                        Logger3.info("MomentsListActivity","MOMENTS_DELETED done")
                        return
                    }
                    onDataRefresh()
                    Logger3.info("MomentsListActivity","MOMENTS_MODIFIED refresh whole list")
                }
            }
        }

    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        WwUtil.getEventCenter().register(eventLisener, *eventTopics)
    }

    override fun onDetach() {
        super.onDetach()
        WwUtil.getEventCenter().unregister(eventLisener, *eventTopics)
    }

    private fun indexOfMoments(key : WxtimelineModel.SnsOpKey):Int{
        var ret = -1
        for(cell in adapter.cells){
            if(cell.data is MomentsItem){
                if((cell.data as MomentsItem).snsInfoL.sns.postid!!.contentEquals(key.postid)){
                    return adapter.indexOfCell(cell)
                }
            }
        }
        return ret
    }
    private fun openMsgListActivity(){
        MomentsMsgListActivity.launch(activity)
    }
    private fun finishActivity() {
        activity?.finish()
    }

    private fun refreshEmptyCell() {
        emptyCell.configure {
            var corp_mgr = EnterpriseMgrProvider.get()
            if(corp_mgr.isCurrentPersonalModeCorp){
                setDescText(WwUtil.getString(StringIds6.moments_no_action_netdisk_desc))
            }
            else {
                var desc = BaseStringUtil.getString(StringIds6.moments_friend_no_disk_desc)
               setDescText(desc)
            }
            setWarningTextShow(false)
            if (!SnsTimelineHelper.isFriendSnsAllowed(WxTimelineService.getWxTimelineService().GetSelfSnsPermit())) {
                if (!WxTimelineService.getWxTimelineService().GetSelfSnsPermit()) {
                    setWarningText(WwUtil.getString(StringIds6.moments_friend_forbidden_me))
                    setWarningTextShow(true)
                } else if (!MomentsManagerEngine.getInstance().isTrial() && CustomerServiceToolService.getService().GetMyCustomerStat() != 2) {
                    var is_admin = EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin
                    var notice_text : String
                    if(is_admin){
                        notice_text = BaseStringUtil.getString(StringIds6.moments_forbid_friend_show_notice_admin)
                    }
                    else{
                        notice_text = BaseStringUtil.getString(StringIds6.moments_forbid_friend_show_notice_staff)
                    }
                    setWarningText(notice_text)
                    setWarningTextShow(true)
                }
                else if(!EnterpriseMgrProvider.get().isCorpAllowOutFriend())
                {
                    var is_admin = EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin
                    var notice_text : String
                    if(is_admin){
                        notice_text = WwUtil.getString(StringIds6.moments_forbid_corp_show_notice_admin)
                    }
                    else{
                        notice_text= WwUtil.getString(StringIds6.moments_forbid_corp_show_notice_staff)
                    }
                    setWarningText(notice_text)
                    setWarningTextShow(true)
                }
            }

        }
    }


}
