/*
 * Draws a rounded popup menu with a wedge-shaped arrow aimed at a reference rectangle, and lays
 * its entries out in a grid of at most six columns. Callers pass entries to setData and the anchor
 * to updateRefRect. adjustBackground then recomputes the rounded body and the arrow wedge, and
 * onDraw paints both with one paint so they read as a single shape. A global layout listener
 * reruns that computation whenever the view's on-screen rect changes. Taps reach callback with the
 * position and the entry.
 */
package com.tencent.wework.common.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.utils.WwUtil
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost
import unnamed.AbstractItemList
import unnamed.ColorRes15
import unnamed.ItemClickListener2
import unnamed.ItemViewHolder2
import unnamed.ListItem3
import unnamed.Logger3
import unnamed.LayoutRes10
import unnamed.PlaceholderBase
import unnamed.RecordPredicate
import unnamed.ResourceIds20
import unnamed.ResultCallback17
import unnamed.ViewUtil

class CommonFloatMenuView<T: PlaceholderBase>(context: Context?): BaseRelativeLayout(context){
    companion object{
        /**
         * This is the arrow's height in pixels, and the box holding the arrow wedge is four of
         * these wide.
         */
        private val arrowOffset = WwUtil.dpToPx(10f)
        private val cornerRadius = WwUtil.dpToPx(7.7f).toFloat()

        public enum class ViewType{
            IMAGE,
            SIMPLE_TEXT,
            CUSTOM,
        }
    }

    //背景绘制配置
    private val paint = Paint().apply {
        color = WwUtil.getColor(ColorRes15.common_float_menu_bg)
        isAntiAlias = true
    }
    private val arcRect = RectF()
    private val roundRect = RectF()
    /**
     * x holds drawArc's start angle and y holds its sweep, both in degrees.
     */
    private val arcAngle = PointF()
    /**
     * When true, the arrow sits on the top edge; when false, it sits on the bottom edge.
     */
    private var atBottom = false
    /**
     * This is the anchor in this view's coordinates, and the arrow tip is aimed at its horizontal
     * center.
     */
    private val refRect = RectF()
    /**
     * This stores the last global visible rect seen by the layout listener, so an unchanged
     * position causes no recompute.
     */
    private val selfRect = Rect()
    var hOffset = 0       //横向偏移矫正
    /**
     * hOffset2 moves the arrow tip sideways from the anchor's center before clamping.
     */
    var hOffset2 = 0      //横向偏移矫正2
    var customViewClass : Class<out ResultCallback17>? = null

    private lateinit var adapter: AbstractItemList
    var callback: RecordPredicate? = null


    override fun readAttributes(context: Context?, attrs: AttributeSet?) {
        super.readAttributes(context, attrs)
        // adapter is lateinit, so it must be created here before setupViews attaches it or setData
        // binds to it.
        adapter = AbstractItemList()
    }

    override fun createContentView(inflater: LayoutInflater?): View? {
        return inflater?.inflate(LayoutRes10.common_float_menu_view, this)
    }

    override fun setupViews() {
        super.setupViews()
        // A ViewGroup skips onDraw by default, and this turns it on so the bubble is painted.
        setWillNotDraw(false)
        findViewById<RecyclerView>(ResourceIds20.common_float_menu_list)?.let{
            it.adapter = adapter.apply {
                setOnItemClickListener(object: ItemClickListener2{
                    override fun onItemClick(
                        pos: Int,
                        viewType: Int,
                        top: View?,
                        ext: View?,
                        holder: ItemViewHolder2?,
                        item: ListItem3<*>?
                    ) {
                        //点击回调
                        callback?.accept(pos, item?.getData() as? PlaceholderBase)
                    }

                    override fun onItemLongClick(
                        pos: Int,
                        viewType: Int,
                        top: View?,
                        bottom: View?,
                        holder: ItemViewHolder2?,
                        item: ListItem3<*>?
                    ): Boolean {
                        // Returning false leaves long presses unconsumed.
                        return false
                    }
                })
            }
            //矫正位置
            it.setPadding(it.paddingLeft, WwUtil.dpToPx(4f), it.paddingRight, it.paddingBottom)
        }

        viewTreeObserver?.addOnGlobalLayoutListener{
            with(Rect()){
                //重新计算位置
                getGlobalVisibleRect(this)
                // Only a changed rect gets through. adjustBackground changes margins and causes a
                // new layout, so an unchanged rect ends that chain here.
                if (this == selfRect){
                    null
                }
                else {
                    this
                }
            }?.let{
                //重新设置位置
                selfRect.set(it)
                adjustBackground()
            }
        }
        //设置横向偏移
        val vof = WwUtil.dpToPx(6f)
        setPadding(vof, paddingTop, vof, WwUtil.dpToPx(5f))
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // The body is drawn first, then the wedge in the same paint, which overlaps the body's
        // edge.
        canvas?.drawRoundRect(roundRect, cornerRadius, cornerRadius, paint)
        canvas?.drawArc(arcRect, arcAngle.x, arcAngle.y, true, paint)
    }

    fun updateRefRect(refRect: RectF, atBottom : Boolean){
        this.refRect.set(refRect)
        this.atBottom = atBottom
        adjustBackground()
    }

    private fun adjustBackground(){
        // The wedge box is 4*arrowOffset wide, so the tip is at left+2*arrowOffset, which is the
        // anchor's centerX plus hOffset2. Near the left edge, the clamp at 0 pushes the tip to the
        // right of the anchor.
        val left = (refRect.centerX() - 2 * arrowOffset + hOffset2).coerceAtLeast(0f)
        Logger3.info("CommonFloatMenuView", "doAdjustBackground refRect", refRect, "selfRect", selfRect, "measuredWidth", measuredWidth)
        if (!atBottom){
            val bottom = measuredHeight.toFloat() - arrowOffset
            // The wedge sweeps from -135° to -45°, opening upward from a center at
            // bottom+arrowOffset. That puts the tip on the view's bottom edge and ends the body
            // arrowOffset above it, and the list gets a bottom margin of the same size.
            arcAngle.set(90f - 225f, 90f)
            roundRect.set(0f, 0f, measuredWidth.toFloat(), bottom)
            arcRect.set(left, bottom - arrowOffset, left + 4 * arrowOffset, bottom + 3 * arrowOffset)
            ViewUtil.setMargins(findViewById<RecyclerView?>(ResourceIds20.common_float_menu_list), -1, 0, -1, arrowOffset)
        }
        else{
            val bottom = measuredHeight.toFloat()

            // Here the wedge sweeps from 45° to 135°, opening downward from a center at y=0. The
            // tip touches the top edge, the body starts arrowOffset lower, and the list gets a
            // matching top margin.
            arcAngle.set(90f - 45f, 90f)
            roundRect.set(0f, arrowOffset.toFloat(), measuredWidth.toFloat(), bottom)
            arcRect.set(left, -2f * arrowOffset, left + 4 * arrowOffset, 2f * arrowOffset)
            ViewUtil.setMargins(findViewById<RecyclerView?>(ResourceIds20.common_float_menu_list), -1, arrowOffset, -1, 0)
        }
        // This keeps the tip over the anchor when the view itself is shifted. For example, a
        // translationX of 30 moves the wedge 30px left in local coordinates.
        arcRect.offset(-this.translationX, 0f)
        Logger3.info("CommonFloatMenuView", "doAdjustBackground roundCornerRect", roundRect, "angleRect", arcRect, "translationX", this.translationX)
        invalidate()

    }

    fun setBgColor(color : Int){
        // There is no invalidate here, so the new color shows at the next draw.
        paint.color = color
    }

    fun setData(dataList : List<T>?){
        // The column count equals the entry count up to six. So 3 entries give 3 columns and 10
        // give 6. null gives 6, and an empty list gives 0, which setLayoutManager ignores.
        setLayoutManager(dataList?.size?.coerceAtMost(6) ?: 6)
        Logger3.debug("CommonFloatMenuView", "dataList size", dataList?.size)
        dataList?.let{
            // Each entry serves as both placeholder and data, and each row gets the whole list so
            // it can count rows for dividers.
            adapter?.bindData(it.map{ item->
                CommonFloatMenuItem(item, item, this, dataList)
            })

            adapter.notifyDataSetChanged()
        }
    }

    private fun setLayoutManager(spanCount : Int){
        if (spanCount > 0){
            findViewById<RecyclerView>(ResourceIds20.common_float_menu_list)?.let{
                val manager = GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, false).apply {
                    spanSizeLookup = CommonFloatMenuSpanSizeLookup()
                }
                it.layoutManager = manager
            }
        }
    }
}
