/*
 * Activity-result callback whose body is empty, so any result it receives is discarded.
 */
package com.tencent.wework.common.web.zipApp

import android.content.Intent
import unnamed.WidgetStarter

/**
 * 空的实现
 */
class EmptyActivityResultListener : WidgetStarter.OnActivityResultListener {
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

}
