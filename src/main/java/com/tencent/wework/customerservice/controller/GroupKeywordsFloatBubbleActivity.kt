/*
 * The floating sheet edits the keyword list of a customer group filter and returns the result to
 * its caller. initData reads the filter from the intent, and setupBubbles shows its keywords as
 * selected bubbles and the service's stored keyword history as tags. On confirm, keywords not yet
 * in history are saved to the service. The bubble and edit-box keywords are then written into the
 * filter, which is returned serialized with RESULT_OK. Cancel closes without a result, and the
 * bubble callback clears history or marks a keyword as used.
 */
package com.tencent.wework.customerservice.controller

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.controller.CommonFloatActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.FloatBubbleBoxView
import com.tencent.wework.customerservice.api.EnterpriseCustomerGrpConvFilterActivity_Param
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.weworklocal.foundation.logic.CrmRoomService
import unnamed.BubbleItem
import unnamed.IdRes6
import unnamed.Logger3
import unnamed.ResourceIds13
import unnamed.StringUtils3
import unnamed.TitleItem3
import unnamed.toUtf8BytesAlt
import unnamed.toUtf8StringAlt

class GroupKeywordsFloatBubbleActivity : CommonFloatActivity() {
  /**
   * initData always assigns this, using a default-constructed param when the intent carries none.
   */
  private lateinit var mParam: EnterpriseCustomerGrpConvFilterActivity_Param

  /**
   * Non-null after initData, and its keywords are overwritten in place on submit.
   */
  private var mSelectResult: WwCustomer.KFMemInfo? = null

  /**
   * History as loaded in setupBubbles, used as the baseline that decides which keywords count as
   * new.
   */
  private var mKeywordRecordList: MutableList<String> = arrayListOf<String>()

  private var mOwnerType = 1

  override fun getDecorationLayoutId(): Int {
    return ResourceIds13.group_keywords_float_bubble_activity
  }

  override fun getScreenHeight(): Int {
    // Status bar height plus 224dp, converted to pixels.
    return WwUtil.getStatusBarHeight() + WwUtil.dip2px(224f)
  }

  override fun finish() {
    // Hides the keyboard left open by the bubble box's edit text before closing.
    WwUtil.hideSoftInput(this)
    super.finish()
  }

  override fun initData(context: Context?, attrs: AttributeSet?) {
    super.initData(
      context,
      attrs
    )
    var intent: Intent? = getIntent()
    val param = intent?.getParcelableExtra<EnterpriseCustomerGrpConvFilterActivity_Param>("param")
    mParam = param ?: EnterpriseCustomerGrpConvFilterActivity_Param()
    val selectResult = mParam.selectResult
    mSelectResult = selectResult ?: WwCustomer.KFMemInfo()
  }

  override fun initView() {
    super<CommonFloatActivity>.initView()
    findViewById<ConfigurableTextView>(IdRes6.btn_cancel).setOnClickListener(this)
    findViewById<ConfigurableTextView>(IdRes6.btn_confirm).setOnClickListener(this)
    setupBubbles()
  }

  /**
   * Keeps the order of the new list and keeps duplicates in it, using exact string matching. For
   * example, new [a, b, a] and old [b] give [a, a].
   */
  fun subtractKeywords(
    newKeywordList: List<String>,
    oldKywordRecordList: List<String>
  ): List<String> {
    val result = mutableListOf<String>()
    for (record in newKeywordList) {
      if (!oldKywordRecordList.contains(record)) {
        result.add(record)
      }
    }
    return result
  }

  /**
   * Bubbles are deduplicated by trimmed text with the first kept, and blank ones are dropped. The
   * untrimmed text is what gets added. Any non-blank text still in the edit box is appended as-is,
   * without a duplicate check. For example, bubbles " x", "x", "" and edit text "y" give [" x",
   * "y"].
   */
  fun collectKeywords(): MutableList<String> {
    val strings = mutableListOf<String>()
    val topList: List<BubbleItem<Any>> =
      findViewById<FloatBubbleBoxView>(IdRes6.float_bubble_box_view)!!.topBubbles
    val keywordSet = HashSet<String>()
    val uniqueData = ArrayList<BubbleItem<Any>>()
    for (data in topList) {
      if (keywordSet.add(data.getText().trim())) {
        uniqueData.add(data)
      }
    }
    for (data in uniqueData) {
      if (data.getText().trim().length > 0) {
        strings.add(data.getText())
      }
    }
    val editText = findViewById<FloatBubbleBoxView>(IdRes6.float_bubble_box_view)!!.getEditText()
    val unfinishedKeyword: String? = editText?.text?.toString()
    if (!StringUtils3.isBlankString(unfinishedKeyword)) {
      strings.add(unfinishedKeyword!!)
    }
    return strings
  }

  fun setupBubbles() {
    findViewById<FloatBubbleBoxView>(IdRes6.float_bubble_box_view)!!
      .callback = BubbleEventCallback()
    // A null result from the service leaves the history empty.
    val keywords: WwCrmRoom.CRMRoomFilterKeywordList? =
      CrmRoomService.getService().SyncGetSortedFilterKeywordRecord()
    if (keywords != null) {
      mKeywordRecordList =
        keywords?.keywordList?.map { it.toUtf8String() }
          ?.toMutableList() ?: arrayListOf()
    } else {
      mKeywordRecordList = arrayListOf()
    }
    //默认选中的
    val selectedList = mutableListOf<TitleItem3>()
    val tagList = mutableListOf<TitleItem3>()
    // The filter's existing keywords become selected bubbles, with true as the second argument.
    // History entries become tags with false.
    mSelectResult?.let {
      if (!it.keywords.isNullOrEmpty()) {
        it.keywords?.forEach { key ->
          selectedList.add(TitleItem3(toUtf8StringAlt(key), true, false))
        }
      }
    }
    if (!mKeywordRecordList.isNullOrEmpty()) {
      mKeywordRecordList.forEach {
        tagList.add(TitleItem3(it, false, false))
      }
    }
    // initView runs before setBubbleData, and the same view is looked up again for each call.
    findViewById<FloatBubbleBoxView>(IdRes6.float_bubble_box_view)!!.initView()
    findViewById<FloatBubbleBoxView>(IdRes6.float_bubble_box_view)!!
      .setBubbleData(selectedList, tagList)
    val editText = findViewById<FloatBubbleBoxView>(IdRes6.float_bubble_box_view)!!.getEditText()
    // The 10sp size is converted to pixels first, so the unit given is pixels.
    editText?.setTextSize(
      TypedValue.COMPLEX_UNIT_PX,
      WwUtil.sp2px(10f).toFloat()
    )
  }

  /**
   * History is saved before the keywords are collected again. Both passes read the same view
   * state, so the saved and returned lists match.
   */
  fun submitResult() {
    val intent = Intent()
    saveKeywordRecords()
    val keywordList: MutableList<String> = collectKeywords()
    mSelectResult?.let {
      it.keywords =
        keywordList.map { it.toUtf8BytesAlt() }
          .toTypedArray()
    }
    intent.putExtra(
      "extra_key_filter_result",
      MessageNano.toByteArray(mSelectResult)
    )
    setResult(
      Activity.RESULT_OK,
      intent
    )
    finish()
  }

  /**
   * Only keywords not in the loaded history are sent, in reverse order. For example, collected [a,
   * b, c] with history [b] sends [c, a].
   */
  fun saveKeywordRecords() {
    val collectKeywordList: MutableList<String> = collectKeywords()
    val keywords = WwCrmRoom.CRMRoomFilterKeywordList()
    val deltaList = subtractKeywords(
      collectKeywordList,
      mKeywordRecordList
    )
    keywords.keywordList =
      deltaList.map { it.toUtf8BytesAlt() }.reversed()
        .toTypedArray()
    CrmRoomService.getService().AddFilterKeywordRecord(keywords)
  }

  /**
   * Clearing all wipes the service's history, and a tap marks that keyword as used. Removal is
   * only logged, and add or focus changes do nothing.
   */
  class BubbleEventCallback : FloatBubbleBoxView.Callback4 {
    override fun onClearAll() {
      CrmRoomService.getService().ClearFilterKeywordRecord()
    }

    override fun onBubbleAdded(record: BubbleItem<Any>) {}

    override fun onBubbleRemoved(record: BubbleItem<Any>) {
      Logger3.i(
        EnterpriseCustomerGrpConvFilterActivity.TAG,
        "top remove " + record.getText()
      )
    }

    override fun onEditFocusChanged(focus: Boolean) {}

    override fun onBubbleTapped(record: BubbleItem<Any>) {
      CrmRoomService.getService().MarkUseFilterKeywordRecord(record.getText())
    }
  }

  override fun onClick(v: View?) {
    super.onClick(v)
    // Cancel finishes without calling setResult, and confirm goes through submitResult, which also
    // finishes.
    if (v?.id == IdRes6.btn_cancel) {
      finish()
    } else if (v?.id == IdRes6.btn_confirm) {
      submitResult()
    }
  }

  companion object {
    @JvmStatic
    fun createIntent(
      context: Context,
      param: EnterpriseCustomerGrpConvFilterActivity_Param
    ): Intent {
      val intent = Intent()
      intent.setClass(
        context,
        GroupKeywordsFloatBubbleActivity::class.java
      )
      intent.putExtra(
        "param",
        param
      )
      return intent
    }
  }
}
