/*
 * Shows a screen for users who lack notification permission. Its only action is a button that
 * opens the administrator selection list through FriendsProvider, so the user can reach an admin.
 */
package com.tencent.wework.edutrain.notification.contronller

import android.content.Context
import android.content.Intent
import android.widget.Button
import com.tencent.wework.common.controller.CommonActivity
import com.tencent.wework.common.utils.WwUtil
import unnamed.FriendsProvider
import unnamed.IdRes
import unnamed.LayoutRes
import unnamed.StringRes

class EduTrainNotificationNoPermissionActivity : CommonActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent =
                Intent(context, EduTrainNotificationNoPermissionActivity::class.java)
            WwUtil.startActivity(context, intent)
        }

    }

    public override fun logTag(): String {
        return "EduTrainNotificationNoPermissionActivity"
    }

    public override fun baseContentLayout(): Int {
        return LayoutRes.edu_train_notification_no_permission
    }

    public override fun initView() {
        super.initView()

        // Unlike the main screens, setDefaultStyle is given only the title here.
        this.getTopBar().setDefaultStyle(WwUtil.getString(StringRes.edu_train_notification_title))
        // Each tap opens the admin list afresh through FriendsProvider, passing fixed arguments;
        // the activity keeps no state between taps.
        findViewById<Button>(IdRes.contact_admin_button).setOnClickListener {
            FriendsProvider.get().openSelectAdminList(this, 3, "")
        }
    }
}
