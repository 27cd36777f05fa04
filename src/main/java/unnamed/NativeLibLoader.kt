package unnamed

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

}
