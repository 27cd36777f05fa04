/*
 * Hosts a paint-pad toolbar made of a row of tool icons, a color row, a size row, and a delete
 * button that replaces the tool panel. Each item given a listener in initViews shares one
 * ClickHandler, which routes back into selectTool, selectColor or selectSize. These update
 * selection flags, the selected color and size, and panelState, then report to the ToolListener.
 * The color and size rows use a two-tap scheme driven by panelState: a tap on a gathered row calls
 * animatePanel to spread it out, and a tap on a spread item picks it and gathers the rows again.
 * setColor, setSize and setCurrentTool let the owner push state in from outside.
 */
package com.tencent.pb.paintpad

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import com.tencent.pb.paintpad.config.Config
import com.tencent.pb.paintpad.iconfont.PBFontIcon
import com.tencent.wework.common.utils.WwUtil
import unnamed.ColorRes
import unnamed.DimenRes
import unnamed.LayoutRes
import unnamed.ViewIds

class PaintPadToolView : FrameLayout {

    /**
     * Created in each constructor before initViews, because initViews attaches it to every tool,
     * color and size item.
     */
    private lateinit var clickListener: View.OnClickListener
    private lateinit var toolRect: View
    private lateinit var toolArrow: View
    private lateinit var toolText: View
    private lateinit var toolPathLine: View
    private lateinit var toolMosaic: View

    private lateinit var toolCrop: View

    private lateinit var colorSizeContainer: View
    private lateinit var colorContainer: ViewGroup
    private lateinit var colorRed: PaintToolItemView
    private lateinit var colorYellow: PaintToolItemView
    private lateinit var colorBlue: PaintToolItemView
    private lateinit var colorBlack: PaintToolItemView
    private lateinit var colorWhite: PaintToolItemView
    private lateinit var separator: View
    private lateinit var sizeContainer: ViewGroup
    private lateinit var sizeJumbo: PaintToolItemView
    private lateinit var sizeBig: PaintToolItemView
    lateinit var sizeMid: PaintToolItemView
    lateinit var sizeSmall: PaintToolItemView
    lateinit var sizeTiny: PaintToolItemView
    /**
     * Spec of the current stroke size; starts as Config.NORMAL and is replaced through selectSize
     * or setSize.
     */
    lateinit var selectedSize: Config.SizeSpec
    lateinit var toolPanel: View
    lateinit var deleteButton: View
    /**
     * Layout of the color and size rows: both gathered to one visible item each, colors spread
     * out, or sizes spread out.
     */
    enum class ColorSizePanelState { ALL_GATHER, COLOR_EXPAND, SIZE_EXPAND }

    /**
     * Starts as colorRed's color, set in initViews; from outside it can only be changed through
     * setColor.
     */
    var selectedColor = 0
        private set
    /**
     * Set by animatePanel as soon as the animation starts, not when it ends, so a tap during the
     * 400 ms animation already sees the new state.
     */
    lateinit var panelState: ColorSizePanelState
    /**
     * Null until setListener is called; every report is skipped while it is null.
     */
    private var listener: ToolListener? = null

    /**
     * All three constructors set the same defaults before inflating, so every instance starts
     * gathered with the NORMAL size.
     */
    constructor(context: Context) : super(context) {
        selectedSize = Config.NORMAL
        panelState = ColorSizePanelState.ALL_GATHER
        clickListener = ClickHandler(this)
        initViews()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : super(context, attrs) {
        selectedSize = Config.NORMAL
        panelState = ColorSizePanelState.ALL_GATHER
        clickListener = ClickHandler(this)
        initViews()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        selectedSize = Config.NORMAL
        panelState = ColorSizePanelState.ALL_GATHER
        clickListener = ClickHandler(this)
        initViews()
    }

    /**
     * Animates only when a row is spread out, so calling it while already gathered starts nothing.
     */
    fun collapsePanel() {
        if (panelState != ColorSizePanelState.ALL_GATHER) {
            animatePanel(ColorSizePanelState.ALL_GATHER)
        }
    }

    /**
     * Inflates the layout into this view and binds each child by id. The defaults are picked here:
     * the arrow tool and the red color start selected, and selectedColor copies red's color.
     */
    private fun initViews() {
        LayoutInflater.from(context).inflate(LayoutRes.paint_pad_tool_view, this, true)

        toolPanel = findViewById(ViewIds.sdk_tool_panel)
        toolRect = findViewById<PBFontIcon>(ViewIds.sdk_paintpad_tool_rect)
        toolArrow = findViewById<PBFontIcon>(ViewIds.sdk_paintpad_iv_tool_arrow)
        toolArrow.isSelected = true
        toolText = findViewById<PBFontIcon>(ViewIds.sdk_paintpad_iv_tool_text)
        toolPathLine = findViewById<PBFontIcon>(ViewIds.sdk_paintpad_iv_tool_pathline)
        toolMosaic = findViewById<PBFontIcon>(ViewIds.sdk_paintpad_iv_tool_mosaic)
        toolCrop = findViewById<PBFontIcon>(ViewIds.sdk_paintpad_tool_crop)
        toolRect.setOnClickListener(clickListener)
        toolArrow.setOnClickListener(clickListener)
        toolText.setOnClickListener(clickListener)
        toolPathLine.setOnClickListener(clickListener)
        toolMosaic.setOnClickListener(clickListener)
        toolCrop.setOnClickListener(clickListener)
        deleteButton = findViewById(ViewIds.sdk_paintpad_delete)
        colorSizeContainer = findViewById(ViewIds.test_tool_color_size)
        colorContainer = findViewById(ViewIds.sdk_paintpad_colors)
        colorRed = findViewById(ViewIds.sdk_paintpad_tool_red)
        colorRed.setOnClickListener(clickListener)
        colorYellow = findViewById(ViewIds.sdk_paintpad_tool_yellow)
        colorYellow.setOnClickListener(clickListener)
        colorBlue = findViewById(ViewIds.sdk_paintpad_tool_blue)
        colorBlue.setOnClickListener(clickListener)
        colorBlack = findViewById(ViewIds.sdk_paintpad_tool_black)
        colorBlack.setOnClickListener(clickListener)
        colorWhite = findViewById(ViewIds.sdk_paintpad_tool_white)
        colorWhite.setOnClickListener(clickListener)
        separator = findViewById(ViewIds.separatorBetweenColorAndSize)
        sizeContainer = findViewById(ViewIds.sdk_paintpad_sizes)
        sizeJumbo = findViewById(ViewIds.sdk_paintpad_tool_jumbo)
        sizeJumbo.setOnClickListener(clickListener)
        sizeBig = findViewById(ViewIds.sdk_paintpad_tool_big)
        sizeBig.setOnClickListener(clickListener)
        sizeMid = findViewById(ViewIds.sdk_paintpad_tool_mid)
        sizeMid.setOnClickListener(clickListener)
        sizeSmall = findViewById(ViewIds.sdk_paintpad_tool_small)
        sizeSmall.setOnClickListener(clickListener)
        sizeTiny = findViewById(ViewIds.sdk_paintpad_tool_tiny)
        sizeTiny.setOnClickListener(clickListener)
        selectedColor = colorRed.color
        colorRed.isSelected = true
    }

    /**
     * First tap while gathered, or while sizes are spread, only spreads the colors. A tap while
     * colors are spread clears every color's selection, marks the tapped item, stores its color,
     * reports it with its border color and gathers the rows.
     */
    fun selectColor(v: View?) {
        when (panelState) {
            ColorSizePanelState.ALL_GATHER, ColorSizePanelState.SIZE_EXPAND -> animatePanel(ColorSizePanelState.COLOR_EXPAND)
            ColorSizePanelState.COLOR_EXPAND -> {
                colorRed.isSelected = false
                colorYellow.isSelected = false
                colorBlue.isSelected = false
                colorBlack.isSelected = false
                colorWhite.isSelected = false
                v!!.isSelected = true
                val pv = v as PaintToolItemView
                selectedColor = pv.color
                listener?.onColorSelected(selectedColor, pv.borderColor)
                animatePanel(ColorSizePanelState.ALL_GATHER)
            }
        }
    }

    /**
     * Same two-tap scheme as selectColor. Here findByRadius turns the tapped item's radius back
     * into a SizeSpec, so an item's radius is what identifies its size.
     */
    fun selectSize(v: View?) {
        when (panelState) {
            ColorSizePanelState.ALL_GATHER, ColorSizePanelState.COLOR_EXPAND -> animatePanel(ColorSizePanelState.SIZE_EXPAND)
            ColorSizePanelState.SIZE_EXPAND -> {
                sizeJumbo.isSelected = false
                sizeBig.isSelected = false
                sizeMid.isSelected = false
                sizeSmall.isSelected = false
                sizeTiny.isSelected = false
                v!!.isSelected = true
                val pv = v as PaintToolItemView
                selectedSize = Config.SizeSpec.findByRadius(pv.radius)
                listener?.onSizeSelected(selectedSize)
                animatePanel(ColorSizePanelState.ALL_GATHER)
            }
        }
    }

    /**
     * Crop is reported but changes neither the selected tool nor the color/size visibility. Any
     * other tool becomes the only selected one; mosaic hides the color/size container and every
     * other tool shows it.
     */
    fun selectTool(v: View?) {
        if (v!!.id != ViewIds.sdk_paintpad_tool_crop) {
            toolRect.isSelected = false
            toolArrow.isSelected = false
            toolText.isSelected = false
            toolPathLine.isSelected = false
            toolMosaic.isSelected = false
            toolCrop.isSelected = false
            v.isSelected = true
            if (v.id == ViewIds.sdk_paintpad_iv_tool_mosaic) {
                colorSizeContainer.visibility = GONE
            } else {
                colorSizeContainer.visibility = VISIBLE
            }
        }
        // tool codes reported to ToolListener.onToolSelected; unknown ids fall back to the arrow tool
        var tool = 5
        when (v.id) {
            ViewIds.sdk_paintpad_iv_tool_arrow -> tool = 5
            ViewIds.sdk_paintpad_tool_eraser -> tool = 7
            ViewIds.sdk_paintpad_iv_tool_ellipse -> tool = 2
            ViewIds.sdk_paintpad_tool_rect -> tool = 3
            ViewIds.sdk_paintpad_iv_tool_pathline -> tool = 1
            ViewIds.sdk_paintpad_iv_tool_text -> tool = 6
            ViewIds.sdk_paintpad_iv_tool_mosaic -> tool = 8
            ViewIds.sdk_paintpad_tool_crop -> tool = 9
        }
        // Reported on every call, including calls from setCurrentTool, so a tool pushed in from
        // outside also notifies the listener.
        listener?.onToolSelected(tool)
    }

    /**
     * The delete button and the tool panel are shown one at a time, and each of these two methods
     * hides the other.
     */
    fun showDeleteButton() {
        deleteButton.visibility = VISIBLE
        toolPanel.visibility = GONE
    }

    fun showToolPanel() {
        deleteButton.visibility = GONE
        toolPanel.visibility = VISIBLE
    }

    /**
     * Moves and fades the children of colorContainer and sizeContainer toward the target layout in
     * one 400 ms decelerating AnimatorSet. Every loop starts at index 1, so child 0 of each
     * container is never animated. Positions use six equal slots spread across colorContainer's
     * width, minus 30 dp of padding on each side.
     */
    fun animatePanel(state: ColorSizePanelState) {
        val padding = WwUtil.dipToPx(30f)
        // measuredWidth is 0 before the first measure pass, so the slot positions only fit the row
        // once the view has been measured.
        val containerWidth = colorContainer.measuredWidth - padding * 2
        val iconSize = WwUtil.getDimensionPixelSize(DimenRes.paint_tool_item_size) * 1.0f

        @Suppress("LocalVariableName")
        val nSpace = (containerWidth - 6 * iconSize) * 1.0f /5f
        val action = AnimatorSet()
        action.interpolator = DecelerateInterpolator()
        action.duration = 400
        val animators: MutableList<Animator> = ArrayList()
        // Colors spread over the first slots, and the sizes collapse onto the slot just after the
        // last color.
        if (state === ColorSizePanelState.COLOR_EXPAND) {
            // colorBlack may be showing the selected color while gathered (see setColor), so its
            // own black is restored before it appears among the choices.
            colorBlack.color = resources.getColor(ColorRes.paint_tool_black)
            colorBlack.invalidate()

            // colors
            val colorCount = colorContainer.childCount
            for (i in 1 until colorCount) {
                val color = colorContainer.getChildAt(i) as PaintToolItemView
                if (color.color == selectedColor) color.isSelected = true else color.isSelected = false
                // With the example numbers, child 1 goes to 90 and child 2 to 234.
                val posX = (i - 1) * (iconSize + nSpace) + padding
                var animator: ObjectAnimator
                if (color.visibility != View.VISIBLE) {
                    animator = ObjectAnimator.ofFloat(color, "alpha", color.alpha, 1.0f)
                } else {
                    animator = ObjectAnimator.ofFloat(color, "alpha", color.alpha, 1.0f)
                }
                // translationX is measured from the child's laid-out left, so subtracting left
                // makes the child end at posX.
                val moveAnimator = ObjectAnimator.ofFloat(color, "translationX", color.translationX, posX - color.left)
                // Each fade starts 100 ms after the moves, which begin at once.
                animator.startDelay = 100
                animators.add(animator)
                animators.add(moveAnimator)
            }

            // sizes
            val sizeCount = sizeContainer.childCount
            for (i in 1 until sizeCount) {
                val itemView = sizeContainer.getChildAt(i) as PaintToolItemView
                val animator: ObjectAnimator
                // Every size child except the last fades out. The last stays visible and selected
                // and is drawn at the selected radius, and all of them stack at one x.
                if (i != sizeContainer.childCount - 1) {
                    animator = ObjectAnimator.ofFloat(itemView, "alpha", itemView.alpha, 0f)
                } else {
                    itemView.isSelected = true
                    itemView.radius = selectedSize.radius
                    animator = ObjectAnimator.ofFloat(itemView, "alpha", itemView.alpha, 1.0f)
                }
                // This is the slot after the colors; for example, with 6 color children it is 90 +
                // 144 × 5 = 810.
                val posX = padding + (iconSize + nSpace) * (colorContainer.childCount - 1)
                val moveAnimator = ObjectAnimator.ofFloat(itemView, "translationX", itemView.translationX, posX - itemView.left)
                animator.startDelay = 100
                animators.add(animator)
                animators.add(moveAnimator)
            }
            // The separator moves to that same slot and fades in.
            val separatorMoveAnimator = ObjectAnimator.ofFloat(
                separator,
                "translationX",
                separator.translationX,
                (((padding + (colorContainer.childCount - 1) * (iconSize + nSpace)) - separator.left)))
            animators.add(separatorMoveAnimator)
            animators.add(ObjectAnimator.ofFloat(separator, "alpha", separator.alpha, 1.0f))
        } else if (state === ColorSizePanelState.SIZE_EXPAND) {
            val colorCount = colorContainer.childCount
            for (i in 1 until colorCount) {
                val a3 = AnimatorSet()
                val color = colorContainer.getChildAt(i) as PaintToolItemView
                val animator: ObjectAnimator
                // Only the last color child stays visible; it is marked selected and repainted
                // with selectedColor to show the current choice.
                if (i != colorContainer.childCount - 1) {
                    color.isSelected = false
                    animator = ObjectAnimator.ofFloat(color, "alpha", color.alpha, 0f)
                } else {
                    color.isSelected = true
                    color.color = selectedColor
                    animator = ObjectAnimator.ofFloat(color, "alpha", color.alpha, 1.0f)
                }
                val moveAnimator = ObjectAnimator.ofFloat(color, "translationX", color.translationX, (padding - color.left).toFloat())
                animators.add(moveAnimator)
                animator.startDelay = 100
                animators.add(animator)
            }
            // sizeJumbo may be showing the selected radius while gathered (see setSize), so its
            // own jumbo radius is restored before the sizes spread.
            sizeJumbo.radius = Config.JUMBO.radius
            sizeJumbo.invalidate()
            val sizeCount = sizeContainer.childCount
            for (i in 1 until sizeCount) {
                val a3 = AnimatorSet()
                val sizeitem = sizeContainer.getChildAt(i) as PaintToolItemView
                // Only the size whose radius matches selectedSize is marked.
                if (sizeitem.radius == selectedSize.radius) sizeitem.isSelected = true else sizeitem.isSelected = false
                val animator = ObjectAnimator.ofFloat(sizeitem, "alpha", sizeitem.alpha, 1.0f)
                // Sizes start one slot to the right, so child i goes to padding + i × (iconSize +
                // nSpace); with the example numbers, child 1 lands at 234.
                val moveAnimator = ObjectAnimator.ofFloat(
                    sizeitem,
                    "translationX",
                    sizeitem.translationX,
                    (padding + iconSize + nSpace + (i - 1) * (iconSize + nSpace) - sizeitem.left).toFloat())
                animator.startDelay = 100
                animators.add(animator)
                animators.add(moveAnimator)
            }
            // The separator goes to the second slot, the same x as size child 1, and fades in.
            animators.add(ObjectAnimator.ofFloat(separator, "translationX", separator.translationX, ((padding + iconSize + nSpace) - separator.left)))
            animators.add(ObjectAnimator.ofFloat(separator, "alpha", separator.alpha, 1.0f))
        } else if (state === ColorSizePanelState.ALL_GATHER) {
            val colorCount = colorContainer.childCount
            for (i in 1 until colorCount) {
                val color = colorContainer.getChildAt(i) as PaintToolItemView
                val animator: ObjectAnimator
                if (i != colorContainer.childCount - 1) {
                    color.isSelected = false
                    animator = ObjectAnimator.ofFloat(color, "alpha", color.alpha, 0f)
                } else {
                    color.isSelected = true
                    color.color = selectedColor
                    animator = ObjectAnimator.ofFloat(color, "alpha", color.alpha, 1.0f)
                }
                val moveAnimator = ObjectAnimator.ofFloat(color, "translationX", color.translationX, 0f)
                animator.startDelay = 100
                animators.add(animator)
                animators.add(moveAnimator)
            }
            val sizeCount = sizeContainer.childCount
            for (i in 1 until sizeCount) {
                val sizeitem = sizeContainer.getChildAt(i) as PaintToolItemView
                val animator: ObjectAnimator
                if (i != colorContainer.childCount - 1) {
                    sizeitem.isSelected = false
                    animator = ObjectAnimator.ofFloat(sizeitem, "alpha", sizeitem.alpha, 0f)
                } else {
                    sizeitem.isSelected = true
                    sizeitem.radius = selectedSize.radius
                    animator = ObjectAnimator.ofFloat(sizeitem, "alpha", sizeitem.alpha, 1f)
                }
                val moveAnimator = ObjectAnimator.ofFloat(sizeitem, "translationX", sizeitem.translationX, 0f)
                animator.startDelay = 100
                animators.add(animator)
                animators.add(moveAnimator)
            }
            animators.add(ObjectAnimator.ofFloat(separator, "translationX", separator.translationX, 0f))
            animators.add(ObjectAnimator.ofFloat(separator, "alpha", separator.alpha, 0f))
        }
        // All moves and fades run in parallel within the set's duration, and panelState is
        // switched right after start.
        action.playTogether(animators)
        action.start()
        panelState = state
    }

    /**
     * While gathered, colorBlack is repainted with the new color at once so the collapsed row
     * shows it. While a row is spread, the color appears at the next gather, which repaints the
     * last color child.
     */
    fun setColor(color: Int) {
        selectedColor = color
        if (panelState == ColorSizePanelState.ALL_GATHER) {
            colorBlack.color = selectedColor
            colorBlack.invalidate()
        }
    }

    /**
     * Maps a tool code to its icon and selects it through selectTool, which also reports the code
     * to the listener. A code with no branch here, such as 9 for crop, selects the arrow, so the
     * listener receives 5.
     */
    fun setCurrentTool(tool: Int) {
        var v = toolArrow
        // same tool codes as reported by selectTool
        when (tool) {
            3 -> v = toolRect
            5 -> v = toolArrow
            6 -> v = toolText
            8 -> v = toolMosaic
            1 -> v = toolPathLine
        }
        selectTool(v)
    }

    /**
     * Replaces any earlier listener, since only one is held.
     */
    fun setListener(listener: ToolListener) {
        this.listener = listener
    }

    /**
     * Follows the same pattern as setColor, using sizeJumbo's radius for the collapsed row.
     */
    fun setSize(size: Config.SizeSpec) {
        selectedSize = size
        if (panelState == ColorSizePanelState.ALL_GATHER) {
            sizeJumbo.radius = selectedSize.radius
            sizeJumbo.invalidate()
        }
    }

    /**
     * Callbacks fired by selectTool, selectColor and selectSize; onColorSelected also passes the
     * tapped item's border color.
     */
    interface ToolListener {
        fun onSizeSelected(size: Config.SizeSpec)
        fun onToolSelected(tool: Int)
        fun onColorSelected(color: Int, borderColor: Int)
    }

    /**
     * Static forwarders through which ClickHandler reaches the selection methods of the given tool
     * view.
     */
    companion object {
        fun onColorClick(view: PaintPadToolView, v: View?) {
            view.selectColor(v)
        }

        fun onSizeClick(view: PaintPadToolView, v: View?) {
            view.selectSize(v)
        }

        fun onToolClick(view: PaintPadToolView, v: View?) {
            view.selectTool(v)
        }
    }
}
