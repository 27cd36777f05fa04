/*
 * Shows and edits a corp-wide welcome-message schedule: the send interval, and a "do not send"
 * window with an on/off switch plus begin and end times. initData starts two independent service
 * requests, for the interval and for the window, and each callback writes the m* fields and calls
 * refreshViews. refreshViews is the one place that turns those fields into row visibility,
 * right-hand texts and tips. The time pickers and the switch change a field, then call
 * saveDefaultWelcomeTime, which sends the switch state and both times together and refreshes the
 * screen when the reply arrives. Begin and end are stored in the form produced by
 * DateUtil2.hourMinuteToSeconds and read back through secondsToHourMinute.
 */
package com.tencent.wework.customerservice.controller

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.tencent.mail.calendar.view.DatePickerViewGroup
import com.tencent.wework.common.controller.CommonActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import com.tencent.wework.foundation.model.pb.CrmRoomCgi
import com.tencent.weworklocal.foundation.logic.CrmRoomService
import conv_proto.ConvProto
import java.util.Calendar
import unnamed.CorpManager
import unnamed.DatePickerHelper
import unnamed.DateUtil
import unnamed.DateUtil2
import unnamed.IntervalPickerDialog
import unnamed.Logger
import unnamed.R
import unnamed.BaseStringUtil
import unnamed.ToastUtil

class EnterpriseGrpWelcomeMessageSetTimeInternalActivity : CommonActivity() {
    private var mBeginTime = 0

    private var mEndTime = 21600

    /**
     * Send interval in seconds. refreshViews divides it by 60, so the default 600 is shown as 10
     * minutes.
     */
    private var mInternalTime = 600

    private var mIsOpen = false

    private var mStartDatePickerHelper: DatePickerHelper? = null
    private var mEndDatePickerHelper: DatePickerHelper? = null

    override fun baseContentLayout(): Int {
        return R.layout.activity_enterprise_grp_welcome_message_set_time_internal
    }

    /**
     * Fields change only when errCode is 0 and a response was parsed. On any other reply the
     * current values stay and only an error is logged.
     */
    fun loadDefaultWelcomeTime() {
        val request = CrmRoomCgi.GetCorpDefaultWelcomeTimeReq()
        CrmRoomService.getService().GetCorpDefaultWelcomeTime(request) { errCode, errMsg, data ->
            val response = if (data != null) CrmRoomCgi.GetCorpDefaultWelcomeTimeRsp.parseFrom(data) else null

            if (errCode == 0 && data != null && response != null) {
                // If reading undisturbedTime throws partway through, the fields assigned before
                // the throw keep their new values and refreshViews still runs.
                try {
                    mBeginTime = response.undisturbedTime.beginTime
                    mEndTime = response.undisturbedTime.endTime
                    mIsOpen = response.undisturbedTime.isOpen
                } catch (e: Exception) {
                    Logger.error(TAG, "error", e.message)
                }

                refreshViews()
                Logger.stacktrace(TAG, "GetCorpDefaultWelcomeTime Success", mBeginTime, mEndTime, mIsOpen)
            } else {
                Logger.error(TAG, "GetCorpDefaultWelcomeTime error", errMsg, data?.size, response)
            }
        }
    }

    // True when the end time is not after the start time, so the range runs into the next day.
    fun isTimeRangeInvalid(): Boolean {
        // Example: begin 22:00 and end 06:00 gives 6 < 22, so true. 08:30 to 08:30 has the same
        // hour and 30 <= 30, so also true. 08:00 to 09:15 falls through to false.
        val startTimeHourMinute: IntArray = DateUtil2.secondsToHourMinute(mBeginTime)
        val endTimeHourMinute: IntArray = DateUtil2.secondsToHourMinute(mEndTime)
        if (endTimeHourMinute[0] < startTimeHourMinute[0]) {
            return true
        }

        if (startTimeHourMinute[0] == endTimeHourMinute[0]) {
            return endTimeHourMinute[1] <= startTimeHourMinute[1]
        }

        return false
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)

        // Runs alongside loadDefaultWelcomeTime, and the two replies may arrive in either order.
        // Each reply refreshes the whole screen, so the order does not matter for what is shown.
        CrmRoomService.getService().FetchWelcomeMessageIntervalTime { code, time, extra ->
            mInternalTime = time
            refreshViews()
            Logger.info(TAG, "initData", "mInternalTime:", mInternalTime)
        }

        loadDefaultWelcomeTime()
    }

    fun initTopBarView() {
        topBar.setButton(1, R.drawable.icon_topbar_back, 0)
        topBar.setButton(2, 0, R.string.welcome_time_setting_title)
    }

    override fun initView() {
        super.initView()
        findViewById<CommonItemView>(R.id.settingStartTime).setDefaultNextButton()
        findViewById<CommonItemView>(R.id.settingEndTime).setDefaultNextButton()
        findViewById<CommonItemView>(R.id.settingStartTime).setBlackTitle(WwUtil.getString(R.string.start_time_title))
        findViewById<CommonItemView>(R.id.settingEndTime).setBlackTitle(WwUtil.getString(R.string.end_time_title))
        findViewById<CommonItemView>(R.id.settingIntervalTime).setDefaultNextButton()
        findViewById<CommonItemView>(R.id.settingIntervalTime).setBlackTitle(WwUtil.getString(R.string.send_interval_title))
        // The do-not-send switch row and its tips are always visible. Only the start and end rows
        // are hidden while the switch is off.
        findViewById<RelativeLayout>(R.id.setting_do_not_send_time).isVisible = true
        findViewById<TextView>(R.id.setting_do_not_send_tips).isVisible = true
        findViewById<CommonItemView>(R.id.setting_do_not_send_time).setBlackTitle(WwUtil.getString(R.string.do_not_send_time_title))
        // Fills the rows from the field defaults before any server reply arrives.
        refreshViews()
        findViewById<CommonItemView>(R.id.settingIntervalTime).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The dialog opens on the current interval. The local value changes only after the
                // server accepts the new interval (errCode 0); a failure shows errMsg as a toast
                // and keeps the old value.
                IntervalPickerDialog.show(this@EnterpriseGrpWelcomeMessageSetTimeInternalActivity, mInternalTime, object : IntervalPickerDialog.OnPickListener {
                    override fun onResult(interval: Int) {
                        CrmRoomService.getService().SetWelcomeMessageIntervalTime(
                            interval
                        ) { errCode, errMsg ->
                            when (errCode) {
                                0 -> {
                                    mInternalTime = interval
                                    refreshViews()
                                    // Fetches the interval again after saving.
                                    // WelcomeIntervalLogCallback only logs what the server now
                                    // holds and does not touch mInternalTime.
                                    CrmRoomService.getService()!!.FetchWelcomeMessageIntervalTime(WelcomeIntervalLogCallback)
                                }
                                else -> ToastUtil.show(errMsg, 1)
                            }
                        }
                    }
                })
            }

        })
        findViewById<CommonItemView>(R.id.settingStartTime).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showStartTimePicker()
            }
        })
        findViewById<CommonItemView>(R.id.settingEndTime).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showEndTimePicker()
            }
        })
        initTopBarView()
    }

    /**
     * The helper is created on first use and reused after that, so its listener and title are set
     * only once. Confirming stores the picked hour and minute and saves at once; cancelling
     * changes nothing.
     */
    private fun showEndTimePicker() {
        if (mEndDatePickerHelper == null) {
            mEndDatePickerHelper = DatePickerHelper(this, object : DatePickerViewGroup.d {
                override fun onPickConfirm(pickedDayAndTime: Calendar) {
                    mEndTime = DateUtil2.hourMinuteToSeconds(
                        pickedDayAndTime[Calendar.HOUR_OF_DAY],
                        pickedDayAndTime[Calendar.MINUTE]
                    )
                    saveDefaultWelcomeTime()
                }

                override fun onPickCancle(orignalTime: Calendar) {}
            })
            mEndDatePickerHelper?.setTitle(WwUtil.getString(R.string.end_time_picker_title), true)
        }
        // Takes today's date and replaces only the hour and minute, so the picker opens on the
        // stored end time. Only HOUR_OF_DAY and MINUTE of the picked value are read back.
        val calendar = Calendar.getInstance()

        val endTimeHourMinute = DateUtil2.secondsToHourMinute(mEndTime)
        calendar[Calendar.HOUR_OF_DAY] = endTimeHourMinute[0]
        calendar[Calendar.MINUTE] = endTimeHourMinute[1]

        mEndDatePickerHelper?.showSimple(0, calendar.timeInMillis, 5, false)
    }

    /**
     * Same as showEndTimePicker, but it writes mBeginTime and uses the start-picker title.
     */
    private fun showStartTimePicker() {
        if (mStartDatePickerHelper == null) {
            mStartDatePickerHelper = DatePickerHelper(this, object : DatePickerViewGroup.d {
                override fun onPickConfirm(pickedDayAndTime: Calendar) {
                    mBeginTime = DateUtil2.hourMinuteToSeconds(
                        pickedDayAndTime[Calendar.HOUR_OF_DAY],
                        pickedDayAndTime[Calendar.MINUTE]
                    )
                    saveDefaultWelcomeTime()
                }

                override fun onPickCancle(orignalTime: Calendar) {}
            })
            mStartDatePickerHelper?.setTitle(WwUtil.getString(R.string.start_time_picker_title), true)
        }
        val calendar = Calendar.getInstance()
        val startTimeHourMinute: IntArray = DateUtil2.secondsToHourMinute(mBeginTime)
        calendar[Calendar.HOUR_OF_DAY] = startTimeHourMinute[0]
        calendar[Calendar.MINUTE] = startTimeHourMinute[1]
        mStartDatePickerHelper?.showSimple(0, calendar.timeInMillis, 5, false)
    }

    private fun refreshViews() {
        // The start and end rows are shown only while the window is switched on.
        if (mIsOpen) {
            findViewById<RelativeLayout>(R.id.settingStartTime).isVisible = true
            findViewById<RelativeLayout>(R.id.settingEndTime).isVisible = true
        } else {
            findViewById<RelativeLayout>(R.id.settingStartTime).isVisible = false
            findViewById<RelativeLayout>(R.id.settingEndTime).isVisible = false
        }
        // The click listener is bound again on every refresh. A click flips the checked state,
        // copies it into mIsOpen, saves the whole schedule and refreshes. The save reply calls
        // refreshViews a second time.
        findViewById<CommonItemView>(R.id.setting_do_not_send_time).setAccessoryChecked(mIsOpen, object : View.OnClickListener {
            override fun onClick(v: View?) {
                findViewById<CommonItemView>(R.id.setting_do_not_send_time).isChecked = !findViewById<CommonItemView>(R.id.setting_do_not_send_time).isChecked
                if (findViewById<CommonItemView>(R.id.setting_do_not_send_time).isChecked){
                    findViewById<RelativeLayout>(R.id.settingStartTime).isVisible = true
                    findViewById<RelativeLayout>(R.id.settingEndTime).isVisible = true
                }else{
                    findViewById<RelativeLayout>(R.id.settingStartTime).isVisible = false
                    findViewById<RelativeLayout>(R.id.settingEndTime).isVisible = false
                }
                mIsOpen = findViewById<CommonItemView>(R.id.setting_do_not_send_time).isChecked()
                saveDefaultWelcomeTime()
                refreshViews()
            }

        })
        findViewById<CommonItemView>(R.id.settingIntervalTime).setRightText(WwUtil.formatString(R.string.send_interval_minutes,
            mInternalTime / 60L))
        // Corps in the government industry get different gesture tips.
        val service: IEnterpriseMgr = CorpManager.get()
        if (service.isCurrentCorpGovIndustry) {
            findViewById<TextView>(R.id.setting_gestures_tips).text = WwUtil.getString(R.string.gestures_tips_gov)
        } else {
            findViewById<TextView>(R.id.setting_gestures_tips).text = BaseStringUtil.getText(R.string.gestures_tips)
        }
        val startTimeHourMinute: IntArray = DateUtil2.secondsToHourMinute(mBeginTime)
        val endTimeHourMinute: IntArray = DateUtil2.secondsToHourMinute(mEndTime)
        // When the window crosses midnight, for example 22:00 to 06:00, the end row uses the
        // next-day format and the start row is unchanged.
        if (!isTimeRangeInvalid()) {
            findViewById<CommonItemView>(R.id.settingStartTime).setRightText(
                WwUtil.formatString(
                    R.string.start_time_format,
                    startTimeHourMinute[0],
                    startTimeHourMinute[1]
                )
            )
            findViewById<CommonItemView>(R.id.settingEndTime).setRightText(
                WwUtil.formatString(
                    R.string.end_time_format,
                    endTimeHourMinute[0],
                    endTimeHourMinute[1]
                )
            )
        } else {
            findViewById<CommonItemView>(R.id.settingStartTime).setRightText(
                WwUtil.formatString(
                    R.string.start_time_format,
                    startTimeHourMinute[0],
                    startTimeHourMinute[1]
                )
            )
            findViewById<CommonItemView>(R.id.settingEndTime).setRightText(
                WwUtil.formatString(
                    R.string.end_time_next_day_format,
                    endTimeHourMinute[0],
                    endTimeHourMinute[1]
                )
            )
        }
        // With the switch on, the tips show the begin and end hour and minute. With it off, they
        // show fixed text.
        if (mIsOpen) {
            findViewById<TextView>(R.id.setting_do_not_send_tips).text = WwUtil.formatString(
                R.string.do_not_send_tips_format,
                startTimeHourMinute[0],
                startTimeHourMinute[1],
                endTimeHourMinute[0],
                endTimeHourMinute[1])
        }else{
            findViewById<TextView>(R.id.setting_do_not_send_tips).text = WwUtil.getString(R.string.do_not_send_tips_off)
        }
    }

    /**
     * Sends the switch state and both times in one request, so changing any one of them resends
     * the other two. On errCode != 0 or missing data the fields are not rolled back: the error is
     * logged and refreshViews still shows the local values.
     */
    private fun saveDefaultWelcomeTime() {
        val undisturbedTime = ConvProto.RoomWelcomeUndisturbedTime()
        undisturbedTime.isOpen = mIsOpen
        undisturbedTime.beginTime = mBeginTime
        undisturbedTime.endTime = mEndTime
        val req = CrmRoomCgi.SetCorpDefaultWelcomeTimeReq()
        req.undisturbedTime = undisturbedTime
        Logger.stacktrace(TAG, "setCorpDefaultWelcomeTime", undisturbedTime.isOpen, undisturbedTime.beginTime,
            undisturbedTime.endTime, req.time)
        CrmRoomService.getService().SetCorpDefaultWelcomeTime(req) { errCode, errMsg, data ->
            if (errCode != 0 || data == null) {
                Logger.error(TAG, "SetCorpDefaultWelcomeTime error", errCode, errMsg, data?.size)
            }
            refreshViews()
        }
    }

    override fun logTag(): String {
        return "EnterpriseGrpWelcomeMessageSetTimeInternalActivity"
    }

    companion object {
        /**
         * Also used by WelcomeIntervalLogCallback, so both write under the same log tag.
         */
        const val TAG = "EnterpriseGrpWelcomeMessageSetTimeInternalActivity_Log"

        /**
         * Builds an explicit Intent aimed at this activity. start passes it to
         * WwUtil.startActivity.
         */
        fun createIntent(context: Context?): Intent {
            return Intent().apply { setClass(context, EnterpriseGrpWelcomeMessageSetTimeInternalActivity::class.java) }
        }

        @JvmStatic
        fun start(context: Context) {
           WwUtil.startActivity(context, createIntent(context))
        }
    }
}
