/*
 * Shows, creates or edits one anti-spam rule, depending on a launch type passed in the intent
 * together with the rule as protobuf bytes and a view config. initData decodes these three values
 * and builds a view processor from the flavor's factory. initView then binds that processor and a
 * callback object to the container view, which renders the rule's cells and sends clicks back
 * through the callback. Save and delete run as coroutines: the container fills a request holder,
 * the view model performs the operation, and the outcome goes back to the caller as the activity
 * result. Results from child pages are routed in a fixed order in handleOnActivityResult.
 */
package com.tencent.wework.customerservice.spam.edit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.controller.CommonActivity
import com.tencent.wework.common.model.CommonFloatMenuHelper
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.customerservice.spam.AntiSpamRuleType
import com.tencent.wework.customerservice.spam.action.TriggerActionSelectionDialog
import com.tencent.wework.customerservice.spam.action.TriggerActionType
import com.tencent.wework.customerservice.spam.data.BaseViewProcessor
import com.tencent.wework.customerservice.spam.data.MessageType
import com.tencent.wework.customerservice.spam.data.RuleDetailViewConfig
import com.tencent.wework.customerservice.spam.data.RuleType
import com.tencent.wework.customerservice.spam.group.base.BaseCustomerGroupListFragment
import com.tencent.wework.customerservice.spam.group.base.BaseCustomerGroupListRepository
import com.tencent.wework.customerservice.spam.group.entity.CustomerGroupListSerializableData
import com.tencent.wework.customerservice.spam.group.repo.MemoryCustomerGroupListRepository
import com.tencent.wework.customerservice.spam.group.repo.NetworkCustomerGroupListRepository
import com.tencent.wework.customerservice.spam.group.vm.CustomerGroupInsertionViewModel
import com.tencent.wework.customerservice.spam.insert.RuleTypeInsertDialogFragment
import com.tencent.wework.customerservice.spam.selection.MiniProgramSelectionActivity
import com.tencent.wework.customerservice.spam.selection.impl.CorpIDInputFragment
import com.tencent.wework.customerservice.spam.selection.impl.WebInputFragment
import com.tencent.wework.customerservice.spam.utils.asRuleReader
import com.tencent.wework.customerservice.spam.utils.createFactory
import com.tencent.wework.customerservice.spam.utils.educationLog
import com.tencent.wework.customerservice.spam.utils.educationLogValue
import com.tencent.wework.customerservice.spam.utils.retailLog
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import com.tencent.wework.foundation.model.pb.WwCrmRoom.CRMAntiSpamRule
import com.tencent.wework.statistics.SS.EmCountReportItem.*
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import unnamed.ActivityHelper
import unnamed.AntiSpamOperation
import unnamed.CustomerGroupListCallback
import unnamed.ConfigManager
import unnamed.CustomerServiceStatus
import unnamed.Logger
import unnamed.ResIds
import unnamed.ResLayouts
import unnamed.ResStrings
import unnamed.RuleParams
import unnamed.SpamRuleFactory
import unnamed.AntiSpamRuleHolder
import unnamed.TPFEventHandler
import unnamed.ToastUtil

/**
 * Also serves as the listener for the trigger-action dialog and the rule-type insert dialog,
 * forwarding each choice to the container view.
 */
class RuleEditActivity : CommonActivity(),
    TriggerActionSelectionDialog.OnActionSelectedListener,
    RuleTypeInsertDialogFragment.OnRuleTypeSelectedListener,
    TPFEventHandler {

    companion object {

        private const val TAG = "RuleEditActivity"

        /**
         * The first three keys carry the launch arguments; INTENT_RULE_DATA and
         * INTENT_OPERATION_TYPE carry the result back to whoever started the page.
         */
        private const val INTENT_LAUNCH_TYPE = "intent_launch_type"
        private const val INTENT_LAUNCH_RULE = "intent_launch_rule"
        private const val INTENT_VIEW_CONFIG = "intent_view_config"
        private const val INTENT_RULE_DATA = "intent_rule_data"
        private const val INTENT_OPERATION_TYPE = "intent_operation_type"

        /**
         * There is one request code per launch type. Nested rule pages started from this page come
         * back under these codes, which is how handleOnActivityResult recognises them.
         */
        private const val REQUEST_CODE_CREATE = 0x1005
        private const val REQUEST_CODE_UPDATE = 0x1004
        private const val REQUEST_CODE_VIEW = 0x1006

        /**
         * Membership in this set is the only test isSuccessfulRequest and parseRuleResult use to
         * tell a rule-page result from any other result.
         */
        private val requestCodes = hashSetOf(REQUEST_CODE_CREATE, REQUEST_CODE_UPDATE, REQUEST_CODE_VIEW)

        const val LAUNCH_TYPE_CREATE = "launch_type_create"
        const val LAUNCH_TYPE_EDIT = "launch_type_edit"
        const val LAUNCH_TYPE_VIEW = "launch_type_view"

        /**
         * The rule type is written into the rule before it is serialized. A rule passed in by the
         * caller is therefore changed in place, while the default argument creates a fresh empty
         * rule on each call.
         */
        fun launchCreate(
            activity: Activity,
            ruleType: RuleType,
            config: RuleDetailViewConfig = RuleDetailViewConfig.getDefault(),
            rule: CRMAntiSpamRule = CRMAntiSpamRule()
        ) {

            rule.type = ruleType.id

            val intent = buildLaunchIntent(activity, LAUNCH_TYPE_CREATE, rule)
            intent.putExtra(INTENT_VIEW_CONFIG, config)

            ActivityHelper.startForResult(activity, intent, requestCodeFor(LAUNCH_TYPE_CREATE), null)
        }

        /**
         * Opens the rule in edit mode under REQUEST_CODE_UPDATE; the started page saves through
         * viewModel.editRule.
         */
        fun launchEdit(activity: Activity, rule: CRMAntiSpamRule, config: RuleDetailViewConfig) {
            val intent = buildLaunchIntent(activity, LAUNCH_TYPE_EDIT, rule)
            intent.putExtra(INTENT_VIEW_CONFIG, config)

            ActivityHelper.startForResult(activity, intent, requestCodeFor(LAUNCH_TYPE_EDIT), null)
        }

        /**
         * Opens the rule read-only; whether the top bar offers a modify button depends on
         * config.editable.
         */
        fun launchView(activity: Activity, rule: CRMAntiSpamRule, config: RuleDetailViewConfig) {
            val intent = buildLaunchIntent(activity, LAUNCH_TYPE_VIEW, rule)
            intent.putExtra(INTENT_VIEW_CONFIG, config)

            ActivityHelper.startForResult(activity, intent, requestCodeFor(LAUNCH_TYPE_VIEW), null)
        }

        /** The form the rule lists call when a rule is tapped: the rule's page in view mode. */
        fun start(activity: Activity, rule: CRMAntiSpamRule, config: RuleDetailViewConfig) = launchView(activity, rule, config)

        /**
         * The rule is serialized to bytes at this point, so the new page gets a snapshot, and
         * later changes to the caller's rule object do not reach it.
         */
        private fun buildLaunchIntent(
            activity: Activity,
            launchType: String,
            rule: CRMAntiSpamRule
        ): Intent {
            val intent = Intent(activity, RuleEditActivity::class.java)
            intent.putExtra(INTENT_LAUNCH_TYPE, launchType)
            intent.putExtra(INTENT_LAUNCH_RULE, MessageNano.toByteArray(rule))

            return intent
        }

        /** The request code that a page of the given launch type is started under. */
        fun forLaunchType(type: String): Int = requestCodeFor(type)

        /**
         * For example, LAUNCH_TYPE_EDIT maps to 0x1004. Any unknown type maps to 0, which is not
         * in requestCodes, so results started under it are never treated as rule results.
         */
        fun requestCodeFor(type: String): Int {
            return when (type) {
                LAUNCH_TYPE_CREATE -> REQUEST_CODE_CREATE
                LAUNCH_TYPE_EDIT -> REQUEST_CODE_UPDATE
                LAUNCH_TYPE_VIEW -> REQUEST_CODE_VIEW
                else -> 0
            }
        }

        /**
         * The data intent is not inspected. Any OK result from one of the three rule request codes
         * counts as success, even one without a rule attached.
         */
        fun isSuccessfulRequest(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
            if (resultCode != Activity.RESULT_OK) {
                return false
            }

            return requestCodes.contains(requestCode)
        }

        /**
         * Returns null for foreign codes or non-OK results. An OK result without data yields an
         * operation with no type and no rule, which handleOnActivityResult treats as a reason to
         * close. Any exception while decoding the rule bytes is caught and gives a null rule,
         * keeping whatever operation type was read.
         */
        private fun parseRuleResult(requestCode: Int, resultCode: Int, data: Intent?): AntiSpamOperation? {
            if (requestCode !in requestCodes) {
                return null
            }

            if (resultCode != Activity.RESULT_OK) {
                return null
            }

            if (data == null) {
                return AntiSpamOperation(null, null)
            }

            val operationType = OperationType.fromId(data.getIntExtra(INTENT_OPERATION_TYPE, 0))
            val rule = try {
                CRMAntiSpamRule.parseFrom(data.getByteArrayExtra(INTENT_RULE_DATA))
            } catch (e: Exception) {
                null
            }

            return AntiSpamOperation(operationType, rule)
        }
    }

    /**
     * The view model is scoped to this activity, so it survives configuration changes along with
     * any state it holds.
     */
    private val viewModel: RuleEditViewModel by lazy {
        ViewModelProvider(this).get(RuleEditViewModel::class.java)
    }

    /**
     * The factory is built from getRepository(), which reads launchType. The first access must
     * therefore come after initData, or the lateinit field throws.
     */
    private val insertionViewModel: CustomerGroupInsertionViewModel by lazy {
        val factory = createFactory(::CustomerGroupInsertionViewModel)(getRepository())
        ViewModelProvider(this, factory).get(CustomerGroupInsertionViewModel::class.java)
    }

    /**
     * This is looked up on first use, which requires the content layout from baseContentLayout to
     * be inflated already.
     */
    private val ruleEditContainer: RuleEditContainerView by lazy {
        findViewById<RuleEditContainerView>(ResIds.rule_edit_container)
    }

    /**
     * MainScope runs on the main dispatcher with a supervisor job. It is cancelled in onDestroy,
     * which stops any pending save, delete or result handling.
     */
    private val scope = MainScope() + CoroutineName("RuleEditActivity")

    /**
     * This starts as the launched rule and is replaced when a nested edit page returns an updated
     * rule. ruleKey and the processor follow the replacement.
     */
    private lateinit var rule: CRMAntiSpamRule
    private lateinit var launchType: String
    private lateinit var config: RuleDetailViewConfig
    /**
     * The default processor is used only until initProcessor runs at the end of initData.
     */
    private var processor: BaseViewProcessor = BaseViewProcessor.getDefault()

    /**
     * This makes the push-config customer-group counter fire at most once per activity instance.
     */
    private var marked = false

    override fun baseContentLayout(): Int {
        return ResLayouts.activity_rule_edit
    }

    /**
     * A missing launch type throws with an explicit message, and a missing or wrong-typed config
     * makes the cast throw. initProcessor comes last because it needs launchType, rule and config
     * all set.
     */
    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)

        launchType = intent.getStringExtra(INTENT_LAUNCH_TYPE)
            ?: throw IllegalArgumentException("invalid launch type")

        rule = CRMAntiSpamRule.parseFrom(intent.getByteArrayExtra(INTENT_LAUNCH_RULE))
        config = intent.getParcelableExtra<Parcelable>(INTENT_VIEW_CONFIG) as RuleDetailViewConfig

        initProcessor()
    }

    /**
     * In view mode the right button reads modify only when the config is editable; otherwise it is
     * empty. Edit and create both show save. Any other launch type string leaves the top bar
     * unstyled, but the container is still bound.
     */
    override fun initView() {
        val ruleNameResId = getViewProcessorFactory()
            .buildRuleName(launchType, RuleType.fromId(rule.type))
        when (launchType) {
            LAUNCH_TYPE_VIEW -> {
                val rightTip = if (config.editable) WwUtil.getString(ResStrings.rule_edit_modify) else ""
                topBar.setDefaultStyle(ruleNameResId, rightTip)
            }
            LAUNCH_TYPE_EDIT, LAUNCH_TYPE_CREATE -> {
                topBar.setDefaultStyle(ruleNameResId, WwUtil.getString(ResStrings.rule_edit_save))
            }
        }

        bindContainer()
    }

    override fun logTag(): String {
        return TAG
    }

    /**
     * Button type 128 leads to onConfirm; every other button type just finishes the page with
     * whatever result is already set.
     */
    override fun onTopBarViewButtonClicked(v: View?, btnType: Int) {
        if (btnType != 128) {
            finish()
        } else {
            onConfirm()
        }
    }

    /**
     * In editable view mode, this opens a fresh edit page that keeps only the flavor from the
     * current config, and marks this page's result OK while it stays open. The edit page's own
     * result later comes back through parseRuleResult. Any other case saves the rule.
     */
    private fun onConfirm() {
        if (config.editable) {
            val newConfig = RuleDetailViewConfig.getDefault()
            newConfig.flavorType = config.flavorType
            launchEdit(this, rule, newConfig)
            setResult(Activity.RESULT_OK)
        } else {
            onSave()
        }
    }

    /**
     * The progress dialog wraps the whole save. saveRuleInternal reports its own failures as
     * toasts, so dismissProgress still runs after a validation or network error.
     */
    private fun onSave() {
        scope.launch {
            WwUtil.hideSoftInput(this@RuleEditActivity)

            showProgress(WwUtil.getString(ResStrings.rule_saving))
            saveRuleInternal()
            dismissProgress()
        }
    }

    /**
     * This follows the same pattern as onSave. deleteRuleInternal finishes the page only when the
     * delete succeeds.
     */
    private fun onDelete() {
        scope.launch {
            WwUtil.hideSoftInput(this@RuleEditActivity)

            showProgress(WwUtil.getString(ResStrings.rule_deleting))
            deleteRuleInternal()
            dismissProgress()
        }
    }

    /**
     * The steps run in this order: validate the filled cells, build the request in the holder,
     * send it, set the result, report statistics, and then hand the saved rule to the flavor
     * factory. Validation failures return before any request is made.
     */
    private suspend fun saveRuleInternal() {
        // collectTitles returns the titles of cells that are still unfilled. Only the first one is
        // named in the toast.
        val notFilledItems = withContext(Dispatchers.Main) {
            ruleEditContainer.collectTitles()
        }

        if (notFilledItems.isNotEmpty()) {
            ToastUtil.showToast(WwUtil.getString(ResStrings.rule_item_not_filled, notFilledItems[0]), Toast.LENGTH_SHORT)
            return
        }

        val holder = withContext(Dispatchers.Main) {
            // For any launch type other than edit, the request gets only the rule type before the
            // container fills it. For edit, the existing rule is copied into the request first, so
            // fields the container does not touch keep their current values.
            val holder = if (launchType != LAUNCH_TYPE_EDIT) {
                val newHolder = AntiSpamRuleHolder.instance
                newHolder.modifyRequest?.ruleType = rule.type
                newHolder
            } else {
                val newHolder = AntiSpamRuleHolder.instance
                newHolder.applyRuleToRequest(rule)
                newHolder
            }

            delay(500L)

            // The container writes every cell's value into the holder's request here, after the
            // short pause and still on the main thread.
            ruleEditContainer.saveRules(holder)
            return@withContext holder
        }

        Logger.debug(TAG, "save rule: ${holder.modifyRequest}, launch type: $launchType")

        // With no request there is nothing to send. A toast is shown and no activity result is
        // set.
        if (holder.modifyRequest == null) {
            ToastUtil.showToast(WwUtil.getString(ResStrings.rule_request_invalid), Toast.LENGTH_SHORT)
            return
        }

        // Any exception from the view model or from encoding the result is turned into an error
        // toast, using the exception message when it is non-empty and a generic save-failed text
        // otherwise.
        try {

            applyEducationSource(holder)

            val operation = updateRule(holder)
            // If the server response carries no rule, the result falls back to the rule this page
            // was launched with.
            val resultRule = operation.rule ?: rule

            val data = Intent()
            // A missing operation type is sent as id 0.
            data.putExtra(INTENT_OPERATION_TYPE, operation.operationType?.id ?: 0)
            data.putExtra(INTENT_RULE_DATA, MessageNano.toByteArray(resultRule))
            setResult(Activity.RESULT_OK, data)

            // Statistics and the factory hand-off both use the rule that was returned. The page
            // itself is not finished here.
            reportRuleStats(resultRule)

            dispatchRuleSubmit(resultRule)
        } catch (e: Exception) {
            ToastUtil.showError(if (TextUtils.isEmpty(e.message)) WwUtil.getString(ResStrings.rule_save_failed) else e.message)
        }
    }

    /**
     * This applies only when the current corp is in the education industry. There, fromSource is
     * set to 1 for flavorType 1 and to 0 for any other flavor; otherwise the request is left
     * unchanged.
     */
    private fun applyEducationSource(holder: AntiSpamRuleHolder) {
        val request = holder.modifyRequest
        if (request != null) {
            val manager = IEnterpriseMgr.get()
            if (manager.isCurrentCorpEducationIndustry) {
                request.fromSource = if (config.flavorType == 1) {
                    1
                } else {
                    0
                }
            }
        }
    }

    /**
     * Logs one counter for each feature present in the saved rule. flavorType 0 picks the first
     * counter of each pair and any other flavor picks the second. For example, with flavorType 0,
     * a rule with image messages, keywords and the warning-only action logs PIC_EDU, GJC_EDU and
     * JG_EDU, plus any template counters.
     */
    private fun reportRuleStats(rule: CRMAntiSpamRule) {
        // 模版数据上报
        reportTemplateStats()

        val reader = rule.asRuleReader()

        // 触发动作数据上报
        val triggerPair = reader.getActionInfo()
        // The first element is the trigger event id, matched against TriggerActionType at the end.
        // The second element is a flag that alone decides the class-leave counter.
        val triggerEvent = triggerPair.first

        val isLeaveClassRoomRuleON = triggerPair.second
        if (isLeaveClassRoomRuleON) {
            if (config.flavorType == 0) {
                educationLog(ANTI_SPAM_EDUCATION_FSR_HMD_EDU)
            } else {
                educationLog(OPEN_BLACK)
            }
        }

        // The message type ids are collected into a set, so each of the checks below is a simple
        // lookup.
        val msgTypeSet = reader.getMsgTypes().toHashSet()

        // 垃圾信息 - 图片
        val containsImage = msgTypeSet.contains(MessageType.IMAGE.typeId)
        if (containsImage) {
            if (config.flavorType == 0) {
                educationLog(ANTI_SPAM_EDUCATION_FSR_GZ_PIC_EDU)
            } else {
                educationLog(SET_PICTURE)
            }
        }

        // 垃圾信息 - 关键词
        val hasKeyword = reader.getKeyWords().isNotEmpty()
        if (hasKeyword) {
            if (config.flavorType == 0) {
                educationLog(ANTI_SPAM_EDUCATION_FSR_GZ_GJC_EDU)
            } else {
                educationLog(SET_KEYWORD)
            }
        }

        // 垃圾信息 - 网页
        val containsWebUrl = msgTypeSet.contains(MessageType.WEB_URL.typeId)
        if (containsWebUrl) {
            if (config.flavorType == 0) {
                educationLog(ANTI_SPAM_EDUCATION_FSR_GZ_WY_EDU)
                // 白名单数量
                educationLogValue(
                    ANTI_SPAM_EDUCATION_FSR_GZ_WY_BMD_EDU,
                    reader.getWebUrlWhitelist().size
                )
            } else {
                educationLog(SET_WEB)
                // 白名单数量
                educationLogValue(
                    SET_WHITE_WEB,
                    reader.getWebUrlWhitelist().size
                )
            }
        }

        // 垃圾信息 - 小程序
        val containsMiniProgram = msgTypeSet.contains(MessageType.MINI_PROGRAM.typeId)
        if (containsMiniProgram) {
            if (config.flavorType == 0) {
                educationLog(ANTI_SPAM_EDUCATION_FSR_GZ_XCX_EDU)
                // 白名单数量
                educationLogValue(
                    ANTI_SPAM_EDUCATION_FSR_GZ_XCX_BMD_EDU,
                    reader.getMiniProgramWhitelist().size
                )
            } else {
                educationLog(SET_MINIPROGRAM)
                // 白名单数量
                educationLogValue(
                    SET_WHITE_PROGRAM,
                    reader.getMiniProgramWhitelist().size
                )
            }
        }

        // 垃圾信息 - 文件
        val containsFile = msgTypeSet.contains(MessageType.FILE.typeId)
        if (containsFile) {
            if (config.flavorType == 0) {
                educationLog(ANTI_SPAM_EDUCATION_FSR_GZ_WJ_EDU)
            } else {
                educationLog(SET_DOCUMENT)
            }
        }

        // 垃圾信息 - 视频
        val containsVideo = msgTypeSet.contains(MessageType.VIDEO.typeId)
        if (containsVideo) {
            if (config.flavorType == 0) {
                educationLog(ANTI_SPAM_EDUCATION_FSR_GZ_SP_EDU)
            } else {
                educationLog(SET_VIDEO)
            }
        }

        // 垃圾信息 - 名片
        val containsCard = msgTypeSet.contains(MessageType.BUSINESS_CARD.typeId)
        if (containsCard) {
            if (config.flavorType == 0) {
                educationLog(ANTI_SPAM_EDUCATION_FSR_GZ_MP_EDU)
            } else {
                educationLog(SET_CARD)
            }
        }

        // 垃圾信息 - 名称
        val hasExtraKeyword = reader.getExtraKeyWords().isNotEmpty()
        if (hasExtraKeyword) {
            if (config.flavorType == 0) {
                educationLog(ANTI_SPAM_EDUCATION_FSR_GZ_MC_EDU)
            } else {
                educationLog(SET_STUDENTNAME)
            }
        }

        // 垃圾信息 - 长度
        val messageLength = reader.getMsgLen()
        // Only positive limits count; 0 or a negative value means the length check is not
        // reported.
        if (messageLength > 0) {
            if (config.flavorType == 0) {
                educationLog(ANTI_SPAM_EDUCATION_FSR_GZ_CD_EDU)
            } else {
                educationLog(SET_LENGTH)
            }
        }

        // 垃圾信息 - 行数
        val messageLine = reader.getMsgLine()
        if (messageLine > 0) {
            if (config.flavorType == 0) {
                educationLog(ANTI_SPAM_EDUCATION_FSR_GZ_HS_EDU)
            } else {
                educationLog(SET_ROW)
            }
        }

        val frequencyPair = reader.getFrequency()
        val windowSize = frequencyPair.first
        val frequencyLimit = frequencyPair.second

        // 刷屏规则限制了时间窗口或频次
        if (windowSize > 0 || frequencyLimit > 0) {
            if (config.flavorType == 0) {
                educationLog(ANTI_SPAM_EDUCATION_FSR_GZ_LX_EDU)
            } else {
                educationLog(SET_CONTINUE)
            }
        }

        // Trigger ids that map to none of these four types, including unknown ids, log nothing.
        when (TriggerActionType.fromUniqueId(triggerEvent)) {
            TriggerActionType.EXIT_ONLY -> {
                if (config.flavorType == 0) {
                    educationLog(ANTI_SPAM_EDUCATION_FSR_GZ_TR_EDU)
                } else {
                    educationLog(SET_KICK)
                }
            }

            TriggerActionType.EXIT_AND_WARNING -> {
                if (config.flavorType == 0) {
                    educationLog(ANTI_SPAM_EDUCATION_FSR_GZ_TRBJG_EDU)
                } else {
                    educationLog(SET_WARN)
                }
            }

            TriggerActionType.WARNING_ONLY -> {
                if (config.flavorType == 0) {
                    educationLog(ANTI_SPAM_EDUCATION_FSR_GZ_JG_EDU)
                } else {
                    educationLog(SESET_ONLYALERT)
                }
            }

            TriggerActionType.EXIT_AFTER_WARNING_TIMES -> {
                if (config.flavorType == 0) {
                    educationLog(ANTI_SPAM_EDUCATION_FSR_GZ_JG_THREE_EDU)
                } else {
                    educationLog(SET_THREE)
                }
            }

            else -> {
            }
        }
    }

    /**
     * Runs only when the config has flag 1. The generic template counter is logged first; after
     * that, one more counter is logged only if the rule's spam text exactly equals one of the four
     * localized template strings.
     */
    private fun reportTemplateStats() {
        if (!config.hasFlag(1)) {
            return
        }

        educationLog(ANTI_SPAM_EDUCATION_USE_ANY_YUSHE_EDU)

        // This reads the activity's rule field rather than the saved rule passed to
        // reportRuleStats. After a save, that field still holds the rule as it was launched or
        // last refreshed.
        val template = rule.asRuleReader().getSpamText()
        when (template) {
            WwUtil.getString(ResStrings.rule_template_cheat) -> {
                if (config.flavorType == 0) {
                    educationLog(ANTI_SPAM_EDUCATION_US_ZP_YUSHE_EDU)
                } else {
                    // Flavors other than 0 split each template counter by whether the current user
                    // is an enterprise admin.
                    if (CustomerServiceStatus.isEnterpriseAdmin) {
                        educationLog(MASTER_CHEAT_DONE)
                    } else {
                        educationLog(MEMBER_CHEAT_DONE)
                    }
                }
            }

            WwUtil.getString(ResStrings.rule_template_ad) -> {
                if (config.flavorType == 0) {
                    educationLog(ANTI_SPAM_EDUCATION_USE_FGG_YUSHE_EDU)
                } else {
                    if (CustomerServiceStatus.isEnterpriseAdmin) {
                        educationLog(MASTER_AD_DONE)
                    } else {
                        educationLog(MEMBER_AD_DONE)
                    }
                }
            }

            WwUtil.getString(ResStrings.rule_template_flood) -> {
                if (config.flavorType == 0) {
                    educationLog(ANTI_SPAM_EDUCATION_USE_FSP_YUSHE_EDU)
                } else {
                    if (CustomerServiceStatus.isEnterpriseAdmin) {
                        educationLog(MASTER_MANY_DONE)
                    } else {
                        educationLog(MEMBER_MANY_DONE)
                    }
                }
            }

            WwUtil.getString(ResStrings.rule_template_bad_words) -> {
                if (config.flavorType == 0) {
                    educationLog(ANTI_SPAM_TEMPLATE_USE_BWM_YUSHE_EDU)
                } else {
                    if (CustomerServiceStatus.isEnterpriseAdmin) {
                        educationLog(MASTER_BAD_DONE)
                    } else {
                        educationLog(MEMBER_BAD_DONE)
                    }
                }
            }
        }
    }

    /**
     * The request was already checked for null by the caller. In view mode neither branch matches,
     * and the message-less exception makes the caller show the generic save-failed text.
     */
    private suspend fun updateRule(holder: AntiSpamRuleHolder): AntiSpamOperation {
        when (launchType) {
            LAUNCH_TYPE_CREATE -> {
                return viewModel.createRule(holder.modifyRequest!!)
            }

            LAUNCH_TYPE_EDIT -> {
                return viewModel.editRule(holder.modifyRequest!!)
            }
        }

        throw RuntimeException()
    }

    /**
     * The next step after a successful save is left to the flavor's factory, which receives this
     * activity, the launch type and the saved rule.
     */
    private fun dispatchRuleSubmit(rule: CRMAntiSpamRule) {
        getViewProcessorFactory().openRuleEditor(this, launchType, rule)
    }

    /**
     * This deletes the rule as currently held. On success the result carries the operation id,
     * plus the rule only if one was returned, and the page closes. On failure an error toast is
     * shown and the page stays open.
     */
    private suspend fun deleteRuleInternal() {
        try {
            val operation = viewModel.deleteRule(rule)

            val data = Intent()
            data.putExtra(INTENT_OPERATION_TYPE, operation.operationType?.id ?: 0)
            operation.rule?.let {
                data.putExtra(INTENT_RULE_DATA, MessageNano.toByteArray(it))
            }
            setResult(Activity.RESULT_OK, data)
            finish()
        } catch (e: Exception) {
            ToastUtil.showError(if (TextUtils.isEmpty(e.message)) WwUtil.getString(ResStrings.rule_delete_failed) else e.message)
        }
    }

    /**
     * Hides the soft keyboard whenever the page loses focus, including when a child page is
     * opened.
     */
    override fun onPause() {
        WwUtil.hideSoftInput(this)
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The scope is cancelled after the superclass cleanup, so in-flight coroutines stop and
        // their results are never delivered.
        scope.cancel()
    }

    /**
     * Each parser checks its own request code and returns empty or null for results that are not
     * its own. The first parser that matches handles the result, so the order decides which
     * handler runs. Every handled branch marks this page's result OK, so the caller knows
     * something changed.
     */
    private suspend fun handleOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val text = WebInputFragment.parseResult(requestCode, resultCode, data)
        if (!TextUtils.isEmpty(text)) {
            ruleEditContainer.updateWebsiteUrl(text)
            setResult(Activity.RESULT_OK)
            return
        }

        val corpId: String? =
            CorpIDInputFragment.parseResult(requestCode, resultCode, data)
        if (!TextUtils.isEmpty(corpId)) {
            ruleEditContainer.updateForbiddenCorp(corpId!!)
            setResult(Activity.RESULT_OK)
            return
        }

        val miniProgramData = MiniProgramSelectionActivity.parseSelectedMiniProgram(requestCode, resultCode, data)
        if (miniProgramData != null) {
            ruleEditContainer.updateMiniProgram(miniProgramData)
            setResult(Activity.RESULT_OK)
            return
        }

        val groupData = BaseCustomerGroupListFragment.parseResultData(requestCode, resultCode, data)
        if (groupData != null) {
            insertionViewModel.updateRoomData(groupData)
            handleCustomerGroupSelectionChanged()
            setResult(Activity.RESULT_OK)
            return
        }

        // A successful creation page closes this page as well.
        if (RuleCreationSucceedFragment.isSucceeded(requestCode, resultCode, data)) {
            setResult(Activity.RESULT_OK)
            finish()
            return
        }

        val parsedResult = parseRuleResult(requestCode, resultCode, data)

        if (parsedResult != null) {
            // 子情况一：不是删除操作且有规则数据 - 更新规则并刷新界面
            val operationType = parsedResult.operationType
            val operationRule = parsedResult.rule
            // For example, if the edit page returns an edit operation with a rule, that rule
            // replaces the current one, and the processor and container are rebuilt in place.
            if (operationType != null && operationType != OperationType.DELETE && operationRule != null) {
                rule = operationRule
                initProcessor()
                bindContainer()
                setResult(Activity.RESULT_OK)
                return
            }

            // 子情况二：删除操作、无具体操作或无规则数据 - 关闭页面
            setResult(Activity.RESULT_OK)
            finish()
            return
        }

        // This is the final fallback: customer-group insertion results are checked only after
        // every other parser has declined.
        val isInsertionSucceeded = insertionViewModel.isSelectionSucceeded(requestCode, resultCode, data)
        if (!isInsertionSucceeded) {
            // 未选择成功，不做处理
        } else {
            // 有选择数据 - 处理后设置 RESULT_OK（不关闭页面）
            insertionViewModel.handleInsertion(this, ruleKey, data)
            handleCustomerGroupSelectionChanged()
            setResult(Activity.RESULT_OK)
        }
    }

    /**
     * The container's customer-group cell is refreshed from the insertion view model's data for
     * the current ruleKey, and then the push-config statistic is considered.
     */
    private suspend fun handleCustomerGroupSelectionChanged() {
        val data = insertionViewModel.createSerializableData(ruleKey, true)
        ruleEditContainer.updateCustomerGroup(data)

        reportPushConfigGroup(data)
    }

    /**
     * The counter is logged only once, only in the push-message config scene, and only when the
     * group data reports a modification.
     */
    private fun reportPushConfigGroup(data: CustomerGroupListSerializableData) {
        if (marked) {
            return
        }

        if (config.sceneType != RuleDetailViewConfig.SceneType.PUSH_MESSAGE_TO_CONFIG_ENTERPRISE_RULE_SCENE) {
            return
        }

        if (!data.modified) {
            return
        }

        retailLog(ANTI_SPAM_PUSH_MESSAGE_CONFIG_CUSTOMER_GROUP)
        marked = true
    }

    override fun onActionSelected(action: Int) {
        ruleEditContainer.updateTriggerAction(action)
    }

    /**
     * The chosen rule type adds the cell for its related block type to the container.
     */
    override fun onRuleTypeSelected(type: AntiSpamRuleType) {
        ruleEditContainer.addCell(type.relatedBlockTypeId)
    }

    /**
     * Handling is launched on the scope because the handlers suspend. After onDestroy has
     * cancelled the scope, nothing runs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        scope.launch { handleOnActivityResult(requestCode, resultCode, data) }
    }

    /**
     * The callback and processor are assigned before the refresh, so the redrawn cells use both.
     * This runs on first display and again whenever a nested page returns a new rule.
     */
    private fun bindContainer() {
        ruleEditContainer.interaction = interaction
        ruleEditContainer.processor = processor

        ruleEditContainer.notifyDataSetChanged()
    }

    /**
     * The key is recomputed from the current rule on every read, so it follows rule replacements
     * made in handleOnActivityResult.
     */
    val ruleKey: RuleParams
        get() = RuleParams(rule.type, rule.id)

    /**
     * Maps the container's callbacks to this page's actions, taking each callback name as it
     * stands. onHide opens mini program selection, onShow deletes the rule, onRefresh opens web
     * input and onDismiss opens corp ID input; their results come back through onActivityResult.
     */
    private val interaction = object : CustomerGroupListCallback {
        override fun onHide() {
            MiniProgramSelectionActivity.start(this@RuleEditActivity)
        }

        override fun onShow() {
            onDelete()
        }

        // An empty list goes straight to room selection with no preselection. Otherwise, create
        // mode passes the in-memory list, and other modes pass the rule id so the group list page
        // can load the groups itself.
        override fun onGroupListLoaded(list: CustomerGroupListSerializableData) {
            retailLog(ANTI_SPAM_ATTACH_CUSTOMER_GROUP)

            if (list.isEmpty()) {
                insertionViewModel.openRoomSelection(this@RuleEditActivity, emptyList())
                return
            }

            if (launchType == LAUNCH_TYPE_CREATE) {
                BaseCustomerGroupListFragment.launchForCreation(
                    this@RuleEditActivity, rule.type, list
                )
            } else {
                BaseCustomerGroupListFragment.launchForEdition(
                    this@RuleEditActivity,
                    rule.type,
                    rule.id
                )
            }
        }

        // The dialog starts from the given action, and the user's choice comes back through
        // onActionSelected.
        override fun onCountChanged(action: Int) {
            TriggerActionSelectionDialog
                .newInstance(action)
                .show(supportFragmentManager, "TriggerActionSelectionDialog")
        }

        override fun onRefresh() {
            WebInputFragment.start(this@RuleEditActivity)
        }

        override fun onLoadMore() {
            ruleEditContainer.expandAll()
        }

        override fun onEmpty() {
            RuleTypeInsertDialogFragment.createInstance()
                .show(supportFragmentManager, "RuleTypeInsertDialogFragment")
        }

        override fun onItemClick(view: View, content: String) {
            // The menu is attached to the content view's grandparent so it can appear over the
            // whole page, anchored at the tapped view.
            CommonFloatMenuHelper(
                (baseContentView.parent.parent as ViewGroup)
            ).showTextMenu(view, content)
        }

        override fun onDismiss() {
            CorpIDInputFragment.start(this@RuleEditActivity)
        }
    }

    /**
     * The processor depends on all three of launchType, rule and config. It must be rebuilt
     * whenever the rule changes, and before bindContainer.
     */
    private fun initProcessor() {
        processor = getViewProcessorFactory()
            .createViewProcessor(launchType, rule, config)
    }

    /**
     * The factory is looked up again on every call from config.flavorType, so the same flavor
     * drives the title, the processor and the post-save hand-off.
     */
    private fun getViewProcessorFactory(): SpamRuleFactory {
        return unnamed.FlavorRegistry.getFlavorForIndustry(config.flavorType).getFactory()
    }

    // 新建规则时使用内存中的群列表，其余情况从网络获取
    override fun getRepository(): BaseCustomerGroupListRepository {
        // This is read once, when insertionViewModel is first created. The memory repository is a
        // new instance, while the network repository is a shared object reference.
        if (launchType == LAUNCH_TYPE_CREATE) {
            return MemoryCustomerGroupListRepository()
        } else {
            return NetworkCustomerGroupListRepository
        }
    }
}
