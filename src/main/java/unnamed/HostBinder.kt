/*
 * attach stores the lateinit host; overrides must call super before host is read.
 */
package unnamed

import androidx.annotation.CallSuper

abstract class HostBinder<HOST : Any> {
    lateinit var host: HOST

    @CallSuper
    open fun attach(host: HOST, wrapper: DecoratorHost<HOST>) {
        this.host = host
    }
}
