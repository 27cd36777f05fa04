/*
 * Collects enterprise-wide deduplication criteria, a set of staff picked in a contact chooser plus
 * keywords typed into AddKeyWordView, and submits them as a CorpDeduplicationReq.
 * mSelectContactItems is the shared state: the chooser callback replaces it, and the right-side
 * text, bottom tips, confirm button and request are all derived from it together with the current
 * keywords. Keyword edits and chooser results both re-run updateConfirmButton and
 * updateBottomTips, so the button state and tip always reflect the latest input. A successful
 * response opens the checking-progress screen with the returned key and time and closes this one;
 * a failure shows a toast and keeps the user here.
 */
package com.tencent.wework.customerservice.deduplication.controller

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.tencent.wecomponent.MK
import com.tencent.wework.choosecontact.api.CommonChooseParams
import com.tencent.wework.choosecontact.api.ContactItemChooseDataProvider_Params
import com.tencent.wework.choosecontact.api.ICommonChoose
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.customerservice.views.AddKeyWordView
import com.tencent.wework.customerservice.views.CustomerServiceSelectCustomerView
import com.tencent.wework.foundation.model.pb.CrmRoomCgi
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.logic.CrmRoomService
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import unnamed.BaseStringUtil
import unnamed.ChooseResultListener
import unnamed.CommonChooseCallback
import com.tencent.wework.contact.choose.ContactChooseItemData
import unnamed.ContactNavigator
import unnamed.Logger2
import unnamed.StringUtils3
import unnamed.ToastUtil2

/**
 * The same instance serves as the top bar's click listener, so top bar taps arrive in
 * onTopBarViewButtonClicked.
 */
class GroupMemberDeduplicationEnterpriseActivity : SuperActivity(),
  TopBarView.OnButtonClickListener {

  companion object {
    const val TAG = "GroupMemberDeduplicationEnterpriseActivity"
  }

  /**
   * The chosen staff, replaced wholesale in onChooseComplete, copied into the chooser as its
   * preselection, and read by the right text, tips, confirm check and submitted request.
   */
  private var mSelectContactItems: MutableList<ContactChooseItemData> = ArrayList()

  /**
   * Sets the content view directly and returns null instead of an inflated view.
   */
  override fun initLayout(inflater: LayoutInflater?): View? {
    setContentView(R.layout.layout_add_business_scope)
    return null
  }

  /**
   * The button IDs given to setButton here are the ones onTopBarViewButtonClicked matches: 1 goes
   * back and 8 opens the records list.
   */
  fun initTopBar() {
    val topBarView = findViewById<View>(R.id.enterprise_deduplication_top_bar) as TopBarView
    topBarView.setButton(1, R.drawable.title_back, 0)
    topBarView.setButton(8, R.drawable.add_business_scope_bottom_help, 0)
    topBarView.setButton(2, 0, R.string.enterprise_deduplication_title)
    topBarView.setOnButtonClickedListener(this)
  }

  override fun initView() {
    super.initView()
    initTopBar()
    val selectCustomerView = findViewById<CustomerServiceSelectCustomerView>(R.id.select_staff_view)
    selectCustomerView.setLeftText(WwUtil.getString(R.string.deduplication_select_staff_title))
    // Tapping either the right text or its surrounding wrap opens the same chooser.
    selectCustomerView.setListener(object : CustomerServiceSelectCustomerView.SelectCustomerListener {
      override fun onRightTextClick() {
        openContactChooser()
      }

      override fun onRightWrapClick() {
        openContactChooser()
      }
    })
    val addKeyWordView = findViewById<AddKeyWordView>(R.id.add_key_word_view)
    // The safe call means that without this view no keyword listener is installed. Keyword changes
    // refresh the confirm state and tips but not the staff text.
    addKeyWordView?.onKeyWordChange = {
      updateConfirmButton()
      updateBottomTips()
    }
    val confirmTv = findViewById<ConfigurableTextView>(R.id.confirm_button)
    confirmTv.setOnClickListener {
      submitDeduplicationFilter()
    }
    val tipTv = findViewById<ConfigurableTextView>(R.id.deduplicationFilter)
    tipTv.text = BaseStringUtil.getString(R.string.deduplication_filter_description)
  }

  /**
   * 打开选择通讯录
   */
  private fun openContactChooser() {
    // Fetches the service group passed to the chooser's data provider as its scope.
    val compositeProvider: WwCustomer.ServiceGroupData = CustomerServiceToolService.getService().DefaultOwnerAdminGroup()!!
    val params = CommonChooseParams()
    params.title = WwUtil.getString(R.string.deduplication_select_staff_title)
    params.isMultiSelectMode = true
    params.isShowAllSelectBtn = true
    params.mIsSupportSearch = true
    params.confirmBtnTextNormal = R.string.choose_confirm
    params.confirmBtnTextWithCount = R.string.choose_confirm_with_count
    params.isConfirmBtnAlwaysEnabled = true
    params.multiSelectViewState = 1
    params.isSelectDepartmentChildren = 1
    val param = ContactItemChooseDataProvider_Params()
    param.chooseParams = params
    // A separate list is handed to the chooser as customItems, so the chooser's changes to it do
    // not alter mSelectContactItems; only onChooseComplete writes the selection back.
    val mutableList: MutableList<ContactChooseItemData> = ArrayList()
    for (contactData in mSelectContactItems) {
      mutableList.add(contactData)
    }
    param.customItems = mutableList
    val intent = MK.service(ICommonChoose::class.java)
      .obtainIntent(this, params, ContactNavigator.getInstance().initCustomerServiceScopeChooseDataProvider(
      this,
      param,
      2000,
      compositeProvider,
      false,
      false,
      object : CommonChooseCallback<ContactChooseItemData> {
        override fun onChooseComplete(
          activity: Activity?,
          isCancelled: Boolean,
          secondaryFlag: Boolean,
          selectedItems: MutableList<ContactChooseItemData>?
        ): Boolean {
          // A cancelled chooser leaves the previous selection and the UI unchanged.
          if (isCancelled) {
            return false
          }
          // Clear then re-add replaces the selection with the chooser's result. A null
          // selectedItems leaves the selection empty, which turns the right text back to "none".
          getSelectContactItems().clear()
          selectedItems?.let {
            for (data in it) {
              getSelectContactItems().add(data)
            }
          }
          // Refreshes all three derived UI parts so they match the new selection.
          updateRightText(getSelectContactItems())
          updateBottomTips()
          updateConfirmButton()
          // Both branches return false.
          return false
        }

        override fun onItemChoose(
          item: ContactChooseItemData?,
          selectedItems: MutableList<ContactChooseItemData>?,
          allItems: MutableList<ContactChooseItemData>?,
          index: Int,
          listener: ChooseResultListener<ContactChooseItemData>?
        ) {

        }

        override fun onItemSelect(
          activity: Activity?,
          item: ContactChooseItemData?,
          checked: Boolean,
          selectedItems: MutableList<ContactChooseItemData>?,
          allItems: MutableList<ContactChooseItemData>?
        ): Boolean {
          return false
        }
      }))
    startActivity(intent)
  }

  fun getSelectContactItems(): MutableList<ContactChooseItemData> {
    return mSelectContactItems
  }

  /**
   * 更新右侧描述文字
   */
  private fun updateRightText(contactItems: MutableList<ContactChooseItemData>) {
    // With no staff this stays select_staff_none. One staff gives select_staff_single with their
    // name. For example, ["A","B","C"] gives select_staff_multiple with "A" and 3.
    var rightText = BaseStringUtil.getString(R.string.select_staff_none)
    val nameTmp = contactItems.firstOrNull()?.let { StringUtils3.asString(it.name) } ?: ""
    if (contactItems.size > 1) {
      rightText = BaseStringUtil.getString(R.string.select_staff_multiple, nameTmp, contactItems.size)
    } else if (contactItems.size == 1) {
      rightText = BaseStringUtil.getString(R.string.select_staff_single, nameTmp)
    }
    val selectCustomerView = findViewById<CustomerServiceSelectCustomerView>(R.id.select_staff_view)
    selectCustomerView.setRightText(rightText)
  }

  /**
   * 更新确定按钮状态
   */
  private fun updateConfirmButton() {
    val confirmTv = findViewById<ConfigurableTextView>(R.id.confirm_button)
    confirmTv.isEnabled = isConfirmEnabled()
  }

  /**
   * 判断确定按钮是否可以点击
   */
  private fun isConfirmEnabled(): Boolean {
    val addKeyWordView = findViewById<AddKeyWordView>(R.id.add_key_word_view)
    val keyWords = addKeyWordView?.getInputWords()
    var isAddKeyWordCheck = false
    if (addKeyWordView == null || keyWords.isNullOrEmpty()) {
      isAddKeyWordCheck = false
    } else {
      isAddKeyWordCheck = true
    }
    return isAddKeyWordCheck || mSelectContactItems.isNotEmpty()
  }

  /**
   * 更新底部提示
   */
  private fun updateBottomTips() {
    // The tip is hidden only when both inputs are empty. If the keyword view is missing, the `==
    // true` test fails, so the code falls through, finds both names empty and leaves the tip as it
    // was.
    if (mSelectContactItems.isEmpty() && findViewById<AddKeyWordView>(R.id.add_key_word_view)?.getInputWords()?.isEmpty() == true) {
      val bottomTipTv = findViewById<ConfigurableTextView>(R.id.bottom_tips)
      bottomTipTv.visibility = View.GONE
      return
    }
    // Only the first staff name and the first keyword appear in the tip. The counts show how many
    // more there are.
    val staffName = mSelectContactItems.firstOrNull()?.name ?: ""
    val roomName = findViewById<AddKeyWordView>(R.id.add_key_word_view)?.getInputWords()?.firstOrNull() ?: ""
    // A staff entry with a blank name is handled the same as having no staff, so only the keyword
    // wording is used.
    if (staffName.isNullOrBlank()) {
      if (roomName.isNotBlank()) {
        val criNum = findViewById<AddKeyWordView>(R.id.add_key_word_view)?.getInputWords()?.size ?: 0
        // More than one keyword selects the plural string. For example, ["a","b"] gives
        // deduplication_tips_keywords with "a".
        if (criNum > 1) {
          val bottomTipTv = findViewById<ConfigurableTextView>(R.id.bottom_tips)
          bottomTipTv.text = BaseStringUtil.getString(R.string.deduplication_tips_keywords, roomName)
        } else {
          val bottomTipTv = findViewById<ConfigurableTextView>(R.id.bottom_tips)
          bottomTipTv.text = BaseStringUtil.getString(R.string.deduplication_tips_keyword, roomName)
        }
        findViewById<ConfigurableTextView>(R.id.bottom_tips).visibility = View.VISIBLE
      }
    } else {
      // Staff-only case: the plural form takes the first name and the count. For example, 3 staff
      // starting with "Li" gives deduplication_tips_staffs("Li", 3).
      if (roomName.isEmpty()) {
        if (mSelectContactItems.size > 1) {
          val bottomTipTv = findViewById<ConfigurableTextView>(R.id.bottom_tips)
          bottomTipTv.text = BaseStringUtil.getString(R.string.deduplication_tips_staffs, staffName, mSelectContactItems.size)
        } else {
          val bottomTipTv = findViewById<ConfigurableTextView>(R.id.bottom_tips)
          bottomTipTv.text = BaseStringUtil.getString(R.string.deduplication_tips_staff, staffName)
        }
      } else {
        // Staff plus keywords picks one of four strings by plurality of each. For example, 2 staff
        // starting with "Li" and keywords ["a","b"] gives deduplication_tips_staffs_keywords("Li",
        // 2, "a").
        val criNum = findViewById<AddKeyWordView>(R.id.add_key_word_view)?.getInputWords()?.size ?: 0
        if (criNum > 1) {
          if (mSelectContactItems.size > 1) {
            val bottomTipTv = findViewById<ConfigurableTextView>(R.id.bottom_tips)
            bottomTipTv.text = BaseStringUtil.getString(R.string.deduplication_tips_staffs_keywords, staffName, mSelectContactItems.size, roomName)
          } else {
            val bottomTipTv = findViewById<ConfigurableTextView>(R.id.bottom_tips)
            bottomTipTv.text = BaseStringUtil.getString(R.string.deduplication_tips_staff_keywords, staffName, roomName)
          }
        } else {
          if (mSelectContactItems.size > 1) {
            val bottomTipTv = findViewById<ConfigurableTextView>(R.id.bottom_tips)
            bottomTipTv.text = BaseStringUtil.getString(R.string.deduplication_tips_staffs_keyword, staffName, mSelectContactItems.size, roomName)
          } else {
            val bottomTipTv = findViewById<ConfigurableTextView>(R.id.bottom_tips)
            bottomTipTv.text = BaseStringUtil.getString(R.string.deduplication_tips_staff_keyword, staffName, roomName)
          }
        }
      }
      findViewById<ConfigurableTextView>(R.id.bottom_tips).visibility = View.VISIBLE
    }
  }


  /**
   * Only IDs 1 and 8 are handled; other top bar buttons do nothing.
   */
  override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
    when (buttonID) {
      1 -> {
        doBack()
      }
      8 -> {
        openDeduplicationRecords()
      }
    }
  }

  override fun onBackClick() {
    finish()
  }

  /**
   * 打开去重记录
   */
  private fun openDeduplicationRecords() {
    // Records a statistics event before opening the enterprise record list.
    SS.report(79503294, "qcyqc_qyqcjl_entrance", 1)
    val openIntent = CustomerGroupDeDuplicationEnterpriseRecordListFragment.LAUNCHER.createIntent(this)
    WwUtil.startActivity(this, openIntent)
  }

  fun doBack() {
    finish()
  }

  /**
   * 提交查重
   */
  private fun submitDeduplicationFilter() {
    // Staff vids go in as a long array, empty when no staff is chosen. roomName is set only when
    // at least one keyword exists, each keyword converted to bytes.
    val req = CrmRoomCgi.CorpDeduplicationReq()
    val staffVids = mSelectContactItems.map { it.vid }
    req.staffVid = staffVids.toLongArray()
    val addKeyWordView = findViewById<AddKeyWordView?>(R.id.add_key_word_view)
    val keyWords = addKeyWordView?.getInputWords()
    if (!keyWords.isNullOrEmpty()) {
      req.roomName = keyWords.map { StringUtils3.toBytes(it) }.toTypedArray()
    }
    CrmRoomService.getService().FilterReduplicativeCRMRoom(
      req,
      object : CrmRoomService.ICorpDeduplicationRspCallback {
        override fun onResult(returnCode: Int, errorMsg: String?, rsp: CrmRoomCgi.CorpDeduplicationRsp?) {
          Logger2.log(TAG, "onConfrimButtonClicked()->FilterReduplicativeCRMRoom()->onResult:", returnCode, errorMsg, rsp)
          // Success needs both return code 0 and a non-null response. Only strKey and time are
          // passed on to identify the filter task on the progress screen.
          if (returnCode == 0 && rsp != null) {
            val filterTask = CrmRoomCgi.CorpDeduplicationFilterTask()
            filterTask.strKey = rsp.strKey
            filterTask.time = rsp.time
            val intent: Intent = GroupMemberDeduplicationCheckingProgressFragment.createIntent(
              this@GroupMemberDeduplicationEnterpriseActivity,
              filterTask,
            )
            startActivity(intent)
            // Finishing after starting the progress screen means going back from it does not
            // return to this form.
            finish()
          } else {
            // A blank server message falls back to the generic request-failed string.
            if (errorMsg.isNullOrBlank()) {
              ToastUtil2.show(WwUtil.getString(R.string.deduplication_request_failed))
            } else {
              ToastUtil2.show(errorMsg)
            }
          }
        }
      }
    )
  }
}
