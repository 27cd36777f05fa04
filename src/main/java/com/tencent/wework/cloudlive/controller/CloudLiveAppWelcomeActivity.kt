/*
 * Runs the live-streaming welcome screen, showing either a list of subscribed live sessions or an
 * empty-state header, plus entry buttons for recordings, starting a live room and scheduling. In
 * initView, a type-2 list fetch decides whether the recordings entry stays visible. A type-1 list
 * is first read from cache and then requested from the server, and both results go through
 * updateSubscribeViews. onCreate and onDestroy pair the registration of a service observer and an
 * event topic, and an event on that topic refetches the type-1 list. Every launch button first
 * passes through LiveCheckUtil and only continues when the callback reports code 0.
 */
package com.tencent.wework.cloudlive.controller

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.logic.GroupLiveService
import com.tencent.wework.foundation.model.pb.GroupliveCgi
import com.tencent.wework.liveappointment.LiveAppointmentCreateActivity
import com.tencent.wework.trtc.WorkAppLiveRoomActivity
import com.tencent.wework.trtc.utils.LiveCheckUtil
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback

import unnamed.Logger2
import unnamed.LiveAppointmentObserverHolder
import unnamed.SubscribeItemAdapter
import unnamed.ButtonDrawables
import unnamed.ToastUtil2
import unnamed.setOnSingleClickListener

open class CloudLiveAppWelcomeActivity: SuperActivity(), TopBarView.OnButtonClickListener {
    private var isEduDataAcess = false
    private val adapter = SubscribeItemAdapter()

    /**
     * These lazy views are looked up on first access, so they must not be touched before
     * initLayout has called setContentView.
     */
    private val livingAppointmentRv: RecyclerView by lazy { findViewById<RecyclerView>(R.id.livingAppointmentRv) }
    private val top_image: View by lazy { findViewById<View>(R.id.top_image) }
    private val main_title: TextView by lazy { findViewById<TextView>(R.id.main_title) }
    private val sub_title: View by lazy { findViewById<View>(R.id.sub_title) }
    private val id_top_bar: TopBarView by lazy { findViewById<TopBarView>(R.id.id_top_bar) }
    private val view_record: View by lazy { findViewById<View>(R.id.view_record) }
    private val create_btn_title: TextView by lazy { findViewById<TextView>(R.id.create_btn_title) }
    private val create_live_appointment: View by lazy { findViewById<View>(R.id.create_live_appointment) }
    private val id_live_drawable_view: View by lazy { findViewById<View>(R.id.id_live_drawable_view) }

    /**
     * Only id 1, the back icon set in initTopBar, leads to doBack; any other id, including 2, is
     * ignored here.
     */
    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        if (buttonID == 1) {
            doBack()
        }
    }

    companion object {
        private const val TAG = "CloudLiveAppWelcomeActivity"

        /**
         * Builds an explicit intent with no extras; the caller is responsible for starting it.
         */
        @JvmStatic
        fun obtainIntent(context: Context): Intent {
            val intent = Intent()
            intent.setClass(context, CloudLiveAppWelcomeActivity::class.java)
            return intent
        }
    }

    /**
     * Runs the same video-live check as the launch methods, but on success it only logs the flag
     * and opens nothing.
     */
    fun checkEduIndustry(index: Int) {
        LiveCheckUtil.startVideoLiveCheck(this, true, object : ICommonResultCallback {
            override fun onResult(errCode: Int) {
                Logger2.log(TAG, "isCurrentCorpEducationIndustry beginVideoLiveCheck error: ", errCode)
                if (errCode == 0) {
                    Logger2.log(TAG, "ShowCloudLiveClassSelectUI isEduDataAccess", isEduDataAcess)
                }
            }
        })
    }

    /**
     * The check is asynchronous, so the appointment screen opens only later, inside the callback,
     * when errCode is 0; the constants 1, 6 and 0L are passed through unchanged with the caller's
     * index.
     */
    fun openAppointment(index: Int) {
        LiveCheckUtil.startVideoLiveCheck(this, true, object : ICommonResultCallback {
            override fun onResult(errCode: Int) {
                Logger2.log(TAG, "Appoint beginVideoLiveCheck error: ", errCode)
                if (errCode == 0) {
                    WwUtil.startActivity(LiveAppointmentCreateActivity.buildIntent(this@CloudLiveAppWelcomeActivity, 1, 6, 0L, index))
                }
            }
        })
    }

    /**
     * Same gate as openAppointment: the live room starts with mode 0 and the given index only
     * after a zero result from the check.
     */
    fun openLiveRoom(index: Int) {
        LiveCheckUtil.startVideoLiveCheck(this, true, object : ICommonResultCallback {
            override fun onResult(errCode: Int) {
                Logger2.log(TAG, "Now beginVideoLiveCheck error: ", errCode)
                if (errCode == 0) {
                    WwUtil.startActivity(WorkAppLiveRoomActivity.createStartIntent(this@CloudLiveAppWelcomeActivity, 0, index))
                }
            }
        })
    }

    /**
     * Nested scrolling is turned off so the list scrolls with its parent rather than on its own.
     * The cache read and fetchSubscribeList both render through updateSubscribeViews, so whichever
     * callback arrives last decides what stays on screen.
     */
    fun initLivingRecycler() {
        val layoutManager = LinearLayoutManager(this)
        livingAppointmentRv.setNestedScrollingEnabled(false)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        livingAppointmentRv.setAdapter(adapter)
        livingAppointmentRv.setLayoutManager(layoutManager)

        GroupLiveService.getGroupLiveService().FetchGroupLiveMainListFromCache(object : GroupLiveService.IFetchGroupLiveListCallback {
            override fun onResult(errCode: Int, trc: Int, errorMsg: String?, rsp: GroupliveCgi.GetSubscribeListRsp?) {
                Logger2.log(TAG, "FetchGroupLiveMainListFromCache", errCode, trc)

                if (!errorMsg.isNullOrEmpty()) {
                    ToastUtil2.show(errorMsg, 0)
                }

                // 需要先显示缓存，再请求服务端
                updateSubscribeViews(errCode, rsp)
            }
        })

        fetchSubscribeList()
    }

    /**
     * Requests list type 1 from the server; the same call refreshes the list when the
     * appointment-update event arrives.
     */
    fun fetchSubscribeList() {
        var req = GroupliveCgi.GetSubscribeListReq()
        req.listType = 1
        GroupLiveService.getGroupLiveService().FetchGroupLiveList(req, object : GroupLiveService.IFetchGroupLiveListCallback {
            override fun onResult(errCode: Int, trc: Int, errorMsg: String?, rsp: GroupliveCgi.GetSubscribeListRsp?) {
                Logger2.log(TAG, "initLivingRv ", errCode, trc, errorMsg, rsp == null)
                if (!errorMsg.isNullOrEmpty()) {
                    ToastUtil2.show(errorMsg, 0)
                }
                updateSubscribeViews(errCode, rsp)
            }
        })
    }

    /**
     * Example: errCode 0 with three subscriptions hides the image and title and shows the list
     * with three rows. A non-zero errCode, a null rsp or an empty list brings the header back and
     * hides the list. The adapter keeps its old items while hidden, and sub_title is GONE in both
     * branches.
     */
    fun updateSubscribeViews(errCode: Int, rsp: GroupliveCgi.GetSubscribeListRsp?) {
        if (errCode == 0 && rsp != null && !WwUtil.isEmpty(rsp.subscribeList)) {
            top_image.visibility = View.GONE
            main_title.visibility = View.GONE
            sub_title.visibility = View.GONE
            livingAppointmentRv.visibility = View.VISIBLE

            adapter.subscribeItems = rsp.subscribeList
            adapter.notifyDataSetChanged()
        } else {
            top_image.visibility = View.VISIBLE
            main_title.visibility = View.VISIBLE
            sub_title.visibility = View.GONE
            livingAppointmentRv.visibility = View.GONE
        }
    }

    /**
     * Open so subclasses can change what back does; by default it just closes the activity.
     */
    open fun doBack() {
        finish()
    }

    override fun finish() {
        super.finish()
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
    }

    /**
     * Sets the content view directly and returns null instead of an inflated view, which is what
     * makes the lazy lookups above valid.
     */
    override fun initLayout(layoutInflater: LayoutInflater?): View? {
        setContentView(R.layout.activity_cloud_live_app_welcome)
        return null
    }

    /**
     * Slot 1 gets the back icon and slot 2 a close label; this activity receives clicks for both.
     */
    open fun initTopBar() {
        id_top_bar.setButton(1, R.drawable.pub_icon_header_back, 0)
        id_top_bar.setButton(2, 0, R.string.all_close)
        id_top_bar.setOnButtonClickedListener(this)
    }

    override fun initView() {
        super.initView()
        initTopBar()

        var req = GroupliveCgi.GetSubscribeListReq()
        req.listType = 2

        // view_record is left as laid out on error, on a null rsp or on a null list.
        GroupLiveService.getGroupLiveService().FetchGroupLiveList(req, object : GroupLiveService.IFetchGroupLiveListCallback {
            override fun onResult(errCode: Int, trc: Int, errMsg: String?, rsp: GroupliveCgi.GetSubscribeListRsp?) {
                Logger2.log(TAG, "initView ", errCode, trc, errMsg, rsp == null)
                if (errCode == 0 && rsp != null) {
                    if (rsp.subscribeList != null && rsp.subscribeList.isEmpty()) {
                        // view_record is hidden only when the record list comes back empty.
                        view_record.visibility = View.GONE
                    }
                }
            }
        })

        // The single-click listener opens the recording list, which keeps a quick double tap from
        // stacking two screens.
        view_record.setOnSingleClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                WwUtil.startActivityWithContext(this@CloudLiveAppWelcomeActivity, CloudLivingRecordListFragment.createIntent(this@CloudLiveAppWelcomeActivity))
            }
        })

        // The room icon goes behind the button title, while clicks on id_live_drawable_view open
        // the live room with index 0.
        val drawable = ButtonDrawables.createDrawable(this@CloudLiveAppWelcomeActivity, R.drawable.pub_icon_room)
        create_btn_title.background = drawable
        create_live_appointment.visibility = View.VISIBLE
        id_live_drawable_view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                openLiveRoom(0)
            }
        })
        main_title.text = WwUtil.getString(R.string.involved_in_splendid_moments);
        create_btn_title.text = WwUtil.getString(R.string.schedule_commingsoon)
        val drawable3 = ButtonDrawables.createDrawable(this@CloudLiveAppWelcomeActivity, R.drawable.pub_icon_schedule_small)
        create_live_appointment.background = drawable3
        create_live_appointment.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                openAppointment(0)
            }
        })

        // The appointment button ends up hidden, overriding the earlier VISIBLE, but its
        // background and click listener stay attached.
        create_live_appointment.visibility = View.GONE
        // Runs last, after the title texts and buttons are set, so an early cache result cannot
        // race with this setup.
        initLivingRecycler()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here is balanced by removeObserver in onDestroy, using the same holder
        // instance for both.
        GroupLiveService.getGroupLiveService().addObserver(LiveAppointmentObserverHolder.observer)

        WwUtil.getTPFEventCenter().register(this, *TOPICS)
    }

    override fun onDestroy() {
        super.onDestroy()
        GroupLiveService.getGroupLiveService().removeObserver(LiveAppointmentObserverHolder.observer)

        WwUtil.getTPFEventCenter().unregister(this, *TOPICS)
    }

    /**
     * An instance property that is initialised during construction, so it is ready by the time
     * onCreate registers it.
     */
    private val TOPICS = arrayOf(
            "event_topic_update_appointment"
    )

    /**
     * Only the appointment-update topic is acted on, by refetching the type-1 list from the
     * server; other topics are just logged after the superclass handles them.
     */
    override fun onTPFEvent(topic: String?, msgCode: Int, arg1: Int, arg2: Int, obj: Any?) {
        super.onTPFEvent(topic, msgCode, arg1, arg2, obj)
        Logger2.log(TAG, "onTPFEvent topic", topic)
        if (TextUtils.equals("event_topic_update_appointment", topic)) {
            fetchSubscribeList()
        }
    }
}
