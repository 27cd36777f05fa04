/*
 * Shows a static information screen with a styled top bar, a title, a back button and one text
 * view filled from a string resource. Nothing is loaded or sent, and the only interaction is
 * button 1, which closes the screen.
 */
package com.tencent.wework.customerservice.customerMigration.old.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import unnamed.BaseStringUtil
import unnamed.ColorRes
import unnamed.DrawableRes
import unnamed.IdRes
import unnamed.ItemHolder
import unnamed.LayoutRes
import unnamed.StringRes

class CustomerMigrationDataActivity : SuperActivity(), TopBarView.OnButtonClickListener {

    override fun initLayout(layoutInflater: LayoutInflater?): View? {
        setContentView(LayoutRes.activity_customer_migration_data)
        return super.initLayout(layoutInflater)
    }

    fun initTopBar() {
        findViewById<TopBarView>(IdRes.topBarView).apply {
            setTitleColor(WwUtil.getColor(ColorRes.top_bar_title))
            setBackgroundColor(WwUtil.getColor(ColorRes.top_bar_background))
            // Button 1 gets the back drawable, which matches the ID handled in
            // `onTopBarViewButtonClicked`.
            setButton(1, DrawableRes.top_bar_back, 0)
            adjustSystemStatusBar(null, WwUtil.getColor(ColorRes.top_bar_background), null)
            setDefaultStyle(BaseStringUtil.getString(StringRes.customer_migration_data_title))
            setOnButtonClickedListener(this@CustomerMigrationDataActivity)
        }
        // This needs the layout from `initLayout` to be in place, because the text view is looked
        // up by ID.
        findViewById<ConfigurableTextView>(IdRes.mgWxNoun).text = BaseStringUtil.getString(StringRes.customer_migration_wx_noun)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The top bar setup runs after `super.onCreate`.
        initTopBar()
    }
    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        // Any button ID other than 1 does nothing.
        when (buttonID) {
            1 -> {
                finish()
            }
        }
    }

    override fun onTPFEvent(event: ItemHolder) {
        super.onTPFEvent(event)
    }

    companion object
}
