/*
 * A gesture password settings screen for the login flow that reuses SettingGestureActivity and
 * only restyles its top bar with a back button on a white background. It also declares a
 * parcelable Param holding a state value and a hideTopBar flag.
 */
package com.tencent.wework.login.controller

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import com.tencent.wework.common.views.TopBarView
import kotlinx.android.parcel.Parcelize
import unnamed.ColorCompat
import unnamed.ColorIds
import unnamed.DrawableIds
import unnamed.ItemHolder

class LoginConfigGestureActivity : SettingGestureActivity() {
    companion object {
        const val TAG = "LoginSetGestureActivity"

        @Parcelize
        data class Param(
                var state: Int = 0,
                var hideTopBar: Boolean = false
        ) : Parcelable
    }

    override fun onTPFEvent(tpfItemHolder: ItemHolder?) {
        super.onTPFEvent(tpfItemHolder)
    }

    override fun getTopBarBackgroundColor(): Int {
        return ColorCompat.getColor(this, ColorIds.colorTopBarBackground)
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
    }

    override fun bindView() {
        super.bindView()
    }

    override fun initView() {
        // The base setup runs first, and initTopBar is the last step here, so the back button and
        // white background are the final settings this method applies to mTopbar.
        super.initView()

        initTopBar()
    }

    override fun initTopBar() {
        // mTopbar comes from the base class and is asserted non-null, so it must already be bound
        // when initView runs.
        mTopbar!!.setButton(1, DrawableIds.drawable_back, null)
        mTopbar!!.getButton(1).setBackgroundResource(0)
        mTopbar!!.setBackgroundColor(resources.getColor(ColorIds.colorWhite))
        mTopbar!!.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(view: View?, index: Int) {
                onBackClick()
            }
        })
    }
}
