/*
 * Shows a checkable list of membership options in a settings sub-screen whose title comes from a
 * string resource. The view model pushes the rows through property 250200, and updateAllItems
 * hands them to onConvertItem one map at a time. Each row becomes an item with its content text,
 * its checked flag and the whole row map as its value. Tapping a row sends a Variant to the view
 * model through handle(0, …), and the back button is forwarded to the registered Callback.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.settings

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import unnamed.NotificationStrings

/**
 * 成员身份菜单的设置子界面。
 *
 * 数据来源为 VMProperty 250200 的 Variant.List，元素类型如下：
 * [{"content": string; "checked": boolean}]
 */
class MembershipMenuView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, style: Int = 0) :
    BaseSettingView<Any>(ctx, attrs, style),
    MVVMView<StatefulViewModel> {

    /**
     * Stays null until setCallBack is called, so back taps before that do nothing because of the
     * safe call.
     */
    private var mCallBack: Callback? = null

    init {
        getTitleTextView().text = context.getString(NotificationStrings.membershipMenuTitle)
        getLeftBackButton().setOnClickListener {
            mCallBack?.onBack()
        }
    }

    override val viewModelType: Int
        get() {
            return 94
        }

    override fun onConvertItem(data: Variant.Map): ItemOption<Any> {
        val text = data.getString("content")
        val checked = data.getBoolean("checked")
        // The whole row map, not just one field, is stored as the item's value.
        val value = data.variant

        return ItemOption(text, value, checked)
    }

    override fun onItemClick(param: Variant) {
        (this.getViewModel()).handle(0, param)
    }

    fun setCallBack(callback: Callback) {
        mCallBack = callback
    }

    @VMProperty(250200)
    fun updateMemberShipList(value: Variant.List) {
        updateAllItems(value)
    }

    fun setCloseListener(l: View.OnClickListener?) {}

    interface Callback {
        fun onBack()
    }
}
