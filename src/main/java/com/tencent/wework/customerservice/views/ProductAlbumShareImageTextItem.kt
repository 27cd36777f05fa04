/*
 * Shows a product's description, price and image grid inside a scroll view, filled in from a
 * ProductAlbumSharePosterHelper. Each constructor inflates the layout into this view and hides the
 * content block. setData registers a listener that reveals the block and fills each child when the
 * helper reports album info. findCachedView memoizes the findViewById lookups that the listener
 * makes.
 */
package com.tencent.wework.customerservice.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ScrollView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.customerservice.controller.AutoGridImageListView
import unnamed.IdRes6
import unnamed.ProductAlbumSharePosterHelper
import unnamed.ResourceIds13
import unnamed.StringRes8
import unnamed.setGone
import unnamed.setVisible

class ProductAlbumShareImageTextItem : ScrollView {
  /**
   * Created on first lookup. A null result is stored but looked up again next time, because a
   * cached null reads the same as a miss.
   */
  private var viewCache: HashMap<Int, View?>? = null
  
  constructor (context: Context) : super(context) {
    initView()
  }
  
  constructor (context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
    initView()
  }
  
  constructor (context: Context, attributeSet: AttributeSet?, de: Int) : super(context, attributeSet, de) {
    initView()
  }
  
  fun initView() {
    // attachToRoot is true, so the layout's root becomes this ScrollView's single allowed child.
    LayoutInflater.from(context).inflate(ResourceIds13.product_album_share_image_text_item, this, true)
    // Stays hidden until the info listener fires, so empty fields are never shown.
    this.findCachedView(IdRes6.content_layout)?.setGone()
  }
  
  fun setData(shareHelper: ProductAlbumSharePosterHelper) {
    // Runs on each info report and overwrites all three children. The casts below throw if the
    // layout lacks these ids or has other view types.
    shareHelper.addInfoListener { albumInfo, imageTextInfo ->
      this.findCachedView(IdRes6.content_layout)?.setVisible()
      (this.findCachedView(IdRes6.product_desc) as ConfigurableTextView).apply {
        text = imageTextInfo.albumDetail.item.decription.toUtf8String()
      }
      
      (this.findCachedView(IdRes6.product_price) as ConfigurableTextView).apply {
        // For example, a price of 12.5 gives the prefix followed by "12.50".
        text = WwUtil.getString(StringRes8.price_prefix) + "%.2f".format(imageTextInfo.albumDetail.item.price)
      }
      
      (this.findCachedView(IdRes6.product_images) as AutoGridImageListView).setProductAlbumDetail(imageTextInfo.albumDetail)
    }
  }
  
  
  fun findCachedView(id: Int): View? {
    if (viewCache == null) {
      viewCache = HashMap()
    }
    var mView = viewCache!![id]
    if (mView == null) {
      mView = findViewById(id)
      viewCache!![id] = mView
    }
    
    return mView
  }
}
