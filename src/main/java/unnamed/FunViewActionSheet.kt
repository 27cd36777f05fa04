/*
 * Shows an action-sheet list dialog described by JSON and forwards the chosen entry's interaction
 * JSON to FunViewHandlerHelper. handle stores weak references to the context, view, params, helper
 * and callback, then opens the dialog with this object as its click listener. onListItemClick
 * later reads those references back, so it depends on handle having run first. The references are
 * weak, so any object already collected arrives as null at dispatch.
 */
package unnamed

import android.content.Context
import com.tencent.wework.common.views.dialog.CustomListDialog
import com.tencent.wework.msg.controller.funview.FunViewBusinessParams
import com.tencent.wework.msg.controller.funview.interaction.FunViewHandlerHelper
import com.tencent.wxfun.business.interaction.IInteractionCallback
import com.tencent.wxfun.business.interaction.IInteractionDataHelper
import com.tencent.wxfun.json.JSONArray
import com.tencent.wxfun.json.JSONObject
import com.tencent.wxfun.platform.view.BaseFunView
import java.lang.ref.WeakReference
import java.util.ArrayList

class FunViewActionSheet : BaseInteractionHandler() , CustomListDialog.ListItemClickListener{
    var contextRef: WeakReference<Context>? = null
    var viewRef: WeakReference<BaseFunView>? = null
    var paramsRef: WeakReference<FunViewBusinessParams>? = null
    var helperRef: WeakReference<IInteractionDataHelper>? = null
    var callbackRef: WeakReference<IInteractionCallback>? = null

    override fun handle(data: Any?,context: Context?, view: BaseFunView?, params: FunViewBusinessParams?, helper: IInteractionDataHelper?, callBack: IInteractionCallback?) {
        super.handle(data, context, view, params, helper, callBack)
        val json: JSONObject? = data as? JSONObject
        // Nothing happens unless data is a JSONObject and a context is given, and likewise when
        // "action_sheet_list" is missing.
        if (json == null || context == null) {
            return
        }
        json.optJSONObject("action_sheet_list")?.let {
            contextRef = WeakReference<Context>(context)
            // A null argument leaves any reference stored by an earlier call in place.
            if (null != view)
                viewRef = WeakReference<BaseFunView>(view)
            if (null != params)
                paramsRef = WeakReference<FunViewBusinessParams>(params)
            if (null != helper)
                helperRef = WeakReference<IInteractionDataHelper>(helper)
            if (null != callBack)
                callbackRef = WeakReference<IInteractionCallback>(callBack)

            // The references are stored before the dialog is shown so that a click can reach them.
            BaseDialogUtil.showListDialog(context, parseActions(it.getJSONArray("action_list")), 1, false, it.optString("title"), 2, null, -1, this)
        }
    }
    /**
     * Returns null for a null array. Otherwise it keeps entries that are JSON objects with a
     * non-empty "title". For example, three objects whose second title is "" give two items. Each
     * item carries its "interaction" object, which may be null, as extraData.
     */
    fun parseActions(actions: JSONArray?): ArrayList<DialogListItem>? {
        if (null != actions) {
            val size = actions!!.length()
            val data: ArrayList<DialogListItem> = ArrayList<DialogListItem>()
            for (i in 0 until size) {
                actions!!.optJSONObject(i)?.let {
                    val title = it.optString("title")
                    if(title.isNullOrEmpty()){
                        return@let
                    }

                    data.add(DialogListItem(title).apply {
                        extraData = it.optJSONObject("interaction")
                    })

                }
            }

            return data
        } else {
            return null
        }
    }

    /**
     * Items whose extraData is not a JSONObject are ignored.
     */
    override fun onListItemClick(item: DialogListItem?) {
        (item?.extraData as? JSONObject)?.let {
            FunViewHandlerHelper.dispatchAction(contextRef?.get(), it, viewRef?.get(), paramsRef?.get(), helperRef?.get(), callbackRef?.get())

        }
    }
}
