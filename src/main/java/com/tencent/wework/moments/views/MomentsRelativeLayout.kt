/*
 * Hosts a header row that folds and unfolds when the user drags vertically, and animates the
 * change on the bound cell's item view. bind must run first, because cell is lateinit and fold and
 * unfold read it. onInterceptTouchEvent claims a drag of more than 2 dp only in the direction that
 * can change the current state. onTouchEvent then decides on release whether to call fold or
 * unfold. status records the state, and listScrollToTop, fed from outside through
 * setIsListScrollToTop, gates the downward drag while folded.
 */
package com.tencent.wework.moments.views

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.rockerhieu.emojicon.EmojiconTextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.moments.controller.MomentsMyListFragment.HeaderCell
import unnamed.Logger3
import unnamed.ViewIds9

class MomentsRelativeLayout : RelativeLayout{

    val TAG = "MomentsRelativeLayout"

    lateinit var recyclerView: View

    /**
     * Raw screen Y of the last ACTION_DOWN seen in onInterceptTouchEvent; both touch handlers
     * measure drag distance from it.
     */
    private var downY = 0f

    /**
     * Starts folded and changes only through setStatus. fold and unfold call setStatus right after
     * starting their animations, so it already holds the target state while an animation runs.
     */
    private var status = STATUS_FOLDED

    companion object {

        const val STATUS_FOLDED = 1

        const val STATUS_UNFOLDED = 2

        /**
         * Return the same values as the constants above.
         */
        fun getStatusFolded() = STATUS_FOLDED

        fun getStatusUnfolded() = STATUS_UNFOLDED

    }

    private var itemView: View? = null

    lateinit var cell: HeaderCell

    /**
     * Height in pixels of black_view when fully unfolded; both animations scale it by the animated
     * fraction.
     */
    private var offset: Float = 0f

    /**
     * Defaults to true, so a downward drag while folded is intercepted before any call to
     * setIsListScrollToTop.
     */
    private var listScrollToTop = true

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Must be called before fold, unfold or a release that triggers them, because cell is
     * lateinit. offset is read on every animation frame, so a later bind changes the height target
     * of an animation already running.
     */
    fun bind(recyclerView: View, cell: HeaderCell, offset: Float) {
        itemView = cell.viewHolder?.itemView
        this.recyclerView = recyclerView
        this.cell = cell
        this.offset = offset
    }

    fun isFolded() = status == STATUS_FOLDED

    /**
     * Does nothing, and leaves status unchanged, when the cell has no view holder or item view;
     * otherwise runs a 200 ms animation from 1 to 0.
     */
    fun fold() {
        Logger3.log(TAG, "startFoldAnim")
        cell.viewHolder?.itemView?.let { itemView ->
            val anim = ValueAnimator.ofFloat(1f, 0f)
            anim.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    // percentReserve runs from 1 to 0 and drives the shrinking height and the
                    // fading out of the name and signature views, while percent runs from 0 to 1
                    // and fades the folder views in. Example: with offset 300 at value 0.25,
                    // black_view is 75 px tall, the folder views have alpha 0.75 and the name
                    // views 0.25.
                    val percentReserve = animation.animatedValue as Float
                    val percent = 1 - percentReserve

                    val blackView = itemView.findViewById<View>(ViewIds9.black_view)
                    val layoutParams = blackView.layoutParams
                    // Changing the height in the layout params does not resize the view by itself;
                    // the requestLayout on the next line applies it.
                    layoutParams.height = (this@MomentsRelativeLayout.offset * percentReserve).toInt()
                    itemView.findViewById<View>(ViewIds9.black_view).requestLayout()
                    itemView.findViewById<ImageView>(ViewIds9.folder_icon).alpha = percent
                    itemView.findViewById<ConfigurableTextView>(ViewIds9.folder_text).alpha = percent
                    itemView.findViewById<ConfigurableTextView>(ViewIds9.folder_tips).alpha = percent
                    itemView.findViewById<ImageView>(ViewIds9.expand_arrow).alpha = percent
                    itemView.findViewById<ImageView>(ViewIds9.mask_view).alpha = percent

                    itemView.findViewById<EmojiconTextView>(ViewIds9.name_text_view).alpha = percentReserve
                    itemView.findViewById<ConfigurableTextView>(ViewIds9.suffix_text_view).alpha = percentReserve
                    itemView.findViewById<ConfigurableTextView>(ViewIds9.sign_text_view).alpha = percentReserve
                    itemView.findViewById<ImageView>(ViewIds9.sign_icon).alpha = percentReserve
                    itemView.findViewById<ConfigurableTextView>(ViewIds9.default_text).alpha = percentReserve
                    itemView.findViewById<ImageView>(ViewIds9.text_mask_view).alpha = percentReserve
                }
            })
            anim.duration = 200
            anim.start()
            // Status changes as soon as the animation starts, not when it ends.
            setStatus(STATUS_FOLDED)
            cell.updateFoldAlpha(cell.viewHolder!!, true)
        }
    }

    /**
     * Mirrors fold: the value runs from 0 to 1, growing black_view from 0 to offset, fading the
     * folder views out and the name and signature views in. Exceptions thrown while setting up are
     * caught here, but ones thrown by the update listener on later frames are outside this try.
     */
    fun unfold() {
        Logger3.log(TAG, "startUnfoldAnim")
        try {
            cell.viewHolder?.itemView?.let { itemView ->
                val anim = ValueAnimator.ofFloat(0f, 1f);
                anim.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                    override fun onAnimationUpdate(animation: ValueAnimator) {
                        val percent = animation.animatedValue as Float
                        val percentReserve = 1 - percent

                        itemView.findViewById<View>(ViewIds9.black_view).let { v ->
                            val layoutParams = v.layoutParams
                            layoutParams.height = (this@MomentsRelativeLayout.offset * percent).toInt()
                            itemView.findViewById<View>(ViewIds9.black_view).requestLayout()
                            itemView.findViewById<ImageView>(ViewIds9.folder_icon).alpha = percentReserve
                            itemView.findViewById<ConfigurableTextView>(ViewIds9.folder_text).alpha = percentReserve
                            itemView.findViewById<ConfigurableTextView>(ViewIds9.folder_tips).alpha = percentReserve
                            itemView.findViewById<ImageView>(ViewIds9.expand_arrow).alpha = percentReserve
                            itemView.findViewById<ImageView>(ViewIds9.mask_view).alpha = percentReserve

                            itemView.findViewById<EmojiconTextView>(ViewIds9.name_text_view).alpha = percent
                            itemView.findViewById<ConfigurableTextView>(ViewIds9.suffix_text_view).alpha = percent
                            itemView.findViewById<ConfigurableTextView>(ViewIds9.sign_text_view).alpha = percent
                            itemView.findViewById<ImageView>(ViewIds9.sign_icon).alpha = percent
                            itemView.findViewById<ConfigurableTextView>(ViewIds9.default_text).alpha = percent
                            itemView.findViewById<ImageView>(ViewIds9.text_mask_view).alpha = percent
                        }
                    }
                })
                anim.duration = 200
                anim.start()
                setStatus(STATUS_UNFOLDED)
                cell.updateFoldAlpha(cell.viewHolder!!, false)
            }
        }catch (e: Exception) {

        }

    }

    /**
     * Returning true takes the rest of the gesture away from the children, such as the list, so
     * the later events reach onTouchEvent.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                event.rawX
                downY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                val differY = event.rawY - downY
                // Moves within 2 dp are never intercepted, so taps and small jitter reach the
                // children. Example: downY 500 and rawY 480 give differY -20, an upward drag,
                // which is intercepted when unfolded so that the release can fold.
                if (Math.abs(differY) > WwUtil.dpToPx(2f)) {
                    if (status == STATUS_UNFOLDED) {
                        // Unfolded: only upward drags, with negative differY, are intercepted.
                        return if (differY > 0) false else true
                    } else if (status == STATUS_FOLDED) {
                        if (differY > 0 && listScrollToTop) {
                            // 如果此时列表已经 scroll to top，同时这次滑动是向下滑动，则应该由当前的 MomentsRelativeLayout处理这次事件
                            return true
                        } else {
                            return false
                        }
                    }
                } else {
                    return false
                }

            }
        }
        // ACTION_DOWN and any other action fall through to the default decision.
        return super.onInterceptTouchEvent(event)
    }

    /**
     * Only ACTION_UP acts. It compares the release position with downY and chooses the transition;
     * the move branches take no action.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event!!.action) {
            MotionEvent.ACTION_MOVE -> {
                if (status == STATUS_UNFOLDED) {
                    // 展开状态不处理触摸事件里的滑动事件
                } else if (status == STATUS_FOLDED) {
                    // 折叠状态
                }
            }
            MotionEvent.ACTION_UP -> {
                val differY = event.rawY - downY
                // Unfolded and released above the down point folds; a release at or below it does
                // nothing.
                if (status == STATUS_UNFOLDED) {
                    if (differY >= 0) {

                    } else {
                        // 向上滑动
                        fold()
                    }
                } else if (status == STATUS_FOLDED) {
                    // Folded and released below the down point unfolds; a release at or above it
                    // does nothing.
                    if (differY > 0) {
                        // fold 状态且向下滑动
                        unfold()
                    } else {
                        // fold 状态向上滑动
                    }
                }
            }
        }
        // Returns the default RelativeLayout result whichever transition was started.
        return super.onTouchEvent(event)
    }

    fun setIsListScrollToTop(isTop: Boolean) {
        listScrollToTop = isTop
    }

    /**
     * Sets the state without animating; fold and unfold call it themselves.
     */
    fun setStatus(status: Int) {
        Logger3.log(TAG, "setStatus ",status)
        this.status = status
    }

}
