/*
 * Base for web-preview feature cards. It binds the app's title row and forwards taps on the title
 * and on the preview area to a WebItemActionListener. setData must run before setCustomData,
 * because the custom info is kept only when its app open id matches the one setData stored.
 * Subclasses supply the title row, the preview cover and the web view.
 */
package com.tencent.wework.setting.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.tencent.wework.foundation.model.pb.WwOpenapi
import unnamed.Logger
import unnamed.StringUtil

abstract class EnterpriseAppFeatureWebBaseItemView: EnterpriseAppFeatureBaseItemView {

    private var actionListener: WebItemActionListener? = null
    private var webViewStyle: WwOpenapi.UserCorpAppCustomWebviewStyle? = null

    constructor(context: Context?): super(context)
    constructor(context: Context?, attrs: AttributeSet?): super(context, attrs)

    override fun initView() {
        super.initView()
        titleViewItem.setOnClickListener {
            actionListener?.onTitleClick()
        }
        // Passes the stored path for WeChat apps and the jump URL for other apps. webViewStyle
        // stays null until a matching setCustomData call.
        webWindscreen.setOnClickListener {
            actionListener?.onUrlClick(StringUtil.utf8String(if (mIsWeixinApp) {
                webViewStyle?.path
            } else {
                webViewStyle?.jumpUrl
            }) )
        }
    }

    override fun setData(detail: WwOpenapi.WSNewCorpAppDetail?, isSupportSmallImage: Boolean) {
        // A null detail leaves the previous app id and title untouched.
        if (detail == null) return
        this.mAppOpenId = detail.appOpenId
        titleViewItem.setData(StringUtil.utf8String(detail.imgid), StringUtil.utf8String(detail.name), isSupportSmallImage)
        titleViewItem.setMiniAppIconVisible(mIsWeixinApp)
    }

    override fun setCustomData(customData: WwOpenapi.UserCorpAppCustomInfo?) {
        if (customData == null) return
        val appOpenId = customData.appOpenId
        val type = customData.type
        Logger.log(TAG, "setCustomData", appOpenId, type)
        // Only custom info of type 4 for this same app is kept. Any other input leaves the
        // previous style in place.
        if (this.mAppOpenId == appOpenId && type == 4) {
            this.webViewStyle = customData.userWebView
        }
    }

    /**
     * Passes the inherited edit and hide flags to the title row, which shows them according to its
     * grid setting.
     */
    override fun applyEditMode() {
        titleViewItem.setEditMode(mIsEdit, mIsHide)
    }

    override fun setEditItemClickListener(listener: View.OnClickListener?, index: Int) {
        titleViewItem.setEditClickListener(listener, index)
    }

    fun setButtonClickListener(listener: WebItemActionListener?) {
        this.actionListener = listener
    }

    abstract val titleViewItem: EnterpriseAppFeatureTitleItem

    abstract val webWindscreen: View

    abstract val webItem: EnterpriseAppFeatureWebItem

    interface WebItemActionListener {
        fun onTitleClick()

        fun onUrlClick(url: String?)
    }
    companion object {
        const val TAG = "EnterpriseAppFeatureListBaseItemView"
    }
}
