/*
 * When the picture is tapped, opens the adapter's current item from the album activity with the
 * edit flag false.
 */
package com.tencent.wework.customerservice.controller

import android.view.View

//图片点击监听
class PhotoClickListener(private val photoAdapter: PhotoAdapter) : View.OnClickListener {
    override fun onClick(view: View?) {
        ProductAlbumCreateAndEditActivity.openPicItem(photoAdapter.activity, photoAdapter.item, false)
    }
}
