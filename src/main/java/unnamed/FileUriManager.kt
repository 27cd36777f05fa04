/*
 * Forwards file-to-Uri lookups to a provider installed at runtime. Until one is set, or after it
 * is set to null, lookups return null.
 */
package unnamed

import android.content.Context
import android.net.Uri
import java.io.File

object FileUriManager : FileUriProvider {

    /**
     * Replaced by each setUriProvider call; the last provider set wins.
     */
    private var uriProvider: FileUriProvider? = null

    fun setUriProvider(uriProvider: FileUriProvider?) {
        FileUriManager.uriProvider = uriProvider
    }

    override fun getUriFromFile(context: Context, file: File): Uri? {
        return uriProvider?.getUriFromFile(context, file)
    }
}
