// Stand-in for the mini-program host's page renderer type (the host is not in this app and is not
// rebuilt): a page view is told which renderer class draws it; nothing here renders.
package com.tencent.mm.plugin.appbrand.page;

public interface AppBrandPageViewRenderer {
}
