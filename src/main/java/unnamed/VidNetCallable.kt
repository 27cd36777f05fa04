/*
 * Base for Callable tasks that carry an optional VidNetDataSource and Account, both settable and
 * starting as null.
 */
package unnamed

import com.tencent.qqmail.xmail.datasource.net.VidNetDataSource
import java.util.concurrent.Callable

abstract class VidNetCallable<V> : Callable<V> {

    var netDataSource: VidNetDataSource? = null
    var callback: Account? = null

}
