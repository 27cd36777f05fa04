/*
 * An abstract Callable that holds a nullable request and data source; subclasses implement call.
 */
package unnamed

import com.tencent.qqmail.xmail.datasource.net.VidNetDataSource
import java.util.concurrent.Callable

/**
 * VID 网络任务，实现 Callable<V>。
 */
abstract class VidNetTask<V> : Callable<V> {
    var request: Account? = null
    var vidDataSource: VidNetDataSource? = null
    abstract override fun call(): V
}
