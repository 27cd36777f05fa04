/*
 * Binds one picture cell of the product album grid. Its PicItem is looked up once, at
 * construction, from the activity's picture list by position. bind first resets the reused view,
 * then picks a source in a fixed order: placeholder add icon, fileKey, local path, then fileInfo
 * thumbnail. It sizes the cell to 110 dp square and attaches listeners that open the item for
 * viewing or editing.
 */
package com.tencent.wework.customerservice.controller

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.PhotoImageView
import unnamed.DrawableIds
import unnamed.ItemViewHolder2
import unnamed.LayoutIds
import unnamed.ListItem3
import unnamed.Logger
import unnamed.MessageImageCache
import unnamed.ViewIds

//商品照片
class PhotoAdapter(val activity: ProductAlbumCreateAndEditActivity, private val position: Int) : ListItem3<Any>() {

    /**
     * Read once at construction; later changes to what getPics returns at this position are not
     * seen here.
     */
    var item: ProductAlbumCreateAndEditActivity.PicItem = ProductAlbumCreateAndEditActivity.getPics(activity)[position]

    override fun bind(holder: ItemViewHolder2?, previous: ListItem3<*>?, current: ListItem3<*>?, next: ListItem3<*>?) {
        val dragHolder = holder as ProductAlbumCreateAndEditActivity.DragViewHolder
        val itemView = holder.itemView
        val photoImageView = itemView?.findViewById<PhotoImageView>(ViewIds.product_album_pic)
        val editCover = itemView?.findViewById<View>(ViewIds.product_album_pic_edit)
        val videoCount = itemView?.findViewById<View>(ViewIds.product_album_video_flag)
        val star = itemView?.findViewById<View>(ViewIds.product_album_cover_flag)

        //判断当前条目是否是+号
        editCover?.visibility = if (item.isPlaceholder) View.GONE else View.VISIBLE
        //显示视频标志位
        videoCount?.visibility = if (item.isVideo) View.VISIBLE else View.GONE

        //只有第一个才显示
        star?.visibility = if (position == 0 && !item.isPlaceholder) View.VISIBLE else View.GONE
        // The view is cleared on every bind because cells are reused. The empty tag means a late
        // thumbnail callback for an earlier fileId won't match and won't set its image.
        photoImageView?.tag = ""
        photoImageView?.setImageDrawable(null)
        photoImageView?.setMaskType(3)
        // Drag and drop are on by default and turned off only for the placeholder, so the add cell
        // can't be moved or dropped onto.
        dragHolder.dropTarget = true
        dragHolder.dragEnabled = true

        if (item.isPlaceholder) {
            Logger.log(activity.getTag(), "onBindData 1")
            dragHolder.dropTarget = false
            dragHolder.dragEnabled = false
            photoImageView?.setImageResource(DrawableIds.product_album_add_pic)
        } else if (!TextUtils.isEmpty(item.fileKey)) {
            Logger.log(activity.getTag(), "onBindData 2")
            photoImageView?.setContact(item.fileKey, PhotoImageView.CONTACTS_RES, true)
        } else if (!TextUtils.isEmpty(item.path)) {
            Logger.log(activity.getTag(), "onBindData 4")
            photoImageView?.setImage(item.path, PhotoImageView.CONTACTS_RES, true, true, null)
        } else if (item.fileInfo != null) {
            Logger.log(activity.getTag(), "onBindData 3")
            val fileInfo = item.fileInfo
            // The tag is set to the fileId before the cache lookup, so ImageLoadCallback can check
            // that the view still shows this item when the thumbnail arrives.
            photoImageView?.tag = fileInfo?.fileId
            val bitmapFromCache = MessageImageCache.getInstance().getFtnThumbDrawable(item.fileInfo?.fileId, "256*256", ImageLoadCallback(photoImageView))
            // A non-null cached drawable is shown at once; otherwise the image is left to
            // ImageLoadCallback.
            if (bitmapFromCache != null) {
                photoImageView?.setImageDrawable(bitmapFromCache)
            }
        }

        // The cast throws if the item view lacks RecyclerView.LayoutParams. Every cell is forced
        // to 110 by 110 dp, whatever the inflated layout says.
        val layoutParams = dragHolder.itemView?.layoutParams as RecyclerView.LayoutParams
        layoutParams.width = WwUtil.dp2px(110f)
        layoutParams.height = WwUtil.dp2px(110f)
        dragHolder.itemView?.layoutParams = layoutParams

        //点击图片回调
        photoImageView?.setOnClickListener(PhotoClickListener(this))

        //点击编辑回调
        editCover?.setOnClickListener(PhotoEditClickListener(this))
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup?, viewType: Int): ItemViewHolder2 {
        // 初始化商品视图
        return ProductAlbumCreateAndEditActivity.DragViewHolder(LayoutInflater.from(activity).inflate(LayoutIds.product_album_pic_item, viewGroup, false), viewType)
    }


    override fun getItemType(): Int {
        // All cells share view type 1, so any DragViewHolder can be reused for any picture.
        return 1
    }
}
