/*
 * Base activity that restyles the inherited top bar: a back icon on button 1, title and button
 * colors, left and right button backgrounds, and a bar background that the status bar also takes.
 * initView calls super first and then applies the style, so subclasses get it after the base view
 * setup. Pressing button 1 finishes the activity.
 */
package com.tencent.wework.customerservice.resignationInheritance.controller

import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil

import unnamed.ColorRes9
import unnamed.DrawableRes7

/**
 * 所有详情页和列表页的白色topbar设置
 */
abstract class WhiteTopBarSuperActivity : SuperActivity() {

    fun initTopBarView() {
        topBar.setButton(1, DrawableRes7.top_bar_back_icon, 0)
        topBar.setTitleColor(WwUtil.getColor(ColorRes9.top_bar_title_color))

        topBar.setButtonColor(1, WwUtil.getColor(ColorRes9.top_bar_button_color))
        topBar.setLeftButtonBackground(DrawableRes7.top_bar_button_background)
        topBar.setRightButtonBackground(DrawableRes7.top_bar_button_background)
        topBar.setBackgroundColor(WwUtil.getColor(ColorRes9.top_bar_background_color))
        // The status bar gets the same color as the bar background, so the two read as one strip.
        adjustSystemStatusBar(null, WwUtil.getColor(ColorRes9.top_bar_background_color), true)

        topBar.setOnButtonClickedListener { _, which ->
            if (which == 1) {
                finish()
            }
        }
    }

    override fun initView() {
        super.initView()
        initTopBarView()
    }
}
