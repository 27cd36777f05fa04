/*
 * An edit screen for the title of a mini-program link: it receives a
 * CloudLiveChooseWeChatAppLinkData from the launch intent, shows that link's image, title and URL,
 * and lets the user type a short title. start() puts the data into the intent, initData reads it
 * back, bindView assigns the view fields, and initView fills the preview and attaches a text
 * watcher. The watcher cuts input to 8 width units and enables the confirm button only for
 * non-blank text. On confirm the typed text is written into the link data's title, the data is
 * sent through the event center, a result is set and the screen closes.
 */
package com.tencent.wework

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.tencent.wework.cloudlive.api.CloudLiveChooseWeChatAppLinkData
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.TopBarView
import unnamed.ColorRes5
import unnamed.IdRes3
import unnamed.LayoutRes5
import unnamed.StringRes6

class CloudLiveChooseWechatAppEditActivity : SuperActivity() {

    private var linkData: CloudLiveChooseWeChatAppLinkData? = null
    lateinit var mBarEdit: EditText
    lateinit var mLinkImg: PhotoImageView
    lateinit var mLinkTitle: TextView
    lateinit var mLinkUrl: TextView
    lateinit var mTopBarView: TopBarView

    companion object {
        /**
         * Request code passed when start() launches this screen for a result; RESULT_CODE_OK is
         * what the confirm path returns.
         */
        const val REQUEST_CODE = 1
        const val RESULT_CODE_OK = 200
        /**
         * Width budget used by truncateToWidth.
         */
        const val MAX_ENUM = 8
        /**
         * This topic and the event code below go out with the edited link data when the user
         * confirms.
         */
        const val EVENT_TOPIC_CLOUD_LIVE_SALES_CHOOSE_WECHAT_APP = "event_topic_cloud_live_sales_choose_wechat_app"
        const val EVENT_CODE_CLOUD_LIVE_SALES_CHOOSE_WECHAT_APP = 100
        const val EXTRA_LINK_DATA = "extra_link_data"

        @JvmStatic
        fun start(data: CloudLiveChooseWeChatAppLinkData?) {
            // Built with the application context, so start() needs no activity from the caller.
            val intent: Intent = Intent(WwUtil.appContext, CloudLiveChooseWechatAppEditActivity::class.java)
            intent.putExtra(CloudLiveChooseWechatAppEditActivity.EXTRA_LINK_DATA, data)
            WwUtil.startActivityForResult(WwUtil.appContext, REQUEST_CODE, intent)
        }
    }

    /**
     * Both top-bar buttons leave through here, so the keyboard is hidden before finishing.
     */
    fun closeActivity() {
        WwUtil.hideSoftInput(this)
        finish()
    }

    // Keeps at most 8 width units: code points up to 0xff count 1, all others count 2.
    fun truncateToWidth(str: CharSequence): String {
        val result: StringBuilder = StringBuilder()
        var currentLen: Int = 0
        var i = 0
        // Steps by code point, so a surrogate pair is tested as one character and counts 2.
        while (i <= str.length - 1) {
            val codePoint: Int = Character.codePointAt(str, i)
            if (codePoint in 0..0xff) {
                currentLen += 1
                if (currentLen > MAX_ENUM) {
                    break
                }
                // A code point up to 0xff occupies a single char, so appending str[i] adds the
                // whole character.
                result.append(str[i])
            } else {
                // Example: "abcdefg" uses 7 units, then a following CJK character brings the total
                // to 9, which is over 8, so the result is "abcdefg".
                currentLen += 2
                if (currentLen > MAX_ENUM) {
                    break
                }
                result.appendCodePoint(codePoint)
            }
            i += Character.charCount(codePoint)
        }

        return result.toString()
    }

    fun getLinkData(): CloudLiveChooseWeChatAppLinkData? {
        return linkData
    }

    fun getBarEdit(): EditText {
        return mBarEdit
    }

    fun getTopBarView(): TopBarView {
        return mTopBarView
    }

    fun setLinkData(linkData: CloudLiveChooseWeChatAppLinkData?) {
        this.linkData = linkData
    }

    /**
     * The lateinit view fields are assigned here and must be set before initView and the text
     * watcher read them.
     */
    override fun bindView() {
        super.bindView()
        mTopBarView = findViewById(IdRes3.top_bar_view)
        mBarEdit = findViewById(IdRes3.bar_edit)
        mLinkImg = findViewById(IdRes3.link_img)
        mLinkTitle = findViewById(IdRes3.link_title)
        mLinkUrl = findViewById(IdRes3.link_url)
        mBarEdit.callOnClick()
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        // Null when launched without the extra; the confirm path then creates an empty link data
        // object.
        linkData = intent.getParcelableExtra(CloudLiveChooseWechatAppEditActivity.EXTRA_LINK_DATA)
    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(LayoutRes5.cloud_live_choose_wechat_app_edit_activity)
        return super.initLayout(inflater)
    }

    fun initTopBarView() {
        // -1 as an ARGB colour int is opaque white.
        mTopBarView.setBackgroundColor(-1)
        mTopBarView.setButton(2, 0, StringRes6.top_bar_title)
        mTopBarView.setButtonEnabled(8, false)
        // The confirm button, id 8, starts disabled; the text watcher enables it.
        mTopBarView.setButton(8, 0, StringRes6.top_bar_confirm)
        mTopBarView.setButtonEnabled(8, false)
        mTopBarView.setTitleColor(WwUtil.getColor(ColorRes5.top_bar_title_color))
        mTopBarView.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
                // Id 1 closes without setting a result, id 8 confirms, and any other id does
                // nothing.
                if (buttonID != 1) {
                    if (buttonID == 8) {
                        // Failures are ignored on purpose.
                        runCatching {
                            if (getLinkData() == null) {
                                setLinkData(CloudLiveChooseWeChatAppLinkData())
                            }
                            // Cannot be null here because of the check just above.
                            var data: CloudLiveChooseWeChatAppLinkData = getLinkData()!!
                            // Only the title is replaced; the other fields keep the values that
                            // came in with the intent.
                            data.title = getBarEdit().text.toString()
                            WwUtil.getEventCenter().sendEvent(EVENT_TOPIC_CLOUD_LIVE_SALES_CHOOSE_WECHAT_APP,
                                    EVENT_CODE_CLOUD_LIVE_SALES_CHOOSE_WECHAT_APP, 0, 0, getLinkData())
                            setResult(RESULT_CODE_OK)
                            closeActivity()
                        }
                    }
                } else {
                    runCatching {
                        closeActivity()
                    }
                }
            }
        })
    }

    override fun initView() {
        super.initView()
        adjustSystemStatusBar(true, -1, true)
        initTopBarView()
        mLinkImg.setContact(linkData?.linkImgUrl, 0)
        mLinkTitle.setText(linkData?.linkTitle)
        mLinkUrl.setText(linkData?.linkUrl)
        mBarEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reads the field's current text; when it is shortened, setText calls this method
                // again, but on that pass the text already fits, so it is not changed a second
                // time.
                var str: String = getBarEdit().text.toString()
                val truncatedStr: String = truncateToWidth(str.toString())
                if (str != truncatedStr) {
                    getBarEdit().setText(truncatedStr)
                    // After replacing the text, the cursor is moved to its end.
                    getBarEdit().setSelection(truncatedStr.length)
                }
                // Text made only of whitespace keeps confirm disabled.
                getTopBarView().setButtonEnabled(8, getBarEdit().text.toString().isNotBlank())
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        WwUtil.showSoftInput(mBarEdit)
    }

    override fun onPause() {
        super.onPause()
        // The keyboard is hidden whenever the screen goes to the background, not only when it
        // closes.
        WwUtil.hideSoftInputFromView(mBarEdit)
    }

}
