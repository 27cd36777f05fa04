/*
 * Settings screen that lets the user pick normal or dark appearance, or follow the system, and
 * saves that choice to ConfigManager2.darkMode. initData turns the stored mode into a list index,
 * and initView builds the top bar, the two-row option list and the follow-system switch from that
 * state. Taps on rows or the switch only change mCurrentIndex. Save turns it back into a stored
 * value and, if it differs and the user confirms, writes it, clears activities, schedules a
 * relaunch alarm and then kills the process so the new mode applies on restart.
 */
package com.tencent.wework.setting.controller

import android.app.AlarmManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout

import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.ScrollListView
import com.tencent.wework.common.views.TopBarView

import unnamed.ActivityStackManager2
import unnamed.BaseDialogUtil
import unnamed.ColorRes8
import unnamed.ConfigManager2
import unnamed.DarkModelAdapter
import unnamed.DrawableRes6
import unnamed.IdRes5
import unnamed.LayoutRes6
import unnamed.Logger3
import unnamed.PendingIntentUtil
import unnamed.SettingEngine
import unnamed.StringRes7
import unnamed.ThreadUtil
import unnamed.TuringOaidManager

class SettingDarkModelActivity : SuperActivity(), TopBarView.OnButtonClickListener, AdapterView.OnItemClickListener {
    private val TAG = "SettingDarkModelActivity"

    private var dataList = ArrayList<DarkModelBean>()
    /**
     * Last row the user chose explicitly, or -1 when follow-system is stored; used to restore a
     * row when the switch is turned off.
     */
    private var mLastIndex = 0
    /**
     * Selection that Save will persist: 0 normal, 1 dark, -1 follow system.
     */
    private var mCurrentIndex = 0
    private var mAdapter: DarkModelAdapter? = null

    data class DarkModelBean(val des: String)

    override fun initData(context: Context?, attributeSet: AttributeSet?) {
        super.initData(context, attributeSet)

        // Stored dark mode to list index; -1 means follow the system
        mLastIndex = when (ConfigManager2.get().darkMode) {
            -1 -> -1
            1 -> 0
            2 -> 1
            else -> -1
        }

        mCurrentIndex = mLastIndex
        loadDarkModeOptions()
    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(LayoutRes6.activity_setting_dark_model)
        return null
    }

    override fun initView() {
        initTopBarView()
        initListView()
        initItemView()
    }

    fun initListView() {
        // With follow-system stored (-1), the first row is highlighted so the list always shows a
        // valid selection.
        mAdapter = DarkModelAdapter(baseContext, if (mLastIndex < 0) 0 else mLastIndex, dataList)
        findViewById<ScrollListView>(IdRes5.dark_modle_list).adapter = mAdapter
        findViewById<ScrollListView>(IdRes5.dark_modle_list).onItemClickListener = this
    }

    fun initItemView() {
        // Without adaptive support, the switch and tip are hidden, the list is always shown, and
        // its highlight follows the current appearance; mCurrentIndex keeps its value from
        // initData until a row is tapped.
        if (!SettingEngine.isAdaptiveDarkModeSupported()) {
            findViewById<CommonItemView>(IdRes5.dark_model_follow_system).visibility = View.GONE
            findViewById<LinearLayout>(IdRes5.dark_model_bottom_layout).visibility = View.VISIBLE
            findViewById<ConfigurableTextView>(IdRes5.dark_model_tips).visibility = View.GONE
            mAdapter?.setSelectedIndex(if (WwUtil.isDarkMode()) 1 else 0)
        } else {
            findViewById<CommonItemView>(IdRes5.dark_model_follow_system).apply {
                setContentInfo(WwUtil.getString(StringRes7.dark_model_follow_system))
                setContentSubInfo(WwUtil.getString(StringRes7.dark_model_follow_system_desc))
                contentSubInfoTv.run {
                    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        // Keeps the sub-info text 200 px from its end edge.
                        marginEnd = 200
                    }
                    // Allow a second line when the tip does not fit
                    val tip = contentSubInfoTv.text?.toString()
                    if (tip != null) {
                        paint?.measureText(tip)?.toFloat()?.takeIf {
                            it > contentSubInfoTv.width
                        }?.toFloat()?.run {
                            contentSubInfoTv.isSingleLine = false
                            contentSubInfoTv.maxLines = 2
                            contentSubInfoTv.ellipsize = null
                        }
                    }
                }
                setContentSubInfoTextColor(WwUtil.getColor(ColorRes8.sub_info_text_color))
                // Starts checked only when the stored mode is -1; each tap flips the state and
                // reapplies it to the list.
                setAccessoryChecked(ConfigManager2.get().darkMode == -1, View.OnClickListener {
                    isChecked = !isChecked
                    updateBottomLayout(isChecked)
                })
                // Applies the initial switch state so mCurrentIndex and the list's visibility
                // match it before any tap.
                updateBottomLayout(isChecked)
            }
        }
    }

    /**
     * Checked hides the list and marks follow-system (-1); unchecked restores the last explicit
     * row, or row 0 if none, e.g. mLastIndex -1 gives index 0.
     */
    fun updateBottomLayout(isChecked: Boolean) {
        if (isChecked) {
            mCurrentIndex = -1
            findViewById<LinearLayout>(IdRes5.dark_model_bottom_layout).visibility = View.GONE
        } else {
            mCurrentIndex = if (mLastIndex >= 0) mLastIndex else 0
            mAdapter?.setSelectedIndex(mCurrentIndex)
            findViewById<LinearLayout>(IdRes5.dark_model_bottom_layout).visibility = View.VISIBLE
        }
    }

    fun initTopBarView() {
        val topBarView = findViewById<TopBarView>(IdRes5.top_bar_view)
        // Button type 1 gets the back icon, 2 the title and 16 the Save text;
        // onTopBarViewButtonClicked handles types 1 and 16.
        topBarView.setButton(1, DrawableRes6.common_title_button_bg_icon_back, 0)
        topBarView.setButton(2, 0, WwUtil.getString(StringRes7.dark_model_title))
        topBarView.setButton(16, 0, WwUtil.getString(StringRes7.save))
        topBarView.setOnButtonClickedListener(this)
    }

    override fun onTopBarViewButtonClicked(v: View?, buttonType: Int) {
        when (buttonType) {
            1 -> {
                finish()
            }
            16 -> {
                doSwitchDarkModel()
            }
            else -> {}
        }
    }

    /**
     * Maps the selection back to a stored mode (0 to 1, 1 to 2, anything else to -1); for example,
     * choosing the dark row saves 2.
     */
    fun doSwitchDarkModel() {
        try {
            Logger3.info(TAG, "dark model current", mCurrentIndex)
            val newModel = when (mCurrentIndex) {
                0 -> {
                    1
                }
                1 -> {
                    2
                }
                -1 -> {
                    -1
                }
                else -> -1
            }
            // An unchanged mode needs no restart, so the screen just closes.
            if (newModel == ConfigManager2.get().darkMode) {
                finish()
                return
            }
            BaseDialogUtil.showDialog(this, WwUtil.getString(StringRes7.dark_model_switch_tip), null, WwUtil.getString(StringRes7.confirm), WwUtil.getString(StringRes7.cancel), DialogInterface.OnClickListener { dialogInterface: DialogInterface?, which: Int ->
                if (which == -1) {
                    ConfigManager2.get().run {
                        darkMode = newModel
                    }
                    ActivityStackManager2.get().clearAllActivity()
                    TuringOaidManager.getInstance().WxAppBoot_forceKillAllAppBrandInMainProc()
                    // Relaunch the app shortly after the process is killed
                    try {
                        val resIntent = baseContext.packageManager.getLaunchIntentForPackage(baseContext.packageName)
                        // The class hash code serves as the PendingIntent request code.
                        val pendingIntent = PendingIntentUtil.getActivity(baseContext, javaClass.hashCode(), resIntent, Intent.FLAG_ACTIVITY_NEW_TASK)
                        val alarmManager = baseContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                        // The system holds the alarm, so the relaunch fires 200 ms later even
                        // though this process is gone by then; RTC does not wake a sleeping
                        // device.
                        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 200, pendingIntent)
                    } catch (t: Exception) {
                        Logger3.error(TAG, "doSwitchDarkModel", t)
                    }
                    // The kill runs 5 ms later, after the new mode has been stored and the
                    // relaunch has been scheduled.
                    ThreadUtil.postDelayed(DelayedCallback.instance, 5L)
                }
            })
        } catch (throwable: Throwable) {
            Logger3.error(TAG, "doSwitchDarkModel", throwable)
        }
    }

    /**
     * Row order defines the index mapping: row 0 is normal (stored 1), row 1 is dark (stored 2).
     */
    fun loadDarkModeOptions() {
        dataList.add(DarkModelBean(WwUtil.getString(StringRes7.dark_model_nomal)))
        dataList.add(DarkModelBean(WwUtil.getString(StringRes7.dark_model_drak)))
    }

    override fun onItemClick(view: AdapterView<*>?, viewChild: View?, position: Int, postId: Long) {
        mCurrentIndex = position
        // Also records the row as the last explicit choice, so turning follow-system on and off
        // again brings this row back.
        mLastIndex = mCurrentIndex
        mAdapter?.setSelectedIndex(mCurrentIndex)
    }

    companion object {
        @JvmStatic
        fun obtainIntent(context: Context): Intent = Intent(context, SettingDarkModelActivity::class.java)
    }
}
