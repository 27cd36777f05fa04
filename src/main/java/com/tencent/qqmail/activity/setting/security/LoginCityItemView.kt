/*
 * Table row that shows a login's name, city and IP from an inflated layout in place of the base
 * row content, with a dash for any null or empty value. The init block binds the views, and
 * buildContent swaps the layout in.
 */
package com.tencent.qqmail.activity.setting.security

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.qqmail.utilities.uitableview.UITableItemView
import unnamed.LayoutResourceIds
import unnamed.ViewResourceIds

class LoginCityItemView(context: Context) : UITableItemView(context) {
    /**
     * Inflated with no parent, so full-width, wrap-height params are set in init.
     */
    private var loginCityView: View = LayoutInflater.from(context).inflate(
            LayoutResourceIds.wework_login_city_item_view, null, false)
    private var cityView: TextView
    private var ipView: TextView

    init {
        // Rebinds the inherited titleView to the layout's device name view so that setTitle fills
        // it.
        this.titleView = loginCityView.findViewById(ViewResourceIds.device_name)
        this.cityView = loginCityView.findViewById(ViewResourceIds.item_login_city)
        this.ipView = loginCityView.findViewById(ViewResourceIds.item_login_ip)
        loginCityView.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
    }

    override fun buildContent() {
        // Existing children are removed first, so calling this again keeps one copy of the layout.
        removeAllViews()
        addView(loginCityView)
    }

    override fun setTitle(title: String?) {
        titleView.text = if (title.isNullOrEmpty()) "—" else title
    }

    fun setIp(ip: String?) {
        // A null or empty IP shows the dash, so "" becomes "—".
        ipView.text = if (ip.isNullOrEmpty()) "—" else ip
    }

    fun setLocation(location: String?) {
        cityView.text = if (location.isNullOrEmpty()) "—" else location
    }

}
