/*
 * Groups list items under A–Z and "#" headers and keeps a side index bar in step with the list's
 * RecyclerView. initAzBar first moves the RecyclerView into a tagged RelativeLayout. After the
 * view model's lifecycle callback it fills the character-to-header map and inflates the bar into
 * that wrapper. transformAzList builds an index tree from the header of each item's first key
 * character, stores it per tab, and on the main thread hands it to the existing ScrollHelper or
 * creates one bound to the RecyclerView and bar. It returns the tree flattened into header cells
 * and items, and later rebuilds read the shared offset, order flag and visibility flag.
 */
package com.tencent.wework.common.list.az

import android.graphics.Rect
import android.text.TextUtils
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.c
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.tencent.tccsync.PinYinMatch
import com.tencent.wework.common.list.datalist.CommonDataListViewModel
import com.tencent.wework.common.list.datalist.celldata.TextCellData
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.utils.getColorRes
import com.tencent.wework.common.views.SuperRecyclerView
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AzBarSpecialIndexParam
import unnamed.ColorIds
import unnamed.IdRes2
import unnamed.IndexUtil
import unnamed.LayoutIds5
import unnamed.ListItem5
import unnamed.ListMapper
import unnamed.Logger3
import unnamed.ScrollHelper
import unnamed.StringUtils3
import unnamed.TextViewConfig
import unnamed.setNoDivider

class AzBarHelper {

    private val tag = "AzBarHelper"

    /**
     * 索引右侧栏
     */
    private var indexerController: ScrollHelper? = null
    /**
     * Set once by attachAzBar and null until the RecyclerView's parent is the tagged wrapper, so
     * both rebuild paths retry the attach while it stays null.
     */
    private var indexerBar: AZIndexerBarDefault? = null

    /**
     * Held weakly so the helper does not keep the list alive; once cleared, ScrollHelper is handed
     * a null RecyclerView.
     */
    private var recyclerRef: WeakReference<RecyclerView?>? = null

    /**
     * Only read when transformAzList passes it to IndexUtil.buildIndex, so changing it has no
     * effect until the next rebuild.
     */
    private var hasAzOrder: Boolean = false
    /**
     * Passed to buildIndex on each rebuild; setAzBarOffset also pushes it into the tree already
     * stored for one tab.
     */
    private var azBarOffset: Int = 0
    /**
     * Last built index tree for each tab id, read by setAzBarOffset and refreshAzListBar; negative
     * tab ids are never stored.
     */
    private val azListByTab = HashMap<Int, IndexUtil.Node2<ListItem5>>()

    /**
     * Starts true, so the bar shows as soon as a ScrollHelper exists; set and read on the main
     * thread by the visibility paths.
     */
    private val showFlag = AtomicBoolean(true)

    /**
     * SparseArray 对象用来保存首字符及对应的头字符。
     */
    private val headerMap = SparseArray<String>()

    /**
     * 通过 首字拼音 来匹配导航栏的头字符。
     *
     * @param letter 首字的拼音
     *
     * @return 返回该拼音对应的头字符
     */
    private fun matchHeaderIndex(letter: String?, defaultIndex: String): String {
        // Only the first character of the pinyin is looked up, e.g. "zhang" gives code of 'z',
        // which maps to "Z"; null, empty or unmapped characters fall back to defaultIndex.
        var headerLetter = defaultIndex
        if (!letter.isNullOrEmpty()) {
            headerMap[letter[0].code]?.let {
                headerLetter = it
            }
        }
        return headerLetter
    }

    /**
     * 字母索引右侧栏下降距离
     */
    fun setAzBarOffset(offset: Int, tabId: Int = 0) {
        // Only the tree stored under tabId receives the new offset now; trees of other tabs keep
        // their old offset until rebuilt.
        Logger3.info(tag, "setAzBarOffset", offset)
        this.azBarOffset = offset
        azListByTab[tabId]?.setOffset(azBarOffset)
    }

    /**
     * 设置是否显示索引栏
     */
    fun setAzBarVisibility(viewModel: CommonDataListViewModel?, isShow: Boolean) {
        Logger3.info(tag, "setAzBarVisibility", isShow)

        // Runs on the main thread because it touches views; with a null viewModel nothing happens,
        // not even the flag update. Without a ScrollHelper the bar is hidden whatever isShow is.
        viewModel?.viewModelScope?.launch(Dispatchers.Main) {
            showFlag.set(isShow)
            indexerController?.let {
                it.refresh()
                indexerBar?.visibility = if (isShow) View.VISIBLE else View.GONE
            } ?: run {
                indexerBar?.visibility = View.GONE
            }
        }
    }

    /**
     * 是否有按字母顺序排序
     */
    fun setHasAzOrder(hasAzOrder: Boolean) {
        Logger3.info(tag, "setHasAzOrder", hasAzOrder)
        this.hasAzOrder = hasAzOrder
    }

    fun initAzBar(
        viewModel: CommonDataListViewModel?,
        supportWaterMask: Boolean? = false,
    ) {
        // The try covers only the launch call; code inside the coroutine runs later, outside this
        // block.
        try {
            viewModel?.let {
                it.viewModelScope.launch {
                    // The block returns the receiver's parent after rewrapping it, or null when
                    // the parent is missing or not a ViewGroup.
                    it.fragmentStyle.wrapRecycler {
                        Logger3.info(this@AzBarHelper.tag, "wrapAction start")
                        this.parent?.let { root ->
                            if (root is ViewGroup) {
                                // If no child is a RecyclerView, index 0 stays selected, child 0
                                // is removed and an empty wrapper takes its place.
                                var recyclerIndex = 0
                                var oldRecyclerView: RecyclerView? = null
                                for (index in 0 until root.childCount) {
                                    if (root.getChildAt(index) !is RecyclerView) {
                                        continue
                                    }
                                    recyclerIndex = index
                                    val temp = root.getChildAt(index)
                                    if (temp is RecyclerView) {
                                        oldRecyclerView = temp
                                    }
                                    break
                                }
                                // 重新创建
                                root.removeViewAt(recyclerIndex)

                                // The RecyclerView was detached from root above so it can be added
                                // to this layout, since a view that still has a parent cannot be
                                // added again. The tag is what attachAzBar checks before inflating
                                // the bar.
                                val newRelativeLayout = RelativeLayout(this.context)
                                newRelativeLayout.tag = IdRes2.azBarWrapper

                                // Zero height with weight 1 lets the wrapper fill the height left
                                // over, which only applies when root is a LinearLayout.
                                val relativeParams = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    0.dpToPx()
                                )
                                relativeParams.weight = 1f
                                newRelativeLayout.layoutParams = relativeParams

                                oldRecyclerView?.let {
                                    // In this branch the old RecyclerView is not re-added; a
                                    // SuperRecyclerView with the same id takes its place, so
                                    // lookups by that id find the new view.
                                    if (supportWaterMask == true) {
                                        val waterContainer = SuperRecyclerView(this.context)
                                        waterContainer.id = it.id
                                        waterContainer.layoutParams = it.layoutParams
                                        newRelativeLayout.addView(waterContainer, RelativeLayout.LayoutParams(
                                            RelativeLayout.LayoutParams.MATCH_PARENT,
                                            RelativeLayout.LayoutParams.MATCH_PARENT
                                        ))
                                    } else {
                                        newRelativeLayout.addView(it, RelativeLayout.LayoutParams(
                                            RelativeLayout.LayoutParams.MATCH_PARENT,
                                            RelativeLayout.LayoutParams.MATCH_PARENT
                                        ))
                                    }
                                }
                                // Inserted at the old index so sibling order in root is kept.
                                root.addView(newRelativeLayout, recyclerIndex)
                                return@wrapRecycler root
                            }
                        }
                        return@wrapRecycler null
                    }
                    // Header map and bar are set up only after wrapping, because attachAzBar needs
                    // the tagged wrapper as the RecyclerView's parent.
                    viewModel.viewLifecycleOwner.c {
                        Logger3.info(tag, "initAzBarView")
                        fillHeaderMap()
                        attachAzBar(viewModel)
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 重置字母表头
     */
    private fun fillHeaderMap() {
        // 'A' and 'a' both map to "A", and '#' and '0'–'9' map to "#". This overwrites a custom
        // number index, but the next transformAzList restores it because headerMap['0'] no longer
        // matches.
        val pinyinList = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
        val numberList = "#0123456789"
        for (header in pinyinList.indices) {
            val c = pinyinList[header]
            // 大写
            headerMap.put(c.code, c.toString())
            // 小写
            headerMap.put(c.lowercaseChar().code, c.toString())
        }
        for (header in numberList.indices) {
            headerMap.put(numberList[header].code, "#")
        }
    }

    private fun attachAzBar(viewModel: CommonDataListViewModel) {
        // Null when the fragment or its view is missing, which leaves the bar unattached.
        val view = viewModel.fragmentStyle.fragment?.view?.findViewById<RecyclerView?>(IdRes2.recyclerView)
        recyclerRef = WeakReference(view)

        // Attaches at most once; later calls do nothing while indexerBar is set.
        if (indexerBar == null) {
            recyclerRef?.get()?.let { recyclerView ->
                recyclerView.parent?.let { root ->
                    if (root is RelativeLayout) {
                        // Leaves silently when the parent is not the wrapper made by initAzBar, so
                        // indexerBar stays null.
                        if (root.tag != IdRes2.azBarWrapper) {
                            return
                        }
                        // Inflated without attaching so root's own addView adds it last, drawing
                        // it above the list.
                        LayoutInflater.from(root.context).inflate(LayoutIds5.a_z_indexer_bar_layout, root, false).let { addView ->
                            root.addView(addView)
                            // Found by id under root and started with no sections; its real
                            // visibility is set at the next refresh.
                            indexerBar = root.findViewById<AZIndexerBarDefault>(IdRes2.indexerBar)
                            indexerBar?.let {
                                it.setSections(arrayOf())
                                it.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Same steps as the coroutine in transformAzList, but uses the tree already stored for
     * tabIndex and runs on the caller's thread.
     */
    private fun refreshAzListBar(viewModel: CommonDataListViewModel, tabIndex: Int) {
        if (indexerBar == null) {
            // 索引栏为空时重新 attach
            Logger3.info(tag, "transformAZListData azBar is null")
            attachAzBar(viewModel)
        }
        indexerBar?.let { presenter ->
            azListByTab[tabIndex]?.let { azList ->
                var needReset = false
                // 排序完毕开始入列表数据
                if (indexerController != null) {
                    // If getHelper returns null, needReset stays false and the controller is
                    // dropped, so the next call creates a new one.
                    indexerController?.getHelper()?.let {
                        it.setData(azList)
                        needReset = true
                    }
                } else {
                    indexerController = ScrollHelper.create(azList).apply {
                        withRecyclerView(recyclerRef?.get())
                        withPresenter(presenter)
                    }
                    needReset = true
                }
                if (!needReset) {
                    indexerController = null
                }
            } ?: run {
                // A tab with no stored tree clears the controller, which hides the bar below.
                indexerController = null
            }
        }

        // The bar is visible only when a controller exists and showFlag is true.
        indexerController?.let {
            it.refresh()
            indexerBar?.visibility = if (showFlag.get()) View.VISIBLE else View.GONE
        } ?: run {
            indexerBar?.visibility = View.GONE
        }
    }

    /**
     * 重排整个数据源。
     *
     * @param testList 须排序的数据源
     */
    fun transformAzList(
        viewModel: CommonDataListViewModel?,
        testList: List<ListItem5>?,
        tabId: Int = 0,
        azBarSpecialIndexParamList: List<AzBarSpecialIndexParam> = emptyList(),
        customGroupCellData: (String) -> ListItem5? = {
            createIndexCell(it)
        },
        customerNumberIndexChar: () -> String? = {
            "#"
        },
        returnOrderAzNameRule: (ListItem5) -> (String),
    ) : List<ListItem5> {
        // Filled only at the last step, so an exception anywhere earlier returns an empty list.
        val result = arrayListOf<ListItem5>()
        try {
            // Each call of customerNumberIndexChar is used as it comes; a null result falls back
            // to "#".
            val normalNumberIndex = customerNumberIndexChar()
            // 数字表头与当前数字索引字符不一致时，重置数字 0-9 的表头
            if (headerMap['0'.code] != (normalNumberIndex ?: "#")) {
                Logger3.info(tag, "transformAZListData->reset headerMap", customerNumberIndexChar())
                // 填充字母表
                val numberList = "#0123456789"
                // With the custom char "*", '#' and '0'–'9' map to "*". The check also runs on the
                // first call, when '0' has no entry yet.
                for (header in numberList.indices) {
                    headerMap.put(numberList[header].code, customerNumberIndexChar() ?: "#")
                }
            }

            // Returns a tree that may be null; the order flag, special params, offset and number
            // char are used only by this call.
            val azList = IndexUtil.buildIndex(
                testList,
                object : IndexUtil.Grouper<ListItem5>(if (testList.isNullOrEmpty()) 1 else testList.size) {
                    override fun keyOf(item: ListItem5): String {
                        return returnOrderAzNameRule(item)
                    }

                    override fun indexOf(item: ListItem5?): String {
                        return try {
                            // Only the first character of the key decides the group, e.g. "张三"
                            // gives "张", whose pinyin "zhang" gives "Z". An empty key makes
                            // substring throw and lands in the catch.
                            val key = keyOf(item!!).substring(startIndex = 0, endIndex = 1)
                            if (TextUtils.isEmpty(key)) {
                                return customerNumberIndexChar() ?: "#"
                            }
                            // Results are cached by first character, so the pinyin lookup runs
                            // once for each distinct character in one build.
                            cache[key]?.let {
                                return it
                            }
                            val letter = PinYinMatch.getPinyin(key)
                            val defaultIndex = customerNumberIndexChar() ?: "#"
                            val index = matchHeaderIndex(letter, defaultIndex)
                            cache[key] = index
                            index
                        } catch (e: Throwable) {
                            // Any Throwable, including a null item or a failing keyOf, puts the
                            // item under the number index.
                            customerNumberIndexChar() ?: "#"
                        }
                    }
                },
                hasAzOrder,
                azBarSpecialIndexParamList,
                azBarOffset,
                customerNumberIndexChar()
            )

            // A negative tabId still builds and returns the list, but the tree is not kept for
            // setAzBarOffset or refreshAzListBar.
            if (tabId >= 0) {
                // 保存 AZ list
                azListByTab[tabId] = azList
            }

            if (viewModel != null) {
                // 重构索引栏 view
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    // Dispatched to the main thread and not awaited, so the bar may update after
                    // this method has returned its list.
                    azList?.let { azNode2 ->
                        if (indexerBar == null) {
                            // 索引栏为空时重新 attach
                            Logger3.info(tag, "transformAZListData azBar is null")
                            attachAzBar(viewModel)
                        }
                        // 索引栏仍为空时返回 null，由下面的 run 清空 indexerController
                        indexerBar?.let { presenter ->
                            var needReset = false
                            // 排序完毕开始入列表数据
                            if (indexerController != null) {
                                // As in refreshAzListBar, a null helper leaves needReset false and
                                // discards the controller.
                                indexerController?.getHelper()?.let { ds ->
                                    ds.setData(azNode2)
                                    needReset = true
                                }
                            } else {
                                indexerController = ScrollHelper.create(azNode2).apply {
                                    withRecyclerView(recyclerRef?.get())
                                    withPresenter(presenter)
                                }
                                needReset = true
                            }
                            if (!needReset) {
                                // 如果没有初始化好
                                indexerController = null
                            }
                        }
                    } ?: run {
                        indexerController = null
                    }

                    // Same rule as the other path: visible only with a controller and showFlag
                    // set.
                    indexerController?.let {
                        it.refresh()
                        indexerBar?.visibility = if (showFlag.get()) View.VISIBLE else View.GONE
                    } ?: run {
                        indexerBar?.visibility = View.GONE
                    }
                }
            }

            azList?.let {
                // Walks the tree with SpecialIndexCallback, turning group nodes into header cells
                // and passing leaves through; a null tree leaves the result empty.
                ListMapper.mapCellData(azList, SpecialIndexCallback(azBarSpecialIndexParamList, customGroupCellData))
            }.run {
                this?.let {
                    result.addAll(it)
                }
            }
        } catch (e: Exception) {
            return result
        }
        return result
    }

    /**
     * Default header cell with 12sp text and padding 16dp left, 6dp top and 5dp bottom, drawn
     * without a divider.
     */
    fun createIndexCell(index: String): ListItem5? {
        val txt = index

        return TextCellData(
            TextViewConfig(
                text = txt,
                textSizeSp = 12,
                textColor = getColorRes(ColorIds.indexCellTextColor),
                gravity = Gravity.START or Gravity.CENTER_VERTICAL,
                background = WwUtil.getDrawable(ColorIds.indexCellBackground),
                padding = Rect(
                    16.dpToPx(),
                    6.dpToPx(),
                    0,
                    5.dpToPx(),
                )
            )
        ).also { it.setNoDivider() }
    }

    /**
     * The first param whose indexIcon equals the group index replaces the header text with its
     * indexText, e.g. icon "★" with text "Starred" gives a "Starred" cell. A blank indexText gives
     * null instead of a cell, and other groups use the index itself.
     */
    class SpecialIndexCallback(private val azBarSpecialIndexParamList: List<AzBarSpecialIndexParam>,
                               private val customGroupCellData: (String) -> ListItem5?): IndexUtil.Visitor<ListItem5, ListItem5>  {
        override fun visitNode(list: IndexUtil.Node2<ListItem5>, index: String, i: Int): ListItem5? {
            for (param in azBarSpecialIndexParamList) {
                param.indexIcon?.let {
                    if (it == index) {
                        if (StringUtils3.isBlankString(param.indexText)) {
                            return null
                        } else {
                            return customGroupCellData(param.indexText ?: "")
                        }
                    }
                }
            }

            return customGroupCellData(index)
        }

        override fun visitLeaf(list: IndexUtil.Node2<ListItem5>, index: String, i: Int, item: ListItem5): ListItem5? {
            // Leaf items come back unchanged, keeping their order inside each group.
            return item
        }
    }

    /**
     * 右侧索引栏排序方位
     */
    enum class Direction(val data: Int) {
        TOP(0),
        BOTTOM(1),
    }
}
