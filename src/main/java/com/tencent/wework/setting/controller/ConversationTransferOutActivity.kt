/*
 * Shows the entry screen for moving conversations out. onCreate reads the intent parameter, sets
 * up the top bar and the action button, and then draws the connection state through updateView.
 * The activity subscribes to the network-change topic, and onTPFEvent re-runs updateView on each
 * such event, so the icon, the description and whether the button is enabled follow the current
 * connection. A tap on the action button reports a statistic and opens
 * ConversationTransferCodeActivity.
 */
package com.tencent.wework.setting.controller

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import com.tencent.wework.common.controller.AbsIntentParam
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.controller.swipeback.widget.SwipeBackAttribute
import com.tencent.wework.common.utils.NetworkUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.statistics.SS
import unnamed.DrawableRes6
import unnamed.IdRes5
import unnamed.LayoutRes6
import unnamed.StringRes7

@SwipeBackAttribute(32)
class ConversationTransferOutActivity : SuperActivity() {

    private var params: Param? = null

    /**
     * Parcelable factory behind Param.CREATOR; the Parcel constructor it calls reads nothing, so
     * every restored Param is an empty instance.
     */
    class TransferOutParamCreator : Parcelable.Creator<Param> {
        override fun createFromParcel(parcel: Parcel): Param = Param(parcel)
        override fun newArray(size: Int): Array<Param?> = arrayOfNulls(size)
    }

    /**
     * Carries no fields: this writeToParcel writes nothing and the Parcel constructor reads
     * nothing, so writing and reading stay in step with an empty payload.
     */
    class Param @JvmOverloads constructor() : AbsIntentParam() {
        constructor(parcel: Parcel) : this()

        override fun writeToParcel(parcel: Parcel, flags: Int) {
        }

        companion object {
            @JvmField
            val CREATOR = TransferOutParamCreator()
        }
    }

    companion object {
        /**
         * Targets this activity from the application context and stores params through
         * writeToIntent; onCreate reads them back with AbsIntentParam.fromIntent, and the
         * popupAnimation extra is set to true on every intent built here.
         */
        fun createIntent(params: Param): Intent {
            val intent = Intent(WwUtil.appContext, ConversationTransferOutActivity::class.java)
            params.writeToIntent(intent)
            intent.putExtra("popupAnimation", true)
            return intent
        }
    }

    override fun finish() {
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The nullable cast gives null when the intent holds no Param instead of throwing; a
        // non-Param object would still fail the cast.
        params = AbsIntentParam.fromIntent(intent) as Param?
        this.setContentView(LayoutRes6.activity_conversation_transfer_out)

        SS.report(79503255, "click_message_transfer", 1)

        // Button 1 gets the left icon and button 2 the title text; the listener below acts only on
        // id 1 and closes the page.
        this.findViewById<TopBarView>(IdRes5.top_bar_view).setButton(1, DrawableRes6.top_bar_left_icon, -1)
        this.findViewById<TopBarView>(IdRes5.top_bar_view).setButton(2, -1, WwUtil.getString(StringRes7.transfer_out_title))
        val topBarViewBtnListener = object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(view: View, buttonId: Int) {
                if (buttonId == 1) {
                    finish()
                }
            }
        }
        this.findViewById<TopBarView>(IdRes5.top_bar_view).setOnButtonClickedListener(topBarViewBtnListener)

        // Draws the state for the current connection before subscribing, so the page is right even
        // if no network event ever arrives.
        this.updateView()

        WwUtil.getEventCenter().subscribe(this, *arrayOf("topic_network_change"))

        val button = this.findViewById<Button>(IdRes5.btn_do)
        button?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                SS.report(79503255, "click_message_transfer_all", 1)
                startActivity(ConversationTransferCodeActivity.build(ConversationTransferCodeActivity.Param()))
            }
        })
    }

    override fun onTPFEvent(topic: String, msgCode: Int, arg1: Int, arg2: Int, obj: Any?) {
        super.onTPFEvent(topic, msgCode, arg1, arg2, obj)
        // Any other topic gets only the base class handling.
        if (topic == "topic_network_change") {
            this.updateView()
        }
    }

    /**
     * Chooses between two fixed looks: when connected, the normal icon and description with the
     * button enabled; when not, the error icon and the no-network text with the button disabled,
     * which keeps the transfer-code screen out of reach until the connection returns.
     */
    fun updateView() {
        if (NetworkUtil.isNetworkConnected()) {
            val imageView = this.findViewById<ImageView>(IdRes5.state_icon)
            imageView?.setImageDrawable(WwUtil.getDrawable(DrawableRes6.state_icon_normal))
            val textView = this.findViewById<ConfigurableTextView>(IdRes5.state_desc)
            textView?.setText(StringRes7.transfer_out_desc)
            this.findViewById<Button>(IdRes5.btn_do).setEnabled(true)
        } else {
            val imageView = this.findViewById<ImageView>(IdRes5.state_icon)
            imageView?.setImageDrawable(WwUtil.getDrawable(DrawableRes6.state_icon_error))
            val textView = this.findViewById<ConfigurableTextView>(IdRes5.state_desc)
            textView?.setText(StringRes7.transfer_out_no_network_desc)
            this.findViewById<Button>(IdRes5.btn_do).setEnabled(false)
        }
    }
}
