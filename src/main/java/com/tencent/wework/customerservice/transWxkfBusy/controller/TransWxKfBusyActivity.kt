/*
 * Runs the screen that switches a customer service account into busy mode for a chosen duration,
 * then keeps checking that the mode holds. The launch helpers put a TransWxkfBusyActivity_Param
 * under the "param" extra, and initData reads it before initView builds the views in a fixed
 * order. An accepted click on the operate button either disables the button when isBusy is true or
 * goes through startBusyMode to startBusyWithProfile, which asks WXKfExternal to start busy mode.
 * On success a Timer re-checks every 2000 ms until a failed check, a newer timer or onDestroy
 * cancels it through cancelTimers.
 */
package com.tencent.wework.customerservice.transWxkfBusy.controller

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwLinkify
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.views.dialog.CustomListDialog
import com.tencent.wework.common.web.JsWebLauncher
import com.tencent.wework.customerservice.api.TransWxkfBusyActivity_Param
import com.tencent.wework.foundation.logic.ConversationService
import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.wework.foundation.model.pb.MiniCustomerService
import com.tencent.wework.uitest.RoundedLinearLayout
import com.tencent.wework.uitest.RoundedRelativeLayout
import java.util.Timer
import java.util.TimerTask
import unnamed.AdPreferenceManager
import unnamed.AnimIds
import unnamed.BaseDialogUtil
import unnamed.BaseStringUtil
import unnamed.ClickIntervalFilter
import unnamed.Colors
import unnamed.DialogListItem
import unnamed.Drawables
import unnamed.EnterpriseMgrProvider
import unnamed.Layouts
import unnamed.LinkMovementHelper
import unnamed.Strings
import unnamed.ThemeColors
import unnamed.ToggleValues
import unnamed.ViewIds
import unnamed.ViewUtils

/**
 * State shared by the view listeners and the WXKfExternal callbacks: the selected profile, the
 * auto-busy length in seconds, and the single polling timer with its task.
 */
class TransWxKfBusyActivity : SuperActivity() {
    /**
     * Set once in initData; initTopBarView and finish read fromType, so initData must run before
     * either of them.
     */
    private lateinit var mParam: TransWxkfBusyActivity_Param

    /**
     * Null means no account is chosen: updateProfileView then shows the placeholder, and
     * startBusyMode prompts for a choice instead of starting.
     */
    private var mWxKfProfile: MiniCustomerService.KfProfile? = null
    /**
     * Seconds passed to WXKfExternal.startBusyMode; 1 * 60 * 60 = 3600 is the one-hour default
     * that initBottomText also shows, and the duration dialog replaces it.
     */
    private var mAutoBusySec: Long = 1 * 60 * 60L
    /**
     * Starts as a new empty info rather than null; isBusy still guards against null before reading
     * its status and end time.
     */
    private var mBusyInfo: CustomerCgi.CrmTransWxKfBusyInfo? = CustomerCgi.CrmTransWxKfBusyInfo()

    /**
     * Only one polling timer and task are kept. startBusyWithProfile cancels the previous pair
     * before storing a new one, and cancelTimers clears both.
     */
    private var mCheckTimer: Timer? = null
    private var mCheckTimerTask: TimerTask? = null

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        // A missing extra falls back to a default param, so mParam is always initialized before
        // initView reads it.
        mParam = intent.getParcelableExtra<TransWxkfBusyActivity_Param>("param") ?: TransWxkfBusyActivity_Param()
    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(Layouts.activity_trans_wx_kf_busy)
        return null
    }

    /**
     * initTopBarView needs mParam, and initOperateButton runs after initBottomText has attached
     * the operate button's click listener.
     */
    override fun initView() {
        super.initView()
        initTopBarView()
        initTitleAndDesc()
        initContactLayout()
        updateProfileView()
        initBottomText()
        initOperateButton()
    }

    fun initTopBarView() {
        findViewById<TopBarView>(ViewIds.top_bar).setBarStyle(2)
        // When fromType is ON, the screen animates as a modal and shows a close icon; otherwise it
        // shows a back icon. Both use button type 1, which the listener below maps to finish.
        if (mParam.fromType == ToggleValues.ON) {
            overridePendingTransition(AnimIds.modal_enter, AnimIds.modal_exit)
            findViewById<TopBarView>(ViewIds.top_bar).setButton(1, Drawables.top_bar_close, null)
        } else {
            findViewById<TopBarView>(ViewIds.top_bar).setButton(1, Drawables.top_bar_back, null)
        }
        findViewById<TopBarView>(ViewIds.top_bar).setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(v: View?, type: Int) {
                if (type == 1) {
                    this@TransWxKfBusyActivity.finish()
                }
            }

        })
        adjustSystemStatusBar(null, WwUtil.getThemeColor(this, ThemeColors.top_bar_background), true)
    }

    private fun initTitleAndDesc() {
        findViewById<ConfigurableTextView>(ViewIds.title_text).text = BaseStringUtil.getString(Strings.busy_title)
        val first = BaseStringUtil.getString(Strings.busy_desc)
        val second = WwUtil.getString(Strings.busy_desc_link)
        // The link text is appended after the description, and only that tail is clickable. For
        // example, with a 20-character description and a 4-character link, the span covers [20,
        // 24).
        val descSpan = SpannableString(first + second)
        val secondStart = first.length
        val secondEnd = first.length + second.length
        WwLinkify.setSpanWithAction(descSpan, secondStart, secondEnd, WwUtil.getColor(Colors.link_text), WwUtil.getColor(Colors.link_pressed), object : View.OnClickListener {
            override fun onClick(v: View) {
                JsWebLauncher.openUrl(this@TransWxKfBusyActivity, "", "https://work.weixin.qq.com/nl/act/p/97bb0419a949432d")
            }
        })
        findViewById<ConfigurableTextView>(ViewIds.desc_text).text = descSpan
        findViewById<ConfigurableTextView>(ViewIds.desc_text).movementMethod = LinkMovementHelper.getInstance()
    }

    private fun initContactLayout() {
        findViewById<RoundedLinearLayout>(ViewIds.contact_layout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                this@TransWxKfBusyActivity.onContactClicked()
            }

        })
    }

    private fun initBottomText() {
        findViewById<ConfigurableTextView>(ViewIds.bottom_text).maxWidth = WwUtil.dip2px(300f)
        // The label starts at one hour to match the mAutoBusySec default; the duration dialog
        // rewrites it with the chosen item's text.
        findViewById<ConfigurableTextView>(ViewIds.bottom_text).text = WwUtil.formatString(Strings.busy_duration_format, WwUtil.getString(Strings.busy_duration_one_hour))
        // Enlarges the touch area of the small label by 10 dp before attaching the listener that
        // opens the duration dialog.
        ViewUtils.expandTouchArea(findViewById<ConfigurableTextView>(ViewIds.bottom_text), WwUtil.dip2px(10f))
        findViewById<ConfigurableTextView>(ViewIds.bottom_text).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                this@TransWxKfBusyActivity.showBusyDurationDialog()
            }
        })
        findViewById<RoundedRelativeLayout>(ViewIds.operate_btn).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                // A click counts only when the shared click filter accepts this view id. An
                // accepted click disables the button if the account is already busy, and otherwise
                // tries to start busy mode.
                if (sClickHelper.accept(v!!.id)) {
                    if (isBusy()) {
                        this@TransWxKfBusyActivity.disableOperateButton()
                    } else {
                        this@TransWxKfBusyActivity.startBusyMode()
                    }
                }
            }
        })
    }

    private fun showBusyDurationDialog() {
        val items = mutableListOf<DialogListItem>()
        items.add(DialogListItem(WwUtil.getString(Strings.busy_duration_one_hour), 0))
        items.add(DialogListItem(WwUtil.getString(Strings.busy_duration_three_hours), 1))
        items.add(DialogListItem(WwUtil.getString(Strings.busy_duration_eight_hours), 2))
        // The items carry values 0, 1 and 2; those values, not the list positions, decide the
        // duration set in the listener.
        BaseDialogUtil.showBottomListDialogWithTitle(this, items, 1, false, WwUtil.getString(Strings.busy_duration_dialog_title), 1, object : CustomListDialog.ListItemClickListener {
            override fun onListItemClick(item: DialogListItem?) {
                findViewById<ConfigurableTextView>(ViewIds.bottom_text).text = WwUtil.formatString(Strings.busy_duration_format, item!!.text)
                // Maps 0, 1 and 2 to 3600, 10800 and 28800 seconds. Any other value keeps the
                // previous mAutoBusySec, even though the label above has already changed.
                when (item.value) {
                    0 -> {
                        this@TransWxKfBusyActivity.mAutoBusySec = 60 * 60L // 1 hour
                    }
                    1 -> {
                        this@TransWxKfBusyActivity.mAutoBusySec = 60 * 60 * 3L // 3 hour
                    }
                    2 -> {
                        this@TransWxKfBusyActivity.mAutoBusySec = 60 * 60 * 8L // 8 hour
                    }
                }
            }
        })
    }

    private fun initOperateButton() {
        // Makes the operate button clickable on each initView; disableOperateButton and
        // lockOperateButton turn it off, and nothing else shown turns it back on.
        findViewById<RoundedRelativeLayout>(ViewIds.operate_btn).isClickable = true
    }

    private fun disableOperateButton() {
        findViewById<RoundedRelativeLayout>(ViewIds.operate_btn).isClickable = false
    }

    /**
     * Unlike disableOperateButton, this also sets the manual ad-close flag through
     * AdPreferenceManager. startBusyMode calls it when the receive range holds vids or partyids.
     */
    private fun lockOperateButton() {
        findViewById<RoundedRelativeLayout>(ViewIds.operate_btn).isClickable = false
        AdPreferenceManager.setManualCloseAd(true)
    }

    private fun updateProfileView() {
        // With no profile, the row shows the default avatar, a hint-coloured prompt and no
        // compound drawable. With a profile, it shows the avatar, the coloured name text and a
        // right arrow.
        if (mWxKfProfile == null) {
            findViewById<PhotoImageView>(ViewIds.contact_avatar).setImageDrawable(WwUtil.getDrawable(Drawables.default_avatar))
            findViewById<ConfigurableTextView>(ViewIds.contact_name).text = WwUtil.getString(Strings.select_kf_account)
            findViewById<ConfigurableTextView>(ViewIds.contact_name).setTextColor(WwUtil.getColor(Colors.hint_text))
            findViewById<ConfigurableTextView>(ViewIds.contact_name).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            findViewById<PhotoImageView>(ViewIds.contact_avatar).setContact(mWxKfProfile!!.headImgUrl)
            findViewById<ConfigurableTextView>(ViewIds.contact_name).setTextColor(WwUtil.getColor(Colors.primary_text))
            val first = mWxKfProfile!!.name
            // The suffix is the corp_name_prefix string followed by the corp name looked up by the
            // profile's corpid.
            val second = WwUtil.getString(Strings.corp_name_prefix) + EnterpriseMgrProvider.get().getCorpName(mWxKfProfile!!.corpid)
            val drawableSpan = SpannableString(first + second)
            val secondStart = first.length
            val secondEnd = first.length + second.length
            // Only the corp suffix gets the secondary colour. For a 6-character name, the span
            // runs from 6 to the end of the text, and the name keeps the primary_text colour.
            drawableSpan.setSpan(ForegroundColorSpan(WwUtil.getColor(Colors.secondary_text)), secondStart, secondEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            findViewById<ConfigurableTextView>(ViewIds.contact_name).text = drawableSpan
            findViewById<ConfigurableTextView>(ViewIds.contact_name).setCompoundDrawablesWithIntrinsicBounds(0, 0, Drawables.arrow_right, 0)
        }
    }

    /**
     * overridePendingTransition takes effect when it follows finish(), so for the ON entry it is
     * called after super.finish() and closing plays the modal animation too.
     */
    override fun finish() {
        super.finish()
        if (mParam.fromType == ToggleValues.ON) {
            overridePendingTransition(AnimIds.modal_enter, AnimIds.modal_exit)
        }
    }

    private fun isBusy(): Boolean {
        // Busy requires status 1 and an end time later than the estimated server time truncated to
        // Int; a missing busyInfo counts as end time 0. For example, an end time of 1000 with
        // server time 999 is busy, and with server time 1000 it is not.
        return (mBusyInfo != null && mBusyInfo!!.busyStatus == 1 &&
                (mBusyInfo!!.busyInfo?.busyEndTime ?: 0) > ConversationService.getService().EstimateCurrentServerTime().toInt())
    }

    private fun startBusyMode() {
        // Without a chosen account, a dialog offers to pick one; only the positive button calls
        // onContactClicked.
        if (mWxKfProfile == null) {
            BaseDialogUtil.showMessageDialog(this, BaseStringUtil.getString(Strings.no_kf_account_title), "",
                    WwUtil.getString(Strings.select_kf_account), WwUtil.getString(Strings.cancel), object : DialogInterface.OnClickListener {
                override fun onClick(dialogInterface: DialogInterface?, i: Int) {
                    if (i == DialogInterface.BUTTON_POSITIVE) {
                        this@TransWxKfBusyActivity.onContactClicked()
                    }
                }
            })
        } else {
            // 如果账号有生效范围
            if (mWxKfProfile!!.receiveRange != null) {
                // 有成员或部门生效，不能设置
                if (!WwUtil.isEmpty(mWxKfProfile!!.receiveRange.vids)) {
                    lockOperateButton()
                    return
                }
                if (!WwUtil.isEmpty(mWxKfProfile!!.receiveRange.partyids)) {
                    lockOperateButton()
                    return
                }
            }
            startBusyWithProfile(this as Activity, mWxKfProfile!!)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels polling when the screen is destroyed, so the timer stops running checks for it.
        cancelTimers()
    }

    /**
     * Cancels the timer and task if present and clears both fields, so a second call finds nulls
     * and does nothing. A failed poll also calls it from the check callback.
     */
    private fun cancelTimers() {
        if (mCheckTimer != null) {
            mCheckTimer!!.cancel()
        }
        if (mCheckTimerTask != null) {
            mCheckTimerTask!!.cancel()
        }
        mCheckTimer = null
        mCheckTimerTask = null
    }

    private fun onContactClicked() {
    }

    fun startBusyWithProfile(activity: Activity?, wxKfProfile: MiniCustomerService.KfProfile?) {
        // The profile must be non-null, because the !! throws otherwise. A profile with no range,
        // or with empty partyids, vids and cvids, starts busy mode and then polls. Any other range
        // is checked first and started without a polling timer.
        if (wxKfProfile!!.receiveRange == null || (WwUtil.isEmpty(wxKfProfile!!.receiveRange.partyids)
                && WwUtil.isEmpty(wxKfProfile!!.receiveRange.vids)
                && WwUtil.isEmpty(wxKfProfile!!.receiveRange.cvids))) {
            WXKfExternal.startBusyMode(wxKfProfile, mAutoBusySec, 0,
                    object : WXKfExternal.IWXKfBusyCallback {
                        override fun onStartBusy(success: Boolean, errorMsg: String?, delay: Int) {
                            if (success) {
                                // 按开启忙碌的耗时推迟首次检查，延迟不小于 0
                                val initalDelay = maxOf(1000 + 2500 - delay, 0).toLong()
                                val period = 2000L

                                // Each successful start creates a new named Timer, and every
                                // java.util.Timer has its own background thread; that is why the
                                // old one is cancelled below.
                                val timer = Timer("track_wxkf_busy")
                                val timerTask: TimerTask = object : TimerTask() {
                                    override fun run() {
                                        // On each tick, WXKfExternal is asked for the current
                                        // state. Only a failed check, while the activity is
                                        // non-null and not finishing, shows the dialog and stops
                                        // polling; otherwise the timer keeps running until
                                        // onDestroy.
                                        WXKfExternal.checkBusyMode(wxKfProfile, object : WXKfExternal.IWXKfBusyCallback {
                                            override fun onStartBusy(checkSuccess: Boolean, reason: String?, serverTime: Int) {
                                                if (activity != null && !activity.isFinishing) {
                                                    // 弹出对话框，报错
                                                    if (!checkSuccess) {
                                                        BaseDialogUtil.showMessageSingleButtonDialog(activity,
                                                                WwUtil.getString(Strings.busy_check_failed),
                                                                null,
                                                                WwUtil.getString(Strings.i_know), null)

                                                        // 取消定时器
                                                        this@TransWxKfBusyActivity.cancelTimers()
                                                        return
                                                    }
                                                }
                                            }
                                        })
                                    }
                                }
                                // The previous timer and task are cancelled before the new pair is
                                // stored, so repeated starts never leave two polling timers
                                // running.
                                val oldTimer = this@TransWxKfBusyActivity.mCheckTimer
                                if (oldTimer != null) {
                                    oldTimer.cancel()
                                }
                                this@TransWxKfBusyActivity.mCheckTimer = timer

                                val oldTimerTask = this@TransWxKfBusyActivity.mCheckTimerTask
                                if (oldTimerTask != null) {
                                    oldTimerTask.cancel()
                                }
                                this@TransWxKfBusyActivity.mCheckTimerTask = timerTask
                                // Fixed-rate scheduling keeps ticks on a 2000 ms grid measured
                                // from the first run, so a late run can be followed by quick
                                // catch-up runs.
                                timer.scheduleAtFixedRate(timerTask, initalDelay, period)

                            } else {
                                // 提示报错
                                ViewUtils.showToastMessage(activity, errorMsg)
                            }
                        }
                    })
        } else {
            // For a range that names partyids, vids or cvids, the state is checked first. A
            // successful check here shows the dialog and cancels any running timer.
            WXKfExternal.checkBusyMode(wxKfProfile, object : WXKfExternal.IWXKfBusyCallback {
                override fun onStartBusy(success: Boolean, reason: String?, serverTime: Int) {
                    if (activity != null && !activity.isFinishing) {
                        // 弹出对话框，报错
                        if (success) {
                             BaseDialogUtil.showMessageSingleButtonDialog(
                                     activity,
                                 WwUtil.getString(Strings.busy_check_failed),
                                 null,
                                 WwUtil.getString(Strings.i_know), null)
                            // 取消定时器
                            this@TransWxKfBusyActivity.cancelTimers()
                            return
                        }
                    }
                }
            })
            // The start request is issued right after the check above and does not depend on that
            // check's result.
            WXKfExternal.startBusyMode(wxKfProfile, mAutoBusySec, 0, object : WXKfExternal.IWXKfBusyCallback {
                override fun onStartBusy(success: Boolean, errorMsg: String?, serverTime: Int) {
                    if (success) {
                        // After a successful start, one more check decides the outcome. Success
                        // opens the message center for the default local corp and finishes the
                        // activity; failure shows a dialog.
                        WXKfExternal.checkBusyMode(wxKfProfile, object : WXKfExternal.IWXKfBusyCallback {
                            override fun onStartBusy(checkSuccess: Boolean, reason: String?, serverTime: Int) {
                                if (activity != null && !activity.isFinishing) {
                                    // 如果是忙碌状态直接认定本次是最终接口
                                    if (checkSuccess) {
                                        JsWebLauncher.openUrl(this@TransWxKfBusyActivity, "", "werobot://static_small_app/contact-efficiency/smaller/pages/message-center?corpid=" + CorpConfig.getDefaultLocalCorpId())
                                        activity.finish()
                                    } else {
                                        // 弹出对话框，报错
                                        BaseDialogUtil.showMessageDialog(activity,
                                                WwUtil.getString(Strings.busy_check_failed),
                                                null,
                                                WwUtil.getString(Strings.i_know),
                                                WwUtil.getString(Strings.view_help),
                                                object: DialogInterface.OnClickListener {
                                                    override fun onClick(dialog: DialogInterface?, which: Int) {
                                                        // Only the negative button, labelled view_help,
                                                        // opens the help page and finishes the activity; the
                                                        // positive button does nothing in this listener.
                                                        if (which == DialogInterface.BUTTON_NEGATIVE) {
                                                            // 跳转帮助
                                                            JsWebLauncher.openUrl(this@TransWxKfBusyActivity, "", "https://work.weixin.qq.com/nl/act/p/97bb0419a949432d")

                                                            activity.finish()
                                                        }
                                                    }
                                                }, null)
                                    }
                                }
                            }
                        })
                    } else {
                        // 提示报错
                        ViewUtils.showToastMessage(activity, errorMsg)
                    }
                }
            })
        }
    }

    companion object {
        private val TAG = "TransWxKfBusyActivity"

        @JvmStatic
        public fun start(context: Context, param: TransWxkfBusyActivity_Param) {
            launch(context, 0, param)
        }

        @JvmStatic
        public fun launch(context: Context, requestCode: Int, param: TransWxkfBusyActivity_Param) {
            val intent = Intent(context, TransWxKfBusyActivity::class.java)
            intent.putExtra("param", param)
            WwUtil.startActivityForResult(context, requestCode, intent)
        }
    }

    /**
     * Created together with the activity, before initView registers the operate button listener
     * that calls accept on it.
     */
    private val sClickHelper = ClickIntervalFilter(800)
}
