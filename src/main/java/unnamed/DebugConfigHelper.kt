/*
 * Builds debug-only list cells and runs debug actions. Condition configs are read as JSON from an
 * app asset and sorted. Each one becomes a grid cell, and a click on it sends the config's action
 * string to handleDebugFunction. Conversation-label tabs are built from the loaded label configs
 * with a default entry put first, and a tab listener maps the selected tab back to its label for
 * the caller's callback. shouldShowConversationLabel limits the label UI to debug versions where a
 * switch or preference is on.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.AssetManager
import android.text.TextUtils
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.wework.common.list.CommonDataListFragment
import com.tencent.wework.common.list.datalist.celldata.GridCellData
import com.tencent.wework.common.list.datalist.celldata.GridCellMemberData
import com.tencent.wework.common.list.datalist.celldata.TabLayoutCellData
import com.tencent.wework.common.list.datalist.data.setCellDataId
import com.tencent.wework.common.list.decoration.GridStrategy
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.utils.getColorRes
import com.tencent.wework.msg.debug.ConversationLabelConfig
import com.tencent.wework.msg.debug.InputConversationLabelViewModel
import com.tencent.wework.msg.utils.DebugConditionConfig
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.Collections

object DebugConfigHelper {

    /**
     * Subclassed so Gson gets the full generic type List<DebugConditionConfig> rather than an
     * erased List.
     */
    class DebugConfigTypeToken : TypeToken<List<DebugConditionConfig>>() {}

    /**
     * Shares the binder's tab list and the label list built by buildConversationLabelTabs, whose
     * positions line up one to one.
     */
    class ConversationLabelTabListener(
        private val binder: TabLayoutBinder,
        private val labels: MutableList<ConversationLabelConfig>,
        private val callback: (ConversationLabelConfig?) -> Unit,
    ) : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // Finds the selected tab's position by matching its tag against the binder's tabs;
            // that position indexes labels because both lists were built in the same order.
            val index = binder.tabs.indexOfFirst { it == tab?.tag }
            // A label whose mId is zero or less is passed to the callback as null.
            val labelConfig = labels[index].takeIf { it.mId > 0 }
            callback(labelConfig)
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }
    }

    class DebugConfigClickListener(
        private val config: DebugConditionConfig,
        private val list: List<GridCellMemberData>,
        private val context: Context,
    ) : View.OnClickListener {
        /**
         * Runs the action string of the config this cell was built for, using the context captured
         * when the grid was built.
         */
        override fun onClick(v: View?) {
            handleDebugFunction(context, config.mAction)
        }
    }

    fun handleDebugFunction(context: Context, function: String) {
        // Matches the action string exactly; any string not listed falls to the else branch and
        // only shows a toast.
        when (function) {
            "InputConversationLabelList" -> {
                // Opens the generic data-list screen driven by InputConversationLabelViewModel.
                CommonDataListFragment.start(
                    context,
                    InputConversationLabelViewModel::class.java
                )
            }
            "JumpExPayMain" -> {
                ToastUtil2.show("跳转对外首款")
            }
            else -> {
                ToastUtil2.show("没有找到该功能")
            }
        }
    }

    fun shouldShowConversationLabel(): Boolean {
        // Always false outside debug versions; in a debug version either the switch or the stored
        // preference, which reads as false when unset, turns it on.
        return AppConfig.isDebugVersion() && (FeatureFlags4.debugSwitch.get() || ConfigFactory.getInstance().getPreferences()
            .getBoolean("key_message_show_label", false))
    }

    fun buildConversationLabelTabs(
        config: ConversationLabelConfig?,
        callback: (ConversationLabelConfig?) -> Unit,
    ): ListItem5? {
        val labels = InputConversationLabelViewModel.loadLabelConfigs().toMutableList()
        // When no label configs load, no tab cell is built and the method returns null.
        if (labels.size > 0) {
            // The default entry takes position 0 and shifts loaded labels up by one: with loaded
            // [A id 5, B id 7] and config id 7, labels become [default, A, B] and index becomes 2.
            labels.add(0, ConversationLabelConfig.createDefault())
            // Stays 0, the default entry, when config is null or matches no id; if several labels
            // share the id, the last match wins.
            var index = 0
            config?.let { labelConfig ->
                labels.forEachIndexed { i, label ->
                    if (labelConfig.mId == label.mId) {
                        index = i
                    }
                }
            }
            // Tab titles follow labels in order, so tab position i stands for labels[i].
            val tabs = arrayListOf<TabItemData>().apply {
                labels.forEachIndexed { i, label ->
                    add(TabItemData(label.mName.toString()))
                }
            }
            val binder = TabLayoutBinder(
                tabs = tabs, selectedPosition = index, tabMode = 0,
                tabBackgroundColor = ColorStateList.valueOf(R.color.common_background.getColorRes())
            )
            // Set after the binder exists because the listener needs the binder to look up tabs.
            binder.onTabSelectedListener = (
                ConversationLabelTabListener(
                    binder,
                    labels,
                    callback
                )
            )
            return TabLayoutCellData(binder).apply {
                setCellDataId("TabLayoutCellData1")
            }
        }
        return null
    }

    fun buildDebugConditionGrid(ctx: Context?): ListItem5? {
        // Falls back to the application context when the caller passes null.
        val context = ctx ?: WwUtil.appContext
        val list = loadDebugConditions(context)
        // An asset that is missing or fails to parse leaves the list empty, which gives no grid
        // and a null result.
        if (list.size > 0) {
            val members = mutableListOf<GridCellMemberData>()
            // Each config becomes one cell with its name in 15sp text, cut to two lines with a
            // trailing ellipsis.
            list.forEach { configItem ->
                val text = TextViewConfig(
                    text = configItem.mName.toString(),
                    textSizeSp = 15,
                    textColor = WwUtil.getColorValue(R.color.common_text_primary),
                    maxLine = 2,
                    ellipsize = TextUtils.TruncateAt.END
                )
                val cell1 = GridCellMemberData(nameData = text, extraValue = 1)
                // Every listener gets the same members list while it is still being filled, so
                // once the loop ends each one refers to all cells.
                cell1.setCellClickListener(
                    DebugConfigClickListener(
                        configItem,
                        members,
                        context
                    )
                )
                members.add(cell1)
            }
            val layoutManager = GridStrategy.BorderedGridStrategy(
                dpToPx(50),
                dpToPx(12),
                dpToPx(12),
                true
            )
            val sectionCell = CellGridSection(
                cellDataList = members,
                strategy = layoutManager,
                itemBackgroundColor = -1,
                backgroundColor = R.color.common_background.getColorRes()
            )
            return GridCellData("GridStrategy.Evenly", sectionCell)
        }
        return null
    }

    fun loadDebugConditions(context: Context): List<DebugConditionConfig> {
        val list = mutableListOf<DebugConditionConfig>()
        // Any failure in reading or parsing is printed and swallowed, so the method returns an
        // empty list instead of throwing.
        try {
            val text = readAssetText(context, "default_debug_config.json")
            val configList =
                Gson().fromJson<List<DebugConditionConfig>>(text, DebugConfigTypeToken().type)
            list.addAll(configList)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Sorting needs DebugConditionConfig to be Comparable; its natural order sets the order of
        // the grid cells.
        Collections.sort(list)
        return list
    }

    fun readAssetText(context: Context, fileName: String): String {
        val sb = java.lang.StringBuilder()
        try {
            val assetManager: AssetManager = context.assets
            // use closes the reader, and with it the asset stream, even when reading throws.
            BufferedReader(InputStreamReader(assetManager.open(fileName))).use { bf ->
                var line: String?
                while (bf.readLine().also { line = it } != null) {
                    // Line terminators are dropped by readLine and not added back, so lines are
                    // joined with nothing between them.
                    sb.append(line)
                }
            }
        } catch (e: Exception) {
            // On failure the text read so far is returned, possibly nothing, and the caller's
            // parse decides what that yields.
            e.printStackTrace()
        }
        return sb.toString()
    }
}
