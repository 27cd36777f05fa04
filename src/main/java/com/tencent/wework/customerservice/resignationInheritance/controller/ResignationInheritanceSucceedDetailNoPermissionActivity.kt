/*
 * Shows a page for a resignation-inheritance success record that the user is not allowed to see,
 * made of a top bar with a formatted title and a full-page empty state. start() puts a boolean
 * into the launching intent, and initData reads it into noPerm. initView then uses noPerm to
 * decide whether the empty state's action text carries the no-permission hint. noPerm is read in
 * initData and used in initView, so it must be set before initView runs.
 */
package com.tencent.wework.customerservice.resignationInheritance.controller

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.EmptyViewStub
import com.tencent.wework.common.views.TopBarView

import unnamed.BaseStringUtil
import unnamed.DrawableRes7
import unnamed.IdRes6
import unnamed.ResourceIds13
import unnamed.StringRes8

/**
 *
 * 离职继承成功记录详情无权限页
 */
class ResignationInheritanceSucceedDetailNoPermissionActivity : SuperActivity() {

    companion object {
        const val INTENT_NO_PERMISSION = "intent_no_permission"
        @JvmStatic
        fun start(context: Context?, noPerm: Boolean = true) {
            val intent = Intent(context, ResignationInheritanceSucceedDetailNoPermissionActivity::class.java)
            intent.putExtra(INTENT_NO_PERMISSION, noPerm)
            WwUtil.startActivity(context, intent)
        }
    }

    /**
     * Starts as true, but initData always overwrites it from the intent.
     */
    private var noPerm = true

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        // With a launching intent, the extra is read with true as the default for a missing key.
        // If the intent itself is null, the elvis branch yields false, which hides the hint.
        noPerm = intent?.run {
            getBooleanExtra(INTENT_NO_PERMISSION, true)
        } ?: false
    }

    override fun initLayout(layoutInflater: LayoutInflater?): View? {
        // The layout is set directly here, so null is returned instead of a view for the caller to
        // install.
        setContentView(ResourceIds13.activity_no_permission);
        return null;
    }

    fun initTopBarView() {
        val topbar = findViewById<TopBarView>(IdRes6.top_bar)
        topbar.setDefaultStyle(BaseStringUtil.getString(StringRes8.top_bar_title_format, WwUtil.getString(StringRes8.top_bar_title_argument)))
        topbar.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(view: View?, which: Int) {
                // Only the top bar button with index 1 closes the page; other buttons are ignored.
                if (which == 1) {
                    finish()
                }
            }

        })
    }
    override fun initView() {
        super.initView()
        initTopBarView()
        val empty = findViewById<EmptyViewStub>(IdRes6.empty_view)
        // The layout is chosen and inflated first because the setters below address views by ids
        // inside the inflated layout.
        empty.trySetLayoutResource(EmptyViewStub.EIGHTH_LAYOUT_RES)
        empty.inflateNow()
        empty.apply {
            setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, DrawableRes7.empty_view_image)
            setTextById(EmptyViewStub.TEXT_VIEW_ID, BaseStringUtil.getString(StringRes8.empty_view_text))
            // When noPerm is false, the action text is set to an empty string rather than hidden.
            setTextById(EmptyViewStub.ACTION_VIEW_ID, if (noPerm) WwUtil.getString(StringRes8.no_permission_hint) else "")
            // The sub text is always hidden on this page.
            setViewInvisibleOrVisible(EmptyViewStub.SUB_TEXT_VIEW_ID, false)
        }

    }
}
