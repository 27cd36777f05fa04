/*
 * Declares one accessor that returns a DLNA renderer service.
 */
package unnamed

import com.android.cast.dlna.dmr.DLNARendererService

interface DlnaRendererServiceProvider {
    fun getService(): DLNARendererService
}
