/*
 * Shows one customer relation record as a list row with the customer's name and organisation
 * label, the following member and the transfer state. Each bind first fills the row from the user
 * cache, then asks for both users to be refreshed and fills it again when the callback arrives.
 * Filling the row can also trigger an organisation-info request that fills it once more. Row
 * clicks go to the listener given through setListener, and the two comparison methods let the list
 * decide when a row can be reused or must be redrawn.
 */
package com.tencent.wework.customerservice.workresignation.cells

import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.contact.views.CommonListAddItemView
import com.tencent.wework.foundation.model.pb.WwCustomer.CustomerRelationInfo
import com.tencent.weworklocal.foundation.callback.IGetCorpInfoListCallback
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.BaseUser
import com.tencent.weworklocal.foundation.model.User
import unnamed.AccountProvider
import unnamed.BaseCell
import unnamed.BrowserUtil
import unnamed.ColorRes9
import unnamed.ConversationManager2
import unnamed.EnterpriseMgrProvider
import unnamed.StringRes8
import unnamed.StringUtil3
import unnamed.ViewCacheHolder

class CustomerDistributedCell(
        data: CustomerData
) : BaseCell<CustomerDistributedCell.CustomerData>(data) {

    private var listener: CustomerDistributedCell.Listener? = null

    /**
     * Only the transfer status and the customer id are compared, so a changed remark or selected
     * flag alone does not count as new content; two null transfer statuses compare equal.
     */
    override fun areContentsTheSame(other: BaseCell<*>?): Boolean {
        if (other !is CustomerDistributedCell) {
            return false
        }

        return other.data.customerInfo.curTagInfo?.transferStatus?.status ==
                data.customerInfo.curTagInfo?.transferStatus?.status &&
                other.data.customerInfo.customerId == data.customerInfo.customerId
    }

    /**
     * A row is identified by customer id plus following member, so one customer followed by two
     * members yields two distinct rows; mismatched data types defer to the base comparison.
     */
    override fun areItemsTheSame(other: BaseCell<*>?): Boolean {
        if (other?.data?.javaClass != data.javaClass || other !is CustomerDistributedCell) {
            return super.areItemsTheSame(other)
        }

        return other.data.customerInfo.customerId == data.customerInfo.customerId
                && other.data.customerInfo.followVid == data.customerInfo.followVid
    }

    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        return ViewCacheHolder(CommonListAddItemView(parent.context))
    }

    /**
     * Binding from the cache first shows whatever is known at once; extraFunc runs on every pass,
     * including the one after the refresh.
     */
    fun loadUsersAndBind(
            viewHolder: ViewCacheHolder,
            extraFunc: (view: CommonListAddItemView) -> Unit
    ) {
        val view = viewHolder.itemView
        bindContent(view as? CommonListAddItemView, extraFunc)
        ConversationManager2.get().updateUsers(
                arrayListOf(data.customerInfo.customerId, data.customerInfo.followVid),
                UserSceneType(24, 0),
                object : IGetUserByIdCallback {
                    // The error code is not checked; the row is simply rebuilt from whatever the
                    // cache now holds.
                    override fun onResult(errorCode: Int, users: Array<out User>?) {
                        bindContent(viewHolder.itemView as? CommonListAddItemView, extraFunc)
                    }
                })
    }

    private fun bindContent(
            addItemView: CommonListAddItemView?,
            extraFunc: (view: CommonListAddItemView) -> Unit
    ) {
        val user = ConversationManager2.get().getUserAbstractFromCache(
                data.customerInfo.customerId)
        var corpNameStr: CharSequence = ""
        var corpColor = 0
        if (user != null) {
            // Customers with a WeChat id get the WeChat label; customers from another organisation
            // get that organisation's label; a corpId of 0 or the current account's own corpId
            // gets none.
            if (BaseUser.isWeixinXidUser(user.uid)) {
                corpNameStr = WwUtil.getString(StringRes8.sbc_at_append, WwUtil.getString(StringRes8.common_wechat))
                corpColor = WwUtil.getColor(ColorRes9.wechat_label)
            } else if (user.corpId > 0 && user.corpId != AccountProvider.get().corpId) {
                val corpName = EnterpriseMgrProvider.get().getMaskedCorpName(user.corpId, false, "")
                // With no cached organisation name, this pass leaves the label empty and asks for
                // the info, then rebinds with an empty extraFunc once it arrives.
                if (StringUtil3.isEmpty(corpName)) {
                    // 请求企业信息
                    EnterpriseMgrProvider.get().refreshCorpBriefInfoList(user.corpId,
                            object : IGetCorpInfoListCallback {
                                override fun onResult(errorCode: Int, corpInfo: ByteArray?) {
                                    bindContent(addItemView) {}
                                }
                            })
                } else {
                    corpNameStr = WwUtil.getString(StringRes8.sbc_at_append, corpName)
                }
                corpColor = WwUtil.getColor(ColorRes9.corp_label)
            }
            // For example, an external customer whose organisation name is still loading gets the
            // organisation colour at first, which is reset here so no coloured empty tag is drawn.
            if (corpNameStr.isEmpty()) {
                corpColor = 0
            }
            var nickName = ""
            // A remark set on the relation takes priority over the user's own display name.
            if (data.customerInfo.curTagInfo.customerRemark.isNotEmpty()) {
                nickName = data.customerInfo.curTagInfo.customerRemark.toUtf8String()
            } else if (user.user != null) {
                nickName = user.user.getDisplayName(
                        "", false, 0,
                        data.customerInfo.followVid == AccountProvider.get().currentVid, true) ?: ""
            }
            addItemView?.setMainText(nickName, corpNameStr, corpColor)
            addItemView?.setHeadPhotoImage(user.photoUrl)
        }
        // The follower line is set only when that member is already cached; otherwise it keeps its
        // earlier text.
        val followUser = ConversationManager2.get().getUserAbstractFromCache(
                data.customerInfo.followVid)
        if (followUser != null) {
            addItemView?.setLeftSubTv(WwUtil.getString(StringRes8.follow_user_format, followUser.displayName))
        }
        addItemView?.rightAddTextView?.setSingleLine(true)
        if (data.customerInfo.curTagInfo != null &&
                data.customerInfo.curTagInfo.transferStatus != null) {
            // Flag bit 1 with transfer status 0 and a positive transfer timestamp gets a 120 width
            // instead of 80; nothing is set when tag info or transfer status is null.
            if (WwUtil.hasFlag(data.customerInfo.relationFlag, 1L)
                    && data.customerInfo.curTagInfo.transferStatus.status == 0
                    && data.customerInfo.curTagInfo.transferStatus.transferTs > 0) {
                addItemView?.setMainTextRightTvMaxWidth(120f)
            } else {
                addItemView?.setMainTextRightTvMaxWidth(80f)
            }
        }
        addItemView?.setRightText(BrowserUtil.getTransferStateText(data.customerInfo))
        addItemView?.setRightAddedMode()
        addItemView?.setRightDetailIconVisible(false)
        // With no listener set, clicks do nothing.
        addItemView?.setOnClickListener { listener?.onItemClick(data, it) }
        addItemView?.let { extraFunc.invoke(it) }
    }

    fun setListener(listener: CustomerDistributedCell.Listener) {
        this.listener = listener
    }

    /**
     * Equality covers all three fields, including selected, unlike the cell's content check.
     */
    class CustomerData(val customerInfo: CustomerRelationInfo, val status: Int,
            var selected: Boolean) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other is CustomerData) {
                if (customerInfo != other.customerInfo || status != other.status
                        || selected != other.selected) {
                    return false
                }
                return true
            }
            return false
        }

        override fun hashCode(): Int {
            var result = customerInfo.hashCode()
            // Uses the usual multiply-by-31 scheme over the same fields equals compares, so equal
            // items hash the same.
            result = 31 * result + status
            result = 31 * result + if (selected) 1 else 0
            return result
        }

        override fun toString(): String {
            return "CustomerDataItem(customerInfo=$customerInfo, status=$status, mIsSelected=$selected)"
        }
    }

    interface Listener {
        fun onItemClick(data: CustomerData, view: View)
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        // A normal bind passes a no-op extra step.
        loadUsersAndBind(viewHolder) {}
    }
}
