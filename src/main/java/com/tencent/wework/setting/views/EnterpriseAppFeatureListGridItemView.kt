/*
 * Grid version of the list feature card. It inflates the grid list layout into itself and hands
 * its title and list children to the base class by id. After the base wiring in initView runs, it
 * puts both children into grid mode.
 */
package com.tencent.wework.setting.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import unnamed.IdRes
import unnamed.LayoutIds

class EnterpriseAppFeatureListGridItemView : EnterpriseAppFeatureListBaseItemView {
    constructor(context: Context?) : super(context)
    constructor(
        context: Context?,
        attrs: AttributeSet?
    ) : super(context, attrs)

    override fun initLayout(inflater: LayoutInflater?): View {
        return inflater!!.inflate(LayoutIds.enterprise_app_feature_list_grid_item_view, this)
    }

    override fun getTitleViewItem(): EnterpriseAppFeatureTitleItem {
        return findViewById(IdRes.feature_title)
    }

    override fun getListItem(): EnterpriseAppFeatureListItem {
        return findViewById(IdRes.feature_list)
    }

    override fun initView() {
        super.initView()

        getTitleViewItem().setIsGrid(true)
        // Both the title and the list get grid mode here, unlike the key-value grid card, which
        // sets it on the title only.
        getListItem().setIsGrid(true)
    }
}
