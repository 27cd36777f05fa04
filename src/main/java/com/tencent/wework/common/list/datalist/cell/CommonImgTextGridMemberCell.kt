/*
 * Builds a grid cell that shows a member as a 48dp image above two lines of text, stacked in a
 * vertical, wrap-content LinearLayout. createItemView creates the three child views in code and
 * gives each a string tag, and onBindViewHolder later finds them again by those same tags, so the
 * strings must match in both methods. Binding ties the image to data.avatarData, the first text to
 * data.nameData and the second text to data.subData through observeDataDefault, with the cell
 * itself passed as the second argument.
 */
package com.tencent.wework.common.list.datalist.cell

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.list.datalist.celldata.GridCellMemberData
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import unnamed.ViewCacheHolder
import unnamed.observeDataDefault

open class CommonImgTextGridMemberCell(data: GridCellMemberData) :
    BaseDataCell<GridCellMemberData>(data){
    override fun createItemView(parent: ViewGroup): View = LinearLayout(parent.context).also {
        with(it) {
            orientation = LinearLayout.VERTICAL
            // Gravity is set here for the first layout and again on every bind, so a reused view
            // takes the gravity of whichever data it is bound to.
            gravity = data.gravity

            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            addView(PhotoImageView(parent.context).also {
                with(it) {
                    tag = "photoImageView"
                }
            }, LinearLayout.LayoutParams(dpToPx(48), dpToPx(48)).apply {
                gravity = Gravity.CENTER
            })

            addView(ConfigurableTextView(parent.context).also {
                with(it) {
                    tag = "textView"
                }
            }, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            })

            addView(ConfigurableTextView(parent.context).also {
                with(it) {
                    tag = "textView2"
                }
            }, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            })
        }
    }

    /**
     * The children are found by tag because the views created in code were given tags and no ids.
     */
    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        with(findItemView(viewHolder) as LinearLayout) {
            // Re-applied on each bind because this view may have been built for a different cell's
            // data.
            gravity = data.gravity

            val photoImageView = findViewWithTag<PhotoImageView>("photoImageView")
            val avatar = data.avatarData
            asLifecycleOwner()
            photoImageView.observeDataDefault(avatar, this@CommonImgTextGridMemberCell)
            val textView = findViewWithTag<ConfigurableTextView>("textView")
            val title = data.nameData
            asLifecycleOwner()
            textView.observeDataDefault(title, this@CommonImgTextGridMemberCell)
            val textView2 = findViewWithTag<ConfigurableTextView>("textView2")
            val subTitleData = data.subData
            asLifecycleOwner()
            textView2.observeDataDefault(subTitleData, this@CommonImgTextGridMemberCell)
        }
    }
}
