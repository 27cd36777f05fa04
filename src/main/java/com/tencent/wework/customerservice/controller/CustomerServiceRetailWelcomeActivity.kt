/*
 * Shows a retail customer-service welcome page in a web view and lets the user forward that page
 * as a link message to chats or contacts. On start, initData reads a Param from the launching
 * intent, initView wires the top bar, start button and web view, then loads the app's welcome URL
 * or the built-in fallback, and updateView relabels the start button by scene. After a page
 * finishes loading, two scripts run after a delay and store a description and a large image into
 * fields that buildLinkMessage later reads. The forward menu opens a contact picker with request
 * code 113, and onActivityResult passes the picked result to handleForwardResult, which sends the
 * link. Exposure, click and staff-readiness statistics are reported under keys chosen by the
 * user's role and staff status.
 */
package com.tencent.wework.customerservice.controller

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.tencent.wecomponent.MK
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.OfflineResourceRichWebView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.views.dropdown.DropdownMenu
import com.tencent.wework.foundation.model.pb.LinkMessageProto
import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import com.tencent.weworklocal.foundation.model.ModelConverterUtil
import com.tencent.weworklocal.foundation.model.User
import unnamed.BaseStringUtil
import unnamed.ConfigFactory
import unnamed.ContactSelectRouter
import unnamed.DrawableRes7
import unnamed.EnterpriseMgrProvider
import unnamed.FavoriteManager
import unnamed.IdRes6
import unnamed.ImageUtils
import unnamed.Logger3
import unnamed.MessageManager
import unnamed.ParcelHelper
import unnamed.ResourceIds13
import unnamed.SendOptions
import unnamed.StringRes8
import unnamed.StringUtil3
import unnamed.StringUtils3
import unnamed.ThreadUtil
import unnamed.ToastUtil2
import unnamed.ViewUtil
import unnamed.WxShareHelper
import unnamed.toUtf8StringAlt

class CustomerServiceRetailWelcomeActivity : CustomerServiceWelcomeActivity() {
    private val TAG = "CustomerServiceRetailWelcomeActivity"
    /**
     * Fallback page, used by initView only when the app detail carries no welcome URL.
     */
    private val URL = "https://portal.example/wework_admin/industry/retail/customerIntro?_offid=OFFLINE_ID_PLACEHOLDER"

    /**
     * Assigned only by initData, and only when the activity has an intent; initTopBarView and
     * initView read it, so it must be set before they run.
     */
    private lateinit var mParam: Param
    /**
     * Resolved in initView; becomes the link URL of forwarded messages and the fallback for
     * pageUrl.
     */
    private var mUrl: String = ""
    /**
     * Set from onReceivedTitle; shareToChat prefers it over the web view's current title when it
     * is not empty.
     */
    private var mTitle: String? = ""
    /**
     * Set from onReceivedIcon; buildLinkMessage embeds it as PNG bytes only when no image URL was
     * found.
     */
    private var mPageReceivedIcon: Bitmap? = null
    /**
     * Source of the first page image at least 320 pixels wide, filled in by fetchPageDetails.
     */
    private var mIcon: String? = null
    private var mWebDescription: String? = null
    /**
     * Built on the first showMenu call and reused afterwards.
     */
    private var mDropdownMenu: DropdownMenu? = null

    /**
     * Carried in the "param" extra; writeToParcel and the parcel constructor must read and write
     * fields in the same order: flag byte first, then appDetail.
     */
    class Param() : Parcelable {
        var showStartBtn = true
        var appDetail: WwOpenapi.WSNewCorpAppDetail = WwOpenapi.WSNewCorpAppDetail()
            private set

        constructor(parcel: Parcel) : this() {
            // Any non-zero byte reads as true, matching the 1 or 0 written by writeToParcel.
            showStartBtn = parcel.readByte() != 0.toByte()
            appDetail = ParcelHelper.createFromParcel(parcel, WwOpenapi.WSNewCorpAppDetail::class.java) as WwOpenapi.WSNewCorpAppDetail
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeByte(if (showStartBtn) 1 else 0)
            ParcelHelper.writeToParcel(parcel, appDetail)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR =
                object : Parcelable.Creator<Param> {
                    override fun createFromParcel(parcel: Parcel): Param {
                        return Param(parcel)
                    }

                    override fun newArray(size: Int): Array<Param?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Builds one link message, wraps it in a single message item with content type 13, and walks
     * the picked entities: type 1 users are collected for one batch send, type 3 entries are
     * forwarded by item id, and other types are skipped. The toast appears only if at least one
     * forward reported success.
     */
    fun handleForwardResult(intent: Intent?) {
        if (intent == null) {
            return
        }
        val linkMessage = buildLinkMessage()
        val selectedEntities = ContactSelectRouter.get().getSelectedResultFromIntent(intent)
        val item = MessageManager.get().initMsgItem()
        item.setContentType(13)
        item.setLinkMessages(ModelConverterUtil.mergeFrom(LinkMessageProto.LinkMessage(), linkMessage))
        val potentialFriends = ArrayList<User>()
        var success = false
        val sendOptions = SendOptions(MessageManager.get().parseRichMessage(intent))
        for (entity in selectedEntities) {
            when (entity.getType()) {
                1 -> potentialFriends.add(entity.getUser())
                3 -> {
                    // A true result returns from the whole method, so later entities and the
                    // collected users are not sent and no toast appears.
                    if (MessageManager.get().checkSelfExit(this, entity.getItemId())) return
                    val forwarded = MessageManager.get().forwardMessage(this, entity.getItemId(), item, -1, sendOptions, null)
                    // The forward runs before the OR, so every type 3 entry is still sent after an
                    // earlier success.
                    success = success || forwarded
                }
                else -> {
                }
            }
        }
        // All picked users go out in one call after the loop rather than one call each.
        if (!WwUtil.isCollectionEmpty(potentialFriends)) {
            val forwarded = MessageManager.get().forwardMessage(this, potentialFriends.toTypedArray(), item, sendOptions, null)
            success = success || forwarded
        }
        if (success) ToastUtil2.show(StringRes8.forward_success, 1)
    }

    /**
     * Runs only while the web view has no content description. Both scripts are evaluated
     * asynchronously, so mWebDescription and mIcon change later, in their callbacks; any exception
     * is swallowed and leaves the fields as they were.
     */
    private fun fetchPageDetails() {
        val webView = findViewById<OfflineResourceRichWebView>(IdRes6.web_view)

        if (webView.contentDescription == null || webView.contentDescription.isEmpty()) {
            try {
                // The script returns the content of the first element named description, or else
                // the page's whole visible text.
                findViewById<OfflineResourceRichWebView>(IdRes6.web_view).evaluateJavascript("var getDescription = function(){" +
                        "var nodeList = document.getElementsByName(\"description\");" +
                        " if(nodeList.length > 0) return nodeList[0].getAttribute(\"content\");" +
                        "  else return   document.documentElement.innerText;}; getDescription()") {
                    if (!StringUtil3.isEmpty(it)) {
                        // a string result comes back wrapped in quotes; take the part between them
                        if (it.startsWith("\"")) {
                            try {
                                // Example: the result "Hello\nworld" wrapped in quotes splits into
                                // an empty string and Hello\nworld, since trailing empties are
                                // dropped; index 1 is trimmed and the escaped \n pair becomes a
                                // space, giving "Hello world". A result made of two quotes leaves
                                // no index 1, so the catch keeps the old value.
                                mWebDescription = it.split("\"".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].trim { it <= ' ' }.replace("\\n", " ")
                            } catch (_: Throwable) {
                            }
                        } else {
                            // A result without a leading quote is stored unchanged.
                            mWebDescription = it
                        }
                    }
                }

                // The script returns the src of the first image whose natural width is at least
                // 320, or an empty string.
                findViewById<OfflineResourceRichWebView>(IdRes6.web_view).evaluateJavascript("var getImageUrl = function(){ " +
                        "var nodeList = document.getElementsByTagName(\"img\");" +
                        "for (var i = 0; i < nodeList.length; i++) { if (nodeList[i].naturalWidth >= 320) return nodeList[i].src; }" +
                        " return \"\";}; getImageUrl()") {
                    if (!StringUtil3.isEmpty(it)) {
                        if (it.startsWith("\"")) {
                            try {
                                // Same unquoting as the description, without the newline
                                // replacement; an empty quoted result throws, so mIcon keeps its
                                // earlier value.
                                mIcon = it.split("\"".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].trim { it <= ' ' }
                            } catch (_: Throwable) {
                            }
                        } else {
                            mIcon = it
                        }
                    }
                }
            } catch (_: Throwable) {
            }
        }
    }

    /**
     * Title, URL and description are stored as UTF-8 bytes. An image URL wins over the received
     * icon, and the icon is used only when no URL exists. On an exception the error is logged and
     * the partly filled message is still returned.
     */
    private fun buildLinkMessage(): LinkMessageProto.LinkMessage {
        val linkMsgBuilder = LinkMessageProto.LinkMessage()
        try {
            linkMsgBuilder.title = pageTitle.toByteArray(charset = Charsets.UTF_8)
            linkMsgBuilder.linkUrl = mUrl.toByteArray(charset = Charsets.UTF_8)
            linkMsgBuilder.description = pageDescription.toByteArray(charset = Charsets.UTF_8)
            if (!TextUtils.isEmpty(imageUrl)) {
                linkMsgBuilder.imageUrl = imageUrl.toByteArray(charset = Charsets.UTF_8)
            } else if (mPageReceivedIcon != null) {
                linkMsgBuilder.imageData = ImageUtils.bitmapToBytes(Bitmap.CompressFormat.PNG, mPageReceivedIcon)
            }
        } catch (e: Exception) {
            Logger3.error(TAG, "linkMsgBuilder err", e)
        }

        return linkMsgBuilder
    }

    /**
     * Empty until the image script has produced a result.
     */
    private val imageUrl: String
        get() = mIcon ?: ""

    /**
     * Picks one of six keys. Admins in a new corp split by mHasCustomerServiceStaff, other admins
     * by whether they are staff themselves, and non-admins also by their own staff status. The
     * tree mirrors onStaffListReady, with a _click suffix, so the two should change together.
     */
    override fun reportSceneClick() {
        // The !! throws if the account service is not registered.
        val iAccount: IAccount = MK.service(IAccount::class.java)!!

        if (iAccount.isCurrentUserEnterpriseAdmin) {
            if (isNewCorp()) {
                if (mHasCustomerServiceStaff) {
                    SS.report(79503205, "retail_admin_new_yes_server_click", 1)
                } else {
                    SS.report(79503205, "retail_admin_new_no_server_click", 1)
                }
            } else if (CustomerServiceToolService.getService()!!.isCustomerServiceStaff()) {
                SS.report(79503205, "retail_admin_old_self_yes_server_click", 1)
            } else {
                SS.report(79503205, "retail_admin_old_self_no_server_click", 1)
            }
        } else {
            if (CustomerServiceToolService.getService()!!.isCustomerServiceStaff()) {
                SS.report(79503205, "retail_member_self_yes_server_click", 1)
            } else {
                SS.report(79503205, "retail_member_self_no_server_click", 1)
            }
        }
    }

    override fun onStaffListReady() {
        val iAccount: IAccount = MK.service(IAccount::class.java)!!
        if (iAccount.isCurrentUserEnterpriseAdmin) {
            if (isNewCorp()) {
                if (mHasCustomerServiceStaff) {
                    SS.report(79503205, "retail_admin_new_yes_server", 1)
                } else {
                    SS.report(79503205, "retail_admin_new_no_server", 1)
                }
            } else if (CustomerServiceToolService.getService()!!.isCustomerServiceStaff()) {
                SS.report(79503205, "retail_admin_old_self_yes_server", 1)
            } else {
                SS.report(79503205, "retail_admin_old_self_no_server", 1)
            }
        } else {
            if (CustomerServiceToolService.getService()!!.isCustomerServiceStaff()) {
                SS.report(79503205, "retail_member_self_yes_server", 1)
            } else {
                SS.report(79503205, "retail_member_self_no_server", 1)
            }
        }
    }

    /**
     * Prefers the web view's current URL, which can differ from mUrl after navigation, and falls
     * back to mUrl when it is empty or the view is missing.
     */
    private val pageUrl: String
        get() {
            val webView = findViewById<View>(IdRes6.web_view) as OfflineResourceRichWebView?
            return if (webView != null && !TextUtils.isEmpty(webView.url)) {
                webView.url!!
            } else mUrl
        }

    /**
     * Fallback chain: the view's content description, then the script-found description, then
     * pageUrl; the result is cut to at most 50 characters.
     */
    private val pageDescription: String
        get() {
            var desc = ""
            val webView = findViewById<View>(IdRes6.web_view) as OfflineResourceRichWebView?
            if (webView != null && !TextUtils.isEmpty(webView.contentDescription)) {
                desc = webView.contentDescription.toString()
            }

            if (StringUtil3.isEmpty(desc)) {
                desc = mWebDescription ?: ""
            }

            if (StringUtil3.isEmpty(desc)) {
                desc = pageUrl
            }
            // Example: a 30-character text is returned whole, while an 80-character URL is cut to
            // its first 50 characters.
            return desc.substring(0, if (desc.length <= 50) desc.length else 50)
        }

    /**
     * Returns an empty string when the view or its title is missing, never null.
     */
    private val pageTitle: String
        get() {
            val webView = findViewById<View>(IdRes6.web_view) as OfflineResourceRichWebView?
            return if (webView != null) webView.title ?: "" else ""
        }

    private fun shareToChat() {
        // Example: when mTitle is empty, the prefix string is joined to the web view's title, or
        // to nothing if that title is also null.
        val title2 = TextUtils.concat(WwUtil.getString(StringRes8.share_title_prefix), if (TextUtils.isEmpty(mTitle)) StringUtils3.nonNullSequence(pageTitle) else mTitle)
        // Request code 113 must match the check in onActivityResult, or the picked contacts are
        // never handled.
        ContactSelectRouter.get().openSelectForMsgForwardSurpportMulti(this,
                113,
                1,
                0,
                FavoriteManager.get().get_COLLECTION_FORWARD_FLAG(),
                null,
                "",
                title2,
                null)
    }

    private fun openInBrowser() {
        // Passes the original mUrl rather than pageUrl, together with the current title, the
        // 50-character description and the received icon.
        WxShareHelper.share(this, mUrl, pageTitle, pageDescription, null, mPageReceivedIcon, false, null)
    }

    /**
     * The click listener compares the row id with string resource ids, so each item's third
     * ItemData argument is the resource that the listener must match.
     */
    private fun showMenu(v: View) {
        if (mDropdownMenu == null) {
            // The menu width is 192 dp, converted to pixels for the current screen.
            val dropdownItemWidth = WwUtil.dip2px(192.toFloat())
            mDropdownMenu = DropdownMenu(this, dropdownItemWidth)
            val items: ArrayList<DropdownMenu.ItemData> = ArrayList()
            items.add(DropdownMenu.ItemData(DrawableRes7.icon_menu_forward, WwUtil.getString(StringRes8.menu_forward), StringRes8.menu_forward))
            mDropdownMenu?.setData(items)
            mDropdownMenu?.setOnItemClickListener(AdapterView.OnItemClickListener { parent, view, position, id ->
                Logger3.verbose(TAG, "DropdownMenu onItemClick", position, id)
                val resId = id.toInt()
                if (resId == StringRes8.menu_forward) {
                    shareToChat()
                } else if (resId == StringRes8.menu_share) {
                    openInBrowser()
                }
            })
        }
        mDropdownMenu?.show(v)
    }

    override fun reportSceneExposure() {
        // Exposure is reported only once the welcome has already been shown.
        if (isWelcomeShown()) {
            SS.report(79503205, "retail_already", 1)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // -1 is Android's RESULT_OK; cancelled pickers, results without data and other request
        // codes are ignored.
        if (requestCode == 113 && data != null && resultCode == -1) {
            handleForwardResult(data)
        }
    }

    /**
     * Without a "param" extra, a default Param is used, with the start button shown and an empty
     * app detail, so the fallback URL loads.
     */
    public override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        if (intent != null) {
            mParam = intent.getParcelableExtra<Param>("param") ?: Param()
        }
    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        // The layout is set here directly, so no view is returned.
        setContentView(ResourceIds13.activity_customer_service_retail_welcome)
        return null
    }

    /**
     * Top-bar button 1 closes the activity and button 8 opens the dropdown menu. Button 2's text
     * is chosen in order: the education title for education-industry corps, otherwise the
     * customer-service label when the start button is shown, otherwise the welcome title.
     */
    private fun initTopBarView() {
        this.topBarView = findViewById<View>(IdRes6.top_bar) as TopBarView
        topBarView!!.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(v: View?, id: Int) {
                if (id == 1) {
                    finish()
                } else if (id == 8) {
                    showMenu(v!!)
                }
            }
        })

        topBarView!!.setButton(1, DrawableRes7.icon_back, 0)
        val rightBtnText =
            if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry)
                getStringRes(StringRes8.education_title)
            else if (mParam.showStartBtn)
                BaseStringUtil.getString(StringRes8.customer_service)
            else
                getStringRes(StringRes8.welcome_title)
        topBarView!!.setButton(2, 0, rightBtnText)
        topBarView!!.setButton(8, DrawableRes7.icon_more, 0)
    }

    override fun initView() {
        // The top bar needs mParam, and the web view clients must be installed before the URL is
        // loaded below.
        initTopBarView()
        initWebView()

        val bottomLayout = findViewById<LinearLayout>(IdRes6.start_layout)
        // The start button gets a listener only when setVisible returns true for the bottom
        // layout.
        if (ViewUtil.setVisible(bottomLayout, mParam.showStartBtn)) {
            // Once the welcome has been shown, the button opens the main customer-service screen
            // for the five retail work scenes and does nothing in any other scene; before that, it
            // uses the base class's start listener.
            if (CustomerServiceWelcomeActivity.isWelcomeShown()) {
                findViewById<ConfigurableTextView>(IdRes6.start_btn).setOnClickListener {
                    when (getScene()) {
                        CustomerServiceWelcomeActivity.Scene.RETAIL_CHAT_LIST,
                        CustomerServiceWelcomeActivity.Scene.RETAIL_MY_TASK,
                        CustomerServiceWelcomeActivity.Scene.RETAIL_CLIENT_MANAGEMENT,
                        CustomerServiceWelcomeActivity.Scene.RETAIL_STATISTIC,
                        CustomerServiceWelcomeActivity.Scene.RETAIL_ADMIN_CONFIG -> {
                            CustomerServiceMainActivity.launch(this, CustomerServiceMainActivity.Params())
                        }
                        else -> {
                        }
                    }
                }
            } else {
                findViewById<ConfigurableTextView>(IdRes6.start_btn).setOnClickListener(mStartClickListener)
            }
        }

        // A missing extra info or welcome URL gives an empty string, which the next line replaces
        // with the built-in URL.
        mUrl = mParam.appDetail.appExtraInfo?.welcomeUrl?.toUtf8StringAlt() ?: ""
        if (StringUtil3.isEmpty(mUrl)) mUrl = URL
        val url = mUrl
        Logger3.info(TAG, "loadUrl ", url)

        // Loading is posted to the view's queue so it runs after the current setup pass; the
        // captured url is the value resolved here.
        findViewById<OfflineResourceRichWebView>(IdRes6.web_view).post {
            findViewById<OfflineResourceRichWebView>(IdRes6.web_view).loadUrl(url)
        }
    }

    /**
     * The intro scene gets the intro label and the five retail work scenes get the enter label;
     * any other scene leaves the button text unchanged.
     */
    override fun updateView() {
        val scene = getScene()
        Logger3.info(TAG, "updateView", "scene", scene)
        when (scene) {
            CustomerServiceWelcomeActivity.Scene.RETAIL_INTRO -> {
                findViewById<ConfigurableTextView>(IdRes6.start_btn).setText(StringRes8.start_btn_intro)
            }
            CustomerServiceWelcomeActivity.Scene.RETAIL_CHAT_LIST,
            CustomerServiceWelcomeActivity.Scene.RETAIL_MY_TASK,
            CustomerServiceWelcomeActivity.Scene.RETAIL_CLIENT_MANAGEMENT,
            CustomerServiceWelcomeActivity.Scene.RETAIL_STATISTIC,
            CustomerServiceWelcomeActivity.Scene.RETAIL_ADMIN_CONFIG -> {
                findViewById<ConfigurableTextView>(IdRes6.start_btn).setText(StringRes8.start_btn_enter)
            }
            else -> {
            }
        }
    }

    /**
     * The chrome client records the title and icon as they arrive. The page client schedules
     * fetchPageDetails, and passes URL overriding and request interception to
     * OfflineResourceRichWebView's static handlers, only logging along the way.
     */
    private fun initWebView() {
        findViewById<OfflineResourceRichWebView>(IdRes6.web_view).also { webView ->
            webView.setWebChromeClient(object : WebChromeClient() {
                override fun onReceivedTitle(view: WebView?, title: String?) {
                    super.onReceivedTitle(view, title)
                    mTitle = title
                }

                override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
                    super.onReceivedIcon(view, icon)
                    mPageReceivedIcon = icon
                }
            })
            webView.setWebViewClient(object : WebViewClient() {
                override fun onPageFinished(webView: WebView?, url: String?) {
                    super.onPageFinished(webView, url)
                    // The 1000 ms delay runs the scripts a second after the page reports finished.
                    ThreadUtil.postDelayed(Runnable {
                        fetchPageDetails()
                    }, 1000)
                }

                override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
                    Logger3.info(TAG, "shouldOverrideUrlLoading", url)
                    return OfflineResourceRichWebView.overrideUrlLoading(webView, url)
                }

                override fun shouldInterceptRequest(webView: WebView, webResourceRequest: WebResourceRequest): WebResourceResponse? {
                    val rsp = OfflineResourceRichWebView.interceptRequest(webView, webResourceRequest)
                    val url = webResourceRequest.url.toString()
                    Logger3.debug(TAG, "shouldInterceptRequest ${rsp != null}", url)
                    return rsp
                }
            })
        }
    }

    override fun bindView() {}

    /**
     * Persists true under the per-account key built in updateSetting.
     */
    override fun markWelcomeShown() {
        updateSetting(true)
    }

    public override fun onDestroy() {
        Logger3.warn(TAG, "onDestroy")
        // The web view is destroyed before the base class tears down the activity.
        findViewById<OfflineResourceRichWebView>(IdRes6.web_view)?.destroy()
        super.onDestroy()
    }

    companion object {
        private val PREFIX_SP_KEY = "CustomerServiceRetailWelcomeActivity_"

        @JvmStatic
        fun updateSetting(isShown: Boolean) {
            // The key joins the prefix and the account vid; for example, a vid of 42 gives
            // CustomerServiceRetailWelcomeActivity_42, so each account keeps its own flag.
            val key = PREFIX_SP_KEY + (MK.service(IAccount::class.java) as IAccount).vid

            ConfigFactory.getInstance().getCommonConfig().setBoolean(key, isShown)
        }

        /**
         * The Param goes under the "param" extra, the same key that initData reads.
         */
        fun buildIntent(context: Context, param: Param): Intent {
            val intent = Intent()
            intent.setClass(context, CustomerServiceRetailWelcomeActivity::class.java)
            intent.putExtra("param", param)
            return intent
        }

        @JvmStatic
        fun start(context: Context, param: Param) {
            context.startActivity(buildIntent(context, param))
        }
    }
}
