/*
 * Contract with a single method for handling an interaction on a view. The implementer receives
 * the sender, context, view, business params, result data helper and callback, any of which may be
 * null.
 */
package unnamed

import android.content.Context
import com.tencent.wework.msg.controller.funview.FunViewBusinessParams
import com.tencent.wxfun.business.interaction.IInteractionCallback
import com.tencent.wxfun.business.interaction.IInteractionDataHelper
import com.tencent.wxfun.platform.view.BaseFunView

/**
 * 交互行为处理
 */
interface FunViewInteractionHandler {
    fun handle(sender: Any?, ctx: Context?, view: BaseFunView?, params: FunViewBusinessParams?, resultDataHelper: IInteractionDataHelper?, listener: IInteractionCallback?)
}
