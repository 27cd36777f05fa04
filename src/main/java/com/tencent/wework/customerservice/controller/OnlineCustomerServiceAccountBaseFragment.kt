/*
 * Builds the shared form for an online customer service account: an avatar picked from an album, a
 * name field, a member range picked in a web selector, and a list of entry items that ends with a
 * header row. Album and selector results come back through onActivityResult by request code. A new
 * range is kept only if the union of contact ids stays within maxSelectCount, and the grid then
 * shows at most five members. Saving shows progress when an avatar file exists and hands a result
 * callback to the subclass's uploadAvatar. Subclasses also decide how contacts and departments are
 * chosen.
 */
package com.tencent.wework.customerservice.controller

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import com.tencent.wework.common.controller.BaseFragment
import com.tencent.wework.common.model.OpenApiEngineKey.VisualRange
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.BaseFrameLayout
import com.tencent.wework.common.views.BaseLinearLayout
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.common.views.ConfigurableEditText
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.GroupSettingGridView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.SuperListView
import com.tencent.wework.enterprisemgr.api.EnterpriseAppManagerVisualRangeActivity_Param
import com.tencent.wework.msg.api.IMsg
import com.tencent.wework.msg.views.MessageItemTextView
import com.tencent.wework.setting.views.CommonItemButton
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import unnamed.ActionData
import unnamed.AppConfig
import unnamed.BaseDialogUtil
import unnamed.BaseListAdapter3
import unnamed.BaseStringUtil
import unnamed.BitmapUtils3
import unnamed.ColorRes9
import unnamed.DimenRes7
import unnamed.DrawableRes7
import unnamed.GridListAdapter
import unnamed.IdRes6
import unnamed.IntentExtrasReader
import unnamed.Logger3
import unnamed.MessageIntentSpanListener
import unnamed.MemberGridAdapter
import unnamed.ResourceIds13
import unnamed.StringRes8
import unnamed.ToastUtil2
import unnamed.ViewUtil
import unnamed.WebNavigator

/**
 * Subclasses supply uploadAvatar, selectContacts and selectDepartments; everything else, including
 * result handling, lives here.
 */
abstract class OnlineCustomerServiceAccountBaseFragment : BaseFragment() {

    companion object {

        /**
         * Log tag shared by every log call in this fragment.
         */
        const val TAG = "OnlineCustomerServiceAccountBaseFragment"

        /**
         * Collects the ids of items whose type is exactly "contact", so departments or other kinds
         * never count toward the limit. A null range or null list gives an empty set, and the set
         * form means an id picked twice counts once.
         */
        private fun getContactIdSetOf(selectedRange: VisualRange?): Set<Long> {
            return selectedRange?.selectList
                ?.filter { "contact".contentEquals(it.type) }
                ?.map { it.id }
                ?.toSet() ?: emptySet()
        }

        /**
         * Upper bound on distinct selected contacts: 5 when the config flag is on, otherwise 100.
         * It feeds both the hint text and the limit dialog.
         */
        @JvmField
        val maxSelectCount = if (AppConfig.useSmallSelectLimit) { 5 } else { 100 }

    }

    /**
     * Only this fragment assigns it, in onActivityResult and updateSelectedList. openRangeSelector
     * passes it as the selector's starting state.
     */
    var selectedVisualRange: VisualRange? = null
        private set

    private var memberGridAdapter: MemberGridAdapter? = null
    /**
     * Set on every keystroke in the name field.
     */
    private var inputChanged = false
    private val entryItemList = ArrayList<CommonItemData>()
    /**
     * Local file path of the chosen avatar. It counts as present only when the file at it has a
     * positive size.
     */
    private var avatarPath: String = ""
    var entryName: String = ""

    /**
     * Layout inflated by the base class as this fragment's content.
     */
    override fun baseContentLayout(): Int {
        return ResourceIds13.ww_online_cs_account_base_fragment
    }

    /**
     * Wires every view once the base class has built the layout, then refreshes the UI a single
     * time at the end.
     */
    override fun ktInitView() {
        super.ktInitView()

        // Button id 8 is the same id onTopBarViewButtonClicked routes to onSaveClicked.
        topBar?.setButton(8, 0, StringRes8.top_bar_save)

        view?.findViewById<BaseLinearLayout>(IdRes6.content_layout)?.also { container ->
            runCatching {
                // The int form of focusable may not exist on every platform level, so a failure is
                // only logged and the setup continues.
                container.focusable = View.FOCUSABLE
            }.onFailure {
                Logger3.logError(TAG, "setFocusable int err", it.message)
            }
            // A clickable container that can take focus in touch mode pulls focus away from the
            // name field when tapped, which runs the field's focus-loss length check.
            container.isFocusableInTouchMode = true
            container.setOnClickListener { }
        }

        run {
            (view?.findViewById<BaseLinearLayout>(IdRes6.avatar_layout) as View).also {
                it.setOnClickListener {
                    // Opens the avatar album screen; request code 100 is the one onActivityResult
                    // reads back as an avatar pick.
                    val args = Intent(
                            context,
                            IMsg.get().avatarSelectAlbumActivityClass
                    )
                    args.putExtra(
                            "extra_key_avatar_type",
                            "UserPhoto"
                    )
                    startActivityForResult(args, 100)
                }
            }
        }

        // The entry list is set up before the name field and the member views.
        initListView()

        view?.findViewById<ConfigurableEditText>(IdRes6.name_edit_text)?.also { editText ->
            edittextView@ (editText as? EditText)?.apply {
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {}

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // Every change marks the input as edited and refreshes the UI right away,
                        // not after the edit completes.
                        inputChanged = true
                        refreshUi()
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }

                })
                // Appends a hard cap of 32 characters to the field's existing filters rather than
                // replacing them.
                filters += InputFilter.LengthFilter(32)
                // On losing focus, a trimmed name longer than 16 characters only raises a toast.
                // Text between 17 and 32 characters can still be typed.
                onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                    if (!hasFocus && editText.text!!.trim().length > 16) {
                        ToastUtil2.showToastFormat(StringRes8.name_too_long, 16)
                    }
                }
            }
        }

        run {
            // Tapping the add-member row opens the web range selector with request code 102.
            view?.findViewById<BaseLinearLayout>(IdRes6.member_add_layout)?.apply {
                setOnClickListener {
                    openRangeSelector()
                }
            }
        }

        run {
            // The hint shows the same limit that checkSelectRangeLimit enforces, so the two cannot
            // disagree.
            view?.findViewById<ConfigurableTextView>(IdRes6.member_limit_text)?.also { textView ->
                textView.text = BaseStringUtil.format(StringRes8.member_limit_hint, maxSelectCount)
            }
        }

        run {
            // The grid adapter comes from the message module and may be null. In that case
            // memberGridAdapter stays null and updateSelectedList skips the grid.
            val adapter = IMsg.get().initCommonMemberGridAdapter(activity)
            if (adapter != null) {
                view?.findViewById<GroupSettingGridView>(IdRes6.member_grid_view)?.also {
                    it.adapter = (adapter as? GridListAdapter)
                }
                view?.findViewById<GroupSettingGridView>(IdRes6.member_grid_view)?.also {
                    it.setExpanded(true)
                }
                memberGridAdapter = adapter
            } else {
                memberGridAdapter = null
            }
        }

        run {
            view?.findViewById<BaseLinearLayout>(IdRes6.member_grid_layout)?.also { linearLayout ->
                linearLayout.setOnClickListener {
                    prepareVisualRangeParam()
                }
            }
        }

        run {
            // Lets the switch's sub-info text wrap onto at most two lines within a 230dp width,
            // instead of the default single line.
            view?.findViewById<CommonItemView>(IdRes6.switch_item)?.also { itemView ->
                itemView.contentSubInfoTv?.also {
                    it.visibility = View.VISIBLE
                    it.setTextColor(WwUtil.getColor(ColorRes9.sub_text_color))
                    it.textSize = 13f
                    it.text = BaseStringUtil.format(StringRes8.switch_item_sub_info)
                    it.maxWidth = WwUtil.dpToPx(230f)
                    it.setSingleLine(false)
                    it.maxLines = 2
                }
                itemView.setAccessoryChecked(
                    itemView.isChecked,
                    object : CommonItemView.IAccessoryCheckedListener {
                        override fun onAccessoryCheckedChanged(checked: Boolean) {
                        }

                    }
                )
            }
        }

        run {
            val submitButton =
                    view?.findViewById<CommonItemButton>(IdRes6.action_button)
            submitButton?.also {
                it.setTextStyle(false, false)
            }
        }

        refreshUi()
    }

    /**
     * Returns true when the distinct contact ids of both ranges together fit within
     * maxSelectCount. Otherwise it shows a blocking message and returns false. For example, with a
     * limit of 5, an origin of {1,2,3} and a new range of {3,4} make a union of 4 and pass, while
     * adding {4,5,6} makes 6 and is rejected.
     */
    fun checkSelectRangeLimit(
        originSelectVisualRange: VisualRange?,
        newSelectVisualRange: VisualRange?
    ): Boolean {
        val newSelectContactIdSet = getContactIdSetOf(newSelectVisualRange)
        Logger3.logDebug(
            TAG,
            "checkSelectSelectRange newSelectVisualRange",
            newSelectContactIdSet
        )
        val selectedContactIdSet = getContactIdSetOf(originSelectVisualRange)
        Logger3.logDebug(TAG, "checkSelectSelectRange selectedRange", selectedContactIdSet)
        // A set union, so an id present in both ranges counts once.
        val count = (selectedContactIdSet + newSelectContactIdSet).size
        Logger3.logInfo(TAG, "checkSelectSelectRange size", count)
        return if (count > maxSelectCount) {
            BaseDialogUtil.showSimpleMessageDialog(context,
                null,
                WwUtil.getStringFormat(
                    StringRes8.member_limit_exceeded, maxSelectCount),
                WwUtil.getString(StringRes8.dialog_ok),
                null)
            false
        } else {
            true
        }
    }

    /**
     * Request 100 carries an album pick, 101 replaces the whole range, and 102 adds a selector
     * result to the current range.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            100 -> {
                // A cancelled album pick does nothing; only a returned result is checked.
                if (resultCode == Activity.RESULT_OK) {
                    var path: String? = null
                    if (data != null) {
                        val uri = data.getParcelableExtra<Uri>(
                            "extra_key_album_select_uri"
                        )
                        if (uri != null) {
                            path = FileUtil.getDefaultUriPath(uri)
                            // A path to an empty or missing file is treated the same as no path,
                            // so it ends in the failure toast.
                            if (path != null && FileUtil.getFileSize(path) <= 0) {
                                path = null
                            }
                        }
                    }
                    if (path != null) {
                        avatarPath = path
                        Logger3.logInfo(
                            TAG,
                            "onActivityResult path",
                            avatarPath,
                            "size",
                            FileUtil.getFileSize(avatarPath)
                        )
                        updateAvatarPreview()
                    } else {
                        ToastUtil2.showToast(StringRes8.operation_failed)
                    }
                }
            }
            101 -> {
                // Goes ahead only for RESULT_OK data that actually carries the range extra.
                // Anything else leaves the selection untouched.
                val r = (if (resultCode == Activity.RESULT_OK) {
                    data
                } else {
                    null
                })?.let {
                    if (it.hasExtra("extra_key_js_visual_range")) {
                        it
                    } else {
                        null
                    }
                }
                if (r != null) {
                    val visualRangeResult = r.getParcelableExtra<VisualRange>("extra_key_js_visual_range")
                    // The origin is null, so only the new range's contacts are counted: this
                    // result replaces rather than extends the selection.
                    if (checkSelectRangeLimit(null, visualRangeResult)) {
                        selectedVisualRange = visualRangeResult
                        updateSelectedList(visualRangeResult)
                    }
                }
            }
            102 -> {
                val r = (if (resultCode == Activity.RESULT_OK) {
                    data
                } else {
                    null
                })?.let {
                    if (it.hasExtra("extra_key_js_visual_range")) {
                        it
                    } else {
                        null
                    }
                }
                // As with 101, the range is taken only from RESULT_OK data that holds the extra.
                val visualRangeResult = r?.getParcelableExtra<VisualRange>("extra_key_js_visual_range")
                // The limit is checked against the union with the current selection, because the
                // result is merged into it below. A rejected result becomes null and nothing
                // changes.
                var newRange = if (visualRangeResult != null) {
                    visualRangeResult.takeIf {
                        // 检查一下选择的成员数
                        checkSelectRangeLimit(selectedVisualRange, it)
                    }
                } else {
                    null
                }
                // Existing items come first and the new items follow; the combined array is
                // written back into the returned range, which becomes the selection.
                newRange?.also { checkedRange ->
                    val list = mutableListOf<VisualRange.InternalData>()
                    list.addAll(selectedVisualRange?.selectList?.toList() ?: listOf())
                    list.addAll(checkedRange.selectList?.toList() ?: listOf())
                    checkedRange.selectList = list.toTypedArray()
                    selectedVisualRange = checkedRange
                    updateSelectedList(checkedRange)
                }
            }
        }
    }

    /**
     * Only button 8, the save button set in ktInitView, is handled here; all other ids go to the
     * base class.
     */
    override fun onTopBarViewButtonClicked(v: View?, buttonID: Int) {
        when(buttonID) {
            8 -> {
                onSaveClicked()
            }
            else -> {
                super.onTopBarViewButtonClicked(v, buttonID)
            }
        }
    }

    /**
     * Builds a callback that dismisses progress and shows a toast. On error it shows the server
     * text if it is not blank, or the generic failure text otherwise.
     */
    fun onSaveClicked() {
        val createContactCallback = object : ICommonStringCallback {
            override fun onResult(errorCode: Int, data: String?) {
                dismissProgress()
                if (errorCode == 0) {
                    ToastUtil2.showToast(StringRes8.operation_succeeded)
                } else {
                    ToastUtil2.showToastText(data?.takeIf {
                        it.isNotBlank()
                    } ?: WwUtil.getString(StringRes8.operation_failed))
                }
            }
        }

        // With a non-empty avatar file the progress dialog is shown first. Either way
        // uploadAvatar gets the callback, which dismisses progress and reports the result.
        if (FileUtil.getFileSize(avatarPath) > 0) {
            showProgress("")
        }
        uploadAvatar(createContactCallback)
    }

    /**
     * Sizes the list to its items so it can sit inside the scrolling page, and shows the empty
     * view while the adapter holds no rows.
     */
    fun initListView() {
        view?.findViewById<SuperListView>(IdRes6.entry_list_view)?.also { listView ->
            listView.setMeasureByItems(true)

            val emptyView = findViewGeneric<View>(IdRes6.entry_empty_view)

            view?.findViewById<BaseFrameLayout>(IdRes6.contact_entry_layout)?.apply {
                setOnClickListener {
                    // The fixed contact and department layouts call the selectors with fromItem
                    // false, the same as the header links.
                    selectContacts(false)
                }
            }

            view?.findViewById<BaseFrameLayout>(IdRes6.department_entry_layout)?.apply {
                setOnClickListener {
                    selectDepartments(false)
                }
            }

            listView.emptyView = emptyView
            listView.adapter = CommonItemListAdapter()
        }
    }

    /**
     * Row model for the entry list. itemType chooses header or entry layout, and actionType
     * chooses between a choose link and a status text.
     */
    abstract class CommonItemData : ActionData() {
        var entryId: Int = 0
        var enabled: Boolean = false
            private set
        /**
         * enabled and status have private setters, so only this class body can assign them.
         */
        var status: Int = 0
            private set
        var payload: ByteArray = ByteArray(0)
        /** The hint under the entry; with a secondary hint the badge shows the secondary icon. */
        var primaryHint: CharSequence? = null
        /**
         * When non-blank, together with a non-blank primary hint, this switches the badge to the
         * secondary icon.
         */
        var secondaryHint: CharSequence? = null
        /** Shown at the right of a disabled entry that has no link. */
        var contentStat: CharSequence? = null

        /**
         * Starts at -1, outside the link types 1 and 2, so a new item takes the status-text branch
         * in bindView until a subclass changes it.
         */
        init {
            actionType = -1
        }
    }

    /**
     * Header rows use type 1 and ordinary entries use selectedType 0. updateData keeps exactly one
     * header at the end of any non-empty list.
     */
    inner class CommonItemListAdapter : BaseListAdapter3<ActionData>(context) {

        private var selectedType = 0
        private val headerViewType = 1
        /**
         * Two view types, so every item's itemType must be 0 or 1 for the list to recycle views
         * correctly.
         */
        private val typeCount = headerViewType + 1

        /**
         * Fills one entry row with its title, badge, hint, link or status text, and the delete
         * action. Header rows are complete from newView and need no binding.
         */
        override fun bindView(view: View?, position: Int, viewType: Int) {
            if (viewType == headerViewType) {
                return
            }
            if (view == null) {
                return
            }
            val entryView = view.findViewById<CommonItemView>(IdRes6.entry_item_view) ?: return
            val itemData: CommonItemData = getData(position) as CommonItemData? ?: return

            entryView.setBlackTitleWithItemIcon(itemData.title as String?, itemData.subTitle, true, false, itemData.iconRes)
            // badgeIconView ends up as the badge only when it is visible, and null when it is
            // hidden, so the width sum below leaves out a hidden badge.
            val badgeIconView = view.findViewById<ImageView>(IdRes6.entry_badge_icon)?.let { iconView ->
                val iconRes: Int = when {
                    itemData.primaryHint.isNullOrBlank() -> {
                        0
                    }
                    !itemData.secondaryHint.isNullOrBlank() -> {
                        DrawableRes7.entry_badge_secondary
                    }
                    else -> {
                        DrawableRes7.entry_badge_primary
                    }
                }
                iconView.takeIf {
                    ViewUtil.setVisibleOrGone(it, iconRes > 0)
                }.also {
                    iconView.setImageResource(iconRes)
                }
            }
            // Clears any link listener left from a recycled row before this row decides whether it
            // needs one.
            view.findViewById<MessageItemTextView>(IdRes6.entry_hint_text)?.also {
                it.setOnMessageIntentSpanLisener(null)
                if (ViewUtil.setVisibleOrGone(
                        it, !itemData.primaryHint.isNullOrBlank()
                    )) {
                    it.text = itemData.primaryHint
                    // The hint width is set by hand: screen width less two page margins, two item
                    // paddings and the view's own margins. With a 1080 screen, a 32 margin, a 24
                    // padding and no margins, that is 968; a visible badge then takes off its 40
                    // space and 8+8 margins, giving 912.
                    val layoutParam = it.layoutParams as? ViewGroup.MarginLayoutParams
                    layoutParam?.also { params ->
                        val containerWidth = WwUtil.getScreenWidth() -
                                WwUtil.getDimenPixel(DimenRes7.page_margin)*2 -
                                WwUtil.getDimenPixel(DimenRes7.item_padding)*2 -
                                params.leftMargin -
                                params.rightMargin
                        params.width = containerWidth
                        badgeIconView?.also { badgeIcon ->
                            params.width = containerWidth -
                                    WwUtil.getDimenPixel(DimenRes7.badge_icon_space) -
                                    ((badgeIcon.layoutParams as? ViewGroup.MarginLayoutParams)
                                        ?.let { it.leftMargin + it.rightMargin }
                                        ?: 0)

                        }
                        it.layoutParams = params
                    }
                }
            }
            run {
                // Type 1 links to department choosing and type 2 to contact choosing, both with
                // fromItem true. Other types show the status text instead.
                if (itemData.actionType == 2 ||
                    itemData.actionType == 1) {
                    view.findViewById<MessageItemTextView>(IdRes6.entry_hint_text)?.also {
                        it.setSpanFlags(256)
                        // Adds a tappable choose link after the hint text that was set above.
                        it.text = TextUtils.concat(
                            it.text, " ",
                            IntentExtrasReader.toLinkText(
                                WwUtil.getString(StringRes8.entry_choose_link)
                            )
                        )
                        it.setOnMessageIntentSpanLisener(object : MessageIntentSpanListener {
                            override fun onIntentSpanClick(uri: Intent, tag: String?): Boolean {
                                if (itemData.actionType == 1) {
                                    selectDepartments(true)
                                } else if (itemData.actionType == 2) {
                                    selectContacts(true)
                                }
                                return true
                            }
                        })
                    }
                } else {
                    // Shows the status text only on a disabled entry with a non-blank stat, styled
                    // as small grey text. Otherwise it is cleared so a recycled row shows no stale
                    // value.
                    itemData.contentStat
                        ?.takeIf {
                            !itemData.enabled && it.isNotBlank()
                        }?.let {
                            entryView.setContentStat(it.toString())
                            entryView.contentStatView?.apply {
                                textSize = 13f
                                setBackgroundResource(0)
                                setTextColor(WwUtil.getColor(ColorRes9.sub_text_color))
                            }
                        } ?: entryView.setContentStat("")
                }
            }
            // The right icon is this row's delete button. A confirm dialog guards the removal.
            entryView.rightIcon?.also { rightIcon ->
                rightIcon.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        BaseDialogUtil.showMessageDialog(rightIcon.context,
                            null, WwUtil.getString(StringRes8.entry_delete_message),
                            WwUtil.getString(StringRes8.dialog_confirm), WwUtil.getString(StringRes8.dialog_cancel),
                            object : DialogInterface.OnClickListener {
                                override fun onClick(dialogInterface: DialogInterface, i: Int) {
                                    if (i == DialogInterface.BUTTON_POSITIVE) {
                                        // Removes the item at the position bound to this row. If
                                        // no ordinary entry remains, the lone header is cleared
                                        // too, so the list empties and the empty view shows.
                                        val newList = getDataList()?.toMutableList()?.apply {
                                            removeAt(position)
                                            if (none { (it as CommonItemData).itemType == selectedType }) {
                                                clear()
                                            }
                                        } ?: getDataList()
                                        // updateData re-appends the header, so deleting A from [A,
                                        // B, header] gives [B, header] again.
                                        updateData(newList)
                                    }
                                }
                            })
                    }
                })
            }
        }

        /**
         * Casts every row to CommonItemData, so only those objects can be added to the list.
         */
        override fun getItemViewType(position: Int): Int {
            return (getData(position) as CommonItemData).itemType
        }

        override fun getViewTypeCount(): Int {
            return typeCount
        }

        @SuppressLint("InflateParams")
        override fun newView(position: Int, parent: ViewGroup?, viewType: Int): View {
            val entryView: View
            if (viewType == headerViewType) {
                entryView = View.inflate(context,
                    ResourceIds13.ww_online_cs_account_header_layout, null)
                entryView.findViewById<MessageItemTextView>(IdRes6.header_contact_text)?.also {
                    it.setSpanFlags(256)
                    it.text = IntentExtrasReader.toLinkText(WwUtil.getString(StringRes8.header_contact_link))
                    it.setOnMessageIntentSpanLisener(object : MessageIntentSpanListener {
                        override fun onIntentSpanClick(uri: Intent, tag: String?): Boolean {
                            selectContacts(false)
                            return true
                        }
                    })
                }
                entryView.findViewById<MessageItemTextView>(IdRes6.header_department_text)?.also {
                    it.setSpanFlags(256)
                    it.text = IntentExtrasReader.toLinkText(WwUtil.getString(StringRes8.header_department_link))
                    it.setOnMessageIntentSpanLisener(object : MessageIntentSpanListener {
                        override fun onIntentSpanClick(uri: Intent, tag: String?): Boolean {
                            selectDepartments(false)
                            return true
                        }
                    })
                }
            } else {
                entryView = View.inflate(context,
                    ResourceIds13.ww_online_cs_account_item_layout, null)
                entryView.findViewById<CommonItemView>(IdRes6.entry_item_view)?.apply {
                    setBackgroundResource(ColorRes9.item_background)
                    setDividerVisible(false)
                    setRightIconResource(DrawableRes7.entry_delete_icon)
                }
            }
            return entryView
        }

        override fun updateData(data: List<*>?) {
            var newData = data
            // A null or empty list passes through unchanged, so an empty list gets no header.
            if (data.isNullOrEmpty().not()) {
                val extraItemList = mutableListOf<Any?>()
                // Drops any header already present and adds one new header at the end, so each
                // refresh leaves exactly one, in last place.
                data?.filter {
                    (it as CommonItemData).itemType != headerViewType
                }?.apply {
                    extraItemList.addAll(this)
                }
                extraItemList += object : CommonItemData() {}.apply {
                    itemType = headerViewType
                }
                newData = extraItemList
            }
            super.updateData(newData)
        }

        override fun getLogTag(): String {
            return "initAccessEntry.CommonItemListAdapter"
        }
    }

    /**
     * Gets the callback that reports success or failure and dismisses progress. onSaveClicked is
     * its only caller shown here.
     */
    abstract fun uploadAvatar(createContactCallback: ICommonStringCallback?)

    private fun refreshUi() {
    }

    /**
     * Shows a sampled decode of the avatar file when it has content, or the placeholder otherwise.
     * The hint is turned on only in the file case, and this method never hides it.
     */
    fun updateAvatarPreview() {
        if (FileUtil.getFileSize(avatarPath) > 0) {
            view?.findViewById<PhotoImageView>(IdRes6.avatar_image)
                ?.setImageBitmap(
                    BitmapUtils3.decodeSampled(avatarPath, (1024 * 1024) * 1))
            setHintVisible(true)
        } else {
            view?.findViewById<PhotoImageView>(IdRes6.avatar_image)
                ?.setImageResized("", DrawableRes7.avatar_placeholder, true, null)
        }
        refreshUi()
    }

    fun setHintVisible(visible: Boolean) {
        ViewUtil.setVisibleOrGone(
            view?.findViewById<ConfigurableTextView>(IdRes6.avatar_hint),
                visible
        )
    }

    /**
     * fromItem is true when the call comes from an entry row's link and false from the header or
     * the fixed entry layout.
     */
    abstract fun selectContacts(fromItem: Boolean)

    abstract fun selectDepartments(fromItem: Boolean)

    private fun prepareVisualRangeParam()  {
        val title = WwUtil.getString(StringRes8.visual_range_title)
        EnterpriseAppManagerVisualRangeActivity_Param().apply {
            mTitle = title
        }
    }

    /**
     * Uses the host activity to open the web selector with the current range, or an empty one,
     * under request code 102, the code onActivityResult merges.
     */
    private fun openRangeSelector() {
        activity?.also {
            val intent = WebNavigator.get().createIntentForH5Selector(
                it,
                WwUtil.getString(StringRes8.visual_range_title),
                selectedVisualRange ?: VisualRange()
            )
            WwUtil.startActivityForResult(it, 102, intent)
        }
    }

    /**
     * Shows up to five members in the grid and hides the grid block when the list is empty. The
     * given range then becomes the selection, even a null one, though a null range leaves the grid
     * as it was.
     */
    fun updateSelectedList(visualRange: VisualRange?) {
        visualRange?.apply {
            memberGridAdapter?.apply {
                // More than five members turns the fifth cell into a blank placeholder. For eight
                // members, items 0 to 3 show the first four people and item 4 has an empty avatar
                // and name.
                val showMore = (selectList?.size ?: 0) > 5
                val realList = selectList?.let { list ->
                    val dataList = mutableListOf<MemberGridAdapter.Item>()
                    list.filterIndexed { index, _ ->
                        index < 5
                    }.forEachIndexed { index, it ->
                        dataList += MemberGridAdapter.Item(
                            index.toLong(),
                            it.avatar, it.name
                        )
                    }
                    if (showMore) {
                        dataList.toMutableList().apply {
                            // Works on a copy of the list, and the copy is what apply returns, so
                            // realList holds the placeholder version.
                            this[lastIndex] = MemberGridAdapter.Item(size.toLong()-1, "", "")
                        }
                    } else {
                        dataList
                    }
                }?.also {
                    ViewUtil.setVisibleOrGone(
                        this@OnlineCustomerServiceAccountBaseFragment.view
                            ?.findViewById<BaseLinearLayout>(IdRes6.member_grid_layout),
                        it.isNotEmpty()
                    )
                }
                // A null selectList gives a null item list here and skips the visibility update
                // above.
                setItemList(realList)
                (this as? GridListAdapter)?.notifyDataSetChanged()
            }
        }
        selectedVisualRange = visualRange
        refreshUi()
    }

}
