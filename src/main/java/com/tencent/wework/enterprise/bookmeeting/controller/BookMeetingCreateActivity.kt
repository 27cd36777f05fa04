/*
 * A form screen for creating a meeting room: it collects a name, capacity, location, devices and
 * visible range, packs them into a RoomBooking.MeetingRoomConfig and submits it through
 * RoomBookingService.AddRoomInfo. The location can arrive up front in the "param" intent extra, or
 * later as an event on the "tpf_book_meeting_add_location" topic, which the activity registers for
 * in initData and unregisters from in onDestroy. The save button is re-evaluated from the name
 * field after each edit and after each location change. On success the activity publishes the
 * result on "event_topic_book_meeting" and finishes; on failure it re-enables the save button and
 * shows a toast.
 */
package com.tencent.wework.enterprise.bookmeeting.controller

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.tencent.wework.common.controller.CommonFloatActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.common.views.ConfigurableEditText
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.foundation.callback.IRoomBookIingGetRoomInfoCallback
import com.tencent.wework.foundation.logic.RoomBookingService
import com.tencent.wework.foundation.model.pb.RoomBooking
import com.tencent.wework.msg.views.MessageItemTextView
import com.tencent.wework.statistics.SS
import unnamed.AccountProvider
import unnamed.ColorIds
import unnamed.DimenIds
import unnamed.DrawableIds
import unnamed.LayoutIds
import unnamed.Logger
import unnamed.ParcelHelper
import unnamed.StringIds
import unnamed.StringUtils
import unnamed.ToastUtil
import unnamed.ViewIds
import unnamed.ViewUtil

/**
 *
 * 创建会议室
 */
class BookMeetingCreateActivity : CommonFloatActivity() {

    /**
     * Carries a preselected location into the activity through the "param" intent extra; initData
     * copies its location into mSelectLocation.
     */
    class Param () : Parcelable {

        /**
         * Defaults to an empty RoomLocation so a Param built with the no-arg constructor still has
         * a non-null location to write to the parcel.
         */
        var location: RoomBooking.RoomLocation = RoomBooking.RoomLocation()

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The write and read sides must stay symmetric: location is the only field, written
            // and read through ParcelHelper in the same way.
            ParcelHelper.writeToParcel(parcel, location)

        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Reads back the single location that writeToParcel wrote; the cast assumes ParcelHelper
         * returns a RoomLocation for that class.
         */
        constructor(parcel: Parcel) : this() {
            location = ParcelHelper.createFromParcel(parcel, RoomBooking.RoomLocation::class.java) as RoomBooking.RoomLocation
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Param> = object : Parcelable.Creator<Param> {
                override fun createFromParcel(parcel: Parcel): Param {
                    return Param(parcel)
                }

                override fun newArray(size: Int): Array<Param?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Distinct request codes that onActivityResult compares against the incoming requestCode.
     */
    object RequestCodes {
        val REQUEST_FIRST: Int = 1
        val REQUEST_SECOND: Int = 2
        val REQUEST_THIRD: Int = 3
    }

    companion object {
        private val TAG = "BookMeetingCreateActivity"

        /**
         * Builds an explicit intent without the "param" extra, so a launch through it starts with
         * mSelectLocation null and the location row showing its default text.
         */
        @JvmStatic
        public fun obtainIntent(context: Context): Intent {
            return Intent(context, BookMeetingCreateActivity::class.java)
        }
    }

    /**
     * Set from Param or from a location event; read by updateLocationText, createRoom and the
     * success callback.
     */
    private var mSelectLocation : RoomBooking.RoomLocation? = null
    /**
     * When null, createRoom sends an empty device-type array and the device statistic is not
     * reported.
     */
    private var mDeviceList : RoomBooking.DeviceItemList? = null
    /**
     * Passed as-is into the config's range; whether it is null decides which visibility statistic
     * is reported.
     */
    private var mVisibleRange : RoomBooking.RoomVisibleRangeData? = null
    private var mParam : Param? = null
    /**
     * The same array is used for registering and unregistering, so both calls always cover the
     * same topics.
     */
    private val EVENT_TOPICS = arrayOf("tpf_book_meeting_add_location")

    private val mTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            updateSaveButton()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    }

    override fun getDecorationLayoutId(): Int {
        return LayoutIds.activity_book_meeting_create
    }

    /**
     * The exit animation is applied after super.finish(), so the top-bar close button and the
     * success path both close with it.
     */
    override fun finish() {
        super.finish()
        WwUtil.applyExitAnimation(this)
    }

    /**
     * The extra may be absent, for example when the activity was started through obtainIntent;
     * mSelectLocation then stays null until a location event arrives.
     */
    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        WwUtil.getEventCenter().register(this, *EVENT_TOPICS)
        val param = intent.getParcelableExtra<Param>("param") as Param?
        mParam = param
        param?.let {
            mSelectLocation = it.location
        }
    }

    override fun initView() {
        super.initView()
        // 标题、标题栏样式
        val tvRightText = WwUtil.getString(StringIds
                .book_meeting_room_add)
        // Clicking the close icon calls the overridden finish, so the exit animation runs.
        setTopBar(
                1, tvRightText, DrawableIds.top_bar_close_icon,
                object : View.OnClickListener {

                    override fun onClick(v: View?) {
                        finish()
                    }
                }, bgColor = WwUtil.getColor(ColorIds.top_bar_background))

        // 会议室位置
        findViewById<CommonItemView>(ViewIds.location_item).setRightText(WwUtil.getString(StringIds.book_meeting_location_default))
        findViewById<CommonItemView>(ViewIds.location_item).setRightTextSize(DimenIds.item_right_text_size)
        // Clearing the background removes the row's default background drawable; the same is done
        // for the device and visible-range rows.
        findViewById<CommonItemView>(ViewIds.location_item).background = null
        // 设备
        findViewById<CommonItemView>(ViewIds.device_item).setRightText(WwUtil.getString(StringIds.book_meeting_device_default))
        findViewById<CommonItemView>(ViewIds.device_item).setRightTextSize(DimenIds.item_right_text_size)
        findViewById<CommonItemView>(ViewIds.device_item).background = null
        // 可见范围
        findViewById<CommonItemView>(ViewIds.visible_range_item).setRightText(WwUtil.getString(StringIds.book_meeting_visible_range_default))
        findViewById<CommonItemView>(ViewIds.visible_range_item).setRightTextSize(DimenIds.item_right_text_size)
        findViewById<CommonItemView>(ViewIds.visible_range_item).background = null
        // 可容纳人数
        findViewById<ConfigurableEditText>(ViewIds.member_count).addTextChangedListener(
                object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {

                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }
                }
        )
        // 会议室名称
        findViewById<ConfigurableEditText>(ViewIds.name_edit).addTextChangedListener(mTextWatcher)
        WwUtil.initEditText(findViewById<ConfigurableEditText>(ViewIds.name_edit))
        // 会议室位置点击事件
        findViewById<CommonItemView>(ViewIds.location_item).setOnClickListener {
            pickLocation()
        }
        // 设备选择点击事件
        findViewById<CommonItemView>(ViewIds.device_item).setOnClickListener {
        }
        //  可见范围点击事件
        findViewById<CommonItemView>(ViewIds.visible_range_item).setOnClickListener {
            checkEnterpriseAdmin()
        }

        // Only non-admin users get icon type 0 on the visible-range row; admins keep the icon set
        // by the layout.
        if (!AccountProvider.get().isCurrentUserEnterpriseAdmin) {
            findViewById<CommonItemView>(ViewIds.visible_range_item).setRightIconType(
                    0)
        }
        // 创建会议室按钮点击事件
        findViewById<ConfigurableTextView>(ViewIds.save_btn).setOnClickListener {
            createRoom()
        }

        // The first refresh runs after the listeners are attached: it shows the location from
        // Param (or the default text) and disables saving while the name is still empty.
        updateLocationText()
        updateSaveButton()

        // The toggle hides itself after revealing the extra section, so the section can only be
        // expanded, not collapsed again.
        findViewById<LinearLayout>(ViewIds.tv_more).setOnClickListener {
            findViewById<LinearLayout>(ViewIds.more).visibility = View.VISIBLE
            findViewById<LinearLayout>(ViewIds.tv_more).visibility = View.GONE
        }

    }

    override fun isOverScrollEnabled(): Boolean {
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Non-OK results are dropped before the request code is looked at.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        if (requestCode == RequestCodes.REQUEST_FIRST) {
        }else if (requestCode == RequestCodes.REQUEST_SECOND) {
        } else if (requestCode == RequestCodes.REQUEST_THIRD) {
        }
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy(), the counterpart of the registration in initData.
        WwUtil.getEventCenter().unregister(this, *EVENT_TOPICS)
        super.onDestroy()
    }

    override fun onTPFEvent(topic: String, msgCode: Int, arg1: Int, arg2: Int, obj: Any) {
        Logger.debug(TAG, "onTPFEvent()", topic, msgCode, arg1, arg2)
        super.onTPFEvent(topic, msgCode, arg1, arg2, obj)

        if (TextUtils.equals(topic, "tpf_book_meeting_add_location")) {
            // Payloads of any other type on this topic are ignored; a location replaces the
            // current one and refreshes both the text and the save button.
            if (obj is RoomBooking.RoomLocation) {
                mSelectLocation = obj as RoomBooking.RoomLocation
                updateLocationText()
                updateSaveButton()
            }
        }
    }

    private fun checkEnterpriseAdmin() {
        if (!AccountProvider.get().isCurrentUserEnterpriseAdmin) {
        }
    }

    /**
     * The button is enabled exactly when the name text is non-empty, e.g. "" disables it and "A"
     * enables it; capacity, location, devices and range have no effect.
     */
    private fun updateSaveButton() {
        var canSave: Boolean = !StringUtils.isNullOrEmpty(findViewById<ConfigurableEditText>(ViewIds.name_edit).getText().toString())
        // 设备列表目前不影响保存按钮状态
        val hasDevices = mDeviceList?.devices?.isNotEmpty()

        findViewById<ConfigurableTextView>(ViewIds.save_btn).setEnabled(canSave)
    }

    private fun updateLocationText() {
        // apply returns its receiver, so the ?: fallback runs only when mSelectLocation is null.
        // The null path sets the default text but leaves the visibility of the item and the hint
        // unchanged.
        mSelectLocation?.apply {
            ViewUtil.setVisibleOrGone(findViewById<CommonItemView>(ViewIds.location_item),
                    true)
            ViewUtil.setVisibleOrGone(findViewById<MessageItemTextView>(ViewIds.location_hint), false)

            // The default text appears only when all three parts are empty; a partly filled
            // location still uses the joined form, e.g. city "X", building "B", floor "" gives
            // "X-B-".
            if (this.city.isEmpty() && this.building.isEmpty() && this.floor.isEmpty()) {
                findViewById<CommonItemView>(ViewIds.location_item).setRightText(
                        WwUtil.getString(StringIds.book_meeting_location_default))
            }else {
                // Each part is decoded with toUtf8String and joined with hyphens, e.g. city "X",
                // building "B", floor "3" gives "X-B-3".
                var locationDes = ""
                locationDes += toUtf8String(this.city)
                locationDes += "-"
                locationDes += toUtf8String(this.building)
                locationDes += "-"
                locationDes += toUtf8String(this.floor)

                findViewById<CommonItemView>(ViewIds.location_item).setRightText(locationDes)
            }

        }?: findViewById<CommonItemView>(ViewIds.location_item).setRightText(
                WwUtil.getString(StringIds.book_meeting_location_default))

    }

    private fun pickLocation() {
    }

    private fun createRoom() {
        var capacity = 0
        // Any parse failure (empty text, non-digits, or a value outside Int range) leaves capacity
        // at 0 rather than blocking submission.
        try {
            val str = findViewById<ConfigurableEditText>(ViewIds.member_count)!!.text.toString()
            capacity = Integer.parseInt(str)
        }catch (e : Exception){
        }

        val meetingRoomConfig = RoomBooking.MeetingRoomConfig()
        meetingRoomConfig.capacity = capacity
        // Kotlin's toByteArray() encodes the name as UTF-8.
        meetingRoomConfig.name = findViewById<ConfigurableEditText>(ViewIds.name_edit).text.toString().toByteArray()
        val devices = mutableListOf<Int>()
        mDeviceList?.devices?.forEach {
            devices.add(it.type)
        }
        meetingRoomConfig.devicetype = devices.toIntArray()

        // 会议室位置
        mSelectLocation?.apply {
            meetingRoomConfig.cityid = this.cityid
            meetingRoomConfig.buildid = this.buildid
            meetingRoomConfig.floorid = this.floorid
        }

        // 可见范围
        meetingRoomConfig.range = mVisibleRange

        // 添加creator
        meetingRoomConfig.creator = AccountProvider.get().vid

        Logger.info(TAG, "AddRoomInfo", meetingRoomConfig)

        // Showing progress and disabling the button keep the form from being submitted twice while
        // the request is pending; the callback dismisses progress on both outcomes.
        showProgress("");
        val tvSubmit = findViewById<ConfigurableTextView>(ViewIds.save_btn)
        tvSubmit.isEnabled = false
        RoomBookingService.getService().AddRoomInfo(
                meetingRoomConfig, object :  IRoomBookIingGetRoomInfoCallback{
            // The callback's meetingRoomConfig parameter shadows the local one, so the event
            // published on success carries the config returned by the service, which may be null,
            // not the one that was built here.
            override fun onResult(errorCode: Int, errorMsg: String?, meetingRoomConfig: RoomBooking.MeetingRoomConfig?) {
                dismissProgress()
                // errorCode 0 is treated as success; any other value takes the failure branch.
                if (errorCode == 0) {
                    SS.report(79505807, "meetingbook", 1)
                    SS.report(79505807, "meetingbook_wz", 1)

                    // Records the chosen location, or an empty RoomLocation when none was
                    // selected.
                    RoomBookingService.getService().UpdateRoomCreateLocation(
                            mSelectLocation?: RoomBooking.RoomLocation())
                    if (mDeviceList != null)
                        SS.report(79505807,
                            "meetingbook_sb", 1)
                    // Exactly one of the two visibility statistics is reported, chosen by whether
                    // a visible range was set.
                    if (mVisibleRange == null)
                        SS.report(79505807,
                            "newmeet_allsee", 1)
                    else
                        SS.report(79505807,
                            "newmeet_notallsee", 1)

                    ToastUtil.showSuccess(WwUtil.getString(StringIds.book_meeting_room_add_success));
                    WwUtil.getEventCenter().publish("event_topic_book_meeting", 101, 0, 0, meetingRoomConfig);
                    finish();
                } else {
                    // The failure path re-enables the button so the user can retry, and shows the
                    // service's message, or a fixed fallback string when that message is null or
                    // empty.
                    val tvSubmit = findViewById<ConfigurableTextView>(ViewIds.save_btn)
                    tvSubmit.isEnabled = true
                    ToastUtil.show(
                            if (TextUtils.isEmpty(errorMsg))
                                WwUtil.getString(StringIds.book_meeting_room_add_failed)
                            else errorMsg, 0)
                }
            }
        })
    }
}
