/*
 * Runs a picker screen that lists anti-spam rules, lets the user tick some, and hands the choice
 * back to the screen that launched it. A caller starts it through start or createIntent with the
 * IDs it already uses and an exclude mode, and initData copies those extras into fields. queryList
 * then fetches the rules, hides or pre-ticks the existing IDs, and picks one of three empty-view
 * states. The confirm button packs the ticked rules into the result Intent, which the caller reads
 * back with getSelectedIds or getSelectedRules.
 */
package com.tencent.wework.customerservice.spam.main.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.EmptyViewStub
import com.tencent.wework.customerservice.spam.data.ParcelableCRMAntiSpamRule
import com.tencent.wework.customerservice.spam.data.RuleDetailViewConfig
import com.tencent.wework.customerservice.spam.data.RuleType
import com.tencent.wework.customerservice.spam.edit.RuleEditActivity
import com.tencent.wework.customerservice.spam.main.RuleDataCell
import com.tencent.wework.customerservice.spam.main.RuleListViewModel
import com.tencent.wework.customerservice.spam.main.adapter.RuleListAdapter
import com.tencent.wework.customerservice.spam.main.adapter.SelectionRuleListAdapter
import com.tencent.wework.customerservice.spam.main.base.BaseRuleListActivity
import com.tencent.wework.customerservice.spam.main.entry.AntiSpamEntryActivity
import com.tencent.wework.customerservice.spam.main.entry.LaunchType
import com.tencent.wework.foundation.model.pb.WwCrmRoom

import kotlinx.coroutines.launch

import unnamed.ActivityHelper
import unnamed.BaseStringUtil
import unnamed.CustomerServiceStatus
import unnamed.Drawables
import unnamed.ResourceIds
import unnamed.RuleDetailLauncher
import unnamed.Strings
import unnamed.ToastUtil2
import unnamed.ViewIds

/**
 * The type argument SelectionEmptyState is the state that setEmptyViewState passes to
 * updateEmptyView, so this class chooses how its own empty view looks.
 */
class SelectionRuleListImplActivity :
    BaseRuleListActivity<SelectionRuleListImplActivity.SelectionEmptyState>() {

    /**
     * The Intent keys are shared by the launch extras and the result extras, so the writing side
     * and the reading side must use the same constants.
     */
    companion object {
        private const val INTENT_SELECTED_RULE_TYPE = "intent_selected_rule_type"
        private const val INTENT_EXIST_ID_LIST = "intent_exist_id_list"
        private const val INTENT_SELECTED_ID_LIST = "intent_selected_id_list"
        private const val INTENT_SELECTED_RULE_LIST = "intent_selected_rule_list"
        private const val INTENT_EXIST_ID_EXCLUDE_TYPE = "intent_exist_id_exclude_type"
        /**
         * Only two modes are handled: HIDDEN drops existing IDs from the list and SELECTED
         * pre-ticks them; any other value leaves the list untouched.
         */
        const val EXIST_ID_EXCLUDE_TYPE_HIDDEN = 0
        const val EXIST_ID_EXCLUDE_TYPE_SELECTED = 1
        const val REQUEST_CODE_SELECTION = 4098

        /**
         * 跳转选择页面
         * @param existIdList 已存在的 id。
         * @param excludeType 决定 [existIdList] 对应的项在选择列表中的处理方式， 是隐藏还是表示为已选中。
         */
        fun start(
            context: Activity,
            existIdList: LongArray,
            excludeType: Int = EXIST_ID_EXCLUDE_TYPE_HIDDEN,
            ruleType: RuleType = RuleType.TYPE_MINE_AND_ENTERPRISE_AND_BUSINESS_GROUP
        ) {
            val intent = createIntent(context, existIdList, excludeType, ruleType)
            // The result comes back with REQUEST_CODE_SELECTION, and getSelectedIds and
            // getSelectedRules return empty results unless the caller passes that same code back
            // to them.
            ActivityHelper.startActivityForResult(context, intent, REQUEST_CODE_SELECTION, null)
        }

        fun createIntent(
            context: Activity,
            existIdList: LongArray,
            excludeType: Int,
            ruleType: RuleType
        ): Intent {
            return Intent(context, SelectionRuleListImplActivity::class.java).apply {
                putExtra(INTENT_EXIST_ID_LIST, existIdList)
                putExtra(INTENT_EXIST_ID_EXCLUDE_TYPE, excludeType)
                putExtra(INTENT_SELECTED_RULE_TYPE, ruleType.id)
            }
        }

        /**
         * Returns an empty array if the request code differs, the result is not RESULT_OK, data is
         * null or the extra is missing.
         */
        fun getSelectedIds(requestCode: Int, resultCode: Int, data: Intent?): LongArray {
            return if (requestCode == REQUEST_CODE_SELECTION && resultCode == Activity.RESULT_OK) {
                data?.getLongArrayExtra(INTENT_SELECTED_ID_LIST) ?: longArrayOf()
            } else {
                longArrayOf()
            }
        }

        fun getSelectedRules(
            requestCode: Int,
            resultCode: Int,
            data: Intent?
        ): List<WwCrmRoom.CRMAntiSpamRule> {
            return if (requestCode == REQUEST_CODE_SELECTION && resultCode == Activity.RESULT_OK) {
                // filterIsInstance drops any array entry that is not a ParcelableCRMAntiSpamRule
                // before each entry is unwrapped to its data, so a missing or foreign extra yields
                // an empty list.
                data?.getParcelableArrayExtra(INTENT_SELECTED_RULE_LIST)?.filterIsInstance<ParcelableCRMAntiSpamRule>()?.map {
                    it.data
                } ?: listOf()
            } else {
                listOf()
            }
        }
    }

    /**
     * Filled once from the launch Intent; as a set it ignores duplicate IDs, and queryList reads
     * it on every reload.
     */
    private val existIdSet: MutableSet<Long> = mutableSetOf()
    /**
     * A missing extra reads as 0, which equals EXIST_ID_EXCLUDE_TYPE_HIDDEN, so existing IDs are
     * hidden by default.
     */
    private var excludeType: Int = 0
    private var ruleType: Int = RuleType.TYPE_MINE_AND_ENTERPRISE_AND_BUSINESS_GROUP.id

    override fun getQueryParams(): RuleListViewModel.QueryParams {
        return RuleListViewModel.QueryParams(ruleType)
    }

    override fun getEmptyView(): EmptyViewStub {
        return findViewById(ViewIds.view_empty)
    }

    override fun getRecyclerView(): RecyclerView {
        return findViewById(ViewIds.view_list_rules)
    }

    override fun baseContentLayout(): Int {
        return ResourceIds.selection_rule_list
    }

    override fun createAdapter(): RuleListAdapter {

        // The header label from getNewRuleText is fixed when the adapter is built, so it relies on
        // ruleType having been read before createAdapter runs.
        return SelectionRuleListAdapter(getNewRuleText()) {
            startCreateRule()
        }
    }

    override fun refreshData() {
        queryList()
    }

    override fun onRuleClicked(cell: RuleDataCell) {
        // Opens the tapped rule read-only, in the scene that attaches rules to a group, rather
        // than selecting it.
        RuleEditActivity.start(this, cell.rule, RuleDetailViewConfig(false, sceneType = RuleDetailViewConfig.SceneType.RULES_SELECTION_TO_GROUP_ATTACH_SCENE))

    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        // These fields feed getQueryParams, the exclude filter and isCorpRuleType, so they must be
        // set before the first query.
        intent.getLongArrayExtra(INTENT_EXIST_ID_LIST)?.let {
            for (id in it) {
                existIdSet.add(id)
            }
        }
        excludeType = intent.getIntExtra(INTENT_EXIST_ID_EXCLUDE_TYPE, 0)
        ruleType = intent.getIntExtra(INTENT_SELECTED_RULE_TYPE, RuleType.TYPE_MINE_AND_ENTERPRISE_AND_BUSINESS_GROUP.id)
    }

    override fun initView() {
        super.initView()
        setTopBarMode(TopBarMode.NORMAL)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads only when the child screen reports success, for example after a rule is created
        // from this picker.
        if (!AntiSpamEntryActivity.isSuccessResult(requestCode, resultCode, data)) {
            return
        }
        reload()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        reload()
    }

    override fun logTag(): String {
        return "SelectionRuleListActivity"
    }

    override fun onTopBarViewButtonClicked(view: View, buttonID: Int) {
        // Button IDs other than the two handled here are ignored.
        when (buttonID) {
            // confirm: return the selected rules
            128 -> {
                // Both arrays come from the same selectedCells calls, one holding plain IDs and
                // the other the full rules wrapped to be parcelable.
                val ids = adapter.selectedCells()
                    .map { it.rule.id }.toLongArray()
                val rules = adapter.selectedCells()
                    .map { ParcelableCRMAntiSpamRule(it.rule) }.toTypedArray()
                val intent = Intent().apply {
                    putExtra(INTENT_SELECTED_ID_LIST, ids)
                    putExtra(INTENT_SELECTED_RULE_LIST, rules)
                }
                setResult(RESULT_OK, intent)
                finish()
            }
            // cancel
            1 -> {
                setResult(RESULT_CANCELED)
                finish()
            }
        }
    }

    fun startCreateRule() {
        // Corporate creation is used only when isCorpRuleType holds; every other case creates a
        // personal rule.
        if (isCorpRuleType()) {
            RuleDetailLauncher.startCreate(this, LaunchType.ENTERPRISE.relatedCreateType,
                RuleDetailViewConfig(editable = false)
            )
        } else {
            RuleDetailLauncher.startCreate(this, LaunchType.MINE.relatedCreateType,
                RuleDetailViewConfig(editable = false)
            )
        }
    }

    fun isCorpRuleType(): Boolean {
        // && binds tighter than ||, so this reads as two separate pairs: enterprise type with an
        // enterprise admin, or business-group type with a non-admin member. For example,
        // enterprise type with a non-admin member gives false.
        return ruleType == RuleType.TYPE_ENTERPRISE.id && CustomerServiceStatus.isEnterpriseAdmin
                || ruleType == RuleType.TYPE_BUSINESS_GROUP.id && CustomerServiceStatus.isNonAdminMember
    }

    fun queryList() {
        // Runs in the screen's coroutine scope, and every path ends in exactly one empty state, a
        // list submit, or a toast.
        getScope().launch {
            try {
                var list = queryRuleList()
                // An empty fetch, before any filtering, means no rules exist at all, so the screen
                // offers to create one.
                if (list.isEmpty()) {
                    setEmptyViewState(SelectionEmptyState.VISIBLE_AND_GOTO_CREATE)
                    return@launch
                }
                if (excludeType == EXIST_ID_EXCLUDE_TYPE_HIDDEN) {
                    // Example: fetched rules 1, 2, 3 with existIdSet {2} leave 1 and 3.
                    list = list.filter { existIdSet.contains(it.rule.id).not() }
                }
                if (excludeType == EXIST_ID_EXCLUDE_TYPE_SELECTED) {
                    // The cells are changed in place through apply and the index is ignored, so
                    // the list keeps its length and this branch can never make it empty.
                    list = list.mapIndexed { _, element ->
                        element.apply {
                            setSelected(existIdSet.contains(rule.id))
                        }
                    }
                }
                // Reached only when HIDDEN filtering removed every rule, which is why this state
                // differs from the one for an empty fetch.
                if (list.isEmpty()) {
                    setEmptyViewState(SelectionEmptyState.VISIBLE_FOR_SELECTION)
                    return@launch
                }

                setEmptyViewState(SelectionEmptyState.GONE)
                adapter.submitCells(list)
                // Moves back to the top after each reload so a refreshed list is not left part-way
                // scrolled.
                getRecyclerView().scrollToPosition(0)
            } catch (e: Exception) {
                // Any failure only shows a toast; the previous list and empty state stay as they
                // were.
                ToastUtil2.show(WwUtil.getString(Strings.rule_list_load_failed))
            }
        }
    }

    fun getNewRuleText(): String {
        // Uses the same test as startCreateRule, so the label matches the kind of rule that gets
        // created.
        return if (isCorpRuleType()) {
            BaseStringUtil.getString(Strings.rule_list_new_corp_rule)
        } else {
            BaseStringUtil.getString(Strings.rule_list_new_my_rule)
        }
    }


    enum class SelectionEmptyState {
        VISIBLE_AND_GOTO_CREATE,
        VISIBLE_FOR_SELECTION,
        GONE
    }

    /**
     * GONE restores the list and the NORMAL top bar. The other two states share the same setup and
     * differ only in their message string; both hide the list and drop the subtitle.
     */
    override fun updateEmptyView(emptyView: EmptyViewStub, state: SelectionEmptyState) {
        if (state == SelectionEmptyState.GONE) {
            emptyView.hide()
            getRecyclerView().visibility = View.VISIBLE
            setTopBarMode(TopBarMode.NORMAL)
            return
        }
        setTopBarMode(TopBarMode.EMPTY)
        if (state == SelectionEmptyState.VISIBLE_FOR_SELECTION) {
            emptyView.trySetLayoutResource(EmptyViewStub.DEFAULT_LAYOUT_RES)
            emptyView.inflateNow()
            emptyView.setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, Drawables.empty_icon)
            emptyView.setTextById(EmptyViewStub.TEXT_VIEW_ID, WwUtil.getString(Strings.empty_for_selection))
            emptyView.setTextById(EmptyViewStub.BUTTON_VIEW_ID, WwUtil.getString(Strings.create_rule))
            emptyView.setClickListenerById(EmptyViewStub.BUTTON_VIEW_ID, View.OnClickListener {
                startCreateRule()
            })
            // A color of 0 is fully transparent in ARGB, so the screen background shows through
            // the inflated empty view.
            emptyView.getInflateRootView().setBackgroundColor(0)
            emptyView.show()
            getRecyclerView().visibility = View.GONE
            return
        }
        emptyView.trySetLayoutResource(EmptyViewStub.DEFAULT_LAYOUT_RES)
        emptyView.inflateNow()
        emptyView.setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, Drawables.empty_icon)
        emptyView.setTextById(EmptyViewStub.TEXT_VIEW_ID, WwUtil.getString(Strings.empty_goto_create))
        emptyView.setTextById(EmptyViewStub.BUTTON_VIEW_ID, WwUtil.getString(Strings.create_rule))
        emptyView.setClickListenerById(EmptyViewStub.BUTTON_VIEW_ID, View.OnClickListener {
            startCreateRule()
        })
        emptyView.getInflateRootView().setBackgroundColor(0)
        emptyView.show()
        getRecyclerView().visibility = View.GONE
    }

    fun setTopBarMode(mode: TopBarMode) {
        // A subtitle ID of 0 skips the string lookup and passes an empty string instead.
        topBar.setDefaultStyle(
            WwUtil.getString(mode.title),
            if (mode.subTitle > 0) WwUtil.getString(mode.subTitle) else ""
        )
    }

    /**
     * Each mode holds string resource IDs; EMPTY keeps the title and uses 0 as its subtitle.
     */
    enum class TopBarMode(val title: Int, val subTitle: Int) {
        NORMAL(Strings.selection_title, Strings.selection_subtitle),
        EMPTY(Strings.selection_title, 0)
    }
}
