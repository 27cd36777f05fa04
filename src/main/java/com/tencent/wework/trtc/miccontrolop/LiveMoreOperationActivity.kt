/*
 * Fills the "more operations" sheet from a list of string resource ids, with one text row per
 * entry. Each row shows its id's string and, when tapped, returns that same id to the callback.
 * The first two rows are always filled, a third appears for lists of three or more, and a fourth
 * only for lists of exactly four.
 */
package com.tencent.wework.trtc.miccontrolop

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView

import java.util.ArrayList

import kotlin.jvm.JvmStatic

import unnamed.ActivityCallback

/**
 * 更多操作功能列表
 */
class LiveMoreOperationActivity : LiveMoreOperationListActivity() {

    companion object {
        const val TAG = "LiveMoreOperationActivity"
        /**
         * create intent for [LiveMoreOperationActivity]
         * param param[a list of operations in integer],
         *       callback[click operation callback]
         */
        @JvmStatic
        fun createIntent(context: Context, param: ArrayList<Int>,
                         callback: ActivityCallback): Intent {
            // Uses the base class's packer so the list and the serialized callback land under the
            // keys its initData reads.
            return LiveMoreOperationListActivity.putOperationExtras(Intent(context,
                    LiveMoreOperationActivity::class.java), param, callback)
        }

    }

    /**
     * Entries 0 and 1 are read without a size check, so the list must hold at least two resource
     * ids.
     */
    override fun setupOperations(param: ArrayList<Int>, callback: ActivityCallback) {
        findViewById<ConfigurableTextView>(R.id.operation_one).apply {
            // Each entry is a string resource id and is used twice: as the row text and as the
            // value sent to the callback.
            setText(WwUtil.getString(param.get(0)))
        }
        findViewById<ConfigurableTextView>(R.id.operation_one).setOnClickListener(View.OnClickListener {
            callback.onCallback(this@LiveMoreOperationActivity, *arrayOf(param.get(0)))
        })
        findViewById<ConfigurableTextView>(R.id.operation_two).apply {
            setText(WwUtil.getString(param.get(1)))
        }
        findViewById<ConfigurableTextView>(R.id.operation_two).setOnClickListener(View.OnClickListener {
            callback.onCallback(this@LiveMoreOperationActivity, *arrayOf(param.get(1)))
        })
        // A list of three or more entries reveals operation_three.
        if (param.size >= 3) {
            findViewById<ConfigurableTextView>(R.id.operation_three).apply {
                visibility = View.VISIBLE
            }
            findViewById<ConfigurableTextView>(R.id.operation_three).apply {
                setText(WwUtil.getString(param.get(2)))
            }
            // Only the third row is turned red, and only when its id equals R.string._live_close.
            if (param.get(2) == R.string._live_close) {
                findViewById<ConfigurableTextView>(R.id.operation_three).setTextColor(Color.RED)
            }
            findViewById<ConfigurableTextView>(R.id.operation_three).setOnClickListener(View.OnClickListener {
                callback.onCallback(this@LiveMoreOperationActivity, *arrayOf(param.get(2)))
            })
        }
        // Only a list of exactly four entries reveals operation_four; with five or more entries it
        // stays hidden.
        if (param.size == 4) {
            findViewById<ConfigurableTextView>(R.id.operation_four).apply {
                visibility = View.VISIBLE
            }
            findViewById<ConfigurableTextView>(R.id.operation_four).apply {
                setText(WwUtil.getString(param.get(3)))
            }
            findViewById<ConfigurableTextView>(R.id.operation_four).setOnClickListener(View.OnClickListener {
                callback.onCallback(this@LiveMoreOperationActivity, *arrayOf(param.get(3)))
            })
        }
    }

}
