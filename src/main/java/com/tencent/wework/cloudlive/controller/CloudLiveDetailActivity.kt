/*
 * Shows the details of one live broadcast record passed in the launching intent's "data" extra as
 * a Param, filling the title, times, host, permission, watcher count, duration, group row and
 * replay state once in initView. initData reads the Param and registers a listener for the
 * reply-deleted topic, and onDestroy unregisters it with the same topic array. When that event
 * arrives carrying the shown broadcast's livingId, the replay row switches to its unavailable look
 * and loses its click handler. A watchable replay opens through ReplyClickListener, and the top
 * bar's back button finishes the activity.
 */
package com.tencent.wework.cloudlive.controller

import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.model.pb.GroupliveCgi
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import unnamed.AccountProvider
import unnamed.ColorIds
import unnamed.DateUtil
import unnamed.DrawableIds
import unnamed.EnterpriseMgrProvider
import unnamed.LayoutIds
import unnamed.LogUtil
import unnamed.ParcelHelper
import unnamed.StringIds
import unnamed.StringUtil
import unnamed.TPFEventListener
import unnamed.ViewIds
import unnamed.isNullOrEmpty

class CloudLiveDetailActivity : SuperActivity(), TopBarView.OnButtonClickListener {
    /**
     * Shared by register and unregister so both use the same topic list; its single entry is the
     * value replyDeletedTopic returns, which is what the listener's when branch matches.
     */
    private var topic: Array<String> = arrayOf(EVENT_TOPIC_REPLY_DELETED)
    /**
     * Null until initData runs, and stays null if the intent has no "data" extra; then initView
     * fills nothing and no event matches.
     */
    private var mParam: Param? = null

    /**
     * Parcelable wrapper carrying one SubscribeItem between activities; ParcelHelper writes and
     * reads it as a message, so writeToParcel and the Parcel constructor must stay symmetric.
     */
    class Param(val liveLog: GroupliveCgi.SubscribeItem?) : Parcelable {

        constructor(source: Parcel) : this(
            ParcelHelper.readMessage(source, GroupliveCgi.SubscribeItem::class.java)
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            ParcelHelper.writeMessage(dest, liveLog)
        }

        companion object {
            @JvmStatic
            fun getParamFromIntent(data: Intent): Param? {
                // Reads the extra under the key "data"; returns null when it is absent.
                return data.getParcelableExtra("data")
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Param> = object : Parcelable.Creator<Param> {
                override fun createFromParcel(source: Parcel): Param = Param(source)
                override fun newArray(size: Int): Array<Param?> = arrayOfNulls(size)
            }
        }
    }

    private val tpfEventListener: TPFEventListener = object : TPFEventListener {
        override fun onTPFEvent(eventName :String, arg1 :Int, arg2 :Int, arg3 :Int, data :Any?) {
            LogUtil.info(TAG, "onTPFEvent()", eventName, data)
            when (eventName){
                replyDeletedTopic -> {
                    // Acts only for a Long equal to the shown broadcast's livingId; a null mParam
                    // makes the comparison false. The four updates undo what initView set for a
                    // watchable replay: text, link colour, arrow drawable and click handler.
                    if (data is Long && data == mParam?.liveLog?.liveConfig?.livingId) {
                        findViewById<ConfigurableTextView>(ViewIds.live_relpy).text = WwUtil.getString(StringIds.live_reply_unavailable)
                        findViewById<ConfigurableTextView>(ViewIds.live_relpy).setTextColor(WwUtil.getColor(ColorIds.secondary_text))
                        findViewById<ConfigurableTextView>(ViewIds.live_relpy).setCompoundDrawables(null, null, null, null)
                        findViewById<ConfigurableTextView>(ViewIds.live_relpy).setOnClickListener(null)
                    }
                }
            }
        }
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        // Must run before initView, which reads mParam.
        mParam =Param.getParamFromIntent(intent)
        WwUtil.getEventCenter().register(tpfEventListener, *topic)
    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        // The content view is set here directly, so null is returned.
        setContentView(LayoutIds.cloud_live_detail)
        return null
    }

    override fun initView() {
        super.initView()
        initTopBar()
        LogUtil.debug(TAG, "liveLog ", mParam?.liveLog)
        mParam?.liveLog?.let {
            findViewById<ConfigurableTextView>(ViewIds.live_title).text = (StringUtil.utf8String(it.liveConfig.theme))
            // Start and end values from the item are multiplied by 1000 before DateUtil gets them,
            // e.g. 1000 becomes 1000000.
            findViewById<ConfigurableTextView>(ViewIds.live_time).text = DateUtil.format(WwUtil.getString(StringIds.live_date_format), it.summaryInfo.startTime.times(1000))
            findViewById<ConfigurableTextView>(ViewIds.live_time_start).text = DateUtil.format(WwUtil.getString(StringIds.live_time_format), it.summaryInfo.startTime.times(1000))
            // When start and end fall on one day, the end shows only the time format; otherwise it
            // uses a pattern that also carries month and day.
            if (DateUtil.isSameDay(it.summaryInfo.startTime.times(1000), it.summaryInfo.endTime.times(1000))) {
                findViewById<ConfigurableTextView>(ViewIds.live_time_end).text = DateUtil.format(WwUtil.getString(StringIds.live_time_format), it.summaryInfo.endTime.times(1000))
            } else {
                findViewById<ConfigurableTextView>(ViewIds.live_time_end).text = DateUtil.format("MM月dd日 HH:mm", it.summaryInfo.endTime.times(1000))
            }
            // Shows the logged-in user's display name, not a field of the item.
            findViewById<ConfigurableTextView>(ViewIds.live_host).text = (AccountProvider.get().loginUser.displayName)
            // The permission row is hidden for personal-mode corps.
            findViewById<LinearLayout>(ViewIds.live_perm_warp).visibility = if(EnterpriseMgrProvider.get().isCurrentPersonalModeCorp) View.GONE else View.VISIBLE
            // A notopen of 0 means open; any other value shows closed.
            findViewById<ConfigurableTextView>(ViewIds.live_perm).text = if (it.liveConfig.notopen == 0) WwUtil.getString(StringIds.live_perm_open) else WwUtil.getString(StringIds.live_perm_closed)
            findViewById<ConfigurableTextView>(ViewIds.live_watch_num).text = (WwUtil.formatString(StringIds.live_watch_count, it.summaryInfo.watcherCount.toString()))

            // The duration row appears only for subscribeStatus 2; the difference is passed
            // without scaling, e.g. end 5400 and start 1800 give 3600.
            if (it.subscribeInfo.subscribeStatus == 2) {
                findViewById<LinearLayout>(ViewIds.liveDurationLayout).visibility = View.VISIBLE
                findViewById<ConfigurableTextView>(ViewIds.live_cost).text = DateUtil.formatDuration(it.summaryInfo.endTime - it.summaryInfo.startTime)
            } else {
                findViewById<LinearLayout>(ViewIds.liveDurationLayout).visibility = View.GONE
            }

            // A non-zero groupId reveals the group row; for zero the row keeps its layout
            // visibility.
            if (it.liveConfig.groupId != 0L) {
                findViewById<LinearLayout>(ViewIds.live_group_name_layout).visibility = View.VISIBLE
            }

            // Replay state: not saved, available to watch, or still being generated
            if (it.summaryInfo.replyAddr.isNullOrEmpty()  && it.liveConfig.saveReplay == 0) {
                findViewById<ConfigurableTextView>(ViewIds.live_relpy).text = (WwUtil.getString(StringIds.live_reply_unavailable))
            } else if (it.summaryInfo.replyAddr != null && it.summaryInfo.replyAddr.isNotEmpty()) {
                // A non-empty address wins regardless of saveReplay and turns the row into a link
                // with a right arrow.
                findViewById<ConfigurableTextView>(ViewIds.live_relpy).text =(WwUtil.getString(StringIds.live_reply_watch))
                findViewById<ConfigurableTextView>(ViewIds.live_relpy).setTextColor(WwUtil.getColor(ColorIds.link_text))

                val drawable = WwUtil.getDrawable(DrawableIds.reply_arrow)

                // setCompoundDrawables draws nothing without bounds, so the arrow is sized to its
                // minimum dimensions first.
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                findViewById<ConfigurableTextView>(ViewIds.live_relpy).setCompoundDrawables(null, null, drawable, null)
                findViewById<ConfigurableTextView>(ViewIds.live_relpy).compoundDrawablePadding =(WwUtil.dip2px(4f))

                val replyAddr = StringUtil.utf8String(it.summaryInfo.replyAddr)
                LogUtil.info(TAG, "reply addr ", replyAddr)
                // The listener keeps livingId and the decoded address for opening the replay.
                findViewById<ConfigurableTextView>(ViewIds.live_relpy).setOnClickListener(ReplyClickListener(it.liveConfig.livingId, replyAddr, this))
            } else if (it.liveConfig.saveReplay == 1 && it.summaryInfo.replyAddr.isEmpty()) {
                // Reached only with an empty address and saveReplay 1, and shown as a dimmed link;
                // an empty address with saveReplay other than 0 or 1 matches no branch and leaves
                // the row as laid out.
                findViewById<ConfigurableTextView>(ViewIds.live_relpy).text =  WwUtil.getString(StringIds.live_reply_generating)
                findViewById<ConfigurableTextView>(ViewIds.live_relpy).setTextColor(WwUtil.getColor(ColorIds.link_text))
                findViewById<ConfigurableTextView>(ViewIds.live_relpy).alpha = 0.4f
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters with the same topic array so the listener stops touching this activity's
        // views after destruction.
        WwUtil.getEventCenter().unregister(tpfEventListener, *topic)
    }

    fun initTopBar() {
        // Slot 1 gets the back icon and slot 2 the title text.
        findViewById<TopBarView>(ViewIds.top_bar).setButton(1, DrawableIds.top_bar_back, 0)
        findViewById<TopBarView>(ViewIds.top_bar).setButton(2, 0, StringIds.live_detail_title)
        findViewById<TopBarView>(ViewIds.top_bar).setOnButtonClickedListener(this)
    }

    fun doBack() {
        finish()
    }

    fun onMoreClicked() {}

    /**
     * Button ID 1 finishes the activity through doBack; IDs not listed do nothing.
     */
    override fun onTopBarViewButtonClicked(topBarView: View?, buttonID: Int) {
        when (buttonID) {
            8 -> onMoreClicked()
            1 -> doBack()
        }
    }

    companion object {
        private const val TAG = "CloudLiveDetailActivity"
        private const val EVENT_TOPIC_REPLY_DELETED = "EVENT_TOPIC_REPLY_DELETED"
        private const val LIVING_REPLY_URL_PREFIX = "https://live.example/wework_admin/liveroom/v2/replay?ref=app&roomid="

        /**
         * Public accessor for the private topic name, used by the listener's when branch.
         */
        val replyDeletedTopic: String get() = EVENT_TOPIC_REPLY_DELETED
    }
}
