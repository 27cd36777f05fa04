/*
 * A static info page that shows a fixed wording string under a top bar with a back icon and an
 * empty title. It has no state, and the back action is the only way it reacts to input.
 */
package com.tencent.wework.setting.controller

import android.os.Bundle
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import unnamed.IdRes
import unnamed.LayoutRes
import unnamed.StringRes
import unnamed.setBackIconWithTitle

@Suppress("PrivatePropertyName", "PropertyName")
class ChatRecordSaveAboutActivity : SuperActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutRes.chat_record_save_about_activity)

        // The callback finishes the activity only when its second argument is 1. Every other value
        // is ignored.
        findViewById<TopBarView>(IdRes.topBarView).let { toolbar ->
            toolbar.setBackIconWithTitle(""){_, x ->
                if (x == 1) {
                    finish()
                }
            }
        }

        findViewById<ConfigurableTextView>(IdRes.wording).let{
            it.text = WwUtil.getString(StringRes.chat_record_save_about_wording)
        }
    }
}
