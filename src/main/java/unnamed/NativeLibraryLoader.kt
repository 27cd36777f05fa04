package unnamed

/**
 * The loader which loads native libraries by its own.
 */
interface NativeLibraryLoader {
    /**
     * Implementations perform the load themselves; library names what to load.
     */
    fun loadLibrary(library:String)

    /**
     * How a loader loads a library by name or by path, and maps names to and from the
     * platform's file names for the device's ABIs.
     */
    interface NativeLoaderDelegate {
        fun loadLibrary(name: String)

        fun loadPath(path: String)

        fun mapLibraryName(libraryName: String): String

        fun supportedAbis(): Array<String>

        fun unmapLibraryName(libraryName: String): String
    }
}
