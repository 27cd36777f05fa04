/*
 * A disk Flutter activity variant with no splash screen and a transparent top bar; event handling
 * is simply inherited from QyDiskFlutterActivity.
 */
package com.tencent.wework.qydisk.flutter.activity

import com.tencent.wework.common.utils.WwUtil
import unnamed.ItemHolder

class QyDiskTransparentFlutterActivity : QyDiskFlutterActivity() {
    override fun getShouldShowSplashScreen(): Boolean = false

    override fun getTopBarBackgroundColor(): Int = WwUtil.getColor(android.R.color.transparent)

    override fun onTPFEvent(event: ItemHolder) {
        super.onTPFEvent(event)
    }
}
