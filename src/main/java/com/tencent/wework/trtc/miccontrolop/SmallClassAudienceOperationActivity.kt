/*
 * Shows two toggling operation rows for a small-class audience member and reports which operation
 * the user taps. setupOperations binds each requested code to a row. Codes 0 and 1 share the first
 * row and 2 and 3 share the second, so each row shows one code of its pair at a time. A tap goes
 * to setupOperation, which flips the row to the other code of the pair, rebinds its listener and
 * then passes the tapped code to the callback. initView runs the parent's setup and then adjusts
 * two layouts, and createIntent builds the launching intent.
 */
package com.tencent.wework.trtc.miccontrolop

import android.content.Context
import android.content.Intent
import android.view.View
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.BaseRelativeLayout
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.uitest.RoundedLinearLayout
import unnamed.ActivityCallback
import unnamed.ActivityOperationHandler
import unnamed.DrawableIds
import unnamed.StringIds
import unnamed.ViewIds

class SmallClassAudienceOperationActivity : LiveOperationListActivity() {
    /**
     * Codes other than 0 to 3 are ignored, and an empty array leaves both rows unbound. Codes 0
     * and 1 both write to operation_one, so an array holding both codes of a pair leaves the row
     * showing whichever comes later; for example, [1, 0] ends with title_0.
     */
    override fun setupOperations(operations: IntArray, callback: ActivityCallback) {
        operations.forEach {
            when (it) {
                0 -> {
                    val view = findViewById<CommonItemView>(ViewIds.operation_one)
                    view.setBlackTitle(WwUtil.getString(StringIds.operation_title_0))
                    view.setRightIconDrawable(WwUtil.getDrawable(DrawableIds.operation_icon_0))
                    view.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // The tap looks up the same row again and hands it to setupOperation
                            // with code 0, so the first tap reports 0 and switches the row to 1.
                            setupOperation(findViewById(ViewIds.operation_one), 0, callback)
                        }
                    })
                }
                1 -> {
                    val view = findViewById<CommonItemView>(ViewIds.operation_one)
                    view.setBlackTitle(WwUtil.getString(StringIds.operation_title_1))
                    view.setRightIconDrawable(WwUtil.getDrawable(DrawableIds.operation_icon_1))
                    view.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            setupOperation(findViewById(ViewIds.operation_one), 1, callback)
                        }
                    })
                }
                2 -> {
                    val view = findViewById<CommonItemView>(ViewIds.operation_two)
                    view.setBlackTitle(WwUtil.getString(StringIds.operation_title_2))
                    view.setRightIconDrawable(WwUtil.getDrawable(DrawableIds.operation_icon_2))
                    view.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            setupOperation(findViewById(ViewIds.operation_two), 2, callback)
                        }
                    })
                }
                3 -> {
                    val view = findViewById<CommonItemView>(ViewIds.operation_two)
                    view.setBlackTitle(WwUtil.getString(StringIds.operation_title_3))
                    view.setRightIconDrawable(WwUtil.getDrawable(DrawableIds.operation_icon_3))
                    view.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            setupOperation(findViewById(ViewIds.operation_two), 3, callback)
                        }
                    })
                }
            }
        }
    }

    // 上报本次点击的操作，并把该项切换成与之成对的另一个操作（0 与 1、2 与 3 互相切换）
    private fun setupOperation(view: CommonItemView, operation: Int, callback: ActivityCallback) {
        // Trace for a row showing 2: a tap switches it to title_3/icon_3 with a listener for 3,
        // and the callback receives [2]. The next tap switches it back to title_2/icon_2, and the
        // callback receives [3].
        when (operation) {
            0 -> {
                view.setBlackTitle(WwUtil.getString(StringIds.operation_title_1))
                view.setRightIconDrawable(WwUtil.getDrawable(DrawableIds.operation_icon_1))
                // Replacing the listener makes the next tap report the paired code; the listener
                // captures this same view and callback, so toggling continues without a new
                // lookup.
                view.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        setupOperation(view, 1, callback)
                    }
                })
                // The row is switched before the callback runs, and the one-element array holds
                // the code just tapped, not the code the row now shows.
                callback.onCallback(this@SmallClassAudienceOperationActivity, arrayOf(0))
            }
            1 -> {
                view.setBlackTitle(WwUtil.getString(StringIds.operation_title_0))
                view.setRightIconDrawable(WwUtil.getDrawable(DrawableIds.operation_icon_0))
                view.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        setupOperation(view, 0, callback)
                    }
                })
                callback.onCallback(this@SmallClassAudienceOperationActivity, arrayOf(1))
            }
            2 -> {
                view.setBlackTitle(WwUtil.getString(StringIds.operation_title_3))
                view.setRightIconDrawable(WwUtil.getDrawable(DrawableIds.operation_icon_3))
                view.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        setupOperation(view, 3, callback)
                    }
                })
                callback.onCallback(this@SmallClassAudienceOperationActivity, arrayOf(2))
            }

            3 -> {
                view.setBlackTitle(WwUtil.getString(StringIds.operation_title_2))
                view.setRightIconDrawable(WwUtil.getDrawable(DrawableIds.operation_icon_2))
                view.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        setupOperation(view, 2, callback)
                    }
                })
                callback.onCallback(this@SmallClassAudienceOperationActivity, arrayOf(3))
            }
        }
    }

    override fun initView() {
        // The parent's setup runs first, so the two visibility settings below are applied after it
        // and remain in effect.
        super.initView()
        findViewById<RoundedLinearLayout>(ViewIds.micVideoOpLayout).visibility = View.VISIBLE
        findViewById<BaseRelativeLayout>(ViewIds.audience_info_layout).visibility = View.GONE
    }

    companion object {
        const val TAG = "SmallClassAudienceOperationActivity"

        @JvmStatic
        fun createIntent(context: Context, operations: IntArray, callback: ActivityOperationHandler): Intent {
            val intent = Intent(context, SmallClassAudienceOperationActivity::class.java)
            LiveOperationListActivity.putOperationExtrasWithoutAudience(intent, operations, callback)
            return intent
        }
    }
}
