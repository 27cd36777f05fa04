/*
 * Image view that shows a poster bitmap delivered by ProductAlbumSharePosterHelper, with an entry
 * animation each time a bitmap arrives.
 */
package com.tencent.wework.customerservice.views

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import unnamed.AnimIds
import unnamed.ProductAlbumSharePosterHelper

class ProductAlbumSharePosterItem : AppCompatImageView {
  constructor (context: Context) : super(context) {
    init()
  }
  
  constructor (context: Context, attr: AttributeSet?) : super(context, attr) {
    init()
  }
  
  constructor (context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    init()
  }
  
  fun init() {
  }
  
  fun setData(helper: ProductAlbumSharePosterHelper) {
    // CENTER_INSIDE scales the poster down to fit, never up, and centers it.
    this.scaleType = ImageView.ScaleType.CENTER_INSIDE
    // Each delivered bitmap replaces the previous one and attaches the poster_appear animation
    // again.
    helper.addBitmapListener {
      this.setImageBitmap(it)
      this.setAnimation(AnimationUtils.loadAnimation(context, AnimIds.poster_appear))
    }
  }
  
  
}
