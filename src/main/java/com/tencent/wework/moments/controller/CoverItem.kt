/*
 * Grid cell for one album cover. It shows the cover's thumbnail by file id and shows a delete icon
 * only while the owning fragment is in edit mode. Taps go back to the fragment. The cell reads the
 * fragment's state when it is bound, so the fragment must rebind cells after it toggles edit mode.
 */
package com.tencent.wework.moments.controller

import android.view.View
import android.view.ViewGroup

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.foundation.model.pb.Wxtimeline

import java.util.ArrayList

import unnamed.BaseCell
import unnamed.DrawableIds
import unnamed.MessageManager
import unnamed.StringUtil3
import unnamed.ViewCacheHolder
import unnamed.ViewIds9
import unnamed.LayoutIds9
import unnamed.ViewUtil

/**
 * buildCoverItems passes the same CoverInfo as info and data. Binding reads info and the tap
 * handler reads data. index counts covers from zero, not adapter positions, so it matches the
 * order of getCoverFileIds.
 */
class CoverItem(
    val info: Wxtimeline.CoverInfo,
    val index: Int,
    data: Wxtimeline.CoverInfo,
    val fragment: MomentsAlbumCoverListFragment,
    cells: ArrayList<BaseCell<Wxtimeline.CoverInfo>>
) : BaseCell<Wxtimeline.CoverInfo>(data) {
        override fun getType(): Int = LayoutIds9.item_moments_cover_add_v2

        override fun createViewHolder(parentView: ViewGroup): ViewCacheHolder =
            this.inflateLayout(LayoutIds9.item_moments_cover_add_v2, parentView)

        override fun onBindViewHolder(holder: ViewCacheHolder) {
            // The fileid bytes are decoded as UTF-8 before they go to the image view.
            val fileId: String? = StringUtil3.utf8String(info.cover.fileid)
            holder.itemView.findViewById<PhotoImageView>(ViewIds9.item_moments_cover_add_v2_image_view)
                .setImageThumbByFileId(
                    DrawableIds.icon_moments_cover_add_bg,
                    fileId,
                    "256*256"
                )
            // Visibility is evaluated on every bind, so flipping editMode changes this icon only
            // after the adapter rebinds.
            ViewUtil.setVisible(
                holder.itemView.findViewById<View>(ViewIds9.item_moments_cover_add_v2_delete_icon),
                fragment.editMode
            )
            holder.itemView.findViewById<View>(ViewIds9.item_moments_cover_add_v2_delete_icon)
                .setOnClickListener(
                    object : View.OnClickListener {
                        override fun onClick(v: View) {
                            fragment.showDeleteCoverDialog(info)
                        }
                    }
                )
            holder.itemView.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // When the add tile is shown, a tap opens a viewer over all cached cover
                        // ids, starting at this cover's index, and onCoverItemClick is skipped.
                        // Otherwise the subclass hook handles the tap.
                        if (fragment.shouldShowAddTile()) {
                            WwUtil.startActivity(
                                MessageManager.get()
                                    .obtainIntentByImageFileIds(
                                        fragment.getCoverFileIds(),
                                        index,
                                        true
                                    )
                            )
                            return
                        }
                        val data: Wxtimeline.CoverInfo = this@CoverItem.data
                        fragment.onCoverItemClick(data, index)
                    }
                }
            )
        }
    }
