/*
 * Manages two overlay views added at the bottom of a FrameLayout: a translate bar
 * (ReadMailTranslateView) and a sliding selection panel (ReadMailTranslateSelectionView), each
 * created lazily. setContainer has to be called first, and most entry points then call
 * ensureTranslateView or ensureSelectionView, which add the view once and leave it GONE.
 * setTranslateStatus drives a small integer state machine guarded by stateLock and changes the
 * bar's display. It reveals the bar through showGuideBubble, which also runs the optional guide
 * callback whenever the bar goes from GONE to VISIBLE.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.view.ReadMailTranslateSelectionView
import com.tencent.qqmail.view.ReadMailTranslateView

class TranslationViewHelper {
    private var selectionView: ReadMailTranslateSelectionView? = null
    private var translateView: ReadMailTranslateView? = null
    private var container: FrameLayout? = null
    /**
     * Run by showGuideBubble each time the translate bar turns from GONE to VISIBLE, and nothing
     * runs while it is null.
     */
    private var guideCallback: Runnable? = null
    /**
     * Holds the last status accepted by setTranslateStatus, and is only read or written while
     * stateLock is held.
     */
    private var state = STATE_IDLE
    private val stateLock = Any()

    /**
     * Creates the translate bar if needed and then hides it, leaving the selection panel
     * untouched.
     */
    fun hideAll() {
        if (container != null) {
            ensureTranslateView(container!!)
        }
        if (translateView != null && translateView!!.visibility == View.VISIBLE) {
            translateView!!.visibility = View.GONE
        }
    }

    fun getState(): Int {
        synchronized(stateLock) { return state }
    }

    /**
     * Moves the panel down by its own height over 300 ms, so y=800 and height=200 animate from 800
     * to 1000. It then hides the panel and restores the starting y, so the next slide-in starts
     * from the resting position. The panel must already exist.
     */
    fun slideOutSelection() {
        val height = selectionView!!.height
        val y = selectionView!!.y
        val animator = ValueAnimator.ofFloat(y, y + height.toFloat())
        animator.addUpdateListener { valueAnimator ->
            selectionView!!.setY(valueAnimator.animatedValue as Float)
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationStart(animation)
                selectionView!!.visibility = View.GONE
                selectionView!!.setY(y)
            }
        })
        animator.setDuration(300)
        animator.start()
    }

    /**
     * Builds the panel only on the first call: full width, anchored bottom-right and starting
     * GONE, with its close button set to slide it out.
     */
    fun ensureSelectionView(container: FrameLayout) {
        if (selectionView == null) {
            selectionView = ReadMailTranslateSelectionView(container.getContext())
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.RIGHT
            )
            selectionView!!.setLayoutParams(layoutParams)
            selectionView!!.visibility = View.GONE
            container.addView(selectionView)
            selectionView!!.setCloseClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    slideOutSelection()
                }
            })
        }
    }

    /**
     * Returns at once if the bar exists, and otherwise adds it hidden with a 2 dp bottom margin.
     */
    fun ensureTranslateView(container: FrameLayout) {
        if (translateView != null) return
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.RIGHT
        )
        layoutParams.setMargins(0, 0, 0, DisplayUtil2.dpToPx(2))
        translateView = ReadMailTranslateView(container.getContext())
        translateView!!.setLayoutParams(layoutParams)
        container.addView(translateView)
        translateView!!.visibility = View.GONE
    }

    fun setContainer(container: FrameLayout) {
        this.container = container
    }

    /**
     * Returns false only in IDLE or PENDING.
     */
    fun isBusy(): Boolean {
        synchronized(stateLock) {
            return STATE_IDLE != state && STATE_PENDING != state
        }
    }

    fun isTranslateViewVisible(): Boolean {
        return translateView != null && translateView!!.visibility == View.VISIBLE
    }

    fun setGuideCallback(callback: Runnable?) {
        this.guideCallback = callback
    }

    /**
     * Throws if the selection panel has not been created or the listener is null.
     */
    fun setRetryClickListener(listener: View.OnClickListener?) {
        selectionView!!.setRetryClickListener(listener!!)
    }

    /**
     * Returns true when the requested status is accepted and stored, and false when no rule
     * matches, which leaves state unchanged. Any status other than IDLE first reveals the bar
     * through showGuideBubble, even if it is then rejected.
     */
    fun setTranslateStatus(d1: Int): Boolean {
        QMLog.log(4, "TranslationViewHelper", "setTranslateStatus:" + d1)
        if (container != null) {
            ensureTranslateView(container!!)
        }
        synchronized(stateLock) {
            // IDLE is always accepted; it clears the translating flag before hiding the bar.
            if (STATE_IDLE == d1) {
                if (translateView != null) {
                    translateView!!.setTranslatingState(false)
                }
                hideAll()
                state = d1
                return true
            }
            showGuideBubble()
            // TRANSLATED is accepted from any state: it shows loading in the option view if that
            // view is visible, and otherwise marks the bar as translating.
            if (STATE_TRANSLATED == d1) {
                if (translateView!!.isTranslateOptionVisible()) {
                    translateView!!.showTranslateOptionLoading()
                } else {
                    translateView!!.setTranslatingState(true)
                }
                state = d1
                return true
            }
            // PENDING and SHOWN are accepted only directly after TRANSLATED, so state IDLE with d1
            // PENDING returns false and stays IDLE.
            if (STATE_PENDING == d1 && state == STATE_TRANSLATED) {
                state = d1
                return true
            }
            if (STATE_SHOWN == d1 && state == STATE_TRANSLATED) {
                translateView!!.showTranslateFail()
                state = d1
                return true
            }
            if (STATE_CLOSED == d1) {
                // CLOSED is accepted only from TRANSLATED, ERROR or IDLE, and only while the bar
                // exists; a hidden option view is animated in before being restored.
                if ((state == STATE_TRANSLATED || state == STATE_ERROR || state == STATE_IDLE) && translateView != null) {
                    showGuideBubble()
                    if (translateView!!.isTranslateOptionVisible()) {
                        translateView!!.restoreOptionView()
                    } else {
                        translateView!!.animateToTranslateOption()
                        translateView!!.restoreOptionView()
                    }
                    state = d1
                    return true
                }
            }
            // ERROR is accepted from any state as long as the bar exists.
            if (STATE_ERROR == d1 && translateView != null) {
                translateView!!.animateToShowTranslateView()
                state = d1
                return true
            }
            return false
        }
    }

    /**
     * A null listener leaves any existing listener in place.
     */
    fun setTranslateListener(listener: ViewActionListener?) {
        if (container != null) {
            ensureTranslateView(container!!)
        }
        if (translateView != null && listener != null) {
            translateView!!.readMailTranslateViewListener = listener
        }
    }

    /**
     * Creates the bar if needed; str must be non-null whenever the bar exists.
     */
    fun setTranslatedLanguage(str: String?) {
        if (container != null) {
            ensureTranslateView(container!!)
        }
        if (translateView != null) {
            translateView!!.setTranslatedLanguage(str!!)
        }
    }

    /**
     * Makes the panel visible at once and shows both texts, without the slide animation.
     */
    fun showSelection(str: String?, str2: String?) {
        if (container != null) {
            this.ensureSelectionView(container!!)
        }
        selectionView!!.visibility = View.VISIBLE
        selectionView!!.showResult(str!!, str2!!)
    }

    /**
     * Unlike showSelection, this does not create the panel, so it must already exist.
     */
    fun showSelectionMessage(message: String?) {
        selectionView!!.visibility = View.VISIBLE
        selectionView!!.showError(message!!)
    }

    /**
     * An already visible panel only switches to loading, and a hidden one slides in while showing
     * loading.
     */
    fun toggleSelectionView() {
        if (container != null) {
            this.ensureSelectionView(container!!)
        }
        if (selectionView!!.visibility == View.VISIBLE) {
            selectionView!!.showLoading()
            return
        }
        // Hidden but laid out, so its height is known when it slides in from below
        selectionView!!.visibility = View.INVISIBLE
        // Waits 100 ms so layout has measured the panel, then slides it up to its resting y in 300
        // ms, so height=200 and y=800 animate from 1000 to 800.
        selectionView!!.postDelayed(object : Runnable {
            override fun run() {
                val y = (selectionView!!.height + selectionView!!.y).toFloat()
                val rightY = selectionView!!.y

                val animator = ValueAnimator.ofFloat(y, rightY)
                animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
                        selectionView!!.setY(valueAnimator.animatedValue as Float)
                    }
                })
                animator.addListener(object : AnimatorListenerAdapter() {
                    // The panel becomes VISIBLE only once the motion starts, so it never flashes
                    // at its final position.
                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                        selectionView!!.visibility = View.VISIBLE
                    }
                })
                animator.setDuration(300)
                animator.start()
            }
        }, 100)
        // The loading content is set right away, before the delayed slide-in runs.
        selectionView!!.showLoading()
    }

    /**
     * Only a change from GONE to VISIBLE runs guideCallback, so repeated calls while the bar is
     * visible do nothing.
     */
    fun showGuideBubble() {
        if (container != null) {
            ensureTranslateView(container!!)
        }
        if (translateView != null && translateView!!.visibility == View.GONE) {
            QMLog.log(4, "TranslationViewHelper", "showTranslateGuideBubble")
            translateView!!.visibility = View.VISIBLE
            if (guideCallback != null) {
                guideCallback!!.run()
            }
        }
    }

    /**
     * Status codes shared by setTranslateStatus, getState and isBusy.
     */
    companion object {
        @JvmField
        val STATE_IDLE: Int = 0
        @JvmField
        val STATE_PENDING: Int = 1
        @JvmField
        val STATE_SHOWN: Int = 2
        @JvmField
        val STATE_TRANSLATED: Int = 3
        @JvmField
        val STATE_CLOSED: Int = 4
        @JvmField
        val STATE_ERROR: Int = 5
    }
}
