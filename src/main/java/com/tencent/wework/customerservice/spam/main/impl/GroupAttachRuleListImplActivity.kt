/*
 * Shows the anti-spam rules attached to one conversation, whose ID arrives in the launch intent,
 * and lets the user remove them or add rules picked on a selection screen. A ScreenState object
 * (empty, view or delete) sets up the top bar, the list and the empty view, and decides what the
 * two top-bar buttons do; setCurrentState swaps it and applies the new setup. fetchData loads
 * cells through the delegate chosen by getConversationKind and picks EmptyState or ViewState from
 * the result. addRules and removeRules build the complete rule set from the cached Conversation
 * and send it with SetConversationAntiSpamRules, whose answer replaces currentConversion on
 * success, so the next edit starts from what the server returned.
 */
package com.tencent.wework.customerservice.spam.main.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.EmptyViewStub
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.customerservice.spam.data.RuleDetailViewConfig
import com.tencent.wework.customerservice.spam.edit.RuleEditActivity
import com.tencent.wework.customerservice.spam.group.entity.ApiException
import com.tencent.wework.customerservice.spam.main.RuleDataCell
import com.tencent.wework.customerservice.spam.main.RuleListViewModel
import com.tencent.wework.customerservice.spam.main.adapter.RuleListAdapter
import com.tencent.wework.customerservice.spam.main.base.BasePermissionCheckRuleListActivity
import com.tencent.wework.customerservice.spam.main.base.PermissionEmptyViewState
import com.tencent.wework.foundation.callback.IConversationOperateCallback2
import com.tencent.wework.foundation.logic.ConversationService
import com.tencent.wework.foundation.model.pb.LocalJNI
import com.tencent.weworklocal.foundation.callback.IConversationListCallback
import com.tencent.weworklocal.foundation.model.Conversation
import com.tencent.weworklocal.foundation.model.ModelConverterUtil

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.launch

import unnamed.BaseDialogUtil
import unnamed.ActivityHelper
import unnamed.ConversationItem2
import unnamed.ConversationManager2
import unnamed.DrawableRes7
import unnamed.FlavorRegistry
import unnamed.FriendsProvider
import unnamed.GroupAttachRuleListDelegate
import unnamed.IdRes6
import unnamed.Logger3
import unnamed.Logger7
import unnamed.ResourceIds13
import unnamed.StringRes8
import unnamed.ToastUtil2

class GroupAttachRuleListImplActivity : BasePermissionCheckRuleListActivity() {
  companion object {
    private const val INTENT_CONVERSATION_ID = "intent_conversation_id"
    private const val REQUEST_CODE = 2001
    const val TAG = "GroupAttachRuleListActivity"

    /**
     * The caller gets the result under REQUEST_CODE; the cancel handlers of ViewState and
     * EmptyState set RESULT_CANCELED before finishing.
     */
    fun start(context: Activity, conversationId: Long) {
      ActivityHelper.startActivityForResult(context, Intent(context, GroupAttachRuleListImplActivity::class.java).apply {
        putExtra(INTENT_CONVERSATION_ID, conversationId)
      }, REQUEST_CODE, null)
    }
  }

  /**
   * setCurrentState calls applyTopBar and then initListView on the same object. isEditMode only
   * gates loadMore: ViewState and DeleteState return true, EmptyState returns false.
   */
  abstract class ScreenState {
    abstract fun onCancel()
    abstract fun onMoreClicked()
    abstract fun applyTopBar(topBar: TopBarView)
    abstract fun initListView(adapter: RuleListAdapter)
    abstract fun isEditMode(): Boolean

  }

  /**
   * Stays 0 until initData reads the intent extra, and is also 0 when the extra is absent.
   */
  private var conversationID: Long = 0L

  /**
   * Holds the conversation whose extra carries the attached rule IDs. initData sets it from the
   * local cache, and requestUpdatedCurrentConversion and each successful rule update replace it.
   * While it is null, getAntiSpamRules returns an empty array and updateAntiSpamRules fails at
   * once.
   */
  private var currentConversion: Conversation? = null

  inner class DeleteState : ScreenState() {
    override fun isEditMode(): Boolean {
      return true
    }

    override fun onCancel() {
      setCurrentState(ViewState())
    }

    override fun onMoreClicked() {
      // These IDs are what removeRules filters out of the conversation's current rule list.
      val selectedIdList = adapter.selectedCells().map {
        it.rule.id
      }
      // reload runs on both the success and the failure path. The alert falls back to a generic
      // failure text when the error message is empty, which also covers a null currentConversion.
      removeRules(selectedIdList, {
        reload()
        ToastUtil2.showSuccess(WwUtil.getString(StringRes8.removeRulesSuccess))
      }) {
        reload()
        BaseDialogUtil.showAlert(this@GroupAttachRuleListImplActivity, if (it.isEmpty()) WwUtil.getString(StringRes8.removeRulesFailed) else it, null, WwUtil.getString(StringRes8.confirm), null)
      }
    }

    override fun applyTopBar(topBar: TopBarView) {
      // The second argument puts the remove action label on the bar in place of ViewState's
      // subtitle.
      topBar.setDefaultStyle(WwUtil.getString(StringRes8.removeRulesTitle), WwUtil.getString(StringRes8.removeAction))

      // The header title views are shown only in ViewState.
      setTitleVisibility(false)
    }

    override fun initListView(adapter: RuleListAdapter) {
      // DeleteState is entered only from ViewState's menu, and ViewState is set only after a
      // non-empty fetch, so the list has rows to select here.
      setEmptyViewState(PermissionEmptyViewState.GONE)
      adapter.setupRecyclerView(getRecyclerView(), adapter::PlainHolder)
    }
  }

  inner class EmptyState : ScreenState() {
    override fun isEditMode(): Boolean {
      return false
    }

    /**
     * Here cancel leaves the screen, while in DeleteState it returns to ViewState.
     */
    override fun onCancel() {
      setResult(Activity.RESULT_CANCELED)
      finish()
    }

    override fun onMoreClicked() {
    }

    override fun applyTopBar(topBar: TopBarView) {
      topBar.setDefaultStyle(topBarTitle, "")

      setTitleVisibility(false)
    }

    override fun initListView(adapter: RuleListAdapter) {
      // Only the empty view changes. fetchData has already cleared the adapter before switching to
      // this state.
      setEmptyViewState(PermissionEmptyViewState.RULE_LIST_EMPTY)
    }
  }

  inner class ViewState : ScreenState() {
    override fun isEditMode(): Boolean {
      return true
    }

    override fun onCancel() {
      setResult(Activity.RESULT_CANCELED)
      finish()
    }

    override fun onMoreClicked() {
      // The menu has one entry and the callback ignores its arguments, so any pick enters
      // DeleteState.
      BaseDialogUtil.showMenu(this@GroupAttachRuleListImplActivity, null, arrayListOf(WwUtil.getString(StringRes8.removeAction))) { _, _ ->
        setCurrentState(DeleteState())
      }
    }

    override fun applyTopBar(topBar: TopBarView) {
      topBar.setDefaultStyle(topBarTitle, topBarSubTitle)

      setTitleVisibility(true)
    }

    override fun initListView(adapter: RuleListAdapter) {
      setEmptyViewState(PermissionEmptyViewState.GONE)

      adapter.setupRecyclerView(getRecyclerView(), adapter::PlainHolder)
    }
  }

  /**
   * Starting in EmptyState gives initView a bar setup to apply before the first fetch completes.
   */
  private var currentState: ScreenState = EmptyState()

  /**
   * Evaluated once, on first use, so the delegate and the conversation kind are read only at that
   * moment; a later change to currentConversion does not change the title.
   */
  private val topBarTitle: String by lazy {
    getConversationStrategy().getTitle()
  }

  /**
   * The delegate's empty text serves as the subtitle and is shown only in ViewState.
   */
  private val topBarSubTitle: String by lazy {
    getConversationStrategy().getEmptyText()
  }

  override fun logTag(): String {
    return TAG
  }

  /**
   * The load runs in the activity's scope. On an exception it only shows a toast and leaves the
   * state as it was, which is EmptyState if no fetch has succeeded yet.
   */
  private fun fetchData() {
    getScope().launch {
      try {
        val list = getConversationStrategy().loadRuleDataCells(this@GroupAttachRuleListImplActivity)
        // Clearing first means a list emptied by a removal does not keep showing its old rows.
        if (list.isEmpty()) {
          adapter.clear()
          setCurrentState(EmptyState())
          return@launch
        }
        adapter.submitCells(list)
        setCurrentState(ViewState())
      } catch (e: Exception) {
        ToastUtil2.showFailure(WwUtil.getString(StringRes8.fetchRulesFailed))
      }
    }
  }

  /**
   * currentState is assigned first, so applyTopBar and initListView act on the same new state.
   */
  private fun setCurrentState(state: ScreenState) {
    currentState = state
    state.applyTopBar(getTopBar())
    currentState.initListView(adapter)
  }

  /**
   * GONE hides the view and returns. Every other state first gets the shared layout, image, screen
   * title and transparent background, then its own texts and click targets. RULE_LIST_EMPTY hands
   * the rest to the delegate, and states matched by no branch keep only the shared setup.
   */
  override fun updateEmptyView(emptyView: EmptyViewStub, state: PermissionEmptyViewState) {
    Logger7.debug(TAG, "onEmptyViewStateChanged state", state)
    if (state == PermissionEmptyViewState.GONE) {
      emptyView.hide()
      return
    }

    emptyView.apply { trySetLayoutResource(EmptyViewStub.EIGHTH_LAYOUT_RES) }
      .inflateNow()
      .setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, DrawableRes7.emptyRulesImage)
      .setTextById(EmptyViewStub.TEXT_VIEW_ID, getConversationStrategy().getScreenTitle(this))
      .apply { inflateRootView.setBackgroundColor(Color.TRANSPARENT) }
      .show()

    if (state == PermissionEmptyViewState.RULE_LIST_EMPTY) {
      getConversationStrategy().setupEmptyView(this@GroupAttachRuleListImplActivity, emptyView)
    } else if (state == PermissionEmptyViewState.NORMAL_PERMISSION_DENIED) {
      emptyView.setTextById(EmptyViewStub.SUB_TEXT_VIEW_ID, WwUtil.getString(StringRes8.selectAdminAction))
        .setTextById(EmptyViewStub.ACTION_VIEW_ID, WwUtil.getString(StringRes8.normalPermissionDeniedHint))
        .setClickListenerById(EmptyViewStub.SUB_TEXT_VIEW_ID) {
          // The arguments are passed as they stand.
          FriendsProvider.getInstance().openSelectAdminList(this@GroupAttachRuleListImplActivity, 3, "")
        }
    } else if (state == PermissionEmptyViewState.RULE_GROUP_OWNER_PERMISSION_DENIED) {
      // The sub-text is blanked and hidden, so a label or listener set by another denied state on
      // the same stub doesn't show through.
      emptyView.setTextById(EmptyViewStub.SUB_TEXT_VIEW_ID, "")
        .setViewInvisibleOrVisible(EmptyViewStub.SUB_TEXT_VIEW_ID, false)
        .setTextById(EmptyViewStub.ACTION_VIEW_ID, WwUtil.getString(StringRes8.groupOwnerPermissionDeniedHint))
    } else if (state == PermissionEmptyViewState.ADMIN_PERMISSION_DENIED) {
      emptyView.setTextById(EmptyViewStub.SUB_TEXT_VIEW_ID, WwUtil.getString(StringRes8.adminPermissionDeniedAction))
        .setTextById(EmptyViewStub.ACTION_VIEW_ID, WwUtil.getString(StringRes8.adminPermissionDeniedHint))
        .setClickListenerById(EmptyViewStub.SUB_TEXT_VIEW_ID) {
          becomeCustomerServer()
        }
    }
  }

  /**
   * Looks up the cache by conversationID on every call, so the result reflects the cache at that
   * moment, or is null.
   */
  private fun getConversationItem2(): ConversationItem2? {
    return ConversationManager2.getInstance().getConversationItem(conversationID)
  }

  /** The conversation whose rules this page lists (the flavors read the user's role in it). */
  val conversationItem: ConversationItem2?
    get() = getConversationItem2()

  /**
   * Returns 1 only when the cached conversation reports IsNewHomeSchoolStudentConv, and 0
   * otherwise, including when currentConversion is null. The same number selects the flavor and
   * goes into RuleDetailViewConfig.
   */
  fun getConversationKind(): Int {
    return if (currentConversion?.IsNewHomeSchoolStudentConv() == true) 1 else 0
  }

  /**
   * Resolved on every call, so after currentConversion changes the delegate may differ, while the
   * lazy titles keep their first values.
   */
  open fun getConversationStrategy(): GroupAttachRuleListDelegate {
    return FlavorRegistry.getFlavorForIndustry(getConversationKind()).getGroupAttachRuleListDelegate()
  }

  fun getAntiSpamRules(): LongArray {
    // A null conversation, extra or rule list each yields an empty array.
    val conversation = currentConversion ?: return longArrayOf()
    val antiSpamRules = conversation.getConvExtra()?.antiSpamRules ?: longArrayOf()
    Logger3.info(
        TAG,
        "fetch conversation current rules, conversationId: $conversationID, current rules: ${antiSpamRules.size}"
    )

    // Reported in full, more than 500 rules included: addRules and removeRules start from this
    // result, so the full attached list is kept in what they send.
    return antiSpamRules
  }

  /**
   * Takes the complete desired set, not a change list. Success needs error code 0 and a non-null
   * returned conversation. The returned copy replaces the cache before successCallback runs. For
   * example, with {1,2,3} attached, addRules([3,4]) sends {1,2,3,4}.
   */
  private fun updateAntiSpamRules(antiSpamRules: HashSet<Long>, successCallback: () -> Unit, errorCallback: (String) -> Unit) {
    if (currentConversion == null) {
      Logger3.warn(TAG, "current conversation == null")
      errorCallback("")
      return
    }

    Logger3.info(
        TAG,
        "update conversation anti spam rules, conversationId: $conversationID, next rules: ${antiSpamRules}"
    )
    ConversationService.getService()
        .SetConversationAntiSpamRules(ModelConverterUtil.convertToSaasModelConversation(currentConversion), antiSpamRules.toLongArray(),
            object : IConversationOperateCallback2 {

              override fun onResult(errorCode: Int, errorMessage: String?, conversation: com.tencent.wework.foundation.model.Conversation?) {
                // Converted before the result check, but stored only on the success branch.
                val newConversation = ModelConverterUtil.convertToLocalModelConversation(conversation)
                val callbackAntiSpamRules = conversation?.getConvExtra()?.antiSpamRules ?: longArrayOf()
                Logger3.info(
                    TAG,
                    "[callback] SetConversationAntiSpamRules: rules: $antiSpamRules, code: $errorCode, callback rules: ${callbackAntiSpamRules.size}"
                )
                if (errorCode == 0 && conversation != null) {
                  currentConversion = newConversation
                  successCallback()
                } else {
                  errorCallback(errorMessage ?: "")
                }
              }
            })
  }

  /**
   * Wraps the callback API as a suspend call, resuming once on each path. It throws when the cache
   * has no item for conversationID, when the error code is non-zero, or when the item's
   * conversation is still null after the update. It returns localConversation.getConversation(),
   * read after the cache update, not an element of the returned array.
   */
  private suspend fun fetchConversationFromServer(): Conversation? {
    val localConversation = getConversationItem2()

    return suspendCoroutine { continuation ->
      if (localConversation == null) {
        continuation.resumeWithException(RuntimeException("couldn't find any conversation by $conversationID"))
      } else {
        com.tencent.weworklocal.foundation.logic.ConversationService.getService().UpdateConversationsFromSvrForSaas(
            LocalJNI.ConversationKeyList().apply {
              converationKeyList = arrayOf(LocalJNI.ConversationKey().apply {
                type = localConversation.getConversationType()
                remoteId = localConversation.getRemoteId()
              })
            }, object : IConversationListCallback {
          override fun onResult(errorCode: Int, conversations: Array<out Conversation?>?) {
            if (errorCode != 0) {
              continuation.resumeWithException(ApiException(errorCode))
              return
            }
            // A null or empty array skips the cache update.
            conversations?.also {
              if (it.isNotEmpty()) {
                ConversationManager2.getInstance().updateConversationCache(it)
              }
            }
            if (localConversation.getConversation() == null) {
              continuation.resumeWithException(NullPointerException("invalid conversation"))
              return
            }
            continuation.resume(localConversation.getConversation())
          }
        })
      }
    }
  }

  /**
   * Failures are logged and swallowed. The call then returns the previous cached conversation,
   * which may be null.
   */
  suspend fun requestUpdatedCurrentConversion(): Conversation? {
    val conversation = try {
      fetchConversationFromServer()
    } catch (e: Exception) {
      Logger3.warn(TAG, "update conversation failed", e)
      null
    }
    if (conversation != null) {
      currentConversion = conversation
    }
    return currentConversion
  }

  private fun setTitleVisibility(visible: Boolean) {
    // Both header views always share the same visibility.
    findViewById<TextView>(IdRes6.view_title).visibility = if (visible) View.VISIBLE else View.GONE
    findViewById<TextView>(IdRes6.view_sub_title).visibility = if (visible) View.VISIBLE else View.GONE
  }

  override fun getQueryParams(): RuleListViewModel.QueryParams {
    return getConversationStrategy().createViewModelFactory(this)
  }

  override fun getEmptyView(): EmptyViewStub {
    return findViewById(IdRes6.view_empty)
  }

  override fun getRecyclerView(): RecyclerView {
    return findViewById(IdRes6.view_list_rules)
  }

  override fun baseContentLayout(): Int {
    return ResourceIds13.groupAttachRuleListLayout
  }

  override fun createAdapter(): RuleListAdapter {
    return getConversationStrategy().createRuleListAdapter(this) {
      getAntiSpamRules()
    }
  }

  override fun loadMore() {
    // Paging is skipped only in EmptyState.
    if (!currentState.isEditMode()) {
      return
    }
    super.loadMore()
  }

  override fun refreshData() {
    fetchData()
  }

  override fun onRuleClicked(cell: RuleDataCell) {
    // Passes the group-attached scene and the same conversation kind that selects the delegate.
    RuleEditActivity.start(this, cell.rule, RuleDetailViewConfig(false, sceneType = RuleDetailViewConfig.SceneType.GROUP_ATTACHED_RULES_SCENE, conversationKind = getConversationKind()))
  }

  override fun initData(context: Context?, attrs: AttributeSet?) {
    super.initData(context, attrs)
    conversationID = intent.getLongExtra(INTENT_CONVERSATION_ID, 0L)
    // Initial value comes from the local cache without a server round trip;
    // requestUpdatedCurrentConversion is what fetches from the server.
    currentConversion = getConversationItem2()?.getConversation()
  }

  override fun initView() {
    super.initView()
    currentState.applyTopBar(getTopBar())
    // The delegate fills the header views that only ViewState makes visible.
    getConversationStrategy().bindHeaderViews(findViewById<TextView>(IdRes6.view_title), findViewById<TextView>(IdRes6.view_sub_title))
  }

  override fun hasPermission(): Boolean {
    // Permission here is whatever the delegate's isEnabled reports.
    return getConversationStrategy().isEnabled()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // The selection result is checked first. A non-empty selection is added and then reloads.
    // Otherwise a result accepted by MainRuleListImplActivity.isResultOk only triggers a reload.
    val rules = SelectionRuleListImplActivity.getSelectedRules(requestCode, resultCode, data)
    if (rules.isNotEmpty()) {
      addRules(rules.map { it.id }, {
        reload()
        ToastUtil2.showSuccess(WwUtil.getString(StringRes8.addRulesSuccess))
      }) { err ->
        reload()
        BaseDialogUtil.showAlert(this@GroupAttachRuleListImplActivity, if (err.isEmpty()) WwUtil.getString(StringRes8.addRulesFailed) else err, null, WwUtil.getString(StringRes8.confirm), null)
      }
    } else if (MainRuleListImplActivity.isResultOk(requestCode, resultCode, data)) {
      reload()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The permission check starts after the base onCreate has finished its setup.
    refreshPermissionState()
  }

  override fun onTopBarViewButtonClicked(view: View, buttonID: Int) {
    // Button ID 1 goes to onCancel and 128 to onMoreClicked; any other ID is ignored.
    when (buttonID) {
      1 -> {
        currentState.onCancel()
      }

      128 -> {
        currentState.onMoreClicked()
      }
    }
  }

  fun addRules(rules: List<Long>, successCallback: () -> Unit, errorCallback: (String) -> Unit) {
    // The HashSet merges duplicates, so re-adding an attached ID leaves it once. For example,
    // current {5,7} plus [7,9] gives {5,7,9}.
    val newRules = getAntiSpamRules().toHashSet()
    rules.forEach {
      newRules.add(it)
    }
    updateAntiSpamRules(newRules, successCallback, errorCallback)
  }

  fun removeRules(rules: List<Long>, successCallback: () -> Unit, errorCallback: (String) -> Unit) {
    // Keeps each current ID that is not in rules. For example, {1,2,3} minus [2,8] sends {1,3}; an
    // ID that isn't attached has no effect, and removing every ID sends an empty set.
    val newRules = HashSet<Long>()
    getAntiSpamRules().filter { antiSpamRule ->
      rules.find { it == antiSpamRule } == null
    }.forEach {
      newRules.add(it)
    }
    updateAntiSpamRules(newRules, successCallback, errorCallback)
  }

}
