/*
 * List row for one migration QR code. initView sizes the row to full width and a fixed 100dp
 * height, inflates its layout and sets the QR icon. setData then fills in the code's name and its
 * group and customer counts, and wires the send button to open the WeChat migration flow with that
 * code's ctcode.
 */
package com.tencent.wework.customerservice.customerMigration.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.foundation.model.pb.CustomerCgi
import unnamed.BaseStringUtil
import unnamed.BytesUtil
import unnamed.DrawableIds
import unnamed.LayoutIds
import unnamed.StringIds
import unnamed.ViewIds
import unnamed.WxMigrationHelper

/**
 * 客户迁移二维码条目
 */
class CustomerMigrationQrItemView : RelativeLayout {


    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        initView()
    }

    fun initView() {
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WwUtil.dip2px(100f))

        inflate(context, LayoutIds.customerMigrationQrItemView, this)

        val iconId = DrawableIds.qrcodeIcon
        findViewById<PhotoImageView>(ViewIds.qrIconImg).setImageResource(iconId)
    }

    /**
     * 设置二维码信息
     */
    fun setData(data: CustomerCgi.TransfeQrcodeInfo) {
        // 二维码名字
        findViewById<ConfigurableTextView>(ViewIds.nameTxt)
            .setText(BytesUtil.bytesToString(data.name))

        // 群数量及群内客户数
        findViewById<ConfigurableTextView>(ViewIds.dataTxt).setText(
            BaseStringUtil.format(StringIds.qrDataFormat, data.roomCnt, data.roomCustomerCnt))

        // 点击按钮，传入 ctcode
        findViewById<Button>(ViewIds.sendBtn).setOnClickListener() {
            // The listener captures the data from this call, so binding the row again replaces it
            // with the newer ctcode.
            WxMigrationHelper.openWxMigration(context, data.ctcode)
        }
    }
}
