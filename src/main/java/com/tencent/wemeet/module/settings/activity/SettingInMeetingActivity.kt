/*
 * Shows the settings list used during a meeting, always in night mode and with the meeting black
 * system-UI style. The night mode is set before the base creation step runs. The status bar colour
 * is set after creation. The header is built in code with a back icon, title, colour and size, and
 * its left button closes the screen. Unlike the main settings lists, this list scrolls, and it is
 * refreshed on every resume.
 */
package com.tencent.wemeet.module.settings.activity

import android.os.Build
import android.os.Bundle

import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.LinearLayoutManager

import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.DimenUtil

import unnamed.ColorCompat
import unnamed.ColorRes
import unnamed.DrawableRes
import unnamed.LayoutIds
import unnamed.SettingInMeetingBinding
import unnamed.StringRes

class SettingInMeetingActivity(private val layoutId: Int) : BaseActivity() {

    override fun getLayoutId(): Int = layoutId

    override var useViewBindingInflate = true
    private lateinit var binding: SettingInMeetingBinding

    constructor() : this(LayoutIds.r)

    override fun beforeSuperOnCreate(savedInstanceState: Bundle?) {
        // Called before super.beforeSuperOnCreate, whereas SettingNetworkDetectorActivity calls
        // delegate.localNightMode after super.
        delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_YES
        super.beforeSuperOnCreate(savedInstanceState)
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The guard is needed because Window.statusBarColor exists only from API level 21
            // (Lollipop).
            window.statusBarColor = ColorCompat.getColor(this, ColorRes.c)
        }
    }

    override fun applyActivitySystemUIStyle() {
        // Replaces the base style entirely, because the base implementation is not called.
        systemUI.useMeetingBlackStyle()
    }

    override fun initViewBinding() {
        super.initViewBinding()
        binding = SettingInMeetingBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        binding.headerView.setLeftImage(DrawableRes.backIcon)
        binding.headerView.setMiddleText(StringRes.f)
        binding.headerView.setMiddleTextColor(ColorCompat.getColor(this, ColorRes.b))
        binding.headerView.setMiddleTextSize(DimenUtil.dp2px(17f))
        // The left header button only finishes this activity.
        binding.headerView.setLeftClickListener { view ->
            finish()
        }

        val layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically() = true
        }
        binding.settingList.layoutManager = layoutManager
    }

    override fun onResume() {
        super.onResume()
        // The list is rebuilt on each return to the foreground, so values changed elsewhere are
        // shown.
        binding.settingList.refresh()
    }
}
