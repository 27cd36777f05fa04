/*
 * Adds an attach section, a scroll view, to the word tool panel. The section is visible only in
 * attach mode and is hidden when the panel switches to text style or paragraph mode. Its picture,
 * wedoc and wedrive items report ids 8, 9 and 10 to actionListener. TcntDocPreviewView handles 9
 * and 10 in onToolPanelItemClicked. The lateinit views are filled in initUI, so the change methods
 * must not run before it.
 */
package com.tencent.wework.wedoc.tcntdoc2.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import com.tencent.wework.wedoc.R
import com.tencent.wework.wedoc.view.DocPreviewWordToolPanel
import unnamed.QyDiskProvider

class TcntDocPreviewWordToolPanel : DocPreviewWordToolPanel {
    private lateinit var mAddAttachPanelSv: ScrollView
    private lateinit var mAddAttchPicture: View
    private lateinit var mAddAttchWedoc: View
    private lateinit var mAddAttchWedrive: View

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context) : super(context) {}

    override fun changeToAttachPanel() {
        super.changeToAttachPanel()
        // The base class switches its own content first, and this section is then shown on top of
        // that.
        this.mAddAttachPanelSv.visibility = View.VISIBLE
    }

    override fun changeToTextParagraphPanel() {
        super.changeToTextParagraphPanel()
        this.mAddAttachPanelSv.visibility = View.GONE
    }

    override fun changeToTextStylePanel() {
        super.changeToTextStylePanel()
        this.mAddAttachPanelSv.visibility = View.GONE
    }

    override fun getMainLayout(): Int {
        return R.layout.tcnt_doc_preview_toolpanel_layout
    }

    override fun initUI() {
        super.initUI()
        // These ids must exist in the layout returned by getMainLayout, or findViewById fails when
        // assigning the non-null lateinit fields.
        this.mAddAttachPanelSv = findViewById<ScrollView>(R.id.doc_preview_tool_add_attach)
        this.mAddAttchPicture = findViewById(R.id.doc_preview_tool_add_attach_picture)
        this.mAddAttchWedoc = findViewById(R.id.doc_preview_tool_add_attach_wedoc)
        this.mAddAttchWedrive = findViewById(R.id.doc_preview_tool_add_attach_wedrive)
        this.mAddAttchPicture.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                this@TcntDocPreviewWordToolPanel.actionListener.onClick(view, 8)
            }
        })
        this.mAddAttchWedoc.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                this@TcntDocPreviewWordToolPanel.actionListener.onClick(view, 9)
            }
        })
        this.mAddAttchWedrive.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                this@TcntDocPreviewWordToolPanel.actionListener.onClick(view, 10)
            }
        })
        // Both label texts are set in code from string resources passed through QyDiskProvider,
        // not taken straight from the resource.
        findViewById<TextView>(R.id.id_new_document_add_attach_wedirve).setText(QyDiskProvider.getInstance().ReplaceNameWithAdministrator(R.string.new_document_add_attach_wedirve))
        findViewById<TextView>(R.id.id_new_document_add_attach_wedoc).setText(QyDiskProvider.getInstance().ReplaceNameWithAdministrator(R.string.new_document_add_attach_wedoc))
    }
}
