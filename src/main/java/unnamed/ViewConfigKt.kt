/*
 * Stores a view configuration block on config data and returns it for chaining.
 */
package unnamed

import android.view.View

/**
 * view类的配置工具
 */
fun <TARGET : View, T : ViewConfigData<TARGET>> T.config(config: TARGET.() -> Unit): T {
    this.config = config
    return this
}
