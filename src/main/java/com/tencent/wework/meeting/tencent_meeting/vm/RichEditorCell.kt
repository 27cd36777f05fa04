/*
 * A list cell that hosts a read-only rich-editor web view and binds it to HTML or plain-text
 * content. createItemView builds and configures the web view once per item view and attaches
 * MeetingRicherEditorJsApiHolder as its JS bridge. onBindViewHolder hands the cell's
 * RichEditorData to the view, and its onTargetChanged loads the content and sets up the show-more
 * toggle. The cell is also the editor's host: it supplies the content, padding, toolbar height and
 * fullscreen flag.
 */
package com.tencent.wework.meeting.tencent_meeting.vm

import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.list.datalist.data.BaseCellData
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.enterprise.richeditor.CalendarRichEditor
import com.tencent.wework.meeting.tencent_meeting.view.RichEditorView
import org.json.JSONObject
import unnamed.DividerItemDecoration3
import unnamed.LayoutRes9
import unnamed.Logger3
import unnamed.ViewConfigData
import unnamed.ViewCacheHolder
import unnamed.ViewIds13
import unnamed.StringRes12
import unnamed.WebViewUserAgent
import unnamed.observeDataDefault

class RichEditorCell(data: RichEditorCellData) : BaseDataCell<RichEditorCell.RichEditorCellData>(data), CalendarRichEditor.EditorHost {

  override fun createItemView(parent: ViewGroup): View {
    val view = this.inflateView(LayoutRes9.meeting_rich_editor_cell, parent)
    val webView = view.findViewById<RichEditorView>(ViewIds13.rich_editor_view).webView
    // A color value of 0 is fully transparent, so the cell background shows through.
    webView.setBackgroundColor(0)
    webView.setDataListViewMode(this)
    webView.setEditable(false)
    WwUtil.applyThemeMode(WwUtil.getThemeMode())
    WebViewUserAgent.configureWebView(
      webView,
      MeetingRicherEditorJsApiHolder(
        webView
      )
    )
    webView.isVerticalScrollBarEnabled = false
    webView.isHorizontalScrollBarEnabled = false
    // The starting height is ten lines. For example, lineHeight 20 at density 3 gives
    // round(20*10*3)=600 px, before any show-more setting resizes it.
    webView.layoutParams.height = Math.round(webView.lineHeight * 10 * WwUtil.getDensity())
    return view
  }

  override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
    viewHolder.itemView.findViewById<RichEditorView>(ViewIds13.rich_editor_view).observeDataDefault(this.data.editorData(), this)
  }

  /**
   * Rich HTML wins only when it is non-empty; otherwise plain content is returned, or null when no
   * editor data is set.
   */
  override fun getHtmlContent(): String? = if (this.data.editorData()?.richHtml?.length ?: 0 > 0) this.data.editorData()?.richHtml else this.data.editorData()?.plainContent
  override fun getPaddingStyle(): String = "0px 0px 0px 0px"
  override fun getToolbarHeight(): Int = 48
  override fun isFullscreen(): Boolean = false

  /**
   * Remembers what was last loaded and into which view, so a rebind can skip reloading unchanged
   * content.
   */
  class RichEditorData constructor(richHtml: String, plainContent: String, moreBtnParam: String? = "") : ViewConfigData<RichEditorView>() {

    var richHtml: String = richHtml
    var plainContent: String = plainContent
    var moreBtnParam: String? = moreBtnParam
    private var lastRichHtml: String = ""
    private var lastPlainContent: String = ""
    private var isCollapsed: Boolean = false
    private var lastTarget: RichEditorView? = null

    override fun onTargetChanged(target: RichEditorView) {
      super.onTargetChanged(target)
      // Content is reloaded when it has changed since the last bind or the view is not the one
      // it was last bound to, so rebinding the same data to the same view does not reset the
      // page while a new or recycled view is filled. Rich HTML takes priority over plain text.
      val sameTarget = target === this.lastTarget
      if (this.richHtml.isNotEmpty() && (this.richHtml != this.lastRichHtml || !sameTarget)) {
        target.webView.setHtml(this.richHtml)
      } else if (this.plainContent.isNotEmpty() && (this.plainContent != this.lastPlainContent || !sameTarget)) {
        target.webView.setText(this.plainContent)
      }
      // Both values are recorded even when nothing was loaded, for example when both are empty.
      this.lastPlainContent = this.plainContent
      this.lastRichHtml = this.richHtml
      this.lastTarget = target
      // The parameter must be JSON with a boolean needShowMore. Bad JSON or a missing key is
      // logged and leaves the button and height as they were.
      if (this.moreBtnParam != null && this.moreBtnParam?.isNotEmpty() == true) {
        try {
          val jSONObject = JSONObject(this.moreBtnParam)
          Logger3.info("RichEditorData", jSONObject.toString())
          val z = jSONObject.getBoolean("needShowMore")
          val layoutParams = target.webView.layoutParams
          if (z) {
            target.webView.collapseMaxLines()
            this.isCollapsed = true
          } else {
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, which lets the view grow to fit all its
            // content.
            layoutParams.height = -2
            target.webView.layoutParams = layoutParams
          }
          // 0 and 8 are View.VISIBLE and View.GONE.
          target.moreBtn.visibility = if (z) 0 else 8
          // Each bind replaces the previous listener. A tap flips isCollapsed and the button text
          // between collapse and show more, and both branches set wrap-content height before
          // changing max lines.
          target.moreBtn.setOnClickListener { _->
            if (this.isCollapsed) {
              this.isCollapsed = false
              layoutParams.height = -2
              target.webView.layoutParams = layoutParams
              target.webView.expandMaxLines()
              target.moreBtn.text = WwUtil.getString(StringRes12.collapse)
            } else {
              this.isCollapsed = true
              layoutParams.height = -2
              target.webView.layoutParams = layoutParams
              target.webView.collapseMaxLines()
              target.moreBtn.text = WwUtil.getString(StringRes12.show_more)
            }
          }
        } catch (e: Exception) {
          Logger3.error("RichEditorData", e)
        }
      }
    }

  }

  /**
   * Every cell gets the default divider when it is constructed.
   */
  class RichEditorCellData(dataId: String, var richEditorData: RichEditorData?): BaseCellData(dataId) {
    init {
      cellConfig.setDivider(DividerItemDecoration3.createDefault())
    }

    fun editorData(): RichEditorData? = this.richEditorData
  }

}
