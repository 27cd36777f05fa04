/*
 * Settings screen with a scrollable page holding a URL text and a copy button that puts the URL on
 * the clipboard and confirms with a toast. Everything is built once in initUI, so the refresh,
 * render and release hooks do nothing.
 */
package com.tencent.qqmail.activity.setting

import android.content.Intent
import android.view.MotionEvent
import com.tencent.qqmail.BaseActivityEx
import com.tencent.qqmail.view.QMBaseView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import unnamed.ColorRes
import unnamed.IdRes
import unnamed.LayoutIds
import unnamed.StringResourceIds
import unnamed.ToastUtil

class ManagerMoreAbilityActivity : BaseActivityEx() {

    companion object {

        const val TAG = "ManagerMoreAbilityActivity"

        @JvmStatic
        fun newIntent() = Intent(WwUtil.appContext, ManagerMoreAbilityActivity::class.java)
    }

    private lateinit var mSettingView: QMBaseView

    override fun initUI() {
        mSettingView = initScrollView(this)
        mSettingView.setBackgroundColor(WwUtil.getColor(ColorRes.ColorBackground))

        topBar.setButton(80, 0, WwUtil.getString(StringResourceIds.manager_more_ability_title))

        val contentView = layoutInflater.inflate(LayoutIds.manager_more_ability_activity, null)
        mSettingView.addContentView(contentView)

        contentView.findViewById<ConfigurableTextView>(IdRes.copy_button).setOnClickListener {
            // Looked up through the activity rather than contentView, which works because
            // contentView was already added to mSettingView.
            val uri = findViewById<ConfigurableTextView>(IdRes.url_text).text.toString()
            WwUtil.copyToClipboard("copy", uri)
            ToastUtil.show(WwUtil.getString(StringResourceIds.copy_success), 1)
        }
    }

    override fun refreshData() {}

    override fun render() {}

    override fun onRelease() {}

    /**
     * Returns true for every event without inspecting it.
     */
    override fun onDragBack(ev: MotionEvent) = true
}
