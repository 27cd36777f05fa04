/*
 * When the edit cover is tapped, clears the activity's isVideo flag, then opens the adapter's item
 * with the edit flag true.
 */
package com.tencent.wework.customerservice.controller

import android.view.View

//编辑按钮的点击监听
class PhotoEditClickListener(private val photoAdapter: PhotoAdapter) : View.OnClickListener {
    override fun onClick(view: View?) {
        photoAdapter.activity.isVideo = false
        ProductAlbumCreateAndEditActivity.openPicItem(photoAdapter.activity, photoAdapter.item, true)
    }
}
