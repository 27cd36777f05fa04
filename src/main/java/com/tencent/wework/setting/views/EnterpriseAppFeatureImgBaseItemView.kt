/*
 * Shared behavior for feature items made of a title and one image. Subclasses supply the two views
 * and the layout. initView sends title and image taps to a single ItemActionListener. setData
 * records the app open id and fills the title. setCustomData then shows the first custom image,
 * but only for the same app id and type 2. The last image URL loaded is kept so the same URL is
 * not set on the image view twice.
 */
package com.tencent.wework.setting.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.foundation.model.pb.WwOpenapi
import unnamed.Logger2
import unnamed.Logger7
import unnamed.StringUtil

abstract class EnterpriseAppFeatureImgBaseItemView : EnterpriseAppFeatureBaseItemView {
    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    abstract val titleViewItem: EnterpriseAppFeatureTitleItem
    abstract val imageViewItem: PhotoImageView

    private var imageItem: WwOpenapi.UserCorpAppCustomImageItem? = null
    private var clickListener: EnterpriseAppFeatureImgBaseItemView.ItemActionListener? = null
    /**
     * URL last passed to the image view; setCustomData compares against it to skip reloading.
     */
    private var currentImageUrl = ""

    override fun initView() {
        super.initView()

        titleViewItem.setOnClickListener {
            clickListener?.onTitleClick()
        }
        // The URL passed on depends on mIsWeixinApp at tap time: the image item's path for a
        // Weixin app, otherwise its jumpUrl.
        imageViewItem.setOnClickListener {
            clickListener?.onImageClick(
                if (mIsWeixinApp) {
                    StringUtil.utf8String(imageItem?.path)
                } else {
                    StringUtil.utf8String(imageItem?.jumpUrl)
                }
            )
        }
    }

    override fun setEditItemClickListener(listener: View.OnClickListener?, index: Int) {
        titleViewItem.setEditClickListener(listener, index)
    }

    fun setButtonClickListener(listener: EnterpriseAppFeatureImgBaseItemView.ItemActionListener?) {
        this.clickListener = listener
    }

    override fun applyEditMode() {
        titleViewItem.setEditMode(mIsEdit, mIsHide)
    }

    /**
     * A null detail leaves the view and mAppOpenId untouched; the id stored here decides whether
     * later custom data is accepted.
     */
    override fun setData(detail: WwOpenapi.WSNewCorpAppDetail?, isSupportSmallImage: Boolean) {
        if (detail == null) {
            return
        }
        mAppOpenId = detail.appOpenId

        titleViewItem.setData(StringUtil.utf8String(detail.imgid), StringUtil.utf8String(detail.name), isSupportSmallImage)
        titleViewItem.setMiniAppIconVisible(mIsWeixinApp)
    }

    override fun setCustomData(customData: WwOpenapi.UserCorpAppCustomInfo?) {
        if (customData == null) {
            return
        }

        val openId = customData.appOpenId
        val type = customData.type
        Logger2.log(TAG, "setCustomData", openId, type)
        // Custom data is applied only if it belongs to the app set by setData and has type 2, so
        // setData must come first for a nonzero id.
        if (mAppOpenId == openId && type == 2) {
            val items = customData.userImage?.items
            // Only the first image is used, and imageItem is replaced before the URL check, so the
            // tap targets update even when the image is not reloaded.
            imageItem = if (items != null && items.isNotEmpty()) items[0] else null
            val loadUrl = StringUtil.utf8String(imageItem?.imageUrl)
            // For example, two calls with the same image URL load it once; the second returns
            // here.
            if (currentImageUrl == loadUrl) {
                Logger7.log(3, TAG, " setCustomData loadUrl is equals return , url is : $loadUrl .")
                return
            }
            Logger7.log(3, TAG, " setCustomData loadUrl is  : $loadUrl .")
            this.currentImageUrl = loadUrl
            imageViewItem.setImage(this.currentImageUrl)

        } else {
            Logger7.log(4, TAG, " setCustomData error, appOpenId  mAppOpenId/appOpenId : " + "$mAppOpenId/$openId" + " , type : $type")
        }
    }

    /**
     * Receiver for taps; onImageClick gets the path or jump URL chosen in initView.
     */
    interface ItemActionListener {
        fun onTitleClick()
        fun onImageClick(curUrl: String?)
    }

    companion object {
        const val TAG = "EnterpriseAppFeatureImgBaseItemView"
    }
}
