/*
 * Draws one customer as a selectable row in a ContactListItemView. Binding first draws from
 * whatever user data is cached, then asks ConversationManager2 to update the user. When that call
 * returns, the row is redrawn, and if the customer has labels a tag cache is built, with one more
 * redraw on success. Other-company customers whose company name is not yet known trigger a
 * company-info refresh and a further redraw. The data item's selection and disabled flags drive
 * the check and mask state, and taps go to the listener set through setOnActionListener.
 */
package com.tencent.wework.customerservice.workresignation.cells

import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.ContactListItemView
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.foundation.model.pb.WwUserLabelid
import com.tencent.weworklocal.foundation.callback.IGetCorpInfoListCallback
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.BaseUser
import com.tencent.weworklocal.foundation.model.User
import unnamed.AccountProvider
import unnamed.BaseCell
import unnamed.ColorRes9
import unnamed.ConversationManager2
import unnamed.CustomerTagManageHelper
import unnamed.DrawableRes7
import unnamed.EnterpriseMgrProvider
import unnamed.LabelLoadCallback
import unnamed.StringRes8
import unnamed.StringUtil3
import unnamed.ViewCacheHolder

open class CustomerSelectableCell(data: CustomerDataItem) : BaseCell<CustomerSelectableCell.CustomerDataItem>(data) {
    /**
     * Stays null until setOnActionListener is called; taps before then do nothing.
     */
    private var listener: OnCustomerActionListener? = null

    /**
     * Two cells count as the same item only when both data objects share a class, the other cell
     * is this type, and the customer ids match; every other case goes to the base rule.
     */
    override fun areItemsTheSame(other: BaseCell<*>?): Boolean {
        val dataClass: Class<out Any>? = other?.data?.javaClass
        val myClass: Class<out Any>? = data.javaClass
        if (dataClass != myClass) {
            return super.areItemsTheSame(other)
        }
        if (other !is CustomerSelectableCell) {
            return super.areItemsTheSame(other)
        }
        return data.customerInfo.customerId == other.data.customerInfo.customerId
    }

    override fun areContentsTheSame(other: BaseCell<*>?): Boolean {
        // Always false, so every diff pass redraws the row even when the customer is unchanged.
        return false
    }

    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        val view = ContactListItemView(parent.getContext())
        return ViewCacheHolder(view)
    }

    /**
     * extraFunc runs at the end of each refreshItemView, so it is applied again after each
     * asynchronous redraw started here.
     */
    fun bindWithExtra(viewHolder: ViewCacheHolder, extraFunc: (itemView: ContactListItemView) -> Unit) {
        val itemView = viewHolder.itemView as? ContactListItemView
        this.refreshItemView(itemView, extraFunc)
        // The callback keeps the view holder, so a late result redraws whatever view that holder
        // has at that time.
        ConversationManager2.getInstance().updateUsers(arrayListOf(data.customerInfo.customerId), UserSceneType(24, 0L), UserLoadCallback(viewHolder, extraFunc))
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        bindWithExtra(viewHolder, {})
    }

    fun setOnActionListener(listener: OnCustomerActionListener) {
        this.listener = listener
    }

    /**
     * As an inner class it reads the cell's current data when the result arrives, not a copy taken
     * at bind time.
     */
    private inner class UserLoadCallback(private val viewHolder: ViewCacheHolder, private val extraFunc: (itemView: ContactListItemView) -> Unit) : IGetUserByIdCallback {
        override fun onResult(resultCode: Int, users: Array<out User>?) {
            // The redraw ignores resultCode, so a failed load still redraws from the cache.
            this@CustomerSelectableCell.refreshItemView(viewHolder.itemView as? ContactListItemView, extraFunc)
            val labelList = collectLabels(data.customerInfo, data.useUserLabel)
            // With no labels there is nothing to cache, so no tag request is made.
            if (labelList.size <= 0) {
                return
            }

            CustomerTagManageHelper.getInstance().makeTagCacheAsync(labelList, LabelRefreshCallback())
        }

        inner class LabelRefreshCallback : LabelLoadCallback {
            override fun onLoaded(success: Boolean) {
                // On failure the tag line keeps the summary drawn by the previous refresh.
                if (success) {
                    this@CustomerSelectableCell.refreshItemView(viewHolder.itemView as? ContactListItemView, extraFunc)
                }
            }
        }
    }

    /**
     * The function passed as onBindViewHolder runs last, so it can override any setting made here.
     */
    fun refreshItemView(itemView: ContactListItemView?, onBindViewHolder: (itemView: ContactListItemView) -> Unit) {
        itemView?.setCheckable(isCheckable())
        itemView?.setHeader("")
        itemView?.setSelected(data.mIsSelected)

        // 设置item的姓名和详情
        var titleHint = ""
        var titleHintColor = 0
        // Without a cached abstract, the title, hint and photo are not touched and keep what the
        // reused view last showed.
        val userAbstract = ConversationManager2.getInstance().getUserAbstractFromCache(data.customerInfo.customerId)
        if (userAbstract != null) {
            if (BaseUser.isWeixinXidUser(userAbstract.uid)) {
                titleHint = WwUtil.getString(StringRes8.sbc_at_append, WwUtil.getString(StringRes8.common_wechat))
                titleHintColor = ColorRes9.wechat_hint_color
            } else if (userAbstract.corpId > 0L && userAbstract.corpId != AccountProvider.get().corpId) {
                // 其它企业的企业名依赖后台接口拉取，存在加载延时，先刷新数据，再重刷 item
                val corpName: String? = EnterpriseMgrProvider.get().getMaskedCorpName(userAbstract.corpId, false, "")
                // An empty name leaves the hint empty and requests the company list; that redraw
                // runs no extra function.
                if (StringUtil3.isEmpty(corpName)) {
                    EnterpriseMgrProvider.get().refreshCorpBriefInfoList(userAbstract.corpId, object : IGetCorpInfoListCallback {
                        override fun onResult(resultCode: Int, resultMsg: ByteArray?) {
                            this@CustomerSelectableCell.refreshItemView(itemView, {})
                        }
                    })
                } else {
                    titleHint = WwUtil.getString(StringRes8.sbc_at_append, corpName)
                }
                // The colour is set even when the name is missing, but the empty-hint check below
                // resets it to 0.
                titleHintColor = ColorRes9.corp_hint_color
            }
            if (titleHint.isEmpty()) {
                titleHintColor = 0
            }

            var alias = ""
            // A non-empty remark wins over the display name; the name is only used when the remark
            // has zero bytes.
            if (data.customerInfo.curTagInfo.customerRemark.size != 0) {
                alias = data.customerInfo.curTagInfo.customerRemark.toUtf8String()
            } else {
                val user = userAbstract.user
                if (user != null) {
                    // The fourth flag is true only when the customer's followVid equals the
                    // current account's vid.
                    alias = user.getDisplayName("", false, 0, data.customerInfo.followVid == AccountProvider.get().currentVid, true) ?: ""
                }
            }
            itemView?.setTitle(alias, titleHint, titleHintColor)

            // 设置 item 头像，使用User中取值
            itemView?.setPhotoImage(userAbstract.photoUrl, DrawableRes7.default_avatar)
        }

        // The bottom divider follows showsUserLabel, which is false unless a subclass overrides
        // it.
        itemView?.setBottomDividerVisible(showsUserLabel())

        // 设置标签列表
        val labelList = collectLabels(data.customerInfo, data.useUserLabel)
        val contactTags = CustomerTagManageHelper.getInstance().buildTagNameSummary(labelList, 15)
        // Both branches clear the subtitle; only the tag detail differs, null when the summary is
        // empty.
        if (contactTags.isEmpty()) {
            itemView?.setSubTitle(null)
            itemView?.setDetailForTag(null)
        } else {
            itemView?.setSubTitle(null)
            itemView?.setDetailForTag(contactTags)
        }

        // 设置右边图标
        itemView?.setRightIndicatorIcon(0)

        // 设置分割线
        itemView?.setTopDividerVisible(showDivider())
        itemView?.setDividerLeftMargin(WwUtil.dip2px(52.0f))

        // 设置 item 点击事件
        itemView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The listener is read at tap time, so one set after binding is still used.
                listener?.onItemClick(data, view)
            }
        })

        // A disabled customer is only masked here; the tap listeners stay attached.
        itemView?.setMaskViewVisibility(data.isDisabled)

        itemView?.setRightIndicatorIcon(DrawableRes7.right_indicator)
        itemView?.setRightIconClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                listener?.onRightIconClick(data, view)
            }
        })

        itemView?.setDetailTags(true, WwUtil.dip2px(8.0f))
        if (itemView != null) {
            onBindViewHolder(itemView)
        }
    }

    open fun showDivider(): Boolean {
        return true
    }

    open fun showsUserLabel(): Boolean {
        return false
    }

    open fun isCheckable(): Boolean {
        return true
    }

    /**
     * mIsSelected is the only mutable field, and each refresh reads it to set the checked state.
     */
    data class CustomerDataItem(
        val customerInfo: WwCustomer.CustomerRelationInfo,
        val status: Int,
        var mIsSelected: Boolean,
        val isDisabled: Boolean,
        val useUserLabel: Boolean = true,
    )


    interface OnCustomerActionListener {
        fun onItemClick(data: CustomerDataItem, view: View)
        fun onRightIconClick(data: CustomerDataItem, view: View)
    }


    companion object {
        @JvmStatic
        fun collectLabels(customerRelationInfo: WwCustomer.CustomerRelationInfo, considerUserLabel: Boolean = true): ArrayList<WwUserLabelid.ContactCustomerLabelId> {
            val user = ConversationManager2.getInstance().getUserAbstractFromCache(customerRelationInfo.customerId)
            val labelList = ArrayList<WwUserLabelid.ContactCustomerLabelId>()
            if (considerUserLabel && user != null) {
                user.user?.info?.extras?.labelIds?.let {
                    labelList.addAll(it)
                }
            }
            customerRelationInfo.curTagInfo?.labelId?.let {
                labelList.addAll(it)
            }
            return labelList
        }
    }
}
