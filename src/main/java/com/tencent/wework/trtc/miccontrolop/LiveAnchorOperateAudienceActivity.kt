/*
 * Builds the host's action sheet for one audience member by turning each integer code in the
 * launch array into a titled row, icon and click handler. Codes come in pairs that share a row
 * slot: 0 and 1 use operation_one, 2 and 3 use operation_two, 4 and 5 use operation_three, 6 and 7
 * use operation_four, and 8 uses operation_five. A click hands the same code back to the callback.
 * The base class reads the extras and calls setupOperations during its initView; this class's
 * initView then reveals the audience header and extra layouts unless the member is the current
 * user.
 */
package com.tencent.wework.trtc.miccontrolop

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast

import com.tencent.wework.cloudlive.AudienceModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.uitest.RoundedLinearLayout

import kotlin.jvm.JvmStatic

import unnamed.ActivityCallback
import unnamed.ActivityOperationHandler
import unnamed.LiveVideoEngine

/**
 * 主持人对观众操作功能列表
 */
class LiveAnchorOperateAudienceActivity : LiveOperationListActivity() {

    companion object {
        const val TAG = "LiveAnchorOperateAudienceActivity"

        /**
         * create intent for [LiveAnchorOperateAudienceActivity]
         * param param[a list of operations in integer],
         *       audienceInfo[audience really need to init view],
         *       callback[click operation callback]
         */
        @JvmStatic
        fun createIntent(context: Context, param: IntArray, audienceInfo: AudienceModel?,
                         callback: ActivityOperationHandler): Intent {
            // Delegates all extra packing to the base class, so the keys written here are the same
            // ones the base class reads in initData.
            return LiveOperationListActivity.putOperationExtras(Intent(context,
                    LiveAnchorOperateAudienceActivity::class.java), param, audienceInfo, callback)
        }
    }

    /**
     * Called from the base initView only when a callback was recovered from the intent; codes
     * outside 0 to 8 are silently ignored.
     */
    override fun setupOperations(param: IntArray, callback: ActivityCallback) {

        // Entries are applied in array order, so if both codes of a pair appear, such as [0, 1],
        // the later one overwrites the title, icon and listener of the shared row.
        for (index in param.indices) {
            when (param[index]) {
                // Codes 0 and 1 are alternatives for the same row, operation_one, and differ only
                // in text, icon and the code echoed back.
                0 -> {
                    (findViewById<CommonItemView>(R.id.operation_one)).apply {
                        setBlackTitle(WwUtil.getString(R.string._live_mic_anchor_startlive))
                        setRightIconDrawable(WwUtil.getDrawable(R.drawable.ic_microphone_16_on))
                        setOnClickListener(View.OnClickListener {
                            // The operation code is passed back as the single vararg argument
                            // after the activity, letting the handler tell which row was tapped.
                            callback.onCallback(this@LiveAnchorOperateAudienceActivity,
                                    *arrayOf(0))
                        })
                    }
                }
                1 -> {
                    (findViewById<CommonItemView>(R.id.operation_one)).apply {
                        setBlackTitle(WwUtil.getString(R.string._live_mic_anchor_unallow))
                        setRightIconDrawable(WwUtil.getDrawable(R.drawable.ic_publishstop_16))
                        setOnClickListener(View.OnClickListener {
                            callback.onCallback(this@LiveAnchorOperateAudienceActivity,
                                    *arrayOf(1))
                        })
                    }
                }
                // Codes 2 and 3 share operation_two in the same way codes 0 and 1 share
                // operation_one.
                2 -> {
                    (findViewById<CommonItemView>(R.id.operation_two)).apply {
                        setBlackTitle(WwUtil.getString(R.string._live_mic_anchor_startmic))
                        setRightIconDrawable(WwUtil.getDrawable(R.drawable.ic_camera_16))
                        setOnClickListener(View.OnClickListener {
                            callback.onCallback(this@LiveAnchorOperateAudienceActivity,
                                    *arrayOf(2))
                        })
                    }
                }
                3 -> {
                    (findViewById<CommonItemView>(R.id.operation_two)).apply {
                        setBlackTitle(WwUtil.getString(R.string._live_mic_anchor_stopmic))
                        setRightIconDrawable(WwUtil.getDrawable(R.drawable.ic_cameranone_16))
                        setOnClickListener(View.OnClickListener {
                            // Only code 3 shows a short toast, and it is shown before the callback
                            // runs.
                            Toast.makeText(this@LiveAnchorOperateAudienceActivity,
                                    WwUtil.getString(R.string._live_mic_disallow_camera_message),
                                    Toast.LENGTH_SHORT).show()
                            callback.onCallback(this@LiveAnchorOperateAudienceActivity,
                                    *arrayOf(3))
                        })
                    }
                }
                // Code 4 makes switchLayout visible so that operation_three can be seen.
                4 -> {
                    (findViewById<RoundedLinearLayout>(R.id.switchLayout)).apply {
                        visibility = View.VISIBLE
                    }
                    (findViewById<CommonItemView>(R.id.operation_three)).apply {
                        setBlackTitle(WwUtil.getString(R.string._live_mic_anchor_startspeak))
                        setRightIconDrawable(WwUtil.getDrawable(R.drawable.ic_microphone_16))
                        setOnClickListener(View.OnClickListener {
                            callback.onCallback(this@LiveAnchorOperateAudienceActivity,
                                    *arrayOf(4))
                        })
                    }
                }
                // Besides showing switchLayout, code 5 hides micVideoOpLayout and authOpLayout;
                // initView below can make those visible again afterwards.
                5 -> {
                    (findViewById<RoundedLinearLayout>(R.id.switchLayout)).apply {
                        visibility = View.VISIBLE
                    }
                    (findViewById<RoundedLinearLayout>(R.id.micVideoOpLayout)).apply {
                        visibility = View.GONE
                    }
                    (findViewById<RoundedLinearLayout>(R.id.authOpLayout)).apply {
                        visibility = View.GONE
                    }
                    (findViewById<CommonItemView>(R.id.operation_three)).apply {
                        setBlackTitle(WwUtil.getString(R.string._live_mic_anchor_unspeak))
                        setRightIconDrawable(WwUtil.getDrawable(R.drawable.ic_microphone_16_none))
                        setOnClickListener(View.OnClickListener {
                            callback.onCallback(this@LiveAnchorOperateAudienceActivity,
                                    *arrayOf(5))
                        })
                    }
                }
                // Codes 6 and 7 share operation_four.
                6 -> {
                    (findViewById<CommonItemView>(R.id.operation_four)).apply {
                        setBlackTitle(WwUtil.getString(R.string._live_mic_anchor_startjoin))
                        setRightIconDrawable(WwUtil.getDrawable(R.drawable.ic_add_16))
                        setOnClickListener(View.OnClickListener {
                            callback.onCallback(this@LiveAnchorOperateAudienceActivity,
                                    *arrayOf(6))
                        })
                    }
                }
                7 -> {
                    (findViewById<CommonItemView>(R.id.operation_four)).apply {
                        setBlackTitle(WwUtil.getString(R.string._live_mic_anchor_stopjoin))
                        setRightIconDrawable(WwUtil.getDrawable(R.drawable.ic_adddelete_16))
                        setOnClickListener(View.OnClickListener {
                            callback.onCallback(this@LiveAnchorOperateAudienceActivity,
                                    *arrayOf(7))
                        })
                    }
                }

                // 主持人转移直播
                8 -> {
                    (findViewById<CommonItemView>(R.id.operation_five)).apply {
                        // Unlike the other rows, this one uses setTitle with an explicit title
                        // color and sets no right icon.
                        setTitle(WwUtil.getString(R.string._live_mic_transfer_host))
                        setTitleColor(WwUtil.getColor(R.color.gd))
                        setOnClickListener(View.OnClickListener {
                            callback.onCallback(this@LiveAnchorOperateAudienceActivity,
                                    *arrayOf(8))
                        })
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * super.initView() has already run setupOperations, so these visibility changes come last and,
     * for anyone other than the current user, override the GONE that code 5 set on
     * micVideoOpLayout and authOpLayout.
     */
    override fun initView() {
        super.initView()
        // When no audience model was passed, a null userId goes to isSelf.
        if (!LiveVideoEngine.getInstance().isSelf(getAudienceModel()?.userId)) {
            (findViewById<PhotoImageView>(R.id.audience_img)).apply {
                visibility = View.VISIBLE
            }
            (findViewById<ConfigurableTextView>(R.id.audience_name)).apply {
                visibility = View.VISIBLE
            }
            (findViewById<RoundedLinearLayout>(R.id.micVideoOpLayout)).apply {
                visibility = View.VISIBLE
            }
            (findViewById<RoundedLinearLayout>(R.id.authOpLayout)).apply {
                visibility = View.VISIBLE
            }
        }
    }

}
