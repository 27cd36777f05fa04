/*
 * Base for a feature item view that keeps the item's edit and hide flags, its app open id and a
 * flag for a Weixin app. Subclasses fill in the data setters and applyEditMode. setMode stores
 * both flags before calling applyEditMode, so the subclass reads the new values.
 */
package com.tencent.wework.setting.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.tencent.wework.common.views.BaseLinearLayout
import com.tencent.wework.foundation.model.pb.WwOpenapi

abstract class EnterpriseAppFeatureBaseItemView : BaseLinearLayout {
    var mIsHide = false
    var mIsEdit = false
    /**
     * Stays 0 until a subclass sets it from the app detail; subclasses compare it with the custom
     * data's id.
     */
    var mAppOpenId: Int = 0
    /**
     * Set only through setIsWeixinApp or directly; it does not refresh the view on its own.
     */
    var mIsWeixinApp: Boolean = false

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    abstract fun setData(detail: WwOpenapi.WSNewCorpAppDetail?, isSupportSmallImage: Boolean)

    abstract fun setCustomData(customData: WwOpenapi.UserCorpAppCustomInfo?)

    abstract fun setEditItemClickListener(listener: View.OnClickListener?, index: Int)

    fun setIsWeixinApp(isWeixinApp: Boolean) {
        mIsWeixinApp = isWeixinApp
    }

    fun setMode(isEdit: Boolean, isHide: Boolean) {
        this.mIsEdit = isEdit
        this.mIsHide = isHide
        applyEditMode()
    }

    abstract fun applyEditMode()
}
