/*
 * A whiteboard toolbar that builds a row of action buttons in layoutRoot, keeps one selected
 * action id and hosts the brush bubble window. Each button carries its action id as an Int tag;
 * onClick reads that tag and reports it through onItemClickCallback.onActionClick, and the same
 * callback goes to the bubble for colour and thickness changes. updateBrushData fills the bubble's
 * lists on first use and afterwards copies only the selection flags. repositionBrushPanel, also
 * run from onLayout, keeps the bubble arrow under the selected action's button.
 */
package com.tencent.wemeet.module.screenshare.view.whiteboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.widget.TextViewCompat

import com.tencent.wemeet.ktextensions.setTopCompoundDrawablesWithIntrinsicBounds
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.log.LogTag

import unnamed.BrushColorBean
import unnamed.BrushThicknessBean
import unnamed.ColorCompat
import unnamed.CornerButtonDimens
import unnamed.InMeetingWhiteBoardToolbarBinding
import unnamed.ScreenShareColors
import unnamed.ScreenShareDimens
import unnamed.ScreenShareStyles

@WemeetModule(name = "screen_share")
class InMeetingWhiteBoardToolbar : FrameLayout, View.OnClickListener {
    /**
     * Each constructor inflates the same binding and attaches it to this view.
     */
    val binding: InMeetingWhiteBoardToolbarBinding

    constructor(context: Context) : super(context) {
        binding = InMeetingWhiteBoardToolbarBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        binding = InMeetingWhiteBoardToolbarBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        binding = InMeetingWhiteBoardToolbarBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    /**
     * The buttons are made INVISIBLE rather than GONE, and the root shrinks to
     * toolbarCollapsedWidth.
     */
    fun hideBrushButtons() {
        binding.brushButtons.visibility = View.INVISIBLE
        binding.layoutRoot.layoutParams?.let {
            it.width = resources.getDimension(ScreenShareDimens.toolbarCollapsedWidth).toInt()
            it.height = resources.getDimension(CornerButtonDimens.toolbarHeight).toInt()
        }
    }

    /**
     * The root widens to its parent's width; its height is the same in both states.
     */
    fun showBrushButtons() {
        binding.brushButtons.visibility = View.VISIBLE
        binding.layoutRoot.layoutParams?.let {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = resources.getDimension(CornerButtonDimens.toolbarHeight).toInt()
        }
    }

    /**
     * An existing button with the same action id is reused, so repeat calls update its text, icon
     * and selection instead of adding a duplicate. New buttons get width 0 and weight 1, so they
     * share the row equally; four buttons each take a quarter.
     */
    fun addButton(actionId: Int, itemText: String, btnConfig: ButtonConfig) {
        val parent = binding.layoutRoot
        var button = findButton(actionId)
        if (button == null) {
            button = Button(parent.context)
            val layoutParams = LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.weight = 1f
            parent.addView(button, layoutParams)
        }
        button.tag = actionId
        button.text = itemText
        button.background = null
        TextViewCompat.setTextAppearance(button, ScreenShareStyles.toolbarButtonText)
        // Selection comes from selectedActionId, so a button added after updateSelection still
        // shows the right state.
        setButtonSelected(button, selectedActionId == actionId)
        button.setTopCompoundDrawablesWithIntrinsicBounds(btnConfig.drawableRes)
        button.setOnClickListener(this)
        button.setPadding(0, 0, 0, 0)
    }

    /**
     * Scans the direct children and returns the first Button whose tag equals actionId, or null if
     * there is none.
     */
    fun findButton(actionId: Int): Button? {
        val parent = binding.layoutRoot
        var index = 0
        while (index < parent.childCount) {
            val child = parent.getChildAt(index)
            if (child is Button && child.tag == actionId) {
                return child
            }
            index += 1
        }
        return null
    }

    /**
     * Sets the selected flag and the matching text colour together.
     */
    fun setButtonSelected(button: Button, selected: Boolean) {
        button.isSelected = selected
        val tintRes =
            if (selected) ScreenShareColors.toolbarTextSelected else ScreenShareColors.toolbarTextNormal
        button.setTextColor(ColorCompat.getColor(context, tintRes))
    }

    /**
     * Stays NO_ID until the first updateSelection.
     */
    private var selectedActionId: Int = View.NO_ID
    /**
     * Only the buttons tagged actionId and lastActionId are changed, so lastActionId must be the
     * one previously selected to keep a single highlight. If both ids are equal, the first branch
     * wins and the button stays selected.
     */
    fun updateSelection(actionId: Int, lastActionId: Int) {
        selectedActionId = actionId
        val parent = binding.layoutRoot
        LogTag.DEFAULT
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val tag = child.tag
            if (tag is Int) {
                if (tag == actionId) {
                    LogTag.DEFAULT
                    setButtonSelected(child as Button, true)
                } else if (tag == lastActionId) {
                    LogTag.DEFAULT
                    setButtonSelected(child as Button, false)
                }
            }
        }
    }

    /**
     * The setter forwards the listener to the bubble so its colour and thickness taps reach the
     * same callback.
     */
    var onItemClickCallback: OnItemClickListener? = null
    set(value) {
        field = value
        binding.brushBubbleWindow.onItemClickCallback = value
    }

    /**
     * Views without an Int tag are ignored. A click does not change the selection; that happens
     * only through updateSelection.
     */
    override fun onClick(v: View?) {
        if (v == null || v.tag !is Int) {
            return
        }
        val actionId = v.tag as Int
        onItemClickCallback?.onActionClick(actionId)
    }

    fun isBrushPanelVisible(): Boolean = binding.brushBubbleWindow.visibility == View.VISIBLE

    /**
     * The bubble is always hidden first, and it stays hidden when flag is false. Each Variant
     * entry is read as a map with the keys "color_int", "thickness" and "selected".
     */
    fun updateBrushData(
        flag: Boolean, colorList: Variant.List, thicknessList: Variant.List
    ) {
        binding.brushBubbleWindow.visibility = View.INVISIBLE
        if (!flag) {
            return
        }
        // Only the first call builds the beans. Later calls copy the selected flags by index, so
        // later lists must match the stored ones in order, and an index past a stored list throws.
        if (!binding.brushBubbleWindow.hasInit) {
            val brushColorDataList = mutableListOf<BrushColorBean>()
            val brushThicknessDataList = mutableListOf<BrushThicknessBean>()
            for (i in 0 until colorList.sizeDeprecated()) {
                val item = colorList[i].asMap()
                val color = item.getInt("color_int")
                val isSelect = item.getBoolean("selected")
                brushColorDataList.add(BrushColorBean(color, isSelect))
            }
            for (i in 0 until thicknessList.sizeDeprecated()) {
                val item = thicknessList[i].asMap()
                val thickness = item.getInt("thickness")
                val isSelect = item.getBoolean("selected")
                brushThicknessDataList.add(BrushThicknessBean(thickness, isSelect))
            }
            binding.brushBubbleWindow.brushColorDataList = brushColorDataList
            binding.brushBubbleWindow.brushThicknessDataList = brushThicknessDataList
        } else {
            val brushColorDataList = binding.brushBubbleWindow.brushColorDataList
            val brushThicknessDataList = binding.brushBubbleWindow.brushThicknessDataList
            for (i in 0 until colorList.sizeDeprecated()) {
                val item = colorList[i].asMap()
                val isSelect = item.getBoolean("selected")
                brushColorDataList[i].isSelected = isSelect
            }
            for (i in 0 until thicknessList.sizeDeprecated()) {
                val item = thicknessList[i].asMap()
                val isSelect = item.getBoolean("selected")
                brushThicknessDataList[i].isSelected = isSelect
            }
        }
        binding.brushBubbleWindow.onItemClickCallback = onItemClickCallback
        repositionBrushPanel()
        // refreshAdapters redraws both grids so the newly copied flags appear.
        binding.brushBubbleWindow.apply {
            visibility = View.VISIBLE
            refreshAdapters()
        }
    }

    /**
     * Skips while the bubble is hidden. If no button matches selectedActionId, the arrow stays
     * where it was.
     */
    fun repositionBrushPanel() {
        if (!isBrushPanelVisible()) {
            return
        }
        val button = findButton(selectedActionId)
        binding.brushBubbleWindow.apply {
            button?.let {
                this.alignToAnchor(it)
            }
        }
    }

    /**
     * drawableRes is drawn above the button's text by addButton.
     */
    data class ButtonConfig(val actionId: Int, val drawableRes: Int)

    interface OnItemClickListener {
        fun onActionClick(actionId: Int)
        fun onColorChanged(color: Int)
        fun onThicknessChanged(thickness: Int)
    }

    val toolbarView: LinearLayout
    get() = binding.layoutRoot

    /**
     * Realigning after every layout keeps the arrow over the selected button when the buttons
     * move, for example after showBrushButtons resizes the root.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        repositionBrushPanel()
    }
}
