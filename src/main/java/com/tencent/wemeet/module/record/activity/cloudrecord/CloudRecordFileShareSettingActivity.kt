/*
 * Hosts the cloud-record file share settings view and slides its content container up when the
 * soft keyboard would cover the row being edited. The keyboard height listener is added in
 * onResume, removed in onPause, and started from a post after initView. On each portrait height
 * change it measures the password error row, or the valid period header when that row is gone. It
 * then animates the container so that row ends at the keyboard top.
 */
package com.tencent.wemeet.module.record.activity.cloudrecord

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.OnKeyboardHeightObserver
import com.tencent.wemeet.sdk.util.addSoftInputKeyboardHeightListener
import com.tencent.wemeet.sdk.util.getAppScreenHeight
import com.tencent.wemeet.sdk.util.getViewLocationYInScreen
import com.tencent.wemeet.sdk.util.removeSoftInputKeyboardHeightListener
import com.tencent.wemeet.sdk.util.startOnInputKeyboardHeightListener
import unnamed.LayoutIds
import unnamed.ViewIds

class CloudRecordFileShareSettingActivity(
        private val layoutId: Int = LayoutIds.CLOUD_RECORD_FILE_SHARE_SETTING
) : BaseActivity(), OnKeyboardHeightObserver {

    /**
     * Last keyboard height handled, so an equal height ends the callback early and 0 means the
     * keyboard is hidden.
     */
    private var mKeyBoardHeight = 0

    private var mNeedShowViewY = 0

    private var mView: View? = null

    /**
     * Each slide cancels the previous AnimatorSet and animates with a new one from the current
     * translationY to the new offset over 200 ms.
     */
    private var mAnimatorSet = AnimatorSet()

    /**
     * Set in onCreateSafely, and the result and keyboard callbacks use it unchecked, so they
     * depend on that having run first.
     */
    lateinit var mCloudRecordFileShareSettingView: CloudRecordFileShareSettingView

    /**
     * Animates from the current translationY, so a slide started mid-animation continues from
     * where the view is. It does nothing if the container was not found.
     */
    private fun slideContent(dy: Int) {
        mView?.let {
            val translationY = it.translationY
            val objectAnimator = ObjectAnimator.ofFloat(it, "translationY", translationY, dy.toFloat())
            mAnimatorSet.cancel()
            mAnimatorSet = AnimatorSet()
            mAnimatorSet.play(objectAnimator)
            mAnimatorSet.duration = 200
            mAnimatorSet.start()
        }
    }

    override fun getLayoutId(): Int = layoutId

    override fun initView() {
        super.initView()
        mView = findViewById(ViewIds.contentContainer)
        mView?.let {
            // Starting inside post defers the keyboard listener to a later UI-thread message.
            it.post {
                startOnInputKeyboardHeightListener()
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mCloudRecordFileShareSettingView.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        mCloudRecordFileShareSettingView = findViewById(ViewIds.cloudRecordFileShareSettingView)
    }

    override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {

            // The target row is chosen again on every call, even when the height has not changed.
            mNeedShowViewY = if (mCloudRecordFileShareSettingView.binding.clPasswordError.visibility == View.GONE) {
                getViewLocationYInScreen(mCloudRecordFileShareSettingView.binding.clValidPeriodItemHeader)
            } else {
                getViewLocationYInScreen(mCloudRecordFileShareSettingView.binding.clPasswordError)
            }

            if (mKeyBoardHeight == height) {
                return
            }

            mKeyBoardHeight = height

            // A closed keyboard returns the content to its resting position.
            if (height <= 0) {
                slideContent(0)
                return
            }

            val screenCanShowViewY = getAppScreenHeight(this) - mKeyBoardHeight

            val showHeight = if (mCloudRecordFileShareSettingView.binding.clPasswordError.visibility == View.GONE) {
                mCloudRecordFileShareSettingView.binding.clValidPeriodItemHeader.height
            } else {
                mCloudRecordFileShareSettingView.binding.clPasswordError.height
            }


            // Example: a 2000 screen and an 800 keyboard leave 1200 visible, and a row at y 1100
            // with height 150 ends at 1250, so the content slides by 1200 - 1250 = -50. A row
            // ending at 1150 causes no slide, and any earlier slide stays.
            if (screenCanShowViewY > mNeedShowViewY + showHeight) {
                return
            }
            slideContent(screenCanShowViewY - (mNeedShowViewY + showHeight))

        }
    }

    override fun onPause() {
        super.onPause()
        removeSoftInputKeyboardHeightListener()
    }

    override fun onResume() {
        super.onResume()
        addSoftInputKeyboardHeightListener(this)
    }
}
