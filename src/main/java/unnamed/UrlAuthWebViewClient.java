/*
 * A web view client for the com.tencent.smtt web view that serves some requests from local
 * handlers and sends others with download authorization headers built from the corp config. It
 * routes navigations through the helper, a URL rewrite or an authorize-and-load step. corpConfig
 * starts from UrlAuthHelper.getCorpConfig() and is replaced by the profile's corp info once the
 * CorpConfigRefresher posted by the constructor runs, so early requests can see the initial value.
 * Page and error callbacks mainly log and defer to the base class.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.WwWebView;
import com.tencent.wework.common.web.JsUtil;
import com.tencent.wework.foundation.model.pb.Corpinfo;

import java.lang.reflect.Field;

public class UrlAuthWebViewClient extends WebViewClient {
  public final AuthWebViewHelper helper;
  /**
   * Set from UrlAuthHelper at construction and overwritten asynchronously by CorpConfigRefresher;
   * shouldInterceptRequest posts another refresh when it is null.
   */
  public Corpinfo.CorpConfig corpConfig = UrlAuthHelper.getCorpConfig();

  public UrlAuthWebViewClient(AuthWebViewHelper authWebViewHelper) {
    this.helper = authWebViewHelper;
    initCorpConfig();
  }

  /**
   * Static so the refresher can assign the field; returns the value it stored.
   */
  public static Corpinfo.CorpConfig setCorpConfig(UrlAuthWebViewClient client, Corpinfo.CorpConfig config) {
    client.corpConfig = config;
    return config;
  }

  public final void initCorpConfig() {
    ThreadUtil.post(new CorpConfigRefresher(this));
  }

  @Override
  public void onPageFinished(WebView webView, String str) {
    Logger.info("UrlAuthHelper", "onPageFinished: ", str);
    super.onPageFinished(webView, str);
  }

  @Override
  public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
    super.onPageStarted(webView, str, bitmap);
    // A prefix test on "http" admits both http and https addresses; other schemes and plain web
    // views leave the current URL untouched.
    if (StringUtils.startsWith(str, "http") && (webView instanceof WwWebView)) {
      ((WwWebView) webView).setCurrentUrl(str);
    }
  }

  @Override
  public void onReceivedError(WebView webView, int i, String str, String str2) {
    super.onReceivedError(webView, i, str, str2);
    Logger.warn("UrlAuthHelper", "onReceivedError: ", i, str, str2);
  }

  @Override
  public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
    super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
    Logger.warn("UrlAuthHelper", "onReceivedHttpError", webResourceRequest, webResourceResponse);
  }

  @Override
  public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
    // The outer try cancels the SSL request and logs if logging or the base call throws. The inner
    // try only guards the URL lookup, which falls back to webView.getUrl().
    try {
      String url = webView.getUrl();
      try {
        String sslError2 = sslError.toString();
        // When the error text has no "on URL:" marker, the URL is read by reflection from the
        // first declared field whose type is android.net.http.SslError.
        if (sslError2.indexOf("on URL:") == -1) {
          for (Field field : sslError.getClass().getDeclaredFields()) {
            if (field.getType().getName().equals("android.net.http.SslError")) {
              field.setAccessible(true);
              url = ((android.net.http.SslError) field.get(sslError)).getUrl();
              break;
            }
          }
        } else {
          // Skips the 7-character marker plus the following space. The rest is accepted only if it
          // starts with http and contains no space, so for text ending in "on URL: " and an
          // address, just the address is kept.
          String dStr = sslError2.substring(sslError2.indexOf("on URL:") + 7 + 1);
          if (dStr.startsWith("http") && dStr.indexOf(" ") == -1) {
            url = dStr;
          }
        }
      } catch (Throwable th) {
        Logger.warn("UrlAuthHelper", "onReceivedSslError exception", url, th);
      }
      Logger.warn("UrlAuthHelper", "onReceivedSslError: ", url, sslError.toString());
      super.onReceivedSslError(webView, sslErrorHandler, sslError);
    } catch (Throwable th2) {
      sslErrorHandler.cancel();
      ErrorLogger.error("UrlAuthHelper", "onReceivedSslError: ", th2);
    }
  }

  /**
   * Tries three sources in order: a local response from JsUtil, then one from JsonHelper, then a
   * response with download authorization headers. A failure in the first two is logged and falls
   * through, and a failure in the last returns the base class result.
   */
  @Override
  public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
    android.webkit.WebResourceResponse webResourceResponse;
    android.webkit.WebResourceResponse webResourceResponse2 = null;
    try {
      // Both local lookups are skipped below API 21, where android.webkit.WebResourceResponse
      // lacks the status, reason and header getters copied here.
      if (Build.VERSION.SDK_INT >= 21) {
        webResourceResponse = JsUtil.getLocalResponse(webResourceRequest.getUrl().toString());
      } else {
        webResourceResponse = null;
      }
      if (webResourceResponse != null) {
        // The platform response is copied field by field into the SDK's own WebResourceResponse
        // type.
        return new WebResourceResponse(webResourceResponse.getMimeType(),
                webResourceResponse.getEncoding(), webResourceResponse.getStatusCode(),
                webResourceResponse.getReasonPhrase(), webResourceResponse.getResponseHeaders(), webResourceResponse.getData());
      }
      if (Build.VERSION.SDK_INT >= 21) {
        webResourceResponse2 = JsonHelper.getResponse(webResourceRequest.getUrl().toString());
      }
      if (webResourceResponse2 != null) {
        return new WebResourceResponse(webResourceResponse2.getMimeType(),
                webResourceResponse2.getEncoding(), webResourceResponse2.getStatusCode(),
                webResourceResponse2.getReasonPhrase(), webResourceResponse2.getResponseHeaders(), webResourceResponse2.getData());
      }
    } catch (Throwable th) {
      ErrorLogger.error("UrlAuthHelper", "shouldInterceptRequest resp:", webResourceRequest, " err: ", th);
    }
    try {
      String url = webResourceRequest.getUrl().toString();
      // A null config only triggers another asynchronous refresh; this request still goes out with
      // the null value.
      if (corpConfig == null) {
        Logger.debug("UrlAuthHelper", "mCorpConfig is null, need init");
        initCorpConfig();
      }
      return WebResponseFactory.createSmttWebResourceResponse(url,
              FileDownloadManager.getInstance().addDownloadAuthHeader(url, corpConfig, webResourceRequest.getRequestHeaders()));
    } catch (Throwable th2) {
      Logger.printException(5, "UrlAuthHelper", "shouldInterceptRequest failed", th2);
      return super.shouldInterceptRequest(webView, webResourceRequest);
    }
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView webView, String str) {
    Logger.info("UrlAuthHelper", "shouldOverrideUrlLoading: ", str);
    // The helper is asked first; a true result consumes the navigation.
    if (this.helper.handleUrl(str)) {
      return true;
    }
    String rewritten = WwUtil.rewriteUrl(str);
    // A null rewrite, or one equal to the original ignoring case, means no rewrite. Then URLs that
    // need auth are authorized and loaded by UrlAuthHelper, and the rest go to the base class.
    if (rewritten == null || rewritten.equalsIgnoreCase(str)) {
      if (this.helper.needsAuth(str)) {
        UrlAuthHelper.authorizeAndLoad(webView, str, this.helper.getRequest());
        return true;
      }
      return super.shouldOverrideUrlLoading(webView, str);
    }
    // A different rewritten URL replaces the original navigation.
    webView.loadUrl(rewritten);
    return true;
  }

  /**
   * This string overload is not intercepted locally; it logs and defers to the base class.
   */
  @Override
  public WebResourceResponse shouldInterceptRequest(WebView webView, String str) {
    Logger.info("UrlAuthHelper", "shouldInterceptRequest22", str);
    return super.shouldInterceptRequest(webView, str);
  }
}
