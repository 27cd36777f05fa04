/*
 * Hosts a single-selection screen with a header. It uses the layout passed at construction, forces
 * night mode before creation, tints the status bar, and styles the header's back icon and title in
 * initView.
 */
package com.tencent.wemeet.sdk.activity

import android.os.Build
import android.os.Bundle
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.tencent.wemeet.sdk.util.DimenUtil
import unnamed.ColorCompat
import unnamed.ColorIds
import unnamed.DrawableRes
import unnamed.LayoutIds
import unnamed.ViewIds

/**
 * 单选页面，带 headerView
 */
class SingleSelectActivity(private val layoutId: Int = LayoutIds.defaultLayout) :
    BaseActivity() {

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun beforeSuperOnCreate(savedInstanceState: Bundle?) {
        // 2 is AppCompatDelegate.MODE_NIGHT_YES. It is set before the superclass onCreate runs, so
        // the night resources are in effect when the screen is created.
        delegate.localNightMode = 2
        super.beforeSuperOnCreate(savedInstanceState)
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        // Window.statusBarColor exists only from API 21, so older devices keep the theme's status
        // bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = ColorCompat.getColor(this, ColorIds.statusBarColor)
        }
    }

    override fun initView() {
        super.initView()

        findViewById<HeaderView>(ViewIds.singleSelectHeaderView).apply {
            setLeftImage(DrawableRes.backIcon)
            setMiddleTextColor(ColorCompat.getColor(this@SingleSelectActivity, ColorIds.headerTextColor))
            // The title size is passed in pixels, converted from 17dp for the current density.
            setMiddleTextSize(DimenUtil.dp2px(17f))
        }
    }
}
