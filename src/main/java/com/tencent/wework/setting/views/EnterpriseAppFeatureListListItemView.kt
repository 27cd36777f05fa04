/*
 * List-style variant of the feature card. It inflates its own layout into this view and, after the
 * base setup, switches both the title row and the title list to non-grid mode.
 */
package com.tencent.wework.setting.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import unnamed.IdRes
import unnamed.LayoutIds

class EnterpriseAppFeatureListListItemView: EnterpriseAppFeatureListBaseItemView {

    constructor(context: Context?): super(context)
    constructor(context: Context?, attrs: AttributeSet?): super(context, attrs)

    override fun initLayout(inflater: LayoutInflater?): View {
        return inflater!!.inflate(LayoutIds.feature_list_list_warp, this)
    }

    override fun initView() {
        super.initView()
        getTitleViewItem().setIsGrid(false)
        getListItem().setIsGrid(false)
    }

    /**
     * Both getters look the child up by id on every call, so they only work after the layout is
     * inflated.
     */
    override fun getListItem(): EnterpriseAppFeatureListItem = findViewById(IdRes.feature_list)

    override fun getTitleViewItem(): EnterpriseAppFeatureTitleItem = findViewById(IdRes.feature_title)
}
