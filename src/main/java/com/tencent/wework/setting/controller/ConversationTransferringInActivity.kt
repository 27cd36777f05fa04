/*
 * Runs the receiving side of a conversation transfer. handleUrl turns a matching link into an
 * intent that carries the QR code. onCreate then initialises the ConvTransferHelper singleton
 * client, registers an observer and starts the client with that code. State and progress come back
 * through the observer and through network-change events, and applyState maps each state ordinal
 * to one show method; every show method rewrites the same shared views (icon, title, message, main
 * button and the info rows). The buttons those methods install lead to rescanning, retrying the
 * import, the cancel dialog or finishing, and finish always detaches the observer and releases the
 * helper's native side.
 */
package com.tencent.wework.setting.controller

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.KeyEvent
import android.view.View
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
import com.tencent.wework.common.web.JsWebLauncher
import com.tencent.wework.foundation.observer.IConvTransferObserver
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.logic.ConvTransferHelper
import unnamed.AccountProvider
import unnamed.ActivityLaunchArgs
import unnamed.BaseDialogUtil
import unnamed.ColorIds
import unnamed.ColorUtil
import unnamed.DrawableIds
import unnamed.LayoutIds
import unnamed.MessageManager
import unnamed.StringIds
import unnamed.ViewIds

@SwipeBackAttribute(32)
class ConversationTransferringInActivity : SuperActivity() {
    /**
     * A single callback instance that onCreate registers with the helper and that finish and
     * onDestroy remove. Keeping it in a field means the reference passed to removeObserver is the
     * same one that was added.
     */
    private var observer: IConvTransferObserver = (object : IConvTransferObserver {
        override fun OnImporting(cur: Int, total: Int, speed: Long) {
            // The helper's current progress is used rather than the callback arguments
            showImportProgress(
                ConvTransferHelper.getSingleInstance().mCur,
                ConvTransferHelper.getSingleInstance().mTotal,
                ConvTransferHelper.getSingleInstance().mSpeed
            )
        }

        // Every state change goes to applyState unfiltered, and applyState chooses the view for
        // it.
        override fun OnStateChange(state: Int) {
            applyState(state)
        }

        // As in OnImporting, the title is built from the helper's mCur and mTotal rather than from
        // this callback's own cur and total.
        override fun OnTransferring(cur: Int, total: Int, speed: Long) {
            showTransferProgress(
                ConvTransferHelper.getSingleInstance().mCur,
                ConvTransferHelper.getSingleInstance().mTotal,
                ConvTransferHelper.getSingleInstance().mSpeed
            )
        }
    })
    /**
     * Nullable, and only read in onCreate. When it is null, params?.qrCode hands null to
     * startClient instead of a code.
     */
    private var params: Param? = null

    /**
     * Intent payload for this screen. qrCode is its only field and the only value written to and
     * read from the parcel, so writeToParcel and the parcel constructor must keep the same order
     * if fields are added.
     */
    class Param() : AbsIntentParam() {
        /**
         * Starts as an empty string and is never null. handleUrl fills it with the part of the
         * link after the prefix.
         */
        var qrCode: String = ""

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes only qrCode, and flags are ignored. The parcel constructor reads this single
            // string back.
            parcel.writeString(qrCode)
        }

        constructor(parcel: Parcel) : this() {
            val _qrCode = parcel.readString()
            // A null read from the parcel becomes an empty string, which keeps qrCode non-null.
            qrCode = _qrCode ?: ""
        }

        /**
         * The Parcelable creator the framework uses to rebuild Param. newArray returns an array of
         * nulls for the caller to fill.
         */
        companion object CREATOR : Parcelable.Creator<Param> {
            override fun createFromParcel(parcel: Parcel): Param {
                return Param(parcel)
            }

            override fun newArray(size: Int): Array<Param?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        /**
         * Opens this screen when [url] is a conversation transfer link; returns whether it was one.
         */
        @JvmStatic
        fun handleUrl(url: String): Boolean {
            // Stays false unless the prefix matches, so any other URL launches nothing and reports
            // nothing.
            var handled = false
            // The check is case-sensitive because ignoreCase is false, so a differently cased
            // prefix is rejected.
            if (url.startsWith("weworklocal://transfersession/", false)) {
                var param = Param()
                // Everything after the 30-character link prefix is the QR code
                param.qrCode = url.substring(30)
                // For the prefix followed by ABC, qrCode becomes ABC. A link that is only the
                // prefix gives an empty code and still opens the screen.
                WwUtil.startActivityFromApp(buildIntent(param))
                // The scan-success event is reported only after the activity start has been
                // requested, and only for links that matched.
                SS.report(
                    79503255,
                    "message_transfer_qrcode_scan_suc",
                    1
                )
                handled = true
            }
            return handled
        }

        /**
         * Built on the application context, so it works without an activity at hand. putToIntent
         * stores the Param that onCreate later reads back with AbsIntentParam.fromIntent.
         */
        fun buildIntent(params: Param): Intent {
            var intent = Intent(WwUtil.appContext, ConversationTransferringInActivity::class.java)
            params.putToIntent(intent)
            intent.putExtra("popupAnimation", true)
            return intent
        }
    }

    /**
     * View for UnknowError: error icon and texts, plus a visible rescan button. In the info row
     * only the help text shows, and tapping it opens a help page.
     */
    fun showUnknownError() {
        val main_icon_iv = findViewById<ImageView>(ViewIds.main_icon_iv)
        if (main_icon_iv != null) {
            main_icon_iv.setImageDrawable(
                WwUtil.getDrawable(
                    DrawableIds.transfer_icon_error
                )
            )
        }
        val main_title_tv = findViewById<ConfigurableTextView>(
            ViewIds.main_title_tv
        )
        if (main_title_tv != null) {
            main_title_tv.setText(StringIds.unknown_error_title)
        }
        val main_message_tv = findViewById<ConfigurableTextView>(
            ViewIds.main_message_tv
        )
        if (main_message_tv != null) {
            main_message_tv.setText(StringIds.unknown_error_message)
        }
        val main_btn = findViewById<Button>(ViewIds.main_btn)
        if (main_btn != null) {
            // 0 and 8 are View.VISIBLE and View.GONE. main_info_rl is set to GONE by every state
            // view in this class.
            main_btn.setVisibility(0)
        }
        val main_info_rl = findViewById<RelativeLayout>(ViewIds.main_info_rl)
        if (main_info_rl != null) {
            main_info_rl.setVisibility(8)
        }
        val ll_press_to_connect = findViewById<LinearLayout>(ViewIds.ll_press_to_connect)
        if (ll_press_to_connect != null) {
            ll_press_to_connect.setVisibility(0)
        }
        val main_info_press_to_connect_tv = findViewById<ConfigurableTextView>(ViewIds.main_info_press_to_connect_tv)
        if (main_info_press_to_connect_tv != null) {
            main_info_press_to_connect_tv.setVisibility(0)
        }
        val main_info_split_v = findViewById<View>(ViewIds.main_info_split_v)
        if (main_info_split_v != null) {
            main_info_split_v.setVisibility(8)
        }
        val main_info_text_tv = findViewById<ConfigurableTextView>(ViewIds.main_info_text_tv)
        if (main_info_text_tv != null) {
            main_info_text_tv.setVisibility(8)
        }
        // This is the same view as main_info_press_to_connect_tv above, looked up a second time
        // under another name.
        val press_to_connect_tv = findViewById<ConfigurableTextView>(ViewIds.main_info_press_to_connect_tv)
        if (press_to_connect_tv != null) {
            press_to_connect_tv.setText(StringIds.unknown_error_help)
        }
        if (main_btn != null) {
            main_btn.setText(StringIds.rescan)
        }
        // Re-enabled here because the import-error retry disables main_btn, and only state views
        // like this one turn it back on.
        if (main_btn != null) {
            main_btn.setEnabled(true)
        }
        if (main_btn != null) {
            // Each state view replaces the button's click listener, so a tap always runs the
            // action of the state drawn last.
            main_btn.setOnClickListener(View.OnClickListener { onScanClicked() })
        }
        if (press_to_connect_tv != null) {
            press_to_connect_tv.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(it: View) {
                        // Opens the help document in the in-app web view with default settings.
                        // The launch goes through this activity, not the application context.
                        val hepler = JsWebLauncher.Params()
                        hepler.useDefaultSettings = true
                        hepler.url = "https://docs.example/common/readDocument/19131"
                        val activity: Activity = this@ConversationTransferringInActivity
                        activity.startActivity(JsWebLauncher.buildIntent(activity, hepler))
                    }
                }
            )
        }
    }

    /**
     * Confirmation dialog shared by the top bar close button, the info text tap and the
     * import-error quit text. Only the positive button cancels the migration and leaves; any other
     * button leaves the transfer running.
     */
    fun showCancelMigrationDialog() {
        BaseDialogUtil.showMessageDialog(
            this@ConversationTransferringInActivity,
            null,
            WwUtil.getString(StringIds.cancel_migration_message),
            WwUtil.getString(StringIds.cancel_transfer),
            WwUtil.getString(StringIds.common_cancel),
            object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        // The migration is cancelled before finish, and finish then removes the
                        // observer and releases the native side.
                        ConvTransferHelper.getSingleInstance().CancelMigration()
                        this@ConversationTransferringInActivity.finish()
                    }
                }
            }
        )
    }

    /**
     * View for Unkown and Connecting: normal icon, the connecting title and an emptied message.
     * The button and both info areas are hidden, so the top bar close is the only action left.
     */
    fun showConnecting() {
        val main_icon_iv = findViewById<ImageView>(ViewIds.main_icon_iv)
        if (main_icon_iv != null) {
            main_icon_iv.setImageDrawable(
                WwUtil.getDrawable(
                    DrawableIds.transfer_icon_normal
                )
            )
        }
        val main_title_tv = findViewById<ConfigurableTextView>(
            ViewIds.main_title_tv
        )
        if (main_title_tv != null) {
            main_title_tv.setText(StringIds.connecting_title)
        }
        val main_message_tv = findViewById<ConfigurableTextView>(
            ViewIds.main_message_tv
        )
        if (main_message_tv != null) {
            // Cleared so that no message left over from an earlier state remains under the
            // connecting title.
            main_message_tv.setText("")
        }
        val main_btn = findViewById<Button>(ViewIds.main_btn)
        if (main_btn != null) {
            main_btn.setVisibility(8)
        }
        val main_info_rl = findViewById<RelativeLayout>(ViewIds.main_info_rl)
        if (main_info_rl != null) {
            main_info_rl.setVisibility(8)
        }
        val ll_press_to_connect = findViewById<LinearLayout>(ViewIds.ll_press_to_connect)
        if (ll_press_to_connect != null) {
            ll_press_to_connect.setVisibility(8)
        }
    }

    /**
     * super.finish runs first, then the observer is removed and the native side released. This
     * happens on every path that calls finish: rescan, done, the cancel dialog and refusing the
     * RecvBigger dialog.
     */
    override fun finish() {
        super.finish()
        ConvTransferHelper.getSingleInstance().removeObserver(observer)
        ConvTransferHelper.getSingleInstance().releaseNative()
    }

    override fun onDestroy() {
        // Also covers recreation without finish, such as a configuration change.
        ConvTransferHelper.getSingleInstance().removeObserver(observer)
        super.onDestroy()
    }

    fun updateView() {
        // Reads the helper's static state each time instead of a stored copy, so a redraw always
        // reflects the latest state.
        applyState(ConvTransferHelper.getState())
    }

    fun onScanClicked() {
        val accProvider = AccountProvider.getInstance()
        // The scanner is started from this activity before it finishes, and finishing releases the
        // helper's native side.
        accProvider.startScanner(this)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be read before startClient, which uses params at the end of this method.
        params = AbsIntentParam.fromIntent(getIntent())
        // The layout has to be set before any findViewById below, which would otherwise find no
        // views.
        setContentView(LayoutIds.activity_conversation_transferring_in)
        // Together with onKeyDown this means the screen can be left only through its own buttons
        // and dialogs.
        setSwipeBackEnabled(false)
        // Button 1 gets the close icon, and it is the only button the click listener below reacts
        // to.
        findViewById<TopBarView>(ViewIds.top_bar_view)
            .setButton(1, DrawableIds.top_bar_close_icon, -1)
        findViewById<TopBarView>(ViewIds.top_bar_view)
            .setButton(2, -1, -1)
        findViewById<TopBarView>(ViewIds.top_bar_view)
            .setBackgroundColor(WwUtil.getColor(this, ColorIds.transfer_page_bg))
        // The status bar takes the page background colour, and its dark flag is computed by
        // ColorUtil from that same colour.
        val theme_color = WwUtil.getColor(this, ColorIds.transfer_page_bg)
        val is_dark_color = ColorUtil.isDarkColor(WwUtil.getColor(this, ColorIds.transfer_page_bg))
        adjustSystemStatusBar(null, theme_color, is_dark_color)
        findViewById<TopBarView>(ViewIds.top_bar_view)
            .setLeftButtonBackground(DrawableIds.top_bar_button_bg)
        findViewById<TopBarView>(ViewIds.top_bar_view)
            .setRightButtonBackground(DrawableIds.top_bar_button_bg)
        findViewById<TopBarView>(ViewIds.top_bar_view)
            .setOnButtonClickedListener(
                object :
                    TopBarView.OnButtonClickListener {

                    override fun onTopBarViewButtonClicked(v: View, whichButton: Int) {
                        // Only button 1 opens the cancel dialog, and every other button value is
                        // ignored.
                        when (whichButton) {
                            1 -> {
                                this@ConversationTransferringInActivity.showCancelMigrationDialog()
                            }
                        }
                    }
                })
        // Draws the helper's existing state before the client is started, so the first frame
        // doesn't wait for a callback.
        updateView()
        // Subscribing here is what lets network changes reach onTPFEvent and redraw the state.
        WwUtil.getEventCenter()
            .subscribe(this, *arrayOf<String>("topic_network_change"))
        // This text reads cancel_transfer during transfer progress. Its listener is set once here,
        // so tapping it opens the cancel dialog in every state where it is visible.
        val press_to_connection_tv = findViewById<ConfigurableTextView>(ViewIds.main_info_text_tv)
        if (press_to_connection_tv != null) {
            press_to_connection_tv.setOnClickListener(
                object :
                    View.OnClickListener {

                    override fun onClick(v: View) {
                        this@ConversationTransferringInActivity.showCancelMigrationDialog()
                    }
                })
        }
        // The order matters. The client is initialised, the observer attached and only then the
        // client started with the scanned code, so callbacks from the started client find a
        // registered observer.
        ConvTransferHelper.getSingleInstance().initClient()
        ConvTransferHelper.getSingleInstance().addObserver((observer as IConvTransferObserver))
        ConvTransferHelper.getSingleInstance().startClient(params?.qrCode)
        this@ConversationTransferringInActivity.getWindow()
            .addFlags(128)
    }

    // Every key, including back, is swallowed so the transfer can't be left by accident
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return true
    }

    override fun onTPFEvent(topic: String, msgCode: Int, arg1: Int, arg2: Int, obj: Any?) {
        // super runs first, so the base class still handles every topic before this screen checks
        // for its own.
        super.onTPFEvent(topic, msgCode, arg1, arg2, obj)
        if ("topic_network_change" == topic) {
            // getState returns an Int, which is compared with the State ordinals exactly as
            // applyState does.
            val state = ConvTransferHelper.getState()
            // Transferred and RecvBigger start a step or open a dialog, so they are not redrawn here.
            if (state != ConvTransferHelper.State.Transferred.ordinal
                && state != ConvTransferHelper.State.RecvBigger.ordinal
            ) {
                updateView()
            }
        }
    }

    /**
     * Shown from OnTransferring. cur and total are the two format arguments of transferring_title;
     * for example 3 and 10 go in as 3 and 10. The info row shows only main_info_text_tv,
     * relabelled cancel_transfer, whose onCreate listener opens the cancel dialog.
     */
    fun showTransferProgress(cur: Int, total: Int, speed: Long) {
        val main_icon_iv = findViewById<ImageView>(ViewIds.main_icon_iv)
        if (main_icon_iv != null) {
            main_icon_iv.setImageDrawable(
                WwUtil.getDrawable(
                    DrawableIds.transfer_icon_normal
                )
            )
        }
        val main_title_tv = findViewById<ConfigurableTextView>(
            ViewIds.main_title_tv
        )
        if (main_title_tv != null) {
            main_title_tv.setText(
                WwUtil.formatString(
                    StringIds.transferring_title,
                    cur,
                    total
                )
            )
        }
        val main_message_tv = findViewById<ConfigurableTextView>(
            ViewIds.main_message_tv
        )
        if (main_message_tv != null) {
            main_message_tv.setText(StringIds.transferring_message)
        }
        val main_btn = findViewById<Button>(ViewIds.main_btn)
        if (main_btn != null) {
            main_btn.setVisibility(8)
        }
        val main_info_rl = findViewById<RelativeLayout>(ViewIds.main_info_rl)
        if (main_info_rl != null) {
            main_info_rl.setVisibility(8)
        }
        val ll_press_to_connect = findViewById<LinearLayout>(ViewIds.ll_press_to_connect)
        if (ll_press_to_connect != null) {
            ll_press_to_connect.setVisibility(0)
        }
        val main_info_press_to_connect_tv = findViewById<ConfigurableTextView>(ViewIds.main_info_press_to_connect_tv)
        if (main_info_press_to_connect_tv != null) {
            // The help text is hidden and the plain info text is shown in its place.
            main_info_press_to_connect_tv.setVisibility(8)
        }
        val main_info_split_v = findViewById<View>(ViewIds.main_info_split_v)
        if (main_info_split_v != null) {
            main_info_split_v.setVisibility(8)
        }
        val main_info_text_tv = findViewById<ConfigurableTextView>(ViewIds.main_info_text_tv)
        if (main_info_text_tv != null) {
            main_info_text_tv.setVisibility(0)
        }
        val main_info_press_to_connect_tv_view = findViewById<ConfigurableTextView>(ViewIds.main_info_text_tv)
        if (main_info_press_to_connect_tv_view != null) {
            main_info_press_to_connect_tv_view.setText(StringIds.cancel_transfer)
        }
    }

    /**
     * Maps a state ordinal to its view through a chain of comparisons, and each listed state
     * matches exactly one branch. Connected only reports an event and keeps the previous view. A
     * value with no branch changes nothing apart from the final invalidate.
     */
    fun applyState(state: Int) {
        if (state == ConvTransferHelper.State.ImportError.ordinal) {
            showImportError()
        } else if (state == ConvTransferHelper.State.ConnectInterrupt.ordinal) {
            showConnectInterrupted()
        } else if ((state == ConvTransferHelper.State.Cancel.ordinal) || (state
                    == ConvTransferHelper.State.ConnectError.ordinal)
        ) {
            showConnectError()
        } else if (state == ConvTransferHelper.State.UnknowError.ordinal) {
            showUnknownError()
        } else if (state == ConvTransferHelper.State.CodeExpiredError.ordinal) {
            showCodeExpired()
        } else if ((state == ConvTransferHelper.State.KeyError.ordinal) || (state
                    == ConvTransferHelper.State.VidError.ordinal)
        ) {
            showKeyError()
        } else if ((state == ConvTransferHelper.State.Unkown.ordinal) || (state
                    == ConvTransferHelper.State.Connecting.ordinal)
        ) {
            // This event is reported on every call in these states, including redraws caused by
            // network changes.
            SS.report(
                79503255,
                "message_transfer_link_start_in",
                1
            )
            showConnecting()
        } else if (state == ConvTransferHelper.State.Connected.ordinal) {
            // No view change here: the connecting view stays until the next state arrives.
            SS.report(
                79503255,
                "message_transfer_link_suc_in",
                1
            )
        } else if (state == ConvTransferHelper.State.Transferred.ordinal) {
            // Makes the same helper call as the import-error retry button.
            startProfileMigration()
        } else if (state == ConvTransferHelper.State.SpaceError.ordinal) {
            showSpaceError()
        } else if (state == ConvTransferHelper.State.Paused.ordinal) {
            showPaused()
        } else if (state == ConvTransferHelper.State.Imported.ordinal) {
            // As with the link-start event, this report repeats whenever a network change redraws
            // the Imported state.
            SS.report(
                79503255,
                "message_transfer_suc_in",
                1
            )
            showImported()
        } else if (state == ConvTransferHelper.State.RecvBigger.ordinal) {
            showRecvBiggerDialog()
        }
        // Invalidated after every branch, including values that matched none.
        val view_content_ll = findViewById<LinearLayout>(ViewIds.view_content_ll)
        if (view_content_ll != null) {
            view_content_ll.invalidate()
        }
    }

    /**
     * View for SpaceError: error icon, space texts and a rescan button. The plain info text is
     * visible, but its text isn't set here, so it shows whatever text it last had, and its
     * onCreate listener still opens the cancel dialog.
     */
    fun showSpaceError() {
        val main_icon_iv = findViewById<ImageView>(ViewIds.main_icon_iv)
        if (main_icon_iv != null) {
            main_icon_iv.setImageDrawable(
                WwUtil.getDrawable(
                    DrawableIds.transfer_icon_error
                )
            )
        }
        val main_title_tv = findViewById<ConfigurableTextView>(
            ViewIds.main_title_tv
        )
        if (main_title_tv != null) {
            main_title_tv.setText(StringIds.space_error_title)
        }
        val main_message_tv = findViewById<ConfigurableTextView>(
            ViewIds.main_message_tv
        )
        if (main_message_tv != null) {
            main_message_tv.setText(StringIds.space_error_message)
        }
        val main_btn = findViewById<Button>(ViewIds.main_btn)
        if (main_btn != null) {
            main_btn.setVisibility(0)
        }
        val main_info_rl = findViewById<RelativeLayout>(ViewIds.main_info_rl)
        if (main_info_rl != null) {
            main_info_rl.setVisibility(8)
        }
        val ll_press_to_connect = findViewById<LinearLayout>(ViewIds.ll_press_to_connect)
        if (ll_press_to_connect != null) {
            ll_press_to_connect.setVisibility(0)
        }
        val main_info_press_to_connect_tv = findViewById<ConfigurableTextView>(ViewIds.main_info_press_to_connect_tv)
        if (main_info_press_to_connect_tv != null) {
            main_info_press_to_connect_tv.setVisibility(8)
        }
        val main_info_split_v = findViewById<View>(ViewIds.main_info_split_v)
        if (main_info_split_v != null) {
            main_info_split_v.setVisibility(8)
        }
        val main_info_text_tv = findViewById<ConfigurableTextView>(ViewIds.main_info_text_tv)
        if (main_info_text_tv != null) {
            main_info_text_tv.setVisibility(0)
        }
        if (main_btn != null) {
            main_btn.setText(StringIds.rescan)
        }
        if (main_btn != null) {
            main_btn.setEnabled(true)
        }
        if (main_btn != null) {
            main_btn.setOnClickListener(View.OnClickListener { onScanClicked() })
        }
    }

    /**
     * View for Imported: success icon, a count of what was imported, and a done button. Both info
     * areas are hidden.
     */
    fun showImported() {
        val main_icon_iv = findViewById<ImageView>(ViewIds.main_icon_iv)
        if (main_icon_iv != null) {
            main_icon_iv.setImageDrawable(
                WwUtil.getDrawable(
                    DrawableIds.transfer_icon_success
                )
            )
        }
        val title_tv = findViewById<ConfigurableTextView>(ViewIds.main_title_tv)
        if (title_tv != null) {
            title_tv.setText(StringIds.imported_title)
        }
        val message_tv = findViewById<ConfigurableTextView>(
            ViewIds.main_message_tv
        )
        if (message_tv != null) {
            // mTotal is read from the helper at draw time; with 250 the message is
            // imported_message formatted with 250.
            message_tv.setText(
                WwUtil.formatString(
                    StringIds.imported_message,
                    ConvTransferHelper.getSingleInstance().mTotal
                )
            )
        }
        val main_btn = findViewById<Button>(ViewIds.main_btn)
        if (main_btn != null) {
            main_btn.setVisibility(0)
        }
        val main_info_rl = findViewById<RelativeLayout>(ViewIds.main_info_rl)
        if (main_info_rl != null) {
            main_info_rl.setVisibility(8)
        }
        val ll_press_to_connect = findViewById<LinearLayout>(ViewIds.ll_press_to_connect)
        if (ll_press_to_connect != null) {
            ll_press_to_connect.setVisibility(8)
        }
        if (main_btn != null) {
            main_btn.setText(StringIds.imported_done)
        }
        if (main_btn != null) {
            main_btn.setEnabled(true)
        }
        if (main_btn != null) {
            main_btn.setOnClickListener(
                object :
                    View.OnClickListener {

                    override fun onClick(v: View) {
                        // The message manager is reset before the next activity starts and this
                        // one finishes.
                        MessageManager.getInstance().reset()
                        WwUtil.startActivityFrom(
                            this@ConversationTransferringInActivity,
                            ActivityLaunchArgs.createIntent(true)
                        )
                        // Finishing also removes the observer and releases the helper's native
                        // side once the transfer is complete.
                        this@ConversationTransferringInActivity.finish()
                    }
                })
        }
    }

    /**
     * Handles RecvBigger: it reports the dialog, hides the actions behind it and asks whether to
     * continue. The continue and cancel choices are reported as separate events.
     */
    fun showRecvBiggerDialog() {
        SS.report(
            79503255,
            "message_transfer_data_dia",
            1
        )
        val main_btn = findViewById<Button>(ViewIds.main_btn)
        if (main_btn != null) {
            main_btn.setVisibility(8)
        }
        val main_info_rl = findViewById<RelativeLayout>(ViewIds.main_info_rl)
        if (main_info_rl != null) {
            main_info_rl.setVisibility(8)
        }
        val ll_press_to_connect = findViewById<LinearLayout>(ViewIds.ll_press_to_connect)
        if (ll_press_to_connect != null) {
            ll_press_to_connect.setVisibility(8)
        }
        var dialog_obj = BaseDialogUtil.showMessageDialog(
            this@ConversationTransferringInActivity,
            null,
            WwUtil.getString(StringIds.recv_bigger_message),
            WwUtil.getString(StringIds.recv_bigger_continue),
            WwUtil.getString(StringIds.common_cancel),
            object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    // Only the positive button continues. Any other value, including the negative
                    // button, reports cancel and finishes.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        SS.report(
                            79503255,
                            "message_transfer_data_dia_continue",
                            1
                        )
                        // After a forced migration, the helper's later state callbacks decide
                        // which view appears next.
                        ConvTransferHelper.getSingleInstance().FroceMigrationClient()
                    } else {
                        SS.report(
                            79503255,
                            "message_transfer_data_dia_cancel",
                            1
                        )
                        this@ConversationTransferringInActivity.finish()
                    }
                }
            }
        )
        // showMessageDialog may return null, so the setting is applied only to a real dialog.
        // Outside taps then can't dismiss it without an answer.
        if (dialog_obj != null) {
            dialog_obj.setCanceledOnTouchOutside(false)
        }
    }

    /**
     * View for KeyError and VidError: error icon and texts, with no button and no info row. Only
     * the top bar close remains.
     */
    fun showKeyError() {
        val main_icon_iv = findViewById<ImageView>(ViewIds.main_icon_iv)
        if (main_icon_iv != null) {
            main_icon_iv.setImageDrawable(
                WwUtil.getDrawable(
                    DrawableIds.transfer_icon_error
                )
            )
        }
        val main_title_tv = findViewById<ConfigurableTextView>(
            ViewIds.main_title_tv
        )
        if (main_title_tv != null) {
            main_title_tv.setText(StringIds.key_error_title)
        }
        val main_message_tv = findViewById<ConfigurableTextView>(
            ViewIds.main_message_tv
        )
        if (main_message_tv != null) {
            main_message_tv.setText(StringIds.key_error_message)
        }
        val main_btn = findViewById<Button>(ViewIds.main_btn)
        if (main_btn != null) {
            main_btn.setVisibility(8)
        }
        val main_info_rl = findViewById<RelativeLayout>(ViewIds.main_info_rl)
        if (main_info_rl != null) {
            main_info_rl.setVisibility(8)
        }
        val ll_press_to_connect = findViewById<LinearLayout>(ViewIds.ll_press_to_connect)
        if (ll_press_to_connect != null) {
            ll_press_to_connect.setVisibility(8)
        }
    }

    /**
     * View for CodeExpiredError: error icon, expiry texts and a rescan button, so that a new code
     * can be scanned.
     */
    fun showCodeExpired() {
        val main_icon_iv = findViewById<ImageView>(ViewIds.main_icon_iv)
        if (main_icon_iv != null) {
            main_icon_iv.setImageDrawable(
                WwUtil.getDrawable(
                    DrawableIds.transfer_icon_error
                )
            )
        }
        val main_title_tv = findViewById<ConfigurableTextView>(
            ViewIds.main_title_tv
        )
        if (main_title_tv != null) {
            main_title_tv.setText(StringIds.code_expired_title)
        }
        val main_message_tv = findViewById<ConfigurableTextView>(
            ViewIds.main_message_tv
        )
        if (main_message_tv != null) {
            main_message_tv.setText(StringIds.code_expired_message)
        }
        val main_btn = findViewById<Button>(ViewIds.main_btn)
        if (main_btn != null) {
            main_btn.setVisibility(0)
        }
        val main_info_rl = findViewById<RelativeLayout>(ViewIds.main_info_rl)
        if (main_info_rl != null) {
            main_info_rl.setVisibility(8)
        }
        val ll_press_to_connect = findViewById<LinearLayout>(ViewIds.ll_press_to_connect)
        if (ll_press_to_connect != null) {
            // 4 is View.INVISIBLE, so unlike the other states this row keeps its layout space
            // while hidden.
            ll_press_to_connect.setVisibility(4)
        }
        val main_info_press_to_connect_tv = findViewById<ConfigurableTextView>(ViewIds.main_info_press_to_connect_tv)
        if (main_info_press_to_connect_tv != null) {
            main_info_press_to_connect_tv.setVisibility(8)
        }
        val main_info_split_v = findViewById<View>(ViewIds.main_info_split_v)
        if (main_info_split_v != null) {
            main_info_split_v.setVisibility(8)
        }
        val main_info_text_tv = findViewById<ConfigurableTextView>(ViewIds.main_info_text_tv)
        if (main_info_text_tv != null) {
            main_info_text_tv.setVisibility(0)
        }
        if (main_btn != null) {
            main_btn.setText(StringIds.rescan)
        }
        if (main_btn != null) {
            main_btn.setEnabled(true)
        }
        if (main_btn != null) {
            main_btn.setOnClickListener(View.OnClickListener { onScanClicked() })
        }
    }

    /**
     * View for Paused: normal icon and paused texts. It offers rescan rather than a resume, and
     * its layout matches the connect-error views.
     */
    fun showPaused() {
        val main_icon_iv = findViewById<ImageView>(ViewIds.main_icon_iv)
        if (main_icon_iv != null) {
            main_icon_iv.setImageDrawable(
                WwUtil.getDrawable(
                    DrawableIds.transfer_icon_normal
                )
            )
        }
        val main_title_tv = findViewById<ConfigurableTextView>(
            ViewIds.main_title_tv
        )
        if (main_title_tv != null) {
            main_title_tv.setText(StringIds.paused_title)
        }
        val main_message_tv = findViewById<ConfigurableTextView>(
            ViewIds.main_message_tv
        )
        if (main_message_tv != null) {
            main_message_tv.setText(StringIds.paused_message)
        }
        val main_btn = findViewById<Button>(ViewIds.main_btn)
        if (main_btn != null) {
            main_btn.setVisibility(0)
        }
        val main_info_rl = findViewById<RelativeLayout>(ViewIds.main_info_rl)
        if (main_info_rl != null) {
            main_info_rl.setVisibility(8)
        }
        val ll_press_to_connect = findViewById<LinearLayout>(ViewIds.ll_press_to_connect)
        if (ll_press_to_connect != null) {
            ll_press_to_connect.setVisibility(0)
        }
        val main_info_press_to_connect_tv = findViewById<ConfigurableTextView>(ViewIds.main_info_press_to_connect_tv)
        if (main_info_press_to_connect_tv != null) {
            main_info_press_to_connect_tv.setVisibility(8)
        }
        val main_info_split_v = findViewById<View>(ViewIds.main_info_split_v)
        if (main_info_split_v != null) {
            main_info_split_v.setVisibility(8)
        }
        val main_info_text_tv = findViewById<ConfigurableTextView>(ViewIds.main_info_text_tv)
        if (main_info_text_tv != null) {
            main_info_text_tv.setVisibility(0)
        }
        if (main_btn != null) {
            main_btn.setText(StringIds.rescan)
        }
        if (main_btn != null) {
            main_btn.setEnabled(true)
        }
        if (main_btn != null) {
            main_btn.setOnClickListener(View.OnClickListener { onScanClicked() })
        }
    }

    /**
     * View for ConnectInterrupt. It shares connect_failed_message and the rescan layout with
     * showConnectError but uses the error icon and its own title.
     */
    fun showConnectInterrupted() {
        val main_icon_iv = findViewById<ImageView>(ViewIds.main_icon_iv)
        if (main_icon_iv != null) {
            main_icon_iv.setImageDrawable(
                WwUtil.getDrawable(
                    DrawableIds.transfer_icon_error
                )
            )
        }
        val main_title_tv = findViewById<ConfigurableTextView>(
            ViewIds.main_title_tv
        )
        if (main_title_tv != null) {
            main_title_tv.setText(StringIds.connect_interrupted_title)
        }
        val main_message_tv = findViewById<ConfigurableTextView>(
            ViewIds.main_message_tv
        )
        if (main_message_tv != null) {
            main_message_tv.setText(StringIds.connect_failed_message)
        }
        val main_btn = findViewById<Button>(ViewIds.main_btn)
        if (main_btn != null) {
            main_btn.setVisibility(0)
        }
        val main_info_rl = findViewById<RelativeLayout>(ViewIds.main_info_rl)
        if (main_info_rl != null) {
            main_info_rl.setVisibility(8)
        }
        val ll_press_to_connect = findViewById<LinearLayout>(ViewIds.ll_press_to_connect)
        if (ll_press_to_connect != null) {
            ll_press_to_connect.setVisibility(0)
        }
        val main_info_press_to_connect_tv = findViewById<ConfigurableTextView>(ViewIds.main_info_press_to_connect_tv)
        if (main_info_press_to_connect_tv != null) {
            main_info_press_to_connect_tv.setVisibility(8)
        }
        val main_info_split_v = findViewById<View>(ViewIds.main_info_split_v)
        if (main_info_split_v != null) {
            main_info_split_v.setVisibility(8)
        }
        val main_info_text_tv = findViewById<ConfigurableTextView>(ViewIds.main_info_text_tv)
        if (main_info_text_tv != null) {
            main_info_text_tv.setVisibility(0)
        }
        if (main_btn != null) {
            main_btn.setText(StringIds.rescan)
        }
        if (main_btn != null) {
            main_btn.setEnabled(true)
        }
        if (main_btn != null) {
            main_btn.setOnClickListener(View.OnClickListener { onScanClicked() })
        }
    }

    /**
     * View for Cancel and ConnectError. It keeps the normal icon, unlike showConnectInterrupted,
     * and offers rescan.
     */
    fun showConnectError() {
        val main_icon_iv = findViewById<ImageView>(ViewIds.main_icon_iv)
        if (main_icon_iv != null) {
            main_icon_iv.setImageDrawable(
                WwUtil.getDrawable(
                    DrawableIds.transfer_icon_normal
                )
            )
        }
        val main_title_tv = findViewById<ConfigurableTextView>(
            ViewIds.main_title_tv
        )
        if (main_title_tv != null) {
            main_title_tv.setText(StringIds.connect_error_title)
        }
        val main_message_tv = findViewById<ConfigurableTextView>(
            ViewIds.main_message_tv
        )
        if (main_message_tv != null) {
            main_message_tv.setText(StringIds.connect_failed_message)
        }
        val main_btn = findViewById<Button>(ViewIds.main_btn)
        if (main_btn != null) {
            main_btn.setVisibility(0)
        }
        val main_info_rl = findViewById<RelativeLayout>(ViewIds.main_info_rl)
        if (main_info_rl != null) {
            main_info_rl.setVisibility(8)
        }
        val ll_press_to_connect = findViewById<LinearLayout>(ViewIds.ll_press_to_connect)
        if (ll_press_to_connect != null) {
            ll_press_to_connect.setVisibility(0)
        }
        val main_info_press_to_connect_tv = findViewById<ConfigurableTextView>(ViewIds.main_info_press_to_connect_tv)
        if (main_info_press_to_connect_tv != null) {
            main_info_press_to_connect_tv.setVisibility(8)
        }
        val main_info_split_v = findViewById<View>(ViewIds.main_info_split_v)
        if (main_info_split_v != null) {
            main_info_split_v.setVisibility(8)
        }
        val main_info_text_tv = findViewById<ConfigurableTextView>(ViewIds.main_info_text_tv)
        if (main_info_text_tv != null) {
            main_info_text_tv.setVisibility(0)
        }
        if (main_btn != null) {
            main_btn.setText(StringIds.rescan)
        }
        if (main_btn != null) {
            main_btn.setEnabled(true)
        }
        if (main_btn != null) {
            main_btn.setOnClickListener(View.OnClickListener { onScanClicked() })
        }
    }

    /**
     * Runs when applyState reaches Transferred. The import-error retry makes the same call.
     */
    fun startProfileMigration() {
        ConvTransferHelper.getSingleInstance().StartMoveCast2Prof()
    }

    /**
     * Shown from OnImporting. The title is the fixed importing_title and the message reuses
     * transferring_message. All actions are hidden, so only the top bar close remains while
     * importing.
     */
    fun showImportProgress(cur: Int, total: Int, speed: Long) {
        val main_icon_iv = findViewById<ImageView>(ViewIds.main_icon_iv)
        if (main_icon_iv != null) {
            main_icon_iv.setImageDrawable(
                WwUtil.getDrawable(
                    DrawableIds.transfer_icon_normal
                )
            )
        }
        val main_title_tv = findViewById<ConfigurableTextView>(
            ViewIds.main_title_tv
        )
        if (main_title_tv != null) {
            main_title_tv.setText(
                WwUtil.getString(
                    StringIds.importing_title
                )
            )
        }
        val main_message_tv = findViewById<ConfigurableTextView>(
            ViewIds.main_message_tv
        )
        if (main_message_tv != null) {
            main_message_tv.setText(StringIds.transferring_message)
        }
        val main_btn = findViewById<Button>(ViewIds.main_btn)
        if (main_btn != null) {
            main_btn.setVisibility(8)
        }
        val main_info_rl = findViewById<RelativeLayout>(ViewIds.main_info_rl)
        if (main_info_rl != null) {
            main_info_rl.setVisibility(8)
        }
        val ll_press_to_connect = findViewById<LinearLayout>(ViewIds.ll_press_to_connect)
        if (ll_press_to_connect != null) {
            ll_press_to_connect.setVisibility(8)
        }
    }

    /**
     * View for ImportError: error icon and title with an empty message. The main button retries
     * the import, and the info row shows only a quit text that opens the cancel dialog.
     */
    fun showImportError() {
        val main_icon_iv = findViewById<ImageView>(ViewIds.main_icon_iv)
        if (main_icon_iv != null) {
            main_icon_iv.setImageDrawable(
                WwUtil.getDrawable(
                    DrawableIds.transfer_icon_error
                )
            )
        }
        val main_title_tv = findViewById<ConfigurableTextView>(
            ViewIds.main_title_tv
        )
        if (main_title_tv != null) {
            main_title_tv.setText(StringIds.import_error_title)
        }
        val main_message_tv = findViewById<ConfigurableTextView>(
            ViewIds.main_message_tv
        )
        if (main_message_tv != null) {
            main_message_tv.setText("")
        }
        val main_btn = findViewById<Button>(ViewIds.main_btn)
        if (main_btn != null) {
            main_btn.setVisibility(0)
        }
        val main_info_rl = findViewById<RelativeLayout>(ViewIds.main_info_rl)
        if (main_info_rl != null) {
            main_info_rl.setVisibility(8)
        }
        val ll_press_to_connect = findViewById<LinearLayout>(ViewIds.ll_press_to_connect)
        if (ll_press_to_connect != null) {
            ll_press_to_connect.setVisibility(0)
        }
        val main_info_press_to_connect_tv = findViewById<ConfigurableTextView>(ViewIds.main_info_press_to_connect_tv)
        if (main_info_press_to_connect_tv != null) {
            main_info_press_to_connect_tv.setVisibility(0)
        }
        val main_info_split_v = findViewById<View>(ViewIds.main_info_split_v)
        if (main_info_split_v != null) {
            main_info_split_v.setVisibility(8)
        }
        val main_info_text_tv = findViewById<ConfigurableTextView>(ViewIds.main_info_text_tv)
        if (main_info_text_tv != null) {
            main_info_text_tv.setVisibility(8)
        }
        val press_to_connect_tv = findViewById<ConfigurableTextView>(ViewIds.main_info_press_to_connect_tv)
        if (press_to_connect_tv != null) {
            press_to_connect_tv.setText(StringIds.import_error_quit)
        }
        if (main_btn != null) {
            // Unlike the other error views, the button here retries in place instead of
            // rescanning, and it isn't re-enabled in this method.
            main_btn.setText(StringIds.retry_import)
        }
        if (main_btn != null) {
            main_btn.setOnClickListener(
                object :
                    View.OnClickListener {

                    override fun onClick(v: View) {
                        // Disabled so repeated taps don't restart the step again. It is enabled
                        // again only when a later state view calls setEnabled(true).
                        val main_btn = this@ConversationTransferringInActivity.findViewById<Button>(ViewIds.main_btn)
                        if (main_btn != null) {
                            main_btn.setEnabled(false)
                        }
                        ConvTransferHelper.getSingleInstance().StartMoveCast2Prof()
                    }
                })
        }
        if (press_to_connect_tv != null) {
            press_to_connect_tv.setOnClickListener(
                object :
                    View.OnClickListener {

                    override fun onClick(v: View) {
                        // Quitting goes through the same confirmation as the top bar close, so a
                        // quit cancels the migration only after the positive button.
                        this@ConversationTransferringInActivity.showCancelMigrationDialog()
                    }
                })
        }
    }
}
