/*
 * Renders the account profile screen from maps sent by the view model, and turns user taps back
 * into view-model actions. onBindUIData is the main entry point. It passes each section of the UI
 * map to the header, logout, personal-meeting-code, business-card, middle-card and menu binders,
 * and each binder writes straight into the inflated binding. When a middle card's image has no
 * local file yet, its view is held in plainIconViews or gifIconViews, tagged with the remote URL.
 * onBindUIConfigImageLoadSuccess later loads the downloaded file into every held view whose tag
 * matches. The fixed views get this view as their click and long-click listener once, in
 * onFinishInflate, while menu rows get new lambdas on every menu bind.
 */
package com.tencent.wemeet.module.account.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle

import com.tencent.wemeet.components.webview.activity.GestureUIWebViewActivity
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.account.activity.HelpCenterActivity
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.StatefulData
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.loginutlis.AuthController
import com.tencent.wemeet.sdk.meeting.inmeeting.BeautifulCodeUtil
import com.tencent.wemeet.sdk.meeting.inmeeting.view.MessageMenu
import com.tencent.wemeet.sdk.meeting.premeeting.home.view.CheckUpdateView
import com.tencent.wemeet.sdk.util.ClipboardUtil
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.EngineType
import com.tencent.wemeet.sdk.util.GlideLoader
import com.tencent.wemeet.sdk.util.ImageEngineWrapper
import com.tencent.wemeet.sdk.util.ImageTarget
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.dp
import com.tencent.wemeet.sdk.view.setMarginEnd
import com.tencent.wemeet.sdk.view.setMarginRight
import com.tencent.wemeet.sdk.view.setVisible
import unnamed.setOnThrottleClickListener

import unnamed.ColorCompat
import unnamed.ColorIds
import unnamed.DrawableIds3
import unnamed.ProfileViewBinding
import unnamed.ViewIds12

/**
 * A ConstraintLayout that both hosts the inflated profile layout and acts as its MVVM view.
 * Methods marked with VMProperty are the entry points for view-model data. viewModelType is the id
 * this view reports for its view model.
 */
@WemeetModule(name = "account")
open class ProfileView(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs), MVVMView<StatefulViewModel>, View.OnClickListener,
    View.OnLongClickListener {
    /**
     * A copy of the latest header map, kept so the name-row long press can read its
     * longpress_action after binding. It is null until the first header bind, and in that case the
     * long press copies nothing.
     */
    private var profileData: Variant.Map? = null
    /**
     * Rebuilt from scratch on every menu bind (bindMenuList through addMenuItem), then handed to
     * the menu view.
     */
    private val menuItems = ArrayList<MenuView.MenuItem>()
    /**
     * Image views waiting for a static image download; each view's tag holds the URL it expects.
     * The list is cleared at the start of bindPracticeCenter, so views from an earlier bind are
     * not filled.
     */
    private val plainIconViews = ArrayList<ImageView>()
    /**
     * Image views waiting for an animated image download, tagged with their URL. The list is
     * cleared and refilled together with plainIconViews.
     */
    private val gifIconViews = ArrayList<ImageView>()


    /**
     * Inflated with this layout as the parent during construction, so binding fields can be used
     * before onFinishInflate runs.
     */
    val binding: ProfileViewBinding = ProfileViewBinding.inflate(LayoutInflater.from(context), this)

    // cell types whose items offer a copy menu on long press
    private val longClickList by lazy {
        // Only rows whose cellType is 1, 2 or 3 open the copy popup in bindMenuList. The copy also
        // needs a longPressAction, which addMenuItem sets.
        listOf(
            1,
            2,
            3
        )
    }

    /**
     * Only the label comes from the map; taps reach onClick through the listener set in
     * bindClickListeners.
     */
    private fun bindLogoutButton(mainButton: Variant.Map) {
        binding.btnProfileLogout.text = mainButton.getString("title")
    }

    private fun bindPersonalMeetingCode(data: Variant.Map) {
        binding.tvPersonalMeetingCodeTitle.text = data.getString("title")
        // tip_icon 1 or 2 picks one of two tip drawables and shows the tip; any other value, for
        // example 0 or 3, hides it.
        when (data.getInt("tip_icon")) {
            1 -> {
                binding.ivPersonalMeetingCodeTip.isVisible = true
                binding.ivPersonalMeetingCodeTip.setImageResource(DrawableIds3.pmiTipIconStyle1)
            }
            2 -> {
                binding.ivPersonalMeetingCodeTip.isVisible = true
                binding.ivPersonalMeetingCodeTip.setImageResource(DrawableIds3.pmiTipIconStyle2)
            }
            else -> {
                binding.ivPersonalMeetingCodeTip.isVisible = false
            }
        }
        binding.tvPersonalMeetingCode.text = data.getString("text")
        binding.tvPersonalMeetingCode.setTextColor(data.getString("text_color").toColorOrDefault())
        // BeautifulCodeUtil gets the code text view together with the whole map, after text and
        // color have been applied.
        BeautifulCodeUtil.updateBeautifulCodePic(binding.tvPersonalMeetingCode, data)

        // can_click only sets clickability; the tap itself is routed to onClick, which forwards a
        // fixed action.
        binding.clPersonalMeetingCode.isClickable = data.getBoolean("can_click")
    }

    /**
     * Sets the vertical padding of the two middle cards from which of them use item_ui_style 1.
     * When both use it, practice center gets 4dp top and 7dp bottom and recommend gets 7dp top and
     * 4dp bottom. When only practice center uses it, it gets 4dp top and 14dp bottom. When only
     * recommend uses it, it gets 14dp top and 4dp bottom. Horizontal padding is always 16dp in
     * these branches.
     */
    private fun setMiddleItemPadding(bindMiddleItems: Variant.List) {
        //需要指定实践中心、推荐位顶部、底部的间距
        var isPracticeCenterHasMarketIcon = false
        var isRecommendHasMarketIcon = false

        bindMiddleItems.let { it ->
            for (item in it) {
                val positionItem = item.asMap()
                // An item counts only when item_ui_style is exactly 1; style 2 or any other value
                // does not set a flag.
                val showMarketIcon =
                    1L == (positionItem.getInteger("item_ui_style"))
                val configId = positionItem.getInteger("config_id")
                // config ids other than 1 and 2 are ignored, the same as in bindPracticeCenter.
                when (configId) {
                    1L -> { //实践中心
                        if (showMarketIcon) {
                            isPracticeCenterHasMarketIcon = true
                        }
                    }
                    2L -> { //精选推荐
                        if (showMarketIcon) {
                            isRecommendHasMarketIcon = true
                        }
                    }
                }
            }
        }

        val horizontal16 = 16.dp
        val vertical4 = 4.dp
        val vertical7 = 7.dp
        val vertical14 = 14.dp
        // Padding is written only in the branches below. When neither flag is set, both cards keep
        // whatever padding they already had.
        val clPracticeCenter = findViewById<View>(ViewIds12.clPracticeCenter)
        val clRecommend = findViewById<View>(ViewIds12.clRecommend)

        if (isPracticeCenterHasMarketIcon && isRecommendHasMarketIcon) {
            clPracticeCenter.setPadding(horizontal16, vertical4, horizontal16, vertical7)
            clRecommend.setPadding(horizontal16, vertical7, horizontal16, vertical4)
        } else if (isPracticeCenterHasMarketIcon) {
            clPracticeCenter.setPadding(horizontal16, vertical4, horizontal16, vertical14)
        } else if (isRecommendHasMarketIcon) {
            clRecommend.setPadding(horizontal16, vertical14, horizontal16, vertical4)
        }

    }

    /**
     * Binds the two middle cards from practice_center_list. Padding is computed first. The pending
     * image lists are then emptied before bindPracticeItem fills them again, so only views from
     * this bind wait for downloads. A card becomes visible only when an item with its config_id is
     * present; nothing here hides a card whose item is absent.
     */
    private fun bindPracticeCenter(dataList: Variant.List) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, dataList.toString(), null, "unknown_file", "unknown_method", 0)
        setMiddleItemPadding(dataList)

        plainIconViews.clear()
        gifIconViews.clear()

        for (item in dataList) {
            val data = item.asMap()
            val configId = data.getInteger("config_id")
            val itemUiStyle = data.getInteger("item_ui_style")

            // Both card views are looked up for every item, but each item uses only the one its
            // config_id selects. If two items share a config_id, the later one overwrites that
            // card's text, and the same view can be added to a pending list twice.
            val clPracticeCenter = findViewById<View>(ViewIds12.clPracticeCenter)
            val clRecommend = findViewById<View>(ViewIds12.clRecommend)

            when (configId) {
                1L -> {//实践中心
                    bindPracticeItem(itemUiStyle, data, clPracticeCenter)
                }
                2L -> {//精选推荐
                    bindPracticeItem(itemUiStyle, data, clRecommend)
                }
            }
        }

    }

    /**
     * Rebuilds menuItems from the list and installs new click and long-click lambdas on the menu
     * view each time. Clicks dispatch on cellType, not on the item type chosen in addMenuItem.
     * Every branch first checks canClick, and cell types with no branch, such as 4 or 8, do
     * nothing on click.
     */
    private fun bindMenuList(menuList: Variant.List) {
        menuItems.clear()
        val list = menuList.copy()
        for (item in list) {
            addMenuItem(item.asMap())
        }
        val mv = binding.menuView
        mv.setMenuItems(menuItems)
        mv.setItemOnLongClickListener { pos, item ->
            if (longClickList.contains(item.cellType)) {
                // The popup is anchored at the menu view's child at the pressed position.
                MessageMenu.showMessageMenu(mv.getChildAt(pos), 1, object : MessageMenu.OnMenuListener {
                    override fun onMenuItemClick(type: Int) {
                        when (type) {
                            // Only popup option 1 is handled; it copies the item's long-press
                            // content.
                            1 -> copyMenuItemText(item)
                        }
                    }
                })
            }
        }
        mv.setItemOnClickListener { pos, item ->
            when (item.cellType) {
                // Cell type 1 forwards the item's own actionId, read by addMenuItem from the
                // nested action map; the other branches forward fixed ids.
                1 -> {
                    if (item.canClick) {
                        getViewModel().handle(item.actionId);
                    }
                }
                2 -> {
                    if (item.canClick) {
                        getViewModel().handle(363270080);
                    }
                }
                3 -> {
                    if (item.canClick) {
                        getViewModel().handle(127667801);
                    }
                }
                5 -> {
                    if (item.canClick) {
                        getViewModel().handle(497196751);
                    }
                }
                6 -> {
                    if (item.canClick) {
                        getViewModel().handle(90958752);
                    }
                }
                7 -> {
                    if (item.canClick) {
                        getViewModel().handle(442809182);
                    }
                }
                9 -> {
                    if (item.canClick) {
                        getViewModel().handle(119872226);
                    }
                }
                // Cell type 10 reports its action and then opens item.url in a web view.
                // addMenuItem stores an empty string when url is missing, so the let block still
                // runs in that case. This is the same action id that cell type 14 sends.
                10 -> {
                    if (item.canClick) {
                        getViewModel().handle(1051364376);
                        item.url?.let {
                            GestureUIWebViewActivity.startWebView(getActivity(), it, applyTranslucentEffect = true)
                        }
                    }
                }
//  name:检查更新
                11 -> {
                    if (item.canClick) {
                        getViewModel().handle(1169586193);
                        // The child at the tapped position runs its own update check only when it
                        // is a CheckUpdateView; any other child is skipped.
                        mv.getChildAt(pos).let {
                            if (it is CheckUpdateView) {
                                it.onClick()
                            }
                        }
                    }
                }
                12 -> {
                    if (item.canClick) {
                        getViewModel().handle(520505696);
                    }
                }
                13 -> {
                    if (item.canClick) {
                        getViewModel().handle(692071278);
                    }
                }
//  name:帮助中心
                14 -> {
                    // Cell types 14 and 24 both open HelpCenterActivity with the item url, the
                    // item title and the same extras; they differ only in the action id sent
                    // first. The activity is started for a result with request code 10003.
                    if (item.canClick) {
                        getViewModel().handle(1051364376);
                        item.url?.let {
                            val intent = Intent(getActivity(), HelpCenterActivity::class.java).apply {
                                putExtra("docs_list_url", it)
                                putExtra("subject", item.title)
                                putExtra("show_sub_title", false)
                                putExtra("useWebTitle", true)
                                putExtra("only_fix_first_page_title",true)
                            }
                            getActivity().startActivityForResult(intent, 10003)
                        }

                    }
                }
                // Cell type 20 opens the url first and reports the action afterwards, the reverse
                // of cell type 10.
                20 -> {
                    if (item.canClick) {
                        openMenuItemUrl(item, getActivity())
                        getViewModel().handle(913434367)
                    }
                }
                21 -> {
                    if (item.canClick) {
                        getViewModel().handle(101599022);
                    }
                }
                22 -> {
                    if (item.canClick) {
                        getViewModel().handle(1086414906);
                    }
                }
                23 -> {
                    if (item.canClick) {
                        getViewModel().handle(1123447898);
                    }
                }
                24 -> {
                    if (item.canClick) {
                        getViewModel().handle(159790808);
                        item.url?.let {
                            val intent = Intent(getActivity(), HelpCenterActivity::class.java).apply {
                                putExtra("docs_list_url", it)
                                putExtra("subject", item.title)
                                putExtra("show_sub_title", false)
                                putExtra("useWebTitle", true)
                                putExtra("only_fix_first_page_title",true)
                            }
                            getActivity().startActivityForResult(intent, 10003)
                        }
                    }
                }
                25 -> {
                    if (item.canClick) {
                        getViewModel().handle(366365660)
                    }
                }
                26 -> {
                    if (item.canClick) {
                        getViewModel().handle(960370510)
                    }
                }

            }

        }
    }

    /**
     * The extra view copies the button's visibility after the button is updated;
     * onBindSwitchIdentityBtnVisible keeps the same pairing.
     */
    private fun bindSwitchIdentity(data: Variant.Map) {
        binding.btnSwitchIdentity.text = data.getString("title")
        binding.btnSwitchIdentity.isVisible = data.getBoolean("visible")
        binding.tvSwitchIdentitySubTitle.text = data.getString("sub_title")
        binding.switchIdentityExtraView.visibility = binding.btnSwitchIdentity.visibility
    }

    /**
     * Copies the second element of longPressAction, which is the copy_content read in addMenuItem.
     * Nothing happens when no long-press action was set.
     */
    private fun copyMenuItemText(item: MenuView.MenuItem) {
        item.longPressAction?.second?.let {
            ClipboardUtil.copyTextToClipboard(
                context,
                it
            )
        }
    }

    private fun openMenuItemUrl(item: MenuView.MenuItem, activity: Activity) {
        // Only a null url returns early; an empty string still opens the web view, with the item
        // title passed as the final argument.
        val url = item.url ?: return
        GestureUIWebViewActivity.startWebView(activity, url,applyTranslucentEffect = true, "${item.title}")
    }

    private fun bindPracticeItem(uiStyle: Long, data: Variant.Map, view: View) {
        view.isVisible = true
        //初始化
        val ivBg = view.findViewById<ImageView>(ViewIds12.bgImg)
        val ivIcon = view.findViewById<ImageView>(ViewIds12.ivIcon)
        val ivTip = view.findViewById<ImageView>(ViewIds12.ivTip)
        val tvTitle = view.findViewById<TextView>(ViewIds12.tvTitle)
        val tvDescription = view.findViewById<TextView>(ViewIds12.tvDescription)
        val tvAction = view.findViewById<TextView>(ViewIds12.tvAction)

        tvTitle.text = data.getString("title")
        tvDescription.text = data.getString("description")
        tvAction.text = data.getString("btnTitle")

        // Missing keys become empty strings, so the blank and empty checks below treat an absent
        // key and an empty value alike.
        val iconUrl =
            if (data.has("icon_url")) data.getString("icon_url") else ""
        val iconDynamicUrl =
            if (data.has("icon_dynamic_url")) data.getString(
                "icon_dynamic_url"
            ) else ""
        val path = if (data.has("path")) data.getString("path") else ""
        val dynamicPath =
            if (data.has("dynamic_path")) data.getString("dynamic_path") else ""
        when (uiStyle) {
            1L -> { //背景图
                ivTip.visibility = GONE
                ivIcon.visibility = GONE
                ivBg.visibility = VISIBLE
                if (path.isBlank()) {
                    ivBg.tag = iconUrl
                    plainIconViews.add(ivBg)
                } else {
                    GlideLoader.loadImageWhitPlaceHolder(
                        getActivity().application,
                        "file://$path",
                        ImageTarget(ivBg, DrawableIds3.practiceBgPlaceholder)
                    )
                }


                // Style 1 sets the text colors, the action button background and the 12dp end and
                // right margins, and clears the card background. Style 2 changes none of these, so
                // values from an earlier style-1 bind stay on a reused view.
                val themeMainTextColor = ColorIds.practiceItemText
                tvTitle.setTextColor(
                    ColorCompat.getColor(
                        context,
                        themeMainTextColor
                    )
                )
                tvDescription.setTextColor(
                    ColorCompat.getColor(
                        context,
                        themeMainTextColor
                    )
                )
                tvAction.setTextColor(ColorCompat.getColor(context, themeMainTextColor))
                tvAction.setBackgroundResource(DrawableIds3.practiceActionButtonBg)
                tvAction.setMarginEnd(DimenUtil.dp2px(12.0f))
                tvAction.setMarginRight(DimenUtil.dp2px(12.0f))
                view.background = null

            }
            2L -> {
                ivTip.visibility = VISIBLE
                ivIcon.visibility = VISIBLE
                ivBg.visibility = GONE
                val tipIcon = data.getInteger("tip_icon")
                // tip_icon 1 and 2 share one drawable and 3 uses another. Any other value leaves
                // the previous tip image in place while the tip view stays visible.
                when (tipIcon) {
                    1L,
                    2L -> {
                        ivTip.setImageResource(DrawableIds3.practiceTipIcon)
                    }
                    3L -> {
                        ivTip.setImageResource(DrawableIds3.practiceTipIconAlt)
                    }
                }
                // The animated branch needs both a non-empty icon_dynamic_url and icon_type 2. A
                // missing icon_type reads as -1 and falls back to the static icon. For example,
                // icon_type 2 with an empty dynamic URL still takes the static branch.
                val iconType =
                    if (data.has("icon_type")) data.getInteger("icon_type") else -1L
                if ( iconDynamicUrl.isNotEmpty() && (2L == iconType)) {


                    // A blank dynamic_path holds the icon in gifIconViews, so the later download
                    // callback loads it as a GIF.
                    if (dynamicPath.isBlank()) {
                        ivIcon.tag = iconDynamicUrl
                        gifIconViews.add(ivIcon)
                    } else {
                        GlideLoader.loadAsGifImage(
                            getActivity().application,
                            "file://$dynamicPath",
                            ImageTarget(ivIcon,DrawableIds3.practiceIconPlaceholder)
                        )
                    }

                } else {
                    if (path.isBlank()) {
                        ivIcon.tag = iconUrl
                        plainIconViews.add(ivIcon)
                    } else {
                        GlideLoader.loadImageWhitPlaceHolder(
                            getActivity().application,
                            "file://$path",
                            ImageTarget(ivIcon,DrawableIds3.practiceIconPlaceholder)

                        )
                    }

                }
            }
        }
    }

    /**
     * Resets the name row background to white before the visibility check. A type-11 background
     * from an earlier bind therefore does not remain when the tag changes or is hidden. pay_tag 2
     * and 11 use bundled drawables, and 11 also swaps the row background. Any other value loads
     * pay_tag_icon as a URL.
     */
    private fun bindPayTag(data: Variant.Map) {
        val payTagVisible = data.getBoolean("pay_tag_visible")
        binding.ivPayTag.isVisible = payTagVisible
        val payTag = data.getInt("pay_tag")

        binding.clProfileNameItem.setBackgroundColor(
            Color.WHITE
        )
        if (!payTagVisible) {
            return
        }
        when (payTag) {
            2 -> {
                binding.ivPayTag.setImageResource(DrawableIds3.payTag2Icon)
            }
            11 -> {
                binding.clProfileNameItem.setBackgroundResource(
                    DrawableIds3.payTag11Background
                )
                binding.ivPayTag.setImageResource(DrawableIds3.payTag11Icon)
            }
            else -> {
                binding.ivPayTag.setImageUrl(data.getString("pay_tag_icon"))
            }
        }
    }

    /**
     * Binds the header and stores a copy of the map in profileData for the name-row long press.
     * can_click controls the arrow's visibility and enables the name row and the avatar.
     * nick_name_can_click enables the nickname on its own. The method ends by binding the pay tag
     * from the same map.
     */
    private fun bindHeader(data: Variant.Map) {
        binding.tvProfileNickname.text = data.getString("nick_name")
        binding.tvProfileNickname.setTextColor(data.getString("nick_name_color").toColorOrDefault())
        this.profileData = data.copy()

        // A disabled view does not run its click listener, so these enabled flags decide whether
        // onClick fires for each view.
        binding.tvProfileNickname.isEnabled = data.getBoolean("nick_name_can_click")
        binding.ivProfileArrow.isVisible = data.getBoolean("can_click")
        binding.clProfileNameItem.isEnabled = data.getBoolean("can_click")
        binding.ivProfileAvatar.isEnabled = data.getBoolean("can_click")

        binding.tvCorpName.isVisible = data.getBoolean("corp_name_visible")
        binding.tvCorpName.text = data.getString("corp_name")
        binding.tvCorpName.setTextColor(data.getString("corp_name_color").toColorOrDefault())

        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "pay_tag_visible = ${data.getBoolean("pay_tag_visible")}",
            null,
            "unknown_file",
            "unknown_method",
            0
        )

        // Uses reflection to find every method named setActionFrom declared directly on the card
        // view's runtime class, and calls each one with 0. declaredMethods does not include
        // inherited methods, and when none match, nothing is called.
        with(binding.aivProfileCardInfo) {
            javaClass.declaredMethods.filter {
                it.name == "setActionFrom"
            }.forEach {
                it.invoke(
                    binding.aivProfileCardInfo,
                    0
                )
            }
        }

        bindPayTag(data)
    }

    private fun addMenuItem(data: Variant.Map) {
        // Maps the cell_type from the data to a menu-view item type. For example, 0 → 1, 11 → 2,
        // 24 → 4, 26 → 5, 21 → 8, and any of 2, 3, 7, 22 or 23 → 7. Any unlisted value, such as 1
        // or 14, maps to 0.
        val itemType = when (data.getInt("cell_type")) {
            0 -> 1
            11 -> 2
            26 -> 5
            24 -> 4
            21 -> 8
            2, 3, 7, 22, 23 -> 7
            else -> 0
        }
        when (itemType) {
            1 -> {
                // Item type 1 is added bare, with no title, cellType or click settings read from
                // the map.
                menuItems.add(MenuView.MenuItem(1))
            }
            2 -> {
                menuItems.add(MenuView.MenuItem(2).apply {
                    cellType = data.getInt("cell_type")
                    title = data.getString("title")
                    text = if (data.has("text")) data.getString("text") else ""
                    if (data.has("text_color") && !TextUtils.isEmpty(data.getString("text_color"))) {
                        textColor = data.getString("text_color").toColorOrDefault()
                    }
                    redDot = data.getBoolean("red_dot")
                    canClick = data.getBoolean("can_click")
                    viewId = ViewIds12.menuItemCellType11
                })
            }
            4 -> {
                menuItems.add(MenuView.MenuItem(4).apply {
                    cellType = data.getInt("cell_type")
                    title = data.getString("title")
                    text = if (data.has("text")) data.getString("text") else ""
                    if (data.has("text_color") && !TextUtils.isEmpty(data.getString("text_color"))) {
                        textColor = data.getString("text_color").toColorOrDefault()
                    }
                    url = if (data.has("url")) data.getString("url") else ""
                    canClick = data.getBoolean("can_click")
                    // Item type 4 uses a fixed red-dot path instead of reading red_dot_path from
                    // the map.
                    redDotPath = "home://app.profile.switch_help_center"
                    viewId = ViewIds12.menuItemCellType24
                })
            }
            5 -> {
                menuItems.add(MenuView.MenuItem(5).apply {
                    cellType = data.getInt("cell_type")
                    title = data.getString("title")
                    text = if (data.has("text")) data.getString("text") else ""
                    if (data.has("text_color") && !TextUtils.isEmpty(data.getString("text_color"))) {
                        textColor = data.getString("text_color").toColorOrDefault()
                    }
                    canClick = data.getBoolean("can_click")
                    // Item type 5 reads both red-dot paths directly, without the has checks used
                    // in the shared builder below.
                    redDotPath = data.getString("red_dot_path")
                    redDotPath2 = data.getString("red_dot_path2")
                    viewId = ViewIds12.menuItemCellType26
                })
            }
            // Item types 0, 7 and 8 share one builder that also reads is_new, url, tip_icon,
            // action and longpress_action, each only when its key is present.
            0, 7, 8 -> {
                menuItems.add(MenuView.MenuItem(itemType).apply {
                    cellType = data.getInt("cell_type")
                    title = data.getString("title")
                    text = if (data.has("text")) data.getString("text") else ""
                    if (data.has("text_color") && !TextUtils.isEmpty(data.getString("text_color"))) {
                        textColor = data.getString("text_color").toColorOrDefault()
                    }
                    if (data.has("is_new")) {
                        isNew = data.getBoolean("is_new")
                    }
                    canClick = data.getBoolean("can_click")
                    url = if (data.has("url")) data.getString("url") else ""
                    if (data.has("red_dot_path")) {
                        redDotPath = data.getString("red_dot_path")
                    }
                    if (data.has("tip_icon")) {
                        tipIcon = data.getInteger("tip_icon")
                    }
                    if (data.has("action")) {
                        // actionId comes from action_id in the nested action map; bindMenuList
                        // forwards it on click only for cell type 1.
                        actionId = data.get("action").asMap().getInt("action_id")
                    }
                    if (data.has("longpress_action")) {
                        // When getMap yields null, longPressAction stays unset and the long-press
                        // copy does nothing.
                        data.getMap("longpress_action")?.let {
                            longPressAction = Pair(it.getString("title"), it.getString("copy_content"))
                        }
                    }
                    // Maps cellType to a fixed view id. Cell types with no entry get 0, and types
                    // 11, 24 and 26 get their ids in their own branches above.
                    viewId = when (cellType) {
                        1 -> ViewIds12.menuItemCellType1
                        2 -> ViewIds12.menuItemCellType2
                        3 -> ViewIds12.menuItemCellType3
                        5 -> ViewIds12.menuItemCellType5
                        6 -> ViewIds12.menuItemCellType6
                        7 -> ViewIds12.menuItemCellType7
                        9 -> ViewIds12.menuItemCellType9
                        10 -> ViewIds12.menuItemCellType10
                        12 -> ViewIds12.menuItemCellType12
                        17 -> ViewIds12.menuItemCellType17
                        25 -> ViewIds12.menuItemCellType25
                        14 -> ViewIds12.menuItemCellType14
                        15 -> ViewIds12.menuItemCellType15
                        else -> 0
                    }
                })
            }
        }
    }

    /**
     * Makes this view the throttled click listener for every fixed view, and the long-click
     * listener for the name row. onClick and onLongClick then dispatch on the view id. Called only
     * from onFinishInflate, so these listeners do not depend on any data bind.
     */
    private fun bindClickListeners() {
        binding.btnProfileLogout.setOnThrottleClickListener(
            this
        )
        binding.ivProfileAvatar.setOnThrottleClickListener(
            this
        )
        binding.clProfileNameItem.setOnThrottleClickListener(
            this
        )
        binding.clProfileNameItem.setOnLongClickListener(
            this
        )

        binding.tvProfileNickname.setOnThrottleClickListener(
            this
        )
        binding.clPersonalMeetingCode.setOnThrottleClickListener(
            this
        )
        binding.btnSwitchIdentity.setOnThrottleClickListener(
            this
        )

        // The two middle cards are found by id on this layout, the same way the binders look them
        // up, rather than through the binding.
        val clPracticeCenter = findViewById<View>(ViewIds12.clPracticeCenter)
        val clRecommend = findViewById<View>(ViewIds12.clRecommend)
        clPracticeCenter.setOnThrottleClickListener(
            this
        )
        clRecommend.setOnThrottleClickListener(
            this
        )
        binding.clBusinessCardInfo.setOnThrottleClickListener(
            this
        )
    }

    private fun bindBusinessCard(frozenData: Variant.Map) {
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "business_card: data=${frozenData}",
            null,
            "unknown_file",
            "unknown_method",
            0
        )
        // Only the title and clickability are set here; onBindUIData decides visibility from
        // whether the business_card key exists.
        binding.tvBusinessCardTitle.text = frozenData.getString("title")
        binding.clBusinessCardInfo.isClickable = frozenData.getBoolean("can_click")
    }

    @VMProperty(name = 441900)
    fun onBindProfile(data: Variant.Map) {
        data.getBoolean("is_bind_wechat")
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Wiring listeners here ties them to the end of XML inflation rather than to any
        // view-model data.
        bindClickListeners()
    }

    /**
     * Main bind entry point. The header is bound first, so profileData is current before any later
     * interaction. Business card and pmi visibility follow only whether their keys exist. The
     * switch-identity button is rebound only when its map is present. Unlike the map sections,
     * practice_center_list and list are read without a has check, and the practice list is copied
     * before binding.
     */
    @VMProperty(name = 442100)
    fun onBindUIData(data: Variant.Map) {
        data.getMap("header")?.let { bindHeader(it) }
        data.getMap("logout_btn")?.let { bindLogoutButton(it) }
        data.getMap("pmi")?.let { bindPersonalMeetingCode(it) }
        binding.clBusinessCardInfo.setVisible(data.has("business_card"))
        data.getMap("business_card")?.let {
            bindBusinessCard(it)
        }
        bindPracticeCenter(data.get("practice_center_list").asList().copy())
        bindMenuList(data.get("list").asList())

        // pmi visibility is set after bindPersonalMeetingCode and depends only on whether the key
        // is present.
        binding.clPersonalMeetingCode.isVisible = data.has("pmi")
        data.getMap("switch_identity_btn")?.let { bindSwitchIdentity(it) }

    }

    /**
     * Each fixed view id forwards one fixed action id. The name row and avatar share one id.
     * clPracticeCenter and clRecommend reuse the ids sent by menu cell types 13 and 5.
     */
    override fun onClick(v: View) {
        when (v.id) {
            ViewIds12.btnProfileLogout -> {
                getViewModel().handle(328360386);
            }
            ViewIds12.clProfileNameItem, ViewIds12.ivProfileAvatar -> {
                getViewModel().handle(882773027);
            }
            ViewIds12.tvProfileNickname -> {
                getViewModel().handle(767538760);
            }
            ViewIds12.clPersonalMeetingCode -> {
                getViewModel().handle(743033441);
            }
            ViewIds12.btnSwitchIdentity -> {
                getViewModel().handle(812956865);
            }
            ViewIds12.clPracticeCenter -> {
                getViewModel().handle(692071278);
            }
            ViewIds12.clRecommend -> {
                getViewModel().handle(497196751);
            }
            ViewIds12.clBusinessCardInfo -> {
                getViewModel().handle(552438016);
            }
        }
    }

    /**
     * Shows a one-option popup on the name row. Option 1 copies copy_content from the stored
     * header's longpress_action, and nothing is copied when no header has been bound or that key
     * is missing. The method returns false, so the long click is reported as not consumed.
     */
    override fun onLongClick(v: View?): Boolean {
        when (v?.id) {
            ViewIds12.clProfileNameItem -> {
                MessageMenu.showMessageMenu(
                    binding.clProfileNameItem, 1,
                    object : MessageMenu.OnMenuListener {
                        override fun onMenuItemClick(menuId: Int) {
                            when (menuId) {
                                1 -> {
                                    profileData?.let {
                                        it.getMap("longpress_action")?.let {
                                            ClipboardUtil.copyTextToClipboard(
                                                context,
                                                it.getString("copy_content")
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    })
            }
        }
        return false
    }

    override fun onViewTreeInflated() {
        super.onViewTreeInflated()
    }

    override fun onViewModelCreated(vm: StatefulViewModel) {
        super.onViewModelCreated(vm)
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Sends a fixed action to the view model as soon as it is attached; the other lifecycle
        // overrides here only call super.
        vm.handle(399241959)
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
    }

    override fun onViewModelVisibilityChanged(visible: Boolean) {
        super.onViewModelVisibilityChanged(visible)
    }

    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super.onActivityLifecycleEvent(event)
    }

    override fun onStateChange(data: StatefulData) {
        super.onStateChange(data)
    }

    override val viewModelType: Int
        get() = 713658444


    @VMProperty(name = 1078309)
    fun onStartWechatAuth() {
        // Starts the byWeChat login through AuthController. When the callback runs, it sends the
        // resulting authCode to the view model in a single-entry map.
        AuthController.withView(this).byWeChat().login { state ->
            getViewModel().handle(
                272050,
                Variant.ofMap(
                    "ProfileWechatAuthFinishFields_kStringAuthCode" to state.authCode
                )
            )
        }
    }

    @VMProperty(name = 525247)
    fun onBindSwitchIdentityBtnVisible(visible: Boolean) {
        // Lets the view model toggle only the switch-identity button, keeping the extra view's
        // visibility in step with it as bindSwitchIdentity does.
        binding.btnSwitchIdentity.isVisible = visible
        binding.switchIdentityExtraView.visibility = binding.btnSwitchIdentity.visibility
    }

    @VMProperty(name = 442102)
    fun onBindUIConfigImageLoadSuccess(data: Variant.Map) {
        val url = data.getString("url")
        val path = data.getString("path")
        // A blank url or path is logged at level 3 and then ignored, and no view is touched.
        if (url.isBlank() || path.isBlank()) {
            LoggerHolder.log(
                3,
                LogTag.DEFAULT.name,
                "image load result wrong url:$url path:$path",
                null,
                "unknown_file",
                "unknown_method",
                0
            )
            return
        }
        ImageEngineWrapper.createImageLoader(EngineType.Glide).apply {
            plainIconViews.forEach {
                if (it.tag == url) {
                    this.loadImage(
                        getActivity().application,
                        "file://$path",
                        ImageTarget(it, 0)
                    )
                }
            }

            gifIconViews.forEach {
                if (it.tag == url) {
                    this.loadAsGifImage(
                        getActivity().application,
                        "file://$path",
                        ImageTarget(it, 0)
                    )
                }
            }
        }


    }

}
