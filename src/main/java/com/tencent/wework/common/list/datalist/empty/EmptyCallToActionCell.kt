/*
 * Renders a full-screen empty-list cell with an image, a message, a button and an optional bottom
 * text, each bound from the cell's EmptyCallToActionCellData through observeData. createItemView
 * inflates the outer layout, and getEmptyViewHeight adds the data's extra height. onBindViewHolder
 * refills the inner FrameLayout on every bind, choosing a path from resolveLayoutMode. Mode 0
 * inflates a container layout and adds it directly. Mode 1 pre-measures an inline layout and, once
 * the item view is laid out, either centres it or pins its button and bottom text to the bottom
 * and lets the container wrap its content.
 */
package com.tencent.wework.common.list.datalist.empty

import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wework.common.list.datalist.cell.CommonFullScreenDataCell
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import unnamed.LayoutIds
import unnamed.LogUtil
import unnamed.ViewCacheHolder
import unnamed.ViewIds
import unnamed.observeData
import unnamed.resolveLayoutMode
import unnamed.updateLayoutParam

/**
 * 带有按钮和底部文本的空页面 Cell
 */
class EmptyCallToActionCell(data: EmptyCallToActionCellData) : CommonFullScreenDataCell<EmptyCallToActionCellData>(data) {

    override fun createItemView(parent: ViewGroup): View {
        return inflateView(LayoutIds.layoutEmptyCell, parent)
    }

    /**
     * Adds data.extraHeight on top of the base empty height; a base of 600 px with extraHeight 100
     * gives 700. extraHeight is a var, so the result uses its value at the time of the call.
     */
    override fun getEmptyViewHeight(): Int {
        //额外的空间
        return super.getEmptyViewHeight() + data.extraHeight
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        viewHolder.itemView.apply {
            val container = findViewById<FrameLayout>(ViewIds.containerId)
            // Clears views left by an earlier bind so rebinding does not stack duplicate content;
            // if resolveLayoutMode returns anything other than 0 or 1, the container stays empty.
            container.removeAllViews()

            when (resolveLayoutMode(container)) {
                0 -> {
                    inflateView(LayoutIds.layoutEmptyCellContainer, container).apply {
                        findViewById<PhotoImageView>(ViewIds.emptyImg).observeData(data.photo, this@EmptyCallToActionCell)
                        findViewById<ConfigurableTextView>(ViewIds.emptyTxt).observeData(data.text, this@EmptyCallToActionCell)
                        findViewById<ConfigurableTextView>(ViewIds.emptyBottomBtn).observeData(data.btnText, this@EmptyCallToActionCell)
                        findViewById<ConfigurableTextView>(ViewIds.emptyBottomText).observeData(data.bottomText, this@EmptyCallToActionCell)

                        //底部文本中的链接可点击
                        findViewById<ConfigurableTextView>(ViewIds.emptyBottomText).apply {
                            // LinkMovementMethod lets ClickableSpan ranges in the bottom text
                            // receive taps, and the transparent highlight hides the colour
                            // otherwise flashed on a tapped link.
                            movementMethod = LinkMovementMethod.getInstance()
                            highlightColor = Color.TRANSPARENT
                        }

                        // The filled layout goes into the view found by findItemView, cast to
                        // ViewGroup, so that view must be a ViewGroup or the cast throws.
                        findItemView(viewHolder).let {
                            (it as ViewGroup).addView(this)
                        }
                    }
                }

                1 -> {
                    // Measures against exactly the screen width and at most twice the screen
                    // height, giving the height the inline layout would take before it is
                    // attached.
                    val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(WwUtil.getScreenWidth(), View.MeasureSpec.EXACTLY); //精确指定宽度

                    val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                        WwUtil.screenHeight() * 2,
                        View.MeasureSpec.AT_MOST
                    ); //设置控件最大高度

                    // The item view is passed as parent for inflation, but the result is only
                    // added to container later, inside the posted block.
                    val innerView = inflateView(
                        LayoutIds.layoutEmptyCellInline,
                        viewHolder.itemView as ViewGroup
                    )
                    innerView.findViewById<PhotoImageView>(ViewIds.emptyImg).observeData(data.photo, this@EmptyCallToActionCell)
                    innerView.findViewById<ConfigurableTextView>(ViewIds.emptyTxt).observeData(data.text, this@EmptyCallToActionCell)
                    innerView.findViewById<ConfigurableTextView>(ViewIds.emptyBottomBtn).observeData(data.btnText, this@EmptyCallToActionCell)
                    innerView.findViewById<ConfigurableTextView>(ViewIds.emptyBottomText).observeData(data.bottomText, this@EmptyCallToActionCell)

                    //底部文本中的链接可点击
                    innerView.findViewById<ConfigurableTextView>(ViewIds.emptyBottomText).apply {
                        movementMethod = LinkMovementMethod.getInstance()
                        highlightColor = Color.TRANSPARENT
                    }

                    // 提前计算高度
                    innerView.measure(widthMeasureSpec, heightMeasureSpec);
                    val measuredHeight = innerView.measuredHeight

                    // 等待 itemView 布局后，比较高度，再决定如何布局
                    viewHolder.itemView.post {
                        // Posting defers the comparison until after the item view's layout pass,
                        // so its height reflects layout instead of a value read too early.
                        val viewMeasure = viewHolder.itemView.height

                        // Content that fits, such as 900 px measured in a 1200 px item, is
                        // centred, and equal heights count as fitting; 1500 px in the same item
                        // takes the else branch.
                        val centerVertical = measuredHeight <= viewMeasure
                        LogUtil.info("EmptyActionCell", "centerVertical:$centerVertical")
                        if (centerVertical) {
                            val layoutParams = FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            layoutParams.gravity = Gravity.CENTER_VERTICAL
                            container.addView(innerView, layoutParams)
                        } else {
                            val layoutParams = FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            // Content too tall to centre starts 32 dp below the top instead.
                            layoutParams.topMargin = dpToPx(32)

                            innerView.findViewById<ConfigurableTextView>(ViewIds.emptyBottomBtn).updateLayoutParam<ConstraintLayout.LayoutParams> {
                                // -1 is ConstraintLayout's UNSET, removing the top constraint so
                                // the button is anchored only to the parent's bottom, 80 dp above
                                // it; the bottom text below does the same at 28 dp.
                                topToTop = -1
                                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                                bottomMargin = dpToPx(80)
                            }

                            innerView.findViewById<ConfigurableTextView>(ViewIds.emptyBottomText).updateLayoutParam<ConstraintLayout.LayoutParams> {
                                topToTop = -1
                                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                                bottomMargin = dpToPx(28)
                            }

                            container.addView(innerView, layoutParams)

                            //容器高度改为包裹内容
                            val containerLayoutParams = container.layoutParams
                            // The container's height then follows the inline layout instead of its
                            // earlier layout params.
                            containerLayoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT
                            container.layoutParams = containerLayoutParams
                        }
                    }

                }
            }
        }
    }
}
