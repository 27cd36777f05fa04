/*
 * Shows a document's reader list in a popup-style screen. launch packs the reader info, doc id,
 * share code and history flag into intent extras, and initData reads them back into fields.
 * initView wires the close button, sets the top-bar title and places a DocOnlineReaderListFragment
 * in the fragment container. That fragment reads the fields through the public getters when it
 * attaches, so they must be filled before the fragment transaction runs. onDestroy hands cleanup
 * to OnlineReaderRepo.destroy when the screen goes away.
 */
package com.tencent.wework.office.editor.collaborator

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.doccommon.activity.BasePopupActivity
import com.tencent.wework.wedoc.R

import unnamed.OnlineReaderRepo
import unnamed.TPFEvent
import unnamed.TpfEventHandler2

class DocOnlineReaderActivity : BasePopupActivity(), TpfEventHandler2 {
    companion object {
        const val KEY_DOC_ID = "docId"
        const val KEY_SCODE = "scode"
        const val KEY_SHOW_HISTORY = "show_history"
        const val READERINFO = "readerInfo"
        @JvmStatic
        fun launch(context: Context?, readerInfo: String, docId: String?, scode: String?, showHistory: Boolean) {
            val intent = Intent(context, DocOnlineReaderActivity::class.java)
            intent.putExtra(READERINFO, readerInfo)
            intent.putExtra(KEY_DOC_ID, docId)
            intent.putExtra(KEY_SCODE, scode)
            intent.putExtra(KEY_SHOW_HISTORY, showHistory)
            WwUtil.w3(context, intent)
        }

        /** launch with the share code that the reader list is fetched with: docUrl's "scode" parameter. */
        @JvmStatic
        fun start(context: Context?, readerInfo: String, docUrl: String, docId: String?, showHistory: Boolean) {
            // If docUrl has no scode parameter, getQueryParameter yields null, which is stored as
            // a null extra and later sent as an empty string by the fragment.
            launch(context, readerInfo, docId, Uri.parse(docUrl).getQueryParameter("scode"), showHistory)
        }
    }

    /**
     * Holds the READERINFO extra, exposed as getUserInfo; the fragment parses it into the list of
     * current visitors.
     */
    private var mUserInfo: String? = null
    private var mDocId: String? = null
    private var mScode: String? = null
    private var mShowHistory: Boolean = false

    /**
     * These three lookups search the layout set in initLayout, so they only find views after
     * setContentView has run.
     */
    override fun getContentView(): View {
        return findViewById(R.id.container)
    }

    override fun getTouchView(): View {
        return findViewById(R.id.top_bar)
    }

    override fun getMaskView(): View {
        return findViewById(R.id.root)
    }

    fun getDocId() = mDocId
    fun getScode() = mScode
    fun isShowHistory() = mShowHistory
    fun getUserInfo() = mUserInfo

    /**
     * Missing extras leave the string fields null, and mShowHistory falls back to false.
     */
    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        mUserInfo = intent.getStringExtra(READERINFO)
        mDocId = intent.getStringExtra(KEY_DOC_ID)
        mScode = intent.getStringExtra(KEY_SCODE)
        mShowHistory = intent.getBooleanExtra(KEY_SHOW_HISTORY, false)
    }

    /**
     * Sets the content view itself and returns null instead of returning an inflated view.
     */
    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(R.layout.doc_online_reader_activity)
        return null
    }

    override fun initView() {
        super.initView()

        // Closing goes through animateDismiss rather than finishing the activity directly.
        findViewById<ImageView>(R.id.cancel_button).setOnClickListener {
            animateDismiss()
        }
        val topBarText = findViewById<ConfigurableTextView>(R.id.top_bar_text)
        topBarText.setText(WwUtil.t1(R.string.doc_view_log))

        showListFragment()
    }

    fun showListFragment() {
        val t = supportFragmentManager.beginTransaction()
        // replace swaps out any earlier list fragment, so calling this again gives a fresh
        // fragment that re-reads the fields.
        t.replace(R.id.fragment_container, DocOnlineReaderListFragment())
        t.commit()
    }

    override fun onDestroy() {
        super.onDestroy()
        OnlineReaderRepo.destroy()
    }

    /**
     * The explicit super<TpfEventHandler2> selects the interface's implementation of onTPFEvent.
     */
    override fun onTPFEvent(lq: TPFEvent?) {
        super<TpfEventHandler2>.onTPFEvent(lq)
    }
}
