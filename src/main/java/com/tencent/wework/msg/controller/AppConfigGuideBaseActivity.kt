/*
 * Sets up a guide screen for subclasses: initView hides every child of the root container, then
 * makes only the title, description, image and guide-root views visible. The three view fields are
 * left for subclasses to fill with content.
 */
package com.tencent.wework.msg.controller

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wework.common.controller.CommonActivity

import unnamed.LayoutIds
import unnamed.ViewIds
import unnamed.ViewUtil

abstract class AppConfigGuideBaseActivity : CommonActivity() {
    /**
     * Assigned in initView, so any access before super.initView() runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var titleTextView: TextView
    lateinit var imageView: ImageView
    lateinit var descTextView: TextView

    override fun initView() {
        super.initView()

        getTopBar()?.setDefaultStyle("")
        // Every child is hidden first so that only the guide views shown below remain visible in
        // the shared layout.
        ViewUtil.hideAllChildren(findViewById<ConstraintLayout>(ViewIds.root_view_container))

        titleTextView = findViewById(ViewIds.apps_guide_title)
        ViewUtil.setVisible(titleTextView)

        descTextView = findViewById(ViewIds.apps_guide_desc)
        ViewUtil.setVisible(descTextView)

        imageView = findViewById(ViewIds.apps_guide_image_view)
        ViewUtil.setVisible(imageView)

        ViewUtil.setVisible(findViewById<View?>(ViewIds.apps_guide_root))
    }

    override fun logTag(): String {
        return "AppConfigGuideBaseActivity"
    }

    override fun baseContentLayout(): Int {
        return LayoutIds.apps_setting_guide_base
    }
}
