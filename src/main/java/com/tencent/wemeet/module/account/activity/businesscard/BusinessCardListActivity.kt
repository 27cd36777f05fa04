/*
 * Shows the business card list layout. The header's left button finishes the activity rather than
 * using the header's default action.
 */
package com.tencent.wemeet.module.account.activity.businesscard

import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.HeaderView
import unnamed.LayoutIds
import unnamed.ViewIds

/**
 * 名片列表页
 */
class BusinessCardListActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return LayoutIds.activity_business_card_list
    }

    override fun initView() {
        super.initView()
        findViewById<HeaderView>(ViewIds.business_card_list_header_view).setLeftClickListener { finish() }
    }
}
