package com.tencent.wework.common.controller

import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.tencent.wework.common.intent.PendingMethod
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.uitest.RoundedLinearLayout
import kotlinx.android.parcel.Parcelize
import unnamed.CallbackWrapper
import unnamed.ColorIds
import unnamed.IdRes2
import unnamed.ItemHolder
import unnamed.LayoutIds
import unnamed.Logger
import unnamed.ResultCallback6

class CommonConfigEntranceActivity: CommonFloatActivity() {
    companion object {
        const val TAG = "CommonConfigEntranceActivity"
        const val KEY_PARAM = "key_param"
        const val KEY_CALLBACK = "key_callback"

        @JvmStatic
        fun createIntent(context: Context?, param: Param): Intent {
            return Intent(context, CommonConfigEntranceActivity::class.java).apply {
                putExtra(KEY_PARAM, param)
                if (param.hasCallback()) {
                    // The callback is not written by Param.writeToParcel, so it travels in its own
                    // extra, and only when one was set; initData restores it from here.
                    putExtra(KEY_CALLBACK, CallbackWrapper.wrap(param.callback))
                }
            }
        }
    }
    
    private lateinit var mParam: Param
    override fun getDecorationLayoutId(): Int {
        return LayoutIds.common_config_entrance_layout
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        try {
            // Unparcelling goes through Param.CREATOR, which leaves callback uninitialized until
            // the next lines reassign it from KEY_CALLBACK.
            mParam = intent.getParcelableExtra(KEY_PARAM)!!
            if (intent.hasExtra(KEY_CALLBACK)) {
                // The unchecked cast relies on createIntent having wrapped a ResultCallback6<Int>
                // under this key.
                mParam.callback = PendingMethod.readFromIntent(intent, KEY_CALLBACK) as ResultCallback6<Int>
            }
        } catch (e: Exception) {
            // Any failure while reading extras is logged and closes the activity rather than
            // continuing with partial data.
            Logger.error(TAG, "initData wtf error:", e)
            finish()
        }
    }

    override fun initView() {
        super.initView()

        // The root layout may be absent, so the background is only set when the view is found.
        findViewById<RoundedLinearLayout>(IdRes2.root_layout)?.let {
            it.setBackgroundColor(WwUtil.getColor(ColorIds.background_color))
        }
        setTopBarStyle(1)

        // 入口1
        findViewById<ImageView>(IdRes2.btn1_icon)
                .setImageDrawable(WwUtil.getDrawable(mParam.getBtnData1()?.iconResId ?: 0))
        findViewById<ConfigurableTextView>(IdRes2.btn1_title)
                .text = mParam.getBtnData1()?.title
        findViewById<ConfigurableTextView>(IdRes2.btn1_desc)
                .text = mParam.getBtnData1()?.desc
        findViewById<LinearLayout>(IdRes2.btn1_layout)
                .setOnClickListener {
                    if (mParam.hasCallback()) {
                        // Reports this button's type, or null when its data is absent; no result
                        // is sent when no callback was supplied.
                        mParam.callback.onResult(mParam.getBtnData1()?.type)
                    }
                    // Finishing happens after every click, whether or not a callback was notified.
                    finish()
                }

        // 入口2
        findViewById<ImageView>(IdRes2.btn2_icon)
                .setImageDrawable(WwUtil.getDrawable(mParam.getBtnData2()?.iconResId ?: 0))
        findViewById<ConfigurableTextView>(IdRes2.btn2_title)
                .text = mParam.getBtnData2()?.title
        findViewById<ConfigurableTextView>(IdRes2.btn2_desc)
                .text = mParam.getBtnData2()?.desc
        findViewById<LinearLayout>(IdRes2.btn2_layout)
                .setOnClickListener {
                    if (mParam.hasCallback()) {
                        // Same flow as the first entry, reporting the second button's type.
                        mParam.callback.onResult(mParam.getBtnData2()?.type)
                    }
                    finish()
                }
    }

    override fun isOverScrollEnabled(): Boolean {
        return false
    }

    override fun isTransparentStyle(): Boolean {
        return true
    }

    override fun hasExitAnimation(): Boolean {
        return false
    }

    override fun onTPFEvent(event: ItemHolder) {
        // Only forwards to the parent; no handling of its own.
        super.onTPFEvent(event)
    }

    /**
     * The parcelable payload for one entry, with the icon, text and the type value handed back to
     * the callback on click.
     */
    @Parcelize
    data class BtnData(val iconResId: Int,
                       val title: String,
                       val desc: String,
                       val type: Int): Parcelable
    /**
     * Carries both entries' data across the intent; only the two BtnData values are parcelled, and
     * callback is attached separately.
     */
    class Param() : AbsIntentParam() {
        private var btnData1: BtnData? = null
        private var btnData2: BtnData? = null
        /**
         * Left uninitialized by the no-arg and Parcel constructors, so reads must be guarded with
         * hasCallback.
         */
        lateinit var callback: ResultCallback6<Int>

        constructor(btnData1: BtnData,
                    btnData2: BtnData,
                    callback: ResultCallback6<Int>) : this() {
            this.btnData1 = btnData1
            this.btnData2 = btnData2
            this.callback = callback
        }

        constructor(parcel: Parcel) : this() {
            // Reads must mirror writeToParcel's order, first button then second; swapping either
            // side would swap the two entries.
            btnData1 = parcel.readParcelable(BtnData::class.java.classLoader)
            btnData2 = parcel.readParcelable(BtnData::class.java.classLoader)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The callback is deliberately not written; it cannot be parcelled here and is
            // restored from KEY_CALLBACK instead.
            parcel.writeParcelable(btnData1, flags)
            parcel.writeParcelable(btnData2, flags)
        }

        override fun describeContents(): Int {
            // Zero means the parcel holds no file descriptors.
            return 0
        }

        fun hasCallback(): Boolean {
            // Checks the lateinit state through the property reference, so callers avoid the
            // exception that reading an unset callback throws.
            return ::callback.isInitialized
        }

        fun getBtnData1(): BtnData? = btnData1
        fun getBtnData2(): BtnData? = btnData2

        /**
         * Parcelable requires this creator to be named CREATOR, which lets getParcelableExtra
         * rebuild a Param through the Parcel constructor.
         */
        companion object CREATOR : Parcelable.Creator<Param> {
            override fun createFromParcel(parcel: Parcel): Param {
                return Param(parcel)
            }

            override fun newArray(size: Int): Array<Param?> {
                return arrayOfNulls(size)
            }
        }
    }
}
