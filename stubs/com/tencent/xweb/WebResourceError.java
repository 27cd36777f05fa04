// Stand-in for the maker's other browser engine SDK (com.tencent.xweb), which no registry serves and
// which is not rebuilt: a load error, holding the system WebView's values.
package com.tencent.xweb;

public abstract class WebResourceError {
    public abstract int getErrorCode();

    public abstract CharSequence getDescription();
}
