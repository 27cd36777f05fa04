/*
 * Activity whose layout comes from its constructor, ProxyLayouts.DEFAULT unless given, and is
 * returned through getLayoutId.
 */
package com.tencent.wemeet.module.proxy.activity

import com.tencent.wemeet.sdk.base.BaseActivity
import unnamed.ProxyLayouts

class NetworkProxyActivity(
        private val layoutId: Int = ProxyLayouts.DEFAULT
) : BaseActivity() {
    override fun getLayoutId(): Int = layoutId
}
