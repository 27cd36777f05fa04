/*
 * Binds one picture slot of the moments compose grid to a draggable view holder. The PicItem is
 * taken from the activity's picture list when the adapter is built; bindView resets the recycled
 * views and then picks one image source. It also sizes the cell for video or photo and wires the
 * image and delete views to click listeners that call back into the activity.
 */
package com.tencent.wework.moments.controller

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.PhotoImageView

import unnamed.DrawableIds
import unnamed.ItemViewHolder2
import unnamed.LayoutIds9
import unnamed.ListItem3
import unnamed.MessageImageCache
import unnamed.StringUtil3
import unnamed.ViewIds9

class PicAdapter(val activity: MomentsComposeActivity, index: Int) : ListItem3<Any?>() {
    /**
     * Fetched once at construction, so index must be valid for getPics, and a later replacement in
     * that list is not seen here.
     */
    var item: MomentsComposeActivity.PicItem = MomentsComposeActivity.getPics(activity)[index]

    override fun createViewHolder(group: ViewGroup?, viewType: Int): ItemViewHolder2 {
        return MomentsComposeActivity.DragableViewHolder(LayoutInflater.from(activity).inflate(LayoutIds9.moments_pic_item, group, false), viewType)
    }

    override fun bindView(holder: ItemViewHolder2?, user: ListItem3<*>?, category: ListItem3<*>?, parent: ListItem3<*>?) {
        var mImageView = (holder as MomentsComposeActivity.DragableViewHolder).itemView?.findViewById<PhotoImageView>(ViewIds9.pic_image)
        var mDelView = holder.itemView?.findViewById<View>(ViewIds9.pic_delete)
        var mVideoSign = holder.itemView?.findViewById<View>(ViewIds9.video_sign)
        if (mDelView != null) {
            // A selected item hides the delete view; further down, the same state shows the
            // add-picture drawable and turns off dragging and selection.
            mDelView.visibility = if (item.isSelected) View.GONE else View.VISIBLE
        }
        if (mVideoSign != null) {
            mVideoSign.visibility = if (item.isVideo) View.VISIBLE else View.GONE
        }
        if (mImageView != null) {
            // Tag and drawable are reset because the holder may have shown another item;
            // ThumbLoadCallback compares this tag against late thumbnail results.
            mImageView.tag = ""
        }
        if (mImageView != null) {
            mImageView.setImageDrawable(null as Drawable?)
        }
        mImageView?.setMaskType(2 or 1)
        // Defaults are set on every bind so a holder that last showed the selected slot becomes
        // draggable and selectable again.
        holder.setDraggable(true)
        holder.setSelectable(true)

        // Sources are tried in order: selected slot, thumbnailPath, path, then remote fileInfo; an
        // item with none of these keeps the cleared image.
        if (item.isSelected) {
            holder.setDraggable(false)
            holder.setSelectable(false)
            mImageView?.setImageResource(if (WwUtil.isDarkMode()) DrawableIds.moments_add_pic_alt_theme else DrawableIds.moments_add_pic)
        } else if (!TextUtils.isEmpty(item.thumbnailPath)) {
            if (mImageView != null) {
                mImageView.setContact(item.thumbnailPath, PhotoImageView.DEFAULT_RES, true)
            }
        } else if (!TextUtils.isEmpty(item.path)) {
            if (mImageView != null) {
                mImageView.setImage(item.path, PhotoImageView.DEFAULT_RES, true, true, null)
            }
        } else if (item.fileInfo != null) {
            // Tagging with the fileId lets ThumbLoadCallback drop a thumbnail that arrives after
            // this view was bound to another file.
            mImageView?.tag = item.fileInfo?.fileId
            // A cached thumbnail comes back at once; otherwise ThumbLoadCallback sets it when
            // loading finishes.
            val thum = MessageImageCache.getInstance().getFtnThumbDrawable(item.fileInfo?.fileId, "256*256", ThumbLoadCallback(mImageView))
            if (thum != null && mImageView != null) {
                mImageView.setImageDrawable(thum)
            }
            // Both branches then start a fileId-based load on the same view, which can replace the
            // cached thumbnail set just above.
            if (item.isAddButton) {
                mImageView?.setImageThumbByFileId(DrawableIds.default_thumb, item.fileInfo?.fileId, "256*256")
            } else {
                // fileSize must be non-null here because of the !!; md5 is passed as bytes from
                // StringUtil3.toBytes.
                mImageView?.setImageByFileId(item.fileInfo?.fileId, (0 + (item.fileInfo?.fileSize?.toInt()!!)).toLong(), item.fileInfo?.encryptKey, 3, null, null, null, StringUtil3.toBytes(item.fileInfo?.md5))
            }
        }
        // The cast requires the item view to carry RecyclerView layout params.
        val params = holder.itemView?.layoutParams as RecyclerView.LayoutParams
        if (item.isVideo) {
            // Video cells are 170x226 dp when isEnabled and 226x170 dp otherwise; photo cells are
            // always 98x98 dp.
            params.width = WwUtil.dip2px(if (item.isEnabled) 170f else 226f)
            params.height = WwUtil.dip2px(if (item.isEnabled) 226f else 170f)
        } else {
            params.width = WwUtil.dip2px(98f)
            params.height = WwUtil.dip2px(98f)
        }
        holder.itemView?.setLayoutParams(params)
        // Image taps call onPicClick with false; delete taps leave edit mode first and pass true.
        mImageView?.setOnClickListener(PicViewClickListener(this))
        mDelView?.setOnClickListener(PicEditClickListener(this))
    }

    override fun getViewType(): Int {
        // Always 1, the single view type this adapter creates holders for.
        return 1
    }
}
