/*
 * Lists selectable languages and reports the user's choice to the view model. Each row's stable id
 * is its position, and that id is also the selection key, so keys, ids and positions are
 * interchangeable here. updateList fills the adapter and selects the row marked checked. The
 * tracker observer, added when a view model attaches, sends the item for a newly selected key and
 * resends the remembered item if the selection becomes empty. Other view-model properties switch
 * the locale and route to the startup page, or report the real system language.
 */
package com.tencent.wemeet.module.settings.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.LocaleManager
import com.tencent.wemeet.sdk.base.widget.list.BindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.wmp.Constant
import unnamed.ItemDetailsSource
import unnamed.ItemSelectionTracker
import unnamed.KeyStorageStrategy
import unnamed.SelectionPredicateFactory
import unnamed.SettingsLayoutIds
import unnamed.TextOnlyLayoutBinding
import unnamed.navigateSettingsPage

@WemeetModule(name = "settings")
class LanguageSelectRecyclerView(context: Context, attr: AttributeSet?) : RecyclerView(context, attr), MVVMView<StatefulViewModel> {

    /**
     * Ids equal positions, which LanguageItemKeyProvider and the observer rely on to turn a key
     * back into an item index.
     */
    private inner class LanguageAdapter<T>(
        viewHolderCreator: (view: View) -> BindableViewHolder<T>,
        layoutId: Int
    ) : BindableAdapter<T>(viewHolderCreator, layoutId) {
        init {
            setHasStableIds(true)
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }
    }

    private inner class LanguageViewHolder(itemView: View) : BindableViewHolder<Variant.Map>(itemView) {
        private val binding = TextOnlyLayoutBinding.bind(itemView)

        /**
         * Nothing is bound until the tracker holds a selection; updateList selects a row whenever
         * the list is non-empty.
         */
        override fun onBind(pos: Int, item: Variant.Map) {
            if (!languageTracker.hasSelection()) {
                return
            }
            val isSelected = languageTracker.isSelected(pos.toLong())
            val title = getItemTitle(item)
            binding.textView.isSelected = isSelected
            binding.textView.text = title
        }

        /**
         * Builds a fresh details object on each read, keyed by the item id, which equals the row's
         * position.
         */
        val itemDetails: ItemDetailsSource.Details<Long>
            get() = object : ItemDetailsSource.Details<Long>() {
                override fun getPosition(): Int = adapterPosition
                override fun getSelectionKey(): Long = itemId
            }
    }

    private inner class LanguageItemKeyProvider(scope: Int, recyclerView: RecyclerView) :
        ItemKeyProvider<Long>(scope) {
        private val recyclerView: RecyclerView = recyclerView
        override fun getKey(position: Int): Long? {
            return recyclerView.adapter?.getItemId(position)
        }

        /**
         * Resolves only keys whose view holder RecyclerView can currently find; any other key
         * gives NO_POSITION.
         */
        override fun getPosition(key: Long): Int {
            return getPositionForItemId(key)
        }

        fun getPositionForItemId(itemId: Long): Int {
            val holder = recyclerView.findViewHolderForItemId(itemId)
            return holder?.layoutPosition ?: RecyclerView.NO_POSITION
        }
    }

    private inner class LanguageItemDetailsLookup(rv: RecyclerView) : ItemDetailsSource<Long>() {
        private var recyclerView: RecyclerView = rv
        override fun getItemDetails(event: MotionEvent): ItemDetailsSource.Details<Long>? {
            val view = recyclerView.findChildViewUnder(event.x, event.y)
            if (view != null) {
                // The cast holds because the adapter creates only LanguageViewHolder rows.
                return (recyclerView.getChildViewHolder(view) as LanguageViewHolder).itemDetails
            }
            return null
        }
    }

    override val viewModelType: Int
        get() = 116572183
    /**
     * Index of the last item marked checked in updateList; it keeps its previous value, initially
     * 0, when no item is checked.
     */
    private var selectedPosition: Int = 0
    private val languageAdapter: LanguageAdapter<Variant.Map>
    private val languageTracker: ItemSelectionTracker<Long>

    init {
        languageAdapter =
            LanguageAdapter({ view -> LanguageViewHolder(view) }, SettingsLayoutIds.textOnlyLayout)
        adapter = languageAdapter
        layoutManager = LinearLayoutManager(context)
        // Keys are Longs held with the long storage strategy; the key provider and details lookup
        // above translate between keys, positions and touches.
        val builder = ItemSelectionTracker.Builder<Long>("LanguageTracker",
            this,
            LanguageItemKeyProvider(1, this),
            LanguageItemDetailsLookup(this),
            KeyStorageStrategy.longStorage())
        builder.setSelectionPredicate(SelectionPredicateFactory.selectSingleAnything())
        languageTracker = builder.build()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    @VMProperty(name = 386376)
    fun onGetLanguageList(data: Variant.List) {
        updateList(data)
    }

    @VMProperty(name = 154040555)
    fun onKillProcess(data: Variant.Map) {
        // Switches the app locale first, then opens the startup route with the no-history flag.
        val language = data.getString("language")
        val selectSystemLanguage = data.getBoolean("select_system_language")
        LocaleManager.switchLanguage(context, language, selectSystemLanguage)
        (getActivity(this) as Context).navigateSettingsPage(
            "wemeet://page/startup",
            flags = Constant.RouterActionFlag.kRouterActionFlagNoHistory.flag
        )
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        languageTracker.addObserver(object : ItemSelectionTracker.Observer<Long>() {

            // The key is used directly as an adapter index, since keys are positions.
            override fun onItemStateChanged(key: Long, selected: Boolean) {
                super.onItemStateChanged(key, selected)
                if (selected) {
                    // 选择列表中的语言
                    getViewModel(this@LanguageSelectRecyclerView).handle(
                        984885,
                        languageAdapter.getItem(key.toInt())
                    )
                }
            }

            override fun onSelectionChanged() {
                super.onSelectionChanged()
                // When the selection is cleared, sends the remembered item again so the view model
                // stays in step.
                if (!languageTracker.hasSelection()) {
                    // 没有选中项时，手动选中当前语言
                    getViewModel(this@LanguageSelectRecyclerView).handle(
                        984885,
                        languageAdapter.getItem(selectedPosition)
                    )
                }
            }
        })
    }

    @VMProperty(name = 522365)
    fun selectedSystemLanguage() {
        // Replies with the language that LocaleManager reports as the real system language, under
        // the "language" key.
        val msg = Variant.newMap()
        val real = LocaleManager.queryRealSystemLanguage()
        msg.set("language", real)
        getViewModel(this@LanguageSelectRecyclerView).handle(
            1029299,
            msg
        )
    }

    fun updateList(data: Variant.List) {
        val items = mutableListOf<Variant.Map>()
        // Each map is copied so the adapter holds its own entries, and if several are checked the
        // last index wins. With [A, B checked, C], selectedPosition becomes 1 and key 1 is
        // selected.
        data.forEachIndexed { index, variant ->
            items.add(variant.asMap().copy())
            if (isItemChecked(variant.asMap())) {
                selectedPosition = index
            }
        }
        languageAdapter.notifyDataSetChanged(items)
        // An empty list leaves the selection untouched, since there is no row to select.
        if (languageAdapter.itemCount > 0) {
            languageTracker.select(selectedPosition.toLong())
        }
    }

    /**
     * A missing "title" yields an empty string.
     */
    fun getItemTitle(data: Variant.Map): String {
        return if (data.has("title")) {
            data.getString("title")
        } else {
            ""
        }
    }

    /**
     * A missing "checked" counts as not checked.
     */
    fun isItemChecked(data: Variant.Map): Boolean {
        return if (data.has("checked")) {
            data.getBoolean("checked")
        } else {
            false
        }
    }
}
