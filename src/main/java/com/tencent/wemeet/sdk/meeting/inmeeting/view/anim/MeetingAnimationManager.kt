/*
 * Moves a group of views together to show or hide them, and tells registered callbacks once per
 * group instead of once per view. Each AnimationElement is wrapped in a MeetingElementAnimator
 * with this manager as its listener, so every per-view event comes back here. Events are counted
 * against the group size taken at the last show() or hide(), and callbacks fire only when that
 * count is reached. show() and hide() set a moving state, and the end of the whole group turns it
 * into SHOWN or HIDDEN. Elements added later jump to match the current state.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.anim

import android.animation.Animator
import com.tencent.wemeet.sdk.util.log.LogTag
import java.util.concurrent.CopyOnWriteArrayList

class MeetingAnimationManager(
    vararg animationElements: AnimationElement
) : Animator.AnimatorListener {

    /**
     * Counts end events since the group last finished. With three animators, the third
     * onAnimationEnd runs the block and resets the count to 0.
     */
    private var mEventCount = 0

    // Counts of start, cancel and repeat events, kept apart from the end count
    private val mOtherEventCounts = IntArray(3)

    // Number of animators driven by the current show() or hide()
    private var mGroupSize = animationElements.size

    // Runs the block only once every animator has reported the event
    private inline fun onAnimationEvent(block: () -> Unit) {
        mEventCount += 1
        if (mEventCount >= mGroupSize) {
            mEventCount = 0
            block()
        }
    }

    // Same as above for start (0), cancel (1) and repeat (2) events
    private inline fun onAnimationEvent(index: Int, block: () -> Unit) {
        mOtherEventCounts[index] += 1
        if (mOtherEventCounts[index] >= mGroupSize) {
            mOtherEventCounts[index] = 0
            block()
        }
    }

    /**
     * Starts as HIDDEN, so an element added before any show() is put straight at its hidden
     * offset.
     */
    private var mAnimationState: Int = ANIMATION_STATE_HIDDEN

    private fun setAnimationState(value: Int) {
        mAnimationState = value
        LogTag.DEFAULT.logDebug(TAG) { "setAnimationState = $mAnimationState" }
    }

    val animationState get() = mAnimationState

    interface Callback {
        fun onAnimationEnd(animation: MeetingAnimationManager) {}
        fun onAnimationRepeat(animation: MeetingAnimationManager) {}
        fun onAnimationStart(animation: MeetingAnimationManager) {}
        fun onAnimationCancel(animation: MeetingAnimationManager) {}
    }

    companion object {

        private const val TAG = "MeetingElementAnimManager"

        const val ANIMATION_STATE_SHOWING = 1
        const val ANIMATION_STATE_SHOWN = 2
        const val ANIMATION_STATE_HIDING = 3
        const val ANIMATION_STATE_HIDDEN = 4
    }

    /**
     * Each animator reports its events to this manager, which feeds the overrides below.
     */
    private val mAnimators = animationElements.map {
        MeetingElementAnimator(it, this)
    }.toMutableList()

    /**
     * Copy-on-write lets a callback add or remove callbacks during the forEach loops without a
     * ConcurrentModificationException.
     */
    private val mCallbacks = CopyOnWriteArrayList<Callback>()

    fun addAnimation(animationElement: AnimationElement) {
        val animator = MeetingElementAnimator(animationElement, this)
        mAnimators.add(animator)

        // show(false) and hide(false) set translationY directly and start no animator, so they add
        // nothing to the event counters.
        when (mAnimationState) {
            ANIMATION_STATE_SHOWING, ANIMATION_STATE_SHOWN -> {
                animator.show(false)
            }
            ANIMATION_STATE_HIDING, ANIMATION_STATE_HIDDEN -> {
                animator.hide(false)
            }
        }
    }

    fun addCallback(callback: Callback) {
        mCallbacks.add(callback)
    }

    fun removeCallback(callback: Callback) = mCallbacks.remove(callback)

    fun setShown(shown: Boolean) {
        LogTag.DEFAULT.logDebug(TAG) { "setShown: shown = $shown" }
        if (shown) {
            show()
        } else {
            hide()
        }
    }

    fun show() {
        setAnimationState(ANIMATION_STATE_SHOWING)
        // The group size is read again here so elements added through addAnimation are counted in
        // this run.
        mGroupSize = mAnimators.size
        mAnimators.forEach {
            it.show()
        }
    }

    fun hide() {
        setAnimationState(ANIMATION_STATE_HIDING)
        mGroupSize = mAnimators.size
        mAnimators.forEach {
            it.hide()
        }
    }

    /**
     * Start events use slot 0 of mOtherEventCounts, so callbacks see one start for the whole
     * group.
     */
    override fun onAnimationStart(animation: Animator) {
        onAnimationEvent(0) {
            mCallbacks.forEach {
                it.onAnimationStart(this)
            }
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        onAnimationEvent {
            // Turns the moving state into its resting one: SHOWING or SHOWN becomes SHOWN, and any
            // other state becomes HIDDEN.
            setAnimationState(if (mAnimationState == ANIMATION_STATE_SHOWING || mAnimationState == ANIMATION_STATE_SHOWN) ANIMATION_STATE_SHOWN else ANIMATION_STATE_HIDDEN)
            mCallbacks.forEach {
                it.onAnimationEnd(this)
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        onAnimationEvent(1) {
            mCallbacks.forEach {
                it.onAnimationCancel(this)
            }
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
        onAnimationEvent(2) {
            mCallbacks.forEach {
                it.onAnimationRepeat(this)
            }
        }
    }
}
