/*
 * Implements JsWebFragmentHost by passing each call, with the same arguments, to the WebNavigator
 * singleton, and holds no state of its own.
 */
package unnamed

import android.content.Context
import android.view.Window
import androidx.fragment.app.Fragment

class WebFragmentBridge: JsWebFragmentHost {
    override fun removeWebFragment_JsWebFragmentManager(url: String?, destroyWebView: Boolean) {
        WebNavigator.getInstance().removeWebFragment_JsWebFragmentManager(url, destroyWebView);
    }

    override fun saveWebFragment_JsWebFragmentManager(url: String, fragment: Fragment) {
        WebNavigator.getInstance().saveWebFragment_JsWebFragmentManager(url, fragment);
    }

    override fun setWindow_JsWebFragmentManager(window: Window?) {
        WebNavigator.getInstance().setWindow_JsWebFragmentManager(window);
    }

    /**
     * Not read from any page: every read returns the same fixed string.
     */
    override val currentUrl: String
        get() = "extra_web_url"

    override fun startWebActivityForAuth(title: String, urlString: String) {
        WebNavigator.getInstance().startWebActivityForAuth(title, urlString)
    }

    /**
     * A null URL or context is passed on unchanged.
     */
    override fun startWebActivityForFloatWindow_JsWebActivity(
        mAppId: Long,
        mEnterPath: Int,
        mUrl: String?,
        mContext: Context?,
    ) {
        WebNavigator.getInstance().startWebActivityForFloatWindow_JsWebActivity(mAppId, mEnterPath, mUrl, mContext);
    }

}
