/*
 * Single-method listener that receives a SystemTag, which may be null.
 */
package unnamed

import com.tencent.qqmail.model.qmdomain.SystemTag

interface SystemTagCallback {
    fun onSystemTag(tag: SystemTag?)
}
