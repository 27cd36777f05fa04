/*
 * Shows a checkable list of mute-on-join options in a settings sub-screen driven by the view
 * model. Rows arrive through property 240900 and are converted one map at a time into items with
 * content text, a checked flag and the full row map as the value. The title comes from property
 * 240901 instead of a fixed resource. Tapping a row forwards a Variant through handle(0, …), and
 * the back button calls the registered Callback.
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

/**
 * 入会静音的设置子界面。
 *
 * 数据来源为 VMProperty 240900 的 Variant.List，元素类型如下：
 * [{"content": string; "checked": boolean}]
 * 标题来源为 VMProperty 240901。
 */
class MuteOnJoinSelectView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, style: Int = 0) : BaseSettingView<Any>(ctx, attrs, style),
    MVVMView<StatefulViewModel> {

    /**
     * Null until setCallBack runs, so earlier back taps are ignored.
     */
    private var mCallBack: Callback? = null

    init {
        getLeftBackButton().setOnClickListener {
            mCallBack?.onBack()
        }
    }

    override val viewModelType: Int
        get() {
            return 193
        }

    override fun onConvertItem(data: Variant.Map): ItemOption<Any> {
        val text = data.getString("content")
        val checked = data.getBoolean("checked")
        val value = data.variant

        return ItemOption(text, value, checked)
    }

    override fun onItemClick(param: Variant) {
        (this.getViewModel()).handle(0, param)
    }

    fun setCallBack(callback: Callback) {
        mCallBack = callback
    }

    @VMProperty(240900)
    fun updateMuteOnJoinSettingsList(value: Variant.List) {
        updateAllItems(value)
    }

    /**
     * The init block sets no title, so the title text only changes when this property is
     * delivered.
     */
    @VMProperty(240901)
    fun updateSettingsTitle(title: String) {
        getTitleTextView().text = title
    }

    fun setCloseListener(l: View.OnClickListener?) {}

    interface Callback {
        fun onBack()
    }
}
