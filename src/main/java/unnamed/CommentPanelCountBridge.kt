/*
 * Handles allCommentPanelCountUpdated by forwarding the raw params string to the decorator's
 * requestOpen, then replying with code 0. The forwarding is skipped when no decorator exists.
 */
package unnamed

import com.tencent.rdgz.decorator.base.DecoratorException
import com.tencent.wework.office.editor.outline.OfficeEditorHost

class CommentPanelCountBridge(host: OfficeEditorHost) : OfficeJsModule(host) {

    override fun getFuncName(): String = "allCommentPanelCountUpdated"


    @Throws(DecoratorException::class)
    override fun dispatch(params: String, callbackName: String) {
        host.getDecorOrNull()?.requestOpen(params)
        callback(callbackName, 0)
    }
}
