/*
 * Declares what a web fragment needs from its host: the current URL, starting web activities for
 * auth or a float window, saving or removing fragments by URL, and setting the window.
 */
package unnamed

import android.content.Context
import android.view.Window

import androidx.fragment.app.Fragment

interface JsWebFragmentHost {
    val currentUrl: String;

    fun startWebActivityForAuth(title: String, urlString: String)

    fun saveWebFragment_JsWebFragmentManager(url: String, fragment: Fragment)

    fun startWebActivityForFloatWindow_JsWebActivity(mAppId: Long, mEnterPath: Int, mUrl: String?, mContext: Context?);

    fun removeWebFragment_JsWebFragmentManager(url: String?, destroyWebView: Boolean)

    fun setWindow_JsWebFragmentManager(window: Window?)
}
