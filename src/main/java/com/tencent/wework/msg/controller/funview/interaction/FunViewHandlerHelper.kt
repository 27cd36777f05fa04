/*
 * Routes a fun-view action JSON to the handler class registered under its integer "type". The
 * registry is filled once in the object's init block. dispatchAction parses the type, and
 * getHandler builds a fresh handler by reflection through a no-argument constructor. The handler
 * then receives the action with the caller's context, view, params, data helper and callback.
 * Unknown types, types that fail to parse, and handlers that fail to construct end in an
 * action-not-supported toast, while an action with no "type" key is dropped silently.
 */
package com.tencent.wework.msg.controller.funview.interaction

import android.content.Context
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.msg.controller.funview.FunViewBusinessParams
import com.tencent.wework.msg.controller.msgInteration.MessageLinkInteractionHandler
import com.tencent.wxfun.business.interaction.IInteractionCallback
import com.tencent.wxfun.business.interaction.IInteractionDataHelper
import com.tencent.wxfun.json.JSONObject
import com.tencent.wxfun.monitor.safe
import com.tencent.wxfun.platform.view.BaseFunView

import java.util.LinkedHashMap

import unnamed.ConfirmInteractionHandler
import unnamed.CopyDataInteraction
import unnamed.DefaultActionHandler
import unnamed.EmptyActionHandler
import unnamed.EnterpriseContactAction
import unnamed.FunSubmitInput
import unnamed.FunViewActionSheet
import unnamed.FunViewInputActionHandler
import unnamed.FunViewInteractionHandler
import unnamed.FunViewInteractionHandler2
import unnamed.InteractionFunViewAction
import unnamed.Logger7
import unnamed.ModalSubmitFunAction
import unnamed.NoOpFunViewHandler
import unnamed.ResourceIds11
import unnamed.SchemeInteractionHandler
import unnamed.TemplateInteractionHandler
import unnamed.ToastUtil2
import unnamed.UrlInteractionView

object FunViewHandlerHelper {
    /** The object as Java callers reach it (FunViewHandlerHelper.instance). */
    @JvmField
    val instance: FunViewHandlerHelper = this

    // Maps an action "type" to the handler class that serves it.
    val handlerClasses: MutableMap<Int, Class<*>> = LinkedHashMap()

    /**
     * Builds a new instance on every call, with no caching; a constructor failure or a class that
     * is not a FunViewInteractionHandler is caught, logged and turned into null.
     */
    fun getHandler(i: Int): FunViewInteractionHandler? {
        val cls = handlerClasses[i]

        if (cls != null) {
            try {
                val constructor = cls.getDeclaredConstructor()
                return constructor.newInstance() as FunViewInteractionHandler
            } catch (th: Throwable) {
                Logger7.error("FunViewHandlerHelper", th)
            }
        }

        return null
    }

    fun dispatchAction(
        context: Context?,
        action: JSONObject,
        baseView: BaseFunView?,
        params: FunViewBusinessParams?,
        dataHelper: IInteractionDataHelper?,
        callback: IInteractionCallback?
    ) {
        if (action.has("type")) {
            // toString lets both a numeric and a string type work: 2003 and "2003" both give 2003,
            // while "abc" gives -1, which has no entry.
            val actionType = parseActionType(action.get("type").toString())

            val handler = getHandler(actionType)
            if (handler != null) {
                handler.handle(action, context, baseView, params, dataHelper, callback)

                return
            }

            // Reached for an unregistered type, including the -1 from a failed parse, and for a
            // handler that could not be built.
            ToastUtil2.show(WwUtil.getString(ResourceIds11.action_not_supported))
        }
    }

    // Returns -1 when the type cannot be parsed as an integer.
    fun parseActionType(str: String?): Int {
        // A null argument throws inside safe and so also yields -1.
        return safe(-1) {
            str!!.toInt()
        }
    }

    /**
     * Must stay below the handlerClasses declaration, because object members initialise in textual
     * order and the map would not exist yet; a repeated key would replace the earlier class.
     */
    init {
        handlerClasses[0] = EmptyActionHandler::class.java
        handlerClasses[2] = UrlInteractionView::class.java
        handlerClasses[5] = DefaultActionHandler::class.java
        handlerClasses[1000] = SchemeInteractionHandler::class.java
        handlerClasses[1001] = ConfirmInteractionHandler::class.java
        handlerClasses[1002] = MessageLinkInteractionHandler::class.java
        handlerClasses[1004] = FunSubmitInput::class.java
        handlerClasses[1005] = FunViewActionSheet::class.java
        handlerClasses[1006] = FunViewInteractionHandler2::class.java
        handlerClasses[1009] = CopyDataInteraction::class.java
        handlerClasses[2001] = NoOpFunViewHandler::class.java
        handlerClasses[2002] = FunViewLinkActionHandler::class.java
        handlerClasses[2003] = FunViewInputActionHandler::class.java
        handlerClasses[2004] = ModalSubmitFunAction::class.java
        handlerClasses[2005] = InteractionFunViewAction::class.java
        handlerClasses[2006] = TemplateInteractionHandler::class.java
        handlerClasses[5002] = EnterpriseContactAction::class.java
    }
}
