// Stand-in for the maker's other browser engine SDK (com.tencent.xweb), which no registry serves and
// which is not rebuilt: the answer to a page's prompt, handed on to the system WebView's.
package com.tencent.xweb;

public interface JsPromptResult extends JsResult {
    void confirm(String result);
}
