/*
 * Binds an app's feature card, made of a title row and a list of text entries, and forwards taps
 * on either to a ListActionListener. setData puts the app's id, logo and name on the title. When
 * the id changes, it first drops the list style and shows a placeholder list. setCustomData fills
 * the list only when its app id matches the one setData stored and its type is 3, so setData must
 * come first for that app. A tapped list entry is looked up in the stored style, and its path or
 * jump URL is reported depending on mIsWeixinApp.
 */
package com.tencent.wework.setting.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.WwOpenapi
import unnamed.DrawableRes
import unnamed.Logger
import unnamed.StringUtil

abstract class EnterpriseAppFeatureListBaseItemView : EnterpriseAppFeatureBaseItemView {

    /**
     * Style from the last matching custom data. It is read on list taps to find the entry's target
     * and reset to null when the bound app changes.
     */
    private var listStyle: WwOpenapi.UserCorpAppCustomListStyle? = null

    /**
     * Subclasses return the children of their own layout. The code here calls these on every use
     * instead of caching the result.
     */
    abstract fun getTitleViewItem(): EnterpriseAppFeatureTitleItem
    abstract fun getListItem(): EnterpriseAppFeatureListItem

    private var buttonClickListener: ListActionListener? = null


    /**
     * Edit and hide state are shown only on the title row; the list is left unchanged.
     */
    override fun applyEditMode() {
        getTitleViewItem().setEditMode(mIsEdit, mIsHide)
    }

    override fun initView() {
        super.initView()
        getTitleViewItem().setOnClickListener {
            this.buttonClickListener?.onTitleClick()
        }

        getListItem().setButtoClickListener(object : EnterpriseAppFeatureListItem.OnItemClickListener {
            // str is ignored because the target comes from listStyle by index. Before any matching
            // custom data arrives, listStyle and therefore item are null.
            override fun onItemClick(str: String?, index: Int) {
                val item = listStyle?.items?.get(index)
                buttonClickListener?.onItemClick(StringUtil.utf8String(if (mIsWeixinApp) item?.path else item?.jumpUrl), index)
            }

        })

    }

    constructor(context: Context?) : super(context)
    constructor(
        context: Context?,
        attrs: AttributeSet?
    ) : super(context, attrs)

    fun setButtonClickListener(listener: ListActionListener?) {
        buttonClickListener = listener
    }

    override fun setCustomData(customData: WwOpenapi.UserCorpAppCustomInfo?) {
        if (customData == null) {
            return
        }

        val openId = customData.appOpenId
        val type = customData.type
        Logger.log(TAG, "setCustomData", openId, type)

        // type 3 carries the list style in userList
        if (mAppOpenId == openId && type == 3) {
            listStyle = customData.userList
            // Each item's itemContent becomes one title, in item order, so list positions match
            // the indices used when looking up an item on click.
            getListItem().setData(
                listStyle?.items?.let { list ->
                    val titles: MutableList<String> = mutableListOf()
                    list.mapTo(titles) { StringUtil.utf8String(it.itemContent) }
                    titles
                }
            )
            // Once content is present, this replaces the placeholder background that setData shows
            // after an app change.
            getListItem().setBackground(WwUtil.getDrawable(DrawableRes.feature_list_bg))
        }
    }

    override fun setData(detail: WwOpenapi.WSNewCorpAppDetail?, isSupportSmallImage: Boolean) {
        detail?.let {
            // An mAppOpenId of 0 means no app is bound yet. When the bound app changes, old titles
            // and list style are cleared and a placeholder background shows until matching custom
            // data arrives.
            if (mAppOpenId != it.appOpenId) {
                listStyle = null
                getListItem().clearTitles()
                getListItem().setBackground(WwUtil.getDrawable(DrawableRes.feature_list_placeholder_bg))
            }

            // Stored after the comparison above so the next call can detect an app change.
            // setCustomData also matches incoming data against this value.
            mAppOpenId = it.appOpenId
            val logoUrl = StringUtil.utf8String(it.imgid)
            val title = StringUtil.utf8String(it.name)

            getTitleViewItem().setData(logoUrl, title, isSupportSmallImage)
            getTitleViewItem().setMiniAppIconVisible(mIsWeixinApp)
        }
    }

    override fun setEditItemClickListener(listener: OnClickListener?, position: Int) {
        getTitleViewItem().setEditClickListener(listener, position)
    }

    /**
     * onItemClick's first argument is the entry's path or jump URL as chosen in initView; index is
     * its list position.
     */
    interface ListActionListener {
        fun onTitleClick()
        fun onItemClick(json: String?, index: Int)
    }

    companion object {
        const val TAG = "EnterpriseAppFeatureListBaseItemView"
    }
}
