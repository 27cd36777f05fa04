/*
 * Shows an error screen for a calendar detail and picks one of two tip texts from an integer error
 * type. Launcher.start puts the fragment class name and the error type into an intent for
 * BaseContentActivity. initData reads the type back from the activity intent, and initView uses it
 * to choose the text. Both the back button and the confirm button finish the activity.
 */
package com.tencent.wework.enterprise.todo.qymail

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.tencent.wework.common.controller.SuperFragment
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.views.TopBarView
import unnamed.DrawableIds
import unnamed.LayoutIds
import unnamed.StringIds
import unnamed.ViewIds

class QyMailCalendarDetailErrorFragment : SuperFragment() {

    /**
     * 0 selects the default tip, and any other value selects the alternative tip.
     */
    private var errorType = 0

    companion object Launcher {
        @JvmStatic
        fun start(context: Context, errorType: Int) {
            val it = Intent(context, BaseContentActivity::class.java)
            // BaseContentActivity learns which fragment to host from its class name under
            // "fragment_class".
            it.putExtra("fragment_class", QyMailCalendarDetailErrorFragment::class.java.name)
            it.putExtra("error_type_key", errorType)
            context.startActivity(it)
        }
    }

    override fun initData(context: Context?, attribute: AttributeSet?) {
        activity?.intent?.let {
            // Without the extra, errorType keeps its current value, which is 0 on a fresh
            // instance.
            if (it.hasExtra("error_type_key")) {
                errorType = it.getIntExtra("error_type_key", 0)
            }
        }
    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        // With a null parent, the root's layout params are not resolved against a container.
        return inflater?.inflate(LayoutIds.qyMailCalendarDetailError, null, false)
    }

    override fun initView() {
        val textTip = mRootView.findViewById<TextView>(ViewIds.errorTips)
        // For example, errorType 0 gives calendarDetailErrorTip, and errorType 2 gives
        // calendarDetailErrorOtherTip.
        textTip.text = if (errorType == 0) getString(StringIds.calendarDetailErrorTip) else getString(StringIds.calendarDetailErrorOtherTip)

        val topBarView = mRootView.findViewById<TopBarView>(ViewIds.topBar)
        topBarView.setButton(1, DrawableIds.backIcon, 0)
        topBarView.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(clickedView: View?, clickedButton: Int) {
                when (clickedButton) {
                    1 -> {
                        activity?.finish()
                    }
                }
            }
        })

        mRootView.findViewById<TextView>(ViewIds.errorConfirm).setOnClickListener {
            activity?.finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
