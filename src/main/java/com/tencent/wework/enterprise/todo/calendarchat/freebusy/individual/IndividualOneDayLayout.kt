/*
 * Draws one day column of a free/busy grid and places event blocks on it. Construction sizes the
 * column from FreeBusyConfig, fills the background and adds 26 line and marker pairs spaced at
 * 1/24 of the day height. setData reuses a growing pool of event views: it adds only as many new
 * views as the day needs beyond those already present, positions one view per event from its start
 * and end times, fades each in and hides the leftover pooled views. The pool never shrinks, so
 * views created for a busy day stay as children.
 */
package com.tencent.wework.enterprise.todo.calendarchat.freebusy.individual

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView

import com.tencent.wework.common.utils.WwUtil

import unnamed.Colors
import unnamed.Drawables
import unnamed.FreeBusyConfig
import unnamed.IndividualOneDayEvents

class IndividualOneDayLayout : FrameLayout {

    private val events = mutableListOf<IndividualEventView>()
    var pos = 0;

    fun addGridLines() {
        // Runs for i from 0 through 25; both i = 24 and i = 25 reach at least dayWidth and are
        // clamped to the same y half a unit inside the column.
        for (i in 0..25) {
            var y = i / 24f * FreeBusyConfig.dayWidth
            if (y >= FreeBusyConfig.dayWidth) {
                // Keep the last line inside the layout
                y = FreeBusyConfig.dayWidth - WwUtil.x(0.5f).toFloat()
            }
            val line = createGridLine()
            line.translationY = y
            addView(line)
            val hour = createHourLabel()
            // The marker from createHourLabel is offset half a row height below its hour line.
            hour.translationY = y + FreeBusyConfig.rowHeight / 2f
            addView(hour)
        }
    }

    /**
     * Builds a full-width image 0.5 units high, tinted with Colors.half_hour_line and inset by
     * gapSize on each side; it holds no text.
     */
    fun createHourLabel(): View {
        val hourLayout = ImageView(context)
        hourLayout.scaleType = ImageView.ScaleType.FIT_XY
        val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                WwUtil.x(0.5f)
        )
        params.leftMargin = FreeBusyConfig.gapSize
        params.rightMargin = FreeBusyConfig.gapSize
        hourLayout.layoutParams = params
        val drawable = WwUtil.getTintedDrawable(
                Drawables.half_hour_line,
                WwUtil.V(Colors.half_hour_line)
        )
        hourLayout.setImageDrawable(drawable)
        return hourLayout
    }

    /**
     * A solid 0.5-unit line in Colors.hour_line, with the same gapSize insets as the marker.
     */
    fun createGridLine(): View {
        val divider = View(context)
        val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                WwUtil.x(0.5f)
        )
        params.leftMargin = FreeBusyConfig.gapSize
        params.rightMargin = FreeBusyConfig.gapSize
        divider.layoutParams = params
        divider.setBackgroundColor(WwUtil.V(Colors.hour_line))
        return divider
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
            context,
            attrs,
            defStyle
    ) {
        init()
    }

    fun init() {
        this.layoutParams = LayoutParams(FreeBusyConfig.columnWidth, FreeBusyConfig.dayWidth)
        setBackgroundColor(WwUtil.V(Colors.day_background))
        addGridLines()
    }

    /**
     * Replaces the layout params with a fresh column-sized set, picking up the current
     * FreeBusyConfig values.
     */
    fun updateLayoutParams() {
        this.layoutParams = LayoutParams(FreeBusyConfig.columnWidth, FreeBusyConfig.dayWidth)
    }

    fun setData(pos: Int, data: IndividualOneDayEvents) {
        this.pos = pos
        val availableEvents = data.eventList.size
        val rendered = events.size
        // The pool grows only when this day has more events than views already added.
        if (availableEvents > rendered) {
            for (i in rendered until availableEvents) {
                val view = IndividualEventView(context)

                events.add(view)
                addView(view)
            }
        }

        // Ends as the index of the last event, or stays -1 for an empty list so that every pooled
        // view is hidden.
        var i = -1;
        for (event in data.eventList) {
            i++
            val view = events[i]

            // Times are in seconds; dividing by 3600 and 24 gives days, subtracting dayPos gives
            // the fraction into this day, and a third of a day is then added. E.g. with dayPos 0,
            // an event at 21600 s gives 0.25 + 0.333 = 0.583 of dayWidth.
            val offset = 1f / 3f
            val startHour = event.startTime.toFloat() / 3600 / 24f - data.dayPos + offset
            // Top is moved down and bottom moved up by lineWidth each.
            var top = startHour * FreeBusyConfig.dayWidth + FreeBusyConfig.lineWidth
            val endHour = event.endTime.toFloat() / 3600 / 24f - data.dayPos + offset
            val bottom = (endHour * FreeBusyConfig.dayWidth) - FreeBusyConfig.lineWidth

            var height = bottom - top
            // Short events get a minimum height of 10 scaled units; e.g. a block computed at 4
            // units is drawn at 10.
            if (height < WwUtil.x(10f) ) {
                height = WwUtil.x(10f).toFloat()
            }
            view.setAttr(
                    height.toInt(),
                    FreeBusyConfig.blockWidth,
                    FreeBusyConfig.gapSize.toFloat(),
                    top
            )

            view.visibility = View.VISIBLE

            // Every shown block, reused or new, restarts a 250 ms linear fade in from fully
            // transparent.
            view.setAlpha(0f)
            view.animate()
                    .alpha(1f)
                    .setInterpolator(LinearInterpolator())
                    .setDuration(250)
                    .start();
        }

        // Hide unused views
        for (j in i + 1 until events.size) {
            // INVISIBLE keeps these views as children and in the pool, ready for reuse by a later
            // setData.
            events[j].visibility = View.INVISIBLE
        }
    }
}
