/*
 * A floating screen where the user types a web address and confirms it from the top bar. When the
 * typed text passes WwUtil.isWebUrl, it is returned to the calling activity in a result intent
 * under INTENT_WEBSITE_URL with RESULT_OK, and the screen closes. When the text fails that check,
 * a toast is shown and the screen stays open for correction. Another top bar button closes the
 * screen without setting a result.
 */
package com.tencent.wework.customerservice.spam.selection

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.tencent.wework.common.controller.CommonFloatActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView
import unnamed.R
import unnamed.ToastUtil2

class WebsiteSelectionActivity : CommonFloatActivity(), TopBarView.OnButtonClickListener {

    companion object {

        /**
         * The extra key the caller reads the chosen address from in the result intent.
         */
        private const val INTENT_WEBSITE_URL = "intent_website_url"

        private const val REQUEST_CODE_SELECTION = 4096
    }

    override fun getDecorationLayoutId(): Int {
        return R.layout.activity_website_selection
    }

    override fun initView() {
        super.initView()
        findViewById<TopBarView>(R.id.top_bar).setDefaultStyle(
            WwUtil.getString(R.string.spam_web_url_add_web_page),
            WwUtil.getString(R.string.spam_web_url_confirm)
        )
        findViewById<TopBarView>(R.id.top_bar).setOnButtonClickedListener(this)
    }

    override fun onPause() {
        // Hides the keyboard before the screen pauses, so it does not stay up over whatever screen
        // comes next.
        WwUtil.hideSoftInput(this)
        super.onPause()
    }

    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        when (buttonID) {
            128 -> {
                // A null editable becomes an empty string, so the check below always gets a
                // non-null value.
                val url = (findViewById<EditText>(R.id.view_text_input).text?.toString()) ?: ""
                if (!WwUtil.isWebUrl(url)) {
                    ToastUtil2.show(R.string.spam_web_url_invalid, 0)
                    // Returning here keeps the screen open with the invalid text still in the
                    // field.
                    return
                }
                val intent = Intent()
                intent.putExtra(INTENT_WEBSITE_URL, url)
                setResult(Activity.RESULT_OK, intent)
                finish()

            }
            // Finishing without setResult leaves the activity's default RESULT_CANCELED, so the
            // caller receives no address.
            1 -> {
                finish()
            }
        }
    }
}
