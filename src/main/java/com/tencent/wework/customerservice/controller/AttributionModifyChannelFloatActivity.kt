/*
 * Shows a transparent floating screen with a top bar that closes it, an action button and a
 * sign-up tip text. Setup runs through the base class hooks: bindView looks up the tip and button
 * views, initData reads a Param from the launching intent, and initView builds the top bar and
 * then fills in the button and the tip. The tip text depends on a caller flag and on a per-account
 * reported flag that ConfigFactory keeps, keyed by the current vid. Param carries a
 * GetMerchantEntranceRsp inside the intent by writing it to a Parcel.
 */
package com.tencent.wework.customerservice.controller

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.tencent.wework.common.controller.AbsIntentParam
import com.tencent.wework.common.controller.CommonFloatActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getColorRes
import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.statistics.SS
import unnamed.ColorRes9
import unnamed.ConfigFactory
import unnamed.DrawableRes7
import unnamed.IdRes6
import unnamed.ParcelHelper
import unnamed.ResourceIds13
import unnamed.StringRes8
import unnamed.ToastUtil2

open class AttributionModifyChannelFloatActivity: CommonFloatActivity() {

    companion object {
    }

    /**
     * Set in initData from the intent. A null result stays null through the nullable cast.
     */
    private var mParam: Param? = null
    private var mSighUpTips: TextView? = null
    private var mClickBtn:TextView? = null

    fun isButtonEnabled(): Boolean = true

    /**
     * The button's state follows isButtonEnabled, which always returns true here, so the button
     * ends up both clickable and enabled.
     */
    fun updateClickButton() {
        mClickBtn?.apply {
            isClickable = isButtonEnabled()
            isEnabled = isButtonEnabled()
            setOnClickListener { }
        }
    }

    /**
     * Picks one of three texts. If merchantUrlsEmpty is true, it returns the simple tip.
     * Otherwise, if this account is already marked as reported, it returns the reported tip.
     * Otherwise it returns the prefix followed by a link text that can be clicked.
     */
    fun buildSignUpTips(merchantUrlsEmpty:Boolean): CharSequence {
        return if (merchantUrlsEmpty) {
            WwUtil.getString(StringRes8.signUpTipsSimple)
        } else {
            // The flag is stored per account, keyed by the current vid as a string. The link's
            // onClick below sets it, so after one click this branch returns the reported tip.
            val whetherReportAttributeRecord =
                ConfigFactory.isAttributeBoardBindBusinessReported(IAccount.get().currentVid.toString())
            return if (whetherReportAttributeRecord) {
                WwUtil.getString(StringRes8.signUpTipsReported)
            } else {
                val noMerchant = WwUtil.getString(StringRes8.signUpTipsPrefix)

                val applyMerchant = WwUtil.getString(StringRes8.signUpTipsLink)

                // Example: with a 10-character prefix and a 4-character link, the span below
                // covers offsets 10 to 14.
                val textBuilder = SpannableStringBuilder(noMerchant + applyMerchant)

                // only the appended apply text is clickable
                textBuilder.setSpan(
                    object : ClickableSpan() {
                        // Applies bold, the link color and no underline on top of the default link
                        // styling from super.
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isFakeBoldText = true
                            ds.color = WwUtil.getColor(ColorRes9.signUpLinkColor)
                            ds.isUnderlineText = false
                        }

                        // The reported flag is saved first, so any later buildSignUpTips for this
                        // account takes the reported branch. The screen closes only after the
                        // statistics report and the toast.
                        override fun onClick(widget: View) {
                            ConfigFactory.setAttributeBoardBindBusinessReported(IAccount.get().currentVid.toString())
                            SS.report(
                                79506293, "yeji_baomingtiyan",
                                1
                            )
                            ToastUtil2.show(WwUtil.getString(
                                StringRes8.signUpTipsApplied)
                            )
                            finish()
                        }
                    },
                    noMerchant.length,
                    textBuilder.length,
                    33
                )
                return textBuilder
            }
        }
    }

    fun updateSignUpTips() {
        // Always passes true, so the simple tip is the text shown.
        mSighUpTips?.text = buildSignUpTips(true)
    }

    override fun getDecorationLayoutId(): Int = ResourceIds13.modifyChannelLayout

    override fun bindView() {
        super.bindView()
        mSighUpTips = findViewById(IdRes6.signUpTips)
        mClickBtn = findViewById(IdRes6.clickBtn)
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        mParam = AbsIntentParam.fromIntent(intent) as Param?
    }

    override fun initView() {
        super.initView()
        // The back listener closes the screen, and the title is empty.
        this.initTopBar(
            1,
            "",
            DrawableRes7.floatBackIcon,
            View.OnClickListener { finish() },
            colorId = getColorRes(ColorRes9.floatTitleBarColor)
        )

        // Runs after bindView has set both views. Before that, the ?. calls would skip the update.
        updateClickButton()
        updateSignUpTips()
    }

    override fun isTransparentStyle(): Boolean = true

    class Param() : AbsIntentParam() {
        /**
         * Reads the single resp written by writeToParcel. The read must mirror that write.
         */
        constructor(parcel: Parcel) : this() {
            resp = ParcelHelper.createFromParcel(parcel, CustomerCgi.GetMerchantEntranceRsp::class.java) as CustomerCgi.GetMerchantEntranceRsp
        }

        /**
         * 后端返回值
         */
        private var resp: CustomerCgi.GetMerchantEntranceRsp = CustomerCgi.GetMerchantEntranceRsp()

        /**
         * flags is ignored, and only resp is written.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            ParcelHelper.writeToParcel(parcel, resp)
        }

        /**
         * Android uses CREATOR to rebuild a Param through the Parcel constructor.
         */
        companion object CREATOR : Parcelable.Creator<Param> {
            override fun createFromParcel(parcel: Parcel): Param = Param(parcel)

            override fun newArray(size: Int): Array<Param?> = arrayOfNulls(size)
        }
    }
}
