/*
 * Shows a two-column grid of collect templates, grouped by type under a shared header cell, and
 * opens the matching web or office editor page when a cell is clicked. initData reads the intent's
 * template parameter, creates the view model, observes its data, adds the header and makes the
 * first request. Each result comes back through onObserver on the UI thread, which turns the
 * template map into group and template cells and refreshes the header's draft info. The
 * isRequesting flag lets only one request run at a time, and onBackStackResume and showFragment
 * ask for fresh data. Click handlers add the conversation's room info and the space and father ids
 * to the chosen URL.
 */
package com.tencent.wework.wedoc.tcntdoc2.collect.fragment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.controller.SuperFragment
import com.tencent.wework.office.api.SmartCollectTemplateParam
import com.tencent.wework.office.api.SourceType
import com.tencent.wework.statistics.SS
import com.tencent.wework.wedoc.R
import com.tencent.wework.wedoc.tcntdoc2.collect.EMPTY_COLLECT_URL
import com.tencent.wework.wedoc.tcntdoc2.collect.EMPTY_COLLECT_URL_NEW
import com.tencent.wework.wedoc.tcntdoc2.collect.MY_TEMPLATE_URL
import com.tencent.wework.wedoc.tcntdoc2.collect.MY_TEMPLATE_URL_NEW
import com.tencent.wework.wedoc.tcntdoc2.collect.SETTING_URL
import com.tencent.wework.wedoc.tcntdoc2.collect.VOTE_URL
import com.tencent.wework.wedoc.tcntdoc2.collect.VOTE_URL_NEW
import com.tencent.wework.wedoc.tcntdoc2.collect.WORD_CHAIN_URL
import com.tencent.wework.wedoc.tcntdoc2.collect.WORD_CHAIN_URL_NEW
import com.tencent.wework.wedoc.tcntdoc2.collect.isNewFormsURLEnabled
import com.tencent.wework.wedoc.tcntdoc2.collect.cell.TemplateCell
import com.tencent.wework.wedoc.tcntdoc2.collect.cell.TemplateGroupCell
import com.tencent.wework.wedoc.tcntdoc2.collect.cell.TemplateHeaderCell
import com.tencent.wework.wedoc.tcntdoc2.collect.listener.TemplateCellListener
import com.tencent.wework.wedoc.tcntdoc2.collect.model.ConversationInfo
import com.tencent.wework.wedoc.tcntdoc2.collect.model.GroupData
import com.tencent.wework.wedoc.tcntdoc2.collect.model.TemplateData
import com.tencent.wework.wedoc.tcntdoc2.collect.model.TemplateHeaderData
import com.tencent.wework.wedoc.tcntdoc2.collect.repo.CollectTemplateReq
import com.tencent.wework.wedoc.tcntdoc2.collect.repo.CollectTemplateRsp
import com.tencent.wework.wedoc.tcntdoc2.collect.viewmodel.CollectTemplateViewModel
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.BaseCell
import unnamed.CommonUtil2
import unnamed.DataWrapper2
import unnamed.DebugLogger
import unnamed.DocTypeManager
import unnamed.ErrorData
import unnamed.ListAdapter2
import unnamed.LocaleUtil2
import unnamed.NormalData
import unnamed.ToastUtil2
import unnamed.appScope
import unnamed.launchMain

internal class NewTabFragment(private val convInfo: ConversationInfo? = null,
  private val sourceType: SourceType = SourceType.Default) : SuperFragment(), TemplateCellListener {
  companion object {
    private const val SPAN_COUNT = 2
    private const val TAG = "NewTabFragment"
  }

  val adapter = ListAdapter2()

  private var viewModel: CollectTemplateViewModel? = null

  /**
   * True only when a conversation is given and its remoteId is non-zero, so a null convInfo gives
   * 0L and false; it controls isNeedLocal, the header flag and which report event name is sent.
   */
  private val isFromGroup = (convInfo?.remoteId ?: 0L) != 0L
  //是否正在请求数据
  private val isRequesting = AtomicBoolean(false)
  private var templateParam: SmartCollectTemplateParam? = null
  /**
   * A single header instance, first built with zero drafts and empty URLs; updateDraftData later
   * mutates it, and onObserver puts it back at index 0 of every new cell list.
   */
  private val headerCell = TemplateHeaderCell(TemplateHeaderData(draftNum = 0,
    draftUrl = "",
    showSetting = false,
    showRank = 0,
    isFromGroup = isFromGroup), this)
  /**
   * Computed once, when the fragment is built. It uses Locale equality, so only an exact match
   * counts: en_US is not equal to Locale.ENGLISH and falls through to "zh".
   */
  private val language = run {
    val locale = LocaleUtil2.getLocale()
    val language = when (locale) {
      Locale.ENGLISH -> "en"
      Locale.TRADITIONAL_CHINESE -> "hk"
      else -> "zh"
    }
    language
  }

  /**
   * Flattens the map in iteration order: one group cell per key, then one template cell per entry.
   * For example {A:[t1,t2], B:[]} gives [Group A, t1, t2, Group B], and an empty map gives an
   * empty list.
   */
  private fun createCells(data: CollectTemplateRsp, isLoadMore: Boolean): ArrayList<BaseCell<out Any>> {
    val cells = arrayListOf<BaseCell<out Any>>()
    data.map.forEach { tmpMap ->
      var type = tmpMap.key
      cells.add(TemplateGroupCell(data = GroupData(type)))
      tmpMap.value.forEach { templateData ->
        cells.add(TemplateCell(data = templateData, listener = this))
      }
    }
    return cells
  }

  /**
   * Adds the ids only when both are non-empty. It joins with '&', so url is expected to already
   * carry a query: "x?a=1" with spaceid "s" and fatherid "f" gives "x?a=1&space_id=s&father_id=f".
   */
  private fun getUrlWithTemplateParam(url: String,
    templateParam: SmartCollectTemplateParam?): String {
    if (templateParam == null || templateParam.fatherid.isEmpty() || templateParam.spaceid.isEmpty()) {
      return url
    }

    return "${url}&space_id=${templateParam.spaceid}&father_id=${templateParam.fatherid}"
  }

  private fun onObserver(result: DataWrapper2<CollectTemplateRsp>) {
    // Adapter and header changes are made on the UI thread.
    activity?.runOnUiThread {
      when (result) {
        is NormalData -> {
          // An itemCount of 1 means only the header is shown. A cache result that arrives after
          // real cells are already showing is dropped, so older local data does not replace a
          // newer response.
          if (result.data.isCache && adapter.itemCount > 1) {
            DebugLogger.log(TAG, "cache return later, just return")
            return@runOnUiThread
          }
          val cells = createCells(result.data, result.isLoadMore)

          // The header's draft data is updated before the empty check, so it changes even when the
          // result has no templates.
          updateDraftData(result.data)

          // Leaves the list as it is when there is nothing to add and nothing shown.
          if (cells.isEmpty() && adapter.isEmpty()) {
            return@runOnUiThread
          }
          // updateCells replaces the whole list, so the header must be put back at the top each
          // time.
          cells.add(0, headerCell)
          adapter.updateCells(cells)
        }
        is ErrorData -> {
          (result.errorMsg as? String)?.also {
            ToastUtil2.showToast(it)
          }
        }
      }

      // Lets the next requestData call go through.
      isRequesting.set(false)
    }
  }

  private fun openWebWithRoomInfo(url: String, enableOverCapacityCheck: Boolean = true) {
    // The room info is added first and the template ids after it, so both end up in the final URL.
    appScope().launchMain {
      val urlWithRoomInfo = ConversationInfo.getUrlWithRoomInfo(convInfo, url, null)
      var finalUrl = getUrlWithTemplateParam(urlWithRoomInfo, templateParam)
      // The new-forms switch picks between a plain web activity and the office editor.
      if (!isNewFormsURLEnabled()) {
        CommonUtil2.startWebActivity(activity, "", finalUrl, 50001)
      } else {
        DocTypeManager.getService().openOfficeEditor(activity,
          finalUrl,
          2,
          null,
          false,
          50001)
      }
    }
  }

  private fun requestData(isFirst: Boolean = false) {
    // Before initData sets the view model this returns without touching the flag.
    val vm = viewModel ?: return
    // 上一次请求没有收到，本次不继续
    if (!isRequesting.compareAndSet(false, true)) {
      return
    }
    vm.requestData(CollectTemplateReq(language = language,
      isFirst = isFirst,
      isNeedLocal = !isFromGroup,
      productType = if (isNewFormsURLEnabled()) 2
      else 1))
  }

  private fun updateDraftData(data: CollectTemplateRsp) {
    // 本地缓存不处理
    if(data.isCache) {
      return
    }
    val headerData = TemplateHeaderData(draftNum = data.draftNum,
      draftUrl = data.draftUrl,
      showSetting = data.showSetting,
      showRank = data.setting,
      isFromGroup = isFromGroup)
    headerCell.updateData(headerData)
  }


  override fun initData(context: Context?, attrs: AttributeSet?) {
    super.initData(context, attrs)
    // Must run before any click, because every URL builder reads templateParam.
    activity?.intent?.let { intent ->
      intent.hasExtra("template_param")
      templateParam = intent.getParcelableExtra("template_param")
    }

    viewModel =
      defaultViewModelProviderFactory.create(CollectTemplateViewModel::class.java).apply {
        // The observer is registered before the first request so that its result reaches
        // onObserver.
        data.observe(this@NewTabFragment, Observer { onObserver(it) })
      }

    // Starts the adapter at one item, which is the baseline the cache check in onObserver compares
    // against.
    adapter.addCell(headerCell)
    requestData(true)
  }

  override fun initLayout(inflater: LayoutInflater): View? {
    super.initLayout(inflater)
    mRootView = inflater.inflate(R.layout.fragment_wedoc_collect_new_tab, null)
    return mRootView
  }

  override fun ktInitView() {
    // view!! throws if this runs before the view exists.
    view!!.findViewById<RecyclerView>(R.id.recyclerView)?.also { recyclerView ->
      recyclerView.adapter = adapter
      val layoutManager = GridLayoutManager(activity, SPAN_COUNT)
      layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
          // Cells whose view type equals the TemplateCell class hashCode take one of the two
          // columns, so two sit side by side; the header and group titles take the full row.
          return when (adapter.getItemViewType(position)) {
            TemplateCell::class.java.hashCode() -> 1
            else -> 2
          }
        }
      }
      recyclerView.layoutManager = layoutManager
      // Turns off item animations, which would otherwise run over the whole list each time it is
      // replaced.
      recyclerView.itemAnimator = null
    }
  }

  override fun onBackStackResume() {
    super.onBackStackResume()
    // Refreshes on return from the back stack; the isRequesting gate still applies.
    requestData(false)
  }

  override fun onDraftClick(data: TemplateHeaderData) {
    // Unlike the other click handlers, the draft URL gets only the template ids and no room info.
    val url = getUrlWithTemplateParam(data.draftUrl, templateParam)
    if (!isNewFormsURLEnabled()) {
      CommonUtil2.startWebActivity(activity, "", url, 50001)
    } else {
      DocTypeManager.getService().openOfficeEditor(activity,
        url,
        2,
        null,
        false,
        50001)
      // The activity is closed only on the office-editor path, and only when the template
      // parameter asks for it.
      if (templateParam?.closeTemplateAfterSelect == true) {
        activity?.finish()
      }
    }
    SS.report(79505456, "form_app_draft_click", 1)
  }

  override fun onEmptyCollectClick() {
    val url = if (isNewFormsURLEnabled()) EMPTY_COLLECT_URL_NEW else EMPTY_COLLECT_URL
    openWebWithRoomInfo(url)
    SS.report(79505456, if (isFromGroup) "form_group_template_blank_click" else "form_app_template_blank_click", 1)
  }

  override fun onItemClick(data: TemplateData) {
    openWebWithRoomInfo(data.url)
  }


  override fun onMyTemplateClick() {
    val url = if (isNewFormsURLEnabled()) MY_TEMPLATE_URL_NEW else MY_TEMPLATE_URL
    openWebWithRoomInfo(url, false)
  }


  override fun onResume() {
    super.onResume()
    SS.report(79505456, if (isFromGroup) "form_group_template" else "form_app_template", 1)
  }

  override fun onSettingClick(data: TemplateHeaderData) {
    openWebWithRoomInfo(SETTING_URL, false)
  }


  override fun onVoteClick() {
    val url = if (isNewFormsURLEnabled()) VOTE_URL_NEW else VOTE_URL
    openWebWithRoomInfo(url)
    SS.report(79505456, if (isFromGroup) "form_group_template_vote_click" else "form_app_template_vote_click", 1)
  }

  override fun onWordChainClick() {
    val url = if (isNewFormsURLEnabled()) WORD_CHAIN_URL_NEW else WORD_CHAIN_URL
    openWebWithRoomInfo(url)
    SS.report(79505456, if (isFromGroup) "form_group_template_queue_click" else "form_app_template_queue_click", 1)
  }

  override fun showFragment() {
    // Refreshes each time the fragment is shown, under the same single-request gate.
    requestData(false)
  }
}
