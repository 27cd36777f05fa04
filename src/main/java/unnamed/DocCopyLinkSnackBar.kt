/*
 * Shows a bottom snackbar after a document link is copied, with text that reflects the document's
 * share permission. requestShareAuthSafely() calls requestShareAuth(), which sends a share-auth
 * request for the document. Its callback picks the text from the response and passes it to
 * showSnackBar(). showSnackBar() attaches the view to the activity's content frame, then animates
 * it in and later out.
 */
package unnamed

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.Tcntdoc
import com.tencent.wework.qydisk.proto.QyDiskProto
import com.tencent.weworklocal.foundation.callback.ICommonResultDataISBsCallback
import com.tencent.weworklocal.foundation.logic.QyDiskService

class DocCopyLinkSnackBar {
    companion object {
        /**
         * Inflates the snackbar and wires its permission button to open the document's permission
         * page. It adds the view full-width and wrap-height at the bottom of the content frame,
         * raising it above the bottom bar for certain screens. It animates in over 800 ms and
         * starts hiding 2000 ms after being posted.
         */
        private fun showSnackBar(activity: Activity, docItem: Tcntdoc.QQDocItem, shareText: String) {
            val inflater = activity.layoutInflater
            val view = inflater.inflate(LayoutRes3.snackbarLayout, null)
            val layout = view.findViewById<View>(ResourceIds5.permissionButton)
            if (layout != null) {
                layout.setOnClickListener { QyDiskEngine.getInstance().showDocPermissionPage(activity, docItem) }
            }
            val textView = view.findViewById<TextView>(ResourceIds5.snackbarText)
            if (textView != null) {
                textView.text = shareText
            }
            val parentView = activity.findViewById<ViewGroup>(android.R.id.content)
            val component = activity.componentName
            val className = component.className
            val lp = FrameLayout.LayoutParams(-1, -2)
            lp.gravity = Gravity.BOTTOM
            if (activity is BottomBarActivity ||
                    className.contains("ReadMailActivity") ||
                    className.contains("MyFavoriteActivity") ||
                    className.contains("WwMainActivity")) {
                lp.bottomMargin = ViewUtil.getNavigationBarHeight(WwUtil.dipToPx(64f))
            }
            parentView.addView(view, lp)
            SnackBarAnimator.show(view, 800)
            parentView.postDelayed(object : Runnable {
                override fun run() {
                    SnackBarAnimator.hide(view, 800)
                }
            }, 2000)
        }

        /**
         * A null item logs and returns without a request. Otherwise the server response decides
         * the text, and a snackbar is shown in every callback path except the one where operation
         * 100 is missing.
         */
        private fun requestShareAuth(activity: Activity, docItem: Tcntdoc.QQDocItem?) {
            if (docItem == null) {
                Logger3.warn("DocCopyLinkSnackBar", "show error qqdocItem is null")
                return
            }

            val shareAuthMgrReq = QyDiskProto.ShareAuthMgrReq()
            shareAuthMgrReq.type = 2
            shareAuthMgrReq.corpId = AccountProvider.get().corpId
            shareAuthMgrReq.vid = AccountProvider.get().vid
            shareAuthMgrReq.docId = docItem.docid
            QyDiskService.getService().ShareAuthOp(shareAuthMgrReq, ICommonResultDataISBsCallback { code, msg, data ->
                var shareText = WwUtil.formatString(StringRes3.linkCopiedFormat, WwUtil.getString(StringRes3.defaultShareScope))
                try {
                    if (code == 0 && data != null) {
                        val res = QyDiskProto.ShareAuthMgrRsp.parseFrom(data)
                        val opsSet = res.allowOperations?.toHashSet() ?: HashSet()
                        // Without operation 100, the user sees only a toast and no snackbar
                        // appears.
                        if (!opsSet.contains(100)) {
                            val text = StringRes3.noSharePermission
                            ToastUtil2.show(text, 0)
                            return@ICommonResultDataISBsCallback
                        }
                        val shareAuthInfo = res.shareAuthInfo
                        if (shareAuthInfo != null) {
                            val intentAuth = shareAuthInfo.internalAuth
                            val outAuth = shareAuthInfo.externalAuth
                            // A value of 255 is treated as "no auth" for that scope. External auth
                            // wins over internal, and values 2 and 3 map to the advanced label
                            // while 1 and any other value map to basic.
                            val hasOutAuth = outAuth != 255
                            val hasInnerAuth = intentAuth != 255
                            if (hasOutAuth) {
                                val authText = when (outAuth) {
                                    1 -> WwUtil.getString(StringRes3.basicPermission)
                                    2,
                                    3 -> WwUtil.getString(StringRes3.advancedPermission)
                                    else -> WwUtil.getString(StringRes3.basicPermission)
                                }
                                shareText = WwUtil.formatString(StringRes3.externalShareFormat, authText)
                            } else if (hasInnerAuth) {
                                val authText = when (intentAuth) {
                                    1 -> WwUtil.getString(StringRes3.basicPermission)
                                    2,
                                    3 -> WwUtil.getString(StringRes3.advancedPermission)
                                    else -> WwUtil.getString(StringRes3.basicPermission)
                                }
                                shareText = WwUtil.formatString(StringRes3.internalShareFormat, authText)
                            } else {
                                shareText = WwUtil.formatString(StringRes3.linkCopiedFormat, WwUtil.getString(StringRes3.defaultShareScope))
                            }
                        }
                    } else {
                        Logger3.warn("DocCopyLinkSnackBar", "ShareAuthOp error code $code , msg $msg")
                    }
                } catch (ex: Exception) {
                    Logger3.logException("DocCopyLinkSnackBar", ex)
                }

                showSnackBar(activity, docItem, shareText)
            })
        }

        /**
         * Catches only Error throwables; Exceptions thrown while building or sending the request
         * still reach the caller.
         */
        fun requestShareAuthSafely(activity: Activity, docItem: Tcntdoc.QQDocItem) {
            try {
                requestShareAuth(activity, docItem)
            } catch (e: Error) {
                Logger3.warn("DocCopyLinkSnackBar", "show error msg $e")
            }
        }
    }

}
