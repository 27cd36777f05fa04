/*
 * A list-style variant of the enterprise app feature web item. It inflates its layout into itself
 * and resolves the title and web children by id on every access. The windscreen view is looked up
 * through a lazily created id-to-view cache. initView runs the base setup and then puts the title
 * into non-grid mode.
 */
package com.tencent.wework.setting.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import java.util.HashMap

import unnamed.IdRes2
import unnamed.LayoutIds5

class EnterpriseAppFeatureWebListItemView : EnterpriseAppFeatureWebBaseItemView {

  @JvmField
  var viewCache : HashMap<Int, View?>? = null

  /**
   * Calls findViewById only when the cache has no view for the id. A null result is stored too,
   * but get returns null for it, so the lookup repeats on later calls.
   */
  fun findCachedView(id: Int) : View? {
    if (viewCache == null) {
      viewCache = HashMap()
    }

    var view = viewCache!!.get(id)
    if (view == null) {
      view = findViewById(id)
      viewCache!!.put(id, view)
    }

    return view
  }

  constructor(context: Context?) : super(context) {}
  constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}

  override fun initLayout(inflater: LayoutInflater?): View {
    // Passing this as the root attaches the inflated layout to this view. The !! throws if no
    // inflater is given.
    return inflater!!.inflate(LayoutIds5.featureWebListWarp, this)
  }

  override val titleViewItem: EnterpriseAppFeatureTitleItem
    get() = findViewById(IdRes2.featureTitle)

  override val webItem: EnterpriseAppFeatureWebItem
    get() = findViewById(IdRes2.featureWeb)

  override val webWindscreen: View
    get() = findCachedView(IdRes2.featureWebWindscreen) as View

  override fun initView() {
    // The base setup runs first, so the non-grid title setting is applied after it.
    super.initView()
    titleViewItem.setIsGrid(false)
  }
}
