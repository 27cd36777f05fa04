/*
 * Creates a read-mail receipt view inside a parent layout and shows or hides it, optionally with a
 * slide-and-fade animation. The constructor builds the view hidden, with a height from resources,
 * and inserts it just before the parent's last child, but only when the parent already has more
 * than one child. show and hide return false when the view is already in the requested state and
 * true when they change it. bindClickListener attaches a handler to the accept or decline button
 * inside the view.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout

import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.view.QMReadMailReceiptView
import com.tencent.wework.common.utils.WwUtil

class ReceiptViewHelper(parent: ViewGroup) {

    private var parentView: ViewGroup? = null
    private var receiptView: QMReadMailReceiptView? = null

    init {
        
        this.parentView = parent
        val context = parent.context
        this.receiptView = QMReadMailReceiptView(context)
        
        val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, WwUtil.getResources().getDimensionPixelSize(R.dimen.read_mail_receipt_view_height))
        this.receiptView!!.setLayoutParams(layoutParams)
        this.receiptView!!.setVisibility(View.GONE)

        // With three children the view goes in at index 2, ahead of the last child; with zero or
        // one child it is never attached, though show and hide still change its visibility.
        if (parent.getChildCount() > 1) {
            parent.addView(this.receiptView, parent.getChildCount() - 1)
        }
    }

    /**
     * Returns false unless the view is VISIBLE. When animated, GONE is set only when the animation
     * ends, so during the 300 ms slide-out the view is still VISIBLE and a show call in that
     * window returns false.
     */
    fun hide(animated: Boolean): Boolean {
        if (receiptView!!.getVisibility() != View.VISIBLE) {
            return false
        }
        // Stops any running animation first, such as a show animation still in progress.
        receiptView!!.clearAnimation()
        if (animated) {
            playHideAnimation(receiptView, object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation) {
                    receiptView!!.clearAnimation()
                    receiptView!!.setVisibility(View.GONE)
                }

                override fun onAnimationRepeat(animation: Animation) {}

                override fun onAnimationStart(animation: Animation) {}
            })
        } else {
            receiptView!!.setVisibility(View.GONE)
        }
        return true
    }

    fun show(animated: Boolean): Boolean {
        if (receiptView!!.getVisibility() == View.VISIBLE) {
            QMLog.log(4, "ReceiptViewHelper", "not show receipt view for visible")
            return false
        }
        QMLog.log(4, "ReceiptViewHelper", "show receipt view")
        // Visibility is set before the animation starts so the view is drawn while it slides in.
        receiptView!!.setVisibility(View.VISIBLE)
        if (animated) {
            playShowAnimation(receiptView, object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation) {
                    // Clearing the finished animation drops its fill-after state, leaving the view
                    // at its laid-out position and fully opaque.
                    receiptView!!.clearAnimation()
                }

                override fun onAnimationRepeat(animation: Animation) {}

                override fun onAnimationStart(animation: Animation) {}
            })
        }
        return true
    }

    fun bindClickListener(isAccept: Boolean, onClickListener: View.OnClickListener) {
        receiptView!!.findViewById<View>(if (isAccept) R.id.receipt_accept_button else R.id.receipt_decline_button).setOnClickListener(onClickListener)
    }

    /**
     * Slides the view down by its own height, Y from 0 to 1.0 of itself, while fading from opaque
     * to transparent. A null view does nothing and the listener is never called.
     */
    fun playHideAnimation(view: View?, listener: Animation.AnimationListener?) {
        if (view == null) {
            return
        }
        val animation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f)
        val alphaAnimation = AlphaAnimation(1.0f, 0.0f)
        // true makes the set's DecelerateInterpolator apply to both child animations.
        val animationSet = AnimationSet(true)
        animationSet.addAnimation(animation)
        animationSet.addAnimation(alphaAnimation)
        animationSet.setInterpolator(DecelerateInterpolator())
        animationSet.setDuration(300)
        // fillAfter keeps the moved, transparent end state drawn until clearAnimation is called.
        animationSet.setFillAfter(true)
        if (listener != null) {
            animationSet.setAnimationListener(listener)
        }
        view.startAnimation(animationSet)
    }

    /**
     * Reverse of the hide animation: it starts one view height lower and fully transparent, and
     * ends in place and opaque, also over 300 ms.
     */
    fun playShowAnimation(view: View?, listener: Animation.AnimationListener?) {
        if (view == null) {
            return
        }
        val animation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f)
        val alphaAnimation = AlphaAnimation(0.0f, 1.0f)
        val animationSet = AnimationSet(true)
        animationSet.addAnimation(animation)
        animationSet.addAnimation(alphaAnimation)
        animationSet.setInterpolator(DecelerateInterpolator())
        animationSet.setDuration(300)
        animationSet.setFillAfter(true)
        if (listener != null) {
            animationSet.setAnimationListener(listener)
        }
        view.startAnimation(animationSet)
    }
}
