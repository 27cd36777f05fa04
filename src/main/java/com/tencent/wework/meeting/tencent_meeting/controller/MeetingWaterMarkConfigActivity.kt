/*
 * Lets the user turn a meeting's watermark on or off and choose a single-row or multi-row style by
 * editing the TencentMeetingConfigParam passed in through the intent. initData reads that
 * parameter and the cached meeting settings, and fills in default objects for any settings section
 * that is missing. initView then builds the top bar and binds the click handlers. Each handler
 * checks the enable flag and the settings lock flag, writes the choice into meetingOption and
 * calls refreshUi. refreshUi redraws visibility, enabled styles and the preview, then posts the
 * parameter on the event center; a successful settings callback replaces the settings and rebinds
 * everything.
 */
package com.tencent.wework.meeting.tencent_meeting.controller

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.model.pb.CalendarCgi.ScheduleSourceInfo.TxHyMeetingOption
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.GetTmMeetingSettingsRsp
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.TxMeetingSettings
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.TxMeetingSettingsDefaultSection
import com.tencent.wework.meeting.api.MeetingConfigDefine.WaterMark
import com.tencent.wework.meeting.api.MeetingConfigDefine.WaterMarkType
import com.tencent.wework.meeting.api.TencentMeetingConfigParam
import com.tencent.weworklocal.foundation.logic.MeetingPluginService

import unnamed.ColorRes14
import unnamed.DrawableRes12
import unnamed.LayoutRes9
import unnamed.StringRes12
import unnamed.ViewIds13
import unnamed.ViewUtil

/**
 * 会议设置水印信息的Activity，当前类做了两件事
 * 1. 维持水印开关的状态，关键配置为「meetingOption」数据传入此类中
 * 2. 维持水印布局的状态
 */
class MeetingWaterMarkConfigActivity : SuperActivity() {

    /**
     * Supplies the lock flag and the multi-row ability flag; it is read with !!, so it must be
     * assigned before any refresh runs.
     */
    private var tmMeetingSettings: GetTmMeetingSettingsRsp? = null

    /**
     * The option being edited: every click writes into its meetingOption, and refreshUi publishes
     * the whole object.
     */
    private var meetingConfigParam: TencentMeetingConfigParam = TencentMeetingConfigParam()

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)

        val intentData =
            intent.getParcelableExtra<TencentMeetingConfigParam>(EXTRA_KEY_DATA)

        // Without the extra, a fresh param holding an empty TxHyMeetingOption is used, so the
        // meetingOption reads below have an object to work on.
        meetingConfigParam = intentData ?: TencentMeetingConfigParam().apply {
            val emptyMeetingOptionData = TxHyMeetingOption()
            this.meetingOption = emptyMeetingOptionData
        }

        // 设置信息先取缓存，回调中拿到结果后重新初始化点击事件
        tmMeetingSettings =MeetingPluginService.getService()?.GetCachedTmMeetingSettings(
            false,
            object : MeetingPluginService.GetCachedTmMeetingSettingsCallback{
                // Only errorCode 0 with a non-null response replaces the settings;
                // initClickListeners then runs again so the switch, the type items and the lock
                // hint follow the new flags. Any other result keeps the cached or default
                // settings.
                override fun onResult(
                    errorCode: Int,
                    errMsg: String?,
                    rsp: GetTmMeetingSettingsRsp?
                ) {
                    if(errorCode == 0 && rsp != null){
                        tmMeetingSettings = rsp
                        initClickListeners()
                    }
                }
            }
        )

        // The service lookup is a safe call and the cache may be empty, so an empty response
        // stands in until the callback delivers data.
        if(tmMeetingSettings == null){
            tmMeetingSettings = GetTmMeetingSettingsRsp()
        }

        // Fills in the nested sections so that isWaterMarkLocked and isWaterMarkTypeSupported can
        // dereference default_ through !!.
        if(tmMeetingSettings!!.qwSettings == null){
            tmMeetingSettings!!.qwSettings = TxMeetingSettings()
        }

        if(tmMeetingSettings!!.qwSettings.default_ == null){
            tmMeetingSettings!!.qwSettings.default_ = TxMeetingSettingsDefaultSection()
        }
    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        // Sets the content view directly and returns null instead of handing back an inflated
        // view.
        this.setContentView(LayoutRes9.activityMeetingWaterMarkConfig)
        return null
    }

    override fun initView() {
        super.initView()
        adjustSystemStatusBar(
            null,
            WwUtil.getWwColor(ColorRes14.waterMarkConfigStatusBar), true
        )
        initTopBar()
        // Binds the handlers and draws the initial state from the option and settings prepared in
        // initData.
        initClickListeners()
    }

    private fun initTopBar() {
        val topBarView = findViewById<TopBarView>(ViewIds13.topBarView)
        topBarView.setBarStyle(
            2
        )
        topBarView.setButton(
            1,
            DrawableRes12.topBarBackIcon, null
        )
        topBarView.setButton(
            2,
            0,
            WwUtil.getString(StringRes12.waterMarkTopBarText)
        )

        topBarView.setLeftButtonBackground(DrawableRes12.topBarButtonBackground)
        topBarView.setRightButtonBackground(DrawableRes12.topBarButtonBackground)

        // Only button id 1, the back icon set above, closes the page; the title button set with id
        // 2 has no action.
        topBarView.setOnButtonClickedListener { _, id ->
            if (id == 1) {
                finish()
            }
        }
    }

    private fun initClickListeners() {
        // The switch starts checked when enableWaterMark equals WaterMark.ENABLE.data; its click
        // handler does nothing while watermarkSwitchLock is 1.
        findViewById<CommonItemView>(ViewIds13.waterMarkItemView)
            .setAccessoryChecked(
                isWaterMarkEnabled(),
                View.OnClickListener {
                    if (isWaterMarkLocked()) {
                        return@OnClickListener
                    }
                    // Flips the checked state, then stores ENABLE or DISABLE data to match the new
                    // state.
                    findViewById<CommonItemView>(ViewIds13.waterMarkItemView).isChecked =
                        !findViewById<CommonItemView>(ViewIds13.waterMarkItemView).isChecked
                    if (findViewById<CommonItemView>(ViewIds13.waterMarkItemView).isChecked) {
                        meetingConfigParam.meetingOption.enableWaterMark = WaterMark.ENABLE.data
                    } else {
                        meetingConfigParam.meetingOption.enableWaterMark = WaterMark.DISABLE.data
                    }
                    refreshUi()
                })

        findViewById<CommonItemView>(ViewIds13.singleRowItemView).setOnClickListener {
            // A type choice is ignored while the watermark is off or locked, and refreshUi gives
            // the item a disabled style in those same cases.
            if (!isWaterMarkEnabled() || isWaterMarkLocked()) {
                return@setOnClickListener
            }
            meetingConfigParam.meetingOption.waterMarkType = WaterMarkType.SINGLE.data
            refreshUi()
        }

        findViewById<CommonItemView>(ViewIds13.multiRowItemView).setOnClickListener {
            if (!isWaterMarkEnabled() || isWaterMarkLocked()) {
                return@setOnClickListener
            }
            meetingConfigParam.meetingOption.waterMarkType = WaterMarkType.MULTI_ROW.data
            refreshUi()
        }

        refreshUi()
        refreshLockView()
    }

    /**
     * True only when enableWatermarkTypeAbility is 1; this decides whether the multi-row item is
     * shown at all.
     */
    private fun isWaterMarkTypeSupported(): Boolean {
        return tmMeetingSettings!!.qwSettings.default_.enableWatermarkTypeAbility == 1
    }

    private fun refreshUi() {
        // 刷新开关状态
        refreshSwitchState()
        // 刷新水印类型开关状态
        if (!isWaterMarkEnabled() || isWaterMarkLocked()) {
            findViewById<CommonItemView>(ViewIds13.singleRowItemView).setEnabledStyle(false)
            findViewById<CommonItemView>(ViewIds13.multiRowItemView).setEnabledStyle(false)
        } else {
            findViewById<CommonItemView>(ViewIds13.singleRowItemView).setEnabledStyle(true)
            findViewById<CommonItemView>(ViewIds13.multiRowItemView).setEnabledStyle(true)
        }
        // Any waterMarkType other than MULTI_ROW data, including an unset value, takes the
        // single-row branch and gets the single-row check mark.
        if (isMultiRowWaterMark()) {
            // 多行
            findViewById<CommonItemView>(ViewIds13.singleRowItemView).setRightIconResource(0)
            findViewById<CommonItemView>(ViewIds13.multiRowItemView).setRightIconResource(DrawableRes12.checkMarkIcon)
            findViewById<ImageView>(ViewIds13.waterMarkStyleImage).setImageResource(DrawableRes12.waterMarkMultiRowPreview)
            findViewById<TextView>(ViewIds13.waterMarkStyleText).text = WwUtil.getString(StringRes12.waterMarkStyleMultiRow)
        } else {
            // 单行
            findViewById<CommonItemView>(ViewIds13.singleRowItemView).setRightIconResource(DrawableRes12.checkMarkIcon)
            findViewById<CommonItemView>(ViewIds13.multiRowItemView).setRightIconResource(0)
            findViewById<ImageView>(ViewIds13.waterMarkStyleImage).setImageResource(DrawableRes12.waterMarkSingleRowPreview)
            findViewById<TextView>(ViewIds13.waterMarkStyleText).text = WwUtil.getString(StringRes12.waterMarkStyleSingleRow)
        }
        findViewById<TextView>(ViewIds13.waterMarkStyleText).text = WwUtil.getString(StringRes12.waterMarkStyleText)

        // 数据更新，通知上层
        WwUtil.getEventCenter().postEventAsync("EVENT_TOPIC_TENCENT_MEETING_CONFIG", 1100, 0, 0, meetingConfigParam)
    }

    private fun refreshLockView() {
        // With lock 1, shows the lock hint and gives the switch item a disabled style, which
        // matches its click handler returning early.
        if (isWaterMarkLocked()) {
            findViewById<ConfigurableTextView>(ViewIds13.waterMarkLockTextView).visibility = View.VISIBLE
            findViewById<CommonItemView>(ViewIds13.waterMarkItemView).setEnabledStyle(false)
        }
    }

    private fun refreshSwitchState() {
        // The single-row item is shown whenever the watermark is enabled, and the multi-row item
        // also needs the ability flag. For example, enabled with ability 0 shows only the
        // single-row item.
        ViewUtil.setVisibleOrGone(findViewById<CommonItemView>(ViewIds13.singleRowItemView), isWaterMarkEnabled())
        ViewUtil.setVisibleOrGone(
            findViewById<CommonItemView>(ViewIds13.multiRowItemView),
            isWaterMarkEnabled() && isWaterMarkTypeSupported()
        )
    }

    private fun isMultiRowWaterMark(): Boolean {
        // Compares against the enum's data value, because the option stores raw data rather than
        // the enum.
        return meetingConfigParam.meetingOption.waterMarkType == WaterMarkType.MULTI_ROW.data
    }

    private fun isWaterMarkEnabled(): Boolean {
        return meetingConfigParam.meetingOption.enableWaterMark == WaterMark.ENABLE.data
    }

    private fun isWaterMarkLocked(): Boolean {
        return tmMeetingSettings!!.qwSettings.default_.watermarkSwitchLock == 1
    }

    companion object {

        const val EXTRA_KET_INTENT_CALLBACK = "EXTRA_KET_INTENT_CALLBACK"
        const val EXTRA_KEY_DATA = "EXTRA_KEY_DATA"

        /**
         * Puts the param under EXTRA_KEY_DATA, the key that initData reads back.
         */
        fun createIntent(
            context: Context,
            meetingConfigParam: TencentMeetingConfigParam,
        ): Intent {
            val intent = Intent(context, MeetingWaterMarkConfigActivity::class.java)
            intent.putExtra(EXTRA_KEY_DATA, meetingConfigParam)
            return intent
        }
    }
}
