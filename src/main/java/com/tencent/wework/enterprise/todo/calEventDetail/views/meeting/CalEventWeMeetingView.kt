/*
 * Shows a 64dp meeting row on a calendar event detail screen and chooses its button label,
 * end-text visibility and click action from the event's meeting data. setData reads meeting ids
 * from the event's source info and passes them to bindToMeeting. For a positive id, bindToMeeting
 * fetches the appointment status asynchronously. With no id, it picks a hidden, start, install or
 * fallback state. Child views are looked up through a lazily built id cache.
 */
package com.tencent.wework.enterprise.todo.calEventDetail.views.meeting

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.foundation.callback.ICommonPbDataCallback
import com.tencent.wework.foundation.logic.PvMergeService
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.foundation.model.pb.VoipConference
import java.util.HashMap
import unnamed.CalEventHelper
import unnamed.CalEventManager
import unnamed.ConfigManager
import unnamed.Logger
import unnamed.OpenApiManager
import unnamed.ResourceIds
import unnamed.StringRes
import unnamed.ViewIds

class CalEventWeMeetingView : RelativeLayout {
    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private val logTag = "CalEventDetailMeetingView"

    /**
     * Stored by setData and read only by the fallback click listener, which does nothing while
     * this is null.
     */
    private var manager: CalEventManager? = null

    /**
     * Created on the first findCachedView call; maps view ids to the children found for them.
     */
    private var viewCache: HashMap<Int, View?>? = null

    private fun initView() {
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, WwUtil.dip2px(64f))
        // Inflates the meeting item layout with this row as its parent, so every id looked up
        // later is a child of this view.
        inflate(context, ResourceIds.cal_event_detail_meeting_item, this)
    }

    /**
     * A positive id means a real meeting. Any id of zero or below (setData passes -1) selects one
     * of the no-meeting branches.
     */
    private fun bindToMeeting(realMeetingId: Long, provider: Int) {
        var btnQuitMeeting = findCachedView(ViewIds.endTxt) as ConfigurableTextView
        // Hidden on every call, so a rebind never keeps the end text from an earlier ongoing
        // meeting. Only an ongoing status shows it again.
        btnQuitMeeting.setVisibility(View.GONE);

        if (realMeetingId > 0) {
            visibility = View.VISIBLE;
            // The status arrives later through the callback, so the click listener below is
            // already set when the label changes.
            PvMergeService.getInstance().getMeetingAppointInfo(
                    realMeetingId,
                    provider,
                    object : ICommonPbDataCallback {
                        override fun onResult(errCode: Int, errMsg: String?, data: ByteArray?) {
                            (findCachedView(ViewIds.meetingBtn) as ConfigurableTextView).text = WwUtil.getString(StringRes.meeting_btn_appointed);
                            // The appointed label is set before parsing, so it stays when parsing
                            // throws or the status is anything other than 2 or 3.
                            try {
                                var rsp = VoipConference.StartMeetingAppointRsp.parseFrom(data);
                                var status = rsp.appoint.status;
                                // Both statuses 2 and 3 switch the label to ongoing and reveal the
                                // end text.
                                if (status == 2 || status == 3) {
                                    (findCachedView(ViewIds.meetingBtn) as ConfigurableTextView).text = WwUtil.getString(StringRes.meeting_btn_ongoing);
                                    var btnQuitMeeting = findCachedView(ViewIds.endTxt) as ConfigurableTextView
                                    btnQuitMeeting.setVisibility(View.VISIBLE);
                                }
                            } catch (e: Exception) {
                                Logger.warn(logTag, "onResult: ", e.message);
                            }
                        }
                    }
            );
            setOnClickListener {
                CalEventHelper.joinMeetingDetail(it.context);
            }
        } else {
            // With this config flag on, the row is hidden when there is no meeting id. The other
            // branches leave visibility as earlier calls set it.
            if (ConfigManager.getInstance().tencentMeetingEnable()) {
                visibility = View.GONE;
            } else if (CalEventHelper.isSupported && OpenApiManager.getInstance().isAppAvailable(10085)) {
                (findCachedView(ViewIds.meetingBtn) as ConfigurableTextView).text = WwUtil.getString(StringRes.meeting_btn_start);
                setOnClickListener {
                    CalEventHelper.startTencentMeeting(it.context);
                }
            } else if (CalEventHelper.isSupported) {
                (findCachedView(ViewIds.meetingBtn) as ConfigurableTextView).text = WwUtil.getString(StringRes.meeting_btn_install);
                setOnClickListener {
                    CalEventHelper.jumpToDownloadTencentMeeting(it.context);
                }
            } else {
                (findCachedView(ViewIds.meetingBtn) as ConfigurableTextView).text = WwUtil.getString(StringRes.meeting_btn_start);
                // Used when the helper reports no support. The manager handles the click and is
                // passed true.
                setOnClickListener {
                    manager?.onMeetingClick(true);
                }
            }
        }
    }

    /**
     * bindToMeeting can run twice here. The second block runs last; when it has a meeting id, its
     * text and click listener replace the ones from the jumpParam block.
     */
    fun setData(event: CalendarCgi.ScheduleDetail, manager: CalEventManager) {
        this.manager = manager;
        // Becomes true only when the jumpParam block binds a positive id. That stops the second
        // block from resetting the binding to -1.
        var boundMeeting = false

        if (event.sourceInfo?.jumpParam != null) {
            try {
                // Only source type 1 has its jumpParam parsed as a MeetingParam. Other types bind
                // nothing here and leave the choice to the second block.
                if (event.sourceInfo!!.sourceType == 1) {
                    var meetingParam = CalendarCgi.ScheduleSourceInfo.MeetingParam.parseFrom(event.sourceInfo!!.jumpParam)
                    bindToMeeting(meetingParam.meetingId, meetingParam.provider)
                    boundMeeting = meetingParam.meetingId > 0
                }
            } catch (e : Exception) {
                Logger.error(logTag, "setData: ", e.message)
                // A parse failure falls back to the no-meeting binding, and boundMeeting stays
                // false.
                bindToMeeting(-1, -1)
            }
        } else {
            bindToMeeting(-1, -1)
        }

        // Example: jumpParam id 5 with meetingParam id 0 binds 5 once. jumpParam id 5 with
        // meetingParam id 7 binds 5, then 7, and 7 wins.
        if (event.sourceInfo != null && event.sourceInfo!!.meetingParam != null && event.sourceInfo!!.meetingParam.meetingId > 0) {
            bindToMeeting(event.sourceInfo!!.meetingParam.meetingId, event.sourceInfo!!.meetingParam.provider)
        } else if (!boundMeeting) {
            bindToMeeting(-1, -1)
        }
    }

    /**
     * A lookup that finds nothing stores null, which get cannot tell apart from a missing entry,
     * so findViewById runs again on each later call for that id.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap<Int, View?>();
        }
        var view = viewCache!!.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache!!.put(id, view);
        }
        return view;
    }
}
