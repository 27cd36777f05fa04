/*
 * Base for transparent bottom sheets that act on one participant. initData restores the operation
 * codes, an optional audience model and a callback from the intent, then calls the callback once
 * at once. initView wires the close icon and, only if a callback exists, hands the codes to the
 * setupOperations hook. The companion packs those same extras, with or without an audience.
 */
package com.tencent.wework.trtc.miccontrolop

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View

import com.tencent.wework.cloudlive.AudienceModel
import com.tencent.wework.common.controller.CommonFloatActivity
import com.tencent.wework.common.intent.PendingMethod
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.BottomPopScrollView
import com.tencent.wework.common.views.PhotoImageView

import unnamed.ActivityCallback
import unnamed.ActivityOperationHandler
import unnamed.CallbackSerializer
import unnamed.ViewUtil

/**
 * 设置对某个参与者的操作功能列表(默认设置)
 */
open class LiveOperationListActivity : CommonFloatActivity() {

    private lateinit var param: IntArray
    /**
     * Nullable because obtainPendingMethod may yield nothing; initView checks it before calling
     * setupOperations.
     */
    private var callback: ActivityCallback? = null
    private var audienceModel: AudienceModel? = null

    /**
     * Portrait leaves a quarter of the screen width on each side, for example 270 px on a 1080 px
     * screen; landscape uses zero side margins.
     */
    override fun onScrollViewOrientationChanged(scrollView: BottomPopScrollView?,
                                                isLandScape: Boolean) {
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

    /**
     * Lets subclasses read the audience model that initData restored.
     */
    fun getAudienceModel(): AudienceModel? {
        return audienceModel
    }

    override fun isTransparentStyle(): Boolean {
        return true
    }

    override fun getDecorationLayoutId(): Int {
        return R.layout.activity_operations_dialog
    }

    override fun isTouchOutsideToFinish(): Boolean {
        return true
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        // A missing array becomes empty, so setupOperations then binds no rows.
        param = intent.getIntArrayExtra(EXTRA_KEY_PARAM) ?: IntArray(0)
        // Stays null when the intent was built with putOperationExtrasWithoutAudience.
        audienceModel = intent.getParcelableExtra(EXTRA_KET_AUDIENCE_INFO)
        callback = PendingMethod.obtainPendingMethod(intent, EXTRA_KEY_CALLBACK)
        // Before any view exists, the callback is called once with only the activity and no
        // operation code, separate from the per-row calls made later.
        callback?.onCallback(this)
    }

    override fun initView() {
        super.initView()
        findViewById<PhotoImageView>(R.id.close_icon).setOnClickListener(View.OnClickListener {
            finish()
        })
        // Without a restored callback no rows are bound, though the close icon still works.
        callback?.let {
            setupOperations(param, it)
        }
    }

    /**
     * Default is a no-op; subclasses map codes to rows here.
     */
    open fun setupOperations(param: IntArray, callback: ActivityCallback) {
    }

    companion object {
        const val TAG = "LiveOperationListActivity"
        private const val EXTRA_KEY_PARAM = "extra_key_param"
        private const val EXTRA_KEY_CALLBACK = "extra_key_callback"
        private const val EXTRA_KET_AUDIENCE_INFO = "extra_key_audience_info"

        /**
         * put operation extras into an intent for [LiveOperationListActivity]
         * param param[a list of operations in integer],
         *       audienceInfo[a audience model],
         *       callback[click operation callback]
         */
        fun putOperationExtras(intent: Intent, param: IntArray,
                               audienceInfo: AudienceModel?,
                               callback: ActivityOperationHandler): Intent {
            // Key constants are private to this companion, so intents for this class and its
            // subclasses should be built only through these helpers.
            intent.putExtra(LiveOperationListActivity.EXTRA_KEY_PARAM, param)
            intent.putExtra(LiveOperationListActivity.EXTRA_KET_AUDIENCE_INFO, audienceInfo)
            intent.putExtra(EXTRA_KEY_CALLBACK, CallbackSerializer.serialize(callback))
            return intent
        }

        /**
         * put operation extras into an intent for [LiveOperationListActivity]
         * param param[a list of operations in integer],
         *       callback[click operation callback]
         */
        fun putOperationExtrasWithoutAudience(intent: Intent, param: IntArray,
                                              callback: ActivityOperationHandler): Intent {
            // Passes a null audience, so getAudienceModel() returns null in the launched activity.
            putOperationExtras(intent, param, null, callback)
            return intent
        }
    }

}
