/*
 * Shows a tappable row summarizing which customer groups an anti-spam rule targets, and moves that
 * selection between the rule holder and this block. loadRule fills the shared selectedData from
 * the network, updateSelectedList replaces it from a picker result, and saveRule writes it into
 * the modify request. Taps do nothing until attachInteraction has run.
 */
package com.tencent.wework.customerservice.spam.blocks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.tencent.wework.customerservice.spam.blocks.base.BaseContentBlock
import com.tencent.wework.customerservice.spam.group.entity.CustomerGroupListSerializableData
import com.tencent.wework.customerservice.spam.group.repo.NetworkCustomerGroupListRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AntiSpamRuleHolder
import unnamed.CustomerGroupListCallback
import unnamed.Colors
import unnamed.Ids
import unnamed.Layouts
import unnamed.Logger
import unnamed.StringUtil
import unnamed.Strings

class CustomerGroupSelectionBlock : BaseContentBlock {

    private val titleView: TextView
    private val arrowView: View

    /**
     * Single mutable selection owned by this block; it holds both room ids and keywords, and the
     * click handler passes out this same instance.
     */
    private val selectedData = CustomerGroupListSerializableData()
    private val selectedList: List<Long>
        get() = selectedData.roomIdList

    constructor(context: Context) : super(context) {
        // attachToRoot true makes the inflated views children of this block so findViewById can
        // resolve them; each constructor repeats this because both val fields must be set in each.
        LayoutInflater.from(context).inflate(Layouts.customer_group_selection_block, this, true)

        titleView = this.findViewById(Ids.view_title)
        arrowView = this.findViewById(Ids.view_arrow)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(Layouts.customer_group_selection_block, this, true)

        titleView = this.findViewById(Ids.view_title)
        arrowView = this.findViewById(Ids.view_arrow)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(Layouts.customer_group_selection_block, this, true)

        titleView = this.findViewById(Ids.view_title)
        arrowView = this.findViewById(Ids.view_arrow)
    }

    override fun loadRule(data: AntiSpamRuleHolder) {
        // With no rule, nothing is fetched and the current selection stays as it is.
        data.rule?.let { rule ->
            scope.launch {
                val roomIds = try {
                    NetworkCustomerGroupListRepository.fetchRoomIdList(rule.id)
                } catch (e: CancellationException) {
                    // Rethrown so that cancelling scope stops the coroutine instead of being
                    // logged as a failed fetch.
                    throw e
                } catch (e: Exception) {
                    Logger.error(TAG, "fetch room id list failed", e)
                    return@launch
                }

                // Clearing first replaces the ids rather than appending, so loading twice cannot
                // duplicate them.
                selectedData.roomIdList.clear()
                selectedData.roomIdList.addAll(roomIds.toList())
                refreshTitle()
            }
        }
    }

    override fun saveRule(data: AntiSpamRuleHolder) {
        val req = data.modifyRequest
        // Keywords win when both are set; if both are empty, or there is no request, the request
        // is left untouched.
        if (req != null) {
            if (selectedData.keywords.isNotEmpty()) {
                // match groups by name keywords
                req.isInsertRoom = true
                req.paramType = 2
                req.keywords = selectedData.keywords
            } else if (selectedData.roomIdList.isNotEmpty()) {
                // match groups by explicit room ids
                req.isInsertRoom = true
                req.paramType = 1
                req.roomids = selectedData.roomIdList.toLongArray()
            }
        }
    }

    override fun refresh() {
        // Only the data is cleared here; the title keeps its old text until refreshTitle runs
        // again.
        selectedData.roomIdList.clear()
        selectedData.keywords = ""
    }

    override fun attachInteraction(interaction: CustomerGroupListCallback) {
        super.attachInteraction(interaction)

        refreshTitle()

        this.setOnClickListener {
            interaction.onGroupListLoaded(selectedData)
        }
    }

    fun updateSelectedList(raw: CustomerGroupListSerializableData) {
        scope.launch {
            // The copy runs on Dispatchers.Default, and refreshTitle waits for it before running
            // in scope's own context.
            withContext(Dispatchers.Default) {
                selectedData.assignFrom(raw)
            }

            refreshTitle()
        }
    }

    fun refreshTitle() {
        // Only room ids drive the title: three ids give the selected colour and the count string
        // formatted with 3, while none gives the unselected colour and text, even if keywords are
        // set.
        titleView.setTextColor(
            resources.getColor(
                if (selectedList.isEmpty())
                    Colors.unselected_title
                else
                    Colors.selected_title
            )
        )
        titleView.text = if (selectedList.isEmpty())
            StringUtil.getString(Strings.customer_group_unselected)
        else
            StringUtil.formatString(Strings.customer_group_selected_count, selectedList.size)
    }

    companion object {

        private const val TAG = "CustomerGroupSelectionBlock"

    }

}
