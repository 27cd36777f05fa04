/*
 * Hosts ChooseFilterExternalCollectionAccountFragment in a transparent floating activity, which
 * the user can dismiss by dragging the fragment container down. A default merchant id from the
 * launch intent and a hideTopBar flag are handed to the fragment as arguments. Activity results
 * are forwarded to the fragment, and finishing the activity first finishes the fragment.
 */
package com.tencent.wework.customerservice.controller

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import com.tencent.wework.common.controller.CommonFloatActivity
import unnamed.IdRes6
import unnamed.Logger2
import unnamed.ResourceIds13

class ChooseFilterExternalCollectionAccountActivity : CommonFloatActivity() {
    private var mCurrFragment: ChooseFilterExternalCollectionAccountFragment? = null
    /**
     * Empty unless the launch intent carries DEFAULT_MCH_ID; a value that is present but null also
     * becomes empty.
     */
    private var mDefaultMchId: String = ""

    companion object {
        const val TAG = "ChooseFilterExternalCollectionAccountActivity"
        private const val DEFAULT_MCH_ID = "default_mch_id"
    }

    override fun getDecorationLayoutId(): Int {
        return ResourceIds13.activity_choose_filter_current_external_account
    }

    /**
     * Reads mDefaultMchId, so initData must already have run for the id to reach the fragment.
     * Replace swaps out anything already in the container, and hideTopBar defaults to false.
     */
    fun addFragment2() {
        val transaction = supportFragmentManager.beginTransaction()
        mCurrFragment = ChooseFilterExternalCollectionAccountFragment()
        val bundle = Bundle()
        bundle.putString(DEFAULT_MCH_ID, mDefaultMchId)
        bundle.putBoolean("hideTopBar", intent.getBooleanExtra("hideTopBar", false))
        mCurrFragment!!.arguments = bundle
        transaction.replace(IdRes6.employeeProfileContactRightIcon, mCurrFragment!!)
        transaction.commit()
    }

    override fun finish() {
        // The fragment's finish runs before super.finish. If addFragment2 never ran, the reference
        // is null and only the activity finishes.
        if (mCurrFragment != null) {
            mCurrFragment!!.finish()
        }
        super.finish()
    }

    override fun initData(context: Context?, attributeSet: AttributeSet?) {
        super.initData(context, attributeSet)
        intent?.let {
            if (it.hasExtra(DEFAULT_MCH_ID)) it else null
        }?.let {
            mDefaultMchId = it.getStringExtra(DEFAULT_MCH_ID) ?: ""
        }
    }

    override fun initView() {
        super.initView()
        addFragment2()
        findViewById<FrameLayout>(IdRes6.employeeProfileContactRightIcon).setOnTouchListener(
            DragListener()
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any Throwable from the fragment's handling is logged and swallowed, so it never escapes
        // this callback.
        try {
            mCurrFragment?.onActivityResult(requestCode, resultCode, data)
        } catch (th: Throwable) {
            Logger2.error(TAG, "onActivityResult() Exception. ", th)
        }

    }
    override fun initExtraViews() {
        customLayoutContainer.background = null
    }
    override fun isOverScrollEnabled(): Boolean = false
    override fun isTransparentStyle(): Boolean {
        return true
    }

    inner class DragListener : View.OnTouchListener {
        var downY: Int = 0

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> downY = event.rawY.toInt()

                MotionEvent.ACTION_MOVE -> {
                    val moveY = event.rawY.toInt()
                    val dy = moveY - downY
                    // Only downward drags move the container; moving above the start point leaves
                    // the last downward offset in place.
                    if (dy > 0) {
                        val layout = findViewById<FrameLayout>(IdRes6.employeeProfileContactRightIcon)
                        layout.translationY = dy.toFloat()
                    }
                }

                MotionEvent.ACTION_UP -> {
                    val upY = event.rawY.toInt()
                    val dy = upY - downY
                    Logger2.log(TAG, "up dy:$dy")
                    // Any downward net movement at release, even one pixel, finishes the activity,
                    // while an upward net movement animates the container back to 0 over 200 ms.
                    // For example, down at 500, drag to 700 (offset 200), back to 450, then
                    // release: dy is -50, so the 200 offset springs back. A dy of exactly 0
                    // changes nothing.
                    if (dy > 0) {
                        finish()

                    } else if (dy < 0) {
                        val oa = ObjectAnimator.ofFloat(
                            findViewById<FrameLayout>(IdRes6.employeeProfileContactRightIcon),
                            "translationY",
                            findViewById<FrameLayout>(IdRes6.employeeProfileContactRightIcon).translationY,
                            0f
                        )
                        oa.interpolator = AccelerateInterpolator()
                        oa.duration = 200
                        oa.start()
                    }
                }
            }
            // Consuming every event, including DOWN, keeps the container receiving the MOVE and UP
            // events that follow.
            return true
        }
    }
}
