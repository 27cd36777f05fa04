/*
 * Offers list operations to a live audience member and reports the chosen operation code back
 * through a callback. newIntent packs the operation codes, the optional audience model and the
 * callback handler into the intent using the base class helper. setupOperations then reveals and
 * wires one item for each code it recognises, which is 4 or 10, and ignores every other code. A
 * tap passes the activity and a single-element array holding the code to the callback.
 */
package com.tencent.wework.trtc.miccontrolop

import android.content.Context
import android.content.Intent
import android.view.View
import com.tencent.wework.cloudlive.AudienceModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.uitest.RoundedLinearLayout
import unnamed.ActivityCallback
import unnamed.ActivityOperationHandler
import unnamed.ColorRes5
import unnamed.DrawableRes5
import unnamed.IdRes3
import unnamed.StringIds

class GeneralLiveAudienceOperationActivity : LiveOperationListActivity() {
    companion object {
        const val TAG: String = "GeneralLiveChangeMainVideoActivity"

        @JvmStatic
        fun newIntent(
            context: Context,
            param: IntArray,
            audienceModel: AudienceModel?,
            callback: ActivityOperationHandler
        ): Intent {
            return Intent(context, GeneralLiveAudienceOperationActivity::class.java).apply {
                // Packing the extras is left to LiveOperationListActivity so that the base class
                // can read them back in the same format.
                LiveOperationListActivity.putOperationExtras(
                    this, param, audienceModel,
                    callback
                )
            }
        }
    }

    /**
     * Each code is handled on its own. A duplicate code only sets the same title and listener
     * again, and codes other than 4 and 10 leave the screen unchanged.
     */
    override fun setupOperations(param: IntArray, callback: ActivityCallback) {
        param.forEach {
            when (it) {
                // Code 4 makes the switch layout visible and gives its item a black title with a
                // right-side icon.
                4 -> {
                    findViewById<RoundedLinearLayout>(IdRes3.switchLayout).visibility = View.VISIBLE
                    findViewById<CommonItemView>(IdRes3.switchOperation).apply {
                        setBlackTitle(WwUtil.t1(StringIds.switch_operation_title))
                        setRightIconDrawable(WwUtil.j0(DrawableRes5.switch_operation_icon))
                        setOnClickListener {
                            callback.onCallback(
                                this@GeneralLiveAudienceOperationActivity,
                                arrayOf(4)
                            )
                        }
                    }
                }
                // Code 10 makes the other layout visible and shows its item's title in the
                // highlighted colour, without an icon.
                10 -> {
                    findViewById<CommonItemView>(IdRes3.anotherOperation).apply {
                        this@GeneralLiveAudienceOperationActivity.findViewById<RoundedLinearLayout>(IdRes3.anotherLayout).visibility = View.VISIBLE
                        setTitle(WwUtil.t1(StringIds.highlighted_operation_title))
                        setTitleColor(WwUtil.V(ColorRes5.highlighted_operation_color))
                        setOnClickListener {
                            callback.onCallback(
                                this@GeneralLiveAudienceOperationActivity,
                                arrayOf(10)
                            )
                        }
                    }
                }
            }
        }
    }
}
