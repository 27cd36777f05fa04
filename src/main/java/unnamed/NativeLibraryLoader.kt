package unnamed

/**
 * The loader which loads native libraries by its own.
 */
interface NativeLibraryLoader {
    /**
     * Implementations perform the load themselves; library names what to load.
     */
    fun loadLibrary(library:String)
}
