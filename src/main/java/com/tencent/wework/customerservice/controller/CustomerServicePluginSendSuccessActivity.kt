/*
 * Shows a result screen whose title, icon and tip depend on the scene carried in a Param. start
 * stores the Param under the "param" extra, and initData reads it back, using a default Param if
 * the extra is absent. initView then sets the top bar and the content for scene 1 or scene 6. A
 * non-empty resultTips in the response replaces the default tip. The finish button closes the
 * activity.
 */
package com.tencent.wework.customerservice.controller

import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.ImageView
import android.view.View
import com.tencent.wework.common.controller.CommonActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.foundation.model.pb.CustomerCgi
import unnamed.BaseStringUtil
import unnamed.ParcelHelper
import unnamed.ResColor
import unnamed.ResDrawable
import unnamed.ResId
import unnamed.ResLayout
import unnamed.ResString
import unnamed.toUtf8StringAlt

class CustomerServicePluginSendSuccessActivity : CommonActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context?, param: Param) {
            val intent = Intent(context, CustomerServicePluginSendSuccessActivity::class.java)


            // The key "param" must match the one read with getParcelableExtra in initData.
            intent.putExtra("param", param)

            WwUtil.startActivity(context, intent)
        }
    }

    /**
     * Passed through the "param" intent extra; the response is carried across with ParcelHelper.
     */
    class Param : Parcelable {
        /**
         * Only scenes 1 and 6 are handled. Any other value leaves the title, icon and tip text as
         * the layout provides them.
         */
        var scene: Int = 1

        var rsp: CustomerCgi.GenerateMemberCotactMeQRCodeRsp = CustomerCgi.GenerateMemberCotactMeQRCodeRsp()

        constructor() : super()

        companion object CREATOR : Parcelable.Creator<Param> {
            override fun createFromParcel(parcel: Parcel): Param {

                return Param(parcel)
            }

            override fun newArray(size: Int): Array<Param?> {
                return arrayOfNulls(size)
            }
        }


        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The fields are written as scene first, then rsp, and the Parcel constructor must
            // read them in this same order.
            dest.writeInt(scene)

            ParcelHelper.writeToParcel(dest, rsp)
        }

        constructor(source: Parcel) : this() {
            this.scene = source.readInt()

            // The cast throws if ParcelHelper returns an object of another type.
            rsp = ParcelHelper.createFromParcel(source, CustomerCgi.GenerateMemberCotactMeQRCodeRsp::class.java) as CustomerCgi.GenerateMemberCotactMeQRCodeRsp
        }
    }


    override fun baseContentLayout(): Int {
        return ResLayout.customer_service_plugin_send_success_layout
    }


    override fun logTag(): String {
        return "CustomerServicePluginSendSuccessActivity"
    }


    /**
     * initTopBar and initUI read this lateinit. If they ran before initData assigned it, Kotlin
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var mParam: Param


    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)


        // A missing extra gives a default Param with scene 1 and an empty response, so the scene 1
        // title and default tip are shown.
        mParam = intent.getParcelableExtra<Param>("param") ?: Param()

    }


    private fun initTopBar() {
        getTopBar().setWhiteStyle(false)

        adjustSystemStatusBar(null, WwUtil.getColor(ResColor.statusBarColor), true)

        if (mParam.scene == 1) {
            getTopBar().setButton(2, 0, ResString.sceneOneTitle)
        } else if (mParam.scene == 6) {
            getTopBar().setButton(2, 0, ResString.sceneSixTitle)
        }

    }

    private fun initUI() {
        if (mParam.scene == 1) {


            findViewById<ImageView>(ResId.resultIcon).setImageResource(ResDrawable.sceneOneIcon)

            var tip = BaseStringUtil.getString(ResString.sceneOneTip)

            // An empty resultTips keeps the string resource tip. Otherwise the tip text comes from
            // the response bytes through toUtf8StringAlt.
            if (mParam.rsp.resultTips.size != 0) {
                tip = mParam.rsp.resultTips.toUtf8StringAlt()
            }

            findViewById<ConfigurableTextView>(ResId.title_text).setText(tip)

        } else if (mParam.scene == 6) {


            findViewById<ImageView>(ResId.resultIcon).setImageResource(ResDrawable.sceneSixIcon)

            var tip = BaseStringUtil.getString(ResString.sceneSixTip)
            if (mParam.rsp.resultTips.size != 0) {
                tip = mParam.rsp.resultTips.toUtf8StringAlt()
            }
            findViewById<ConfigurableTextView>(ResId.title_text).setText(tip)

        }

        findViewById<ConfigurableTextView>(ResId.finishButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }


        })

        // This label is set for every scene, including scenes the branches above do not handle.
        findViewById<ConfigurableTextView>(ResId.createMemberDone).text = BaseStringUtil.getString(ResString.sendDoneText)

    }


    /**
     * The top bar is set before the content. Both steps read mParam, so initData must already have
     * run.
     */
    override fun initView() {
        super.initView()


        initTopBar()

        initUI()
    }

}
