/*
 * Builds a contact search-and-pick screen on a LinearLayout. Child views are bound in
 * onFinishInflate, and each trimmed edit of the search box goes to the view model. When the view
 * model pushes property updates, the results, tips and action sheet are redrawn. Non-empty text
 * sends handle code 1 with a query map; empty text sends code 4 and clears the list locally, row
 * taps send code 2 with the row index, and action-sheet buttons send code 3 with the button index.
 * A completion property posts SelectContactsEvent and finishes the host activity.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.LinearLayout
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHolder
import com.tencent.wemeet.sdk.databinding.WmActivitySearchContactsBinding
import com.tencent.wemeet.sdk.event.SelectContactsEvent
import com.tencent.wemeet.sdk.meeting.inmeeting.view.SearchContactsListView
import org.greenrobot.eventbus.EventBus
import unnamed.KeyboardUtil

@WemeetModule(name = "app")
class PSTNSearchContactsView: LinearLayout, MVVMView<StatefulViewModel>, SearchContactsListView.OnSelectItemListener {
    override val viewModelType: Int get() = 73

    /**
     * Assigned only in onFinishInflate; every method reads it, so calling one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: WmActivitySearchContactsBinding
    /**
     * Cleared and refilled on each list update, so it holds only the latest result set handed to
     * the list view.
     */
    private val mContactsList = ArrayList<Variant.Map>()

    constructor(context: Context?): super(context)
    constructor(context: Context?, attrs: AttributeSet?): super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    public override fun onFinishInflate() {
        super.onFinishInflate()
        // bind needs the children already inflated, which is why this runs here and not in the
        // constructors.
        binding = WmActivitySearchContactsBinding.bind(this)
        initView()
    }

    fun initView() {
        binding.searchContactsActivityHeaderView.run {
            setDefaultAction(activity)
            setMiddleText(R.string.wm_search_contacts_title)
        }
        binding.etSearchContactsSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Trimming makes whitespace-only input such as "  " count as empty, so it takes
                // the clearing branch rather than querying.
                val searchText = s.toString().trim()
                onSearchContactsTextChanged(searchText)
            }
        })
        binding.lvSearchContactsListView.setOnSelectItemListener(this)
        // Returning false leaves the touch unconsumed, so the list still scrolls and takes taps
        // after the keyboard hides.
        binding.lvSearchContactsListView.setOnTouchListener { _, _ ->
            KeyboardUtil.hideSoftInput(this)
            false
        }
        binding.etSearchContactsSearch.requestFocus()
    }

    fun initViewWithViewModel() {
        // Runs from onViewModelAttached, so the list view receives the view model that was just
        // attached.
        binding.lvSearchContactsListView.setViewModel(viewModel)
    }
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        initViewWithViewModel()
    }

    @VMProperty(name = 560900)
    fun queryHintSearchContacts(text: String) {
        binding.etSearchContactsSearch.hint = text
    }

    @VMProperty(name = 560901)
    fun queryPlaceholderContactsList(text: String) {
        binding.tvSearchContactsTips.text = text
    }

    @VMProperty(name = 560905)
    fun onSearchContactsListUpdate(list: Variant.List) {
        mContactsList.clear()
        // Entries are added in list order, so row index i here matches the index later sent with
        // code 2.
        val len = list.sizeDeprecated()
        for (i in 0 until len) {
            val map = list[i].asMap()
            mContactsList.add(map.copy())
        }

        binding.lvSearchContactsListView.notifyListSetChanged(mContactsList)
        // With no results, the tip depends on the box: empty box gives the no-recent-contacts tip;
        // otherwise typing "bob" formats the no-result string with "bob" (untrimmed box text).
        if (mContactsList.isEmpty()) {
            if (binding.etSearchContactsSearch.text.isEmpty()) {
                binding.tvSearchContactsTips.setCompoundDrawablesWithIntrinsicBounds(
                    0, R.drawable.wm_image_search_contacts_null, 0, 0
                )
                binding.tvSearchContactsTips.text = activity.getString(
                    R.string.wm_searchContactNoRecentContactsTip
                )
            } else {
                binding.tvSearchContactsTips.setCompoundDrawablesWithIntrinsicBounds(
                    0, R.drawable.wm_image_search_contacts_null, 0, 0
                )
                binding.tvSearchContactsTips.text = activity.getString(
                    R.string.wm_search_contacts_search_result_null, binding.etSearchContactsSearch.text.toString()
                )
            }
            // INVISIBLE rather than GONE keeps each view's layout space, so switching between list
            // and tip does not shift the layout.
            binding.lvSearchContactsListView.visibility = INVISIBLE
            binding.tvSearchContactsTips.visibility = VISIBLE
        } else {
            binding.lvSearchContactsListView.visibility = VISIBLE
            binding.tvSearchContactsTips.visibility = INVISIBLE
        }
    }

    @VMProperty(name = 560903)
    fun showMemberControlActionSheet(newValue: Variant.List) {

        val actionMenuList = newValue.copy()

        // When no holder is returned, nothing is shown and the menu entries are ignored.
        val asi = ActionSheetHolder.get(this)
        if (asi != null) {
            for (i in 0 until actionMenuList.sizeDeprecated()) {
                val controlMember = actionMenuList[i].asString()
                // Each button sends its own position; the third entry sends handle(3, 2).
                asi.addButton(controlMember, 0) { _, _, _ ->
                    viewModel.handle(3, Variant.ofInt(i))
                }
            }

            // Any button click dismisses the sheet.
            asi.setOnButtonClickListener { _, _, _ ->
                asi.dismissAnimated()
            }
            asi.addCancelButton(R.string.wm_cancel)
            asi.showAnimated()
        }
    }

    @VMProperty(name = 560904)
    fun selectPhoneComplete(map: Variant.Map) {
        EventBus.getDefault().post(SelectContactsEvent(map.copy()))
        // The event is posted before finishing, so subscribers get the chosen map while this
        // screen closes.
        activity.finish()
    }

    fun onSearchContactsTextChanged(searchKey: String) {
        // searchKey arrives already trimmed, so this check rejects both empty and whitespace-only
        // input.
        if(!TextUtils.isEmpty(searchKey)) {
            binding.lvSearchContactsListView.run {
                // Only the key varies per call; type, count, pagination index and scene are all
                // sent as 0.
                this@PSTNSearchContactsView.viewModel.handle(
                    1,
                    Variant.ofMap(
                        "query_key" to searchKey,
                        "query_type" to 0,
                        "result_count" to 0,
                        "pagination_index" to 0,
                        "scene" to 0
                    )
                )
            }
        } else {
            viewModel.handle(4)
            // Runs the empty-list path at once, so the no-recent-contacts tip shows without
            // waiting for the view model.
            onSearchContactsListUpdate(Variant.newList())
        }
    }

    override fun onSelectItem(index: Int) {
        // Hides the keyboard before reporting the tapped row index with code 2.
        KeyboardUtil.hideSoftInput(this)
        viewModel.handle(2, Variant.ofInt(index))
    }
}
