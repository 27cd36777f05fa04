/*
 * Shows a screen with a back button and a description view whose title comes from a string
 * resource and whose body is filled in later from an app detail fetched by a fixed app id. Tapping
 * top-bar button 1 closes the screen.
 */
package com.tencent.wework.customerservice.controller

import android.view.View
import com.tencent.wework.common.controller.CommonActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonDescriptionView
import com.tencent.wework.common.views.TopBarView
import unnamed.DrawableIds
import unnamed.LayoutIds
import unnamed.Logger
import unnamed.MessageManager
import unnamed.StringIds
import unnamed.StringUtil
import unnamed.ViewIds
import unnamed.WSNewCorpAppDetailCallback

class EnterpriseMassAssisAppInfoActivity : CommonActivity(),
        TopBarView.OnButtonClickListener {
    override fun baseContentLayout(): Int {
        return LayoutIds.enterprise_mass_assis_app_info
    }

    override fun logTag(): String {
        return "EnterpriseMassAssisAppInfoActivity"
    }

    override fun initView() {
        super.initView()
        topBar.setButton(1, DrawableIds.top_bar_back, 0)
        topBar.setOnButtonClickedListener(this)
        // The safe cast yields null if the view is not a CommonDescriptionView, and every later
        // use is null-safe, so the title and body are then skipped.
        val content = findViewById<View>(ViewIds.descriptionView) as? CommonDescriptionView
        content?.setTitle(WwUtil.getString(StringIds.enterprise_mass_assis_title))
        val corpAppListCallback = WSNewCorpAppDetailCallback { code, detail ->
            Logger.log(TAG, "onGetOneAppDetailList", code)
            // The result code is logged on every callback, but the body is set only on code 0 with
            // a non-null detail; otherwise it keeps its layout content.
            if (code == 0 && detail != null) {
                content?.setContent(StringUtil.toUtf8StringAlt(detail.desc))
            }
        }
        MessageManager.get().getOneCorpAppDetailByAppId(10167, corpAppListCallback)
    }

    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        when (buttonID) {
            1 -> finish()
        }
    }

    companion object
}
