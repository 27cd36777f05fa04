/*
 * Hands out IPC service proxies and local service implementations by integer type, caching each
 * kind in its own map. A proxy is created only on the first request for its type. Implementations
 * for types 1 to 5 are all registered together on the first cache miss, while type 0 is created
 * alone. Unknown types throw IllegalArgumentException from either lookup.
 */
package unnamed

import com.tencent.wemeet.tmsdk.impl.AccountServiceImpl
import com.tencent.wemeet.tmsdk.impl.CommonServiceImpl
import com.tencent.wemeet.tmsdk.impl.InMeetingServiceImpl
import com.tencent.wemeet.tmsdk.impl.InternalServiceImpl
import com.tencent.wemeet.tmsdk.impl.PreMeetingServiceImpl
import com.tencent.wemeet.tmsdk.impl.WeWorkServiceImpl
import com.tencent.wemeet.tmsdk.ipc.ServiceProxy
import com.tencent.wemeet.tmsdk.proxy.CommonServiceProxy
import com.tencent.wemeet.tmsdk.proxy.InternalServiceProxy
import com.tencent.wemeet.tmsdk.proxy.PreMeetingServiceProxy

object ServiceManager2 {

    /**
     * Keyed by the type passed to getServiceProxy; once an entry is filled, every later call for
     * that type returns the same proxy instance.
     */
    private val proxyCache: MutableMap<Int, ServiceProxy> = mutableMapOf()

    /**
     * Builds a new proxy on every call, so getServiceProxy is the cached path; only types 0 to 5
     * are accepted.
     */
    fun createServiceProxy(type: Int): ServiceProxy {
        return when (type) {
            0 -> InternalServiceProxy()
            1 -> CommonServiceProxy()
            2 -> AccountServiceProxy()
            3 -> PreMeetingServiceProxy()
            4 -> InMeetingServiceProxy()
            5 -> LogServiceProxy()
            else -> throw IllegalArgumentException("unknown service type for type:$type")
        }
    }

    private val implCache: MutableMap<Int, RemoteActionHost> = mutableMapOf()

    /**
     * putAll replaces any existing entries for types 1 to 5 with fresh instances and leaves type 0
     * as it was.
     */
    fun registerServiceImpls() {
        implCache.putAll(
            mapOf(
                1 to CommonServiceImpl(),
                2 to AccountServiceImpl(),
                3 to PreMeetingServiceImpl(),
                4 to InMeetingServiceImpl(),
                5 to WeWorkServiceImpl()
            )
        )
    }

    fun getServiceProxy(type: Int): ServiceProxy {
        if (proxyCache[type] == null) {
            val proxy = createServiceProxy(type)
            proxyCache[type] = proxy
        }
        return proxyCache[type] ?: throw IllegalArgumentException("unknown service type for type:$type")
    }

    fun getServiceImpl(type: Int): RemoteActionHost {
        // Example: getServiceImpl(3) on an empty cache registers types 1 to 5 and returns entry 3;
        // getServiceImpl(7) also registers them, replacing the existing ones, and then throws.
        if (implCache[type] == null) {
            if (type == 0) {
                implCache[type] = InternalServiceImpl()
            } else {
                registerServiceImpls()
            }
        }
        return implCache[type] ?: throw IllegalArgumentException("unknown serviceImpl type for type:$type")
    }
}
