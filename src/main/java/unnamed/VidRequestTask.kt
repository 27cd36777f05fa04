/*
 * Callable base whose request account and data source must be set before call().
 */
package unnamed

import com.tencent.qqmail.xmail.datasource.net.VidNetDataSource
import java.util.concurrent.Callable

abstract class VidRequestTask<V> : Callable<V> {

    lateinit var request: Account

    lateinit var dataSource: VidNetDataSource
}
