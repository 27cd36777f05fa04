/*
 * A base view that shows an enterprise app's title and its custom key-value rows, and reports
 * clicks on them through ButtonClickListener. Subclasses supply the title item and the key-value
 * item. setData binds the app detail and records its open id. setCustomData then shows rows only
 * for that same id, so setData has to run first. On a row click, the clicked index is used to look
 * up the stored custom item, and either its path or its jump URL is forwarded.
 */
package com.tencent.wework.setting.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.tencent.wework.foundation.model.pb.WwOpenapi
import unnamed.Logger2
import unnamed.StringUtil3

// 自定义kv的view类型组件
abstract class EnterpriseAppFeatureKeyValueBaseItemView : EnterpriseAppFeatureBaseItemView {

    companion object {
        const val TAG = "EnterpriseAppFeatureKeyValueBaseItemView"
    }

    /**
     * While this is null, title and row clicks are dropped without any effect.
     */
    private var buttonClickListener: ButtonClickListener? = null

    abstract val keyValueItem: EnterpriseAppFeatureKeyValueItem

    abstract val titleViewItem: EnterpriseAppFeatureTitleItem

    /**
     * Holds the keyword style from the last accepted setCustomData call, and stays null until one
     * is accepted. Row clicks index into its items.
     */
    private var userKeyWordStyle: WwOpenapi.UserCorpAppCustomKeyWordStyle? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    fun setButtonClickListener(listener: ButtonClickListener?) {
        buttonClickListener = listener
    }

    override fun applyEditMode() {
        titleViewItem.setEditMode(mIsEdit, mIsHide)
    }

    override fun initView() {
        super.initView()
        titleViewItem.setOnClickListener {
            buttonClickListener?.onTitleClick()
        }
        keyValueItem.setButtoClickListener(object : EnterpriseAppFeatureKeyValueItem.ItemClickListener {
            override fun onItemClick(key: String?, value: String?, index: Int) {
                // The click index is used as-is on the stored items. If no custom data has been
                // accepted, the safe calls make wxItem null and a null target is converted.
                val wxItem = userKeyWordStyle?.items?.get(index)
                buttonClickListener?.onKeyValueClick(
                    key, StringUtil3.utf8String(if (mIsWeixinApp) {
                        wxItem?.path
                    } else {
                        wxItem?.jumpUrl
                    })
                )
            }
        })
        // Starts with no rows until setCustomData supplies some.
        keyValueItem.clearValueViews()
    }

    override fun setCustomData(customData: WwOpenapi.UserCorpAppCustomInfo?) {
        val data = customData ?: return
        val openIdTmp = data.appOpenId
        val typeTmp = data.type

        Logger2.d(TAG, "setCustomData", openIdTmp, typeTmp)
        // Only type 1 data for the app bound by setData is accepted. For example, before any
        // setData mAppOpenId is 0, so data with open id 42 is dropped.
        if (mAppOpenId != openIdTmp || typeTmp != 1) {
            return
        }
        userKeyWordStyle = data.userKeyWord
        // map keeps the item order, so row index i in the key-value item matches items[i] in the
        // click handler.
        val wrapData = userKeyWordStyle?.items?.map {
            Pair(StringUtil3.utf8String(it.key), StringUtil3.utf8String(it.value))
        }
        keyValueItem.setData(wrapData?.toMutableList())
    }

    override fun setData(detail: WwOpenapi.WSNewCorpAppDetail?, isSupportSmallImage: Boolean) {
        val notNullDetail = detail ?: return
        // An id of 0 means no detail has been bound yet, so any leftover rows are cleared before
        // the first app is shown.
        if (mAppOpenId == 0) {
            keyValueItem.clearValueViews()
        }
        this.mAppOpenId = notNullDetail.appOpenId
        val imageId = StringUtil3.utf8String(notNullDetail.imgid)
        val title = StringUtil3.utf8String(notNullDetail.name)
        titleViewItem.setData(imageId, title, isSupportSmallImage)
        titleViewItem.setMiniAppIconVisible(mIsWeixinApp)
    }

    override fun setEditItemClickListener(listenr: View.OnClickListener?, index: Int) {
        titleViewItem.setEditClickListener(listenr, index)
    }

    interface ButtonClickListener {
        fun onTitleClick()

        fun onKeyValueClick(key: String?, value: String?)
    }

}
