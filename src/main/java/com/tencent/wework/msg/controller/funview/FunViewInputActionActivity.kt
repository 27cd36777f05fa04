/*
 * Shows a full-screen text box for a fun-view input action and reports what the user typed. start
 * packs the action JSON string and the business params into an intent. onCreate reads them back
 * with parseDataFromIntent and closes with a parse-error toast unless the action's data holds a
 * dialog object. That dialog supplies the top bar's title and button texts and the edit box hint,
 * with cancel and complete labels as fallbacks. Cancel, or confirm with non-empty text, sends a
 * report app event carrying that dialog entry's report_data and then closes the screen.
 */
package com.tencent.wework.msg.controller.funview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import com.rockerhieu.emojicon.WwEmojiconEditText
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.wxfun.json.JSONObject
import com.tencent.wxfun.monitor.safe

import unnamed.DimenRes2
import unnamed.MaxLengthTextWatcher
import unnamed.OpenApiEngine
import unnamed.ResourceIds11
import unnamed.ResourceIds6
import unnamed.ToastUtil2
import unnamed.ViewIds4

class FunViewInputActionActivity : SuperActivity(), TopBarView.OnButtonClickListener {
    companion object {
        private const val INPUT_ACTION_STRING = "action_string"

        private const val INPUT_PARAMS = "input_params"

        /**
         * Length limit handed to the MaxLengthTextWatcher on the edit box.
         */
        private const val INPUT_TEXT_MAX_LENGTH = 1024

        /**
         * The params travel inside a nested Bundle under the key "bundle", which
         * parseDataFromIntent reads back with getBundleExtra, so both sides must keep the same
         * keys.
         */
        fun start(context: Context, actionString: String, params: FunViewBusinessParams) {
            val intent = Intent(context, FunViewInputActionActivity::class.java)
            intent.putExtra(INPUT_ACTION_STRING, actionString)
            val bundle = Bundle()
            bundle.putParcelable(INPUT_PARAMS, params)
            intent.putExtra("bundle", bundle)
            context.startActivity(intent)
        }
    }

    /**
     * Filled by parseDataFromIntent and stays null when the action string extra is missing or
     * cannot be parsed; every getter and the report read data.dialog from it.
     */
    private var action: JSONObject? = null

    /**
     * While this is null, reportEvent sends nothing.
     */
    private var params: FunViewBusinessParams? = null

    /**
     * Lazy, so the edit text lookup runs only when initEditView first reads it, after
     * setContentView; reading it earlier would look up a view before the layout exists.
     */
    val mTextWatcher: TextWatcher by lazy {
        object : MaxLengthTextWatcher(INPUT_TEXT_MAX_LENGTH, findViewById<WwEmojiconEditText>(ViewIds4.fun_view_input_edit_text)) {
            override fun afterTextChanged(editable: Editable?) {}
        }
    }

    /**
     * Falls back to an empty title when there is no action, no data object or no dialog.
     */
    val dialogTitle: String
        get() {
            val action = this.action
            val data = if (action != null && action.has("data")) action.get("data") as? JSONObject else null
            return data?.optJSONObject("dialog")?.optString("title") ?: ""
        }

    // First is the negative (cancel) label, second the positive (confirm) label.
    val buttonLabels: Pair<String, String>
        get() {
            // str1 collects the positive text and str2 the negative text, so the returned pair
            // swaps their order.
            var str1 = ""
            var str2 = ""
            val dialog = action?.optJSONObject("data")?.optJSONObject("dialog")
            if (dialog != null) {
                str1 = dialog.optJSONObject("positive")?.optString("text") ?: ""
                val optJSONObject = dialog.optJSONObject("negative")
                if (optJSONObject != null) {
                    str2 = optJSONObject.optString("text") ?: ""
                }
            }
            // Missing or empty texts fall back to resource labels; a dialog with only a positive
            // text "Send" gives Pair(cancel label, "Send").
            if (str2.isEmpty()) {
                str2 = WwUtil.getString(ResourceIds11.cancel)
            }
            if (str1.isEmpty()) {
                str1 = WwUtil.getString(ResourceIds11.common_complete)
            }
            return Pair(str2, str1)
        }

    fun initEditView() {
        val wwEmojiconEditText =
            findViewById<WwEmojiconEditText>(
                ViewIds4.fun_view_input_edit_text
            )
        wwEmojiconEditText.addTextChangedListener(mTextWatcher)
        // Caps the box at the screen height minus the top bar and the edit margin on both sides,
        // so the text grows only within the space under the top bar.
        wwEmojiconEditText.maxHeight =
            WwUtil.getScreenHeight() - WwUtil.getDimensionPixelSize(DimenRes2.top_bar_height) - 2 * WwUtil.getDimensionPixelSize(
                DimenRes2.edit_text_margin
            )
        wwEmojiconEditText.requestFocus()
        wwEmojiconEditText.hint =
            action?.optJSONObject("data")?.optJSONObject("dialog")?.optString("hint") ?: ""
        // The keyboard opened here is hidden again in finish.
        WwUtil.showSoftInput(wwEmojiconEditText)
    }

    /**
     * Button ids 1 and 128 receive the cancel and confirm labels and are the ids
     * onTopBarViewButtonClicked acts on; id 2 carries the title.
     */
    fun initTopBar() {
        val buttonLabels = buttonLabels
        val dialogTitle: String = this.dialogTitle
        findViewById<TopBarView>(
            ViewIds4.top_bar
        ).setButton(1, 0, buttonLabels.first)
        findViewById<TopBarView>(
            ViewIds4.top_bar
        ).setButton(2, 0, dialogTitle)
        findViewById<TopBarView>(
            ViewIds4.top_bar
        ).setButton(128, 0, buttonLabels.second)
        findViewById<TopBarView>(
            ViewIds4.top_bar
        ).setOnButtonClickedListener(this)
    }

    /**
     * Runs only from onCreate after setContentView, since both steps look up views in the layout.
     */
    fun initUI() {
        initTopBar()
        initEditView()
    }

    fun onConfirm() {
        val str = (findViewById<View>(
            ViewIds4.fun_view_input_edit_text
        ) as EditText).text.toString()
        // Empty input only shows a tip and reports nothing; other input is reported and closes the
        // screen.
        if (TextUtils.isEmpty(str)) {
            ToastUtil2.show(WwUtil.getString(ResourceIds11.input_empty_tip))
        } else {
            // "positive" selects dialog.positive.report_data for the report.
            reportEvent("positive", str, true)
            finish()
        }
    }

    // Returns true only when the action carries a dialog description.
    fun parseDataFromIntent(): Boolean {
        val intent = intent
        var z = false
        if (intent != null) {
            // Params are read outside safe, so a bundle without params leaves them null and later
            // reports are skipped.
            params = intent.getBundleExtra("bundle")?.getParcelable<FunViewBusinessParams>(INPUT_PARAMS)
            // A parse failure is absorbed by safe and leaves action null, which makes this method
            // return false.
            safe {
                val str = intent.getStringExtra(INPUT_ACTION_STRING)
                if (str != null) {
                    this@FunViewInputActionActivity.action = JSONObject(str)
                }
            }
            val data = action?.optJSONObject("data")
            if (data != null && data.has("dialog")) {
                z = true
            }
        }
        return z
    }

    /**
     * str names the dialog child, "positive" or "negative", whose report_data is sent along with
     * inputText.
     */
    fun reportEvent(str: String, inputText: String, b: Boolean) {
        if (params != null) {
            val reportAppEventReq = WwOpenapi.ReportAppEventReq()
            reportAppEventReq.robotScene = params!!.robotScene
            reportAppEventReq.robotCmd = WwOpenapi.RobotCmd()
            // roomId and blackId reach robotCmd only when positive, while extendData below always
            // receives them.
            if (params!!.roomId > 0) {
                reportAppEventReq.robotCmd.roomid = params!!.roomId
            }
            if (params!!.blackId > 0) {
                reportAppEventReq.robotCmd.blackid = params!!.blackId
            }
            reportAppEventReq.robotCmd.webhookid = params!!.botId
            reportAppEventReq.type = 28
            val templateEvent = WwOpenapi.TemplateEvent()
            templateEvent.extendData = WwOpenapi.TemplateEvent.ExtendData()
            templateEvent.extendData.botid = params!!.botId
            templateEvent.extendData.roomid = params!!.roomId
            templateEvent.extendData.robotscene = params!!.robotScene
            templateEvent.extendData.blackid = params!!.blackId
            templateEvent.extendData.postid = params!!.postId
            templateEvent.extendData.replyid = params!!.replyId
            templateEvent.extendData.msgid = params!!.msgId
            templateEvent.interaction = WwOpenapi.TemplateEvent.Interaction()
            // 2003 is the action type that FunViewHandlerHelper maps to FunViewInputActionHandler.
            templateEvent.interaction.type = 2003L
            templateEvent.interaction.data = WwOpenapi.TemplateEvent.Interaction.Data()
            templateEvent.interaction.data.reportData =
                action?.optJSONObject("data")?.optJSONObject("dialog")?.optJSONObject(str)
                    ?.optString("report_data") ?: ""
            templateEvent.interaction.data.inputText = inputText
            reportAppEventReq.templateEvent = templateEvent
            // No callback is passed, so the result of the report is not handled here.
            OpenApiEngine.sendReportAppEvent(reportAppEventReq, null)
        }
    }

    /**
     * Both close paths and the parse failure in onCreate pass through here, so the keyboard is
     * always hidden first.
     */
    override fun finish() {
        WwUtil.hideSoftInput(this)
        super.finish()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Stops before setContentView, so no view is touched when the intent data is unusable.
        if (!parseDataFromIntent()) {
            ToastUtil2.show(WwUtil.getString(ResourceIds11.data_parse_error))
            finish()
            return
        }
        setContentView(ResourceIds6.fun_view_input_action_layout)
        initUI()
    }

    /**
     * Id 1 reports "negative" with empty text and closes; id 128 goes through onConfirm; any other
     * id, such as the title, does nothing.
     */
    override fun onTopBarViewButtonClicked(view: View?, i: Int) {
        if (i == 1) {
            reportEvent("negative", "", false)
            finish()
        } else if (i == 128) {
            onConfirm()
        }
    }
}
