/*
 * Supports sharing from a web view activity. Subclasses implement the two share entry points,
 * which take either a raw parameter map or a Builder of options. Builder collects the share sheet
 * items, type, count, title, url and enabled flag through chained setters. ShareItems creates the
 * individual action sheet entries the Builder adds.
 */
package unnamed

import com.tencent.wemeet.components.webview.activity.UIWebViewActivity
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.base.QQSdk
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.base.WeworkSdk
import com.tencent.wemeet.sdk.util.CommonUtil
import com.tencent.wemeet.sdk.webview.ShareActionSheetItem

import java.lang.ref.WeakReference

/**
 * The activity is held weakly, so this helper does not keep it alive. webAct.get() can return null
 * once the activity is gone.
 */
abstract class WebShareHelper(private val webActRef: WeakReference<UIWebViewActivity>) {
    abstract fun shareWithParams(params: Map<String, Any>)

    abstract fun shareWithOptions(options: Builder)

    val webAct: WeakReference<UIWebViewActivity>
        get() = webActRef


    class Builder {
        private var defaultItems = false
        /**
         * Stays null until addItemsByFlags or addAllItems runs, so getItems can return null.
         */
        private var items: ArrayList<ShareActionSheetItem>? = null
        private var shareCount = 0
        private var shareType = 0
        private var title = ""
        private var url = ""
        private var enabled = true

        fun useDefaultItems(): Builder {
            defaultItems = true
            return this
        }

        /**
         * Each call replaces any earlier list. The bits pick entries in a fixed order: 1
         * createWechatItem, 2 createWeworkItem, 4 createQqItem, 8 createMomentItem. Each is added
         * only when its SDK reports the app installed, so flags 5 adds the first and third. Bit 2
         * also needs the package drawable lookup to return non-null.
         */
        fun addItemsByFlags(flags: Int): Builder {
            items = ArrayList()
            // 根据flag判断要添加哪个shareActionItem
            if ((flags and 1) == 1 && WechatSdk.isWXAppInstalled) {
                items?.add(ShareItems.createWechatItem())
            }
            if ((flags and 2) == 2 && CommonUtil
                    .getAppDrawable(AppGlobals.application, "com.tencent.wework") != null
                && WeworkSdk.isWWAppInstalled
            ) {
                items?.add(ShareItems.createWeworkItem())
            }
            if ((flags and 4) == 4 && QQSdk.isQQAppInstalled) {
                items?.add(ShareItems.createQqItem())
            }
            if ((flags and 8) == 8 && WechatSdk.isWXAppInstalled) {
                items?.add(ShareItems.createMomentItem())
            }
            return this
        }

        /**
         * Adds the three items without install checks. The createWeworkItem entry is inserted at
         * index 0 when the drawable lookup finds the package, which gives it first place.
         */
        fun addAllItems(): Builder {
            items = arrayListOf(
                ShareItems.createWechatItem(),
                ShareItems.createQqItem(),
                ShareItems.createMomentItem()
            )
            if (CommonUtil.getAppDrawable(AppGlobals.application,"com.tencent.wework") != null) {
                items!!.add(0,ShareItems.createWeworkItem())
            }
            return this
        }

        fun setType(type: Int): Builder {
            shareType = type
            return this
        }

        fun setCount(count: Int): Builder {
            shareCount = count
            return this
        }

        fun setTitleFromMessage(): Builder {
            title = AppGlobals.application.getString(ShareStrings.messageCenterShareTitle)
            return this
        }

        fun setUrl(url: String): Builder {
            this.url = url
            return this
        }

        fun setEnabled(enabled: Boolean): Builder {
            this.enabled = enabled
            return this
        }

        fun isDefaultItems() = defaultItems
        fun getItems() = items
        fun getCount() = shareCount
        fun getType() = shareType
        fun getTitle() = title
        fun getUrl() = url
        fun isEnabled() = enabled
    }

    /**
     * Each factory builds a new item on every call, with a label read from the application's
     * string resources and its matching icon.
     */
    object ShareItems {
        fun createWechatItem(): ShareActionSheetItem = CommonUtil.createShareActionSheetItem(
            AppGlobals.application.getString(ShareStrings.inviteMemberFirstRowWechat),
            ShareIcons.wechat,true,3
        )

        fun createQqItem(): ShareActionSheetItem = CommonUtil.createShareActionSheetItem(
            AppGlobals.application.getString(ShareStrings.inviteMemberFirstRowQq),
            ShareIcons.qq,true, 1
        )

        fun createMomentItem(): ShareActionSheetItem = CommonUtil.createShareActionSheetItem(
            AppGlobals.application.getString(ShareStrings.inviteMemberFirstRowMoment),
            ShareIcons.moment, true, 7
        )

        fun createWeworkItem(): ShareActionSheetItem = CommonUtil.createShareActionSheetItem(
            AppGlobals.application.getString(ShareStrings.inviteMemberFirstRowWework),
            ShareIcons.wework, true, 4
        )
    }
}
