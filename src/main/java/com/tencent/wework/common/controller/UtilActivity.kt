/*
 * Short-lived helper activity that runs a PendingMethod once after it is shown and can dim what
 * lies behind it. start packs the callback and the dim flag into a Param and writes it to the
 * intent. onCreate reads the Param back, or uses a default one with no callback and dim on.
 * onResume then applies the dim and calls the callback after a 1 ms delay. The same transition
 * animation is used on open and on finish.
 */
package com.tencent.wework.common.controller

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.WindowManager
import com.tencent.wework.common.utils.WwUtil
import unnamed.ThreadUtil
import unnamed.TransitionAnimRes

class UtilActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(TransitionAnimRes.defaultAnim, TransitionAnimRes.defaultAnim)

        // 获取 Param
        mParam = (AbsIntentParam.fromIntent(intent) as Param?) ?: Param()
    }

    override fun onResume() {
        super.onResume()

        // The 1 ms post defers the work rather than running it inside onResume. The callback is
        // cleared after its one call, so a later resume of the same instance does not run it
        // again.
        ThreadUtil.postDelayed({
            if (mParam.dim) {
                applyDim()
            }

            mParam.callback?.call(this)
            mParam.callback = null
        }, 1L)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(TransitionAnimRes.defaultAnim, TransitionAnimRes.defaultAnim)
    }

    class Param : AbsIntentParam {

        var callback: PendingMethod? = null
        var dim: Boolean = true

        constructor() : super()
        /**
         * Fields are read in the same order writeToParcel writes them: callback first, then dim as
         * one byte. Any byte above zero reads as true, so 1 gives true and 0 gives false.
         */
        constructor(parcel: Parcel) : this() {
            callback = parcel.readParcelable(PendingMethod::class.java.classLoader)
            dim = parcel.readByte() > 0
        }

        override fun writeToParcel(parcel: Parcel, i: Int) {
            parcel.writeParcelable(callback, i)
            parcel.writeByte((if (dim) 1 else 0).toByte())
        }

        companion object CREATOR : Parcelable.Creator<Param> {
            override fun createFromParcel(parcel: Parcel): Param {
                return Param(parcel)
            }

            override fun newArray(i: Int): kotlin.Array<Param?> {
                return kotlin.arrayOfNulls<Param>(i)
            }
        }
    }

    /**
     * Sets dimAmount to 0.75 and adds FLAG_DIM_BEHIND, then passes the attributes back through
     * setAttributes so the window applies the change.
     */
    fun applyDim() {
        val window = this.window
        val attributes = window.attributes
        attributes.dimAmount = 0.75f
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.setAttributes(attributes)
    }

    companion object {
        @kotlin.jvm.JvmStatic
        fun start(method: PendingMethod?, dim: Boolean) {

            val intent = Intent()

            with(Param()) {
                this.callback = method
                this.dim = dim

                intent.setClass(WwUtil.appContext, UtilActivity::class.java)
                this.writeToIntent(intent)
            }
            WwUtil.startActivity(intent)
        }
    }

    /**
     * Assigned in onCreate; onResume depends on that, and the activity lifecycle always calls
     * onCreate first.
     */
    private lateinit var mParam: Param
}
