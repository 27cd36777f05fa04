/*
 * Grid version of the key-value feature card. It inflates the grid layout into itself and exposes
 * the title and key-value children to the base class by id. After the base setup in initView runs,
 * it switches the title to grid mode.
 */
package com.tencent.wework.setting.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import unnamed.IdRes
import unnamed.LayoutIds

class EnterpriseAppFeatureKeyValueGridItemView : EnterpriseAppFeatureKeyValueBaseItemView {
    constructor(context: Context?) : super(context)
    constructor(
        context: Context?,
        attrs: AttributeSet?
    ) : super(context, attrs)

    override fun initLayout(inflater: LayoutInflater?): View {
        return inflater!!.inflate(LayoutIds.enterprise_app_feature_keyvalue_grid_item_view, this)
    }

    override val titleViewItem: EnterpriseAppFeatureTitleItem
        get() = findViewById(IdRes.feature_title)

    override val keyValueItem: EnterpriseAppFeatureKeyValueItem
        get() = findViewById(IdRes.feature_key_value)

    override fun initView() {
        super.initView()

        // This runs after super.initView(), so grid mode is applied on top of whatever state the
        // base setup leaves on the title.
        titleViewItem.setIsGrid(true)
    }
}
