/*
 * Gives read and update access to one document's identity, type, permission and state. It can also
 * reload the document and fetch its item asynchronously. isEditable, reloadDoc and refresh declare
 * DecoratorException.
 */
package unnamed

import com.tencent.rdgz.decorator.base.DecoratorException
import com.tencent.wework.foundation.model.pb.FlutterEnterpriseDisk
import com.tencent.wework.foundation.model.pb.Tcntdoc

interface DocInfoProvider {

    fun getDocId(): String

    fun getCorpId(): Long

    fun getDocUrl(): String

    fun getDocType(): Int

    fun getConversationId(): Long

    fun isReadOnly(): Boolean

    /**
     * This may throw DecoratorException, so callers must handle it.
     */
    @Throws(DecoratorException::class)
    fun isEditable(): Boolean

    fun getDocName(): String

    /**
     * Null when no status is available.
     */
    fun getDocStatus(): Int?

    fun getTitle(): String

    fun setTitle(title: String)

    fun getPermission(): DocPermission?

    fun getCreateTime(): Long

    fun getOfficeParam(): FlutterEnterpriseDisk.TencentOfficeWebViewParam?

    @Throws(DecoratorException::class)
    fun reloadDoc()

    @Throws(DecoratorException::class)
    fun refresh()

    /**
     * withContent defaults to false; the item arrives through callback and may be null.
     */
    fun fetchDocItem(
        withContent: Boolean = false,
        callback: (syncInfo: Tcntdoc.QQDocItem?) -> Unit,
    )
}
