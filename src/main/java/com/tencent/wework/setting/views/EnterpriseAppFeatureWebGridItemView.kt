/*
 * Grid-style web card. It inflates its own layout and puts the title row in grid mode, so the edit
 * state shows as an icon swap.
 */
package com.tencent.wework.setting.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import unnamed.IdRes
import unnamed.LayoutIds

class EnterpriseAppFeatureWebGridItemView : EnterpriseAppFeatureWebBaseItemView  {

    constructor(context: Context?): super(context)
    constructor(context: Context?, attrs: AttributeSet?): super(context, attrs)

    override fun initView() {
        super.initView()
        titleViewItem.setIsGrid(true)
    }

    override fun initLayout(inflater: LayoutInflater?): View {
        return inflater!!.inflate(LayoutIds.feature_web_grid_warp, this)
    }

    /**
     * Each getter looks the child up by id on every access; none of them keeps the view.
     */
    override val titleViewItem: EnterpriseAppFeatureTitleItem
        get() = findViewById(IdRes.feature_title)

    override val webItem: EnterpriseAppFeatureWebItem
        get() = findViewById(IdRes.feature_web)

    override val webWindscreen: View
        get() = findViewById(IdRes.web_windscreen)
}
