/*
 * Bundles one editable ContentInfo with an ordered list of attachments built through DSL blocks.
 */
package unnamed

import com.tencent.wework.enterprise.notification.common.cells.AttachInfo
import com.tencent.wework.enterprise.notification.common.cells.ContentInfo
import java.util.LinkedList

/**
 *
 * * 组合得更紧凑的DetailContent 通知类使用
 * */
data class CompositedDetailContent(val detailInfo: ContentInfo = ContentInfo()) {

    /**
     * Declared in the body, so it is left out of the data class's equals, hashCode, copy and
     * toString.
     */
    val attachments = LinkedList<AttachInfo>()

    init {
        DetailExtraInfo()
    }

    fun addAttach(dsl: AttachInfo.() -> Unit): AttachInfo {
        val attach = AttachInfo().apply(dsl)
        attachments.add(attach)
        return attach
    }

    fun editContent(dsl: ContentInfo.() -> Unit) {
        detailInfo.apply(dsl)
    }
}
