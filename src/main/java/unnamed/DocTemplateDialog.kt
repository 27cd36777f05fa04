/*
 * Opens document-template web pages in JsWebLauncher. openDocTemplate returns with a toast when
 * there is no network. Otherwise it fills the launcher with the space id and parent id taken from
 * the optional QyDiskFile, chooses a URL by type, and starts the activity. A DocTemplateDialog
 * instance only inflates its layout and hands it to BottomListDialogHelper, and setListener stores
 * a listener.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.Toast
import com.tencent.wework.common.utils.NetworkUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.web.JsWebLauncher

class DocTemplateDialog(private val activity: Activity) {
    private val root: LinearLayout
    private val dialog: Dialog

    /**
     * The layout is inflated first because createDialog and initDialog both receive root.
     */
    init {
        root = LayoutInflater.from(activity).inflate(LayoutRes3.doc_template_dialog, null) as LinearLayout
        dialog = BottomListDialogHelper.createDialog(activity, root)
        BottomListDialogHelper.initDialog(activity, dialog, root)
    }

    private var listener: TemplateListener? = null

    fun setListener(listener: TemplateListener) {
        this.listener = listener
    }



    interface TemplateListener {

    }

    companion object {
        @JvmStatic
        fun openDocTemplate(type: Int, activity: Activity, convId: Long, space: QyDiskFile?) {
            if (!NetworkUtil.isNetworkAvailable()) {
                ToastUtil2.show(StringRes3.network_unavailable, Toast.LENGTH_SHORT)
                return
            }
            val launcher: JsWebLauncher.Param = JsWebLauncher.Param()
            launcher.useJsApi = true
            launcher.spaceId = space?.getSpaceId()
            launcher.fatherId = space?.fileId
            // When the file has no fileId, the space itself becomes the parent. For example,
            // spaceId "s1" with a null fileId gives father_id=s1. A null space leaves both ids
            // null, and the URL then carries empty values for them.
            if (launcher.fatherId == null) {
                launcher.fatherId = launcher.spaceId
            }
            // Type 0 is the word template page; convid is added only for a positive conversation
            // id, so 0 or a negative id is left out.
            if (type == 0) {
                if (convId > 0) {
                    launcher.url = ("https://forms.example/formcol/home?t=template&type=word&convid=" + convId + "&space_id=" + (launcher.spaceId ?: "")
                            + "&father_id=" + (launcher.fatherId ?: ""))
                } else {
                    launcher.url =
                        "https://forms.example/formcol/home?t=template&type=word&space_id=" + (launcher.spaceId ?: "") + "&father_id=" + (launcher.fatherId ?: "")
                }
                WwUtil.startActivitySafely(activity, JsWebLauncher.createIntent(activity, launcher))
            } else if (type == 1) {
                WwUtil.startActivitySafely(activity, JsWebLauncher.createIntent(activity, launcher))
            } else if (type == 2) {
                // Type 2 is the collect template page and carries no space or parent id; any type
                // other than 0, 1 or 2 opens nothing.
                if (convId > 0) {
                    launcher.url = "https://forms.example/formcol/home?t=template&type=collect&convid=$convId"
                } else {
                    launcher.url = "https://forms.example/formcol/home?t=template&type=collect"
                }
                WwUtil.startActivitySafely(activity, JsWebLauncher.createIntent(activity, launcher))
            }
        }
    }
}
