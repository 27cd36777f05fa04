/*
 * Turns share requests from the web page into a native share sheet and hands the picked channel to
 * the hosting activity's sharing implementation. shareWithOptions stores the builder config, shows
 * the header share button and splits the channel items into two rows. shareWithParams can also add
 * channels, records a callback method name and builds a SharingInfo, then shows the sheet. A tap
 * on a sheet item goes through onItemClick, which first tells the web page which channel was
 * chosen and then runs doSharingToThirdApp. The activity is held weakly, so each step first checks
 * that it is still present.
 */
package com.tencent.wemeet.components.webview.view

import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import com.tencent.wemeet.components.webview.activity.UIWebViewActivity
import com.tencent.wemeet.ktextensions.OnThrottleClickListener
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.base.widget.actionsheet.ShareActionSheet
import com.tencent.wemeet.sdk.sharing.SharingParams
import com.tencent.wemeet.sdk.sharing.thumb.Thumb
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.webview.ShareActionSheetItem
import java.lang.ref.WeakReference
import unnamed.DrawableRes
import unnamed.StringRes
import unnamed.ThumbRes
import unnamed.WebShareHelper

/**
 * 封装前端调用「分享」功能，监听与处理Web侧发起的分享请求
 *  1. 【关于分享渠道】：以Web侧下传为准
 *  2. 【关于分享内容】：以Web侧下传为准
 */
class WebUrlSharingToolKit(webAct: UIWebViewActivity) : WebShareHelper(WeakReference(webAct)),
    AdapterView.OnItemClickListener {
    /**
     * Created once in setupSharingSheet and reused; onItemClick reads it only after that method
     * has registered this object as the click listener.
     */
    lateinit var sharingSheet: ShareActionSheet
    /**
     * Null until shareWithParams receives the image and URL keys; doSharingToThirdApp refuses to
     * share while it is null.
     */
    var sharingInfo: SharingInfo? = null
    /**
     * Always two rows, filled by splitChannelsIntoRows; setupSharingSheet only logs if it was
     * never filled.
     */
    lateinit var sharingChannels: Array<List<ShareActionSheetItem>>
    /**
     * Replaced whole by shareWithOptions, so the header button click and the sharing guard both
     * read the latest builder.
     */
    var config: WebShareHelper.Builder = createConfig()
    /**
     * An empty name means notifyChannelSelected sends nothing back to the web page.
     */
    var callbackMethodName = ""

    /**
     * Reads its input from the nested "param" map and casts it directly, so a missing or non-map
     * "param" throws.
     */
    override fun shareWithParams(newValue: Map<String, Any>) {
        // 转换入参
        val params = newValue["param"] as Map<*, *>
        LoggerHolder.log(6, LogTag.DEFAULT.name, "handleSharingAction param:${params}", null, "unknown_file", "unknown_method", 0)
        // Channels are accepted only as a Long bit flag set; a channel value of any other type is
        // ignored and the rows are not rebuilt.
        if (params.containsKey("channels") && params["channels"] is Long) {
            config.addItemsByFlags((params["channels"] as Long).toInt())
            splitChannelsIntoRows()
        }
        if (params.containsKey("callbackMethod")) {
            val callbackMethod = params["callbackMethod"]
            if (callbackMethod is String) {
                callbackMethodName = callbackMethod
            }
        }
        // The sheet opens only when image_url, image_path and share_url are all present; title and
        // desc are not checked first but are cast to String as well.
        if (params.containsKey("image_url") && params.containsKey("image_path") && params.containsKey(
                "share_url"
            )
        ) {
            // 取出入参所有内容
            val imgUrl = params["image_url"] as String
            val imgPath = params["image_path"] as String
            LoggerHolder.log(6, LogTag.DEFAULT.name, "get sharing info url=$imgUrl path=$imgPath", null, "unknown_file", "unknown_method", 0)
            val title = params["title"] as String
            val summary = params["desc"] as String
            val url = params["share_url"] as String
            val webpageSharing =
                Thumb("message_detail_thumb", ThumbRes.wm_common_im_doc_default_icon, imgUrl, imgPath)
            // 保存并处理
            sharingInfo = SharingInfo(title, summary, url, webpageSharing)
            setupSharingSheet()
            sharingSheet.run {
                val activity = webAct.get()
                // Shows the sheet only on a live activity; the sheet and sharingInfo are still
                // updated when the activity is finishing.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    setActionSheetTitle(this@WebUrlSharingToolKit.config.getTitle())
                    show()
                }
            }
        }
    }

    /**
     * Sharing stays off unless isDefaultItems is true, in which case the method returns before the
     * header button or rows are touched.
     */
    override fun shareWithOptions(config: WebShareHelper.Builder) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "config setup, is enabled = ${config.isDefaultItems()}", null, "unknown_file", "unknown_method", 0)
        this.config = config
        // 如果尚未启用分享则直接拒绝
        if (!this.config.isDefaultItems()) return
        // 确认分享渠道有效，分配渠道到SplitRow
        if (this.config.getItems() != null) {
            if (this.config.getItems() == null || this.config.getItems()!!.isEmpty()) {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "you can`t open web sharing without providing sharing tunnels!", null, "unknown_file", "unknown_method", 0)
                return
            }
            if (this.config.isEnabled()) {
                // 修改右上角按钮样式为「分享」
                showRightShareButton()
            }
            splitChannelsIntoRows()
        }
    }

    /**
     * Registers the listener and the current rows again on every call, so rows rebuilt since the
     * last call reach the existing sheet.
     */
    fun setupSharingSheet() {
        webAct.get()?.let {
            if (!::sharingSheet.isInitialized) {
                sharingSheet = ShareActionSheet(it)
            }
            sharingSheet.setItemClickListener(this)
            if (::sharingChannels.isInitialized) {
                sharingSheet.setActionSheetItems(*sharingChannels)
            } else {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "ready to configure sharing sheet with empty sharing channels!", null, "unknown_file", "unknown_method", 0)
            }
        } ?: LoggerHolder.log(6, LogTag.DEFAULT.name, "resultActivity = null", null, "unknown_file", "unknown_method", 0)
    }

    /**
     * Silently returns for a missing or finishing activity, and logs and returns when there is no
     * sharing info or the config is not enabled.
     */
    fun doSharingToThirdApp(action: Int) {
        val resultAct = webAct.get() ?: return
        if (resultAct.isFinishing || resultAct.isDestroyed) return
        if (sharingInfo == null) {
            LoggerHolder.log(
                1, LogTag.DEFAULT.name, "ready to share but sharing-info is empty!", null, "unknown_file", "unknown_method", 0
            )
            return
        }
        if (!config.isDefaultItems()) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "sharing switch is not enabled!", null, "unknown_file", "unknown_method", 0)
            return
        }
        sharingInfo!!.run {
            // The activity picks the implementation for the action; null means that action has no
            // implementation and nothing is sent.
            val sharing = resultAct.onRequireSharingImpl(
                action, SharingParams(
                    getTitle(), getSummary(), getUrl(), getThumb(),
                    AppGlobals.application.packageName,
                    AppGlobals.application.getString(StringRes.wm_wemeet_app_name), "", ""
                )
            )
            if (sharing == null) {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "can`t find corresponding sharingImp for action : $action, check your action <-> with sharing impl mappings!", null, "unknown_file", "unknown_method", 0)
                return
            }
            sharing.onComplete {
                WmToast.makeText(AppGlobals.application, StringRes.wm_webview_share_success, Toast.LENGTH_SHORT)
                    .show()
                LoggerHolder.log(6, LogTag.DEFAULT.name, "share COMPLETE for action : $action", null, "unknown_file", "unknown_method", 0)
            }.onError {
                LoggerHolder.log(4, LogTag.DEFAULT.name, it.errorMessage, null, "unknown_file", "unknown_method", 0)
                // Error code 3 shows the implementation's app-not-installed tip when its resource
                // id is positive, and throws IllegalArgumentException otherwise; every other code
                // shows the generic share error toast.
                if (it.errorCode == 3) {
                    val tipsResId = sharing.onAppNotInstalledTips()
                    if (tipsResId > 0) {
                        WmToast.makeText(AppGlobals.application, tipsResId, Toast.LENGTH_SHORT).show()
                    } else {
                        throw IllegalArgumentException("unknown sharing type: ${it.webpageSharing}")
                    }
                } else {
                    WmToast.makeText(AppGlobals.application, StringRes.wm_webview_share_error, Toast.LENGTH_SHORT)
                        .show()
                }
                LoggerHolder.log(6, LogTag.DEFAULT.name, "share ERROR for action : $action", null, "unknown_file", "unknown_method", 0)
            }.send(resultAct)
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "do share for action : $action", null, "unknown_file", "unknown_method", 0)
    }

    /**
     * Maps a sheet item action to the code reported to the web page, for example action 3 gives 1;
     * any unlisted action logs and gives -1.
     */
    fun toChannelCode(channel: Int): Int {
        return when (channel) {
            1 -> 4
            3 -> 1
            4 -> 2
            7 -> 8
            else -> {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "unknow item action on ShareActionSheet", null, "unknown_file", "unknown_method", 0)
                -1
            }
        }
    }

    /**
     * 维护原始的所有渠道列表 --> 重新分配到两行
     */
    fun splitChannelsIntoRows() {
        val rowOne = arrayListOf<ShareActionSheetItem>()
        val rowTwo = arrayListOf<ShareActionSheetItem>()
        var i = 0
        config.getItems()!!.run {
            forEach {
                if (i++ < 5) {
                    rowOne.add(it as ShareActionSheetItem)
                } else {
                    rowTwo.add(it as ShareActionSheetItem)
                }
            }
        }
        sharingChannels = arrayOf<List<ShareActionSheetItem>>(rowOne, rowTwo)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "total sharing app channels = ${config.getItems()!!.size} with rowOne = ${rowOne.size} and rowTwo = ${rowTwo.size}", null, "unknown_file", "unknown_method", 0)
    }

    /**
     * 通知Web侧所选的分享渠道
     */
    fun notifyChannelSelected(channel: Int) {
        if (callbackMethodName.isNotEmpty()) {
            webAct.get()?.handleExternalAction(
                "CommonPlugin", 19, mapOf(
                    "channel" to toChannelCode(channel), "method_name" to callbackMethodName
                )
            )
        }
    }

    /**
     * 将右上角实际按钮样式修改为「分享」样式
     */
    fun showRightShareButton() {
        webAct.get()?.run {
            rightBtnImgRes = DrawableRes.wm_ic_warning
            setRightBtnContentDescRes(StringRes.wm_webview_share)
            setRightBtnMode(2)
            rightBtnVisible = true
            webViewHeaderView?.setRightBtnClickLister(OnThrottleClickListener({
                // The config fields are read when the button is clicked, not when it is set up.
                handleExternalAction(
                    "CommonPlugin", 5, mapOf(
                        "scene" to this@WebUrlSharingToolKit.config.getType(),
                        "scene_source" to this@WebUrlSharingToolKit.config.getCount(),
                        "url" to this@WebUrlSharingToolKit.config.getUrl()
                    )
                )
            }, 300))
        }
    }

    /**
     * createConfig gives a fresh builder, used as the starting config before shareWithOptions
     * runs.
     */
    companion object {
        fun createConfig(): WebShareHelper.Builder {
            return WebShareHelper.Builder()
        }
    }

    /**
     * Only views with a tag are handled, and the tag is cast to the sheet's item view holder. A
     * visible sheet is dismissed first, and a holder without a sheet item is ignored.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (view?.tag != null) {
            (if (sharingSheet.isShowing) sharingSheet.run {
                dismiss()
                view.tag as ShareActionSheet.ActionSheetItemViewHolder
            }.sheetItem else (view.tag as ShareActionSheet.ActionSheetItemViewHolder).sheetItem)?.let {
                // The web page is told the channel before the share is sent, so it still gets the
                // callback when the share is refused or fails.
                notifyChannelSelected(it.action)
                doSharingToThirdApp(it.action)
            }
        }
    }

    /**
     * 分享对象实体
     */
    class SharingInfo(title: String, summary: String, url: String, thumb: Thumb) {
        /**
         * sharing title
         */
        private val title: String
        fun getTitle(): String {
            return title
        }

        /**
         * sharing summary
         */
        private val summary: String
        fun getSummary(): String {
            return summary
        }

        /**
         * sharing url
         */
        private val url: String
        fun getUrl(): String {
            return url
        }

        /**
         * sharing thumb
         */
        private var thumb: Thumb
        fun getThumb(): Thumb {
            return thumb
        }

        init {
            this.title = title
            this.summary = summary
            this.url = url
            this.thumb = thumb
        }
    }

}
