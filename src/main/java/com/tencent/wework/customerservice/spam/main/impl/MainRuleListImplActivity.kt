/*
 * Shows a list of rules for one launch type and one flavor, and lets the user open a rule or
 * create one. The launch type and flavor reach the screen as intent extras written by launch and
 * read back in initData, so both fields hold their defaults until initData runs. Data goes from
 * queryRuleList through queryListAndUpdateView into either the adapter or an empty-view state.
 * updateEmptyView turns each PermissionEmptyViewState into an image, texts, click actions and the
 * visibility of the create button and the list. A successful edit result is passed back to whoever
 * started this screen.
 */
package com.tencent.wework.customerservice.spam.main.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.EmptyViewStub
import com.tencent.wework.customerservice.spam.data.RuleDetailViewConfig
import com.tencent.wework.customerservice.spam.edit.RuleEditActivity
import com.tencent.wework.customerservice.spam.main.RuleDataCell
import com.tencent.wework.customerservice.spam.main.RuleListViewModel
import com.tencent.wework.customerservice.spam.main.adapter.RuleListAdapter
import com.tencent.wework.customerservice.spam.main.base.BasePermissionCheckRuleListActivity
import com.tencent.wework.customerservice.spam.main.base.PermissionEmptyViewState
import com.tencent.wework.customerservice.spam.main.entry.LaunchType
import com.tencent.wework.customerservice.spam.utils.educationLog
import com.tencent.wework.statistics.SS
import kotlinx.coroutines.launch
import unnamed.BaseStringUtil
import unnamed.CustomerServiceStatus
import unnamed.DrawableRes7
import unnamed.FlavorRegistry
import unnamed.FriendsProvider
import unnamed.GroupDetailFlavor
import unnamed.IdRes6
import unnamed.LaunchTypeHelper
import unnamed.ResourceIds13
import unnamed.StringRes8
import unnamed.ToastUtil2
import unnamed.ViewUtil

class MainRuleListImplActivity : BasePermissionCheckRuleListActivity() {
    companion object {
        /**
         * One code is used both to start this screen and inside isResultOk, so the caller's result
         * check matches only results from this screen.
         */
        private const val REQUEST_CODE = 200
        private const val INTENT_QUERY_TYPE = "intent_query_type"
        private const val INTENT_FLAVOR_TYPE = "intent_Flavor_type"

        /**
         * The launch type is stored as its uniqueId, not the enum, and initData turns it back with
         * fromUniqueId. Starting for a result lets the result set in onActivityResult reach the
         * caller.
         */
        fun launch(context: Context, launchType: LaunchType, flavorType: Int) {
            val intent = Intent(context, MainRuleListImplActivity::class.java)
            intent.putExtra(INTENT_QUERY_TYPE, launchType.uniqueId)
            intent.putExtra(INTENT_FLAVOR_TYPE, flavorType)
            WwUtil.startActivityForResult(context, REQUEST_CODE, intent)
        }

        /** The form the entrance and the group pages call. */
        fun start(context: Context, launchType: LaunchType, flavorType: Int) = launch(context, launchType, flavorType)

        /**
         * data is not read. For example, request 200 with RESULT_OK gives true, and request 200
         * with RESULT_CANCELED gives false.
         */
        fun isResultOk(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
            return requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK
        }

        private const val SP_KEY_USED = "key_anti_spam_used"
    }

    /**
     * These hold MINE and 0 until initData overwrites them from the intent, so any use before
     * initData sees the defaults.
     */
    private var launchType = LaunchType.MINE
    private var flavorType = 0

    /**
     * The server query type comes from the launch type's relatedQueryType, not from the launch
     * type itself.
     */
    override fun getQueryParams(): RuleListViewModel.QueryParams {
        return RuleListViewModel.QueryParams(launchType.relatedQueryType.id)
    }

    override fun getEmptyView(): EmptyViewStub {
        return findViewById<EmptyViewStub>(IdRes6.view_empty)
    }

    override fun getRecyclerView(): RecyclerView {
        return findViewById<RecyclerView>(IdRes6.view_list_rules)
    }

    override fun baseContentLayout(): Int {
        return ResourceIds13.activity_rule_list
    }

    override fun createAdapter(): RuleListAdapter {
        return RuleListAdapter()
    }

    override fun refreshData() {
        queryListAndUpdateView()
    }

    /**
     * A rule is view-only only when the screen was opened as MINE and the rule was created by the
     * enterprise. For example, MINE with an enterprise rule gives viewOnly true and the third flag
     * false, while any other launch type keeps the rule editable.
     */
    override fun onRuleClicked(cell: RuleDataCell) {
        val viewOnly =
            (launchType == LaunchType.MINE && cell.isCreatedByEnterprise)
        RuleEditActivity.start(
            this,
            cell.rule,
            RuleDetailViewConfig(
                viewOnly,
                LaunchTypeHelper.isNotEnterprise(launchType),
                !viewOnly,
                flavorType = flavorType
            )
        )
    }

    fun getTitleText(): String {
        return getStyleConfig().getTitle(launchType)
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        // A missing extra falls back to MINE's uniqueId, so a plain intent without extras opens
        // the MINE list.
        launchType = LaunchType.fromUniqueId(
            getIntent().getIntExtra(INTENT_QUERY_TYPE, LaunchType.MINE.uniqueId)
        )
        // If the extra is missing, flavorType stays 0, the same value as its default.
        flavorType = getIntent()?.getIntExtra(INTENT_FLAVOR_TYPE, 0) ?: 0
    }

    override fun initView() {
        super.initView()
        getTopBar().setDefaultStyle(getTitleText())
        // The rule count is shown only for the MINE launch type, and rows cannot be selected on
        // this screen.
        adapter.showRuleSize = launchType == LaunchType.MINE
        adapter.selectable = false

        // The create button passes on the same launch type and flavor this screen was opened with.
        // After opening the rule detail, it logs one of two education events, chosen by whether
        // the user is an enterprise admin.
        findViewById<ConstraintLayout>(IdRes6.view_create_rule)
            .setOnClickListener(View.OnClickListener {
                LaunchTypeHelper.openRuleDetail(
                    this@MainRuleListImplActivity,
                    launchType,
                    flavorType
                )

                if (CustomerServiceStatus.isEnterpriseAdmin) {
                    educationLog(SS.EmCountReportItem.ANTI_SPAM_EDUCATION_MAG_NEW_FSR_EDU)
                } else {
                    educationLog(SS.EmCountReportItem.ANTI_SPAM_EDUCATION_MEB_CLICK_NEW_FSR_EDU)
                }
            })

        // Each item view holder is created by the adapter's inner holder class
        adapter.setupRecyclerView(getRecyclerView(), adapter::PlainHolder)
    }

    override fun hasPermission(): Boolean {
        return LaunchTypeHelper.canLaunch(launchType)
    }

    override fun logTag(): String {
        return "RuleListActivity"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is passed on only for a successful edit, so a caller that checks isResultOk
        // sees RESULT_OK together with the edit's data.
        if (RuleEditActivity.isSuccessfulRequest(requestCode, resultCode, data)) {
            setResult(resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The permission state is refreshed after super.onCreate, so the base class setup has
        // already run when it is checked.
        refreshPermissionState()
    }

    fun getStyleConfig(): GroupDetailFlavor {
        // The title and style both come from the flavor registry entry for flavorType, so changing
        // the flavor extra changes the title.
        return FlavorRegistry.getFlavorForIndustry(flavorType).toGroupDetailFlavor()
    }

    override fun updateEmptyView(emptyView: EmptyViewStub, state: PermissionEmptyViewState) {
        // The empty view is given its layout and inflated before any of its child views are set,
        // and color 0 makes its background transparent.
        emptyView.trySetLayoutResource(EmptyViewStub.EIGHTH_LAYOUT_RES)
        emptyView.inflateNow()
        emptyView.getInflateRootView().setBackgroundColor(0)

        // The three permission-denied states share the icon and title. Each state then fills the
        // sub text and action text in its own way before the view is shown.
        when (state) {
            PermissionEmptyViewState.NORMAL_PERMISSION_DENIED,
            PermissionEmptyViewState.ADMIN_PERMISSION_DENIED,
            PermissionEmptyViewState.RULE_GROUP_OWNER_PERMISSION_DENIED -> {
                emptyView.setViewInvisibleOrVisible(EmptyViewStub.SUB_TEXT_VIEW_ID, true)
                emptyView.setViewInvisibleOrVisible(EmptyViewStub.ACTION_VIEW_ID, true)
                emptyView.setImageResourceById(
                    EmptyViewStub.IMAGE_VIEW_ID,
                    DrawableRes7.icon_no_permission
                )
                emptyView.setTextById(
                    EmptyViewStub.TEXT_VIEW_ID,
                    BaseStringUtil.getString(StringRes8.no_permission_title)
                )

                // For a normal user, the sub text becomes a link that opens the admin selection
                // list.
                if (state === PermissionEmptyViewState.NORMAL_PERMISSION_DENIED) {
                    emptyView.setTextById(
                        EmptyViewStub.SUB_TEXT_VIEW_ID,
                        WwUtil.getString(StringRes8.select_admin_action)
                    )
                    emptyView.setTextById(
                        EmptyViewStub.ACTION_VIEW_ID,
                        WwUtil.getString(StringRes8.normal_no_permission_tip)
                    )
                    emptyView.setClickListenerById(EmptyViewStub.SUB_TEXT_VIEW_ID, View.OnClickListener {
                        FriendsProvider.getService().openSelectAdminList(
                            this@MainRuleListImplActivity,
                            3,
                            ""
                        )
                    })
                }

                // For a group owner, the sub text is cleared and hidden, so only the action tip is
                // left.
                if (state === PermissionEmptyViewState.RULE_GROUP_OWNER_PERMISSION_DENIED) {
                    emptyView.setTextById(EmptyViewStub.SUB_TEXT_VIEW_ID, "")
                    emptyView.setViewInvisibleOrVisible(
                        EmptyViewStub.SUB_TEXT_VIEW_ID,
                        false
                    )
                    emptyView.setTextById(
                        EmptyViewStub.ACTION_VIEW_ID,
                        WwUtil.getString(StringRes8.group_owner_no_permission_tip)
                    )
                }

                // For an admin, tapping the sub text calls becomeCustomerServer.
                if (state === PermissionEmptyViewState.ADMIN_PERMISSION_DENIED) {
                    emptyView.setTextById(
                        EmptyViewStub.SUB_TEXT_VIEW_ID,
                        WwUtil.getString(StringRes8.admin_no_permission_action)
                    )
                    emptyView.setTextById(
                        EmptyViewStub.ACTION_VIEW_ID,
                        WwUtil.getString(StringRes8.admin_no_permission_tip)
                    )
                    emptyView.setClickListenerById(EmptyViewStub.SUB_TEXT_VIEW_ID, View.OnClickListener {
                        becomeCustomerServer()
                    })
                }
                emptyView.show()
            }

            // The image is cleared with 0, and the sub text's listener is set to null, so an
            // action set earlier by a permission-denied state does not stay clickable on the empty
            // list.
            PermissionEmptyViewState.RULE_LIST_EMPTY -> {
                emptyView.setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, 0)
                emptyView.setTextById(
                    EmptyViewStub.TEXT_VIEW_ID,
                    WwUtil.getString(StringRes8.rule_list_empty_tip)
                )
                emptyView.setViewInvisibleOrVisible(EmptyViewStub.SUB_TEXT_VIEW_ID, false)
                emptyView.setTextById(EmptyViewStub.SUB_TEXT_VIEW_ID, "")
                emptyView.setClickListenerById(EmptyViewStub.SUB_TEXT_VIEW_ID, null)

                emptyView.setViewInvisibleOrVisible(EmptyViewStub.ACTION_VIEW_ID, false)
                emptyView.setTextById(EmptyViewStub.ACTION_VIEW_ID, "")
                emptyView.show()
            }

            // GONE only hides the view, and states handled by else change nothing here.
            PermissionEmptyViewState.GONE -> emptyView.hide()

            else -> {}
        }

        // This runs for every state, including ones handled by else, so the create button and the
        // list always follow the state's own flags.
        ViewUtil.setVisible(findViewById<ConstraintLayout>(IdRes6.view_create_rule), state.creationVisible)
        ViewUtil.setVisible(findViewById<RecyclerView>(IdRes6.view_list_rules), state.contentVisible)
    }


    /**
     * This runs in the screen's coroutine scope. When the list is empty, cells are not submitted
     * and the empty state is shown instead. When it is not empty, the empty view is hidden first
     * and then the cells are submitted.
     */
    fun queryListAndUpdateView() {
        getScope().launch {
            try {
                val data = queryRuleList()

                if (data.isEmpty()) {
                    setEmptyViewState(PermissionEmptyViewState.RULE_LIST_EMPTY)
                } else {
                    setEmptyViewState(PermissionEmptyViewState.GONE)
                    adapter.submitCells(data)
                }
            } catch (e: Exception) {
                // A failed query only shows a toast. The empty-view state and the adapter keep
                // whatever they showed before.
                ToastUtil2.show(WwUtil.getString(StringRes8.query_rule_list_failed))
            }
        }
    }
}
