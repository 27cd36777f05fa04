/*
 * Stateless click listener, shared through one companion instance, that starts
 * CustomerMigrationNewQrActivity from the clicked view's context.
 */
package com.tencent.wework.customerservice.customerMigration.old.activity

import android.view.View
import com.tencent.wework.common.utils.WwUtil

class NewQrClickListener private constructor() : View.OnClickListener {
    override fun onClick(view: View) {
        WwUtil.startActivity(CustomerMigrationNewQrActivity.createIntent(view.context))
    }

    companion object {
        val instance = NewQrClickListener()
    }
}
