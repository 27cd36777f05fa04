/*
 * Host decorator that queues document preloads: a new intent subscribes to network-change events
 * and queues a normal preload, a matching network event queues another, and destroy queues a
 * forced preload and unsubscribes. Nothing is queued unless the host has an editor decorator with
 * a document name.
 */
package unnamed

import android.content.Intent
import android.text.TextUtils
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.office.editor.outline.OfficeEditorHost

class OfficeEditorDecorator2 : HostBinder<OfficeEditorHost>(), PageLifecycle, TPFEventListener {

    override fun onDestroy() {
        reportDocumentState(true)
        WwUtil.getTpfEventBus().unsubscribe(topics, this)
    }

    /**
     * Subscription starts here rather than at creation, so network events only arrive after the
     * first new intent.
     */
    override fun onNewIntent(intent: Intent) {
        WwUtil.getTpfEventBus().subscribe(this, *topics)
        reportDocumentState(false)
    }

    override fun onTPFEvent(topic: String, msgCode: Int, arg1: Int, arg2: Int, obj: Any?) {
        Logger3.info("TenOffice.PreloadDecorator", "onTPFEvent()", topic, msgCode, arg1, arg2)
        // Only a network-change event with msgCode 1 triggers a preload; other codes are logged
        // and ignored.
        if (TextUtils.equals(topic, "topic_network_change") && msgCode == 1) {
            reportDocumentState(false)
        }
    }

    fun reportDocumentState(force: Boolean) {
        // Nothing is reported without a decorator or a document name.
        val officeEditorDecor = host.getDecorOrNull() ?: return
        val docName = officeEditorDecor.getDocName() ?: return
        // force is true only from onDestroy; when the later decorator lookups return null, the
        // task gets an empty URL.
        if (!force) {
            val officeEditorDecor2 = host.getDecorOrNull()
            TenOfficePreloadHelper.addPreloadTask2(docName, officeEditorDecor2?.getDocUrl() ?: "")
            return
        }
        val officeEditorDecor3 = host.getDecorOrNull()
        TenOfficePreloadHelper.addForcePreload(docName, officeEditorDecor3?.getDocUrl() ?: "")
    }

    companion object {
        @JvmField
        val topics = arrayOf("topic_network_change")
    }
}
