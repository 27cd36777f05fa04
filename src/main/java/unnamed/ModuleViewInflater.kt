/*
 * Inflates a named module layout into a ViewStub; a name unknown to ModuleViewRegistry throws
 * IllegalArgumentException before the stub is touched.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewStub

object ModuleViewInflater {

    fun inflate(context: Context, viewStub: ViewStub, viewName: String): View {
        val layoutId = ModuleViewRegistry.findLayoutId(viewName)
            ?: throw IllegalArgumentException("ModuleView#$viewName not found")
        viewStub.layoutResource = layoutId
        return viewStub.inflate()
    }
}
