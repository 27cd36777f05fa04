/*
 * Shows the summary screen after a live stream ends, filling it from a stats reply and from the
 * LiveVideoEngine singleton. ktInitView wires the close button and calls showEndMode2.
 * showEndMode2 asks GroupLiveService to mark the live as ended and return its stats. From that one
 * callback it fills the title, viewer count, duration, sales and share panels, sign-in section and
 * background hint. Inside that callback a second request fetches the real comment count and
 * replaces the zero placeholder. Both callbacks return early when the fragment's view is gone, so
 * late replies never touch views.
 */
package com.tencent.wework.trtc

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.tencent.wework.common.block.BaseBlockFragment
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.foundation.logic.GroupLiveService
import com.tencent.wework.foundation.model.pb.GroupliveCgi
import com.tencent.wework.statistics.SS
import com.tencent.wework.uitest.RoundedLinearLayout
import unnamed.AccountProvider
import unnamed.DateUtil
import unnamed.DefaultBase
import unnamed.DefaultValueHolder
import unnamed.FeatureSwitch
import unnamed.HardwareDeviceHelper
import unnamed.ItemHolder
import unnamed.LiveAppointmentUtil
import unnamed.LiveCategoryText
import unnamed.LiveVideoEngine
import unnamed.Logger
import unnamed.NumberFormatter
import unnamed.R
import unnamed.StringUtil3

/**
 * Fragment holding no state of its own; every value it shows comes from server replies or
 * LiveVideoEngine at the moment each callback runs.
 */
class TRTCVideoRoomEndFragment: BaseBlockFragment() {

    companion object {
        /**
         * Attaches an empty Bundle so the fragment has arguments, though nothing in this class
         * reads any.
         */
        fun newInstance(): TRTCVideoRoomEndFragment {
            val fragment = TRTCVideoRoomEndFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }


    /**
     * Supplies the block the base fragment works with, built from DefaultValueHolder's default
     * value.
     */
    override fun getBlock(): DefaultBase = DefaultValueHolder(DefaultValueHolder.defaultValue())

    /**
     * 直播结束后带统计信息
     */
    fun showEndMode2() {
        // The living id comes from LiveVideoEngine; the reply arrives asynchronously, possibly
        // after the user has left the screen.
        val liveService = GroupLiveService.getGroupLiveService()
        liveService.MarkEndAndGetLiveStat(LiveVideoEngine.getInstance().livingId, object : GroupLiveService.IGetNativeLivingInfoRspCallback {
            override fun onResult(retCode: Int, retMsg: String?, livingInfoRsp: GroupliveCgi.GetNativeLivingInfoRsp?) {
                Logger.log("TRTCVideoRoomEndFragment", "showEndMode()->MarkEndAndGetLiveStat->onResult:", retCode, retMsg, livingInfoRsp)
                // requireView throws IllegalStateException when the view is null, so every view
                // access below depends on this early return.
                if (this@TRTCVideoRoomEndFragment.view == null) return
                // Only a zero retCode fills in statistics; on any other code the screen keeps its
                // layout defaults and only the background hint further down is applied.
                if (retCode == 0) {
                    // Title and "ended" state need livingConfig; the theme is held as bytes and
                    // turned into text by StringUtil3.
                    if (LiveVideoEngine.getInstance().livingConfig != null) {
                        requireView().findViewById<TextView>(R.id.endTitleTxt).text = StringUtil3.bytesToString(LiveVideoEngine.getInstance().livingConfig.theme)
                        requireView().findViewById<TextView>(R.id.endStateTxt).text = WwUtil.getString(R.string.live_end_state_ended)
                        requireView().findViewById<TextView>(R.id.endStateTxt).visibility = View.VISIBLE
                    }
                    if (livingInfoRsp != null) {
                        // Sales lives show the accumulated view count, other lives the peak
                        // concurrent online count, which is passed as a string.
                        if (LiveVideoEngine.getInstance().isSalesEnabled()) {
                            requireView().findViewById<TextView>(R.id.salesEndViewNumTxt).text = WwUtil.formatString(R.string.live_end_accumulative_view_count, livingInfoRsp.statinfo.accumulativeCount)
                        } else {
                            requireView().findViewById<TextView>(R.id.salesEndViewNumTxt).text = WwUtil.formatString(R.string.live_end_max_online_count, livingInfoRsp.statinfo.maxOnlinenums.toString())
                        }
                        Logger.log("TRTCVideoRoomEndFragment", "onResult: livingInfoRsp.statinfo.liveEnd:", livingInfoRsp.statinfo.liveEnd, "livingInfoRsp.statinfo.liveStart:", livingInfoRsp.statinfo.liveStart)
                        // Duration is the difference of the two stat stamps, compared with 3600,
                        // which is one hour when the stamps are seconds: for example 5400 goes to
                        // the hour format and 1800 to the minute format, on both the normal and
                        // sales duration views.
                        val liveCost = livingInfoRsp.statinfo.liveEnd - livingInfoRsp.statinfo.liveStart
                        if (liveCost >= 60 * 60) {
                            requireView().findViewById<TextView>(R.id.endViewCostTxt).text = DateUtil.formatHourDuration(liveCost)
                            requireView().findViewById<TextView>(R.id.salesEndViewCostTxt).text = DateUtil.formatHourDuration(liveCost)
                        } else {
                            requireView().findViewById<TextView>(R.id.endViewCostTxt).text = DateUtil.formatMinuteDuration(liveCost)
                            requireView().findViewById<TextView>(R.id.salesEndViewCostTxt).text = DateUtil.formatMinuteDuration(liveCost)
                        }
                        // Both comment views first show a count of zero; the GetGroupLiveDetail
                        // reply below replaces it only when that request succeeds, so on failure
                        // zero stays on screen.
                        requireView().findViewById<TextView>(R.id.endViewCommentTxt).text = 0.toString()
                        requireView().findViewById<TextView>(R.id.endViewCommentTxt).text = WwUtil.formatString(R.string.live_end_comment_count, 0)
                        requireView().findViewById<TextView>(R.id.salesEndViewCommentTxt).text = 0.toString()
                        requireView().findViewById<TextView>(R.id.salesEndViewCommentTxt).text = WwUtil.formatString(R.string.live_end_comment_count, 0)

                        // The detail request carries the living id and the current account's vid.
                        val livingDetailReqBuilder = GroupliveCgi.GetLivingDetailReq()
                        livingDetailReqBuilder.livingid = LiveVideoEngine.getInstance().getLivingId()
                        livingDetailReqBuilder.id = AccountProvider.get().vid
                        // This is a second asynchronous request made inside the first callback.
                        // Its result is ignored if it completes after onDestroyView.
                        GroupLiveService.getGroupLiveService().GetGroupLiveDetail(livingDetailReqBuilder, object : GroupLiveService.IGetGroupLiveDetailCallback{
                            override fun onResult(errCode: Int, errType: Int, errMsg: String?, rsp: GroupliveCgi.GetLivingDetailRsp?) {
                                Logger.log("TRTCVideoRoomEndFragment", "showEndMode GetGroupLiveDetail", errCode,errType)
                                if (this@TRTCVideoRoomEndFragment.view == null) return
                                // Comment counts are written only for a zero errCode with a
                                // non-null reply; errType is only logged.
                                if(errCode == 0 && rsp != null){
                                    requireView().findViewById<TextView>(R.id.endViewCommentTxt).text = WwUtil.formatString(R.string.live_end_comment_count,rsp.commentCount)
                                    requireView().findViewById<TextView>(R.id.salesEndViewCommentTxt).text = WwUtil.formatString(R.string.live_end_comment_count,rsp.commentCount)
                                }
                            }
                        })


                        // The live-room shortcut gets a click handler only when the live's vid
                        // matches the current account's vid, i.e. for the account that owns the
                        // live; for others the layout stays without this listener.
                        if(LiveVideoEngine.getInstance().livingConfig != null
                            && LiveVideoEngine.getInstance().livingConfig.vid == AccountProvider.get().currentVid){

                            requireView().findViewById<RoundedLinearLayout>(R.id.endLiveRoomLayout).setOnClickListener{
                                activity?.let { it1 -> LiveAppointmentUtil.jumpToLiveRoomH5(it1,LiveVideoEngine.getInstance().livingId) }
                            }
                        }
                        // The config is read once into e so the sales panel's click listener later
                        // reports this same config's livingId.
                        val e = LiveVideoEngine.getInstance().livingConfig
                        //直播结束带货、分享统计信息展示
                        if(HardwareDeviceHelper.isLivingConfigValid(e)
                            && livingInfoRsp.statinfo.salesStatisticsInfo != null) {
                            // infoType 1 shows payment stats; every other value shows app-click
                            // stats and blanks the third row so text from a previous fill cannot
                            // linger.
                            when(e.salesMetaInfo.infoType){

                                1 -> {
                                    requireView().findViewById<TextView>(R.id.endSales_info_label_line20).setText( R.string.live_end_sales_pay_amount_label)
                                    // payAmount is divided by 100 before formatting, so a raw
                                    // 12345 is shown through the format string as 123.45.
                                    requireView().findViewById<TextView>(R.id.endSales_info_value_line20).text = WwUtil.formatString(R.string.live_end_sales_pay_amount_value,NumberFormatter.format(livingInfoRsp.statinfo.salesStatisticsInfo.payAmount/100f))
                                    requireView().findViewById<TextView>(R.id.endSales_info_label_line21).setText(R.string.live_end_sales_pay_count_label)
                                    requireView().findViewById<TextView>(R.id.endSales_info_value_line21).text = WwUtil.formatString(R.string.live_end_sales_pay_count_value,livingInfoRsp.statinfo.salesStatisticsInfo.payCnt)
                                    requireView().findViewById<TextView>(R.id.endSales_info_label_line22).setText(R.string.live_end_sales_pay_member_label)
                                    requireView().findViewById<TextView>(R.id.endSales_info_value_line22).text = WwUtil.formatString(R.string.live_end_member_count,livingInfoRsp.statinfo.salesStatisticsInfo.payMemCnt)
                                }
                                else ->{
                                    requireView().findViewById<TextView>(R.id.endSales_info_label_line20).setText( R.string.live_end_sales_app_click_label)
                                    requireView().findViewById<TextView>(R.id.endSales_info_value_line20).text = WwUtil.formatString(R.string.live_end_times_count,livingInfoRsp.statinfo.salesStatisticsInfo.appClickCnt)
                                    requireView().findViewById<TextView>(R.id.endSales_info_label_line21).setText(R.string.live_end_sales_app_click_member_label)
                                    requireView().findViewById<TextView>(R.id.endSales_info_value_line21).text = WwUtil.formatString(R.string.live_end_member_count,livingInfoRsp.statinfo.salesStatisticsInfo.appClickMemCnt)
                                    requireView().findViewById<TextView>(R.id.endSales_info_label_line22).text = ""
                                    requireView().findViewById<TextView>(R.id.endSales_info_value_line22).text = ""
                                }
                            }

                            // The panel is shown and made clickable only inside this branch; the
                            // click reports an event and opens the sales statistics page for the
                            // live.
                            requireView().findViewById<RoundedLinearLayout>(R.id.endSalesInfoLayout).visibility = View.VISIBLE
                            requireView().findViewById<RoundedLinearLayout>(R.id.endSalesInfoLayout).setOnClickListener(object : View.OnClickListener {

                                override fun onClick(v1: View?) {
                                    SS.report(79505701, "glive_goods_detail_click", e.livingId, "1")
                                    activity?.let { LiveAppointmentUtil.jumpToLiveSalesStat(it, LiveVideoEngine.getInstance().livingId) }
                                }
                            })

                        }else{
                            requireView().findViewById<RoundedLinearLayout>(R.id.endSalesInfoLayout).visibility = View.GONE
                        }

                        // Same guard as the sales panel: a valid config and non-null sales
                        // statistics; otherwise the share panel is hidden.
                        if(HardwareDeviceHelper.isLivingConfigValid(e)
                            && livingInfoRsp.statinfo.salesStatisticsInfo != null) {
                            // Rows show members who invited others to share, members who shared,
                            // and views that came through invitations.
                            requireView().findViewById<TextView>(R.id.endSales_share_info_value_line10).text = WwUtil.formatString(R.string.live_end_member_count,livingInfoRsp.statinfo.salesStatisticsInfo.inviteShareMemCnt)
                            requireView().findViewById<TextView>(R.id.endSales_share_info_value_line11).text = WwUtil.formatString(R.string.live_end_member_count,livingInfoRsp.statinfo.salesStatisticsInfo.sharedMemCnt)
                            requireView().findViewById<TextView>(R.id.endSales_share_info_value_line12).text = WwUtil.formatString(R.string.live_end_times_count,livingInfoRsp.statinfo.salesStatisticsInfo.watchCntFromInvite)
                            requireView().findViewById<RoundedLinearLayout>(R.id.endSalesShareInfoLayout).visibility = View.VISIBLE

                            requireView().findViewById<RoundedLinearLayout>(R.id.endSalesShareInfoLayout).setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    //直播结束-分享统计中查看数据统计
                                    SS.report(79505836, "streamer_click_data_finish", LiveVideoEngine.getInstance().livingId, "1")
                                    // Opens the invite statistics page for the current living id,
                                    // only while the fragment is attached to an activity.
                                    activity?.let { LiveAppointmentUtil.jumpToLiveInvitePage(it, LiveVideoEngine.getInstance().livingId) }
                                }
                            })

                        }else{
                            requireView().findViewById<RoundedLinearLayout>(R.id.endSalesShareInfoLayout).visibility = View.GONE
                        }

                        // When this switch is on, the state text set earlier to "ended" is
                        // replaced by a sales or course state, and the course section's title,
                        // label and hint follow the sales flag.
                        if(FeatureSwitch.isAvailable(true)){
                            requireView().findViewById<TextView>(R.id.endStateTxt).text= WwUtil.getString(if(FeatureSwitch.isLiveSalesEnabled(true)) R.string.live_end_state_sales else R.string.live_end_state_course)
                            requireView().findViewById<TextView>(R.id.endCourseTitleTxt).text =  if(FeatureSwitch.isLiveSalesEnabled(true)) WwUtil.getString(R.string.live_end_title_sales) else WwUtil.getString(R.string.live_end_title_course)
                            requireView().findViewById<TextView>(R.id.endCourseLabelTxt).text =  LiveCategoryText.getLabel(true,R.string.live_end_category_label)
                            requireView().findViewById<TextView>(R.id.endCourseHintTxt).text =  LiveCategoryText.getHint(true,R.string.live_end_category_hint)
                            // With more than one sign-in the count goes into the record title;
                            // otherwise the title is formatted with an empty count and cut to its
                            // first six characters, so that formatted string must be at least six
                            // characters long or subSequence throws.
                            if(livingInfoRsp.statinfo.publishSigninCnt > 1){
                                requireView().findViewById<CommonItemView>(R.id.endCourseSignInRecordItem).setTitle(WwUtil.formatString(R.string.live_end_sign_in_record_title,LiveCategoryText.getCategoryName(true),livingInfoRsp.statinfo.publishSigninCnt))
                            }else{
                                val title = WwUtil.formatString(R.string.live_end_sign_in_record_title,LiveCategoryText.getCategoryName(true),"")
                                requireView().findViewById<CommonItemView>(R.id.endCourseSignInRecordItem).setTitle(title.subSequence(0,6))
                            }

                            // White title, arrow icon and item background are applied whichever
                            // title branch ran.
                            requireView().findViewById<CommonItemView>(R.id.endCourseSignInRecordItem).setTitleColor(android.graphics.Color.WHITE)
                            requireView().findViewById<CommonItemView>(R.id.endCourseSignInRecordItem).setRightIconDrawable(WwUtil.getDrawable(R.drawable.arrow_next_active))
                            requireView().findViewById<CommonItemView>(R.id.endCourseSignInRecordItem).setBackgroundColor(WwUtil.getColor(R.color.live_end_item_bg))
                        }
                        // Visibility of the sign-in layout depends only on the sign-in count, not
                        // on the switch above: any non-zero count, including one, shows it and
                        // makes the item open the sign-in detail page.
                        if(livingInfoRsp.statinfo.publishSigninCnt != 0){
                            requireView().findViewById<CommonItemView>(R.id.endCourseSignInRecordItem).setOnClickListener{
                                activity?.let { it1 -> LiveAppointmentUtil.jumpToLiveSignInDetail(it1,LiveVideoEngine.getInstance().livingId) }
                            }
                            requireView().findViewById<RoundedLinearLayout>(R.id.endCourseSignInRecordLayout).visibility = View.VISIBLE
                        }else{
                            requireView().findViewById<RoundedLinearLayout>(R.id.endCourseSignInRecordLayout).visibility = View.GONE
                        }

                    }
                }
                // Runs for every retCode once the view exists. The hint is shown when the engine
                // reports background state. Its text is chosen in order: background-group switch
                // first, then the sales switch, then the default text.
                if (LiveVideoEngine.getInstance().isInBackground) {
                    requireView().findViewById<TextView>(R.id.endBackGroupHintTxt).visibility = View.VISIBLE
                    if(FeatureSwitch.isBackgroundGroupEnabled(true)){
                        requireView().findViewById<TextView>(R.id.endBackGroupHintTxt).text = WwUtil.getString(R.string.live_end_back_group_hint)
                    }else if(FeatureSwitch.isLiveSalesEnabled(true)){
                        requireView().findViewById<TextView>(R.id.endBackGroupHintTxt).text = WwUtil.getString(R.string.live_end_back_group_hint_sales)
                    }else{
                        requireView().findViewById<TextView>(R.id.endBackGroupHintTxt).text = WwUtil.getString(R.string.live_end_back_group_hint_default)
                    }

                }
            }
        })

    }

    /**
     * Adds nothing to the base initialisation.
     */
    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
    }

    /**
     * Inflates the end-screen layout without a parent and stores it in mRootView, the root the
     * base fragment works with.
     */
    override fun initLayout(inflater: LayoutInflater?): View? {
        mRootView = inflater?.inflate(R.layout.live_mode_end_fragment_layout, null)
        return mRootView
    }

    /**
     * Runs after the layout exists, since requireView is used here; the close button finishes the
     * hosting activity, and the stats request starts only after that listener is set.
     */
    override fun ktInitView() {
        super.ktInitView()
        requireView().findViewById<TextView>(R.id.endCloseTxt).setOnClickListener {
            activity?.finish()
        }
        // Each call to this starts a new pair of server requests; the screen fills in only when
        // the replies arrive.
        showEndMode2()

    }

    /**
     * No cleanup is needed here because each callback checks the view itself before using it.
     */
    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Events are passed straight to the base fragment with no handling here.
     */
    override fun onTPFEvent(event: ItemHolder?) {
        super.onTPFEvent(event)
    }

}
