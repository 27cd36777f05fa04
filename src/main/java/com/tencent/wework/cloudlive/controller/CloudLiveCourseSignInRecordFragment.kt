/*
 * Shows the detail page of a finished live session or course: a summary card, two "view detail"
 * tip rows, a statistics card and one row per sign-in round, all built from a single
 * GetLivingDetailRsp. The list framework gets the request from refreshParam, asks the
 * fragment-scoped view model for it, and passes the response to createCells. createCells turns the
 * response into cells in a fixed order, and each inner cell class inflates its own layout and
 * binds values from that response. The companion start opens BaseContentActivity with this
 * fragment's class name and an optional living id, which refreshParam later reads back from the
 * intent.
 */
package com.tencent.wework.cloudlive.controller

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.web.JsWebLauncher
import com.tencent.wework.foundation.model.pb.GroupliveCgi.GetLivingDetailReq
import com.tencent.wework.foundation.model.pb.GroupliveCgi.GetLivingDetailRsp
import com.tencent.wework.foundation.model.pb.GroupliveCgi.LiveSignInStat

import unnamed.AccountProvider
import unnamed.BaseCell
import unnamed.CloudLiveCourseSignInRecordViewModel
import unnamed.ColorRes5
import unnamed.DateUtil3
import unnamed.DrawableRes5
import unnamed.HardwareDeviceHelper
import unnamed.IdRes3
import unnamed.InfoTipsData
import unnamed.ItemViewHolder2
import unnamed.LayoutRes5
import unnamed.LiveAppointmentUtil
import unnamed.LiveCategoryText
import unnamed.LiveVideoEngine
import unnamed.LiveWordHelper
import unnamed.StringRes6
import unnamed.StringUtil3
import unnamed.toUtf8StringAlt

/**
 * Acts as both the list fragment and the top bar's click listener, so initTopBar can register the
 * fragment itself.
 */
class CloudLiveCourseSignInRecordFragment : EasyListFragment<GetLivingDetailReq, GetLivingDetailRsp>(), TopBarView.OnButtonClickListener {

    override fun initViewModel(): EasyViewModel<GetLivingDetailReq, GetLivingDetailRsp> {
        // ViewModelProvider(this) scopes the view model to this fragment, so it survives
        // configuration changes and is shared by every call made with the same owner.
        return ViewModelProvider(this).get(CloudLiveCourseSignInRecordViewModel::class.java)
    }

    /**
     * Row order is always detail, tip type 1, stats, tip type 2, then sign-in rows; the layout
     * depends on this order, not on the isRefresh flag.
     */
    override fun createCells(data: GetLivingDetailRsp, isRefresh: Boolean): List<BaseCell<*>> {
        return mutableListOf<BaseCell<*>>().apply {
            add(DetailCell(data))
            // tips cell type 1: course detail, type 2: sign-in record
            add(TipsCell(InfoTipsData(1, LiveWordHelper.getClassWord(data.liveConfig.liveCategory, StringRes6.cloud_live_course_title), data)))
            add(StatsCell(data))
            add(TipsCell(InfoTipsData(2, LiveWordHelper.getClassWord(data.liveConfig.liveCategory, StringRes6.cloud_live_course_sign_in_record_label), data)))
            // A null sign-in list adds no rows, the same as an empty list, so the page still shows
            // the four fixed cells.
            data.summaryInfo.signinStatList?.let {
                for (item in it) {
                    add(SignInStatCell(item))
                }
            }
        }
    }

    override fun initTopBar(topBarView: TopBarView) {
        // Button slot 1 gets only the back icon and slot 2 only the title text; 0 means no
        // resource for that slot.
        topBarView.setButton(1, DrawableRes5.top_bar_back, 0)
        topBarView.setButton(2, 0, StringRes6.cloud_live_course_sign_in_record_title)
        topBarView.setOnButtonClickedListener(this)
    }

    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {

    }

    override fun refreshParam(): GetLivingDetailReq {
        return GetLivingDetailReq().apply {
            // Uses the id passed by start; when start got a null id, no extra was put and the
            // living id currently held by LiveVideoEngine is used instead. The activity!! throws
            // if the fragment is no longer attached.
            livingid = activity!!.intent.getLongExtra("extra_key_living_id", LiveVideoEngine.getInstance().getLivingId())
            // The request also carries the vid of the signed-in account.
            id = AccountProvider.get().vid
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Binds the summary card: title, date, start and end time, anchor name and the replay entry.
     */
    inner class DetailCell(val cellData: GetLivingDetailRsp) : BaseCell<GetLivingDetailRsp>(cellData) {

        override fun createViewHolder(parent: ViewGroup): ItemViewHolder2 {
            return inflateLayout(LayoutRes5.cloud_live_course_detail_item, parent)
        }

        override fun onBindViewHolder(viewHolder: ItemViewHolder2) {
            viewHolder.itemView.let {
                it.findViewById<ConfigurableTextView>(IdRes3.cloud_live_course_detail_title).text = StringUtil3.bytesToString(cellData.liveConfig.theme)
                // Server times are in seconds and are multiplied by 1000 for the formatter, e.g.
                // 1,700,000,000 s becomes 1,700,000,000,000 ms.
                it.findViewById<ConfigurableTextView>(IdRes3.cloud_live_course_detail_date).text = DateUtil3.formatTime(WwUtil.getString(StringRes6.date_format), cellData.summaryInfo.startTime * 1000)
                it.findViewById<ConfigurableTextView>(IdRes3.cloud_live_course_detail_start_time).text = DateUtil3.formatTime(WwUtil.getString(StringRes6.time_format), cellData.summaryInfo.startTime * 1000)
                // When start and end fall on the same day, only the end time of day is shown;
                // otherwise the end shows date and time, so a session running past midnight stays
                // readable.
                if (DateUtil3.isSameDay(cellData.summaryInfo.startTime * 1000, cellData.summaryInfo.endTime * 1000)) {
                    it.findViewById<ConfigurableTextView>(IdRes3.cloud_live_course_detail_end_time).text = DateUtil3.formatTime(WwUtil.getString(StringRes6.time_format), cellData.summaryInfo.endTime * 1000)
                } else {
                    it.findViewById<ConfigurableTextView>(IdRes3.cloud_live_course_detail_end_time).text = DateUtil3.formatTime(WwUtil.getString(StringRes6.date_time_format), cellData.summaryInfo.endTime * 1000)
                }
                // The anchor line always shows the signed-in user's display name, with the wording
                // chosen by whether the category counts as a course.
                if (LiveCategoryText.isCourseCategory(cellData.liveConfig.liveCategory))  {
                    it.findViewById<ConfigurableTextView>(IdRes3.cloud_live_course_detail_anchor).text = WwUtil.formatString(StringRes6.course_anchor_format, AccountProvider.get().loginUser.displayName)
                } else {
                    it.findViewById<ConfigurableTextView>(IdRes3.cloud_live_course_detail_anchor).text = WwUtil.formatString(StringRes6.live_anchor_format, AccountProvider.get().loginUser.displayName)
                }
                // no replay address and replay not saved: hide the replay entry
                if ((cellData.summaryInfo.replyAddr == null || cellData.summaryInfo.replyAddr.isEmpty()) && cellData.liveConfig.saveReplay == 0) {
                    it.findViewById<ConfigurableTextView>(IdRes3.cloud_live_course_detail_replay).visibility = View.GONE
                } else {
                    // A non-empty replay address wins over the saveReplay flag: the entry is shown
                    // as a clickable "watch replay" link with an icon.
                    if (cellData.summaryInfo.replyAddr != null && cellData.summaryInfo.replyAddr.isNotEmpty()) {
                        it.findViewById<ConfigurableTextView>(IdRes3.cloud_live_course_detail_replay).visibility = View.VISIBLE
                        it.findViewById<ConfigurableTextView>(IdRes3.cloud_live_course_detail_replay).text = WwUtil.getString(StringRes6.watch_replay)
                        it.findViewById<ConfigurableTextView>(IdRes3.cloud_live_course_detail_replay).setTextColor(WwUtil.getColor(ColorRes5.replay_text_color))
                        val drawable = WwUtil.getDrawable(DrawableRes5.icon_replay)
                        // setCompoundDrawables draws a drawable at its own bounds, so without
                        // these bounds the icon would have zero size and not appear.
                        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        it.findViewById<ConfigurableTextView>(IdRes3.cloud_live_course_detail_replay).setCompoundDrawables(drawable, null, null, null)
                        it.findViewById<ConfigurableTextView>(IdRes3.cloud_live_course_detail_replay).compoundDrawablePadding = WwUtil.dip2px(4f)
                        it.findViewById<ConfigurableTextView>(IdRes3.cloud_live_course_detail_replay).setOnClickListener {
                            val jws = JsWebLauncher.Params().apply {
                                showMoreMenu = false
                                // The living id is passed to the web page only when the current
                                // account is the one that created the live session.
                                if (AccountProvider.get().getCurrentVid() == cellData.liveConfig.vid) {
                                    livingId = cellData.liveConfig.livingId.toString()
                                }
                                // The address arrives as bytes and is turned into a UTF-8 string
                                // before it is used as the page URL.
                                url = cellData.summaryInfo.replyAddr.toUtf8StringAlt()
                                isReplay = true
                            }
                            val intent = JsWebLauncher.createIntent(activity, jws)
                            WwUtil.startActivity(activity, intent)
                        }
                    } else {
                        // replay is saved but its address is not ready yet
                        if (cellData.liveConfig.saveReplay == 1 && (cellData.summaryInfo.replyAddr == null || cellData.summaryInfo.replyAddr.isEmpty())) {
                            it.findViewById<ConfigurableTextView>(IdRes3.cloud_live_course_detail_replay).run {
                                visibility = View.VISIBLE
                                text = WwUtil.getString(StringRes6.replay_generating)
                                setTextColor(WwUtil.getColor(ColorRes5.replay_text_color))
                                alpha = 0.6f
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Binds the statistics card: audience count, labels worded by live category, comment count and
     * duration.
     */
    inner class StatsCell(private val cellData: GetLivingDetailRsp) : BaseCell<GetLivingDetailRsp>(cellData) {

        override fun createViewHolder(parent: ViewGroup): ItemViewHolder2 {
            return inflateLayout(LayoutRes5.cloud_live_course_statistics_item, parent)
        }

        override fun onBindViewHolder(viewHolder: ItemViewHolder2) {
            viewHolder.itemView.let {
                // Devices with sales statistics show the accumulated count, with 0 when the
                // summary or its sales info is missing; all others show the watcher count.
                if (HardwareDeviceHelper.hasSalesStatistics(cellData.liveConfig)) {
                    it.findViewById<TextView>(IdRes3.cloud_live_course_detail_student_number).text = WwUtil.formatString(StringRes6.accumulate_count_format, cellData.summaryInfo?.salesStatisInfo?.accumulateCount ?: 0)
                } else {
                    it.findViewById<TextView>(IdRes3.cloud_live_course_detail_student_number).text = WwUtil.formatString(StringRes6.watcher_count_format, cellData.summaryInfo.watcherCount.toString())
                }
                it.findViewById<TextView>(IdRes3.cloud_live_course_detail_duration_time_label).text = LiveWordHelper.getClassWord(cellData.liveConfig.liveCategory, StringRes6.cloud_live_course_duration_label)
                it.findViewById<TextView>(IdRes3.cloud_live_course_detail_student_number_label).text = LiveWordHelper.getClassWordText(cellData.liveConfig.liveCategory, StringRes6.cloud_live_course_student_number_label)
                it.findViewById<TextView>(IdRes3.cloud_live_course_detail_comment_count).text = WwUtil.formatString(StringRes6.comment_count_format, cellData.commentCount)
                // The duration is the raw difference of the two second-based timestamps, without
                // the ×1000 used elsewhere, e.g. start 1000 and end 4600 pass 3600.
                it.findViewById<TextView>(IdRes3.cloud_live_course_detail_duration_time).text = DateUtil3.formatDuration(cellData.summaryInfo.endTime - cellData.summaryInfo.startTime)
            }
        }
    }

    /**
     * A title row whose right-hand "view detail" text opens a page chosen by cellType.
     */
    inner class TipsCell(val cellData: InfoTipsData) : BaseCell<InfoTipsData>(cellData) {

        override fun createViewHolder(parent: ViewGroup): ItemViewHolder2 {
            return inflateLayout(LayoutRes5.cloud_live_course_tips_item, parent)
        }

        override fun onBindViewHolder(viewHolder: ItemViewHolder2) {
            viewHolder.itemView.let {
                it.findViewById<CommonItemView>(IdRes3.cloud_live_course_tips).setTitle(WwUtil.toDisplayText(cellData.title))
                it.findViewById<CommonItemView>(IdRes3.cloud_live_course_tips).setRightText(WwUtil.getString(StringRes6.view_detail))
                it.findViewById<CommonItemView>(IdRes3.cloud_live_course_tips).rightTextView.setTextColor(WwUtil.getColor(ColorRes5.tips_action_color))
                it.findViewById<CommonItemView>(IdRes3.cloud_live_course_tips).rightTextView.setOnClickListener {
                    // Falls back to living id 0 when the tip has no response or the response has
                    // no config.
                    val livingId = cellData.data?.liveConfig?.livingId ?: 0L
                    // Type 1 opens the live room H5 page and type 2 the sign-in detail page; any
                    // other type makes the click do nothing.
                    when (cellData.cellType) {
                        1 -> {
                            LiveAppointmentUtil.jumpToLiveRoomH5(it.context, livingId)
                        }

                        2 -> {
                            LiveAppointmentUtil.jumpToLiveSignInDetail(it.context, livingId)
                        }
                    }

                }
            }
        }
    }

    /**
     * Binds one sign-in round: its start time and two counts.
     */
    inner class SignInStatCell(private val cellData: LiveSignInStat) : BaseCell<LiveSignInStat>(cellData) {

        override fun createViewHolder(parent: ViewGroup): ItemViewHolder2 {
            return inflateLayout(LayoutRes5.cloud_live_course_sign_in_item, parent)
        }

        override fun onBindViewHolder(viewHolder: ItemViewHolder2) {
            viewHolder.itemView.let {
                // The second count's block is hidden only when sign-in info exists and asks to
                // hide it; missing info keeps it visible.
                if (cellData.signinInfo != null && cellData.signinInfo.hideUnreadCnt) {
                    it.findViewById<RelativeLayout>(IdRes3.un_sign_in_layout).visibility = View.GONE
                } else {
                    it.findViewById<RelativeLayout>(IdRes3.un_sign_in_layout).visibility = View.VISIBLE
                }
                // Missing sign-in info leaves the start time blank instead of formatting zero; the
                // seconds value is otherwise scaled to ms like the other timestamps.
                it.findViewById<TextView>(IdRes3.cloud_live_course_sign_in_begin_time).text = cellData.signinInfo?.let { info -> DateUtil3.formatTime(WwUtil.getString(StringRes6.time_format), info.beginSvrTime * 1000) } ?: ""
                // The counts are shown as plain numbers, read count in the first field and unread
                // count in the second.
                it.findViewById<TextView>(IdRes3.cloud_live_course_sign_in_do).text = cellData.readCnt.toString()
                it.findViewById<TextView>(IdRes3.cloud_live_course_sign_in_undo).text = cellData.unreadCnt.toString()
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(activity: Context, livingId: Long?) {
            val intent = Intent(activity, BaseContentActivity::class.java)
            // The fragment is identified by its fully qualified class name under the
            // "fragment_class" key.
            intent.putExtra("fragment_class", CloudLiveCourseSignInRecordFragment::class.java.name)
            // A null id leaves the extra out, so refreshParam falls back to the engine's current
            // living id.
            livingId?.let {
                intent.putExtra("extra_key_living_id", it)
            }
            activity.startActivity(intent)
        }
    }
}
