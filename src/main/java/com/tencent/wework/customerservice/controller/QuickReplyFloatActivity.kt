/*
 * Hosts a fragment whose class name travels in the launch intent under "fragment_class". start
 * launches for a result only when the request code is non-negative and the context is an Activity.
 */
package com.tencent.wework.customerservice.controller

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.tencent.wework.common.list.BaseContentActivity

class QuickReplyFloatActivity : BaseContentActivity() {

    companion object {
        fun createIntent(context: Context, fragmentClass: String, extra: (Intent)-> Any?): Intent {
            val intent = Intent(context, QuickReplyFloatActivity::class.java)
            intent.putExtra("fragment_class", fragmentClass)
            // The lambda only edits the intent before it is returned, and its own return value is
            // ignored.
            extra(intent)
            return intent
        }

        fun start(context: Context, fragmentClass: String, requestCode: Int, extra: (Intent)-> Any?) {
            if (requestCode > -1 && context is Activity) context.startActivityForResult(createIntent(context, fragmentClass, extra), requestCode)
            else context.startActivity(createIntent(context, fragmentClass, extra))
        }
    }
}
