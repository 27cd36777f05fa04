/*
 * Shows an outgoing conversation transfer and mirrors the state held by the ConvTransferHelper
 * singleton. onCreate first paints a connecting look, then applies the helper's current state once
 * through handleState; after that the observer passes each state change and progress update into
 * the same methods. handleState maps each State ordinal to one show method, and each of those
 * rewrites the shared icon, title, description and action button. The page turns off swipe-back,
 * consumes key presses and keeps the screen on, so it is left through the exit dialog or a result
 * button, each of which sets a result code before finishing.
 */
package com.tencent.wework.setting.controller

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.tencent.wework.common.controller.AbsIntentParam
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.controller.swipeback.widget.SwipeBackAttribute
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.observer.IConvTransferObserver
import com.tencent.weworklocal.foundation.logic.ConvTransferHelper
import unnamed.BaseDialogUtil
import unnamed.ColorRes6
import unnamed.ColorUtil
import unnamed.DrawableRes6
import unnamed.EnterpriseMgrProvider
import unnamed.IdRes5
import unnamed.LayoutRes6
import unnamed.StringRes7

@SwipeBackAttribute(32)
class ConversationTransferringOutActivity : SuperActivity() {

    private var params: Param? = null

    /**
     * Parcelable factory behind Param.CREATOR; the Parcel constructor reads nothing, so each
     * restored Param is empty.
     */
    class TransferringOutParamCreator : Parcelable.Creator<Param> {
        override fun createFromParcel(parcel: Parcel): Param = Param(parcel)
        override fun newArray(size: Int): Array<Param?> = arrayOfNulls(size)
    }

    /**
     * Has no fields, and its writeToParcel writes nothing, matching the empty Parcel constructor.
     */
    class Param @JvmOverloads constructor() : AbsIntentParam() {
        constructor(parcel: Parcel) : this()

        override fun writeToParcel(parcel: Parcel, flags: Int) {
        }

        companion object {
            @JvmField
            val CREATOR = TransferringOutParamCreator()
        }
    }

    companion object {
        /**
         * Stores params through writeToIntent for onCreate to read back with
         * AbsIntentParam.fromIntent, and sets popupAnimation to true on every intent built here.
         */
        fun createIntent(params: Param): Intent {
            val intent = Intent(WwUtil.appContext, ConversationTransferringOutActivity::class.java)
            params.writeToIntent(intent)
            intent.putExtra("popupAnimation", true)
            return intent
        }
    }

    // 将迁移状态和进度交由本页面展示
    private val observer: IConvTransferObserver = object : IConvTransferObserver {
        // Passes the raw state ordinal to handleState, the same path onCreate uses for the
        // starting state.
        override fun OnStateChange(state: Int) {
            this@ConversationTransferringOutActivity.handleState(state)
        }

        // Ignores its own arguments and reads mCur, mTotal and mSpeed from the helper singleton,
        // so the numbers shown are whatever the helper holds when this runs.
        override fun OnTransferring(cur: Int, total: Int, speed: Long) {
            this@ConversationTransferringOutActivity.showProgress2(ConvTransferHelper.getSingleInstance().mCur, ConvTransferHelper.getSingleInstance().mTotal, ConvTransferHelper.getSingleInstance().mSpeed)
        }

        // Import progress is not drawn; the importing look comes only from the Importing or
        // Imported state through handleState.
        override fun OnImporting(cur: Int, total: Int, speed: Long) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        params = AbsIntentParam.fromIntent(intent) as Param?
        this.setContentView(LayoutRes6.activity_conversation_transferring_out)

        // With swipe-back off, the left top bar button, which routes through showExitDialog, is
        // the way out of the page.
        this.setSwipeBackEnabled(false)

        this.findViewById<TopBarView>(IdRes5.top_bar_view).setButton(1, DrawableRes6.transferring_top_bar_left_icon, -1)
        // Passes -1 for both the icon and the text, so unlike the entry screen this call sets no
        // title.
        this.findViewById<TopBarView>(IdRes5.top_bar_view).setButton(2, -1, -1)

        // The same top bar view is looked up as a RelativeLayout to set its background; the status
        // bar gets the same colour, and the third argument says whether that colour is light.
        val view = this.findViewById<RelativeLayout>(IdRes5.top_bar_view)
        view.setBackgroundColor(WwUtil.getColor(this, ColorRes6.top_bar_background))
        this.adjustSystemStatusBar(null, WwUtil.getColor(this, ColorRes6.top_bar_background), ColorUtil.isLightColor(WwUtil.getColor(this, ColorRes6.top_bar_background)))

        this.findViewById<TopBarView>(IdRes5.top_bar_view).setLeftButtonBackground(DrawableRes6.top_bar_button_background)
        this.findViewById<TopBarView>(IdRes5.top_bar_view).setRightButtonBackground(DrawableRes6.top_bar_button_background)

        // Button 1 does not finish directly but asks for confirmation through showExitDialog.
        val topBarViewBtnListener = object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(view: View, buttonId: Int) {
                if (buttonId == 1) {
                    this@ConversationTransferringOutActivity.showExitDialog()
                }
            }
        }
        this.findViewById<TopBarView>(IdRes5.top_bar_view).setOnButtonClickedListener(topBarViewBtnListener)
        // Painting the connecting look first means the views are filled even when the starting
        // state matches no branch in handleState or maps to showTransferredState.
        this.showUnknownState()
        // Reads the state once at start; later changes arrive only through the observer registered
        // below.
        this.handleState(ConvTransferHelper.getState())

        WwUtil.getEventCenter().subscribe(this, *arrayOf("topic_network_change"))

        // Paired with removeObserver in finish and onDestroy, so every exit path detaches the observer.
        ConvTransferHelper.getSingleInstance().addObserver(this@ConversationTransferringOutActivity.observer)

        // Keeps the display awake while this window is showing, so the device does not go to sleep
        // during the transfer.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun isLoginActivity(): Boolean {
        return true
    }

    // 迁移过程中屏蔽所有按键
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return true
    }

    override fun finish() {
        super.finish()

        ConvTransferHelper.getSingleInstance().removeObserver(this@ConversationTransferringOutActivity.observer)
    }

    override fun onDestroy() {
        // Also covers recreation without finish, such as a configuration change.
        ConvTransferHelper.getSingleInstance().removeObserver(this@ConversationTransferringOutActivity.observer)
        super.onDestroy()
    }

    override fun onTPFEvent(topic: String, msgCode: Int, arg1: Int, arg2: Int, obj: Any?) {
        super.onTPFEvent(topic, msgCode, arg1, arg2, obj)
        if (topic == "topic_network_change") {
        }
    }

    /**
     * Used for Cancel and ConnectError: error icon, cancelled title, and a visible action button
     * that sets result code 1 and finishes, leaving the caller to act on that code.
     */
    fun showRetryState() {
        val imageView = this.findViewById<ImageView>(IdRes5.state_icon)
        imageView?.setImageDrawable(WwUtil.getDrawable(DrawableRes6.state_icon_error))
        this.findViewById<ConfigurableTextView>(IdRes5.state_title)?.setText(StringRes7.transfer_cancelled_title)
        this.findViewById<ConfigurableTextView>(IdRes5.state_desc)?.setText(StringRes7.transfer_failed_desc)
        this.findViewById<Button>(IdRes5.btn_do)?.setVisibility(View.VISIBLE)
        this.findViewById<Button>(IdRes5.btn_do)?.setText(StringRes7.transfer_failed_button)
        this.findViewById<Button>(IdRes5.btn_do)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                setResult(1)
                finish()
            }
        })
    }

    /**
     * Same as showRetryState except for the title; handleState sends KeyError, CodeExpiredError,
     * UnknowError, VidError and ConnectInterrupt here, and its button also returns result 1.
     */
    fun showErrorState() {
        val imageView = this.findViewById<ImageView>(IdRes5.state_icon)
        imageView?.setImageDrawable(WwUtil.getDrawable(DrawableRes6.state_icon_error))
        this.findViewById<ConfigurableTextView>(IdRes5.state_title)?.setText(StringRes7.transfer_error_title)
        this.findViewById<ConfigurableTextView>(IdRes5.state_desc)?.setText(StringRes7.transfer_failed_desc)
        this.findViewById<Button>(IdRes5.btn_do)?.setVisibility(View.VISIBLE)
        this.findViewById<Button>(IdRes5.btn_do)?.setText(StringRes7.transfer_failed_button)
        this.findViewById<Button>(IdRes5.btn_do)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                setResult(1)
                finish()
            }
        })
    }

    /**
     * Hides the action button, so after an import error the page can only be left through the top
     * bar's exit dialog.
     */
    fun showImportErrorState() {
        val imageView = this.findViewById<ImageView>(IdRes5.state_icon)
        imageView?.setImageDrawable(WwUtil.getDrawable(DrawableRes6.state_icon_error))
        this.findViewById<ConfigurableTextView>(IdRes5.state_title)?.setText(StringRes7.import_error_title)
        this.findViewById<ConfigurableTextView>(IdRes5.state_desc)?.setText(WwUtil.getString(StringRes7.import_error_desc))
        this.findViewById<Button>(IdRes5.btn_do)?.setVisibility(View.GONE)
    }

    /**
     * More than one entry in getMyEnterpriseList(1) picks the multi-enterprise description, and
     * both versions are formatted with the helper's mTotal; for example, two enterprises and
     * mTotal 120 fill import_desc_multi_enterprise with 120. The button sets result -1, the value
     * of Activity.RESULT_OK.
     */
    fun showImportingState() {
        val imageView = this.findViewById<ImageView>(IdRes5.state_icon)
        imageView?.setImageDrawable(WwUtil.getDrawable(DrawableRes6.state_icon_import))
        this.findViewById<ConfigurableTextView>(IdRes5.state_title)?.setText(StringRes7.import_title)

        if (EnterpriseMgrProvider.getInstance().getMyEnterpriseList(1).size > 1) {
            this.findViewById<ConfigurableTextView>(IdRes5.state_desc)?.setText(WwUtil.formatString(StringRes7.import_desc_multi_enterprise, ConvTransferHelper.getSingleInstance().mTotal))
        } else {
            this.findViewById<ConfigurableTextView>(IdRes5.state_desc)?.setText(WwUtil.formatString(StringRes7.import_desc, ConvTransferHelper.getSingleInstance().mTotal))
        }

        this.findViewById<Button>(IdRes5.btn_do)?.setVisibility(View.VISIBLE)
        this.findViewById<Button>(IdRes5.btn_do)?.setText(StringRes7.import_done_button)
        this.findViewById<Button>(IdRes5.btn_do)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                setResult(-1)
                finish()
            }
        })
    }

    fun showTransferredState() {

    }

    /**
     * Normal icon with the shared transferring description and no button, for the RecvBigger
     * state.
     */
    fun showRecvBiggerState() {
        val imageView = this.findViewById<ImageView>(IdRes5.state_icon)
        imageView?.setImageDrawable(WwUtil.getDrawable(DrawableRes6.state_icon_normal))
        this.findViewById<ConfigurableTextView>(IdRes5.state_title)?.setText(StringRes7.recv_bigger_title)
        this.findViewById<ConfigurableTextView>(IdRes5.state_desc)?.setText(StringRes7.transferring_desc)
        this.findViewById<Button>(IdRes5.btn_do)?.setVisibility(View.GONE)
    }

    /**
     * Connecting look with an empty description and no button; it is both the first paint in
     * onCreate and the look for the Unkown and Connecting states.
     */
    fun showUnknownState() {
        val imageView = this.findViewById<ImageView>(IdRes5.state_icon)
        imageView?.setImageDrawable(WwUtil.getDrawable(DrawableRes6.state_icon_normal))
        this.findViewById<ConfigurableTextView>(IdRes5.state_title)?.setText(StringRes7.connecting_title)
        this.findViewById<ConfigurableTextView>(IdRes5.state_desc)?.setText("")
        this.findViewById<Button>(IdRes5.btn_do)?.setVisibility(View.GONE)
    }

    /**
     * Paused look with no button, so the exit dialog is the only way out while paused.
     */
    fun showPausedState() {
        val imageView = this.findViewById<ImageView>(IdRes5.state_icon)
        imageView?.setImageDrawable(WwUtil.getDrawable(DrawableRes6.state_icon_normal))
        this.findViewById<ConfigurableTextView>(IdRes5.state_title)?.setText(StringRes7.paused_title)
        this.findViewById<ConfigurableTextView>(IdRes5.state_desc)?.setText(StringRes7.paused_desc)
        this.findViewById<Button>(IdRes5.btn_do)?.setVisibility(View.GONE)
    }

    /**
     * The title is transferring_progress formatted with cur and then total; for example, cur 30
     * and total 200 fill its two arguments in that order. speed is accepted but not shown.
     */
    fun showProgress2(cur: Int, total: Int, speed: Long) {
        val imageView = this.findViewById<ImageView>(IdRes5.state_icon)
        imageView?.setImageDrawable(WwUtil.getDrawable(DrawableRes6.state_icon_normal))
        this.findViewById<ConfigurableTextView>(IdRes5.state_title)?.setText(WwUtil.formatString(StringRes7.transferring_progress, cur, total))
        this.findViewById<ConfigurableTextView>(IdRes5.state_desc)?.setText(StringRes7.transferring_desc)
        this.findViewById<Button>(IdRes5.btn_do)?.setVisibility(View.GONE)
    }

    /**
     * Only the positive button acts here: it sets result -1 and finishes the page. Any other
     * button leads to no action in this listener.
     */
    fun showExitDialog() {
        BaseDialogUtil.showMessageDialog(this, null, WwUtil.getString(StringRes7.exit_dialog_message), WwUtil.getString(StringRes7.exit_dialog_confirm), WwUtil.getString(StringRes7.exit_dialog_cancel), object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    this@ConversationTransferringOutActivity.setResult(-1)
                    this@ConversationTransferringOutActivity.finish()
                }
            }
        })
    }

    /**
     * Compares against enum ordinals because the helper reports state as an Int, so the order of
     * ConvTransferHelper.State must match the numbers the helper sends. An ordinal that matches no
     * branch changes nothing and leaves the previous look in place.
     */
    fun handleState(state: Int) {
        if (state == ConvTransferHelper.State.ImportError.ordinal) {
            this.showImportErrorState()
        } else if (state == ConvTransferHelper.State.Cancel.ordinal || state == ConvTransferHelper.State.ConnectError.ordinal) {
            this.showRetryState()
        } else if (state == ConvTransferHelper.State.KeyError.ordinal || state == ConvTransferHelper.State.CodeExpiredError.ordinal || state == ConvTransferHelper.State.UnknowError.ordinal || state == ConvTransferHelper.State.VidError.ordinal || state == ConvTransferHelper.State.ConnectInterrupt.ordinal) {
            this.showErrorState()
        } else if (state == ConvTransferHelper.State.Unkown.ordinal || state == ConvTransferHelper.State.Connecting.ordinal) {
            this.showUnknownState()
        } else if (state == ConvTransferHelper.State.Paused.ordinal) {
            this.showPausedState()
        } else if (state == ConvTransferHelper.State.Transferred.ordinal) {
            this.showTransferredState()
        } else if (state == ConvTransferHelper.State.Importing.ordinal || state == ConvTransferHelper.State.Imported.ordinal) {
            this.showImportingState()
        } else if (state == ConvTransferHelper.State.RecvBigger.ordinal) {
            this.showRecvBiggerState()
        } else if (state == ConvTransferHelper.State.Transferring.ordinal) {
            // Transferring reads progress from the helper's fields, the same source OnTransferring
            // uses.
            this.showProgress2(ConvTransferHelper.getSingleInstance().mCur, ConvTransferHelper.getSingleInstance().mTotal, ConvTransferHelper.getSingleInstance().mSpeed)
        }

        // Runs after every branch, or none, to ask the content container to redraw with the
        // updated views.
        val mainLayout = this.findViewById<LinearLayout>(IdRes5.content_layout)
        mainLayout?.invalidate()
    }
}
