/*
 * Implements ProxyController by forwarding proxy overrides to the WebView's boundary interface,
 * which it fetches from the glue factory on first use and then caches. Both methods first check
 * that the installed WebView supports the proxy-override feature, and they throw the library's
 * UnsupportedOperationException when it does not.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.webkit.ProxyConfig;
import androidx.webkit.ProxyController;
import androidx.webkit.internal.WebViewFeatureInternal;
import androidx.webkit.internal.WebViewGlueCommunicator;

import java.util.concurrent.Executor;

import org.chromium.support_lib_boundary.ProxyControllerBoundaryInterface;

public class WebViewProxyController extends ProxyController {
    public ProxyControllerBoundaryInterface proxyController;

    @Override
    public void setProxyOverride(@NonNull ProxyConfig proxyConfig, @NonNull Executor executor, @NonNull Runnable listener) {
        if (WebViewFeatureInternal.PROXY_OVERRIDE.isSupportedByWebView()) {
            // one row per proxy rule, holding the rule's two string parts
            String[][] proxyOverrideRules = new String[proxyConfig.getProxyRules().size()][2];
            // Each rule's scheme filter goes in column 0 and its URL in column 1.
            for (int i = 0; i < proxyConfig.getProxyRules().size(); i++) {
                proxyOverrideRules[i][0] = proxyConfig.getProxyRules().get(i).getSchemeFilter();
                proxyOverrideRules[i][1] = proxyConfig.getProxyRules().get(i).getUrl();
            }
            // The listener and executor are passed in the reverse of this method's parameter
            // order. The bypass rules go as a String array after the rule rows.
            getProxyController2().setProxyOverride(proxyOverrideRules, proxyConfig.getBypassRules().toArray(new String[0]),
                    listener, executor);
        } else {
            throw WebViewFeatureInternal.getUnsupportedOperationException();
        }
    }

    @Override
    public void clearProxyOverride(@NonNull Executor executor, @NonNull Runnable listener) {
        if (WebViewFeatureInternal.PROXY_OVERRIDE.isSupportedByWebView()) {
            // Uses the same listener-then-executor order as setProxyOverride.
            getProxyController2().clearProxyOverride(listener, executor);
        } else {
            throw WebViewFeatureInternal.getUnsupportedOperationException();
        }
    }

    /**
     * The interface is created on the first call and reused afterwards; the field stays null until
     * this getter runs.
     */
    public final ProxyControllerBoundaryInterface getProxyController2() {
        if (proxyController == null) {
            proxyController = WebViewGlueCommunicator.getFactory().getProxyController();
        }
        return proxyController;
    }
}
