/*
 * Shows a fixed no-preview-permission notice for one file, whose name, passed in by createIntent,
 * appears on top-bar button 2. Nothing is fetched or sent: initView fills the texts from string
 * resources, and the page closes when top-bar button 1 is clicked.
 */
package com.tencent.wework.qydisk.controller

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView

import unnamed.LayoutRes3
import unnamed.ResourceIds5
import unnamed.StringRes3

class QyDiskNoPreviewPermissionActivity : SuperActivity(), TopBarView.OnButtonClickListener {

    private var filename = ""

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)

        // An absent extra turns into the text "null" through toString().
        filename = intent.getStringExtra("EXTRA_KEY_FILENAME").toString()
    }

    override fun initLayout(inflate: LayoutInflater?): View? {
        setContentView(LayoutRes3.activity_qydisk_no_preview_permission)
        return null
    }

    override fun initView() {
        super.initView()

        (findViewById(ResourceIds5.topbar_view) as TopBarView).setDefaultStyle(WwUtil.getString(StringRes3.common_title_apply_download_permission))
        (findViewById(ResourceIds5.topbar_view) as TopBarView).setOnButtonClickedListener(this)
        (findViewById(ResourceIds5.topbar_view) as TopBarView).setButton(2, -1, filename)

        (findViewById(ResourceIds5.fs_auth_apl_contact_name) as ConfigurableTextView).setText(WwUtil.getString(StringRes3.qydisk_no_preview_permission_title))
        (findViewById(ResourceIds5.fs_auth_apl_describe) as ConfigurableTextView).setText(WwUtil.getString(StringRes3.qydisk_no_preview_permission_tips))
    }

    override fun onTopBarViewButtonClicked(topbar: View?, buttonID: Int) {
        // Only button 1 finishes the page; other ids are ignored.
        if (buttonID == 1) {
            finish()
        }
    }

    companion object {

        private const val TAG = "QyDiskFileAuthApplyActivity"

        /**
         * Uses the same filename key string as the request page, and the filename is the only
         * extra this page reads.
         */
        @JvmStatic
        fun createIntent(context: Context, fileName: String): Intent {
            val intent = Intent(context, QyDiskNoPreviewPermissionActivity::class.java)

            intent.putExtra("EXTRA_KEY_FILENAME", fileName)

            return intent
        }
    }
}
