package unnamed

import com.tencent.rdgz.decorator.base.DecoratorException
import com.tencent.wework.foundation.model.pb.FlutterEnterpriseDisk
import com.tencent.wework.foundation.model.pb.Tcntdoc

interface DocInfoProvider {

    val docId: String

    val corpId: Long

    val docUrl: String

    val docType: Int

    val conversationId: Long

    val isReadOnly: Boolean

    /**
     * Reading this may throw DecoratorException, so callers must handle it.
     */
    @get:Throws(DecoratorException::class)
    val isEditable: Boolean

    val docName: String

    val docStatus: Int?

    var title: String

    val permission: DocPermission?

    val createTime: Long

    val officeParam: FlutterEnterpriseDisk.TencentOfficeWebViewParam?

    @Throws(DecoratorException::class)
    fun reloadDoc()

    @Throws(DecoratorException::class)
    fun refresh()

    /**
     * withContent defaults to false. The item passed to the callback is nullable and must be
     * checked.
     */
    fun fetchDocItem(
        withContent: Boolean = false,
        callback: (syncInfo: Tcntdoc.QQDocItem?) -> Unit,
    )
}
