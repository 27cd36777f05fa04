/*
 * A guide screen offering two entries: starting a new up/down-stream group send, or opening the
 * combined list of all send records. The layout is installed in initLayout, and initView then
 * fills both entries with their titles and tips, hides one menu item, and attaches click handlers.
 * Each click reports a statistics event first and then launches the matching screen. The back icon
 * in the top bar and the system back action both just finish the activity.
 */
package com.tencent.wework.customerservice.b2b.contronller

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.customerservice.api.CustomerServiceCreateGroupSendMsgActivity_Param
import com.tencent.wework.customerservice.views.CustomerMenuItemView
import com.tencent.wework.statistics.SS
import unnamed.BaseStringUtil
import unnamed.ColorRes9
import unnamed.DrawableRes7
import unnamed.IdRes6
import unnamed.ResourceIds13
import unnamed.StringRes8
import unnamed.ViewUtil

class UpDownStreamGroupSendGuideActivity : SuperActivity(), TopBarView.OnButtonClickListener {

    companion object {}

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        // The layout is installed directly with setContentView, so null is returned instead of an
        // inflated view.
        setContentView(ResourceIds13.activity_up_down_stream_group_send_guide)
        return null
    }

    /**
     * Slot 1 gets the back icon and slot 2 the title text; clicks on either go to
     * onTopBarViewButtonClicked. It looks up views by id, so it only works after initLayout has
     * set the content view, which initView guarantees by calling it after super.initView().
     */
    fun initTopBar() {
        val topBar = findViewById<TopBarView>(IdRes6.top_bar_view)
        topBar.setButton(1, DrawableRes7.icon_top_bar_back, 0)
        topBar.setButton(2, 0, StringRes8.up_down_stream_group_send_guide_title)
        topBar.setOnButtonClickedListener(this)
    }

    override fun initView() {
        super.initView()
        initTopBar()
        // This menu item is part of the layout but is hidden on this screen.
        ViewUtil.setVisibleOrGone(findViewById<CustomerMenuItemView>(IdRes6.msg_send_hidden_item), false)


        findViewById<RelativeLayout>(IdRes6.msg_send_enterprise_layout).setOnClickListener {

            // The event is reported before the new screen starts, so it is counted even if the
            // launch fails.
            SS.report(
                79506168,
                "chains_mass_new_admin",
                1
            )
            // The create screen is opened with a freshly constructed, default parameter object,
            // not one carrying any prior state.
            UpDownStreamGroupSendCreateActivity.start(
                        this@UpDownStreamGroupSendGuideActivity,
                CustomerServiceCreateGroupSendMsgActivity_Param()
            )
        }


        // 全部记录
        findViewById<RelativeLayout>(IdRes6.msg_send_record_layout).setOnClickListener {

            SS.report(
                    79506168,
                    "chains_mass_all_records_admin",
                1
            )
            // Opens the combined (tabbed, filter type 0) record list rather than the personal one.
            UpDownStreamGroupSendMessageListCombineActivity.start(this@UpDownStreamGroupSendGuideActivity)

        }

        // The icon drawable is paired with its own tint colour; only the enterprise entry gets a
        // custom icon.
        findViewById<CustomerMenuItemView>(IdRes6.msg_send_enterprise_item).setImgDrawable(
            WwUtil.getDrawable(DrawableRes7.icon_msg_send_enterprise),
            WwUtil.getColor(ColorRes9.msg_send_enterprise_icon_color)
        )
        findViewById<CustomerMenuItemView>(IdRes6.msg_send_enterprise_item).setTileText(BaseStringUtil.getString(StringRes8.up_down_stream_group_send_enterprise_title))
        findViewById<ConfigurableTextView>(IdRes6.msg_send_enterprise_item_tips).setText(BaseStringUtil.getString(StringRes8.up_down_stream_group_send_enterprise_tips))
        // Both entries hide their trailing arrow; the whole RelativeLayout row is the click target
        // instead.
        findViewById<CustomerMenuItemView>(IdRes6.msg_send_enterprise_item).setArrowVisibility(false)


        findViewById<CustomerMenuItemView>(IdRes6.msg_send_record_item).setTileText(BaseStringUtil.getString(StringRes8.up_down_stream_group_send_record_title))
        findViewById<ConfigurableTextView>(IdRes6.msg_send_record_item_tips).setText(BaseStringUtil.getString(StringRes8.up_down_stream_group_send_record_tips))
        findViewById<CustomerMenuItemView>(IdRes6.msg_send_record_item).setArrowVisibility(false)

    }

    override fun onBackClick() {
        finish()
    }

    /**
     * Only index 1, the back icon set in initTopBar, reacts; the title slot and any other index
     * are ignored.
     */
    override fun onTopBarViewButtonClicked(v: View?, i: Int) {
        when (i) {
            1 -> {
                doBack()
            }
        }
    }

    fun doBack() {
        finish()
    }
}
