package unnamed

import android.content.Context
import java.io.File

object NativeLibLoader {

    private var proxy: NativeLibraryLoader? = null

    /**
     * 加载动态库
     */
    fun loadLibrary(lib: String): Boolean {
        // Before setProxy is called, this loads nothing, because the call goes only through the
        // proxy.
        proxy?.loadLibrary(lib)
        return proxy == null
    }

    fun setProxy(proxy: NativeLibraryLoader) {
        this.proxy = proxy
    }

    /**
     * Loads the library name: the copy SoLoadDelayUtil downloaded when it is there and whole
     * (isExistSo checks its MD5), else the one the app ships in context's native library
     * directory, else by name from the system's paths. Returns false, after logging, when none
     * loads.
     */
    @JvmStatic
    fun load(name: String, context: Context?): Boolean {
        return try {
            val shipped = context?.applicationInfo?.nativeLibraryDir?.let { File(it, System.mapLibraryName(name)) }
            when {
                SoLoadDelayUtil.isExistSo(name) -> System.load(SoLoadDelayUtil.getSoFilePathByName(name))
                shipped != null && shipped.isFile -> System.load(shipped.path)
                else -> System.loadLibrary(name)
            }
            true
        } catch (e: Throwable) {
            Logger3.error("NativeLibLoader", "load", name, e)
            false
        }
    }

}
