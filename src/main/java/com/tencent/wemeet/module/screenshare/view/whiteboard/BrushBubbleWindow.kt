/*
 * A bubble panel with two grids, one of brush thicknesses and one of colours, each filled by an
 * inner BaseAdapter that reads this window's data lists. Callers assign the lists after
 * construction; until both are set the adapters report zero items and hasInit is false. Tapping a
 * cell makes that entry the only selected one, redraws its grid and passes the chosen thickness or
 * colour value to onItemClickCallback. alignToAnchor moves the bubble arrow so it sits centred
 * over a given view.
 */
package com.tencent.wemeet.module.screenshare.view.whiteboard

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.ThicknessChooseView

import unnamed.BrushBubbleWindowBinding
import unnamed.BrushColorBean
import unnamed.BrushThicknessBean
import unnamed.ColorCompat
import unnamed.ScreenShareColors
import unnamed.ScreenShareDimens
import unnamed.ScreenShareDrawables
import unnamed.ScreenShareViewIds
import unnamed.ScreenShareWidgetIds

@WemeetModule(name = "screen_share")
open class BrushBubbleWindow : FrameLayout {
    val binding : BrushBubbleWindowBinding

    /**
     * Assigned from outside and changed in place through isSelected; it must be set before
     * selectColor or a colour tap, because reading an unset lateinit throws.
     */
    lateinit var brushColorDataList : List<BrushColorBean>
    lateinit var brushThicknessDataList: List<BrushThicknessBean>
    /**
     * Only onColorChanged and onThicknessChanged are called from this window.
     */
    var onItemClickCallback: InMeetingWhiteBoardToolbar.OnItemClickListener? = null

    private val thicknessAdapter = ThicknessAdapter()
    private val colorAdapter = ColorAdapter()

    constructor(context :Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        binding = BrushBubbleWindowBinding.inflate(LayoutInflater.from(context), this, true)
        binding.thicknessGridView.apply {
            adapter = thicknessAdapter
            // The method references adapt the private handlers to the listener interface, so
            // position comes straight from the grid.
            onItemClickListener = AdapterView.OnItemClickListener(::onThicknessItemClick)
        }
        binding.colorGridView.apply {
            adapter = colorAdapter
            onItemClickListener = AdapterView.OnItemClickListener(::onColorItemClick)
        }
    }

    private fun onThicknessItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // The selection is updated before the callback runs, so the grid already shows the new
        // choice when the listener reacts.
        selectThickness(position)
        onItemClickCallback?.onThicknessChanged(brushThicknessDataList[position].thickness)
    }

    private fun onColorItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        selectColor(position)
        onItemClickCallback?.onColorChanged(brushColorDataList[position].color)
    }

    /**
     * Every flag is cleared before one is set, so at most one entry is selected; choosing 2 in a
     * four-entry list leaves only index 2 true. A position outside the list throws.
     */
    fun selectColor(position: Int) {
        brushColorDataList.forEach { it.isSelected = false }
        brushColorDataList[position].isSelected = true
        colorAdapter.notifyDataSetChanged()
    }

    fun selectThickness(position: Int) {
        brushThicknessDataList.forEach { it.isSelected = false }
        brushThicknessDataList[position].isSelected = true
        thicknessAdapter.notifyDataSetChanged()
    }

    /**
     * The count is 0 while the list is unassigned, which lets the grid be bound in the constructor
     * before any data exists.
     */
    inner class ThicknessAdapter : BaseAdapter() {

        override fun getCount(): Int =
            if (this@BrushBubbleWindow::brushThicknessDataList.isInitialized) brushThicknessDataList.size
            else 0

        override fun getItem(position: Int): Any = brushThicknessDataList[position]

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
            val item = getItem(position) as BrushThicknessBean

            val view: View?
            val viewHolder: ViewHolder

            // A row is inflated only when there is no recycled view; its holder goes into the tag
            // and is read back when the row is reused.
            if (null == convertView) {
                view = LayoutInflater.from(context).inflate(
                    ScreenShareViewIds.itemBrushThickness,
                    parent, false
                )
                viewHolder = ViewHolder()
                viewHolder.thicknessView = view.findViewById(ScreenShareWidgetIds.thicknessChooseView) as ThicknessChooseView
                // The colours are set once per inflated row, with Color.BLACK and the
                // thicknessChosenColor resource.
                viewHolder.thicknessView?.initColor(
                    Color.BLACK,
                    ColorCompat.getColor(
                        this@BrushBubbleWindow.context,
                        ScreenShareColors.thicknessChosenColor
                    )
                )
                view!!.tag = viewHolder
            } else {
                view = convertView
                viewHolder = view.tag as ViewHolder
            }
            // Thickness and selection are applied on every bind because a recycled row still shows
            // the previous item's values.
            viewHolder.thicknessView?.setThickness(item.thickness)
            viewHolder.thicknessView?.setChoseState(item.isSelected)
            return view
        }
    }

    inner class ColorAdapter : BaseAdapter() {
        override fun getCount(): Int =
            if (this@BrushBubbleWindow::brushColorDataList.isInitialized) brushColorDataList.size
            else 0

        override fun getItem(position: Int): Any = brushColorDataList[position]

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
            val view: View?
            val viewHolder: ViewHolder

            if (null == convertView) {
                view = LayoutInflater.from(context).inflate(ScreenShareViewIds.itemBrushColor, parent, false)
                viewHolder = ViewHolder()
                viewHolder.colorSwatch = view
                    .findViewById(ScreenShareWidgetIds.colorImage) as ImageView?
                view.tag = viewHolder
            } else {
                view = convertView
                viewHolder = view.tag as ViewHolder
            }

            // Colours arrive as 24-bit RGB without alpha, so white is matched as 0xFFFFFF rather
            // than Color.WHITE. Other colours are applied only when the swatch holds a
            // GradientDrawable, and mutate() keeps the new fill from spreading to other views that
            // share the drawable's state.
            val item = getItem(position) as BrushColorBean
            // White is drawn with its own outlined drawable instead of a tinted shape
            if (item.color == 0xFFFFFF) {
                viewHolder.colorSwatch?.setImageResource(ScreenShareDrawables.whiteColorSwatch)
            } else if (viewHolder.colorSwatch?.drawable is GradientDrawable) {
                (viewHolder.colorSwatch?.drawable?.mutate() as GradientDrawable).setColor(
                    resolveColor(item.color)
                )
            }

            // The highlight is set or cleared on each bind so a recycled swatch never keeps a
            // stale one.
            if (item.isSelected) {
                viewHolder.colorSwatch?.setBackgroundResource(ScreenShareDrawables.colorSelectedBackground)
            } else {
                viewHolder.colorSwatch?.background = null
            }
            return view
        }
    }

    /**
     * Builds an opaque colour from the low 24 bits and drops any alpha byte; for example 0x3366CC
     * becomes 0xFF3366CC.
     */
    private fun resolveColor(color: Int) = Color.argb(
        0xff,
        color shr 16 and 0xff,
        color shr 8 and 0xff,
        color and 0xff
    )

    /**
     * Assigning the lists or changing their flags does not notify the grids, so callers invoke
     * this afterwards.
     */
    fun refreshAdapters() {
        thicknessAdapter.notifyDataSetChanged()
        colorAdapter.notifyDataSetChanged()
    }

    /**
     * Does nothing unless this window is VISIBLE. The arrow's start margin is the anchor's x plus
     * half of the anchor width minus the arrow width, less bubbleArrowOffset. For example, x 200,
     * width 80, arrow 20 and offset 10 give 200 + 30 - 10 = 220.
     */
    fun alignToAnchor(anchorView: View) {
        if (visibility == View.VISIBLE) {
            val params = binding.bubbleArrow.layoutParams as ConstraintLayout.LayoutParams
            params.marginStart =
                (anchorView.x).toInt() + (anchorView.width - binding.bubbleArrow.width) / 2 - resources.getDimension(
                    ScreenShareDimens.bubbleArrowOffset
                ).toInt()
            binding.bubbleArrow.layoutParams = params
        }
    }

    /**
     * Both adapters share this holder, and each fills only its own field.
     */
    class ViewHolder {
        var thicknessView: ThicknessChooseView? = null
        var colorSwatch: ImageView? = null
    }

    /**
     * True only once both lists are assigned; the toolbar uses it to decide between building the
     * lists and updating their flags.
     */
    val hasInit: Boolean
    get() = ::brushColorDataList.isInitialized && ::brushThicknessDataList.isInitialized
}
