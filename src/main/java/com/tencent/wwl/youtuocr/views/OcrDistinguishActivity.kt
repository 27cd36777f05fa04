/*
 * Runs one OCR recognition on an image passed in through the launching Intent, and shows its
 * progress on a single loading screen. onCreate reads the OcrParam and picks the fail-button text
 * and exit animation from its from field. It then calls localOcrDistinguish, which shows the
 * loading state, starts a 15 s timeout and asks OcrService to recognize the image. The callback or
 * the timeout moves the screen to the success or error state. On success the activity returns the
 * result with code -1 after one second. The timer and the MainScope are shared by the request, its
 * callback and onDestroy, which cancels both.
 */
package com.tencent.wwl.youtuocr.views

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.tencent.weworklocal.foundation.callback.LocalOcrCallback
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wwl.youtuocr.OcrParam
import com.tencent.wwl.youtuocr.OcrResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ColorRes
import unnamed.DensityUtil
import unnamed.Layouts
import unnamed.LoadingImages
import unnamed.Logger7
import unnamed.OcrService
import unnamed.StringRes
import unnamed.TransitionAnims
import unnamed.ViewIds

class OcrDistinguishActivity : SuperActivity() {
    private val TAG = OcrDistinguishActivity::class.java.simpleName

    private lateinit var ocrParam : OcrParam

    private var countDownTimer: CountDownTimer?= null

    private var mLoadingStartImage = LoadingImages.loading
    private var mLoadingStartText: String= WwUtil.getResString(StringRes.defaultErrorText)
    /**
     * Resource id for the fail button label, read by showErrorMessage. onCreate sets it before
     * localOcrDistinguish runs.
     */
    private var mLoadingFailText : Int = StringRes.failTextOther

    /**
     * Created on the first launch and used for both the request and the delayed close, so
     * cancelling it in onDestroy stops both.
     */
    private val mainScope by lazy { MainScope() }



    fun localOcrDistinguish() {
        showLoadingState()

        if(countDownTimer == null){
            // A 15 s timeout with 1 s ticks. Only onFinish does anything. The timer is built once
            // and reused until onResult or onDestroy sets it to null.
            countDownTimer = object : CountDownTimer(15000, 1000) {

                override fun onTick(millisUntilFinished: Long) {}

                override fun onFinish() {
                    // An empty string makes showErrorMessage fall back to the default error text.
                    showErrorMessage("")
                    Logger7.error(TAG, "request timeout")
                }

            }
        }
        countDownTimer?.start()

        mainScope.launch(Dispatchers.Main) {
            try {
                OcrService.instance.recognize(ocrParam.ocrType,
                        ocrParam.imagePath, object : LocalOcrCallback{
                    override fun onResult(errorCode: Int, errorMsg: String, resultData: String) {
                        // Cancelling first keeps a later timeout from overwriting the state this
                        // result sets.
                        countDownTimer?.cancel()
                        countDownTimer = null

                        Logger7.info(TAG, "errorCode: "+errorCode+" errorMsg: "+errorMsg+" resultData: "+resultData)

                        // Code 0 means success. Any other code shows errorMsg, or the default text
                        // if errorMsg is empty.
                        if(errorCode == 0)
                            showSuccessState()
                        else
                            showErrorMessage(errorMsg)

                        // The one-second delay keeps the success state visible before closing.
                        // Only code 0 sets a result and finishes; otherwise the error screen stays
                        // until the fail button is pressed.
                        mainScope.launch(Dispatchers.Main) {
                            delay(1000)
                            val intent = Intent()
                            // Carries all three callback values under the key "OcrResult".
                            intent.putExtra("OcrResult", OcrResult(errorCode, errorMsg, resultData))
                            if(errorCode == 0){
                                // -1 equals Activity.RESULT_OK.
                                setResult(-1, intent)
                                finish()
                            }
                        }

                    }

                })
            } catch (e: Exception) {
                // An exception thrown by recognize itself shows the default error text. The timer
                // is not cancelled here, so onFinish may show the same error again later.
                showErrorMessage("")
                Logger7.error(TAG, "request exception message: " + e.message)
            }
        }

    }

    /**
     * overridePendingTransition has to follow super.finish to affect the closing animation.
     */
    override fun finish() {
        super.finish()
        applyExitTransition()
    }

    fun applyExitTransition() {
        // from == 0 uses the enter/exit pair and any other value uses no animation. onCreate also
        // calls this, so the opening uses the same choice.
        if(ocrParam.from == 0) {
            overridePendingTransition(TransitionAnims.enterAnim, TransitionAnims.exitAnim)
        }else {
            val closeTransition = TransitionAnims.noAnim;
            overridePendingTransition(closeTransition, closeTransition);
        }
    }

    fun showSuccessState() {
        mLoadingStartImage = LoadingImages.success
        mLoadingStartText = WwUtil.getResString(StringRes.successText)
        findViewById<ImageView>(ViewIds.loadingImage).setImageResource(mLoadingStartImage)
        findViewById<TextView>(ViewIds.loadingTextView).text = mLoadingStartText
        // A view with a running animation is still drawn while INVISIBLE, so the scan line's
        // animation is cleared before hiding it.
        findViewById<ImageView>(ViewIds.loadingScanLine).clearAnimation()
        findViewById<ImageView>(ViewIds.loadingScanLine).visibility = View.INVISIBLE
        findViewById<Button>(ViewIds.failButton).visibility = View.INVISIBLE
    }

    fun showErrorMessage(s: String) {
        mLoadingStartImage = LoadingImages.error

        if(s.isEmpty())
            mLoadingStartText = WwUtil.getResString(StringRes.defaultErrorText);
        else
            mLoadingStartText = s

        findViewById<ImageView>(ViewIds.loadingImage).setImageResource(mLoadingStartImage)
        findViewById<TextView>(ViewIds.loadingTextView).text = mLoadingStartText
        findViewById<ImageView>(ViewIds.loadingScanLine).clearAnimation()
        findViewById<ImageView>(ViewIds.loadingScanLine).visibility = View.INVISIBLE
        // The label comes from the from-dependent id chosen in onCreate.
        findViewById<Button>(ViewIds.failButton).setText(mLoadingFailText)
        findViewById<Button>(ViewIds.failButton).visibility = View.VISIBLE
    }

    fun showLoadingState() {
        DensityUtil.applyTopBarStyle(this, true)
        findViewById<FrameLayout>(ViewIds.topBarContainer).setVisibility(View.VISIBLE)
        // bringToFront keeps the top bar above the rest of the content.
        findViewById<FrameLayout>(ViewIds.topBarContainer).bringToFront()

        mLoadingStartImage = LoadingImages.loading
        mLoadingStartText = WwUtil.getResString(StringRes.loadingText)

        findViewById<ImageView>(ViewIds.loadingImage).setImageResource(mLoadingStartImage)
        findViewById<TextView>(ViewIds.loadingTextView).text = mLoadingStartText
        findViewById<ImageView>(ViewIds.loadingScanLine).visibility = View.VISIBLE

        // Scan line animation
        val mAnimationDrawable = AnimationUtils.loadAnimation(this, TransitionAnims.scanLineAnim)
        findViewById<ImageView>(ViewIds.loadingScanLine).animation = mAnimationDrawable
        findViewById<ImageView>(ViewIds.loadingScanLine).startAnimation(mAnimationDrawable)

        findViewById<Button>(ViewIds.failButton).visibility = View.INVISIBLE

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(Layouts.ocrDistinguish)

        val inIntent = getIntent();

        // A missing extra falls back to a default OcrParam, so the lateinit field is always set
        // before anything else reads it.
        ocrParam = inIntent?.getParcelableExtra("OcrParam") ?: OcrParam()

        adjustSystemStatusBar(false, WwUtil.getResColor(ColorRes.statusBarColor), true);

        applyExitTransition();

        findViewById<TextView>(ViewIds.corTitle).text  = ocrParam.title;

        mLoadingFailText = if(ocrParam.from == 0)
                                StringRes.failTextFrom
                           else
                                StringRes.failTextOther

        findViewById<Button>(ViewIds.successButton).setOnClickListener{
            // Code 100 marks a success-button close, and the fail button below returns 0
            // (RESULT_CANCELED).
            setResult(100);
            finish()
        }

        findViewById<Button>(ViewIds.failButton).setOnClickListener{
            setResult(0);
            finish()
        }

        // Recognition starts as soon as the views and listeners are ready.
        localOcrDistinguish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A cancelled MainScope stays cancelled, so later launches on it, including the delayed
        // close in onResult, do not run once the screen is gone.
        mainScope.cancel()
        // Stops a pending timeout from changing the UI after the screen is destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
    }

}
