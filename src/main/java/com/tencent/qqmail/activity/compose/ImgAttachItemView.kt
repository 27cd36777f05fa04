/*
 * Builds an attachment item for images from its own layout, fills the inherited view fields,
 * rounds the image container's corners and places a loading indicator in the loading slot.
 */
package com.tencent.qqmail.activity.compose

import android.content.Context
import com.tencent.mailplugin.qmui.layout.QMUIFrameLayout
import com.tencent.qqmail.utilities.ui.QMLoading
import unnamed.AttachListAdapter2 as AttachListAdapter
import unnamed.DisplayUtil2 as DisplayUtil
import unnamed.R

class ImgAttachItemView(
    context: Context,
    listener: AttachListAdapter.OnAttachClickListener? = null
) : ComposeAttachItem(context, listener) {

    init {
        // Runs the lookup at construction, so the inherited fields are assigned once the
        // constructor finishes.
        initViews(context)
    }

    override fun initViews(context: Context) {
        inflate(context, R.layout.v2_imgatt_item, this)
        attachImage = findViewById(R.id.attachImage)
        fileName = findViewById(R.id.fileName)
        fileSize = findViewById(R.id.fileSize)
        attachNew = findViewById(R.id.compose_attach_new)
        attachVideo = findViewById(R.id.compose_attach_video)
        attachLoading = findViewById(R.id.attachLoading)

        val frameLayout = findViewById<QMUIFrameLayout>(R.id.attachImageLayout)
        frameLayout.setRadius(DisplayUtil.dp2px(4))
        val loading = QMLoading(getContext(), QMLoading.DEFAULT_SIZE)
        // The indicator is added to the attachLoading container found above, so initViews must run
        // only once or indicators accumulate.
        attachLoading.addView(loading)
    }

    /**
     * Sets name and size text to the same attach_item_text colour.
     */
    override fun setAttachNameDefaultColor() {
        fileName.setTextColor(resources.getColor(R.color.attach_item_text))
        fileSize.setTextColor(resources.getColor(R.color.attach_item_text))
    }
}
