/*
 * Builds the concrete compose attachment item. It inflates its layout, fills in the view fields
 * declared by ComposeAttachItem, rounds the container's corners and puts a QMLoading spinner into
 * the loading area. The base class's showLoading and hideLoading then toggle that area's
 * visibility.
 */
package com.tencent.qqmail.activity.compose

import android.content.Context
import com.tencent.mailplugin.qmui.layout.QMUILinearLayout
import com.tencent.qqmail.utilities.ui.QMLoading
import unnamed.AttachListAdapter2 as AttachListAdapter
import unnamed.DisplayUtil2 as DisplayUtil
import unnamed.IdRes
import unnamed.LayoutIds

class AttachItemView(context: Context, callback: AttachListAdapter.OnAttachClickListener?) :
    ComposeAttachItem(context, callback) {

    /**
     * Must run before setAttach or any show, hide or colour call, since those use lateinit fields
     * that only initViews assigns.
     */
    init {
        initViews(context)
    }

    override fun initViews(context: Context) {
        inflate(context, LayoutIds.attachItem, this)
        attachImage = findViewById(IdRes.attachImage)
        fileName = findViewById(IdRes.fileName)
        fileSize = findViewById(IdRes.fileSize)
        attachNew = findViewById(IdRes.composeAttachNew)
        // The base class treats attachVideo as optional and null-checks it, so a layout without
        // this id still works.
        attachVideo = findViewById(IdRes.attachVideo)
        attachLoading = findViewById(IdRes.attachLoading)
        val attachContainer = findViewById<QMUILinearLayout>(IdRes.attachContainer)
        attachContainer.setRadius(DisplayUtil.dp(4))
        val loading = QMLoading(this.context, QMLoading.defaultSize)
        attachLoading.addView(loading)
    }
}
