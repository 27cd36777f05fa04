/*
 * Shows a full-screen video preview with a beauty slider and keeps the chosen level across
 * launches. The level is read from common config when the screen is created, changed by the seek
 * bar, sent to voip on every progress change, and written back to the same key in onDestroy. The
 * parent's updateView call runs updateBeautyView, which swaps the default panel for the beauty
 * panel only when beauty is not disabled and the meeting info is valid.
 */
package com.tencent.wework.multitalk.controller

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.tencent.wework.common.controller.swipeback.widget.SwipeBackAttribute
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.multitalk.controller.meeting.MeetingVideoFullScreen
import unnamed.AppConfig
import unnamed.ConfigFactory
import unnamed.Logger3
import unnamed.MeetingLimits
import unnamed.ViewIds17

@SwipeBackAttribute(1)
class MeetingBeautyPreviewFullScreen : MeetingVideoFullScreen() {

    /**
     * Falls back to MeetingLimits.DEFAULT_BEAUTY_LEVEL when the key was never stored, and
     * onDestroy writes the same key, so the last slider value becomes the next starting value.
     */
    private var beautyLevel = ConfigFactory.getInstance().commonConfig.getInt("key_voip_meeting_beauty_level", MeetingLimits.DEFAULT_BEAUTY_LEVEL)

    fun getBeautyLevel(): Int {
        return beautyLevel
    }

    fun setBeautyLevel(beautyLevel: Int) {
        this.beautyLevel = beautyLevel
    }

    companion object {
        @JvmStatic
        fun launch(context: Activity, vid: Long) {
            // Only the vid goes in the intent; the new screen reads its beauty level from config,
            // not from the intent.
            val intent = Intent(context, MeetingBeautyPreviewFullScreen::class.java)
            intent.let {
                it.putExtra("extra_member_vid", vid)
                WwUtil.startActivity(context, it)
            }
        }

        const val TAG = "MeetingBeautyPreviewFullScreen"
    }

    fun updateBeautyView() {
        if (AppConfig.beautyDisabled) return
        if (voip.isMeetingInfoDataValid()) {
            findViewById<LinearLayout>(ViewIds17.ID_PANEL_DEFAULT)?.visibility = View.GONE
            findViewById<LinearLayout>(ViewIds17.ID_PANEL_BEAUTY)?.visibility = View.VISIBLE

            Logger3.h(TAG, "updateBeautyView", beautyLevel)
            // Set before the listener is attached, so on the first call this starting value is not
            // sent to voip.
            findViewById<SeekBar>(ViewIds17.ID_BEAUTY_SEEKBAR)?.progress = beautyLevel
            findViewById<SeekBar>(ViewIds17.ID_BEAUTY_SEEKBAR)?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    try {
                        // The field is updated before voip is called, so the value saved in
                        // onDestroy matches what voip last received; an exception from voip is
                        // only printed and the slider keeps working.
                        setBeautyLevel(progress)
                        voip.updateBeautyLevel(getBeautyLevel())
                    } catch (t: Throwable) {
                        t.printStackTrace()
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }
            })
            // Finishing the activity leads to onDestroy, which saves the level.
            findViewById<TextView>(ViewIds17.ID_BEAUTY_CLOSE)?.setOnClickListener { finish() }
            // swallow clicks on the beauty panel
            findViewById<LinearLayout>(ViewIds17.ID_PANEL_BEAUTY)?.setOnClickListener { }
        }
    }


    override fun updateView() {
        super.updateView()
        updateBeautyView()
    }

    override fun initView() {
        super.initView()
        // swallow clicks on the video view
        videoView.setOnClickListener { }
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Saved once per screen rather than on each slider change.
        ConfigFactory.getInstance().commonConfig.putInt("key_voip_meeting_beauty_level", beautyLevel)

    }
}
