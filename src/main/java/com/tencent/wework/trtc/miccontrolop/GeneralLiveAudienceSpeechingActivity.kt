/*
 * Operation page for an audience member who already holds the microphone. newIntent carries the
 * operation codes and the callback, but no audience model. setupOperations first runs the base
 * setup and then maps the codes onto views. Codes 0 and 1 are the two states of the operation_one
 * item, codes 2 and 3 are the two states of operation_two, and code 10 is a highlighted item on
 * switchOperation. Tapping a two-state item goes through performOperation, which flips the item to
 * its paired code and reports the tapped code. initView reveals the mic/video and switch layouts
 * and the audience name label.
 */
package com.tencent.wework.trtc.miccontrolop

import android.content.Context
import android.content.Intent
import android.view.View
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.uitest.RoundedLinearLayout
import unnamed.ActivityCallback
import unnamed.ActivityOperationHandler
import unnamed.ColorRes5
import unnamed.DrawableRes5
import unnamed.IdRes3
import unnamed.StringIds

/**
 * 观众已授麦状态页面
 */
class GeneralLiveAudienceSpeechingActivity : LiveOperationListActivity(), View.OnClickListener {
    companion object {
        const val TAG: String = "NormalClassAudienceSpeechingActivity"

        @JvmStatic
        fun newIntent(
            context: Context,
            param: IntArray,
            callback: ActivityOperationHandler
        ): Intent {
            return Intent(
                context,
                GeneralLiveAudienceSpeechingActivity::class.java
            ).apply {
                // The extras are packed without an audience model, unlike the audience operation
                // screen.
                LiveOperationListActivity.putOperationExtrasWithoutAudience(
                    this,
                    param,
                    callback
                )
            }
        }
    }

    override fun setupOperations(param: IntArray, callback: ActivityCallback) {
        // The base setup runs first; everything below is applied to the views after it.
        super.setupOperations(param, callback)
        param.forEach {
            when (it) {
                // Code 0 shows operation_one in its untoggled state, and a tap then runs operation
                // 0.
                0 -> {
                    val itemView = findViewById<CommonItemView>(IdRes3.operation_one)
                    itemView.apply {
                        setBlackTitle(WwUtil.t1(StringIds.operation_one_title))
                        setRightIconDrawable(WwUtil.j0(DrawableRes5.operation_one_icon))
                        setOnClickListener {
                            performOperation(
                                itemView,
                                0,
                                callback
                            )
                        }
                    }
                }
                // Code 1 writes to the same operation_one view in its toggled state. If the list
                // holds both 0 and 1, whichever comes later in param decides the initial state.
                1 -> {
                    val itemView = findViewById<CommonItemView>(IdRes3.operation_one)
                    itemView.apply {
                        setBlackTitle(WwUtil.t1(StringIds.operation_one_toggled_title))
                        setRightIconDrawable(WwUtil.j0(DrawableRes5.operation_one_toggled_icon))
                        setOnClickListener {
                            performOperation(
                                itemView,
                                1,
                                callback
                            )
                        }
                    }
                }
                // Code 2 mirrors code 0 for the operation_two item.
                2 -> {
                    val itemView = findViewById<CommonItemView>(IdRes3.operation_two)
                    itemView.apply {
                        setBlackTitle(WwUtil.t1(StringIds.operation_two_title))
                        setRightIconDrawable(WwUtil.j0(DrawableRes5.operation_two_icon))
                        setOnClickListener {
                            performOperation(
                                itemView,
                                2,
                                callback
                            )
                        }
                    }
                }
                // Code 3 mirrors code 1 for operation_two. Here too, the later of 2 or 3 in param
                // decides the initial state.
                3 -> {
                    val itemView = findViewById<CommonItemView>(IdRes3.operation_two)
                    itemView.apply {
                        setBlackTitle(WwUtil.t1(StringIds.operation_two_toggled_title))
                        setRightIconDrawable(WwUtil.j0(DrawableRes5.operation_two_toggled_icon))
                        setOnClickListener {
                            performOperation(
                                itemView,
                                3,
                                callback
                            )
                        }
                    }
                }
                // Code 10 does not toggle: every tap reports 10 again. Its layout is the switch
                // layout made visible in initView.
                10 -> {
                    val itemView = findViewById<CommonItemView>(IdRes3.switchOperation)
                    itemView.setTitle(WwUtil.t1(StringIds.highlighted_operation_title))
                    itemView.setTitleColor(WwUtil.V(ColorRes5.highlighted_operation_color))
                    itemView.setOnClickListener {
                        callback.onCallback(
                            this@GeneralLiveAudienceSpeechingActivity,
                            arrayOf(10)
                        )
                    }
                }
            }
        }
    }

    // Runs the operation, then switches the item to its opposite operation
    private fun performOperation(
        itemView: CommonItemView, operation: Int,
        callback: ActivityCallback
    ) {
        // For example, an item set up with code 0 is tapped once: it changes to the toggled title
        // and icon, its listener now runs 1, and the callback gets [0]. A second tap restores the
        // untoggled look, rearms it with 0 and reports [1]. The view changes before the callback
        // fires. Any other code changes nothing and reports nothing.
        when (operation) {
            0 -> {
                itemView.apply {
                    setBlackTitle(WwUtil.t1(StringIds.operation_one_toggled_title))
                    setRightIconDrawable(WwUtil.j0(DrawableRes5.operation_one_toggled_icon))
                    setOnClickListener {
                        performOperation(
                            itemView,
                            1,
                            callback
                        )
                    }
                }
                // This call sits outside the apply block, so the plain this is the activity, the
                // same receiver the labelled this gives in the other branches.
                callback.onCallback(
                    this,
                    arrayOf(0)
                )
            }
            // Operation 1 returns item one to its untoggled look and rearms it with operation 0.
            1 -> {
                itemView.apply {
                    setBlackTitle(WwUtil.t1(StringIds.operation_one_title))
                    setRightIconDrawable(WwUtil.j0(DrawableRes5.operation_one_icon))
                    setOnClickListener {
                        performOperation(
                            itemView,
                            0,
                            callback
                        )
                    }
                }
                callback.onCallback(
                    this@GeneralLiveAudienceSpeechingActivity,
                    arrayOf(1)
                )
            }
            // Operation 2 puts item two into its toggled look and rearms it with operation 3.
            2 -> {
                itemView.apply {
                    setBlackTitle(WwUtil.t1(StringIds.operation_two_toggled_title))
                    setRightIconDrawable(WwUtil.j0(DrawableRes5.operation_two_toggled_icon))
                    setOnClickListener {
                        performOperation(
                            itemView,
                            3,
                            callback
                        )
                    }
                }
                callback.onCallback(
                    this@GeneralLiveAudienceSpeechingActivity,
                    arrayOf(2)
                )
            }
            // Operation 3 returns item two to its untoggled look and rearms it with operation 2.
            3 -> {
                itemView.apply {
                    setBlackTitle(WwUtil.t1(StringIds.operation_two_title))
                    setRightIconDrawable(WwUtil.j0(DrawableRes5.operation_two_icon))
                    setOnClickListener {
                        performOperation(
                            itemView,
                            2,
                            callback
                        )
                    }
                }
                callback.onCallback(
                    this@GeneralLiveAudienceSpeechingActivity,
                    arrayOf(3)
                )
            }
        }
    }

    /**
     * These layouts are shown no matter which operation codes were passed. The audience name shows
     * a fixed string resource rather than any per-audience value.
     */
    override fun initView() {
        super.initView()
        findViewById<RoundedLinearLayout>(IdRes3.micVideoOpLayout).let {
            it.visibility = View.VISIBLE
        }
        findViewById<RoundedLinearLayout>(IdRes3.switchLayout).let {
            it.visibility = View.VISIBLE
        }
        findViewById<ConfigurableTextView>(IdRes3.audience_name).let {
            it.visibility = View.VISIBLE
            it.text = WwUtil.t1(StringIds.audience_name_text)
        }
    }
}
