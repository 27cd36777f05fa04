/*
 * Hosts a transparent bottom sheet that closes on an outside touch or on the cancel text. initData
 * restores the operation list and the callback from the launch intent, and initView then passes
 * both to setupOperations, a no-op hook that subclasses override. putOperationExtras is the
 * matching writer for those extras.
 */
package com.tencent.wework.trtc.miccontrolop

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View

import com.tencent.wework.common.controller.CommonFloatActivity
import com.tencent.wework.common.intent.PendingMethod
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.BottomPopScrollView
import com.tencent.wework.common.views.ConfigurableTextView

import java.util.ArrayList

import unnamed.ActivityCallback
import unnamed.CallbackSerializer
import unnamed.ViewUtil

/**
 * 更多操作功能列表（默认设置）
 */
open class LiveMoreOperationListActivity : CommonFloatActivity() {

    private lateinit var param: ArrayList<Int>
    private lateinit var callback: ActivityCallback

    /**
     * Landscape clears the side margins, while portrait insets each side by a quarter of the
     * screen width; for a 1080 px wide screen that is 270 px left and right. Top and bottom get -1
     * in both branches.
     */
    override fun onScrollViewOrientationChanged(
            scrollView: BottomPopScrollView?, isLandScape: Boolean) {
        if (isLandScape) {
            ViewUtil.setMargins(scrollView, 0, -1,
                    0, -1)
        } else {
            ViewUtil.setMargins(
                    scrollView, WwUtil.getScreenWidth() / 4,
                    -1,
                    WwUtil.getScreenWidth() / 4, -1)
        }
    }

    override fun isTransparentStyle(): Boolean {
        return true
    }

    override fun getDecorationLayoutId(): Int {
        return R.layout.activity_more_operations
    }

    override fun isTouchOutsideToFinish(): Boolean {
        return true
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        // A missing list becomes an empty one, so param is always initialized before initView.
        param = intent.getIntegerArrayListExtra(EXTRA_KEY_PARAM) ?: ArrayList()
        // Restores the callback that putOperationExtras serialized under the same key.
        callback = PendingMethod.obtainPendingMethod(intent, EXTRA_KEY_CALLBACK)
    }

    override fun initView() {
        super.initView()
        findViewById<ConfigurableTextView>(R.id.cancel_text).setOnClickListener(
                View.OnClickListener {
                    finish()
                })
        // Runs after super.initView() so that subclasses find their views already inflated.
        setupOperations(param, callback)
    }

    /**
     * Default is a no-op; subclasses bind rows here.
     */
    open fun setupOperations(param: ArrayList<Int>, callback: ActivityCallback) {
    }

    companion object {
        const val TAG = "LiveMoreOperationListActivity"
        private const val EXTRA_KEY_PARAM = "extra_key_param"
        private const val EXTRA_KEY_CALLBACK = "extra_key_callback"

        /**
         * The callback cannot go into the intent directly, so it is stored in serialized form for
         * PendingMethod to rebuild.
         */
        fun putOperationExtras(intent: Intent, param: ArrayList<Int>,
                               callback: ActivityCallback): Intent {
            intent.putIntegerArrayListExtra(EXTRA_KEY_PARAM, param)
            intent.putExtra(EXTRA_KEY_CALLBACK, CallbackSerializer.serialize(callback))
            return intent
        }
    }

}
