/*
 * Hosts a tools-panel fragment in a screen. initData creates the fragment, initLayout sets the
 * content view, and initView shows the fragment with the activity's intent; initView needs
 * initData to have run first.
 */
package com.tencent.wework.enterprisecustomerservice

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.tencent.wework.common.controller.SuperActivity
import unnamed.ItemHolder
import unnamed.LayoutRes8
import unnamed.TpfEventHandler2

class EnterpriseCustomerServiceServerMessageListToolsPanelActivity :SuperActivity(), TpfEventHandler2 {

    private lateinit var mFragment :EnterpriseCustomerServiceServerMessageListToolsPanelFragment


    companion object{
        const val TAG = "EnterpriseCustomerServiceServerMessageListToolsPanelActivity"

    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        // Without this, the lateinit access in initView throws
        // UninitializedPropertyAccessException.
        mFragment =EnterpriseCustomerServiceServerMessageListToolsPanelFragment()
    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(LayoutRes8.toolsPanelActivityLayout)
        return super.initLayout(inflater)
    }

    override fun initView() {
        // Passes the launching intent so the fragment receives its extras.
        changeToFragment(mFragment, intent)
        super.initView()
    }

    override fun onTPFEvent(event: ItemHolder?) {
        // The qualifier picks the TpfEventHandler2 default rather than any SuperActivity version.
        super<TpfEventHandler2>.onTPFEvent(event)
    }
}
