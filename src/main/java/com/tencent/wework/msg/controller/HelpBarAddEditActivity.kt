/*
 * Lets the user type a short label for a link, shows the link's image, title and address, and
 * hands the label back to whoever opened the screen. The start helper opens the screen for a
 * result and passes the link data as an extra. initData reads that data back, bindView finds the
 * views, and initView wires up the top bar, the preview, the length-limited text watcher and the
 * Enter key. Done stays disabled until the text has a non-blank character; onDone then writes the
 * label into the link data, publishes it on the event center and finishes.
 */
package com.tencent.wework.msg.controller

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.msg.model.CustomerServiceToolsPanelHelper
import com.tencent.weworklocal.msg.api.HelpBarAddEditLinkData
import unnamed.ColorRes3
import unnamed.DrawableRes2
import unnamed.ResourceIds11
import unnamed.ResourceIds6
import unnamed.ViewIds4

class HelpBarAddEditActivity : SuperActivity() {

    /**
     * Null when the screen was opened without link data; onDone then creates a fresh object so the
     * label still has somewhere to go.
     */
    private var linkData: HelpBarAddEditLinkData? = null

    lateinit var mTopBarView: TopBarView
    lateinit var mBarEdit: EditText
    lateinit var mLinkImg: PhotoImageView
    lateinit var mLinkTitle: TextView
    lateinit var mLinkUrl: TextView

    companion object {
        const val EXTRA_LINK_DATA = "extra_link_data"
        const val MAX_ENUM = 8
        const val REQUEST_CODE = 1
        const val RESULT_CODE_OK = 200

        /**
         * Opens the screen from whatever activity is current, using REQUEST_CODE so that
         * activity's onActivityResult can match the answer.
         */
        @JvmStatic
        fun start(linkData: HelpBarAddEditLinkData?) {
            val intent = Intent(WwUtil.getCurrentActivity(), HelpBarAddEditActivity::class.java).apply {
                putExtra(EXTRA_LINK_DATA, linkData)
            }
            WwUtil.startActivityForResult(WwUtil.getCurrentActivity(), REQUEST_CODE, intent)
        }
    }

    override fun bindView() {
        super.bindView()
        mTopBarView = findViewById(ViewIds4.top_bar_view)
        mBarEdit = findViewById(ViewIds4.bar_edit)
        mLinkImg = findViewById(ViewIds4.link_img)
        mLinkTitle = findViewById(ViewIds4.link_title)
        mLinkUrl =  findViewById(ViewIds4.link_url)
        mBarEdit.callOnClick()
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        linkData = this.intent.getParcelableExtra(EXTRA_LINK_DATA)
    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(ResourceIds6.activity_help_bar_add_edit)
        return super.initLayout(inflater)
    }

    /**
     * Button 1 is back, 2 is the title and 8 is Done; Done starts disabled and only the text
     * watcher in initView turns it on.
     */
    fun initTopBarView() = mTopBarView.run {
        setStatusBarPadding()
        setWhiteStyle(false)
        setButton(1, DrawableRes2.icon_title_back_night, 0)
        setButton(2, 0, ResourceIds11.help_bar_add_edit_title)
        setButtonEnabled(8, false)
        setButton(8, 0, ResourceIds11.help_bar_add_edit_done)
        setButtonEnableStyle(8, false)
        setButtonEnabled(8, false)
        setButtonBackground(8, DrawableRes2.top_bar_button_bg)
        setButtonBackground(1, DrawableRes2.top_bar_button_bg)
        setTitleColor(WwUtil.getColor(ColorRes3.top_bar_title_color))
        setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(view: View?, buttonId: Int) {
                // errors from the button actions are ignored
                when (buttonId) {
                    1 -> try {
                        exitWithoutSaving()
                    } catch (e: Throwable) {
                    }
                    8 -> try {
                        onDone()
                    } catch (e: Throwable) {
                    }
                }
            }
        })
    }

    /**
     * Reads linkData and the lateinit views, so initData and bindView must already have run.
     */
    override fun initView() {
        super.initView()

        adjustSystemStatusBar(true, WwUtil.getColor(ColorRes3.status_bar_color), true)

        initTopBarView()

        val linkImgUrl: String? = linkData?.linkImgUrl

        val imgRichDefaultRes = CustomerServiceToolsPanelHelper.appIdToIconResMap
        // A missing or non-numeric appid becomes 0, and an id absent from the map gives resource 0
        // as the default image.
        val appId = linkData?.parcel?.appid?.toLongOrNull() ?: 0L
        val imgRichDefaultResId = imgRichDefaultRes[appId] ?: 0

        mLinkImg.setContact(linkImgUrl, imgRichDefaultResId)
        mLinkTitle.text = linkData?.linkTitle
        // An empty or missing address hides its row instead of showing a blank line.
        if (TextUtils.isEmpty(linkData?.linkUrl)) {
            mLinkUrl.visibility = View.GONE
        } else {
            mLinkUrl.text = linkData?.linkUrl
        }

        mBarEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val current = mBarEdit.text.toString()
                val limited = truncateToLimit(str = current)
                // setText fires this callback again; on that pass the text already fits, so the
                // comparison stops the recursion, and the cursor is then put at the end of the
                // shortened text.
                if (current != limited) {
                    mBarEdit.setText(limited)
                    mBarEdit.setSelection(limited.length)
                }

                // Recomputed after any truncation, so Done tracks the text actually kept;
                // whitespace alone keeps it disabled.
                mTopBarView.setButtonEnableStyle(8, mBarEdit.text.toString().isNotBlank())
                mTopBarView.setButtonEnabled(8, mBarEdit.text.toString().isNotBlank())
            }
        })
        mBarEdit.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                // Enter is consumed on both press and release, so the field never receives it, and
                // onDone runs once, on release.
                return when (keyCode) {
                    KeyEvent.KEYCODE_ENTER -> {
                        if (event?.action == KeyEvent.ACTION_UP) {
                            onDone()
                        }
                        true
                    }
                    else -> false
                }
            }
        })

        WwUtil.showSoftInput(mBarEdit)
    }

    // Keeps at most 8 units: chars in 0..255 count one, all others two.
    fun truncateToLimit(str: CharSequence): String {
        val result = StringBuilder()
        var currentLimit = 0

        for (i in 0 until str.length) {
            // The loop walks chars, but codePointAt at a high surrogate already took the whole
            // pair, so the low half that follows is skipped.
            if (i > 0 && Character.isHighSurrogate(str[i - 1]) && Character.isLowSurrogate(str[i])) {
                continue
            }
            val codePoint = Character.codePointAt(str, i)
            // A one-unit char is refused once 8 units are used, and a two-unit one once the sum
            // would pass 8. For "abcdefg中" the seven letters reach 7, then 中 makes 9, so "abcdefg"
            // is returned; "中中中中" fits exactly at 8.
            if (codePoint in 0..255) {
                if (currentLimit >= 8) {
                    return result.toString()
                }
                currentLimit++
            } else {
                currentLimit += 2
                if (currentLimit > 8) {
                    return result.toString()
                }
            }
            result.appendCodePoint(codePoint)
        }

        return result.toString()
    }

    /**
     * Blank text does nothing, which also covers Enter pressed while Done is still disabled.
     */
    private fun onDone() {
        if (mBarEdit.text.toString().isNotBlank()) {
            if (linkData == null) {
                linkData = HelpBarAddEditLinkData()
            }

            linkData!!.title = mBarEdit.text.toString()
            // The edited data travels through this event rather than the result intent, which
            // carries only the code.
            WwUtil.getEventCenter().sendEvent(
                "event_topic_customer_service_tools_panel_helper",
                100,
                0, 0, linkData
            )
            setResult(RESULT_CODE_OK)
            exitWithoutSaving()
        }
    }

    /**
     * Hides the keyboard before finishing; onDone ends through here too.
     */
    fun exitWithoutSaving() {
        WwUtil.hideSoftInput(this)
        finish()
    }

    override fun onPause() {
        super.onPause()
        WwUtil.hideSoftInputFromView(mBarEdit)
    }
}
