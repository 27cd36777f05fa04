/*
 * Shows and edits what happens when an anti-spam rule triggers: an action type, an on/off switch
 * and a warning text. The state lives in the block's fields (switchOn, actionType, ruleText). A
 * ViewBinder inflates an edit or read-only layout, copies that state into its views in
 * updateViews, and on save writes the switch and text from the views into the modify request. Each
 * state change pushes the current flavor into the binder and then calls updateViews. Tapping the
 * title sends the current action id through selectionCallback to the attached interaction's
 * onCountChanged.
 */
package com.tencent.wework.customerservice.spam.blocks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.CallSuper
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonSwitchView
import com.tencent.wework.customerservice.spam.StateChangeable
import com.tencent.wework.customerservice.spam.action.TriggerActionType
import com.tencent.wework.customerservice.spam.blocks.base.BaseContentBlock
import com.tencent.wework.customerservice.spam.utils.asRuleBuilder
import com.tencent.wework.customerservice.spam.utils.asRuleReader
import com.tencent.wework.customerservice.spam.utils.updateEditable
import unnamed.AntiSpamRuleHolder
import unnamed.CustomerGroupListCallback
import unnamed.ResIds
import unnamed.ResLayouts
import unnamed.ResStrings
import unnamed.SpamCellHelper

class TriggerActionBlock : BaseContentBlock {

    /**
     * Set in every constructor and replaced in setDisplayMode2. Its views are lateinit, so
     * bindViews must run on a new binder before updateViews.
     */
    private lateinit var binder: ViewBinder

    private var switchOn: Boolean = false
    private var actionType: TriggerActionType = TriggerActionType.WARNING_ONLY

    private var ruleText: String = ""

    /**
     * Null until attachInteraction runs; while it is null, tapping the title does nothing because
     * the click handler uses a safe call.
     */
    var selectionCallback: ((Int) -> Unit)? = null

    constructor(context: Context) : super(context) {
        binder = EditModeBinder(context, this)
        binder.bindViews()
        binder.updateViews()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        binder = EditModeBinder(context, this)
        binder.bindViews()
        binder.updateViews()
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        binder = EditModeBinder(context, this)
        binder.bindViews()
        binder.updateViews()
    }

    /**
     * Delegates to the binder's input check. It is false only when the action type needs text and
     * the field is empty.
     */
    override fun isContentBlock() = binder.checkInputValid()

    override fun containsRule(data: AntiSpamRuleHolder): Boolean {
        // A null rule and a rule without an action both count as absent.
        return data.rule?.action != null
    }

    override fun loadRule(data: AntiSpamRuleHolder) {
        // A holder without a rule returns here and leaves the current state and views untouched.
        val rule = data.rule?.asRuleReader() ?: return
        // The triple is taken apart as action id, switch state and warning text, in that order.
        rule.getActionInfo().also { (action, switchOn, ruleText) ->
            this.switchOn = switchOn
            this.actionType = TriggerActionType.fromUniqueId(action)
            this.ruleText = ruleText
        }
        binder.setFlavorType(flavorType)
        binder.updateViews()
    }

    override fun saveRule(data: AntiSpamRuleHolder) {
        binder.submitData(data)
    }

    override fun refresh() {
        switchOn = false
        ruleText = ""
        actionType = TriggerActionType.WARNING_ONLY
        binder.setFlavorType(flavorType)
        binder.updateViews()
    }

    override fun setDisplayMode2(mode: StateChangeable.DisplayMode) {
        super.setDisplayMode2(mode)
        // EDIT_MODE and DRAFT_MODE share the edit layout. Each call builds a fresh binder with its
        // own lazily inflated root, which bindViews swaps in for the old one.
        binder = when (mode) {
            StateChangeable.DisplayMode.EDIT_MODE, StateChangeable.DisplayMode.DRAFT_MODE -> EditModeBinder(context, this)
            StateChangeable.DisplayMode.VIEW_MODE -> ViewModeBinder(context, this)
        }
        binder.setFlavorType(flavorType)
        binder.bindViews()
        binder.updateViews()
    }

    override fun attachInteraction(interaction: CustomerGroupListCallback) {
        super.attachInteraction(interaction)
        // The lambda captures this interaction, so a later attach replaces the target of title
        // taps.
        selectionCallback = { actionTypeId ->
            interaction.onCountChanged(actionTypeId)
        }
        binder.setFlavorType(flavorType)
        binder.updateViews()
    }

    override fun onFlavorChanged() {
        binder.setFlavorType(flavorType)
        binder.updateViews()
    }

    /**
     * Changes only the type; the switch and text fields are kept as they are.
     */
    fun setActionType(actionTypeId: Int) {
        actionType = TriggerActionType.fromUniqueId(actionTypeId)
        binder.setFlavorType(flavorType)
        binder.updateViews()
    }

    /**
     * Holds the views of one layout and moves data between the block's fields and those views. It
     * reads and writes the block's private state through getContainer().
     */
    abstract class ViewBinder(
        context: Context,
        container: TriggerActionBlock,
        layoutResId: Int,
        flavorType: Int = 0
    ) {
        private val container = container

        lateinit var titleView: TextView
        lateinit var titleContainer: View
        lateinit var switchContainer: View
        lateinit var inputTextContainer: View
        lateinit var arrowView: View
        private lateinit var switchView: CommonSwitchView
        lateinit var inputTextWarning: EditText
        lateinit var subTitleView: TextView
        lateinit var antiSpamRuleWarning: TextView

        private val hostContext = context

        private val hostLayoutId = layoutResId

        private var flavorType: Int = flavorType

        fun getContainer() = container

        fun getHostContext() = hostContext

        fun getLayoutResId() = hostLayoutId

        /**
         * Inflated once, on first access, with attachToRoot false, so bindViews has to add it to
         * the container itself.
         */
        private val rootLazy by lazy {
            LayoutInflater.from(getHostContext()).inflate(getLayoutResId(), container, false)
        }

        fun getRootView() = rootLazy

        @CallSuper
        open fun bindViews() {
            // Removing all children first drops any root added by a previous binder, so only one
            // layout is shown at a time.
            container.removeAllViews()
            container.addView(getRootView())
            titleView = getRootView().findViewById(ResIds.view_title)
            arrowView = getRootView().findViewById(ResIds.view_arrow)
            switchView = getRootView().findViewById(ResIds.view_switch_black_list)
            inputTextWarning = getRootView().findViewById(ResIds.view_text_input_warning)
            titleContainer = getRootView().findViewById(ResIds.container_title)
            switchContainer = getRootView().findViewById(ResIds.container_switch)
            inputTextContainer = getRootView().findViewById(ResIds.container_input_text)
            subTitleView = getRootView().findViewById(ResIds.view_sub_title)
            antiSpamRuleWarning = getRootView().findViewById(ResIds.antiSpamRuleWarning)
        }

        @CallSuper
        open fun updateViews() {
            // Visibility bits of the action type: 1 title, 2 switch, 4 input text.
            titleContainer.visibility = if (getContainer().actionType.visibility and 1 != 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
            switchContainer.visibility = if (getContainer().actionType.visibility and 2 != 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
            inputTextContainer.visibility = if (getContainer().actionType.visibility and 4 != 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // In view mode, an off switch hides the switch row even when the action type's bits
            // would show it.
            if (!getContainer().switchOn && getContainer().getCurrentDisplayMode() == StateChangeable.DisplayMode.VIEW_MODE) {
                switchContainer.visibility = View.GONE
            }
            titleView.setText(SpamCellHelper.getActionText(getContainer().actionType, flavorType))
            subTitleView.setText(SpamCellHelper.getCellTitle(flavorType))
            antiSpamRuleWarning.setText(SpamCellHelper.getCellTip(flavorType))
            inputTextWarning.hint = SpamCellHelper.getCellSubtitle(flavorType)
            if (getContainer().getCurrentDisplayMode() == StateChangeable.DisplayMode.VIEW_MODE) {
                titleContainer.setOnClickListener(null)
                arrowView.visibility = View.GONE
            } else {
                arrowView.visibility = View.VISIBLE
                titleContainer.setOnClickListener {
                    getContainer().selectionCallback?.invoke(getContainer().actionType.uniqueId)
                }
            }
            switchView.setChecked(getContainer().switchOn, false)
            if (getContainer().getCurrentDisplayMode() == StateChangeable.DisplayMode.VIEW_MODE) {
                switchView.visibility = View.GONE
                switchView.setOnClickListener(null)
            } else {
                switchView.visibility = View.VISIBLE
                switchView.setOnClickListener {
                    // Only the view is toggled; switchOn stays as loaded until the rule is saved.
                    // A later updateViews resets the switch and the text from the fields, which
                    // replaces edits not yet saved.
                    switchView.setChecked(!switchView.isChecked(), true)
                }
            }
            inputTextWarning.updateEditable(getContainer().getCurrentDisplayMode() != StateChangeable.DisplayMode.VIEW_MODE)
            inputTextWarning.setText(getContainer().ruleText)
        }

        /**
         * Checks the EditText's current contents, not ruleText, so text typed since the last
         * updateViews counts.
         */
        fun checkInputValid(): Boolean {
            return if (getContainer().actionType.textInputRequired()) {
                inputTextWarning.text.toString().isNotEmpty()
            } else {
                true
            }
        }

        fun setFlavorType(flavorType: Int) {
            this.flavorType = flavorType
        }

        fun submitData(data: AntiSpamRuleHolder) {
            // Nothing is written when the holder has no modify request. The action id comes from
            // the field, while the switch state and text are read from the views.
            data.modifyRequest?.asRuleBuilder()?.setAction(getContainer().actionType.uniqueId, switchView.isChecked(), inputTextWarning.text.toString())
        }
    }

    /**
     * Adds nothing beyond choosing the editable layout.
     */
    class EditModeBinder(
        context: Context,
        container: TriggerActionBlock
    ) : ViewBinder(context, container, ResLayouts.trigger_action_block_edit)

    /**
     * Read-only variant that also fills a title line with ruleText inserted into a format string.
     */
    class ViewModeBinder(
        context: Context,
        container: TriggerActionBlock
    ) : ViewBinder(context, container, ResLayouts.trigger_action_block_read_only) {
        private lateinit var warningText: TextView
        /**
         * The base bindViews must run first, because it places the root view that warningText is
         * looked up in.
         */
        override fun bindViews() {
            super.bindViews()
            warningText = getRootView().findViewById(ResIds.content_read_only_title)
        }

        override fun updateViews() {
            super.updateViews()
            warningText.setText(WwUtil.getFormattedString(ResStrings.trigger_action_warning_format, getContainer().ruleText))
        }
    }

    /**
     * Gives the nested binders the current display mode.
     */
    private fun getCurrentDisplayMode() = getDisplayMode2()
}
