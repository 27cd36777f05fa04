/*
 * Table row for one device in a device list. It draws the name, subtitle, time and location from
 * an inflated layout in place of the base row content. The setters only store text in the inner
 * views. buildContent then reads the time and location back to decide what to show, so the setters
 * must be called before buildContent. Rows are made non-clickable when they are created.
 */
package com.tencent.qqmail.activity.setting.security

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.qqmail.utilities.uitableview.UITableItemView
import unnamed.LayoutResourceIds
import unnamed.StringResourceIds
import unnamed.ViewResourceIds

class DeviceManageItemView(context: Context) : UITableItemView(context) {
    /**
     * Inflated without a parent, so the init block sets full-width, wrap-height layout params
     * explicitly.
     */
    private var deviceManageView: View = LayoutInflater.from(context).inflate(
            LayoutResourceIds.wework_device_manage_item_view, null, false)

    private var subtitleView: TextView

    private var timeView: TextView

    private var locationView: TextView

    private var separateLine: View

    private var bottomSeparator: View

    init {
        itemClickable = false
        // titleView is the inherited field. It is pointed at the layout's device name view so that
        // setTitle writes there.
        this.titleView = deviceManageView.findViewById(ViewResourceIds.device_name)
        this.subtitleView = deviceManageView.findViewById(ViewResourceIds.item_subtitle)
        this.timeView = deviceManageView.findViewById(ViewResourceIds.item_time)
        this.locationView = deviceManageView.findViewById(ViewResourceIds.item_location)
        this.separateLine= deviceManageView.findViewById(ViewResourceIds.item_separate_line)
        this.bottomSeparator=deviceManageView.findViewById(ViewResourceIds.bottom_seperator)
        deviceManageView.layoutParams=LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    }

    override fun setTitle(title: String?) {
        // Null or empty titles show the dash placeholder.
        titleView.text = if (title.isNullOrEmpty()) "—" else title
    }

    fun hideBottomSeparator() {
        bottomSeparator.visibility = View.GONE
    }

    fun setSubtitle(subtitle: String?) {
        subtitleView.text = if (subtitle.isNullOrEmpty()) "—" else subtitle
    }

    /**
     * Unlike the title and subtitle, time and location get no placeholder here; buildContent
     * handles them when they are empty.
     */
    fun setTime(time: String?) {
        timeView.text = time
    }

    fun setLocation(location: String?) {
        locationView.text = location
    }


    override fun buildContent() {
        // Earlier children are cleared first, so repeated builds keep a single copy of the
        // inflated layout.
        removeAllViews()

        // If either the time or the location is empty, the time is replaced by the no-time text,
        // the location is cleared and the separator between them is hidden. The separator is shown
        // only when both are present. For example, a set time with a null location shows only the
        // no-time text.
        timeView.text.let {
            if (it.isNullOrEmpty()) {
                timeView.text = context.getString(StringResourceIds.wework_time_null)
                locationView.text = ""
                separateLine.visibility = View.GONE
            } else {
                locationView.text.let {
                    if (it.isNullOrEmpty()) {
                        timeView.text = context.getString(StringResourceIds.wework_time_null)
                        locationView.text = ""
                        separateLine.visibility = View.GONE
                    } else
                        separateLine.visibility = View.VISIBLE
                }
            }
        }
        addView(deviceManageView)
    }
}
