/*
 * Specializes the web view screen with a header "more" button that opens a share-style action
 * sheet of menu items. The items come from the viewModel through bindMoreMenuList and are cached
 * in sharedItemList. They are loaded into the sheet only when the button opens it. handleIntent
 * reads the url and optional title from the launching Intent and closes the screen when no url is
 * given. bindPropHandler closes the screen for two callback actions.
 */
package com.tencent.wemeet.components.webview.activity

import com.tencent.wemeet.ktextensions.OnThrottleClickListener
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.webview.ShareActionSheetItem
import unnamed.ActivityNavController
import unnamed.CornerButtonDimens
import unnamed.DrawableRes4
import unnamed.NotificationStrings
import unnamed.ShareMenuSheet2

open class MoreMenuWebViewActivity : GestureUIWebViewActivity(), ActivityNavController {

    companion object {
        private const val KEY_URL = "url"
        private const val KEY_TITLE = "title"
    }

    /**
     * Created on first access, which uses the viewModel available at that moment; bindMoreMenuList
     * touches it on every call.
     */
    val shareActionSheet by lazy { ShareMenuSheet2(this, viewModel) }

    /**
     * Holds the item groups given to the sheet; bindMoreMenuList always leaves exactly one group
     * in it.
     */
    private val sharedItemList = ArrayList<List<ShareActionSheetItem>>()


    private var webUrl : String? = null

    /**
     * 处理moreMenu bar菜单列表：
     * @param list: List<HashMap<String, *>>
     * [
     *  HashMap<String, Any?>(
     *      "menu_id", Long,
     *      "menu_title", String,
     *      "enable", Boolean
     *  )
     * ]
     */
    override fun bindMoreMenuList(list: List<Any>) {
        super.bindMoreMenuList(list)

        val temp = ArrayList<ShareActionSheetItem>()
        list.forEach {
            LogTag.DEFAULT
            // Each entry must be a HashMap in which menu_id is a Long, menu_title a String and
            // enable a Boolean; any other type makes these casts throw.
            val map = it as HashMap<*, *>
            val item = ShareActionSheetItem()
            item.id = (map["menu_id"] as Long).toInt()
            item.label = map["menu_title"] as String
            item.isEnable = map["enable"] as Boolean
            item.setIconNeedBg(true)

            // Ids without a case here are still added but keep no icon.
            when(item.id){
                1 -> item.setIcon(DrawableRes4.more_menu_icon_1)
                2 -> item.setIcon(DrawableRes4.more_menu_icon_2)
                4 -> item.setIcon(DrawableRes4.more_menu_icon_4)
                64 -> item.setIcon(DrawableRes4.more_menu_icon_64)
                128 -> item.setIcon(DrawableRes4.more_menu_icon_128)
                256 -> item.setIcon(DrawableRes4.more_menu_icon_256)
                512 -> item.setIcon(DrawableRes4.more_menu_icon_512)
                1024 -> item.setIcon(DrawableRes4.more_menu_icon_1024)
            }

            temp.add(item)
        }

        // An open sheet is dismissed so it does not keep showing the old items. The new list is
        // shown the next time the button is pressed.
        if (shareActionSheet.isShowing) {
            shareActionSheet.dismiss()
        }

        sharedItemList.clear()
        sharedItemList.add(temp)
    }

    /**
     * 根据callback_action决定是否关闭页面
     * @param newValue: HashMap<String, Any>
     *               [
     *                  "callback_action": Long，
     *               ]
     */
    override fun bindPropHandler(newValue: Map<String, Any>) {
        super.bindPropHandler(newValue)

        // callback_action must be present as a Long, or the cast throws. Values 415 and 416 both
        // close the activity, and any other value does nothing.
        val action = (newValue["callback_action"] as Long).toInt()
        when(action){
            415 -> finish()
            416 -> {
                finish()
            }
        }
    }

    /**
     * 读取intent中的url和标题，url为空时关闭页面
     */
    override fun handleIntent() {
        webUrl = (intent.getStringExtra(KEY_URL))

        // A null url finishes the activity and returns before any title or loading URL is applied.
        if (webUrl == null){
            LoggerHolder.log(3, LogTag.DEFAULT.name, "open webview with an invalid url: $webUrl", null, "unknown_file", "unknown_method", 0)
            finish()
            return
        }

        // The title is applied before the URL is set, so an Intent title overrides the web page
        // title from the start.
        applyTitleFromIntent()

        setLoadingUrl(webUrl!!)
    }

    /**
     * 初始化标题栏，右侧按钮用于展开更多菜单
     */
    fun initWebHeaderView() {
        getWebViewHeaderView()?.setRefreshBtnVisible(false)
        getWebViewHeaderView()?.setTitleTextSize(DimenUtil.dp2px(CornerButtonDimens.nav_title_text_size))

        getWebViewHeaderView()?.setRightBtnVisible(true)

        getWebViewHeaderView()?.setRightBtnImageRes(DrawableRes4.bus_component_nav_more, NotificationStrings.nav_more_description)
        // Clicks are throttled by OnThrottleClickListener with an interval of 300. A click does
        // nothing unless the viewModel is alive. Otherwise it refreshes and shows the sheet, then
        // reports operation_id 0 with action code 15.
        getWebViewHeaderView()?.setRightBtnClickLister(OnThrottleClickListener({
            if (isViewModelAlive()) {
                showModifyMeetingActionSheet()
                viewModel.handle(15, mapOf(Pair("operation_id", 0)))
            }
        }, 300))
    }

    override fun initialHeaderView() {
        super.initialHeaderView()
        initWebHeaderView()
    }

    fun updateShareActionSheetItems() {
        // Each cached group is passed as a separate vararg argument.
        shareActionSheet.setActionSheetItems(*sharedItemList.toTypedArray())
    }

    fun showModifyMeetingActionSheet() {
        updateShareActionSheetItems()
        shareActionSheet.show()
    }

    fun applyTitleFromIntent() {
        val title = intent.getStringExtra(KEY_TITLE)
        // With no title extra, the page keeps its default title behaviour.
        if (title.isNullOrEmpty()) {
            return
        }
        setUseWebTitle(false)
        setWebViewTitle(title)
    }

    /**
     * Restores the refresh and right-button state that initWebHeaderView sets, leaving the title
     * size and click listener unchanged.
     */
    override fun resetHeaderView() {
        getWebViewHeaderView()?.setRefreshBtnVisible(false)
        getWebViewHeaderView()?.setRightBtnVisible(true)
        getWebViewHeaderView()?.setRightBtnImageRes(DrawableRes4.bus_component_nav_more, NotificationStrings.nav_more_description)
    }

}
